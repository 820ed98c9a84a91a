/*
 * Binds conversation entries into list rows. onBind picks each row's avatar, title and badge from
 * its position, its ID and the adapter-wide type flag, then fills in the preview text, time,
 * pinned background and unread count. When type is 0, rows 0 and 1 can be fixed entries whose text
 * comes from string resources rather than the bean. Message previews pass through emojiJudge,
 * which swaps bracketed emoji keys for values found through findeEmoji and the FaceManager filter
 * arrays, and then through sensitive-word masking. type is read on every bind, so after setType,
 * rows already on screen keep their old look until they are bound again.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.ConversationBean;
import com.seltanix.weibu.common.tencent.DateTimeUtil;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.SensitiveWordsUtils;
import com.seltanix.weibu.common.tencent.TUIKitConstants;
import com.seltanix.weibu.common.tencent.face.FaceManager;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.view.UnreadCountTextView;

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
 * 实现自定义的会话列表，包括会话信息的展示
 */
public class ConversationAdapter extends SuperAdapter<ConversationBean> {


    private Context context;
    /**
     * Row mode read by onBind. With 1, every row is drawn from the bean's title, msg and time with
     * the app icon. Any other value uses the conversation layout, and 0 also reserves the first
     * rows for fixed entries.
     */
    private int type = 0;


    public ConversationAdapter(Context context, List<ConversationBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;

    }


    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, ConversationBean data) {
        //底部消息列表   置顶 未读消息  （消息草稿）
        final UnreadCountTextView unreadLabel = (UnreadCountTextView) viewHolder.findViewById(R.id.conversation_unread);
        final ImageView headIcon = (ImageView) viewHolder.findViewById(R.id.conversation_icon);
        final ImageView gf_icon = (ImageView) viewHolder.findViewById(R.id.gf_icon);
        TextView getMsg = (TextView) viewHolder.findViewById(R.id.conversation_last_msg);
        TextView getTime = (TextView) viewHolder.findViewById(R.id.conversation_time);
        // Cleared first because holders are reused and several branches below never set these
        // texts.
        getMsg.setText("");
        getTime.setText("");
        // In mode 0, position 0 is always the fixed bottle entry, whatever the bean holds.
        if (layoutPosition == 0 && type == 0) {
            headIcon.setImageResource(R.mipmap.new_icon_pingzi);
            viewHolder.setText(R.id.conversation_title, context.getResources().getString(R.string.my_bottle));
            gf_icon.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(data.getId()) && data.getId().equals("-1") &&
                data.getTitle().equals(context.getResources().getString(R.string.little_helper))) {
            headIcon.setImageResource(R.mipmap.app_icon);
            gf_icon.setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.conversation_title, context.getResources().getString(R.string.little_helper));
            getMsg.setText(context.getResources().getString(R.string.default_msg));
        } else if (TextUtils.isEmpty(data.getId()) && layoutPosition == 1 && type == 0) {
            headIcon.setImageResource(R.mipmap.msg_jg);
            viewHolder.setText(R.id.conversation_title, context.getResources().getString(R.string.important_hint));
            getMsg.setText(context.getResources().getString(R.string.please_read_carefully));
            gf_icon.setVisibility(View.GONE);
        } else if (type != 1) {
            gf_icon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getPhotoUrl())) {
                ImageLoaderUtil.getInstance().displayFromCircleNet(context, data.getPhotoUrl(), headIcon);
            } else {
                headIcon.setImageResource(R.mipmap.friends_icon);
            }
            if (!TextUtils.isEmpty(data.getTitle())) {
                viewHolder.setText(R.id.conversation_title, SensitiveWordsUtils.replaceSensitiveWord(data.getTitle(),'*'));

            }
        }


        // Mode 1 overrides whatever the branches above set. Time is held in seconds, so 60 becomes
        // 60000 ms before formatting. Zero or a negative value leaves the cleared time empty.
        if (type == 1) {
            headIcon.setImageResource(R.mipmap.app_icon);
            gf_icon.setVisibility(View.GONE);
            viewHolder.setText(R.id.conversation_title, data.getTitle());
            getMsg.setText(data.getMsg());
            if (data.getTime() > 0) {
                getTime.setText(DateTimeUtil.getTimeFormatText(new Date(data.getTime() * 1000)));
            }
        } else {
            MessageInfo lastMessage = data.getLastMessage();
            // For a revoked last message, its extra text is replaced so the preview below shows a
            // revoke notice. The change is written onto the MessageInfo held by the bean. In
            // groups, the sender's group name card is used, falling back to the sender ID.
            if (lastMessage!=null&&lastMessage.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
                if (lastMessage.isSelf()) {
                    lastMessage.setExtra(context.getString(R.string.revoke_tips_you));
                } else if (lastMessage.isGroup()) {
                    lastMessage.setExtra(TUIKitConstants.covert2HTMLString((TextUtils.isEmpty(lastMessage.getGroupNameCard()) ? lastMessage.getFromUser() : lastMessage.getGroupNameCard())) + context.getString(R.string.revoke_tips));
                } else {
                    lastMessage.setExtra(context.getString(R.string.revoke_tips_other));
                }
            }



            //圆背景
            if (data.isTop()) {
                // Both cases set the background so a reused row never keeps the other state.
                // Pinned rows get the gray rounded shape and the rest get the white one.
                viewHolder.setBackgroundResource(R.id.item_left, R.drawable.btn_round_gray_bg);
            } else {
                viewHolder.setBackgroundResource(R.id.item_left, R.drawable.btn_round_white_bg);
            }

            // A non-empty draft takes precedence over the last message for both the preview and
            // the time.
            if (!TextUtils.isEmpty(data.getDraft())) {
                getMsg.setText(SensitiveWordsUtils.replaceSensitiveWord(data.getDraft(),'*'));
                // Any draft containing http: or https: is hidden behind seven asterisks, replacing
                // the masked text set just above.
                if (data.getDraft().contains("http:")||data.getDraft().contains("https:")){
                    getMsg.setText("*******");
                }
                getTime.setText(DateTimeUtil.getTimeFormatText(new Date(data.getTime() * 1000)));

            } else if (lastMessage != null) {
                if (lastMessage.getExtra() != null) {
                    // Extra is turned into a string and its emoji keys are replaced. It is then
                    // parsed as HTML, so markup such as the group revoke notice renders as plain
                    // text before masking. The link check runs on the pre-HTML string and again
                    // hides the whole preview.
                    String strExtra=lastMessage.getExtra().toString();
                    String str=emojiJudge(strExtra);
                    getMsg.setText(SensitiveWordsUtils.replaceSensitiveWord(Html.fromHtml(str).toString(), '*'));
                    if (str.contains("http:")||str.contains("https:")){
                        getMsg.setText("*******");
                    }

                    getMsg.setTextColor(context.getResources().getColor(R.color.black99));

                }
                // Message time is in seconds, and the 1000L factor keeps the multiplication in
                // long arithmetic.
                getTime.setText(DateTimeUtil.getTimeFormatText(new Date(lastMessage.getMsgTime() * 1000L)));
            }
        }
        // The badge caps at 99: 150 unread shows "99+", 5 shows "5", and zero or less hides the
        // badge.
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
     * Returns "" for empty input, and the content unchanged when no emoji filters are loaded or no
     * [key] token is found. Otherwise each token is resolved through findeEmoji to the value at
     * the same index in the filter values array. A token that is not found is kept as it is.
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
        // The match is lazy, so "[a][b]" yields two tokens instead of one spanning both.
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        Matcher matcher = pattern.matcher(content);

        List<EmojiData> list = new ArrayList<>();
        int end = -1;

        while (matcher.find()) {//匹配 [xxx] 形式的表情
            String faceKey = matcher.group();
            // Searching from the previous end keeps repeated tokens apart. In "ab[x]c[x]", the
            // first [x] starts at 2 (end 5), and the second is found from 5 at 6 (end 9).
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

        // Replacing from last to first means a replacement of different length never shifts the
        // offsets of tokens still waiting.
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
     * Finds the exact token in the filter array by linear search, and that index selects the value
     * in the parallel values array. Returns -1 for empty keys, missing filters or no match.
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


    /**
     * Holds one token's start and exclusive end in the original content, plus the text that
     * replaces it.
     */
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


}
