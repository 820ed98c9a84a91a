/*
 * A fragment that shows a MySurfaceView and relays gear values received by broadcast to a paired
 * friend. init registers a receiver for the "DelimitValue" action. Each broadcast whose NowGear is
 * not -1 goes out as a "CustomControlPattern" message through sendDataToFriend, which builds a
 * JSON map from stored preferences and passes it to MuSeApplication.instance.sendSignal. When the
 * fragment is hidden or its view is destroyed, it sends "0" in "RhythmPattern" mode and pauses the
 * surface; when it becomes visible, the surface resumes. onDestroyView unregisters the receiver,
 * so init must have run before it.
 */
package com.seltanix.weibu.tool.quwan.slide_control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.view.MySurfaceView;

import java.util.HashMap;

public class DelimitHuDong extends BaseFragment {
    public MySurfaceView surfaceView;
    public IntentFilter filter;
    public LocalReceiver receiver;
    public HashMap<String, String> params;
    public String json;

    @Override
    public int setViewId() {
        return R.layout.delimit_hudong_layout;
    }

    @Override
    public void findView(View mRoot) {
        surfaceView = mRoot.findViewById(R.id.mGLSurfaceView);

    }

    @Override
    public void init(Bundle savedInstanceState) {
        surfaceView.requestFocus();
        surfaceView.setFocusableInTouchMode(true);//设置允许触屏
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The surface is given the full screen width but only half the screen height; for example,
        // 1080x2340 pixels becomes 1080x1170.
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        //将screenwidth 和length设为view的size
        surfaceView.setScreenSize(screenWidth, screenHeight / 2);

        // Sets light status bar text and a white navigation bar with dark icons.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // 动态注册广播接收器
        filter = new IntentFilter();
        filter.addAction("DelimitValue");
        receiver = new LocalReceiver();
        // With RECEIVER_NOT_EXPORTED, the receiver only accepts broadcasts sent from within this
        // app.
        getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public class LocalReceiver extends BroadcastReceiver {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing NowGear extra yields -2, which passes the check and is sent as "-2". Only
            // an explicit -1 is dropped.
            int mGear = intent.getIntExtra("NowGear", -2);
            if (mGear != -1) {
                sendDataToFriend("" + mGear, "CustomControlPattern");
            }
        }
    }


    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {
        // The surface resumes here only when the fragment is currently marked visible to the user.
        if (getUserVisibleHint()) {
            surfaceView.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is the counterpart of the registration in init.
        getActivity().unregisterReceiver(receiver);
        sendDataToFriend("0", "RhythmPattern");
        surfaceView.onPause();

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isAdded check skips the work before the fragment is attached, when findView may not
        // yet have set surfaceView.
        if (isAdded()) {
            if (!isVisibleToUser) {
                sendDataToFriend("0", "RhythmPattern");
                surfaceView.onPause();
            } else {
                surfaceView.onResume();
            }

        }
    }

    // Sends the value and mode to the paired friend as a JSON message
    private void sendDataToFriend(String data, String movementMode) {
        // Each call builds a fresh map. The params and json fields keep only the most recent
        // message.
        params = new HashMap<>();
        params.put("seltanix", "json");
        params.put("cmd", "data");
        // Unset preferences fall back to empty strings, so the message is still built and sent
        // with blank ids.
        params.put("userid", PreferenceUtil.getString("userid", ""));
        params.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        params.put("data", data);
        params.put("name", PreferenceUtil.getString("nickname", ""));
        params.put("mode", movementMode);
        params.put("deviceName", "");
        json = new Gson().toJson(params);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), json);
    }

}
