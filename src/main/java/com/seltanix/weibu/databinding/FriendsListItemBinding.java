/*
 * Binds the friends_list_item layout, a SwipeMenuLayout root holding a remove button, a content
 * area, an icon and a name, so callers get typed fields instead of lookups. inflate creates the
 * tree and defers to bind. bind finds the four children in order, throws on the first missing one,
 * and builds the instance only when all exist. swipe is filled from the root itself, not from an
 * id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class FriendsListItemBinding implements ViewBinding {
  /**
   * Same reference as the swipe field, since bind passes the cast root for both.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView friendsIcon;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final SwipeMenuLayout swipe;

  private FriendsListItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnRemove,
      @NonNull RelativeLayout content, @NonNull ImageView friendsIcon, @NonNull TextView nickName,
      @NonNull SwipeMenuLayout swipe) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.content = content;
    this.friendsIcon = friendsIcon;
    this.nickName = nickName;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the SwipeMenuLayout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.friends_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.content;
      // The layout must give this id to a RelativeLayout; another view class here fails at the
      // assignment with ClassCastException, not with the missing-view message.
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.friends_icon;
      ImageView friendsIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendsIcon == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The swipe view comes from the root, so its presence is guaranteed whenever the cast
      // succeeds; a root of another class throws ClassCastException.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

      return new FriendsListItemBinding((SwipeMenuLayout) rootView, btnRemove, content, friendsIcon,
          nickName, swipe);
    }
    // With btnRemove absent, id is still R.id.btnRemove, the later three lookups are skipped, and
    // the message reports that name alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
