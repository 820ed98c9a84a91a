/*
 * Shows the user's billing history as a paged list with pull-to-refresh and load-more. Data is
 * fetched through ShellPresenter, which reports back through the ShellView callbacks this activity
 * implements. The "type" intent extra selects the data: 1, the default, requests consume logs, and
 * any other value requests recharge logs; the title and empty-state text follow the same choice.
 * pageNumber is shared state: refresh sets it to 1, load-more raises it before the request, and
 * failures or an empty later page lower it again. A footer line holds a tappable link to
 * FeedbackActivity.
 */
package com.seltanix.weibu.tool.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.MyBillAdapter;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.ShellPackageBean;
import com.seltanix.weibu.sociable.mine.bean.ShellRechargeLogBean;
import com.seltanix.weibu.sociable.mine.iview.ShellView;
import com.seltanix.weibu.sociable.mine.presenter.ShellPresenter;
import com.seltanix.weibu.tool.mine.FeedbackActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolMyBillActivity extends BaseActivity implements ShellView {

    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;
    /**
     * 1-based. Page 1 replaces the list and later pages append to it; pageSize stays 20 for every
     * request.
     */
    public int pageNumber = 1;
    public int pageSize = 20;
    public int billType = 1;
    public ShellPresenter shellPresenter;
    public MyBillAdapter billAdapter;
    /**
     * Starts as the list the adapter is built with. A page-1 result replaces this reference, so
     * the adapter is updated through replaceAll rather than by sharing the list.
     */
    public List<ShellRechargeLogBean> rechargeLogs = new ArrayList<>();

    /**
     * Undoes load-more's increment. For example, a failed request for page 4 leaves pageNumber at
     * 3, so the next load-more asks for page 4 again. The check keeps it from going below 1.
     */
    @Override
    public void showFail(String str) {
        if (pageNumber > 1) {
            pageNumber--;
        }
        showMessageAndFinish(str);
    }

    @Override
    public void showLoading(String str) {

    }

    @Override
    public void showNotNetWork(String str) {
        // Rolls back the page the same way as showFail.
        if (pageNumber > 1) {
            pageNumber--;
        }
        showMessageAndFinish(str);
    }

    @Override
    public void showToast(String str) {
        // Every message routed here is treated as a failed page, so it also rolls back the page.
        if (pageNumber > 1) {
            pageNumber--;
        }
        showMessageAndFinish(str);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showShellRechargeLogs(ArrayList<ShellRechargeLogBean> shellRechargeLogBeans) {
        // Stops both spinners, since nothing here records which gesture started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (shellRechargeLogBeans != null && shellRechargeLogBeans.size() > 0) {
            // On page 1 the incoming list itself becomes rechargeLogs, so later pages append into
            // it. The adapter always receives the whole accumulated list.
            if (pageNumber > 1) {
                rechargeLogs.addAll(shellRechargeLogBeans);
            } else {
                rechargeLogs = shellRechargeLogBeans;
            }
            billAdapter.replaceAll(rechargeLogs);
            billAdapter.notifyDataSetHasChanged();
            emptyView.setVisibility(View.GONE);
        } else {
            // An empty later page means there is nothing further to show. Rolling back keeps
            // pageNumber on the last page that held rows: if page 3 comes back empty, pageNumber
            // returns to 2 and the next load-more asks for 3 again.
            if (pageNumber > 1) {
                pageNumber--;
            } else {
                // On an empty first page, the empty view appears only if no rows are already held.
                // A refresh that returns nothing therefore leaves the earlier rows visible.
                if (rechargeLogs.size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showShellOrder(OrderInfoBean orderInfoBean) {

    }

    @Override
    public void showShellPackages(ArrayList<ShellPackageBean> shellPackageBeans) {

    }

    @Override
    public void onShellRechargeOrder(OrderInfoBean orderInfoBean) {

    }

    @Override
    public int setViewId() {
        return R.layout.activity_tool_bill;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        rlTitle.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        // A missing extra counts as 1, which means consume logs.
        billType = getIntent().getIntExtra("type", 1);
        if(billType == 1){
            setTvTitleName("我的账单");
            tvTipMsg.setText("还没有账单记录呢~");
        }else {
            setTvTitleName("充值明细");
            tvTipMsg.setText("还没有充值记录呢~");
        }
        emptyView.setVisibility(View.GONE);
        // The presenter must be attached before loadBillPage at the end of this method, since that
        // call uses it.
        shellPresenter = new ShellPresenter();
        shellPresenter.attach(this, this);
        setupFeedbackLink();
        loadBillPage();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        // Built with the initial empty list; the first page reaches the adapter through
        // replaceAll.
        billAdapter = new MyBillAdapter(this,rechargeLogs,R.layout.item_tool_my_bill);
        billAdapter.setType(billType);
        billAdapter.setOnItemClickListener((view, position, id) -> onBillItemClick(view,position,id));
        transactionList.setAdapter(billAdapter);
    }

    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshBills(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMoreBills(refreshLayout));
    }

    @Override
    public void loadData() {

    }

    public final void setupFeedbackLink() {
        String text = "如有任何支付问题，请通过 意见反馈 联系我们，谢谢！";
        SpannableString spanStr = new SpannableString(text);
        // start is where "意见反馈" begins, and end is the length of the text up to and including it,
        // so the span covers exactly those four characters. The prefix before them is 13
        // characters, giving start 13 and end 17.
        int start = text.indexOf("意见反馈");
        int end = ("如有任何支付问题，请通过 意见反馈").length();
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(ToolMyBillActivity.this, FeedbackActivity.class);
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in white with an underline.
                ds.setColor(getResources().getColor(R.color.white));//设置文本颜色
                ds.setUnderlineText(true);//下划线
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置超链接样式
        tvFeedback.setMovementMethod(LinkMovementMethod.getInstance());
        // Taps reach the span's onClick only because LinkMovementMethod is set just above.
        tvFeedback.setText(spanStr);
    }

    private static void onBillItemClick(View view, int position, int id) {

    }

    private void onRefreshBills(RefreshLayout refreshLayout) {
        // Resets to page 1 so the response replaces the list instead of appending to it.
        pageNumber = 1;
        loadBillPage();
    }

    private void onLoadMoreBills(RefreshLayout refreshLayout) {
        // Raised before the request; the failure callbacks and the empty-page branch lower it
        // again.
        pageNumber++;
        loadBillPage();
    }

    private void loadBillPage() {
        // {page: number, pageSize: number}
        JSONObject params = new JSONObject();
        try {
            params.put("page", pageNumber);
            params.put("pageSize", pageSize);
            // billType 1 requests consume logs; any other value requests recharge logs.
            if (billType == 1) {
                shellPresenter.loadConsumeLogs(params);
            } else {
                shellPresenter.loadRechargeLogs(params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by showFail, showNotNetWork and showToast. It stops whichever spinner is active and
     * shows the message as a long toast.
     */
    private void showMessageAndFinish(String msg) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtil.toastLongMessage(msg, ToolMyBillActivity.this);
    }
}
