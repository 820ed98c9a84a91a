/*
 * Connects MissionCenterActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up every required view by id, checks its type and stores it on the activity.
 * For the eight clickable ids it also keeps its own reference and installs a listener that
 * forwards to clickView. unbind reverses this: it clears the activity's fields, detaches the
 * listeners and makes a second unbind fail.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

/**
 * The activity keeps no reference to this object here; whoever creates it holds the Unbinder and
 * decides when unbind runs.
 */
public class MissionCenterActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a repeated call.
     */
    public MissionCenterActivity target;

    /**
     * These references outlive the target's fields so that unbind can still remove the click
     * listeners after it has nulled the activity's view fields.
     */
    public View tbSignInView;
    public View rlPersonAuthenticationView;
    public View rlCompleteMaterialView;
    public View rlCompletePhotoView;
    public View rlVerifiedView;
    public View rlVoiceSignatureView;
    public View rlShareView;
    public View rlPostNewsView;

    @UiThread
    public MissionCenterActivity_ViewBinding(MissionCenterActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout or
     * has the wrong type. The description string names the field and method in that error, so a
     * layout change that drops an id fails here rather than later with a null field.
     */
    @UiThread
    public MissionCenterActivity_ViewBinding(final MissionCenterActivity target, View source) {
        this.target = target;

        View view;
        // 签到
        view = Utils.findRequiredView(source, R.id.tbSignIn, "field 'tbSignIn' and method 'clickView'");
        target.tbSignIn = Utils.castView(view, R.id.tbSignIn, "field 'tbSignIn'", TileButton.class);
        tbSignInView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
        // one is still being dispatched, so a quick double tap reaches clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every clickable view forwards to the same clickView, which chooses the action by
                // the view's id.
                target.clickView(view);
            }
        });
        // Views without click handling only need a typed lookup, so no extra reference or listener
        // is kept for them.
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
        target.llNoviceTask = Utils.findRequiredViewAsType(source, R.id.llNoviceTask, "field 'llNoviceTask'", LinearLayout.class);
        target.rlBindPhone = Utils.findRequiredViewAsType(source, R.id.rlBindPhone, "field 'rlBindPhone'", RelativeLayout.class);
        target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tvBindPhone, "field 'tvBindPhone'", TextView.class);
        // 实名
        view = Utils.findRequiredView(source, R.id.rlPersonAuthentication, "field 'rlPersonAuthentication' and method 'clickView'");
        target.rlPersonAuthentication = Utils.castView(view, R.id.rlPersonAuthentication, "field 'rlPersonAuthentication'", RelativeLayout.class);
        rlPersonAuthenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });

        target.tvPersonAuthentication = Utils.findRequiredViewAsType(source, R.id.tvPersonAuthentication, "field 'tvPersonAuthentication'", TextView.class);
        // 基本资料
        view = Utils.findRequiredView(source, R.id.rlCompleteMaterial, "field 'rlCompleteMaterial' and method 'clickView'");
        target.rlCompleteMaterial = Utils.castView(view, R.id.rlCompleteMaterial, "field 'rlCompleteMaterial'", RelativeLayout.class);
        rlCompleteMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });

        target.tvCompleteMaterial = Utils.findRequiredViewAsType(source, R.id.tvCompleteMaterial, "field 'tvCompleteMaterial'", TextView.class);
        // 上传照片
        view = Utils.findRequiredView(source, R.id.rlCompletePhoto, "field 'rlCompletePhoto' and method 'clickView'");
        target.rlCompletePhoto = Utils.castView(view, R.id.rlCompletePhoto, "field 'rlCompletePhoto'", RelativeLayout.class);
        rlCompletePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });

        target.tvCompletePhoto = Utils.findRequiredViewAsType(source, R.id.tvCompletePhoto, "field 'tvCompletePhoto'", TextView.class);
        //  认证
        view = Utils.findRequiredView(source, R.id.rlVerified, "field 'rlVerified' and method 'clickView'");
        target.rlVerified = Utils.castView(view, R.id.rlVerified, "field 'rlVerified'", RelativeLayout.class);
        rlVerifiedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });

        target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tvVerified, "field 'tvVerified'", TextView.class);
        // 录音签名
        view = Utils.findRequiredView(source, R.id.rlVoiceSignature, "field 'rlVoiceSignature' and method 'clickView'");
        target.rlVoiceSignature = Utils.castView(view, R.id.rlVoiceSignature, "field 'rlVoiceSignature'", RelativeLayout.class);
        rlVoiceSignatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });

        target.tvVoiceSignature = Utils.findRequiredViewAsType(source, R.id.tvVoiceSignature, "field 'tvVoiceSignature'", TextView.class);
        // 分享
        view = Utils.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'clickView'");
        target.rlShare = Utils.castView(view, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
        rlShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });

        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
        // The like, comment, greet and call rows are bound only so the activity can change them;
        // they get no listener.
        target.rlLikeNews = Utils.findRequiredViewAsType(source, R.id.rlLikeNews, "field 'rlLikeNews'", RelativeLayout.class);
        target.tvLikeNews = Utils.findRequiredViewAsType(source, R.id.tvLikeNews, "field 'tvLikeNews'", TextView.class);
        // 发布动态
        view = Utils.findRequiredView(source, R.id.rlPostNews, "field 'rlPostNews' and method 'clickView'");
        target.rlPostNews = Utils.castView(view, R.id.rlPostNews, "field 'rlPostNews'", RelativeLayout.class);
        rlPostNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });

        target.tvPostNews = Utils.findRequiredViewAsType(source, R.id.tvPostNews, "field 'tvPostNews'", TextView.class);
        target.rlCommentDynamic = Utils.findRequiredViewAsType(source, R.id.rlCommentDynamic, "field 'rlCommentDynamic'", RelativeLayout.class);
        target.tvCommentDynamic = Utils.findRequiredViewAsType(source, R.id.tvCommentDynamic, "field 'tvCommentDynamic'", TextView.class);
        target.rlGreet = Utils.findRequiredViewAsType(source, R.id.rlGreet, "field 'rlGreet'", RelativeLayout.class);
        target.tvGreet = Utils.findRequiredViewAsType(source, R.id.tvGreet, "field 'tvGreet'", TextView.class);
        target.rlVoiceCalls = Utils.findRequiredViewAsType(source, R.id.rlVoiceCalls, "field 'rlVoiceCalls'", RelativeLayout.class);
        target.tvVoiceCalls = Utils.findRequiredViewAsType(source, R.id.tvVoiceCalls, "field 'tvVoiceCalls'", TextView.class);
        target.rlVideoCalls = Utils.findRequiredViewAsType(source, R.id.rlVideoCalls, "field 'rlVideoCalls'", RelativeLayout.class);
        target.tvVideoCalls = Utils.findRequiredViewAsType(source, R.id.tvVideoCalls, "field 'tvVideoCalls'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MissionCenterActivity target = this.target;
        // A second unbind finds target already null and throws, rather than nulling fields twice
        // or touching released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so even if a later step fails, the binding is
        // already marked as released.
        this.target = null;

        // All 29 view fields are nulled so the activity no longer holds views from the layout
        // after unbind.
        target.tbSignIn = null;
        target.myGridView = null;
        target.llNoviceTask = null;
        target.rlBindPhone = null;
        target.tvBindPhone = null;
        target.rlPersonAuthentication = null;
        target.tvPersonAuthentication = null;
        target.rlCompleteMaterial = null;
        target.tvCompleteMaterial = null;
        target.rlCompletePhoto = null;
        target.tvCompletePhoto = null;
        target.rlVerified = null;
        target.tvVerified = null;
        target.rlVoiceSignature = null;
        target.tvVoiceSignature = null;
        target.rlShare = null;
        target.tvShare = null;
        target.rlLikeNews = null;
        target.tvLikeNews = null;
        target.rlPostNews = null;
        target.tvPostNews = null;
        target.rlCommentDynamic = null;
        target.tvCommentDynamic = null;
        target.rlGreet = null;
        target.tvGreet = null;
        target.rlVoiceCalls = null;
        target.tvVoiceCalls = null;
        target.rlVideoCalls = null;
        target.tvVideoCalls = null;

        // Each listener is removed before the reference is dropped; otherwise the listener's
        // captured target would keep the activity reachable from the view.
        tbSignInView.setOnClickListener(null);
        tbSignInView = null;
        rlPersonAuthenticationView.setOnClickListener(null);
        rlPersonAuthenticationView = null;
        rlCompleteMaterialView.setOnClickListener(null);
        rlCompleteMaterialView = null;
        rlCompletePhotoView.setOnClickListener(null);
        rlCompletePhotoView = null;
        rlVerifiedView.setOnClickListener(null);
        rlVerifiedView = null;
        rlVoiceSignatureView.setOnClickListener(null);
        rlVoiceSignatureView = null;
        rlShareView.setOnClickListener(null);
        rlShareView = null;
        rlPostNewsView.setOnClickListener(null);
        rlPostNewsView = null;
    }
}
