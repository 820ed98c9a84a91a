// Stand-in for the WISER framework's WISERRVAdapter (not served): a RecyclerView adapter over a
// list of items whose holders come from newViewHolder and bind themselves.
package com.wiser.library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wiser.library.base.WISERActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class WISERRVAdapter<T, V extends WISERHolder> extends RecyclerView.Adapter<V> {

    private final WISERActivity activity;
    private final List<T> items = new ArrayList<>();

    public WISERRVAdapter(WISERActivity activity) {
        this.activity = activity;
    }

    public abstract V newViewHolder(ViewGroup parent, int viewType);

    public View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent != null ? parent.getContext() : activity).inflate(layoutId, parent, false);
    }

    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (list == null || list.isEmpty()) return;
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void addItem(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        holder.bindData(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
