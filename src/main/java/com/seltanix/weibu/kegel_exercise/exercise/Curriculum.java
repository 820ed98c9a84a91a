/*
 * Lets the user pick a training level (1 primary, 2 intermediate, 3 advanced) and stores it under
 * the whichLevel preference when training starts. init reads the stored level and highlights its
 * row. Each tap method repaints all three rows so one stays highlighted, and updates whichLevel
 * and the tip text. startTrain resets that level's day counter once it has reached the level's
 * length, then commits the level. Leaving through closeCurriculum writes nothing.
 */
package com.seltanix.weibu.kegel_exercise.exercise;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.PreferenceUtil;

public class Curriculum extends BaseActivity {

    private RelativeLayout primary_bg;
    private TextView primary;
    private RelativeLayout intermediate_bg;
    private TextView intermediate;
    private RelativeLayout advanced_bg;
    private TextView advanced;
    private TextView training_tip;
    /**
     * Level chosen on this screen, held in memory until startTrain writes it. It is set in init
     * only for stored values 1 to 3, and by the three tap methods.
     */
    private int whichLevel;

    @Override
    public void findView() {
        primary_bg = (RelativeLayout) findViewById(R.id.primary_bg);
        primary = (TextView) findViewById(R.id.primary);
        intermediate_bg = (RelativeLayout) findViewById(R.id.intermediate_bg);
        intermediate = (TextView) findViewById(R.id.intermediate);
        advanced_bg = (RelativeLayout) findViewById(R.id.advanced_bg);
        advanced = (TextView) findViewById(R.id.advanced);
        training_tip = (TextView) findViewById(R.id.training_tip);
    }

    @Override
    public int setViewId() {
        return R.layout.curriculum_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // Defaults to 1 when nothing is stored, so a first visit shows the primary level selected.
        int level = PreferenceUtil.getInt("whichLevel", 1);
        // Only the selected row is painted here. The other rows keep their layout styling until a
        // tap method sets them to curriculum_radius and dialog_color.
        switch (level) {

            //初级
            case 1:
                primary_bg.setBackground(getResources().getDrawable(R.drawable.train4_radius));
                primary.setTextColor(getResources().getColor(R.color.colorWhite));
                whichLevel = 1;
                training_tip.setText(getString(R.string.training_tip1));
                break;

            //中级
            case 2:
                intermediate_bg.setBackground(getResources().getDrawable(R.drawable.train4_radius));
                intermediate.setTextColor(getResources().getColor(R.color.colorWhite));
                whichLevel = 2;
                training_tip.setText(getString(R.string.training_tip2));
                break;

            //高级
            case 3:
                advanced_bg.setBackground(getResources().getDrawable(R.drawable.train4_radius));
                advanced.setTextColor(getResources().getColor(R.color.colorWhite));
                whichLevel = 3;
                training_tip.setText(getString(R.string.training_tip3));
                break;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    //关闭界面
    public void closeCurriculum(View view) {
        finish();
    }

    //选择初级
    public void primaryTap(View view) {
        primary_bg.setBackground(getResources().getDrawable(R.drawable.train4_radius));
        primary.setTextColor(getResources().getColor(R.color.colorWhite));
        intermediate_bg.setBackground(getResources().getDrawable(R.drawable.curriculum_radius));
        intermediate.setTextColor(getResources().getColor(R.color.dialog_color));
        advanced_bg.setBackground(getResources().getDrawable(R.drawable.curriculum_radius));
        advanced.setTextColor(getResources().getColor(R.color.dialog_color));
        whichLevel = 1;
        training_tip.setText(getString(R.string.training_tip1));
    }

    //选择中级
    public void intermediateTap(View view) {
        primary_bg.setBackground(getResources().getDrawable(R.drawable.curriculum_radius));
        primary.setTextColor(getResources().getColor(R.color.dialog_color));
        intermediate_bg.setBackground(getResources().getDrawable(R.drawable.train4_radius));
        intermediate.setTextColor(getResources().getColor(R.color.colorWhite));
        advanced_bg.setBackground(getResources().getDrawable(R.drawable.curriculum_radius));
        advanced.setTextColor(getResources().getColor(R.color.dialog_color));
        whichLevel = 2;
        training_tip.setText(getString(R.string.training_tip2));
    }

    //选择高级
    public void advancedTap(View view) {
        primary_bg.setBackground(getResources().getDrawable(R.drawable.curriculum_radius));
        primary.setTextColor(getResources().getColor(R.color.dialog_color));
        intermediate_bg.setBackground(getResources().getDrawable(R.drawable.curriculum_radius));
        intermediate.setTextColor(getResources().getColor(R.color.dialog_color));
        advanced_bg.setBackground(getResources().getDrawable(R.drawable.train4_radius));
        advanced.setTextColor(getResources().getColor(R.color.colorWhite));
        whichLevel = 3;
        training_tip.setText(getString(R.string.training_tip3));
    }

    //开始训练
    public void startTrain(View view) {
        switch (whichLevel) {
            case 1:
                if (PreferenceUtil.getInt(whichLevel + "_Time", 0) >= 14) {
                    PreferenceUtil.commitInt(whichLevel + "_Time", 0);
                }
                break;

            default:
                if (PreferenceUtil.getInt(whichLevel + "_Time", 0) >= 21) {
                    PreferenceUtil.commitInt(whichLevel + "_Time", 0);
                }
                break;
        }
        // Exercise reads this key in onResume, so the new level shows when its screen comes back.
        PreferenceUtil.commitInt("whichLevel", whichLevel);
        finish();
    }


}
