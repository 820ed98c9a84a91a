/*
 * Walks from the WelcomKegel fragment into KegelExerciseActivity and through its tabs against a
 * local AppServer. Started screens are read from the application's shadow, and the tab on show is
 * the visible fragment in R.id.neirong. Taps go through a helper that waits a second and climbs to
 * a clickable parent. A Kegel_Ble_State broadcast with tag 2 checks which image the connect button
 * shows.
 */
package com.seltanix.weibu.kegel_exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.kegel_exercise.discover.Discover;
import com.seltanix.weibu.kegel_exercise.exercise.Curriculum;
import com.seltanix.weibu.kegel_exercise.exercise.Exercise;
import com.seltanix.weibu.kegel_exercise.exercise.StartKegel;
import com.seltanix.weibu.kegel_exercise.statistics.Statistics;

import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KegelExerciseActivityTest {

    /**
     * The server is started once per class and reset before each test.
     */
    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    private static Intent next() {
        // Reads from the application, so it returns the next started screen whichever activity or
        // fragment started it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A user's tap on a text (taken by the view around it that handles it); the screens drop taps under a second apart. */
    private static void tap(android.app.Activity screen, int text) throws InterruptedException {
        // Thread.sleep passes real time; idling the Robolectric looper would not move that clock.
        Thread.sleep(1000);
        android.view.View v = Screens.findByText(screen, screen.getString(text));
        while (!v.hasOnClickListeners()) v = (android.view.View) v.getParent();
        v.performClick();
    }

    /**
     * Tabs stay added and are only hidden, so the visible fragment in neirong is the current tab;
     * null means none is shown.
     */
    private static Fragment shown(KegelExerciseActivity kegel) {
        for (Fragment f : kegel.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.neirong && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void theKegelPageOpensTheTrainingTabsAndStartsASession() throws Exception {
        // the device screen's kegel page
        FragmentActivity device = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow builds the fragment's views at once, so tap can find the enter text straight
        // away.
        device.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WelcomKegel()).commitNow();
        tap(device, R.string.kegel_enter);
        Intent intent = next();
        assertEquals(KegelExerciseActivity.class.getName(), intent.getComponent().getClassName());

        KegelExerciseActivity kegel = Robolectric.buildActivity(KegelExerciseActivity.class, intent).setup().get();
        // Idling runs the first fragment transaction, after which Exercise is the tab on show with
        // the primary_train title.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(kegel) instanceof Exercise);
        assertEquals(kegel.getString(R.string.primary_train), ((TextView) kegel.findViewById(R.id.exercise_title)).getText().toString());
        // the toy reports it is linked
        kegel.sendBroadcast(new Intent("Kegel_Ble_State").putExtra("Kegel_Ble_Tag", 2));
        shadowOf(Looper.getMainLooper()).idle();
        // getCreatedFromResId shows which resource the button's drawable came from; after tag 2 it
        // is device_master.
        assertEquals(R.mipmap.device_master, shadowOf(((ImageButton) kegel.findViewById(R.id.connect_btn)).getDrawable()).getCreatedFromResId());

        tap(kegel, R.string.kegel_choose_course);
        // Choosing a course and starting training open new screens instead of switching tabs.
        assertEquals(Curriculum.class.getName(), next().getComponent().getClassName());
        tap(kegel, R.string.start_training);
        assertEquals(StartKegel.class.getName(), next().getComponent().getClassName());

        tap(kegel, R.string.statistics);
        shadowOf(Looper.getMainLooper()).idle();
        // Switching tabs swaps which fragment is visible in neirong, so each check follows an
        // idle.
        assertTrue(shown(kegel) instanceof Statistics);
        tap(kegel, R.string.kegel_tab_discover);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(kegel) instanceof Discover);
    }
}
