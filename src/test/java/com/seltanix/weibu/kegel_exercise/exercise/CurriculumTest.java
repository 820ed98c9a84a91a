/*
 * Tests how the Curriculum screen picks a course. The tip text follows the chosen course, and
 * "start course" records the level in whichLevel and closes the screen. A level whose stored time
 * counter counts as finished is reset to 0 when chosen again, while an unfinished one keeps its
 * count.
 */
package com.seltanix.weibu.kegel_exercise.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.common.utils.PreferenceUtil;

import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurriculumTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    @Test
    public void aFinishedCourseStartsOverWhenChosenAndAnUnfinishedOneCarriesOn() {
        // By the assertions below, 21 on level 2 counts as finished and 10 on level 1 does not.
        PreferenceUtil.commitInt("1_Time", 10);
        PreferenceUtil.commitInt("2_Time", 21);
        Curriculum screen = Robolectric.buildActivity(Curriculum.class).setup().get();
        assertEquals(screen.getString(R.string.training_tip1), ((TextView) screen.findViewById(R.id.training_tip)).getText().toString());

        screen.findViewById(R.id.intermediate_bg).performClick();
        assertEquals(screen.getString(R.string.training_tip2), ((TextView) screen.findViewById(R.id.training_tip)).getText().toString());
        Screens.findByText(screen, screen.getString(R.string.kegel_start_course)).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(2, PreferenceUtil.getInt("whichLevel", 1));
        // Choosing the finished intermediate course wiped its counter from 21 to 0.
        assertEquals(0, PreferenceUtil.getInt("2_Time", -1));

        // A new screen is built because the first one finished when the course started.
        Curriculum again = Robolectric.buildActivity(Curriculum.class).setup().get();
        again.findViewById(R.id.primary_bg).performClick();
        Screens.findByText(again, again.getString(R.string.kegel_start_course)).performClick();
        assertEquals(1, PreferenceUtil.getInt("whichLevel", 2));
        // The unfinished primary course keeps its 10, and whichLevel switches back from 2 to 1.
        assertEquals(10, PreferenceUtil.getInt("1_Time", -1));
    }
}
