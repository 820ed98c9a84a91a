/*
 * Shows a bottom-anchored filter sheet for fishing bottles: sex, same city, bound device and age
 * range, with the total price of the paid filters. newInstance packs the bottle, extra info and
 * optional activity as Gson JSON strings into the arguments, and initView decodes them, reads the
 * stored ConfigBean and paints the initial state. Taps on the same-city, device and age controls
 * call viewModel.updateFilterConfig. The collectors in createObserver then apply whatever
 * cityFlow, bindDeviceFlow and ageFlow emit to the fields, the selection state and the price. Sex
 * is saved straight to preferences, and on dismiss the other three values are written into
 * extraInfo and passed to the Callback.
 */
package com.seltanix.weibu.sociable.home.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.gson.Gson
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.R
import com.seltanix.weibu.common.bean.ActivityBean
import com.seltanix.weibu.common.utils.LLog
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.SharedPreferencesUtils
import com.seltanix.weibu.databinding.DialogBottleFilterBinding
import com.seltanix.weibu.sociable.community.bean.ConfigBean
import com.seltanix.weibu.sociable.mine.bean.ExtInfoBean
import com.seltanix.weibu.tool.bottle.bean.FreeNumBean
import com.seltanix.weibu.tool.home.activity.SxRulesActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.zyq.easypermission.EasyPermission

import kotlinx.coroutines.launch

/**
 * The companion holds the factory and every click handler; each handler takes the dialog instance
 * explicitly because companion code has no access to an instance's this.
 */
class BottleFilterDialog : DialogFragment() {

    companion object {
        /**
         * The beans travel as JSON strings so the Bundle only holds plain strings. When activity
         * is null the "activity" key is left out, so initView finds no string and activityBean
         * stays null.
         */
        fun newInstance(bottle: FreeNumBean.BottleBean, extraInfo: ExtInfoBean, activity: ActivityBean?): BottleFilterDialog {
            LLog.i("activityBean: $activity")
            val bundle = Bundle().apply {
                putString("bottle", Gson().toJson(bottle))
                putString("extraInfo", Gson().toJson(extraInfo))
                activity?.let {
                    putString("activity", Gson().toJson(it))
                }
            }
            return BottleFilterDialog().apply {
                arguments = bundle
            }
        }

        /**
         * Opens the rules screen; the clicked view is unused.
         */
        private fun onQuestionClick(dialogFragment: BottleFilterDialog, view: View) {
            dialogFragment.startActivity(
                Intent(
                    dialogFragment.requireContext(),
                    SxRulesActivity::class.java
                )
            )
        }

        private fun onCloseClick(dialogFragment: BottleFilterDialog, view: View) {
            dialogFragment.dismiss()
        }

        /**
         * Turning the filter on goes through the location permission flow rather than straight to
         * the view model. Only the off case is sent directly, and since the switch is selected in
         * that branch the value sent is always 0.
         */
        private fun onSameCityClick(bottleFilterDialog: BottleFilterDialog, it: View) {
            if (!bottleFilterDialog.binding.switchSameCity.isSelected) {
                //请求定位
                bottleFilterDialog.locationPermission()
            } else {
                bottleFilterDialog.viewModel.updateFilterConfig(
                    bottleFilterDialog.requireActivity(),
                    bottleFilterDialog.sameCityType,
                    if (bottleFilterDialog.binding.switchSameCity.isSelected) 0 else 1
                )
            }
        }

        /**
         * Sends the opposite of the current state: selected sends 0, unselected sends 1. The
         * switch is not repainted here; it changes only when bindDeviceFlow emits in
         * createObserver.
         */
        private fun onBindDeviceClick(bottleFilterDialog: BottleFilterDialog, it: View) {
            bottleFilterDialog.viewModel.updateFilterConfig(
                bottleFilterDialog.requireActivity(),
                bottleFilterDialog.bindDeviceType,
                if (bottleFilterDialog.binding.switchBindDevice.isSelected) 0 else 1
            )
        }

        /**
         * Selected sends 0, which clears the age filter. Unselected sends 1, so once ageFlow emits
         * 1 the collector shows the age items with age1 selected.
         */
        private fun onAgeSwitchClick(bottleFilterDialog: BottleFilterDialog, it: View) {
            bottleFilterDialog.viewModel.updateFilterConfig(
                bottleFilterDialog.requireActivity(),
                bottleFilterDialog.ageType,
                if (bottleFilterDialog.binding.switchAge.isSelected) 0 else 1
            )
        }

        /**
         * The four age buttons send the fixed values 1 to 4, which the ageFlow collector maps back
         * to age1..age4.
         */
        private fun onAge1Click(bottleFilterDialog: BottleFilterDialog, it: View) {
            bottleFilterDialog.viewModel.updateFilterConfig(
                bottleFilterDialog.requireActivity(),
                bottleFilterDialog.ageType,
                1
            )
        }

        private fun onAge2Click(bottleFilterDialog: BottleFilterDialog, it: View) {
            bottleFilterDialog.viewModel.updateFilterConfig(
                bottleFilterDialog.requireActivity(),
                bottleFilterDialog.ageType,
                2
            )
        }


        private fun onAge3Click(bottleFilterDialog: BottleFilterDialog, it: View) {
            bottleFilterDialog.viewModel.updateFilterConfig(
                bottleFilterDialog.requireActivity(),
                bottleFilterDialog.ageType,
                3
            )
        }

        private fun onAge4Click(bottleFilterDialog: BottleFilterDialog, it: View) {
            bottleFilterDialog.viewModel.updateFilterConfig(
                bottleFilterDialog.requireActivity(),
                bottleFilterDialog.ageType,
                4
            )
        }

        /**
         * Sex bypasses the view model. The choice is committed right away under a key suffixed
         * with the user id (0 random, 1 boy, 2 girl), and the three buttons are kept mutually
         * exclusive by hand. The sex field itself is not updated.
         */
        private fun onSexBoyClick(bottleFilterDialog: BottleFilterDialog, view: View) {
            PreferenceUtil.commitInt("bottle_filter_sex" + PreferenceUtil.getUserId(), 1)
            bottleFilterDialog.binding.sexRandom.isSelected = false
            bottleFilterDialog.binding.sexBoy.isSelected = true
            bottleFilterDialog.binding.sexGirl.isSelected = false
        }

        private fun onSexGirlClick(bottleFilterDialog: BottleFilterDialog, view: View) {
            PreferenceUtil.commitInt("bottle_filter_sex" + PreferenceUtil.getUserId(), 2)
            bottleFilterDialog.binding.sexRandom.isSelected = false
            bottleFilterDialog.binding.sexBoy.isSelected = false
            bottleFilterDialog.binding.sexGirl.isSelected = true
        }

        private fun onSexRandomClick(bottleFilterDialog: BottleFilterDialog, view: View) {
            PreferenceUtil.commitInt("bottle_filter_sex" + PreferenceUtil.getUserId(), 0)
            bottleFilterDialog.binding.sexRandom.isSelected = true
            bottleFilterDialog.binding.sexBoy.isSelected = false
            bottleFilterDialog.binding.sexGirl.isSelected = false
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * span.
     */
    private var _binding: DialogBottleFilterBinding? = null
    private val binding get() = _binding!!

    private val viewModel: BottleViewModel by viewModels()

    /**
     * Filled in initView from the arguments and the stored config. A missing argument leaves the
     * matching field uninitialised, and the first read then throws.
     */
    lateinit var bottle: FreeNumBean.BottleBean
    lateinit var extraInfo: ExtInfoBean
    lateinit var configBean: ConfigBean
    private var activityBean: ActivityBean? = null

    /**
     * Current filter values, where 1 means on for sameCity and bindDevice, and age is 0 for off or
     * 1..4. They start at 0, so the first paint in initView shows everything off until the flows
     * emit.
     */
    var sex = 0
    var sameCity = 0
    var bindDevice = 0
    var age = 0

    /**
     * Collection runs on the view lifecycle and only while it is at least STARTED, so no collector
     * touches binding after the view is destroyed. Each flow gets its own child launch, because
     * collect suspends and a single sequential collect would block the others.
     */
    private fun createObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.cityFlow.collect {
                        sameCity = it
                        // 1 selects the switch; any other emitted value shows it off.
                        binding.switchSameCity.isSelected = sameCity == 1
                        updatePrice()
                    }
                }
                launch {
                    viewModel.bindDeviceFlow.collect{
                        bindDevice = it
                        binding.switchBindDevice.isSelected = bindDevice == 1
                        updatePrice()
                    }
                }
                launch {
                    viewModel.ageFlow.collect{
                        age = it

                        // Values 1..4 show the age row with one item selected; 0 or any other
                        // value hides the row with nothing selected.
                        when(age){
                            1 -> {
                                binding.ageItems.visibility = View.VISIBLE
                                clearAgeSelection()
                                binding.age1.isSelected = true
                            }
                            2 -> {
                                binding.ageItems.visibility = View.VISIBLE
                                clearAgeSelection()
                                binding.age2.isSelected = true
                            }
                            3 -> {
                                binding.ageItems.visibility = View.VISIBLE
                                clearAgeSelection()
                                binding.age3.isSelected = true
                            }
                            4 -> {
                                binding.ageItems.visibility = View.VISIBLE
                                clearAgeSelection()
                                binding.age4.isSelected = true
                            }
                            else -> {
                                binding.ageItems.visibility = View.GONE
                                clearAgeSelection()
                            }
                        }

                        // Any nonzero age selects the switch, even a value like 5 where the age
                        // row is hidden.
                        binding.switchAge.isSelected = age != 0
                        updatePrice()
                    }
                }
            }
        }
    }

    private fun clearAgeSelection() {
        binding.age1.isSelected = false
        binding.age2.isSelected = false
        binding.age3.isSelected = false
        binding.age4.isSelected = false
    }

    /**
     * Asks for fine and coarse location. When both are granted and the GPS provider is on, it
     * sends the same-city update. The switch is unselected on this path, so the value sent is 1.
     * If the permissions are refused, an alert offers to open the app's settings page.
     */
    private fun locationPermission() {

        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onExplainRequestReason { scope, deniedList ->
                explainLocationPermission(scope, deniedList)
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // The client is created at most once per dialog instance, so later grants
                    // reuse it and do not start a new location request.
                    if (locationClient == null) {
                        startLocation()
                    }
                    if (isLocationEnabled()) {
                        viewModel.updateFilterConfig(
                            requireActivity(),
                            sameCityType,
                            if (binding.switchSameCity.isSelected) 0 else 1,
                        )
                    } else {
                        // Here the filter is not updated; the user has to tap the switch again
                        // after turning location on.
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                } else {
                    AlertDialog.Builder(requireContext())
                        .setTitle("提示")
                        .setMessage("您当前位置权限已关闭，请前往设置打开。")
                        .setPositiveButton("前往") { dialog, which ->
                            EasyPermission.build()
                                .openAppDetails()
                        }
                        .setNegativeButton("取消") { dialog, which ->
                            dialog.dismiss()
                        }
                        .setCancelable(false)
                        .show()
                }
            }

    }

    /**
     * Saves province and city only when a non-empty city came back. The keys are suffixed with the
     * stored "userid" string, so each user has their own entries.
     */
    var locationListener: AMapLocationListener = AMapLocationListener { aMapLocation ->
        LLog.i("联网 定位结果：", aMapLocation.address)
        LLog.i("联网 定位结果 province：", aMapLocation.province)
        LLog.i("联网 定位结果 city：", aMapLocation.city)
        if (aMapLocation.city.isNotEmpty()) {
            PreferenceUtil.commitString("province" + PreferenceUtil.getString("userid", ""), aMapLocation.province)
            PreferenceUtil.commitString("city" + PreferenceUtil.getString("userid", ""), aMapLocation.city)
        }
    }

    /**
     * Null until the first granted permission request; locationPermission uses it as the
     * created-once marker.
     */
    private var locationClient: AMapLocationClient? = null

    /**
     * Privacy consent is recorded before the client is built, as the AMap SDK expects. The client
     * is built on the application instance instead of the dialog's context. The options ask for a
     * single fresh fix with an address, no cache and no mock locations.
     */
    private fun startLocation() {
        var mLocationOption: AMapLocationClientOption
        try {
            AMapLocationClient.updatePrivacyShow(requireContext(),true,true)
            AMapLocationClient.updatePrivacyAgree(requireContext(),true)
            //初始化定位
            locationClient = AMapLocationClient(MuSeApplication.instance)
            //设置定位回调监听
            locationClient?.setLocationListener(locationListener)
            //初始化AMapLocationClientOption对象
            mLocationOption = AMapLocationClientOption()
            // 设置是否只定位一次
            mLocationOption.isOnceLocation = true
            mLocationOption.isOnceLocationLatest = true
            //设置是否返回地址信息
            mLocationOption.isNeedAddress = true
            //设置是否允许模拟位置
            mLocationOption.isMockEnable = false
            // 关闭缓存机制
            mLocationOption.isLocationCacheEnable = false
            // Battery_Saving mode uses network positioning rather than GPS.
            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
            mLocationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            locationClient?.let {
                LLog.i("联网 定位结果","startLocation")
                //给定位客户端对象设置定位参数
                it.setLocationOption(mLocationOption)
                // Stopping first resets any request already running before the new one starts.
                it.stopLocation()
                it.startLocation()
            }
            LLog.i("联网 定位结果","location init end")
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * Checks only the GPS provider, so a device with network location alone reports false. An
     * exception from the provider check also yields false.
     */
    fun isLocationEnabled(): Boolean {
        val service = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var isOpen = false
        try {
            isOpen = service.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isOpen
    }

    /**
     * Category ids passed as the first argument to updateFilterConfig to say which filter is
     * changing.
     */
    val sameCityType = 1
    val ageType = 2
    val bindDeviceType = 3

    /**
     * Adds the price of each filter that the config enables and that is currently on. Same city is
     * charged only once the free count is used up. Example: all switches on in config, sameCity 1,
     * 0 free left, same-city price 10, age 2, age price 5, bindDevice 0 gives 15. Sex is never
     * priced.
     */
    fun updatePrice(){
        var count = 0
        if(configBean.isSelectionSameCitySwitch&& sameCity == 1&&bottle!!.remainingSameCityBottleCount<=0){
            count += bottle!!.fishingSameCityBottlePrice
        }

        if(configBean.isSelectionAgeSwitch&& age>0){
            count += bottle!!.selectionAgePrice
        }

        if(configBean.isSelectionBindDeviceSwitch&& bindDevice == 1){
            count += bottle!!.selectionBindDevicePrice
        }
        binding.tvCost.text = count.toString()
    }




    /**
     * Shown by PermissionX when a rationale is needed; the list is the permissions still denied.
     */
    private fun explainLocationPermission(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(deniedList, "APP需要位置权限才能使用该功能哦", "确定", "取消")
    }

    /**
     * Order matters: updatePrice reads bottle and configBean, so the arguments and the config must
     * be loaded first. Listeners are attached after the first paint, and the collectors are set up
     * before the view model is asked for the saved filter config.
     */
    private fun initView(){

        requireArguments().getString("bottle")?.let {
            bottle = Gson().fromJson(it, FreeNumBean.BottleBean::class.java)
        }
        requireArguments().getString("extraInfo")?.let {
            extraInfo = Gson().fromJson(it, ExtInfoBean::class.java)
        }
        requireArguments().getString("activity")?.let {
            activityBean = Gson().fromJson(it, ActivityBean::class.java)
        }

        //获取配置信息
        configBean = SharedPreferencesUtils.getInstance(MuSeApplication.instance)
                .loadObjectData(ConfigBean::class.java)
        val configBean = configBean!!



        // Each section is hidden when its config flag is off. updatePrice checks the same flags,
        // so a hidden filter is never charged.
        binding.vSex.visibility = if (configBean.isSelectionSexSwitch) View.VISIBLE else View.GONE
        binding.vBindDevice.visibility = if (configBean.isSelectionBindDeviceSwitch) View.VISIBLE else View.GONE
        binding.vAge.visibility = if (configBean.isSelectionAgeSwitch) View.VISIBLE else View.GONE
        binding.vSameCity.visibility = if (configBean.isSelectionSameCitySwitch) View.VISIBLE else View.GONE

        if(configBean.isSelectionSameCitySwitch){
            // With free same-city uses left, the cost row is swapped for the remaining-count text.
            // This matches updatePrice, which adds no same-city price while the count is above 0.
            if(bottle.remainingSameCityBottleCount>0){
                binding.layoutSameCityCost.visibility = View.GONE
                binding.activityTodayFreeCount.visibility = View.VISIBLE
                binding.activityTodayFreeCount.text = "今日剩余免费次数："+bottle.remainingSameCityBottleCount
            }else{
                binding.layoutSameCityCost.visibility = View.VISIBLE
                binding.activityTodayFreeCount.visibility = View.GONE
            }
        }

        binding.sameCityCost.text = bottle.fishingSameCityBottlePrice.toString()
        binding.ageCost.text = bottle.selectionAgePrice.toString()
        binding.bindDeviceCost.text = bottle.selectionBindDevicePrice.toString()

        // Defaults to 0 (random). A stored value outside 0..2 leaves all three buttons unselected.
        sex = PreferenceUtil.getInt("bottle_filter_sex" + PreferenceUtil.getUserId(),0)
        when (sex) {
            0 -> binding.sexRandom.isSelected = true
            1 -> binding.sexBoy.isSelected = true
            2 -> binding.sexGirl.isSelected = true
        }

        // On first creation these fields are still 0. When the view is recreated they hold the
        // last values collected from the flows.
        binding.switchSameCity.isSelected = sameCity == 1
        binding.switchBindDevice.isSelected = bindDevice == 1
        when(age){
            1 -> {
                binding.ageItems.visibility = View.VISIBLE
                clearAgeSelection()
                binding.age1.isSelected = true
            }
            2 -> {
                binding.ageItems.visibility = View.VISIBLE
                clearAgeSelection()
                binding.age2.isSelected = true
            }
            3 -> {
                binding.ageItems.visibility = View.VISIBLE
                clearAgeSelection()
                binding.age3.isSelected = true
            }
            4 -> {
                binding.ageItems.visibility = View.VISIBLE
                clearAgeSelection()
                binding.age4.isSelected = true
            }
            else -> {
                binding.ageItems.visibility = View.GONE
               clearAgeSelection()
            }
        }

        binding.switchAge.isSelected = age != 0

        updatePrice()

        // Each listener passes this dialog to the companion handler.
        binding.sexRandom.setOnClickListener { onSexRandomClick(this, it) }
        binding.sexBoy.setOnClickListener { onSexBoyClick(this, it) }
        binding.sexGirl.setOnClickListener { onSexGirlClick(this, it) }
        binding.switchSameCity.setOnClickListener { onSameCityClick(this, it) }
        binding.switchBindDevice.setOnClickListener { onBindDeviceClick(this, it) }
        binding.switchAge.setOnClickListener { onAgeSwitchClick(this, it) }
        binding.age1.setOnClickListener { onAge1Click(this, it) }
        binding.age2.setOnClickListener { onAge2Click(this, it) }
        binding.age3.setOnClickListener { onAge3Click(this, it) }
        binding.age4.setOnClickListener { onAge4Click(this, it) }
        binding.question.setOnClickListener { onQuestionClick(this, it) }
        binding.close.setOnClickListener { onCloseClick(this, it) }

        // Starts the collectors, then asks the view model to load the stored filter values that
        // they will receive.
        createObserver()
        viewModel.getFilterConfig(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside dismisses the dialog, which also triggers onDismiss and the callback.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView runs inside onCreateView because it needs binding set and fills the views
        // before the root is returned.
        _binding = DialogBottleFilterBinding.inflate(inflater, container, false)
        initView()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; binding must not be read after this.
        _binding = null
    }

    /**
     * Receives the updated extraInfo each time the dialog is dismissed.
     */
    interface Callback {
        fun onFilterChanged(bean: ExtInfoBean)
    }

    /**
     * Optional; when it is unset, the dismiss still updates extraInfo but nobody is told.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * The three filter values are copied into extraInfo before the callback fires. Sex is not
     * included, since it lives only in preferences.
     */
    override fun onDismiss(dialog: DialogInterface) {
        extraInfo.same_city = sameCity
        extraInfo.selection_bind = bindDevice
        extraInfo.selection_age = age

        callback?.onFilterChanged(extraInfo)
        super.onDismiss(dialog)
    }

    /**
     * The window size and gravity are applied in onStart, once the dialog's window exists, to make
     * a full-width sheet pinned to the bottom.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }
    }
}
