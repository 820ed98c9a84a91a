/*
 * Single-chat screen view that ties a message list and an input area to one ChatManagerKit.
 * initDefault builds the adapter on the manager's own message list and subscribes to its change
 * events. setChatInfo picks the peer and loads the newest page, and exitChat saves the draft and
 * unsubscribes. As the input area's handler, it forwards sends to the manager and checks the
 * hosting activity's Context type to learn whether sending is allowed and how gifts, dice and
 * intimacy are handled. The template bar is filled only when the host is ChatActivity.
 */
package com.seltanix.weibu.common.tencent.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.IUIKitCallBack;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.MessageInfoUtil;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.tencent.chat.base.ChatManagerKit;
import com.seltanix.weibu.common.tencent.chat.layout.input.InputLayout;
import com.seltanix.weibu.common.tencent.chat.layout.message.MessageLayout;
import com.seltanix.weibu.common.tencent.chat.layout.message.MessageListAdapter;
import com.seltanix.weibu.common.tencent.video.AudioPlayer;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.tool.msg.ChatActivity;
import com.seltanix.weibu.tool.msg.ToolChatActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊页：消息列表、输入区、开场白模板条和通话按钮。消息由 ChatManagerKit 收发；发文字前、送礼、
 * 扔骰子交给所在的聊天页（ToolChatActivity、ChatActivity）按它们的规则处理。
 */
public class ChatLayout extends LinearLayout implements InputLayout.InputHandler {

    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private final HorizontalScrollView mTemplateBar;
    private final LinearLayout mTemplateContent;
    private final View mTemplateClose;
    private final View mRecordingView;
    private final TextView mRecordingTips;
    /**
     * Owned by this view, so each ChatLayout has its own message list and IM listener.
     */
    private final ChatManagerKit mChatManager = new ChatManagerKit();
    private MessageListAdapter mAdapter;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.chat_layout, this);
        mMessageLayout = findViewById(R.id.chat_message_layout);
        mInputLayout = findViewById(R.id.chat_input_layout);
        mTemplateBar = findViewById(R.id.hsv);
        mTemplateContent = findViewById(R.id.llContent);
        mTemplateClose = findViewById(R.id.ivClose);
        mRecordingView = findViewById(R.id.voice_recording_view);
        mRecordingTips = findViewById(R.id.recording_tips);
        // Closing the template bar hides both the bar and its close button.
        mTemplateClose.setOnClickListener(v -> hsvGone());
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public ChatManagerKit getChatManager() {
        return mChatManager;
    }

    /** 已取到的消息，最早的在前 */
    public List<MessageInfo> getHistoryMsg() {
        // Returns the manager's live list, not a copy, so later loads and sends change what
        // callers hold.
        return mChatManager.getMessages();
    }

    /**
     * 第一次调用时装好列表和输入区；每次调用都收起表情面板并滚到最新一条
     */
    public void initDefault() {
        // The null check means repeated calls only hide the face panel and scroll, without
        // registering listeners again.
        if (mAdapter == null) {
            mAdapter = new MessageListAdapter(mMessageLayout);
            // The adapter gets the manager's own list object, so it only needs
            // notifyDataSetChanged after each change event.
            mAdapter.setDataSource(mChatManager.getMessages());
            mMessageLayout.setAdapter(mAdapter);
            // Scrolling to the top asks for the page older than the earliest loaded message; the
            // manager ignores the request while a load runs or after the last page.
            mMessageLayout.setLoadMoreMessageHandler(() -> mChatManager.loadMessages(null));
            mMessageLayout.setPopActionClickListener(new MessageLayout.OnPopActionClickListener() {
                @Override
                public void onDeleteMessageClick(int index, MessageInfo messageInfo) {
                    mChatManager.deleteMessage(messageInfo);
                }

                @Override
                public void onRevokeMessageClick(int index, MessageInfo messageInfo) {
                    // No callback is passed: the list refreshes through the change listener once
                    // the SDK confirms the revoke, and a failure shows nothing.
                    mChatManager.revokeMessage(messageInfo, null);
                }
            });
            mChatManager.setOnMessagesChangedListener(new ChatManagerKit.OnMessagesChangedListener() {
                @Override
                public void onMessagesChanged(boolean scrollToEnd) {
                    mAdapter.notifyDataSetChanged();
                    if (scrollToEnd) {
                        mMessageLayout.scrollToEnd();
                    }
                }

                @Override
                public void onMessageReceived(MessageInfo info) {
                    // 收到礼物时聊天页播放礼物动画
                    if (info.getMsgType() == MessageInfo.MSG_TYPE_GIFT && !TextUtils.isEmpty(info.getGiftUrl())) {
                        // The broadcast is limited to this app's package, and gifts without an
                        // animation URL send nothing.
                        Intent intent = new Intent("play_animation");
                        intent.setPackage(getContext().getPackageName());
                        intent.putExtra("url", info.getGiftUrl());
                        getContext().sendBroadcast(intent);
                    }
                }
            });
            mInputLayout.setInputHandler(this);
        }
        // Runs on every call, so re-entering the chat always starts with the face panel closed and
        // the newest message in view.
        mInputLayout.hideFacePanel();
        mMessageLayout.scrollToEnd();
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatManager.setChatInfo(chatInfo);
        // setChatInfo clears the list first, so this load fetches the newest page of the new peer
        // and scrolls to the end.
        mChatManager.loadMessages(null);
    }

    public void sendMessage(MessageInfo messageInfo, boolean retry) {
        mChatManager.sendMessage(messageInfo, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A failure shows a toast with the SDK code and text; by then the manager has
                // already marked the message as failed.
                ToastUtil.toastShortMessage("发送失败 " + errCode + " " + errMsg);
            }
        });
    }

    /**
     * 离开聊天：停止语音，把没发出的文字存为草稿，不再收这个聊天的消息
     */
    public void exitChat() {
        AudioPlayer.getInstance().stopPlay();
        ChatInfo chatInfo = mChatManager.getChatInfo();
        TextView input = findViewById(R.id.chat_message_input);
        if (chatInfo != null && !TextUtils.isEmpty(chatInfo.getId())) {
            // A single-chat conversation ID is the peer ID with the c2c_ prefix; the current input
            // text is saved as that conversation's draft, and errors are ignored.
            V2TIMManager.getConversationManager().setConversationDraft("c2c_" + chatInfo.getId(),
                    input.getText().toString(), new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }
                    });
        }
        // Called last because it clears the chat info that the draft step reads.
        mChatManager.destroyChat();
    }

    /**
     * 显示聊天页给的开场白模板，点一条就发出去
     */
    public void init() {
        // Only a ChatActivity host supplies templates; any other host gets the bar hidden, which
        // is what lets the click handler cast to ChatActivity.
        List<String> templates = getContext() instanceof ChatActivity ? ((ChatActivity) getContext()).getTemplates() : null;
        mTemplateContent.removeAllViews();
        if (templates == null || templates.isEmpty()) {
            hsvGone();
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String template : new ArrayList<>(templates)) {
            TextView item = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, mTemplateContent, false);
            item.setText(template);
            item.setOnClickListener(v -> {
                // A template click passes the same send check as typed text, then asks the
                // activity to reset its templates.
                if (!canSend()) {
                    return;
                }
                sendMessage(MessageInfoUtil.buildTextMessage(template), false);
                ((ChatActivity) getContext()).resetTemplate();
            });
            mTemplateContent.addView(item);
        }
        mTemplateBar.setVisibility(VISIBLE);
        mTemplateClose.setVisibility(VISIBLE);
    }

    public void hsvGone() {
        mTemplateBar.setVisibility(GONE);
        mTemplateClose.setVisibility(GONE);
    }

    /**
     * Shows both call buttons and attaches the host's handlers; until this is called they keep
     * whatever visibility the layout gives them.
     */
    public void setVideoAndVoice(OnClickListener videoClick, OnClickListener voiceClick) {
        View video = findViewById(R.id.ivVideoCall);
        View voice = findViewById(R.id.ivVoiceCall);
        video.setVisibility(VISIBLE);
        voice.setVisibility(VISIBLE);
        video.setOnClickListener(videoClick);
        voice.setOnClickListener(voiceClick);
    }

    @Override
    public boolean canSend() {
        // ToolChatActivity is checked first and applies its own rule; ChatActivity blocks sending
        // while real-name verification is required; any other host may always send.
        if (getContext() instanceof ToolChatActivity) {
            return ((ToolChatActivity) getContext()).canSendMessage();
        }
        if (getContext() instanceof ChatActivity) {
            return !((ChatActivity) getContext()).checkRealNameRequired();
        }
        return true;
    }

    @Override
    public void sendMessage(MessageInfo messageInfo) {
        sendMessage(messageInfo, false);
    }

    @Override
    public void onGiftClick() {
        // ToolChatActivity opens its own gift dialog, and every other host is told through an
        // app-local broadcast.
        if (getContext() instanceof ToolChatActivity) {
            ((ToolChatActivity) getContext()).showGiftDialog();
            return;
        }
        // 漂流瓶、社交聊天页收到这个广播后打开礼物列表
        Intent intent = new Intent("send_gifts");
        intent.setPackage(getContext().getPackageName());
        getContext().sendBroadcast(intent);
    }

    @Override
    public void onGameClick() {
        // Hosts of other types ignore the dice button.
        if (getContext() instanceof ToolChatActivity) {
            ((ToolChatActivity) getContext()).playDiceGame();
        } else if (getContext() instanceof ChatActivity) {
            ((ChatActivity) getContext()).throwDice();
        }
    }

    @Override
    public int getIntimacy() {
        // Read straight from the host's public field; other hosts get 0.
        if (getContext() instanceof ToolChatActivity) {
            return ((ToolChatActivity) getContext()).intimacy;
        }
        if (getContext() instanceof ChatActivity) {
            return ((ChatActivity) getContext()).intimacyNum;
        }
        return 0;
    }

    @Override
    public void onRecordStatusChanged(int status) {
        // Start shows the recording overlay; too-short and failed recordings hide it and show a
        // toast, and any other status just hides it.
        switch (status) {
            case InputLayout.RECORD_START:
                mRecordingView.setVisibility(VISIBLE);
                mRecordingTips.setText("手指上滑，取消发送");
                break;
            case InputLayout.RECORD_TOO_SHORT:
                mRecordingView.setVisibility(GONE);
                ToastUtil.toastShortMessage("说话时间太短");
                break;
            case InputLayout.RECORD_FAILED:
                mRecordingView.setVisibility(GONE);
                ToastUtil.toastShortMessage("录音失败");
                break;
            default:
                mRecordingView.setVisibility(GONE);
                break;
        }
    }
}
