/*
 * Displays the three score strings that NewestData's header click passes as the extras
 * "bestTightnessScore", "bestDurabilityScore" and "bestTensionScore", with the tension value shown
 * in the strength field, and closes through closeScoreExplain.
 */
package com.seltanix.weibu.kegel_exercise.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;

public class ScoreExplain extends BaseActivity {
    private TextView tightnessScore, durabilityScore, strengthScore;

    @Override
    public int setViewId() {
        return R.layout.score_layout;
    }

    /**
     * The public (View) signature is the form a layout android:onClick attribute needs. Calling it
     * simply finishes this activity.
     */
    public void closeScoreExplain(View view) {
        finish();
    }

    @Override
    public void findView() {
        tightnessScore = findViewById(R.id.tightnessScore);
        durabilityScore = findViewById(R.id.durabilityScore);
        strengthScore = findViewById(R.id.strengthScore);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                // 设置底部导航栏颜色
                .navigationBarColor(R.color.white)
                // 设置底部导航栏图标为深色
                .navigationBarDarkIcon(true)
                .init();
        Intent intent = getIntent();
        // The values are shown exactly as received strings, with no parsing or grading, so they
        // match what the header last displayed.
        tightnessScore.setText(intent.getStringExtra("bestTightnessScore"));
        durabilityScore.setText(intent.getStringExtra("bestDurabilityScore"));
        strengthScore.setText(intent.getStringExtra("bestTensionScore"));
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }
}
