// Stand-in for the WISER framework's WISERHolder (not served): a RecyclerView holder that binds one item.
package com.wiser.library.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WISERHolder<T> extends RecyclerView.ViewHolder {

    public WISERHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(T t, int position);
}
