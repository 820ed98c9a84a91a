package me.hgj.jetpackmvvm.ext

import android.os.Looper
import android.view.View
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
        view.clickNoRepeat(500) { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        assertEquals(2, clicks)
    }
}
