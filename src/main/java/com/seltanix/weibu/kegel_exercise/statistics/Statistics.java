/*
 * Hosts two child pages, today's data and history, under a segmented control and shows one of them
 * at a time. The check listener hides the previous page, then shows the chosen one or creates and
 * adds it on first use, recording it in fragmentMap and lastFragment. loadData selects the today
 * tab, so initEvents must have installed the listener before loadData runs. A receiver registered
 * in init for "UpdateTrainingData" also switches back to the today tab, and onDestroyView
 * unregisters it.
 */
package com.seltanix.weibu.kegel_exercise.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.HashMap;

public class Statistics extends BaseFragment {
    private SegmentedGroup pageSelected;
    private TextView todayData;

    private HashMap fragmentMap;
    private Fragment lastFragment;
    private FragmentManager v4FragmentManager;

    private LocalReceiver localReceiver;
    private IntentFilter intentFilter;

    public void findView(View view) {
        this.pageSelected = (SegmentedGroup) view.findViewById(R.id.pageSelected);
        this.todayData = (TextView) view.findViewById(R.id.todayData);
    }

    public void init(Bundle bundle) {
        this.v4FragmentManager = getChildFragmentManager();
        this.fragmentMap = new HashMap();
        // Rebuilds the id-to-page map from children the child manager already holds, such as ones
        // restored after recreation, so a later selection reuses them instead of adding a second
        // copy.
        for (Fragment fragment : this.v4FragmentManager.getFragments()) {
            if (fragment instanceof HistoryData) {
                this.fragmentMap.put(R.id.historical_data, fragment);
            } else if (fragment instanceof NewestData) {
                this.fragmentMap.put(R.id.data_today, fragment);
            }
            // Any child that is not hidden becomes the current page; if several are visible, the
            // last one in the list wins.
            if (!fragment.isHidden()) {
                this.lastFragment = fragment;
            }
        }
        this.intentFilter = new IntentFilter();
        this.intentFilter.addAction("UpdateTrainingData");
        this.localReceiver = new LocalReceiver();
        getActivity().registerReceiver(this.localReceiver, this.intentFilter, 2);
    }

    public void initEvents() {
        this.todayData.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent("NewestTrainingData");
                getActivity().sendBroadcast(intent);
            }
        });
        this.pageSelected.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sent on every selection of the history tab, whether its page is new or reused,
                // and before the transaction commits.
                if (checkedId == R.id.historical_data) {
                    Intent intent = new Intent("UpdateListData");
                    getActivity().sendBroadcast(intent);
                }
                FragmentTransaction transaction = v4FragmentManager.beginTransaction();
                if (fragmentMap.containsKey(checkedId)) {
                    if (lastFragment != null) {
                        transaction.hide(lastFragment);
                    }
                    lastFragment = (Fragment) fragmentMap.get(checkedId);
                    transaction.show(lastFragment);
                } else {
                    // First selection of a tab: the page is created here and added in the same
                    // transaction that hides the old one, so both changes land together.
                    BaseFragment baseFragment = null;
                    if (checkedId == R.id.historical_data) {
                        baseFragment = new HistoryData();
                    } else if (checkedId == R.id.data_today) {
                        baseFragment = new NewestData();
                    }

                    transaction.add(R.id.statistics_content, baseFragment);
                    fragmentMap.put(checkedId, baseFragment);
                    if (lastFragment != null) {
                        transaction.hide(lastFragment);
                    }
                    lastFragment = baseFragment;
                }
                transaction.commit();
            }
        });
    }

    public void loadData() {
        // RadioGroup.check does not notify when the id is already checked, so this call and the
        // receiver only switch pages when another tab is selected.
        this.pageSelected.check(R.id.data_today);
    }

    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(this.localReceiver);
    }

    public int setViewId() {
        return R.layout.statistics_layout;
    }

    public class LocalReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            pageSelected.check(R.id.data_today);
        }
    }
}
