/*
 * Extends SuperAdapter, which supplies list storage and view holders, so onBind is the only custom
 * step.
 */
package com.seltanix.weibu.tool.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.VoiceCmdBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Lists voice commands, one row each, showing only the keyword in quote marks.
 */
public class VoiceAdapter extends SuperAdapter<VoiceCmdBean.Cmd> {

    public VoiceAdapter(Context context, List<VoiceCmdBean.Cmd> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, VoiceCmdBean.Cmd item) {
        TextView tvName = holder.findViewById(R.id.tvName);

        // Keyword 打开 shows as "打开" with straight double quotes; a null keyword becomes the text
        // "null" through string concatenation.
        tvName.setText("\"" + item.getKeyword() + "\"");
    }
}
