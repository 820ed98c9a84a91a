/*
 * Shows a bottom-anchored comment input dialog with an optional emoji panel, started through
 * newInstance, which passes the draft text as an argument for onCreate to restore. onViewCreated
 * wires the views, then 100 ms later forces the soft keyboard up, records a baseline visible-frame
 * gap and installs a layout listener on the activity's decor view that closes the dialog when the
 * gap shrinks back to that baseline. The face button toggles an emoji FaceFragment in a child
 * container; opening it removes the keyboard listener so hiding the keyboard does not close the
 * dialog. Every close path runs through dismissDialog, which calls onDismiss before dismissing.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.face.Emoji;
import com.seltanix.weibu.common.tencent.face.FaceFragment;
import com.seltanix.weibu.common.tencent.face.FaceManager;
import com.seltanix.weibu.common.utils.ToastUtil;

/**
 * Comment box shown as a bottom-anchored dialog. It reports text changes, send and close to
 * OnDisMissCallBack, and closes itself once the soft keyboard goes away, unless the emoji panel was opened.
 */
public class CommendInputDialogFragment extends DialogFragment {
    /**
     * Argument key that newInstance writes the draft text under and onCreate reads it back from.
     */
    public static final String CONTENT  ="content";
    /**
     * Face-button states; mCurrentState starts at 0, which matches neither, so the first tap takes
     * the branch that opens the emoji panel.
     */
    private static final int STATE_NONE_INPUT = -1;
    private static final int STATE_FACE_INPUT = 2;
    /**
     * Gap in pixels between the root view's height and the visible frame's bottom, as measured on
     * the previous layout pass; starts at 0.
     */
    private int             mLastDiff         = 0;
    /**
     * Baseline gap measured right after the keyboard is requested; any later gap at or below it
     * counts as the keyboard being closed.
     */
    private int             mAllowableErrorHeight;
    private String          mContent;
    private EditText        mEditText;
    private OnDisMissCallBack mOnDisMissCallBack;
    private int mCurrentState;
    private RelativeLayout mInputMoreView;
    private FaceFragment mFaceFragment;
    private FragmentManager mFragmentManager;
    /**
     * Kept so that removeKeyBordListener can detach it from the decor view; null means no listener
     * is installed.
     */
    private View.OnLayoutChangeListener mKeyBordListener;

    /**
     * Single close path: the callback is told first, and dismissAllowingStateLoss does not throw
     * if the host's state is already saved.
     */
    private void dismissDialog() {
        if (mOnDisMissCallBack != null) {
            mOnDisMissCallBack.onDismiss();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Stores the draft in the fragment arguments so onCreate can read it back.
     */
    public static CommendInputDialogFragment newInstance(String content) {
        CommendInputDialogFragment commendInputDialog = new CommendInputDialogFragment();
        Bundle                     bundle             = new Bundle();
        bundle.putString(CONTENT, content);
        commendInputDialog.setArguments(bundle);
        return commendInputDialog;
    }

    /**
     * Example with a baseline of 0: root height 2400 and visible bottom 1500 give h = 900, so the
     * dialog stays open; once the keyboard hides, the bottom returns to 2400, h = 0 ≤ 0, and the
     * dialog closes. A detached fragment makes getActivity() return null, and the resulting
     * exception is caught and printed.
     */
    private void setOnKeyBordListener() {
        // 监听键盘变化 获取键盘高度
        mKeyBordListener = (v, left, top, right, bottom,
                oldLeft, oldTop, oldRight, oldBottom) -> {
            try {
                //判断windowDecorView的可视区域高度
                Rect rect = new Rect();
                getActivity().getWindow().getDecorView().getRootView().getWindowVisibleDisplayFrame(rect);
                int h = getActivity().getWindow().getDecorView().getRootView().getHeight() - rect
                        .bottom;
                if (h <= mAllowableErrorHeight  || mLastDiff < 0) {
                    dismissDialog();
                }
                // Saved for the mLastDiff < 0 check on the next layout pass.
                mLastDiff = h;
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        // Attached to the activity's decor view rather than the dialog's, so it outlives the
        // dialog unless removeKeyBordListener runs, as onDestroyView does.
        getActivity().getWindow().getDecorView().addOnLayoutChangeListener(mKeyBordListener);

    }

    /**
     * The fragment manager and FaceFragment are created once and reused on later openings.
     */
    private void showFaceViewGroup() {
        if(mFragmentManager ==null) {
            mFragmentManager = getChildFragmentManager();
        }
        if(mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
        }
        // Only the keyboard is hidden here. The keyboard listener is removed first, so the dialog
        // stays open while the emoji panel is shown.
        removeKeyBordListener();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        mInputMoreView.setVisibility(View.VISIBLE);
        mEditText.requestFocus();
        // The emoji listener is set again each time the panel opens and always writes into
        // mEditText.
        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                // Inserts the emoji's filter code at the cursor, then passes the whole text to
                // FaceManager.handlerEmojiText for rendering.
                int index = mEditText.getSelectionStart(); // 获取光标所在位置
                Editable editable = mEditText.getText();
                if (emoji != null && !TextUtils.isEmpty(emoji.getFilter())) {
                    editable.insert(index, emoji.getFilter());
                }
                FaceManager.handlerEmojiText(mEditText,editable.toString(),true);
            }

            @Override
            public void onEmojiDelete() {
                int index = mEditText.getSelectionStart(); // 获取光标所在位置
                Editable editable = mEditText.getText();
                // With the cursor at the start there is nothing before it to delete.
                if (index <= 0) {
                    return;
                }

                // 光标前是完整的表情代码 "[...]" 时整体删除
                if (editable.charAt(index - 1) == ']') {
                    // Scans back from the ']' to the nearest '['. If FaceManager recognises that
                    // bracketed text, e.g. cursor 9 in "hi[smile]" yields "[smile]", the whole
                    // code is removed; otherwise the loop stops and one character is deleted.
                    for (int i = index - 2; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            String faceName = editable.subSequence(i, index).toString();
                            if (FaceManager.isFaceChar(faceName)) {
                                editable.delete(i, index);
                                return;
                            }
                            break;
                        }
                    }
                }
                // Fallback: deletes the single character before the cursor.
                editable.delete(index - 1, index);
            }

            @Override
            public void onCustomFaceClick(int position, Emoji emoji) {

            }
        });
        // Puts the emoji grid into the more_groups container; commitAllowingStateLoss does not
        // throw after the state has been saved.
        mFragmentManager.beginTransaction().replace(R.id.more_groups,mFaceFragment).commitAllowingStateLoss();
    }

    /**
     * Closes the dialog and also clears focus and hides the emoji panel.
     */
    public void hideSoftInput() {
        dismissDialog();
        mEditText.clearFocus();
        mInputMoreView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        super.onActivityCreated(savedInstanceState);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // Slides in from the bottom over a transparent window background, spans the full width,
        // wraps its height and dims the content behind it to 30%.
        window.setWindowAnimations(R.style.DialogTranslucentTheme);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),android.R.color.transparent));
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.dimAmount = .3f;
        window.setAttributes(attributes);

        // ADJUST_RESIZE makes the window resize when the keyboard shows, which produces the layout
        // changes the keyboard listener reacts to; STATE_HIDDEN stops the keyboard appearing on
        // its own, so onViewCreated raises it explicitly.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager
                .LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Back presses and outside taps also go through dismissDialog, so the callback hears about
        // them.
        getDialog().setOnDismissListener(dialog -> {
            dismissDialog();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; without arguments, getArguments() is null here.
        mContent = getArguments().getString(CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commend_input_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView mTvSend = (TextView) view.findViewById(R.id.mTvSend);
        final ImageView faceBtn = (ImageView) view.findViewById(R.id.face_btn);
        mInputMoreView = view.findViewById(R.id.more_groups);
        mEditText = (EditText) view.findViewById(R.id.mEditText);
        TextView tvCount = (TextView) view.findViewById(R.id.tvCount);
        // Empty text only shows a toast; otherwise saveCommend runs before the dialog closes.
        mTvSend.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mEditText.getText().toString())) {
                ToastUtil.toastLongMessage("内容不能为空", getActivity());
                return;
            }
            if (mOnDisMissCallBack != null) {
                mOnDisMissCallBack.saveCommend();
            }
            dismissDialog();
        });

        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // The keyboard is forced up, the baseline gap is measured, and only then is the listener
        // installed, so its first pass compares against a baseline that is already set.
        mEditText.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0,InputMethodManager.SHOW_FORCED);
            //判断windowDecorView的可视区域高度
            Rect rectError = new Rect();
            getActivity().getWindow().getDecorView().getRootView().getWindowVisibleDisplayFrame(rectError);
            mAllowableErrorHeight = getActivity().getWindow().getDecorView().getRootView().getHeight() - rectError.bottom;
            setOnKeyBordListener();
        }, 100);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Reads the full text rather than the changed range; for "hello" the send button
               // shows and the counter reads "5/500".
               String content= mEditText.getText().toString();
                if (mOnDisMissCallBack != null) {
                    mOnDisMissCallBack.onCommendTextChanged(content);
                }
                if (!TextUtils.isEmpty(content)) {
                    mTvSend.setVisibility(View.VISIBLE);
                    tvCount.setText(content.length()+"/500");
                } else {
                    mTvSend.setVisibility(View.GONE);
                    tvCount.setText("0/500");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Setting the draft fires the text watcher, so the send button and counter match the
        // restored text, and the cursor is placed at the end.
        if (!TextUtils.isEmpty(mContent) && mContent.length() > 0) {
            mEditText.setText(mContent);
            mEditText.setSelection(mContent.length());
        }

        // Toggles between the emoji panel and text input and swaps the button icon to match.
        // Closing the panel only hides it; the keyboard listener stays removed.
        faceBtn.setOnClickListener(v -> {
            if (mCurrentState == STATE_FACE_INPUT) {
                mCurrentState = STATE_NONE_INPUT;
                mInputMoreView.setVisibility(View.GONE);
                faceBtn.setImageResource(R.drawable.action_ic_face_selector);
            } else {
                mCurrentState = STATE_FACE_INPUT;
                faceBtn.setImageResource(R.drawable.action_textinput_ic_selector);
                showFaceViewGroup();
            }
        });

    }

    /**
     * Safe to call repeatedly; the field is cleared even when the activity is already gone.
     */
    private void removeKeyBordListener() {
        if (mKeyBordListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(mKeyBordListener);
        }
        mKeyBordListener = null;
    }

    @Override
    public void onDestroyView() {
        removeKeyBordListener();
        super.onDestroyView();
    }

    public void setOnDisMissCallBack(OnDisMissCallBack onDisMissCallBack) {
        mOnDisMissCallBack = onDisMissCallBack;
    }

    /**
     * onDismiss fires on every close, saveCommend fires only on a non-empty send, and
     * onCommendTextChanged fires on every edit, including the draft being restored.
     */
    public interface OnDisMissCallBack {
        void onDismiss();
        void saveCommend();
        void onCommendTextChanged(String commend);
    }
}
