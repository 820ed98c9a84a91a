/*
 * Builds the community screen: a pager of two RecommendFragment lists with a matching tab strip, a
 * banner, an anti-fraud notice and a publish button. initView fills the fragments list from
 * tabTitles, then links the ViewPager2 and the indicator in both directions. The publish button
 * runs a chain of checks and then opens PostDynamicActivity through launcher, which is registered
 * when the fragment is constructed. A RESULT_OK from that activity reloads only the dynamic list.
 * createObserver and onResume keep the free-count label and the match layout in step with
 * AccountViewModel and the app view model.
 */
package com.seltanix.weibu.tool.community

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.CommunityFragmentBinding
import com.seltanix.weibu.sociable.community.activity.PostDynamicActivity
import com.seltanix.weibu.tool.bottle.AccountViewModel
import com.seltanix.weibu.tool.bottle.bean.FreeNumBean
import com.seltanix.weibu.widget.MyWrapPagerIndicator
import me.hgj.jetpackmvvm.base.BaseEvent
import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus

class CommunityFragment : BaseFragment<CommunityViewModel, CommunityFragmentBinding>() {

    /**
     * Scoped to the activity, so freeNumLiveData is shared with any other fragment of the same
     * activity that uses AccountViewModel.
     */
    private val accountViewModel by activityViewModels<AccountViewModel>()

    /**
     * Returns true only when the diversion switch is on and the dialog was shown, which tells the
     * publish handler to stop; a config that is not yet loaded gives false.
     */
    private fun checkDiversionDialog(): Boolean {
        val config = getAppViewModel().appConfig.value
        if (config?.isAndroidDiversionSwitch == true) {
            reportEvent("sjdpop_show")
            // Kept in the field so the click lambda, which runs after this assignment, can dismiss
            // the dialog it belongs to.
            dialog = DialogUtil.dialogToolTips(
                requireContext(),
                "系统通知", config.diversionNotice1, "查看", "取消"
            ) { view ->
                dialog?.dismiss()
                reportEvent("sjdpop_click")
                val intent = Intent(Intent.ACTION_VIEW)
                val uri: Uri = Uri.parse("https://app.example/download/")
                intent.data = uri
                startActivity(intent)
            }
            return true
        }
        return false
    }

    /**
     * Every event from this screen goes through here with the same fixed arguments; only type
     * varies.
     */
    private fun reportEvent(type: String) {
        getAppViewModel().report("", type, 2, 2)
    }

    /**
     * Holds the most recent diversion dialog; each new show replaces it.
     */
    private var dialog: Dialog? = null

    /**
     * Last non-null free-count value received from accountViewModel.
     */
    private var freeNum: FreeNumBean? = null

    override fun createObserver() {
        // 免费次数
        accountViewModel.freeNumLiveData.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the label keeps its previous text.
            if (it != null) {
                freeNum = it
                // The label is hidden only when the user's sex equals 2; a null user gives null !=
                // 2, so the label is shown.
                binding.tvFreeCount.isVisible =
                    getAppViewModel().user.value?.sex != 2
                binding.tvFreeCount.text = "免费次数: ${freeNum!!.heartBeatNumber}"
            }
        }
        // 开关信息
        getAppViewModel().switchDetailLiveData.observe(viewLifecycleOwner) {
            // closeMatch equal to 1 hides the match layout; any other value shows it.
            binding.layoutMatch.isVisible = it.closeMatch != 1
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBanner.clickNoRepeat {
            EventBus.getDefault().post(BaseEvent("EVENT_SOUL_MATCH"))
        }

        val txt = "噜噜提醒：谨防诈骗，切勿相信转账、加群、外链等信息，如有相关信息，请通过 举报 反馈给我们，谢谢！"
        val contentFeedback = SpannableString(txt)
        // The search term includes the surrounding spaces, so it is 4 characters long and endIndex
        // = startIndex + 4, and the span covers both spaces.
        val startIndex = txt.indexOf(" 举报 ")
        val endIndex = startIndex + " 举报 ".length
        val foreColor = ContextCompat.getColor(binding.tvReport.context, R.color.color_fc410d)
        contentFeedback.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = foreColor
                ds.isUnderlineText = true
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, a ClickableSpan in a TextView does not receive taps.
        binding.tvReport.movementMethod = LinkMovementMethod.getInstance()
        binding.tvReport.text = contentFeedback

        binding.tvPublish.clickNoRepeat {
            // Order matters: the config must be loaded, the diversion dialog takes priority, then
            // publishing is allowed if isOpenDynamic is set or newApp is non-zero, and each Utils
            // check that returns false ends the handler.
            val config = getAppViewModel().appConfig.value ?: return@clickNoRepeat
            if (checkDiversionDialog()) return@clickNoRepeat
            if(!(config.isOpenDynamic || config.newApp != 0)){//动态发布是否打开
                ToastUtil.toastShortMessage("社区暂停服务")
                return@clickNoRepeat
            }
            if(!Utils.isSet(requireContext())){
                return@clickNoRepeat
            }
            if(!Utils.isSmrz(requireContext())){//实名认证
                return@clickNoRepeat
            }
            if(!Utils.isSexByy(requireContext())){
                return@clickNoRepeat
            }
            launchActivityForResult(PostDynamicActivity::class.java)
        }

      // The indicator counts tabTitles while the pager counts fragments, so they stay aligned only
      // while every title matches one of the two constants.
      for(tabTitle in tabTitles) {
          if (tabTitle == TAB_DYNAMIC) {
              dynamicFragment.listType = 2
              fragments.add(dynamicFragment)
          } else if (tabTitle == TAB_FOLLOW) {
              followFragment.listType = 0
              fragments.add(followFragment)
          }
      }

        val viewPager = binding.viewPager
        // createFragment returns the held instances instead of new ones, so dynamicFragment is the
        // same object that launcher later refreshes.
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // 加大 ViewPager2 内部 RecyclerView 的滑动阈值，减少误触翻页
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        // Reflection reads the private RecyclerView inside ViewPager2 and doubles its touch slop;
        // for example, a slop of 8 px becomes 16 px, which a drag must exceed before a page turn
        // starts.
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField[viewPager] as RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField[recyclerView] as Int
        touchSlopField[recyclerView] = touchSlop * 2
        viewPager.adapter = adapter
        // With two fragments the limit is 2, so both pages stay alive when off screen.
        viewPager.offscreenPageLimit = fragments.size
        val magicIndicator = binding.magicIndicator
        // Pager-to-indicator direction: scroll and selection events drive the tab animation; title
        // clicks at the title view drive the opposite direction.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })
        // Converted to pixels once and shared by every title view.
        val padding = UIUtil.dip2px(requireContext(), 18.0)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.scrollPivotX = 0.35f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = MyWrapPagerIndicator(context)
                indicator.setGradientColors(
                    Color.parseColor("#FF4031E7"),
                    Color.parseColor("#FFEB3CD1")
                )
                // The indicator has an 8 dp corner radius and extends 4 dp vertically and 12 dp
                // horizontally beyond the title.
                indicator.roundRadius = indicator.dp2px(8).toFloat()
                indicator.verticalPadding = indicator.dp2px(4)
                indicator.horizontalPadding = indicator.dp2px(12)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.setPadding(padding, 0, padding, 0)
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.textSize = 14f
                // Normal and selected colours are the same, so only the gradient indicator marks
                // which tab is selected.
                simplePagerTitleView.normalColor = -0x1
                simplePagerTitleView.selectedColor = -0x1
                simplePagerTitleView.clickNoRepeat {
                    binding.viewPager.setCurrentItem(index)
                }
                return simplePagerTitleView
            }
        }
        binding.magicIndicator.setNavigator(commonNavigator)
        // Opens on the first title in tabTitles, the dynamic list.
        binding.viewPager.setCurrentItem(0)
    }

    override fun lazyLoadData() {

    }


    /**
     * 0是关注 2是动态
     */
    private val tabTitles = listOf("动态", "关注")
    /**
     * Filled in initView; both RecommendFragment instances are created with this fragment and
     * reused by the adapter.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val dynamicFragment: RecommendFragment = RecommendFragment()
    private val followFragment: RecommendFragment = RecommendFragment()

    companion object {
        const val TAB_DYNAMIC = "动态"
        const val TAB_FOLLOW= "关注"
    }

    /**
     * Registered in a field initializer, during construction, which is early enough because
     * registerForActivityResult must be called before the fragment is created.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only the dynamic list reloads after a successful publish; the follow list is
                // left as it is.
                dynamicFragment.refreshData()
            }
        }

    /**
     * arguments defaults to an empty Bundle; its extras are copied onto the intent before launch.
     */
    fun launchActivityForResult(activityClass: Class<*>, arguments: Bundle = Bundle()) {
        val intent = Intent(requireContext(), activityClass)
        intent.putExtras(arguments)
        launcher.launch(intent)
    }

    override fun onResume() {
        super.onResume()
        // Fetched on every resume, so returning from another screen updates the label through the
        // freeNumLiveData observer.
        accountViewModel.getFreeNum()
    }
}
