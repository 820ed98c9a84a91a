/*
 * Bottom-bar tab view that inflates layout_bottommenu into itself and switches its icon and text
 * colour between a normal and a pressed look. The two-argument constructor reads the icons,
 * colours and label from the BottomMenu styleable. onSelect and onSuoFang switch the state, and
 * each setter updates the view only when its value belongs to the state now shown. The one- and
 * three-argument constructors inflate nothing and leave ivMenu and tvMenu null, which is why most
 * methods check them.
 */
package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;

public class BottomMenu extends LinearLayout {
    public ImageView ivMenu;
    public   TextView tvMenu;
    /**
     * True after onSelect until onSuoFang; the setters use it to decide whether a new value should
     * be applied now.
     */
    private boolean mBSelete = false;
    private  int normalPicId;
    private int pressPicId;
    private String stringText;
    private int normalTextColor;
    private int pressTextColor;

    public BottomMenu(Context context) {
        super(context);
    }

    public BottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_bottommenu,this);

        findViews(view);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomMenu);
        // Styleable indices used: 0 is the normal icon, 1 the normal text colour, 2 the pressed
        // icon, 3 the pressed text colour and 4 the label. A missing icon becomes -1, and missing
        // colours fall back to the fixed colours given.
        normalPicId = ta.getResourceId(0,-1);
        pressPicId = ta.getResourceId(2,-1);
        stringText = ta.getString(4);
        normalTextColor = ta.getColor(1, Color.parseColor("#CFD2D8"));
        pressTextColor = ta.getColor(3,Color.parseColor("#32E3A5"));
        ta.recycle();
        if(ivMenu != null){
            ivMenu.setImageResource(normalPicId);
        }

        if(tvMenu != null){
            // An empty or missing label hides the text, so only the icon shows.
            if(!TextUtils.isEmpty(stringText)){
                tvMenu.setVisibility(VISIBLE);
                tvMenu.setText(stringText);
            }else{
                tvMenu.setVisibility(GONE);
            }
        }
    }
    public BottomMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    private void findViews(View view){
        ivMenu = (ImageView) view.findViewById(R.id.ivMenu);
        tvMenu = (TextView) view.findViewById(R.id.tvMenu);
    }

    /**
     * 选择状态
     */
    public void onSelect(){
        // The flag is set before the null check, so later setters still treat the tab as selected
        // even without views.
        mBSelete = true;
        if(ivMenu == null) return;
        tvMenu.setTextColor(pressTextColor);
        ivMenu.setImageResource(pressPicId);
    }
    /**
     * 缩放状态
     */
    public void onSuoFang(){
        mBSelete = false;
        if(tvMenu != null) tvMenu.setTextColor(normalTextColor);
        if(ivMenu != null){
            ivMenu.setImageResource(normalPicId);
        }
    }

    public void setNormalPicId(int normalPicId) {
        this.normalPicId = normalPicId;
        if(ivMenu != null && !mBSelete){
            ivMenu.setImageResource(normalPicId);
        }
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        if(tvMenu != null && !mBSelete){
            tvMenu.setTextColor(normalTextColor);
        }
    }

    public void setPressPicId(int pressPicId) {
        this.pressPicId = pressPicId;
        if(ivMenu != null && mBSelete){
            ivMenu.setImageResource(pressPicId);
        }
    }

    public void setPressTextColor(int pressTextColor) {
        this.pressTextColor = pressTextColor;
        if(tvMenu != null && mBSelete){
            tvMenu.setTextColor(pressTextColor);
        }
    }
}
