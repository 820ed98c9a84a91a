/*
 * Hosts a WebFragment for the URL in the launching intent's extras, with status-bar padding on
 * unless the extras set "paddingStatusBar" to false.
 */
package com.seltanix.weibu.web

import android.os.Bundle
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.WebActivityBinding
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WebActivity : BaseActivity<BaseViewModel, WebActivityBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Without extras nothing is added; a missing "url" extra throws at the !! assertion.
        intent.extras?.let {
            setShouldPaddingStatusBar(it.getBoolean("paddingStatusBar", true))
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, WebFragment.newInstance(it.getString("url")!!))
                .commit()
        }
    }


    override fun initData() {
    }
}
