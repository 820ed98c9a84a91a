/*
 * Shows the list of common-problem articles, reloaded from the server whenever pull-to-refresh
 * fires, and links to the feedback form and the feedback history. init builds the adapter on
 * articleList and triggers autoRefresh. The refresh listener set in initEvents calls loadProblems,
 * whose response callback swaps in the new list, attaches each article's category and notifies the
 * adapter. onResume shows or hides the feedback tip according to a stored boolean flag.
 */
package com.seltanix.weibu.tool.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.CommonProblemAdapter;
import com.seltanix.weibu.common.bean.ArticleList;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CommonProblemActivity extends BaseActivity {
    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    public CommonProblemAdapter adapter;
    /**
     * Articles currently shown. After each successful load it is replaced by a new list, which is
     * then handed to the adapter through replaceAll.
     */
    public List<ArticleList> articleList = new ArrayList<>();
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;

    @Override
    public int setViewId() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        articleList = new ArrayList<>();
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonProblemAdapter(this, articleList, R.layout.common_problem_item);
        transactionList.setAdapter(adapter);
        refreshLayout.autoRefresh();
    }
    @Override
    public void onResume() {
        super.onResume();
        /**  是否显示反馈tip **/
        if(SharedPreferencesUtils.getInstance(this).loadBooleanData("isFeedbackMsg") ){
            tvFeedback.setVisibility(View.VISIBLE);
        }else{
            tvFeedback.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        loadProblems();
    }

    public final void loadProblems() {
        // Posts to the problem endpoint with no parameters. Only the response and exception
        // callbacks act; the other listener methods do nothing.
        HttpRequestUtils.sendRequest(this, "常见问题", "/muse_api/v1/problem", null, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int id) {
            }

            @Override
            public void onRequestStart(Request request, int id) {
            }

            @Override
            public void onNetworkUnavailable(String data) {
            }

            @Override
            public void getResponseData(String responseData) {
                // The "result" flag inside the "response" object chooses between rebuilding the
                // list and only ending the refresh.
                CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(responseData, "response"), CommonBean.class);
                if (commonBean.isResult()) {
                    ArrayList<ArticleList> articleList = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(responseData, "articleList"), new TypeToken<ArrayList<ArticleList>>() {
                    });

                    ArrayList<ArticleList.ArticleCate> articleCateList = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(responseData, "articleCateList"), new TypeToken<ArrayList<ArticleList.ArticleCate>>() {
                    });

                    // An empty article array yields a fresh empty list, so the adapter is cleared
                    // rather than left showing stale items.
                    if (articleList.size() > 0) {
                        CommonProblemActivity.this.articleList = articleList;
                    } else {
                        CommonProblemActivity.this.articleList = new ArrayList<ArticleList>();
                    }
                    List<ArticleList> currentList = CommonProblemActivity.this.articleList;
                    if (currentList != null && articleCateList != null) {
                        // Links each article to the first category whose ID equals its cateID. The
                        // inner loop stops at the first match, so duplicate category IDs resolve
                        // to the earliest one, and articles with no match get no category set
                        // here. For example, an article with cateID 3 and categories with IDs 1
                        // and 3 gets the second category.
                        for (int i = 0; i < currentList.size(); i++) {
                            for (int ii = 0; ii < articleCateList.size(); ii++) {
                                if (currentList.get(i).getCateID() == articleCateList.get(ii).getID()) {
                                    currentList.get(i).setArticleCate(articleCateList.get(ii));
                                    break;
                                }
                            }
                        }
                    }
                    refreshLayout.finishRefresh();
                    adapter.replaceAll(CommonProblemActivity.this.articleList);
                    adapter.notifyDataSetChanged();
                } else {
                    // A failed result keeps the previous list on screen and only stops the refresh
                    // animation.
                    refreshAndNotify();
                }
            }

            @Override
            public void returnException(Exception e, String errorMsg) {
                refreshAndNotify();
                Toast.makeText(CommonProblemActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shared by the failed-result and exception paths. It leaves articleList unchanged, so the
     * adapter redraws the same items.
     */
    public final void refreshAndNotify() {
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }
    /**
     * 关闭该页面
     *
     * @param view 视图view
     */
    public void closeBlacklist(View view) {
        finish();
    }

    /**
     * 联系我们
     */
    public void landTap(View view) {
        startActivity(new Intent(CommonProblemActivity.this,FeedbackActivity.class));
    }

    /**
     * 提交反馈按钮
     */
    public void submissionTap(View view) {
        startActivity(new Intent(CommonProblemActivity.this,FeedBackHistoryActivity.class));
    }
}
