/*
 * Builds the chat input bar from its layout and wires every button in init(); text, voice and
 * picked photos are only sent through the InputHandler given to setInputHandler(), and only while
 * its canSend() returns true. Voice mode swaps the text box for a hold-to-talk button, and the
 * face panel is a FaceFragment placed in the more_groups container on first use. Voice touches
 * drive AudioPlayer's recorder and report each outcome through onRecordStatusChanged before any
 * audio message is sent. The support-chat photo picker round-trips through the host activity's
 * onActivityResult.
 */
package com.seltanix.weibu.common.tencent.chat.layout.input;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.IUIKitCallBack;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.MessageInfoUtil;
import com.seltanix.weibu.common.tencent.face.Emoji;
import com.seltanix.weibu.common.tencent.face.FaceFragment;
import com.seltanix.weibu.common.tencent.face.FaceManager;
import com.seltanix.weibu.common.tencent.video.AudioPlayer;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.UriToPath;
import com.seltanix.weibu.tool.msg.ChatActivity;
import com.seltanix.weibu.tool.msg.ToolChatActivity;

/**
 * 聊天页底部的输入区：文字（可插表情）、按住说话的语音，以及工具行（语音、相册、拍摄、扔骰子、礼物；
 * 在线客服会话另有客服相册）。发送和各按钮的动作交给 InputHandler（ChatLayout）。
 */
public class InputLayout extends LinearLayout {

    /**
     * Status codes passed to InputHandler.onRecordStatusChanged as one voice recording moves
     * through onVoiceTouch.
     */
    public static final int RECORD_START = 1;
    public static final int RECORD_STOP = 2;
    public static final int RECORD_CANCEL = 3;
    public static final int RECORD_TOO_SHORT = 4;
    public static final int RECORD_FAILED = 5;

    private final TIMMentionEditText mTextInput;
    private final Button mVoiceInput;
    private final Button mSendButton;
    private final ImageView mMoreButton;
    private final View mMoreGroups;
    private final LinearLayout mToolsRow;
    /**
     * Set by disableMoreInput and read on every text change, so the more button stays hidden even
     * when the box is emptied.
     */
    private boolean mMoreDisabled;
    /**
     * True while the hold-to-talk button replaces the text box.
     */
    private boolean mVoiceMode;
    /**
     * Set while the finger is dragged above the record button; reset at each new press.
     */
    private boolean mRecordCanceled;
    /**
     * Created the first time the face panel opens and reused afterwards, so its listener stays
     * bound to this input box.
     */
    private FaceFragment mFaceFragment;
    private InputHandler mHandler;

    public interface InputHandler {
        /** 发文字前的检查，不能发时返回 false（由宿主提示） */
        boolean canSend();

        /**
         * Receives every message built here: text, picked image and recorded audio.
         */
        void sendMessage(MessageInfo messageInfo);

        void onGiftClick();

        void onGameClick();

        /** 宿主的亲密度，决定哪些功能上锁 */
        int getIntimacy();

        /**
         * On a press that passes canSend() it gets START or FAILED, then on release one of FAILED,
         * CANCEL, TOO_SHORT or STOP.
         */
        void onRecordStatusChanged(int status);
    }

    public InputLayout(Context context) {
        this(context, null);
    }

    /**
     * init() runs last because its listeners use the views found just above.
     */
    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.chat_input_layout, this);
        mTextInput = findViewById(R.id.chat_message_input);
        mVoiceInput = findViewById(R.id.chat_voice_input);
        mSendButton = findViewById(R.id.send_btn);
        mMoreButton = findViewById(R.id.more_btn);
        mMoreGroups = findViewById(R.id.more_groups);
        mToolsRow = findViewById(R.id.llMore);
        init();
    }

    public void setInputHandler(InputHandler handler) {
        mHandler = handler;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a box of only spaces count as empty: the send button hides and
                // the more button comes back (unless disabled), so the two swap places.
                boolean empty = TextUtils.isEmpty(s.toString().trim());
                mSendButton.setVisibility(empty ? GONE : VISIBLE);
                mMoreButton.setVisibility(empty && !mMoreDisabled ? VISIBLE : GONE);
            }
        });
        mTextInput.setOnClickListener(v -> hideFacePanel());
        mSendButton.setOnClickListener(v -> sendText());
        // The more button toggles only the tools row; the face panel is left as it is.
        mMoreButton.setOnClickListener(v -> mToolsRow.setVisibility(mToolsRow.getVisibility() == VISIBLE ? GONE : VISIBLE));
        // Both the switch in the input row and the voice tool in the tools row flip the same mode.
        OnClickListener switchVoice = v -> setVoiceMode(!mVoiceMode);
        findViewById(R.id.voice_input_switch).setOnClickListener(switchVoice);
        findViewById(R.id.voice_input_voice).setOnClickListener(switchVoice);
        findViewById(R.id.face_btn).setOnClickListener(v -> toggleFacePanel());
        findViewById(R.id.voice_input_gift).setOnClickListener(v -> {
            if (mHandler != null) {
                mHandler.onGiftClick();
            }
        });
        findViewById(R.id.voice_input_yx).setOnClickListener(v -> {
            if (mHandler != null) {
                mHandler.onGameClick();
            }
        });
        // Recording is driven by raw touch events on the button, not by click handling.
        mVoiceInput.setOnTouchListener((v, event) -> onVoiceTouch(event));
        View kfPhoto = findViewById(R.id.kf_xc_btn);
        // The support-chat photo button shows only when the stored "isZxKf" flag is true; the flag
        // is read once here, so a later change needs a new layout.
        kfPhoto.setVisibility(PreferenceUtil.getBoolean("isZxKf", false) ? VISIBLE : GONE);
        kfPhoto.setOnClickListener(v -> pickKfPhoto());
    }

    /** 客服相册：聊天页在 onActivityResult（1011）里把选中的图片交给这里的回调，作为图片消息发出 */
    private void pickKfPhoto() {
        // The callback is only stored; it runs later, when the host activity receives request 1011
        // and passes it the picked image's Uri.
        IUIKitCallBack callBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // data must be a Uri, which the host hands over from the picker result.
                String path = UriToPath.getRealPathFromURI(getContext(), (Uri) data);
                // canSend() is asked at delivery time, after the user has chosen a picture, not
                // when the picker opens.
                if (path != null && mHandler != null && mHandler.canSend()) {
                    mHandler.sendMessage(MessageInfoUtil.buildImageMessage(path));
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        };
        // Only these two hosts can receive the result; in any other context the picker is never
        // opened.
        if (getContext() instanceof ToolChatActivity) {
            ((ToolChatActivity) getContext()).setUiKitCallBack(callBack);
        } else if (getContext() instanceof ChatActivity) {
            ((ChatActivity) getContext()).setMediaCallBack(callBack);
        } else {
            return;
        }
        ((Activity) getContext()).startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1011);
    }

    private void sendText() {
        // The untrimmed text is sent, so leading and trailing spaces stay in the message; only the
        // emptiness test trims.
        String text = mTextInput.getText() == null ? "" : mTextInput.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || mHandler == null || !mHandler.canSend()) {
            return;
        }
        mHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        // The box is cleared only after the handler took the message; a refused send keeps the
        // text.
        mTextInput.setText("");
    }

    /**
     * Switching mode in either direction also closes the face panel.
     */
    private void setVoiceMode(boolean voice) {
        mVoiceMode = voice;
        mVoiceInput.setVisibility(voice ? VISIBLE : GONE);
        mTextInput.setVisibility(voice ? GONE : VISIBLE);
        hideFacePanel();
    }

    /** 按下开始录音，上滑后松开取消，松开发送；不到一秒的不发 */
    private boolean onVoiceTouch(MotionEvent event) {
        // Returning false on ACTION_DOWN makes the view ignore the rest of the gesture, so no UP
        // arrives for a recording that never started.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mRecordCanceled = false;
                if (mHandler == null || !mHandler.canSend()) {
                    return false;
                }
                // When the recorder fails to start, FAILED is reported but the press is still
                // consumed, so its release also reaches the stop branch below.
                if (AudioPlayer.getInstance().startRecord()) {
                    mHandler.onRecordStatusChanged(RECORD_START);
                } else {
                    mHandler.onRecordStatusChanged(RECORD_FAILED);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Y is relative to the button, so the recording counts as cancelled while the
                // finger is more than 100 px above its top; sliding back down clears it again.
                mRecordCanceled = event.getY() < -100;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Duration is read before stopRecord(), while the recording is still running.
                long duration = AudioPlayer.getInstance().getRecordDuration();
                String path = AudioPlayer.getInstance().stopRecord();
                if (mHandler == null) {
                    return true;
                }
                // A missing file wins over a cancel, and a cancel wins over a short clip: 800 ms
                // after sliding up reports CANCEL, not TOO_SHORT.
                if (path == null) {
                    mHandler.onRecordStatusChanged(RECORD_FAILED);
                } else if (mRecordCanceled || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mHandler.onRecordStatusChanged(RECORD_CANCEL);
                } else if (duration < 1000) {
                    mHandler.onRecordStatusChanged(RECORD_TOO_SHORT);
                } else {
                    mHandler.onRecordStatusChanged(RECORD_STOP);
                    // Seconds are truncated: a 2600 ms clip is sent as 2.
                    mHandler.sendMessage(MessageInfoUtil.buildAudioMessage(path, (int) (duration / 1000)));
                }
                return true;
            default:
                return false;
        }
    }

    private void toggleFacePanel() {
        // Only the panel container's visibility is tested, so a second tap on the face button
        // closes it.
        if (mMoreGroups.getVisibility() == VISIBLE) {
            hideFacePanel();
            return;
        }
        // The fragment transaction needs a FragmentActivity; in any other context the button does
        // nothing.
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        // Voice mode is left first, which brings the text box back for the emoji input.
        if (mVoiceMode) {
            setVoiceMode(false);
        }
        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
            mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
                @Override
                public void onEmojiClick(Emoji emoji) {
                    // A selection start of -1 (no cursor) inserts at the beginning.
                    int index = Math.max(mTextInput.getSelectionStart(), 0);
                    Editable editable = mTextInput.getText();
                    if (editable != null && emoji != null && !TextUtils.isEmpty(emoji.getFilter())) {
                        editable.insert(index, emoji.getFilter());
                        // The whole text, not only the new code, is passed back to FaceManager
                        // after each insert.
                        FaceManager.handlerEmojiText(mTextInput, editable.toString(), true);
                    }
                }

                @Override
                public void onEmojiDelete() {
                    Editable editable = mTextInput.getText();
                    int index = mTextInput.getSelectionStart();
                    if (editable == null || index <= 0) {
                        return;
                    }
                    // 光标前是完整的表情代码时整个删掉
                    if (editable.charAt(index - 1) == ']') {
                        // Example: in "ab[xx]" with the cursor at 6, the char at 5 is ']', '[' is
                        // found at 2, and "[xx]" goes in one step if FaceManager recognises it;
                        // otherwise only the ']' is removed.
                        int start = editable.toString().lastIndexOf('[', index - 1);
                        if (start >= 0 && FaceManager.isFaceChar(editable.subSequence(start, index).toString())) {
                            editable.delete(start, index);
                            return;
                        }
                    }
                    editable.delete(index - 1, index);
                }

                @Override
                public void onCustomFaceClick(int position, Emoji emoji) {
                }
            });
        }
        // replace() puts the same fragment instance back each time; commitAllowingStateLoss does
        // not throw if the activity state was already saved.
        mMoreGroups.setVisibility(VISIBLE);
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.more_groups, mFaceFragment).commitAllowingStateLoss();
    }

    public void hideFacePanel() {
        mMoreGroups.setVisibility(GONE);
    }

    /**
     * The flag is also read by the text watcher, so it keeps applying after later typing.
     */
    public void disableMoreInput(boolean disable) {
        mMoreDisabled = disable;
        mMoreButton.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableCaptureAction(boolean disable) {
        findViewById(R.id.voice_input_camera).setVisibility(disable ? GONE : VISIBLE);
        // The camera lock icon is hidden whatever the argument.
        findViewById(R.id.ivCameraSuo).setVisibility(GONE);
    }

    public void disableSendPhotoAction(boolean disable) {
        findViewById(R.id.voice_input_photo).setVisibility(disable ? GONE : VISIBLE);
        // The photo lock icon is hidden whatever the argument.
        findViewById(R.id.ivPhotoSuo).setVisibility(GONE);
    }

    /** 这里没有单独的录像按钮：录像随拍摄一起关掉 */
    public void disableVideoRecordAction(boolean disable) {
    }

    /** 在光标处插入 "@名字 " */
    public void updateInputText(String name, String id) {
        // Both must be non-empty, though id is only checked, not inserted; name "Ann" inserts
        // "@Ann " at the cursor, or at the start when there is none.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
            return;
        }
        Editable editable = mTextInput.getText();
        if (editable != null) {
            editable.insert(Math.max(mTextInput.getSelectionStart(), 0), "@" + name + " ");
        }
    }

    /** 亲密度到了 1 才能扔骰子，不到时骰子上显示锁 */
    public void setViewVisibility() {
        // Without a handler intimacy counts as 0, so the lock shows; intimacy 0 shows the lock, 1
        // or more hides it. Call again once the handler is set or intimacy changes.
        int intimacy = mHandler == null ? 0 : mHandler.getIntimacy();
        findViewById(R.id.ivYxSuo).setVisibility(intimacy < 1 ? VISIBLE : GONE);
    }
}
