/*
 * Copies the "urlType" intent extra into an H5Aty's urlType field, keeping the current value when
 * the extra is missing; any other target type fails the cast.
 */
package me.hgj.jetpackmvvm.ui.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class H5AtyARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as H5Aty
        substitute.urlType = substitute.intent.getIntExtra("urlType", substitute.urlType)
    }

}
