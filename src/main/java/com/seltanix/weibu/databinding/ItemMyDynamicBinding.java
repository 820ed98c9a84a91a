/*
 * Binds item_my_dynamic, one card in the list of the user's own posts: date parts, city, text, a
 * photo grid, a video cover and play icon, like and comment counts, and a more button. bind checks
 * ten ids in a fixed order and builds the binding only when all are present. inflate builds the
 * card and routes its root through the same bind. The fields are final, so a binding stays tied to
 * the one card it was made for.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

/**
 * Holds the views of R.layout.item_my_dynamic: one post card of the "my posts" list.
 */
public final class ItemMyDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * The constructor is private, so a binding comes only from bind, after every lookup has
   * succeeded.
   */
  private ItemMyDynamicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore, @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoPlay, @NonNull RecyclerView rvImages, @NonNull TextView tvCity, @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvDay, @NonNull TextView tvLikes, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.rvImages = rvImages;
    this.tvCity = tvCity;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvLikes = tvLikes;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the card rather than parent, and parent only provides
    // layout params. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_my_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDynamicBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id on the missing view. A card lacking
    // both tv_city and tv_likes reports tv_city, the earlier one.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      // rv_images is found like any other view. Its adapter and layout manager are left to the
      // code that uses the binding.
      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeed. The cast requires the card's root to be a
      // LinearLayout.
      return new ItemMyDynamicBinding((LinearLayout) rootView, ivMore, ivVideoCover, ivVideoPlay, rvImages, tvCity, tvComment, tvContent, tvDay, tvLikes, tvYearMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
