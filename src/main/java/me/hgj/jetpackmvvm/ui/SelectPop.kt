/*
 * Shows a bottom-anchored popup listing the given SelectItem entries, created and shown inside the
 * constructor. Each row displays the item's content. Tapping a row dismisses the popup and then
 * runs that item's callback. The cancel view only dismisses. While shown, setAlpha is called with
 * 0.5f, and dismiss restores 1.0f.
 */
package me.hgj.jetpackmvvm.ui

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.hgj.jetpackmvvm.R
import me.hgj.jetpackmvvm.base.popupwindow.BasePop
import me.hgj.jetpackmvvm.data.entity.SelectItem
import me.hgj.jetpackmvvm.databinding.BasePopSelectBinding
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.util.getNavBarHeight
import me.hgj.jetpackmvvm.ui.decoration.LinearItemDecoration

/**
 * description: 选择弹窗
 */
class SelectPop(val context: Activity, vararg data: SelectItem) : BasePop() {

    /**
     * Assigned in initPop, which runs from init, so it is set before any other use.
     */
    private lateinit var binding: BasePopSelectBinding
    /**
     * Declared above init, so Kotlin initializes the adapter before initPop attaches it and
     * registers the click listener.
     */
    private var mAdapter = SelectAdapter(data.asList())

    init {
        initPop()
    }

    private fun initPop() {

        binding = BasePopSelectBinding.inflate(LayoutInflater.from(context), null, false)
        binding.rv.addItemDecoration(
            LinearItemDecoration(
                dp2px(context, 1),
                1,
                0xFF959595.toInt()
            )
        )
        // The adapter holds a mutable copy of the vararg items.
        binding.rv.adapter = mAdapter

        // The popup dismisses, restoring alpha, before the item's callback runs. A callback that
        // opens another popup therefore starts from full alpha.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            // position indexes the adapter's own list, which mirrors the constructor arguments'
            // order.
            mAdapter.data[position].callback.invoke()
        }

        binding.vCancel.setOnClickListener { dismiss() }

        contentView = binding.root
        //设置此参数获得焦点，否则无法点击
        isFocusable = true
        // Outside touches dismiss through the overridden dismiss, so alpha is restored.
        isOutsideTouchable = true
        // 设置弹出窗体动画效果
        animationStyle = R.style.AnimationPopBottom

        // 设置宽度 自适应屏幕宽度
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // 在底部显示
        showAtLocation(context.window.decorView, Gravity.BOTTOM, 0, getNavBarHeight(context))
        // Applied after showAtLocation, so the 0.5f value comes once the popup is on screen.
        setAlpha(context, 0.5f)
    }


    /**
     * The override means every dismissal path restores 1.0f alpha.
     */
    override fun dismiss() {
        super.dismiss()
        setAlpha(context, 1.0f)
    }

    class SelectAdapter(data: List<SelectItem>) :
        BaseQuickAdapter<SelectItem, BaseViewHolder>(R.layout.base_pop_select_item, data.toMutableList()) {
        /**
         * Binds only the item's content text; the callback is used by the click listener, not
         * here.
         */
        override fun convert(holder: BaseViewHolder, item: SelectItem) {
            holder.setText(R.id.content, item.content)
        }

    }
}
