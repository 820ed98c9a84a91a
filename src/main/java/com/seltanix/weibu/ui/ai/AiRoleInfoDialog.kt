/*
 * Displays an AiRole's name and profile in a full-screen dialog with a transparent status bar.
 * newInstance puts the role into the arguments bundle under "role", and onCreateView reads it back
 * into aiRole before initView binds the text. Window styling is split across steps: onCreate sets
 * the theme, onCreateDialog sets the window flags, and onStart sets the size and edge-to-edge
 * layout once the dialog is about to show.
 */
package com.seltanix.weibu.ui.ai

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.seltanix.weibu.R
import com.seltanix.weibu.common.bean.ai.AiRole
import com.seltanix.weibu.databinding.AiRoleInfoDialogBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class AiRoleInfoDialog : DialogFragment() {

    private val viewModel by activityViewModels<AiViewModel>()
    private var _binding: AiRoleInfoDialogBinding? = null
    /**
     * Non-null view of _binding; the !! throws if it is read before onCreateView assigns it.
     */
    private val binding: AiRoleInfoDialogBinding
        get() = _binding!!
    private var callback:Callback?=null

    /**
     * Only assigned in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aiRole:AiRole

    private fun createObserver() {

    }


    /**
     * Must run after both _binding and aiRole are set, which onCreateView guarantees by its order
     * of calls.
     */
    private fun initView() {
        createObserver()
        binding.roleName.text = aiRole.name
        binding.roleDesc.text = aiRole.profile
        binding.vClose.clickNoRepeat{
            dismiss()
        }
    }

    fun setCallback(callback:Callback) {
        this.callback = callback
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogThemeFull)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            setCanceledOnTouchOutside(true)
            // requestWindowFeature has to come before content is added, which holds here because
            // the view is attached later.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.apply {
                // FLAG_LAYOUT_NO_LIMITS lets the window extend under the status bar instead of
                // stopping at its edge.
                setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
                setStatusBarColor(Color.TRANSPARENT)
            }
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AiRoleInfoDialogBinding.inflate(inflater,container,false)
        // A missing "role" entry yields null, and the cast then throws, so the dialog must be
        // built through newInstance.
        aiRole = requireArguments().getSerializable("role") as AiRole
        initView()
        return binding.root
    }
    companion object {
        fun newInstance(aiRole: AiRole): AiRoleInfoDialog {
            val args = Bundle()
            // This key must match the one read in onCreateView.
            args.putSerializable("role",aiRole)
            val fragment = AiRoleInfoDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.also {
            it.window?.apply {
                // Sizing here, when the dialog window exists and is about to show, makes it fill
                // the screen, and turning off decor fitting lets content draw behind the system
                // bars.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                WindowCompat.setDecorFitsSystemWindows(this,false)
                setStatusBarColor(Color.TRANSPARENT)
            }
        }
    }
    interface Callback{
    }
}
