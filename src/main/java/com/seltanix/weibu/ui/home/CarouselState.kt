/*
 * Holds the auto-scroll job and the two listeners that one carousel binding attaches to its
 * ViewPager2.
 */
package com.seltanix.weibu.ui.home

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Job

internal class CarouselState(
    var job: Job?,
    val pageCallback: ViewPager2.OnPageChangeCallback,
    val attachListener: View.OnAttachStateChangeListener
)
