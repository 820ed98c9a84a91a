/*
 * Holds typed references to the 29 child views of the fragment_tool_home layout plus its
 * RelativeLayout root. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up each child by id in a fixed order, and the first absent one ends the lookup with an
 * exception naming that id. Only when all 29 are found does it call the private constructor, so an
 * existing instance never holds a null field. The fields are final, so each binding stays tied to
 * the tree it was made from.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.youth.banner.Banner;

/**
 * A view binding for a layout.
 */
public final class FragmentToolHomeBinding implements ViewBinding {
  /**
   * The view root as specified in the layout file.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Adding a view to this binding needs four matching edits: a field here, a constructor parameter
   * and assignment, a lookup in bind, and an argument in the constructor call there.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivBottle;

  /**
   * Typed as RadiusImageView, so the view carrying this id in the layout must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RadiusImageView ivDeviceImg;

  @NonNull
  public final ImageView ivPlot;

  @NonNull
  public final ImageView ivPlot2;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoice2;

  /**
   * The view with this id must be a LottieAnimationView. A plain ImageView with the same id would
   * fail at the assignment in bind rather than be reported as missing.
   */
  @NonNull
  public final LottieAnimationView lavBleDh;

  @NonNull
  public final LinearLayoutCompat layoutAi;

  @NonNull
  public final LinearLayout layoutDevice;

  @NonNull
  public final ConstraintLayout layoutInteraction;

  @NonNull
  public final ConstraintLayout layoutInteraction2;

  @NonNull
  public final LinearLayoutCompat layoutPlot;

  @NonNull
  public final LinearLayoutCompat layoutPlot2;

  @NonNull
  public final LinearLayoutCompat layoutVoice;

  @NonNull
  public final LinearLayoutCompat layoutVoice2;

  @NonNull
  public final LinearLayout llDeviceInfo;

  @NonNull
  public final LinearLayout llNumberCode;

  @NonNull
  public final LinearLayout llScanCode;

  @NonNull
  public final RecyclerView modeRecyclerView;

  @NonNull
  public final RecyclerView rvDeviceList;

  /**
   * This is one of the children, not the root. getRoot returns the RelativeLayout under which it
   * is found.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDeviceCode;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvNumberCode;

  @NonNull
  public final TextView tvScanCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound like every other child. Nothing in this class configures the WebView, so any setup falls
   * to the caller.
   */
  @NonNull
  public final WebView webView;

  /**
   * Many parameters share a type: six ImageView, five TextView, five LinearLayoutCompat, four
   * LinearLayout, and two each of ConstraintLayout and RecyclerView. Swapping two same-typed
   * arguments still compiles but binds the wrong view to a field, so the argument order in bind
   * must follow this list exactly.
   */
  private FragmentToolHomeBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivAi, @NonNull ImageView ivBottle,
      @NonNull RadiusImageView ivDeviceImg, @NonNull ImageView ivPlot, @NonNull ImageView ivPlot2,
      @NonNull ImageView ivVoice, @NonNull ImageView ivVoice2,
      @NonNull LottieAnimationView lavBleDh, @NonNull LinearLayoutCompat layoutAi,
      @NonNull LinearLayout layoutDevice, @NonNull ConstraintLayout layoutInteraction,
      @NonNull ConstraintLayout layoutInteraction2, @NonNull LinearLayoutCompat layoutPlot,
      @NonNull LinearLayoutCompat layoutPlot2, @NonNull LinearLayoutCompat layoutVoice,
      @NonNull LinearLayoutCompat layoutVoice2, @NonNull LinearLayout llDeviceInfo,
      @NonNull LinearLayout llNumberCode, @NonNull LinearLayout llScanCode,
      @NonNull RecyclerView modeRecyclerView, @NonNull RecyclerView rvDeviceList,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvDeviceCode,
      @NonNull TextView tvDeviceName, @NonNull TextView tvNumberCode, @NonNull TextView tvScanCode,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAi = ivAi;
    this.ivBottle = ivBottle;
    this.ivDeviceImg = ivDeviceImg;
    this.ivPlot = ivPlot;
    this.ivPlot2 = ivPlot2;
    this.ivVoice = ivVoice;
    this.ivVoice2 = ivVoice2;
    this.lavBleDh = lavBleDh;
    this.layoutAi = layoutAi;
    this.layoutDevice = layoutDevice;
    this.layoutInteraction = layoutInteraction;
    this.layoutInteraction2 = layoutInteraction2;
    this.layoutPlot = layoutPlot;
    this.layoutPlot2 = layoutPlot2;
    this.layoutVoice = layoutVoice;
    this.layoutVoice2 = layoutVoice2;
    this.llDeviceInfo = llDeviceInfo;
    this.llNumberCode = llNumberCode;
    this.llScanCode = llScanCode;
    this.modeRecyclerView = modeRecyclerView;
    this.rvDeviceList = rvDeviceList;
    this.scrollView = scrollView;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceName = tvDeviceName;
    this.tvNumberCode = tvNumberCode;
    this.tvScanCode = tvScanCode;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as layout parameters, and
    // the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the RelativeLayout root instead of parent.
    // Attaching, when asked for, is done separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_tool_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic and returns the type being assigned. A view with this id but
      // another class throws ClassCastException here instead of taking the null path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivAi;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.ivBottle;
      ImageView ivBottle = ViewBindings.findChildViewById(rootView, id);
      if (ivBottle == null) {
        break missingId;
      }

      id = R.id.ivDeviceImg;
      RadiusImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.ivPlot;
      ImageView ivPlot = ViewBindings.findChildViewById(rootView, id);
      if (ivPlot == null) {
        break missingId;
      }

      id = R.id.ivPlot2;
      // The numbered views are looked up on their own. A layout that keeps ivPlot but drops
      // ivPlot2 still fails here.
      ImageView ivPlot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlot2 == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ivVoice2;
      ImageView ivVoice2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice2 == null) {
        break missingId;
      }

      id = R.id.lavBleDh;
      LottieAnimationView lavBleDh = ViewBindings.findChildViewById(rootView, id);
      if (lavBleDh == null) {
        break missingId;
      }

      id = R.id.layoutAi;
      LinearLayoutCompat layoutAi = ViewBindings.findChildViewById(rootView, id);
      if (layoutAi == null) {
        break missingId;
      }

      id = R.id.layoutDevice;
      LinearLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layoutInteraction;
      ConstraintLayout layoutInteraction = ViewBindings.findChildViewById(rootView, id);
      if (layoutInteraction == null) {
        break missingId;
      }

      id = R.id.layoutInteraction2;
      ConstraintLayout layoutInteraction2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInteraction2 == null) {
        break missingId;
      }

      id = R.id.layoutPlot;
      LinearLayoutCompat layoutPlot = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlot == null) {
        break missingId;
      }

      id = R.id.layoutPlot2;
      LinearLayoutCompat layoutPlot2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlot2 == null) {
        break missingId;
      }

      id = R.id.layoutVoice;
      LinearLayoutCompat layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.layoutVoice2;
      LinearLayoutCompat layoutVoice2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice2 == null) {
        break missingId;
      }

      id = R.id.llDeviceInfo;
      LinearLayout llDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceInfo == null) {
        break missingId;
      }

      id = R.id.llNumberCode;
      LinearLayout llNumberCode = ViewBindings.findChildViewById(rootView, id);
      if (llNumberCode == null) {
        break missingId;
      }

      id = R.id.llScanCode;
      LinearLayout llScanCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanCode == null) {
        break missingId;
      }

      id = R.id.modeRecyclerView;
      // Both RecyclerViews must be present even though nothing here gives them adapters or layout
      // managers.
      RecyclerView modeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modeRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvDeviceList;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDeviceCode;
      TextView tvDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCode == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvNumberCode;
      TextView tvNumberCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCode == null) {
        break missingId;
      }

      id = R.id.tvScanCode;
      TextView tvScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new FragmentToolHomeBinding((RelativeLayout) rootView, banner, ivAi, ivBottle,
          ivDeviceImg, ivPlot, ivPlot2, ivVoice, ivVoice2, lavBleDh, layoutAi, layoutDevice,
          layoutInteraction, layoutInteraction2, layoutPlot, layoutPlot2, layoutVoice, layoutVoice2,
          llDeviceInfo, llNumberCode, llScanCode, modeRecyclerView, rvDeviceList, scrollView,
          tvDeviceCode, tvDeviceName, tvNumberCode, tvScanCode, tvTitle, webView);
    }
    // Only one missing id is ever reported. If both tvDeviceCode and webView are absent, id is
    // R.id.tvDeviceCode at the break, the webView lookup never runs, and webView surfaces only
    // after tvDeviceCode is restored.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a dedicated exception type, whose message carries
    // the resolved id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
