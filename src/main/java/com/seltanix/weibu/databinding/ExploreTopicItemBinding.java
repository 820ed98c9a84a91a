/*
 * Inflates or wraps the explore_topic_item layout and exposes its root ConstraintLayout with
 * eleven child views as final fields. Both inflate overloads end in bind, which looks up every
 * child by resource id and only then calls the private constructor, so each instance holds a
 * non-null value in every field. bind can also be given a view inflated by other code, as long as
 * its root is a ConstraintLayout and every id is present.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ExploreTopicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView labels;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutLikes;

  @NonNull
  public final ConstraintLayout layoutVote;

  @NonNull
  public final RadioGroup rgVote;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvNickname;

  private ExploreTopicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView labels, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutLikes, @NonNull ConstraintLayout layoutVote,
      @NonNull RadioGroup rgVote, @NonNull RecyclerView rvImg, @NonNull TextView tvComment,
      @NonNull TextView tvDesc, @NonNull TextView tvLikes, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.labels = labels;
    this.layoutComment = layoutComment;
    this.layoutLikes = layoutLikes;
    this.layoutVote = layoutVote;
    this.rgVote = rgVote;
    this.rvImg = rvImg;
    this.tvComment = tvComment;
    this.tvDesc = tvDesc;
    this.tvLikes = tvLikes;
    this.tvNickname = tvNickname;
  }

  /**
   * Returns the same view bind received, typed as ConstraintLayout because bind cast it to that
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view is left detached and the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching was requested, so the parent only
    // supplies layout params. Attaching is done separately by addView, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.explore_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreTopicItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // Example: if ivAvatar is found but labels is not, id still holds R.id.labels when the block
    // is left, so the exception below names labels and the nine later lookups never run.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.layoutLikes;
      LinearLayout layoutLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikes == null) {
        break missingId;
      }

      id = R.id.layoutVote;
      ConstraintLayout layoutVote = ViewBindings.findChildViewById(rootView, id);
      if (layoutVote == null) {
        break missingId;
      }

      id = R.id.rgVote;
      RadioGroup rgVote = ViewBindings.findChildViewById(rootView, id);
      if (rgVote == null) {
        break missingId;
      }

      id = R.id.rvImg;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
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

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ExploreTopicItemBinding((ConstraintLayout) rootView, ivAvatar, labels,
          layoutComment, layoutLikes, layoutVote, rgVote, rvImg, tvComment, tvDesc, tvLikes,
          tvNickname);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into the full
    // resource name for the message, so the method ends by throwing instead of returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
