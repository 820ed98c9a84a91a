/*
 * Shows a full-screen guide that cannot be dismissed by tapping outside or pressing back, stepping
 * through drawable resource ids passed in as an array. Each tap on the image advances one page,
 * and a tap on the last page dismisses the dialog. newInstance stores the array in the arguments,
 * and the array is read lazily on first use. The view binding is held only between onCreateView
 * and onDestroyView.
 */
package com.seltanix.weibu.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.DialogOperationGuideBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 操作引导弹窗。接收 drawable 资源 id 数组，依次点击切换页码，点到最后一张时关闭。
 */
class OperationGuideDialog : DialogFragment() {

    companion object {
        const val TAG = "OperationGuideDialog"

        private const val argImagesKey = "arg_images"

        /**
         * The ids go into the arguments bundle rather than a field, so the framework restores them
         * when it recreates the fragment.
         */
        fun newInstance(imageResIds: IntArray): OperationGuideDialog {
            return OperationGuideDialog().apply {
                arguments = Bundle().apply {
                    putIntArray(argImagesKey, imageResIds)
                }
            }
        }
    }

    private var binding: DialogOperationGuideBinding? = null

    /**
     * Index of the image on screen; it starts at 0 and only grows, up to lastIndex.
     */
    private var currentIndex: Int = 0

    private val imageResIds: IntArray by lazy { readImageIds() }

    private fun readImageIds(): IntArray {
        // Missing arguments give an empty array, which onViewCreated treats as nothing to show.
        return arguments?.getIntArray(argImagesKey) ?: IntArray(0)
    }

    /**
     * Throws if used outside the view lifecycle, while binding is null.
     */
    private val requireBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogThemeFull)
        // 禁止点外部或返回键关闭。
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOperationGuideBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no images, the dialog closes at once instead of indexing into an empty array.
        if (imageResIds.isEmpty()) {
            dismiss()
            return
        }
        requireBinding.ivGuide.setImageResource(imageResIds[currentIndex])
        requireBinding.ivGuide.clickNoRepeat { onGuideClicked(it) }
    }

    private fun onGuideClicked(view: View) {
        // With three ids, taps move the index from 0 to 1 to 2, and the next tap, at lastIndex 2,
        // dismisses.
        if (currentIndex < imageResIds.lastIndex) {
            currentIndex += 1
            requireBinding.ivGuide.setImageResource(imageResIds[currentIndex])
        } else {
            dismiss()
        }
    }
}
