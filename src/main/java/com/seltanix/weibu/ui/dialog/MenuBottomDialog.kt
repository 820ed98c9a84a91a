/*
 * Shows a caller-supplied adapter as a vertical list in a full-width dialog pinned to the bottom
 * of the screen. The height follows the content, and the window is animated by the DialogAnimation
 * style.
 */
package com.seltanix.weibu.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.MenuBottomDialogBinding

class MenuBottomDialog(context: Context, var adapter: RecyclerView.Adapter<*>): Dialog(context, R.style.DialogTheme) {
    private val binding = MenuBottomDialogBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A null window skips the placement, and the dialog keeps the theme's defaults.
        with (window) {
            if (this != null) {
                setWindowAnimations(R.style.DialogAnimation)
                setGravity(Gravity.BOTTOM)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // Over-scroll is turned off, so the list shows no edge effect when dragged past its
            // ends.
            overScrollMode = View.OVER_SCROLL_NEVER
            this.adapter = this@MenuBottomDialog.adapter
        }
    }
}
