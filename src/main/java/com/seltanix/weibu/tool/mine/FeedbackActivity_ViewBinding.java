/*
 * Binds FeedbackActivity's views to its fields and sends clicks on the submit button and the type
 * row to onClickView, following the ButterKnife binding pattern. The constructor fills every field
 * the activity reads, so it must run before those fields are used. unbind reverses the work by
 * nulling each field and detaching both click listeners.
 */
package com.seltanix.weibu.tool.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public class FeedbackActivity_ViewBinding implements Unbinder {
   /**
    * Set to null by unbind, which is how a second unbind call is detected.
    */
   public FeedbackActivity target;

   /**
    * Held only so unbind can detach the click listener from the submit button.
    */
   public View btnSubmitView;

   /**
    * Held only so unbind can detach the click listener from the type row.
    */
   public View rlTypeSelectView;

   @UiThread
   public FeedbackActivity_ViewBinding(FeedbackActivity target) {
      // The decor view is the lookup root, so IDs are searched across the whole activity window.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
      this.target = target;

      View view;
      // Fails when the ID is missing or has the wrong type, using the quoted description in the
      // message.
      target.etSignature = Utils.findRequiredViewAsType(source, R.id.etSignature, "field 'etSignature'", MyEditText.class);
      target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tvTextNumber, "field 'tvTextNumber'", TextView.class);
      target.photoList = Utils.findRequiredViewAsType(source, R.id.photoList, "field 'photoList'", MyGridView.class);
      view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickView'");
      target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
      btnSubmitView = view;
      // The debouncing listener filters out rapid repeated clicks before they reach onClickView.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClickView(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.rl_type_select, "field 'rlTypeSelect' and method 'onClickView'");
      target.rlTypeSelect = Utils.castView(view, R.id.rl_type_select, "field 'rlTypeSelect'", RelativeLayout.class);
      rlTypeSelectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClickView(clicked);
         }
      });
      target.tvFeedbackType = Utils.findRequiredViewAsType(source, R.id.tv_feedback_type, "field 'tvFeedbackType'", TextView.class);
      target.ivTypeSelect = Utils.findRequiredViewAsType(source, R.id.iv_type_select, "field 'ivTypeSelect'", ImageView.class);
      target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      FeedbackActivity target = this.target;
      // Throws if unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.etSignature = null;
      target.tvTextNumber = null;
      target.photoList = null;
      target.btnSubmit = null;
      target.rlTypeSelect = null;
      target.tvFeedbackType = null;
      target.ivTypeSelect = null;
      target.tvTips = null;

      // Removing listeners keeps the views from holding a reference to the activity.
      btnSubmitView.setOnClickListener(null);
      btnSubmitView = null;
      rlTypeSelectView.setOnClickListener(null);
      rlTypeSelectView = null;
   }
}
