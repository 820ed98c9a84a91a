// Stand-in for BGA-QRCode's BarcodeType (bingoogolapple, not served): which codes a scan accepts.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ONLY_QR_CODE
}
