/*
 * Wires StandaloneModeActivity to its layout in the ButterKnife style. The constructor looks up
 * the nine wave GIFs and writes them directly into the activity's fields. It then looks up the
 * nine mode buttons, keeps them here, and attaches to each a listener that forwards to the
 * activity's clickView. unbind reverses this by clearing the activity reference, the wave fields
 * and the button listeners, and it may be called only once.
 */
package com.seltanix.weibu.tool.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;

public class StandaloneModeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity so unbind can reach its fields; after unbind it is null, which is
     * how a second unbind is detected.
     */
    public StandaloneModeActivity activity;

    /**
     * The buttons are kept only so unbind can detach each one's listener.
     */
    public View modeButton1;
    public View modeButton2;
    public View modeButton3;
    public View modeButton4;
    public View modeButton5;
    public View modeButton6;
    public View modeButton7;
    public View modeButton8;
    public View modeButton9;

    @UiThread
    public StandaloneModeActivity_ViewBinding(StandaloneModeActivity activity) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public StandaloneModeActivity_ViewBinding(final StandaloneModeActivity target, View source) {
        this.activity = target;

        // 初始化 波浪控件
        target.wave01 = Utils.findRequiredViewAsType(source, R.id.wave_01, "field 'wave01'", GifView.class);
        target.wave02 = Utils.findRequiredViewAsType(source, R.id.wave_02, "field 'wave02'", GifView.class);
        target.wave03 = Utils.findRequiredViewAsType(source, R.id.wave_03, "field 'wave03'", GifView.class);
        target.wave04 = Utils.findRequiredViewAsType(source, R.id.wave_04, "field 'wave04'", GifView.class);
        target.wave05 = Utils.findRequiredViewAsType(source, R.id.wave_05, "field 'wave05'", GifView.class);
        target.wave06 = Utils.findRequiredViewAsType(source, R.id.wave_06, "field 'wave06'", GifView.class);
        target.wave07 = Utils.findRequiredViewAsType(source, R.id.wave_07, "field 'wave07'", GifView.class);
        target.wave08 = Utils.findRequiredViewAsType(source, R.id.wave_08, "field 'wave08'", GifView.class);
        target.wave09 = Utils.findRequiredViewAsType(source, R.id.wave_09, "field 'wave09'", GifView.class);

        // 初始化 模式布局按钮
        View view;
        // findRequiredView throws instead of returning null when the id is absent, naming
        // clickView in its message. A layout missing any of rlMode1 to rlMode9 therefore fails at
        // bind time rather than on a click.
        view = Utils.findRequiredView(source, R.id.rlMode1, "method 'clickView'");
        this.modeButton1 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap does not switch a mode on and straight back off.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view itself so clickView can tell the nine buttons apart by
                // id.
                target.clickView(clicked);
            }
        });

        // Buttons 2 to 9 repeat the same lookup, store and forward pattern.
        view = Utils.findRequiredView(source, R.id.rlMode2, "method 'clickView'");
        this.modeButton2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rlMode3, "method 'clickView'");
        this.modeButton3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rlMode4, "method 'clickView'");
        this.modeButton4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rlMode5, "method 'clickView'");
        this.modeButton5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rlMode6, "method 'clickView'");
        this.modeButton6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rlMode7, "method 'clickView'");
        this.modeButton7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rlMode8, "method 'clickView'");
        this.modeButton8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rlMode9, "method 'clickView'");
        this.modeButton9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the reference before anything else so the null check below can reject a second
        // call.
        StandaloneModeActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later call throw. The wave fields nulled next are
        // the reason pauseAllWaves checks each wave for null.
        this.activity = null;

        // 释放 波浪控件
        target.wave01 = null;
        target.wave02 = null;
        target.wave03 = null;
        target.wave04 = null;
        target.wave05 = null;
        target.wave06 = null;
        target.wave07 = null;
        target.wave08 = null;
        target.wave09 = null;

        // 释放 模式布局按钮
        this.modeButton1.setOnClickListener(null);
        // The listener is detached on the line above before the reference is dropped, so the
        // button no longer holds the anonymous listener, and through it the activity, after
        // unbind.
        this.modeButton1 = null;

        this.modeButton2.setOnClickListener(null);
        this.modeButton2 = null;

        this.modeButton3.setOnClickListener(null);
        this.modeButton3 = null;

        this.modeButton4.setOnClickListener(null);
        this.modeButton4 = null;

        this.modeButton5.setOnClickListener(null);
        this.modeButton5 = null;

        this.modeButton6.setOnClickListener(null);
        this.modeButton6 = null;

        this.modeButton7.setOnClickListener(null);
        this.modeButton7 = null;

        this.modeButton8.setOnClickListener(null);
        this.modeButton8 = null;

        this.modeButton9.setOnClickListener(null);
        this.modeButton9 = null;

    }
}
