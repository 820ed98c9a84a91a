/*
 * Tests the Statistics fragment. Group records are seeded into the "mu_se" list store: today's
 * groups under "1_Train" and past days under "KegelTrainData". The test then checks the averaged
 * scores, their grades, the total time and completion on the today card, and the per-group rows.
 * Picking a history day shows that day's scores on the today card, judged by its own course level.
 * The score card opens ScoreExplain with the scores it shows. The second test checks that a
 * recycled row view is rebound to its new group.
 */
package com.seltanix.weibu.kegel_exercise.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ListDataSave;
import com.seltanix.weibu.common.utils.PreferenceUtil;

import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    /** One group's record as StartKegel stores it. */
    private static Map<String, String> group(String time, int level, int tightness, int durability, int tension) {
        Map<String, String> m = new HashMap<>();
        m.put(time + "_" + level + "_Tightness", "" + tightness);
        m.put(time + "_" + level + "_Durability", "" + durability);
        m.put(time + "_" + level + "_Tension", "" + tension);
        return m;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Statistics open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Statistics statistics = new Statistics();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, statistics).commitNow();
        // The fragment loads its data through the main looper, so the queue is drained before the
        // view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return statistics;
    }

    @Test
    public void todayShowsTheAveragedScoresAndAHistoryDayOpensItsOwn() {
        ListDataSave store = new ListDataSave(RuntimeEnvironment.getApplication(), "mu_se");
        // level 1, two groups trained today
        store.setDataList("1_Train", Arrays.asList(group("08:00:00", 1, 50, 20, 90), group("08:02:00", 1, 60, 40, 92)));
        // one finished day of the intermediate course
        Map<String, List<Map<String, String>>> days = new HashMap<>();
        // Past days are a map from date to that day's groups, wrapped in a one-element list under
        // KegelTrainData.
        days.put("2024-05-01", Collections.singletonList(group("19:30:00", 2, 85, 60, 40)));
        store.setDataList("KegelTrainData", Collections.singletonList(days));

        Statistics statistics = open();
        View page = statistics.getView();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(page, R.id.dataTime));
        // total = (tightness + tension) / 2 per group: (110 + 182) / 2 / 2
        assertEquals("73", text(page, R.id.totalScore));
        // Each field is the mean over the groups: tightness (50 + 60) / 2 = 55, durability (20 +
        // 40) / 2 = 30, tension (90 + 92) / 2 = 91.
        assertEquals("55", text(page, R.id.tightnessScore));
        assertEquals(statistics.getString(R.string.lower), text(page, R.id.tightnessLevel));
        assertEquals("30", text(page, R.id.durabilityScore));
        assertEquals(statistics.getString(R.string.commonly), text(page, R.id.durabilityLevel));
        assertEquals("91", text(page, R.id.tensionScore));
        assertEquals(statistics.getString(R.string.excellent), text(page, R.id.tensionLevel));
        assertEquals("2", text(page, R.id.totalGroups));
        // Two level-1 groups give 240, that is 120 s each, the same 02:00 StartKegel shows for one
        // primary group. Two groups read as 50 completion.
        assertEquals("240", text(page, R.id.trainTime));
        assertEquals("50", text(page, R.id.totalCompletion));
        // one row per group under the score card
        ListView groups = page.findViewById(R.id.newest_data_list);
        // Two groups yield three rows, because row 0 is not a group. Position 2 is therefore the
        // second group and position 1 the first.
        assertEquals(3, groups.getAdapter().getCount());
        View second = groups.getAdapter().getView(2, null, groups);
        assertEquals(Arrays.asList("08:02:00", "60", "40", "92"), Arrays.asList(text(second, R.id.specificTime),
                text(second, R.id.specificTightness), text(second, R.id.specificDurability), text(second, R.id.specificTension)));

        page.findViewById(R.id.historical_data).performClick();
        // the list loads through its pull-to-refresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ListView history = page.findViewById(R.id.history_data_list);
        assertEquals(1, history.getAdapter().getCount());
        View row = history.getAdapter().getView(0, null, history);
        // A history row shows the date, two spaces, then the course name taken from the stored
        // level 2.
        assertEquals("2024-05-01  " + statistics.getString(R.string.intermediate_train), text(row, R.id.time));

        shadowOf(history).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        // the day's scores show on the today page, judged by the intermediate course
        assertTrue(((android.widget.RadioButton) page.findViewById(R.id.data_today)).isChecked());
        assertEquals("2024-05-01", text(page, R.id.dataTime));
        // (85 + 40) / 2 = 62.5 shows as 62, so the fraction is dropped.
        assertEquals("62", text(page, R.id.totalScore));
        assertEquals(statistics.getString(R.string.excellent), text(page, R.id.tightnessLevel));
        assertEquals(statistics.getString(R.string.excellent), text(page, R.id.durabilityLevel));
        assertEquals(statistics.getString(R.string.lower), text(page, R.id.tensionLevel));
        // One level-2 group counts 150 s and 25 completion, against 120 s per level-1 group.
        assertEquals("150", text(page, R.id.trainTime));
        assertEquals("25", text(page, R.id.totalCompletion));

        // the score card explains the scores it shows
        ((View) page.findViewById(R.id.dataTime).getParent()).performClick();
        // ScoreExplain receives the day's three scores. strengthScore shows the tension value 40.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScoreExplain.class.getName(), next.getComponent().getClassName());
        ScoreExplain explain = Robolectric.buildActivity(ScoreExplain.class, next).setup().get();
        assertEquals("85", text(explain.getWindow().getDecorView(), R.id.tightnessScore));
        assertEquals("60", text(explain.getWindow().getDecorView(), R.id.durabilityScore));
        assertEquals("40", text(explain.getWindow().getDecorView(), R.id.strengthScore));
    }

    @Test
    public void aReusedGroupRowShowsItsOwnGroupsTime() {
        new ListDataSave(RuntimeEnvironment.getApplication(), "mu_se").setDataList("1_Train",
                Arrays.asList(group("08:00:00", 1, 50, 20, 90), group("08:02:00", 1, 60, 40, 92)));
        ListView groups = open().getView().findViewById(R.id.newest_data_list);
        // Passing null as convertView makes the adapter inflate a fresh row for the first group.
        View row = groups.getAdapter().getView(1, null, groups);
        assertEquals("08:00:00", text(row, R.id.specificTime));
        // scrolling hands the same row view to the next group
        assertEquals("08:02:00", text(groups.getAdapter().getView(2, row, groups), R.id.specificTime));
    }
}
