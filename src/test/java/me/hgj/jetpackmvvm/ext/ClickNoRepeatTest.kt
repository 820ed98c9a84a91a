/*
 * Tests two view extensions: clickNoRepeat drops a click that falls inside its interval, and
 * setExpandableText, when a row is rebound, cuts the newer text rather than the one it replaced.
 */
package me.hgj.jetpackmvvm.ext

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.setExpandableText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ClickNoRepeatTest {

    @Test
    fun secondClickInsideIntervalIsDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        // The interval here is 500 ms, so two immediate clicks count once.
        view.clickNoRepeat(500) { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        // Advancing the main looper 600 ms moves past the 500 ms interval, so the next click
        // counts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun aRowReboundBeforeItsTextWasCutShowsItsNewTextCut() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TextView(activity)
        activity.setContentView(view)
        // Idling first gives the TextView a layout before any text is set.
        shadowOf(Looper.getMainLooper()).idle()

        // a recycled list row: bound to one long text, then to another before the first cut ran
        view.setExpandableText("旧的一段很长很长的文字".repeat(20), false)
        view.setExpandableText("一\n二\n三\n四\n五", false)
        shadowOf(Looper.getMainLooper()).idle()

        // The five lines are cut to three, and the last shown line ends with an ellipsis and the
        // expand label.
        assertEquals("一\n二\n三…展开", view.text.toString())
    }
}
