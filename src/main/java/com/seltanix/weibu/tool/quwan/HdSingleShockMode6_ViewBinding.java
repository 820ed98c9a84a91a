/*
 * Butter Knife binding for the six-wave fragment. ButterKnife.bind finds this class by its
 * _ViewBinding name; the constructor copies six GIF views and six tap layouts from the root view
 * into the fragment's fields. unbind nulls those twelve fields and can succeed only once.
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

public class HdSingleShockMode6_ViewBinding implements Unbinder {
    public HdSingleShockMode6 target;

    @UiThread
    public HdSingleShockMode6_ViewBinding(HdSingleShockMode6 target, View source) {
        // Kept so unbind knows which fragment to clear; nulled on the first unbind.
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so a bad layout
        // fails during binding.
        target.wave01 = Utils.findRequiredViewAsType(source, R.id.wave_01, "field 'wave01'", GifView.class);
        target.wave02 = Utils.findRequiredViewAsType(source, R.id.wave_02, "field 'wave02'", GifView.class);
        target.wave03 = Utils.findRequiredViewAsType(source, R.id.wave_03, "field 'wave03'", GifView.class);
        target.wave04 = Utils.findRequiredViewAsType(source, R.id.wave_04, "field 'wave04'", GifView.class);
        target.wave05 = Utils.findRequiredViewAsType(source, R.id.wave_05, "field 'wave05'", GifView.class);
        target.wave06 = Utils.findRequiredViewAsType(source, R.id.wave_06, "field 'wave06'", GifView.class);

        // Tap layouts pair by number with the GIF views, wave_04_Tap with wave_04.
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
        // A local copy keeps the fragment reachable after this.target is cleared.
        HdSingleShockMode6 target = this.target;
        // A second unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's wave and tap fields read null, so its click and pause code
        // would throw if it ran.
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
