/*
 * Carries one bottle record, the pricing, free-count and item settings sent with it, and a nested
 * ThrowUserBean for the user attached to it. Most members are direct field accessors; the real
 * logic is in the item helpers and in getVoice. isKingOpen, isStarOpen and isVoiceOpen walk from
 * itemConfig to the matching entry and treat a null anywhere on that path as closed, and the three
 * price getters return the entry's price only when that check passes, otherwise 0. getVoice parses
 * Content as JSON into a BottleVoiceBean on first use and caches the result in voice.
 */
package com.seltanix.weibu.common.bean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;

public class Bottle implements Serializable {

    /**
     * Several fields keep capitalized names; with Gson's default settings the field name is the
     * JSON key as written, so renaming a field changes which key it binds to.
     */
    private int ID = 0;
    private int UserID = 0;
    private int Status = 0;
    private int type = 0;
    private int isValidTicket = 0;
    /**
     * CreateTime is a long here, while the time fields of ThrowUserBean are int.
     */
    private long CreateTime = 0L;
    private String imUserId;
    private String ticketDate;
    /**
     * getVoice parses this same string as JSON, so it has to be valid JSON for that call to return
     * a non-null voice.
     */
    private String Content;
    private String city;

    /**
     * Price and count fields default to 0 and are only stored and returned; no field in this class
     * is computed from another.
     */
    private int throwBottlePrice = 0;
    private int throwBottleFreeLeftCount = 0;
    private int throwAdCount = 0;
    private int fishingBottlePrice = 0;
    private int fishingBottleFreeLeftCount = 0;
    private int fishingAdCount = 0;
    private int fishingSameCityBottlePrice = 0;
    private int remainingSameCityBottleCount = 0;
    private int selectionBindDevicePrice = 0;
    private int selectionAgePrice = 0;

    /**
     * Nested objects start null; the item helpers null-check itemConfig, but getThrowUser returns
     * ThrowUser as it is, so callers must handle null.
     */
    private ThrowUserBean ThrowUser;
    private BottlePropsConfig itemConfig;
    /**
     * Cache for the parsed Content, filled only by getVoice; it has no setter and setContent does
     * not clear it.
     */
    private BottleVoiceBean voice;

    /**
     * These item numbers are stored as given; the king and star prices come from itemConfig, not
     * from these fields.
     */
    private int itemType = 0;
    private int kingItemNumber = 0;
    private int starItemNumber = 0;

    public String getCity() {
        return city;
    }

    public String getContent() {
        return Content;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public int getFishingAdCount() {
        return fishingAdCount;
    }

    public int getFishingBottleFreeLeftCount() {
        return fishingBottleFreeLeftCount;
    }

    public int getFishingBottlePrice() {
        return fishingBottlePrice;
    }

    public int getFishingSameCityBottlePrice() {
        return fishingSameCityBottlePrice;
    }

    public int getID() {
        return ID;
    }

    public String getImUserId() {
        return imUserId;
    }

    public int getIsValidTicket() {
        return isValidTicket;
    }

    public BottlePropsConfig getItemConfig() {
        return itemConfig;
    }

    public int getItemType() {
        return itemType;
    }

    public int getKingItemNumber() {
        return kingItemNumber;
    }

    /**
     * Leaves the null and open checks to isKingOpen, so the chained call only runs when itemConfig
     * and its king entry both exist. Example: itemConfig null gives 0; king present, open and
     * priced 30 gives 30; king present but not open also gives 0.
     */
    public int getKingPrice() {
        if (isKingOpen()) {
            return itemConfig.getKing().getPrice();
        }

        return 0;
    }

    public int getRemainingSameCityBottleCount() {
        return remainingSameCityBottleCount;
    }

    public int getSelectionAgePrice() {
        return selectionAgePrice;
    }

    public int getSelectionBindDevicePrice() {
        return selectionBindDevicePrice;
    }

    public int getStarItemNumber() {
        return starItemNumber;
    }

    /**
     * Same gate as getKingPrice, applied to the star entry; because closed and missing both give
     * 0, a result of 0 does not tell them apart from an open entry whose price is 0.
     */
    public int getStarPrice() {
        if (isStarOpen()) {
            return itemConfig.getStar().getPrice();
        }

        return 0;
    }

    public int getStatus() {
        return Status;
    }

    public int getThrowAdCount() {
        return throwAdCount;
    }

    public int getThrowBottleFreeLeftCount() {
        return throwBottleFreeLeftCount;
    }

    public int getThrowBottlePrice() {
        return throwBottlePrice;
    }

    public ThrowUserBean getThrowUser() {
        return ThrowUser;
    }

    public String getTicketDate() {
        return ticketDate;
    }

    public int getType() {
        return type;
    }

    public int getUserID() {
        return UserID;
    }

    /**
     * Parses Content only while voice is still null. On a JsonSyntaxException the trace is
     * printed, voice stays null and null is returned, so the next call tries again; once a parse
     * succeeds, that object is returned on every later call even if Content has changed.
     */
    public BottleVoiceBean getVoice() {
        if (voice == null) {
            try {
                voice = new Gson().fromJson(Content, BottleVoiceBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return voice;
    }

    /**
     * Depends only on itemConfig, not on type, so a bottle can report a voice price whether or not
     * isVoice() is true.
     */
    public int getVoicePrice() {
        if (isVoiceOpen()) {
            return itemConfig.getVoice().getPrice();
        }

        return 0;
    }

    /**
     * Each step returns false early, so a missing config, a missing king entry and an entry that
     * is not open all look the same to callers.
     */
    public boolean isKingOpen() {
        if (itemConfig == null) return false;
        if (itemConfig.getKing() == null) return false;

        return itemConfig.getKing().isOpen();
    }

    public boolean isStarOpen() {
        if (itemConfig == null) return false;
        if (itemConfig.getStar() == null) return false;

        return itemConfig.getStar().isOpen();
    }

    /**
     * Compares type with the literal 1; the BottleType constants are not consulted here.
     */
    public boolean isVoice() {
        return type == 1;
    }

    public boolean isVoiceOpen() {
        if (itemConfig == null) return false;
        if (itemConfig.getVoice() == null) return false;

        return itemConfig.getVoice().isOpen();
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Replacing Content does not reset the cached voice, so the content has to be set before the
     * first getVoice call for the two to match.
     */
    public void setContent(String content) {
        Content = content;
    }

    public void setCreateTime(long createTime) {
        CreateTime = createTime;
    }

    public void setFishingAdCount(int fishingAdCount) {
        this.fishingAdCount = fishingAdCount;
    }

    public void setFishingBottleFreeLeftCount(int fishingBottleFreeLeftCount) {
        this.fishingBottleFreeLeftCount = fishingBottleFreeLeftCount;
    }

    public void setFishingBottlePrice(int fishingBottlePrice) {
        this.fishingBottlePrice = fishingBottlePrice;
    }

    public void setFishingSameCityBottlePrice(int fishingSameCityBottlePrice) {
        this.fishingSameCityBottlePrice = fishingSameCityBottlePrice;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setIsValidTicket(int isValidTicket) {
        this.isValidTicket = isValidTicket;
    }

    /**
     * Open checks and prices read itemConfig on every call, so a new config takes effect right
     * away.
     */
    public void setItemConfig(BottlePropsConfig itemConfig) {
        this.itemConfig = itemConfig;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKingItemNumber(int kingItemNumber) {
        this.kingItemNumber = kingItemNumber;
    }

    public void setRemainingSameCityBottleCount(int remainingSameCityBottleCount) {
        this.remainingSameCityBottleCount = remainingSameCityBottleCount;
    }

    public void setSelectionAgePrice(int selectionAgePrice) {
        this.selectionAgePrice = selectionAgePrice;
    }

    public void setSelectionBindDevicePrice(int selectionBindDevicePrice) {
        this.selectionBindDevicePrice = selectionBindDevicePrice;
    }

    public void setStarItemNumber(int starItemNumber) {
        this.starItemNumber = starItemNumber;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setThrowAdCount(int throwAdCount) {
        this.throwAdCount = throwAdCount;
    }

    public void setThrowBottleFreeLeftCount(int throwBottleFreeLeftCount) {
        this.throwBottleFreeLeftCount = throwBottleFreeLeftCount;
    }

    public void setThrowBottlePrice(int throwBottlePrice) {
        this.throwBottlePrice = throwBottlePrice;
    }

    public void setThrowUser(ThrowUserBean throwUser) {
        ThrowUser = throwUser;
    }

    public void setTicketDate(String ticketDate) {
        this.ticketDate = ticketDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    /**
     * Serializable holder for the profile and account fields of the user stored as ThrowUser; each
     * accessor reads or writes one field with no checks.
     */
    public static class ThrowUserBean implements Serializable {

        private int userid = 0;
        private int groupid = 0;
        private int RemainTime = 0;
        private int Type = 0;
        private int Status = 0;
        /**
         * Times in this class are int, unlike the long CreateTime of the outer Bottle.
         */
        private int CreateTime = 0;
        private int UpdateTime = 0;
        private int IsNew = 0;
        private int Invisible = 0;
        private int Amount = 0;
        private int ThrowBottle = 0;
        private int FishingBottle = 0;
        private int LastLoginTime = 0;
        private int Age = 0;
        private String sessionid;
        private String avatar;
        private String username;
        private String Mobile;
        private String realname;
        private String Star;
        private String Sex;
        private String FromVersion;
        private String DeviceType;
        private String UserAgent;
        private String LastIp;
        private String RegIp;
        /**
         * The IsSearch values are ints rather than booleans, so any integer is stored exactly as
         * received.
         */
        private int IsSearch = 0;
        private String Tel;
        private int IsSearchByTel = 0;
        private String Email;
        private int IsSearchByEmail = 0;
        private String Birthday;
        private String idnum;
        private int IsSearchByIdnum = 0;
        private String nickname;
        private int IsSearchByNickname = 0;
        private String Zimu;

        public int getAge() {
            return Age;
        }

        public int getAmount() {
            return Amount;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return Birthday;
        }

        public int getCreateTime() {
            return CreateTime;
        }

        public String getDeviceType() {
            return DeviceType;
        }

        public String getEmail() {
            return Email;
        }

        public int getFishingBottle() {
            return FishingBottle;
        }

        public String getFromVersion() {
            return FromVersion;
        }

        public int getGroupid() {
            return groupid;
        }

        public String getIdnum() {
            return idnum;
        }

        public int getInvisible() {
            return Invisible;
        }

        public int getIsNew() {
            return IsNew;
        }

        public int getIsSearch() {
            return IsSearch;
        }

        public int getIsSearchByEmail() {
            return IsSearchByEmail;
        }

        public int getIsSearchByIdnum() {
            return IsSearchByIdnum;
        }

        public int getIsSearchByNickname() {
            return IsSearchByNickname;
        }

        public int getIsSearchByTel() {
            return IsSearchByTel;
        }

        public String getLastIp() {
            return LastIp;
        }

        public int getLastLoginTime() {
            return LastLoginTime;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRealname() {
            return realname;
        }

        public String getRegIp() {
            return RegIp;
        }

        public int getRemainTime() {
            return RemainTime;
        }

        public String getSessionid() {
            return sessionid;
        }

        public String getSex() {
            return Sex;
        }

        public String getStar() {
            return Star;
        }

        public int getStatus() {
            return Status;
        }

        public String getTel() {
            return Tel;
        }

        public int getThrowBottle() {
            return ThrowBottle;
        }

        public int getType() {
            return Type;
        }

        public int getUpdateTime() {
            return UpdateTime;
        }

        public String getUserAgent() {
            return UserAgent;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getZimu() {
            return Zimu;
        }

        public void setAge(int age) {
            Age = age;
        }

        public void setAmount(int amount) {
            Amount = amount;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirthday(String birthday) {
            Birthday = birthday;
        }

        public void setCreateTime(int createTime) {
            CreateTime = createTime;
        }

        public void setDeviceType(String deviceType) {
            DeviceType = deviceType;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public void setFishingBottle(int fishingBottle) {
            FishingBottle = fishingBottle;
        }

        public void setFromVersion(String fromVersion) {
            FromVersion = fromVersion;
        }

        public void setGroupid(int groupid) {
            this.groupid = groupid;
        }

        public void setIdnum(String idnum) {
            this.idnum = idnum;
        }

        public void setInvisible(int invisible) {
            Invisible = invisible;
        }

        public void setIsNew(int isNew) {
            IsNew = isNew;
        }

        public void setIsSearch(int isSearch) {
            IsSearch = isSearch;
        }

        public void setIsSearchByEmail(int isSearchByEmail) {
            IsSearchByEmail = isSearchByEmail;
        }

        public void setIsSearchByIdnum(int isSearchByIdnum) {
            IsSearchByIdnum = isSearchByIdnum;
        }

        public void setIsSearchByNickname(int isSearchByNickname) {
            IsSearchByNickname = isSearchByNickname;
        }

        public void setIsSearchByTel(int isSearchByTel) {
            IsSearchByTel = isSearchByTel;
        }

        public void setLastIp(String lastIp) {
            LastIp = lastIp;
        }

        public void setLastLoginTime(int lastLoginTime) {
            LastLoginTime = lastLoginTime;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setRegIp(String regIp) {
            RegIp = regIp;
        }

        public void setRemainTime(int remainTime) {
            RemainTime = remainTime;
        }

        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }

        public void setSex(String sex) {
            Sex = sex;
        }

        public void setStar(String star) {
            Star = star;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public void setTel(String tel) {
            Tel = tel;
        }

        public void setThrowBottle(int throwBottle) {
            ThrowBottle = throwBottle;
        }

        public void setType(int type) {
            Type = type;
        }

        public void setUpdateTime(int updateTime) {
            UpdateTime = updateTime;
        }

        public void setUserAgent(String userAgent) {
            UserAgent = userAgent;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setZimu(String zimu) {
            Zimu = zimu;
        }
    }
}
