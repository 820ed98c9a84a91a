/*
 * Shows a MySurfaceView sized to the screen and forwards gear values that arrive as "DelimitValue"
 * broadcasts to the paired friend. init registers LocalReceiver, which sends each broadcast's
 * "NowGear" value as a CustomControlPattern signal, and onDestroy unregisters it. Hiding the tab
 * sends a "0" RhythmPattern signal and pauses the surface; showing the tab resumes it.
 */
package com.seltanix.weibu.tool.quwan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.view.MySurfaceView;

import java.util.HashMap;

/**
 * @des 划定预设区间
 */

public class HdDelimitFragment extends BaseFragment {

    @BindView(R.id.mGLSurfaceView)
    MySurfaceView mGLSurfaceView;
    public IntentFilter intentFilter;
    public LocalReceiver localReceiver;

    @Override
    public int setViewId() {
        return R.layout.fragment_hd_delimit;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mGLSurfaceView.requestFocus();
        mGLSurfaceView.setFocusableInTouchMode(true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The surface is given the full display size in pixels, not the size of its own layout.
        mGLSurfaceView.setScreenSize(dm.widthPixels,dm.heightPixels);
        //动态注册广播接收者
        intentFilter = new IntentFilter();
        intentFilter.addAction("DelimitValue");
        localReceiver = new LocalReceiver();
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. This registration is matched
        // by the single unregister in onDestroy.
        getActivity().registerReceiver(localReceiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
    }


    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    private void sendModeData(String data, String mode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("seltanix", "json");
        map.put("cmd", "data");
        String selfUserID = PreferenceUtil.getString("userid", ""); //本机ID
        map.put("userid", selfUserID);
        map.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        map.put("data", data);
        map.put("name", PreferenceUtil.getString("nickname", ""));
        map.put("mode", mode);
        map.put("deviceName", "");
        Gson gson = new Gson();
        String msg = gson.toJson(map);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), msg);
    }

    //广播接收者
    public class LocalReceiver extends BroadcastReceiver {

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as -2, which is still forwarded as "-2"; only -1 is dropped. A
            // value of 3 is sent as data "3".
            int value = intent.getIntExtra("NowGear",-2);
            if (value == -1)return;
            sendModeData(value+"","CustomControlPattern");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(localReceiver);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint arriving before attachment is ignored, which also avoids touching mGLSurfaceView
        // before ButterKnife has bound it.
        if (!this.isAdded()){
            return;
        }
        if (!isVisibleToUser) {
            //相当于Fragment的onPause
            sendModeData("0","RhythmPattern");
            mGLSurfaceView.onPause();
        } else {
            //相当于Fragment的onResume
            mGLSurfaceView.onResume();
        }
    }
}
