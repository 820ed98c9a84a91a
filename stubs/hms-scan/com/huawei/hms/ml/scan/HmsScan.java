// Stand-in for Huawei Scan Kit: one decoded barcode.
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {
    public String originalValue;
    public String showResult;

    public String getOriginalValue() {
        return originalValue;
    }
}
