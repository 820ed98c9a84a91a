/*
 * Connects SingleShockMode6's twelve view fields to views found by ID in the inflated layout, and
 * later clears them. The constructor fills each GifView and RelativeLayout field from source.
 * unbind() nulls all twelve and drops the target, so the fragment must not use those fields after
 * unbinding.
 */
package com.seltanix.weibu.tool.quwan;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;

public class SingleShockMode6_ViewBinding implements Unbinder {

    public SingleShockMode6 target;

    @UiThread
    public SingleShockMode6_ViewBinding(SingleShockMode6 target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the ID is absent from source or the view has the wrong
        // type, quoting the field name in the message.
        target.wave01 = Utils.findRequiredViewAsType(source, R.id.wave_01, "field 'wave01'", GifView.class);
        target.wave02 = Utils.findRequiredViewAsType(source, R.id.wave_02, "field 'wave02'", GifView.class);
        target.wave03 = Utils.findRequiredViewAsType(source, R.id.wave_03, "field 'wave03'", GifView.class);
        target.wave04 = Utils.findRequiredViewAsType(source, R.id.wave_04, "field 'wave04'", GifView.class);
        target.wave05 = Utils.findRequiredViewAsType(source, R.id.wave_05, "field 'wave05'", GifView.class);
        target.wave06 = Utils.findRequiredViewAsType(source, R.id.wave_06, "field 'wave06'", GifView.class);
        target.wave01Tap = Utils.findRequiredViewAsType(source, R.id.wave_01_Tap, "field 'wave01Tap'", RelativeLayout.class);
        target.wave02Tap = Utils.findRequiredViewAsType(source, R.id.wave_02_Tap, "field 'wave02Tap'", RelativeLayout.class);
        target.wave03Tap = Utils.findRequiredViewAsType(source, R.id.wave_03_Tap, "field 'wave03Tap'", RelativeLayout.class);
        target.wave04Tap = Utils.findRequiredViewAsType(source, R.id.wave_04_Tap, "field 'wave04Tap'", RelativeLayout.class);
        target.wave05Tap = Utils.findRequiredViewAsType(source, R.id.wave_05_Tap, "field 'wave05Tap'", RelativeLayout.class);
        target.wave06Tap = Utils.findRequiredViewAsType(source, R.id.wave_06_Tap, "field 'wave06Tap'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleShockMode6 target = this.target;
        // A second unbind() fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from keeping references to the destroyed view
        // hierarchy.
        target.wave01 = null;
        target.wave02 = null;
        target.wave03 = null;
        target.wave04 = null;
        target.wave05 = null;
        target.wave06 = null;
        target.wave01Tap = null;
        target.wave02Tap = null;
        target.wave03Tap = null;
        target.wave04Tap = null;
        target.wave05Tap = null;
        target.wave06Tap = null;
    }
}
