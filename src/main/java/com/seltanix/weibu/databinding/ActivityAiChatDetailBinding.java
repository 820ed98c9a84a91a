/*
 * Binds the activity_ai_chat_detail layout to typed fields, one per required child view. inflate
 * builds the view tree from that layout and gives its root to bind, which can also be used on a
 * tree inflated elsewhere. bind looks up 28 children by id in a fixed order, from aiDetailBg to
 * tvTitleName, and passes them with the root to the private constructor. The first absent child
 * stops the lookups and raises a NullPointerException naming its id, so a returned binding never
 * has a null field. Beyond these references the object keeps no state and changes nothing in the
 * views.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.chat.layout.input.TIMMentionEditText;
import com.seltanix.weibu.common.view.FitHeightImageView;
import com.seltanix.weibu.common.view.FullImage;
import com.seltanix.weibu.common.view.MyImageView;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.common.view.TileButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAiChatDetailBinding implements ViewBinding {
    /**
     * Unlike the 28 public fields, the root has no public field of its own and is reached only
     * through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FullImage aiDetailBg;

    @NonNull
    public final FitHeightImageView aiHeadBg;

    @NonNull
    public final TileButton btnSelectTa;

    @NonNull
    public final TileButton btnSend;

    @NonNull
    public final RecyclerView chatList;

    @NonNull
    public final TIMMentionEditText chatMessageInput;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDeviceLj;

    @NonNull
    public final ImageView ivMax;

    @NonNull
    public final LinearLayout llHead;

    @NonNull
    public final RelativeLayout llInput;

    @NonNull
    public final MyImageView mivDh;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RadiusImageView rivDevice;

    @NonNull
    public final RadiusImageView rivHead;

    @NonNull
    public final RelativeLayout rlDesc;

    @NonNull
    public final RelativeLayout rlDevice;

    @NonNull
    public final RelativeLayout rlJd;

    @NonNull
    public final LinearLayout rlQp;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvJdValue;

    @NonNull
    public final TextView tvPriceTip;

    @NonNull
    public final TextView tvQpTip;

    @NonNull
    public final TextView tvTitleName;

    /**
     * Takes the root plus the 28 views in the order bind finds them. Being private, it is reached
     * only from bind, once every lookup has returned a non-null view.
     */
    private ActivityAiChatDetailBinding(@NonNull RelativeLayout rootView, @NonNull FullImage aiDetailBg,
                                        @NonNull FitHeightImageView aiHeadBg, @NonNull TileButton btnSelectTa,
                                        @NonNull TileButton btnSend, @NonNull RecyclerView chatList,
                                        @NonNull TIMMentionEditText chatMessageInput, @NonNull ImageView ivBack,
                                        @NonNull ImageView ivCall, @NonNull ImageView ivClose,
                                        @NonNull ImageView ivDeviceLj, @NonNull ImageView ivMax,
                                        @NonNull LinearLayout llHead, @NonNull RelativeLayout llInput,
                                        @NonNull MyImageView mivDh, @NonNull ProgressBar progressbar,
                                        @NonNull SmartRefreshLayout refreshLayout,
                                        @NonNull RadiusImageView rivDevice, @NonNull RadiusImageView rivHead,
                                        @NonNull RelativeLayout rlDesc, @NonNull RelativeLayout rlDevice,
                                        @NonNull RelativeLayout rlJd, @NonNull LinearLayout rlQp,
                                        @NonNull RelativeLayout rlTitle, @NonNull TextView tvDesc,
                                        @NonNull TextView tvJdValue, @NonNull TextView tvPriceTip,
                                        @NonNull TextView tvQpTip, @NonNull TextView tvTitleName) {
        this.rootView = rootView;
        this.aiDetailBg = aiDetailBg;
        this.aiHeadBg = aiHeadBg;
        this.btnSelectTa = btnSelectTa;
        this.btnSend = btnSend;
        this.chatList = chatList;
        this.chatMessageInput = chatMessageInput;
        this.ivBack = ivBack;
        this.ivCall = ivCall;
        this.ivClose = ivClose;
        this.ivDeviceLj = ivDeviceLj;
        this.ivMax = ivMax;
        this.llHead = llHead;
        this.llInput = llInput;
        this.mivDh = mivDh;
        this.progressbar = progressbar;
        this.refreshLayout = refreshLayout;
        this.rivDevice = rivDevice;
        this.rivHead = rivHead;
        this.rlDesc = rlDesc;
        this.rlDevice = rlDevice;
        this.rlJd = rlJd;
        this.rlQp = rlQp;
        this.rlTitle = rlTitle;
        this.tvDesc = tvDesc;
        this.tvJdValue = tvJdValue;
        this.tvPriceTip = tvPriceTip;
        this.tvQpTip = tvQpTip;
        this.tvTitleName = tvTitleName;
    }

    /**
     * Declared as RelativeLayout, narrower than the View the interface requires, so callers can
     * use it as a RelativeLayout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes produce no LayoutParams; the view
        // receives them when it is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot stays false because inflating with true would return parent instead of the
        // new root, and bind would then search the wrong tree. parent is still passed so the root
        // gets LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.activity_ai_chat_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. The one-argument inflate
            // always passes false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiChatDetailBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the exception
        int id;
        // Every failed check breaks out of this block to the code after it, which only throws. The
        // sole normal exit is the return at the end of the block.
        missingId: {
            id = R.id.aiDetailBg;
            // findChildViewById searches the descendants of rootView, not rootView itself. If
            // rootView is not a ViewGroup it finds nothing, so this first lookup fails and
            // aiDetailBg is the id reported.
            FullImage aiDetailBg = ViewBindings.findChildViewById(rootView, R.id.aiDetailBg);
            if (aiDetailBg == null) {
                break missingId;
            }

            // When several children are absent, the order of these steps decides which one is
            // reported. Only the first missing view in this sequence is named, and the rest go
            // unchecked.
            id = R.id.aiHeadBg;
            FitHeightImageView aiHeadBg = ViewBindings.findChildViewById(rootView, R.id.aiHeadBg);
            if (aiHeadBg == null) {
                break missingId;
            }

            id = R.id.btnSelectTa;
            TileButton btnSelectTa = ViewBindings.findChildViewById(rootView, R.id.btnSelectTa);
            if (btnSelectTa == null) {
                break missingId;
            }

            id = R.id.btnSend;
            TileButton btnSend = ViewBindings.findChildViewById(rootView, R.id.btnSend);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.chatList;
            RecyclerView chatList = ViewBindings.findChildViewById(rootView, R.id.chatList);
            if (chatList == null) {
                break missingId;
            }

            // Each step must set id to the same constant it then looks up; if the two drifted
            // apart, a missing view here would be reported under another view's name. The field
            // name chatMessageInput differs in spelling from the id chat_message_input.
            id = R.id.chat_message_input;
            // The generic result is cast to the declared type at this assignment. If the layout
            // placed a view of another type under this id, a ClassCastException would occur here
            // instead of the missing-view error.
            TIMMentionEditText chatMessageInput = ViewBindings.findChildViewById(rootView, R.id.chat_message_input);
            if (chatMessageInput == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCall;
            ImageView ivCall = ViewBindings.findChildViewById(rootView, R.id.ivCall);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivDeviceLj;
            ImageView ivDeviceLj = ViewBindings.findChildViewById(rootView, R.id.ivDeviceLj);
            if (ivDeviceLj == null) {
                break missingId;
            }

            id = R.id.ivMax;
            ImageView ivMax = ViewBindings.findChildViewById(rootView, R.id.ivMax);
            if (ivMax == null) {
                break missingId;
            }

            id = R.id.llHead;
            LinearLayout llHead = ViewBindings.findChildViewById(rootView, R.id.llHead);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.llInput;
            RelativeLayout llInput = ViewBindings.findChildViewById(rootView, R.id.llInput);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.mivDh;
            MyImageView mivDh = ViewBindings.findChildViewById(rootView, R.id.mivDh);
            if (mivDh == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, R.id.progressbar);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rivDevice;
            RadiusImageView rivDevice = ViewBindings.findChildViewById(rootView, R.id.rivDevice);
            if (rivDevice == null) {
                break missingId;
            }

            id = R.id.rivHead;
            RadiusImageView rivHead = ViewBindings.findChildViewById(rootView, R.id.rivHead);
            if (rivHead == null) {
                break missingId;
            }

            id = R.id.rlDesc;
            RelativeLayout rlDesc = ViewBindings.findChildViewById(rootView, R.id.rlDesc);
            if (rlDesc == null) {
                break missingId;
            }

            id = R.id.rlDevice;
            RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, R.id.rlDevice);
            if (rlDevice == null) {
                break missingId;
            }

            id = R.id.rlJd;
            RelativeLayout rlJd = ViewBindings.findChildViewById(rootView, R.id.rlJd);
            if (rlJd == null) {
                break missingId;
            }

            id = R.id.rlQp;
            LinearLayout rlQp = ViewBindings.findChildViewById(rootView, R.id.rlQp);
            if (rlQp == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, R.id.rlTitle);
            if (rlTitle == null) {
                break missingId;
            }

            // Example: if every view up to rlTitle is found but tvDesc is missing, 23 lookups have
            // succeeded and id holds R.id.tvDesc. tvJdValue through tvTitleName are skipped.
            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvJdValue;
            TextView tvJdValue = ViewBindings.findChildViewById(rootView, R.id.tvJdValue);
            if (tvJdValue == null) {
                break missingId;
            }

            id = R.id.tvPriceTip;
            TextView tvPriceTip = ViewBindings.findChildViewById(rootView, R.id.tvPriceTip);
            if (tvPriceTip == null) {
                break missingId;
            }

            id = R.id.tvQpTip;
            TextView tvQpTip = ViewBindings.findChildViewById(rootView, R.id.tvQpTip);
            if (tvQpTip == null) {
                break missingId;
            }

            id = R.id.tvTitleName;
            TextView tvTitleName = ViewBindings.findChildViewById(rootView, R.id.tvTitleName);
            if (tvTitleName == null) {
                break missingId;
            }

            // The cast runs only after all 28 lookups succeed, so a root of another ViewGroup type
            // passes every lookup and then fails here with ClassCastException.
            return new ActivityAiChatDetailBinding((RelativeLayout) rootView, aiDetailBg, aiHeadBg, btnSelectTa,
                    btnSend, chatList, chatMessageInput, ivBack, ivCall, ivClose, ivDeviceLj, ivMax, llHead,
                    llInput, mivDh, progressbar, refreshLayout, rivDevice, rivHead, rlDesc, rlDevice, rlJd,
                    rlQp, rlTitle, tvDesc, tvJdValue, tvPriceTip, tvQpTip, tvTitleName);
        }
        // getResourceName turns the numeric id into a full name. For tvTitleName it gives
        // "com.seltanix.weibu:id/tvTitleName", which the message then reports.
        String missingResourceName = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor either inflate declares it, and
        // callers are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
