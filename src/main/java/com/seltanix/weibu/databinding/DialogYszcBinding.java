/*
 * Binds the dialog_yszc layout, with eight required children including a ScrollView and a
 * LinearLayout, to typed fields. inflate builds the tree and bind resolves each child by ID,
 * throwing a NullPointerException that names the first one missing. Several IDs use underscores
 * (ll_content, tv_msg, tv_tip, tv_title) while the fields are camelCase. Renaming one of these IDs
 * in the layout means changing the matching R.id reference in bind.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DialogYszcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnSubmit2;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind after all lookups succeed.
   */
  private DialogYszcBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextView btnSubmit2, @NonNull ImageView ivTop, @NonNull LinearLayout llContent,
      @NonNull ScrollView scrollView, @NonNull TextView tvMsg, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnSubmit2 = btnSubmit2;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.tvMsg = tvMsg;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYszcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYszcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches, so the returned view is the layout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_yszc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYszcBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which names it in the exception.
    int id;
    // id tracks the current lookup. If btnSubmit is present and btnSubmit2 is not, the break
    // leaves id at btnSubmit2 and the rest are skipped.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSubmit2;
      TextView btnSubmit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit2 == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // A failure here reports the entry as ll_content, not the field name llContent.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogYszcBinding((RelativeLayout) rootView, btnSubmit, btnSubmit2, ivTop,
          llContent, scrollView, tvMsg, tvTip, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
