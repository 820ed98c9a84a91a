/*
 * Lists the saved slide patterns stored under the "delimitList" preference. Selecting a pattern
 * makes its step list active. From init on, a background thread posts message 0 to sendHandler
 * every 400 ms, and the handler sends the current step as a BLE command, advancing cyclically
 * through the list. Tapping the selected item again stops sending, and a long press offers rename
 * or delete, both of which write the list back to preferences. The handler is created on the
 * constructing thread's looper, so the selection state is read and written on that thread, while
 * the sender thread shares only loopRunning. onDestroy stops the loop and sends a stop command.
 */
package com.seltanix.weibu.tool.quwan.slide_control;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.DelimitListAdapter;
import com.seltanix.weibu.common.bean.DelimitBean;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.tencent.contact.CustomLinearLayoutManager;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class DelimitActivity extends BaseActivity implements Runnable {
  @BindView(R.id.message_list)
  RecyclerView messageList;
  @BindView(R.id.refreshLayout)
  RefreshLayout refreshLayout;
  @BindView(R.id.empty_view)
  LinearLayout emptyView;
  @BindView(R.id.tvTipMsg)
  TextView tvTipMsg;
  public DelimitListAdapter adapter;
  /**
   * Position within activeDelimit of the next step to send; reset to 0 on each new selection and
   * wrapped back to 0 after the last step.
   */
  public int currentIndex;
  public Thread senderThread;
  public boolean delimitActive;
  /**
   * Step values of the selected pattern; a -1 entry sends nothing but still takes a 400 ms slot.
   */
  public List<Integer> activeDelimit = new ArrayList<>();
  /**
   * -1 means no pattern is selected; otherwise it is the adapter position of the active pattern.
   */
  public int selectedIndex = -1;
  public Timer refreshTimer;
  public Dialog currentDialog;
  public List<DelimitBean> delimits = new ArrayList<>();
  public int unusedCounter;
  public ImageView imageView;
  /**
   * Volatile because onDestroy writes it on the UI thread while the sender thread reads it in its
   * loop.
   */
  public volatile boolean loopRunning = true;


  // Sends the steps of the selected delimit one after another, looping back to the start.
  public Handler sendHandler = new Handler(Looper.myLooper()) {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // The bounds check keeps an empty list or an out-of-range index from throwing; such a tick
      // is simply skipped.
      if (delimitActive && activeDelimit.size() > 0 && currentIndex < activeDelimit.size()) {
        int delimit = activeDelimit.get(currentIndex);
        if (delimit != -1) {
          // The preference defaults to true, which selects advertising; nothing is sent while
          // MuSeApplication.isBackground is set. Steps 0–8 map to commands "11"–"19", and any other value
          // maps to "20". For example, step 3 sends "14".
          if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            if(!MuSeApplication.isBackground){
              switch ("" + delimit) {
                case "0":
                  BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("11"));
                  break;
                case "1":
                  BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("12"));
                  break;
                case "2":
                  BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("13"));
                  break;
                case "3":
                  BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("14"));
                  break;
                case "4":
                  BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("15"));
                  break;
                case "5":
                  BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("16"));
                  break;
                case "6":
                  BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("17"));
                  break;
                case "7":
                  BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("18"));
                  break;
                case "8":
                  BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("19"));
                  break;
                default:
                  BeaconManager.getInstance().startAdvertising(255, BleUtils.getBleCommand("20"));
                  break;
              }
            }
          } else {
            if (MuSeApplication.connectedBleDevice != null) {
              // In GATT mode the raw step value is written with a trailing 1, for example step 3
              // becomes {3, 1}; nothing is sent without a connected device.
              writeBleBytes(new byte[]{(byte) delimit, 1});
            }
          }
        }
        // The index wraps around: for a three-step pattern it goes 0, 1, 2, 0, and so on.
        if (currentIndex == activeDelimit.size() - 1) {
          currentIndex = 0;
        } else {
          currentIndex = currentIndex + 1;
        }
      }
    }
  };

  private void writeBleBytes(byte[] bytes) {
    BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(),
        bytes);
  }

  /**
   * Refills the existing list object in place instead of replacing it, ends the pull-to-refresh
   * animation, and toggles the empty view by the new size.
   */
  public final void reloadDelimits() {
    delimits.clear();
    refreshLayout.finishRefresh();
    if (PreferenceUtil
        .getDataList("delimitList", DelimitBean.class) != null) {
      delimits.addAll(PreferenceUtil
          .getDataList("delimitList", DelimitBean.class));
    }
    adapter.notifyDataSetChanged();
    if (delimits.size() > 0) {
      emptyView.setVisibility(View.GONE);
    } else {
      emptyView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int setViewId() {
    return R.layout.activity_delimit_history;
  }

  @Override
  public void findView() {
    ButterKnife.bind(this);
    setTvTitleName("划一划");
    tvTipMsg.setText("暂无划一划保存记录");
  }

  @Override
  public void loadData() {
  }

  @Override
  public void init(Bundle savedInstanceState) {
    ImmersionBar.with(this).statusBarDarkFont(true)
        .navigationBarColor(R.color.white)
        .navigationBarDarkIcon(true).init();
    CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(
        this);
    messageList.setLayoutManager(layoutManager);
    // The stored list replaces the empty default only when preferences return one, so delimits is
    // never null when the adapter is built.
    delimits = new ArrayList<>();
    if (PreferenceUtil
        .getDataList("delimitList", DelimitBean.class) != null) {
      delimits = PreferenceUtil
          .getDataList("delimitList", DelimitBean.class);
    }
    if (delimits.size() > 0) {
      emptyView.setVisibility(View.GONE);
    } else {
      emptyView.setVisibility(View.VISIBLE);
    }

    adapter = new DelimitListAdapter(this, delimits);
    adapter.setOnItemListener(new DelimitListAdapter.OnItemListener() {
      @Override
      public void onItemClick(int position) {
        // Tapping the active item again turns sending off; tapping another item restarts that
        // pattern from its first step.
        if (position == selectedIndex) {
          delimitActive = false;
          selectedIndex = -1;
          adapter.setSelect(-1);
          adapter.notifyDataSetChanged();
        } else {
          selectedIndex = position;
          DelimitBean delimitBean = delimits.get(position);
          // The index is reset before the new list is assigned, so the next tick cannot read past
          // the end of a shorter pattern.
          currentIndex = 0;
          activeDelimit = delimitBean.getData();
          LLog.i("联网 nowDelimit：" + activeDelimit.size());
          delimitActive = true;
          adapter.setSelect(position);
          adapter.notifyDataSetChanged();
        }


      }

      @Override
      public void onLongItemClick(int position) {
        delimits.get(position).getTime();
        String[] item_more_device = {getString(R.string.rename_device),
            getString(R.string.delete_delimit)};
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(DelimitActivity.this,
            item_more_device, null);
        actionSheetDialog.lvBgColor(getResources().getColor(R.color.colorWhite));
        actionSheetDialog.isTitleShow(false).show();
        actionSheetDialog.layoutAnimation(null);
        actionSheetDialog.cornerRadius(10).itemTextColor(
            getResources().getColor(R.color.dialog_color));
        actionSheetDialog
            .cancelText(getResources().getString(R.string.cancel));
        actionSheetDialog
            .cancelText(getResources().getColor(R.color.colorDarkGrey));

        actionSheetDialog
            .setOnOperItemClickL((parent, view, position2, id) -> {
              actionSheetDialog.dismiss();

              // Item 0 renames the pattern and item 1 deletes it, matching the order of the
              // item_more_device array.
              if (position2 == 0) {
                currentDialog = DialogUtil.dialogToolInputTips(DelimitActivity.this, "设置备注名",
                    "确定", e -> {
                      // An empty name keeps the dialog open and only shows a toast; a valid name
                      // is saved to preferences at once.
                      if (TextUtils.isEmpty(e)) {
                        ToastUtil.toastLongMessage("备注名不能为空", DelimitActivity.this);
                      } else {
                        currentDialog.dismiss();
                        delimits.get(position).setTitle(e);
                        PreferenceUtil.commitDataList("delimitList", delimits);
                        adapter.notifyDataSetChanged();
                      }
                    }, view1 -> {
                      currentDialog.dismiss();

                    });
              } else if (position2 == 1) {
                currentDialog = DialogUtil.dialogToolTips(DelimitActivity.this, "提示",
                    getString(R.string.delete_device_tip3) + delimits.get(position)
                        .getTitle() + getString(R.string.delete_device_tip2), "确定",
                    view1 -> {
                      currentDialog.dismiss();

                      // After removal the selection is kept in step with positions: deleting the
                      // selected item stops sending, and deleting an earlier one shifts it down,
                      // for example selected 3 with item 1 deleted becomes 2.
                      delimits.remove(position);
                      if (position == selectedIndex) {
                        delimitActive = false;
                        selectedIndex = -1;
                        adapter.setSelect(-1);
                      } else if (position < selectedIndex) {
                        selectedIndex = selectedIndex - 1;
                        adapter.setSelect(selectedIndex);
                      }
                      PreferenceUtil.commitDataList("delimitList", delimits);
                      adapter.notifyDataSetChanged();
                      if (delimits.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                      }
                    });
              }
            });

      }
    });

    messageList.setAdapter(adapter);
    // The sender thread is started only if none exists and runs until loopRunning is cleared,
    // whether or not a pattern is selected.
    if (senderThread == null) {
      senderThread = new Thread(this);
      senderThread.start();
    }
  }

  @Override
  public void initEvents() {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing delimitActive first makes any tick that is still queued, or posted before the
    // thread sees loopRunning, do nothing.
    delimitActive = false;
    loopRunning = false;
    if (sendHandler != null) {
      sendHandler.removeMessages(0);
    }
    // Sends the stop command over the same transport the preference selects: "00" by advertising,
    // or two zero bytes by GATT write.
    if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
      BeaconManager.getInstance().startAdvertising(255,
          BleUtils.getBleCommand("00"));
    } else {
      writeBleBytes(new byte[]{0x00, 0x00});
    }
  }

  @Override
  public void run() {
    // One step goes out per 400 ms tick, so a five-step pattern repeats every 2 seconds; an
    // interrupt is only logged, and only loopRunning ends the loop.
    while (loopRunning) {
      sendHandler.sendEmptyMessage(0);
      try {
        Thread.sleep(400);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
