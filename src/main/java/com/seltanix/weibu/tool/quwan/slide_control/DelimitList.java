/*
 * Shows the step patterns saved under "AllFrequency" as a list, and replays the chosen pattern to
 * a device one step at a time. refreshList reads a map of time to (title to step list) and
 * flattens it into DelimitBean rows sorted newest first. Tapping a row's icon makes that row's
 * step list the active indexList. While the fragment is visible, a worker thread posts an empty
 * message every 60 ms, and the handler sends the step at currentIndex as a beacon advertisement or
 * a BLE write, then moves the index on cyclically. Rename and delete edit the shared frequencyMap
 * and save it back as the only element of frequencyList.
 */
package com.seltanix.weibu.tool.quwan.slide_control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.adapter.CommonAdapter;
import com.seltanix.weibu.common.adapter.ViewHolder;
import com.seltanix.weibu.common.bean.DelimitBean;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.EditDialog;
import com.seltanix.weibu.common.utils.ListDataSave;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Fragment listing the saved delimit patterns and playing the selected one.
 */
public class DelimitList extends BaseFragment implements Runnable {

    @BindView(R.id.message_list)
    ListView messageList;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.add_delimit)
    ImageButton addDelimit;

    /**
     * Row index whose icon is active, or -1 before any row is chosen; playingIcon is only valid
     * while this is not -1.
     */
    public int playingPosition = -1;

    /**
     * Read by the handler on every tick; while false nothing is sent and currentIndex stays where
     * it is.
     */
    public boolean playing = false;

    /**
     * Index in indexList of the next step to send; it wraps to 0 after the last step.
     */
    public int currentIndex = 0;

    /**
     * Replaced by the chosen row's bean data list when a new row is picked, so it is the same list
     * object the bean holds.
     */
    public List<Integer> indexList = new ArrayList<>();

    /**
     * Volatile because run() on the worker thread compares this field with itself; setting it to
     * null or to another thread ends the old loop after its current sleep.
     */
    public volatile Thread thread;

    public Timer timer;

    public List<DelimitBean> delimitBeans;

    /**
     * Only element 0 is ever read, and every save writes back a list holding just frequencyMap.
     */
    public List<Map<String, Map<String, List<Integer>>>> frequencyList;

    /**
     * The outer key is a time string and the inner key a title, so one time can carry several
     * titles and so several rows.
     */
    public Map<String, Map<String, List<Integer>>> frequencyMap;

    public ListDataSave dataSave;

    public CommonAdapter adapter;

    public ImageView playingIcon;

    public Handler handler = new Handler(Looper.myLooper()) {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Nothing is sent while paused or before a row is chosen, because indexList is still
            // empty then.
            if (playing && indexList.size() > 0 && currentIndex < indexList.size()) {
                int step = indexList.get(currentIndex).intValue();
                // A step of -1 sends nothing but still uses up one tick, because the index
                // advances below anyway.
                if (step != -1) {
                    // The usage event fires once per fragment instance, from this tick or from the
                    // add button, whichever comes first.
                    if (!usageReported) {
                        usageReported = true;
                        Map<String, Object> userMap = new HashMap<>();
                        userMap.put("userId", PreferenceUtil.getString("userid", ""));
                        MobclickAgent.onEventObject(getContext(), "use_swipe", userMap);
                    }
                    // The default is true, so the beacon path is used unless the preference has
                    // been stored as false.
                    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
                        // While the app is in the background no advertisement is made, but the
                        // index still advances.
                        if (!MuSeApplication.isBackground) {
                            cancelTimer();
                            // Steps 0 to 8 map in order to codes "11" to "19"; any other value,
                            // for example 12, falls through to "20".
                            switch (step+"") {
                                case "0":
                                    sendBeaconCommand(BleUtils.getBleCommand("11"));
                                    break;
                                case "1":
                                    sendBeaconCommand(BleUtils.getBleCommand("12"));
                                    break;
                                case "2":
                                    sendBeaconCommand(BleUtils.getBleCommand("13"));
                                    break;
                                case "3":
                                    sendBeaconCommand(BleUtils.getBleCommand("14"));
                                    break;
                                case "4":
                                    sendBeaconCommand(BleUtils.getBleCommand("15"));
                                    break;
                                case "5":
                                    sendBeaconCommand(BleUtils.getBleCommand("16"));
                                    break;
                                case "6":
                                    sendBeaconCommand(BleUtils.getBleCommand("17"));
                                    break;
                                case "7":
                                    sendBeaconCommand(BleUtils.getBleCommand("18"));
                                    break;
                                case "8":
                                    sendBeaconCommand(BleUtils.getBleCommand("19"));
                                    break;
                                default:
                                    sendBeaconCommand(BleUtils.getBleCommand("20"));
                                    break;
                            }
                        }
                    } else if (MuSeApplication.connectedBleDevice != null) {
                        // The payload is the step cast to one byte, followed by 1; step 3 gives
                        // {3, 1}.
                        byte[] data = {(byte) step, 1};
                        sendBleWrite(data);
                    }
                }
                // With 4 steps the index runs 0, 1, 2, 3, 0, … and keeps looping until playing is
                // cleared.
                if (currentIndex == indexList.size() - 1) {
                    currentIndex = 0;
                } else {
                    currentIndex++;
                }
            }
        }
    };

    public IntentFilter intentFilter;

    public LocalReceiver localReceiver;

    public NormalDialog dialog;

    public String[] buttonTexts;

    /**
     * Shared by the handler and the add button, so the "use_swipe" event is sent at most once.
     */
    public boolean usageReported;

    @Override
    public int setViewId() {
        return R.layout.delimit_list_layout;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        dataSave = new ListDataSave(getContext(), "mu_se");
        // Labels for the negative and positive buttons of the confirm dialog, in that order.
        buttonTexts = new String[2];
        buttonTexts[0] = getContext().getString(R.string.quxiao);
        buttonTexts[1] = getContext().getString(R.string.queding);
        delimitBeans = new ArrayList<>();
        // The adapter is built on delimitBeans itself, so refreshList only has to change that list
        // and call notifyDataSetChanged.
        adapter = new CommonAdapter(getContext(), delimitBeans, R.layout.delimit_item) {
            @Override
            public void convert(ViewHolder holder, int position, Object item) {
                holder.setText(R.id.title, delimitBeans.get(position).getTitle());
                holder.setText(R.id.time, delimitBeans.get(position).getTime());
                ImageView controlImage = (ImageView) holder.getView(R.id.control_delimit);
                controlImage.setOnClickListener((View view) -> {
                    // The icon compares drawable constant states: showing bofang means playing, so
                    // a tap pauses; any other drawable means a tap starts playback.
                    if (controlImage.getDrawable().getConstantState().equals(getResources().getDrawable(R.mipmap.bofang).getConstantState())) {
                        playing = false;
                        controlImage.setImageDrawable(getResources().getDrawable(R.mipmap.zanting));
                    } else {
                        playing = true;
                        controlImage.setImageDrawable(getResources().getDrawable(R.mipmap.bofang));
                    }
                    // A tap on a different row resets the old row's icon to zanting, makes this
                    // row active from index 0, and always leaves playing true, overriding the
                    // toggle above.
                    if (playingPosition != position) {
                        playing = false;
                        if (playingPosition != -1) {
                            playingIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zanting));
                        }
                        playingPosition = position;
                        playingIcon = controlImage;
                        currentIndex = 0;
                        indexList = delimitBeans.get(playingPosition).getData();
                        playing = true;
                    }
                });
            }
        };
        messageList.setAdapter(adapter);
        // The first load goes through the same refresh path as pull-to-refresh.
        refreshLayout.autoRefresh();
        intentFilter = new IntentFilter();
        intentFilter.addAction("RefuseDelimit");
        localReceiver = new LocalReceiver();
        // This registration is paired with the unregister call in onDestroyView.
        getActivity().registerReceiver(localReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    @Override
    public void initEvents() {
        // Before the editor opens, the device is stopped with code "00" or the write {0, 0}, and
        // playback state is reset.
        addDelimit.setOnClickListener((View view) -> {
            if (!usageReported) {
                usageReported = true;
                Map<String, Object> userMap = new HashMap<>();
                userMap.put("userId", PreferenceUtil.getString("userid", ""));
                MobclickAgent.onEventObject(getContext(), "use_swipe", userMap);
            }
            if(PreferenceUtil.getBoolean("noBleBluetooth", true)){
                sendBeaconCommand(BleUtils.getBleCommand("00"));
            }else{
                byte[] stopData = {0x00, 0x00};
                sendBleWrite(stopData);
            }
            playing = false;
            currentIndex = 0;
            // The icon is only reset when a row was chosen, because playingIcon is unset before
            // the first choice.
            if (playingPosition != -1) {
                playingIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zanting));
                playingPosition = -1;
            }
            startActivity(new Intent(getContext(), DelimitActivity.class));
        });
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            onRefreshRequested(refreshLayout);
        });

        messageList.setOnItemLongClickListener(this::onItemLongClick);
    }

    @Override
    public void loadData() {
        // A thread is started only if none is running; setUserVisibleHint uses the same null
        // check, so these paths never start a second loop.
        if (getUserVisibleHint() && thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        playing = false;
        // Clearing the field ends the run() loop, and clearing playing stops any messages still
        // queued from sending.
        thread = null;
        getActivity().unregisterReceiver(localReceiver);
    }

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
     * Reload the list from the stored data
     */
    private void refreshList() {
        // Query data
        frequencyList = dataSave.getDataList("AllFrequency");
        // An empty store yields an empty map, so later rename or delete calls work on that fresh
        // map.
        if(frequencyList.isEmpty()){
            frequencyMap= new HashMap<>();
        }else{
            frequencyMap = frequencyList.get(0);
        }
        delimitBeans.clear();
        // One row is created for each (time, title) pair.
        if (frequencyMap.size()>0) {
            emptyView.setVisibility(View.GONE);
            for (Map.Entry<String, Map<String, List<Integer>>> m : frequencyMap.entrySet()) {
                System.out.println("Key = " + m.getKey() + ", Value = " + m.getValue());
                for (Map.Entry<String, List<Integer>> m1 : m.getValue().entrySet()) {
                    delimitBeans.add(new DelimitBean(m.getKey(), m1.getKey(), m1.getValue()));
                }
            }

            // Sort the list by time, newest first
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Each pair i < j is swapped when j's date is later, which leaves the list newest
            // first. For example, 10:00, 12:00, 11:00 becomes 12:00, 10:00, 11:00 at i=0, then
            // 12:00, 11:00, 10:00 at i=1.
            for(int i=0; i<delimitBeans.size()-1; i++){
                for(int j=i+1; j<delimitBeans.size(); j++){
                    // A new ParsePosition is needed for each parse because parse advances it. An
                    // unparsable time returns null, and such a pair is never swapped.
                    ParsePosition pos = new ParsePosition(0);
                    ParsePosition pos2 = new ParsePosition(0);
                    Date date1 = simpleDateFormat.parse(delimitBeans.get(i).getTime(), pos);
                    Date date2 = simpleDateFormat.parse(delimitBeans.get(j).getTime(), pos2);
                    if(date1 != null && date2 != null && date1.before(date2)){
                        DelimitBean temp;
                        temp = delimitBeans.get(i);
                        delimitBeans.set(i, delimitBeans.get(j));
                        delimitBeans.set(j, temp);
                    }
                }
            }
            // finishRefresh is called in both branches so the refresh indicator always stops.
            refreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
        } else {
            refreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Any broadcast with the "RefuseDelimit" action reloads the list through the refresh path.
     */
    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Refresh the list
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        refreshList();
    }

    /**
     * Long-click an item to show the rename / delete action sheet
     */
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The time and position are captured now and used later by the rename and delete
        // callbacks.
        String time = delimitBeans.get(position).getTime();
        String[] stringItems = {getString(R.string.rename_device), getString(R.string.delete_delimit)};
        final ActionSheetDialog dialog = new ActionSheetDialog(getContext(), stringItems, null);
        dialog.lvBgColor(getResources().getColor(R.color.colorWhite));
        dialog.isTitleShow(false).show();
        dialog.layoutAnimation(null);
        dialog.cornerRadius(10);
        dialog.itemTextColor(getResources().getColor(R.color.dialog_color));
        dialog.cancelText(getResources().getString(R.string.cancel));
        dialog.cancelText(getResources().getColor(R.color.colorDarkGrey));
        dialog.setOnOperItemClickL((AdapterView<?> parent1, View view1, int position1, long id1) ->
                onItemMenuClick(time, position, dialog, parent1, view1, position1, id1));
        return true;
    }

    /**
     * Handle the rename / delete choice of the action sheet
     */
    public final void onItemMenuClick(String time, int position, ActionSheetDialog dialog, AdapterView<?> parent, View view, int position1, long id1) {
        // Index 0 is rename and 1 is delete, matching the order of stringItems.
        switch (position1) {
            case 0:
                EditDialog editDialog = new EditDialog(getContext());
                editDialog.mTitleTv.setText(R.string.rename_delimit_title);
                editDialog.mMsgEt.setHint(R.string.rename_delimit_tip);
                // New names are limited to 8 characters.
                InputFilter[] filters = {new InputFilter.LengthFilter(8)};
                editDialog.mMsgEt.setFilters(filters);
                editDialog.mNegBtn.setText(R.string.quxiao);
                editDialog.mPosBtn.setText(R.string.queding);
                editDialog.mTitleTv.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                editDialog.mNegBtn.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                editDialog.mPosBtn.setTextColor(getResources().getColor(R.color.dialog_color));
                editDialog.show();
                editDialog.setOnPosNegClickListener(new EditDialog.OnPosNegClickListener() {
                    @Override
                    public void negCliclListener(String content) {
                    }

                    @Override
                    public void posClickListener(String content) {
                        if (TextUtils.isEmpty(content)) {
                            Toast.makeText(getContext(), R.string.rename_delimit_error, Toast.LENGTH_SHORT).show();
                        } else {
                            // The old title key is swapped for the new one under the same time. If
                            // the new name matches another title under that time, put replaces
                            // that entry's list. The row is renamed in place without re-sorting.
                            Map<String, List<Integer>> namePage = frequencyMap.get(time);
                            namePage.remove(delimitBeans.get(position).getTitle());
                            namePage.put(content, delimitBeans.get(position).getData());
                            frequencyMap.put(time, namePage);
                            frequencyList.clear();
                            frequencyList.add(frequencyMap);
                            dataSave.setDataList("AllFrequency", frequencyList);
                            delimitBeans.get(position).setTitle(content);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case 1:
                // this.dialog is the NormalDialog field, separate from the action sheet passed in
                // as dialog.
                showConfirmDialog(getString(R.string.delete_device_tip3) + delimitBeans.get(position).getTitle() + getString(R.string.delete_device_tip2));
                // The left button only closes the dialog; the right button deletes.
                this.dialog.setOnBtnClickL(
                        () -> dismissConfirm(),
                        () -> deleteDelimit(time, position));
                break;
            default:
                break;
        }
        // The action sheet closes right away for either choice, while the edit or confirm dialog
        // it opened stays up.
        dialog.dismiss();
    }

    /**
     * Dismiss the confirm dialog
     */
    private void dismissConfirm() {
        dialog.dismiss();
    }

    /**
     * Remove the entries saved under the given time
     *
     * @param time key of the entries in the stored map
     * @param pos  position of the item in the list
     */
    public final void deleteDelimit(String time, int pos) {
        dialog.dismiss();
        // Removing the time key drops every title saved under that time, so the loop below removes
        // every row with that time, not just pos. Walking backwards keeps the remaining indices
        // valid while removing.
        frequencyMap.remove(time);
        frequencyList.clear();
        frequencyList.add(frequencyMap);
        dataSave.setDataList("AllFrequency", frequencyList);
        for (int i = delimitBeans.size() - 1; i >= 0; i--) {
            if (time.equals(delimitBeans.get(i).getTime())) {
                delimitBeans.remove(i);
            }
        }
        adapter.notifyDataSetChanged();
        if (delimitBeans.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One tick per 60 ms, so a 10-step pattern takes about 0.6 s per cycle. An interrupt is only
     * logged and the loop carries on.
     */
    @Override
    public void run() {
        // Runs until this thread is no longer the current playback thread
        while (thread == Thread.currentThread()) {
            handler.sendEmptyMessage(0);
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached, when getResources and the device
        // calls are not yet usable.
        if (isAdded()) {
            // When hidden, the device is stopped, playback is reset, and the worker loop is ended
            // by dropping the thread.
            if (!isVisibleToUser) {
                if(PreferenceUtil.getBoolean("noBleBluetooth", true)){
                    sendBeaconCommand(BleUtils.getBleCommand("00"));
                }else{
                    byte[] stopData = {0x00, 0x00};
                    sendBleWrite(stopData);
                }
                playing = false;
                currentIndex = 0;
                if (playingPosition != -1) {
                    playingIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zanting));
                    playingPosition = -1;
                }
                thread = null;
            } else {
                if (thread == null) {
                    thread = new Thread(this);
                    thread.start();
                }
            }
        }
    }

    /**
     * Show confirmation dialog
     */
    public final void showConfirmDialog(String content) {
        dialog = new NormalDialog(getContext());
        dialog.isTitleShow(false)
                .cornerRadius(10)
                .contentTextColor(getContext().getResources().getColor(R.color.colorDarkGrey))
                .btnTextColor(getContext().getResources().getColor(R.color.colorDarkGrey), getContext().getResources().getColor(R.color.dialog_color))
                .content(content)
                .contentGravity(Gravity.CENTER)
                .btnTextSize(15.5f, 15.5f)
                .widthScale(0.85f)
                .btnText(buttonTexts)
                .show();
        // The user has to choose one of the two buttons to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
    }

    private void sendBeaconCommand(byte[] command){
        cancelTimer();
        // cancelTimer runs before every advertisement, including each handler tick on the beacon
        // path.
        BeaconManager.getInstance().startAdvertising(255, command);
        onCommandSent();
    }
    private void sendBleWrite(byte[] data){
        // The write goes to the service and characteristic UUIDs that BleUtils returns.
        BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), data);
    }

    private void onCommandSent(){
    }
}
