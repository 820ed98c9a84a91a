/*
 * Lets the user change a device's remark name. findView reads the DeviceBean passed under the
 * "deviceBean" extra, fills the text field with its current title and installs a confirm action in
 * the title bar; without the extra the screen closes at once. Confirming sends the device id and
 * trimmed name to DevicePresenter.updateDevice. The success callback showDeviceMessage then stores
 * the name locally, keyed by the device's bar code, and closes the screen. Apart from showFail and
 * showDeviceMessage, the DeviceView callbacks do nothing here.
 */
package com.seltanix.weibu.tool.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.bean.ModeList;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.tool.home.bean.BindDeviceAdBean;
import com.seltanix.weibu.tool.home.bean.DeviceBean;
import com.seltanix.weibu.tool.home.iview.DeviceView;
import com.seltanix.weibu.tool.home.presenter.DevicePresenter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EditNameActivity extends BaseActivity implements DeviceView {
    @BindView(R.id.tvNameCount)
    TextView tvNameCount;
    @BindView(R.id.etName)
    EditText etName;
    public DevicePresenter presenter;
    /**
     * Device being renamed, taken from the intent; showDeviceMessage reads its bar code, so it
     * must be set before that callback runs.
     */
    public DeviceBean deviceBean;
    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }


    @Override
    public void initEvents() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over 18, for example "7/18" after seven
                // characters are typed; here the 18 is only display text.
                tvNameCount.setText(editable.length()+"/18");
            }
        });
    }

    @Override
    public void showToast(String data) {

    }


    @Override
    public void showFail(String data) {
        // Failures surface only as a long toast, and the screen stays open so the user can confirm
        // again.
        ToastUtil.toastLongMessage(data);
    }

    @Override
    public void showNotNetWork(String message) {

    }

    @Override
    public void showLoading(String d) {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        presenter = new DevicePresenter();
        // The presenter is attached before the confirm action is installed, since that action
        // calls it.
        presenter.attachView(this,this);
        deviceBean = (DeviceBean)getIntent().getSerializableExtra("deviceBean");
        if (deviceBean!=null){
            setTvTitleName("编辑备注名");
            setTvRight("确认", lis -> {
                // Whitespace-only input counts as empty because the text is trimmed before the
                // check.
                if (TextUtils.isEmpty(etName.getText().toString().trim())){
                    ToastUtil.toastLongMessage("请输入备注名");
                    return;
                }
                JSONObject jsonField = new JSONObject();
                try {
                    // The id is concatenated with an empty string so it is sent as a JSON string;
                    // for example, id 42 becomes "42".
                    jsonField.put("deviceid", "" + deviceBean.getId());
                    jsonField.put("title",etName.getText().toString().trim());
                } catch (JSONException e) {
                    // A JSONException is rethrown unchecked instead of being shown to the user.
                    throw new RuntimeException(e);
                }
                presenter.updateDevice(jsonField);
            });
            etName.setText(deviceBean.getTitle());
            // The counter is set directly so it matches the prefilled title whether or not the
            // text watcher from initEvents is attached yet.
            tvNameCount.setText(deviceBean.getTitle().length()+"/18");
        }else {
            // With no DeviceBean there is nothing to edit, so the activity closes before any title
            // action is configured.
            finish();
        }
    }

    @Override
    public int setViewId() {
        return R.layout.activity_edit_name;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showDeviceList(ArrayList<DeviceBean> data) {

    }

    @Override
    public void showBindDeviceAd(BindDeviceAdBean model) {

    }



    @Override
    public void showDeviceMessage(String response) {
        ToastUtil.toastLongMessage("设置成功");
        // The key joins "deviceName" with the bar code; for example, bar code AB12 gives
        // "deviceNameAB12". The name is read again from etName, so the saved value is whatever the
        // field holds when the callback arrives.
        PreferenceUtil.commitString("deviceName"+deviceBean.getBarCode(),etName.getText().toString().trim());
        finish();
    }

    @Override
    public void showModeList(ArrayList<ModeList> data) {

    }
}
