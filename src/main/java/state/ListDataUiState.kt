package state

/**
 * 分页列表请求结果
 * @param isSuccess 是否成功
 * @param errMessage 失败信息
 * @param isRefresh 是否为刷新（第一页）
 * @param isEmpty 刷新且没有数据
 * @param hasMore 是否还有下一页
 * @param listData 本页数据
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val listData: ArrayList<T> = arrayListOf()
)
