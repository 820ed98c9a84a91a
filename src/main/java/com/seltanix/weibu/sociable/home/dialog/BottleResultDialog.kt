/*
 * Shows a screen-wide, centered dialog that reports a bottle result: how many bottles were not
 * empty, how many were empty, and the cost. newInstance stores these three numbers in the fragment
 * arguments, and initView reads them back when the view is built. The count of non-empty bottles
 * decides which rows are shown and what the confirm button does. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.seltanix.weibu.sociable.home.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.DialogBottleResultBinding
import com.seltanix.weibu.tool.msg.ConversationSocialActivity

class BottleResultDialog : DialogFragment() {

    private var _binding: DialogBottleResultBinding? = null
    /**
     * This getter throws if it is read before onCreateView or after onDestroyView, because
     * _binding is null at those times.
     */
    val binding: DialogBottleResultBinding
        get() = _binding!!
    private val viewModel by viewModels<BottleViewModel>()

    /**
     * These fields stay at zero until initView copies the argument values into them.
     */
    var notEmptyNum = 0
    var emptyNum = 0
    var cost = 0

    companion object {

        /**
         * The keys written here must match the keys that initView reads.
         */
        fun newInstance(notEmptyNum: Int, emptyNum: Int, cost: Int): BottleResultDialog {
            return BottleResultDialog().apply {
                val bundle = Bundle()
                bundle.putInt("not_empty_num", notEmptyNum)
                bundle.putInt("empty_num", emptyNum)
                bundle.putInt("cost", cost)
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the dialog closes it.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogBottleResultBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // This runs in onStart, when the dialog window exists, so the dialog spans the screen
            // width and is only as tall as its content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
    }

    fun initView() {
        // requireArguments throws if no arguments were set. A key that is missing reads as 0,
        // which hides that key's row.
        requireArguments().let {
            notEmptyNum = it.getInt("not_empty_num")
            emptyNum = it.getInt("empty_num")
            cost = it.getInt("cost")
        }

        // For example, notEmptyNum 0 and emptyNum 2 shows only the empty row, and the confirm
        // button just closes the dialog.
        if (notEmptyNum > 0) {
            binding.vNotEmpty.visibility = View.VISIBLE
            binding.notEmptyNum.text = "漂流瓶*$notEmptyNum"
            binding.vConfirm.text = "去查看消息"
        } else {
            binding.vNotEmpty.visibility = View.GONE
            binding.vConfirm.text = "确定"
        }

        if (emptyNum > 0) {
            binding.vEmpty.visibility = View.VISIBLE
            binding.emptyNum.text = "空瓶*$emptyNum"
        } else {
            binding.vEmpty.visibility = View.GONE
        }

        binding.cost.text = "$cost"

        // The dialog closes in both cases; when notEmptyNum is above zero, the conversation screen
        // opens first with isMatch set to true.
        binding.vConfirm.clickNoRepeat {
            if (notEmptyNum > 0) {
                val intent = Intent(requireContext(), ConversationSocialActivity::class.java)
                intent.putExtra("isMatch", true)
                startActivity(intent)
            }
            dismiss()
        }

        binding.vClose.clickNoRepeat {
            dismiss()
        }
    }
}
