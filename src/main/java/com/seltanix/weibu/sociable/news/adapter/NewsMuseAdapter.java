/*
 * Binds chat message records to conversation rows, each showing an icon chosen by the adapter's
 * type, the creation time and the log text. When a record names a link, the first place that name
 * appears in the log text is wrapped in the ClickableSpan passed to setLinkSpan, and the view is
 * set to handle link touches. onBind reads both fields on each bind, so setType and setLinkSpan
 * must be called before rows are bound.
 */
package com.seltanix.weibu.sociable.news.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.sociable.news.bean.ChatMsgBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class NewsMuseAdapter extends SuperAdapter<ChatMsgBean> {

    public Context context;
    public int type = 0;
    public ClickableSpan linkSpan = null;
    public NewsMuseAdapter(Context context, List<ChatMsgBean> list, int layoutResId) {
        super(context, list, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final ChatMsgBean item) {
        ImageView imageView = holder.findViewById(R.id.conversation_icon);
        TextView titleView = holder.findViewById(R.id.conversation_title);
        TextView timeView = holder.findViewById(R.id.conversation_time);
        // Type 2 selects the match icon; every other value, including the default 0, selects the
        // other icon.
        if (type == 2) {
            imageView.setImageResource(R.mipmap.icon_msg_xdpp);
        } else {
            imageView.setImageResource(R.mipmap.icon_msg_muse);
        }
        timeView.setText(item.getCreate_time());
        titleView.setText(item.getLog());

        // Without a link name, the plain text set above stays and binding ends here.
        if (TextUtils.isEmpty(item.getLink_name())) {
            return;
        }
        //创建一个 SpannableString对象
        titleView.setTag(item);
        String content = item.getLog();
        SpannableString sp = new SpannableString(content);
        // Example: log "Join room A" with link name "room" gives index 5 and end 9, so only "room"
        // becomes clickable. If the name is not in the log, index is -1 and the plain text
        // remains.
        int index = content.indexOf(item.getLink_name());
        if (index == -1) {
            return;
        }
        int end = index + item.getLink_name().length();
        // Every row uses the same span object. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge outside the span.
        sp.setSpan(linkSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The TextView passes touches to a ClickableSpan only with LinkMovementMethod; without it,
        // taps on the link do nothing.
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
        titleView.setText(sp);

    }

    public void setLinkSpan(ClickableSpan linkSpan) {
        this.linkSpan = linkSpan;
    }


    public void setType(int type) {
        this.type = type;
    }

    public interface OnItemClickListener {
        void onItemClick(NewsMuseAdapter item);
        void onItemLongClick(NewsMuseAdapter item);
    }

}
