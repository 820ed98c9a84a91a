/*
 * A LinearLayout that inflates item_chat_mb into itself and shows one clickable name.
 */
package com.seltanix.weibu.sociable.news.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;

public class JnItem extends LinearLayout {
    public Context context;
    public View rootView;
    public TextView nameView;

    public JnItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor inflates the layout and sets context and nameView, which bindName
     * relies on.
     */
    public JnItem(Context context) {
        this(context, null);
        this.context = context;
        rootView = View.inflate(context, R.layout.item_chat_mb, this);
        nameView = (TextView) rootView.findViewById(R.id.tvName);
    }

    /**
     * The name is also stored as the view's tag, so one shared listener can tell from the clicked
     * view which name was tapped.
     */
    public void bindName(String name, View.OnClickListener listener) {
        nameView.setText(name);
        nameView.setTag(name);
        nameView.setOnClickListener(listener);
    }
}
