/*
 * Feeds LiveBarrageModel rows to a RecyclerView, choosing each row's holder and layout from the
 * model's type field.
 */
package com.seltanix.weibu.tool.hudong.barrage_chat;

import android.view.ViewGroup;

import com.seltanix.weibu.R;
import com.wiser.library.adapter.WISERRVAdapter;
import com.wiser.library.base.WISERActivity;

public class LiveBarrageAdapter extends WISERRVAdapter<LiveBarrageModel,BaseHolder> {

    @Override
    public BaseHolder newViewHolder(ViewGroup parent, int viewType) {
        // Only CHAT_SYS_TIP gets the tip layout. Every other value, including ones not declared in
        // LiveBarrageType, falls through to the simple holder.
        switch (viewType){
            case LiveBarrageType.CHAT_SYS_TIP:
                return new LiveBarrageTipHolder(this
                        .inflate(parent, R.layout.live_floor_barrage_tip_item));
        }
        return new LiveBarrageSimpleHolder(this
                .inflate(parent, R.layout.live_floor_barrage_item));
    }

    public LiveBarrageAdapter(WISERActivity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // A null item takes the base adapter's view type, which reaches newViewHolder like any
        // other non-tip value.
        if (getItem(position) != null) {
            return getItem(position).type;
        }
        return super.getItemViewType(position);
    }
}
