/*
 * Base screen for the app's activities: onCreate turns on an edge-to-edge layout, inflates the
 * subclass layout and binds optional title-bar views by fixed ids. It then loads the cached user
 * and calls the subclass hooks findView, init, initEvents and loadData in that order. The
 * title-bar setters do nothing when the layout lacks the matching view, so a subclass may use any
 * subset of them. It also hides the keyboard on taps outside a focused text field, wraps one
 * reusable progress HUD, and routes permission requests through EasyPermission to the overridable
 * permissionsAccess and permissionsDismiss callbacks.
 */
package com.seltanix.weibu.base;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.service.PlayService;
import com.seltanix.weibu.common.service.PlotPlayService;
import com.seltanix.weibu.common.tencent.chat.layout.input.TIMMentionEditText;
import com.seltanix.weibu.common.utils.AppCache;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.SystemUtil;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionHelper;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.List;

/**
 * Description: 顶层抽象Activity
 */
public abstract class BaseActivity extends AppCompatActivity {
  /**
   * Loaded in onCreate from the stored user object. When none is stored but the "userid"
   * preference is non-empty, a bare bean holding only that id is built; otherwise it stays null.
   */
  protected UserInfoBean userInfoBean;

  /**
   * Created by the first showProgress call and reused afterwards; onDestroy dismisses it.
   */
  protected KProgressHUD progressUtils;
  /**
   * Holds the latest "go to settings" permission dialog, so a new prompt can replace it and its
   * button handlers can dismiss it.
   */
  private Dialog dialogUtil;
  /**
   * Optional title-bar views, bound by id in onCreate; each may be null when the layout has no
   * such id.
   */
  private ImageView ivBack, ivRight;
  protected TileButton tbSava;
  protected TextView tvTitleName;
  private TextView tvRight, tvNetworkTip;

  /**
   * Shows the right text action and sets its label and click handler; it does nothing until
   * onCreate has bound tvRight, or when the layout has none.
   */
  public void setTvRight(String text, View.OnClickListener listener) {
    if (tvRight != null) {
      tvRight.setVisibility(View.VISIBLE);
      tvRight.setText(text);
      tvRight.setOnClickListener(listener);
    }
  }

  /**
   * Same as the two-argument form, but any click listener set earlier is kept.
   */
  public void setTvRight(String text) {
    if (tvRight != null) {
      tvRight.setVisibility(View.VISIBLE);
      tvRight.setText(text);
    }
  }

  public void setRightColor(int color) {
    if (tvRight != null) {
      tvRight.setTextColor(color);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 设置全面屏手机全面流式布局
    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

    // The layout must be set first, because the content root and the title-bar lookups below
    // depend on it.
    setContentView(setViewId());
    // 获取 content 的根布局并设置 OnApplyWindowInsetsListener
    ViewGroup contentLayout = findViewById(android.R.id.content);
    // The first child of android.R.id.content is the root of the layout inflated from setViewId,
    // so that layout must produce a view here.
    View rootView = contentLayout.getChildAt(0);
    ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
      @NonNull
      @Override
      public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        // 获取系统窗口Insets
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // 设置底部padding
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemBarsInsets.bottom);
        // Only the bottom padding is replaced with the system-bar inset, so content clears the
        // navigation bar while the top stays edge-to-edge. Returning CONSUMED keeps the insets
        // from reaching child views.
        return WindowInsetsCompat.CONSUMED;
      }
    });
    // A lookup returns null when the id is absent, and any exception is swallowed, so screens
    // without a title bar still start.
    try {
      this.ivBack = findViewById(R.id.ivBack);
      this.tvTitleName = findViewById(R.id.tvTitleName);
      this.tvRight = findViewById(R.id.tvRight);
      this.ivRight = findViewById(R.id.ivRight);
      this.tbSava = findViewById(R.id.tbSava);
      this.tvNetworkTip = findViewById(R.id.tvNetworkTip);
    } catch (Exception e) {
      // 忽略异常
    }
    // By default the back icon finishes the activity; setOnBack can replace that handler later.
    if (ivBack != null) {
      setOnBack(view -> onBackClicked(view));
    }

    // The full stored user object is preferred; the saved "userid" string is used only when it is
    // non-empty.
    userInfoBean = SharedPreferencesUtils.getInstance(this).loadObjectData(UserInfoBean.class);
    if (userInfoBean == null) {
      if (!TextUtils.isEmpty(PreferenceUtil.getString("userid", ""))) {
        userInfoBean = new UserInfoBean();
        userInfoBean.setUser_id(PreferenceUtil.getString("userid", ""));
      }
    }
    // The subclass hooks run after the layout, the title bar and userInfoBean are ready, so they
    // can rely on them.
    findView();
    init(savedInstanceState);
    initEvents();
    loadData();

    // 增加网络提示状态通知
    if (tvNetworkTip != null) {
      // 检查网络状态
      if (SystemUtil.getNetworkState(BaseActivity.this).equals("无网络")) {
        // The tip is shown only when SystemUtil reports the no-network state at creation time.
        tvNetworkTip.setVisibility(View.VISIBLE);
      } else {
        tvNetworkTip.setVisibility(View.GONE);
      }
    }
  }

  /**
   * 当前界面的layout文件ID
   */
  protected abstract int setViewId();

  /**
   * 界面控件初始化
   */
  protected abstract void findView();

  /**
   * 初始化
   *
   * @param savedInstanceState 包含了由 onSaveInstanceState(Bundle) 创建的信息
   */
  protected abstract void init(@Nullable Bundle savedInstanceState);

  /**
   * 界面操作事件
   */
  protected void initEvents() {
  }

  /**
   * 加载数据
   */
  protected void loadData() {
  }

  /**
   * Shows the right icon with the given drawable resource and click handler.
   */
  public void setIvRight(int drawable, View.OnClickListener listener) {
    if (ivRight != null) {
      ivRight.setVisibility(View.VISIBLE);
      ivRight.setImageResource(drawable);
      ivRight.setOnClickListener(listener);
    }
  }

  public void setIvRightVisibility(int visibility) {
    if (ivRight != null) {
      ivRight.setVisibility(visibility);
    }
  }

  /**
   * Uses the tbSava button as a right-side action: it makes the button visible and sets its label
   * and handler.
   */
  public void setBtnRight(String text, View.OnClickListener listener) {
    if (tbSava != null) {
      tbSava.setVisibility(View.VISIBLE);
      tbSava.setText(text);
      tbSava.setOnClickListener(listener);
    }
  }

  /**
   * Description: 性别为1的用户设置显示控制权判断标志
   */
  public void setFeedBackFlag() {
    // Writes true under "<user_id>_isShowControl" only when sex is 1. For user id "42" the key is
    // "42_isShowControl". Nothing is written for other values or when no user is loaded.
    if (userInfoBean != null) {
      if (userInfoBean.getSex() == 1) {
        PreferenceUtil.commitBoolean(userInfoBean.getUser_id() + "_isShowControl", true);
      }
    }
  }

  public void setTvTitleName(String titleName) {
    if (tvTitleName != null) {
      tvTitleName.setText(titleName);
    }
  }

  /**
   * Final, so the default back action cannot be overridden; set a different handler through
   * setOnBack instead.
   */
  public final void onBackClicked(View view) {
    finish();
  }

  public void setOnBack(View.OnClickListener listener) {
    if (ivBack != null) {
      ivBack.setOnClickListener(listener);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // The HUD is dismissed before teardown so that its window does not outlive the activity.
    if (progressUtils != null) {
      progressUtils.dismiss();
    }
    super.onDestroy();
  }

  /**
   * Uses ImmersionBar to set the status-bar font colour and a white navigation bar with dark
   * icons. onCreate does not call this, so subclasses must call it themselves.
   */
  public void setStatusBar(boolean isDark) {
    ImmersionBar.with(this)
        .statusBarDarkFont(isDark)
        .navigationBarColor(R.color.white)
        .navigationBarDarkIcon(true)
        .init();
  }

  /**
   * Skipped while the activity is finishing. Otherwise each call restyles the single HUD with the
   * new label and shows it; it can be cancelled with back and dims the background to 0.5.
   */
  public void showProgress(String message) {
    if (!isFinishing()) {
      if (progressUtils == null) {
        progressUtils = KProgressHUD.create(BaseActivity.this);
      }
      progressUtils.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
          .setLabel(message)
          .setCancellable(true)
          .setAnimationSpeed(2)
          .setDimAmount(0.5f);
      progressUtils.show();
    }
  }

  /**
   * Does nothing while the activity is finishing; onDestroy dismisses the HUD in that case.
   */
  public void dismissProgress() {
    if (!isFinishing()) {
      if (progressUtils != null) {
        progressUtils.dismiss();
      }
    }
  }

  /**
   * 隐藏软键盘
   */
  private void hideSoftInput(IBinder token) {
    // A null token means there is no window to hide the keyboard from, so nothing happens.
    if (token != null) {
      InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  /**
   * 获取焦点所在EditText的位置信息并与当前触摸位置信息做比较
   *
   * @param v     view
   * @param event motion event
   * @return true 触摸位置在EditText外部 <p> false 触摸位置在EditText内部
   */
  private boolean isTouchOutsideEditText(View v, MotionEvent event) {
    // Null focus or a non-EditText returns false, so the keyboard is left alone. The comparisons
    // are strict: an EditText at left 100, top 200, sized 300×50 spans x 100–400, and a tap at x
    // 400 counts as outside.
    if (v != null && v instanceof EditText) {
      int[] leftTop = {0, 0};
      v.getLocationInWindow(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      //获取焦点所在EditText的位置信息并与当前触摸位置信息做比较，如果触摸位置不在当前EditText内，则隐藏软键盘
      return !(event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom);
    }
    return false;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    //每次触摸屏幕时，判断当前焦点所在是不是一个EditText
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // 获取焦点所在的View
      View currentFocus = getCurrentFocus();
      // This runs only on ACTION_DOWN. A true result means currentFocus is a non-null EditText, so
      // it cannot be null below.
      if (isTouchOutsideEditText(currentFocus, event)) {
        // Chat mention inputs keep the keyboard open when the user taps elsewhere.
        boolean isTimTarEditText = currentFocus instanceof TIMMentionEditText;
        //如果不是聊天输入框则隐藏输入法
        if (!isTimTarEditText) {
          hideSoftInput(currentFocus.getWindowToken());
        }
      }
    }
    // The event is always passed on, so hiding the keyboard never swallows the tap.
    return super.dispatchTouchEvent(event);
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
    // an asynchronous request and returns false; the outcome arrives later through
    // permissionsAccess or permissionsDismiss.
    if (!permStatus) {
      // Automatic opening of app details is turned off, so the redirect to settings happens only
      // through the custom dialog built in onDismissAsk.
      EasyPermission.build().mRequestCode(requestCode)
          .mPerms(permissions)
          .setAutoOpenAppDetails(false)
          .mResult(new EasyPermissionResult() {
            @Override
            public boolean onDismissAsk(int code, @NonNull List<String> permission) {
              // Closes an earlier prompt that is still showing, so at most one settings dialog is
              // visible.
              if (BaseActivity.this.dialogUtil != null) {
                if (BaseActivity.this.dialogUtil.isShowing()) {
                  BaseActivity.this.dialogUtil.dismiss();
                }
              }
              BaseActivity.this.dialogUtil = DialogUtil.dialogCommonTips(BaseActivity.this,
                  noAskPermission,
                  "提示",
                  "去设置",
                  "取消",
                  view -> {
                    BaseActivity.this.dialogUtil.dismiss();
                    EasyPermission.build().openAppDetails();
                  },
                  view -> {
                    // Cancel closes the dialog and reports the request to the subclass as refused.
                    onCancelClicked(code, view);
                  });
              return super.onDismissAsk(code, permission);
            }

            @Override
            public void onPermissionsAccess(int code) {
              super.onPermissionsAccess(code);
              // Passes a grant to the subclass hook with the original request code.
              permissionsAccess(code);
            }

            @Override
            public void onPermissionsDismiss(int code, @NonNull List<String> permission) {
              super.onPermissionsDismiss(code, permission);
              permissionsDismiss(code);
            }

            @Override
            public void openAppDetails() {
              super.openAppDetails();
            }

            public final void onCancelClicked(int code, View view) {
              BaseActivity.this.dialogUtil.dismiss();
              permissionsDismiss(code);
            }

          }).requestPermission();
      return false;
    } else {
      return true;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passes the system results to EasyPermissionHelper so that the EasyPermissionResult callbacks
    // above fire.
    if (EasyPermissionHelper.getInstance() != null) {
      EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Lets EasyPermission see results coming back from the app-settings screen it opened.
    EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Override to continue work after a grant; code is the requestCode given to
   * getRequestPermissions.
   */
  public void permissionsAccess(int code) {

  }

  /**
   * Override to react to a refusal, whether it comes from the system flow or from the cancel
   * button of the settings prompt.
   */
  public void permissionsDismiss(int code) {

  }

  /**
   * Description: PlayService 服务连接
   */
  public static class PlayServiceConnection implements ServiceConnection {
    /**
     * The binder must be a PlayService.PlayBinder; the service it returns is cached in AppCache.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      // 缓存服务实例
      AppCache.setPlayService(((PlayService.PlayBinder) service).getService());
    }

    /**
     * A disconnect leaves the cached instance in AppCache unchanged.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
  }

  /**
   * Description: PlotPlayService 服务连接
   */
  public class PlotPlayServiceConnection implements ServiceConnection {
    /**
     * This inner class is non-static, so each instance holds a reference to its enclosing
     * activity; the binder must be a PlotPlayService.PlayBinder.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      // 缓存服务实例
      AppCache.setPlotPlayService(((PlotPlayService.PlayBinder) service).getService());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
  }

}
