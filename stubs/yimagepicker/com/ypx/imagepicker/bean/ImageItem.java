// Stands in for YImagePicker's ImageItem (com.ypx.imagepicker.bean), not served here: a picked
// file, its MIME type and, after cropping, the cropped copy.
package com.ypx.imagepicker.bean;

public class ImageItem {
    private final String path;
    private final String mimeType;
    private String cropUrl;

    public ImageItem(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** The cropped image's path; for an item that was not cropped, the picked file itself. */
    public String getCropUrl() {
        return cropUrl != null ? cropUrl : path;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }
}
