/*
 * Checks that a BaseVmVbFragment calls lazyLoadData once, when it is first shown: not while it is
 * added hidden, and not again on a later resume. PageFragment counts the loads and leaves its
 * other hooks empty.
 */
package me.hgj.jetpackmvvm.base.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.databinding.DefaultDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class LazyLoadTest {

    class PageFragment : BaseVmVbFragment<BaseViewModel, DefaultDialogBinding>() {
        var loads = 0
        override fun initView(savedInstanceState: Bundle?) {}
        override fun lazyLoadData() { loads++ }
        override fun createObserver() {}
        override fun showLoading(message: String) {}
        override fun dismissLoading() {}
    }

    @Test
    fun dataLoadsOnceOnFirstResumeAndNotWhileHidden() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = PageFragment()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).hide(fragment).commitNow()
        // Added hidden, the fragment is resumed but not visible, so nothing has loaded yet.
        assertEquals(0, fragment.loads)

        controller.get().supportFragmentManager.beginTransaction().show(fragment).commitNow()
        // Showing the fragment triggers the first and only load.
        assertEquals(1, fragment.loads)
        controller.pause().resume()
        // A pause and resume of the activity does not load a second time.
        assertEquals(1, fragment.loads)
        // The binding was created from the type argument.
        assertEquals(fragment.binding.root, fragment.view)
    }
}
