/*
 * Common base for the barrage list's view holders. On construction it binds any
 * ButterKnife-annotated views of the concrete subclass, and it leaves bindData empty for
 * subclasses to override.
 */
package com.seltanix.weibu.tool.hudong.barrage_chat;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.wiser.library.adapter.WISERHolder;

public class BaseHolder<T> extends WISERHolder<T> {
    public BaseHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bindData(T t, int position) {

    }
}
