/*
 * Contact list backed by one list, mData, which the adapter, the SuspensionDecoration and the
 * IndexBar all read. Every change goes through setDataSource, which refills the list in place and
 * then refreshes all three. loadDataSource asks the IM friendship manager for friends or for the
 * blacklist and converts each record into a ContactItemBean. For the contact-list source it also
 * adds a pinned new-friend row, then passes the result to setDataSource from the callback. Row
 * taps are reported to the optional OnItemClickListener with the row's current position and bean.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.indexbar.IndexBar;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.utils.UserUtils;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import me.hgj.jetpackmvvm.util.GlideUtils;

/**
 * 按拼音分组、右侧带字母索引的联系人列表。loadDataSource 从 IM 取好友（顶上一行"新的朋友"）或黑名单，
 * setDataSource 直接给出要显示的行。
 */
public class ContactListView extends LinearLayout {

    /**
     * Source codes for loadDataSource. Only BLACK_LIST selects a different IM call, and only
     * CONTACT_LIST adds the pinned row, so FRIEND_LIST gives plain friends.
     */
    public static final int DATA_SOURCE_FRIEND_LIST = 1;
    public static final int DATA_SOURCE_BLACK_LIST = 2;
    public static final int DATA_SOURCE_CONTACT_LIST = 4;

    /**
     * Never reassigned: the decoration receives this same list in its constructor, and the index
     * bar and adapter read it too.
     */
    private final List<ContactItemBean> mData = new ArrayList<>();
    private final ContactAdapter mAdapter = new ContactAdapter();
    /**
     * This manager tolerates layout passes that run while mData is being swapped.
     */
    private final CustomLinearLayoutManager mManager;
    private final SuspensionDecoration mDecoration;
    private final IndexBar mIndexBar;
    private final View mLoadingBar;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.contact_list, this);
        RecyclerView list = findViewById(R.id.contact_member_list);
        mManager = new CustomLinearLayoutManager(context);
        list.setLayoutManager(mManager);
        list.setAdapter(mAdapter);
        mDecoration = new SuspensionDecoration(context, mData);
        list.addItemDecoration(mDecoration);
        mIndexBar = findViewById(R.id.contact_indexBar);
        mIndexBar.setPressedShowTextView(findViewById(R.id.contact_tvSideBarHint))
                .setNeedRealIndex(false)
                .setLayoutManager(mManager);
        mLoadingBar = findViewById(R.id.contact_loading_bar);
        // Hidden until a load starts.
        mLoadingBar.setVisibility(GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return mAdapter;
    }

    /**
     * 显示给定的行：置顶的在前，其余按备注/昵称的拼音分组排序
     */
    public void setDataSource(List<ContactItemBean> data) {
        // Also ends any loading state, since the IM success callback finishes through this method.
        mLoadingBar.setVisibility(GONE);
        // Cleared and refilled in place, which keeps the reference that the decoration and index
        // bar hold. Rows keep the order given, and a null list leaves the view empty.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // The index bar and decoration are refreshed before the adapter is notified, so all three
        // see the same rows when rows rebind.
        mIndexBar.setSourceDatas(mData).invalidate();
        mDecoration.setDatas(mData);
        mAdapter.notifyDataSetChanged();
    }

    public void loadDataSource(int dataSource) {
        mLoadingBar.setVisibility(VISIBLE);
        V2TIMValueCallback<List<V2TIMFriendInfo>> callback = new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                List<ContactItemBean> items = new ArrayList<>();
                if (dataSource == DATA_SOURCE_CONTACT_LIST) {
                    // The pinned row uses the new-friend string as its id, so getTarget shows that
                    // text. setBaseIndexTag returns a base type, hence the cast back.
                    items.add((ContactItemBean) new ContactItemBean(getResources().getString(R.string.new_friend))
                            .setTop(true).setBaseIndexTag("\u2191"));
                }
                // Each record becomes a bean through covertTIMFriend. Rows from the blacklist call
                // are flagged, so the profile screen's switch starts checked for them.
                for (V2TIMFriendInfo friend : friends) {
                    items.add(new ContactItemBean().covertTIMFriend(friend)
                            .setBlackList(dataSource == DATA_SOURCE_BLACK_LIST));
                }
                setDataSource(items);
            }

            @Override
            public void onError(int code, String desc) {
                // On failure only the loading bar is hidden; the earlier rows stay and no error is
                // shown.
                mLoadingBar.setVisibility(GONE);
            }
        };
        if (dataSource == DATA_SOURCE_BLACK_LIST) {
            V2TIMManager.getFriendshipManager().getBlackList(callback);
        } else {
            V2TIMManager.getFriendshipManager().getFriendList(callback);
        }
    }

    private class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.contact_selecable_adapter_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Every optional view is hidden first and shown only when its condition holds, so a
            // recycled holder never keeps badges from its previous row.
            ContactItemBean bean = mData.get(position);
            holder.name.setText(bean.getTarget());
            holder.checkBox.setVisibility(GONE);
            holder.level.setVisibility(GONE);
            holder.platinum.setVisibility(GONE);
            holder.titleContainer.setVisibility(GONE);
            // Pinned rows get only the default icon and their name, with no level or title badges.
            if (bean.isTop()) {
                holder.avatar.setImageResource(R.mipmap.icon_tool_head);
            } else {
                if (!TextUtils.isEmpty(bean.getAvatarurl())) {
                    ImageLoaderUtil.getInstance().displayFromCircleNet(getContext(), bean.getAvatarurl(), holder.avatar);
                } else {
                    holder.avatar.setImageResource(R.mipmap.icon_tool_head);
                }
                // A level of 0 or less shows no level badge.
                if (bean.getLevel() > 0) {
                    holder.level.setImageResource(UserUtils.INSTANCE.getLevelTitleImage(bean.getLevel()));
                    holder.level.setVisibility(VISIBLE);
                }
                // 有称号时显示称号，没有时 4 级以上显示白金标
                if (bean.getTitleInfo() != null && bean.getTitleType() > 0) {
                    holder.titleContainer.setVisibility(VISIBLE);
                    GlideUtils.INSTANCE.loadImage(holder.titleImg, bean.getTitleInfo().getTitleUrl());
                    holder.title.setText(bean.getTitleInfo().getTitleName());
                } else if (bean.getLevel() >= 4) {
                    // Reached only when there is no usable title. For example, level 5 with
                    // titleType 0 shows this mark, while level 5 with title info and a positive
                    // type shows the title instead.
                    holder.platinum.setVisibility(VISIBLE);
                }
            }
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after inserts or removals. A negative value, which occurs while the row
                // is detached, is ignored.
                int index = holder.getBindingAdapterPosition();
                if (mOnItemClickListener != null && index >= 0) {
                    mOnItemClickListener.onItemClick(index, mData.get(index));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Caches the row views once per holder. This list always hides the checkbox.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView name;
            final ImageView avatar;
            final View checkBox;
            final ImageView level;
            final View platinum;
            final View titleContainer;
            final ImageView titleImg;
            final TextView title;

            ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tvCity);
                avatar = itemView.findViewById(R.id.ivAvatar);
                checkBox = itemView.findViewById(R.id.contact_check_box);
                level = itemView.findViewById(R.id.ivLevel);
                platinum = itemView.findViewById(R.id.ivPlatinum);
                titleContainer = itemView.findViewById(R.id.userTitleContainer);
                titleImg = itemView.findViewById(R.id.userTitleImg);
                title = itemView.findViewById(R.id.userTitle);
            }
        }
    }
}
