/*
 * Barrage list that keeps its view on the newest message. Each ILiveVideoFloorMessageView call
 * changes the adapter's items and then scrolls to the last position: it jumps for a full initial
 * list and animates for additions.
 */
package com.seltanix.weibu.tool.hudong.barrage_chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wiser.library.base.WISERActivity;

import java.util.List;

/**
 * 弹幕列表: shows barrage messages through LiveBarrageAdapter and scrolls smoothly to the newest.
 */
public class LiveBarrageRecycleView extends RecyclerView implements ILiveVideoFloorMessageView {
    private final LiveBarrageAdapter adapter;

    public LiveBarrageRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public LiveBarrageRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new SmoothLayoutManager(context));
        // The adapter gets the hosting WISERActivity, or null when the context is anything else.
        adapter = new LiveBarrageAdapter(context instanceof WISERActivity ? (WISERActivity) context : null);
        setAdapter(adapter);
    }

    @Override
    public void initMessages(List<LiveBarrageModel> list) {
        adapter.setItems(list);
        scrollToLast(false);
    }

    @Override
    public void initMessage(LiveBarrageModel obj) {
        // Passes null to setItems, then adds obj through addMessage, which also scrolls.
        adapter.setItems(null);
        addMessage(obj);
    }

    @Override
    public void addMessages(List<LiveBarrageModel> list) {
        adapter.addList(list);
        scrollToLast(true);
    }

    @Override
    public void addMessage(LiveBarrageModel obj) {
        if (obj != null) {
            adapter.addItem(obj);
            scrollToLast(true);
        }
    }

    @Override
    public void addTipMessage(LiveBarrageModel obj) {
        if (obj != null) {
            // The passed object is changed in place to the system tip type, so the caller's model
            // changes too.
            obj.type = LiveBarrageType.CHAT_SYS_TIP;
            addMessage(obj);
        }
    }

    private void scrollToLast(boolean smooth) {
        // On an empty adapter last is -1 and no scroll is made.
        int last = adapter.getItemCount() - 1;
        if (last < 0) {
            return;
        }
        if (smooth) {
            smoothScrollToPosition(last);
        } else {
            scrollToPosition(last);
        }
    }
}
