/*
 * Shows a friend list in a RecyclerView and labels each row with the first non-empty value of
 * remark, ID number or nickname. Tapping a row reports the contact to the listener. The remove
 * button asks for confirmation and then deletes the friend through the IM friendship manager. On
 * success the adapter also deletes that friend's one-to-one conversation, removes the row from
 * mDatas by ID and refreshes the whole list. mDatas is the caller's list, shared through getDatas
 * and setDatas.
 */
package com.seltanix.weibu.common.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.contact.ContactItemBean;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {
    protected Context mContext;

    protected List<ContactItemBean> mDatas;
    protected LayoutInflater mInflater;
    /**
     * Holds the latest confirmation dialog so the confirm handler can dismiss it; the handler
     * reads this field when it is clicked.
     */
    private Dialog dialog;
    private final String[] mStringBts;

    public FriendAdapter(Context context, List<ContactItemBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
        mStringBts = new String[]{context.getString(R.string.quxiao),context.getString(R.string.queding)};
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.friends_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ContactItemBean bean = mDatas.get(position);
        // Every row shows the same default avatar; no image is loaded for each contact here.
        holder.avatar.setImageResource(R.mipmap.icon_tool_head);
        if(!TextUtils.isEmpty(bean.getRemark())){
                holder.nickName.setText(bean.getRemark());
            }else if(!TextUtils.isEmpty(bean.getIdnum())){
                holder.nickName.setText(bean.getIdnum());
            }else if(!TextUtils.isEmpty(bean.getNickname())){
                holder.nickName.setText(bean.getNickname());
            }
        // onItemClickListener must be set before a row is tapped; each bind captures that row's
        // bean.
        holder.content.setOnClickListener(v -> onItemClickListener.onItemClick(bean));
        holder.btnRemove.setOnClickListener(v -> {
            // Confirming first dismisses the dialog and then starts deletion with the position
            // captured at bind time.
            dialog = DialogUtil.dialogToolTips(mContext, "提示", "是否删除该好友？", "删除", v1 -> {
                dialog.dismiss();
                delete(bean.getId(),position);
            });
        });

    }
    /**
     * Deletes one friend by wrapping its ID in a single-element list. The position argument plays
     * no part in the removal, because the success path finds the row by ID.
     */
    private void delete(String mId,int position) {
        List<String> ids = new ArrayList<>();
        ids.add(mId);
        V2TIMManager.getFriendshipManager().deleteFromFriendList(ids, 2, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                // Error codes whose decimal text begins with 95, such as 9501, show a network
                // toast, and the cast requires mContext to be an Activity; all other codes go to
                // the application's IM error handler.
                if (("" + code).startsWith("95")) {
                    ToastUtil.toastShortMessage("网络异常，请检查手机网络后重启APP", (Activity) mContext);
                } else {
                    MuSeApplication.instance.onImError("FriendAdapter onError", code);
                }
            }
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> result) {
                // The conversation cleanup runs asynchronously and neither waits for nor affects
                // the row removal below.
                deleteConversation(mId);
                // Removes the row by friend ID, since the list may have shifted since this row was bound.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (TextUtils.equals(mDatas.get(i).getId(), mId)) {
                        mDatas.remove(i);
                        break;
                    }
                }
                notifyDataSetChanged();
            }
        });
    }
    /**
     * Fetches up to 100 conversations starting at offset 0 and deletes the first one whose user ID
     * equals mId. A friend with no conversation in that page is left alone, and the delete
     * callbacks ignore their results.
     */
    public void deleteConversation(String mId){
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int code, String desc) {
                LLog.i("获取会话信息 错误"+desc);
            }

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                String conversationId="";
                List<V2TIMConversation> list=v2TIMConversationResult.getConversationList();
                if(list!=null&&list.size()>0){
                    for (int i = 0; i < list.size(); i++) {
                        V2TIMConversation v2TIMConversation=list.get(i);
                        if(v2TIMConversation.getUserID().equals(mId)){
                            conversationId=v2TIMConversation.getConversationID();
                            break;
                        }
                    }
                }
                if(!TextUtils.isEmpty(conversationId)){
                    V2TIMManager.getConversationManager().deleteConversation(conversationId, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(int code, String desc) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Returns the live list, so changes made through it show up after the next notify.
     */
    public List<ContactItemBean> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged; returns
     * this so calls can be chained.
     */
    public FriendAdapter setDatas(List<ContactItemBean> datas) {
        mDatas = datas;
        return this;
    }

    /**
     * Looks up the row's views once at creation so binding does not repeat the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nickName;
        View content;
        ImageView avatar;
        Button btnRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            nickName = (TextView) itemView.findViewById(R.id.nick_name);
            content = itemView.findViewById(R.id.content);
            avatar = (ImageView) itemView.findViewById(R.id.friends_icon);
            btnRemove = (Button) itemView.findViewById(R.id.btnRemove);

        }

    }

    public interface OnItemClickListener {
        void onItemClick(ContactItemBean item);
    }

    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
