/*
 * Shows the signed-in user's invited friends in a grid and lets the user share an invitation web
 * page through a share board. findView attaches an InviteFriendsPresenter and asks it to load the
 * list, which comes back through showInviteFriends into the adapter built in initEvents, so
 * initEvents must have run before results arrive. init builds the shared page and the board
 * styling from userInfoBean. The share icons in clickView open the board, and the board's listener
 * turns the tapped button into a platform-specific ShareAction.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.InviteFriendsAdapter;
import com.seltanix.weibu.common.bean.InviteFriendBean;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.sociable.mine.iview.InviteFriendsView;
import com.seltanix.weibu.sociable.mine.presenter.InviteFriendsPresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.PlatformName;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;

public class InviteFriendsActivity extends BaseActivity implements InviteFriendsView {

    @BindView(R.id.myGridView)MyGridView myGridView;
    @BindView(R.id.empty_view)LinearLayout emptyView;
    @BindView(R.id.tvTipMsg)TextView tvTipMsg;

    /**
     * Backing list handed to the adapter in initEvents; showInviteFriends swaps this reference for
     * the loaded list and also replaces the adapter's contents.
     */
    public ArrayList<InviteFriendBean> friendList = new ArrayList<>();

    public InviteFriendsAdapter adapter;

    public ShareBoardConfig shareBoardConfig;

    // 定义分享的网页
    public UMWeb shareWeb;

    /**
     * Dispatches by comparing the tapped button's keyword with the same PlatformName constants
     * registered in showShareBoard, so a button added there needs a matching branch here or the
     * tap does nothing beyond setting the flag. The flag is written before any check, so every tap
     * sets it, even one that matches no branch.
     */
    public ShareBoardlistener shareBoardListener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // 记录用户已经点击过分享按钮
            PreferenceUtil.commitBoolean("isInviteFriends",true);
            // 判断点击的是哪一个分享按钮，则启动相应的分享
            if (snsPlatform.mKeyword.equals(PlatformName.WEIXIN)) {
                // 分享到微信好友
                new ShareAction(InviteFriendsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(shareWeb).share();
            } else if (snsPlatform.mKeyword.equals(PlatformName.WEIXIN_CIRCLE)) {
                // 分享到微信朋友圈
                new ShareAction(InviteFriendsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(shareWeb).share();
            } else if (snsPlatform.mKeyword.equals(PlatformName.QQ)) {
                // 分享给QQ好友
                new ShareAction(InviteFriendsActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(shareWeb).share();
            } else if (snsPlatform.mKeyword.equals(PlatformName.QZONE)) {
                // 分享到QQ空间
                new ShareAction(InviteFriendsActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(shareWeb).share();
            } else if (snsPlatform.mKeyword.equals(PlatformName.SINA)) {
                // 分享到新浪微博
                new ShareAction(InviteFriendsActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(shareWeb).share();
            }
        }
    };

    /**
     * Marks the tapped cell as selected in the adapter, then notifies it so the grid redraws with
     * the new highlight.
     */
    public final void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectItem(position);
        adapter.notifyDataSetHasChanged();
    }

    /**
     * 分享界面的按钮和动作回调
     */
    public final void showShareBoard() {
        // Each button's second argument is the keyword the listener later matches on; opening the
        // board relies on shareBoardConfig and shareWeb having been built in init.
        new ShareAction(this)
                .addButton(getString(R.string.wechat), PlatformName.WEIXIN, "umeng_socialize_wechat", "umeng_socialize_wechat")
                .addButton(getString(R.string.wxcircle), PlatformName.WEIXIN_CIRCLE, "umeng_socialize_wxcircle", "umeng_socialize_wxcircle")
                .addButton("QQ", PlatformName.QQ, "umeng_socialize_qq", "umeng_socialize_qq")
                .addButton(getString(R.string.qzone), PlatformName.QZONE, "umeng_socialize_qzone", "umeng_socialize_qzone")
                .addButton(getString(R.string.sina), PlatformName.SINA, "umeng_socialize_sina", "umeng_socialize_sina")
                .setShareboardclickCallback(shareBoardListener).open(shareBoardConfig);
    }

    @OnClick({R.id.ivShare,R.id.ivHdgz,R.id.ivLjyq})
    public void clickView(View view) {
        // The invite and share icons fall through to the same share board; the rules icon opens a
        // dialog with an empty message argument.
        switch (view.getId()) {
            case R.id.ivLjyq:
            case R.id.ivShare:
                showShareBoard();
                break;
            case R.id.ivHdgz:
                DialogUtil.dialogRuleOfActivity(this,"");
                break;
        }
    }

    @Override
    public int setViewId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        // 自定义状态栏
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
        setTvTitleName("邀请好友");
        tvTipMsg.setText("还没有邀请好友记录呢~");
        tvTipMsg.setTextColor(getResources().getColor(R.color.black33));
        // The activity is attached as the view before loading so the presenter can report the list
        // through showInviteFriends.
        InviteFriendsPresenter inviteFriendsPresenter = new InviteFriendsPresenter();
        inviteFriendsPresenter.attachView(this,this);
        inviteFriendsPresenter.loadInviteFriends();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The page carries the user's invitation code as a query parameter and uses the user's
        // avatar as its thumbnail, so userInfoBean must be populated before init runs.
        shareWeb = new UMWeb("https://www.invite-host.example/invite/invite.html?invitationCode=" + userInfoBean.getInvitationCode() + "&isUnion=1");
        shareWeb.setTitle("暮瑟");
        UMImage thumb = new UMImage(this, userInfoBean.getAvatar());
        shareWeb.setThumb(thumb);
        shareWeb.setDescription("我要伴你，从清晨到黄昏，从日出到日落。");
        shareBoardConfig = new ShareBoardConfig();
        shareBoardConfig.setIndicatorVisibility(false);
        shareBoardConfig.setTitleVisibility(true);// 显示标题文字
        shareBoardConfig.setCancelButtonVisibility(true);// 显示取消按钮
        shareBoardConfig.setTitleText(getString(R.string.share_title));
        shareBoardConfig.setTitleTextColor(getResources().getColor(R.color.black33));
        shareBoardConfig.setCancelButtonText(getString(R.string.cancel_share));
        shareBoardConfig.setCancelButtonTextColor(getResources().getColor(R.color.colorDarkGrey));
        shareBoardConfig.setMenuItemTextColor(getResources().getColor(R.color.colorDarkGrey));
        shareBoardConfig.setShareboardBackgroundColor(getResources().getColor(R.color.colorWhite));
        // This later call overrides the earlier setCancelButtonVisibility(true), so the board
        // opens without a cancel button.
        shareBoardConfig.setCancelButtonVisibility(false);// 隐藏取消按钮
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {
        // 邀请好友列表适配器
        adapter = new InviteFriendsAdapter(this,friendList, R.layout.item_invite_friends);
        myGridView.setAdapter(adapter);
        // A transparent selector removes the default press highlight, so only the adapter's own
        // selected-item styling shows.
        myGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        myGridView.setOnItemClickListener(this::onGridItemClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showNotNetWork(String msg) {

    }

    @Override
    public void showInviteFriends(ArrayList<InviteFriendBean> friendList) {
        // A null or empty result only reveals the empty view with its tip; the adapter keeps
        // whatever it already held. For example, a reload returning zero friends after three were
        // shown leaves those three entries in the adapter.
        if (friendList != null && friendList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            this.friendList = friendList;
            adapter.replaceAll(friendList);
            adapter.notifyDataSetHasChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
