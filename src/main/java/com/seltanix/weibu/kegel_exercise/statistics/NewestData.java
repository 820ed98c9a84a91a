/*
 * Shows a summary of the latest training groups as a list with a header: the average of three
 * per-group scores, a grade label and background for each, the group count, a time figure and a
 * completion percentage. Data arrives by two paths. newestData() reads the saved list for the
 * level stored under "whichLevel", both at init and on each "NewestTrainingData" broadcast, while
 * LocalReceiver takes a TrainDataModel from an "UpdateTrainingData" broadcast. Both paths refill
 * the shared specificDataArray, which also backs the adapter, and then call notifyDataSetChanged.
 * init relies on findView having already inflated the header and found its views, and
 * onDestroyView unregisters the two receivers that init registers.
 */
package com.seltanix.weibu.kegel_exercise.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.adapter.CommonAdapter;
import com.seltanix.weibu.common.adapter.ViewHolder;
import com.seltanix.weibu.common.utils.ListDataSave;
import com.seltanix.weibu.common.utils.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose header views are written by the broadcast receivers and newestData, and read back
 * by the header click handler, so the header text is the only place the last computed averages are
 * kept.
 */
public class NewestData extends BaseFragment {
    private ListDataSave dataSave;
    private LinearLayout dataListHeader;
    private ListView newest_data_list;
    private TextView totalScore,tightnessScore,durabilityScore,tensionScore;
    private TextView dataTime,tightnessLevel,durabilityLevel,tensionLevel;
    private TextView totalGroups,trainTime,totalCompletion;
    private RelativeLayout tightness,durability,tension;
    /**
     * Despite their names, the best* fields hold running sums, not maxima. Each refresh resets
     * them to 0, adds every matching entry and then divides by the group count to show an average.
     */
    private int bestTotalData=0,bestTightnessScore=0,bestDurabilityScore=0,bestTensionScore=0;
    private CommonAdapter adapter;
    /**
     * One map per training group. The adapter is given this same list object, so every refresh
     * clears and refills it in place rather than assigning a new list, which keeps the adapter
     * pointing at current data.
     */
    private List<Map<String,String>> specificDataArray=new ArrayList<>();
    private TrainDataModel specificDataModel;
    private LocalReceiver localReceiver;
    private IntentFilter intentFilter;
    private LocalReceiver2 localReceiver2;
    private IntentFilter intentFilter2;

    /**
     * Handles "UpdateTrainingData" broadcasts that carry a serialized TrainDataModel under
     * "SpecificData". It redraws the header from that model's own level and time, where newestData
     * uses the stored preference and today's date.
     */
    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            specificDataModel= (TrainDataModel) intent.getSerializableExtra("SpecificData");
            // Returning here, before any field is reset, leaves the previous display untouched. It
            // also guarantees a nonzero group count for the divisions and the completion switch
            // below.
            if (specificDataModel == null || specificDataModel.getSpecificData() == null
                    || specificDataModel.getSpecificData().isEmpty()) {
                return;
            }
            bestTotalData = 0;
            bestTightnessScore = 0;
            bestDurabilityScore = 0;
            bestTensionScore = 0;
            // Cleared only after the checks above pass, so a rejected broadcast never empties the
            // list the adapter is showing.
            specificDataArray.clear();
            for (int i = 0; i < specificDataModel.getSpecificData().size(); i++) {
                // Every element must be a Map<String, String> or the loops below fail.
                specificDataArray.add(specificDataModel.getSpecificData().get(i));
            }
            // Keys are matched by substring, so a key containing two of the names counts toward
            // both sums. Values go through Integer.parseInt, and a non-numeric value throws
            // NumberFormatException. Example: two groups with tightness 70 and 90 give a sum of
            // 160.
            for (int i = 0; i < specificDataArray.size(); i++) {
                for (Map.Entry<String, String> dataEntry : specificDataArray.get(i).entrySet()) {
                    if (dataEntry.getKey().contains("Tightness")) {
                        bestTightnessScore += Integer.parseInt(dataEntry.getValue());
                    }
                    if (dataEntry.getKey().contains("Durability")) {
                        bestDurabilityScore += Integer.parseInt(dataEntry.getValue());
                    }
                    if (dataEntry.getKey().contains("Tension")) {
                        bestTensionScore += Integer.parseInt(dataEntry.getValue());
                    }
                }
            }
            // Integer division truncates. A sum of 160 over 2 groups shows 80, and a sum of 155
            // over 2 groups shows 77.
            tightnessScore.setText(bestTightnessScore / specificDataArray.size() + "");
            durabilityScore.setText(bestDurabilityScore / specificDataArray.size() + "");
            tensionScore.setText(bestTensionScore / specificDataArray.size() + "");
            // The total uses only tightness and tension, halved and then divided by the group
            // count. Example: tightness sum 160 and tension sum 140 over 2 groups gives 300 / 2 =
            // 150, then 150 / 2 = 75.
            totalScore.setText((bestTightnessScore + bestTensionScore) / 2 / specificDataArray.size() + "");
            // The grade is parsed back from the text just set. Below 60 is lower with data2_shape,
            // above 80 is excellent with data4_shape, and 60 to 80 inclusive is commonly with
            // data3_shape, so 80 grades as commonly and 81 as excellent.
            if (Integer.parseInt(tightnessScore.getText().toString()) < 60) {
                tightnessLevel.setText(R.string.lower);
                tightness.setBackground(getResources().getDrawable(R.drawable.data2_shape));
            } else if (Integer.parseInt(tightnessScore.getText().toString()) > 80) {
                tightnessLevel.setText(R.string.excellent);
                tightness.setBackground(getResources().getDrawable(R.drawable.data4_shape));
            } else {
                tightnessLevel.setText(R.string.commonly);
                tightness.setBackground(getResources().getDrawable(R.drawable.data3_shape));
            }

            if (Integer.parseInt(tensionScore.getText().toString()) < 60) {
                tensionLevel.setText(R.string.lower);
                tension.setBackground(getResources().getDrawable(R.drawable.data2_shape));
            } else if (Integer.parseInt(tensionScore.getText().toString()) > 80) {
                tensionLevel.setText(R.string.excellent);
                tension.setBackground(getResources().getDrawable(R.drawable.data4_shape));
            } else {
                tensionLevel.setText(R.string.commonly);
                tension.setBackground(getResources().getDrawable(R.drawable.data3_shape));
            }

            // Durability thresholds depend on the training level
            switch (specificDataModel.getLevel()) {
                // Level "1" grades below 15 as lower and above 30 as excellent, level "2" uses 25
                // and 50, and level "3" uses 40 and 80. A level string matching none of these
                // skips the switch and keeps the previous durability label and background.
                case "1":
                    if (Integer.parseInt(durabilityScore.getText().toString()) < 15) {
                        durabilityLevel.setText(R.string.lower);
                        durability.setBackground(getResources().getDrawable(R.drawable.data2_shape));
                    } else if (Integer.parseInt(durabilityScore.getText().toString()) > 30) {
                        durabilityLevel.setText(R.string.excellent);
                        durability.setBackground(getResources().getDrawable(R.drawable.data4_shape));
                    } else {
                        durabilityLevel.setText(R.string.commonly);
                        durability.setBackground(getResources().getDrawable(R.drawable.data3_shape));
                    }
                    break;
                case "2":
                    if (Integer.parseInt(durabilityScore.getText().toString()) < 25) {
                        durabilityLevel.setText(R.string.lower);
                        durability.setBackground(getResources().getDrawable(R.drawable.data2_shape));
                    } else if (Integer.parseInt(durabilityScore.getText().toString()) > 50) {
                        durabilityLevel.setText(R.string.excellent);
                        durability.setBackground(getResources().getDrawable(R.drawable.data4_shape));
                    } else {
                        durabilityLevel.setText(R.string.commonly);
                        durability.setBackground(getResources().getDrawable(R.drawable.data3_shape));
                    }
                    break;
                case "3":
                    if (Integer.parseInt(durabilityScore.getText().toString()) < 40) {
                        durabilityLevel.setText(R.string.lower);
                        durability.setBackground(getResources().getDrawable(R.drawable.data2_shape));
                    } else if (Integer.parseInt(durabilityScore.getText().toString()) > 80) {
                        durabilityLevel.setText(R.string.excellent);
                        durability.setBackground(getResources().getDrawable(R.drawable.data4_shape));
                    } else {
                        durabilityLevel.setText(R.string.commonly);
                        durability.setBackground(getResources().getDrawable(R.drawable.data3_shape));
                    }
                    break;
            }

            // The header date comes from the model, unlike newestData, which shows today's date.
            dataTime.setText(specificDataModel.getTime());

            totalGroups.setText(specificDataArray.size() + "");
            switch (specificDataModel.getLevel()) {
                // The time figure is the group count times a per-level factor. For example, 3
                // groups at level "2" give 3 * 150 = 450. Any other level leaves the previous text
                // in place.
                case "1":
                    trainTime.setText(specificDataArray.size() * 120 + "");
                    break;
                case "2":
                    trainTime.setText(specificDataArray.size() * 150 + "");
                    break;
                case "3":
                    trainTime.setText(specificDataArray.size() * 195 + "");
                    break;
            }
            // 1, 2 and 3 groups map to 25, 50 and 75, and any larger count maps to 100. A count of
            // 0 cannot reach this switch, because the earlier return rejects an empty list.
            switch (specificDataArray.size()) {
                case 1:
                    totalCompletion.setText("25");
                    break;
                case 2:
                    totalCompletion.setText("50");
                    break;
                case 3:
                    totalCompletion.setText("75");
                    break;
                default:
                    totalCompletion.setText("100");
                    break;
            }
            // Redraws the list rows from the refilled specificDataArray. The header was updated
            // directly above.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Formats the current system time with the given pattern in the default locale. For example,
     * "yyyy-MM-dd" gives a four-digit year, month and day joined by dashes.
     */
    private String currentTime(String format) {
        SimpleDateFormat timeform = new SimpleDateFormat(format);
        Date date = new Date(System.currentTimeMillis());
        return timeform.format(date);
    }

    @Override
    public int setViewId() {
        return R.layout.newest_data_layout;
    }

    @Override
    public void findView(View view) {
        newest_data_list = view.findViewById(R.id.newest_data_list);
        // The header is inflated with no parent so it can be added as a ListView header later in
        // init. Its child views are looked up here so the refresh paths and the click handler can
        // write to them.
        dataListHeader = (LinearLayout) View.inflate(getContext(), R.layout.newest_data_list_header, null);
        dataTime = dataListHeader.findViewById(R.id.dataTime);
        totalScore = dataListHeader.findViewById(R.id.totalScore);
        tightnessScore = dataListHeader.findViewById(R.id.tightnessScore);
        tightnessLevel = dataListHeader.findViewById(R.id.tightnessLevel);
        durabilityScore = dataListHeader.findViewById(R.id.durabilityScore);
        durabilityLevel = dataListHeader.findViewById(R.id.durabilityLevel);
        tensionScore = dataListHeader.findViewById(R.id.tensionScore);
        tensionLevel = dataListHeader.findViewById(R.id.tensionLevel);
        totalGroups = dataListHeader.findViewById(R.id.totalGroups);
        trainTime = dataListHeader.findViewById(R.id.trainTime);
        totalCompletion = dataListHeader.findViewById(R.id.totalCompletion);
        tension = dataListHeader.findViewById(R.id.tension);
        durability = dataListHeader.findViewById(R.id.durability);
        tightness = dataListHeader.findViewById(R.id.tightness);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both receivers are registered with RECEIVER_NOT_EXPORTED, so broadcasts sent by other
        // apps do not reach them. They stay registered until onDestroyView.
        intentFilter=new IntentFilter();
        intentFilter.addAction("UpdateTrainingData");
        localReceiver=new LocalReceiver();
        getActivity().registerReceiver(localReceiver,intentFilter, Context.RECEIVER_NOT_EXPORTED);

        intentFilter2=new IntentFilter();
        intentFilter2.addAction("NewestTrainingData");
        localReceiver2=new LocalReceiver2();
        getActivity().registerReceiver(localReceiver2,intentFilter2, Context.RECEIVER_NOT_EXPORTED);

        // The saved-list store that newestData reads its per-level training lists from.
        dataSave=new ListDataSave(getContext(),"mu_se");

        // The header is added before setAdapter, the order that older ListView versions require.
        newest_data_list.addHeaderView(dataListHeader);
        adapter =new CommonAdapter(getContext(),specificDataArray,R.layout.newest_data_item) {
            @Override
            public void convert(ViewHolder mViewHolder, int position, Object item) {
                TextView specificTime = (TextView) mViewHolder.getView(R.id.specificTime);
                TextView specificTightness = (TextView) mViewHolder.getView(R.id.specificTightness);
                TextView specificDurability = (TextView) mViewHolder.getView(R.id.specificDurability);
                TextView specificTension = (TextView) mViewHolder.getView(R.id.specificTension);
                // "00:00:00" works as a marker for "time not yet set". It is reset for each bind,
                // so a reused row never keeps an earlier group's time. The first key visited then
                // supplies its first 8 characters. Which key comes first depends on the map's
                // iteration order, and a key shorter than 8 characters throws.
                specificTime.setText("00:00:00");
                for (Map.Entry<String, String> dataEntry : specificDataArray.get(position).entrySet()) {
                    if (specificTime.getText().equals("00:00:00")) {
                        specificTime.setText(dataEntry.getKey().substring(0, 8));
                    }
                    if (dataEntry.getKey().contains("Tightness")) {
                        specificTightness.setText(dataEntry.getValue());
                    }
                    if (dataEntry.getKey().contains("Durability")) {
                        specificDurability.setText(dataEntry.getValue());
                    }
                    if (dataEntry.getKey().contains("Tension")) {
                        specificTension.setText(dataEntry.getValue());
                    }
                }
            }
        };
        newest_data_list.setAdapter(adapter);
        // Fills the header and list from storage once, so the screen shows saved data before any
        // broadcast arrives.
        newestData();
    }

    /**
     * Reloads the list for the level stored under "whichLevel" (default 1). For example, level 2
     * reads the key "2_Train". It then recomputes the same averages and grades as LocalReceiver,
     * or shows zeros when the list is empty.
     */
    private void newestData() {
        List<Map<String, String>> list = dataSave.getDataList(PreferenceUtil.getInt("whichLevel", 1) + "_Train");
        bestTotalData = 0;
        bestTightnessScore = 0;
        bestDurabilityScore = 0;
        bestTensionScore = 0;
        specificDataArray.clear();
        for (int i = 0; i < list.size(); i++) {
            specificDataArray.add(list.get(i));
        }
        // Only a non-empty list reaches the divisions below, so the group count is never zero
        // there.
        if (!specificDataArray.isEmpty()) {
            for (int i = 0; i < specificDataArray.size(); i++) {
                for (Map.Entry<String, String> dataEntry : specificDataArray.get(i).entrySet()) {
                    if (dataEntry.getKey().contains("Tightness")) {
                        bestTightnessScore += Integer.parseInt(dataEntry.getValue());
                    }
                    if (dataEntry.getKey().contains("Durability")) {
                        bestDurabilityScore += Integer.parseInt(dataEntry.getValue());
                    }
                    if (dataEntry.getKey().contains("Tension")) {
                        bestTensionScore += Integer.parseInt(dataEntry.getValue());
                    }
                }
            }
            // Same truncating averages as the broadcast path. For example, durability values 20
            // and 35 sum to 55, and 55 / 2 shows 27.
            tightnessScore.setText(bestTightnessScore / specificDataArray.size() + "");
            durabilityScore.setText(bestDurabilityScore / specificDataArray.size() + "");
            tensionScore.setText(bestTensionScore / specificDataArray.size() + "");
            totalScore.setText((bestTightnessScore + bestTensionScore) / 2 / specificDataArray.size() + "");
            if (Integer.parseInt(tightnessScore.getText().toString()) < 60) {
                tightnessLevel.setText(R.string.lower);
                tightness.setBackground(getResources().getDrawable(R.drawable.data2_shape));
            } else if (Integer.parseInt(tightnessScore.getText().toString()) > 80) {
                tightnessLevel.setText(R.string.excellent);
                tightness.setBackground(getResources().getDrawable(R.drawable.data4_shape));
            } else {
                tightnessLevel.setText(R.string.commonly);
                tightness.setBackground(getResources().getDrawable(R.drawable.data3_shape));
            }
            if (Integer.parseInt(tensionScore.getText().toString()) < 60) {
                tensionLevel.setText(R.string.lower);
                tension.setBackground(getResources().getDrawable(R.drawable.data2_shape));
            } else if (Integer.parseInt(tensionScore.getText().toString()) > 80) {
                tensionLevel.setText(R.string.excellent);
                tension.setBackground(getResources().getDrawable(R.drawable.data4_shape));
            } else {
                tensionLevel.setText(R.string.commonly);
                tension.setBackground(getResources().getDrawable(R.drawable.data3_shape));
            }
            // The level is read from the preference again on each refresh, as an int rather than
            // the model's string. Values other than 1, 2 or 3 leave the durability label
            // unchanged.
            switch (PreferenceUtil.getInt("whichLevel", 1)) {
                case 1:
                    if (Integer.parseInt(durabilityScore.getText().toString()) < 15) {
                        durabilityLevel.setText(R.string.lower);
                        durability.setBackground(getResources().getDrawable(R.drawable.data2_shape));
                    } else if (Integer.parseInt(durabilityScore.getText().toString()) > 30) {
                        durabilityLevel.setText(R.string.excellent);
                        durability.setBackground(getResources().getDrawable(R.drawable.data4_shape));
                    } else {
                        durabilityLevel.setText(R.string.commonly);
                        durability.setBackground(getResources().getDrawable(R.drawable.data3_shape));
                    }
                    break;
                case 2:
                    if (Integer.parseInt(durabilityScore.getText().toString()) < 25) {
                        durabilityLevel.setText(R.string.lower);
                        durability.setBackground(getResources().getDrawable(R.drawable.data2_shape));
                    } else if (Integer.parseInt(durabilityScore.getText().toString()) > 50) {
                        durabilityLevel.setText(R.string.excellent);
                        durability.setBackground(getResources().getDrawable(R.drawable.data4_shape));
                    } else {
                        durabilityLevel.setText(R.string.commonly);
                        durability.setBackground(getResources().getDrawable(R.drawable.data3_shape));
                    }
                    break;
                case 3:
                    if (Integer.parseInt(durabilityScore.getText().toString()) < 40) {
                        durabilityLevel.setText(R.string.lower);
                        durability.setBackground(getResources().getDrawable(R.drawable.data2_shape));
                    } else if (Integer.parseInt(durabilityScore.getText().toString()) > 80) {
                        durabilityLevel.setText(R.string.excellent);
                        durability.setBackground(getResources().getDrawable(R.drawable.data4_shape));
                    } else {
                        durabilityLevel.setText(R.string.commonly);
                        durability.setBackground(getResources().getDrawable(R.drawable.data3_shape));
                    }
                    break;
            }

            // Always shows today's date formatted as yyyy-MM-dd, whatever day the stored groups
            // came from.
            dataTime.setText(currentTime("yyyy-MM-dd"));

            totalGroups.setText(specificDataArray.size() + "");
            // Same per-level factors as the broadcast path. For example, 4 groups at level 3 give
            // 4 * 195 = 780.
            switch (PreferenceUtil.getInt("whichLevel", 1)) {
                case 1:
                    trainTime.setText(specificDataArray.size() * 120 + "");
                    break;
                case 2:
                    trainTime.setText(specificDataArray.size() * 150 + "");
                    break;
                case 3:
                    trainTime.setText(specificDataArray.size() * 195 + "");
                    break;
            }
            switch (specificDataArray.size()) {
                case 1:
                    totalCompletion.setText("25");
                    break;
                case 2:
                    totalCompletion.setText("50");
                    break;
                case 3:
                    totalCompletion.setText("75");
                    break;
                default:
                    totalCompletion.setText("100");
                    break;
            }
        } else {
            // With no saved groups, every score becomes 0 and every grade shows lower on
            // data2_shape, matching what an average below 60 or below the durability threshold
            // would show.
            tightnessScore.setText("0");
            durabilityScore.setText("0");
            tensionScore.setText("0");
            totalScore.setText("0");
            tightnessLevel.setText(R.string.lower);
            durabilityLevel.setText(R.string.lower);
            tensionLevel.setText(R.string.lower);
            tightness.setBackground(getResources().getDrawable(R.drawable.data2_shape));
            durability.setBackground(getResources().getDrawable(R.drawable.data2_shape));
            tension.setBackground(getResources().getDrawable(R.drawable.data2_shape));

            dataTime.setText(currentTime("yyyy-MM-dd"));


            // The counts are set to 0 directly, because the completion switch above would map a
            // count of 0 to 100.
            totalGroups.setText("0");
            trainTime.setText("0");
            totalCompletion.setText("0");
        }
        // Needed even on the empty path, because the list was cleared and the rows must disappear.
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles "NewestTrainingData" broadcasts by rereading storage through newestData, so a
     * broadcast's extras are ignored.
     */
    public class LocalReceiver2 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            newestData();
        }
    }

    @Override
    public void initEvents() {
        // The click passes the header's current text, not the sum fields. ScoreExplain therefore
        // receives whichever averages the last refresh displayed, including the zeros shown for an
        // empty list.
        dataListHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra names here must match those ScoreExplain reads, and tension is sent
                // under "bestTensionScore".
                Intent intent = new Intent(getContext(), ScoreExplain.class);
                intent.putExtra("bestTightnessScore", tightnessScore.getText().toString());
                intent.putExtra("bestDurabilityScore", durabilityScore.getText().toString());
                intent.putExtra("bestTensionScore", tensionScore.getText().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroyView() {
        // Pairs with the two registrations in init. Unregistering a receiver that is not currently
        // registered throws IllegalArgumentException, so each receiver must be registered exactly
        // once before this runs.
        super.onDestroyView();
        getActivity().unregisterReceiver(localReceiver);
        getActivity().unregisterReceiver(localReceiver2);
    }
}
