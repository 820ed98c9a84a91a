package com.seltanix.weibu.common.tencent.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 聊天、评论的输入框。界面按它区分输入框：点在它之外才收起键盘。
 * A plain EditText as in the IM kit: its getText() carries no nullability, as callers expect.
 */
public class TIMMentionEditText extends EditText {

    public TIMMentionEditText(Context context) {
        super(context);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
