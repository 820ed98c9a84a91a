/*
 * Shows the blacklisted contacts with an empty-state placeholder. findView wires back navigation,
 * the tip text and item clicks that open a profile; each onResume reloads the list and, one second
 * later on the UI thread, shows either the list or the empty view.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class BlackListActivity extends BaseActivity {
    private ContactListView mListView;
    private ImageButton ibBack;
    private TextView tvTipMsg;

    private LinearLayout emptyView;

    @Override
    public int setViewId() {
        return R.layout.contact_blacklist_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void findView() {

        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();

        ibBack = (ImageButton) findViewById(R.id.ibBack);
        ibBack.setOnClickListener(view -> finish());

        tvTipMsg = (TextView) findViewById(R.id.tvTipMsg);

        emptyView = (LinearLayout) findViewById(R.id.empty_view);

        mListView = (ContactListView) findViewById(R.id.black_list);
        // Tapping an entry passes the clicked ContactItemBean itself under the "content" extra to
        // the profile screen.
        mListView.setOnItemClickListener((position, contact) -> {
            Intent intent = new Intent(BlackListActivity.this, FriendProfileActivity.class);
            intent.putExtra("content", contact);
            startActivity(intent);
        });

        tvTipMsg.setText("暂无黑名单列表");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void loadDataSource() {
        // Reset to visible because an earlier empty result may have hidden the list, and this runs
        // on each resume.
        mListView.setVisibility(View.VISIBLE);
        mListView.loadDataSource(ContactListView.DATA_SOURCE_BLACK_LIST);

        // A fresh Timer, with its own thread, is made per call; the item count is read once after
        // one second, so rows arriving later do not change which view is shown.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run off the main thread, so the view changes are posted to the UI
                // thread.
                BlackListActivity.this.runOnUiThread(() -> {
                    if (mListView.getAdapter().getItemCount() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        mListView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                });
                // Cancelling after the single run ends this Timer's thread.
                timer.cancel();
            }
        }, 1 * 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDataSource();
    }
}
