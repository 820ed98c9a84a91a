// Stand-in for BGA-QRCode's ZXingView (bingoogolapple, not served): the QRCodeView that decodes
// with ZXing, limited to the barcode type given to setType.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    private BarcodeType barcodeType = BarcodeType.ONLY_QR_CODE;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** hintMap carries ZXing decode hints for a custom type; none is used here. */
    public void setType(BarcodeType barcodeType, Map<?, ?> hintMap) {
        this.barcodeType = barcodeType;
    }
}
