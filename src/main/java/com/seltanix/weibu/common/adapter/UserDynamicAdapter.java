/*
 * Binds one feed post per row: the author's avatar, badges, coloured name and level, a short
 * age/height/star summary, the post text with a three-line collapse toggle, and either a video
 * thumbnail, a single photo or a photo grid. Taps on the row, comment count, like count and avatar
 * go to an OnItemClickListener set through setOnItemClickListener, while photo and video taps open
 * viewer activities directly through findPhoto or IntentUtil. The expanded state and measured line
 * count are written back onto each DynamicBean, so a rebound row reads its collapse state from the
 * item rather than from the view. Items with a non-empty ad value get none of this binding.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.face.FaceManager;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.sociable.community.bean.DynamicBean;
import com.seltanix.weibu.sociable.mine.activity.PhotoFindActivity;
import com.seltanix.weibu.sociable.mine.activity.VideoPlayActivity;
import com.seltanix.weibu.utils.UserUtils;
import com.seltanix.weibu.widget.Direction;
import com.seltanix.weibu.widget.TextViewHelperKt;
import com.seltanix.weibu.widget.ViewHelperKt;

import java.util.ArrayList;
import java.util.List;

import me.hgj.jetpackmvvm.util.GlideUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserDynamicAdapter extends SuperAdapter<DynamicBean> {
    /**
     * Used for image loading, resource lookups and starting activities from the click handlers.
     */
    private Context context;

    public UserDynamicAdapter(Context context, List<DynamicBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final DynamicBean item) {
        LinearLayout llItem = holder.findViewById(R.id.llItem);
        ImageView ivHead = holder.findViewById(R.id.ivHead);
        ImageView ivVip = holder.findViewById(R.id.ivVip);
        TextView tvName = holder.findViewById(R.id.tvName);
        ImageView ivLevel = holder.findViewById(R.id.ivLevel);
        ImageView ivPlatinum = holder.findViewById(R.id.ivPlatinum);
        FrameLayout userTitleContainer = holder.findViewById(R.id.userTitleContainer);
        ImageView userTitleImg = holder.findViewById(R.id.userTitleImg);
        TextView userTitle = holder.findViewById(R.id.userTitle);
        ImageView ivSmrz = holder.findViewById(R.id.ivSmrz);
        ImageView ivSex = holder.findViewById(R.id.ivSex);
        TextView tvUserInfoDetail = holder.findViewById(R.id.tvUserInfoDetail);
        TextView etvContent = holder.findViewById(R.id.etvContent);
        CheckBox cbOpen = holder.findViewById(R.id.cbOpen);
        RelativeLayout rlPhotoOne = holder.findViewById(R.id.rlPhotoOne);
        RadiusImageView photoView = holder.findViewById(R.id.photoView);
        RadiusImageView videoView = holder.findViewById(R.id.videoView);
        TextView tvTime = holder.findViewById(R.id.tvTime);
        MyGridView myGridView = holder.findViewById(R.id.myGridView);
        TextView tvDynamicPl = holder.findViewById(R.id.tvDynamicPl);
        TextView tvDynamicLike = holder.findViewById(R.id.tvDynamicLike);

        LinearLayout rlUser = holder.findViewById(R.id.rlUser);
        // Only items whose ad value is empty are bound; for any other item this method leaves the
        // row's views as they were.
        if (TextUtils.isEmpty(item.getAd())) {
            rlUser.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(item.getAvatar())) {
                ImageLoaderUtil.getInstance().displayFromCircleNet(context, item.getAvatar(), ivHead);
            } else {
                // Any sex value other than 1 or 2 with no avatar gets the generic default head.
                if (item.getSex() == 1) {
                    ivHead.setImageResource(R.mipmap.icon_nan_default_head);
                } else if (item.getSex() == 2) {
                    ivHead.setImageResource(R.mipmap.icon_nv_default_head);
                } else {
                    ivHead.setImageResource(R.mipmap.icon_user_default_head);
                }
            }
            // The badge shows only for is_vip exactly 1.
            ivVip.setVisibility(item.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
            // Only two cases here: 1 selects icon_sex_m and every other value selects icon_sex_n,
            // unlike the avatar fallback above, which has a third default.
            if (item.getSex() == 1) {
                ivSex.setImageResource(R.mipmap.icon_sex_m);
            } else {
                ivSex.setImageResource(R.mipmap.icon_sex_n);
            }
            // ivSmrz appears only when is_real_user is exactly 2; every other value hides it.
            ivSmrz.setVisibility(item.getIs_real_user() == 2 ? View.VISIBLE : View.GONE);

            // Zero or negative counts show the text label instead of a number, e.g. 0 comments
            // shows 评论 while 12 shows "12".
            tvDynamicPl.setText(item.getComment_qty() > 0 ? item.getComment_qty() + "" : "评论");
            tvDynamicLike.setText(item.getLike_qty() > 0 ? item.getLike_qty() + "" : "点赞");

            // With an address the line reads ctime, a middle dot, then the address; with none it
            // is ctime alone.
            if (!TextUtils.isEmpty(item.getAddress())) {
                tvTime.setText(item.getCtime() + " · " + item.getAddress());
            } else {
                tvTime.setText(item.getCtime());
            }

            // These three handlers are attached only if a listener is already set when the row
            // binds, so setOnItemClickListener must be called before rows are shown; the comment
            // tap passes true and the row tap false as onItemClick's first argument.
            if (onItemClickListener != null) {
                llItem.setOnClickListener(v -> onItemClickListener.onItemClick(false, layoutPosition));

                tvDynamicPl.setOnClickListener(v -> onItemClickListener.onItemClick(true, layoutPosition));

                tvDynamicLike.setOnClickListener(v -> onItemClickListener.onItemClickLike(layoutPosition));
            }
            if (item.getIs_like() == 1) {
                TextViewHelperKt.setCompoundDrawableIntrinsic(tvDynamicLike, R.mipmap.icon_dt_dz, Direction.LEFT);
            } else {
                TextViewHelperKt.setCompoundDrawableIntrinsic(tvDynamicLike, R.mipmap.icon_dt_no_dz, Direction.LEFT);
            }

            tvName.setText(item.getNickname());
            // Both the name colour and the level image are derived from the same level value
            // through UserUtils.
            tvName.setTextColor(UserUtils.INSTANCE.getLevelColor(context, item.getLevel()));
            ivLevel.setImageResource(UserUtils.INSTANCE.getLevelTitleImage(item.getLevel()));
            ivLevel.setVisibility(View.VISIBLE);
            // A custom title needs both a positive titleType and non-null titleInfo; without one,
            // the platinum icon shows for level 4 and above and the title container is hidden, and
            // with one the platinum icon is hidden, so the two never show together.
            if (item.getTitleType() <= 0 || item.getTitleInfo() == null) {
                boolean visible = item.getLevel() >= 4;
                ViewHelperKt.setVisible(ivPlatinum, visible);
                userTitleContainer.setVisibility(View.GONE);
            } else {
                userTitleContainer.setVisibility(View.VISIBLE);
                ivPlatinum.setVisibility(View.GONE);
                userTitle.setText(item.getTitleInfo().getTitleName());
                GlideUtils.INSTANCE.loadImage(userTitleImg, item.getTitleInfo().getTitleUrl());
            }
            // Unlike the handlers above, this one is always attached and checks for a listener
            // only at tap time.
            ivHead.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.clickHead(layoutPosition);
                }
            });

            // Builds "age岁 | height | star", leaving out any part that is zero or empty.
            StringBuffer stringBuffer = new StringBuffer();
            if (item.getAge() > 0) {
                stringBuffer.append(item.getAge());
                stringBuffer.append("岁 | ");
            }

            if (!TextUtils.isEmpty(item.getHeight())) {
                stringBuffer.append(item.getHeight());
                stringBuffer.append(" | ");
            }

            if (!TextUtils.isEmpty(item.getStar())) {
                stringBuffer.append(item.getStar());
            }

            // A trailing separator is cut off: age 25 and height "170cm" with no star give "25岁 |
            // 170cm | ", trimmed to "25岁 | 170cm |", whose last character is "|", so "25岁 | 170cm
            // " is shown; with a star the last "|" is not at the end and the text is kept whole.
            String userInfo = stringBuffer.toString().trim();
            if (!TextUtils.isEmpty(userInfo)) {
                int index = userInfo.lastIndexOf("|");
                if (index == userInfo.length() - 1) {
                    tvUserInfoDetail.setText(userInfo.substring(0, userInfo.length() - 1));
                } else {
                    tvUserInfoDetail.setText(userInfo);
                }
            } else {
                tvUserInfoDetail.setText(userInfo);
            }

            if (!TextUtils.isEmpty(item.getTitle())) {
                etvContent.setVisibility(View.VISIBLE);
                // The title goes through Utils.emojiJudge and HTML parsing first, then FaceManager
                // processes the same TextView, so its pass is the last to touch the text.
                etvContent.setText(Html.fromHtml(Utils.emojiJudge(item.getTitle())));
                FaceManager.handlerEmojiText(etvContent, item.getTitle(), true);

                // Checking saves the state on the item and lifts the limit to the stored line
                // count; unchecking clamps the text back to three lines.
                cbOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    item.setCheckZk(isChecked);
                    if (isChecked) {
                        cbOpen.setText("收起");
                        etvContent.setMaxLines(item.getLineCount());
                    } else {
                        cbOpen.setText("展开");
                        etvContent.setMaxLines(3);
                    }
                    etvContent.postInvalidate();
                });
                // The listener is attached first so that a change of checked state here runs it
                // and applies the matching line limit.
                cbOpen.setChecked(item.isCheckZk());//判断该条目状态，应展开or收起
                // getLineCount is only meaningful after layout, so the measurement is posted; the
                // stored count is the limit used when expanded, and the toggle shows only for more
                // than three lines.
                etvContent.post(() -> {
                    item.setLineCount(etvContent.getLineCount());
                    if (etvContent.getLineCount() > 3) {
                        cbOpen.setVisibility(View.VISIBLE);
                    } else {
                        cbOpen.setVisibility(View.GONE);
                    }
                });
                // Tapping the text acts like tapping the row, passing false.
                etvContent.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(false, layoutPosition);
                    }
                });
            } else {
                cbOpen.setVisibility(View.GONE);
                etvContent.setVisibility(View.GONE);
            }
            // A video takes priority over images: its URL is loaded into videoView as a rounded
            // image with a dp_5 radius, and the grid and single photo are hidden.
            if (!TextUtils.isEmpty(item.getVideo())) {
                ImageLoaderUtil.getInstance().displayFromRoundNet(context, item.getVideo(), videoView, context.getResources().getDimensionPixelSize(R.dimen.dp_5));
                rlPhotoOne.setVisibility(View.VISIBLE);
                myGridView.setVisibility(View.GONE);
                photoView.setVisibility(View.GONE);

                // Opens VideoPlayActivity with the URL under the key "videoUrl".
                rlPhotoOne.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("videoUrl", item.getVideo());
                    IntentUtil.gotoActivity(context, VideoPlayActivity.class, mBundle);
                });
            } else {
                rlPhotoOne.setVisibility(View.GONE);

                // Two or more images use the grid, exactly one uses photoView, and a null or empty
                // list hides all media views.
                if (item.getImg() != null && item.getImg().size() > 1) {
                    myGridView.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.GONE);

                    // A new grid adapter is built on every bind; tapping a cell opens the viewer
                    // at that cell's index.
                    DynamicPhotoAdapter photoAdapter = new DynamicPhotoAdapter(context, item.getImg(), R.layout.item_dynamic_photo);
                    photoAdapter.setOnItemClickListener(position -> findPhoto(position, item.getImg()));
                    myGridView.setAdapter(photoAdapter);
                    // A selector of colour 0 is fully transparent, so grid cells show no press
                    // highlight.
                    myGridView.setSelector(new ColorDrawable(0));
                } else if (item.getImg() != null && item.getImg().size() == 1) {
                    rlPhotoOne.setVisibility(View.GONE);
                    myGridView.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.getInstance().displayFromRoundNet(context, item.getImg().get(0), photoView, context.getResources().getDimensionPixelSize(R.dimen.dp_5));

                    photoView.setOnClickListener(v -> findPhoto(0, item.getImg()));
                } else {
                    rlPhotoOne.setVisibility(View.GONE);
                    myGridView.setVisibility(View.GONE);
                    photoView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Opens PhotoFindActivity with the whole URL list under "images" and the tapped index under
     * "position", so the viewer can start at that image.
     */
    private void findPhoto(int position, ArrayList<String> urlList) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("images", urlList);
        bundle.putInt("position", position);
        IntentUtil.gotoActivity(context, PhotoFindActivity.class, bundle);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener = null;

    /**
     * Each callback receives the layout position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(boolean huiFu, int position);

        void onItemClickLike(int position);

        void clickAd(int position);

        void clickHead(int position);

        void showAd(int position);
    }
}
