/*
 * Loads SVGA animations through one lazily created parser held in the object. Asset and URL loads
 * end in the same completion object, which wraps the decoded entity in a drawable on the view and
 * then runs a follow-up; the play variants use that follow-up to start playback.
 */
package me.hgj.jetpackmvvm.util

import android.content.Context
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * description: 播放 SVGA 动画。asset 名可不带 ".svga" 后缀；解析失败时视图保持原样
 */
object SVGAUtils {

    private var parser: SVGAParser? = null

    private fun parser(context: Context): SVGAParser {
        // The parser is built from the application context, so it holds no activity; after
        // clearParser the next call builds a new one.
        return parser ?: SVGAParser(context.applicationContext).also { parser = it }
    }

    /**
     * 解析 assets 里的动画并播放
     */
    fun playSVGAFile(view: SVGAImageView, name: String) {
        loadSVGAFile(view, name) { view.startAnimation() }
    }

    /**
     * 解析 assets 里的动画，设置到 view 上但不播放，完成后回调 onLoaded
     */
    fun loadSVGAFile(view: SVGAImageView, name: String, onLoaded: () -> Unit = {}) {
        // For example "gift" becomes "gift.svga", while "gift.svga" is used as is.
        val assetName = if (name.endsWith(".svga")) name else "$name.svga"
        parser(view.context).decodeFromAssets(assetName, completion(view, onLoaded), null)
    }

    /**
     * 解析网络动画并播放
     */
    fun playSVGAUrl(view: SVGAImageView, url: String?) {
        if (url.isNullOrEmpty()) return
        // A string that URL cannot parse ends the call silently, as a null or empty url does.
        val address = try {
            URL(url)
        } catch (e: Exception) {
            return
        }
        parser(view.context).decodeFromURL(address, completion(view) { view.startAnimation() }, null)
    }

    /**
     * 释放解析器，下次使用时重新创建
     */
    fun clearParser() {
        parser = null
    }

    private fun completion(view: SVGAImageView, onLoaded: () -> Unit) = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            view.setImageDrawable(SVGADrawable(videoItem))
            onLoaded()
        }

        // On a parse error the view keeps whatever it showed before.
        override fun onError() {
        }
    }
}
