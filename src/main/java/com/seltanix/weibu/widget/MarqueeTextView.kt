/*
 * A text view that always reports itself focused and selected, so marquee scrolling is not
 * stopped; losses of focus and of window focus are not passed to the parent class.
 */
package com.seltanix.weibu.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

class MarqueeTextView : MediumBoldTextView {

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	override fun isFocused() = true

	override fun isSelected() = true

	override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
		if (focused) {
			super.onFocusChanged(true, direction, previouslyFocusedRect)
		}
	}

	override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
		if (hasWindowFocus) {
			super.onWindowFocusChanged(true)
		}
	}
}
