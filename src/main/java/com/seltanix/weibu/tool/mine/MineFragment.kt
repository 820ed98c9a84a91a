/*
 * Shows the signed-in user's profile card, level points, shell balance, a grid of the user's
 * recent dynamics and an optional ad banner, and opens the related pages from it. Data comes in
 * two ways: createObserver subscribes to the community dynamics list and the app-wide user and
 * balance LiveData, while lazyLoadData binds whatever is already cached and otherwise asks the app
 * view model to load it, so the result arrives later through those observers. The dynamics list is
 * requested again on every onResume and on pull-to-refresh. The avatar URL last loaded and the
 * current YdBanner are kept as fields between calls, and the banner is destroyed when it is
 * replaced and in onDestroy.
 */
package com.seltanix.weibu.tool.mine

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.common.bean.IbBannerBean
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.common.utils.LLog
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.FragmentMineBinding
import com.seltanix.weibu.databinding.MineDynamicEmptyBinding
import com.seltanix.weibu.sociable.community.activity.PostDynamicActivity
import com.seltanix.weibu.sociable.community.bean.ConfigBean
import com.seltanix.weibu.sociable.mine.activity.MyImportantPersonActivity
import com.seltanix.weibu.sociable.mine.activity.UserInfoActivity
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean
import com.seltanix.weibu.tool.community.CommunityViewModel
import com.seltanix.weibu.tool.shell.MyShellActivity
import com.seltanix.weibu.tool.user.bean.BalanceBean
import com.seltanix.weibu.utils.DynamicUtils
import com.seltanix.weibu.utils.H5UrlUtils
import com.seltanix.weibu.utils.PageUtils
import com.seltanix.weibu.utils.UserUtils
import com.seltanix.weibu.widget.grid
import com.yd.saas.base.interfaces.AdViewBannerListener
import com.yd.saas.config.exception.YdError
import com.yd.saas.ydsdk.YdBanner
import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.GlideUtils

/**
 * Bound to MineViewModel and FragmentMineBinding through BaseFragment, which supplies binding and
 * calls createObserver, initView and lazyLoadData.
 */
class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * Fragment-scoped view model whose dynamicsLiveData fills the grid and whose getDynamics(1, 3)
     * call is repeated on resume and refresh.
     */
    private val communityViewModel by viewModels<CommunityViewModel>()

    /**
     * Created on first access, which happens in initView when it is attached to rvDynamic.
     */
    private val dynamicAdapter by lazy { createDynamicAdapter() }

    /**
     * Avatar URL most recently handed to the image loader, or empty before any load, so that
     * rebinding the same user does not reload the picture.
     */
    private var avatarUrl = ""

    private var adBanner: YdBanner? = null

    private var idNum: String = ""

    private var dialog: Dialog? = null

    /**
     * With the default empty Bundle no extras are added, so callers pass a bundle only when the
     * target needs arguments.
     */
    private fun openActivity(target: Class<*>, bundle: Bundle = Bundle()) {
        val intent = Intent(requireContext(), target)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Avatar handling, for example: the first bind with "a.png" loads it and remembers it, a
     * second bind with "a.png" is treated as null and skipped, and a null avatar keeps the current
     * image unless nothing was ever loaded, in which case the default head is shown.
     */
    private fun bindUserInfo(userInfoBean: UserInfoBean) {
        var avatarUrl = userInfoBean.avatar
        if (avatarUrl == this.avatarUrl) {
            avatarUrl = null
        }
        if (avatarUrl != null) {
            ImageLoaderUtil.getInstance().displayFromCircleNet(activity, avatarUrl, binding.ivAvatar)
            this.avatarUrl = avatarUrl
        } else if (TextUtils.isEmpty(this.avatarUrl)) {
            binding.ivAvatar.setImageResource(R.mipmap.icon_user_default_head)
        }
        binding.tvNickname.text = userInfoBean.nickname
        binding.ivLevel.setImageResource(UserUtils.getLevelTitleImage(userInfoBean.level))
        binding.ivLevel.visibility = View.VISIBLE
        val titleInfo = userInfoBean.titleInfo
        // A title with titleType above 0 replaces the platinum badge; without one, the badge shows
        // only from level 4 upwards.
        if (titleInfo != null && titleInfo.titleType > 0) {
            binding.userTitleContainer.visibility = View.VISIBLE
            GlideUtils.loadImage(binding.userTitleImg, titleInfo.titleUrl)
            binding.userTitle.text = titleInfo.titleName
            binding.ivPlatinum.visibility = View.GONE
        } else {
            binding.userTitleContainer.visibility = View.GONE
            binding.ivPlatinum.visibility = if (userInfoBean.level >= 4) View.VISIBLE else View.GONE
        }
        // sex 2 is shown as female with the activated state; any other value is shown as male.
        binding.tvGender.isActivated = userInfoBean.sex == 2
        binding.tvGender.text = if (userInfoBean.sex == 2) "女" else "男"
        binding.tvAge.text = userInfoBean.age.toString()
        binding.tvStarSign.text = userInfoBean.star
        // An empty signature is replaced by a prompt asking the user to fill one in.
        var mSign = userInfoBean.sign!!
        if (mSign.isEmpty()) {
            mSign = "填写个性签名，可以让人更加注意到你哦～"
        }
        binding.tvSignature.text = mSign
        this.idNum = userInfoBean.idnum
        binding.tvFollowing.text = userInfoBean.followerCount.toString()
        binding.tvFollowers.text = userInfoBean.followingCount.toString()
        binding.tvLikes.text = userInfoBean.likeCount.toString()
        // Overwrites the level 1 and 0 points placeholder set in initView.
        showLevelPoints(userInfoBean.level, userInfoBean.current_integral)
    }

    private fun reportAdEvent(event: String) {
        reportEvent(event)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; user and
     * balance values are asserted non-null before binding.
     */
    override fun createObserver() {
        communityViewModel.dynamicsLiveData.observe(viewLifecycleOwner) { dynamicsBeans ->
            dynamicAdapter.setList(dynamicsBeans)
        }
        getAppViewModel().user.observe(viewLifecycleOwner) { userInfoBean ->
            onUserChanged(userInfoBean!!)
        }
        getAppViewModel().balance.observe(viewLifecycleOwner) { balanceBean ->
            onBalanceChanged(balanceBean!!)
        }
    }

    private fun createDynamicAdapter(): MineDynamicAdapter {
        return MineDynamicAdapter()
    }

    private fun onUserChanged(userInfoBean: UserInfoBean) {
        bindUserInfo(userInfoBean)
    }

    private fun onBalanceChanged(balanceBean: BalanceBean) {
        showBalance(balanceBean.amount)
    }

    /**
     * Click handlers go through clickNoRepeat, and the points and balance labels get placeholder
     * values until real data arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.ivAvatar.clickNoRepeat {
            openActivity(UserInfoActivity::class.java)
        }
        binding.layoutFollowing.clickNoRepeat {
            openActivity(MyImportantPersonActivity::class.java)
        }
        binding.layoutFollowers.clickNoRepeat {
            // The followers page gets type 2; the following page is opened with no type extra.
            val bundle = Bundle()
            bundle.putInt("type", 2)
            openActivity(MyImportantPersonActivity::class.java, bundle)
        }
        showLevelPoints(1, 0f)
        binding.tvPoints.clickNoRepeat {
            // The points page opens as a web page with isJump 1 and no status-bar padding.
            val info = IbBannerBean.BannerBean()
            info.link = H5UrlUtils.getPointsUrl()
            info.isJump = 1
            info.setPaddingStatusBar(false)
            PageUtils.openWeb(info)
        }
        showBalance(0)
        binding.tvShell.clickNoRepeat {
            openActivity(MyShellActivity::class.java)
        }
        binding.tvAccount.clickNoRepeat {
            openActivity(AccountSecurityActivity::class.java)
        }
        binding.tvSetting.clickNoRepeat {
            openActivity(SettingsActivity::class.java)
        }
        binding.tvDynamic.clickNoRepeat {
            openActivity(MyDynamicsActivity::class.java)
        }

        binding.rvDynamic.apply {
            grid(3)
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            adapter = dynamicAdapter.apply {
                // The empty view is shown when the dynamics list is empty; tapping it runs the
                // checks below in order, and the first failing check ends the handler.
                setEmptyView(MineDynamicEmptyBinding.inflate(layoutInflater).apply {
                    emptyLayout.clickNoRepeat {
                        // Nothing happens while the app config has not loaded yet.
                        val configBean = getAppViewModel().appConfig.getValue() as? ConfigBean ?: return@clickNoRepeat
                        if (DynamicUtils.showDiversionDialog(requireContext())) {
                            return@clickNoRepeat
                        }

                        // The service-paused toast appears only when dynamics are switched off and
                        // newApp is 0.
                        if (!configBean.isOpenDynamic && configBean.newApp == 0) {
                            ToastUtil.toastShortMessage("社区暂停服务")
                            return@clickNoRepeat
                        }
                        if (!Utils.isSet(requireContext())) return@clickNoRepeat
                        if (!Utils.isSmrz(requireContext())) return@clickNoRepeat
                        if (!Utils.isSexByy(requireContext())) return@clickNoRepeat
                        openActivity(PostDynamicActivity::class.java)
                    }
                }.root)
            }
        }

        // Reloads the user, balance and banner as well as the dynamics, then ends the refresh
        // animation right away instead of waiting for the responses.
        binding.refreshLayout.setOnRefreshListener {
            lazyLoadData()
            communityViewModel.getDynamics(1, 3)
            binding.refreshLayout.finishRefresh()
        }
    }


    /**
     * points is a Float, so 0f shows as "0.0"; level 3 with 12.5f gives "Lv.3" in bold over
     * "当前积分：12.5".
     */
    fun showLevelPoints(level: Int, points: Float) {
        binding.tvPoints.text = buildSpannableText("Lv.$level", "\n", "当前积分：$points")
    }

    fun showBalance(balance: Int) {
        binding.tvShell.text = buildSpannableText("贝壳", "\n", "当前余额：$balance")
    }


    private fun loadInformationBanner(source: String) {
        // Each call releases the previous YdBanner, builds a new one and replaces the one held here.
        adBanner?.destroy()
        // onReceived replaces whatever the container holds with the new view and reports a show
        // event, a click reports a click event, and the other callbacks only log.
        adBanner = YdBanner.Builder(requireContext()).setKey(source).setBannerListener(object : AdViewBannerListener {
            override fun onReceived(view: View?) {
                LLog.i("ADLOG", "onReceived")
                if (view != null) {
                    binding.flContainer.removeAllViews()
                    binding.flContainer.addView(view)
                    reportAdEvent("show_informationAd")
                }
            }

            override fun onAdFailed(ydError: YdError?) {
                LLog.i("ADLOG", "onAdFailed")
            }

            override fun onAdClick(url: String?) {
                LLog.i("ADLOG", "onAdClick")
                reportAdEvent("click_informationAd")
            }

            override fun onAdExposure() {
                LLog.i("ADLOG", "onAdExposure")
            }

            override fun onClosed() {
                LLog.i("ADLOG", "onClosed")
            }
        }).build()
        // The request is sent only after the builder has produced the banner and it is stored in
        // adBanner.
        adBanner!!.requestBanner()
    }

    private fun reportEvent(detail: String) {
        // Passes an empty first argument and the fixed values 2 and 1 together with the event
        // name.
        getAppViewModel().report("", detail, 2, 1)
    }

    /**
     * Splits at the first occurrence of lineBreak, so prefix must not contain it; for "贝壳", "\n",
     * "当前余额：5" the index is 2, so [0,2) is 16dip bold and [2,end), including the break, is 12dip.
     */
    fun buildSpannableText(prefix: String, lineBreak: String, suffix: String): SpannableString {
        val fullText = prefix + lineBreak + suffix
        val firstLineEndIndex = fullText.indexOf(lineBreak)
        val spannableString = SpannableString(fullText)

        // 设置第一行字体为粗体和较大字号
        spannableString.setSpan(
            AbsoluteSizeSpan(16, true), 0, firstLineEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD), 0, firstLineEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置第二行为较小字号
        spannableString.setSpan(
            AbsoluteSizeSpan(12, true), firstLineEndIndex, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Values already cached in the app view model are bound directly; missing ones are requested
     * and later delivered through the observers from createObserver.
     */
    override fun lazyLoadData() {
        val mUserInfoBean = getAppViewModel().user.value as? UserInfoBean
        if (mUserInfoBean != null) {
            bindUserInfo(mUserInfoBean)
        } else {
            getAppViewModel().loadUser()
        }

        val mBalanceBean = getAppViewModel().balance.value as? BalanceBean
        if (mBalanceBean != null) {
            showBalance(mBalanceBean.amount)
        } else {
            getAppViewModel().loadBalance()
        }

        // The banner loads only when the config is present, has an ad block, and
        // functionSwitch.splashAd is true.
        val configBean = getAppViewModel().appConfig.value as? ConfigBean
        if (configBean != null) {
            configBean.ad?.also { adBean ->
                if (configBean.functionSwitch?.splashAd == true) {
                    loadInformationBanner(adBean.androidinformationBannerAd)
                }
            }
        }
    }

    /**
     * Releases the banner that loadInformationBanner created last.
     */
    override fun onDestroy() {
        adBanner?.destroy()
        super.onDestroy()
    }


    /**
     * Requests the dynamics again each time the fragment resumes, so the grid reflects posts made
     * on other pages.
     */
    override fun onResume() {
        super.onResume()
        communityViewModel.getDynamics(1, 3)
    }
}
