/*
 * Holds one user's profile and account data as a mutable holder that implements Serializable. Its
 * fields are private and are read and written only through plain getters and setters, which apply
 * no checks or conversions and never link one field to another. The three static nested types,
 * ResponseBean, YlqRewordBean and AuditImageBean, hold the nested parts and implement Serializable
 * themselves, so they do not stop the outer object from being serialized. Most numeric fields
 * start at zero. The six audit status fields and each AuditImageBean status start at -1. No method
 * depends on another being called first.
 */
package com.seltanix.weibu.sociable.mine.bean;

import com.seltanix.weibu.common.bean.Bottle;
import com.seltanix.weibu.common.bean.UserTitle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field therefore makes earlier serialized copies fail to deserialize with
 * InvalidClassException. Serializing an instance also needs every non-null referenced object,
 * including UserTitle, Bottle and the LabelBean list elements, to be serializable, or writeObject
 * throws NotSerializableException.
 */
public class UserInfoBean implements Serializable {

    /**
     * uuid, userid and user_id are three separate String fields. Each setter writes only its own
     * field, so setting one leaves the other two as they were.
     */
    private String uuid;
    private String userid;
    private String user_id;
    private String nickname;
    private String avatar;
    private String picture;
    private String mainVideo;
    private String voice;
    private String tel;
    private String username;
    /**
     * sex and realSex are independent ints with no range check. Both read 0 until a setter runs,
     * so an unset value cannot be told apart from an explicit 0.
     */
    private int sex;
    private int realSex;
    private String sign;
    /**
     * age and birthday are stored separately and neither is derived from the other. Calling
     * setBirthday leaves age unchanged.
     */
    private int age;
    private String birthday;
    /**
     * height and weight are kept as text, so any comparison or arithmetic needs the caller to
     * parse them and handle null or non-numeric values.
     */
    private String height;
    private String weight;
    private String edu;

    private String profession;
    private String married;
    private String city;
    private String idnum;
    private String province;
    /**
     * isComplete and isProfileCompleted (declared further down) are two unrelated int flags.
     * Nothing here copies one into the other.
     */
    private int isComplete;
    private String message;
    /**
     * Stays null until setResponse is called. Callers must null-check it before calling isResult
     * or getErrorCode on it.
     */
    private ResponseBean response;
    private String token;
    /**
     * Stored as float, which holds whole numbers exactly only up to 2^24. For example, setting
     * 16777217 gives back 16777216 from getStarIntegral.
     */
    private float starIntegral;
    private String star;
    /**
     * current_integral is also a float and has the same precision limit. The neighbouring star and
     * pearl fields are Strings, so the three values are never converted into one another here.
     */
    private float current_integral;
    private String pearl;
    private String sjMessage;
    /**
     * isVip is an int, while vip_end_date (declared below) is a String. The class does not compare
     * them, so one can change without the other.
     */
    private int isVip;
    private String leveBackground;
    private int level;
    private int titleType;
    private int lookMeCount;
    private String content;
    private UserTitle titleInfo;
    /**
     * The audit* strings sit beside the live values such as nickname and avatar. Setting one never
     * touches its partner, so both versions can be held at the same time.
     */
    private String auditMainVideo;
    private String auditVoice;
    private String auditNickname;
    private String auditSign;
    private String auditAvatar;
    /**
     * The field is declared as the concrete ArrayList type, which is Serializable. It is null
     * until set, and an empty list and a null list are different states.
     */
    private ArrayList<String> mainImage;
    private ArrayList<LabelBean> label;
    /**
     * These int flags read 0 until set. Unlike the audit statuses below, they have no marker for a
     * value that was never set.
     */
    private int is_qq_bind;
    private int is_wx_bind;
    private int is_bind;
    private int is_set;
    private int is_open_online;
    private int is_password_empty;
    private int rewardRedUserId;
    private int status;
    private int groupId;
    /**
     * The audit status fields start at -1 instead of Java's default 0. Code that builds the object
     * with its constructor and never calls the setter therefore sees -1, which stays distinct from
     * any status explicitly set to 0.
     */
    private int auditAvatarStatus = -1;
    private int auditMainVideoStatus = -1;
    private int auditNicknameStatus = -1;
    private int auditSignStatus = -1;
    private int auditVoiceStatus = -1;
    /**
     * auditStatus is a separate field. It is not computed from the five per-item audit statuses
     * above, so keeping it consistent with them is up to the caller.
     */
    private int auditStatus = -1;

    private int isFollowing;
    private int followerCount;
    private int followingCount;
    private int likeCount;
    private String vip_end_date;
    private int amount;
    private String invitationCode;
    private String openid;
    private String oauth;

    private int isProfileCompleted;
    private int isMobile;
    /**
     * unionId is an int, while openid and oauth are Strings. Any value placed in unionId must fit
     * in an int.
     */
    private int unionId;
    private int isVerified;
    /**
     * Each AuditImageBean in this list carries its own status, which starts at -1. That status is
     * independent of the top-level audit status fields.
     */
    private ArrayList<AuditImageBean> auditImage;

    private int matchingTimes;
    private int sjStatus;
    private int isLockGuest;

    /**
     * The accessors for this field are isRecharge and setRecharge. Under JavaBeans naming they
     * describe a property called recharge, so a mapper that works from accessors and one that
     * works from fields see different names.
     */
    private boolean isRecharge;
    private int unlockPrice;
    private int unlockNumber;

    /**
     * This holds an object reference, not a boolean, despite the "is" prefix. It is null until
     * setIsYlqReword is called.
     */
    private YlqRewordBean isYlqReword;

    /**
     * chatCard, freeCard, unlockPrice, unlockNumber, heartBeatNumber and heartBeatPrice are plain
     * ints. No method here combines, decrements or bounds them.
     */
    private int chatCard;
    private int freeCard;

    private int isRealUser;

    private int number_dynamic;

    private Bottle bottle;

    private int heartBeatNumber;
    private int heartBeatPrice;

    /**
     * The getters return the field itself, with no null replacement and no defensive copy.
     */
    public int getAge() {
        return age;
    }

    public int getAmount() {
        return amount;
    }

    public String getAuditAvatar() {
        return auditAvatar;
    }

    public int getAuditAvatarStatus() {
        return auditAvatarStatus;
    }

    /**
     * Returns the same list object that the bean holds, so adding to or removing from the result
     * changes this bean.
     */
    public ArrayList<AuditImageBean> getAuditImage() {
        return auditImage;
    }

    public String getAuditMainVideo() {
        return auditMainVideo;
    }

    public int getAuditMainVideoStatus() {
        return auditMainVideoStatus;
    }

    public String getAuditNickname() {
        return auditNickname;
    }

    public int getAuditNicknameStatus() {
        return auditNicknameStatus;
    }

    public String getAuditSign() {
        return auditSign;
    }

    public int getAuditSignStatus() {
        return auditSignStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditVoice() {
        return auditVoice;
    }

    public int getAuditVoiceStatus() {
        return auditVoiceStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public Bottle getBottle() {
        return bottle;
    }

    public int getChatCard() {
        return chatCard;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the float as stored, so any rounding from setCurrent_integral is already in the
     * value.
     */
    public float getCurrent_integral() {
        return current_integral;
    }

    public String getEdu() {
        return edu;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public int getFreeCard() {
        return freeCard;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getHeartBeatNumber() {
        return heartBeatNumber;
    }

    public int getHeartBeatPrice() {
        return heartBeatPrice;
    }

    public String getHeight() {
        return height;
    }

    public String getIdnum() {
        return idnum;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    public int getIsLockGuest() {
        return isLockGuest;
    }

    public int getIsMobile() {
        return isMobile;
    }

    public int getIsProfileCompleted() {
        return isProfileCompleted;
    }

    public int getIsRealUser() {
        return isRealUser;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public int getIsVip() {
        return isVip;
    }

    /**
     * May return null if no YlqRewordBean was ever set.
     */
    public YlqRewordBean getIsYlqReword() {
        return isYlqReword;
    }


    public int getIs_bind() {
        return is_bind;
    }

    public int getIs_open_online() {
        return is_open_online;
    }

    public int getIs_password_empty() {
        return is_password_empty;
    }

    public int getIs_qq_bind() {
        return is_qq_bind;
    }


    public int getIs_set() {
        return is_set;
    }

    public int getIs_wx_bind() {
        return is_wx_bind;
    }

    public ArrayList<LabelBean> getLabel() {
        return label;
    }

    public String getLeveBackground() {
        return leveBackground;
    }

    public int getLevel() {
        return level;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLookMeCount() {
        return lookMeCount;
    }

    /**
     * Returns the live list, so changes made by a caller show up in this bean and in every later
     * getter call.
     */
    public ArrayList<String> getMainImage() {
        return mainImage;
    }

    public String getMainVideo() {
        return mainVideo;
    }

    public String getMarried() {
        return married;
    }

    public int getMatchingTimes() {
        return matchingTimes;
    }

    public String getMessage() {
        return message;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNumber_dynamic() {
        return number_dynamic;
    }

    public String getOauth() {
        return oauth;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPearl() {
        return pearl;
    }

    public String getPicture() {
        return picture;
    }

    public String getProfession() {
        return profession;
    }

    public String getProvince() {
        return province;
    }

    public int getRealSex() {
        return realSex;
    }

    /**
     * May return null, since response has no initializer.
     */
    public ResponseBean getResponse() {
        return response;
    }

    public int getRewardRedUserId() {
        return rewardRedUserId;
    }

    public int getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public String getSjMessage() {
        return sjMessage;
    }

    public int getSjStatus() {
        return sjStatus;
    }

    public String getStar() {
        return star;
    }

    public float getStarIntegral() {
        return starIntegral;
    }

    public int getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    public UserTitle getTitleInfo() {
        return titleInfo;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getToken() {
        return token;
    }

    public int getUnionId() {
        return unionId;
    }

    public int getUnlockNumber() {
        return unlockNumber;
    }

    public int getUnlockPrice() {
        return unlockPrice;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVip_end_date() {
        return vip_end_date;
    }

    public String getVoice() {
        return voice;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Reads the isRecharge field, which defaults to false.
     */
    public boolean isRecharge() {
        return isRecharge;
    }

    /**
     * The setters overwrite their field with no validation. Negative ages, counts or prices are
     * stored as given.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAuditAvatar(String auditAvatar) {
        this.auditAvatar = auditAvatar;
    }

    /**
     * Passing -1 restores the never-set value that this field starts with.
     */
    public void setAuditAvatarStatus(int auditAvatarStatus) {
        this.auditAvatarStatus = auditAvatarStatus;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are seen through
     * getAuditImage.
     */
    public void setAuditImage(ArrayList<AuditImageBean> auditImage) {
        this.auditImage = auditImage;
    }

    public void setAuditMainVideo(String auditMainVideo) {
        this.auditMainVideo = auditMainVideo;
    }

    public void setAuditMainVideoStatus(int auditMainVideoStatus) {
        this.auditMainVideoStatus = auditMainVideoStatus;
    }

    public void setAuditNickname(String auditNickname) {
        this.auditNickname = auditNickname;
    }

    public void setAuditNicknameStatus(int auditNicknameStatus) {
        this.auditNicknameStatus = auditNicknameStatus;
    }

    public void setAuditSign(String auditSign) {
        this.auditSign = auditSign;
    }

    public void setAuditSignStatus(int auditSignStatus) {
        this.auditSignStatus = auditSignStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditVoice(String auditVoice) {
        this.auditVoice = auditVoice;
    }

    public void setAuditVoiceStatus(int auditVoiceStatus) {
        this.auditVoiceStatus = auditVoiceStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBottle(Bottle bottle) {
        this.bottle = bottle;
    }

    public void setChatCard(int chatCard) {
        this.chatCard = chatCard;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A large value is rounded to the nearest float. For example, 16777217 becomes 16777216.
     */
    public void setCurrent_integral(float current_integral) {
        this.current_integral = current_integral;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public void setFreeCard(int freeCard) {
        this.freeCard = freeCard;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setHeartBeatNumber(int heartBeatNumber) {
        this.heartBeatNumber = heartBeatNumber;
    }

    public void setHeartBeatPrice(int heartBeatPrice) {
        this.heartBeatPrice = heartBeatPrice;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setIsLockGuest(int isLockGuest) {
        this.isLockGuest = isLockGuest;
    }

    public void setIsMobile(int isMobile) {
        this.isMobile = isMobile;
    }

    public void setIsProfileCompleted(int isProfileCompleted) {
        this.isProfileCompleted = isProfileCompleted;
    }

    public void setIsRealUser(int isRealUser) {
        this.isRealUser = isRealUser;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setIsYlqReword(YlqRewordBean isYlqReword) {
        this.isYlqReword = isYlqReword;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public void setIs_open_online(int is_open_online) {
        this.is_open_online = is_open_online;
    }

    public void setIs_password_empty(int is_password_empty) {
        this.is_password_empty = is_password_empty;
    }

    public void setIs_qq_bind(int is_qq_bind) {
        this.is_qq_bind = is_qq_bind;
    }

    public void setIs_set(int is_set) {
        this.is_set = is_set;
    }

    public void setIs_wx_bind(int is_wx_bind) {
        this.is_wx_bind = is_wx_bind;
    }

    /**
     * Keeps the passed list reference. Passing null clears the labels, and getLabel will then
     * return null.
     */
    public void setLabel(ArrayList<LabelBean> label) {
        this.label = label;
    }

    public void setLeveBackground(String leveBackground) {
        this.leveBackground = leveBackground;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLookMeCount(int lookMeCount) {
        this.lookMeCount = lookMeCount;
    }

    /**
     * Like setLabel, this shares the caller's list instead of copying it.
     */
    public void setMainImage(ArrayList<String> mainImage) {
        this.mainImage = mainImage;
    }

    public void setMainVideo(String mainVideo) {
        this.mainVideo = mainVideo;
    }

    public void setMarried(String married) {
        this.married = married;
    }

    public void setMatchingTimes(int matchingTimes) {
        this.matchingTimes = matchingTimes;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumber_dynamic(int number_dynamic) {
        this.number_dynamic = number_dynamic;
    }

    public void setOauth(String oauth) {
        this.oauth = oauth;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPearl(String pearl) {
        this.pearl = pearl;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealSex(int realSex) {
        this.realSex = realSex;
    }

    /**
     * No "this." is needed here because the parameter name recharge does not shadow the field
     * isRecharge.
     */
    public void setRecharge(boolean recharge) {
        isRecharge = recharge;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public void setRewardRedUserId(int rewardRedUserId) {
        this.rewardRedUserId = rewardRedUserId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSjMessage(String sjMessage) {
        this.sjMessage = sjMessage;
    }

    public void setSjStatus(int sjStatus) {
        this.sjStatus = sjStatus;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setStarIntegral(float starIntegral) {
        this.starIntegral = starIntegral;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTitleInfo(UserTitle titleInfo) {
        this.titleInfo = titleInfo;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionId(int unionId) {
        this.unionId = unionId;
    }

    public void setUnlockNumber(int unlockNumber) {
        this.unlockNumber = unlockNumber;
    }

    public void setUnlockPrice(int unlockPrice) {
        this.unlockPrice = unlockPrice;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVip_end_date(String vip_end_date) {
        this.vip_end_date = vip_end_date;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * A static nested type, so it keeps no reference to an enclosing UserInfoBean and can be
     * serialized on its own. It reads false, 0 and null until its setters run.
     */
    public static class ResponseBean implements Serializable {

        private boolean result;
        private int errorCode;
        private String msg;

        public int getErrorCode() {
            return errorCode;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Returns false until setResult(true) is called, so a bean whose response was never filled
         * in looks like a failed result.
         */
        public boolean isResult() {
            return result;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }

    /**
     * A static nested serializable holder of eight int fields that all start at 0. Its accessors
     * only read and write their own field.
     */
    public static class YlqRewordBean implements Serializable {

        private int TX;
        private int MSG;
        private int YY;
        private int BQ;
        private int GXQM;
        private int ZL;
        private int ZYZP;
        private int ZYSP;

        /**
         * The accessors keep the fields' upper-case names. Under JavaBeans decapitalizing rules, a
         * name whose first two letters are capitals keeps its case, so the property name matches
         * the field name.
         */
        public int getBQ() {
            return BQ;
        }

        public int getGXQM() {
            return GXQM;
        }

        public int getMSG() {
            return MSG;
        }

        public int getTX() {
            return TX;
        }

        public int getYY() {
            return YY;
        }

        public int getZL() {
            return ZL;
        }

        public int getZYSP() {
            return ZYSP;
        }

        public int getZYZP() {
            return ZYZP;
        }

        public void setBQ(int BQ) {
            this.BQ = BQ;
        }

        public void setGXQM(int GXQM) {
            this.GXQM = GXQM;
        }

        public void setMSG(int MSG) {
            this.MSG = MSG;
        }

        public void setTX(int TX) {
            this.TX = TX;
        }

        public void setYY(int YY) {
            this.YY = YY;
        }

        public void setZL(int ZL) {
            this.ZL = ZL;
        }

        public void setZYSP(int ZYSP) {
            this.ZYSP = ZYSP;
        }

        public void setZYZP(int ZYZP) {
            this.ZYZP = ZYZP;
        }
    }

    /**
     * A static nested serializable holder for one entry of the auditImage list.
     */
    public static class AuditImageBean implements Serializable {
        private String url;
        /**
         * Starts at -1 so that an entry whose status was never set can be told apart from one set
         * to 0.
         */
        private int status = -1;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Stores the string as given, with no format check. null is allowed.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
