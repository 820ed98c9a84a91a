/*
 * Lists saved training sessions, one row per stored day, and sends a tapped row out for detailed
 * display. Rows are rebuilt by gethistory_dataList, which the refresh listener calls. init, the
 * "UpdateListData" receiver and a pull on the list all start that refresh. Each row holds a day
 * key, that day's stored records and a level character cut from a record key. Tapping a row
 * broadcasts its model under "UpdateTrainingData".
 */
package com.seltanix.weibu.kegel_exercise.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.adapter.CommonAdapter;
import com.seltanix.weibu.common.adapter.ViewHolder;
import com.seltanix.weibu.common.utils.ListDataSave;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//功能 用户历史训练数据列表

public class HistoryData extends BaseFragment {
    private List<TrainDataModel> history_dataBeanList;
    private ListView history_data_list;
    private CommonAdapter adapter;
    private ListDataSave dataSave;
    private LinearLayout empty_view;
    private RefreshLayout refreshLayout;
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;

    @Override
    public void findView(View view) {
        history_data_list = view.findViewById(R.id.history_data_list);
        empty_view = view.findViewById(R.id.empty_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
    }

    @Override
    public int setViewId() {
        return R.layout.history_data_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Reads stored lists under the name "mu_se"; gethistory_dataList fetches the
        // "KegelTrainData" entry from it.
        dataSave = new ListDataSave(getContext(),"mu_se");
        history_dataBeanList = new ArrayList<>();
        // The adapter shares the list object that gethistory_dataList clears and refills, so
        // notifyDataSetChanged there is enough to redraw.
        adapter = new CommonAdapter<TrainDataModel>(getContext(),history_dataBeanList,R.layout.history_data_item) {
            @Override
            public void convert(ViewHolder holder, int position, TrainDataModel item) {
                holder.setImageResource(R.id.history_data_icon,R.mipmap.histroy_img);
                holder.setText(R.id.title,getString(R.string.data_details));
                String type = history_dataBeanList.get(position).getLevel();
                // Level "1", "2" or "3" adds its training label after the time, separated by two
                // spaces; any other value matches no case, so the time text is not set.
                switch (type){
                    case "1":
                        holder.setText(R.id.time,history_dataBeanList.get(position).getTime() + "  " + getString(R.string.primary_train));
                        break;
                    case "2":
                        holder.setText(R.id.time,history_dataBeanList.get(position).getTime() + "  " + getString(R.string.intermediate_train));
                        break;
                    case "3":
                        holder.setText(R.id.time,history_dataBeanList.get(position).getTime() + "  " + getString(R.string.advanced_train));
                        break;
                }
            }
        };
        history_data_list.setAdapter(adapter);
        // Requests a refresh so that the list is filled through the refresh listener rather than
        // loaded here.
        refreshLayout.autoRefresh();
        intentFilter = new IntentFilter();//动态注册广播
        intentFilter.addAction("UpdateListData");
        localReceiver = new LocalReceiver();
        // The receiver is registered on the host activity and removed in onDestroyView.
        getActivity().registerReceiver(localReceiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                gethistory_dataList();
            }
        });
        //点击显示详细数据事件
        history_data_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent("UpdateTrainingData");
                // Setting the package keeps the broadcast inside this app; putting the model in an
                // extra needs TrainDataModel to be Serializable or Parcelable.
                intent.setPackage(getActivity().getPackageName());
                intent.putExtra("SpecificData",history_dataBeanList.get(position));
                getActivity().sendBroadcast(intent);
            }
        });
    }
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads through the same refresh path as a pull on the list.
            refreshLayout.autoRefresh();
        }
    }
    @Override
    public void loadData() {

    }
    //取出历史训练数据的所有key
    private void gethistory_dataList (){
       // Clearing first stops rows piling up across refreshes; with no stored data the list stays
       // empty and the empty view shows.
       history_dataBeanList.clear();
        List<Map<String,List<Map<String,SpecificDataModel>>>> dataList = dataSave.getDataList("KegelTrainData");
        if(dataList.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
        }else {
            // Declared outside the loop, so a day whose first record map is empty keeps the
            // previous day's level.
            String level = "";
            // Only the first map in the stored list is read, and each of its entries becomes one
            // row.
            for(Map.Entry<String,List<Map<String,SpecificDataModel>>> dayEntry : dataList.get(0).entrySet()){
                TrainDataModel trainDataModel = new TrainDataModel();
                String key = dayEntry.getKey();
                trainDataModel.setTime(key);//设置时间
                List<Map<String,SpecificDataModel>> specificDataModelList = dayEntry.getValue();
                trainDataModel.setSpecificData((List) specificDataModelList);// stored values are the score strings NewestData reads
                // The level is the tenth character of each key in the day's first map, and the
                // last key iterated wins, so "abcdefghi2x" gives "2"; a key shorter than ten
                // characters throws, as does an empty day list at get(0).
                for (Map.Entry<String,SpecificDataModel> sp : dayEntry.getValue().get(0).entrySet()){
                     level = sp.getKey().substring(9,10);
                }
                trainDataModel.setLevel(level);//设置级别
                history_dataBeanList.add(trainDataModel);
            }
            empty_view.setVisibility(View.GONE);
        }
        // Ends the refresh in both branches, then redraws from the updated list.
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Unregisters from the same activity the receiver was registered on in init.
        getActivity().unregisterReceiver(localReceiver);
    }
}
