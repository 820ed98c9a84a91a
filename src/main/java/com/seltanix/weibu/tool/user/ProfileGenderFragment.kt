/*
 * Lets the user pick male or female while completing a profile, keeping the choice in a view model
 * shared with the host activity. Taps send "1" or "2" to that view model, and the fragment redraws
 * both options from its selectedGender when the view is built, on resume and when
 * selectedGenderEvent fires.
 */
package com.seltanix.weibu.tool.user

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.seltanix.weibu.databinding.ProfileGenderFragmentBinding
import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/** 完善资料-性别选择 */
class ProfileGenderFragment : BaseFragment<BaseViewModel, ProfileGenderFragmentBinding>() {

    /**
     * Scoped to the activity so other fragments share the choice; the JvmName keeps this getter
     * from clashing with getViewModel() below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: ProfileCompleteViewModel by activityViewModels()

    companion object {
        fun newInstance(): ProfileGenderFragment = ProfileGenderFragment()
    }

    override fun lazyLoadData() {}

    override fun initView(savedInstanceState: Bundle?) {
        //男性点击
        binding.tvMale.clickNoRepeat {
            selectGender("1")
        }
        //女性点击
        binding.tvWoman.clickNoRepeat {
            selectGender("2")
        }
        // Paints any gender already chosen before an event arrives.
        refreshGenderViews()
    }

    private fun getViewModel() = viewModel

    override fun onResume() {
        super.onResume()
        // Picks up a value changed while this fragment was paused.
        refreshGenderViews()
    }

    override fun createObserver() {
        getViewModel().selectedGenderEvent.observe(viewLifecycleOwner) {
            refreshGenderViews()
        }
    }

    private fun setGenderSelected(textView: TextView, imageView: ImageView, selected: Boolean) {
        textView.isSelected = selected
        imageView.isSelected = selected
    }

    private fun refreshGenderViews() {
        val gender = getViewModel().selectedGender
        // A value other than "1" or "2", such as null or empty, leaves both options unselected.
        setGenderSelected(binding.tvMale, binding.ivMale, gender == "1")
        setGenderSelected(binding.tvWoman, binding.ivWoman, gender == "2")
    }

    private fun selectGender(gender: String) {
        // Nothing is redrawn here; the observer on selectedGenderEvent refreshes the views.
        getViewModel().selectGenderForProfile(gender)
    }
}
