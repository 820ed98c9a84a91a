/*
 * Binds the activity_photo_view layout, exposing four child views of a RelativeLayout root as
 * final fields. Inflation goes through bind, which looks up each id in turn and either builds the
 * binding or throws naming the first absent view.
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

import com.draggable.library.core.photoview.PhotoView;
import com.seltanix.weibu.R;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names are the camel-case form of underscore ids in the layout, such as
   * photo_view_back becoming photoViewBack; bind looks them up through the underscore names.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView photoViewBack;

  @NonNull
  public final TextView saveFile;

  @NonNull
  public final TextView viewOriginalBtn;

  private ActivityPhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView photoView,
      @NonNull ImageView photoViewBack, @NonNull TextView saveFile,
      @NonNull TextView viewOriginalBtn) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.photoViewBack = photoViewBack;
    this.saveFile = saveFile;
    this.viewOriginalBtn = viewOriginalBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the layout_ attributes on the root are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would return parent rather than root; when
    // requested it is done below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its resource name is then reported.
    int id;
    // Checks run in the order photo_view, photo_view_back, save_file, view_original_btn; if
    // photo_view is absent, the others are not looked up at all.
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.photo_view_back;
      ImageView photoViewBack = ViewBindings.findChildViewById(rootView, id);
      if (photoViewBack == null) {
        break missingId;
      }

      id = R.id.save_file;
      TextView saveFile = ViewBindings.findChildViewById(rootView, id);
      if (saveFile == null) {
        break missingId;
      }

      id = R.id.view_original_btn;
      TextView viewOriginalBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginalBtn == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ActivityPhotoViewBinding((RelativeLayout) rootView, photoView, photoViewBack,
          saveFile, viewOriginalBtn);
    }
    // The exception message uses the layout's underscore id, such as "<package>:id/save_file", not
    // the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
