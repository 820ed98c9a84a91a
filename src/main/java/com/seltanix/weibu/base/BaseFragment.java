/*
 * Base fragment that mirrors the activity base: onCreateView inflates the layout from setViewId,
 * lets the subclass bind views and loads the cached user. It then calls init, initEvents and
 * loadData before returning the view. It also wraps a lazily created progress HUD and requests
 * permissions through EasyPermission, reporting a grant to the overridable permissionsAccess.
 */
package com.seltanix.weibu.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionHelper;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.List;

/**
 * Description: 顶层抽象碎片布局
 */
public abstract class BaseFragment extends Fragment {
  /**
   * Set in onCreateView. When no stored object exists, a bean is built with the "userid"
   * preference as its id, and that id may be empty.
   */
  protected UserInfoBean userInfoBean;
  /**
   * Created by the first showProgress call and reused afterwards.
   */
  protected KProgressHUD progressUtils;
  /**
   * The latest settings prompt, kept so that its confirm button can dismiss it.
   */
  private Dialog dialogUtil;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(setViewId(), container, false);
    // Views are bound before the user data and the remaining hooks, so those steps can use them.
    findView(view);
    userInfoBean = SharedPreferencesUtils.getInstance(getActivity()).loadObjectData(UserInfoBean.class);
    if (userInfoBean == null) {
      userInfoBean = new UserInfoBean();
      userInfoBean.setUser_id(PreferenceUtil.getString("userid", ""));
    }
    // All of these hooks run synchronously inside onCreateView, before the view is attached.
    init(savedInstanceState);
    initEvents();
    loadData();
    return view;
  }

  /**
   * 当前界面的layout文件ID
   */
  public abstract int setViewId();

  /**
   * 界面控件初始化
   */
  public abstract void findView(View view);

  /**
   * 初始化
   */
  public abstract void init(Bundle savedInstanceState);

  /**
   * 界面操作事件
   */
  public abstract void initEvents();

  /**
   * 加载数据
   */
  public abstract void loadData();

  public void showProgress(String message) {
    // The fragment must be attached, because getActivity() is dereferenced directly. The call is
    // skipped while the host is finishing; otherwise it restyles the single HUD and shows it.
    if (!getActivity().isFinishing()) {
      if (progressUtils == null) {
        progressUtils = KProgressHUD.create(getActivity());
      }
      progressUtils.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
          .setLabel(message)
          .setCancellable(true)
          .setAnimationSpeed(2)
          .setDimAmount(0.5f);
      progressUtils.show();
    }
  }

  public void dismissProgress() {
    // Unlike the activity version, this dismisses the HUD even while the host is finishing.
    if (progressUtils != null) {
      progressUtils.dismiss();
    }
  }

  /**
   * Description: 主动授权动作调用
   *
   * @param requestCode     请求码
   * @param permissions     权限集合
   * @param noAskPermission 不再询问权限提示文本
   */
  public boolean getRequestPermissions(int requestCode, String[] permissions, String noAskPermission) {
    // 判断是否已经授权
    boolean permStatus = EasyPermission.build().hasPermission(permissions);
    // Returns true at once when hasPermission reports the permissions granted. Otherwise it starts
    // the request and returns false, and a grant is reported later through permissionsAccess.
    if (!permStatus) {
      EasyPermission.build().mRequestCode(requestCode)
          .mPerms(permissions)
          .setAutoOpenAppDetails(false)
          .mResult(new EasyPermissionResult() {
            @Override
            public boolean onDismissAsk(int code, @NonNull List<String> permission) {
              // Only the confirm handler is passed. It dismisses the stored dialog and then calls
              // EasyPermission.build().openAppDetails().
              BaseFragment.this.dialogUtil = DialogUtil.dialogCommonTips(getActivity(),
                  noAskPermission,
                  "提示",
                  "去设置",
                  "取消",
                  view -> {
                    BaseFragment.this.dialogUtil.dismiss();
                    EasyPermission.build().openAppDetails();
                  });
              return super.onDismissAsk(code, permission);
            }

            @Override
            public void onPermissionsAccess(int code) {
              super.onPermissionsAccess(code);
              // Passes a grant to the subclass with the original request code.
              permissionsAccess(code);
            }

            @Override
            public void onPermissionsDismiss(int code, @NonNull List<String> permission) {
              super.onPermissionsDismiss(code, permission);
            }

            @Override
            public void openAppDetails() {
              super.openAppDetails();
            }

          }).requestPermission();
      return false;
    } else {
      return true;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Sends results from the settings screen back to EasyPermission.
    EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Override to continue after a grant; it is empty by default.
   */
  public void permissionsAccess(int code) {

  }
}
