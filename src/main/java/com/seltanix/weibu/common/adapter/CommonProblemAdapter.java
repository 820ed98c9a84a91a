/*
 * Binds help-article items into list rows, filling each row's name and detail from the article's
 * title and content. A category header appears only on rows where a new category begins.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.ArticleList;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CommonProblemAdapter  extends SuperAdapter<ArticleList> {
    private Context context;

    public CommonProblemAdapter(Context context, List<ArticleList> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context=context;
    }


    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, ArticleList item) {
        TextView tvName = viewHolder.findViewById(R.id.tv_name);
        TextView tvDetail = viewHolder.findViewById(R.id.tv_detail);
        TextView tvTitle= viewHolder.findViewById(R.id.tvTitle);
        // 同一分类只在第一条显示分类标题
        if(layoutPosition!=0&&item.getCateID()==getItem(layoutPosition-1).getCateID()){
            tvTitle.setVisibility(View.GONE);
        }else{
            // This branch runs for row 0 and whenever the category ID differs from the previous
            // row's. With rows of category IDs 3, 3, 5, the header shows on rows 0 and 2 only. It
            // is set back to VISIBLE because a reused holder may have been hidden earlier.
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(item.getArticleCate().getName());
        }
        tvName.setText(item.getTitle());
      tvDetail.setText(item.getContent());
    }
}
