/*
 * Lets the user pick up to ten labels from a server-supplied list and returns the choice as JSON.
 * The caller passes the current selection under EXTRA_TAG_LIST_JSON; init parses it, findView
 * starts the label request, and initEvents builds two TagAdapters over labels and selectedLabels.
 * Taps in the full list add to the selection and taps in the selected list remove from it,
 * refreshing both views and the "(n/10)" counter. Save sends selectedLabels back under the same
 * extra.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.TagAdapter;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.FlowLayout;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.mine.bean.LabelBean;
import com.seltanix.weibu.sociable.mine.iview.LabelView;
import com.seltanix.weibu.sociable.mine.presenter.LabelPresenter;

import java.util.ArrayList;

public class TagSelectActivity extends BaseActivity implements LabelView {
	/**
	 * Intent extra key for both the incoming and the outgoing JSON array of LabelBean.
	 */
	public static final String EXTRA_TAG_LIST_JSON = "tagListJson";
	@BindView(R.id.flBq)
	FlowLayout selectTagFl;
	@BindView(R.id.tvTagCount)
	TextView tvTagCount;
	@BindView(R.id.flBq2)
	FlowLayout tagfl;
	@BindView(R.id.btnSave)
	TileButton btnSave;

	/**
	 * Labels from the server minus blank names; positions tapped in tagfl index into this list.
	 */
	public ArrayList<LabelBean> labels = new ArrayList<>();
	/**
	 * Current selection, capped at ten by selectTag, shown in selectTagFl and highlighted in
	 * tagfl.
	 */
	public ArrayList<LabelBean> selectedLabels = new ArrayList<>();

	public TagAdapter tagAdapter;
	public TagAdapter selectedTagAdapter;


	//刷新展示已选中的tag
	private void refreshSelectedTags() {
		// Re-setting the adapter makes the full list redraw with the new highlight set.
		tagAdapter.setSelectList(selectedLabels);
		tagfl.setAdapter(tagAdapter);
	}


	@Override
	public int setViewId() {
		return R.layout.activity_select_tag;
	}

	@Override
	public void findView() {
		ButterKnife.bind(this);
		overridePendingTransition(0, 0);
		ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
		LabelPresenter labelPresenter = new LabelPresenter();
		labelPresenter.attachView(this, this);
		// The reply arrives in showLabels, which uses tagAdapter created in initEvents.
		labelPresenter.loadLabels();
		setTvTitleName("选择标签");
	}


	@Override
	public void showLabels(ArrayList<LabelBean> labels) {
		if (labels != null && labels.size() > 0) {
			// A fresh list without blank-label items is built and handed to the adapter, so
			// positions used in selectTag match what is drawn.
			this.labels = new ArrayList<>();
			for (LabelBean item : labels) {
				if(!TextUtils.isEmpty(item.getLabel())) {
					this.labels.add(item);
				}
			}
			tagAdapter.replaceAll(this.labels);
			tagfl.setAdapter(tagAdapter);
		} else {
			ToastUtil.toastLongMessage("未获取到标签数据", TagSelectActivity.this);
		}

	}

	@Override
	public void showLoading(String title) {

	}

	@Override
	public void showToast(String msg) {
		ToastUtil.toastLongMessage(msg, this);
	}

	@Override
	public void showNotNetWork(String msg) {
		ToastUtil.toastLongMessage(msg, this);
	}

	@Override
	public void showFail(String error) {
		ToastUtil.toastLongMessage(error, TagSelectActivity.this);
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void init(Bundle savedInstanceState) {
		String labelsJson = getIntent().getStringExtra(EXTRA_TAG_LIST_JSON);
		Gson gson = new Gson();
		// Gson returns null when the extra is absent; the next check turns that into an empty
		// list.
		selectedLabels = gson.fromJson(labelsJson, new TypeToken<ArrayList<LabelBean>>() {
		}.getType());
		if(selectedLabels==null){
			selectedLabels = new ArrayList<>();
		}
		if(selectedLabels.size()>0){
			// Only the first entry is checked; a blank label there is removed.
			if(TextUtils.isEmpty(selectedLabels.get(0).getLabel())){
				selectedLabels.remove(0);
			}
		}else{
			selectedLabels = new ArrayList<>();
		}
	}


	@Override
	public void initEvents() {
		tagAdapter = new TagAdapter(this, labels, R.layout.item_tag);
		if (selectedLabels != null && selectedLabels.size() > 0) {
			tagAdapter.setSelectList(selectedLabels);
		}
		tagfl.setAdapter(tagAdapter);
		tagfl.setItemClickListener(this::selectTag);
		tvTagCount.setText("(" + selectedLabels.size() + "/10)");

		selectedTagAdapter = new TagAdapter(this, selectedLabels, R.layout.item_tag);
		selectedTagAdapter.setType(2);
		selectTagFl.setAdapter(selectedTagAdapter);
		selectTagFl.setItemClickListener(this::removeSelectedTag);
		btnSave.setOnClickListener(this::onSaveClick);

	}

	@Override
	public void loadData() {
	}


	//选择标签，并展示选中的标签
	public final void selectTag(int position) {
		// A label is added only if it is not already selected (checked through LabelBean.equals)
		// and fewer than ten are chosen. With ten selected, a toast explains the limit; tapping an
		// already selected label while there is room does nothing.
		if (!selectedLabels.contains(labels.get(position)) && selectedLabels.size() < 10) {
			selectedLabels.add(labels.get(position));
			selectedTagAdapter.replaceAll(selectedLabels);
			selectTagFl.setAdapter(selectedTagAdapter);
			refreshSelectedTags();
			tvTagCount.setText("(" + selectedLabels.size() + "/10)");
		} else if (selectedLabels.size() == 10) {
			ToastUtil.toastLongMessage("只能添加10个标签哦", TagSelectActivity.this);
		}
	}

	//删除选中的标签，刷新两个列表
	public final void removeSelectedTag(int position) {
		selectedLabels.remove(position);
		// When the last tag is removed, the flow layout's views are cleared directly instead of
		// re-binding the adapter.
		if (selectedLabels.size() == 0) {
			selectedTagAdapter.replaceAll(selectedLabels);
			selectTagFl.removeAllViews();
		} else {
			selectedTagAdapter.replaceAll(selectedLabels);
			selectTagFl.setAdapter(selectedTagAdapter);
		}
		// The full list is refreshed too, so the removed tag also loses its highlight there.
		refreshSelectedTags();
		tvTagCount.setText("(" + selectedLabels.size() + "/10)");
	}

	public final void onSaveClick(View v) {
		Intent intent = new Intent();
		Gson gson = new Gson();
		// An empty selection is still returned, as an empty JSON array.
		String json = gson.toJson(selectedLabels);
		intent.putExtra(EXTRA_TAG_LIST_JSON, json);
		setResult(RESULT_OK, intent);
		finish();
	}
}
