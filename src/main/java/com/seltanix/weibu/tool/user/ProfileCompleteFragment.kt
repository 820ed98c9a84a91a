/*
 * Shows one step of a profile-completion flow: a header plus a list of options for a single tag.
 * The tag's metadata arrives as a Gson JSON string in the fragment arguments. Selection state
 * lives in a ProfileCompleteViewModel shared across the activity: the adapters read it through
 * isSelected and write it through select, and the fragment redraws when the view model reports a
 * change for its own tag code. onCreate must decode tagMeta before initView and createObserver use
 * it, and both return early when no argument was supplied.
 */
package com.seltanix.weibu.tool.user

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.databinding.ProfileCompleteFragmentBinding
import com.seltanix.weibu.tool.user.bean.ProfileTagBean
import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ProfileCompleteFragment : BaseFragment<BaseViewModel, ProfileCompleteFragmentBinding>() {

    /**
     * Scoped to the activity, so every step fragment and the host see the same selections and
     * new-user fields.
     */
    private val viewModel: ProfileCompleteViewModel by activityViewModels()

    override fun lazyLoadData() {
    }

    override fun createObserver() {
        // tagMeta 未初始化时不监听
        if (!::tagMeta.isInitialized) return

        // The event carries only a tag code and is shared by all steps, so each fragment ignores
        // codes other than its own.
        viewModel.selectionChangedEvent.observe(viewLifecycleOwner) { changedTagCode ->
            if (changedTagCode == tagMeta.tagCode) {
                // Redraws every row rather than one, because a single-choice select replaces the
                // previously chosen option and so changes two rows at once.
                binding.rvOptions.adapter?.notifyDataSetChanged()
            }
        }

        // 新用户模式下信息变更时刷新大标题
        if (viewModel.isNewUser) {
            // Registered only in new-user mode, where a nickname typed elsewhere changes what
            // getStepTitle returns.
            viewModel.newUserInfoChangedEvent.observe(viewLifecycleOwner) {
                binding.tvStepTitle.text = getStepTitle()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (!::tagMeta.isInitialized) return

        bindStepHeader()
        setupOptionList()
    }

    /** 两段式头部：tvStepTitle 大标题、tvStepSubtitle 小字副文案 */
    fun bindStepHeader() {
        binding.tvStepTitle.text = getStepTitle()
        binding.tvStepSubtitle.text = tagMeta.tagName
    }

    /** 根据选项数量切换选项布局与样式 */
    fun setupOptionList() {
        // Type 1 means single choice, where select replaces the stored list; any other value makes
        // each tap toggle an option.
        val isSingle = tagMeta.tagType == 1
        val options = tagMeta.options ?: emptyList()
        val count = options.size

        // Three tiers by count: 4 options give a vertical list, 10 a two-column grid and 15
        // wrapped, centered chips; a null option list counts as 0 and gets the list layout.
        when (count) {
            in 0 until 7 -> {
                // 级别 1：0-6 个，垂直单列 LinearLayoutManager
                binding.rvOptions.layoutManager = LinearLayoutManager(binding.rvOptions.context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                binding.rvOptions.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }
            in 7 until 13 -> {
                // 级别 2：7-12 个，双列 GridLayoutManager
                binding.rvOptions.layoutManager = GridLayoutManager(binding.rvOptions.context, 2).apply {
                    // 每个选项占一格
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int = 1
                    }
                }
                binding.rvOptions.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }
            else -> {
                // 级别 3：>12 个，流式布局 FlexboxLayoutManager
                binding.rvOptions.layoutManager = FlexboxLayoutManager(binding.rvOptions.context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    alignItems = AlignItems.STRETCH
                    justifyContent = JustifyContent.CENTER
                }
                binding.rvOptions.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }
        }

        // Both lambdas capture tagMeta.tagCode, so the adapters pass only option codes and the
        // view model files them under this step's tag.
        val selectedCheck: (String) -> Boolean = { code ->
            viewModel.isSelected(tagMeta.tagCode, code)
        }
        val onSelect: (String) -> Unit = { code ->
            viewModel.select(tagMeta.tagCode, code, isSingle)
        }

        // Must agree with the tiers above: more than 12 options use chips, otherwise the row
        // adapter, whose last flag tells it whether it is in the single-column tier (6 or fewer).
        binding.rvOptions.adapter = if (count > 12) {
            TagChipAdapter(options.toMutableList(), selectedCheck, onSelect)
        } else {
            TagOptionAdapter(
                options.toMutableList(),
                selectedCheck,
                onSelect,
                count <= 6,
            )
        }

        binding.rvOptions.setHasFixedSize(false)
    }

    /**
     * Trims before testing, so a nickname of "  Ann " yields "Ann", while spaces alone fall
     * through to the account nickname and then to the fixed greeting when that is null or blank.
     */
    fun getStepTitle(): String {
        // 1. 新用户模式：优先使用 newUserNickname 中的昵称
        val typedName = viewModel.newUserNickname.trim()
        if (viewModel.isNewUser && typedName.isNotEmpty()) {
            return typedName
        }
        // 2. 否则沿用已有用户信息，为空时使用兜底文案
        val fromAccount = getAppViewModel().user.value?.nickname?.trim().orEmpty()
        return fromAccount.ifEmpty { "Hi, 朋友" }
    }

    companion object {
        const val ARG_TAG_META = "arg_tag_meta"

        /**
         * Stores the metadata as a JSON string rather than a Parcelable, so onCreate must parse it
         * back with Gson.
         */
        fun newInstance(tagMeta: ProfileTagBean.TagMetaBean): ProfileCompleteFragment {
            return ProfileCompleteFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TAG_META, Gson().toJson(tagMeta))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val metaJson = arguments?.getString(ARG_TAG_META)
        if (metaJson != null) {
            // Without the argument tagMeta stays uninitialized, which is why initView and
            // createObserver check isInitialized first.
            tagMeta = Gson().fromJson(metaJson, ProfileTagBean.TagMetaBean::class.java)
        }
    }

    lateinit var tagMeta: ProfileTagBean.TagMetaBean
}
