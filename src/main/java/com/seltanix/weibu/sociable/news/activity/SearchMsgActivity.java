/*
 * A search screen holding a list, an empty view and a hint, with a type read from the launching
 * intent. init builds an ImportantPersonAdapter over followUsers in mode 2 and attaches it to the
 * list. Clicks on tvCancel and searchBtn both reach onClickView, where tvCancel closes the screen.
 */
package com.seltanix.weibu.sociable.news.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.ImportantPersonAdapter;
import com.seltanix.weibu.common.bean.ConversationBean;
import com.seltanix.weibu.sociable.mine.bean.FollowUserBean;

import java.util.ArrayList;
import java.util.List;

public class SearchMsgActivity extends BaseActivity {
    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    public ImportantPersonAdapter adapter;
    public List<FollowUserBean> followUsers = new ArrayList<>();
    public ArrayList<ConversationBean> conversations;
    public int page = 1;
    public int pageSize = 10;
    public int type = 1;

    @Override
    public int setViewId() {
        return R.layout.activity_search_msg;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // type is 1 when the launching intent has no type extra.
        type = getIntent().getIntExtra("type", 1);
        emptyView.setVisibility(View.GONE);
        // The empty view starts hidden; its text is prepared for a search that finds no user.
        tvTipMsg.setText("搜索不到此用户");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        conversations = new ArrayList<>();
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImportantPersonAdapter(this, followUsers, R.layout.item_important_person);
        adapter.setType(2);
        // The listener receives the tapped view, its position and a page index.
        adapter.setOnItemClickListener(SearchMsgActivity::onItemClick);
        transactionList.setAdapter(adapter);
    }

    private static void onItemClick(View view, int position, int belongPageIndex) {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    /**
     * The binding class routes both ids here; any id other than tvCancel reaches default and does
     * nothing.
     */
    @OnClick({R.id.tvCancel, R.id.searchBtn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            default:
                break;
        }
    }
}
