/*
 * Drives the exercise tab. It shows the current level's title and completed-day count from
 * preferences, toggles a sound preference, and opens the guide, the level picker and the training
 * session. init sets the device icon from the application's connected-device field. A broadcast
 * receiver, registered in init and removed in onDestroyView, then updates the icon on
 * Kegel_Ble_State broadcasts. onResume rereads the level, day count and sound state, so changes
 * made in Curriculum appear on return.
 */
package com.seltanix.weibu.kegel_exercise.exercise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.utils.ButtonUtils;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.tool.home.activity.ManipulateActivity;

public class Exercise extends BaseFragment {

    private LinearLayout exit_exercise;
    private LinearLayout guideTap;
    private LinearLayout soundSwitch;
    private TextView curriculum_btn;
    private Button startTrain;
    private ImageButton soundImage;
    private TextView trainTip;
    /**
     * Completed-day count for the current level, refreshed from the level's _Time preference on
     * each resume.
     */
    private int trainDays = 0;
    private ImageButton connect_btn;
    private TextView exercise_title;


    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;
    private String hexString;


    @Override
    public int setViewId() {
        return R.layout.exercise_layout;
    }

    @Override
    public void findView(View view) {
        exit_exercise = view.findViewById(R.id.exit_exercise);
        guideTap = view.findViewById(R.id.guideTap);
        soundSwitch = view.findViewById(R.id.soundSwitch);
        soundImage = view.findViewById(R.id.soundImage);
        startTrain = view.findViewById(R.id.startTrain);
        trainTip = view.findViewById(R.id.trainTip);
        curriculum_btn = view.findViewById(R.id.curriculum_btn);
        connect_btn = (ImageButton) view.findViewById(R.id.connect_btn);
        exercise_title = (TextView) view.findViewById(R.id.exercise_title);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        intentFilter = new IntentFilter();
        intentFilter.addAction("Kegel_Ble_State");
        localReceiver = new LocalReceiver();
        // Registered on the host activity, so it must be unregistered on that same activity in
        // onDestroyView.
        getActivity().registerReceiver(localReceiver, intentFilter, Context.RECEIVER_EXPORTED);

        // Sets the starting icon, because the receiver only reports changes that arrive after it
        // is registered.
        if (MuSeApplication.connectedBleDevice != null) {
            connect_btn.setImageResource(R.mipmap.device_master);
        } else {
            connect_btn.setImageResource(R.mipmap.device_disconnected);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

        //返回首页
        exit_exercise.setOnClickListener(v -> {
            if (ButtonUtils.isClickAllowed()) {
                IntentUtil.gotoActivityAndFinish(getActivity(), ManipulateActivity.class);
            }
        });

        //跳转指导手册界面
        guideTap.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), IntroductoryGuide.class));
        });

        //切换声音
        soundSwitch.setOnClickListener(v -> {
            // The preference defaults to true, so sound counts as on until first toggled. The icon
            // and the stored value always flip together.
            if (PreferenceUtil.getBoolean("SoundState", true)) {
                soundImage.setImageResource(R.mipmap.sounddisable);
                PreferenceUtil.commitBoolean("SoundState", false);
            } else {
                soundImage.setImageResource(R.mipmap.soundenable);
                PreferenceUtil.commitBoolean("SoundState", true);
            }
        });

        //开始训练
        startTrain.setOnClickListener(v -> {
            if (ButtonUtils.isClickAllowed()) {
                // Reads no level here, so the session presumably uses whatever Curriculum last
                // committed.
                startActivity(new Intent(getActivity(), StartKegel.class));
            }
        });

        //选择训练课程
        curriculum_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isClickAllowed()) {
                    Intent intent = new Intent(getContext(), Curriculum.class);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerReceiver in init. Unregistering a receiver that was never registered
        // throws IllegalArgumentException, so this relies on init having run for this view.
        getActivity().unregisterReceiver(localReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key is built from the stored level, so level 2 reads 2_Time. Both reads have
        // defaults, so a fresh install shows level 1 with 0 days.
        trainDays = PreferenceUtil.getInt(PreferenceUtil.getInt("whichLevel", 1) + "_Time", 0);
        // A stored level outside 1 to 3 leaves the title and tip unchanged.
        switch (PreferenceUtil.getInt("whichLevel", 1)) {
            case 1:
                exercise_title.setText(R.string.primary_train);
                // The tip joins complete_tip, the day count and a level suffix. For example, with
                // 5 days it is complete_tip, then "5", then primary_tip.
                trainTip.setText(getString(R.string.complete_tip) + trainDays + getString(R.string.primary_tip));
                break;

            case 2:
                exercise_title.setText(R.string.intermediate_train);
                trainTip.setText(getString(R.string.complete_tip) + trainDays + getString(R.string.intermediate_tip));
                break;

            case 3:
                exercise_title.setText(R.string.advanced_train);
                trainTip.setText(getString(R.string.complete_tip) + trainDays + getString(R.string.advanced_tip));
                break;
        }

        if (!PreferenceUtil.getBoolean("SoundState", true)) {
            soundImage.setImageResource(R.mipmap.sounddisable);
        } else {
            soundImage.setImageResource(R.mipmap.soundenable);
        }
    }

    /**
     * Reads the int extra Kegel_Ble_Tag. A value of 1 shows the disconnected icon and 2 shows the
     * connected icon. Any other value, or a missing extra read as -1, leaves the icon unchanged.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getIntExtra("Kegel_Ble_Tag", -1)) {
                case 1:
                    connect_btn.setImageResource(R.mipmap.device_disconnected);
                    break;

                case 2:
                    connect_btn.setImageResource(R.mipmap.device_master);
                    break;
            }
        }
    }


}
