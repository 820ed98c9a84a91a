/*
 * Binds one recommend item's description, image carousel, image grid and vote options onto views
 * the caller supplies. Each bind function resets its views before filling them, so it can run
 * again on reused views. bindCarousel builds a looping RecommendImageAdapter and stores a
 * CarouselState in the pager's R.id.vpImages tag. A later bind reads that tag to cancel the old
 * auto-scroll job and remove the old listeners before adding its own. Auto-scroll stops while the
 * user drags or the pager is detached, and restarts when the pager goes idle or is attached again.
 */
package com.seltanix.weibu.ui.home

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seltanix.weibu.R
import com.seltanix.weibu.tool.community.bean.DynamicOptionBean
import com.seltanix.weibu.ui.explore.ExploreImageAdapter
import com.seltanix.weibu.ui.home.bean.RecommendsBean
import com.seltanix.weibu.widget.NestedViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.setExpandableText

internal fun bindExpandableDesc(
    tvDesc: TextView,
    tvToggle: TextView,
    text: String?,
    expanded: Boolean,
    onToggle: (Boolean) -> Unit
) {
    // Listeners, scroll offset and visibility are cleared first so nothing from an earlier binding
    // of the same views survives either branch.
    val body = text.orEmpty()
    tvToggle.setOnClickListener(null)
    tvDesc.setOnTouchListener(null)
    tvDesc.scrollTo(0, 0)
    tvDesc.isVerticalScrollBarEnabled = expanded
    tvDesc.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
    tvToggle.isVisible = false
    // Blank text leaves an empty two-line view and a hidden toggle.
    if (body.isBlank()) {
        tvDesc.text = ""
        tvDesc.maxLines = 2
        tvDesc.ellipsize = null
        tvDesc.movementMethod = null
        tvDesc.highlightColor = Color.TRANSPARENT
        return
    }
    val expandColor = ContextCompat.getColor(tvDesc.context, R.color.red)
    if (expanded) {
        tvDesc.text = body
        tvDesc.maxLines = 6
        tvDesc.ellipsize = null
        tvDesc.movementMethod = ScrollingMovementMethod()
        tvDesc.highlightColor = Color.TRANSPARENT
        // While a finger is down or moving, the parent is told not to intercept, so the six-line
        // text can scroll itself inside a scrolling parent. Returning false lets the
        // ScrollingMovementMethod still receive the event.
        tvDesc.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> v.parent.requestDisallowInterceptTouchEvent(true)

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        tvToggle.isVisible = true
        tvToggle.text = "收起"
        tvToggle.setOnClickListener {
            onToggle(false)
        }
    } else {
        tvDesc.ellipsize = null
        tvDesc.isVerticalScrollBarEnabled = false
        // Collapsed text goes to setExpandableText with a two-line limit and a red expand label.
        // Its callback asks the caller to switch to the expanded state.
        tvDesc.setExpandableText(body, 2, "展开>", expandColor, false) {
            onToggle(true)
        }
    }
}

/**
 * Rebuilds one dot per image and marks currentIndex as selected. A single image or none hides the
 * row.
 */
private fun setupIndicators(
    layoutIndicator: LinearLayout,
    count: Int,
    currentIndex: Int
) {
    layoutIndicator.removeAllViews()
    layoutIndicator.visibility = if (count > 1) View.VISIBLE else View.GONE
    if (count <= 1) return

    for (index in 0 until count) {
        val dot = View(layoutIndicator.context).apply {
            setBackgroundResource(
                if (index == currentIndex) R.drawable.indicator_dot_selected
                else R.drawable.indicator_dot_normal
            )
        }
        // Width 0 with weight 1 gives every dot an equal share of the row. Dots are 4dp tall with
        // an 8dp gap before each dot except the first.
        val layoutParams = LinearLayout.LayoutParams(
            0,
            dp2px(4f),
            1f
        ).apply {
            marginStart = if (index == 0) 0 else dp2px(8f)
        }
        layoutIndicator.addView(dot, layoutParams)
    }
}

/**
 * Returns null for zero or one image, because such an adapter does not loop. Otherwise it advances
 * one page every 3 seconds, starting 3 seconds after launch, until the job is cancelled. It runs
 * on Main because it moves views.
 */
private fun startAutoScroll(viewPager: ViewPager2, adapter: RecommendImageAdapter): Job? {
    if (!adapter.isLooping) return null

    return CoroutineScope(Dispatchers.Main).launch {
        delay(3000L)
        while (true) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            delay(3000L)
        }
    }
}

internal fun bindCarousel(
    vpImages: ViewPager2,
    nestedVp: NestedViewPager2,
    layoutIndicator: LinearLayout,
    images: List<String>?,
    clickListener: () -> Unit = {},
    longClickListener: () -> Unit = {}
) {
    // With no images, the carousel and indicators are hidden and no state is touched.
    nestedVp.isVisible = !images.isNullOrEmpty()
    if (images.isNullOrEmpty()) {
        layoutIndicator.visibility = View.GONE
        return
    }

    // Initialize ViewPager2
    val adapter = RecommendImageAdapter()
    adapter.setImageUrls(images)
    adapter.setOnItemClickListener(clickListener)
    adapter.setOnItemLongClickListener(longClickListener)
    vpImages.adapter = adapter

    // Initialize NestedViewPager2
    nestedVp.viewPager = vpImages
    // Both lambdas work on the real index, not the adapter position. For example, with 3 images,
    // item 3002 maps to 3002 % 3 = 2, so atLastPage is true. With one image, both are true.
    nestedVp.atFirstPage = { adapter.getRealCount() <= 1 || adapter.getRealPosition(vpImages.currentItem) == 0 }
    nestedVp.atLastPage = { adapter.getRealCount() <= 1 || adapter.getRealPosition(vpImages.currentItem) == adapter.getRealCount() - 1 }

    // The page callback and attach listener capture this variable, so both of them always cancel
    // the job that was started most recently.
    var autoScrollJob: Job? = null

    setupIndicators(layoutIndicator, images.size, 0)

    // A reused pager still carries the previous binding's state. Cancelling its job and removing
    // its listeners stops callbacks from piling up and stops several timers from moving the same
    // pager.
    val oldState = vpImages.getTag(R.id.vpImages) as? CarouselState
    if (oldState != null) {
        oldState.job?.cancel()
        vpImages.unregisterOnPageChangeCallback(oldState.pageCallback)
        vpImages.removeOnAttachStateChangeListener(oldState.attachListener)
    }

    val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val realPosition = adapter.getRealPosition(position)
            for (i in 0 until layoutIndicator.childCount) {
                val view = layoutIndicator.getChildAt(i)
                view.setBackgroundResource(if (i == realPosition) R.drawable.indicator_dot_selected else R.drawable.indicator_dot_normal)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // Dragging stops the timer so it cannot fight the user. Idle restarts it and
                // writes the new job into the tag state, so the next bind can cancel it.
                ViewPager2.SCROLL_STATE_DRAGGING -> autoScrollJob?.cancel()
                ViewPager2.SCROLL_STATE_IDLE -> {
                    autoScrollJob?.cancel()
                    autoScrollJob = startAutoScroll(vpImages, adapter)
                    (vpImages.getTag(R.id.vpImages) as? CarouselState)?.job = autoScrollJob
                }
            }
        }
    }

    val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Reattaching restarts auto-scroll, and detaching only cancels it. The listeners stay
            // registered until the next bind replaces them.
            autoScrollJob?.cancel()
            autoScrollJob = startAutoScroll(vpImages, adapter)
            (vpImages.getTag(R.id.vpImages) as? CarouselState)?.job = autoScrollJob
        }
        override fun onViewDetachedFromWindow(v: View) {
            autoScrollJob?.cancel()
        }
    }

    // The job is still null here and is filled in below if the carousel loops.
    val newState = CarouselState(autoScrollJob, pageCallback, attachListener)
    vpImages.setTag(R.id.vpImages, newState)

    vpImages.registerOnPageChangeCallback(pageCallback)
    vpImages.addOnAttachStateChangeListener(attachListener)

    // Starting at size × 1000 leaves room to swipe backward, and it lands on real index 0. For
    // example, 3 images start at item 3000, and 3000 % 3 = 0.
    if (adapter.isLooping) {
        vpImages.setCurrentItem(images.size * 1000, false)
        autoScrollJob = startAutoScroll(vpImages, adapter)
        newState.job = autoScrollJob
    }
}

/**
 * One image uses a vertical list with item height 166. Two or more use a three-column grid, one
 * span per cell, with height 109. The click callback receives the index that ExploreImageAdapter
 * reports.
 */
internal fun bindImageGrid(
    images: List<String>?,
    rvImg: RecyclerView,
    clickListener: (Int) -> Unit = {}
) {
    val hasImages = !images.isNullOrEmpty()
    rvImg.isVisible = hasImages
    if (images.isNullOrEmpty()) return

    val itemHeight = if (images.size == 1) 166f else 109f
    if (images.size == 1) {
        rvImg.layoutManager = LinearLayoutManager(rvImg.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rvImg.overScrollMode = View.OVER_SCROLL_NEVER
    } else {
        rvImg.layoutManager = GridLayoutManager(rvImg.context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = 1
            }
        }
        rvImg.overScrollMode = View.OVER_SCROLL_NEVER
    }

    // Nested scrolling is turned off so the list does not scroll apart from its parent.
    rvImg.isNestedScrollingEnabled = false
    val exploreImageAdapter = ExploreImageAdapter().apply {
        setItemHeight(itemHeight)
        setList(images)
        setItemClickListener { clickListener(it) }
    }
    rvImg.adapter = exploreImageAdapter
}

/**
 * Icon, remark text and vote group are shown only when there are options. Any non-empty
 * selectOption switches the options into their result style.
 */
internal fun bindVoteDetails(
    ivIcon: ImageView,
    tvRemake: TextView,
    rgVote: RadioGroup,
    details: RecommendsBean.DetailsBean
) {
    val options = details.options
    val hasOptions = !options.isNullOrEmpty()
    ivIcon.isVisible = hasOptions
    tvRemake.isVisible = hasOptions
    rgVote.isVisible = hasOptions
    if (!hasOptions) return

    tvRemake.text = details.desc
    // The !! cannot fail here, because hasOptions already ruled out null.
    fillVoteOptions(rgVote, options!!, !details.selectOption.isNullOrEmpty())
}

/**
 * Rebuilds the whole group on every call. Each button gets a fresh id, and the indicator drawable
 * and background are removed so only text shows.
 */
internal fun fillVoteOptions(
    rgVote: RadioGroup,
    options: List<DynamicOptionBean>,
    hasSelection: Boolean
) {
    rgVote.removeAllViews()
    options.forEach { option ->
        AppCompatRadioButton(rgVote.context).apply {
            id = View.generateViewId()
            layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            background = null
            buttonDrawable = null
            compoundDrawablePadding = dp2px(10)
            setPadding(
                0,
                dp2px(10),
                0,
                dp2px(10)
            )
            text = option.option
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            // Once a selection exists, the text color follows the selector's checked state and
            // every unselected option is struck through. Before that, all options are plain white.
            if (hasSelection) {
                setTextColor(
                    ContextCompat.getColorStateList(context, R.color.topic_option_text_selector)
                )
                paint.isStrikeThruText = !option.isSelected
            } else {
                setTextColor(Color.WHITE)
            }
            isChecked = option.isSelected
            // isChecked mirrors the option's data, and isClickable is false, so the buttons only
            // display the result and never change the vote.
            isClickable = false
            rgVote.addView(this)
        }
    }
}

/**
 * Like bindVoteDetails, but it toggles the surrounding layout instead of the icon and remark, and
 * it leaves the description unset.
 */
internal fun bindVoteLayout(
    layoutVote: ConstraintLayout,
    rgVote: RadioGroup,
    details: RecommendsBean.DetailsBean
) {
    val options = details.options
    val hasOptions = !options.isNullOrEmpty()
    layoutVote.isVisible = hasOptions
    rgVote.isVisible = hasOptions
    if (!hasOptions) return

    fillVoteOptions(rgVote, options!!, !details.selectOption.isNullOrEmpty())
}
