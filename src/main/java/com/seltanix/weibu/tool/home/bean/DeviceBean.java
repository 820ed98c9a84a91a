/*
 * Describes one product as data parsed into fields with Gson: identifiers, a Bluetooth name, a
 * broadcast prefix, service, notify and write UUID strings, encryption and protocol flags,
 * pictures and feature lists. FuncObjBean holds feature switches as booleans, ProductFuncsBean
 * holds code, id and name entries, and ClassicIdBean holds classic ids. The only logic is
 * isIpaoDevice, which turns the int is_ipao value into a boolean. Every other member is read and
 * written unchanged through accessors.
 */
package com.seltanix.weibu.tool.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class layout; adding, removing or
 * retyping a field makes previously serialized DeviceBean objects fail to read back.
 */
public class DeviceBean implements Serializable {
    /**
     * Both names are static, so they belong to the class rather than to any device and are written
     * neither by Java serialization nor by Gson's default field handling; they are not final, so
     * any assignment changes them for every caller.
     */
    public static String BLE_NAME_IPAO = "omysky01";
    public static String BLE_NAME_IPAO_ELEC="XY-2502";

    /**
     * Unlike is_ipao below, these fields carry no annotation, so Gson matches them by field name
     * unless a naming policy says otherwise; renaming one leaves its value at the default instead
     * of failing.
     */
    private String BarCode;
    private String BleName;
    private String BroadcastPrefix;
    private int CateId;
    private String EncryptCommand;
    private int FactoryId;
    /**
     * Null when the input has no FuncObj, so checks such as getFuncObj().isShake() need a null
     * check first.
     */
    private FuncObjBean FuncObj;
    private int Id;
    /**
     * IsEncrypt and IsPrivateProtocol are ints rather than booleans, and a missing key leaves them
     * at 0.
     */
    private int IsEncrypt;
    private int IsPrivateProtocol;
    /**
     * The three UUIDs are kept as plain strings, with no format check in this class.
     */
    private String NotifyUuid;
    private String Pics;
    private String Qrcode;
    private int SellerId;
    private String ServiceUuid;
    private int Status;
    private String Title;
    private int UpdateTime;

    /**
     * The annotation pins the JSON key to is_ipao whatever the field name or Gson naming policy,
     * so renaming this field does not change parsing.
     */
    @SerializedName("is_ipao")
    private int isIpao;//1为爱跑设备

    private int Userid;
    private String Wireless;
    private String WriteUuid;
    /**
     * Null, not an empty list, when the key is absent.
     */
    private List<ClassicIdBean> ClassicId;
    private int CreateTime;

    /**
     * ProductFuncs holds a list of feature entries while Func holds a single string; either can be
     * null when its key is missing.
     */
    private List<ProductFuncsBean> ProductFuncs;

    private String Func;

    /**
     * Unlike the neighbouring fields it starts with a lower-case letter, and it stays 0 when the
     * input does not set it.
     */
    private int imageId;

    public String getBarCode() {
        return BarCode;
    }

    public String getBleName() {
        return BleName;
    }

    public String getBroadcastPrefix() {
        return BroadcastPrefix;
    }

    public int getCateId() {
        return CateId;
    }

    public List<ClassicIdBean> getClassicId() {
        return ClassicId;
    }

    public int getCreateTime() {
        return CreateTime;
    }

    public String getEncryptCommand() {
        return EncryptCommand;
    }

    public int getFactoryId() {
        return FactoryId;
    }

    public String getFunc() {
        return Func;
    }

    public FuncObjBean getFuncObj() {
        return FuncObj;
    }

    public int getId() {
        return Id;
    }

    public int getImageId() {
        return imageId;
    }

    public int getIsEncrypt() {
        return IsEncrypt;
    }

    public int getIsPrivateProtocol() {
        return IsPrivateProtocol;
    }

    public String getNotifyUuid() {
        return NotifyUuid;
    }

    public String getPics() {
        return Pics;
    }

    public List<ProductFuncsBean> getProductFuncs() {
        return ProductFuncs;
    }

    public String getQrcode() {
        return Qrcode;
    }

    public int getSellerId() {
        return SellerId;
    }

    public String getServiceUuid() {
        return ServiceUuid;
    }

    public int getStatus() {
        return Status;
    }

    public String getTitle() {
        return Title;
    }

    public int getUpdateTime() {
        return UpdateTime;
    }

    public int getUserid() {
        return Userid;
    }

    public String getWireless() {
        return Wireless;
    }

    public String getWriteUuid() {
        return WriteUuid;
    }



    /**
     * Returns true only for the exact value 1; for example 0, which is also the value when is_ipao
     * is missing, or 2 both give false.
     */
    public boolean isIpaoDevice(){
        return isIpao==1;
    }

    public void setBarCode(String BarCode) {
        this.BarCode = BarCode;
    }

    public void setBleName(String BleName) {
        this.BleName = BleName;
    }

    public void setBroadcastPrefix(String BroadcastPrefix) {
        this.BroadcastPrefix = BroadcastPrefix;
    }

    public void setCateId(int CateId) {
        this.CateId = CateId;
    }

    public void setClassicId(List<ClassicIdBean> ClassicId) {
        this.ClassicId = ClassicId;
    }

    public void setCreateTime(int CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setEncryptCommand(String EncryptCommand) {
        this.EncryptCommand = EncryptCommand;
    }

    public void setFactoryId(int FactoryId) {
        this.FactoryId = FactoryId;
    }

    public void setFunc(String Func) {
        this.Func = Func;
    }

    public void setFuncObj(FuncObjBean FuncObj) {
        this.FuncObj = FuncObj;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setIsEncrypt(int IsEncrypt) {
        this.IsEncrypt = IsEncrypt;
    }

    public void setIsPrivateProtocol(int IsPrivateProtocol) {
        this.IsPrivateProtocol = IsPrivateProtocol;
    }

    public void setNotifyUuid(String NotifyUuid) {
        this.NotifyUuid = NotifyUuid;
    }

    public void setPics(String Pics) {
        this.Pics = Pics;
    }

    public void setProductFuncs(List<ProductFuncsBean> ProductFuncs) {
        this.ProductFuncs = ProductFuncs;
    }

    public void setQrcode(String Qrcode) {
        this.Qrcode = Qrcode;
    }

    public void setSellerId(int SellerId) {
        this.SellerId = SellerId;
    }

    public void setServiceUuid(String ServiceUuid) {
        this.ServiceUuid = ServiceUuid;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setUpdateTime(int UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public void setUserid(int Userid) {
        this.Userid = Userid;
    }

    public void setWireless(String Wireless) {
        this.Wireless = Wireless;
    }

    public void setWriteUuid(String WriteUuid) {
        this.WriteUuid = WriteUuid;
    }

    /**
     * Each flag defaults to false, so a device whose input omits a flag reads as lacking that
     * feature.
     */
    public static class FuncObjBean implements Serializable {
        private boolean classic;
        private boolean finger;
        private boolean heating;
        private boolean intera;
        private boolean kegel;
        private boolean music;
        private boolean shake;

        public boolean isClassic() {
            return classic;
        }

        public boolean isFinger() {
            return finger;
        }

        public boolean isHeating() {
            return heating;
        }

        public boolean isIntera() {
            return intera;
        }

        public boolean isKegel() {
            return kegel;
        }

        public boolean isMusic() {
            return music;
        }

        public boolean isShake() {
            return shake;
        }

        public void setClassic(boolean classic) {
            this.classic = classic;
        }

        public void setFinger(boolean finger) {
            this.finger = finger;
        }

        public void setHeating(boolean heating) {
            this.heating = heating;
        }

        public void setIntera(boolean intera) {
            this.intera = intera;
        }

        public void setKegel(boolean kegel) {
            this.kegel = kegel;
        }

        public void setMusic(boolean music) {
            this.music = music;
        }

        public void setShake(boolean shake) {
            this.shake = shake;
        }
    }

    /**
     * Groups is typed Object, so Gson fills it with whatever JSON shape arrives, such as a map, a
     * list, a string or a number.
     */
    public static class ClassicIdBean implements Serializable {
        private Object Groups;
        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }

    /**
     * A single code, id and name entry; the ProductFuncs list in DeviceBean is made of these.
     */
    public static class ProductFuncsBean implements Serializable {
        private String Code;
        private int Id;
        private String Name;

        public String getCode() {
            return Code;
        }

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
