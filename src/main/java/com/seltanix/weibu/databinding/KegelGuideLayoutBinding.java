/*
 * Wraps the kegel_guide_layout view tree in an object whose final fields point at its seven named
 * child views, so callers can reach them without repeated lookups. The inflate overloads build the
 * tree from the layout resource and pass it to bind. bind finds each child by id, stops at the
 * first one that is missing and reports it by its resource name. A binding can only be built by
 * bind through the private constructor, so once one exists every field is non-null.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;

public final class KegelGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forceValue;

  @NonNull
  public final GifView gifImageview;

  @NonNull
  public final TextView guideTip;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final Button nextPageBtn;

  @NonNull
  public final ProgressBar pressureValue;

  @NonNull
  public final Button previousPageBtn;

  private KegelGuideLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView forceValue,
      @NonNull GifView gifImageview, @NonNull TextView guideTip, @NonNull TextView guideTitle,
      @NonNull Button nextPageBtn, @NonNull ProgressBar pressureValue,
      @NonNull Button previousPageBtn) {
    this.rootView = rootView;
    this.forceValue = forceValue;
    this.gifImageview = gifImageview;
    this.guideTip = guideTip;
    this.guideTitle = guideTitle;
    this.nextPageBtn = nextPageBtn;
    this.pressureValue = pressureValue;
    this.previousPageBtn = previousPageBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KegelGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KegelGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it to the parent. The view joins the parent only through the addView
    // just below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.kegel_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KegelGuideLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block ends in one of two ways: it returns a full binding, or a break jumps to
    // the throw below with id still holding the id that failed. For example, if force_value and
    // gifImageview are found but guideTip is not, the break leaves id at R.id.guideTip, the four
    // later lookups never run, and the message names guideTip.
    missingId: {
      id = R.id.force_value;
      TextView forceValue = ViewBindings.findChildViewById(rootView, id);
      if (forceValue == null) {
        break missingId;
      }

      id = R.id.gifImageview;
      GifView gifImageview = ViewBindings.findChildViewById(rootView, id);
      if (gifImageview == null) {
        break missingId;
      }

      id = R.id.guideTip;
      TextView guideTip = ViewBindings.findChildViewById(rootView, id);
      if (guideTip == null) {
        break missingId;
      }

      id = R.id.guideTitle;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.nextPageBtn;
      Button nextPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextPageBtn == null) {
        break missingId;
      }

      id = R.id.pressureValue;
      ProgressBar pressureValue = ViewBindings.findChildViewById(rootView, id);
      if (pressureValue == null) {
        break missingId;
      }

      id = R.id.previousPageBtn;
      Button previousPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousPageBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new KegelGuideLayoutBinding((LinearLayout) rootView, forceValue, gifImageview,
          guideTip, guideTitle, nextPageBtn, pressureValue, previousPageBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
