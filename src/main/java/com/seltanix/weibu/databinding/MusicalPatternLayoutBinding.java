/*
 * Binds the musical_pattern_layout tree, rooted at a RelativeLayout, to six typed children,
 * including a HorizontalListView and a GifView. inflate builds the tree and hands the root to
 * bind. bind resolves the children in declaration order, stops at the first id that has no
 * matching view, and reports that id in a NullPointerException. Instances come only through bind,
 * so a binding always holds all six views.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.HorizontalListView;

public final class MusicalPatternLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalListView allAppList;

  /**
   * Holds the view with id music_listen; the separate id musicListen maps to musicListen1, so the
   * two must not be swapped when editing lookups.
   */
  @NonNull
  public final RelativeLayout musicListen;

  @NonNull
  public final GifView musicListen1;

  @NonNull
  public final TextView musicListenTip;

  @NonNull
  public final ImageView musicTip;

  @NonNull
  public final TextView tvTest2;

  private MusicalPatternLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalListView allAppList, @NonNull RelativeLayout musicListen,
      @NonNull GifView musicListen1, @NonNull TextView musicListenTip,
      @NonNull ImageView musicTip, @NonNull TextView tvTest2) {
    this.rootView = rootView;
    this.allAppList = allAppList;
    this.musicListen = musicListen;
    this.musicListen1 = musicListen1;
    this.musicListenTip = musicListenTip;
    this.musicTip = musicTip;
    this.tvTest2 = tvTest2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicalPatternLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller gets an unattached tree and must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicalPatternLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind expects to
    // cast to RelativeLayout.
    View root = inflater.inflate(R.layout.musical_pattern_layout, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicalPatternLayoutBinding bind(@NonNull View rootView) {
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

      // This id is distinct from music_listen above and is bound to a GifView; both lookups must
      // succeed for bind to return.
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
      ImageView musicTip = ViewBindings.findChildViewById(rootView, id);
      if (musicTip == null) {
        break missingId;
      }

      id = R.id.tvTest2;
      TextView tvTest2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest2 == null) {
        break missingId;
      }

      // Reached only after all six lookups; the cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new MusicalPatternLayoutBinding((RelativeLayout) rootView, allAppList, musicListen,
          musicListen1, musicListenTip, musicTip, tvTest2);
    }
    // id still holds the value set just before the failed lookup, so a missing music_tip yields a
    // message ending in id/music_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
