/*
 * Runs account requests against the API service and publishes their results through three LiveData
 * fields. Binding WeChat always ends with checkAccountIsBindWx, so accountData is refreshed after
 * both success and failure. Buying lock cards posts the requested count rather than server data,
 * and getFreeNum fills freeNumLiveData. Each method fills a RequestUtils.RequestBuilder and passes
 * its built parameters to the request helper.
 */
package com.seltanix.weibu.tool.bottle

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean
import com.seltanix.weibu.tool.bottle.bean.FreeNumBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.util.showMessage
import me.hgj.jetpackmvvm.network.RequestUtils

/**
 * 描述　: 账户继续操作的
 */
class AccountViewModel : BaseViewModel() {

    val accountData = UnPeekLiveData<OrderInfoBean>()
    val freeNumLiveData = UnPeekLiveData<FreeNumBean>()
    val buyLockCardLiveData = UnPeekLiveData<Int>()

    /**
     * 账户绑定微信,完成后重新检查绑定状态
     * @param openId 微信openId
     */
    fun bindWechat(openId: String?) {
        val params = RequestUtils.RequestBuilder()
        params.put("openid", openId)
        params.put("type", 1)
        params.put("oauth", "wx")
        request({
            apiService.accountBindWechat(params.build())
        }, {
            showMessage(it.response.msg)
            checkAccountIsBindWx()
        }, {
            // Falls back to the fixed text when the error carries no message.
            showMessage(it.message ?: "绑定失败")
            checkAccountIsBindWx()
        })
    }

    /**
     *购买锁卡
     *
     * @param shellNum 需要的贝壳数
     * @param needLockCardSum 需要购买锁卡的数量
     */
    fun buyLockCard(shellNum: Int, needLockCardSum: Int) {
        val params = RequestUtils.RequestBuilder()
        params.put("shellQty", shellNum)
        params.put("userId", needLockCardSum)
        request({
            apiService.buyLockCard(params.build())
        }, {
            // Posts the count passed in, and only after the request succeeds.
            buyLockCardLiveData.value = needLockCardSum
        }, isShowToast = false)
    }

    /**
     * 检查当前账户是否绑定微信
     */
    fun checkAccountIsBindWx() {
        // No parameters are added, but the empty builder is still built and sent.
        val params = RequestUtils.RequestBuilder()
        request({
            apiService.accountCheckBindWx(params.build())
        }, {
            accountData.value = it.data
        })
    }

    /**
     * 获取顾客免费次数
     */
    fun getFreeNum() {
        val params = RequestUtils.RequestBuilder()
        request({
            apiService.getFreeNum(params.build())
        }, {
            freeNumLiveData.value = it.data
        }, isShowToast = false)
    }
}
