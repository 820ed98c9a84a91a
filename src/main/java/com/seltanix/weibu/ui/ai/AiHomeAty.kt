package com.seltanix.weibu.ui.ai

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * AI 首页的独立页面：内容就是 [AiHomeFragment]（带返回键）。
 */
class AiHomeAty : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AiHomeFragment())
                .commit()
        }
    }
}
