/*
 * Popup listing four feedback categories; tapping one passes a fixed id string and the row's
 * displayed text to the optional OnItemClickListener, then dismisses the popup. Views are bound in
 * onCreatePopupView, so llParent exists by the time setUiBeforShow sizes the panel to the screen
 * width minus 32 dp and gives it a shadow.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;

public class FeedBackPopWindow extends BasePopup<FeedBackPopWindow> {

    @BindView(R.id.tv_community_question)
    TextView tv_community_question;
    @BindView(R.id.tv_device_question)
    TextView tv_device_question;
    @BindView(R.id.tv_other_question)
    TextView tv_other_question;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    @BindView(R.id.tv_recharge_problem)
    TextView tv_recharge_problem;

    private OnItemClickListener onItemClickListener;

    /**
     * Ids are fixed per row: community "1", device "2", other "3", recharge "4". The popup
     * dismisses even when no listener is set.
     */
    @OnClick({R.id.tv_community_question, R.id.tv_device_question, R.id.tv_recharge_problem,R.id.tv_other_question})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_community_question:
                if(onItemClickListener!=null){
                    onItemClickListener.select("1",tv_community_question.getText().toString());
                }
                break;
            case R.id.tv_device_question:
                if(onItemClickListener!=null){
                    onItemClickListener.select("2",tv_device_question.getText().toString());
                }
                break;
            case R.id.tv_other_question:
                if(onItemClickListener!=null){
                    onItemClickListener.select("3",tv_other_question.getText().toString());
                }
                break;
            case R.id.tv_recharge_problem:
                if(onItemClickListener!=null){
                    onItemClickListener.select("4",tv_recharge_problem.getText().toString());
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    public FeedBackPopWindow(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        // Binding happens on the inflated view before it is returned, because setUiBeforShow reads
        // llParent.
        View inflate = View.inflate(mContext, R.layout.pop_feedback, null);
        ButterKnife.bind(this,inflate);
        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        // The cast requires ll_parent's parent in the layout to be a LinearLayout; width is the
        // stored screen width minus 32 dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llParent.getLayoutParams();
        layoutParams.width = MuSeApplication.screenWidth - dp2px(32);
        llParent.setLayoutParams(layoutParams);
        // A white fill with a translucent dark shadow color; the remaining numbers are passed to
        // ShadowDrawable as given.
        ShadowDrawable.setShadowDrawable(llParent, Color.parseColor("#ffffff"), dp2px(12), Color.parseColor("#25000000"), 10, 0, 10);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the row's fixed id and its visible label.
     */
    public interface OnItemClickListener {
        void select(String id, String name);
    }

}
