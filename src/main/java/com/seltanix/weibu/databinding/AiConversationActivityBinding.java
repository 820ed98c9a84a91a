/*
 * Binds the ai_conversation_activity layout: a RecyclerView, a SmartRefreshLayout and an included
 * title bar under a ConstraintLayout root. bind resolves the two direct views by id, then hands
 * the include's root view to IncludeTitleBinding.bind so titleBar is a nested binding. The
 * instance is built only after those three steps succeed.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AiConversationActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView conversations;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final IncludeTitleBinding titleBar;

    private AiConversationActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView conversations, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull IncludeTitleBinding titleBar) {
        this.rootView = rootView;
        this.conversations = conversations;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater creates no LayoutParams for the root and the layout_
        // attributes on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiConversationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ai_conversation_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiConversationActivityBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.conversations;
            RecyclerView conversations = ViewBindings.findChildViewById(rootView, id);
            if (conversations == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            // Looked up as a plain View because the id names the include's root; it is turned into
            // a typed binding just below rather than stored directly.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Any exception thrown inside IncludeTitleBinding.bind propagates from here unchanged,
            // not through this method's missingId path.
            IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

            // The ConstraintLayout cast happens only after every lookup succeeded, so a root of
            // another type fails here with ClassCastException instead of the missing-view error.
            return new AiConversationActivityBinding((ConstraintLayout) rootView, conversations, refreshLayout,
                    binding_titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
