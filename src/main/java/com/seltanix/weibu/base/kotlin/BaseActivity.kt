/*
 * Routes the library's loading hooks to its dialog extensions and hides the soft keyboard when a
 * press lands outside the focused text field. On every ACTION_DOWN, dispatchTouchEvent first
 * notifies the registered DispatchTouchListeners. It then asks isShouldHideInput whether the
 * focused view is an EditText pressed outside its bounds, and if so clears focus and closes the
 * keyboard. The event is always passed on to the superclass afterwards.
 */
package com.seltanix.weibu.base.kotlin

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.viewbinding.ViewBinding

import java.util.ArrayList

import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.dismissLoadingExt
import me.hgj.jetpackmvvm.ext.showLoadingExt

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> :
    me.hgj.jetpackmvvm.base.activity.BaseActivity<VM, VB>() {

    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }

    override fun createObserver() {

    }

    /**
     * Kept in registration order; the same listener may be added twice and is then called twice,
     * and remove drops only its first occurrence. Listeners must not add or remove listeners
     * inside their callback, since the list is iterated directly.
     */
    private val dispatchTouchListeners = ArrayList<DispatchTouchListener>()

    fun addDispatchTouchListener(dispatchTouchListener: DispatchTouchListener) {
        dispatchTouchListeners.add(dispatchTouchListener)
    }

    // Intentionally empty
    fun initListeners() {

    }

    fun removeDispatchTouchListener(dispatchTouchListener: DispatchTouchListener) {
        dispatchTouchListeners.remove(dispatchTouchListener)
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            for (dispatchTouchListener in dispatchTouchListeners) {
                dispatchTouchListener.dispatchTouchEvent(ev)
            }
            //获得当前得到焦点的View
            var mView = currentFocus;

            var hideInputResult = isShouldHideInput(mView, ev);
            Log.v("hideInputResult", "zzz-->>" + hideInputResult);
            if (hideInputResult) {
                // The non-null assertion holds because isShouldHideInput returns true only for a
                // non-null EditText.
                mView!!.clearFocus();
                //隐藏键盘

                var imm =
                    this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager;

                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(mView.applicationWindowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
        //必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(ev)
    }

    //隐藏键盘需要判断是否点击键盘，通过EditText的左上右下坐标和点击坐标做比较
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            var leftTop = intArrayOf(
                0,
                0
            ); //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            var left = leftTop[0]
            var top = leftTop[1]
            var bottom = top + v.getHeight()
            var right = left + v.getWidth()
            Log.v(
                "leftTop[]",
                "zz--left:" + left + "--top:" + top + "--bottom:" + bottom + "--right:" + right
            );
            Log.v("event", "zz--getX():" + event.getRawX() + "--getY():" + event.getRawY());

            // Bounds are exclusive: a field at (100, 200) sized 300 by 80 gives right 400 and
            // bottom 280, so a press at raw (50, 250), or exactly on x = 100, counts as outside
            // and returns true.
            return !(event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.rawY < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    interface DispatchTouchListener {

        /**
         * Called to process touch screen events.
         *
         * @param ev The motion event being dispatched.
         */
        fun dispatchTouchEvent(ev: MotionEvent)

    }


}
