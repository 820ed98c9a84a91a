/*
 * Shows chat messages in a RecyclerView, picking a send layout when the message's user id matches
 * the stored "userid" preference and a receive layout otherwise. Each bind decides three things:
 * whether a time header shows, whether the content is clamped to four lines with an expand button
 * (titled messages only), and how bracketed text is styled. Taps on titled messages are forwarded
 * by position to the single OnItemClickListener. An empty message keeps its row only when it is
 * the last item.
 */
package com.seltanix.weibu.tool.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.network.bean.AiChatMsgBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AiChatMsgAdapter extends RecyclerView.Adapter<AiChatMsgAdapter.ViewHolder> {

    public Context context;
    private static final int VIEW_TYPE_RECEIVE = 0;
    private static final int VIEW_TYPE_SEND = 1;

    public List<AiChatMsgBean> messages;

    public AiChatMsgAdapter(Context context, List<AiChatMsgBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter afterwards for the rows to
     * change.
     */
    public void setMessages(ArrayList<AiChatMsgBean> messages) {
        this.messages = messages;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView contentText;
        public ImageView expandButton;
        public TextView titleText;
        public LinearLayout bottomLayout;
        public LinearLayout itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            contentText = itemView.findViewById(R.id.tv_content);
            expandButton = itemView.findViewById(R.id.btn_expand);
            titleText = itemView.findViewById(R.id.tvTitle);
            bottomLayout = itemView.findViewById(R.id.llJzZl);
            itemLayout = itemView.findViewById(R.id.llItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        AiChatMsgBean message = messages.get(position);
        // parseInt throws if the stored id is not an integer. With nothing stored, only messages
        // whose userId is 0 count as sent.
        return message.getUserId() == Integer.parseInt(PreferenceUtil.getString("userid", "0")) ?
                VIEW_TYPE_SEND: VIEW_TYPE_RECEIVE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_RECEIVE) {
            view = LayoutInflater.from(context).inflate(R.layout.item_ai_chat_message_receive, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_ai_chat_message_send, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AiChatMsgBean message = messages.get(position);

        // Times are multiplied by 1000, so they are treated as seconds. Messages at 10:05:12 and
        // 10:05:48 format to the same minute string, so the second one hides its header.
        String sTime = Utils.getTime(message.getTime() * 1000L, "MM-dd HH:mm");
        if (position == 0 || !sTime.equals(Utils.getTime(messages.get(position - 1).getTime() * 1000L, "MM-dd HH:mm"))) {
            holder.timeText.setVisibility(View.VISIBLE);

            if (position == 0){
                // The first row always shows the AI-generated notice instead of a time.
                holder.timeText.setText("内容由AI生成");
            } else {
                holder.timeText.setText(sTime);
            }
        } else {
            holder.timeText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message.getTitle())) {
            //有标题
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(message.getTitle());

            // Holders are recycled, so the untitled branch must undo this clamp.
            holder.contentText.setMaxLines(4);
            holder.contentText.setEllipsize(TextUtils.TruncateAt.END);

            // The count comes from a separate measurement of the full text, not from the clamped
            // view.
            if (exceedsFourLines(holder.contentText, message.getMsg())) {
                // 总行数超过4行
                holder.expandButton.setVisibility(View.VISIBLE);
            } else {
                holder.expandButton.setVisibility(View.GONE);
            }

            // The position is captured at bind time. The listener is checked when clicked, so one
            // set after binding still receives taps.
            holder.expandButton.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            holder.contentText.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
        } else {
            //无标题
            holder.contentText.setMaxLines(Integer.MAX_VALUE);
            // Resets the clamp and ellipsis a recycled titled holder may still carry.
            holder.contentText.setEllipsize(null);
            holder.expandButton.setVisibility(View.GONE);

            //隐藏标题
            holder.titleText.setVisibility(View.GONE);
            // Untitled content goes to onBlankContentClick, so these taps never reach
            // onItemClickListener.
            holder.contentText.setOnClickListener(v -> onBlankContentClick(v));
        }

        if (!TextUtils.isEmpty(message.getMsg())) {
            holder.bottomLayout.setVisibility(View.GONE);

            holder.contentText.setVisibility(View.VISIBLE);
            holder.itemLayout.setVisibility(View.VISIBLE);

            //用正则表达式处理文本
            String content = message.getMsg().replace("(", "（").replace(")", "）");
            // ASCII brackets were converted to fullwidth just above, so both kinds are styled.
            // Styling needs at least one opening and one closing bracket.
            if (content.contains("（") && content.contains("）")) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
                // The lazy match styles each pair separately. In "a（b）c（d）" it produces spans
                // "（b）" and "（d）", not one span from the first opening bracket to the last closing
                // one.
                Pattern pattern = Pattern.compile("\\（.*?\\）");
                Matcher matcher = pattern.matcher(content);

                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();

                    // 设置颜色
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#C7C6CB")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置字体大小
                    spannableString.setSpan(new RelativeSizeSpan(0.9f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                holder.contentText.setText(spannableString);
            } else {
                holder.contentText.setText(content);
            }
        } else {
            // An empty message keeps a visible row with the bottom layout only when it is last;
            // empty messages elsewhere collapse the whole row.
            if (position == messages.size() - 1) {
                holder.contentText.setText("");
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.itemLayout.setVisibility(View.VISIBLE);
            } else {
                holder.bottomLayout.setVisibility(View.GONE);
                holder.contentText.setText("");
                holder.itemLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Measures an off-screen TextView. The pixel size is divided by scaledDensity because
     * setTextSize takes sp, e.g. 42px at 3.0 gives 14sp. The width is capped at 280dp, which is
     * 840px at density 3. Five or more lines returns true.
     */
    public final boolean exceedsFourLines(TextView textView, String text) {
        TextView tempView = new TextView(context);
        tempView.setText(text);
        tempView.setTextSize(textView.getTextSize() / context.getResources().getDisplayMetrics().scaledDensity);
        // 设置与原TextView相同的宽度，以确保计算行数时的准确性
        tempView.setMaxWidth((int) (280 * context.getResources().getDisplayMetrics().density)); // 假设你要模拟的宽度是280dp
        tempView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int lineCount = tempView.getLineCount();
        return lineCount > 4; // 判断行数是否超过4行
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Single listener shared by the expand button and titled content; it stays null until
     * setOnItemClickListener is called.
     */
    public OnItemClickListener onItemClickListener = null;

    public static void onBlankContentClick(View view) {

    }

    /**
     * Same null-checked forwarding as the click lambdas in onBindViewHolder.
     */
    public final void onContentClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
