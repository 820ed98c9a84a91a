/*
 * Lists the modes available for the last connected device and sends the chosen mode's start or
 * stop command to the paired friend as a JSON signal. findView creates the DevicePresenter and
 * attaches this fragment as its view. init then builds the adapter and asks the presenter for
 * modes by barcode, and the presenter answers through showModeList. Toggling an item goes through
 * applyMode to sendModeData, and hiding the tab sends "00" while a mode is selected.
 */
package com.seltanix.weibu.tool.quwan;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.adapter.HdModeListAdapter;
import com.seltanix.weibu.common.bean.Mode;
import com.seltanix.weibu.common.bean.ModeList;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.tool.home.bean.BindDeviceAdBean;
import com.seltanix.weibu.tool.home.bean.DeviceBean;
import com.seltanix.weibu.tool.home.iview.DeviceView;
import com.seltanix.weibu.tool.home.presenter.DevicePresenter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HdCommonClassicMode extends BaseFragment implements DeviceView{

    /**
     * Holds the latest list passed to showModeList. It starts empty and is used again to rebind
     * the adapter when the tab is hidden.
     */
    public ArrayList<ModeList> modeList = new ArrayList<>();
    public HdModeListAdapter adapter;
    public RecyclerView recyclerView;
    public DevicePresenter devicePresenter;
    /**
     * Remembered on both check and uncheck. sendModeData sends nothing until it is set, so no
     * signal goes out before the first tap.
     */
    public Mode selectedMode;

    @Override
    public void findView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.modeList);
        devicePresenter = new DevicePresenter();
        // Attaching here, before init, means the presenter already has its view when
        // queryDeviceByBarcode runs.
        devicePresenter.attachView(this,getActivity());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HdModeListAdapter(getActivity(),modeList, R.layout.hd_common_mode_lisg_item);
        adapter.setOnItemClickListener((mode,isChecked)->{
            applyMode(mode,isChecked);
        });
        recyclerView.setClickable(false);
        recyclerView.setPressed(false);
        recyclerView.setEnabled(false);
        recyclerView.setAdapter(adapter);
        queryDeviceByBarcode();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_hd_common_classic_mode;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String msg) {
        ToastUtil.toastLongMessage(msg,getActivity());
    }

    @Override
    public void showToast(String message) {
        ToastUtil.toastLongMessage(message,getActivity());
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg,getActivity());
    }

    @Override
    public void showDeviceList(ArrayList<DeviceBean> list) {

    }

    @Override
    public void showModeList(ArrayList<ModeList> list) {
        // A null result becomes an empty list, so neither the adapter nor the stored field
        // receives null.
        if (list== null) list = new ArrayList<>();
        this.modeList = list;
        adapter.replaceAll(list);
        adapter.notifyDataSetHasChanged();
    }

    @Override
    public void showBindDeviceAd(BindDeviceAdBean bean) {

    }

    @Override
    public void showDeviceMessage(String msg) {

    }

    private void queryDeviceByBarcode(){
        String deviceCode = MuSeApplication.lastDeviceId;
        // With no remembered device id the request is skipped and the list stays empty.
        if (TextUtils.isEmpty(deviceCode)) return;
        JSONObject jsonObject = new JSONObject();
        try {
            // The presenter receives a body of the form {"barcode": id}.
            jsonObject.put("barcode", deviceCode);
            devicePresenter.loadModeList(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void applyMode(Mode mode,boolean isChecked){
        selectedMode = mode;
        if (isChecked){
            sendModeData(mode.getNewCommand());
        }else {
            sendModeData(mode.getStopCommand());
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached, when the adapter may not exist yet,
        // so nothing is done then.
        if (!this.isAdded()){
            return;
        }
        if (!isVisibleToUser) {
            //相当于Fragment的onPause
            adapter.replaceAll(modeList);
            adapter.notifyDataSetHasChanged();
            // "00" is sent with the fields of the last selected mode; if no mode was ever chosen,
            // sendModeData drops it.
            sendModeData("00");
        }
    }

    /**
     * 向对方发送模式指令
     */
    private void sendModeData(String data) {
        if (selectedMode == null)return;
        // The same "friend_id" preference serves as recvuserid and as the signal target, and
        // missing preferences become empty strings.
        HashMap<String, String> map = new HashMap<>();
        map.put("seltanix", "json");
        map.put("cmd", "data");
        String selfUserID = PreferenceUtil.getString("userid", ""); //本机ID
        map.put("userid", selfUserID);
        map.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        map.put("data", data);
        map.put("name", PreferenceUtil.getString("nickname", ""));
        map.put("mode", "CustomClassicPattern");
        map.put("deviceName", "");
        Gson gson = new Gson();
        // Gson writes the map as a flat JSON object of string values; HashMap gives no fixed key
        // order.
        String msg = gson.toJson(map);
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), msg);
    }
}
