/*
 * A bottom-anchored dialog that lets the user choose how many bottles to fetch in one batch,
 * either through three preset buttons (5, 10, 15) or a typed value from 1 to 20, and shows the
 * price for that choice. newInstance stores the bean as JSON in the arguments, and initView parses
 * it, loads ConfigBean from shared preferences, restores the saved count, wires the listeners and
 * starts collecting three view-model flows. Every selection change and every flow emission goes
 * through updateCost, which reads bottleNum, cityCount, age, bindDeviceStatus and the bean's
 * prices. onDismiss writes the count and the checkbox state back under keys ending in the stored
 * user id.
 */
package com.seltanix.weibu.sociable.home.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.R
import com.seltanix.weibu.common.utils.LLog
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.SharedPreferencesUtils
import com.seltanix.weibu.databinding.DialogBottleMultiConfigBinding
import com.seltanix.weibu.sociable.community.bean.ConfigBean
import com.seltanix.weibu.tool.bottle.bean.FreeNumBean
import com.seltanix.weibu.tool.home.activity.LaoRulesActivity
import kotlinx.coroutines.launch

class BottleMultiConfigDialog : DialogFragment() {

    private var _binding: DialogBottleMultiConfigBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * through the !! operator.
     */
    val binding get() = _binding!!

    /**
     * Assigned in initView only when the "bottle" argument exists, so the dialog must be built
     * through newInstance or every later access throws.
     */
    lateinit var bottle: FreeNumBean.BottleBean
    lateinit var configBean: ConfigBean
    private val viewModel by viewModels<BottleViewModel>()
    /**
     * Text of the custom field as it was just before the latest edit, so the second watcher can
     * tell clearing a non-empty field apart from an edit on an already empty one.
     */
    var customNumText: String? = ""

    /**
     * Current selection; 0 means nothing is chosen (the custom field was cleared), otherwise 1 to
     * 20.
     */
    var bottleNum = 0

    /**
     * These three stay 0 until their flows emit, so the matching surcharges are left out of the
     * price until then.
     */
    var cityCount = 0
    var bindDeviceStatus = 0
    var age = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogBottleMultiConfigBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    fun initView() {
        val bottleJson = requireArguments().getString("bottle")
        if (bottleJson != null)
            bottle = Gson().fromJson(bottleJson, FreeNumBean.BottleBean::class.java)
        // The switches in this bean decide which surcharges updateCost adds.
        configBean =
            SharedPreferencesUtils.getInstance(MuSeApplication.instance).loadObjectData(ConfigBean::class.java)

        binding.desc.text = getString(R.string.multi_lao_config_desc, bottle.fishingBottlePrice)

        //修改是否记录字体样式
        val fullText = "是否记录（勾选后，将记录当前选择，下次批量捞取时自动按当前设定数量捞取）"
        val spannableString = SpannableString(fullText)
        // The phrase is a literal prefix of fullText, so startIndex is 0 and the bold span covers
        // its first four characters; the -1 guard only matters if the text stops containing it.
        val startIndex = fullText.indexOf("是否记录")
        val endIndex = startIndex + "是否记录".length
        val boldStyle = StyleSpan(Typeface.BOLD)

        if (startIndex != -1) {
            spannableString.setSpan(boldStyle, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.cbSave.text = spannableString

        // The permanent flag defaults to true, so a user with no stored value gets the saved count
        // restored; when it is false, bottleNum stays 0 and falls back to 5 below.
        if (PreferenceUtil.getBoolean(
                "bottle_multi_config_is_permanent${
                    PreferenceUtil.getString(
                        "userid", ""
                    )
                }", true
            )
        ) {
            bottleNum = PreferenceUtil.getInt(
                "bottle_multi_num${
                    PreferenceUtil.getString(
                        "userid", ""
                    )
                }", 0
            )
            binding.cbSave.isChecked = true
        } else {
            binding.cbSave.isChecked = false
        }
        // Example: nothing stored gives 0, then 5, and the first preset is selected. A stored 7 is
        // written into the custom field, and because the watchers are only attached further down,
        // no watcher fires; updateCost is called explicitly instead.
        if (bottleNum == 0)
            bottleNum = 5
        when (bottleNum) {
            5 -> {
                binding.bottleNum1.isSelected = true
            }
            10 -> {
                binding.bottleNum2.isSelected = true
            }
            15 -> {
                binding.bottleNum3.isSelected = true
            }
            else -> {
                binding.customNum.setText(bottleNum.toString())
            }
        }
        updateCost()
        // Clearing the custom field first fires the second watcher, which may set bottleNum to 0.
        // Assigning the preset value afterwards is what makes it stick.
        binding.bottleNum1.setOnClickListener {
            binding.customNum.setText("")
            bottleNum = 5
            deselectBottleNums()
            binding.bottleNum1.isSelected = true
            updateCost()
        }
        binding.bottleNum2.setOnClickListener {
            binding.customNum.setText("")
            bottleNum = 10
            deselectBottleNums()
            binding.bottleNum2.isSelected = true
            updateCost()
        }
        binding.bottleNum3.setOnClickListener {
            binding.customNum.setText("")
            bottleNum = 15
            deselectBottleNums()
            binding.bottleNum3.isSelected = true
            updateCost()
        }

        //输入框逻辑
        binding.customNum.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (!Character.isDigit(source[i])) {
                    return@InputFilter ""
                }
            }
            if (dest.length - (dend - dstart) + source.length > 2) {
                return@InputFilter ""
            }
            return@InputFilter null
        })
        binding.customNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Runs before the second watcher's afterTextChanged on the same edit, so
                // customNumText holds the old text there.
                customNumText = s?.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.customNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only a change from non-empty to empty resets the selection, so clearing an
                // already empty field (as every preset click does) changes nothing.
                if (s == null || s.isEmpty()) {
                    if (customNumText?.isNotEmpty() == true) {
                        bottleNum = 0
                        deselectBottleNums()
                        updateCost()
                    }
                } else
                    try {
                        val i = s.toString().toInt()
                        // Example: "25" is out of range, so the last digit is dropped, leaving
                        // "2"; that deletion re-enters this watcher and sets bottleNum to 2. A
                        // lone "0" is deleted to empty, and since the previous text was "0",
                        // bottleNum becomes 0.
                        if (i < 1 || i > 20) {
                            s.delete(s.length - 1, s.length)
                        } else {
                            bottleNum = i
                            deselectBottleNums()
                            updateCost()
                        }
                    } catch (e: NumberFormatException) {
                        // A value that does not parse loses its last character in the same way.
                        s.delete(s.length - 1, s.length)
                    }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.question.setOnClickListener {
            // The rules screen receives the same bean as an extra.
            startActivity(Intent(requireContext(), LaoRulesActivity::class.java).apply {
                putExtra(
                    "bottle", bottle
                )
            })
        }
        binding.close.setOnClickListener {
            // With exactly one bottle selected, closing is refused: the input container is
            // highlighted and the tip shown, and the dialog stays open. updateCost hides the tip
            // again once the count changes.
            if (bottleNum == 1) {
                binding.vInputContainer.isActivated = true
                binding.customNumTip.visibility = View.VISIBLE
                return@setOnClickListener
            }
            dismiss()
        }
        createObserver()
        // The results come back through the three flows collected in createObserver.
        viewModel.getFilterConfig(requireActivity())
    }

    private fun createObserver() {
        // Tied to the view lifecycle, so collection restarts on each move to STARTED and is
        // cancelled below it. Each flow gets its own child coroutine because collect suspends and
        // would block the others.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.cityFlow.collect {
                            cityCount = it
                            updateCost()
                        }
                    }
                    launch {
                        viewModel.bindDeviceFlow.collect {
                            bindDeviceStatus = it
                            updateCost()
                        }
                    }
                    launch {
                        viewModel.ageFlow.collect {
                            age = it
                            updateCost()
                        }
                    }
                }
            }
        }
    }

    fun deselectBottleNums() {
        binding.bottleNum1.isSelected = false
        binding.bottleNum2.isSelected = false
        binding.bottleNum3.isSelected = false
    }

    //计算价格
    private fun updateCost() {
        // 当捞漂流瓶数量为1时，增加提示输入框延伸逻辑
        if (bottleNum != 1) {
            // Any count other than 1 clears the warning state set by the close button.
            binding.vInputContainer.isActivated = false
            binding.customNumTip.visibility = View.GONE
        }

        //基础价格
        var cost =
            (bottle.fishingBottlePrice) * (bottleNum - bottle.fishingBottleFreeLeftCount).coerceAtLeast(0)

        // The base price only charges bottles beyond the free allowance. Example: price 10, 3 free
        // left, 5 bottles gives 10 × 2 = 20; 2 bottles gives a negative count, clamped to 0, so a
        // cost of 0.
        LLog.i("base:" + cost)

        //同城漂流瓶
        if (configBean.isSelectionSameCitySwitch && cityCount > 0) {
            // The same-city surcharge is added only when its switch is on and cityCount is
            // positive, again counting only bottles beyond remainingSameCityBottleCount.
            LLog.i("city:" + bottle.fishingSameCityBottlePrice * (bottleNum - bottle.remainingSameCityBottleCount).coerceAtLeast(0))
            cost += (bottle.fishingSameCityBottlePrice) * (bottleNum - bottle.remainingSameCityBottleCount).coerceAtLeast(
                0
            )
        }

        //根据年龄筛选漂流瓶
        if (configBean.isSelectionAgeSwitch && age > 0) {
            // The age and bound-device surcharges have no free allowance and are charged for every
            // selected bottle.
            LLog.i("age:" + bottle.selectionAgePrice * bottleNum)
            cost += bottle.selectionAgePrice * bottleNum
        }
        //仅对绑定设备用户
        if (configBean.isSelectionBindDeviceSwitch && bindDeviceStatus == 1) {
            LLog.i("device:" + bottle.selectionBindDevicePrice * bottleNum)
            cost += bottle.selectionBindDevicePrice * bottleNum
        }

        // Shows the plain total; no currency or formatting is applied here.
        binding.baseCost.text = cost.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not hold the destroyed view tree.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the full-width, bottom-aligned layout is applied here.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only counts from 2 to 20 are saved; 0 or 1 leaves every stored value as it was. On save,
        // the first-setup flag and the used flag are both set to false, and the count and checkbox
        // state are stored per user.
        if (bottleNum in 2..20) {
            PreferenceUtil.commitBoolean(
                "bottle_first_set_multi_lao${
                    PreferenceUtil.getString(
                        "userid", ""
                    )
                }", false
            )
            PreferenceUtil.commitInt(
                "bottle_multi_num${
                    PreferenceUtil.getString(
                        "userid", ""
                    )
                }", bottleNum
            )
            PreferenceUtil.commitBoolean(
                "bottle_multi_config_is_used${
                    PreferenceUtil.getString(
                        "userid", ""
                    )
                }", false
            )
            PreferenceUtil.commitBoolean(
                "bottle_multi_config_is_permanent${
                    PreferenceUtil.getString(
                        "userid", ""
                    )
                }", binding.cbSave.isChecked
            )
        }
    }

    companion object {
        /**
         * Serializes the bean with Gson under the "bottle" key that initView reads back.
         */
        fun newInstance(bottle: FreeNumBean.BottleBean) =
            BottleMultiConfigDialog().apply {
                arguments = Bundle().apply {
                    putString("bottle", Gson().toJson(bottle))
                }
            }
    }

    /**
     * 隐藏软键盘
     */
    fun hideSoftInput(activity: Activity, view: View) {
        // Hides the keyboard shown for the window that the given view belongs to.
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 设置触屏监听
     */
    fun setupOutsideTouch(activity: Activity, view: View) {
        // 监听非编辑框的点击事件
        if (view !is EditText) {
            // Replaces any existing touch listener on views that are not EditText fields. On
            // ACTION_DOWN outside the visible bounds of the focused EditText, it clears focus and
            // hides the keyboard. Returning false lets the view still handle the touch itself.
            view.setOnTouchListener { _, event ->

                if (event.action == MotionEvent.ACTION_DOWN) {
                    val viewFocus = activity.currentFocus
                    if (viewFocus is EditText) {
                        val viewTemp = Rect()
                        viewFocus.getGlobalVisibleRect(viewTemp)
                        if (!viewTemp.contains(event.rawX.toInt(), event.rawY.toInt())) {
                            viewFocus.clearFocus()
                            hideSoftInput(activity, viewFocus)
                        }
                    }
                }
                false
            }
        }
        // 遍历当前布局下的所有view
        if (view is ViewGroup) {
            // Recurses into every child, so the whole subtree below the given view gets the
            // listener.
            for (i in 0 until view.childCount) {
                val viewChild = view.getChildAt(i)
                setupOutsideTouch(activity, viewChild!!)
            }
        }
    }
}
