/*
 * Shows the list of users who viewed the current user's profile, with a promotional banner and
 * membership prompts. WhoLookMePresenter loads the list page by page and answers through
 * showWhoLookMe or the failure callbacks, while BannerPresenter fills the banner through
 * showBannerList. The stored UserInfoBean's isVip value decides the flow: non-members see the
 * submit button, get the membership dialog when tapping a row, and have no pull-to-refresh or
 * load-more. The page field is shared state: refresh, resume and load-more set it before
 * requestList, and showWhoLookMe reads it to choose between replacing and appending.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.SeenMePersonAdapter;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.community.bean.BannerBean;
import com.seltanix.weibu.sociable.community.iview.BannerView;
import com.seltanix.weibu.sociable.community.presenter.BannerPresenter;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.bean.WhoLookMeBean;
import com.seltanix.weibu.sociable.mine.iview.WhoLookMeView;
import com.seltanix.weibu.sociable.mine.presenter.WhoLookMePresenter;
import com.seltanix.weibu.tool.msg.ChatActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 谁看过我
 */
public class SeenMePersonActivity extends BaseActivity implements OnBannerListener, WhoLookMeView, BannerView{
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;
    public SeenMePersonAdapter adapter;
    public WhoLookMePresenter presenter;
    /**
     * Replaced by the response list for page 1 and appended to for later pages; its contents go to
     * the adapter after each non-empty reply.
     */
    public List<WhoLookMeBean> whoLookMeList = new ArrayList<>();
    public int page = 1;
    /**
     * Number of rows asked for in each request.
     */
    public int pageSize = 10;
    public Dialog vipDialog;
    public UserInfoBean userInfo;
    public List<BannerBean> bannerList = new ArrayList<>();
    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
        setTvTitleName("谁看过我");
        tvTipMsg.setText("还没有人来悄悄的看过你~");
        // The VIP icon in the title bar opens the membership screen.
        setIvRight(R.mipmap.icon_right_vip, view -> IntentUtil.gotoActivity(this, JoinMembershipActivity.class));
        presenter = new WhoLookMePresenter();
        presenter.attach(this, this);
        BannerPresenter bannerPresenter = new BannerPresenter();
        bannerPresenter.attach(this, this);
        // The banners come back through showBannerList.
        bannerPresenter.loadBanners(3);
        // The first page is requested again on each onResume.
        requestList();
        // userInfo is assigned only here; with no stored record it stays null, and the checks
        // below then take the non-member branch.
        userInfo = SharedPreferencesUtils.getInstance(this).loadObjectData(UserInfoBean.class);
        // Members (isVip 1) get no promote button; any other value, or no user info, shows it.
        if (userInfo != null && userInfo.getIsVip() == 1) {
            btnSubmit.setVisibility(View.GONE);
        }
        else {
            btnSubmit.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void init(Bundle bundle) {
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SeenMePersonAdapter(this, whoLookMeList, R.layout.item_seen_me_person);
        // Relies on findView having loaded userInfo; null falls back to 0, the non-member value.
        adapter.setIsVip(userInfo != null ? userInfo.getIsVip() : 0);
        adapter.setOnItemClickListener(this::startChat);
        transactionList.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        // Only members can pull to refresh or load more pages; non-members see only what the
        // requests from findView and onResume return.
        if (userInfo != null && userInfo.getIsVip() == 1) {
            refreshLayout.setOnRefreshListener(this::onRefresh);
            refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        }

    }

    @Override
    public void loadData() {

    }

    @Override
    public void OnBannerClick(Object data, int position) {
        IntentUtil.gotoActivity(this,JoinMembershipActivity.class);
    }

    private void startChat(int position) {
        WhoLookMeBean bean = whoLookMeList.get(position);
        // Non-members get the membership dialog instead of a chat.
        if (userInfo.getIsVip() != 1) {
            showVipDialog();
            return;
        }
        // The viewer's own id is stored as a string, so it is parsed to compare with the row's
        // numeric id and block a chat with oneself.
        if (bean.getAccess_user_id() == Integer.parseInt(userInfo.getUser_id())) {
            ToastUtil.toastLongMessage("自己不能和自己聊天哦！", this);
            return;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setGroupType("");
        // The chat target id is the viewer's numeric id turned into a string.
        chatInfo.setId(bean.getAccess_user_id() + "");
        chatInfo.setChatName(bean.getNickname());
        Intent intent = new Intent(this,ChatActivity.class);
        intent.putExtra("chatInfo",chatInfo);
        startActivity(intent);
    }
    private void onRefresh(RefreshLayout refreshlayout) {
        // Going back to page 1 makes showWhoLookMe replace the list instead of appending to it.
        page = 1;
        requestList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; showWhoLookMe steps it back if that page comes
        // back empty.
        page ++;
        requestList();
    }

    @Override
    public void showBannerList(ArrayList<BannerBean> bannerList) {
        // A null or empty list leaves the banner without an adapter.
        if (bannerList != null && bannerList.size() > 0) {
            this.bannerList = bannerList;
            banner.setAdapter(new BannerImageAdapter<BannerBean>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                    // Each slide loads its image URL with Glide and rounds the corners by 30
                    // pixels.
                    Glide.with(holder.itemView)
                            .load(data.getBanner())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(holder.imageView);
                }
            }).setIndicator(new CircleIndicator(this)).setLoopTime(3000).setOnBannerListener(this);
            // Ties the banner to the activity lifecycle so it can start and stop with the screen.
            banner.addBannerLifecycleObserver(this);
            banner.isAutoLoop(true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, which replaces the list.
        page = 1;
        requestList();
    }

    @Override
    public int setViewId() {
        return R.layout.activity_seen_me_person;
    }

    @Override
    public void showWhoLookMe(ArrayList<WhoLookMeBean> dataList) {
        // Both indicators are stopped first, so neither spinner stays up, whichever action started
        // the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (dataList != null && dataList.size() > 0) {
            if (page > 1) {
                whoLookMeList.addAll(dataList);
            }
            else {
                // From here the field refers to the response list itself, and later pages are
                // appended to it.
                whoLookMeList = dataList;
            }
            adapter.replaceAll(whoLookMeList);
            adapter.notifyDataSetHasChanged();
            emptyView.setVisibility(View.GONE);

        } else {
            //数据为空
            if (page > 1) {
                // Example: load-more moved page from 2 to 3 and page 3 came back empty, so page
                // returns to 2 and the next load-more asks for 3 again.
                page -= 1;
            } else {
                // A page-1 reply with no rows shows the empty view only if nothing is listed yet,
                // so rows shown earlier stay on screen.
                if (whoLookMeList.size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.btnSubmit})
    public void clickView(View v) {
        int id = v.getId();
        if (id == R.id.btnSubmit) {
            showVipDialog();
        }
    }
    @Override
    public void showLoading(String tipMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        // Toast, no-network and failure replies all end refresh and load-more and then show the
        // message.
        finishRefreshAndShow(msg);
    }

    @Override
    public void showNotNetWork(String tipMsg) {
        finishRefreshAndShow(tipMsg);
    }

    @Override
    public void showFail(String errorMsg) {
        finishRefreshAndShow(errorMsg);
    }

    private void finishRefreshAndShow(String msg) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtil.toastLongMessage(msg,this);
    }

    public final void requestList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page",page);
            jsonObject.put("pageSize",pageSize);
            presenter.loadWhoLookMe(jsonObject);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    public void showVipDialog() {
        // A new dialog is built on each call and stored in vipDialog, which the three click
        // handlers dismiss.
        vipDialog = new Dialog(this, R.style.DialogTheme);
        vipDialog.setContentView(R.layout.dialog_vip_kt_tip);
        Window window = vipDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width, height fitted to the content, centred.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        TextView tvCkfkjl = vipDialog.findViewById(R.id.tvCkfkjl);
        TextView tvZs = vipDialog.findViewById(R.id.tvZs);
        TextView tvMfxdpp = vipDialog.findViewById(R.id.tvMfxdpp);
        TextView tvJsk = vipDialog.findViewById(R.id.tvJsk);
        TextView tvZsgn = vipDialog.findViewById(R.id.tvZsgn);
        ImageView btnSubmit = vipDialog.findViewById(R.id.btnSubmit);
        ImageView ivClose = vipDialog.findViewById(R.id.ivClose);

        // Each label is trimmed and then coloured from a fixed character offset: the first two
        // characters here, and from offsets 2, 7, 6 and 4 to the end in the labels below, so each
        // layout text must be at least that long.
        Spannable tvCkfkjlString = new SpannableString(tvCkfkjl.getText().toString().trim());
        tvCkfkjlString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3636")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCkfkjl.setText(tvCkfkjlString);

        Spannable tvZsString = new SpannableString(tvZs.getText().toString().trim());
        tvZsString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3636")), 2, tvZs.getText().toString().trim().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvZs.setText(tvZsString);

        Spannable tvMfxdppString = new SpannableString(tvMfxdpp.getText().toString().trim());
        tvMfxdppString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3636")), 7, tvMfxdpp.getText().toString().trim().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMfxdpp.setText(tvMfxdppString);

        Spannable tvJskString = new SpannableString(tvJsk.getText().toString().trim());
        tvJskString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3636")), 6, tvJsk.getText().toString().trim().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvJsk.setText(tvJskString);

        Spannable tvZsgnString = new SpannableString(tvZsgn.getText().toString().trim());
        tvZsgnString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3636")), 4, tvZsgn.getText().toString().trim().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvZsgn.setText(tvZsgnString);

        btnSubmit.setOnClickListener(this::onTipCancelClick);
        ivClose.setOnClickListener(this::onCloseIconClick);
        // The back key and outside taps cannot close it; only the close icon or the submit image
        // can.
        vipDialog.setCancelable(false);
        // A view keeps only its last click listener, so this one replaces the one set above, and
        // the image dismisses the dialog and opens the membership screen.
        btnSubmit.setOnClickListener(this::onTipSubmitClick);


        // Showing a dialog for an activity that is finishing can fail, so the dialog is skipped
        // then.
        if (!isFinishing()) {
            vipDialog.show();
        }

    }

    public final void onTipCancelClick(View view) {
        vipDialog.dismiss();
    }

    public final void onCloseIconClick(View v) {
        vipDialog.dismiss();
    }

    /**
     * The dialog is dismissed before navigating so it is not left open over the membership screen.
     */
    public final void onTipSubmitClick(View view) {
        vipDialog.dismiss();
        IntentUtil.gotoActivity(this, JoinMembershipActivity.class);
    }

}
