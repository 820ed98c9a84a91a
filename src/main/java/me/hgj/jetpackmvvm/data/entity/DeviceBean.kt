/*
 * Defines the Gson model of a device record, whose fields are bound to server JSON keys through
 * @SerializedName. Nested beans hold the classic mode groups, the product function list and a set
 * of boolean feature switches. The feature switches in funcObj are rebuilt from the func JSON
 * string whenever they are read, so func is the value that governs them. Every class implements
 * Serializable, so the whole tree can be written out with Java serialization.
 */
package me.hgj.jetpackmvvm.data.entity

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson can build this class through its no-arg constructor, so field initializers such as
 * which_device = "" run before JSON values are filled in.
 */
class DeviceBean : Serializable {
    @SerializedName(value = "SB")
    var sB: String? = null

    @SerializedName(value = "DeviceTitle")
    var deviceTitle: String? = null

    @SerializedName(value = "imageId")
    var imageId = 0

    @SerializedName(value = "ClassicId")
    var classicId: List<ClassicIdBean>? = null

    @SerializedName(value = "Id")
    var id = 0

    @SerializedName(value = "Status")
    var status = 0

    @SerializedName(value = "Title")
    var title: String? = null

    @SerializedName(value = "CateId")
    var cateId = 0

    @SerializedName(value = "SellerId")
    var sellerId = 0

    @SerializedName(value = "Wireless")
    var wireless: String? = null

    @SerializedName(value = "Pics")
    var pics: String? = null

    @SerializedName(value = "Qrcode")
    var qrcode: String? = null

    @SerializedName(value = "FactoryId")
    var factoryId = 0

    @SerializedName(value = "Func")
    var func: String? = null

    // 每次读取时由func的JSON重新解析
    @SerializedName(value = "FuncObj")
    var funcObj: FuncObjBean? = null
        get() {
            // When func is null or empty, the getter returns whatever is stored, which may be a
            // value deserialized from "FuncObj" or one assigned directly.
            if (!TextUtils.isEmpty(func)) {
                // A new object replaces the field on every read, so changes made to a previously
                // returned FuncObjBean are lost. For example, func {"voice":true} yields isVoice
                // true and every other flag false. If func is malformed, Gson throws here.
                field = Gson().fromJson<FuncObjBean>(func, FuncObjBean::class.java)
            }
            return field
        }

    @SerializedName(value = "IsBlacklist")
    var isBlacklist = 0

    @SerializedName(value = "EncryptCommand")
    var encryptCommand: String? = null

    @SerializedName(value = "IsEncrypt")
    var isEncrypt = 0

    @SerializedName(value = "IsPrivateProtocol")
    var isPrivateProtocol = 0

    @SerializedName(value = "IsNewCommand")
    var isNewCommand = 0

    @SerializedName(value = "BroadcastPrefix")
    var broadcastPrefix: String? = null

    @SerializedName(value = "BleName")
    var bleName: String? = null

    @SerializedName(value = "GamePath")
    var gamePath: String? = null

    @SerializedName(value = "ProductFuncs")
    var productFuncs: List<ProductFuncsBean>? = null

    /**
     * Reading this before it is set throws UninitializedPropertyAccessException. The no-arg
     * constructor leaves it unset, and so does JSON that has no "BarCode" key.
     */
    @SerializedName(value = "BarCode")
    lateinit var barCode: String

    @SerializedName(value = "which_device")
    var which_device: String? = ""

    @SerializedName(value = "CreateTime")
    var createTime = 0

    @SerializedName(value = "UpdateTime")
    var updateTime = 0

    @SerializedName(value = "Userid")
    var userid = 0

    /**
     * This field has no annotation, so Gson maps it under its own name "isAdd".
     */
    var isAdd = false

    constructor() : super()
    /**
     * Builds a local entry. The name goes into title, not deviceTitle, and all other fields keep
     * their defaults.
     */
    constructor(name: String, imageId: Int, barCode: String, wireless: String) {
        title = name
        this.imageId = imageId
        this.barCode = barCode
        this.wireless = wireless
    }

    /**
     * Each switch maps a lowercase JSON key, and any key missing from func leaves that switch
     * false.
     */
    class FuncObjBean : Serializable {
        @SerializedName(value = "voice")
        var isVoice = false

        @SerializedName(value = "shake")
        var isShake = false

        @SerializedName(value = "scene")
        var isScene = false

        @SerializedName(value = "kegel")
        var isKegel = false

        @SerializedName(value = "audioPlot")
        var isAudioPlot = false

        @SerializedName(value = "videoPlot")
        var isVideoPlot = false

        @SerializedName(value = "strength")
        var isStrength = false

        @SerializedName(value = "sleep")
        var isSleep = false

        @SerializedName(value = "time")
        var isTime = false

        @SerializedName(value = "custom_mode")
        var isCustomMode = false

        @SerializedName(value = "voice_control")
        var isVoiceControl = false

        @SerializedName(value = "classic")
        var isClassic = false

        @SerializedName(value = "trends")
        var isTrends = false

        @SerializedName(value = "game")
        var isGame = false

        @SerializedName(value = "discharge")
        var isDischarge = false

        @SerializedName(value = "explore")
        var isExplore = false

        @SerializedName(value = "customer_game")
        var isCustomerGame = false

        @SerializedName(value = "intera")
        var isIntera = false

        @SerializedName(value = "strike")
        var isStrike = false

        @SerializedName(value = "switch_voice")
        var isSwitchVoice = false

        @SerializedName(value = "video_wu")
        var isVideoWu = false

        @SerializedName(value = "video")
        var isVideo = false

        @SerializedName(value = "video2")
        var isVideo2 = false

        @SerializedName(value = "finger")
        var isFinger = false

        @SerializedName(value = "tot")
        var isTot = false

        @SerializedName(value = "heating")
        var isHeating = false

        @SerializedName(value = "ai_voice")
        var isAiVoice = false

        @SerializedName(value = "music")
        var isMusic = false

        @SerializedName(value = "normal")
        var isNormal = false

    }

    /**
     * A named classic entry whose groups list stays null when "Groups" is absent.
     */
    class ClassicIdBean : Serializable {
        @SerializedName(value = "Id")
        var id = 0

        @SerializedName(value = "Name")
        var name = ""

        @SerializedName("Groups")
        var groups: List<ClassicModeGroup>? = null

    }

    /**
     * This class has no no-arg constructor, so Gson allocates it without calling the constructor.
     * The -1 defaults therefore apply only to Kotlin callers, and missing keys leave 0, or null
     * even in the non-null properties.
     */
    data class ClassicModeGroup(
        @SerializedName("Name")
        var name: String,
        @SerializedName("Buttons")
        val buttons: List<ClassicMode>,
        @SerializedName("Special")
        val special: Int = -1,
        @SerializedName("Id")
        val id: Int = -1,

    ) : Serializable

    /**
     * Gson creates this class without running its constructor as well, so any of the non-null
     * String properties can be null after parsing.
     */
    data class ClassicMode(
        @SerializedName("Name")
        val name: String,
        @SerializedName("NewCommand")
        val newCommand: String,
        @SerializedName("StopCommand")
        val stopCommand: String,
        // 本地图片资源id，不参与JSON解析
        val imageResId: Int?,
        val imageClickResId: Int?,
        @SerializedName("Image")
        val image: String? = null,
        @SerializedName("ImageClick")
        val imageClick: String? = null,
        @SerializedName("Id")
        val id: Int? = null
    ) : Serializable

    /**
     * Describes one product function by its id, code and name.
     */
    class ProductFuncsBean : Serializable {
        @SerializedName(value = "Id")
        var id = 0

        @SerializedName(value = "Code")
        var code: String? = null

        @SerializedName(value = "Name")
        var name: String? = null

    }
}
