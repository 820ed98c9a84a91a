/*
 * Sends community requests (replies, likes, deletions, banners, feed pages, dynamic detail,
 * comments and votes) through apiService and publishes the results on UnPeekLiveData fields for
 * the UI to observe. Each method builds a parameter map with RequestUtils.RequestBuilder and
 * passes the matching apiService call to request. When a call succeeds, the method writes to
 * exactly one LiveData; some methods also write fallback values when a call fails. Apart from
 * those LiveData fields, no state is kept between calls. submitOption chains into
 * getDynamicDetail, so a vote ends with fresh data on dynamicDetailLiveData.
 */
package com.seltanix.weibu.tool.community

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.sociable.community.bean.BannerBean
import com.seltanix.weibu.sociable.community.bean.DynamicBean
import com.seltanix.weibu.sociable.community.bean.ReplyBean
import com.seltanix.weibu.tool.community.bean.AddReplyBean
import com.seltanix.weibu.tool.community.bean.BannersBean
import com.seltanix.weibu.tool.community.bean.DynamicDetailBean
import com.seltanix.weibu.tool.community.bean.DynamicsBean
import com.seltanix.weibu.tool.community.bean.ReplyDynamicsBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.data.entity.ApiResponse
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils

class CommunityViewModel : BaseViewModel() {

    val bannersLiveData = UnPeekLiveData<MutableList<BannerBean>>()

    val recommendLiveData = UnPeekLiveData<MutableList<DynamicBean>>()

    val dynamicLiveData = UnPeekLiveData<MutableList<DynamicBean>>()

    /**
     * Receives the dynamicId of a like request once it succeeds, not anything from the response,
     * and the type value sent is not echoed back.
     */
    val clickLickLiveData = UnPeekLiveData<Int>()

    /**
     * Carries the id of the deleted dynamic, so observers can match it against items they already
     * hold.
     */
    val delDynamicLiveData = UnPeekLiveData<Int>()

    /**
     * Set to true by the success callback of delReply and to false by its failure callback, so
     * observers see both outcomes.
     */
    val delReplyLiveData = UnPeekLiveData<Boolean>()

    val addReplyLiveData = UnPeekLiveData<AddReplyBean>()

    val dynamicsLiveData = UnPeekLiveData<MutableList<DynamicBean>>()

    val dynamicDetailLiveData = UnPeekLiveData<DynamicBean>()

    val replyDynamicsLiveData = UnPeekLiveData<MutableList<ReplyBean>>()

    /**
     * 添加回复评论
     */
    fun addReply(
        dynamicId: Int,
        content: String,
        fid: Int? = null,
        replyId: Int? = null
    ) {
        val params = RequestUtils.RequestBuilder().apply {
            put("dynamic_id", dynamicId)
            put("content", content)
            // fid and reply_id are added only when non-null, so a plain comment on a dynamic sends
            // just dynamic_id and content.
            fid?.let {
                put("fid", it)
            }
            replyId?.let {
                put("reply_id", it)
            }
        }
        request({
            apiService.addReply(params.build())
        }, {
            addReplyLiveData.value = it.data
        })
    }

    /**
     * 点赞
     */
    fun clickLick(dynamicId: Int, type: Int) {
        val params = RequestUtils.RequestBuilder().apply {
            put("dynamic_id", dynamicId)
            put("type", type)
        }
        request({
            apiService.clickLick(params.build())
        }, {
            // For example, if clickLick(42, 1) succeeds, observers get 42 regardless of the type
            // sent.
            clickLickLiveData.value = dynamicId
        })
    }

    /**
     * 删除动态
     */
    fun delDynamic(dynamicId: Int) {
        val params = RequestUtils.RequestBuilder().apply {
            put("dynamic_id", dynamicId)
        }
        request({
            apiService.delDynamic(params.build())
        }, {
            delDynamicLiveData.value = dynamicId
        })
    }

    /**
     * 删除评论
     */
    fun delReply(replyId: Int) {
        val params = RequestUtils.RequestBuilder().apply {
            put("reply_id", replyId)
        }
        request({
            apiService.delReply(params.build())
        }, {
            // 删除成功
            delReplyLiveData.value = true
        }, {
            // 删除失败
            delReplyLiveData.value = false
        })
    }

    /**
     * 获取轮播图
     */
    fun getBanners(type: Int) {
        val params = RequestUtils.RequestBuilder().apply {
            put("type", type)
        }
        // The banner list from the response is copied into a new MutableList before posting.
        request({ apiService.getBanners(params.build()) }, { result: ApiResponse<BannersBean> ->
            bannersLiveData.value = result.data.list.toMutableList()
        })
    }

    /**
     * 得到动态数据
     */
    fun getDynamic(page: Int, pageSize: Int) {
        val params = RequestUtils.RequestBuilder().apply {
            put("page", page)
            put("pageSize", pageSize)
        }
        request({ apiService.getDynamic(params.build()) }, {
            var list = it.data.list
            // A null list from the server becomes an empty list. The failure callback below also
            // posts an empty list, so observers always get a value, and a failed page looks the
            // same as an empty one.
            if (list == null) {
                list = mutableListOf()
            }
            dynamicLiveData.value = list.toMutableList()
        }, {
            dynamicLiveData.value = mutableListOf()
        }, isShowDialog = false)
    }

    /**
     * 获取动态列表详情
     */
    fun getDynamicDetail(dynamicId: Int) {
        val params = RequestUtils.RequestBuilder().apply {
            put("dynamic_id", dynamicId)
        }
        request({ apiService.getDynamicDetail(params.build()) }, {
            // The detail response's list field holds a single DynamicBean, which is posted as is.
            dynamicDetailLiveData.value = it.data.list
        }, isShowDialog = false)
    }

    /**
     * 获取动态列表
     */
    fun getDynamics(page: Int, pageSize: Int) {
        val params = RequestUtils.RequestBuilder().apply {
            put("page", page)
            put("pageSize", pageSize)
        }
        // Unlike getDynamic and getRecommend, this call passes no failure callback, so a failed
        // request posts nothing to dynamicsLiveData.
        request({ apiService.getDynamics(params.build()) }, { result: ApiResponse<DynamicsBean> ->
            var list = result.data.dynamicsList
            if (list == null) {
                list = mutableListOf()
            }
            dynamicsLiveData.value = list.toMutableList()
        }, isShowDialog = false)
    }

    /**
     * 获取动推荐态列表
     */
    fun getRecommend(page: Int, pageSize: Int) {
        val params = RequestUtils.RequestBuilder().apply {
            put("page", page)
            put("pageSize", pageSize)
        }
        request({ apiService.getRecommend(params.build()) }, {
            // The recommend response is read through dynamicsList, the same field name getDynamics
            // uses, with the same null-to-empty handling.
            var list = it.data.dynamicsList
            if (list == null) {
                list = mutableListOf()
            }
            recommendLiveData.value = list.toMutableList()
        }, {
            // 获取不成功就显示空的列表
            recommendLiveData.value = mutableListOf()
        }, isShowDialog = false)
    }

    /**
     * 获取动态评论列表
     */
    fun getReplyDynamics(dynamic_id: Int) {
        val params = RequestUtils.RequestBuilder().apply {
            put("dynamic_id", dynamic_id)
        }
        request({ apiService.getReplyDynamics(params.build()) }, {
            // The comment list is copied into a new MutableList before it is posted to
            // replyDynamicsLiveData.
            replyDynamicsLiveData.value = it.data.list.toMutableList()
        }, isShowDialog = false)
    }

    /**
     * 投票
     */
    fun submitOption(dynamicId: Int, optionId: Int) {
        val params = RequestUtils.RequestBuilder().apply {
            // These keys are camelCase (dynamicId, optionId), while the other methods send
            // snake_case keys such as dynamic_id.
            put("dynamicId", dynamicId)
            put("optionId", optionId)
        }
        request({ apiService.submitOption(params.build()) }, {
            // After a successful vote, the server message is shown as a long toast and the detail
            // is fetched again. The new detail then reaches observers through
            // dynamicDetailLiveData, not through a dedicated vote LiveData.
            ToastUtil.toastLongMessage(it.responseMsg)
            getDynamicDetail(dynamicId)
        })
    }

}
