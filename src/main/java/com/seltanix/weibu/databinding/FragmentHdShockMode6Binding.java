/*
 * Gives typed access to the fragment_hd_shock_mode6 layout: a RelativeLayout root and six
 * GifViews, each paired with a RelativeLayout from the matching _Tap id. inflate inflates the
 * layout, optionally attaches it, and then defers to bind. bind checks the twelve ids in order
 * from wave_01 and wave_01_Tap through wave_06_Tap, and throws a NullPointerException naming the
 * first one not found.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;

public final class FragmentHdShockMode6Binding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given root to RelativeLayout, so a root of another type
     * fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Pairs run from wave01/wave01Tap to wave06/wave06Tap, and each field is final and non-null
     * once the binding is built.
     */
    @NonNull
    public final GifView wave01;

    @NonNull
    public final RelativeLayout wave01Tap;

    @NonNull
    public final GifView wave02;

    @NonNull
    public final RelativeLayout wave02Tap;

    @NonNull
    public final GifView wave03;

    @NonNull
    public final RelativeLayout wave03Tap;

    @NonNull
    public final GifView wave04;

    @NonNull
    public final RelativeLayout wave04Tap;

    @NonNull
    public final GifView wave05;

    @NonNull
    public final RelativeLayout wave05Tap;

    @NonNull
    public final GifView wave06;

    @NonNull
    public final RelativeLayout wave06Tap;

    /**
     * Reached only from bind, after all twelve views have been found; it stores them without
     * checking them again.
     */
    private FragmentHdShockMode6Binding(@NonNull RelativeLayout rootView, @NonNull GifView wave01,
            @NonNull RelativeLayout wave01Tap, @NonNull GifView wave02,
            @NonNull RelativeLayout wave02Tap, @NonNull GifView wave03,
            @NonNull RelativeLayout wave03Tap, @NonNull GifView wave04,
            @NonNull RelativeLayout wave04Tap, @NonNull GifView wave05,
            @NonNull RelativeLayout wave05Tap, @NonNull GifView wave06,
            @NonNull RelativeLayout wave06Tap) {
        this.rootView = rootView;
        this.wave01 = wave01;
        this.wave01Tap = wave01Tap;
        this.wave02 = wave02;
        this.wave02Tap = wave02Tap;
        this.wave03 = wave03;
        this.wave03Tap = wave03Tap;
        this.wave04 = wave04;
        this.wave04Tap = wave04Tap;
        this.wave05 = wave05;
        this.wave05Tap = wave05Tap;
        this.wave06 = wave06;
        this.wave06Tap = wave06Tap;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHdShockMode6Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no parent layout parameters apply and the caller must
        // attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHdShockMode6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout's root, not the parent, is returned.
        // attachToParent true with a null parent fails at addView below.
        View root = inflater.inflate(R.layout.fragment_hd_shock_mode6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHdShockMode6Binding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any break leaves the block with id naming the lookup that returned null, and falling
        // through to the return is the only success path.
        missingId: {
            id = R.id.wave_01;
            GifView wave01 = ViewBindings.findChildViewById(rootView, id);
            if (wave01 == null) {
                break missingId;
            }

            // If wave_01 is found but wave_01_Tap is not, id is left as wave_01_Tap and that name
            // goes into the message. wave_02 onward are never looked up.
            id = R.id.wave_01_Tap;
            RelativeLayout wave01Tap = ViewBindings.findChildViewById(rootView, id);
            if (wave01Tap == null) {
                break missingId;
            }

            id = R.id.wave_02;
            GifView wave02 = ViewBindings.findChildViewById(rootView, id);
            if (wave02 == null) {
                break missingId;
            }

            id = R.id.wave_02_Tap;
            RelativeLayout wave02Tap = ViewBindings.findChildViewById(rootView, id);
            if (wave02Tap == null) {
                break missingId;
            }

            id = R.id.wave_03;
            GifView wave03 = ViewBindings.findChildViewById(rootView, id);
            if (wave03 == null) {
                break missingId;
            }

            id = R.id.wave_03_Tap;
            RelativeLayout wave03Tap = ViewBindings.findChildViewById(rootView, id);
            if (wave03Tap == null) {
                break missingId;
            }

            id = R.id.wave_04;
            GifView wave04 = ViewBindings.findChildViewById(rootView, id);
            if (wave04 == null) {
                break missingId;
            }

            id = R.id.wave_04_Tap;
            RelativeLayout wave04Tap = ViewBindings.findChildViewById(rootView, id);
            if (wave04Tap == null) {
                break missingId;
            }

            id = R.id.wave_05;
            GifView wave05 = ViewBindings.findChildViewById(rootView, id);
            if (wave05 == null) {
                break missingId;
            }

            id = R.id.wave_05_Tap;
            RelativeLayout wave05Tap = ViewBindings.findChildViewById(rootView, id);
            if (wave05Tap == null) {
                break missingId;
            }

            id = R.id.wave_06;
            GifView wave06 = ViewBindings.findChildViewById(rootView, id);
            if (wave06 == null) {
                break missingId;
            }

            id = R.id.wave_06_Tap;
            RelativeLayout wave06Tap = ViewBindings.findChildViewById(rootView, id);
            if (wave06Tap == null) {
                break missingId;
            }

            // Built only after all twelve checks pass; the cast of rootView happens here, after
            // the child lookups.
            return new FragmentHdShockMode6Binding((RelativeLayout) rootView, wave01, wave01Tap,
                    wave02, wave02Tap, wave03, wave03Tap, wave04, wave04Tap, wave05, wave05Tap,
                    wave06, wave06Tap);
        }
        // getResourceName converts the numeric id to its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
