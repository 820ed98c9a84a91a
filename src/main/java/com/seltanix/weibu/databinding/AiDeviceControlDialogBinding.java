/*
 * Binds the ai_device_control_dialog layout, rooted at a FrameLayout, to typed fields: a
 * CircleImageView, a GearSelectorView, two ImageViews, a LinearLayout and three views typed only
 * as View. bind looks up each of the eight children by id beneath the root and calls the private
 * constructor only after all are found. Otherwise it reports the first missing id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.widget.GearSelectorView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AiDeviceControlDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as plain View, as are deviceStatus and topCard, so any widget class carrying the id
     * satisfies bind and callers get only View methods without a cast.
     */
    @NonNull
    public final View controlCard;

    @NonNull
    public final CircleImageView deviceImg;

    @NonNull
    public final View deviceStatus;

    @NonNull
    public final GearSelectorView gear;

    @NonNull
    public final View topCard;

    @NonNull
    public final ImageView vAutoSwitch;

    @NonNull
    public final LinearLayout vDeviceContainer;

    @NonNull
    public final ImageView vExpand;

    private AiDeviceControlDialogBinding(@NonNull FrameLayout rootView, @NonNull View controlCard,
            @NonNull CircleImageView deviceImg, @NonNull View deviceStatus, @NonNull GearSelectorView gear,
            @NonNull View topCard, @NonNull ImageView vAutoSwitch, @NonNull LinearLayout vDeviceContainer,
            @NonNull ImageView vExpand) {
        this.rootView = rootView;
        this.controlCard = controlCard;
        this.deviceImg = deviceImg;
        this.deviceStatus = deviceStatus;
        this.gear = gear;
        this.topCard = topCard;
        this.vAutoSwitch = vAutoSwitch;
        this.vDeviceContainer = vDeviceContainer;
        this.vExpand = vExpand;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiDeviceControlDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiDeviceControlDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so that the FrameLayout root, not parent, is returned. parent, if
        // given, is used only to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.ai_device_control_dialog, parent, false);
        // Manual attach; parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiDeviceControlDialogBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.control_card;
            View controlCard = ViewBindings.findChildViewById(rootView, id);
            if (controlCard == null) {
                break missingId;
            }

            id = R.id.device_img;
            // findChildViewById returns its result through a generic cast, so a view of another
            // class carrying this id fails with ClassCastException at this assignment rather than
            // reaching the null check.
            CircleImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
            if (deviceImg == null) {
                break missingId;
            }

            id = R.id.device_status;
            View deviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (deviceStatus == null) {
                break missingId;
            }

            id = R.id.gear;
            GearSelectorView gear = ViewBindings.findChildViewById(rootView, id);
            if (gear == null) {
                break missingId;
            }

            id = R.id.top_card;
            View topCard = ViewBindings.findChildViewById(rootView, id);
            if (topCard == null) {
                break missingId;
            }

            id = R.id.v_auto_switch;
            ImageView vAutoSwitch = ViewBindings.findChildViewById(rootView, id);
            if (vAutoSwitch == null) {
                break missingId;
            }

            id = R.id.v_device_container;
            LinearLayout vDeviceContainer = ViewBindings.findChildViewById(rootView, id);
            if (vDeviceContainer == null) {
                break missingId;
            }

            id = R.id.v_expand;
            ImageView vExpand = ViewBindings.findChildViewById(rootView, id);
            if (vExpand == null) {
                break missingId;
            }

            // The FrameLayout cast is the last check and runs after the eight lookups, so a wrong
            // root type never hides a missing child.
            return new AiDeviceControlDialogBinding((FrameLayout) rootView, controlCard, deviceImg, deviceStatus, gear,
                    topCard, vAutoSwitch, vDeviceContainer, vExpand);
        }
        // For example, if v_expand is absent, id is R.id.v_expand when the block exits, and
        // getResourceName turns it into package:id/v_expand for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
