/*
 * Shows AI chat roles in a horizontal gallery, updates the background and button label as the
 * selection changes, and opens the detail screen with the chosen role. init asks the presenter for
 * roles and config, and each reply comes back through showResult, which picks a branch by the
 * result's tag. The dialog field is shared by the policy dialog and the welfare dialog. The
 * welfare dialog opens either from showResult or from onAgreePolicy, depending on whether the
 * policy dialog is still showing.
 */
package com.seltanix.weibu.tool.home.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.FitHeightImageView;
import com.seltanix.weibu.common.view.GalleryLayoutManager;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.common.view.Transformer;
import com.seltanix.weibu.network.AiChatPresenter;
import com.seltanix.weibu.network.bean.AiChatResultBean;
import com.seltanix.weibu.network.bean.AiChatRoleBean;
import com.seltanix.weibu.tool.home.adapter.AiChatRoleAdapter;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;

import java.util.ArrayList;

public class AiChatActivity extends BaseActivity implements IBaseResultView {
    @BindView(R.id.aiBg)
    FitHeightImageView aiBg;

    @BindView(R.id.aiList)
    RecyclerView aiList;

    @BindView(R.id.btnSelectTa)
    TileButton btnSelectTa;

    public AiChatRoleAdapter roleAdapter;
    public ArrayList<AiChatRoleBean> roles = new ArrayList<>();
    public AiChatPresenter presenter;

    /**
     * Holds the most recently opened dialog, so each dismiss call acts on whichever of the two
     * dialogs is current.
     */
    public Dialog dialog;
    public AiChatRoleBean selectedRole;
    public boolean chatConfigured = true; // 接口返回的是否已领取福利
    /**
     * Runs from the gallery's selection listener. Every view in before is reset to the white
     * stroke, then the newly selected view gets the blue stroke. position indexes roles, so roles
     * must already hold the list that the adapter shows.
     */
    public final void onRoleSelected(RecyclerView recyclerView, ArrayList before, View view, int position) {
        selectedRole = roles.get(position);
        LLog.e("position"+":"+position+",url:"+selectedRole.getImg());
        for (View v : (ArrayList<View>)before) {
            View viewBg = v.findViewById(R.id.viewBg);
            if (viewBg != null) {
                viewBg.setBackgroundResource(R.drawable.stroke_ffffff_round14_bg);
            }
        }
        View viewBg = view.findViewById(R.id.viewBg);
        if (viewBg != null) {
            viewBg.setBackgroundResource(R.drawable.stroke_255cf4_round14_bg);
        }
        // Loads the selected role's image from the network into the full-screen background.
        ImageLoaderUtil.getInstance().displayFromNet(AiChatActivity.this,selectedRole.getImg(), aiBg);
        btnSelectTa.setText("选择“"+selectedRole.getName()+"”");
    }
    @Override
    public int setViewId() {
        return R.layout.activity_ai_chat;
    }

    @Override
    public void findView() {
        //绑定
        ButterKnife.bind(this);
        //沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //列表
        roleAdapter = new AiChatRoleAdapter(this);
        // The layout manager owns scrolling and selection for aiList, and selection callbacks go
        // through onRoleSelected.
        GalleryLayoutManager manager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        manager.attach(aiList);
        manager.setItemTransformer(new Transformer());
        // At this point the adapter gets the empty initial list, and the getRoles branch of
        // showResult replaces it later.
        roleAdapter.setRoles(roles);
        manager.setOnItemSelectedListener((recyclerView, before, view, position) -> {
            onRoleSelected(recyclerView, before, view, position);
        });
        // A tap scrolls the gallery to that position instead of calling onRoleSelected directly.
        roleAdapter.setOnItemClickListener(new AiChatRoleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                scrollToRole(manager, position);
            }
        });
        aiList.setAdapter(roleAdapter);
        //开启请求
        presenter = new AiChatPresenter(this);
        // Both requests report back through showResult, which tells them apart by the tags
        // "getRoles" and "getAiConfig".
        presenter.getRoles();
        presenter.getAiConfig();

        //AI聊天显示协议
        if (!PreferenceUtil.getBoolean("isTyAiChatXy",false)){
            dialog = DialogUtil.dialogAiChatYs(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAgreePolicy(view);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRefuseClick(view);
                }
            });
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    /**
     * 滚动到指定角色
     * @param manager
     * @param position
     */
    public final void scrollToRole(GalleryLayoutManager manager,int position){
        LLog.e("position"+" item:"+position);
        manager.setScrollItem(aiList,position);
    }

    /**
     * 同意政策
     * @param v
     */
    private void onAgreePolicy(View v){
        dialog.dismiss();
        // Persisting consent here means init skips the policy dialog from then on.
        PreferenceUtil.commitBoolean("isTyAiChatXy",true);
        // If the config reply has not come yet, chatConfigured is still true and nothing opens
        // here. showResult then opens the welfare dialog when the reply says it is unclaimed.
        if (!chatConfigured){
            showAiChatDialog();
        }
    }

    /**
     * 拒绝政策
     * @param v
     */
    public final void onRefuseClick(View v){
        // Refusing the policy closes this screen.
        dialog.dismiss();
        finish();
    }

    /**
     * 领取福利
     * @param v
     */
    public final void onWelfareClick(View v){
        // The welfare dialog is dismissed before the request, and the reply is handled in the
        // "getWelfare" branch of showResult.
        dialog.dismiss();
        presenter.getWelfare();
    }

    /**
     * 显示领取福利弹窗
     */
    public final void showAiChatDialog(){
        // The dialog field is overwritten, so the policy dialog reference is no longer kept once
        // this runs.
        dialog = DialogUtil.dialogAiChatFl(this, v -> onWelfareClick(v));
    }
    @OnClick(R.id.btnSelectTa)
    public void onClickView(View view){
        LLog.e("onClickView");
        // When Utils.isFastClick(1000, "click") returns true, the tap is dropped before any
        // navigation.
        if (Utils.isFastClick(1000,"click")) {
            return;
        }
        Bundle bundle = new Bundle();
        // selectedRole stays null until onRoleSelected has run, and it is put into the bundle as
        // it is.
        bundle.putSerializable("aiChatRoleBean", selectedRole);
        IntentUtil.gotoActivity(this, AiChatDetailActivity.class,bundle);
    }

    /**
     * 错误
     * @param msg
     */
    @Override
    public void showFail(String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastLongMessage(msg);
        }
    }

    /**
     * 成功
     * @param data
     */
    @Override
    public void showResult(Object data) {
        // Only AiChatResultBean results are handled, and anything else is ignored.
        if (data != null && data instanceof AiChatResultBean) {
            AiChatResultBean resultBean = (AiChatResultBean) data;
            if (resultBean.getTag().equals("getRoles")) {
                if (resultBean.getAiChatRoleBeans() != null) {
                    // A null role list keeps the previous roles, but the adapter is reset with
                    // roles either way.
                    this.roles = resultBean.getAiChatRoleBeans();
                }
                roleAdapter.setRoles(roles);
            } else if (resultBean.getTag().equals("getAiConfig")) {
                chatConfigured = resultBean.isGet();
                // The welfare dialog opens only when the reply says unclaimed and no dialog is
                // showing. For example, if false arrives while the policy dialog is up, nothing
                // opens here. chatConfigured becomes false, and onAgreePolicy then opens the
                // welfare dialog.
                if ((dialog == null || !dialog.isShowing()) && !resultBean.isGet()){
                    showAiChatDialog();
                }
            } else if (resultBean.getTag().equals("getWelfare")) {
                if (resultBean.getResponse() != null) {
                    // The server message is toasted only when the response exists and its msg is
                    // non-empty.
                    if (!TextUtils.isEmpty(resultBean.getResponse().getMsg())){
                        ToastUtil.toastLongMessage(resultBean.getResponse().getMsg());
                    }
                }
            }
        }
    }
}
