// Stand-in for BGA-QRCode's QRCodeView (bingoogolapple, not served): a camera scanning view with a
// scan box. There is no camera here: the view keeps the camera, spot and flashlight state the
// calls ask for, and a scan delivers only what is fed to deliverScanResult while it is spotting.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();

        void onScanQRCodeSuccess(String result);
    }

    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOn, spotting, flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** The scan box shows the square QR code frame (the only one drawn here). */
    public void changeToScanQRCodeStyle() {
        scanBoxView.invalidate();
    }

    public void startCamera() {
        cameraOn = true;
    }

    /** Starts decoding frames and shows the scan box. */
    public void startSpotAndShowRect() {
        if (!cameraOn) startCamera();
        spotting = true;
        scanBoxView.setVisibility(View.VISIBLE);
    }

    /** Stops spotting, closes the camera and with it the flashlight. */
    public void stopCamera() {
        spotting = false;
        cameraOn = false;
        flashlightOn = false;
    }

    /** Closes the camera and drops the delegate. */
    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public void openFlashlight() {
        flashlightOn = cameraOn;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    /**
     * What the camera would have decoded. Delivered to the delegate only while spotting; as in
     * the library, spotting then stops until it is started again.
     */
    public void deliverScanResult(String result) {
        if (!cameraOn || !spotting) return;
        spotting = false;
        if (delegate != null) delegate.onScanQRCodeSuccess(result);
    }
}
