/*
 * Shows AI chat roles as one image per row and reports image taps by position. setRoles replaces
 * the whole list and redraws every row. For each role, an avatar URL is loaded if present,
 * otherwise the img URL, otherwise the image is cleared.
 */
package com.seltanix.weibu.tool.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.network.bean.AiChatRoleBean;

import java.util.ArrayList;

public class AiChatRoleAdapter extends RecyclerView.Adapter<AiChatRoleAdapter.ChatViewHolder> {

    public Context context;
    /**
     * Starts empty, so the count is 0 before setRoles. A null list passed to setRoles also gives 0
     * through the check in getItemCount.
     */
    public ArrayList<AiChatRoleBean> roles = new ArrayList<>();

    /**
     * With this constructor context stays null, and that field is what onBindViewHolder passes to
     * the image loader.
     */
    public AiChatRoleAdapter() {
    }

    public AiChatRoleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AiChatRoleAdapter.ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so inflation does not depend on the context field.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_chat_role, parent, false);

        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AiChatRoleAdapter.ChatViewHolder holder, int position) {
        AiChatRoleBean bean = roles.get(position);

        //图片
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            // The avatar is preferred over img. If both are empty nothing is loaded, and the
            // previous image is cleared.
            ImageLoaderUtil.getInstance().displayFromNet(context, bean.getAvatar(), holder.photoView);
        } else if (!TextUtils.isEmpty(bean.getImg())) {
            ImageLoaderUtil.getInstance().displayFromNet(context, bean.getImg(), holder.photoView);
        } else {
            holder.photoView.setImageDrawable(null);
        }

        // A handler is attached only if a listener exists at bind time. Rows bound earlier get one
        // only when they are bound again.
        if (onItemClickListener != null) {
            holder.photoView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        }
    }

    public void setRoles(ArrayList<AiChatRoleBean> roles) {
        this.roles = roles;

        // Redraws every row, because the whole list reference changed.
        notifyDataSetChanged();
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {

        public final RadiusImageView photoView;

        public ChatViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.ivPhoto);
        }
    }

    @Override
    public int getItemCount() {
        return roles == null ? 0 : roles.size();
    }

    /*************************** Click Event *****************************/
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
