/*
 * Styles a chat screen's message and input areas. The left (peer) side follows the level passed
 * in, defaulting to 1. The right side follows the current user's level, read from the shared app
 * view model. A level of 4 or more selects the lv4 bubble drawable with blackF2 text; any lower
 * level gets a plain bubble with black12 text. The input area also has several extra input actions
 * switched off.
 */
package com.seltanix.weibu.common.tencent.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.tencent.chat.layout.input.InputLayout;
import com.seltanix.weibu.common.tencent.chat.layout.message.MessageLayout;
import com.seltanix.weibu.common.tencent.chat.layout.message.MessageLayoutUI;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;

public class ChatLayoutHelper {
    private Context mContext;
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();
    private String groupId;

    public ChatLayoutHelper(Context context){
        this.mContext = context;
    }

    public void customizeChatLayout(final ChatLayout layout){
        // Delegates with level 1, so the peer side always gets the below-4 styling.
        customizeChatLayout(layout, 1);
    }

    public void customizeChatLayout(final ChatLayout layout, int level){
        MessageLayoutUI messageLayout = layout.getMessageLayout();
        messageLayout.setLeftUserLevel(level);
        // The user LiveData may not have a value yet, so the result is null-checked before use.
        UserInfoBean user = (UserInfoBean) MyBaseAppKt.getAppViewModel().getUser().getValue();
        if (user == null){
            // With no user loaded, the right side falls back to level 1.
            messageLayout.setRightUserLevel(1);
        } else {
            messageLayout.setRightUserLevel(user.getLevel());
        }
        // Example: a user at level 5 gets chat_bubble_lv4_right_bg with blackF2 text, while a user
        // at level 3, or no user, gets btn_lv10_bg with black12 text.
        if (user != null && user.getLevel() >= 4){
            Drawable right = MuSeApplication.instance.getResources().getDrawable(R.drawable.chat_bubble_lv4_right_bg);
            messageLayout.setRightBubble(right);
            messageLayout.setRightChatContentFontColor(
                    MuSeApplication.instance.getResources().getColor(R.color.blackF2));
        } else {
            Drawable right = MuSeApplication.instance.getResources().getDrawable(R.drawable.btn_lv10_bg);
            messageLayout.setRightBubble(right);
            messageLayout.setRightChatContentFontColor(
                    MuSeApplication.instance.getResources().getColor(R.color.black12));
        }
        // Uses the same threshold of 4 as the right side, but is driven by the level argument
        // rather than the stored user.
        if (level >= 4){
            Drawable left = MuSeApplication.instance.getResources().getDrawable(R.drawable.chat_bubble_lv4_left_bg);
            messageLayout.setLeftBubble(left);
            messageLayout.setLeftChatContentFontColor(
                    MuSeApplication.instance.getResources().getColor(R.color.blackF2));
        } else {
            Drawable left = MuSeApplication.instance.getResources().getDrawable(R.drawable.btn_round_white_bg);
            messageLayout.setLeftBubble(left);
            messageLayout.setLeftChatContentFontColor(
                    MuSeApplication.instance.getResources().getColor(R.color.black12));
        }
        // Every disable call passes true, turning off the more, capture, photo and video-record
        // actions.
        InputLayout inputLayout = layout.getInputLayout();
        inputLayout.disableMoreInput(true);
        inputLayout.disableCaptureAction(true);
        inputLayout.disableSendPhotoAction(true);
        inputLayout.disableVideoRecordAction(true);
    }

    public void customizeMessageLayout(MessageLayout layout){}

    public void setGroupId(String groupId){
        this.groupId = groupId;
    }
}
