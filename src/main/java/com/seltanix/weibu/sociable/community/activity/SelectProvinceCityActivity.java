/*
 * Lets the user pick a province or a city from a two-level list read from a bundled JSON asset, or
 * adopt the place found by a single AMap location fix. findView loads the provinces, init wires
 * both lists, requests location permission and seeds the choice from the intent, and onResume
 * attaches the index bar and sticky headers. Taps and location results all write into
 * selectedProvince and selectedCity, where an empty string means nothing chosen at that level.
 * Both values are saved to preferences under keys suffixed with the stored user id when the screen
 * finishes and again when it is destroyed.
 */
package com.seltanix.weibu.sociable.community.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.BottleCityAdapter;
import com.seltanix.weibu.common.adapter.ProvinceListAdapter;
import com.seltanix.weibu.common.bean.CityBean;
import com.seltanix.weibu.common.bean.ProvinceBean;
import com.seltanix.weibu.common.decoration.DividerItemDecoration;
import com.seltanix.weibu.common.tencent.contact.CustomLinearLayoutManager;
import com.seltanix.weibu.common.tencent.contact.SuspensionDecoration;
import com.seltanix.weibu.common.tencent.indexbar.IndexBar;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.ArrayList;
import java.util.List;

public class SelectProvinceCityActivity extends BaseActivity {
    @BindView(R.id.provinceList)
    RecyclerView provinceList;
    @BindView(R.id.cityList)
    RecyclerView cityList;
    @BindView(R.id.indexBar)
    IndexBar indexBar;             //IndexBar
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;      //HintTextView
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvSelectLocation)
    TextView tvSelectLocation;

    /**
     * Feeds the province list, the index bar and the header decoration; it stays empty if the
     * asset yields nothing.
     */
    public ArrayList<ProvinceBean> provinces = new ArrayList<>();
    /**
     * Holds the very list object returned by the selected province's getChildren, which the
     * identity check in selectCity depends on.
     */
    public ArrayList<CityBean> cities = new ArrayList<>();
    public CustomLinearLayoutManager layoutManager;

    public ProvinceListAdapter provinceAdapter;

    public SuspensionDecoration suspensionDecoration;

    public String selectedProvince;
    public String selectedCity;

    public BottleCityAdapter cityAdapter;

    public int locationLevel;//1=市、2=省

    public AMapLocationClient locationClient;
    /**
     * Kept as a field so onDestroy can unregister the same listener instance that was registered.
     */
    public AMapLocationListener locationListener = aMapLocation -> onLocationResult(aMapLocation);

    /**
     * Kept as a field so the dialog's own button handler can dismiss it.
     */
    public Dialog tipsDialog;

    @Override
    public void loadData() {

    }

    @Override
    public int setViewId() {
        return R.layout.activity_select_province_city;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        // Starts empty so the screen still builds when initData finds no usable data.
        provinces = new ArrayList<>();
        initData();
        setTvTitleName("城市");
    }

    private void initData() {
        ArrayList<ProvinceBean> listProvince;
        String json = Utils.getJson(this, "prcitylist.json");
        listProvince = JsonUtil.parserGsonToArray(json, new TypeToken<ArrayList<ProvinceBean>>() {});
        // A null or empty parse result leaves the empty list in place instead of replacing it.
        if (listProvince != null && listProvince.size() > 0) {
            provinces = listProvince;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        layoutManager = new CustomLinearLayoutManager(this);
        provinceList.setLayoutManager(layoutManager);
        provinceAdapter = new ProvinceListAdapter(this, provinces);
        // Province taps arrive as adapter positions and go to selectProvince.
        provinceAdapter.setOnItemListener(pos -> selectProvince(pos));
        provinceList.setAdapter(provinceAdapter);

        cityList.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new BottleCityAdapter(this, cities);
        cityAdapter.setOnItemListener(pos -> selectCity(pos));
        cityList.setAdapter(cityAdapter);

        // If permission is already held, location starts here, and tvLocation is filled later from
        // the listener callback.
        requestLocationPermission();

        // Extras from the caller seed the choice, and the city wins for display: province "A" with
        // city "B" shows "B". If both are empty the label stays blank, which lets onLocationResult
        // fill it.
        selectedProvince = getIntent().getStringExtra("province");
        selectedCity = getIntent().getStringExtra("city");
        if (!TextUtils.isEmpty(selectedCity)) {
            tvSelectLocation.setText(selectedCity);
        } else {
            if (!TextUtils.isEmpty(selectedProvince)) {
                tvSelectLocation.setText(selectedProvince);
            }
        }

    }

    public final void startLocation() {
        try {
            // Privacy consent is reported before the client is constructed, as the AMap SDK
            // requires. Any exception from the constructor is caught below.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            locationClient = new AMapLocationClient(MuSeApplication.instance);
            locationClient.setLocationListener(locationListener);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            // Asks for one fresh fix with address fields filled, so getCity and getProvince are
            // available, and turns off cached and mock locations.
            locationOption.setOnceLocation(true);
            locationOption.setOnceLocationLatest(true);
            locationOption.setNeedAddress(true);
            locationOption.setMockEnable(false);
            locationOption.setLocationCacheEnable(false);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            if (null != locationClient) {
                locationClient.setLocationOption(locationOption);
                locationClient.stopLocation();
                locationClient.startLocation();
            }
        } catch (Exception e) {
            // A failure is only printed; tvLocation then stays blank and clickView ignores taps.
            e.printStackTrace();
        }

    }

    @Override
    public void initEvents() {

    }

    /**
     * Shows the tapped province and swaps the city list to its children. It clears the city
     * highlight with -1, highlights the province, and resets selectedCity to empty, so the
     * province alone is the choice until a city is tapped.
     */
    public final void selectProvince(int pos) {
        tvSelectLocation.setText(provinces.get(pos).getName());
        // Assigns the reference rather than copying it, so cities and the province's children are
        // the same object.
        cities = provinces.get(pos).getChildren();
        cityAdapter.setSelectItem(-1);
        cityAdapter.setDatas(cities);
        cityAdapter.notifyDataSetChanged();

        provinceAdapter.setSelectItem(pos);
        provinceAdapter.notifyDataSetChanged();

        selectedProvince = provinces.get(pos).getName();
        selectedCity = "";
    }

    public final void selectCity(int pos) {
        cityAdapter.setSelectItem(pos);
        cityAdapter.notifyDataSetChanged();
        // The 不限 entry is highlighted, clears selectedCity and shows the province of the listed
        // cities, so the province becomes the choice.
        if (!cities.get(pos).getName().equals("不限")) {
            tvSelectLocation.setText(cities.get(pos).getName());
            selectedCity = cities.get(pos).getName();
        } else {
            // Finds the province whose children list is the same object as cities, which is the
            // province last opened by selectProvince.
            for (ProvinceBean province : provinces) {
                if (province.getChildren() == cities) {
                    selectedProvince = province.getName();
                }
            }
            tvSelectLocation.setText(selectedProvince);
            selectedCity = "";
        }
    }

    /**
     * Prefers the city and sets locationLevel to 1; when the city is empty it falls back to the
     * province with level 2. For example, city "" and province "P" give level 2 and show "P". The
     * selection label is only filled if it is still blank, so an existing choice is kept.
     */
    public final void onLocationResult(AMapLocation aMapLocation) {
        LLog.i("联网 定位结果：", aMapLocation.getAddress());
        if (!TextUtils.isEmpty(aMapLocation.getCity())) {
            tvLocation.setText(aMapLocation.getCity());
            locationLevel = 1;
            if (TextUtils.isEmpty(tvSelectLocation.getText().toString().trim())) {
                tvSelectLocation.setText(aMapLocation.getCity());
            }
        } else {
            locationLevel = 2;
            tvLocation.setText(aMapLocation.getProvince());
            if (TextUtils.isEmpty(tvSelectLocation.getText().toString().trim())) {
                tvSelectLocation.setText(aMapLocation.getProvince());
            }
        }
    }

    /**
     * Uses request code 20 for the location permission request. Location starts only once
     * permission is granted, either now or in onPermissionsAccess.
     */
    public final void requestLocationPermission() {
        final String[] permissionArray = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!EasyPermission.build()
                .hasPermission(permissionArray)) {//没有权限
            // Automatic opening of app details is turned off, so the settings page opens only
            // through the dialog button below.
            EasyPermission.build().mRequestCode(20)
                    .mPerms(permissionArray)
                    .setAutoOpenAppDetails(false)
                    .mResult(new EasyPermissionResult() {
                               @Override
                               public void onPermissionsAccess(int requestCode) {
                                   super.onPermissionsAccess(requestCode);
                                   startLocation();
                               }

                               @Override
                               public void onPermissionsDismiss(int requestCode, @NonNull List<String> rejectPermission) {
                                   super.onPermissionsDismiss(requestCode, rejectPermission);
                               }

                               // When asking is dismissed, shows a tips dialog whose confirm
                               // button closes it and opens the app's settings page.
                               @Override
                               public boolean onDismissAsk(int requestCode, @NonNull List<String> rejectPermission) {
                                   tipsDialog = DialogUtil.dialogCommonTips(SelectProvinceCityActivity.this, "APP需要得到定位权限才可以获取当前所在城市", "提示", "去设置", "取消", v -> {
                                       tipsDialog.dismiss();
                                       EasyPermission.build().openAppDetails();
                                   });
                                   return super.onDismissAsk(requestCode, rejectPermission);
                               }

                               @Override
                               public void openAppDetails() {
                                   super.openAppDetails();
                               }
                           }
                    ).requestPermission();
        } else {
            startLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check ensures the header and divider decorations are added only once, however
        // many times the screen resumes; later resumes only refresh their data.
        if (suspensionDecoration == null) {
            provinceList.addItemDecoration(suspensionDecoration = new SuspensionDecoration(this, provinces));
            provinceList.addItemDecoration(new DividerItemDecoration(this, 1));
        }
        provinceAdapter.setDatas(provinces);
        indexBar.setVisibility(View.VISIBLE);
        // Connects the index bar to the hint text view and to the province list's layout manager.
        indexBar.setPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(false)
                .setLayoutManager(layoutManager);
        indexBar.setSourceDatas(provinces)
                .invalidate();
        suspensionDecoration.setDatas(provinces);
    }

    @OnClick(R.id.tvLocation)
    public void clickView(View view) {
        String locationCity = tvLocation.getText().toString().trim();
        // The text is empty until a location result arrives, so taps before then do nothing.
        if (!TextUtils.isEmpty(locationCity)) {
            cityAdapter.setSelectItem(-1);
            cityAdapter.notifyDataSetChanged();
            provinceAdapter.setSelectItem(-1);
            provinceAdapter.notifyDataSetChanged();
            tvSelectLocation.setText(locationCity);
            if (locationLevel == 2) {
                selectedProvince = locationCity;
                selectedCity = "";
            } else {
                selectedProvince = "";
                selectedCity = locationCity;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and unregisters the same listener instance, destroys the client and nulls the
        // field.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.onDestroy();
            locationClient = null;
        }
        // Keys join "province" or "city" with the stored user id, e.g. id "7" gives "province7".
        // These are the same writes as in finish.
        PreferenceUtil.commitString("province" + PreferenceUtil.getString("userid", ""), selectedProvince);
        PreferenceUtil.commitString("city" + PreferenceUtil.getString("userid", ""), selectedCity);
    }

    @Override
    public void finish() {
        super.finish();
        // Writing here makes the values available as soon as finish is called, not only after the
        // activity is destroyed.
        PreferenceUtil.commitString("province" + PreferenceUtil.getString("userid", ""), selectedProvince);
        PreferenceUtil.commitString("city" + PreferenceUtil.getString("userid", ""), selectedCity);
    }
}
