/*
 * Lists saved accounts, marks one row as selected by comparing its position with selectItem, and
 * forwards row taps and remove-button taps to an OnItemClickListener. An entry with an empty
 * account shows a fixed label and no remove button.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.sociable.mine.bean.UserZfbBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserZfbAdapter extends SuperAdapter<UserZfbBean> {
	private Context context;
	/**
	 * Defaults to 0, so the first row shows as selected until setSelectItem is called.
	 */
	private int selectItem = 0;

	public UserZfbAdapter(Context context, List<UserZfbBean> items, int layoutResId) {
		super(context, items, layoutResId);
		this.context = context;
	}

	@Override
	public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition,
					   final UserZfbBean item) {
		RelativeLayout rlItem = holder.findViewById(R.id.rlItem);
		TextView tvName = holder.findViewById(R.id.tvName);
		Button btnRemove = holder.findViewById(R.id.btnRemove);
		ImageView ivNoSelect = holder.findViewById(R.id.ivNoSelect);

		// Only the row at selectItem gets icon_select_s; every other row gets icon_select_w.
		if (layoutPosition == selectItem) {
			ivNoSelect.setImageResource(R.mipmap.icon_select_s);
		} else {
			ivNoSelect.setImageResource(R.mipmap.icon_select_w);
		}

		if (TextUtils.isEmpty(item.getAccount())) {
			tvName.setText("支付宝");
			btnRemove.setVisibility(View.GONE);
		} else {
			btnRemove.setVisibility(View.VISIBLE);
			// Name "A" with account "123" shows "A(123)".
			tvName.setText(item.getName() + "(" + item.getAccount() + ")");
		}

		// Both handlers check for a listener at tap time, so one can be set after rows have bound.
		btnRemove.setOnClickListener(v -> {
			if (onItemClickListener != null) {
				onItemClickListener.onRemoveClick(layoutPosition);
			}
		});
		rlItem.setOnClickListener(v -> {
			if (onItemClickListener != null) {
				onItemClickListener.onItemClick(layoutPosition);
			}
		});
	}

	public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	private OnItemClickListener onItemClickListener = null;

	public interface OnItemClickListener {
		void onItemClick(int position);

		void onRemoveClick(int position);
	}

	public int getSelectItem() {
		return selectItem;
	}

	/**
	 * Only stores the index; rows show the new selection once they are bound again.
	 */
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}
}
