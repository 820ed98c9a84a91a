/*
 * Bottom popup whose content comes either from a layout resource id, inflated into
 * bottomPopupContainer when the content is added, or from a ready view. The resulting view is
 * added to the container and then handed to the optional ContentAddedListener, which has to be set
 * before addInnerContent runs to receive it.
 */
package com.ex.videosdk.veiw.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ex.videosdk.veiw.xpop.core.BottomPopupView

@SuppressLint("ViewConstructor")
class BottomPopupViewEx : BottomPopupView {

    /**
     * ImplLayoutId用法的构造函数
     */
    constructor(context: Context, mImplLayoutId: Int) : this(context, null) {
        this.mImplLayoutId = mImplLayoutId
    }

    /**
     * setContentView用法的构造函数
     */
    constructor(context: Context, contentView: View?) : super(context) {
        this.contentView = contentView
    }

    var contentView: View? = null
    private var mImplLayoutId = 0
    override fun addInnerContent() {

        // A zero id means no layout was given, so the view passed to the other constructor is
        // used.
        if (mImplLayoutId > 0) {
            contentView = LayoutInflater.from(context).inflate(implLayoutId, bottomPopupContainer, false);
        }

        bottomPopupContainer.addView(contentView)

        contentView?.let {
            listener?.onContentAdded(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return mImplLayoutId
    }

    private var listener: ContentAddedListener? = null
    fun setListener(listener: ContentAddedListener) {
        this.listener = listener
    }

    interface ContentAddedListener {
        fun onContentAdded(contentView: View)
    }

}
