/*
 * Shows a list of bank names read from bank_name.json, with an index bar and floating section
 * headers, and returns the chosen name to the caller as an activity result. onCreate loads the
 * data, builds the adapter and sets up a drag gesture on the title that moves the panel and can
 * dismiss it. onResume attaches the list decorations once, then gives the same list to the
 * adapter, the index bar and the header decoration. Every way out goes through the overridden
 * finish, so the same exit animation is used each time.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.adapter.BankNameAdapter;
import com.seltanix.weibu.common.bean.BankNameBean;
import com.seltanix.weibu.common.decoration.DividerItemDecoration;
import com.seltanix.weibu.common.tencent.contact.CustomLinearLayoutManager;
import com.seltanix.weibu.common.tencent.contact.SuspensionDecoration;
import com.seltanix.weibu.common.tencent.indexbar.IndexBar;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.Utils;

import java.util.ArrayList;

public class SelectBankActivity extends Activity {

    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.cityList)
    RecyclerView cityRecyclerView;
    @BindView(R.id.indexBar)
    IndexBar indexBar;

    /**
     * This list is replaced in onCreate. After loadCity it holds either the parsed list or an
     * empty list and is never null, and the adapter, index bar and decoration all read this same
     * reference.
     */
    public ArrayList<BankNameBean> bankList = new ArrayList<>();
    public BankNameAdapter adapter;
    public SuspensionDecoration suspensionDecoration;
    public CustomLinearLayoutManager layoutManager;

    /**
     * downY is set only on ACTION_DOWN, so every move is measured from the point where the finger
     * went down, not from the previous move event.
     */
    public float downX = 0, downY = 0, moveX = 0, moveY = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // FLAG_TRANSLUCENT_STATUS lets the window draw behind the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ButterKnife.bind(this);
        tvLocation.setText("选择银行");
        bankList = new ArrayList<>();
        // loadCity must run before the adapter is built, because it may replace bankList and the
        // adapter takes whatever list bankList holds at that moment.
        loadCity();
        layoutManager = new CustomLinearLayoutManager(this);
        cityRecyclerView.setLayoutManager(layoutManager);
        adapter = new BankNameAdapter(this, bankList);
        adapter.setOnItemListener(position -> {
            Intent intent = new Intent();
            // The position is an index into bankList. The chosen name goes back under the key
            // bankName with RESULT_OK before the screen closes.
            intent.putExtra("bankName", bankList.get(position).getText());
            setResult(RESULT_OK, intent);
            finish();
        });
        cityRecyclerView.setAdapter(adapter);
        // Dragging the title moves the panel; releasing it far enough down closes the screen
        tvLocation.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    moveX = event.getX();
                    moveY = event.getY();
                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) relativeLayout1.getLayoutParams();
                    // An offset of 25 px or less is ignored. A larger offset from the press point
                    // is added or subtracted in full on every move event: with downY 100 and moveY
                    // 140, the top margin grows by 40 on each event for as long as the finger
                    // stays there.
                    if (moveY - downY > 0 && Math.abs(moveY - downY) > 25) {
                        // setMargins also sets the left, right and bottom margins to zero.
                        linearParams.setMargins(0, (int) (linearParams.topMargin + Math.abs(moveY - downY)), 0, 0);
                    } else if (moveY - downY < 0 && Math.abs(moveY - downY) > 25){
                        linearParams.setMargins(0, (int) (linearParams.topMargin - Math.abs(moveY - downY)), 0, 0);
                    }
                    relativeLayout1.setLayoutParams(linearParams);
                }
                break;
                case MotionEvent.ACTION_UP: {
                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) relativeLayout1.getLayoutParams();
                    // The panel rests at a top margin of Utils.dip2px(this, 80). It closes only
                    // when released more than 350 px below that margin: if that call returns 160,
                    // the margin must be above 510 to close, and otherwise it snaps back to 160.
                    if (linearParams.topMargin - Utils.dip2px(this, 80) > 350) {
                        finish();
                    } else {
                        linearParams.setMargins(0, Utils.dip2px(this, 80), 0, 0);
                        relativeLayout1.setLayoutParams(linearParams);
                    }
                }
                break;
            }
            // Returning true consumes the press, so the later move and up events keep coming to
            // this listener.
            return true;
        });
    }

    @OnClick({R.id.finishView2, R.id.tvLocation})
    public void clickView(View view) {
        // Both ids close the screen in the same way.
        switch (view.getId()) {
            case R.id.tvLocation:
            case R.id.finishView2:
                finish();
                break;

        }
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation is given for the screen underneath, and window_bottom_out plays for
        // this one. Item picks, the drag and taps all close the screen through this method.
        overridePendingTransition(0, R.anim.window_bottom_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check adds the decorations only on the first resume. Without it, every return
        // to this screen would stack another header decoration and another divider.
        if (suspensionDecoration == null) {
            cityRecyclerView.addItemDecoration(suspensionDecoration = new SuspensionDecoration(this, bankList));
            cityRecyclerView.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        }

        // The same list is given out again on every resume, so the adapter, the index bar and the
        // header decoration stay in step.
        adapter.setDatas(bankList);

        indexBar.setVisibility(View.VISIBLE);
        indexBar.setPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(false)
                .setLayoutManager(layoutManager);
        indexBar.setSourceDatas(bankList)
                .invalidate();
        suspensionDecoration.setDatas(bankList);
    }

    public final void loadCity() {
        String citys = Utils.getJson(this, "bank_name.json");
        ArrayList<BankNameBean> cityList = JsonUtil.parserGsonToArray(citys, new TypeToken<ArrayList<BankNameBean>>() {
        });
        // A null or empty parse leaves bankList as the empty list from onCreate, so the screen
        // shows no rows instead of failing.
        if (cityList != null && cityList.size() > 0) {
            bankList = cityList;
        }
    }
}
