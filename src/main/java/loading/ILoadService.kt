package loading

import android.content.Context
import android.view.View

/**
 * description: 一个被注册的 View 的加载状态：显示原内容或某个状态页
 */
interface ILoadService {

    /**
     * 显示原内容
     */
    fun showSuccess()

    /**
     * 显示状态页 callback（按类创建一次后复用）
     */
    fun showCallback(callback: Class<out BaseLoadingView>)

    /**
     * 修改状态页 callback 的内容（如文字），transport 拿到其根 View
     */
    fun setCallBack(callback: Class<out BaseLoadingView>, transport: (Context, View) -> Unit): ILoadService
}
