/*
 * Fragment base whose showLoading and dismissLoading hooks forward to the library's loading-dialog
 * extension functions, so subclasses only supply their view model and view binding types.
 */
package com.seltanix.weibu.base.kotlin

import androidx.viewbinding.ViewBinding

import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.dismissLoadingExt
import me.hgj.jetpackmvvm.ext.showLoadingExt

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseVmVbFragment<VM, VB>() {
    override fun showLoading(message: String) {
        //用 owner.showLoadingExt() 也可以
        showLoadingExt(message)
    }

    override fun dismissLoading() {
        //用 owner.dismissLoadingExt() 也可以
        dismissLoadingExt()
    }
}
