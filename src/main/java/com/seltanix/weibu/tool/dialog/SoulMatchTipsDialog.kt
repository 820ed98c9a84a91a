/*
 * A DialogFragment that compares the user's shell balance with a cost and offers either confirming
 * or recharging. newInstance packs both numbers into the arguments. onCreateView inflates the
 * binding and calls initView, which reads the numbers back and wires the click handlers. Confirm
 * runs the optional Callback and then dismisses. A "not show today" checkbox writes today's date
 * under a per-user preference key. The binding exists only between onCreateView and onDestroyView.
 */
package com.seltanix.weibu.tool.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import com.seltanix.weibu.R
import com.seltanix.weibu.common.utils.IntentUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.DialogSoulMatchTipsBinding
import com.seltanix.weibu.tool.shell.RechargeShellActivity
import com.seltanix.weibu.utils.UserUtils
import java.util.Date

class SoulMatchTipsDialog : DialogFragment() {
    private var _binding: DialogSoulMatchTipsBinding? = null

    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding: DialogSoulMatchTipsBinding
        get() = this._binding!!

    /**
     * Filled from the arguments in initView, so any read before onCreateView sees 0.
     */
    var myShell: Int = 0
    var costShell: Int = 0
    /**
     * Kept as a plain field and not in the arguments; a fragment recreated by the system has no
     * callback, so confirm then only dismisses.
     */
    private var callback: Callback? = null

    fun interface Callback {
        fun onConfirm()
    }

    companion object {
        fun newInstance(myShell: Int, costShell: Int): SoulMatchTipsDialog {
            val bundle = Bundle()
            // Stored as arguments rather than constructor parameters, so the values survive
            // fragment recreation.
            bundle.putInt("my_shell", myShell)
            bundle.putInt("cost_shell", costShell)
            val dialog = SoulMatchTipsDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        callback?.onConfirm()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onRechargeClick(view: View) {
        val bundle = Bundle()
        // The recharge screen is opened with origin "syt" in its extras before this dialog closes.
        bundle.putString("origin", "syt")
        IntentUtil.gotoActivity(requireContext(), RechargeShellActivity::class.java, bundle)
        dismiss()
    }

    private fun onNotShowTodayChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The key appends the user id, so each user's choice is stored separately.
        val preferenceKey = "soul_match_tip" + PreferenceUtil.getUserId()
        if (isChecked) {
            // Checking stores today's date in yyyy-MM-dd form.
            PreferenceUtil.commitString(
                preferenceKey,
                Utils.getTime(Date().time, "yyyy-MM-dd")
            )
        } else {
            // Unchecking stores an empty string rather than removing the key.
            PreferenceUtil.commitString(preferenceKey, "")
        }
    }

    fun initView() {
        val args = requireArguments()
        myShell = args.getInt("my_shell")
        costShell = args.getInt("cost_shell")

        binding.shellBalance.text = myShell.toString()
        binding.shellCost.text = costShell.toString()
        // Exactly one of recharge or confirm is visible. For example, balance 5 and cost 10 shows
        // recharge; balance 10 and cost 10 shows confirm.
        binding.vRecharge.visibility = if (myShell < costShell) View.VISIBLE else View.GONE
        binding.vUserMyShell.visibility = if (myShell >= costShell) View.VISIBLE else View.GONE

        binding.vClose.clickNoRepeat { onCloseClick(it) }
        binding.vUserMyShell.clickNoRepeat { onConfirmClick(it) }
        binding.vCancel.clickNoRepeat { onCancelClick(it) }
        binding.vRecharge.clickNoRepeat { onRechargeClick(it) }

        // UserUtils.isCheckedToday is given the base key without the user id; when it returns
        // true, the checkbox is hidden.
        binding.cbNotShowToday.visibility = if (UserUtils.isCheckedToday("soul_match_tip")) View.GONE else View.VISIBLE
        binding.cbNotShowToday.setOnCheckedChangeListener(::onNotShowTodayChanged)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style must be set before onCreateDialog builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSoulMatchTipsBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no destroyed views; binding access after this throws.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        // The window is sized in onStart, once the dialog exists and has its content: full width,
        // with height fitting the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }
}
