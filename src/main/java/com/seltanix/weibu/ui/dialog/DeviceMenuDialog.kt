/*
 * Pops up a transparent, undimmed dropdown below an anchor view, with its right edge lined up with
 * the anchor's right edge. The caller's adapter fills a vertical list. An add-device row runs
 * onAddClick, which dismisses the dialog until setOnAddClickListener replaces it.
 */
package com.seltanix.weibu.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltanix.weibu.databinding.DeviceMenuDialogBinding
import me.hgj.jetpackmvvm.ext.util.dp2px

class DeviceMenuDialog(context: Context, var adapter: RecyclerView.Adapter<*>, var view: View): Dialog(context) {
    private val binding = DeviceMenuDialogBinding.inflate(layoutInflater)

    /**
     * Default action; a listener set through setOnAddClickListener replaces it, and dismissing is
     * then up to that listener.
     */
    private var onAddClick: () -> Unit = {
        dismiss()
    }

    fun setOnAddClickListener(listener: () -> Unit) {
        onAddClick = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with (window) {
            if (this != null) {
                setBackgroundDrawableResource(android.R.color.transparent)
                setDimAmount(0f)
                setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                // 获取屏幕宽度
                val screenWidth = context.resources.displayMetrics.widthPixels
                // 获取状态栏高度
                val statusBarHeight = context.resources.let {
                    val resourceId = it.getIdentifier(
                        "status_bar_height", "dimen", "android"
                    )
                    if (resourceId > 0) it.getDimensionPixelSize(resourceId) else 0
                }
                val layoutParams = attributes
                layoutParams.gravity = Gravity.TOP or Gravity.END
                // With END gravity, x counts inward from the right edge: on a 1080px screen, an
                // anchor ending at 1040 gives x = 40.
                layoutParams.x = screenWidth - rect.right
                // Moves the anchor's bottom edge into the window's offset space by removing the
                // status bar height, then adds a 5dp gap; a bottom of 300 with a 72px status bar
                // gives 228 plus 5dp.
                layoutParams.y = rect.bottom - statusBarHeight + 5f.dp2px()
                attributes = layoutParams
            }
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            overScrollMode = View.OVER_SCROLL_NEVER
            this.adapter = this@DeviceMenuDialog.adapter
        }

        binding.addDevice.root.setOnClickListener {
            onAddClick()
        }
    }
}
