package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.view.ShapeTextView;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.BottleType;
import com.seltanix.weibu.common.bean.BottleUser;
import com.seltanix.weibu.common.bean.ConversationBean;
import com.seltanix.weibu.common.tencent.DateTimeUtil;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.SensitiveWordsUtils;
import com.seltanix.weibu.common.tencent.TUIKitConstants;
import com.seltanix.weibu.common.tencent.face.FaceManager;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.view.UnreadCountTextView;
import com.seltanix.weibu.tool.home.bean.AssistantBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.hgj.jetpackmvvm.ext.util.LogExtKt;
import me.hgj.jetpackmvvm.util.GlideUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Binds conversation rows. Extra per-row data comes from mapTc and map, both keyed by getId().
 * Select mode collects getConversationID() values in selectMsgIds.
 */
public class ToolConversationAdapter extends SuperAdapter<ConversationBean> {
    private int type = 0;
    private HashMap<String, String> map;
    private ArrayList<String> selectMsgIds = new ArrayList<>();
    private Context context;
    private boolean isShowSelect;
    public ToolConversationAdapter(Context context, List<ConversationBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, ConversationBean item) {
        SwipeMenuLayout swipeMenuLayout = viewHolder.findViewById(R.id.swipe);
        UnreadCountTextView unread = viewHolder.findViewById(R.id.conversation_unread);
        LinearLayout mItemLeft = viewHolder.findViewById(R.id.item_left);
        ImageView mIcon = viewHolder.findViewById(R.id.conversation_icon);
        Button btnTop = viewHolder.findViewById(R.id.btnTop);
        Button btnRemove = viewHolder.findViewById(R.id.btnRemove);
        ShapeTextView mTitle = viewHolder.findViewById(R.id.conversation_title);
        ShapeTextView mMessage = viewHolder.findViewById(R.id.conversation_last_msg);
        TextView mTime = viewHolder.findViewById(R.id.conversation_time);
        TextView mGfIcon = viewHolder.findViewById(R.id.gf_icon);
        ImageView ivTc = viewHolder.findViewById(R.id.ivTc);
        View titleContainer = viewHolder.findViewById(R.id.user_title_container);
        ImageView userTitleImg = viewHolder.findViewById(R.id.user_title_img);
        TextView userTitle = viewHolder.findViewById(R.id.user_title);
        ImageView propImg = viewHolder.findViewById(R.id.prop_img);
        ImageView ivCheck = viewHolder.findViewById(R.id.checkbox);
        // Null when no map has been set or when the map has no entry for this id.
        final BottleUser bottleUser;
        if (this.mapTc != null) {
            bottleUser = this.mapTc.get(item.getId());
        } else {
            bottleUser = null;
        }
        LogExtKt.LogD("id: "+item.getId());
        if (item.isTop()) {
            viewHolder.setBackgroundResource(R.id.item_left, R.drawable.btn_round_gray_bg);
        } else {
            viewHolder.setBackgroundResource(R.id.item_left, R.color.transparent);
        }
        // Reset every style the branches below may change: colours, badges, title and swipe. A
        // reused row could otherwise keep the look of a type 43 row or a red title.
        mTitle.getTextColorBuilder().clearTextGradientColors();
        mMessage.getTextColorBuilder().clearTextGradientColors();
        mTitle.setTextColor(context.getResources().getColor(R.color.color_65));
        mMessage.setTextColor(context.getResources().getColor(R.color.conversation_msg_color));
        mTime.setTextColor(context.getResources().getColor(R.color.conversation_time_color));
        userTitle.setVisibility(View.GONE);
        propImg.setVisibility(View.GONE);
        titleContainer.setVisibility(View.GONE);
        ivTc.setVisibility(View.GONE);
        swipeMenuLayout.setSwipeEnable(true);
        // Badges and the user title appear only outside select mode.
        if (bottleUser != null && !isShowSelect) {
            if (bottleUser.isSameCity() != 0) ivTc.setVisibility(View.VISIBLE);
            // VOICE and STAR only add a mark image. KING also changes the row background, the
            // title and message text colours, and the time colour, and disables swiping.
            switch (bottleUser.getItemType()) {
                case BottleType.VOICE:
                    propImg.setVisibility(View.VISIBLE);
                    propImg.setImageResource(R.drawable.bottle_conversation_mark_voice);
                    break;
                case BottleType.KING:
                    swipeMenuLayout.setSwipeEnable(false);
                    propImg.setVisibility(View.VISIBLE);
                    propImg.setImageResource(R.drawable.bottle_conversation_mark_king);
                    viewHolder.setBackgroundResource(R.id.item_left, R.drawable.bottle_conversation_bg_king);
                    mTitle.getTextColorBuilder().setTextGradientColors(Color.parseColor("#FFFADB7A"), Color.parseColor("#FFFFA339")).intoTextColor();
                    mMessage.getTextColorBuilder().setTextGradientColors(Color.parseColor("#FFFADB7A"), Color.parseColor("#FFFFA339")).intoTextColor();
                    mTime.setTextColor(context.getResources().getColor(R.color.conversation_time_color_king));
                    break;
                case BottleType.STAR:
                    propImg.setVisibility(View.VISIBLE);
                    propImg.setImageResource(R.drawable.bottle_conversation_mark_star);
                    break;
                default:
                    propImg.setVisibility(View.GONE);
                    break;
            }

            // The title row is shown only when titleType is above 0.
            if (bottleUser.getTitleInfo() != null && bottleUser.getTitleInfo().getTitleType() > 0) {
                titleContainer.setVisibility(View.VISIBLE);

                GlideUtils.INSTANCE.loadImage(userTitleImg, bottleUser.getTitleInfo().getTitleUrl());
                userTitle.setText(bottleUser.getTitleInfo().getTitleName());
            } else {
                titleContainer.setVisibility(View.GONE);
            }
        }
        // In select mode a type 43 row cannot be swiped. When unchecked it shows the unavailable
        // icon and grey text.
        if (isShowSelect) {
            if (bottleUser != null && bottleUser.getItemType() == BottleType.KING)
                swipeMenuLayout.setSwipeEnable(false);
            ivCheck.setVisibility(View.VISIBLE);
            if (selectMsgIds.contains(item.getConversationID())) {
                ivCheck.setImageResource(R.mipmap.ic_msg_yq_s);
            } else {
                if (bottleUser != null && bottleUser.getItemType() == BottleType.KING) {
                    ivCheck.setImageResource(R.mipmap.ic_msg_yq_unavailable);
                    mTitle.setTextColor(Color.parseColor("#FFCDCDCD"));
                    mMessage.setTextColor(Color.parseColor("#FFCDCDCD"));
                } else {
                    ivCheck.setImageResource(R.mipmap.ic_msg_yq_n);
                }
            }

            // Toggles selection by conversation ID. A type 43 row is always removed and never
            // added, so clicking it can only clear it. onSelect fires after every click, even when
            // the selection did not change.
            ivCheck.setOnClickListener(v -> {
                if (selectMsgIds.contains(item.getConversationID()) || (bottleUser != null && bottleUser.getItemType() == BottleType.KING)) {
                    selectMsgIds.remove(item.getConversationID());
                    if (bottleUser != null && bottleUser.getItemType() == BottleType.KING) {
                        ivCheck.setImageResource(R.mipmap.ic_msg_yq_unavailable);
                    } else {
                        ivCheck.setImageResource(R.mipmap.ic_msg_yq_n);
                    }
                } else {
                    selectMsgIds.add(item.getConversationID());
                    ivCheck.setImageResource(R.mipmap.ic_msg_yq_s);
                }
                if (onItemClickListener != null)
                    onItemClickListener.onSelect();
            });
        } else {
            ivCheck.setImageResource(R.mipmap.ic_msg_yq_n);
            ivCheck.setVisibility(View.GONE);
        }
        mMessage.setText(""); // 新建时显示空blank，填充消息后再显示具体消息
        mTime.setText("");  // 新建时显示空
        // The title turns red only when the value for the trimmed id is exactly "1". The colour
        // reset above undoes this for other rows.
        if (this.map != null && !this.map.isEmpty()) {
            String id = item.getId().trim();
            if (this.map.get(id) != null && this.map.get(id).equals("1")) {
                viewHolder.setTextColor(R.id.conversation_title, context.getResources().getColor(R.color.colorRed));
            }
        }


        // The first row, when its id is empty, is the fixed "my bottle" entry. It has a fixed icon
        // and title and no top or remove buttons.
        if (layoutPosition == 0 && TextUtils.isEmpty(item.getId())) {
            mGfIcon.setVisibility(View.GONE);
            mIcon.setImageResource(R.mipmap.new_icon_pingzi);
            viewHolder.setText(R.id.conversation_title, context.getResources().getString(R.string.my_bottle));
            btnRemove.setVisibility(View.GONE);
            btnTop.setVisibility(View.GONE);
        } else {
            mGfIcon.setVisibility(View.GONE);

            //设置是否是助手
            AssistantBean assistantBean = null;
            // The first entry whose user ID equals this id marks the row as an assistant. That
            // hides top and remove and shows the mark. The id must parse as an int here.
            if (MuSeApplication.assistants != null && MuSeApplication.assistants.size() > 0)
                for (AssistantBean assistant : MuSeApplication.assistants)
                    if (!TextUtils.isEmpty(item.getId())) {
                        if (assistant.getUserID() != Integer.parseInt(item.getId()))
                            continue;
                        mGfIcon.setVisibility(View.VISIBLE);
                        btnRemove.setVisibility(View.GONE);
                        btnTop.setVisibility(View.GONE);
                        assistantBean = assistant;
                        break;
                    }

            // A combined avatar is built only for assistants with more than one picture, and only
            // while the "onePic" preference is false. Any exception sets that preference to true,
            // so from then on every bind uses the single-avatar path.
            if (assistantBean != null && assistantBean.getPics() != null && assistantBean.getPics().size() > 1 && !PreferenceUtil.getBoolean("onePic",false)) {
                String[] icons = new String[assistantBean.getPics().size()];
                for (int i = 0; i < assistantBean.getPics().size(); i++) {
                    icons[i] = assistantBean.getPics().get(i);
                }
                try {
                    CombineBitmap.init(context)
                            .setLayoutManager(new WechatLayoutManager())
                            .setSize((int) context.getResources().getDimension(R.dimen.dp_80))
                            .setUrls(icons)
                            .setImageView(mIcon)
                            .build();
                } catch (Exception e) {
                    PreferenceUtil.commitBoolean("onePic",true);
                }
            } else {
                if (!TextUtils.isEmpty(item.getPhotoUrl())) {
                    ImageLoaderUtil.getInstance().displayFromCircleNet(context, item.getPhotoUrl(), mIcon);
                } else {
                    mIcon.setImageResource(R.mipmap.icon_tool_head);
                }
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                viewHolder.setText(R.id.conversation_title, item.getTitle());
            }
        }

        MessageInfo info = item.getLastMessage();
        if (info != null && info.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
            if (info.isSelf()) {
                info.setExtra(context.getString(R.string.revoke_tips_you));
            } else if (info.isGroup()) {
                info.setExtra(TUIKitConstants.covert2HTMLString(TextUtils.isEmpty(info.getGroupNameCard()) ? info.getFromUser() : info.getGroupNameCard()) + context.getString(R.string.revoke_tips));
            } else {
                info.setExtra(context.getString(R.string.revoke_tips_other));
            }
        }



        // A non-empty draft takes precedence over the last message. Times are in seconds and
        // multiplied by 1000 for Date; for example 1000 s becomes 1,000,000 ms.
        if (!TextUtils.isEmpty(item.getDraft())) {
            mMessage.setText(SensitiveWordsUtils.replaceSensitiveWord(item.getDraft(), '*'));
            // Any text with "http:" or "https:" is replaced by seven asterisks. This overwrites
            // the sensitive-word result set just above.
            if (item.getDraft().contains("http:") || item.getDraft().contains("https:")) {
                mMessage.setText("*******");
            }
            mTime.setText(DateTimeUtil.getTimeFormatText(new Date(item.getTime() * 1000L)));
        } else {
            if (info != null) {
                if (info.getExtra() != null) {
                    // Emoji codes are replaced first. The HTML is then reduced to plain text, and
                    // sensitive words are masked last. The URL check runs on the text before HTML
                    // parsing.
                    String msg = emojiJudge(info.getExtra().toString());
                    mMessage.setText(SensitiveWordsUtils.replaceSensitiveWord(Html.fromHtml(msg).toString(), '*'));
                    if (msg.contains("http:") || msg.contains("https:")) {
                        mMessage.setText("*******");
                    }
                }
                mTime.setText(DateTimeUtil.getTimeFormatText(new Date(info.getMsgTime() * 1000L)));
            }
        }


        // Counts above 99 show "99+": 150 shows "99+" and 7 shows "7". Zero or negative counts
        // hide the badge.
        if (item.getUnCount() > 0) {
            unread.setVisibility(View.VISIBLE);
            if (item.getUnCount() > 99) {
                unread.setText("99+");
            } else {
                unread.setText("" + item.getUnCount());
            }
        } else {
            unread.setVisibility(View.GONE);
        }

        // These calls do not check for null, so setOnMoreClickListener must be called before any
        // of these views is clicked. layoutPosition is the value captured at bind time.
        btnTop.setOnClickListener(v -> onItemClickListener.onItemTopClick(item));
        btnRemove.setOnClickListener(v -> onItemClickListener.onItemDeleteClick(item));
        mItemLeft.setOnClickListener(v -> onItemClickListener.onItemClick(item, layoutPosition));
    }

    /**
     * Replaces each "[...]" token that matches an entry of getEmojiFilters() with the value at the
     * same index in getEmojiFiltersValues(). Unmatched tokens are put back unchanged. Empty input
     * returns "", and with no filters the input is returned as is.
     */
    private static String emojiJudge(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String[] emojiFilters = FaceManager.getEmojiFilters();
        if (emojiFilters == null || emojiFilters.length == 0) {
            return content;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // Non-greedy and no whitespace inside the brackets. In "[smile] hi [a b]" only "[smile]"
        // matches.
        Pattern p = Pattern.compile("\\[(\\S+?)\\]");
        Matcher m = p.matcher(content);
        ArrayList<EmojiData> emojiList = new ArrayList<>();
        int index = -1;

        while (m.find()) {
            String emojiText = m.group();
            // Searching from the end of the previous match maps repeated tokens to successive
            // occurrences. "[x][x]" yields starts 0 and 3.
            if (index != -1) {
                index = content.indexOf(emojiText, index);
            } else {
                index = content.indexOf(emojiText);
            }
            int end = index + emojiText.length();
            int findeEmoji = findeEmoji(emojiText);
            String[] emojiFiltersValues = FaceManager.getEmojiFiltersValues();
            if (findeEmoji != -1 && emojiFiltersValues != null && emojiFiltersValues.length >= findeEmoji) {
                emojiText = emojiFiltersValues[findeEmoji];
            }
            EmojiData data = new EmojiData();
            data.setStart(index);
            data.setEnd(end);
            data.setEmojiText(emojiText);
            emojiList.add(data);

            index = end;
        }

        if (emojiList.isEmpty()) {
            return content;
        }


        int length = emojiList.size();
        // Replace from last to first so earlier offsets stay valid when a replacement has a
        // different length.
        for (int i = length - 1; i >= 0; i--) {
            EmojiData emojiData = emojiList.get(i);
            String emojiText = emojiData.getEmojiText();
            int start = emojiData.getStart();
            int end = emojiData.getEnd();
            if (TextUtils.isEmpty(emojiText) || start == -1 || end == -1) {
                continue;
            }
            builder.replace(start, end, emojiText);
        }
        return builder.toString();

    }

    /**
     * Returns the index of the exact match in the filters, or -1.
     */
    private static int findeEmoji(String content) {
        if (TextUtils.isEmpty(content)) return -1;
        String[] emojiFilters = FaceManager.getEmojiFilters();
        if (emojiFilters == null || emojiFilters.length == 0) {
            return -1;
        }
        for (int i = 0; i < emojiFilters.length; i++) {
            if (content.equals(emojiFilters[i])) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the live list, so changes by the caller change the selection directly.
     */
    public ArrayList<String> getSelectMsgIds() {
        return selectMsgIds;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public void setOnMoreClickListener(com.seltanix.weibu.common.adapter.ToolConversationAdapter.OnMoreClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The adapter then uses and changes the given list itself.
     */
    public void setSelectMsgIds(ArrayList<String> selectMsgIds) {
        this.selectMsgIds = selectMsgIds;
    }


    /**
     * This only stores the flag. Rows must be bound again for the checkboxes to appear or
     * disappear.
     */
    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    public void setTcMap(HashMap<String, BottleUser> bottleUserKingMap) {
        this.mapTc = bottleUserKingMap;
    }

    public void setType(int type) {
        this.type = type;
    }

    private HashMap<String, BottleUser> mapTc;
    private OnMoreClickListener onItemClickListener = null;

    public interface OnMoreClickListener {

        void onSelect();

        void onItemClick(ConversationBean item, int pos);

        void onItemDeleteClick(ConversationBean item);

        void onItemTopClick(ConversationBean item);
    }

    public static class EmojiData{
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
