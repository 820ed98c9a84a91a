/*
 * Swaps the navigator registered under the "fragment" name for a KeepStateNavigator each time the
 * host builds its NavController. It reaches the provider's private _navigators map by reflection
 * and overwrites that entry. If the field is missing or the cast fails, the exception is only
 * logged and the default navigator stays.
 */
package me.hgj.jetpackmvvm.widget.navigation

import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment

/**
 * ════════════════════════════════════════════════════════
 * 自动注册 KeepStateNavigator
 * ════════════════════════════════════════════════════════
 */
class CustomNavHostFragment : NavHostFragment() {

    override fun onCreateNavController(navController: NavController) {
        // Super runs first so the default navigators are already registered before the entry is
        // overwritten.
        super.onCreateNavController(navController)

        // 创建自定义 Navigator
        val keepStateNavigator = KeepStateNavigator(
            requireContext(),
            childFragmentManager,
            id
        )

        // 替换默认的 FragmentNavigator
        try {
            // 获取 NavigatorProvider
            val navigatorProvider = navController.navigatorProvider

            // 使用反射获取私有字段 _navigators
            val navigatorsField = navigatorProvider.javaClass
                .getDeclaredField("_navigators")
            // The field is private, so access must be opened before reading it.
            navigatorsField.isAccessible = true

            // 获取 Map
            val navigatorsMap = navigatorsField.get(
                navigatorProvider
            ) as MutableMap<String, Navigator<*>>

            // 注册自定义 Navigator
            navigatorsMap["fragment"] = keepStateNavigator

            Log.d("CustomNavHost", "✅ KeepStateNavigator 已自动注册")
        } catch (e: Exception) {
            Log.e("CustomNavHost", "注册失败", e)
        }
    }
}
