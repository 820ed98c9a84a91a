/*
 * Binds feedback records into list rows. Each row shows the name saved under the "accountFK"
 * preference, the record's time, its text and its photos, plus an optional reply with its own
 * photos. onBind turns each record's createTime (seconds) into a "yyyy-MM-dd HH:mm" string. It
 * compares that day with the previous item's day to decide whether to show a date header, so rows
 * group by day only when the list is ordered by time. Comma-separated photo URLs are split into
 * lists and fed to DynamicPhotoAdapter grids. Tapping a photo goes through findPhoto, which opens
 * PhotoFindActivity on that list at the tapped index.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.FeedbackRecod;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.sociable.mine.activity.PhotoFindActivity;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AccountFkRecordAdapter extends SuperAdapter<FeedbackRecod> {
    /**
     * Kept for building the photo grid adapters and for starting the photo viewer in findPhoto.
     */
    private Context context;
    private OnItemClickListener onItemClickListener = null;

    public AccountFkRecordAdapter(Context context, List<FeedbackRecod> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }


    /**
     * Only the last position argument is used; it indexes the neighbour lookup through
     * getItem(position - 1).
     */
    @Override
    public void onBind(SuperViewHolder holder, int positions, final int position, FeedbackRecod bean) {
        final TextView tvName = (TextView) holder.findViewById(R.id.tvName);
        TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
        TextView tvDay = (TextView) holder.findViewById(R.id.tvDay);
        TextView tvYear = (TextView) holder.findViewById(R.id.tvYear);
        RelativeLayout rlDay = (RelativeLayout) holder.findViewById(R.id.rlDay);

        TextView tvContent = (TextView) holder.findViewById(R.id.tvContent);
        MyGridView photoList = (MyGridView) holder.findViewById(R.id.photoList);

        MyGridView sysPhotoList = (MyGridView) holder.findViewById(R.id.sysPhotoList);
        RelativeLayout rlSys = (RelativeLayout) holder.findViewById(R.id.rlSys);
        View ivLine = holder.findViewById(R.id.ivLine);


        // Every row shows the same stored name, or an empty string when the preference is unset.
        tvName.setText(PreferenceUtil.getString("accountFK", ""));
        // createTime is a decimal string in seconds, scaled by 1000 to milliseconds; a null or
        // non-numeric value makes parseLong throw. The 16-character result puts the date in chars
        // 0–9, then a space, then "HH:mm", so substring(10) plus trim leaves just the clock time.
        String time = Utils.getTime(Long.parseLong(bean.getCreateTime()) * 1000, "yyyy-MM-dd HH:mm");
        tvTime.setText(time.substring(10,time.length()).trim());
        tvContent.setText(bean.getContent());

        // The first row always gets a date header; a later row gets one only when its "yyyy-MM-dd"
        // prefix differs from the previous item's.
        if (position!=0){
            String thisTime=time.substring(0, 10);
            // The previous item uses a pattern with seconds, but only the first ten characters are
            // compared, so the extra ":ss" has no effect.
            String lastTime=Utils.getTime(Long.parseLong(getItem(position-1).getCreateTime())*1000, "yyyy-MM-dd HH:mm:ss").substring(0,10);
            if (thisTime.equals(lastTime)) {
                rlDay.setVisibility(View.GONE);
            }else{
                rlDay.setVisibility(View.VISIBLE);
                // Chars 5–9 are "MM-dd" and chars 0–3 are the year.
                tvDay.setText(time.substring(5, 10));
                tvYear.setText(time.substring(0, 4));
            }
        }else{
            rlDay.setVisibility(View.VISIBLE);
            tvDay.setText(time.substring(5, 10));
            tvYear.setText(time.substring(0, 4));
        }

        // Photos come as one comma-separated string, trimmed and then split. For "a,b" the grid
        // gets two URLs. For "   " or ",a" the first element is empty, so the grid is hidden. Both
        // branches set visibility, so a recycled row never keeps another record's photos.
        if (!TextUtils.isEmpty(bean.getPic())) {
            String[] strings = bean.getPic().trim().split(",");
            if (strings.length > 0&&!TextUtils.isEmpty(strings[0])) {
                ArrayList<String> urls = new ArrayList<>();
                for (String url : strings) {
                    urls.add(url);
                }
                photoList.setVisibility(View.VISIBLE);
                // A new adapter is made on every bind because rows are recycled with different
                // records.
                DynamicPhotoAdapter photoAdapter = new DynamicPhotoAdapter(context, urls, R.layout.item_dynamic_photo);
                // The lambda captures this row's own URL list, so the viewer opens the photos of
                // the tapped row.
                photoAdapter.setOnItemClickListener(position1 -> findPhoto(position1, urls));
                photoList.setAdapter(photoAdapter);
                // A transparent selector removes the grid's default highlight on tap.
                photoList.setSelector(new ColorDrawable(Color.TRANSPARENT));
            } else {
                photoList.setVisibility(View.GONE);
            }
        }else{
            photoList.setVisibility(View.GONE);
        }

        TextView tvSysContent= (TextView) holder.findViewById(R.id.tvSysContent);
        // The reply block and its divider are shown together, and only when a reply exists with
        // non-empty content. Reply attachments are ignored otherwise.
        if (bean.getReply()!=null&& !TextUtils.isEmpty(bean.getReply().getContent())){
            rlSys.setVisibility(View.VISIBLE);
            ivLine.setVisibility(View.VISIBLE);
            tvSysContent.setText(bean.getReply().getContent());

            // Reply attachments are parsed exactly like the user's photos: trim, split on commas,
            // hide the grid if the first entry is empty.
            if (!TextUtils.isEmpty(bean.getReply().getAttachment())) {
                String[] strings = bean.getReply().getAttachment().trim().split(",");
                if (strings.length > 0&&!TextUtils.isEmpty(strings[0])) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (String url : strings) {
                        urls.add(url);
                    }
                    sysPhotoList.setVisibility(View.VISIBLE);
                    DynamicPhotoAdapter photoAdapter = new DynamicPhotoAdapter(context, urls, R.layout.item_dynamic_photo);
                    photoAdapter.setOnItemClickListener(position1 -> findPhoto(position1, urls));
                    sysPhotoList.setAdapter(photoAdapter);
                    sysPhotoList.setSelector(new ColorDrawable(Color.TRANSPARENT));
                } else {
                    sysPhotoList.setVisibility(View.GONE);
                }
            }else{
                sysPhotoList.setVisibility(View.GONE);
            }

        }else {
            ivLine.setVisibility(View.GONE);
            rlSys.setVisibility(View.GONE);
        }
    }


    /**
     * The URL list and tapped index are passed as the "images" and "position" extras through
     * IntentUtil.
     */
    private void findPhoto(int position, ArrayList<String> images) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("images", images);
        bundle.putInt("position", position);
        IntentUtil.gotoActivity(context, PhotoFindActivity.class, bundle);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
