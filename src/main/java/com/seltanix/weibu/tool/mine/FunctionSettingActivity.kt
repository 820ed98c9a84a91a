/*
 * Screen with three feature toggles (bottle, match, community) whose icons mirror the app-wide
 * switch detail. Tapping a toggle only sends the code to MineViewModel.switch; the icon is not
 * flipped locally but repainted by updateSwitchIcons whenever switchDetailLiveData emits, so what
 * is shown follows the shared state.
 */
package com.seltanix.weibu.tool.mine

import android.os.Bundle
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.databinding.ActivityFunctionSetBinding
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class FunctionSettingActivity :
    BaseActivity<MineViewModel, ActivityFunctionSetBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        binding.apply {
            titleBar.root.setBackgroundColor(android.graphics.Color.TRANSPARENT)
            titleBar.tvTitleName.setText(R.string.function_settings)
            titleBar.ivBack.clickNoRepeat { finish() }
            ivBottleSwitch.clickNoRepeat {
                // The string codes must match what the server expects; the same three strings
                // appear nowhere else here.
                mViewModel.switch("bottle")
            }
            ivMatchSwitch.clickNoRepeat {
                mViewModel.switch("match")
            }
            ivCommunitySwitch.clickNoRepeat {
                mViewModel.switch("community")
            }
            // Paints from whatever value is already cached, since the observer below is registered
            // only after initView.
            updateSwitchIcons()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Lifecycle-bound to this activity, so repaints stop once it is destroyed.
        getAppViewModel().switchDetailLiveData.observe(this) {
            updateSwitchIcons()
        }
    }

    fun updateSwitchIcons() {
        // With no detail loaded yet, icons keep their layout defaults until the first emission.
        val bean = getAppViewModel().switchDetailLiveData.value ?: return
        // A flag of exactly 1 shows the open icon; 0, or any other value, shows the close icon.
        if (bean.closeBottle == 1) {
            binding.ivBottleSwitch.setImageResource(R.mipmap.icon_set_open)
        } else {
            binding.ivBottleSwitch.setImageResource(R.mipmap.icon_set_close)
        }
        if (bean.closeMatch == 1) {
            binding.ivMatchSwitch.setImageResource(R.mipmap.icon_set_open)
        } else {
            binding.ivMatchSwitch.setImageResource(R.mipmap.icon_set_close)
        }
        if (bean.closeCommunity == 1) {
            binding.ivCommunitySwitch.setImageResource(R.mipmap.icon_set_open)
        } else {
            binding.ivCommunitySwitch.setImageResource(R.mipmap.icon_set_close)
        }

    }

    override fun initData() {
    }
}
