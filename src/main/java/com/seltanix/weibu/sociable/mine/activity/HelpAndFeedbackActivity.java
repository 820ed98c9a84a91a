/*
 * Shows a help screen where five question headers each expand or collapse their own answer text,
 * and where other views open the feedback form, the feedback history or a problem-list screen
 * chosen by a number. ButterKnife fills the annotated view fields and routes every listed click to
 * clickView, which branches on the clicked view's id. findView binds the views, styles the system
 * bars and sets the title, and the other lifecycle hooks are left empty.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.Utils;

public class HelpAndFeedbackActivity extends BaseActivity {
    /**
     * Each answer view pairs with the header of the same suffix, such as tvTip with tvTipValue and
     * tvTip1 with tvTipValue1. The fields stay non-private because the binding class in this
     * package assigns them directly.
     */
    @BindView(R.id.tvTipValue)
    TextView tvTipValue;
    @BindView(R.id.tvTip2Value)
    TextView tvTip2Value;
    @BindView(R.id.tvTip3Value)
    TextView tvTip3Value;
    @BindView(R.id.tvTip4Value)
    TextView tvTip4Value;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvTip2)
    TextView tvTip2;
    @BindView(R.id.tvTip3)
    TextView tvTip3;
    @BindView(R.id.tvTip4)
    TextView tvTip4;
    @BindView(R.id.tvTipValue1)
    TextView tvTipValue1;
    @BindView(R.id.tvTip1)
    TextView tvTip1;

    @Override
    public int setViewId() {
        return R.layout.activity_help_and_feedback;
    }

    @Override
    public void findView() {
        // Looks up every bound id and attaches the click listeners, so the layout from setViewId
        // must already be in place. A required id missing from that layout throws here.
        ButterKnife.bind(this);
        // Sets light status bar text, and a black navigation bar with dark icons. init applies
        // these settings to this activity's window.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("常见问题");
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    /**
     * All thirteen ids go to this one handler, and the switch below has a case for each. With no
     * default, an id outside the list does nothing.
     */
    @OnClick({R.id.btnFeedback, R.id.btnFeedbackRecord, R.id.tvBkwt, R.id.tvAqzx, R.id.tvZhwt, R.id.tvCjwt, R.id.tvGdwt, R.id.tvRzwt, R.id.tvTip, R.id.tvTip2, R.id.tvTip3, R.id.tvTip4, R.id.tvTip1})
    public void clickView(View view) {
        Bundle bundle;
        switch (view.getId()){
            case R.id.tvTip:
                // A visible answer is hidden and its header gets the icon_next_r arrow. Any other
                // state, GONE or INVISIBLE, becomes VISIBLE with icon_text_zk. Tapping tvTip twice
                // from a hidden start shows and then hides tvTipValue, and the other four headers
                // repeat this with their own pair.
                if (tvTipValue.getVisibility()==View.VISIBLE){
                    tvTipValue.setVisibility(View.GONE);
                    Drawable nav_up=Utils.getDrawable(this,R.mipmap.icon_next_r);
                    // setCompoundDrawables uses the drawable's existing bounds and does not size
                    // it, so the icon appears only if it already has bounds. The null arguments
                    // clear any left, top and bottom icons.
                    tvTip.setCompoundDrawables(null,null,nav_up,null);
                }else {
                    Drawable nav_up=Utils.getDrawable(this,R.mipmap.icon_text_zk);
                    tvTip.setCompoundDrawables(null,null,nav_up,null);
                    tvTipValue.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvTip1:
                if (tvTipValue1.getVisibility()==View.VISIBLE){
                    tvTipValue1.setVisibility(View.GONE);
                    Drawable nav_up=Utils.getDrawable(this,R.mipmap.icon_next_r);
                    tvTip1.setCompoundDrawables(null,null,nav_up,null);
                }else {
                    Drawable nav_up=Utils.getDrawable(this,R.mipmap.icon_text_zk);
                    tvTip1.setCompoundDrawables(null,null,nav_up,null);
                    tvTipValue1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvTip2:
                if (tvTip2Value.getVisibility()==View.VISIBLE){
                    tvTip2Value.setVisibility(View.GONE);
                    Drawable nav_up=Utils.getDrawable(this,R.mipmap.icon_next_r);
                    tvTip2.setCompoundDrawables(null,null,nav_up,null);
                }else {
                    Drawable nav_up=Utils.getDrawable(this,R.mipmap.icon_text_zk);
                    tvTip2.setCompoundDrawables(null,null,nav_up,null);
                    tvTip2Value.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvTip3:
                if (tvTip3Value.getVisibility()==View.VISIBLE){
                    tvTip3Value.setVisibility(View.GONE);
                    Drawable nav_up=Utils.getDrawable(this,R.mipmap.icon_next_r);
                    tvTip3.setCompoundDrawables(null,null,nav_up,null);
                }else {
                    Drawable nav_up=Utils.getDrawable(this,R.mipmap.icon_text_zk);
                    tvTip3.setCompoundDrawables(null,null,nav_up,null);
                    tvTip3Value.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvTip4:
                if (tvTip4Value.getVisibility()==View.VISIBLE){
                    tvTip4Value.setVisibility(View.GONE);
                    Drawable nav_up=Utils.getDrawable(this,R.mipmap.icon_next_r);
                    tvTip4.setCompoundDrawables(null,null,nav_up,null);
                }else {
                    Drawable nav_up=Utils.getDrawable(this,R.mipmap.icon_text_zk);
                    tvTip4.setCompoundDrawables(null,null,nav_up,null);
                    tvTip4Value.setVisibility(View.VISIBLE);
                }
                break;
            // The feedback and feedback-record buttons open their screens with no extras.
            case R.id.btnFeedback:
                IntentUtil.gotoActivity(this,FeedbackActivity.class);
                break;
            case R.id.btnFeedbackRecord:
                IntentUtil.gotoActivity(this,FeedbackRecordActivity.class);
                break;
            // Every category entry opens CommonProblemActivity and differs only in the int under
            // key "type": tvCjwt 1, tvZhwt 2, tvRzwt 3, tvBkwt 4, tvAqzx 5, tvGdwt 6. A new Bundle
            // per click keeps one entry's extras separate from the next.
            case R.id.tvCjwt:
                bundle=new Bundle();
                bundle.putInt("type",1);
                IntentUtil.gotoActivity(this,CommonProblemActivity.class,bundle);
                break;
            case R.id.tvZhwt:
                bundle=new Bundle();
                bundle.putInt("type",2);
                IntentUtil.gotoActivity(this,CommonProblemActivity.class,bundle);
                break;
            case R.id.tvRzwt:
                bundle=new Bundle();
                bundle.putInt("type",3);
                IntentUtil.gotoActivity(this,CommonProblemActivity.class,bundle);
                break;
            case R.id.tvBkwt:
                bundle=new Bundle();
                bundle.putInt("type",4);
                IntentUtil.gotoActivity(this,CommonProblemActivity.class,bundle);
                break;
            case R.id.tvAqzx:
                bundle=new Bundle();
                bundle.putInt("type",5);
                IntentUtil.gotoActivity(this,CommonProblemActivity.class,bundle);
                break;
            case R.id.tvGdwt:
                bundle=new Bundle();
                bundle.putInt("type",6);
                IntentUtil.gotoActivity(this,CommonProblemActivity.class,bundle);
                break;
        }
    }
}
