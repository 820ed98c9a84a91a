/*
 * Carries an app-wide configuration payload: feature switches, ad and diversion settings, banner
 * texts, nested option beans and two signature strings, which the rest of the app reads through
 * getters. Several fields carry Gson @SerializedName annotations, so the class is laid out for
 * Gson's field binding, which writes fields directly and needs no setters. Unannotated fields take
 * their JSON key from the field name under Gson's default naming policy. Unset booleans read
 * false, ints 0 and references null, except rewardAdSwitch, which starts true. Because it is
 * Serializable, a ConfigBean can be written whole only if every non-null nested bean is
 * Serializable too.
 */
package com.seltanix.weibu.sociable.community.bean;

import com.google.gson.annotations.SerializedName;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.bean.SyqAppBannerBean;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit public no-arg one is used, and the field
 * initializers run whenever an instance is created.
 */
public class ConfigBean implements Serializable {

    /**
     * userSig and toolUserSig are opaque strings passed through unchanged; nothing here builds or
     * checks them.
     */
    private String userSig;
    private String toolUserSig;
    /**
     * response and data are nested beans defined elsewhere; each is null when the payload omits
     * its key, so check for null before chaining getters on them.
     */
    private CommonBean response;
    private DataBean data;
    private AdBean ad;
    /**
     * The JSON key read here is functionSwitch, the field name, but the value is parsed as an
     * AdSwitchBean, so the object under that key must match AdSwitchBean's fields.
     */
    private AdSwitchBean functionSwitch;
    private ServiceConfigBean serviceConfig;
    private UrlBean h5Url;
    /**
     * The initializer keeps this switch on when the payload has no rewardAdSwitch key, because
     * Gson builds the object through the no-arg constructor and leaves absent fields untouched; an
     * explicit false in the payload still overrides it.
     */
    private boolean rewardAdSwitch = true;
    /**
     * selectionSwitch and the four selection*Switch fields below are independent flags, each false
     * by default, and nothing in this class ties one to another.
     */
    private boolean selectionSwitch;
    private boolean bottleStarSwitch;//瓶子是否检查星星状态。
    /**
     * bottleRankRule is passed through as text; this class neither parses nor checks it.
     */
    private String bottleRankRule;//瓶子使用规则
    private boolean selectionAgeSwitch;//选择年龄
    private boolean selectionSexSwitch;//选择性别
    private boolean selectionSameCitySwitch;//选择同城
    private boolean selectionBindDeviceSwitch;//选择设备
    /**
     * 控制任务页面上“返回”渠道跳转页面和每次启动控制弹出/接单钻石视频下载页。
     */
    private String androidInfoAd;
    /**
     * 控制我的页面上的下载栏
     */
    private String androidDeviceAd;
    /**
     * 控制接单页面上“界面滑动”时的渠道跳转页面
     */
    private String androidFooterAd;
    /**
     * 控制是否允许贴吧跟广告，免上传视频
     */
    private String androidAd;
    /**
     * 控制漂流瓶抛出开关
     */
    private boolean throwBottleAdSwitch;
    /**
     * 控制漂流瓶捡取开关
     */
    private boolean fishingBottleAdSwitch;
    /**
     * 是否启用批量捡瓶子功能
     */
    private boolean batchFishingBottleSwitch;
    /**
     * 是否启用漂流瓶
     */
    private boolean bottleSwitch;
    /**
     * 控制是否打开配置后立马请求服务器取配置接口
     */
    private boolean firstEntryDiversionSwitch;
    /**
     * 配置我的页上分流条幅for 全网
     */
    private String messageDiversionBanner;
    /**
     * 配置我的页上分流条幅for utao
     */
    private String indexDiversionBanner;
    /**
     * 控制我的界面的分流条幅
     */
    private boolean feIndexDiversionSwitch;
    /**
     * 控制IOS平台上的按钮跳转
     */
    private boolean iosDiversionSwitch;
    /**
     * 控制模板页面上的分流按钮
     */
    private boolean modelDiversionSwitch;
    /**
     * 控制信息页面上的分流按钮
     */
    private boolean eBottleDiversionSwitch;
    /**
     * 控制Android页面上的分流按钮（按钮上的文案由他决定）
     */
    private boolean androidDiversionSwitch;

    /**
     * 控制是否显示系统通知
     */
    private boolean functionSettingSwitch;
    /**
     * 分流条幅请看详情2
     */
    private String diversionNotice2;
    /**
     * 分流条幅请看详情1
     */
    private String diversionNotice1;
    /**
     * 是否开启socket发送心跳包
     */
    private boolean heartBeatFailReportSwitch;
    /**
     * 是否开启缤纷追禅锁定
     */
    private boolean slideSwitch;
    /**
     * 是否开启缤纷追禅同城分享
     */
    private boolean sameCitySwitch;
    /**
     * 是否开启动态模块
     */
    private boolean openDynamic;
    /**
     * 漂流瓶新版是否真名认证提示 1开 0 关
     */
    private int  isBottleRealNameVerify;

    /**
     * newApp and needDownloadApp come from separate keys and are not kept in step here, so newApp
     * can be 1 while needDownloadApp is null; check both.
     */
    private int newApp;//是否有新应用 0无 1有
    private NewAppBean needDownloadApp;//新应用

    /**
     * The key read is womenReword, spelled as the field is, so renaming the field would change the
     * key Gson looks for.
     */
    private WomenRewordBean womenReword;

    @SerializedName("chatAi")
    private SyqAppBannerBean chatAi;

    @SerializedName("soulChatAi")
    private SyqAppBannerBean soulChatAi;

    @SerializedName("shortVideo")
    private SyqAppBannerBean shortVideo;

    @SerializedName("toSyqAppBanner")
    private SyqAppBannerBean toSyqAppBanner;
    private boolean banUserDiversionSwitch;              //控制diversion/jump.html#/pope页面跳转按钮是否开启
    private PearlSetBean pearlDefaultSet;
    private boolean bindWeixinSwitch; //微信授权接入开关

    /**
     * toSyqAppPop and toSyqAppBanner share the type SyqAppBannerBean but are read from separate
     * keys, and either can be null without the other.
     */
    @SerializedName("toSyqAppPop")
    private SyqAppBannerBean toSyqAppPop;

    @SerializedName("shengyu")
    private SwBean shengyu;

    public SwBean getShengyu() {
        return shengyu;
    }

    public void setShengyu(SwBean shengyu) {
        this.shengyu = shengyu;
    }

    /**
     * museOnlineUserCount is declared further down than its accessors, which Java permits for
     * fields; banUserIsPop and fkSwitch are laid out the same way.
     */
    public int getMuseOnlineUserCount() {
        return museOnlineUserCount;
    }

    public void setMuseOnlineUserCount(int museOnlineUserCount) {
        this.museOnlineUserCount = museOnlineUserCount;
    }

    private int museOnlineUserCount;    //缪斯房间在线人数

    public SyqAppBannerBean getToSyqAppPop() {
        return toSyqAppPop;
    }

    public void setToSyqAppPop(SyqAppBannerBean toSyqAppPop) {
        this.toSyqAppPop = toSyqAppPop;
    }

    public boolean isBindWeixinSwitch() {
        return bindWeixinSwitch;
    }

    public void setBindWeixinSwitch(boolean bindWeixinSwitch) {
        this.bindWeixinSwitch = bindWeixinSwitch;
    }

    public PearlSetBean getPearlDefaultSet() {
        return pearlDefaultSet;
    }

    public void setPearlDefaultSet(PearlSetBean pearlDefaultSet) {
        this.pearlDefaultSet = pearlDefaultSet;
    }

    public WomenRewordBean getWomenReword() {
        return womenReword;
    }

    public void setWomenReword(WomenRewordBean womenReword) {
        this.womenReword = womenReword;
    }

    public NewAppBean getNeedDownloadApp() { return needDownloadApp; }

    public void setNeedDownloadApp(NewAppBean needDownloadApp) { this.needDownloadApp = needDownloadApp; }

    /**
     * Returns the raw int unchecked, so values other than 0 and 1 reach the caller as they are.
     */
    public int getIsBottleRealNameVerify() {
        return isBottleRealNameVerify;
    }

    public void setIsBottleRealNameVerify(int isBottleRealNameVerify) {
        this.isBottleRealNameVerify = isBottleRealNameVerify;
    }

    public boolean isSelectionBindDeviceSwitch() {
        return selectionBindDeviceSwitch;
    }

    public void setSelectionBindDeviceSwitch(boolean selectionBindDeviceSwitch) {
        this.selectionBindDeviceSwitch = selectionBindDeviceSwitch;
    }

    public boolean isSelectionSameCitySwitch() {
        return selectionSameCitySwitch;
    }

    public void setSelectionSameCitySwitch(boolean selectionSameCitySwitch) {
        this.selectionSameCitySwitch = selectionSameCitySwitch;
    }

    public boolean isSelectionSexSwitch() {
        return selectionSexSwitch;
    }

    public void setSelectionSexSwitch(boolean selectionSexSwitch) {
        this.selectionSexSwitch = selectionSexSwitch;
    }

    public boolean isSelectionAgeSwitch() {
        return selectionAgeSwitch;
    }

    public void setSelectionAgeSwitch(boolean selectionAgeSwitch) {
        this.selectionAgeSwitch = selectionAgeSwitch;
    }

    public String getBottleRankRule() {
        return bottleRankRule;
    }

    public void setBottleRankRule(String bottleRankRule) {
        this.bottleRankRule = bottleRankRule;
    }

    public boolean isBottleStarSwitch() {
        return bottleStarSwitch;
    }

    public void setBottleStarSwitch(boolean bottleStarSwitch) {
        this.bottleStarSwitch = bottleStarSwitch;
    }

    public boolean isSelectionSwitch() {
        return selectionSwitch;
    }

    public void setSelectionSwitch(boolean selectionSwitch) {
        this.selectionSwitch = selectionSwitch;
    }

    /**
     * bottleSwitch has this getter but no setter, so code outside the class cannot change it; its
     * value is set only when deserialization writes the field directly.
     */
    public boolean isBottleSwitch() {
        return bottleSwitch;
    }

    public boolean isBatchFishingBottleSwitch() {
        return batchFishingBottleSwitch;
    }

    public void setBatchFishingBottleSwitch(boolean batchFishingBottleSwitch) {
        this.batchFishingBottleSwitch = batchFishingBottleSwitch;
    }

    public ServiceConfigBean getServiceConfig() {
        return serviceConfig;
    }

    public void setServiceConfig(ServiceConfigBean serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    public boolean isSlideSwitch() {
        return slideSwitch;
    }

    public void setSlideSwitch(boolean slideSwitch) {
        this.slideSwitch = slideSwitch;
    }

    public boolean isSameCitySwitch() {
        return sameCitySwitch;
    }

    public void setSameCitySwitch(boolean sameCitySwitch) {
        this.sameCitySwitch = sameCitySwitch;
    }

    public boolean isOpenDynamic() { return openDynamic; }

    public void setOpenDynamic(boolean openDynamic) { this.openDynamic = openDynamic; }

    public boolean isHeartBeatFailReportSwitch() {
        return heartBeatFailReportSwitch;
    }

    public void setHeartBeatFailReportSwitch(boolean heartBeatFailReportSwitch) {
        this.heartBeatFailReportSwitch = heartBeatFailReportSwitch;
    }

    public String getDiversionNotice2() {
        return diversionNotice2;
    }

    public void setDiversionNotice2(String diversionNotice2) {
        this.diversionNotice2 = diversionNotice2;
    }

    public boolean isBanUserDiversionSwitch() {
        return banUserDiversionSwitch;
    }

    public void setBanUserDiversionSwitch(boolean banUserDiversionSwitch) {
        this.banUserDiversionSwitch = banUserDiversionSwitch;
    }

    public int getNewApp() {
        return newApp;
    }

    public void setNewApp(int newApp) {
        this.newApp = newApp;
    }

    public String getDiversionNotice1() {
        return diversionNotice1;
    }

    public void setDiversionNotice1(String diversionNotice1) {
        this.diversionNotice1 = diversionNotice1;
    }

    public boolean isFunctionSettingSwitch() {
        return functionSettingSwitch;
    }

    public void setFunctionSettingSwitch(boolean functionSettingSwitch) {
        this.functionSettingSwitch = functionSettingSwitch;
    }

    public boolean isAndroidDiversionSwitch() {
        return androidDiversionSwitch;
    }

    public void setAndroidDiversionSwitch(boolean androidDiversionSwitch) {
        this.androidDiversionSwitch = androidDiversionSwitch;
    }

    /**
     * Gson reads the key eBottleDiversionSwitch from the field name, not from these accessor
     * names.
     */
    public boolean iseBottleDiversionSwitch() {
        return eBottleDiversionSwitch;
    }

    public void seteBottleDiversionSwitch(boolean eBottleDiversionSwitch) {
        this.eBottleDiversionSwitch = eBottleDiversionSwitch;
    }

    public boolean isModelDiversionSwitch() {
        return modelDiversionSwitch;
    }

    public void setModelDiversionSwitch(boolean modelDiversionSwitch) {
        this.modelDiversionSwitch = modelDiversionSwitch;
    }

    public boolean isIosDiversionSwitch() {
        return iosDiversionSwitch;
    }

    public void setIosDiversionSwitch(boolean iosDiversionSwitch) {
        this.iosDiversionSwitch = iosDiversionSwitch;
    }

    public boolean isFeIndexDiversionSwitch() {
        return feIndexDiversionSwitch;
    }

    public void setFeIndexDiversionSwitch(boolean feIndexDiversionSwitch) {
        this.feIndexDiversionSwitch = feIndexDiversionSwitch;
    }

    public String getIndexDiversionBanner() {
        return indexDiversionBanner;
    }

    public void setIndexDiversionBanner(String indexDiversionBanner) {
        this.indexDiversionBanner = indexDiversionBanner;
    }

    public boolean isFirstEntryDiversionSwitch() {
        return firstEntryDiversionSwitch;
    }

    public void setFirstEntryDiversionSwitch(boolean firstEntryDiversionSwitch) {
        this.firstEntryDiversionSwitch = firstEntryDiversionSwitch;
    }

    public String getMessageDiversionBanner() {
        return messageDiversionBanner;
    }

    public void setMessageDiversionBanner(String messageDiversionBanner) {
        this.messageDiversionBanner = messageDiversionBanner;
    }

    public boolean isThrowBottleAdSwitch() {
        return throwBottleAdSwitch;
    }

    public void setThrowBottleAdSwitch(boolean throwBottleAdSwitch) {
        this.throwBottleAdSwitch = throwBottleAdSwitch;
    }

    public boolean isFishingBottleAdSwitch() {
        return fishingBottleAdSwitch;
    }

    public void setFishingBottleAdSwitch(boolean fishingBottleAdSwitch) {
        this.fishingBottleAdSwitch = fishingBottleAdSwitch;
    }

    public String getAndroidAd() {
        return androidAd;
    }

    public void setAndroidAd(String androidAd) {
        this.androidAd = androidAd;
    }

    public String getAndroidInfoAd() {
        return androidInfoAd;
    }

    public void setAndroidInfoAd(String androidInfoAd) {
        this.androidInfoAd = androidInfoAd;
    }

    public String getAndroidDeviceAd() {
        return androidDeviceAd;
    }

    public void setAndroidDeviceAd(String androidDeviceAd) {
        this.androidDeviceAd = androidDeviceAd;
    }

    public String getAndroidFooterAd() {
        return androidFooterAd;
    }

    public void setAndroidFooterAd(String androidFooterAd) {
        this.androidFooterAd = androidFooterAd;
    }

    public boolean isBanUserIsPop() {
        return banUserIsPop;
    }

    public void setBanUserIsPop(boolean banUserIsPop) {
        this.banUserIsPop = banUserIsPop;
    }

    private boolean banUserIsPop;
    /**
     * 是否关闭社交功能（标推/漂流瓶/遇见/语音等）
     */
    private boolean closeSj;
    /**
     * closeSj and hideSj are separate flags, so both can be true at once, and nothing here gives
     * either one priority.
     */
    public boolean isCloseSj() {
        return closeSj;
    }

    public void setCloseSj(boolean closeSj) {
        this.closeSj = closeSj;
    }
    /**
     * 是否隐藏/屏蔽社交功能（标推/漂流瓶/遇见/语音等）
     */
    private boolean hideSj;
    public boolean isHideSj() { return hideSj; }
    public void setHideSj(boolean hideSj) { this.hideSj = hideSj;}


    /**
     * Getters in this class return the stored reference itself, so changing a returned nested bean
     * such as ad, functionSwitch or data changes this config too.
     */
    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public AdSwitchBean getFunctionSwitch() {
        return functionSwitch;
    }

    public void setFunctionSwitch(AdSwitchBean functionSwitch) {
        this.functionSwitch = functionSwitch;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public UrlBean getH5Url() {
        return h5Url;
    }

    public void setH5Url(UrlBean h5Url) {
        this.h5Url = h5Url;
    }

    public String getToolUserSig() {
        return toolUserSig;
    }

    public void setToolUserSig(String toolUserSig) {
        this.toolUserSig = toolUserSig;
    }

    public CommonBean getResponse() {
        return response;
    }

    public void setResponse(CommonBean response) {
        this.response = response;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Example: deserializing an empty JSON object yields true here, while every other boolean
     * getter in this class returns false.
     */
    public boolean isRewardAdSwitch() {
        return rewardAdSwitch;
    }

    public void setRewardAdSwitch(boolean rewardAdSwitch) {
        this.rewardAdSwitch = rewardAdSwitch;
    }

    /**
     * fkSwitch is an int rather than a boolean, so it reads 0 when the key is absent, and callers
     * compare its value instead of testing it as true or false.
     */
    public int getFkSwitch() {
        return fkSwitch;
    }

    public void setFkSwitch(int fkSwitch) {
        this.fkSwitch = fkSwitch;
    }

    private int fkSwitch;

    public SyqAppBannerBean getChatAi() {
        return chatAi;
    }

    public void setChatAi(SyqAppBannerBean chatAi) {
        this.chatAi = chatAi;
    }

    public SyqAppBannerBean getSoulChatAi() {
        return soulChatAi;
    }

    public void setSoulChatAi(SyqAppBannerBean soulChatAi) {
        this.soulChatAi = soulChatAi;
    }

    public SyqAppBannerBean getShortVideo() {
        return shortVideo;
    }

    public void setShortVideo(SyqAppBannerBean shortVideo) {
        this.shortVideo = shortVideo;
    }

    public SyqAppBannerBean getToSyqAppBanner() {
        return toSyqAppBanner;
    }

    public void setToSyqAppBanner(SyqAppBannerBean toSyqAppBanner) {
        this.toSyqAppBanner = toSyqAppBanner;
    }

    public static class SwBean implements Serializable{
        /**
         * LoveSpouse keeps its uppercase first letter to match the key exactly; the setter's
         * parameter is lowercase but writes this same field.
         */
        @SerializedName("LoveSpouse")
        private String LoveSpouse;

        public String getLoveSpouse() {
            return LoveSpouse;
        }

        public void setLoveSpouse(String loveSpouse) {
            LoveSpouse = loveSpouse;
        }

        @SerializedName("muse")
        private String muse;
        /**
         * Without this annotation, Gson under its default policy would look for the key museTest
         * and leave the field null.
         */
        @SerializedName("muse_test")
        private String museTest;

        @SerializedName("lp")
        private String lp;
        @SerializedName("lp_test")
        private String lpTest;

        @SerializedName("lp_park")
        private String lpPark;
        @SerializedName("lp_park_test")
        private String lpParkTest;

        public String getMuse() {
            return muse;
        }

        public void setMuse(String muse) {
            this.muse = muse;
        }

        public String getMuseTest() {
            return museTest;
        }

        public void setMuseTest(String museTest) {
            this.museTest = museTest;
        }

        public String getLp() {
            return lp;
        }

        public void setLp(String lp) {
            this.lp = lp;
        }

        public String getLpTest() {
            return lpTest;
        }

        public void setLpTest(String lpTest) {
            this.lpTest = lpTest;
        }

        public String getLpPark() {
            return lpPark;
        }

        public void setLpPark(String lpPark) {
            this.lpPark = lpPark;
        }

        /**
         * Each _test getter returns only its own field; choosing between a value and its _test
         * sibling, for example getLp and getLpTest, is left to callers.
         */
        public String getLpParkTest() {
            return lpParkTest;
        }

        public void setLpParkTest(String lpParkTest) {
            this.lpParkTest = lpParkTest;
        }
    }
}
