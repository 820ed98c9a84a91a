/*
 * Lists the user's transaction records in a RecyclerView, loading them page by page from the
 * listOrder endpoint behind a pull-to-refresh layout. A refresh resets page to 1 and replaces the
 * list, while load-more increments page and appends. An empty later page or a failed request steps
 * page back, so the next load-more asks for the same number again. A long press asks for
 * confirmation, calls delBill with the record's id, and on success reloads from page 1.
 */
package com.seltanix.weibu.tool.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.TransactionDetailsAdapter;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.bean.TransactionDetailsBean;
import com.seltanix.weibu.common.utils.HttpRequestUtil;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录详情
 */
public class TransactionDetailsActivity extends BaseActivity {
    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Backing list for the adapter. loadOrders may replace it with another list object, so the
     * adapter is updated through replaceAll rather than through a shared reference.
     */
    public List<TransactionDetailsBean> transactionItems = new ArrayList<>();
    public TransactionDetailsAdapter adapter;
    /**
     * 1-based number of the last page requested; loadOrders puts it in the query string.
     */
    public int page = 1;
    /**
     * Dialog button labels: index 0 is the cancel text and index 1 the delete text, matching the
     * first and second click handlers in showDeleteDialog.
     */
    public String[] deleteOptions;
    public NormalDialog dialog;

    @Override
    public int setViewId() {
        return R.layout.activity_transaction_details;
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
        transactionItems = new ArrayList<>();
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransactionDetailsAdapter(this, transactionItems, R.layout.transaction_details_item);
        adapter.setOnItemClickListener((view, viewType, position) -> TransactionDetailsActivity.onItemClick(view, viewType, position));
        adapter.setOnItemLongClickListener((view, viewType, position) -> onItemLongClick(view, viewType, position));
        transactionList.setAdapter(adapter);
        refreshLayout.autoRefresh();
        deleteOptions = new String[2];
        deleteOptions[1] = getString(R.string.delete_action);
        deleteOptions[0] = getString(R.string.quxiao);
    }

    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }

    private void onRefresh(RefreshLayout layout) {
        // A refresh always restarts from the first page, and its response replaces the list rather
        // than appending to it.
        page = 1;
        loadOrders();
    }

    @Override
    public void loadData() {

    }

    private static void onItemClick(@androidx.annotation.NonNull View view, int viewType, int position) {
    }

    public final void onLoadMore(RefreshLayout layout) {
        // The page is advanced before the request; loadOrders steps it back if that page comes
        // back empty or the request fails.
        page++;
        loadOrders();
    }

    private void loadOrders() {
        HttpRequestUtil.httpGetRequest("/index.php?g=Extend&m=App&a=listOrder&page=" + page, true, new HttpRequestUtil.ResponseListener() {
            @Override
            public void getResponseData(String data) {
                String responseInfo = JsonUtil.getGsonValueByKey(data, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(responseInfo, CommonBean.class);
                // The result flag comes from the "response" object; "orderList" is read only when
                // it is true.
                if (commonBean.isResult()) {
                    String orderInfo = JsonUtil.getGsonValueByKey(data, "orderList");
                    ArrayList<TransactionDetailsBean> beans =
                            JsonUtil.parserGsonToArray(orderInfo, new TypeToken<ArrayList<TransactionDetailsBean>>() {
                            });
                    // Example: page 1 with 10 rows replaces the list; page 2 with 5 rows appends
                    // to make 15; page 3 with 0 rows keeps the 15, sets page back to 2 and shows
                    // the no-more-records toast.
                    if (beans.size() > 0) {
                        if (page == 1) {
                            transactionItems = beans;
                        } else {
                            transactionItems.addAll(beans);
                        }
                    } else {
                        if (page == 1) {
                            transactionItems = new ArrayList<>();
                        } else {
                            page--;
                            ToastUtil.toastLongMessage(getResources().getString(R.string.no_transaction_details));
                        }
                    }
                    if (transactionItems.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // Both finish calls run whichever gesture started the load, so neither spinner
                    // is left running.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    adapter.replaceAll(transactionItems);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void returnException(Exception exception, String message) {
                showEmptyView();
                Toast.makeText(TransactionDetailsActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shared failure path for a false result and a network error. It stops both spinners, undoes a
     * load-more's page increment, and shows the empty view only when no rows are listed yet, so
     * earlier pages stay visible.
     */
    private void showEmptyView() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
        if (page > 1) {
            page--;
        }
        emptyView.setVisibility(transactionItems.isEmpty() ? View.VISIBLE : View.GONE);
    }


    public final void onItemLongClick(@androidx.annotation.NonNull View view, int viewType, int position) {
        // position indexes the adapter's current items; the record's id goes on to the delete
        // request.
        TransactionDetailsBean detailsBean = adapter.getItem(position);
        showDeleteDialog(getString(R.string.delete_record), detailsBean.getId());
    }


    public void closeBlacklist(View view) {
        this.finish();
    }

    public final void showDeleteDialog(String message, int id) {

        dialog = new NormalDialog(TransactionDetailsActivity.this);
        dialog.isTitleShow(false)
                .cornerRadius(10)
                .contentTextColor(getResources().getColor(R.color.colorDarkGrey))
                .btnTextColor(getResources().getColor(R.color.colorDarkGrey),
                        getResources().getColor(R.color.dialog_color))
                .content(message)
                .contentGravity(Gravity.CENTER)
                .btnTextSize(15.5f, 15.5f)
                .widthScale(0.85f)
                .btnText(deleteOptions)
                .show();
        // Outside taps do not close the dialog. The first button only dismisses it; the second
        // deletes the record, then dismisses.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                () -> dismissDialog(),
                () -> confirmDelete(id)
        );
    }

    public final void dismissDialog() {
        dialog.dismiss();
    }

    public final void confirmDelete(int id) {
        // The request runs asynchronously, so the dialog closes right away, before the server has
        // answered.
        deleteRecord(id);
        dialog.dismiss();
    }

    public final void deleteRecord(int id) {
        HttpRequestUtil.httpGetRequest("/index.php?g=Extend&m=App&a=delBill&id=" + id, true, new HttpRequestUtil.ResponseListener() {
            @Override
            public void getResponseData(String data) {

                String responseInfo = JsonUtil.getGsonValueByKey(data, "response");
                CommonBean beanTemp = JsonUtil.parserGsonToObject(responseInfo, CommonBean.class);
                if (beanTemp.isResult()) {
                    ToastUtil.toastLongMessage(getString(R.string.deleteSuccess));
                    // After a successful delete the list is reloaded from the first page rather
                    // than the row being removed locally, so later pages already loaded are
                    // dropped until the user scrolls to them again.
                    page = 1;
                    loadOrders();
                } else {
                    // On a false result the server's own message is shown and the list stays as it
                    // is.
                    ToastUtil.toastLongMessage(beanTemp.getMsg());
                }
            }

            @Override
            public void returnException(Exception exception, String message) {
                Toast.makeText(TransactionDetailsActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }


        });
    }


}
