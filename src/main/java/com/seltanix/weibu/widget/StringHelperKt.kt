/*
 * String helpers for comparing versions, extracting digits and formatting badge counts.
 */
@file:JvmName("StringHelperKt")

package com.seltanix.weibu.widget

/*
 * 比较版本大小
 */
fun compareVersions(
    version1: String?,
    version2: String?,
): Int {
    // Null counts as empty, and each dot segment keeps only its digits; missing or digitless
    // segments count as 0. Example: "1.2.10" vs "1.2.9" is positive, and "1.0" vs "1" is 0.
    val v1Parts = (version1 ?: "").split(".")
    val v2Parts = (version2 ?: "").split(".")
    val maxLength = Math.max(v1Parts.size, v2Parts.size)
    for (i in 0 until maxLength) {
        val val1 = v1Parts.getOrNull(i)?.let { it.filter { it.isDigit() }.toIntOrNull() } ?: 0
        val val2 = v2Parts.getOrNull(i)?.let { it.filter { it.isDigit() }.toIntOrNull() } ?: 0
        if (val1 != val2) {
            return val1.compareTo(val2)
        }
    }
    return 0
}

/**
 * Example: "a1b2" gives 12, while no digits or an overflow gives 0.
 */
fun parseDigits(text: String?): Int = text?.replace("[^0-9]".toRegex(), "")?.toIntOrNull() ?: 0

/**
 * Counts above 99 show "99+", and negatives pass through unchanged.
 */
fun formatBadgeCount(count: Int): String = if (count.toLong() > 99) "99+" else count.toString()

fun formatBadgeCount(count: Long): String = if (count > 99) "99+" else count.toString()
