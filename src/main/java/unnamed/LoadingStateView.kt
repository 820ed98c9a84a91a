/*
 * Loading indicator built on BaseLoadingView. On view creation it looks up ivLoading in the
 * inflated layout and installs a tinted ColorLoadingDrawable, onShow starts the animation and
 * onHide stops it, and shouldShowLoading always answers true. onViewCreated must run before any
 * show, hide or animation call, since those methods dereference mProgressView with !! and would
 * throw otherwise.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import com.ex.videosdk.R
import loading.BaseLoadingView
import loading.ColorLoadingDrawable
import loading.LoadingDrawable

class LoadingStateView : BaseLoadingView() {
    private var mProgressDrawable: LoadingDrawable? = null
    private var mProgressView: ImageView? = null

    override fun onViewCreated(mContext: Context?, root: View?) {
        super.onViewCreated(mContext, root)
        // If root is null or lacks ivLoading, this leaves the field null and the next line throws.
        mProgressView = root?.findViewById(R.id.ivLoading);

        mProgressDrawable = ColorLoadingDrawable().apply {
            setColor(-0x99999a)
        }
        // start and stop test the view's current drawable for Animatable; setProgressDrawable only
        // changes the field, never this image.
        mProgressView!!.setImageDrawable(mProgressDrawable);
    }

    override fun shouldShowLoading(mContext: Context?, root: View?): Boolean {
        return true;
    }

    override fun onShow(mContext: Context?, root: View?) {
        super.onShow(mContext, root)
        startAnimation();
    }

    override fun onHide() {
        super.onHide()
        stopAnimation();
    }

    fun stopAnimation() {
        if (mProgressView!!.drawable is Animatable) {
            val mAnimatable = mProgressView!!.drawable as Animatable;
            if (mAnimatable.isRunning()) {
                mAnimatable.stop();
            }
        } else {
            // A zero-length rotation back to 0 replaces the long spin that startAnimation set for
            // non-animatable drawables.
            mProgressView!!.animate().rotation(0f).setDuration(0);
        }
    }

    fun startAnimation() {
        // stopAnimation does not hide the view, so it stays visible after hiding unless the base
        // class handles that.
        mProgressView!!.visibility = View.VISIBLE;
        if (mProgressView!!.drawable is Animatable) {
            val mAnimatable = mProgressView!!.drawable as Animatable;
            mAnimatable.start();
        } else {
            // 100 turns of 360 degrees, 36000 in total, over 100000 ms average one turn per
            // second.
            mProgressView!!.animate().rotation(100 * 360f).setDuration(100000);
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.evs_layout_loading
    }

    fun getProgressDrawable(): LoadingDrawable? {
        return mProgressDrawable
    }

    fun setProgressDrawable(mProgressDrawable: LoadingDrawable?) {
        this.mProgressDrawable = mProgressDrawable
    }

    fun getProgressView(): ImageView? {
        return mProgressView
    }

    /**
     * Replaces the view that start and stop act on, and passing null makes them throw.
     */
    fun setProgressView(mProgressView: ImageView?) {
        this.mProgressView = mProgressView
    }

}
