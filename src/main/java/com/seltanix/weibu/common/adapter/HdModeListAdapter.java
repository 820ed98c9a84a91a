/*
 * Binds each ModeList as a titled grid of Mode buttons, giving every row its own ModeAdapter and
 * keeping a single-choice selection per row. Selections live in map, keyed by the row position as
 * a string, so they survive rebinding. Each tap reports the Mode, and whether it became selected,
 * through OnItemClickListener.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class HdModeListAdapter extends SuperAdapter<ModeList> {
    private Context context;

    private OnItemClickListener onItemClickListener = null;

    /**
     * Maps a row position string to the selected cell indices in that row; after any tap the set
     * holds at most one index.
     */
    private HashMap<String, HashSet<Integer>> map = new HashMap<>();

    /**
     * Maps a row position string to the ModeAdapter created on the latest bind of that row, which
     * is the one the click handler updates.
     */
    private HashMap<String, ModeAdapter> mapAdapter = new HashMap<>();

    /**
     * The grid most recently bound for a position is kept for that position.
     */
    private HashMap<String, MyGridView> mapGridView = new HashMap<>();

    public HdModeListAdapter(Context context, List<ModeList> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final ModeList modeList) {
        TextView tvName = holder.findViewById(R.id.tv_name);
        MyGridView gridView = holder.findViewById(R.id.myGridView);
        mapGridView.put("" + layoutPosition, gridView);
        tvName.setText(modeList.getName());
        // A fresh ModeAdapter is built on each bind and the saved selection is reapplied, so a
        // reused grid shows this row's state.
        final ModeAdapter adapter = new ModeAdapter(context, modeList.getButtons(), R.layout.hd_common_mode_item);
        if (map.get("" + layoutPosition) != null)
            adapter.setSelectSet(map.get("" + layoutPosition));
        adapter.setOnItemClickListener(new ModeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the selected cell deselects it and reports false; tapping another cell
                // clears the set first, so the choice stays single. For example, with {2}, tapping
                // 3 gives {3} and reports true, and tapping 3 again leaves {} and reports false.
                HashSet<Integer> hashSet = map.get("" + layoutPosition);
                ModeAdapter modeAdapter = mapAdapter.get("" + layoutPosition);
                if (hashSet != null && hashSet.contains(position)) {
                    hashSet.remove(position);
                    onItemClickListener.onItemClick((Mode) modeAdapter.getItem(position), false);
                } else {
                    if (hashSet == null)
                        hashSet = new HashSet<>();
                    hashSet.clear();
                    hashSet.add(position);
                    onItemClickListener.onItemClick((Mode) modeAdapter.getItem(position), true);
                }
                // The set is stored back because a new one is created when the row had none.
                map.put("" + layoutPosition, hashSet);
                modeAdapter.setSelectSet(hashSet);
                // Reloading the same buttons and notifying makes the grid redraw with the new
                // selection.
                modeAdapter.replaceAll(modeList.getButtons());
                modeAdapter.notifyDataSetHasChanged();

            }
        });
        gridView.setAdapter(adapter);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Stored after the handler is attached; a later bind of the same position replaces it.
        mapAdapter.put("" + layoutPosition, adapter);
    }

    public interface OnItemClickListener {
        void onItemClick(Mode mode, boolean b);
    }
}
