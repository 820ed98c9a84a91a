/*
 * Shows a list of Device objects as rows, each with an image and a name, inflated from
 * device_item. Each row chooses its source by whether which_device contains an underscore. Without
 * one, the image is loaded from the pics value through ImageLoaderUtil and the title is shown.
 * With one, a local drawable id and the name are used. Separate click and long-click listeners,
 * each optional, receive the row view and the position captured when the row was bound.
 */
package com.seltanix.weibu.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.Device;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

    private List<Device> mDeviceList;
    /**
     * This context is passed to ImageLoaderUtil for network loads, while inflation uses the
     * parent's context instead.
     */
    private Context context;

    private OnItemClickListener onItemClickListener = null;
    private OnItemLongClickListener onItemLongClickListener = null;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView deviceImage;
        TextView deviceName;

        public ViewHolder(View view) {
            super(view);
            deviceImage =(ImageView) view.findViewById(R.id.device_image);
            deviceName = (TextView) view.findViewById(R.id.device_name);
        }
    }

    public DeviceAdapter(Context ct,List<Device> deviceList) {
        mDeviceList = deviceList;
        context=ct;
    }


    @Override
    public DeviceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.device_item, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Device device = mDeviceList.get(position);

        // Example: a which_device value "abc" takes the network branch and shows getTitle, while
        // "a_b" takes the local branch and uses getImageId and getName.
        if(!device.getWhich_device().contains("_")){
            ImageLoaderUtil.getInstance().displayFromNet(context,device.getPics(),holder.deviceImage);
            holder.deviceName.setText(device.getTitle());
        }else{
            holder.deviceImage.setImageResource(device.getImageId());
            holder.deviceName.setText(device.getName());
        }
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position);
            }
        });
        // Returning true consumes the long press, so the click listener does not also fire when
        // the finger lifts.
        holder.itemView.setOnLongClickListener(view -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(view, position);
            }
            return true;
        });

    }

    @Override
    public int getItemCount() {
        // Unlike DelimitListAdapter there is no null check here, so the list passed to the
        // constructor must not be null.
        return mDeviceList.size();
    }

    /**定义个接口*/
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener{
        void onItemLongClick(View view, int position);
    }
    /**在写一个"set"方法*/
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {//  前面定义的监听的变量
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
