// Stands in for YImagePicker's CropConfig (com.ypx.imagepicker.bean.selectconfig), not served
// here: how a taken or picked photo is cropped.
package com.ypx.imagepicker.bean.selectconfig;

public class CropConfig {
    private int cropRatioX = 1;
    private int cropRatioY = 1;
    private int cropRectMargin;
    private boolean saveInDCIM;
    private int cropStyle = 1;

    public void setCropRatio(int x, int y) {
        cropRatioX = x;
        cropRatioY = y;
    }

    public int getCropRatioX() {
        return cropRatioX;
    }

    public int getCropRatioY() {
        return cropRatioY;
    }

    /** Margin in px around the crop frame on the crop screen. */
    public void setCropRectMargin(int cropRectMargin) {
        this.cropRectMargin = cropRectMargin;
    }

    /** Whether the cropped image is also saved to the photo gallery (DCIM). */
    public void saveInDCIM(boolean saveInDCIM) {
        this.saveInDCIM = saveInDCIM;
    }

    /** 1 fills the frame with the image; 2 fits the image inside it. */
    public void setCropStyle(int cropStyle) {
        this.cropStyle = cropStyle;
    }
}
