/*
 * Offers two device play modes, classic and musical. Each opens its own activity only when the
 * application records a connected BLE device. Otherwise a short toast asks the user to connect
 * first.
 */
package com.seltanix.weibu.kegel_exercise.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.tool.quwan.MusicalPageActivity;
import com.seltanix.weibu.tool.quwan.VibratorEggClassicActivity;

public class Discover extends BaseFragment {

    private RelativeLayout classic_pattern;
    private RelativeLayout musical_pattern;


    @Override
    public int setViewId() {
        return R.layout.discover_layout;
    }

    @Override
    public void findView(View view) {
        classic_pattern = view.findViewById(R.id.classic_pattern);
        musical_pattern = view.findViewById(R.id.musical_pattern);
    }

    @Override
    public void init(Bundle savedInstanceState) {}

    @Override
    public void loadData() {}

    @Override
    public void initEvents() {
        classic_pattern.setOnClickListener(v -> {
            // Checked on each tap rather than once at load, so a device that connects or
            // disconnects after this fragment appears is still picked up.
            if (MuSeApplication.connectedBleDevice == null) {
                Toast.makeText(getContext(), R.string.connect_device_tip, Toast.LENGTH_SHORT).show();
            }else{
                startActivity(new Intent(getActivity(), VibratorEggClassicActivity.class));
            }
        });

        // Same guard as the classic pattern. Only the target activity differs.
        musical_pattern.setOnClickListener(v -> {
            if (MuSeApplication.connectedBleDevice == null) {
                Toast.makeText(getContext(), R.string.connect_device_tip, Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(getActivity(), MusicalPageActivity.class));
            }
        });
    }
}
