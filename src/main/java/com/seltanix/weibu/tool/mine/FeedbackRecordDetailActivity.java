/*
 * Shows one feedback record passed in the intent under "feedbackRecod": the user's text, time and
 * pictures, and a reply section when the reply has content. Each comma-separated picture string is
 * split into picUrls or replyPicUrls, and each list backs a CommonAdapter on its own horizontal
 * list. Tapping a thumbnail opens ImageViewerActivity with that picture's URL. findView binds the
 * views and creates the presenter, which init then uses to report an unread, replied record as
 * read, so findView must run before init. The FeedbackView callbacks are empty, so the request's
 * outcome changes nothing on screen.
 */
package com.seltanix.weibu.tool.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.CommonAdapter;
import com.seltanix.weibu.common.adapter.ViewHolder;
import com.seltanix.weibu.common.bean.FeedbackRecod;
import com.seltanix.weibu.common.utils.HorizontalListView;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.sociable.mine.bean.FeedbackBean;
import com.seltanix.weibu.sociable.mine.iview.FeedbackView;
import com.seltanix.weibu.sociable.mine.presenter.FeedbackPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackRecordDetailActivity extends BaseActivity implements FeedbackView {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.feedbackListView)
    HorizontalListView feedbackListView;
    @BindView(R.id.content2)
    TextView content2;
    @BindView(R.id.feedbackListView2)
    HorizontalListView feedbackListView2;
    @BindView(R.id.rlHf)
    RelativeLayout rlHf;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tvSysHf)
    TextView tvSysHf;
    /**
     * Filled in init before picAdapter is built over this same list, and the adapter reads entries
     * from it by position.
     */
    public List<String> picUrls;
    public CommonAdapter picAdapter;
    public List<String> replyPicUrls;
    public CommonAdapter replyPicAdapter;
    public FeedbackPresenter presenter;

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        setTvTitleName("反馈记录");
        // A missing record leaves the screen through onBackPressed, and the return keeps the rest
        // of init from touching the null record, so the lists and adapters stay unset.
        FeedbackRecod feedbackRecod = (FeedbackRecod) getIntent().getSerializableExtra("feedbackRecod");
        if (feedbackRecod == null) {
            onBackPressed();
            return;
        }

        picUrls = new ArrayList<>();
        replyPicUrls = new ArrayList<>();

        content.setText(feedbackRecod.getContent());
        // createTime holds seconds as a numeric string and is multiplied into milliseconds before
        // formatting, so "1500" becomes 1500000 ms. Long.parseLong throws on a null or non-numeric
        // value.
        tv_time.setText(Utils.getTime(Long.parseLong(feedbackRecod.getCreateTime())*1000,"yyyy-MM-dd HH:mm:ss"));
        String picUrlStr = feedbackRecod.getPic();
        if (!TextUtils.isEmpty(picUrlStr)) {
            String[] split = picUrlStr.split(",");
            for (String url : split) {
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    picUrls.add(url);
                }
            }
        }

        // The reply block shows only when a reply exists with non-empty content. Otherwise
        // replyPicUrls stays empty and the second list shows nothing.
        if(feedbackRecod.getReply() != null && !TextUtils.isEmpty(feedbackRecod.getReply().getContent())) {
            rlHf.setVisibility(View.VISIBLE);
            tvSysHf.setVisibility(View.VISIBLE);
            content2.setText(feedbackRecod.getReply().getContent());
            tv_time2.setText(Utils.getTime(Long.parseLong(feedbackRecod.getReply().getCreateTime())*1000,"yyyy-MM-dd HH:mm:ss"));
            String replyPicUrlStr = feedbackRecod.getReply().getAttachment();
            if (!TextUtils.isEmpty(replyPicUrlStr)) {
                String[] split = replyPicUrlStr.split(",");
                for (String url : split) {
                    if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        replyPicUrls.add(url);
                    }
                }
            }
        }else{
            rlHf.setVisibility(View.GONE);
            tvSysHf.setVisibility(View.GONE);
        }


        // Each cell loads picUrls.get(position) rather than the passed item and hides the delete
        // icon, so the pictures here can only be viewed.
        picAdapter = new CommonAdapter(FeedbackRecordDetailActivity.this, picUrls, R.layout.feedback_item) {

            @Override
            public void convert(final ViewHolder helper, final int position, Object item) {
                ImageView feedbackImg = helper.getView(R.id.feedback_image);
                ImageLoaderUtil.getInstance().displayFromNet(FeedbackRecordDetailActivity.this, picUrls.get(position), feedbackImg);
                ImageView ivDelete = helper.getView(R.id.delete_feedback);
                ivDelete.setVisibility(View.GONE);
                feedbackImg.setOnClickListener(view -> openPicViewer(position, view));
            }

            public final void openPicViewer(int position, View view) {
                Intent intent = new Intent(FeedbackRecordDetailActivity.this, ImageViewerActivity.class);
                intent.putExtra("friendIconUrl", picUrls.get(position));
                startActivity(intent);
            }

        };
        feedbackListView.setAdapter(picAdapter);

        // Works the same way as picAdapter, but over the reply's attachment URLs in replyPicUrls.
        replyPicAdapter = new CommonAdapter(FeedbackRecordDetailActivity.this, replyPicUrls, R.layout.feedback_item) {

            @Override
            public void convert(final ViewHolder helper, final int position, Object item) {
                ImageView feedbackImg = helper.getView(R.id.feedback_image);
                ImageLoaderUtil.getInstance().displayFromNet(FeedbackRecordDetailActivity.this, replyPicUrls.get(position), feedbackImg);
                ImageView ivDelete = helper.getView(R.id.delete_feedback);
                ivDelete.setVisibility(View.GONE);
                feedbackImg.setOnClickListener(view -> openReplyPicViewer(position, view));
            }

            private void openReplyPicViewer(int position, View view) {
                Intent intent = new Intent(FeedbackRecordDetailActivity.this, ImageViewerActivity.class);
                intent.putExtra("friendIconUrl", replyPicUrls.get(position));
                startActivity(intent);
            }

        };
        feedbackListView2.setAdapter(replyPicAdapter);

        // Only an unread record that already has a reply is reported: the local "isFeedbackMsg"
        // flag is cleared, then the record id is posted through the presenter.
        if (feedbackRecod.getIsRead() == 0 && feedbackRecod.getIsReply() == 1) {
            SharedPreferencesUtils.getInstance(this).saveBooleanData("isFeedbackMsg", false);
            //告诉服务器用户已读
            JSONObject jsonObject = new JSONObject();
            // If put fails, the stack trace is printed and the empty object is still submitted.
            try {
                jsonObject.put("id", feedbackRecod.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            presenter.submitFeedback(jsonObject);
        }

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        // The presenter must exist before init runs, because init calls submitFeedback on it.
        presenter = new FeedbackPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void initEvents() {
    }

    @Override
    public int setViewId() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    public void loadData() {
    }

    /**
     * The FeedbackView callbacks from here down do nothing on this screen.
     */
    @Override
    public void showLoading(String s) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void showNotNetWork(String s) {
    }

    @Override
    public void showFail(String s) {
    }

    @Override
    public void showFeedbackList(ArrayList<FeedbackBean> arrayList) {
    }

    @Override
    public void onFeedbackResult(String s) {
    }

    @Override
    public void showFeedbackRecords(ArrayList<FeedbackRecod> arrayList) {
    }
}
