/*
 * Binds the default_dialog layout with its avatar image, title and content texts, and cancel and
 * confirm buttons. inflate builds the tree with attachToParent false and optionally adds it to
 * parent, then bind looks up the five views in the order avatar, cancel, confirm, content, title.
 * The first one not found stops the lookup, and its resource name goes into a
 * NullPointerException; otherwise every view is stored in a final field for the dialog code to
 * read.
 */
package me.hgj.jetpackmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.hgj.jetpackmvvm.R;

/**
 * Holds the views of the default_dialog layout: avatar, title, content and the two buttons.
 */
public final class DefaultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private DefaultDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below writes its id before searching, so a break leaves id set to exactly the
    // view that failed.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws.
      return new DefaultDialogBinding((LinearLayout) rootView, avatar, cancel, confirm, content,
          title);
    }
    // getResourceName returns the package:type/entry form, for example a name ending in id/title
    // when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
