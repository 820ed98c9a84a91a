/*
 * Shows a bottom-anchored gift picker whose list, free-gift count and send result come from view
 * models shared with the host activity. onCreateView inflates the binding and then runs initView.
 * That registers the observers, wires the close, send and item-click handlers, attaches the
 * adapter, and either reuses a cached gift list or asks the view model to load one. A value posted
 * to giftSendData dismisses the dialog. onStart sizes the window to a fixed height plus the
 * navigation bar inset.
 */
package com.seltanix.weibu.ui.ai.gift

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.seltanix.weibu.databinding.AiGiftDialogBinding
import com.seltanix.weibu.ui.ai.AiViewModel
import me.hgj.jetpackmvvm.R
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.util.showMessage
import me.hgj.jetpackmvvm.ext.view.clickItemNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ui.decoration.LinearItemOffset

class AiGiftDialog : DialogFragment() {

    interface Callback {

    }

    companion object {
        fun newInstance(): AiGiftDialog {
            val args = Bundle()
            val fragment = AiGiftDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView before initView runs, because initView and onCreateView dereference
     * it with !!.
     */
    private var binding: AiGiftDialogBinding? = null

    private val aiViewModel: AiViewModel by activityViewModels()

    /**
     * Both view models are scoped to the activity, so a gift list loaded earlier can be reused
     * when the dialog is opened again.
     */
    private val giftViewModel: AiGiftViewModel by activityViewModels()

    private val adapter by lazy {
        createAdapter()
    }

    private var callback: Callback? = null

    private fun createAdapter(): AiGiftAdapter {
        return AiGiftAdapter()
    }

    /**
     * The gift list and send result are observed with the fragment as owner, while the AI config
     * uses the view lifecycle owner.
     */
    private fun createObserver() {
        giftViewModel.giftListData.observe(this) {
            adapter.setList(it)
        }
        giftViewModel.giftSendData.observe(this) {
            this.dismiss()
        }
        aiViewModel.aiConfigData.observe(viewLifecycleOwner) {
            adapter.setFreeGiftNum(it.freeGiftNum)
        }
    }

    private fun initView() {
        createObserver()
        binding!!.vClose.clickNoRepeat {
            dismiss()
        }
        binding!!.vSendGift.clickNoRepeat {
            // The range check rejects the default selection 0 when the list is empty and shows a
            // prompt instead of sending; aiRole is asserted non-null at this point.
            if (adapter.getSelectedPosition() in 0..<adapter.data.size) {
                giftViewModel.sendGift(adapter.getItem(adapter.getSelectedPosition()), aiViewModel.aiRole!!)
            } else {
                "请选择礼物".showMessage()
            }
        }
        adapter.clickItemNoRepeat { _, _, position ->
            adapter.setSelectedPosition(position)
        }
        binding!!.rv.adapter = adapter.apply {
            // Seeds the free count from the current config value, or 0 if none has arrived yet, so
            // rows render correctly before the observer fires.
            setFreeGiftNum(aiViewModel.aiConfigData.value?.freeGiftNum ?: 0)
        }
        binding!!.rv.addItemDecoration(
            LinearItemOffset(dp2px(3), false, 0)
        )
        // A cached non-empty list is shown directly. A null or empty list triggers getGiftList,
        // whose result reaches the adapter through the giftListData observer.
        giftViewModel.giftListData.value?.takeIf {
            it.isNotEmpty()
        }?.let {
            adapter.setList(giftViewModel.giftListData.value)
        } ?: run {
            giftViewModel.getGiftList()
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogDefault)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the system decor areas, which is why
        // onStart adds the navigation bar inset to the height.
        dialog.window?.let { window ->
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AiGiftDialogBinding.inflate(inflater, container, false)
        initView()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Insets are read here, once the view is attached. If they are unavailable the height is
        // just dp2px(314); for example, a 48 px bottom inset gives dp2px(314) + 48 pixels.
        dialog?.window?.let {
            val navigationHeight =
                ViewCompat.getRootWindowInsets(requireView())
                    ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom
                    ?: 0
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (dp2px(314) + navigationHeight)
            )
            it.setGravity(Gravity.BOTTOM)
        }
    }
}
