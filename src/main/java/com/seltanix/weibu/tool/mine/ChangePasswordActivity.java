/*
 * Screen where the user changes the login password. It checks the old, new and confirmation inputs
 * locally, then posts the old and new values to the server. On success it opens the phone login
 * screen and closes itself. A global layout listener compares the visible window height with the
 * root height to tell when the soft keyboard has closed, and then removes focus from all three
 * inputs. A touch-down outside the focused text field also clears focus and hides the keyboard.
 */
package com.seltanix.weibu.tool.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.CheckStrength;
import com.seltanix.weibu.common.utils.HttpRequestUtil;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录密码
 */
public class ChangePasswordActivity extends BaseActivity {

    public MyEditText oldPasswordInput;

    public MyEditText newPasswordInput;
    public MyEditText confirmPasswordInput;
    public LinearLayout rootLayout;
    public View contentView;
    public Button confirmButton;

    @Override
    public int setViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void findView() {
        oldPasswordInput=findViewById(R.id.phoneNumber);
        newPasswordInput=findViewById(R.id.newPassword);
        confirmPasswordInput=findViewById(R.id.confirmPassword);
        rootLayout=findViewById(R.id.change_password_main_layout);
        confirmButton = findViewById(R.id.confirmRevise);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {
        oldPasswordInput.setOnImputCompleteListener(() -> onOldPasswordInputComplete());
        newPasswordInput.setOnImputCompleteListener(() -> onNewPasswordInputComplete());
        confirmPasswordInput.setOnImputCompleteListener(() -> onConfirmPasswordInputComplete());
        // The root layout's first child is the view measured by getVisibleDisplayHeight and
        // onKeyboardVisibilityChanged, so it must be set before any layout pass reaches them.
        contentView = rootLayout.getChildAt(0);
        /**  监听虚拟键盘的隐藏 **/
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onGlobalLayoutChanged());
    }

    private static void onOldPasswordInputComplete() {

    }

    private static void onNewPasswordInputComplete() {

    }

    public static void onConfirmPasswordInputComplete() {

    }
    /**
     * Visible height seen at the last layout change. It starts at 0, so the first layout pass
     * always runs the keyboard check.
     */
    public int previousVisibleHeight = 0;
    /**
     * 获取当前的可见高度
     */
    private int getVisibleDisplayHeight() {
        // Returns the height of the window area left visible by system bars and the keyboard. For
        // example, a frame from top 72 to bottom 1200 gives 1128.
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return (rect.bottom - rect.top);
    }
    //注意不考虑底部虚拟按键高度
    private void onKeyboardVisibilityChanged() {
        // 获取屏幕的可见高度。
        final int visibleDisplayHeight = getVisibleDisplayHeight();
        // 如果先前的高度与当前的高度不匹配。
        if (visibleDisplayHeight != previousVisibleHeight) {
            // The root height minus the visible height approximates the keyboard height. For
            // example, root 1920 and visible 1000 give 920, which is above 1920/4 = 480, so the
            // keyboard counts as shown. Visible 1800 gives 120, so focus is cleared.
            final int screenHeight = contentView.getRootView().getHeight();
            // 获取当前高度和可见高度之间的差异。
            final int heightDifference = screenHeight - visibleDisplayHeight;
            // 差异超过屏幕高度的四分之一时视为键盘已显示
            if (heightDifference > (screenHeight / 4)) {
                // 表明键盘已经显示
                Log.e("键盘弹出","ddd");
            } else {
                // 表明键盘未显示，或者是已经关闭。
                oldPasswordInput.clearFocus();
                newPasswordInput.clearFocus();
                confirmPasswordInput.clearFocus();
            }
            // 把当前的显示高度保存为先前的显示高度。
            contentView.requestLayout();
            // Storing the height makes later passes with an unchanged frame skip the check, so
            // focus is cleared once per height change rather than on every layout pass.
            previousVisibleHeight = visibleDisplayHeight;
        }
    }
    public final void onGlobalLayoutChanged() {
        onKeyboardVisibilityChanged();
    }
    /**
     * 关闭修改密码
     */
    public void closeChangePassword(View view) {
        finish();
    }

    /**
     * 提交修改
     */
    public void confirmReviseTap(View view) {
        //原密码判断
        if (TextUtils.isEmpty(oldPasswordInput.getText().toString())) {
            Toast.makeText(this, R.string.old_password_error, Toast.LENGTH_SHORT).show();
            return;
        }
        //新密码判断
        String newPassword = newPasswordInput.getText().toString();
        if (TextUtils.isEmpty(newPassword)) {
            Toast.makeText(this, R.string.new_password_error, Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Every space is removed, not only those at the ends, before the 8 to 15 length check.
            // For example, "abc 12345" becomes "abc12345" with length 8 and passes. This stripped
            // value is the one that gets sent.
            newPassword = newPassword.trim().replace(" ", "");
            if (newPassword.length() < 8 || newPassword.length() > 15) {
                Toast.makeText(this, R.string.pwd_error, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!CheckStrength.checkPwd(newPassword)) {
                Toast.makeText(this, R.string.pwd_error, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        //确认密码判断
        if (TextUtils.isEmpty(confirmPasswordInput.getText().toString())) {
            Toast.makeText(this, R.string.confirm_password_error, Toast.LENGTH_SHORT).show();
            return;
        } else if (!confirmPasswordInput.getText().toString().trim().replace(" ", "").equals(newPassword)) {
            Toast.makeText(this, R.string.password_confirm_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        //判断原密码和新密码相同
        if (oldPasswordInput.getText().toString().equals(newPassword)){
            Toast.makeText(this, R.string.password_confirm_fail2, Toast.LENGTH_SHORT).show();
            return;
        }

        // The button stays disabled while the request is in flight so repeated taps cannot post
        // twice. Both callbacks enable it again.
        confirmButton.setEnabled(false);
        String url ="/index.php?g=App&m=Diyapp&a=modypwd";
        Map<String, String> passwords = new HashMap<>();
        passwords.put("new_password", newPassword);
        passwords.put("old_password", oldPasswordInput.getText().toString());
                  HttpRequestUtil.httpPostRequest(url, passwords, true, new HttpRequestUtil.ResponseListener() {
            @Override
            public void getResponseData(String responseData) {
                try {
                    confirmButton.setEnabled(true);
                    // Expects a top-level "response" object holding a boolean "result" and a
                    // string "msg". A missing key or a non-JSON body throws JSONException and ends
                    // in the network error toast.
                    JSONObject responseObject = new JSONObject(responseData).getJSONObject("response");
                    boolean result = responseObject.getBoolean("result");
                    String errorMessage = responseObject.getString("msg");
                    if (result) {
                        //修改提示 -- 跳转登录页面
                        Toast.makeText(ChangePasswordActivity.this, R.string.revise_success, Toast.LENGTH_SHORT).show();
                        Intent loginIntent = new Intent(ChangePasswordActivity.this, PhoneLoginActivity.class);
                        // On success the login screen is started with the new-task flag and this
                        // screen finishes.
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(loginIntent);
                        finish();
                    } else {
                        Toast.makeText(ChangePasswordActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ChangePasswordActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void returnException(Exception e, String errorMsg) {
                confirmButton.setEnabled(true);
                Toast.makeText(ChangePasswordActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 触摸屏幕时候处理是否隐藏输入法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the finger-down event is inspected. The event is always passed on to super
        // afterwards, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            boolean hideInputResult = isShouldHideInput(view, ev);
            Log.v("hideInputResult", "zzz-->>" + hideInputResult);
            if (hideInputResult) {
                // view is non-null here because isShouldHideInput returns true only for a non-null
                // EditText.
                view.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否应该隐藏键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // rectangle. A null or non-text focus never hides the keyboard.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            Log.v("leftTop[]", "zz--" + "left:" + left + "--top:" + top + "--bottom:" + bottom + "--right:" + right);
            Log.v("event", "zz--" + "getX():" + event.getRawX() + "--getY():" + event.getRawY());
            // The bounds are exclusive, so a touch exactly on an edge counts as outside. For
            // example, a field at left 40 with width 600 spans 40 to 640, so a raw x of 700 is
            // outside and the method returns true.
            if (event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
