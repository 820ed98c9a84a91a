/*
 * Runs the bottle screen's delayed animation steps on the given looper, acting on the fragment's
 * views, dialog and player according to the message code. Code 0 hides the animation image, 1
 * hides it and then shows the fished bottle, and 2 starts the player.
 */
package com.seltanix.weibu.ui.bottle

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.seltanix.weibu.R
import me.hgj.jetpackmvvm.ext.util.LogD

class BottleFragmentHandler(
    private val fragment: BottleFragment,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        LogD("handleMessage: msg: ${msg.what}, fishedBottle: ${fragment.mFishedBottle}")
        // Messages that arrive once the activity is finishing or destroyed are dropped, so no view
        // or dialog work runs on a dying screen.
        if (fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed) {
            return
        }

        when (msg.what) {
            // hide the animation, then show the fished bottle
            1 -> {
                fragment.binding.ivRengLao.setImageResource(R.color.transparent)
                fragment.binding.ivRengLao.visibility = View.GONE
                fragment.setIsThrowBottleNotifyClickable(false)
                // With no fished bottle the animation is still hidden, but nothing is shown.
                if (fragment.mFishedBottle == null) return

                // When the child fragment manager has already saved its state, the dialog is not
                // shown and updateTipAcquired(true) is called instead.
                if (fragment.childFragmentManager.isStateSaved) {
                    fragment.updateTipAcquired(true)
                } else {
                    fragment.showLookBottleDialog()
                }
            }

            // start the player
            2 -> {
                // The player may be null, and start is called only when it is not already playing.
                fragment.player?.let {
                    if (!it.isPlaying) {
                        fragment.player?.start()
                    }
                }
            }

            // hide the animation
            0 -> {
                fragment.binding.ivRengLao.setImageResource(R.color.transparent)
                fragment.binding.ivRengLao.visibility = View.GONE
                fragment.setIsThrowBottleNotifyClickable(false)
            }
        }
    }
}
