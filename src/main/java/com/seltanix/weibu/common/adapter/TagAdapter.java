/*
 * Binds label chips. A chip with an empty label is drawn as an add button. The others are
 * highlighted when their label text matches an entry in the selection list. Type 2 switches to a
 * mode that gives every chip one fixed background, a dark text color and a visible delete icon.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.sociable.mine.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

//标签列表适配器
public class TagAdapter extends SuperAdapter<LabelBean> {
    private Context context;
    /**
     * Entries are matched by label text, not by object. While this is null, every label is drawn
     * unselected.
     */
    private ArrayList<LabelBean> selectList;
    private int type = 0;//2我的标签

    public TagAdapter(Context context, List<LabelBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, LabelBean item) {
        TextView tvTag = holder.findViewById(R.id.tvTag);
        ImageView ivDelete = holder.findViewById(R.id.ivDelete);

        // An empty label shows the add icon with no text and is never checked against the
        // selection.
        if (TextUtils.isEmpty(item.getLabel())) {
            tvTag.setBackgroundResource(R.mipmap.icon_add_bq);
            tvTag.setText("");
        } else {
            boolean select = false;
            if (selectList != null) {
                // Linear scan that stops at the first equal label, so each bind costs up to the
                // size of the selection list.
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getLabel().equals(item.getLabel())) {
                        select = true;
                        break;
                    }
                }
                if (select) {
                    tvTag.setBackgroundResource(R.drawable.btn_guide_select_item_bg);
                } else {
                    tvTag.setBackgroundResource(R.drawable.btn_guide_item_bg);
                }
            } else {
                tvTag.setBackgroundResource(R.drawable.btn_guide_item_bg);
            }

            tvTag.setText(item.getLabel());
        }


        // This runs after the selection step. In type 2 it replaces that background with
        // btn_lv_radius, including on the add chip, so selection has no visible effect in that
        // mode.
        if(type == 2){
            tvTag.setTextColor(context.getResources().getColor(R.color.black33));
            tvTag.setBackgroundResource(R.drawable.btn_lv_radius);
            ivDelete.setVisibility(View.VISIBLE);
        }else{
            tvTag.setTextColor(context.getResources().getColor(R.color.white));
            ivDelete.setVisibility(View.GONE);
        }
    }

    public void setSelectList(ArrayList<LabelBean> selectList) {
        this.selectList = selectList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
