/*
 * Binds AiChatDetailActivity's view fields from a root view and attaches debouncing click
 * listeners that all call onClickView. btnSelectTa is both a field and a click source. btnSend,
 * ivClose, rlDevice, llHead and ivCall only get listeners. unbind nulls every field, detaches each
 * listener and may run only once.
 */
package com.seltanix.weibu.tool.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.chat.layout.input.TIMMentionEditText;
import com.seltanix.weibu.common.view.FitHeightImageView;
import com.seltanix.weibu.common.view.FullImage;
import com.seltanix.weibu.common.view.MyImageView;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AiChatDetailActivity_ViewBinding implements Unbinder {
  public AiChatDetailActivity target;

  /**
   * Each of the six view fields keeps a clicked view only so unbind can remove its listener,
   * because five of them have no matching field on target.
   */
  public View btnSelectTaView;

  public View btnSendView;

  public View ivCloseView;

  public View rlDeviceView;

  public View llHeadView;

  public View ivCallView;

  @UiThread
  public AiChatDetailActivity_ViewBinding(AiChatDetailActivity target) {
    // The one-argument form looks views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiChatDetailActivity_ViewBinding(final AiChatDetailActivity target, View source) {
    // target is set first, and unbind later treats a null target as already unbound.
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class, and a missing id or
    // wrong type throws with the quoted field name in the message.
    target.aiDetailBg = Utils.findRequiredViewAsType(source, R.id.aiDetailBg, "field 'aiDetailBg'", FullImage.class);
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chatList, "field 'chatList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.rivHead, "field 'rivHead'", RadiusImageView.class);
    target.rivDevice = Utils.findRequiredViewAsType(source, R.id.rivDevice, "field 'rivDevice'", RadiusImageView.class);
    target.ivDeviceLj = Utils.findRequiredViewAsType(source, R.id.ivDeviceLj, "field 'ivDeviceLj'", ImageView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", RelativeLayout.class);
    // The field name differs from the id: timMentionEditText is bound from
    // R.id.chat_message_input.
    target.timMentionEditText = Utils.findRequiredViewAsType(source, R.id.chat_message_input, "field 'timMentionEditText'", TIMMentionEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSelectTa, "field 'btnSelectTa' and method 'onClickView'");
    // btnSelectTa is cast to Button here, and the same view object is kept for its listener.
    target.btnSelectTa = Utils.castView(view, R.id.btnSelectTa, "field 'btnSelectTa'", Button.class);
    btnSelectTaView = view;
    // The debouncing listener filters repeated clicks before doClick forwards the view to
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.rlDesc = Utils.findRequiredViewAsType(source, R.id.rlDesc, "field 'rlDesc'", RelativeLayout.class);
    target.aiHeadBg = Utils.findRequiredViewAsType(source, R.id.aiHeadBg, "field 'aiHeadBg'", FitHeightImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.rlQp = Utils.findRequiredViewAsType(source, R.id.rlQp, "field 'rlQp'", LinearLayout.class);
    target.tvQpTip = Utils.findRequiredViewAsType(source, R.id.tvQpTip, "field 'tvQpTip'", TextView.class);
    target.rlJd = Utils.findRequiredViewAsType(source, R.id.rlJd, "field 'rlJd'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvJdValue = Utils.findRequiredViewAsType(source, R.id.tvJdValue, "field 'tvJdValue'", TextView.class);
    target.mivDh = Utils.findRequiredViewAsType(source, R.id.mivDh, "field 'mivDh'", MyImageView.class);
    target.ivMax = Utils.findRequiredViewAsType(source, R.id.ivMax, "field 'ivMax'", ImageView.class);
    target.tvPriceTip = Utils.findRequiredViewAsType(source, R.id.tvPriceTip, "field 'tvPriceTip'", TextView.class);
    // btnSend has no field on target. Like the others, it only forwards clicks to onClickView,
    // which receives the clicked view and can tell the sources apart by its id.
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'onClickView'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // ivClose is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickView'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // rlDevice is bound only for clicks, in the same way.
    view = Utils.findRequiredView(source, R.id.rlDevice, "method 'onClickView'");
    rlDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // llHead is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.llHead, "method 'onClickView'");
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // ivCall is the last click-only binding.
    view = Utils.findRequiredView(source, R.id.ivCall, "method 'onClickView'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AiChatDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    // Nulling the fields means the activity no longer references views after unbinding.
    target.aiDetailBg = null;
    target.chatList = null;
    target.refreshLayout = null;
    target.rivHead = null;
    target.rivDevice = null;
    target.ivDeviceLj = null;
    target.llInput = null;
    target.timMentionEditText = null;
    target.btnSelectTa = null;
    target.rlDesc = null;
    target.aiHeadBg = null;
    target.tvDesc = null;
    target.rlQp = null;
    target.tvQpTip = null;
    target.rlJd = null;
    target.progressbar = null;
    target.tvJdValue = null;
    target.mivDh = null;
    target.ivMax = null;
    target.tvPriceTip = null;

    // Each listener is removed before the stored view is dropped, so the views stop calling into
    // target.
    btnSelectTaView.setOnClickListener(null);
    btnSelectTaView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlDeviceView.setOnClickListener(null);
    rlDeviceView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
  }
}
