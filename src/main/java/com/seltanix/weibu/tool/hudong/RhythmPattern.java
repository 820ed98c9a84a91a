/*
 * Shows nine looping GIF animations, each with its own tap area, and keeps at most one of them
 * playing at a time. Each tap either starts that animation after pausing all the others, or pauses
 * everything if it was already playing. The resulting number is sent as a JSON signal to the
 * partner whose id is stored in preferences. findView must run before initEvents, because the
 * listeners read the view fields that findView fills. Hiding the fragment or destroying its view
 * pauses everything and tells the partner "0".
 */
package com.seltanix.weibu.tool.hudong;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.utils.PreferenceUtil;

import java.util.HashMap;

public class RhythmPattern extends BaseFragment {
    /**
     * The nine animations, where the number in each name matches the code string sendToFriend
     * sends when that animation is started.
     */
    public GifView waveGif01;
    public GifView waveGif02;
    public GifView waveGif03;
    public GifView waveGif04;
    public GifView waveGif05;
    public GifView waveGif06;
    public GifView waveGif07;
    public GifView waveGif08;
    public GifView waveGif09;
    /**
     * The tap targets, where a click on waveTapNN toggles waveGifNN and reads only that
     * animation's isPlaying state.
     */
    public RelativeLayout waveTap01;
    public RelativeLayout waveTap02;
    public RelativeLayout waveTap03;
    public RelativeLayout waveTap04;
    public RelativeLayout waveTap05;
    public RelativeLayout waveTap06;
    public RelativeLayout waveTap07;
    public RelativeLayout waveTap08;
    public RelativeLayout waveTap09;
    /**
     * Rebuilt from scratch on every send, so between calls it holds only the last request that was
     * built.
     */
    public HashMap<String, String> requestParams;
    /**
     * Serialized form of requestParams from the most recent send.
     */
    public String requestJson;
    @Override
    public int setViewId() {
        // The layout must define wave_01 to wave_09 and wave_01_Tap to wave_09_Tap, because
        // findView looks up each of these ids.
        return R.layout.rhythm_pattern_layout;
    }

    /**
     * Leaves savedInstanceState unused, so no playing animation is restored after the fragment is
     * recreated.
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {
        // All nine listeners share one shape, toggling on the clicked animation's state before any
        // pause call runs.
        waveTap01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The check must come before the pauses below, because after them waveGif01 would
                // always read as not playing. For example, if 3 is playing and tile 1 is tapped,
                // the branch pauses all, plays 1 and sends "1". A second tap on 1 finds it
                // playing, pauses all and sends "0".
                if(!waveGif01.isPlaying()) {
                    // Pausing every animation, including this one, clears whichever tile was
                    // playing before.
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    // Play is called only after all nine pauses, so this is the only animation
                    // left running.
                    waveGif01.play();
                    // The string sent is the tile number, so the partner gets values "1" to "9"
                    // for a start.
                    sendToFriend("1");
                } else {
                    // Pausing all nine, not just waveGif01, leaves nothing playing in this branch.
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    // "0" is shared by every stop path: this branch, hiding and view destruction.
                    sendToFriend("0");
                }
            }
        });
        // Same as tile 1, using waveGif02 and code "2".
        waveTap02.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!waveGif02.isPlaying()) {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    waveGif02.play();
                    sendToFriend("2");
                } else {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    sendToFriend("0");
                }
            }
        });
        // Same as tile 1, using waveGif03 and code "3".
        waveTap03.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!waveGif03.isPlaying()) {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    waveGif03.play();
                    sendToFriend("3");
                } else {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    sendToFriend("0");
                }
            }
        });
        // Tile 4 with code "4". Any tile's start stops the others first, so starting a new tile
        // never sends a separate "0".
        waveTap04.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!waveGif04.isPlaying()) {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    waveGif04.play();
                    sendToFriend("4");
                } else {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    sendToFriend("0");
                }
            }
        });
        // Tile 5 with code "5".
        waveTap05.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!waveGif05.isPlaying()) {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    waveGif05.play();
                    sendToFriend("5");
                } else {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    sendToFriend("0");
                }
            }
        });
        // Tile 6 with code "6".
        waveTap06.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!waveGif06.isPlaying()) {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    waveGif06.play();
                    sendToFriend("6");
                } else {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    sendToFriend("0");
                }
            }
        });
        // Tile 7 with code "7".
        waveTap07.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!waveGif07.isPlaying()) {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    waveGif07.play();
                    sendToFriend("7");
                } else {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    sendToFriend("0");
                }
            }
        });
        // Tile 8 with code "8".
        waveTap08.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!waveGif08.isPlaying()) {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    waveGif08.play();
                    sendToFriend("8");
                } else {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    sendToFriend("0");
                }
            }
        });
        // Tile 9 with code "9", the highest value the partner can receive.
        waveTap09.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // As in every listener, the clicked animation is checked first so the pauses below
                // cannot hide its earlier state.
                if(!waveGif09.isPlaying()) {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    waveGif09.play();
                    sendToFriend("9");
                } else {
                    waveGif01.pause();
                    waveGif02.pause();
                    waveGif03.pause();
                    waveGif04.pause();
                    waveGif05.pause();
                    waveGif06.pause();
                    waveGif07.pause();
                    waveGif08.pause();
                    waveGif09.pause();
                    sendToFriend("0");
                }
            }
        });
    }

    @Override
    public void findView(View view) {
        // Lookups are assigned without null checks, so a missing id shows up later as a
        // NullPointerException in a listener or lifecycle method.
        waveGif01 = view.findViewById(R.id.wave_01);
        waveGif02 = view.findViewById(R.id.wave_02);
        waveGif03 = view.findViewById(R.id.wave_03);
        waveGif04 = view.findViewById(R.id.wave_04);
        waveGif05 = view.findViewById(R.id.wave_05);
        waveGif06 = view.findViewById(R.id.wave_06);
        waveGif07 = view.findViewById(R.id.wave_07);
        waveGif08 = view.findViewById(R.id.wave_08);
        waveGif09 = view.findViewById(R.id.wave_09);
        // The tap containers are separate views from the GIFs, so clicks register on the
        // RelativeLayouts, not on the GifViews.
        waveTap01 = view.findViewById(R.id.wave_01_Tap);
        waveTap02 = view.findViewById(R.id.wave_02_Tap);
        waveTap03 = view.findViewById(R.id.wave_03_Tap);
        waveTap04 = view.findViewById(R.id.wave_04_Tap);
        waveTap05 = view.findViewById(R.id.wave_05_Tap);
        waveTap06 = view.findViewById(R.id.wave_06_Tap);
        waveTap07 = view.findViewById(R.id.wave_07_Tap);
        waveTap08 = view.findViewById(R.id.wave_08_Tap);
        waveTap09 = view.findViewById(R.id.wave_09_Tap);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The superclass runs first, then this fragment's own pause handling.
        super.onHiddenChanged(hidden);
        // Work is done only when the fragment becomes hidden; becoming visible again restarts no
        // animation, so the user must tap again.
        if(hidden) {
            waveGif01.pause();
            waveGif02.pause();
            waveGif03.pause();
            waveGif04.pause();
            waveGif05.pause();
            waveGif06.pause();
            waveGif07.pause();
            waveGif08.pause();
            waveGif09.pause();
            // Tells the partner the pattern stopped, even if no animation was playing at the time.
            sendToFriend("0");
        }
    }

    @Override
    public void onDestroyView() {
        // The GIF fields still point at the old views after this, and a "0" signal is sent on
        // every view teardown.
        super.onDestroyView();
        waveGif01.pause();
        waveGif02.pause();
        waveGif03.pause();
        waveGif04.pause();
        waveGif05.pause();
        waveGif06.pause();
        waveGif07.pause();
        waveGif08.pause();
        waveGif09.pause();
        sendToFriend("0");
    }

    // Sends the selected wave pattern ("0" = stopped) to the paired friend as JSON
    private void sendToFriend(String s) {
        // A fresh map is built per call, so values from an earlier send do not carry over.
        requestParams = new HashMap<String, String>();
        // The fixed keys seltanix, cmd and mode travel with every request, and only data changes
        // between taps.
        requestParams.put("seltanix", "json");
        requestParams.put("cmd", "data");
        // If no userid is stored, the sender field is sent as an empty string.
        requestParams.put("userid", PreferenceUtil.getString("userid", ""));
        // friend_id is read here and again for the send target, so both normally hold the same
        // value.
        requestParams.put("recvuserid", PreferenceUtil.getString("friend_id", ""));
        requestParams.put("data", s);
        // The nickname also falls back to an empty string when it is not stored.
        requestParams.put("name", PreferenceUtil.getString("nickname", ""));
        requestParams.put("mode", "RhythmPattern");
        // deviceName is always sent empty from this fragment.
        requestParams.put("deviceName", "");
        // Gson turns the map into a flat JSON object of string fields, and key order follows
        // HashMap iteration, so it is not fixed.
        requestJson = new Gson().toJson(requestParams);
        // The recipient id is passed separately from the payload, and what sendSignal does with an
        // empty id is not shown.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), requestJson);
    }
}
