/*
 * Lists local audio recordings in a RecyclerView. Each row shows a file name and last-modified
 * time taken from the bean's File, a duration text, and a play/stop icon; the play-time text is
 * visible only while the item is marked as playing. Play taps go from the holder to
 * MyItemClickListener. Delete taps in the swipe menu close the menu, then notify
 * OnDeleteClickLister. Both listeners are read at click time, so they can be set after the adapter
 * is attached. The caller's list is held by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.AudioLibraryBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class AudioLibraryAdapter extends RecyclerView.Adapter<AudioLibraryAdapter.MyViewHolder> {
    private Context context;
    private View view;
    private List<AudioLibraryBean> mList;
    private MyItemClickListener mItemClickListener;
    private OnDeleteClickLister mDeleteClickListener;

    /**
     * Formats File.lastModified() milliseconds in the device locale; a missing file reports 0,
     * which prints as the epoch.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.getDefault());

    public AudioLibraryAdapter(Context context, List<AudioLibraryBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated through the system LayoutInflater service; the field keeps only the most
        // recently inflated row.
        view = mInflater.inflate(R.layout.item_audio_library_layout2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.getAdapterPosition();
        AudioLibraryBean audioLibraryBean = mList.get(position);
        // A null entry leaves the row's text and icon as they were, but still gets a delete
        // listener below.
        if (audioLibraryBean != null) {
            holder.tvPlayTime.setText(audioLibraryBean.getPlayTime());
            holder.tvName.setText(audioLibraryBean.getFile().getName());
            holder.tvFileDate.setText(dateFormat.format(audioLibraryBean.getFile().lastModified()));
            holder.tvFileTime.setText(audioLibraryBean.getFileTime());
            // The playing state picks the stop icon and shows the play-time text; otherwise the
            // play icon shows and the text is removed from layout.
            if (audioLibraryBean.isPlay()) {
                holder.ivPlay.setImageResource(R.mipmap.icon_stop_black);
                holder.tvPlayTime.setVisibility(View.VISIBLE);
            } else {
                holder.ivPlay.setImageResource(R.mipmap.icon_play_black);
                holder.tvPlayTime.setVisibility(View.GONE);
            }
        }
        // The swipe menu is closed before reporting, so a reused row does not reappear open. The
        // reported index is the one captured at bind time.
        holder.ivDelete.setOnClickListener(view -> {
            holder.menuLayout.quickClose();
            if (mDeleteClickListener != null) {
                mDeleteClickListener.onDeleteClick(position);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvFileDate, tvFileTime, tvPlayTime;
        ImageView ivPlay, ivDelete;
        RelativeLayout layout;
        SwipeMenuLayout menuLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            menuLayout = itemView.findViewById(R.id.menuLayout);
            tvFileTime = itemView.findViewById(R.id.tvFileTime);
            tvPlayTime = itemView.findViewById(R.id.tvPlayTime);
            ivPlay = itemView.findViewById(R.id.ivPlay);
            tvFileDate = itemView.findViewById(R.id.tvFileDate);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            layout = itemView.findViewById(R.id.layout);
            tvName = itemView.findViewById(R.id.tvName);
            // Installed once per holder; the position is read when the tap happens, so it follows
            // the holder's current place.
            ivPlay.setOnClickListener(view1 -> {
                int position = getPosition();
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            });
        }
    }

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        this.mDeleteClickListener = deleteClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(int position);
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(int position);
    }
}
