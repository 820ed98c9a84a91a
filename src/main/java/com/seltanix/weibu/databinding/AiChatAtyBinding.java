/*
 * Gives typed, non-null access to the views of the ai_chat_aty layout, covering plain framework
 * widgets and library or app view classes alike. The two inflate overloads build the tree and
 * delegate to bind. bind resolves every child id one after another and, only when all resolve,
 * passes them positionally to the private constructor. The first id that cannot be found stops
 * binding with a NullPointerException carrying that id's resource name, so a successful call
 * yields an object whose fields are all set. The object keeps no state beyond these final
 * references and does not change the views.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.chat.layout.input.TIMMentionEditText;
import com.seltanix.weibu.common.view.FullImage;
import com.seltanix.weibu.common.view.MyImageView;
import com.seltanix.weibu.widget.GearSelectorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurView;

public final class AiChatAtyBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, held as its ConstraintLayout type so getRoot can return
   * that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiAvatar;

  /**
   * Declared as the app's FullImage class; the view at ai_cover must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FullImage aiCover;

  /**
   * BlurView from the eightbitlab blurview library; bind checks only that it exists and does no
   * setup on it.
   */
  @NonNull
  public final BlurView blurViewAutoControlTip;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final RecyclerView chatList;

  /**
   * Typed as the app's TIMMentionEditText so callers reach its own methods without casting.
   */
  @NonNull
  public final TIMMentionEditText chatMessageInput;

  /**
   * Typed only as View, so bind accepts any view class at control_card; the same holds for
   * deviceStatus, guideMsg and topCard.
   */
  @NonNull
  public final View controlCard;

  @NonNull
  public final CircleImageView deviceImg;

  @NonNull
  public final View deviceStatus;

  @NonNull
  public final GearSelectorView gear;

  @NonNull
  public final View guideMsg;

  @NonNull
  public final RelativeLayout llInput;

  @NonNull
  public final MyImageView mivDh;

  @NonNull
  public final CircleImageView myDeviceImg;

  @NonNull
  public final TextView myDeviceName;

  /**
   * SmartRefreshLayout from the scwang refresh library; as with every field here, bind only finds
   * it and leaves its configuration to the caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView roleAge;

  @NonNull
  public final ImageView roleGender;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View topCard;

  @NonNull
  public final TextView vAudioCall;

  @NonNull
  public final ImageView vAutoSwitch;

  @NonNull
  public final ImageView vBack;

  @NonNull
  public final ImageView vCloseAutoControlTip;

  @NonNull
  public final ImageView vCloseControl;

  @NonNull
  public final LinearLayout vDevice;

  @NonNull
  public final LinearLayout vDeviceContainer;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout vDeviceControl;

  @NonNull
  public final ImageView vExpand;

  @NonNull
  public final ImageView vGift;

  @NonNull
  public final ImageView vGoBottom;

  @NonNull
  public final ImageView vMenu;

  @NonNull
  public final TextView vRemainText;

  @NonNull
  public final TextView vSignIn;

  @NonNull
  public final ImageView vSpeaker;

  @NonNull
  public final ImageView vStore;

  @NonNull
  public final ImageView vTopMask;

  /**
   * Arguments are positional and many share a type, so swapping two ImageView or TextView
   * arguments here or in bind compiles but wires fields to the wrong views; the order must match
   * the return statement in bind.
   */
  private AiChatAtyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiAvatar,
      @NonNull FullImage aiCover, @NonNull BlurView blurViewAutoControlTip,
      @NonNull ImageView btnSend, @NonNull RecyclerView chatList,
      @NonNull TIMMentionEditText chatMessageInput, @NonNull View controlCard,
      @NonNull CircleImageView deviceImg, @NonNull View deviceStatus, @NonNull GearSelectorView gear,
      @NonNull View guideMsg, @NonNull RelativeLayout llInput, @NonNull MyImageView mivDh,
      @NonNull CircleImageView myDeviceImg, @NonNull TextView myDeviceName,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView roleAge,
      @NonNull ImageView roleGender, @NonNull TextView roleName,
      @NonNull RelativeLayout toolbar, @NonNull View topCard, @NonNull TextView vAudioCall,
      @NonNull ImageView vAutoSwitch, @NonNull ImageView vBack,
      @NonNull ImageView vCloseAutoControlTip, @NonNull ImageView vCloseControl,
      @NonNull LinearLayout vDevice, @NonNull LinearLayout vDeviceContainer,
      @NonNull ConstraintLayout vDeviceControl, @NonNull ImageView vExpand,
      @NonNull ImageView vGift, @NonNull ImageView vGoBottom, @NonNull ImageView vMenu,
      @NonNull TextView vRemainText, @NonNull TextView vSignIn, @NonNull ImageView vSpeaker,
      @NonNull ImageView vStore, @NonNull ImageView vTopMask) {
    this.rootView = rootView;
    this.aiAvatar = aiAvatar;
    this.aiCover = aiCover;
    this.blurViewAutoControlTip = blurViewAutoControlTip;
    this.btnSend = btnSend;
    this.chatList = chatList;
    this.chatMessageInput = chatMessageInput;
    this.controlCard = controlCard;
    this.deviceImg = deviceImg;
    this.deviceStatus = deviceStatus;
    this.gear = gear;
    this.guideMsg = guideMsg;
    this.llInput = llInput;
    this.mivDh = mivDh;
    this.myDeviceImg = myDeviceImg;
    this.myDeviceName = myDeviceName;
    this.refreshLayout = refreshLayout;
    this.roleAge = roleAge;
    this.roleGender = roleGender;
    this.roleName = roleName;
    this.toolbar = toolbar;
    this.topCard = topCard;
    this.vAudioCall = vAudioCall;
    this.vAutoSwitch = vAutoSwitch;
    this.vBack = vBack;
    this.vCloseAutoControlTip = vCloseAutoControlTip;
    this.vCloseControl = vCloseControl;
    this.vDevice = vDevice;
    this.vDeviceContainer = vDeviceContainer;
    this.vDeviceControl = vDeviceControl;
    this.vExpand = vExpand;
    this.vGift = vGift;
    this.vGoBottom = vGoBottom;
    this.vMenu = vMenu;
    this.vRemainText = vRemainText;
    this.vSignIn = vSignIn;
    this.vSpeaker = vSpeaker;
    this.vStore = vStore;
    this.vTopMask = vTopMask;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning ConstraintLayout instead of View so
   * callers skip a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root's XML layout params are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root; with true it
    // would return parent, which bind could not use as the root.
    View root = inflater.inflate(R.layout.ai_chat_aty, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatAtyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, skipping every later
    // lookup, and id always holds the id just tried.
    missingId: {
      id = R.id.ai_avatar;
      // Looks up the view with this id under rootView; the generic return is cast to the local's
      // type on assignment, so a view of another class raises ClassCastException rather than
      // yielding null.
      ImageView aiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (aiAvatar == null) {
        break missingId;
      }

      id = R.id.ai_cover;
      FullImage aiCover = ViewBindings.findChildViewById(rootView, id);
      if (aiCover == null) {
        break missingId;
      }

      id = R.id.blur_view_auto_control_tip;
      BlurView blurViewAutoControlTip = ViewBindings.findChildViewById(rootView, id);
      if (blurViewAutoControlTip == null) {
        break missingId;
      }

      // R.id names mix camelCase (btnSend, chatList, llInput, mivDh, refreshLayout) and
      // snake_case; each must match the layout's id exactly or this class does not compile.
      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chatList;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chat_message_input;
      TIMMentionEditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.control_card;
      View controlCard = ViewBindings.findChildViewById(rootView, id);
      if (controlCard == null) {
        break missingId;
      }

      id = R.id.device_img;
      CircleImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.device_status;
      View deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.gear;
      // GearSelectorView is an app widget; only its presence and class are checked, and bind does
      // not change its state.
      GearSelectorView gear = ViewBindings.findChildViewById(rootView, id);
      if (gear == null) {
        break missingId;
      }

      id = R.id.guide_msg;
      View guideMsg = ViewBindings.findChildViewById(rootView, id);
      if (guideMsg == null) {
        break missingId;
      }

      id = R.id.llInput;
      RelativeLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.mivDh;
      // MyImageView is an app class, so the view at mivDh must be declared as it or a subclass,
      // not as a plain ImageView.
      MyImageView mivDh = ViewBindings.findChildViewById(rootView, id);
      if (mivDh == null) {
        break missingId;
      }

      id = R.id.my_device_img;
      CircleImageView myDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (myDeviceImg == null) {
        break missingId;
      }

      id = R.id.my_device_name;
      TextView myDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (myDeviceName == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.role_age;
      TextView roleAge = ViewBindings.findChildViewById(rootView, id);
      if (roleAge == null) {
        break missingId;
      }

      id = R.id.role_gender;
      ImageView roleGender = ViewBindings.findChildViewById(rootView, id);
      if (roleGender == null) {
        break missingId;
      }

      id = R.id.role_name;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_card;
      View topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.v_audio_call;
      TextView vAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (vAudioCall == null) {
        break missingId;
      }

      id = R.id.v_auto_switch;
      ImageView vAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vAutoSwitch == null) {
        break missingId;
      }

      id = R.id.v_back;
      ImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_close_auto_control_tip;
      ImageView vCloseAutoControlTip = ViewBindings.findChildViewById(rootView, id);
      if (vCloseAutoControlTip == null) {
        break missingId;
      }

      id = R.id.v_close_control;
      ImageView vCloseControl = ViewBindings.findChildViewById(rootView, id);
      if (vCloseControl == null) {
        break missingId;
      }

      id = R.id.v_device;
      LinearLayout vDevice = ViewBindings.findChildViewById(rootView, id);
      if (vDevice == null) {
        break missingId;
      }

      id = R.id.v_device_container;
      LinearLayout vDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceContainer == null) {
        break missingId;
      }

      id = R.id.v_device_control;
      // Typed as ConstraintLayout, so a different layout class at v_device_control fails the
      // assignment instead of breaking out.
      ConstraintLayout vDeviceControl = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceControl == null) {
        break missingId;
      }

      id = R.id.v_expand;
      ImageView vExpand = ViewBindings.findChildViewById(rootView, id);
      if (vExpand == null) {
        break missingId;
      }

      id = R.id.v_gift;
      ImageView vGift = ViewBindings.findChildViewById(rootView, id);
      if (vGift == null) {
        break missingId;
      }

      id = R.id.v_go_bottom;
      ImageView vGoBottom = ViewBindings.findChildViewById(rootView, id);
      if (vGoBottom == null) {
        break missingId;
      }

      id = R.id.v_menu;
      ImageView vMenu = ViewBindings.findChildViewById(rootView, id);
      if (vMenu == null) {
        break missingId;
      }

      id = R.id.v_remain_text;
      TextView vRemainText = ViewBindings.findChildViewById(rootView, id);
      if (vRemainText == null) {
        break missingId;
      }

      id = R.id.v_sign_in;
      TextView vSignIn = ViewBindings.findChildViewById(rootView, id);
      if (vSignIn == null) {
        break missingId;
      }

      id = R.id.v_speaker;
      ImageView vSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (vSpeaker == null) {
        break missingId;
      }

      id = R.id.v_store;
      ImageView vStore = ViewBindings.findChildViewById(rootView, id);
      if (vStore == null) {
        break missingId;
      }

      id = R.id.v_top_mask;
      ImageView vTopMask = ViewBindings.findChildViewById(rootView, id);
      if (vTopMask == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if the root
      // handed to bind is some other ViewGroup.
      return new AiChatAtyBinding((ConstraintLayout) rootView, aiAvatar, aiCover,
          blurViewAutoControlTip, btnSend, chatList, chatMessageInput, controlCard, deviceImg,
          deviceStatus, gear, guideMsg, llInput, mivDh, myDeviceImg, myDeviceName, refreshLayout,
          roleAge, roleGender, roleName, toolbar, topCard, vAudioCall, vAutoSwitch, vBack,
          vCloseAutoControlTip, vCloseControl, vDevice, vDeviceContainer, vDeviceControl, vExpand,
          vGift, vGoBottom, vMenu, vRemainText, vSignIn, vSpeaker, vStore, vTopMask);
    }
    // A local String may share the label's name because Java keeps labels in a separate namespace;
    // getResourceName turns the int id into the package:type/entry form, e.g.
    // com.seltanix.weibu:id/v_menu.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order: if both v_gift and v_store are absent,
    // the message names v_gift.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
