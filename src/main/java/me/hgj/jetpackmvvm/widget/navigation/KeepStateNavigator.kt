/*
 * Routes fragment destinations by hiding the current fragment and showing or adding the target, so
 * earlier fragments stay alive instead of being replaced. Each destination maps to at most one
 * fragment, found by its id used as a tag. navigate builds one transaction that hides the primary
 * navigation fragment, caps it at STARTED, records a back-stack entry and makes the target primary
 * at RESUMED. popBackStack reverses the last such entry, then reshows whatever fragment is primary
 * afterward. Both calls do nothing once the FragmentManager has saved state.
 */
package me.hgj.jetpackmvvm.widget.navigation

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * ════════════════════════════════════════════════════════
 * KeepStateNavigator
 * 核心：隐藏而非销毁 Fragment，保留其所有状态
 * ════════════════════════════════════════════════════════
 */
@Navigator.Name("fragment")
class KeepStateNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, fragmentManager, containerId) {
    
    companion object {
        private const val TAG = "KeepStateNavigator"
    }
    
    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        Log.d(TAG, "===== navigate 被调用 =====")
        Log.d(TAG, "目标: ${destination.className}")
        
        // 检查 FragmentManager 状态
        if (fragmentManager.isStateSaved) {
            Log.w(TAG, "忽略导航：FragmentManager 已保存状态")
            // Returning null reports that no navigation took place.
            return null
        }
        
        // The destination id as text is the tag, e.g. id 42 becomes tag "42", and it is looked up
        // below to reuse an existing fragment.
        val tag = destination.id.toString()
        
        // 开启事务
        val transaction = fragmentManager.beginTransaction()
        
        // 设置动画
        navOptions?.let { options ->
            if (options.enterAnim != -1 || options.exitAnim != -1 ||
                options.popEnterAnim != -1 || options.popExitAnim != -1) {
                // Animations are set only when at least one of the four values is not -1.
                transaction.setCustomAnimations(
                    options.enterAnim,
                    options.exitAnim,
                    options.popEnterAnim,
                    options.popExitAnim
                )
            }
        }
        
        // 隐藏当前 Fragment
        val currentFragment = fragmentManager.primaryNavigationFragment
        if (currentFragment != null) {
            Log.d(TAG, "隐藏当前 Fragment: ${currentFragment.javaClass.simpleName}")
            transaction.hide(currentFragment)
            
            // 设置生命周期状态
            transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED)
            // The entry is recorded only when a fragment was showing, so the first navigation adds
            // none and popBackStack cannot undo it.
            transaction.addToBackStack(tag)
        }
        
        // 检查目标 Fragment 是否已存在
        var fragment = fragmentManager.findFragmentByTag(tag)
        
        if (fragment == null) {
            Log.d(TAG, "创建新 Fragment")
            // Args are attached only at creation, so a reused fragment keeps the arguments it was
            // first given.
            fragment = fragmentManager.fragmentFactory.instantiate(
                context.classLoader,
                destination.className
            )
            fragment.arguments = args
            transaction.add(containerId, fragment, tag)
        } else {
            Log.d(TAG, "复用已存在的 Fragment")
            transaction.show(fragment)
        }
        
        // 设置目标 Fragment 生命周期
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        // Making the target primary lets the next navigate or popBackStack find it as the current
        // fragment.
        transaction.setPrimaryNavigationFragment(fragment)
        
        // 允许重排序
        transaction.setReorderingAllowed(true)
        
        // 提交事务
        transaction.commit()
        
        // Returning the destination reports that navigation happened.
        return destination
    }
    
    override fun popBackStack(): Boolean {
        Log.d(TAG, "===== popBackStack 被调用 =====")
        
        // 检查状态
        if (fragmentManager.isStateSaved) {
            Log.w(TAG, "忽略 popBackStack：FragmentManager 已保存状态")
            return false
        }
        
        if (fragmentManager.backStackEntryCount > 0) {
            Log.d(TAG, "执行 popBackStack")
            // The pop runs synchronously and reverses the last navigate's hide, cap and add, so
            // the primary fragment read next is already the restored one.
            fragmentManager.popBackStackImmediate()
            
            // 重新显示已隐藏的 Fragment
            val lastFragment = fragmentManager.primaryNavigationFragment
            if (lastFragment != null) {
                Log.d(TAG, "显示 Fragment: ${lastFragment.javaClass.simpleName}")
                // This follow-up transaction is committed asynchronously, so the show and RESUMED
                // cap apply after this method returns.
                fragmentManager.beginTransaction()
                    .show(lastFragment)
                    .setMaxLifecycle(lastFragment, Lifecycle.State.RESUMED)
                    .commit()
            }
            
            return true
        }
        
        // With no FragmentManager entries left, false reports that nothing was popped.
        return false
    }
}
