/*
 * Binds HomeFragment's views from the inflated layout, wires its click handlers, and reverses both
 * in unbind. The constructor assigns the refresh layout, the list, the scan view, the avatar, the
 * numbered RelativeLayout and ImageView slots and three clickable views to the fragment's fields.
 * tbSubmit, tbNanSubmit, ivSet, ivToggle and ivYjDzh forward their clicks to onClickView. The five
 * View fields hold those clickable views so that unbind can clear their listeners after nulling
 * every fragment field it set.
 */
package com.seltanix.weibu.sociable.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.common.view.ScanView;
import com.seltanix.weibu.common.view.TileButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind. A null value marks the bindings as
     * already released.
     */
    public HomeFragment target;

    /**
     * These are kept only for unbind, which needs them to remove listeners. ivToggle and ivYjDzh
     * are click-only and have no matching field on the fragment.
     */
    public View tbSubmitView;
    public View tbNanSubmitView;
    public View ivSetView;
    public View ivToggleView;
    public View ivYjDzhView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        View view;
        // Views looked up with findRequiredViewAsType must exist in the source hierarchy and be of
        // the given class. Otherwise binding stops with an exception that names the field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
        target.rlPp = Utils.findRequiredViewAsType(source, R.id.rlPp, "field 'rlPp'", RelativeLayout.class);
        target.scanView = Utils.findRequiredViewAsType(source, R.id.scanView, "field 'scanView'", ScanView.class);
        // tbSubmit and tbNanSubmit are both stored on the fragment and clickable. The view is
        // found once, then castView checks its type against TileButton before the field is set.
        view = Utils.findRequiredView(source, R.id.tbSubmit, "field 'tbSubmit' and method 'onClickView'");
        target.tbSubmit = Utils.castView(view, R.id.tbSubmit, "field 'tbSubmit'", TileButton.class);
        tbSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tbNanSubmit, "field 'tbNanSubmit' and method 'onClickView'");
        target.tbNanSubmit = Utils.castView(view, R.id.tbNanSubmit, "field 'tbNanSubmit'", TileButton.class);
        tbNanSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", RadiusImageView.class);
        target.rlIv1 = Utils.findRequiredViewAsType(source, R.id.rlIv1, "field 'rlIv1'", RelativeLayout.class);
        target.rlIv2 = Utils.findRequiredViewAsType(source, R.id.rlIv2, "field 'rlIv2'", RelativeLayout.class);
        target.rlIv3 = Utils.findRequiredViewAsType(source, R.id.rlIv3, "field 'rlIv3'", RelativeLayout.class);
        target.rlIv4 = Utils.findRequiredViewAsType(source, R.id.rlIv4, "field 'rlIv4'", RelativeLayout.class);
        target.rlIv5 = Utils.findRequiredViewAsType(source, R.id.rlIv5, "field 'rlIv5'", RelativeLayout.class);
        target.rlIv11 = Utils.findRequiredViewAsType(source, R.id.rlIv11, "field 'rlIv11'", RelativeLayout.class);
        target.rlIv12 = Utils.findRequiredViewAsType(source, R.id.rlIv12, "field 'rlIv12'", RelativeLayout.class);
        target.rlIv13 = Utils.findRequiredViewAsType(source, R.id.rlIv13, "field 'rlIv13'", RelativeLayout.class);
        target.rlIv14 = Utils.findRequiredViewAsType(source, R.id.rlIv14, "field 'rlIv14'", RelativeLayout.class);
        // The ImageView slots do not share one id pattern. iv1 and iv11 to iv14 use matching ids,
        // but fields iv2 to iv5 come from ids ivW2 to ivW5, and a layout change must keep this
        // mapping.
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.ivW2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.ivW3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.ivW4, "field 'iv4'", ImageView.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.ivW5, "field 'iv5'", ImageView.class);
        target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv11, "field 'iv11'", ImageView.class);
        target.iv12 = Utils.findRequiredViewAsType(source, R.id.iv12, "field 'iv12'", ImageView.class);
        target.iv13 = Utils.findRequiredViewAsType(source, R.id.iv13, "field 'iv13'", ImageView.class);
        target.iv14 = Utils.findRequiredViewAsType(source, R.id.iv14, "field 'iv14'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivSet, "field 'ivSet' and method 'onClickView'");
        target.ivSet = Utils.castView(view, R.id.ivSet, "field 'ivSet'", ImageView.class);
        ivSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // These two views have no fragment field; only their clicks are routed. They go to the
        // same onClickView as the buttons, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.ivToggle, "method 'onClickView'");
        ivToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivYjDzh, "method 'onClickView'");
        ivYjDzhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Because target is set to null here, calling unbind a second time throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled, so the fragment keeps no reference to the
        // released view tree.
        target.refreshLayout = null;
        target.transactionList = null;
        target.rlPp = null;
        target.scanView = null;
        target.tbSubmit = null;
        target.tbNanSubmit = null;
        target.imgHead = null;
        target.rlIv1 = null;
        target.rlIv2 = null;
        target.rlIv3 = null;
        target.rlIv4 = null;
        target.rlIv5 = null;
        target.rlIv11 = null;
        target.rlIv12 = null;
        target.rlIv13 = null;
        target.rlIv14 = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.iv5 = null;
        target.iv11 = null;
        target.iv12 = null;
        target.iv13 = null;
        target.iv14 = null;
        target.ivSet = null;

        // Listener removal covers all five clickable views, including the two that have no
        // fragment field.
        tbSubmitView.setOnClickListener(null);
        tbSubmitView = null;
        tbNanSubmitView.setOnClickListener(null);
        tbNanSubmitView = null;
        ivSetView.setOnClickListener(null);
        ivSetView = null;
        ivToggleView.setOnClickListener(null);
        ivToggleView = null;
        ivYjDzhView.setOnClickListener(null);
        ivYjDzhView = null;
    }
}
