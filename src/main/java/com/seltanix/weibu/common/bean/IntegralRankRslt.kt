/*
 * Ranking result with the list of entries, a settlement date string and the optional own entry.
 */
package com.seltanix.weibu.common.bean

class IntegralRankRslt(val data: List<RankItem>, val rankHonorSettlementDate: String, val oneSelf: RankItem?) {
    /**
     * oneSelf is a val, so the null check smart-casts it; a rank of 0, like a null entry, counts
     * as unranked, and selfRank then returns 0.
     */
    fun isSelfRank() = oneSelf != null && oneSelf.rank > 0
    fun selfRank() = oneSelf?.rank ?: 0
}
