/*
 * Serves pages from a map keyed by position, so the keys must run from 0 to size minus one; a
 * missing key makes getItem return null.
 */
package com.seltanix.weibu.common.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;

public class FragmentsPagerAdapter extends FragmentPagerAdapter {
    private HashMap<Integer,Fragment> fragmentList;

    public FragmentsPagerAdapter(FragmentManager manager,HashMap<Integer,Fragment> fragmentList1) {
        super(manager);
        fragmentList=fragmentList1;
    }
    /**
     * Skips the super call, so the base class never detaches a fragment when its page leaves the
     * window.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
    @Override
    public int getCount() {
        return fragmentList==null?0:fragmentList.size();
    }
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
}
