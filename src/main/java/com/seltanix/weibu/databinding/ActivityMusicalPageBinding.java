/*
 * Gives typed references to the views of the activity_musical_page layout, built either by
 * inflating that layout or by wrapping an existing hierarchy through bind. bind finds each
 * required view by id in a fixed order and returns a binding with every field set when all are
 * present. Otherwise it throws a NullPointerException that names the first missing id. The root is
 * held privately and returned by getRoot.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.HorizontalListView;

public final class ActivityMusicalPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalListView allAppList;

  @NonNull
  public final RelativeLayout musicListen;

  /**
   * Named musicListen1 because the id musicListen belongs to this GifView, while the field
   * musicListen already holds the RelativeLayout with id music_listen; the two are separate views.
   */
  @NonNull
  public final GifView musicListen1;

  @NonNull
  public final TextView musicListenTip;

  @NonNull
  public final TextView musicTip;

  @NonNull
  public final RelativeLayout musicTop;

  private ActivityMusicalPageBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalListView allAppList, @NonNull RelativeLayout musicListen,
      @NonNull GifView musicListen1, @NonNull TextView musicListenTip, @NonNull TextView musicTip,
      @NonNull RelativeLayout musicTop) {
    this.rootView = rootView;
    this.allAppList = allAppList;
    this.musicListen = musicListen;
    this.musicListen1 = musicListen1;
    this.musicListenTip = musicListenTip;
    this.musicTip = musicTip;
    this.musicTop = musicTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicalPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, not the parent;
    // if attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_musical_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicalPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.allAppList;
      HorizontalListView allAppList = ViewBindings.findChildViewById(rootView, id);
      if (allAppList == null) {
        break missingId;
      }

      id = R.id.music_listen;
      RelativeLayout musicListen = ViewBindings.findChildViewById(rootView, id);
      if (musicListen == null) {
        break missingId;
      }

      id = R.id.musicListen;
      GifView musicListen1 = ViewBindings.findChildViewById(rootView, id);
      if (musicListen1 == null) {
        break missingId;
      }

      id = R.id.music_listen_tip;
      TextView musicListenTip = ViewBindings.findChildViewById(rootView, id);
      if (musicListenTip == null) {
        break missingId;
      }

      id = R.id.music_tip;
      TextView musicTip = ViewBindings.findChildViewById(rootView, id);
      if (musicTip == null) {
        break missingId;
      }

      id = R.id.music_top;
      RelativeLayout musicTop = ViewBindings.findChildViewById(rootView, id);
      if (musicTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class fails this cast with ClassCastException
      // even though every lookup passed.
      return new ActivityMusicalPageBinding((RelativeLayout) rootView, allAppList, musicListen,
          musicListen1, musicListenTip, musicTip, musicTop);
    }
    // The resource name turns the numeric id into readable text, so the message identifies which
    // of the six views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
