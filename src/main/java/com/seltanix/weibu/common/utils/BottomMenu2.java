/*
 * Simpler tab view over the same layout and BottomMenu styleable. It reads only the label and the
 * two icons, and takes its text colours from the text_pink and text_grey resources. Only the
 * two-argument constructor inflates the layout, so onSelete and onSuoFang, which use the views
 * unchecked, need an instance built that way.
 */
package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;

public class BottomMenu2 extends LinearLayout {
    private ImageView ivMenu;
    private   TextView tvMenu;
    private boolean mBSelete = false;
    private  int normalpicId;
    private int presspicId;

    public BottomMenu2(Context context) {
        super(context);
    }

    public BottomMenu2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_bottommenu,this);

        findViews(view);
        //读取attr.xml中自定义属性值
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomMenu);
        // Indices match BottomMenu: 4 is the label, 0 the normal icon and 2 the pressed icon; a
        // missing icon becomes -1.
        String stringText = ta.getString(4);
        normalpicId = ta.getResourceId(0,-1);
        presspicId = ta.getResourceId(2,-1);
        ta.recycle();
        tvMenu.setText(stringText);
        ivMenu.setImageResource(normalpicId);
    }
    public BottomMenu2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    private void findViews(View view){
        ivMenu = (ImageView) view.findViewById(R.id.ivMenu);
        tvMenu = (TextView) view.findViewById(R.id.tvMenu);
    }

    /**
     * 选择状态
     */
    public void onSelete(){
        if(mBSelete) return;
        tvMenu.setTextColor(getResources().getColor(R.color.text_pink));
        ivMenu.setImageResource(presspicId);
    }
    /**
     * 缩放状态
     */
    public void onSuoFang(){
        tvMenu.setTextColor(getResources().getColor(R.color.text_grey));
        ivMenu.setImageResource(normalpicId);
    }
}
