/*
 * Shows two leaderboards, honor and pioneer, on one screen, and switches between them through the
 * view model's currentType. The tab clicks write currentType, and the observer
 * onCurrentTypeChanged shows one RecyclerView and its labels and hides the other's. Each list has
 * its own adapter, with a header built in initView that shows the current user's avatar, nickname
 * and own rank. When rank data arrives, updateHonorRank and updatePioneerRank replace the list and
 * call bindSelfRank on the header. Both update methods dereference the header bindings with !!, so
 * the headers must exist before the first data is delivered.
 */
package com.seltanix.weibu.tool.integral

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.seltanix.weibu.R
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.base.kotlin.BaseActivity
import com.seltanix.weibu.common.bean.IntegralRankRslt
import com.seltanix.weibu.common.bean.RankItem
import com.seltanix.weibu.databinding.IntegralRankAtyBinding
import com.seltanix.weibu.databinding.IntegralRankEmptyLayoutBinding
import com.seltanix.weibu.databinding.IntegralRankHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

import me.hgj.jetpackmvvm.ext.util.TAG
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ui.decoration.LinearItemDecoration
import me.hgj.jetpackmvvm.util.GlideUtils

class IntegralRankAty : BaseActivity<IntegralViewModel, IntegralRankAtyBinding>() {

    /**
     * Assigned only by createHonorHeaderView and kept so that bindSelfRank can restyle the header
     * after each load; pioneerHeader works the same way for the other list.
     */
    var honorHeader: IntegralRankHeaderBinding? = null
    var pioneerHeader: IntegralRankHeaderBinding? = null
    /**
     * Both adapters are lazy and are first touched in initView; they are the same class but
     * separate instances, so each keeps its own list, header and empty view.
     */
    private val honorAdapter: IntegralRankAdapter by lazy { createHonorAdapter() }
    private val pioneerAdapter: IntegralRankAdapter by lazy { createPioneerAdapter() }

    /**
     * Pioneer results replace the whole list, set the pioneer date label from the result's
     * rankHonorSettlementDate, and restyle the pioneer header.
     */
    private fun updatePioneerRank(rslt: IntegralRankRslt) {
        pioneerAdapter.setList(rslt.data)
        binding.rankUpdateTypePioneer.setText(rslt.rankHonorSettlementDate)
        bindSelfRank(self = rslt.oneSelf, headerBinding = pioneerHeader!!)
    }

    /**
     * The refresh spinner stops only when the view model posts refreshResult; the boolean marks
     * that refresh as succeeded or failed.
     */
    private fun finishRefreshResult(result: Boolean) {
        binding.refreshLayout.finishRefresh(result)
    }

    /**
     * Only the value 0 selects honor; null, 1 or any other value falls to the pioneer branch. Both
     * branches set all eight views, so no visibility is left over from the previous tab.
     */
    private fun onCurrentTypeChanged(t: Int?) {
        if(t != null && t == 0){
            binding.vHonor.isActivated = true
            binding.vPioneer.isActivated = false
            binding.rvHonor.visibility = View.VISIBLE
            binding.rvPioneer.visibility = View.GONE
            binding.rankType.visibility = View.VISIBLE
            binding.rankUpdateType.visibility = View.VISIBLE
            binding.rankTypePioneer.visibility = View.GONE
            binding.rankUpdateTypePioneer.visibility = View.GONE
        }else {
            binding.vHonor.isActivated = false
            binding.vPioneer.isActivated = true
            binding.rvHonor.visibility = View.GONE
            binding.rvPioneer.visibility = View.VISIBLE
            binding.rankType.visibility = View.GONE
            binding.rankUpdateType.visibility = View.GONE
            binding.rankTypePioneer.visibility = View.VISIBLE
            binding.rankUpdateTypePioneer.visibility = View.VISIBLE
        }
    }

    /**
     * Honor results replace the whole list, set the honor date label and restyle the honor header.
     */
    private fun updateHonorRank(rslt: IntegralRankRslt) {
        honorAdapter.setList(rslt.data)
        binding.rankUpdateType.setText(rslt.rankHonorSettlementDate)
        bindSelfRank(self = rslt.oneSelf, headerBinding = honorHeader!!)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onQuestionClick(view: View) {
        IntegralRuleDialog.newInstance()
            .show(supportFragmentManager, IntegralRuleDialog.TAG)
    }

    /**
     * This only changes currentType; the observer updates the views, and no data is fetched
     * because initData has already loaded both tabs.
     */
    private fun onHonorTabClick(view: View) {
        mViewModel.currentType.value = 0
    }

    private fun onPioneerTabClick(view: View) {
        mViewModel.currentType.value = 1
    }

    /**
     * Reloads only the visible tab: getRankData(true) when currentType is 0, otherwise
     * getRankData(false), which includes the null case.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        val t = mViewModel.currentType.value
        mViewModel.getRankData(t != null && t == 0)
    }

    private fun createHonorAdapter(): IntegralRankAdapter {
        return IntegralRankAdapter()
    }

    private fun createPioneerAdapter(): IntegralRankAdapter {
        return IntegralRankAdapter()
    }

    /**
     * All four observers are tied to the activity's lifecycle, so values posted while it is
     * stopped are delivered when it becomes active again.
     */
    override fun createObserver() {
        mViewModel.refreshResult.observe(this, ::finishRefreshResult)
        mViewModel.currentType.observe(this, ::onCurrentTypeChanged)
        mViewModel.honorRankData.observe(this, ::updateHonorRank)
        mViewModel.pioneerRankData.observe(this, ::updatePioneerRank)
    }

    /**
     * Sets honor as the first tab, then requests data for both tabs so that switching tabs later
     * needs no load. The call with no argument uses the view model's default parameter.
     */
    override fun initData() {
        mViewModel.currentType.value = 0
        mViewModel.getRankData()
        mViewModel.getRankData(false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        // Both lists use the same divider, built from 1dp, 1, a light grey colour and two 8dp
        // values.
        binding.rvHonor.addItemDecoration(
            LinearItemDecoration(
                this.dp2px(1),
                1,
                Color.parseColor("#FFF5F5F5"),
                this.dp2px(8),
                this.dp2px(8)
            )
        )
        binding.rvPioneer.addItemDecoration(
            LinearItemDecoration(
                this.dp2px(1),
                1,
                Color.parseColor("#FFF5F5F5"),
                this.dp2px(8),
                this.dp2px(8)
            )
        )
        binding.rvHonor.adapter = honorAdapter
        binding.rvPioneer.adapter = pioneerAdapter

        binding.vBack.clickNoRepeat { onBackClick(it) }
        binding.vQuestion.clickNoRepeat { onQuestionClick(it) }
        binding.vHonor.clickNoRepeat { onHonorTabClick(it) }
        binding.vPioneer.clickNoRepeat { onPioneerTabClick(it) }

        // Inflating the headers here sets honorHeader and pioneerHeader. Each adapter gets its own
        // empty view because one View instance cannot be attached to two parents.
        honorAdapter.setHeaderView(createHonorHeaderView())
        honorAdapter.setEmptyView(createEmptyView())
        pioneerAdapter.setHeaderView(createPioneerHeaderView())
        pioneerAdapter.setEmptyView(createEmptyView())

        // The refresh listener receives the RefreshLayout, which onRefresh ignores; only
        // currentType decides what is reloaded.
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
    }

    private fun createEmptyView(): View {
        return IntegralRankEmptyLayoutBinding.inflate(layoutInflater).root
    }

    /**
     * Requires a loaded user in the app view model, because user.value!! throws if it is null.
     * Avatar and nickname text are set once here; bindSelfRank later changes only the nickname's
     * colour.
     */
    private fun createHonorHeaderView(): View {
        honorHeader = IntegralRankHeaderBinding.inflate(layoutInflater)
        honorHeader!!.totalScoreLabel.setText("魅力值")
        GlideUtils.loadImage(honorHeader!!.avatar, getAppViewModel().user.value!!.avatar)
        honorHeader!!.nickname.setText(getAppViewModel().user.value!!.nickname)
        return honorHeader!!.root
    }

    /**
     * Same as the honor header, with a different score label and its own binding.
     */
    private fun createPioneerHeaderView(): View {
        pioneerHeader = IntegralRankHeaderBinding.inflate(layoutInflater)
        pioneerHeader!!.totalScoreLabel.setText("人气值")
        GlideUtils.loadImage(pioneerHeader!!.avatar, getAppViewModel().user.value!!.avatar)
        pioneerHeader!!.nickname.setText(getAppViewModel().user.value!!.nickname)
        return pioneerHeader!!.root
    }

    // Shows the current user's own rank in the list header.
    private fun bindSelfRank(self: RankItem?, headerBinding: IntegralRankHeaderBinding) {
        // A null item or rank 0 counts as unranked. The rank slot shows the text "我" in place of a
        // number, the background is grey, and groupRank is swapped for noRank. The score is still
        // written when the item exists.
        if (self == null || self.rank == 0) {
            headerBinding.rankImg.visibility = View.GONE
            headerBinding.rank.visibility = View.VISIBLE
            headerBinding.rank.setText("我")
            headerBinding.self.setBackgroundResource(R.drawable.bg_fff8f8f8_round_12)
            headerBinding.groupRank.visibility = View.GONE
            headerBinding.noRank.visibility = View.VISIBLE
            if(self != null){
                headerBinding.totalScore.setText("${self.totalScore}")
            }
        } else {
            // Ranked path: the integral value is shown with a "*" prefix, for example integral 35
            // shows "*35".
            headerBinding.totalScore.setText("${self.totalScore}")
            headerBinding.integral.setText("*${self.integral}")
            headerBinding.groupRank.visibility = View.VISIBLE
            headerBinding.noRank.visibility = View.GONE
            // A title is shown only when titleInfo exists and its titleType is positive; titleType
            // 0 or a missing titleInfo hides the whole title container.
            if (self.titleInfo == null || self.titleInfo!!.titleType <= 0) {
                headerBinding.userTitleContainer.visibility = View.GONE
            } else {
                GlideUtils.loadImage(headerBinding.userTitleImg, self.titleInfo!!.titleUrl)
                headerBinding.userTitle.setText(self.titleInfo!!.titleName)
                headerBinding.userTitleContainer.visibility = View.VISIBLE
            }
            // Ranks 1 to 3 replace the number with a medal image and get their own background and
            // text colour. For example, rank 2 shows integral_rank_2 with coral text. Rank 7 falls
            // to the else branch and shows the text "7" in grey.
            when (self.rank) {
                1 -> {
                    headerBinding.self.setBackgroundResource(R.drawable.bg_fffcda6d_fffd66c1_round_12)
                    headerBinding.rankImg.visibility = View.VISIBLE
                    headerBinding.rank.visibility = View.GONE
                    headerBinding.rankImg.setImageResource(R.drawable.integral_rank_1)
                    // Rank 1 passes two colours to setTextGradientColors; the other ranks pass a single
                    // colour to setTextColor.
                    headerBinding.nickname.textColorBuilder.setTextGradientColors(
                        Color.parseColor("#FFFCDA6D"),
                        Color.parseColor("#FFFD66C1")
                    ).intoTextColor()
                    headerBinding.integral.textColorBuilder.setTextGradientColors(
                        Color.parseColor("#FFFCDA6D"),
                        Color.parseColor("#FFFD66C1")
                    ).intoTextColor()
                    headerBinding.days.textColorBuilder.setTextGradientColors(
                        Color.parseColor("#FFFCDA6D"),
                        Color.parseColor("#FFFD66C1")
                    ).intoTextColor()
                }

                2 -> {
                    headerBinding.self.setBackgroundResource(R.drawable.bg_fffff3f1_round_12)
                    headerBinding.rankImg.visibility = View.VISIBLE
                    headerBinding.rank.visibility = View.GONE
                    headerBinding.rankImg.setImageResource(R.drawable.integral_rank_2)
                    headerBinding.nickname.getTextColorBuilder()
                        .setTextColor(Color.parseColor("#FFFF8364"))
                        .intoTextColor()
                    headerBinding.integral.getTextColorBuilder()
                        .setTextColor(Color.parseColor("#FFFF8364"))
                        .intoTextColor()
                    headerBinding.days.getTextColorBuilder()
                        .setTextColor(Color.parseColor("#FFFF8364"))
                        .intoTextColor()
                }

                3 -> {
                    headerBinding.self.setBackgroundResource(R.drawable.bg_ffeee5ff_round_12)
                    headerBinding.rankImg.visibility = View.VISIBLE
                    headerBinding.rank.visibility = View.GONE
                    headerBinding.rankImg.setImageResource(R.drawable.integral_rank_3)
                    headerBinding.nickname.getTextColorBuilder()
                        .setTextColor(Color.parseColor("#FF8C56ED"))
                        .intoTextColor()
                    headerBinding.integral.getTextColorBuilder()
                        .setTextColor(Color.parseColor("#FF8C56ED"))
                        .intoTextColor()
                    headerBinding.days.getTextColorBuilder()
                        .setTextColor(Color.parseColor("#FF8C56ED"))
                        .intoTextColor()
                }

                else -> {
                    // Ranks above 3 reuse rank 3's background but show the number as text in grey.
                    headerBinding.self.setBackgroundResource(R.drawable.bg_ffeee5ff_round_12)
                    headerBinding.rankImg.visibility = View.GONE
                    headerBinding.rank.visibility = View.VISIBLE
                    headerBinding.rank.setText(self.rank.toString())
                    headerBinding.nickname.getTextColorBuilder()
                        .setTextColor(Color.parseColor("#FF656565"))
                        .intoTextColor()
                    headerBinding.integral.getTextColorBuilder()
                        .setTextColor(Color.parseColor("#FF656565"))
                        .intoTextColor()
                    headerBinding.days.getTextColorBuilder()
                        .setTextColor(Color.parseColor("#FF656565"))
                        .intoTextColor()
                }
            }

        }
    }

}
