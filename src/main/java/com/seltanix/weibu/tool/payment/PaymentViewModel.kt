/*
 * Builds payment request parameters, sends them through the shared apiService via request, and
 * posts each parsed result to its own UnPeekLiveData for the screen to observe. Each method is
 * independent: it makes a fresh RequestBuilder, adds only the fields its endpoint needs, and
 * writes the response data into one field. Only createShellOrder passes an error callback.
 */
package com.seltanix.weibu.tool.payment

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.network.bean.UserResultBean
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean
import com.seltanix.weibu.sociable.mine.bean.ShellPackageBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils

class PaymentViewModel  : BaseViewModel(){
    val rechargeTipLiveData = UnPeekLiveData<UserResultBean>()
    val orderPayMethodLiveData = UnPeekLiveData<OrderInfoBean>()
    val createShellOrderLiveData = UnPeekLiveData<OrderInfoBean>()
    val shellRechargeLiveData = UnPeekLiveData<List<ShellPackageBean>>()
    /**
     * Optional arguments are sent only when non-null (appName must also be non-empty), so the
     * server receives just the keys the caller supplies.
     */
    fun createShellOrder(shellId: Int,
                         method: String,
                         methodName: String? = null,
                         appName: String? = null,
                         verify: String? = null,
                         isSchoolSpecial: Int? = null,
                         isShowFirstRetentionPop: Int? = null){
        val builder = RequestUtils.RequestBuilder()
        builder.put("shell_id",shellId)
        builder.put("method",method)
        // For example, method "wechat" with methodName null sends wechat_method "sm"; any other
        // method sends no wechat_method key.
        if (method == "wechat"){
            builder.put("wechat_method",methodName ?: "sm")
        }
        if (!appName.isNullOrEmpty()){
            builder.put("origin",appName)
        }
        if (verify != null){
            builder.put("productId",verify)
        }
        if (isSchoolSpecial != null){
            // isSchoolSpecial is sent under the key order_type.
            builder.put("order_type",isSchoolSpecial)
        }
        if (isShowFirstRetentionPop != null){
            builder.put("isShowFirstRetentionPop",isShowFirstRetentionPop)
        }
        request({apiService.orderGenerate(builder.build())},{
            createShellOrderLiveData.value = it.data
        },{
            // A failed request posts null, so observers of createShellOrderLiveData must handle a
            // null order.
            createShellOrderLiveData.value = null
        })
    }

    /**
     * Sends an empty parameter set, and has no error callback, so a failure leaves
     * orderPayMethodLiveData unchanged.
     */
    fun getPayMethod(){
        val builder = RequestUtils.RequestBuilder()
        request({apiService.orderPayMethod(builder.build())},{
            orderPayMethodLiveData.value = it.data
        })
    }

    fun getRechargeTip(){
        val builder = RequestUtils.RequestBuilder()
        request({apiService.getRechargeTip(builder.build())},{
            rechargeTipLiveData.value = it.data
        })
    }
    fun shellRecharge(origin:String?){
        val builder = RequestUtils.RequestBuilder()
        // origin is put even when it is null.
        builder.put("origin",origin)
        request({apiService.shellRecharge(builder.build())},{
            // Only the package list is kept from the response data.
            shellRechargeLiveData.value = it.data.shellPackageBeans
        })
    }
}
