/*
 * Screen that looks up one user by ID number, then lets the current user send a friend request or
 * start a call. A search starts from the button, from the keyboard's search or send action, or
 * when the keyboard closes. Each builds a JSON body for FriendPresenter, which answers through the
 * FriendView callbacks. showFriendInfo checks the IM friend list to mark whether the result is
 * already a friend, and showSearchError empties the list. The friends field backs the list adapter
 * and is replaced, not cleared, on each result. init builds the adapter and initEvents attaches
 * the layout and editor listeners.
 */
package com.seltanix.weibu.tool.hudong;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.CommonAdapter;
import com.seltanix.weibu.common.adapter.ViewHolder;
import com.seltanix.weibu.common.utils.ButtonUtils;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.tool.home.bean.FriendBean;
import com.seltanix.weibu.tool.home.iview.FriendView;
import com.seltanix.weibu.tool.home.presenter.FriendPresenter;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FriendView so FriendPresenter can report the lookup result and failures back; the
 * list, status and loading callbacks are left empty here because this screen only calls
 * loadFriendDetail.
 */
public class AddFriendActivity extends BaseActivity implements FriendView {

    @BindView(R.id.add_friend_list)
    ListView addFriendList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * 父布局
     */
    @BindView(R.id.add_friend_main_layout)
    RelativeLayout addFriendMainLayout;
    /**
     * First child of addFriendMainLayout, set in initEvents; its window frame and root view height
     * are used to detect the soft keyboard.
     */
    private View mainChildView;
    /**
     * Despite its name, holds the visible window height from the last layout check, so
     * checkKeyboardState can skip passes where the visible area did not change; 0 means no check
     * has run yet.
     */
    private int keyboardHeight = 0;
    /**
     * True while the keyboard is treated as open; only a change from true to closed triggers an
     * automatic search.
     */
    private boolean keyboardShown = false;

    @BindView(R.id.searchText)
    EditText searchText;
    @BindView(R.id.searchResultTip)
    TextView searchResultTip;
    private String keyword;

    private FriendPresenter presenter;

    private HashMap<String, String> params;

    /**
     * Backing list for the list view, replaced with a new list on every result and handed to
     * adapter.refresh; the row binder reads this field directly when bounds-checking a position.
     */
    private List<FriendBean> friends;

    private CommonAdapter adapter;

    /**
     * Call-type dialog for an existing friend, set in showCallDialog and dismissed in
     * startInvitation once permissions pass.
     */
    private Dialog dialog;

    @Override
    public int setViewId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        setTvTitleName("添加好友");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //状态栏深色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // The presenter gets this activity both as its view and as its context before any search
        // can run.
        presenter = new FriendPresenter();
        presenter.attachView(this, this);
        friends = new ArrayList<>();
        adapter = new CommonAdapter(this, friends, R.layout.add_friend_item) {
            @Override
            public void convert(ViewHolder viewHolder, int position, Object item) {
                // Guards against a position beyond the current friends field, which can be swapped
                // for a shorter list between refreshes.
                if (friends == null || friends.size() <= position) {
                    return;
                }
                FriendBean data = friends.get(position);
                ImageView icon = viewHolder.getView(R.id.friends_icon);
                icon.setImageResource(R.mipmap.icon_tool_head);
                Button addBtn = viewHolder.getView(R.id.addBtn);
                ImageView ivNext = viewHolder.getView(R.id.ivNext);
                RelativeLayout rlItem = viewHolder.getView(R.id.rlItem);
                // Shows the user name, falling back to the ID number when the name is empty.
                viewHolder.setText(R.id.nick_name, TextUtils.isEmpty(data.getUname()) ? data.getIdnum() : data.getUname());
                if (TextUtils.isEmpty(data.getAvatar())) {
                    icon.setImageResource(R.mipmap.icon_tool_head);
                } else {
                    ImageLoaderUtil.getInstance().displayFromCircleNet(mContext, data.getAvatar(), icon);
                }
                // Existing friends get a chevron and a tappable row that opens the call dialog;
                // others get the add button, and the row listener is cleared so a recycled row
                // cannot keep another friend's call handler.
                if (data.isFriend()) {
                    addBtn.setVisibility(View.GONE);
                    ivNext.setVisibility(View.VISIBLE);
                    rlItem.setOnClickListener((v)->showCallDialog(data,v));
                } else {
                    addBtn.setVisibility(View.VISIBLE);
                    ivNext.setVisibility(View.GONE);
                    rlItem.setOnClickListener(null);
                    // Rows are recycled, so the button's first label is cached in a tag and
                    // restored here, undoing a '已申请' label and disabled state left on the button
                    // by an earlier item.
                    if (addBtn.getTag(R.id.addBtn) == null) {
                        addBtn.setTag(R.id.addBtn, addBtn.getText());
                    }
                    addBtn.setText((CharSequence) addBtn.getTag(R.id.addBtn));
                    addBtn.setEnabled(true);
                    addBtn.setOnClickListener(v -> sendFriendRequest(data, addBtn, v));
                }
            }

            private void showCallDialog(FriendBean data, View v) {
                dialog = DialogUtil.dialogHdCall(AddFriendActivity.this, type -> startInvitation(data, type));
            }

            private void startInvitation(FriendBean data, String type) {
                String[] mPermissionList = new String[2];
                mPermissionList[0] = Manifest.permission.CAMERA;
                mPermissionList[1] = Manifest.permission.RECORD_AUDIO;
                // Continues only when getRequestPermissions returns true for camera and
                // microphone; otherwise no activity starts and the dialog is not dismissed here.
                if (getRequestPermissions(1013, mPermissionList, "APP功能需要相机麦克风相关权限")) {
                    dialog.dismiss();
                    Intent intent = new Intent(AddFriendActivity.this, InitiateInvitationActivity.class);
                    // The friend id travels as a string; type "1" starts a voice call and any
                    // other value a video call.
                    intent.putExtra("friendUID", "" + data.getId());
                    if (type.equals("1")) {
                        intent.putExtra("isVideoChat", false);
                    } else {
                        intent.putExtra("isVideoChat", true);
                    }
                    startActivity(intent);
                }
            }

            private void sendFriendRequest(FriendBean data, Button addBtn, View v) {
                // Builds the IM add-friend application with the localized request wording; the
                // outcome arrives asynchronously and the result code alone decides the toast and
                // button state.
                String requestWord = getString(R.string.friend_apply);
                V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(data.getId());
                application.setAddWording(requestWord);
                application.setAddType(2);
                application.setAddSource("android");
                V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override
                    public void onSuccess(V2TIMFriendOperationResult result) {
                        // On code 0 the button is disabled and relabelled so the same row cannot
                        // send the request again until it is rebound.
                        switch (result.getResultCode()) {
                            case 0:
                                addBtn.setEnabled(false);
                                addBtn.setText("已申请");
                                ToastUtil.toastShortMessage(getString(R.string.friend_application), AddFriendActivity.this);
                                break;
                            case 30001:
                                // When the info text differs there is no break, so control falls
                                // through into the next case and shows the friend_limit message.
                                if (TextUtils.equals(result.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                                    ToastUtil.toastShortMessage(getString(R.string.have_be_friend), AddFriendActivity.this);
                                    break;
                                }
                            case 30010:
                                ToastUtil.toastShortMessage(getString(R.string.friend_limit), AddFriendActivity.this);
                                break;
                            case 30014:
                                ToastUtil.toastShortMessage(getString(R.string.other_friend_limit), AddFriendActivity.this);
                                break;
                            case 30515:
                                ToastUtil.toastShortMessage(getString(R.string.in_blacklist), AddFriendActivity.this);
                                //在自己的黑名单中
                                break;
                            case 30516:
                                //已经被对方屏蔽
                                ToastUtil.toastShortMessage(getString(R.string.forbid_add_friend), AddFriendActivity.this);
                                break;
                            case 30525:
                                //已经被自己设置为黑名单
                                ToastUtil.toastShortMessage(getString(R.string.set_in_blacklist), AddFriendActivity.this);
                                break;
                            case 30539:
                                //等待好友回包
                                ToastUtil.toastShortMessage(getString(R.string.wait_agree_friend), AddFriendActivity.this);
                                break;
                            // Codes not listed above are shown raw as the code followed by the
                            // info text.
                            default:
                                ToastUtil.toastLongMessage("" + result.getResultCode() + " " + result.getResultInfo(), AddFriendActivity.this);
                                break;
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Tests the decimal text of the code, so any code whose digits begin with
                        // 95 takes the network branch.
                        if (("" + code).startsWith("95")) {
                            //IM异常，检测网络
                            ToastUtil.toastShortMessage("IM网络异常" + code + "，请检查手机网络后重启APP", AddFriendActivity.this);
                        } else {
                            ToastUtil.toastLongMessage("code: " + code + " " + desc);
                            // Other errors are also passed to the application-wide IM error
                            // handler with a tag naming this screen.
                            MuSeApplication.instance.onImError("AddFriendActivity onError", code);
                        }
                    }
                });
            }
        };
        addFriendList.setAdapter(adapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {
        // The global layout listener runs on every layout pass, which is how the keyboard opening
        // and closing is noticed.
        mainChildView = addFriendMainLayout.getChildAt(0);
        mainChildView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onGlobalLayout());
        searchText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String error) {
        showSearchError(error);
    }

    @Override
    public void showFriendList(ArrayList<FriendBean> listBeans) {

    }

    @Override
    public void showFriendStatus(String message) {

    }

    @Override
    public void showToast(String errorInfo) {
        showSearchError(errorInfo);
    }

    @Override
    public void showNotNetWork(String error) {
        showSearchError(error);
    }

    @OnClick(R.id.searchBtn)
    public void searchFriendTap(View view) {
        // The search only proceeds when isClickAllowed(2000) returns true. This matters because
        // searchFriendTap is also called from the keyboard and editor paths, not just the button.
        if (!ButtonUtils.isClickAllowed(2000)) {
            return;
        }
        // Blank or whitespace-only input is rejected before any progress indicator is shown.
        if (TextUtils.isEmpty(searchText.getText().toString().trim())) {
            ToastUtil.toastLongMessage("请输入好友ID号", AddFriendActivity.this);
        } else {
            // Dismissed later by showFriendInfo or showSearchError, whichever the presenter calls.
            showProgress(getString(R.string.search_now));
            JSONObject json = new JSONObject();
            try {
                json.put("idnum", searchText.getText().toString().trim());
                presenter.loadFriendDetail(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showFriendInfo(FriendBean friendBean) {
        searchResultTip.setVisibility(View.VISIBLE);
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        if (friendBean != null) {
            // A fresh list is created now, but the item is added only inside the IM callback, so
            // the list stays empty until the friend-list query answers.
            friends = new ArrayList<>();
            emptyView.setVisibility(View.GONE);
            V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
                @Override
                public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                    if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                        Iterator<V2TIMFriendInfo> infoIterator = v2TIMFriendInfos.iterator();
                        while (infoIterator.hasNext()) {
                            V2TIMFriendInfo v2TIMFriendInfo = infoIterator.next();
                            // Matches the IM user ID against the bean id; the first match sets the
                            // friend flag and stops the scan.
                            if (TextUtils.equals(v2TIMFriendInfo.getUserID(), friendBean.getId())) {
                                friendBean.setFriend(true);
                                break;
                            }
                        }
                    }
                    friends.add(friendBean);
                    adapter.refresh(friends);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int code, String desc) {
                    // On error the bean is shown with its friend flag as the presenter delivered
                    // it.
                    friends.add(friendBean);
                    adapter.refresh(friends);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            showSearchError("未查询到用户");
        }
    }

    /**
     * Shared failure path for the presenter callbacks: dismisses progress, toasts the tip, empties
     * the list and shows the empty view.
     */
    private void showSearchError(String tip) {
        searchResultTip.setVisibility(View.VISIBLE);
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(tip, AddFriendActivity.this);
        friends = new ArrayList<>();
        emptyView.setVisibility(View.VISIBLE);
        adapter.refresh(friends);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returning true consumes the action; NONE, GO and NEXT are swallowed without searching, while
     * unlisted actions such as DONE return false so default handling runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_NONE:
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_NEXT:
                handled = true;
                break;
            case EditorInfo.IME_ACTION_SEARCH:
            case EditorInfo.IME_ACTION_SEND:
                searchFriendTap(null);
                handled = true;
                break;
        }
        return handled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, so a drag that starts inside the field and leaves it
        // does not hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean hideInputResult = isShouldHideInput(v, ev);
            Log.v("hideInputResult", "zzz-->>" + hideInputResult);
            if (hideInputResult) {
                // isShouldHideInput returns true only for a non-null EditText, so v is non-null
                // here.
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when the focused view is an EditText and the touch falls outside it, comparing
     * the view's window position with raw coordinates. Edges are exclusive, so a touch on the
     * border counts as outside. Example: a field at left 0, top 200, sized 1000 by 100, gives
     * bounds 0..1000 and 200..300, and a tap at (500, 350) returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0],
                    top = leftTop[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            Log.v("leftTop[]", "zz--left:" + left + "--top:" + top + "--bottom:" + bottom + "--right:" + right);
            Log.v("event", "zz--getX():" + event.getRawX() + "--getY():" + event.getRawY());
            return !((event.getRawX() > left) && (event.getRawX() < right)
                    && (event.getRawY() > top) && (event.getRawY() < bottom));
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditView上，和用户用轨迹球选择其他的焦点
        return false;
    }

    private void onGlobalLayout() {
        checkKeyboardState();
    }

    /**
     * Example: root height 2000 and visible height 1200 give a difference of 800, above 2000 / 4 =
     * 500, so the keyboard counts as shown; a visible height of 1950 gives 50 and counts as
     * hidden.
     */
    private void checkKeyboardState() {
        // 计算出可视区域的尺寸
        int visibleHeight = getVisibleHeight();
        // An unchanged visible height means nothing moved, so repeated layout passes do no work.
        if (visibleHeight == keyboardHeight) {
            return;
        }
        // 屏幕的高度，减去上面获取到的可视区域高度
        int heightDiff = mainChildView.getRootView().getHeight() - visibleHeight;
        int contentHeight = mainChildView.getRootView().getHeight();
        boolean isKeyboardShow = heightDiff > contentHeight / 4;
        if (isKeyboardShow) {
            Log.e("键盘弹出", "ddd");
            keyboardShown = true;
        } else {
            searchText.clearFocus();
            if (keyboardShown) {
                keyboardShown = false;
                // Runs only on the shown-to-hidden change; isClickAllowed may still suppress it if
                // a search ran just before.
                searchFriendTap(null);
            }
        }
        mainChildView.requestLayout();
        // Stored last so the next pass compares against this one.
        keyboardHeight = visibleHeight;
    }

    private int getVisibleHeight() {
        // 获取当前界面可视部分
        Rect r = new Rect();
        // The visible display frame excludes the area covered by the keyboard, so its height
        // shrinks while the keyboard is open.
        mainChildView.getWindowVisibleDisplayFrame(r);
        // 返回当前可视部分的高度
        return r.bottom - r.top;
    }
}
