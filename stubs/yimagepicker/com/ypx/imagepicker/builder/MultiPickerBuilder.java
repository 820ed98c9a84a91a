// Stands in for YImagePicker's MultiPickerBuilder (com.ypx.imagepicker.builder), not served here.
// The picking itself goes to the system picker (see SystemPicker); the options that only shape
// the library's own gallery and crop screens (columns, camera tile, preview, original, crop
// frame) have no screen to act on and are taken without effect.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.media.MediaMetadataRetriever;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.helper.SystemPicker;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the picker options in fields and, on pick or crop, passes the allowed MIME type names, a
 * count and a crop ratio to SystemPicker. The shield list and the video length limits are checked
 * only on the items that come back after the system picker has closed. A user can therefore select
 * such items, and they are silently dropped.
 */
public class MultiPickerBuilder {
    private int maxCount = 9;
    private final Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);
    private int cropRatioX = 1;
    private int cropRatioY = 1;
    private long maxVideoDuration = Long.MAX_VALUE;
    private long minVideoDuration;
    private ArrayList<String> lastImageList = new ArrayList<>();
    private ArrayList<String> shieldList = new ArrayList<>();

    public MultiPickerBuilder(IPickerPresenter presenter) {
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes.clear();
        this.mimeTypes.addAll(mimeTypes);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... filtered) {
        this.mimeTypes.removeAll(Arrays.asList(filtered));
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singlePickImageOrVideoType) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean singlePickWithAutoComplete) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        return this;
    }

    public MultiPickerBuilder assignGapState(boolean assignGapState) {
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean cropSaveInDCIM) {
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int cropRectMinMargin) {
        return this;
    }

    public MultiPickerBuilder cropStyle(int cropStyle) {
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        this.cropRatioX = x;
        this.cropRatioY = y;
        return this;
    }

    /** Longest video that may be picked, in ms. */
    public MultiPickerBuilder setMaxVideoDuration(long maxVideoDuration) {
        this.maxVideoDuration = maxVideoDuration;
        return this;
    }

    /** Shortest video that may be picked, in ms. */
    public MultiPickerBuilder setMinVideoDuration(long minVideoDuration) {
        this.minVideoDuration = minVideoDuration;
        return this;
    }

    /** Paths picked before; they count towards the maximum. */
    public MultiPickerBuilder setLastImageList(ArrayList<String> lastImageList) {
        this.lastImageList = lastImageList != null ? lastImageList : new ArrayList<>();
        return this;
    }

    /** Paths that may not be picked. */
    public MultiPickerBuilder setShieldList(ArrayList<String> shieldList) {
        this.shieldList = shieldList != null ? shieldList : new ArrayList<>();
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        // The system picker has no upper count, so the remaining allowance is enforced by
        // SystemPicker cutting the result list. Math.max keeps it at least 1, so with 9 earlier
        // paths and a maximum of 9, one more item can still be picked.
        SystemPicker.pick(activity, mimeTypeNames(), Math.max(1, maxCount - lastImageList.size()),
                0, 0, items -> {
                    items.removeIf(item -> shieldList.contains(item.getPath()) || !durationFits(item));
                    if (!items.isEmpty()) {
                        listener.onImagePickComplete(items);
                    }
                });
    }

    /** Picks one image and crops it to the ratio set with setCropRatio. */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        SystemPicker.pick(activity, mimeTypeNames(), 1, cropRatioX, cropRatioY, listener);
    }

    // A video must last between the minimum and maximum duration; an unknown length passes.
    private boolean durationFits(ImageItem item) {
        if (!item.getMimeType().startsWith("video/")) {
            return true;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(item.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null) {
                return true;
            }
            long ms = Long.parseLong(duration);
            return ms >= minVideoDuration && ms <= maxVideoDuration;
        } catch (RuntimeException e) {
            return true;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    private List<String> mimeTypeNames() {
        List<String> names = new ArrayList<>();
        for (MimeType type : mimeTypes) {
            names.add(type.getMimeTypeName());
        }
        return names;
    }
}
