// Stands in for SuperAdapter (org.byteam.superadapter), which the registry here does not serve:
// one adapter base that serves a RecyclerView and, as a ListAdapter, a ListView or GridView.
package org.byteam.superadapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> implements ListAdapter {
    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /** The list is kept, not copied: changes the caller makes to it show after a notify. */
    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        mContext = context;
        mData = items == null ? new ArrayList<>() : items;
        mLayoutResId = layoutResId;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public List<T> getData() {
        return mData;
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every row gets type 0 and the single layout mLayoutResId, so onBind always sees viewType 0.
     * The SuperAdapter library also serves several item types and header and footer views, which
     * this stub lacks.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void replaceAll(List<T> items) {
        if (items != mData) {
            mData.clear();
            if (items != null) {
                mData.addAll(items);
            }
        }
        notifyDataSetHasChanged();
    }

    public void remove(int index) {
        mData.remove(index);
        notifyDataSetHasChanged();
    }

    /** Tells both a RecyclerView and a ListView/GridView showing this adapter to rebind. */
    public void notifyDataSetHasChanged() {
        notifyDataSetChanged();
        mDataSetObservable.notifyChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    // RecyclerView

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SuperViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        bindListeners(holder, viewType, () -> holder.getAdapterPosition());
        onBind(holder, viewType, position, getItem(position));
    }

    // ListAdapter

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuperViewHolder holder;
        if (convertView == null) {
            holder = new SuperViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
            holder.itemView.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        int viewType = getItemViewType(position);
        bindListeners(holder, viewType, () -> position);
        onBind(holder, viewType, position, getItem(position));
        return holder.itemView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    private interface Position {
        int get();
    }

    // Only set listeners take the row's clicks, so a ListView's own item clicks keep working.
    private void bindListeners(SuperViewHolder holder, int viewType, Position position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v ->
                    mOnItemClickListener.onItemClick(v, viewType, position.get()));
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                mOnItemLongClickListener.onItemLongClick(v, viewType, position.get());
                return true;
            });
        }
    }
}
