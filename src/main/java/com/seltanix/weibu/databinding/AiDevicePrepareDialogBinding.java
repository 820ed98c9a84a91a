/*
 * Binds the ai_device_prepare_dialog layout: a ConstraintLayout root holding three status groups,
 * each made of an ImageView with a title TextView and a description TextView. It also holds a card
 * view, a RecyclerView, an ImageView and two more TextViews. bind resolves the fourteen children
 * one id at a time, in the order the fields are declared, and passes them to the private
 * constructor. The first id not found aborts the chain and is named in the exception message.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class AiDevicePrepareDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot with its ConstraintLayout type, so callers need no cast to use it as
     * one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bluetoothDesc;

    @NonNull
    public final ImageView bluetoothStatus;

    @NonNull
    public final TextView bluetoothStatusTitle;

    /**
     * Typed as plain View, so bind accepts any view class with the card id and callers reach only
     * View methods.
     */
    @NonNull
    public final View card;

    @NonNull
    public final TextView connectDesc;

    @NonNull
    public final ImageView connectStatus;

    @NonNull
    public final TextView connectStatusTitle;

    @NonNull
    public final TextView deviceDesc;

    /**
     * Uses the same id name, device_status, as the control dialog's plain View field, but here the
     * lookup expects an ImageView. Each binding searches only within its own inflated layout.
     */
    @NonNull
    public final ImageView deviceStatus;

    @NonNull
    public final TextView deviceStatusTitle;

    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final ImageView vClose;

    @NonNull
    public final TextView vOpenBluetooth;

    @NonNull
    public final TextView vReady;

    private AiDevicePrepareDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bluetoothDesc, @NonNull ImageView bluetoothStatus,
            @NonNull TextView bluetoothStatusTitle, @NonNull View card, @NonNull TextView connectDesc,
            @NonNull ImageView connectStatus, @NonNull TextView connectStatusTitle,
            @NonNull TextView deviceDesc, @NonNull ImageView deviceStatus,
            @NonNull TextView deviceStatusTitle, @NonNull RecyclerView rvDevice, @NonNull ImageView vClose,
            @NonNull TextView vOpenBluetooth, @NonNull TextView vReady) {
        this.rootView = rootView;
        this.bluetoothDesc = bluetoothDesc;
        this.bluetoothStatus = bluetoothStatus;
        this.bluetoothStatusTitle = bluetoothStatusTitle;
        this.card = card;
        this.connectDesc = connectDesc;
        this.connectStatus = connectStatus;
        this.connectStatusTitle = connectStatusTitle;
        this.deviceDesc = deviceDesc;
        this.deviceStatus = deviceStatus;
        this.deviceStatusTitle = deviceStatusTitle;
        this.rvDevice = rvDevice;
        this.vClose = vClose;
        this.vOpenBluetooth = vOpenBluetooth;
        this.vReady = vReady;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiDevicePrepareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent, so no LayoutParams are built for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiDevicePrepareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the ConstraintLayout root that bind casts; a
        // true flag would make inflate return parent instead.
        View root = inflater.inflate(R.layout.ai_device_prepare_dialog, parent, false);
        // attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiDevicePrepareDialogBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // With fourteen checks in sequence, order decides what is reported. If both card and
        // v_ready were missing, id would stop at R.id.card and only that name would appear.
        missingId: {
            id = R.id.bluetooth_desc;
            TextView bluetoothDesc = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothDesc == null) {
                break missingId;
            }

            id = R.id.bluetooth_status;
            ImageView bluetoothStatus = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothStatus == null) {
                break missingId;
            }

            id = R.id.bluetooth_status_title;
            TextView bluetoothStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothStatusTitle == null) {
                break missingId;
            }

            id = R.id.card;
            View card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.connect_desc;
            TextView connectDesc = ViewBindings.findChildViewById(rootView, id);
            if (connectDesc == null) {
                break missingId;
            }

            id = R.id.connect_status;
            ImageView connectStatus = ViewBindings.findChildViewById(rootView, id);
            if (connectStatus == null) {
                break missingId;
            }

            id = R.id.connect_status_title;
            TextView connectStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (connectStatusTitle == null) {
                break missingId;
            }

            id = R.id.device_desc;
            TextView deviceDesc = ViewBindings.findChildViewById(rootView, id);
            if (deviceDesc == null) {
                break missingId;
            }

            id = R.id.device_status;
            ImageView deviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (deviceStatus == null) {
                break missingId;
            }

            id = R.id.device_status_title;
            TextView deviceStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (deviceStatusTitle == null) {
                break missingId;
            }

            id = R.id.rv_device;
            // Only located here; bind sets no adapter or layout manager on the RecyclerView.
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }

            id = R.id.v_close;
            ImageView vClose = ViewBindings.findChildViewById(rootView, id);
            if (vClose == null) {
                break missingId;
            }

            id = R.id.v_open_bluetooth;
            TextView vOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (vOpenBluetooth == null) {
                break missingId;
            }

            id = R.id.v_ready;
            TextView vReady = ViewBindings.findChildViewById(rootView, id);
            if (vReady == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned views. The ConstraintLayout cast is
            // the final check and fails with ClassCastException for any other root type.
            return new AiDevicePrepareDialogBinding((ConstraintLayout) rootView, bluetoothDesc, bluetoothStatus,
                    bluetoothStatusTitle, card, connectDesc, connectStatus, connectStatusTitle, deviceDesc,
                    deviceStatus, deviceStatusTitle, rvDevice, vClose, vOpenBluetooth, vReady);
        }
        // getResourceName yields the full name, for instance package:id/v_open_bluetooth when that
        // view is absent, so the message names the exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
