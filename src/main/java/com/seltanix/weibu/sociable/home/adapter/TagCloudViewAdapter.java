/*
 * Supplies the 3D cloud view with one item view per StarUserBean. Count and items come straight
 * from the list given to the constructor; each view is inflated fresh, shows a fixed placeholder
 * icon and the user's nickname colored by the VIP flag. Popularity comes from the position alone.
 */
package com.seltanix.weibu.sociable.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.cloud.adapter.PlanetAdapter;
import com.seltanix.weibu.sociable.home.bean.StarUserBean;

import java.util.List;

/**
 *
 *星云控件的Adapter
 **/
public class TagCloudViewAdapter extends PlanetAdapter {


    /**
     * The list is held as given, not copied, so later changes to it change getCount and getItem.
     */
    public List<StarUserBean> starUsers;
    public Context context;
    public LayoutInflater inflater;

    public class ViewHolder {
        public ImageView icon;
        public TextView name;
    }

    public TagCloudViewAdapter(Context context,List<StarUserBean> starUsers){
        this.context=context;
        this.starUsers=starUsers;
        // The inflater is created only for a non-null context, yet getView uses it without a
        // check, so construction needs a non-null context.
        if(context!=null)
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // starUsers must be non-null.
        return starUsers.size();
    }

    @Override
    public Object getItem(int i) {
        return starUsers.get(i);
    }

    @Override
    public void onThemeColorChanged(View view, int i) {


    }

    @Override
    public View getView(Context context, int i, ViewGroup viewGroup) {
        // In this method context is the parameter, which shadows the field, so colors come from
        // the caller's context.
        StarUserBean orderUserBean=starUsers.get(i);
        TagCloudViewAdapter.ViewHolder viewHolder=new TagCloudViewAdapter.ViewHolder();
        // A new view and holder are built on every call; nothing is reused.
        View view = inflater.inflate(R.layout.user_3d_item, null);
        viewHolder.icon = (ImageView) view.findViewById(R.id.iv_star_icon);
        viewHolder.name = (TextView) view.findViewById(R.id.tv_star_name);
        view.setTag(viewHolder);
        // The icon is always the same mipmap resource, not the user's avatar.
        viewHolder.icon.setImageResource(R.mipmap.icon_home_user_bk);
        viewHolder.name.setText(orderUserBean.getNickname());
        // Only is_vip equal to 1 gives the yellow color; 0 or any other value gives blackF2.
        if (orderUserBean.getIs_vip()==1){
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.text_yellow));
        }else {
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.blackF2));
        }
        return view;
    }


    @Override
    public int getPopularity(int i) {
        // Popularity cycles 0 to 9 with position, for example position 23 gives 3; it does not
        // depend on the user.
        return i % 10;
    }
}
