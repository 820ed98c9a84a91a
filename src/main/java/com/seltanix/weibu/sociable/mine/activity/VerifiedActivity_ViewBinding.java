/*
 * Connects VerifiedActivity to its layout. The constructor finds the name field, the ID field and
 * the submit button by id and stores them in the activity's fields. It routes submit clicks to
 * clickView through a debouncing listener. unbind reverses this and works once; a second call
 * throws.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.TileButton;

public class VerifiedActivity_ViewBinding implements Unbinder {
    private VerifiedActivity target;

    /**
     * Kept separately so unbind can still remove the click listener after the activity's btnSubmit
     * field has been nulled.
     */
    private View submitView;

    @UiThread
    public VerifiedActivity_ViewBinding(VerifiedActivity target) {
        // Looks up views under the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifiedActivity_ViewBinding(VerifiedActivity target, View source) {
        this.target = target;

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", MyEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", MyEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        VerifiedActivity target = this.target;
        // Because target is cleared on the first call, calling unbind twice throws instead of
        // touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etCode = null;
        target.btnSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;

    }
}
