/*
 * Gives typed access to two text views and two image views of the ai_free_dialog layout. The
 * inflate overloads produce the layout root and defer to bind. bind checks the four children in
 * declaration order and either builds the binding from all of them or throws for the first one
 * absent. The root itself is kept privately and returned by getRoot.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class AiFreeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final ImageView vClose;

  /**
   * Only bind calls this constructor, and only after all four lookups succeed, so every field
   * holds a found view.
   */
  private AiFreeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView tip, @NonNull ImageView typeImg, @NonNull ImageView vClose) {
    this.rootView = rootView;
    this.content = content;
    this.tip = tip;
    this.typeImg = typeImg;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFreeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root rather than the parent.
    // attachToParent true then adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_free_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFreeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by ID.
    int id;
    // If content is missing, the later lookups never run, and the exception names content even
    // when tip, type_img or v_close are also absent.
    missingId: {
      TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      TextView tip = ViewBindings.findChildViewById(rootView, R.id.tip);
      if (tip == null) {
        id = R.id.tip;
        break missingId;
      }

      ImageView typeImg = ViewBindings.findChildViewById(rootView, R.id.type_img);
      if (typeImg == null) {
        id = R.id.type_img;
        break missingId;
      }

      ImageView vClose = ViewBindings.findChildViewById(rootView, R.id.v_close);
      if (vClose == null) {
        id = R.id.v_close;
        break missingId;
      }

      return new AiFreeDialogBinding((ConstraintLayout) rootView, content, tip, typeImg, vClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
