/*
 * Binds each plot item into a list row for the SuperAdapter base: a seller badge, a play toggle,
 * the title, the first device name, a background image and a price tip. Row taps and play taps go
 * to listeners that the host registers after construction. With no listener set, a play tap only
 * swaps the visible play view. The play state is read from the item on each bind. Taps swap the
 * two play views directly and do not write back to the item, so the next rebind shows whatever
 * item.isPlay() then returns.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.PlotDataBean;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class PlotAdapter extends SuperAdapter<PlotDataBean.Plot> {
    private Context context;

    /**
     * Both listeners stay null until their setters are called, and every click handler checks for
     * null before calling one.
     */
    private OnItemClickListener onItemClickListener = null;
    private OnPlayClickListener onPlayClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnPlayClickListener {
        void onPlayClick(int position, boolean isPlay);// true:选中  false:未选中
    }

    public PlotAdapter(Context context, List<PlotDataBean.Plot> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PlotDataBean.Plot item) {
        TextView tvTitle = holder.findViewById(R.id.tvTitle);
        ImageView ivImg = holder.findViewById(R.id.ivImg);
        TextView tvShowTip = holder.findViewById(R.id.tvShowTip);
        LottieAnimationView lvPlay = holder.findViewById(R.id.lvPlay);
        ImageView ivPlay = holder.findViewById(R.id.ivPlay);
        ImageView ivBg = holder.findViewById(R.id.ivBg);
        TextView tvName = holder.findViewById(R.id.tvName);
        RelativeLayout layoutItem = holder.findViewById(R.id.layoutItem);
        ImageView ivLogo = holder.findViewById(R.id.iv_logo);
        if (item.getSeller_id() == 1) {
            ivLogo.setVisibility(View.VISIBLE);
        } else {
            ivLogo.setVisibility(View.GONE);
        }

        // Exactly one of the two play views is visible: the Lottie animation when the item reports
        // playing, the static icon otherwise.
        if(item.isPlay()){
            lvPlay.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
        }else{
            lvPlay.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
        }

        // Listeners receive the layoutPosition captured when the row was bound, not a position
        // looked up at tap time.
        layoutItem.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(layoutPosition);
            }
        });
        
        // Tapping the static icon reports true and shows the animation; tapping the animation
        // reports false and shows the icon again.
        ivPlay.setOnClickListener(v -> {
            if (onPlayClickListener != null) {
                onPlayClickListener.onPlayClick(layoutPosition, true);
            }
            lvPlay.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
        });
        lvPlay.setOnClickListener(v -> {
            if (onPlayClickListener != null) {
                onPlayClickListener.onPlayClick(layoutPosition, false);
            }
            lvPlay.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
        });

        tvTitle.setText(item.getTitle());

        // Only the first entry of the device-name array is shown, and a null array skips setText.
        if(item.getDevice_name() != null){
            tvName.setText(item.getDevice_name()[0]);
        }

        ImageLoaderUtil.getInstance().displayFromCir(context, item.getThumbImg(), ivBg);

        // A shell price of 0 shows the free text whatever the purchase state. Otherwise, isBuy 0
        // shows the price number with its icon, so shell 30 shows "30", and isBuy 1 shows the
        // purchased text. Any other isBuy value changes neither view.
        if (item.getShell() == 0) {
            tvShowTip.setText(context.getString(R.string.free));
            ivImg.setVisibility(View.GONE);
        } else if (item.getIsBuy() == 0) {
            //未付费
            ivImg.setVisibility(View.VISIBLE);
            tvShowTip.setText(item.getShell() + "");
        } else if (item.getIsBuy() == 1) {
            //购买
            tvShowTip.setText(context.getString(R.string.purchased));
            ivImg.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }
}
