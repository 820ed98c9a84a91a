/*
 * Carries one leaderboard row: the user's identity, scores, rank and a title that may be null.
 */
package com.seltanix.weibu.common.bean

data class RankItem(
    val avatar: String,
    val integral: Int,
    val totalScore: Int,
    val nickName: String,
    val rank: Int,
    val day: Int,
    val titleType: Int,
    val totalAmount: Int,
    val userId: Int,
    val titleInfo: UserTitle?
)
