/*
 * Checks that MySurfaceView, given a size of 400 by 1000 and laid out at those bounds, turns a
 * finger's height into gear broadcasts. It sends the action "DelimitValue" with an int "NowGear"
 * each time the band under the finger changes, and -1 when the finger lifts. A receiver on the
 * activity collects the gears in the order they arrive.
 */
package com.seltanix.weibu.common.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MySurfaceViewTest {

    @Test
    public void theFingersHeightPicksTheGearAndLiftingSendsMinusOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> gears = new ArrayList<>();
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -2 is the fallback if a broadcast arrives without NowGear, so a missing extra
                // would show up in the list.
                gears.add(intent.getIntExtra("NowGear", -2));
            }
        }, new IntentFilter("DelimitValue"), Context.RECEIVER_NOT_EXPORTED);
        MySurfaceView pad = new MySurfaceView(activity);
        // The screen size matches the layout bounds, so the y values below are in the same 1000-px
        // space the view works in.
        pad.setScreenSize(400, 1000);
        pad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        pad.layout(0, 0, 400, 1000);

        touch(pad, MotionEvent.ACTION_DOWN, 50);   // top band
        touch(pad, MotionEvent.ACTION_MOVE, 60);   // same band: nothing new
        touch(pad, MotionEvent.ACTION_MOVE, 450);  // middle
        touch(pad, MotionEvent.ACTION_MOVE, 990);  // bottom band
        touch(pad, MotionEvent.ACTION_UP, 990);
        // The broadcasts are delivered through the main looper, so gears holds nothing until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // Trace: y 50 gives gear 9, y 60 stays in the same band and sends nothing, y 450 gives 5,
        // y 990 gives 0, and lifting gives -1, so a higher finger means a higher gear.
        assertEquals(Arrays.asList(9, 5, 0, -1), gears);
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x stays at 200, the pad's horizontal middle, so only y varies; the down time and the
        // event time are the same instant.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 200, y, 0));
    }
}
