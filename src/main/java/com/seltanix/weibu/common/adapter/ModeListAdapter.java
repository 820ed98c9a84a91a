/*
 * Binds groups of mode buttons, each group row holding a title and a grid driven by its own
 * ModeAdapter. Per-group state lives in three maps keyed by the group position as a string: the
 * selection set, the child adapter and the grid view. A click in a grid toggles single selection
 * within that group, reports the change through OnItemClickListener and rebinds the grid.
 * clickItem lets a caller drop a selection without a callback.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.Mode;
import com.seltanix.weibu.common.bean.ModeList;
import com.seltanix.weibu.common.view.MyGridView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ModeListAdapter extends SuperAdapter<ModeList> {

    private Context context;
    /**
     * The set instances stored here are the same objects handed to the child adapters, so each
     * ModeAdapter reads its group's stored set.
     */
    private HashMap<String, HashSet<Integer>> selectSetMap = new HashMap<>();
    private HashMap<String, ModeAdapter> adapterMap = new HashMap<>();
    private HashMap<String, MyGridView> gridViewMap = new HashMap<>();
    private OnItemClickListener onItemClickListener = null;
    public ModeListAdapter(Context context, List<ModeList> modeList, int layoutResId) {
        super(context, modeList, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, final ModeList mode) {
        TextView textView = holder.findViewById(R.id.tv_name);
        // The grid view of the holder bound to a position is cached for that position.
        MyGridView gridView = holder.findViewById(R.id.myGridView);
        gridViewMap.put("" + layoutPosition, gridView);
        textView.setText(mode.getName());
        // A new child adapter is made on every bind, and the stored selection is restored when
        // present, so rebinding keeps it.
        ModeAdapter modeAdapter = new ModeAdapter(context, mode.getButtons(), R.layout.common_mode_item);
        if(selectSetMap.get("" + layoutPosition) != null) {
            modeAdapter.setSelectSet(selectSetMap.get("" + layoutPosition));
        }
        // Single selection per group: clicking the selected item deselects it
        modeAdapter.setOnItemClickListener(itemPosition -> {
            // The set and adapter are looked up at click time, so the adapter registered most
            // recently for this position is the one refreshed.
            HashSet<Integer> selectSet = selectSetMap.get("" + layoutPosition);
            ModeAdapter adapter = adapterMap.get("" + layoutPosition);
            if(selectSet != null && selectSet.contains(itemPosition)) {
                selectSet.remove(itemPosition);
                onItemClickListener.onItemClick(layoutPosition, itemPosition, (Mode)adapter.getItem(itemPosition), false);
            } else {
                if(selectSet == null) {
                    selectSet = new HashSet<Integer>();
                }
                // Clearing before adding keeps at most one item selected: with {1} selected,
                // clicking item 3 leaves {3} and reports true, and clicking 3 again leaves an
                // empty set and reports false.
                selectSet.clear();
                selectSet.add(itemPosition);
                onItemClickListener.onItemClick(layoutPosition, itemPosition, (Mode)adapter.getItem(itemPosition), true);
            }
            selectSetMap.put("" + layoutPosition, selectSet);
            adapter.setSelectSet(selectSet);
            adapter.replaceAll(mode.getButtons());
            adapter.notifyDataSetHasChanged();
        });
        gridView.setAdapter(modeAdapter);
        // A fully transparent selector stops the grid from drawing its own press highlight over
        // the cells.
        gridView.setSelector(new ColorDrawable(0));
        adapterMap.put("" + layoutPosition, modeAdapter);
    }

    /**
     * Removes the item from the group's selection and rebinds its grid without calling the
     * listener; expects the group to have been bound already so that its adapter is in adapterMap.
     */
    public void clickItem(int groupPosition, int itemPosition) {
        HashSet<Integer> selectSet = selectSetMap.get("" + groupPosition);
        ModeAdapter adapter = adapterMap.get("" + groupPosition);
        if(selectSet != null && selectSet.contains(itemPosition)) {
            selectSet.remove(itemPosition);
        }
        selectSetMap.put("" + groupPosition, selectSet);
        adapter.setSelectSet(selectSet);
        adapter.notifyDataSetHasChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int groupPosition, int itemPosition, Mode mode, boolean isSelected);
    }
}
