/*
 * Bubble popup attached to an anchor view that shows the given text in a bubble of the given
 * colour; onCreate styles the bubble and arrow in dp-scaled sizes, and tapping the text dismisses
 * it.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.seltanix.weibu.R;

public class CustomBubbleAttachPopup extends BubbleAttachPopupView {
    /**
     * Values are held until onCreate, where the layout exists and can be filled in.
     */
    private String mContent;
    private int mColor;

    public CustomBubbleAttachPopup(@NonNull Context context, String content, @ColorInt int color) {
        super(context);
        mContent = content;
        mColor = color;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }

    @Override
    public void onCreate() {
        // The bubble is styled after super.onCreate() so these values apply to the inflated popup.
        super.onCreate();
        //设置气泡背景
        setBubbleBgColor(mColor);
        //调整气泡阴影的大小
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 6));
        // A non-focusable popup does not take focus from the view underneath.
        setFocusable(false);
        //调整气泡指向箭头的宽度
        setArrowWidth(XPopupUtils.dp2px(getContext(), 8));
        // 调整气泡指向箭头的高度
        setArrowHeight(XPopupUtils.dp2px(getContext(), 9));
        // 调整气泡指向箭头的圆滑程度
        setArrowRadius(XPopupUtils.dp2px(getContext(), 2));

        TextView textView = findViewById(R.id.tv);
        textView.setText(mContent);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
