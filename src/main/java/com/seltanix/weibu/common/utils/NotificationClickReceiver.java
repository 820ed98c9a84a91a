/*
 * Handles a broadcast by logging it and opening the call invitation screen.
 */
package com.seltanix.weibu.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.seltanix.weibu.tool.hudong.CallInvitationActivity;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("TAG", "点击通知！！！ ");
        // A receiver's context is not an activity, so starting one from here needs
        // FLAG_ACTIVITY_NEW_TASK; without it the call throws.
        context.startActivity(new Intent(context, CallInvitationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
