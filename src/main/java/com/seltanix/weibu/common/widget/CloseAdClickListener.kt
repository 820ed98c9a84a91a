package com.seltanix.weibu.common.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Close button of an ad in the feed: folds the ad's row away.
 */
object CloseAdClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        var row: View = v
        while (row.parent is View && row.parent !is RecyclerView) {
            row = row.parent as View
        }
        row.layoutParams?.let {
            it.height = 0
            row.layoutParams = it
        }
        row.visibility = View.GONE
    }
}
