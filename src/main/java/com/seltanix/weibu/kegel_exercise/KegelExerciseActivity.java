/*
 * Hosts the Kegel screens as three tabs driven by a bottom menu, keeping one fragment instance per
 * tab and switching tabs by hiding and showing fragments rather than replacing them. init prepares
 * the fragment manager and the map, then simulates a tap on the exercise item so it starts
 * selected. fragmentMap and lastFragment track the tabs already created and the visible one.
 * mLastMenu tracks the highlighted menu item so it can be reset when another item is chosen.
 */
package com.seltanix.weibu.kegel_exercise;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.utils.BottomMenu2;
import com.seltanix.weibu.kegel_exercise.discover.Discover;
import com.seltanix.weibu.kegel_exercise.exercise.Exercise;
import com.seltanix.weibu.kegel_exercise.statistics.Statistics;

import java.util.HashMap;

public class KegelExerciseActivity extends BaseActivity
{
    private BottomMenu2 exercise;
    private BottomMenu2 statistics;
    private BottomMenu2 discover;
    private FragmentManager v4FragmentManager;
    /**
     * Keyed by the tapped view's id as a boxed Integer, with the fragment built for that tab as
     * the value, so each tab is created at most once per activity instance.
     */
    private HashMap<Object, Object> fragmentMap;
    private BaseFragment lastFragment;
    private BottomMenu2 mLastMenu;// 记录上一次点击的实体类

    @Override
    public int setViewId() {
        return R.layout.activity_kegel;
    }

    @Override
    public void findView() {
        exercise = (BottomMenu2) findViewById(R.id.exercise);
        statistics = (BottomMenu2) findViewById(R.id.statistics);
        discover = (BottomMenu2) findViewById(R.id.discover);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // Keeps the screen from turning off while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        v4FragmentManager = getSupportFragmentManager();
        fragmentMap = new HashMap<>();
        // Runs last in init so the fragment manager and map are ready before the first tab is
        // selected.
        exercise.performClick();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    //BottomMenu选择标签,进行点击事件
    public void selete(View view) {

        ((BottomMenu2) view).onSelete();
        FragmentTransaction supportTransaction = v4FragmentManager.beginTransaction();
        if (fragmentMap.containsKey(view.getId())) {

            if (lastFragment != null)
                supportTransaction.hide(lastFragment);
            supportTransaction.show((BaseFragment) fragmentMap.get(view.getId()));
            lastFragment = (BaseFragment) fragmentMap.get(view.getId());
        }else{

            BaseFragment fragment = null;
            switch(view.getId()){

                case R.id.exercise:
                    fragment = new Exercise();
                    break;
                case R.id.statistics:
                    fragment = new Statistics();
                    break;
                case R.id.discover:
                    fragment = new Discover();
                    break;
            }
            supportTransaction.add(R.id.neirong,fragment);
            fragmentMap.put(view.getId(),fragment);
            if(lastFragment != null)
            supportTransaction.hide(lastFragment);
            lastFragment = fragment;
        }

        // Commits even after the state is saved, so a late tap does not throw, but the change may
        // be lost when the activity is restored.
        supportTransaction.commitAllowingStateLoss();
        // 把上一个实体类还原成初始状态
        if (mLastMenu != null) {
            // Only a different previous item is reset, so re-tapping the current item leaves it
            // selected.
            if (!mLastMenu.equals(view)) {
                mLastMenu.onSuoFang();
            }
        }
        mLastMenu = (BottomMenu2) view;
    }


}
