/*
 * Drives a fragment with two rows of nine animated buttons, where a tap plays or stops one
 * animation and sends a matching two-byte command to a Bluetooth device. Within each row, the tap
 * handlers pause all nine GIFs before starting one, so taps within a row switch between animations
 * rather than stacking them. The "noBleBluetooth" preference, read on every tap and defaulting to
 * true, picks the transport. When true, the command is broadcast through BeaconManager
 * advertising, and a shared Timer sends a follow-up "10" advertisement one second later. When
 * false, the command is written to a GATT characteristic through BleUtils.sendBleWrite. Hiding the
 * fragment pauses everything and sends a "00" command, while destroying the view only pauses the
 * GIFs and cancels the timer.
 */
package com.seltanix.weibu.tool.quwan;

import android.bluetooth.le.AdvertiseSettings;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;

import java.util.Timer;
import java.util.TimerTask;

public class CombinationShockMode extends BaseFragment {

    /**
     * Animations for the first row, paired by number with the tap areas below. Starting one sends
     * a command from "31" to "39", and stopping any of them sends "30".
     */
    private GifView firstWave01Gif, firstWave02Gif, firstWave03Gif, firstWave04Gif, firstWave05Gif, firstWave06Gif, firstWave07Gif, firstWave08Gif, firstWave09Gif;
    /**
     * Click targets for the first row. Each one toggles the GIF with the same number and sends the
     * command for that slot.
     */
    private RelativeLayout firstWave01Tap, firstWave02Tap, firstWave03Tap, firstWave04Tap, firstWave05Tap, firstWave06Tap, firstWave07Tap, firstWave08Tap, firstWave09Tap;
    /**
     * Animations for the second row. Starting one sends a command from "41" to "49", and stopping
     * any of them sends "40". The handlers pause only this row, so one GIF from each row can play
     * at the same time.
     */
    private GifView wave01Gif, wave02Gif, wave03Gif, wave04Gif, wave05Gif, wave06Gif, wave07Gif, wave08Gif, wave09Gif;
    /**
     * Click targets for the second row, matched by number to the GIFs above. They share the single
     * timer field with the first row's handlers.
     */
    private RelativeLayout wave01Tap, wave02Tap, wave03Tap, wave04Tap, wave05Tap, wave06Tap, wave07Tap, wave08Tap, wave09Tap;
    // Sends the delayed "10" advertisement after a wave command in beacon mode
    private Timer timer;


    /**
     * Pauses all eighteen animations when the view is torn down, and in beacon mode cancels any
     * pending delayed advertisement. No stop command is sent from here, so the device keeps
     * whatever command it last received.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is going away, so every GIF in both rows is paused. Any animation left running
        // would keep drawing after its view is discarded.
        firstWave01Gif.pause();
        firstWave02Gif.pause();
        firstWave03Gif.pause();
        firstWave04Gif.pause();
        firstWave05Gif.pause();
        firstWave06Gif.pause();
        firstWave07Gif.pause();
        firstWave08Gif.pause();
        firstWave09Gif.pause();
        wave01Gif.pause();
        wave02Gif.pause();
        wave03Gif.pause();
        wave04Gif.pause();
        wave05Gif.pause();
        wave06Gif.pause();
        wave07Gif.pause();
        wave08Gif.pause();
        wave09Gif.pause();
        // The tap handlers create the timer only inside their beacon branches, so cancellation is
        // tied to the same preference check they use.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            // Cancelling discards the scheduled "10" advertisement if it has not fired yet.
            // Nulling the field lets the next tap build a new Timer, because a cancelled
            // java.util.Timer cannot schedule again.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * Supplies the layout resource that BaseFragment inflates for this screen. The view ids bound
     * in findView must exist in that layout.
     */
    @Override
    public int setViewId() {
        return R.layout.combination_shock_mode_layout;
    }

    /**
     * Binds all thirty-six views by id, with no null checks. initEvents dereferences every tap
     * field, so this method must run before it.
     */
    @Override
    public void findView(View view) {
        // First-row GIFs use the ids first_wave_01 to first_wave_09. The casts assume the layout
        // declares these views as GifView.
        firstWave01Gif = (GifView) view.findViewById(R.id.first_wave_01);
        firstWave02Gif = (GifView) view.findViewById(R.id.first_wave_02);
        firstWave03Gif = (GifView) view.findViewById(R.id.first_wave_03);
        firstWave04Gif = (GifView) view.findViewById(R.id.first_wave_04);
        firstWave05Gif = (GifView) view.findViewById(R.id.first_wave_05);
        firstWave06Gif = (GifView) view.findViewById(R.id.first_wave_06);
        firstWave07Gif = (GifView) view.findViewById(R.id.first_wave_07);
        firstWave08Gif = (GifView) view.findViewById(R.id.first_wave_08);
        firstWave09Gif = (GifView) view.findViewById(R.id.first_wave_09);
        // First-row tap areas use the ids with the _Tap suffix, and each one must be a
        // RelativeLayout for the cast to succeed.
        firstWave01Tap = (RelativeLayout) view.findViewById(R.id.first_wave_01_Tap);
        firstWave02Tap = (RelativeLayout) view.findViewById(R.id.first_wave_02_Tap);
        firstWave03Tap = (RelativeLayout) view.findViewById(R.id.first_wave_03_Tap);
        firstWave04Tap = (RelativeLayout) view.findViewById(R.id.first_wave_04_Tap);
        firstWave05Tap = (RelativeLayout) view.findViewById(R.id.first_wave_05_Tap);
        firstWave06Tap = (RelativeLayout) view.findViewById(R.id.first_wave_06_Tap);
        firstWave07Tap = (RelativeLayout) view.findViewById(R.id.first_wave_07_Tap);
        firstWave08Tap = (RelativeLayout) view.findViewById(R.id.first_wave_08_Tap);
        firstWave09Tap = (RelativeLayout) view.findViewById(R.id.first_wave_09_Tap);
        // Second-row GIFs use the ids wave_01 to wave_09.
        wave01Gif = (GifView) view.findViewById(R.id.wave_01);
        wave02Gif = (GifView) view.findViewById(R.id.wave_02);
        wave03Gif = (GifView) view.findViewById(R.id.wave_03);
        wave04Gif = (GifView) view.findViewById(R.id.wave_04);
        wave05Gif = (GifView) view.findViewById(R.id.wave_05);
        wave06Gif = (GifView) view.findViewById(R.id.wave_06);
        wave07Gif = (GifView) view.findViewById(R.id.wave_07);
        wave08Gif = (GifView) view.findViewById(R.id.wave_08);
        wave09Gif = (GifView) view.findViewById(R.id.wave_09);
        // Second-row tap areas, bound by the matching _Tap ids.
        wave01Tap = (RelativeLayout) view.findViewById(R.id.wave_01_Tap);
        wave02Tap = (RelativeLayout) view.findViewById(R.id.wave_02_Tap);
        wave03Tap = (RelativeLayout) view.findViewById(R.id.wave_03_Tap);
        wave04Tap = (RelativeLayout) view.findViewById(R.id.wave_04_Tap);
        wave05Tap = (RelativeLayout) view.findViewById(R.id.wave_05_Tap);
        wave06Tap = (RelativeLayout) view.findViewById(R.id.wave_06_Tap);
        wave07Tap = (RelativeLayout) view.findViewById(R.id.wave_07_Tap);
        wave08Tap = (RelativeLayout) view.findViewById(R.id.wave_08_Tap);
        wave09Tap = (RelativeLayout) view.findViewById(R.id.wave_09_Tap);
    }

    /**
     * Runs when a pager shows or hides this page. On hide, it pauses both rows and sends one stop
     * command, so the device is not left running a command after the user leaves the page.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this before the fragment is attached, so the isAdded check skips all
        // the view and Bluetooth work in that case. Nothing happens when the page becomes visible,
        // so no animation or command resumes by itself.
        if (isAdded() && !isVisibleToUser) {
            firstWave01Gif.pause();
            firstWave02Gif.pause();
            firstWave03Gif.pause();
            firstWave04Gif.pause();
            firstWave05Gif.pause();
            firstWave06Gif.pause();
            firstWave07Gif.pause();
            firstWave08Gif.pause();
            firstWave09Gif.pause();
            wave01Gif.pause();
            wave02Gif.pause();
            wave03Gif.pause();
            wave04Gif.pause();
            wave05Gif.pause();
            wave06Gif.pause();
            wave07Gif.pause();
            wave08Gif.pause();
            wave09Gif.pause();
            // The same preference as the tap handlers picks the transport, so the stop goes out
            // the same way the last command did, as long as the setting has not changed since.
            if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // The pending "10" is cancelled first so it cannot follow this stop. Then "00" is
                // advertised through the two-argument startAdvertising overload, which takes no
                // advertising mode.
                BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("00"));
            } else {
                // In GATT mode the stop command is the two bytes 0x00 0x00, following the same
                // code-then-zero layout as the tap commands.
                byte[] command = new byte[]{0x00, 0x00};
                // Writes the bytes to the characteristic returned by getWriteUuidAA1, under the
                // service returned by getServiceUuidAA0. The callback form is used here, unlike
                // some of the first-row handlers below.
                BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int i, int i1, byte[] bytes) {
                        // A successful write only logs a fixed message under the tag "ddd".
                        // Nothing else changes on success.
                        Log.e("ddd", "发送数据成功");
                    }

                    // A failed write is ignored, so the GIFs stay paused even if the device never
                    // received the stop.
                    @Override
                    public void onWriteFailure(BleException e) {

                    }
                });
            }
        }
    }

    /**
     * BaseFragment lifecycle hook, left empty here. Nothing needs to be set up from saved state.
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * Empty data-loading hook. The screen shows only fixed views and sends commands only in
     * response to taps.
     */
    @Override
    public void loadData() {

    }

    /**
     * Attaches one listener to each of the eighteen tap areas. Each listener toggles its GIF and
     * sends that slot's start command, or its row's stop command when the GIF is already playing.
     */
    @Override
    public void initEvents() {
        // First-row slot 1. Starting it sends "31" (bytes 0x31 0x00), and stopping it sends "30".
        firstWave01Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // If the tapped GIF is not playing, this is a start. If it is playing, the else
                // branch treats the tap as a stop.
                if (!firstWave01Gif.isPlaying()) {
                    // Every first-row GIF is paused, the tapped one included, so the play call
                    // below leaves exactly this slot running in the row.
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    // Only the tapped animation is restarted. The second row is left untouched.
                    firstWave01Gif.play();
                    // Checked on each tap, so a change to the setting takes effect on the next tap
                    // without rebuilding the fragment.
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        // Drops any "10" still scheduled by an earlier tap in either row. Example:
                        // tap slot 1, then slot 2 within a second, and only slot 2's follow-up is
                        // sent.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // Broadcasts the "31" command with the low-latency advertising mode, so
                        // the new command replaces what was advertised before.
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, BleUtils.getBleCommand("31"));
                        // The lines above have just cleared the field, so this check passes here
                        // and a new Timer is always created.
                        if (timer == null) {
                            timer = new Timer();
                            // schedule with a single delay runs the task once, 1000 ms from now,
                            // on the Timer's own background thread rather than the UI thread.
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    // The follow-up "10" is advertised with 0 in the position
                                    // where the start call passed the low-latency mode constant.
                                    BeaconManager.getInstance().startAdvertising(0, 0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        // GATT mode skips the timer entirely. The command is two bytes, the slot
                        // code followed by 0x00.
                        byte[] command = new byte[]{0x31, 0x00};
                        // This call uses the overload without a callback, so neither success nor
                        // failure is observed here.
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command);
                    }
                } else {
                    // Tapping a playing first-row GIF pauses the whole row, which leaves the first
                    // row with nothing playing.
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    // On stop, the pending "10" is cancelled before "30" goes out, so the delayed
                    // advertisement cannot replace the stop command within that second.
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // "30" is the stop command shared by all nine first-row slots, so it
                        // carries no slot number.
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, BleUtils.getBleCommand("30"));
                    }else {
                        // The GATT form of the first-row stop is 0x30 0x00, sent without a
                        // callback in this handler.
                        byte[] command = new byte[]{0x30, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command);
                    }
                }
            }
        });
        // Second-row slot 1, written as a lambda but with the same toggle logic. Starting it sends
        // "41", and stopping it sends "40".
        wave01Tap.setOnClickListener(view->{
            // The playing state of wave01Gif alone decides between start and stop. First-row
            // animations have no effect on this choice.
            if (!wave01Gif.isPlaying()) {
                wave01Gif.pause();
                wave02Gif.pause();
                wave03Gif.pause();
                wave04Gif.pause();
                wave05Gif.pause();
                wave06Gif.pause();
                wave07Gif.pause();
                wave08Gif.pause();
                wave09Gif.pause();
                // After the row-wide pause, only this GIF resumes, so the second row has one
                // active slot while the first row keeps its own.
                wave01Gif.play();
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // The pending follow-up is cancelled first, so a first-row "10" still waiting
                    // will not arrive after this "41".
                    BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, BleUtils.getBleCommand("41"));
                    if (timer == null) {
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public void run() {
                                byte[] bleCommand = BleUtils.getBleCommand("10");
                                // The follow-up is the same "10" that first-row starts send, with
                                // mode argument 0.
                                BeaconManager.getInstance().startAdvertising(0, 0xFF, bleCommand);
                            }
                        }, 1000);
                    }
                }else {
                    // GATT command 0x41 0x00. The high nibble 4 marks the second row in both
                    // transports, as the codes show.
                    byte[] command = new byte[]{0x41, 0x00};
                    // Unlike the first few first-row handlers, the second-row writes pass a
                    // callback.
                    BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int i, int i1, byte[] bytes) {
                            Log.e("ddd", "发送数据成功");
                        }

                        // A failed write is dropped silently, and the GIF keeps playing even
                        // though the device may not have changed.
                        @Override
                        public void onWriteFailure(BleException e) {

                        }
                    });
                }
            } else {
                // Stop path for the second row. Pausing all nine is the same as pausing the one
                // playing GIF, because the start path keeps only one running.
                wave01Gif.pause();
                wave02Gif.pause();
                wave03Gif.pause();
                wave04Gif.pause();
                wave05Gif.pause();
                wave06Gif.pause();
                wave07Gif.pause();
                wave08Gif.pause();
                wave09Gif.pause();
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // "40" stops the second row in beacon mode, sent with the low-latency mode and
                    // with no delayed follow-up.
                    BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, BleUtils.getBleCommand("40"));
                }else {
                    // Byte casts on the literals give the same values as the plain literals used
                    // elsewhere, 0x40 and 0x00.
                    byte[] command = new byte[]{((byte) 0x40), ((byte) 0x00)};
                    // Same fire-and-log callback as the start path. The stop takes effect only on
                    // the device side.
                    BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int i, int i1, byte[] bytes) {
                            Log.e("ddd", "发送数据成功");
                        }

                        @Override
                        public void onWriteFailure(BleException e) {

                        }
                    });
                }
            }
        });
        // First-row slot 2. Start sends "32", stop sends "30". Its follow-up timer differs
        // slightly from slot 1.
        firstWave02Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // A start pauses the first row and plays firstWave02Gif. A stop leaves the first
                // row with no animation playing.
                if (!firstWave02Gif.isPlaying()) {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    firstWave02Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // "32" is advertised with the low-latency mode, after the shared timer has
                        // been cleared.
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, BleUtils.getBleCommand("32"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    // In this slot the delayed "10" uses the low-latency mode
                                    // constant, whereas most other timer tasks in this file pass
                                    // 0.
                                    BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        // The GATT bytes 0x32 0x00 are written with no callback, as in slot 1.
                        byte[] command = new byte[]{0x32, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command);
                    }
                } else {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The stop command is built into a local before it is advertised. The
                        // result is the same "30" that slot 1 sends inline.
                        byte[] bleCommand = BleUtils.getBleCommand("30");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, bleCommand);
                    }else {
                        // The first-row stop over GATT is again 0x30 0x00 with no callback, so a
                        // failed write goes unnoticed.
                        byte[] command = new byte[]{0x30, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command);
                    }
                }
            }
        });
        // Second-row slot 2 as a lambda. Start sends "42", stop sends "40".
        wave02Tap.setOnClickListener(view->{
            if (!wave02Gif.isPlaying()) {
                wave01Gif.pause();
                wave02Gif.pause();
                wave03Gif.pause();
                wave04Gif.pause();
                wave05Gif.pause();
                wave06Gif.pause();
                wave07Gif.pause();
                wave08Gif.pause();
                wave09Gif.pause();
                wave02Gif.play();
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // "42" replaces any earlier advertisement. The shared timer was just
                    // cancelled, so a "10" from either row cannot land after it before the new one
                    // is scheduled.
                    BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, BleUtils.getBleCommand("42"));
                    if (timer == null) {
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public void run() {
                                byte[] bleCommand = BleUtils.getBleCommand("10");
                                BeaconManager.getInstance().startAdvertising(0, 0xFF, bleCommand);
                            }
                        }, 1000);
                    }
                }else {
                    // The GATT start bytes are 0x42 0x00, written with the logging callback.
                    byte[] command = new byte[]{0x42, 0x00};
                    BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int i, int i1, byte[] bytes) {
                            Log.e("ddd", "发送数据成功");
                        }

                        @Override
                        public void onWriteFailure(BleException e) {

                        }
                    });
                }
            } else {
                wave01Gif.pause();
                wave02Gif.pause();
                wave03Gif.pause();
                wave04Gif.pause();
                wave05Gif.pause();
                wave06Gif.pause();
                wave07Gif.pause();
                wave08Gif.pause();
                wave09Gif.pause();
                if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // Same second-row stop as slot 1. No follow-up is scheduled, so "40" stays as
                    // the last beacon command.
                    BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, BleUtils.getBleCommand("40"));
                }else {
                    // The write of 0x40 0x00 is queued through BleUtils, and only success is
                    // logged.
                    byte[] command = new byte[]{((byte) 0x40), ((byte) 0x00)};
                    BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int i, int i1, byte[] bytes) {
                            Log.e("ddd", "发送数据成功");
                        }

                        @Override
                        public void onWriteFailure(BleException e) {

                        }
                    });
                }
            }
        });
        // First-row slot 3, using an anonymous class like the other first-row handlers. Example:
        // tapped while idle, it plays GIF 3, advertises "33", then advertises "10" at t = 1000 ms.
        // A tap on slot 5 at t = 400 ms would cancel that "10" and send "35" instead.
        firstWave03Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (!firstWave03Gif.isPlaying()) {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    firstWave03Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // Beacon start for slot 3 is "33", sent with the low-latency mode.
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, BleUtils.getBleCommand("33"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    BeaconManager.getInstance().startAdvertising(0, 0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        // GATT start is 0x33 0x00 with no callback. From slot 4 on, the first-row
                        // writes pass a callback.
                        byte[] command = new byte[]{0x33, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command);
                    }
                } else {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The stop "30" is advertised only after the timer is cancelled, matching
                        // the other first-row stops.
                        byte[] bleCommand = BleUtils.getBleCommand("30");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, bleCommand);
                    }else {
                        byte[] command = new byte[]{0x30, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command);
                    }
                }
            }
        });
        // Second-row slot 3 as an anonymous class. Start sends "43", stop sends "40".
        wave03Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (!wave03Gif.isPlaying()) {
                    wave01Gif.pause();
                    wave02Gif.pause();
                    wave03Gif.pause();
                    wave04Gif.pause();
                    wave05Gif.pause();
                    wave06Gif.pause();
                    wave07Gif.pause();
                    wave08Gif.pause();
                    wave09Gif.pause();
                    wave03Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // "43" is advertised at low latency, and the row's other eight GIFs have
                        // already been paused above.
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, BleUtils.getBleCommand("43"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    BeaconManager.getInstance().startAdvertising(0, 0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        // The GATT command 0x43 0x00 is written with the logging callback.
                        byte[] command = new byte[]{((byte) 0x43), 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                } else {
                    wave01Gif.pause();
                    wave02Gif.pause();
                    wave03Gif.pause();
                    wave04Gif.pause();
                    wave05Gif.pause();
                    wave06Gif.pause();
                    wave07Gif.pause();
                    wave08Gif.pause();
                    wave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The second-row stop is advertised through a local variable here. The
                        // value is the same "40" used by the other slots.
                        byte[] bleCommand = BleUtils.getBleCommand("40");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, bleCommand);
                    }else {
                        // The GATT stop 0x40 0x00 is sent the same way as in the other second-row
                        // slots.
                        byte[] command = new byte[]{((byte) 0x40), ((byte) 0x00)};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                }
            }
        });
        // First-row slot 4. Start sends "34", stop sends "30". From this slot on, the first-row
        // GATT writes pass a callback.
        firstWave04Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (!firstWave04Gif.isPlaying()) {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    firstWave04Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // Beacon start "34", followed by the one-second "10" scheduled just below.
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, BleUtils.getBleCommand("34"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    BeaconManager.getInstance().startAdvertising(0, 0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        // The GATT start bytes are 0x34 0x00.
                        byte[] command = new byte[]{0x34, 0x00};
                        // The callback only logs on success. Failures are swallowed, so the UI
                        // shows the GIF as playing either way.
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                } else {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The first-row stop goes out once the pending follow-up from any row has
                        // been discarded.
                        byte[] bleCommand = BleUtils.getBleCommand("30");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, bleCommand);
                    }else {
                        // The GATT stop 0x30 0x00 now carries a callback, unlike the stops in
                        // slots 1 to 3.
                        byte[] command = new byte[]{0x30, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                }
            }
        });
        // Second-row slot 4. Start sends "44", stop sends "40".
        wave04Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (!wave04Gif.isPlaying()) {
                    wave01Gif.pause();
                    wave02Gif.pause();
                    wave03Gif.pause();
                    wave04Gif.pause();
                    wave05Gif.pause();
                    wave06Gif.pause();
                    wave07Gif.pause();
                    wave08Gif.pause();
                    wave09Gif.pause();
                    wave04Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // "44" is advertised at low latency. The timer for its follow-up "10" is
                        // built right after.
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, BleUtils.getBleCommand("44"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    BeaconManager.getInstance().startAdvertising(0, 0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        // The GATT start bytes are 0x44 0x00.
                        byte[] command = new byte[]{0x44, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                } else {
                    wave01Gif.pause();
                    wave02Gif.pause();
                    wave03Gif.pause();
                    wave04Gif.pause();
                    wave05Gif.pause();
                    wave06Gif.pause();
                    wave07Gif.pause();
                    wave08Gif.pause();
                    wave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The second-row stop is built as a local and then advertised at low
                        // latency.
                        byte[] bleCommand = BleUtils.getBleCommand("40");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, bleCommand);
                    }else {
                        byte[] command = new byte[]{((byte) 0x40), ((byte) 0x00)};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                }
            }
        });
        // First-row slot 5. Start sends "35", stop sends "30".
        firstWave05Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (!firstWave05Gif.isPlaying()) {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    firstWave05Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // Beacon start "35" at low latency, after the shared timer has been reset.
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, BleUtils.getBleCommand("35"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    BeaconManager.getInstance().startAdvertising(0, 0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        // The GATT start bytes are 0x35 0x00.
                        byte[] command = new byte[]{0x35, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                } else {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The stop "30" uses the same three-argument call as the earlier first-row
                        // stops.
                        byte[] bleCommand = BleUtils.getBleCommand("30");
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, bleCommand);
                    }else {
                        byte[] command = new byte[]{0x30, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                }
            }
        });
        // Second-row slot 5. Start sends "45" at low latency, but the stop here uses the
        // two-argument advertising call.
        wave05Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (!wave05Gif.isPlaying()) {
                    wave01Gif.pause();
                    wave02Gif.pause();
                    wave03Gif.pause();
                    wave04Gif.pause();
                    wave05Gif.pause();
                    wave06Gif.pause();
                    wave07Gif.pause();
                    wave08Gif.pause();
                    wave09Gif.pause();
                    wave05Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // "45" is advertised with the low-latency mode, and its follow-up "10" is
                        // sent with mode 0.
                        BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, BleUtils.getBleCommand("45"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    BeaconManager.getInstance().startAdvertising(0, 0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        // The GATT start bytes are 0x45 0x00.
                        byte[] command = new byte[]{0x45, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                } else {
                    wave01Gif.pause();
                    wave02Gif.pause();
                    wave03Gif.pause();
                    wave04Gif.pause();
                    wave05Gif.pause();
                    wave06Gif.pause();
                    wave07Gif.pause();
                    wave08Gif.pause();
                    wave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // This stop calls the two-argument startAdvertising overload, which leaves
                        // the advertising mode to BeaconManager. The earlier second-row stops pass
                        // the low-latency constant.
                        BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("40"));
                    }else {
                        byte[] command = new byte[]{((byte) 0x40), ((byte) 0x00)};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                }
            }
        });
        // First-row slot 6. From this slot on, every beacon call in the handlers uses the
        // two-argument overload, with no explicit mode.
        firstWave06Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (!firstWave06Gif.isPlaying()) {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    firstWave06Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // "36" is advertised without a mode argument, so BeaconManager's default
                        // for that overload applies.
                        BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("36"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    // The delayed "10" also uses the two-argument overload, and it
                                    // still runs on the Timer thread after 1000 ms.
                                    BeaconManager.getInstance().startAdvertising(0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        byte[] command = new byte[]{0x36, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                } else {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The first-row stop "30" is advertised through the two-argument overload.
                        byte[] bleCommand = BleUtils.getBleCommand("30");
                        BeaconManager.getInstance().startAdvertising(0xFF, bleCommand);
                    }else {
                        byte[] command = new byte[]{0x30, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                }
            }
        });
        // Second-row slot 6. Start sends "46" and stop sends "40", both through the two-argument
        // advertising call.
        wave06Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (!wave06Gif.isPlaying()) {
                    wave01Gif.pause();
                    wave02Gif.pause();
                    wave03Gif.pause();
                    wave04Gif.pause();
                    wave05Gif.pause();
                    wave06Gif.pause();
                    wave07Gif.pause();
                    wave08Gif.pause();
                    wave09Gif.pause();
                    wave06Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // "46" is advertised with BeaconManager's default mode after the timer has
                        // been cleared.
                        BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("46"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    // The follow-up "10" for this slot is cancelled by any tap in
                                    // either row within the second, or by hiding or destroying the
                                    // view.
                                    BeaconManager.getInstance().startAdvertising(0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        byte[] command = new byte[]{0x46, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                } else {
                    wave01Gif.pause();
                    wave02Gif.pause();
                    wave03Gif.pause();
                    wave04Gif.pause();
                    wave05Gif.pause();
                    wave06Gif.pause();
                    wave07Gif.pause();
                    wave08Gif.pause();
                    wave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // "40" stops the second row through the two-argument call.
                        BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("40"));
                    }else {
                        byte[] command = new byte[]{((byte) 0x40), ((byte) 0x00)};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                }
            }
        });
        // First-row slot 7. Start sends "37", stop sends "30".
        firstWave07Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (!firstWave07Gif.isPlaying()) {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    firstWave07Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // Beacon start "37" through the overload without a mode.
                        BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("37"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    BeaconManager.getInstance().startAdvertising(0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        // The GATT start bytes are 0x37 0x00, following the same code-then-zero
                        // pattern.
                        byte[] command = new byte[]{0x37, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                } else {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The first-row stop is advertised without a mode, after the timer has
                        // been cancelled.
                        byte[] bleCommand = BleUtils.getBleCommand("30");
                        BeaconManager.getInstance().startAdvertising(0xFF, bleCommand);
                    }else {
                        byte[] command = new byte[]{0x30, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                }
            }
        });
        // Second-row slot 7. Start sends "47", stop sends "40".
        wave07Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (!wave07Gif.isPlaying()) {
                    wave01Gif.pause();
                    wave02Gif.pause();
                    wave03Gif.pause();
                    wave04Gif.pause();
                    wave05Gif.pause();
                    wave06Gif.pause();
                    wave07Gif.pause();
                    wave08Gif.pause();
                    wave09Gif.pause();
                    wave07Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // "47" is advertised through the two-argument call, and a new one-shot
                        // Timer follows.
                        BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("47"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    BeaconManager.getInstance().startAdvertising(0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        // The GATT start bytes are 0x47 0x00.
                        byte[] command = new byte[]{0x47, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                } else {
                    wave01Gif.pause();
                    wave02Gif.pause();
                    wave03Gif.pause();
                    wave04Gif.pause();
                    wave05Gif.pause();
                    wave06Gif.pause();
                    wave07Gif.pause();
                    wave08Gif.pause();
                    wave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The second-row stop "40" is advertised with no mode argument.
                        BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("40"));
                    }else {
                        byte[] command = new byte[]{((byte) 0x40), ((byte) 0x00)};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                }
            }
        });
        // First-row slot 8. Start sends "38", stop sends "30".
        firstWave08Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (!firstWave08Gif.isPlaying()) {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    firstWave08Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // Beacon start "38" through the two-argument overload.
                        BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("38"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    BeaconManager.getInstance().startAdvertising(0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        // The GATT start bytes are 0x38 0x00.
                        byte[] command = new byte[]{0x38, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                } else {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The first-row stop "30" is built as a local before it is advertised.
                        byte[] bleCommand = BleUtils.getBleCommand("30");
                        BeaconManager.getInstance().startAdvertising(0xFF, bleCommand);
                    }else {
                        byte[] command = new byte[]{0x30, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                }
            }
        });
        // Second-row slot 8. Start sends "48", stop sends "40".
        wave08Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (!wave08Gif.isPlaying()) {
                    wave01Gif.pause();
                    wave02Gif.pause();
                    wave03Gif.pause();
                    wave04Gif.pause();
                    wave05Gif.pause();
                    wave06Gif.pause();
                    wave07Gif.pause();
                    wave08Gif.pause();
                    wave09Gif.pause();
                    wave08Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // "48" is advertised with BeaconManager's default mode, and the "10" is
                        // scheduled 1000 ms later.
                        BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("48"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    BeaconManager.getInstance().startAdvertising(0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        // The GATT start bytes are 0x48 0x00.
                        byte[] command = new byte[]{0x48, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                } else {
                    wave01Gif.pause();
                    wave02Gif.pause();
                    wave03Gif.pause();
                    wave04Gif.pause();
                    wave05Gif.pause();
                    wave06Gif.pause();
                    wave07Gif.pause();
                    wave08Gif.pause();
                    wave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The second-row stop goes out after the shared timer has been cancelled
                        // and nulled.
                        BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("40"));
                    }else {
                        byte[] command = new byte[]{((byte) 0x40), ((byte) 0x00)};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                }
            }
        });
        // First-row slot 9, the last in its row. Start sends "39", stop sends "30".
        firstWave09Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (!firstWave09Gif.isPlaying()) {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    firstWave09Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // Beacon start "39". "31" to "39" covers all nine first-row slots in
                        // order.
                        BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("39"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    BeaconManager.getInstance().startAdvertising(0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        // The GATT start bytes are 0x39 0x00, the highest first-row code.
                        byte[] command = new byte[]{0x39, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                } else {
                    firstWave01Gif.pause();
                    firstWave02Gif.pause();
                    firstWave03Gif.pause();
                    firstWave04Gif.pause();
                    firstWave05Gif.pause();
                    firstWave06Gif.pause();
                    firstWave07Gif.pause();
                    firstWave08Gif.pause();
                    firstWave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The first-row stop advertised here is the same "30" that every first-row
                        // slot sends.
                        byte[] bleCommand = BleUtils.getBleCommand("30");
                        BeaconManager.getInstance().startAdvertising(0xFF, bleCommand);
                    }else {
                        byte[] command = new byte[]{0x30, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                }
            }
        });
        // Second-row slot 9, the last listener registered. Start sends "49", stop sends "40".
        wave09Tap.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (!wave09Gif.isPlaying()) {
                    wave01Gif.pause();
                    wave02Gif.pause();
                    wave03Gif.pause();
                    wave04Gif.pause();
                    wave05Gif.pause();
                    wave06Gif.pause();
                    wave07Gif.pause();
                    wave08Gif.pause();
                    wave09Gif.pause();
                    // Only wave09Gif resumes. A playing first-row GIF keeps running, because this
                    // handler pauses only the second row.
                    wave09Gif.play();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // "49" is advertised through the two-argument call. "41" to "49" covers
                        // the nine second-row slots.
                        BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("49"));
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    byte[] bleCommand = BleUtils.getBleCommand("10");
                                    BeaconManager.getInstance().startAdvertising(0xFF, bleCommand);
                                }
                            }, 1000);
                        }
                    }else {
                        // The GATT start bytes are 0x49 0x00.
                        byte[] command = new byte[]{0x49, 0x00};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                } else {
                    wave01Gif.pause();
                    wave02Gif.pause();
                    wave03Gif.pause();
                    wave04Gif.pause();
                    wave05Gif.pause();
                    wave06Gif.pause();
                    wave07Gif.pause();
                    wave08Gif.pause();
                    wave09Gif.pause();
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The second-row stop, advertised with no mode argument and with no
                        // delayed follow-up after it.
                        BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("40"));
                    }else {
                        // The GATT stop 0x40 0x00 is the same two bytes sent by every second-row
                        // slot.
                        byte[] command = new byte[]{((byte) 0x40), ((byte) 0x00)};
                        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), command, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                                Log.e("ddd", "发送数据成功");
                            }

                            @Override
                            public void onWriteFailure(BleException e) {

                            }
                        });
                    }
                }
            }
        });
    }
}
