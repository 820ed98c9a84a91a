package com.seltanix.weibu.common.view.cloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gives SoulPlanetsView its planets: one view per item, how popular each is (0 to 9: the more
 * popular, the nearer the front it starts), and a hook for the colour of its depth.
 */
public abstract class PlanetAdapter {

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    public abstract int getPopularity(int position);

    /**
     * Called as the planet turns: themeColor goes from the dark colour at the back to the light
     * one at the front.
     */
    public abstract void onThemeColorChanged(View view, int themeColor);
}
