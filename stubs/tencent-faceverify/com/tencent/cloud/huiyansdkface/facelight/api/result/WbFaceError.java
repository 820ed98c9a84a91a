// Stand-in for the Tencent Cloud face verification SDK: why a login or verification did not pass.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceError {
    private final String code;
    private final String desc;
    private final String reason;

    public WbFaceError(String code, String desc, String reason) {
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }
}
