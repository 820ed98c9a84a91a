/*
 * Shows a welcome page whose one button opens the Kegel exercise activity and finishes the current
 * one. Changes in visibility are only logged.
 */
package com.seltanix.weibu.kegel_exercise;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.utils.ButtonUtils;
import com.seltanix.weibu.common.utils.IntentUtil;

public class WelcomKegel extends BaseFragment {

    private LinearLayout to_kegel;

    @Override
    public int setViewId() { return R.layout.welcom_kegel_layout; }

    @Override
    public void findView(View view) {
        to_kegel = view.findViewById(R.id.to_kegel);
    }

    @Override
    public void init(Bundle savedInstanceState) {}

    @Override
    public void loadData() {}

    @Override
    public void initEvents() {
        to_kegel.setOnClickListener(v -> {
            if (ButtonUtils.isClickAllowed()){
                // Replaces the current activity rather than stacking on it, so Back does not
                // return to this page.
                IntentUtil.gotoActivityAndFinish(getActivity(), KegelExerciseActivity.class);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("ddddd","隐藏");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the fragment is attached, so logging waits until
        // isAdded is true.
        if(isAdded()){
            if(isVisibleToUser){
                Log.e("ddddd","显示");
            }else{
                Log.e("ddddd","隐藏");
            }
        }
    }


}
