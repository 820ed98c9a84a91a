/*
 * Shows one AI role as a page. newInstance packs the role into the arguments, and initView unpacks
 * it and sets up the tag list and the blur overlay. bindRoleViews then fills the name, career and
 * age, profile, gender icon, cover and tags. Tapping the blurred panel or expanding the profile
 * text opens the info dialog for the same role.
 */
package com.seltanix.weibu.ui.ai.role

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.seltanix.weibu.R
import com.seltanix.weibu.base.kotlin.BaseFragment
import com.seltanix.weibu.common.bean.ai.AiRole
import com.seltanix.weibu.databinding.AiRoleItemFragmentBinding
import com.seltanix.weibu.ui.ai.AiRoleInfoDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.util.getTAG
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.setExpandableText
import me.hgj.jetpackmvvm.ui.decoration.LinearItemOffset
import me.hgj.jetpackmvvm.util.GlideUtils

class RoleFragment : BaseFragment<BaseViewModel, AiRoleItemFragmentBinding>() {

    /**
     * Set only in initView from the arguments, and both bindRoleViews and showRoleInfoDialog read
     * it, so they must run after that.
     */
    lateinit var aiRole: AiRole

    companion object {
        fun newInstance(aiRole: AiRole): RoleFragment {
            val args = Bundle()
            // The key "role" must match the one initView reads back.
            args.putSerializable("role", aiRole)
            val fragment = RoleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {

    }

    val tagAdapter by lazy { RoleTagAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            aiRole = this.getSerializable("role") as AiRole
        }

        binding.rvRoleTag.addItemDecoration(LinearItemOffset(dp2px(8), false, 0))
        binding.rvRoleTag.adapter = tagAdapter

        bindRoleViews()

        binding.blurView.clickNoRepeat {
            showRoleInfoDialog()
        }

        // Blurs what the activity's content view draws behind the panel at radius 20, clearing
        // each frame with the window background.
        binding.blurView.setupWith(
            (requireActivity().window.decorView as ViewGroup).findViewById<View>(android.R.id.content)
                    as ViewGroup
        )
            .setFrameClearDrawable(requireActivity().window.decorView.background)
            .setBlurRadius(20f)
    }

    fun bindRoleViews() {
        binding.blurView.visibility = View.VISIBLE
        binding.roleVoiceIntroduce.visibility = View.GONE
        binding.vTopMask.visibility = View.VISIBLE
        binding.aiCover.visibility = View.VISIBLE
        binding.aiAvatar.visibility = View.VISIBLE
        binding.roleName.text = aiRole.name
        binding.roleJobAge.text = "${aiRole.career}  /  ${aiRole.age}岁"
        // The profile starts collapsed, and expanding it opens the full info dialog instead of
        // growing in place.
        binding.roleDesc.setExpandableText(aiRole.profile, isExpanded = false, onExpandClick = {
            showRoleInfoDialog()
        })
        // Sex 1 picks the male icon, and any other value shows the female one.
        binding.roleGender.setImageResource(if (aiRole.sex == 1) R.drawable.ai_gender_male else R.drawable.ai_gender_woman)
        GlideUtils.loadImage(binding.aiCover, aiRole.avatar)
        // Tags may be separated by full-width commas, ASCII commas or enumeration commas, so
        // "a，b、c" gives three tags: a, b and c.
        tagAdapter.setList(aiRole.feature.split("，", ",", "、"))
    }

    fun showRoleInfoDialog() {
        // Uses parentFragmentManager, so the dialog belongs to whichever manager hosts this page.
        AiRoleInfoDialog.newInstance(aiRole).show(parentFragmentManager, AiRoleInfoDialog.getTAG())
    }
}
