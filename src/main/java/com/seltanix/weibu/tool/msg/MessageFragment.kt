/*
 * Builds a two-page message screen: a ViewPager2 holds the conversation page and the contact page,
 * and a MagicIndicator tab strip follows it. The pager's page callbacks are forwarded to the
 * indicator so the highlight moves while swiping. Tapping a tab title sets the pager's current
 * item. tabTitles sets both the page count and the tab count.
 */
package com.seltanix.weibu.tool.msg

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.seltanix.weibu.databinding.FragmentMessageBinding
import com.seltanix.weibu.widget.MyWrapPagerIndicator
import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 工具模式消息页：会话列表与好友（通讯录）两个页签。
 */
class MessageFragment : BaseFragment<MsgViewModel, FragmentMessageBinding>() {

    /**
     * Any position other than 0 gets a ContactFragment, so adding a title here without a matching
     * createFragment branch adds another contact page.
     */
    private val tabTitles = listOf("消息", "好友")

    override fun initView(savedInstanceState: Bundle?) {
        // The right icon and the clear-unread action are hidden on this screen.
        binding.ivRight.visibility = View.GONE
        binding.tvClearUnread.visibility = View.GONE
        // FragmentStateAdapter(this) creates the pages as children of this fragment.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment =
                if (position == 0) ConversationFragment() else ContactFragment()
        }
        val magicIndicator = binding.magicIndicator
        // Without these three forwards the indicator would not follow swipes or page changes.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                // A gradient pill with an 8 dp corner radius that pads the selected title by 4 dp
                // vertically and 12 dp horizontally.
                val indicator = MyWrapPagerIndicator(context)
                indicator.setGradientColors(Color.parseColor("#FF4031E7"), Color.parseColor("#FFEB3CD1"))
                indicator.roundRadius = indicator.dp2px(8).toFloat()
                indicator.verticalPadding = indicator.dp2px(4)
                indicator.horizontalPadding = indicator.dp2px(12)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    setPadding(dp2px(18), 0, dp2px(18), 0)
                    text = tabTitles[index]
                    textSize = 14f
                    // Normal and selected colours are the same, so the pill alone marks the
                    // selected tab.
                    normalColor = Color.WHITE
                    selectedColor = Color.WHITE
                    // Setting currentItem fires onPageSelected, which in turn moves the indicator.
                    clickNoRepeat { binding.viewPager.currentItem = index }
                }
            }
        }
        magicIndicator.setNavigator(commonNavigator)
    }

    override fun lazyLoadData() {}

    override fun createObserver() {}
}
