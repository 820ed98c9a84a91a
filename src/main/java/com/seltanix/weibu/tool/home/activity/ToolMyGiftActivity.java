/*
 * Shows the user's gifts as a paged list with pull-to-refresh, pull-up load-more and an
 * empty-state message. On start the views are bound, the presenter is attached, the adapter is set
 * up and page 1 is requested. Refresh resets the page to 1 and load-more increments it, each
 * before calling requestGiftList. The outcome arrives in showResult or showFail. The shared page
 * field decides there whether rows are appended or replaced, and it is stepped back when a later
 * page comes back empty or fails.
 */
package com.seltanix.weibu.tool.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.MyGiftAdapter;
import com.seltanix.weibu.common.bean.GiftWallBean;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.tool.home.bean.IbResultBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.home.presenter.IbCommonPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的礼物
 */
public class ToolMyGiftActivity extends BaseActivity implements IBaseResultView {

    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    public MyGiftAdapter adapter;

    public IbCommonPresenter presenter;
    /**
     * Backing list handed to the adapter. showResult may point this field at a different list, so
     * the adapter is always refilled from it with replaceAll rather than relying on a shared
     * reference.
     */
    public List<GiftWallBean> gifts = new ArrayList<>();
    /**
     * One-based number of the page most recently requested. It must be set before requestGiftList
     * runs, because showResult reads it to decide whether to append or replace.
     */
    public int page = 1;
    public int pageSize = 20;

    @Override
    public int setViewId() {
        return R.layout.activity_tool_bill;
    }

    @Override
    public void findView() {
        // Must run before any @BindView field is touched; tvTipMsg and emptyView are used just
        // below.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)//底部导航栏颜色
                .navigationBarDarkIcon(true)//底部导航栏字体和图标颜色
                .init();

        setTvTitleName("我的礼物");
        tvTipMsg.setText("还没有礼物记录呢~");
        // Hidden until the first result arrives, so the empty message only appears once a response
        // actually has no rows.
        emptyView.setVisibility(View.GONE);

        //presenter初始化
        presenter = new IbCommonPresenter();
        // The presenter must be attached before requestGiftList uses it.
        presenter.attachView(this, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        transactionList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts from the same list instance as gifts.
        adapter = new MyGiftAdapter(this, gifts, R.layout.item_tool_my_gift);
        adapter.setOnItemClickListener(ToolMyGiftActivity::onGiftItemClick);
        transactionList.setAdapter(adapter);

        //请求数据
        requestGiftList();
    }

    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void showResult(Object o) {
        // Both indicators are stopped whichever gesture started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (o != null) {
            if (o instanceof IbResultBean) {
                IbResultBean resultBean = (IbResultBean) o;
                // A null list leaves gifts and page untouched, but the adapter and empty view are
                // still refreshed below.
                if (resultBean.getList() != null) {
                    if (resultBean.getList().size() > 0) {
                        //如果页码大于1，则代表是加载更多
                        if (page > 1) {
                            // Load-more appends. For example, 20 rows on screen plus a second page
                            // of 20 gives 40 rows.
                            gifts.addAll(resultBean.getList());
                        }
                        //下拉重新加载
                        else {
                            // Page 1 replaces the whole list with the new one.
                            gifts = resultBean.getList();
                        }
                    } else {
                        //当前是最后一页，没有更多数据了
                        if (page > 1) {
                            //页码退回
                            page--;
                        }
                        //当前是第一页，仍然是无数据
                        else {
                            // An empty later page rolls page back, e.g. an empty page 3 sets page
                            // to 2, so the next pull-up asks for 3 again. An empty first page
                            // clears the rows.
                            gifts = new ArrayList<>();
                        }
                    }
                }

                // The adapter is refilled on every list result, which covers the cases where gifts
                // was reassigned above.
                adapter.replaceAll(gifts);
                adapter.notifyDataSetHasChanged();

                // The empty-state view is shown only when no rows remain after the update.
                if (gifts.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showFail(String message) {
        //页码退回
        if (page > 1) {
            // Rolls back the page that failed, so a retry asks for the same page. For example, a
            // failed page 4 leaves page at 3.
            page--;
        }
        showErrorMessage(message);
    }

    /*********************************** Private Methods **********************************/

    /**
     * 礼物列表项点击方法
     * @param view
     * @param viewType
     * @param position
     */
    private static void onGiftItemClick(View view, int viewType, int position) {

    }

    /**
     * 下拉重新加载方法
     * @param refreshLayout
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes showResult replace the list instead of appending.
        page = 1;

        requestGiftList();
    }

    /**
     * 上拉加载更多方法
     * @param refreshLayout
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; showResult or showFail steps it back if the page is empty
        // or fails.
        page++;

        requestGiftList();
    }

    /**
     * 请求礼物列表
     */
    private void requestGiftList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Request body carries the paging values, e.g. {"page":2,"pageSize":20}.
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);

            presenter.requestIbRecord(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示错误提示
     * @param message
     */
    private void showErrorMessage(String message) {
        // The failure path never reaches showResult, so the indicators are stopped here instead.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        ToastUtil.toastLongMessage(message, this);
    }
}
