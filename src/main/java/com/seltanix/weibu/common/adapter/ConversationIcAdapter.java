package com.seltanix.weibu.common.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.ConversationBean;
import com.seltanix.weibu.common.tencent.DateTimeUtil;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.SensitiveWordsUtils;
import com.seltanix.weibu.common.tencent.TUIKitConstants;
import com.seltanix.weibu.common.tencent.face.FaceManager;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.UnreadCountTextView;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * <p>
 * 会话列表的 Adapter
 * 实现自定义的会话列表，包括会话信息的展示以及点击事件的监听
 */
public class ConversationIcAdapter extends SuperAdapter<ConversationBean> {


    private Context context;
    private int type = 0;
    private ClickListener clickListener;
    /**
     * Keeps the last opened dialog so the confirm callback can dismiss it. It is shared by all
     * rows.
     */
    private Dialog dialog;

    public ConversationIcAdapter(Context context, List<ConversationBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;

    }


    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, ConversationBean data) {
        //底部消息列表   置顶 未读消息  （消息草稿）
        final UnreadCountTextView unreadLabel = (UnreadCountTextView) viewHolder.findViewById(R.id.conversation_unread);
        final ImageView headIcon = (ImageView) viewHolder.findViewById(R.id.conversation_icon);
        RelativeLayout itemLeft = (RelativeLayout) viewHolder.findViewById(R.id.item_left);
        final ImageView gf_icon = (ImageView) viewHolder.findViewById(R.id.gf_icon);//置顶标识
        TextView getMsg = viewHolder.findViewById(R.id.conversation_last_msg);//消息
        TextView getTime = viewHolder.findViewById(R.id.conversation_time);//时间
        Button btnRemove = viewHolder.findViewById(R.id.btnRemove);//删除
        Button btnTop = viewHolder.findViewById(R.id.btnTop);//置顶
        ImageView ivHb = viewHolder.findViewById(R.id.ivHb);//红包
        // Cleared because holders are reused. The draft and last-message branches below fill the
        // message only while it is empty.
        getMsg.setText("");
        getTime.setText("");
        String userId=data.getId();
        // Ids "-1", "-2" and "-3" are fixed system rows. Any other id is treated as a person chat.
        if (userId.equals("-1")) {
            //暮瑟通知
            headIcon.setImageResource(R.mipmap.icon_msg_muse);
            viewHolder.setText(R.id.conversation_title,"暮瑟通知");
            getMsg.setText(data.getMsg());
            if (data.getTime() > 0) {
                getTime.setText(DateTimeUtil.getTimeFormatText(new Date(data.getTime() * 1000)));
            }
            // System rows hide remove and pin. The person branch shows them again, since holders
            // are reused.
            btnRemove.setVisibility(View.GONE);
            btnTop.setVisibility(View.GONE);
        } else if(userId.equals("-2")){
            //心动匹配
            btnRemove.setVisibility(View.GONE);
            btnTop.setVisibility(View.GONE);
            headIcon.setImageResource(R.mipmap.icon_msg_xdpp);
            viewHolder.setText(R.id.conversation_title,"心动匹配");
            if (!TextUtils.isEmpty(data.getMsg())){
                getMsg.setText(data.getMsg());
            }else {
                getMsg.setText("看看有谁匹配到你~");
            }

            if (data.getTime() > 0) {
                getTime.setText(DateTimeUtil.getTimeFormatText(new Date(data.getTime() * 1000)));
            }
        }else if(userId.equals("-3")){
            //在线客服
            btnRemove.setVisibility(View.GONE);
            btnTop.setVisibility(View.GONE);
            headIcon.setImageResource(R.mipmap.icon_sj_kf);
            viewHolder.setText(R.id.conversation_title,"在线客服");
            getMsg.setText("您有任何问题都可以联系我~");
        }else {

            //人物聊天
            UserInfoBean infoBean= SharedPreferencesUtils.getInstance(context).loadObjectData(UserInfoBean.class);
            // The shown-flag key is per logged-in user: "isShowHb" plus the stored user id.
            boolean isShowHb=PreferenceUtil.getBoolean("isShowHb"+ PreferenceUtil.getString("userid",""),false);
            // parseInt runs only after isNumeric, so non-numeric ids hide the icon without
            // throwing. The icon shows only for the reward user's chat while the flag is unset.
            if (infoBean!=null&&!TextUtils.isEmpty(userId)&&userId.length()>0&& Utils.isNumeric(userId)){
                if (infoBean.getRewardRedUserId()==Integer.parseInt(userId)&&!isShowHb){
                    ivHb.setVisibility(View.VISIBLE);
                }else {
                    ivHb.setVisibility(View.GONE);
                }
            }else {
                ivHb.setVisibility(View.GONE);

            }

            btnRemove.setVisibility(View.VISIBLE);
            btnTop.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getPhotoUrl())) {
                ImageLoaderUtil.getInstance().displayFromCircleNet(context, data.getPhotoUrl(), headIcon);
            } else {
                headIcon.setImageResource(R.mipmap.icon_user_default_head);
            }
            if (!TextUtils.isEmpty(data.getTitle())) {
                viewHolder.setText(R.id.conversation_title, SensitiveWordsUtils.replaceSensitiveWord(data.getTitle(),'*'));

            }

            // Positions are captured at bind time. Delete and pin both call notifyDataSetChanged,
            // so rows rebind with current positions.
            btnRemove.setOnClickListener(view -> {
                dialog = DialogUtil.dialogCommonTips(context, "确定删除该消息吗？", "提示", "确定", "取消", v -> {
                    dialog.dismiss();
                    deleteConversation(data.getConversationID(),layoutPosition);
                });
            });

            btnTop.setOnClickListener(view -> {
                setConversationTop(data.getConversationID(),data.isTop(),layoutPosition);
            });

            headIcon.setOnClickListener(view -> {
                clickListener.onClickHeadListener(layoutPosition);
            });


            MessageInfo lastMessage = data.getLastMessage();
            if (lastMessage!=null&&lastMessage.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
                // Writes the revoke text into the shared MessageInfo, so later binds see that text
                // instead of the original extra.
                if (lastMessage.isSelf()) {
                    lastMessage.setExtra(context.getString(R.string.revoke_tips_you));
                } else if (lastMessage.isGroup()) {
                    lastMessage.setExtra(TUIKitConstants.covert2HTMLString((TextUtils.isEmpty(lastMessage.getGroupNameCard()) ? lastMessage.getFromUser() : lastMessage.getGroupNameCard())) + context.getString(R.string.revoke_tips));
                } else {
                    lastMessage.setExtra(context.getString(R.string.revoke_tips_other));
                }
            }

            // The pinned marker and the button label both follow isTop; the label names the action
            // a tap will take.
            if (data.isTop()) {
                btnTop.setText("取消置顶");
                gf_icon.setVisibility(View.VISIBLE);
            } else {
                btnTop.setText("置顶");
                gf_icon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getDraft())) {
                if (TextUtils.isEmpty(getMsg.getText().toString())){
                    getMsg.setText(SensitiveWordsUtils.replaceSensitiveWord(data.getDraft(),'*'));
                }
                // Times are in seconds; times 1000 gives milliseconds for Date.
                getTime.setText(DateTimeUtil.getTimeFormatText(new Date(data.getTime() * 1000)));


            } else if (lastMessage != null) {
                if (lastMessage.getExtra() != null) {
                    String strExtra=lastMessage.getExtra().toString();
                    String str=emojiJudge(strExtra);
                    if (TextUtils.isEmpty(getMsg.getText().toString())){
                        getMsg.setText(SensitiveWordsUtils.replaceSensitiveWord(Html.fromHtml(str).toString(), '*'));
                    }

                    getMsg.setTextColor(context.getResources().getColor(R.color.black99));

                }
                getTime.setText(DateTimeUtil.getTimeFormatText(new Date(lastMessage.getMsgTime() * 1000L)));
            }
        }
        itemLeft.setTag(layoutPosition);
        itemLeft.setOnClickListener(view -> {
            if (clickListener!=null) {
                clickListener.onClickListener(layoutPosition);
            }
        });
        // Returning false leaves the long press unconsumed, so a click can still fire on release.
        itemLeft.setOnLongClickListener(view -> {
            if (clickListener!=null) {
                clickListener.onLongClickListener(layoutPosition);
            }
            return false;
        });

        // Counts above 99 show "99+".
        if (data.getUnCount() > 0) {
            unreadLabel.setVisibility(View.VISIBLE);
            if (data.getUnCount() > 99) {
                unreadLabel.setText("99+");
            } else {
                unreadLabel.setText("" + data.getUnCount());
            }
        } else {
            unreadLabel.setVisibility(View.GONE);
        }


    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Same mapping as the conversation list: "[key]" tokens become values at the matching index.
     * Unknown tokens are kept, and empty input returns "".
     */
    private static String emojiJudge(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        String[] emojiFilter = FaceManager.getEmojiFilters();
        if (emojiFilter == null || emojiFilter.length == 0) {
            return content;
        }


        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        Matcher matcher = pattern.matcher(content);

        List<EmojiData> list = new ArrayList<>();
        int end = -1;

        while (matcher.find()) {//匹配 [xxx] 形式的表情
            String faceKey = matcher.group();
            // Searching from the previous token's end keeps repeated tokens at distinct offsets.
            int s = end == -1 ? content.indexOf(faceKey) : content.indexOf(faceKey, end);

            end = s + faceKey.length();
            int resId = findeEmoji(faceKey);
            String[] emojiFiltersValues = FaceManager.getEmojiFiltersValues();
            String itemFaceKey;
            if (resId == -1 || emojiFiltersValues == null || emojiFiltersValues.length < resId) {
                itemFaceKey = faceKey;
            } else {
                itemFaceKey = emojiFiltersValues[resId];
            }

            EmojiData emojiData = new EmojiData();
            emojiData.setStart(s);
            emojiData.setEnd(end);
            emojiData.setEmojiText(itemFaceKey);
            list.add(emojiData);
        }

        if (list.isEmpty()) {
            return content;
        }

        // Replacing from the end keeps earlier offsets valid when lengths change.
        for (int i = list.size() - 1; i >= 0; i--) {
            EmojiData data = list.get(i);
            String emojiText = data.getEmojiText();
            int start = data.getStart();
            int end1 = data.getEnd();
            if (TextUtils.isEmpty(emojiText) || start == -1 || end1 == -1){
                continue;
            }
            spannableString.replace(start, end1, emojiText);
        }

        return spannableString.toString();
    }

    /**
     * Index of the exact key in the filter array, or -1.
     */
    private static int findeEmoji(String key) {
        if (TextUtils.isEmpty(key)) {
            return -1;
        }
        String[] emojiFilter = FaceManager.getEmojiFilters();
        if (emojiFilter == null || emojiFilter.length == 0) {
            return -1;
        }
        for (int i = 0; i < emojiFilter.length; i++) {
            if (key.equals(emojiFilter[i])) {
                return i;
            }
        }
        return -1;
    }


    public static class EmojiData {
        private int start;
        private int end;
        private String emojiText;

        public String getEmojiText() {
            return emojiText;
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public void setEmojiText(String emojiText) {
            this.emojiText = emojiText;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }

    /**
     * 删除Conversations
     * @param anchor
     */
    public void deleteConversation(String anchor,int position) {
        // On failure, the error is only logged and the list stays as it was.
        V2TIMManager.getConversationManager().deleteConversation(anchor, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LLog.i("联网", "deleteConversation error:" + code + ", desc:" + desc);
            }

            @Override
            public void onSuccess() {
                // Removes the row by conversation ID, since the list may have shifted since this row was bound.
                for (int i = 0; i < getCount(); i++) {
                    if (TextUtils.equals(getData().get(i).getConversationID(), anchor)) {
                        remove(i);
                        break;
                    }
                }
                notifyDataSetChanged();
                // Broadcast so other screens listening for "conversationBroadcast" can refresh
                // after the deletion.
                Intent intent=new Intent("conversationBroadcast");
                MuSeApplication.instance.sendBroadcast(intent);
                LLog.i("联网", "deleteConversation success");
            }
        });
    }


    /**
     * 点击事件回调
     */
    public interface ClickListener {
        /**
         * Each callback receives the row's layout position.
         */
        void onClickListener(int beans);
        void onLongClickListener(int beans);
        void onClickHeadListener(int bean);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 顶置会话
     * @param anchor
     * @param isPinned
     */
    public void setConversationTop(String anchor, boolean isPinned,int position) {
        // Requests the opposite of the current pin state. On failure, the error is only logged and
        // the local state is unchanged.
        V2TIMManager.getConversationManager().pinConversation(anchor, !isPinned,new V2TIMCallback(){
            @Override
            public void onError(int i, String s) {
                LLog.i("联网","pinConversation error:" + i + ", desc:" + s);
            }

            @Override
            public void onSuccess() {
                // Local state is flipped only after the server confirms, then rows rebind with the
                // new label and marker.
                getData().get(position).setTop(!isPinned);
                notifyDataSetChanged();
            }
        });
    }


}
