/*
 * Shows a centered, full-width tip dialog for bottle actions, built through newInstance, which
 * packs the shell balance, cost, dialog type, bottle type and remaining free count into the
 * arguments bundle. When the view is created, initView reads those arguments back into fields,
 * picks the message and which buttons and checkbox are visible by type, and wires the clicks.
 * Confirming calls the optional Callback and dismisses, recharging opens RechargeShellActivity,
 * and the checkbox writes or clears today's date under a per-user preference key chosen by type.
 * The host sets the callback with setCallback; it lives only in a field, so without it confirming
 * just dismisses.
 */
package com.seltanix.weibu.sociable.home.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import com.seltanix.weibu.R
import com.seltanix.weibu.common.utils.IntentUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.DialogBottleTipsBinding
import com.seltanix.weibu.tool.shell.RechargeShellActivity
import java.util.Date

class BottleTipsDialog : DialogFragment() {

    private val viewModel by viewModels<BottleViewModel>()
    /**
     * Backing field for binding; it holds a value only between onCreateView and onDestroyView, so
     * the binding getter throws outside that span.
     */
    private var _binding: DialogBottleTipsBinding? = null
    val binding: DialogBottleTipsBinding
        get() = _binding!!

    var myShell = 0
    var costShell = 0
    var type = 0

    var bottleType = 0
    var freeLeftCount = 0

    private var callback: Callback? = null
    /**
     * Preference key for the checkbox, built from a type-specific prefix plus the user id;
     * TYPE_SHELL_SHORT never sets it, and that type also hides the checkbox.
     */
    var prefKey = ""

    companion object {
        const val TYPE_THROW = 0
        const val TYPE_REN = 1
        const val TYPE_SHELL_SHORT = 2
        const val TYPE_KING_KEY = 3 // 使用王者之钥

        /**
         * The argument keys written here must match the ones initView reads; bottleType and the
         * free count only change the text for TYPE_REN.
         */
        fun newInstance(
            myShell: Int,
            costShell: Int,
            type: Int,
            bottleType: Int = 0,
            throwBottleFreeLeftCount: Int = 0
        ): BottleTipsDialog {
            val args = Bundle()
            args.putInt("my_shell", myShell)
            args.putInt("cost_shell", costShell)
            args.putInt("type", type)
            args.putInt("bottleType", bottleType)
            args.putInt("throwBottleFreeLeftCount", throwBottleFreeLeftCount)
            val fragment = BottleTipsDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(true) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView runs after inflation so that binding is non-null while it sets texts and
        // listeners.
        _binding = DialogBottleTipsBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy after the view is
        // gone.
        _binding = null
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * requireArguments throws when the dialog was not created through newInstance; the fields are
     * reloaded from the arguments on each view creation.
     */
    fun initView() {
        val bundle = requireArguments()
        myShell = bundle.getInt("my_shell")
        costShell = bundle.getInt("cost_shell")
        type = bundle.getInt("type")
        bottleType = bundle.getInt("bottleType")
        freeLeftCount = bundle.getInt("throwBottleFreeLeftCount")
        binding.shellRemain.text = myShell.toString()
        binding.shellCost.text = costShell.toString()
        when (type) {
            TYPE_THROW -> {
                binding.tipContent.text = "今日捞瓶子免费次数已用完！"
                binding.vUserMyShell.visibility = View.VISIBLE
                binding.vNoShellBtnContainer.visibility = View.GONE
                binding.cbNotShowToday.visibility = View.VISIBLE
                prefKey = "bottle_lao_no_free_tip_date" + PreferenceUtil.getUserId()

            }

            TYPE_REN -> {
                // Example: bottleType 42 with freeLeftCount 3 shows the shorter message, while
                // with 0 it shows the longer one; any other bottleType gets the generic
                // bottle-throw text.
                when (bottleType) {
                    41 -> {
                        binding.tipContent.text =
                            if (freeLeftCount > 0) "使用星光弹幕" else "今日免费次数用完，使用星光弹幕"
                    }

                    42 -> {
                        binding.tipContent.text =
                            if (freeLeftCount > 0) "使用传音海螺" else "今日免费次数用完，使用传音海螺"
                    }

                    else -> {
                        binding.tipContent.text = "今日扔瓶子免费次数已用完！"
                    }
                }
                binding.vUserMyShell.visibility = View.VISIBLE
                binding.vNoShellBtnContainer.visibility = View.GONE
                binding.cbNotShowToday.visibility = View.VISIBLE
                prefKey = "bottle_ren_no_free_tip_date" + PreferenceUtil.getUserId()
            }

            TYPE_SHELL_SHORT -> {
                binding.tipContent.text = "贝壳不足！"
                binding.vUserMyShell.visibility = View.GONE
                binding.vNoShellBtnContainer.visibility = View.VISIBLE
                binding.cbNotShowToday.visibility = View.GONE
            }

            TYPE_KING_KEY -> {
                binding.tipContent.text = "使用王者之钥"
                binding.vUserMyShell.visibility = View.VISIBLE
                binding.vNoShellBtnContainer.visibility = View.GONE
                binding.cbNotShowToday.visibility = View.VISIBLE
                prefKey = "bottle_reply_with_king" + PreferenceUtil.getUserId()
            }
        }

        binding.vClose.clickNoRepeat { dismiss() }
        binding.vUserMyShell.clickNoRepeat {
            callback?.onConfirm()
            dismiss()
        }
        binding.vCancel.clickNoRepeat { dismiss() }
        binding.vRecharge.clickNoRepeat {
            val b = Bundle()
            b.putString("origin", "syt")
            IntentUtil.gotoActivity(requireContext(), RechargeShellActivity::class.java, b)
            dismiss()
        }
        // Checking stores today's date as yyyy-MM-dd under prefKey; unchecking overwrites it with
        // an empty string, so the stored value reflects only the latest toggle.
        binding.cbNotShowToday.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                PreferenceUtil.commitString(prefKey, Utils.getTime(Date().time, "yyyy-MM-dd"))
            } else {
                PreferenceUtil.commitString(prefKey, "")
            }
        }
    }

    /**
     * Layout and gravity are applied once the dialog's window exists, giving full width, wrapped
     * height and a centered position.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    fun interface Callback {
        fun onConfirm()
    }
}
