/*
 * A fragment that shows two rows of nine animated GIF buttons, where each tap either starts a
 * numbered pattern on a paired Bluetooth device or stops it. Each toggle checks isPlaying() on its
 * GifView: if the view is not playing, it pauses that view's group, plays it and calls
 * dispatchWithTimer with a start command; if it is playing, it pauses the group and calls
 * dispatchCommand with the row's stop command. Both dispatch methods pick one channel. During a
 * call they send a JSON message to the chosen friend; when the noBleBluetooth preference is set
 * they broadcast an advertisement; otherwise they do a GATT write. Shared state is the pending
 * advertiseTimer, the once-only usageLogged flag and the last message built. Hiding the fragment
 * pauses every animation and sends a "00" command, and destroying the view pauses them and cancels
 * the timer.
 */
package com.seltanix.weibu.tool.quwan;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MoreShockMode_Electric extends BaseFragment {

    /**
     * First-row animations. Their playing state is the only record of which pattern is active,
     * because every toggle reads isPlaying() to choose between start and stop.
     */
    @BindView(R.id.first_wave_01)
    GifView firstWave01;
    @BindView(R.id.first_wave_02)
    GifView firstWave02;
    @BindView(R.id.first_wave_03)
    GifView firstWave03;
    @BindView(R.id.first_wave_04)
    GifView firstWave04;
    @BindView(R.id.first_wave_05)
    GifView firstWave05;
    @BindView(R.id.first_wave_06)
    GifView firstWave06;
    @BindView(R.id.first_wave_07)
    GifView firstWave07;
    @BindView(R.id.first_wave_08)
    GifView firstWave08;
    @BindView(R.id.first_wave_09)
    GifView firstWave09;

    /**
     * Second-row animations. wave01–03 share a pause group with firstWave04–09, while wave04–09
     * form their own group, so a tap pauses only the views in its own group.
     */
    @BindView(R.id.wave_01)
    GifView wave01;
    @BindView(R.id.wave_02)
    GifView wave02;
    @BindView(R.id.wave_03)
    GifView wave03;
    @BindView(R.id.wave_04)
    GifView wave04;
    @BindView(R.id.wave_05)
    GifView wave05;
    @BindView(R.id.wave_06)
    GifView wave06;
    @BindView(R.id.wave_07)
    GifView wave07;
    @BindView(R.id.wave_08)
    GifView wave08;
    @BindView(R.id.wave_09)
    GifView wave09;

    /**
     * Pending one-shot timer from advertiseDelayed, or null when nothing is scheduled. cancelTimer
     * sets it back to null so the next start can create a fresh one.
     */
    public Timer advertiseTimer;
    /**
     * The JSON text of the last message built by sendToFriend. It is kept between calls but read
     * only inside that method.
     */
    public String payloadJson;
    /**
     * The map behind payloadJson. Each sendToFriend call replaces it with a new map.
     */
    public HashMap<String, String> payload;
    /**
     * Set by the first dispatch of either kind and never reset, so the analytics event fires at
     * most once per fragment instance.
     */
    public boolean usageLogged;

    /**
     * Wraps a short numeric code in a JSON message and passes it to the application's sendSignal,
     * addressed to the stored friend id. Both dispatch methods use it instead of any Bluetooth
     * output while MuSeApplication.isCalling is true. For example, starting firstWave06 during a
     * call sends a message whose data entry is "6".
     */
    private void sendToFriend(String data) {
        payload = new HashMap<>();
        payload.put("seltanix", "json");
        payload.put("cmd", "data");
        // Each PreferenceUtil lookup passes a default, so the message is still built when no user
        // id or friend id has been stored.
        payload.put("userid", PreferenceUtil.getString("userid", ""));
        payload.put("recvuserid", PreferenceUtil.getString("friend_id", ""));//选中的好友ID
        payload.put("data", data);
        payload.put("name", PreferenceUtil.getString("nickname", ""));
        payload.put("mode", "AloneRhythmPattern");
        payload.put("deviceName", "");

        // Gson writes the HashMap as one flat JSON object; HashMap gives no key order.
        payloadJson = new Gson().toJson(payload);
        // The recipient is read from preferences again under the same "friend_id" key, not taken
        // from the map.
        MuSeApplication.instance.sendSignal(PreferenceUtil.getString("friend_id", ""), payloadJson);
    }

    /**
     * Broadcasts cmd once through the shared BeaconManager and schedules no follow-up.
     * dispatchCommand uses it for stop and hide commands, with the same 0xff argument that
     * advertiseDelayed passes.
     */
    private void advertise(byte[] cmd) {
        BeaconManager.getInstance().startAdvertising(0xff, cmd);
    }

    /**
     * Drops any pending follow-up advertisement. Timer.cancel discards tasks that have not run
     * yet, and clearing the field lets advertiseDelayed schedule a new one. It does nothing when
     * no timer exists.
     */
    private void cancelTimer() {
        if (advertiseTimer != null) {
            advertiseTimer.cancel();
            advertiseTimer = null;
        }
    }

    /**
     * The pause group contains firstWave06 itself, so pausing first leaves only the tapped view
     * playing on start, and the same call stops its own animation on stop. The first byte of the
     * write array matches the hex string given to getBleCommand (0x36 and "36"). The view argument
     * is not read.
     */
    private void toggleFirstWave06(View view) {
        if (!firstWave06.isPlaying()) {
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave06.play();
            byte[] cmd = {0x36, 0x00};
            dispatchWithTimer(BleUtils.getBleCommand("36"), cmd, "6");
        } else {
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            // Stopping any of firstWave01–09 sends the same "30"/0x30 command with code "0",
            // whichever button was active.
            dispatchCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    /**
     * Works like the first-row toggles but pauses only wave04–09. Start sends "46"/0x46 with code
     * "16"; stop sends "40"/0x40 with code "20", the stop shared by all second-row buttons.
     */
    private void toggleWave06(View view) {
        if (!wave06.isPlaying()) {
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            wave06.play();
            byte[] cmd = {0x46, 0x00};
            dispatchWithTimer(BleUtils.getBleCommand("46"), cmd, "16");
        } else {
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] cmd = {0x40, 0x00};
            dispatchCommand(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    /**
     * Same shape as toggleFirstWave06, with "37"/0x37 and call code "7".
     */
    private void toggleFirstWave07(View view) {
        if (!firstWave07.isPlaying()) {
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave07.play();
            byte[] cmd = {0x37, 0x00};
            dispatchWithTimer(BleUtils.getBleCommand("37"), cmd, "7");
        } else {
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            dispatchCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    /**
     * Same shape as toggleWave06, with "47"/0x47 and call code "17".
     */
    private void toggleWave07(View view) {
        if (!wave07.isPlaying()) {
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            wave07.play();
            byte[] cmd = {0x47, 0x00};
            dispatchWithTimer(BleUtils.getBleCommand("47"), cmd, "17");
        } else {
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] cmd = {0x40, 0x00};
            dispatchCommand(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    /**
     * Same shape as toggleFirstWave06, with "38"/0x38 and call code "8".
     */
    private void toggleFirstWave08(View view) {
        if (!firstWave08.isPlaying()) {
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave08.play();
            byte[] cmd = {0x38, 0x00};
            dispatchWithTimer(BleUtils.getBleCommand("38"), cmd, "8");
        } else {
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            dispatchCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    /**
     * Same shape as toggleWave06, with "48"/0x48 and call code "18".
     */
    private void toggleWave08(View view) {
        if (!wave08.isPlaying()) {
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            wave08.play();
            byte[] cmd = {0x48, 0x00};
            dispatchWithTimer(BleUtils.getBleCommand("48"), cmd, "18");
        } else {
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] cmd = {0x40, 0x00};
            dispatchCommand(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    /**
     * Same shape as toggleFirstWave06, with "39"/0x39 and call code "9".
     */
    private void toggleFirstWave09(View view) {
        if (!firstWave09.isPlaying()) {
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave09.play();
            byte[] cmd = {0x39, 0x00};
            dispatchWithTimer(BleUtils.getBleCommand("39"), cmd, "9");
        } else {
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            dispatchCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    /**
     * Unlike firstWave04–09, this pauses only firstWave01–03, the same group used by the
     * firstWave01 and firstWave02 listeners, so animations in other groups keep running.
     */
    private void toggleFirstWave03(View view) {
        if (!firstWave03.isPlaying()) {
            pauseThree(firstWave01, firstWave02, firstWave03);
            firstWave03.play();
            byte[] cmd = {0x33, 0x00};
            dispatchWithTimer(BleUtils.getBleCommand("33"), cmd, "3");
        } else {
            pauseThree(firstWave01, firstWave02, firstWave03);
            dispatchCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    /**
     * Pauses the nine-view group of wave01–03 plus firstWave04–09, but sends second-row commands:
     * "43"/0x43 with code "13" to start and "40" with code "20" to stop.
     */
    private void toggleWave03(View view) {
        if (!wave03.isPlaying()) {
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            wave03.play();
            byte[] cmd = {0x43, 0x00};
            dispatchWithTimer(BleUtils.getBleCommand("43"), cmd, "13");
        } else {
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            byte[] cmd = {0x40, 0x00};
            dispatchCommand(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    /**
     * Same shape as toggleFirstWave06, with "34"/0x34 and call code "4".
     */
    private void toggleFirstWave04(View view) {
        if (!firstWave04.isPlaying()) {
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave04.play();
            byte[] cmd = {0x34, 0x00};
            dispatchWithTimer(BleUtils.getBleCommand("34"), cmd, "4");
        } else {
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            dispatchCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    /**
     * Same shape as toggleWave06, with "44"/0x44 and call code "14".
     */
    private void toggleWave04(View view) {
        if (!wave04.isPlaying()) {
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            wave04.play();
            byte[] cmd = {0x44, 0x00};
            dispatchWithTimer(BleUtils.getBleCommand("44"), cmd, "14");
        } else {
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] cmd = {0x40, 0x00};
            dispatchCommand(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    /**
     * Same shape as toggleFirstWave06, with "35"/0x35 and call code "5".
     */
    private void toggleFirstWave05(View view) {
        if (!firstWave05.isPlaying()) {
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            firstWave05.play();
            byte[] cmd = {0x35, 0x00};
            dispatchWithTimer(BleUtils.getBleCommand("35"), cmd, "5");
        } else {
            pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            dispatchCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
        }
    }

    /**
     * Same shape as toggleWave06, with "45"/0x45 and call code "15".
     */
    private void toggleWave05(View view) {
        if (!wave05.isPlaying()) {
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            wave05.play();
            byte[] cmd = {0x45, 0x00};
            dispatchWithTimer(BleUtils.getBleCommand("45"), cmd, "15");
        } else {
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] cmd = {0x40, 0x00};
            dispatchCommand(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    /**
     * Sends a start command over exactly one channel. adv is the advertising form, conn is the
     * two-byte write form and code is what a call partner receives. An active call takes priority,
     * then advertising mode, then the direct write.
     */
    private void dispatchWithTimer(byte[] adv, byte[] conn, String code) {
        // The first dispatch of either kind logs the usage event with the stored user id; later
        // dispatches skip it.
        if (!usageLogged) {
            usageLogged = true;
            Map<String, Object> props = new HashMap<>();
            props.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", props);
        }
        if (MuSeApplication.isCalling) {
            sendToFriend(code);
        } else if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            // Cancelling first ensures advertiseTimer is null inside advertiseDelayed, so each
            // start schedules its own follow-up, and a follow-up left from an earlier tap cannot
            // fire after this one.
            cancelTimer();
            advertiseDelayed(adv);
        } else {
            // Direct write path, taken only when there is no call and advertising mode is off.
            writeBle(conn);
        }
    }

    /**
     * Pauses nine views by passing the first six to pauseSix and the last three to pauseThree.
     * Callers choose the group; onDestroyView and setUserVisibleHint pass each full row.
     */
    private void pauseNine(GifView v1, GifView v2, GifView v3, GifView v4, GifView v5, GifView v6, GifView v7, GifView v8, GifView v9) {
        pauseSix(v1, v2, v3, v4, v5, v6);
        pauseThree(v7, v8, v9);
    }

    private void pauseThree(GifView v1, GifView v2, GifView v3) {
        v1.pause();
        v2.pause();
        v3.pause();
    }

    private void pauseSix(GifView v1, GifView v2, GifView v3, GifView v4, GifView v5, GifView v6) {
        pauseThree(v1, v2, v3);
        pauseThree(v4, v5, v6);
    }

    /**
     * Advertises cmd at once, then advertises getBleCommand("10") one time after 1000 ms. For
     * example, tapping firstWave05 at t=0 broadcasts "35" at 0 and "10" at about 1000 ms, unless a
     * later dispatch cancels the timer first.
     */
    private void advertiseDelayed(byte[] cmd) {
        BeaconManager.getInstance().startAdvertising(0xff, cmd);
        // When a timer is already pending, no second follow-up is added. Called from
        // dispatchWithTimer, the field is always null here.
        if (advertiseTimer == null) {
            advertiseTimer = new Timer();
            // The task runs on the Timer's own background thread, not the UI thread, so this
            // BeaconManager call happens off the main thread.
            advertiseTimer.schedule(new TimerTask() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void run() {
                    BeaconManager.getInstance().startAdvertising(0xff, BleUtils.getBleCommand("10"));
                }
            }, 1000);
        }
    }

    /**
     * Writes cmd to the fixed service and characteristic pair that BleUtils provides.
     */
    private void writeBle(byte[] cmd) {
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), cmd);
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Nothing is restored from savedInstanceState; which pattern is active lives only in the
     * GifViews' playing state.
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * Attaches one click listener to each of the eighteen Tap layouts. The listeners for
     * firstWave01, wave01, firstWave02 and wave02 hold the toggle logic inline; the other fourteen
     * call the toggle methods.
     */
    @Override
    public void initEvents() {
        // Pauses only firstWave01–03. Start sends "31"/0x31 with code "1"; stop sends the shared
        // "30" with code "0".
        firstWave01Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!firstWave01.isPlaying()) {
                    pauseThree(firstWave01, firstWave02, firstWave03);
                    firstWave01.play();
                    byte[] cmd = {0x31, 0x00};
                    dispatchWithTimer(BleUtils.getBleCommand("31"), cmd, "1");
                } else {
                    pauseThree(firstWave01, firstWave02, firstWave03);
                    dispatchCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
                }
            }
        });

        // Uses the nine-view group. Start sends "41"/0x41 with code "11"; stop sends "40" with
        // code "20".
        wave01Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wave01.isPlaying()) {
                    pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                    wave01.play();
                    byte[] cmd = {0x41, 0x00};
                    dispatchWithTimer(BleUtils.getBleCommand("41"), cmd, "11");
                } else {
                    pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                    byte[] cmd = {0x40, 0x00};
                    dispatchCommand(BleUtils.getBleCommand("40"), cmd, "20");
                }
            }
        });

        // Same as the firstWave01 listener, with "32"/0x32 and code "2".
        firstWave02Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!firstWave02.isPlaying()) {
                    pauseThree(firstWave01, firstWave02, firstWave03);
                    firstWave02.play();
                    byte[] cmd = {0x32, 0x00};
                    dispatchWithTimer(BleUtils.getBleCommand("32"), cmd, "2");
                } else {
                    pauseThree(firstWave01, firstWave02, firstWave03);
                    dispatchCommand(BleUtils.getBleCommand("30"), new byte[]{0x30, 0x00}, "0");
                }
            }
        });

        // Same as the wave01 listener, with "42"/0x42 and code "12".
        wave02Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wave02.isPlaying()) {
                    pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                    wave02.play();
                    byte[] cmd = {0x42, 0x00};
                    dispatchWithTimer(BleUtils.getBleCommand("42"), cmd, "12");
                } else {
                    pauseNine(wave01, wave02, wave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
                    byte[] cmd = {0x40, 0x00};
                    dispatchCommand(BleUtils.getBleCommand("40"), cmd, "20");
                }
            }
        });

        firstWave03Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFirstWave03(v);
            }
        });

        wave03Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWave03(v);
            }
        });

        firstWave04Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFirstWave04(v);
            }
        });

        wave04Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWave04(v);
            }
        });

        firstWave05Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFirstWave05(v);
            }
        });

        wave05Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWave05(v);
            }
        });

        firstWave06Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFirstWave06(v);
            }
        });

        wave06Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWave06(v);
            }
        });

        firstWave07Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFirstWave07(v);
            }
        });

        wave07Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWave07(v);
            }
        });

        firstWave08Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFirstWave08(v);
            }
        });

        wave08Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWave08(v);
            }
        });

        firstWave09Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFirstWave09(v);
            }
        });

        wave09Tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWave09(v);
            }
        });
    }

    /**
     * Same shape as toggleWave06, with "49"/0x49 and call code "19".
     */
    private void toggleWave09(View view) {
        if (!wave09.isPlaying()) {
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            wave09.play();
            byte[] cmd = {0x49, 0x00};
            dispatchWithTimer(BleUtils.getBleCommand("49"), cmd, "19");
        } else {
            pauseSix(wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] cmd = {0x40, 0x00};
            dispatchCommand(BleUtils.getBleCommand("40"), cmd, "20");
        }
    }

    /**
     * Nothing is loaded; the fragment acts only on taps and visibility changes.
     */
    @Override
    public void loadData() {

    }

    /**
     * Pauses all eighteen animations, passing each row whole rather than the tap groups. The timer
     * is cancelled only in advertising mode, because the advertising branch is the only one that
     * creates it. Unlike setUserVisibleHint, no command is sent here.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDestroyView() {
        super.onDestroyView();
        pauseNine(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
        pauseNine(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            cancelTimer();
        }
    }

    /**
     * Paired with onResume to time the "function" page in analytics.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("function");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("function");
    }

    /**
     * Acts only when the fragment becomes hidden: it pauses both rows and sends "00"/0x00 with
     * call code "30" through the same three channels. Becoming visible starts nothing.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the fragment is not added, it returns before touching any bound view.
        if (!isAdded()) {
            return;
        }
        if (!isVisibleToUser) {
            pauseNine(firstWave01, firstWave02, firstWave03, firstWave04, firstWave05, firstWave06, firstWave07, firstWave08, firstWave09);
            pauseNine(wave01, wave02, wave03, wave04, wave05, wave06, wave07, wave08, wave09);
            byte[] cmd = {0x00, 0x00};
            // Because this goes through dispatchCommand, it also sets usageLogged on first use
            // and, in advertising mode, drops any pending follow-up "10" broadcast.
            dispatchCommand(BleUtils.getBleCommand("00"), cmd, "30");
        }
    }

    /**
     * The layout must contain all thirty-six ids bound in this class, or binding in findView will
     * fail.
     */
    @Override
    public int setViewId() {
        return R.layout.more_shock_electric_mode_layout;
    }

    /**
     * Routes like dispatchWithTimer, but its advertising branch calls advertise, so no follow-up
     * is scheduled. The cancelTimer call drops a start's pending follow-up. For example, starting
     * wave04 at t=0 and stopping at t=400 ms broadcasts "44" at 0 and "40" at 400, and the "10"
     * due at 1000 ms is discarded.
     */
    public final void dispatchCommand(byte[] adv, byte[] conn, String code) {
        if (!usageLogged) {
            usageLogged = true;
            Map<String, Object> props = new HashMap<>();
            props.put("userId", PreferenceUtil.getString("userid", ""));
            MobclickAgent.onEventObject(getActivity(), "Use_classic_mode", props);
        }
        if (MuSeApplication.isCalling) {
            sendToFriend(code);
        } else if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            cancelTimer();
            advertise(adv);
        } else {
            writeBle(conn);
        }
    }

    /**
     * Click targets: each layout's listener in initEvents toggles the GifView with the same number
     * and row.
     */
    @BindView(R.id.first_wave_01_Tap)
    RelativeLayout firstWave01Tap;
    @BindView(R.id.first_wave_02_Tap)
    RelativeLayout firstWave02Tap;
    @BindView(R.id.first_wave_03_Tap)
    RelativeLayout firstWave03Tap;
    @BindView(R.id.first_wave_04_Tap)
    RelativeLayout firstWave04Tap;
    @BindView(R.id.first_wave_05_Tap)
    RelativeLayout firstWave05Tap;
    @BindView(R.id.first_wave_06_Tap)
    RelativeLayout firstWave06Tap;
    @BindView(R.id.first_wave_07_Tap)
    RelativeLayout firstWave07Tap;
    @BindView(R.id.first_wave_08_Tap)
    RelativeLayout firstWave08Tap;
    @BindView(R.id.first_wave_09_Tap)
    RelativeLayout firstWave09Tap;

    @BindView(R.id.wave_01_Tap)
    RelativeLayout wave01Tap;
    @BindView(R.id.wave_02_Tap)
    RelativeLayout wave02Tap;
    @BindView(R.id.wave_03_Tap)
    RelativeLayout wave03Tap;
    @BindView(R.id.wave_04_Tap)
    RelativeLayout wave04Tap;
    @BindView(R.id.wave_05_Tap)
    RelativeLayout wave05Tap;
    @BindView(R.id.wave_06_Tap)
    RelativeLayout wave06Tap;
    @BindView(R.id.wave_07_Tap)
    RelativeLayout wave07Tap;
    @BindView(R.id.wave_08_Tap)
    RelativeLayout wave08Tap;
    @BindView(R.id.wave_09_Tap)
    RelativeLayout wave09Tap;

}
