/*
 * Shows a scrollable, letter-indexed list of cities read from a bundled JSON asset and returns the
 * chosen name to the caller as the "cityName" extra with RESULT_OK. Slot 0 of the list is a
 * placeholder that starts empty; a one-shot AMap location fix fills it with the current city, or
 * with the province when the city is empty, and tapping it while it is still empty asks for
 * location permission again. onCreate loads the list, wires the adapter and requests permission,
 * and onResume feeds the same list to the adapter, the index bar and the header decoration.
 * Dragging tvLocation moves the panel, and a long enough downward drag closes the screen.
 */
package com.seltanix.weibu.sociable.community.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.adapter.CityListAdapter;
import com.seltanix.weibu.common.bean.CityBean;
import com.seltanix.weibu.common.decoration.DividerItemDecoration;
import com.seltanix.weibu.common.tencent.contact.CustomLinearLayoutManager;
import com.seltanix.weibu.common.tencent.contact.SuspensionDecoration;
import com.seltanix.weibu.common.tencent.indexbar.IndexBar;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.Utils;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCityActivity extends Activity {

    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.cityList)
    RecyclerView cityRecyclerView;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;


    /**
     * Shared by the adapter, the index bar and the header decoration; onCreate replaces it before
     * anything reads it, and onLocationChanged edits element 0 in place.
     */
    public ArrayList<CityBean> cities = new ArrayList<>();
    public CustomLinearLayoutManager layoutManager;
    public CityListAdapter adapter;
    public SuspensionDecoration suspensionDecoration;
    public float downX;
    public float downY;
    public float moveX;
    public float moveY;
    public Dialog permissionDialog;
    public AMapLocationClient locationClient;

    /**
     * Registered with the client in startLocating; every fix it receives goes to
     * onLocationChanged.
     */
    public AMapLocationListener locationListener = location -> {
        onLocationChanged(location);
    };

    @OnClick({R.id.finishView2, R.id.tvLocation})
    public void clickView(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.window_bottom_out);
    }

    public final void loadCities() {
        // Parses the "children" string of each top-level array element into CityBean entries and
        // appends them in file order after one empty placeholder marked top. With two elements
        // holding 3 and 2 children, the list ends with 6 entries.
        String filePath = "citylist.json";
        String Result = Utils.getJson(this, filePath);
        try {
            // The placeholder is added before parsing, so cities.get(0) exists even when the JSON
            // fails to parse; onLocationChanged and onCityItemClick depend on that.
            CityBean cityBean = new CityBean();
            cityBean.setName("");
            cityBean.setTop(true);
            cities.add(cityBean);
            JSONArray jsonArray = new JSONArray(Result);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String children = object.optString("children");
                    ArrayList<CityBean> list = JsonUtil.parserGsonToArray(children, new TypeToken<ArrayList<CityBean>>() {
                    });
                    // An element whose children are absent, cannot be parsed into a list, or form
                    // an empty list adds nothing.
                    if (list != null && list.size() > 0) {
                        cities.addAll(list);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void startLocating() {
        try {
            // The privacy calls are made before the client is constructed, as the AMap SDK
            // requires.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            // Destroying any earlier client means a repeated call, such as a second tap on the
            // empty slot, leaves only one client in use.
            if (locationClient != null) {
                locationClient.onDestroy();
                locationClient = null;
            }
            locationClient = new AMapLocationClient(MuSeApplication.instance);
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Asks for one fresh fix with address data, with no cache and no mock positions;
            // setNeedAddress requests the city and province fields that onLocationChanged reads.
            option.setOnceLocation(true);
            option.setOnceLocationLatest(true);
            option.setNeedAddress(true);
            option.setMockEnable(false);
            option.setLocationCacheEnable(false);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            locationClient.setLocationListener(locationListener);
            if (null != locationClient) {
                locationClient.setLocationOption(option);
                // Stopping first resets a client that is already locating before it starts again;
                // any exception is printed and swallowed, which leaves slot 0 empty.
                locationClient.stopLocation();
                locationClient.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onLocationChanged(AMapLocation aMapLocation) {
        LLog.i("联网 定位结果：", aMapLocation.getAddress());
        // Falls back to the province when the city is empty, then hands the whole list to the
        // adapter again so the placeholder row redraws.
        if (!TextUtils.isEmpty(aMapLocation.getCity())) {
            cities.get(0).setName(aMapLocation.getCity());
        } else {
            cities.get(0).setName(aMapLocation.getProvince());
        }
        //刷新城市列表
        adapter.setDatas(cities);
        adapter.notifyDataSetChanged();
    }

    public final void onCityItemClick(int position) {
        // An empty name, which the placeholder has until a fix arrives, starts a location attempt
        // instead of returning a blank city.
        if (TextUtils.isEmpty(cities.get(position).getName())) {
            requestLocationPermission();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("cityName", cities.get(position).getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    public final boolean onSideBarTouch(View view, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                moveY = ev.getY();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout1.getLayoutParams();
                // Moves within 25 px of the down point are ignored. downY is not updated: tvLocation
                // moves with relativeLayout1, so the distance from the down point in its own
                // coordinates is how far the panel still trails the finger.
                if (moveY - downY > 0 && Math.abs(moveY - downY) > 25) {
                    layoutParams.setMargins(0, (int) (layoutParams.topMargin + Math.abs(moveY - downY)), 0, 0);
                } else if (moveY - downY < 0 && Math.abs(moveY - downY) > 25) {
                    layoutParams.setMargins(0, (int) (layoutParams.topMargin - Math.abs(moveY - downY)), 0, 0);
                }
                relativeLayout1.setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) relativeLayout1.getLayoutParams();
                // The panel closes when it has been dragged more than 350 px past its resting
                // margin; otherwise it snaps back. If Utils.dip2px returns 240 for 80, a top
                // margin of 600 gives 360 and closes, while a margin of 500 gives 260 and snaps
                // back.
                if (layoutParams2.topMargin - Utils.dip2px(this, 80) > 350) {
                    finish();
                } else {
                    layoutParams2.setMargins(0, Utils.dip2px(this, 80), 0, 0);
                    relativeLayout1.setLayoutParams(layoutParams2);
                }
                break;
            default:
                break;
        }
        // Returning true for every action keeps the MOVE and UP events of the gesture coming to
        // this listener.
        return true;
    }

    public final void requestLocationPermission() {
        String[] PERMISSION_GROUP =
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // When either permission is missing, both are requested under code 20, and a grant starts
        // locating. When the library reports the request as dismissed, a tips dialog appears whose
        // click handler dismisses it and opens the app details page. When both permissions are
        // already granted, locating starts at once.
        if (!EasyPermission.build().hasPermission(PERMISSION_GROUP)) {
            EasyPermission.build().mRequestCode(20).mPerms(PERMISSION_GROUP).setAutoOpenAppDetails(false).mResult(new EasyPermissionResult() {
                @Override
                public void onPermissionsAccess(int requestCode) {
                    super.onPermissionsAccess(requestCode);
                    startLocating();
                }

                @Override
                public boolean onDismissAsk(int requestCode, @NonNull List<String> permissionsNam) {
                    permissionDialog = DialogUtil.dialogCommonTips(SelectCityActivity.this, "APP需要得到定位权限才可以获取当前所在城市", "提示"
                            , "去设置", "取消", v -> {
                                permissionDialog.dismiss();
                                EasyPermission.build().openAppDetails();
                            });
                    return super.onDismissAsk(requestCode, permissionsNam);
                }

                @Override
                public void openAppDetails() {
                    super.openAppDetails();
                }

                @Override
                public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissionsDenied) {
                    super.onPermissionsDismiss(requestCode, permissionsDenied);
                }
            }).requestPermission();
        } else {
            startLocating();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ButterKnife.bind(this);
        // Replaces the list before loadCities fills it, so the adapter created below receives the
        // same instance.
        cities = new ArrayList<>();
        loadCities();
        layoutManager = new CustomLinearLayoutManager(this);
        cityRecyclerView.setLayoutManager(layoutManager);
        adapter = new CityListAdapter(this, cities);
        adapter.setOnItemListener(position -> onCityItemClick(position));
        cityRecyclerView.setAdapter(adapter);
        //设置tvLocation触摸监听，向下拖动可关闭页面
        tvLocation.setOnTouchListener((view, motionEvent) -> onSideBarTouch(view, motionEvent));
        // Runs on every creation, so the placeholder fills without a tap when permission is
        // already granted.
        requestLocationPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (suspensionDecoration == null) {
            //悬浮标题ITEM
            suspensionDecoration = new SuspensionDecoration(this, cities);
            // These run on the first resume only, so the decorations are attached once.
            cityRecyclerView.addItemDecoration(suspensionDecoration);
            //添加ITEM分割线
            cityRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        }
        // Runs on every resume, pushing the current list to the adapter, the index bar and the
        // decoration so all three share it.
        adapter.setDatas(cities);
        indexBar.setVisibility(View.VISIBLE);
        //设置点击字母时中间展示字母的TextView
        indexBar.setPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(false)//不需要真实的索引
                .setLayoutManager(layoutManager); //设置RecyclerView的布局管理
        indexBar.setSourceDatas(cities).invalidate();
        suspensionDecoration.setDatas(cities);
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before the activity is torn down.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
}
