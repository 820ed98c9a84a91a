/*
 * Binds the recommend_dynamic_item layout to typed fields so callers reach its views without their
 * own lookups. The two inflate methods create the view tree and pass it to bind, which looks up
 * every required child by id in a fixed order. If all lookups succeed, bind builds the binding.
 * The first id that cannot be found ends the search and is reported in a NullPointerException. All
 * fields are final and set once in the private constructor, so a binding always refers to the
 * views of the one tree it was built from.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltanix.weibu.R;
import com.seltanix.weibu.widget.NestedViewPager2;

public final class RecommendDynamicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RecyclerView labels;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final ConstraintLayout layoutCommentWhisper;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final LinearLayout layoutWhisper;

  /**
   * Held next to vpImages as a separate field; the two are distinct views with different ids, and
   * one is the custom NestedViewPager2 subclass.
   */
  @NonNull
  public final NestedViewPager2 nestedVp;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRemake;

  @NonNull
  public final TextView tvStarSign;

  /**
   * Although the name starts with tv, the layout view behind this id is looked up and stored as an
   * ImageView, as is tvTag2.
   */
  @NonNull
  public final ImageView tvTag;

  @NonNull
  public final ImageView tvTag2;

  @NonNull
  public final TextView tvWhisper;

  @NonNull
  public final View vBottom;

  @NonNull
  public final ViewPager2 vpImages;

  /**
   * Private so a binding can only come from bind, which guarantees every argument is a non-null
   * view found under rootView.
   */
  private RecommendDynamicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLock, @NonNull RecyclerView labels, @NonNull LinearLayout layoutComment,
      @NonNull ConstraintLayout layoutCommentWhisper, @NonNull LinearLayout layoutIndicator,
      @NonNull LinearLayout layoutLabel, @NonNull LinearLayout layoutWhisper,
      @NonNull NestedViewPager2 nestedVp, @NonNull TextView tvAge, @NonNull TextView tvComment,
      @NonNull TextView tvDesc, @NonNull TextView tvEnter, @NonNull TextView tvGender,
      @NonNull TextView tvNickname, @NonNull TextView tvRemake, @NonNull TextView tvStarSign,
      @NonNull ImageView tvTag, @NonNull ImageView tvTag2, @NonNull TextView tvWhisper,
      @NonNull View vBottom, @NonNull ViewPager2 vpImages) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLock = ivLock;
    this.labels = labels;
    this.layoutComment = layoutComment;
    this.layoutCommentWhisper = layoutCommentWhisper;
    this.layoutIndicator = layoutIndicator;
    this.layoutLabel = layoutLabel;
    this.layoutWhisper = layoutWhisper;
    this.nestedVp = nestedVp;
    this.tvAge = tvAge;
    this.tvComment = tvComment;
    this.tvDesc = tvDesc;
    this.tvEnter = tvEnter;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvRemake = tvRemake;
    this.tvStarSign = tvStarSign;
    this.tvTag = tvTag;
    this.tvTag2 = tvTag2;
    this.tvWhisper = tvWhisper;
    this.vBottom = vBottom;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static RecommendDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always deferred (false) and done below by addView. A null parent is therefore only valid
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.recommend_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendDynamicItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A labelled block: every failed lookup breaks out of it, skipping the return and reaching the
    // throw with id still set to the view that was missing. For example, if ivIcon is found but
    // ivLock is not, id holds R.id.ivLock, and labels and every later view are never looked up.
    missingId: {
      id = R.id.ivIcon;
      // Searches the children of rootView for the id and returns null when no matching view
      // exists, which feeds the break above.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.labels;
      RecyclerView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutCommentWhisper;
      ConstraintLayout layoutCommentWhisper = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentWhisper == null) {
        break missingId;
      }

      id = R.id.layoutIndicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      LinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layoutWhisper;
      LinearLayout layoutWhisper = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhisper == null) {
        break missingId;
      }

      id = R.id.nestedVp;
      NestedViewPager2 nestedVp = ViewBindings.findChildViewById(rootView, id);
      if (nestedVp == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRemake;
      TextView tvRemake = ViewBindings.findChildViewById(rootView, id);
      if (tvRemake == null) {
        break missingId;
      }

      id = R.id.tvStarSign;
      TextView tvStarSign = ViewBindings.findChildViewById(rootView, id);
      if (tvStarSign == null) {
        break missingId;
      }

      id = R.id.tvTag;
      ImageView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      ImageView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvWhisper;
      TextView tvWhisper = ViewBindings.findChildViewById(rootView, id);
      if (tvWhisper == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vpImages;
      ViewPager2 vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // Reached only when all the lookups succeeded. The cast requires the inflated root to be a
      // ConstraintLayout and fails with ClassCastException otherwise.
      return new RecommendDynamicItemBinding((ConstraintLayout) rootView, ivIcon, ivLock, labels,
          layoutComment, layoutCommentWhisper, layoutIndicator, layoutLabel, layoutWhisper,
          nestedVp, tvAge, tvComment, tvDesc, tvEnter, tvGender, tvNickname, tvRemake, tvStarSign,
          tvTag, tvTag2, tvWhisper, vBottom, vpImages);
    }
    // Turns the numeric id into a readable name for the message, in package:type/entry form, e.g.
    // "com.seltanix.weibu:id/tvAge".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the resource name, so a layout
    // edit that drops or renames an id fails here on first bind rather than later with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
