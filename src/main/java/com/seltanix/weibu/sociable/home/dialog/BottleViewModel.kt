/*
 * Holds three filter settings as state flows plus a loading flag, filled from a server read and
 * changed after server writes. getFilterConfig loads the current values through ExtInfoModel, and
 * updateFilterConfig sends one changed setting through BottleModel, changing the local flow only
 * after the request succeeds. Both requests raise showLoadingFlow at start and lower it at finish,
 * and show error or failure messages as a long toast.
 */
package com.seltanix.weibu.sociable.home.dialog

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.sociable.base.RequstDataCallBack
import com.seltanix.weibu.sociable.home.model.BottleModel
import com.seltanix.weibu.sociable.mine.bean.ExtInfoBean
import com.seltanix.weibu.sociable.mine.model.ExtInfoModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import org.json.JSONObject

class BottleViewModel : ViewModel() {
    private val bottleModel = BottleModel()
    private val extInfoModel = ExtInfoModel()

    /**
     * Stays true from onStart to onFinish of a request; overlapping requests share this one flag,
     * so the first to finish clears it.
     */
    var showLoadingFlow = MutableStateFlow(false)
    var cityFlow = MutableStateFlow(0)
    var ageFlow = MutableStateFlow(0)
    var bindDeviceFlow = MutableStateFlow(0)

    fun getFilterConfig(activity: Activity) {
        extInfoModel.getExtInfo(activity, object :RequstDataCallBack<ExtInfoBean>{
            override fun onStart(msg: String) {
                showLoadingFlow.value = true
            }

            override fun onNoNetwork(msg: String?) {
            }

            override fun onFinish() {
                showLoadingFlow.value = false
            }

            override fun onSuccess(value: ExtInfoBean?) {
                // A null body leaves all three flows at their previous values.
                value ?:return
                cityFlow.value = value.same_city
                ageFlow.value = value.selection_age
                bindDeviceFlow.value = value.selection_bind
            }

            override fun onError(value: String?) {
                ToastUtil.toastLongMessage(value)
            }

            override fun onFailure(s: String?) {
                ToastUtil.toastLongMessage(s)
            }

        })
    }

    fun updateFilterConfig(activity: Activity, type: Int, value: Int) {
        val filter = JSONObject()
        try {
            filter.put("type", type)
            // The value is sent as a string; for example, type 2 with value 25 sends
            // {"type":2,"value":"25"}.
            filter.put("value", value.toString())
            bottleModel.setFilter(activity, filter, object : RequstDataCallBack<String> {
                override fun onStart(msg: String) {
                    showLoadingFlow.value = true
                }

                override fun onNoNetwork(msg: String?) {
                }

                override fun onFinish() {
                    showLoadingFlow.value = false
                }

                override fun onSuccess(s: String?) {
                    // Type maps to a flow: 1 is city, 2 is age and 3 is the bound device; any
                    // other type is still sent but changes no local flow.
                    when (type) {
                        1 -> cityFlow.value = value
                        2 -> ageFlow.value = value
                        3 -> bindDeviceFlow.value = value
                    }
                }

                override fun onError(value: String?) {
                    ToastUtil.toastLongMessage(value)
                }

                override fun onFailure(s: String?) {
                    ToastUtil.toastLongMessage(s)
                }

            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
