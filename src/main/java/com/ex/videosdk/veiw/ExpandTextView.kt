/*
 * Text view that starts at two lines ending in an ellipsis. Each click toggles between that
 * collapsed state and unlimited lines, and isExpanded tracks which state is showing.
 */
package com.ex.videosdk.veiw

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ExpandTextView : AppCompatTextView {

    companion object {
        const val ELLIPSIZE_TEXT = "...查看更多"
        const val COLLAPSE_TEXT = "...收起"
        const val DEFAULT_MAX_LINES = 2
    }

    var isExpanded = false
    var originText = ""
    var maxLiness = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        maxLiness = DEFAULT_MAX_LINES
        setMaxLines(maxLiness)
        ellipsize = TextUtils.TruncateAt.END
        // This installs the toggle as the view's click listener, so a later setOnClickListener
        // call from outside replaces it and clicks stop expanding.
        setOnClickListener {
            if (isExpanded) {
                // Collapsing always returns to DEFAULT_MAX_LINES rather than maxLiness, so
                // changing maxLiness alone does not change the collapsed height.
                setMaxLines(DEFAULT_MAX_LINES)
            } else {
                setMaxLines(Int.MAX_VALUE)
            }
            isExpanded = !isExpanded
        }
    }


}
