/*
 * Notice bar that inflates its own layout and hands its two TextViews to callers, who fill them in
 * and decide when to show it; one click listener covers the whole bar.
 */
package com.seltanix.weibu.common.tencent.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;

/**
 * 聊天页顶上的一条提示：左边说明，右边可点的附加文字；没有内容时不显示
 */
public class NoticeLayout extends RelativeLayout {

    private final TextView mContent;
    private final TextView mContentExtra;

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.chat_notice_layout, this);
        mContent = findViewById(R.id.notice_content);
        mContentExtra = findViewById(R.id.notice_content_extra);
        // Starts hidden, so callers must make it visible once they have put text in.
        setVisibility(GONE);
    }

    public TextView getContent() {
        return mContent;
    }

    public TextView getContentExtra() {
        return mContentExtra;
    }

    /**
     * The listener is set on the layout itself rather than on either TextView.
     */
    public void setOnNoticeClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
