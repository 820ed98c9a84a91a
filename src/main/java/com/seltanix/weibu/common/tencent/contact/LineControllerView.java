/*
 * A row for a profile page that inflates its own layout: a name label, a content label, a
 * navigation arrow and a switch, each set through its own setter. The arrow and the switch both
 * start hidden. setCanNav shows or hides the arrow, and only setChecked makes the switch visible,
 * so a row that never calls it shows no switch.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.seltanix.weibu.R;

/**
 * 资料页的一行：左边名称，右边内容，可带箭头（可点进下一页）或开关
 */
public class LineControllerView extends LinearLayout {

    private final TextView mNameText;
    private final TextView mContentText;
    private final ImageView mNavArrow;
    private final Switch mSwitch;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the layout's children straight to it, so the
        // findViewById calls below must come after this line.
        inflate(context, R.layout.line_controller_view, this);
        mNameText = findViewById(R.id.name);
        mContentText = findViewById(R.id.content);
        mNavArrow = findViewById(R.id.rightArrow);
        mSwitch = findViewById(R.id.btnSwitch);
        // Both controls start hidden so that a plain text row shows neither of them.
        mSwitch.setVisibility(GONE);
        mNavArrow.setVisibility(GONE);
    }

    public void setName(String name) {
        mNameText.setText(name);
    }

    public String getContent() {
        return mContentText.getText().toString();
    }

    public void setContent(String content) {
        mContentText.setText(content);
    }

    public void setCanNav(boolean canNav) {
        mNavArrow.setVisibility(canNav ? VISIBLE : GONE);
    }

    /** 显示开关并设置它的状态 */
    public void setChecked(boolean checked) {
        // Once the switch is shown it stays visible, because nothing here hides it again.
        mSwitch.setVisibility(VISIBLE);
        mSwitch.setChecked(checked);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        // CompoundButton calls this listener whenever the checked state changes, including changes
        // made by setChecked after the listener is registered.
        mSwitch.setOnCheckedChangeListener(listener);
    }
}
