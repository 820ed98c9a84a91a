/*
 * Shows one feedback record handed in through the launching intent: the submitter's avatar, name,
 * time, text and attached photos, followed by the reply time, reply text and one reply image. init
 * reads the serialized FeedbackBean, fills the views bound in findView, and gives each photo grid
 * an adapter only when it has images to show. A tap on a grid photo goes through showFeedbackPhoto
 * or showReplyPhoto to openPhotoPreview, which opens PhotoFindActivity with the whole list and the
 * tapped index. replyImages is filled in init and read later by the reply click handler.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.DynamicPhotoAdapter;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.sociable.mine.bean.FeedbackBean;

import java.util.ArrayList;

public class FeedbackRecordDetailActivity extends BaseActivity {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.photoList)
    GridView photoList;
    @BindView(R.id.tvSysContent)
    TextView tvSysContent;
    @BindView(R.id.sysPhotoList)
    GridView sysPhotoList;
    @BindView(R.id.tvSysTime)
    TextView tvSysTime;

    /**
     * Reply image list, created empty in init before any adapter exists, so showReplyPhoto always
     * has a list to pass on. It gets at most one entry, the getReavatar value.
     */
    public ArrayList<String> replyImages;

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public int setViewId() {
        return R.layout.activity_feedback_detail_ic;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //状态栏设置
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("反馈记录");
        // This key must match the one the launching screen used. A missing or differently keyed
        // extra gives null, and then the screen closes at once through onBackPressed; the return
        // stops any view from being filled.
        FeedbackBean feedbackBean = (FeedbackBean) getIntent().getSerializableExtra("feedbackRecod");
        if (feedbackBean == null) {
            onBackPressed();
            return;
        }
        // The avatar is requested only for a non-empty value; otherwise ivHead keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(feedbackBean.getUser_avatar()))
            ImageLoaderUtil.getInstance().displayFromCircleNet(this, feedbackBean.getUser_avatar(), ivHead);
        tvName.setText(feedbackBean.getNick_name());
        tvTime.setText(feedbackBean.getCreate_time());
        tvContent.setText(feedbackBean.getContent());
        replyImages = new ArrayList<>();
        // The grid gets an adapter only when the bean has at least one image. With a null or empty
        // list, photoList has no adapter and shows nothing.
        if (feedbackBean.getImg() != null && feedbackBean.getImg().size() > 0) {
            DynamicPhotoAdapter photoAdapter = new DynamicPhotoAdapter(FeedbackRecordDetailActivity.this, feedbackBean.getImg(), R.layout.item_feedback_record_photo);
            // The listener passes the tapped index. The lambda keeps feedbackBean, so the preview
            // receives the same list the grid shows.
            photoAdapter.setOnItemClickListener(position -> showFeedbackPhoto(feedbackBean, position));
            photoList.setAdapter(photoAdapter);
            // A transparent ColorDrawable replaces the grid's default selector, so tapped cells
            // show no highlight.
            photoList.setSelector(new ColorDrawable(0));
        }

        // Reply time and text are written only when a reply time exists. A record without one
        // leaves the layout's text in both views.
        if (!TextUtils.isEmpty(feedbackBean.getRetime())) {
            tvSysTime.setText(feedbackBean.getRetime());
            tvSysContent.setText(feedbackBean.getRecontent());
        }

        // The reply grid is built from a one-element replyImages list, so any tap on it opens the
        // preview at index 0 of that single image.
        if (!TextUtils.isEmpty(feedbackBean.getReavatar())) {
            replyImages.add(feedbackBean.getReavatar());
            DynamicPhotoAdapter replyPhotoAdapter = new DynamicPhotoAdapter(FeedbackRecordDetailActivity.this, replyImages, R.layout.item_feedback_record_photo);
            replyPhotoAdapter.setOnItemClickListener(position -> showReplyPhoto(position));
            sysPhotoList.setAdapter(replyPhotoAdapter);
            sysPhotoList.setSelector(new ColorDrawable(0));
        }
    }

    public final void showFeedbackPhoto(FeedbackBean feedbackBean, int position) {
        // 查看反馈图片
        openPhotoPreview(position, feedbackBean.getImg());
    }

    private void showReplyPhoto(int position) {
        openPhotoPreview(position, replyImages);
    }

    /**
     * Sends the whole list plus the tapped index under the keys "images" and "position", so the
     * preview can start at the tapped image. For example, tapping the third feedback photo sends
     * position 2.
     */
    public final void openPhotoPreview(int position, ArrayList<String> images) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("images", images);
        bundle.putInt("position", position);
        IntentUtil.gotoActivity(FeedbackRecordDetailActivity.this, PhotoFindActivity.class, bundle);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }
}
