/*
 * Shows the user's own ID and their instant-messaging friend list, and starts a voice or video
 * invitation to a chosen friend. On each resume refreshFriendList queues fetchFriendList on
 * ThreadHelper, which asks V2TIMManager for the friend list, and populateFriends converts each
 * entry to a ContactItemBean and hands the new list to the adapter. Tapping a friend opens a mode
 * dialog via showCallDialog, whose callback runs startInvitation. The dialog field links these two
 * calls, so startInvitation relies on showCallDialog having run first.
 */
package com.seltanix.weibu.tool.hudong;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.adapter.FriendAdapter;
import com.seltanix.weibu.common.tencent.contact.ContactItemBean;
import com.seltanix.weibu.common.tencent.contact.ThreadHelper;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class HuDongFragment extends BaseFragment {
    @BindView(R.id.friendsList)
    RecyclerView friendsList;

    @BindView(R.id.tvIdNum)
    TextView tvIdNum;
    @BindView(R.id.tvCopy)
    TextView tvCopy;

    /**
     * Replaced by a fresh list on every fetch, and the new list is passed to the adapter through
     * setDatas.
     */
    public List<ContactItemBean> contacts;
    public FriendAdapter adapter;
    /**
     * Set by showCallDialog and dismissed in startInvitation only once the permission check
     * passes.
     */
    public Dialog dialog;

    @Override
    public int setViewId() {
        return R.layout.fragment_hu_dong;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(getActivity()).
                statusBarDarkFont(true). //状态栏字体是深色，不写默认为亮色
                navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为亮色
                .init();
        contacts = new ArrayList<>();
        friendsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts on the empty list and stays empty until the first fetch from onResume
        // completes.
        adapter = new FriendAdapter(getActivity(), contacts);
        adapter.setOnItemClickListener(contact -> {
            showCallDialog(contact);
        });
        friendsList.setAdapter(adapter);

        // Only a saved UserInfoBean fills tvIdNum; without one the view keeps its layout text. The
        // `+ ""` turns the id into a String for setText.
        UserInfoBean userInfoBean = SharedPreferencesUtils.getInstance(getActivity()).loadObjectData(UserInfoBean.class);
        if (userInfoBean != null) {
            tvIdNum.setText(userInfoBean.getIdnum() + "");
        }
    }

    @OnClick({R.id.llSearch, R.id.tvCopy})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                IntentUtil.gotoActivity(getActivity(), AddFriendActivity.class);
                break;
            case R.id.tvCopy:
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever tvIdNum shows, which is the layout text if no user info was
                // loaded.
                cmb.setText(tvIdNum.getText().toString());
                ToastUtil.toastLongMessage("ID已复制", getActivity());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment returns to the foreground, for example after coming
        // back from AddFriendActivity.
        refreshFriendList();
    }

    public final void showCallDialog(ContactItemBean bean) {
        dialog = DialogUtil.dialogHdCall(getActivity(), mode -> {
            startInvitation(bean, mode);
        });
    }

    public final void startInvitation(ContactItemBean bean, String mode) {
        // Proceeds only when getRequestPermissions returns true; otherwise nothing is started and
        // the dialog stays open.
        if (getRequestPermissions(1013, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO}, "APP功能需要相机麦克风相关权限")) {

            dialog.dismiss();
            Intent initiateInvitationIntent = new Intent(getActivity(), InitiateInvitationActivity.class);
            // The id is passed as a String because InitiateInvitationActivity reads friendUID with
            // getStringExtra.
            initiateInvitationIntent.putExtra("friendUID", bean.getId() + "");
            // Mode "1" starts a voice call; any other mode string gives a video call. A null mode
            // would throw here.
            if (mode.equals("1")) {
                initiateInvitationIntent.putExtra("isVideoChat", false);
            } else {
                initiateInvitationIntent.putExtra("isVideoChat", true);
            }
            startActivity(initiateInvitationIntent);
        }
    }

    /**
     * 刷新好友列表
     */
    public final void refreshFriendList() {
        // The fetch is queued on ThreadHelper's executor instead of running inline in onResume.
        ThreadHelper.INST.execute(this::fetchFriendList);
    }

    /**
     * 拉取好友列表
     */
    public final void fetchFriendList() {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                // A null result is treated as no friends, so populateFriends empties the list
                // instead of throwing.
                if (v2TIMFriendInfos == null) {
                    v2TIMFriendInfos = new ArrayList<>();
                }

                populateFriends(v2TIMFriendInfos);
            }

            @Override
            public void onError(int i, String s) {
                // The error code is checked by its decimal text. For example, 9501 becomes "9501",
                // starts with "95" and shows the network toast. A code such as 6014 goes to the
                // application's onImError.
                if((i+"").startsWith("95")){
                    ToastUtil.toastShortMessage("网络异常，请检查手机网络后重启APP",getActivity());
                }else {
                    MuSeApplication.instance.onImError("HuDongFragment onError",i);
                }
            }
        });
    }

    /**
     * 填充好友列表
     */
    public final void populateFriends(List<V2TIMFriendInfo> friends) {
        // A new list is built on each call, so entries from an earlier fetch are not kept
        // alongside the new ones.
        contacts = new ArrayList<>();
        for(V2TIMFriendInfo f : friends){
            ContactItemBean contact = new ContactItemBean();
            contact.covertTIMFriend(f);
            contacts.add(contact);
        }
        adapter.setDatas(contacts);
        // A full notifyDataSetChanged is needed because the whole data set is swapped, not edited
        // in place.
        adapter.notifyDataSetChanged();
    }
}
