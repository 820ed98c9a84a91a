/*
 * Builds its whole layout in code: a centered title, a single-line input that spans the full
 * width, and two equal-width buttons below. Either button passes the trimmed text to the
 * listener's matching method and then dismisses. With no listener set, the buttons only dismiss.
 */
package com.seltanix.weibu.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, one line of input and two buttons. The caller sets the texts through the
 * public views; each button hands the trimmed input to its listener and closes the dialog.
 */
public class EditDialog extends Dialog {
    public TextView mTitleTv;
    public EditText mMsgEt;
    public Button mNegBtn;
    public Button mPosBtn;
    private OnPosNegClickListener listener;

    public interface OnPosNegClickListener {
        void negCliclListener(String content);

        void posClickListener(String content);
    }

    public EditDialog(Context context) {
        super(context);
        int pad = Utils.dip2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is half of the other sides: 8dp against 16dp.
        root.setPadding(pad, pad, pad, pad / 2);
        mTitleTv = new TextView(context);
        mTitleTv.setGravity(Gravity.CENTER);
        mTitleTv.setTextSize(17);
        root.addView(mTitleTv);
        mMsgEt = new EditText(context);
        mMsgEt.setSingleLine(true);
        root.addView(mMsgEt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mNegBtn = new Button(context);
        mPosBtn = new Button(context);
        // Width 0 with weight 1 splits the row evenly between the two buttons. The second button
        // gets its own copy of these params.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(mNegBtn, half);
        buttons.addView(mPosBtn, new LinearLayout.LayoutParams(half));
        root.addView(buttons);
        setContentView(root);
        mNegBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.negCliclListener(content());
            }
            // dismiss runs after the listener, so the listener can still read the input.
            dismiss();
        });
        mPosBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.posClickListener(content());
            }
            dismiss();
        });
    }

    public void setOnPosNegClickListener(OnPosNegClickListener listener) {
        this.listener = listener;
    }

    private String content() {
        return mMsgEt.getText().toString().trim();
    }
}
