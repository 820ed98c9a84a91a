/*
 * Wires the bottle fragment to the free-count, account and app-config LiveData. Each source is
 * turned into a flow and collected in its own coroutine on the given scope, and each new value
 * goes to a private handler that updates views. The handlers toggle the WeChat-binding and ad
 * views and the bottle UI state. After the collectors start, the data loads are requested only
 * when the fragment is visible.
 */
package com.seltanix.weibu.ui.bottle

import android.view.View
import androidx.lifecycle.asFlow
import com.seltanix.weibu.base.appViewModel
import com.seltanix.weibu.sociable.community.bean.ConfigBean
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean
import com.seltanix.weibu.tool.bottle.bean.FreeNumBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.util.LogI

fun BottleFragment.observeBottleData(scope: CoroutineScope) {
    scope.launch {
        accountViewModel.freeNumLiveData.asFlow().collect {
            onFreeNumChanged(it)
        }
    }

    scope.launch {
        accountViewModel.accountData.asFlow().collect {
            onAccountChanged(it)
        }
    }

    scope.launch {
        appViewModel.appConfig.asFlow().collect {
            onConfigChanged(it)
        }
    }

    // The collectors start even while the fragment is hidden, but the config and recharge loads
    // are requested only when it is visible.
    if (!isHidden) {
        appViewModel.loadAppConfig()
        mViewModel.getBottleRecharge()
    }
}

private suspend fun BottleFragment.onFreeNumChanged(bean: FreeNumBean) {
    // queryCurr runs only when canPlayAnim allows it, and the UI refresh that follows runs on
    // every value.
    if (canPlayAnim()) {
        queryCurr()
    }
    updateAdSwitch()
    updateBottleUiState()
    updateDailyLimit()
}

private suspend fun BottleFragment.onAccountChanged(bean: OrderInfoBean) {
    // A value of 1 means bound, which hides the bind layout; any other value, such as 0, shows it.
    binding.layoutBindWechat.visibility = if (bean.is_wx_bind != 1) View.VISIBLE else View.GONE
    if (bean.is_wx_bind == 1) {
        setUnCheckWeiXin()
    }
}

private suspend fun BottleFragment.onConfigChanged(bean: ConfigBean) {
    updateAdSwitch()
    // A user in group 4, or a config with the bind switch off, skips the isUsedBefore request.
    if (appViewModel.user.value?.groupId == 4 || !bean.isBindWeixinSwitch) {
        setUnCheckWeiXin()
    } else {
        LogI("isBindWeixinSwitch: ${bean.isBindWeixinSwitch}")
        mViewModel.isUsedBefore()
    }
    // Each ad button and its label share the visibility of their switch, one pair for fishing and
    // one for throwing.
    binding.ibAdLao.visibility = if (bean.isFishingBottleAdSwitch) View.VISIBLE else View.GONE
    binding.tvAdLao.visibility = if (bean.isFishingBottleAdSwitch) View.VISIBLE else View.GONE
    binding.ibAdRen.visibility = if (bean.isThrowBottleAdSwitch) View.VISIBLE else View.GONE
    binding.tvAdRen.visibility = if (bean.isThrowBottleAdSwitch) View.VISIBLE else View.GONE
}
