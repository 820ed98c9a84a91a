/*
 * Binds voice entries into list rows, showing each voice's title, circular thumbnail, price badge,
 * play/stop toggle and a status label. Row taps and play toggles go out by position to listeners
 * registered through the two setters. The adapter never changes an item's isPlay flag; it only
 * swaps the two play views on tap, so rebinding shows the old state unless the caller updates the
 * item. Which voice counts as selected is read from SPUtils on every bind, under a key built from
 * the stored user id.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SPUtils;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.SelectVoiceBean;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class VoicePackageAdapter extends SuperAdapter<SelectVoiceBean.Voice> {

    /**
     * Kept for string, colour and image-loader lookups during binding.
     */
    private Context context;

    public VoicePackageAdapter(Context context, List<SelectVoiceBean.Voice> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    /**
     * Stays null until setOnItemClickListener is called; row taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener = null;

    private OnPlayClickListener onPlayClickListener = null;

    /**
     * Views are recycled, so every view whose visibility or text varies by item must be set on
     * each bind, or it keeps the previous row's state.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, SelectVoiceBean.Voice item) {
        final RelativeLayout layoutItem = (RelativeLayout) holder.findViewById(R.id.layoutItem);
        TextView tvTitle = (TextView) holder.findViewById(R.id.tvTitle);
        ImageView ivImage = (ImageView) holder.findViewById(R.id.ivIamge);
        TextView tvShow = (TextView) holder.findViewById(R.id.tvShow);
        final LottieAnimationView lvPlay = (LottieAnimationView) holder.findViewById(R.id.lvPlay);
        TextView tvBk = (TextView) holder.findViewById(R.id.tvBk);
        ImageView ivBk = (ImageView) holder.findViewById(R.id.ivBk);
        final ImageView ivPlay = (ImageView) holder.findViewById(R.id.ivPlay);

        // Exactly one of the animated view and the static play icon is visible, chosen by the
        // item's isPlay flag.
        if (item.isPlay()) {
            lvPlay.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
        } else {
            lvPlay.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
        }


        // Each lambda captures the position passed to this bind, so listeners receive an adapter
        // position, not a voice id.
        layoutItem.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        // Tapping the static icon reports isPlay true and shows the animation at once, without
        // waiting for the listener; tapping the animation reverses both.
        ivPlay.setOnClickListener(v -> {
            if (onPlayClickListener != null) {
                onPlayClickListener.onPlayClick(position, true);
            }
            lvPlay.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
        });
        lvPlay.setOnClickListener(v -> {
            if (onPlayClickListener != null) {
                onPlayClickListener.onPlayClick(position, false);
            }
            lvPlay.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
        });

        tvTitle.setText(item.getTitle());
        ImageLoaderUtil.getInstance().displayFromCir(context, item.getThumbImg(), ivImage);
        // A zero shell value hides the price badge. With a non-zero value, isBuy 0 shows the value
        // and isBuy 1 shows the purchased label; other isBuy values change neither view here.
        if (item.getShell() == 0) {
            ivBk.setVisibility(View.GONE);
            tvBk.setVisibility(View.GONE);

        } else {
            if (item.getIsBuy() == 0) {
                ivBk.setVisibility(View.VISIBLE);
                tvBk.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns the int into text, for example 30
                // becomes "30"; passing the int alone would select the setText overload that takes
                // a resource id.
                tvBk.setText("" + item.getShell());
            } else if (item.getIsBuy() == 1) {
                ivBk.setVisibility(View.GONE);
                tvBk.setVisibility(View.GONE);
                tvShow.setVisibility(View.VISIBLE);
                tvShow.setText(context.getString(R.string.purchased));
                tvShow.setTextColor(context.getColor(R.color.grey));
            }
        }

        if (item.isPlay()) {
            ivPlay.setVisibility(View.GONE);
            lvPlay.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.VISIBLE);
            lvPlay.setVisibility(View.GONE);
        }
        // The key joins "selectVoice" with the user id, for example user id "42" gives
        // "selectVoice42"; the code treats -1 as no stored choice.
        int selectVoiceId = SPUtils.getInstance().getInt("selectVoice" + PreferenceUtil.getString("userid", ""));
        // Label priority: the selected voice wins, then purchased, then free; a paid voice not yet
        // bought hides the label because its price badge is showing.
        if (item.getId() == selectVoiceId) {
            tvShow.setVisibility(View.VISIBLE);
            tvShow.setText(context.getString(R.string.select_voice));
            tvShow.setTextColor(context.getColor(R.color.color_FF9533));
        }else {
            // When nothing is stored, the voice with id 1 is shown as the selected one.
            if (selectVoiceId == -1 && item.getId() == 1){
                tvShow.setVisibility(View.VISIBLE);
                tvShow.setText(context.getString(R.string.select_voice));
                tvShow.setTextColor(context.getColor(R.color.color_FF9533));
            }else {
                if (item.getIsBuy() == 1) {
                    ivBk.setVisibility(View.GONE);
                    tvBk.setVisibility(View.GONE);
                    tvShow.setVisibility(View.VISIBLE);
                    tvShow.setText(context.getString(R.string.purchased));
                    tvShow.setTextColor(context.getColor(R.color.grey));
                }else {
                    if (item.getShell() == 0){
                        tvShow.setVisibility(View.VISIBLE);
                        tvShow.setText(context.getString(R.string.free));
                        tvShow.setTextColor(context.getColor(R.color.grey));
                    }else {
                        tvShow.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops row callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * isPlay is true when the static icon was tapped and false when the running animation was
     * tapped.
     */
    public interface OnPlayClickListener {
        void onPlayClick(int position, boolean isPlay);
    }
}
