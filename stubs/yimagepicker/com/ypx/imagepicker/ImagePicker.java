// Stands in for YImagePicker's ImagePicker (com.ypx.imagepicker), not served here: the entry
// points, handed on to the system picker and camera (see SystemPicker).
package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.helper.SystemPicker;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class ImagePicker {
    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /** imageName and isCopyInDCIM name and place the photo in the library; here it stays in the app's cache. */
    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM,
                                 OnImagePickCompleteListener listener) {
        SystemPicker.takePhoto(activity, 0, 0, listener);
    }

    public static void takePhotoAndCrop(Activity activity, IPickerPresenter presenter, CropConfig cropConfig,
                                        OnImagePickCompleteListener listener) {
        SystemPicker.takePhoto(activity, cropConfig.getCropRatioX(), cropConfig.getCropRatioY(), listener);
    }
}
