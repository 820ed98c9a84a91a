/*
 * Backs an endlessly scrolling list of VIP users. getItemCount reports Integer.MAX_VALUE, and
 * onBindViewHolder wraps the position with modulo list size, so scrolling cycles through the same
 * users. An empty list makes that modulo divide by zero and throw ArithmeticException at bind
 * time.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.sociable.mine.bean.VipUserBean;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {

    private final Context mContext;
    private final List<VipUserBean> mData;

    public AutoPollAdapter(Context context, List<VipUserBean> data) {
        mContext = context;
        mData = data;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView userName,tvPrice;
        RadiusImageView ivHead;

        public BaseViewHolder(View itemView) {
            super(itemView);

            userName = (TextView) itemView.findViewById(R.id.tvUserName);
            ivHead = (RadiusImageView) itemView.findViewById(R.id.ivHead);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_vip_list, parent, false);

        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Wraps the huge virtual position into the real list. With three users, position 7 gives 7
        // % 3 = 1, the second user.
        VipUserBean bean=mData.get(position %  mData.size());
        holder.userName.setText("ID"+bean.getUser_id());
        holder.tvPrice.setText(bean.getVip_date());
        // Without an avatar URL the default head image is loaded, so a recycled row never keeps
        // the previous user's avatar.
        if (!TextUtils.isEmpty(bean.getAvatar())){
            ImageLoaderUtil.getInstance().displayFromCircleNet(mContext,bean.getAvatar(),holder.ivHead);
        }else{
            ImageLoaderUtil.getInstance().displayFromLocal(mContext,holder.ivHead,R.mipmap.icon_user_default_head);
        }
    }

    @Override
    public int getItemCount() {
        // Lets the list scroll as far as it can; the real items repeat through the modulo in
        // onBindViewHolder.
        return Integer.MAX_VALUE;
    }
}
