/*
 * Checks three IntentUtil navigation helpers using a plain Activity as the caller. For each one,
 * the started intent is read from the caller's shadow, and its target class, extras and request
 * code are compared, along with whether the caller is finishing.
 */
package com.seltanix.weibu.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentUtilTest {

    /** The screen navigated to. */
    public static class DetailActivity extends Activity {
    }

    @Test
    public void gotoActivityStartsTheScreenWithTheBundleAndKeepsTheCaller() {
        // A bare Activity is enough as the caller, because only the intents it starts and its
        // finishing state are read.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("userId", "7");

        // The bundle's entries come back as plain string extras on the started intent, so the
        // helper merges them into the intent rather than storing the bundle under a key of its
        // own.
        IntentUtil.gotoActivity(caller, DetailActivity.class, bundle);

        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("userId"));
        // gotoActivity leaves the caller open; closing it is what gotoActivityAndFinish adds.
        assertFalse(caller.isFinishing());
    }

    @Test
    public void gotoActivityAndFinishClosesTheCaller() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        // This overload takes no bundle; the caller must be finishing once it returns.
        IntentUtil.gotoActivityAndFinish(caller, DetailActivity.class);

        assertEquals(DetailActivity.class.getName(),
                shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
        assertTrue(caller.isFinishing());
    }

    @Test
    public void gotoActivityForResultCarriesTheRequestCode() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        IntentUtil.gotoActivityForResult(caller, DetailActivity.class, 10013);

        // Intents started for a result are recorded apart from plain starts, so only this getter
        // returns the request code 10013.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(DetailActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(10013, started.requestCode);
    }
}
