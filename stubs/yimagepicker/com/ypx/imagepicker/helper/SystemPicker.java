// Part of the YImagePicker stand-in (not served here): instead of the library's own gallery and
// crop screens it starts the system's picker or camera, copies what comes back into the app's
// cache, crops it to the asked ratio, and hands the items to the caller's listener. A cancelled
// pick calls nothing, as in the library.
package com.ypx.imagepicker.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.util.Consumer;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each call registers a one-off callback on the activity's ActivityResultRegistry under a fresh
 * key and launches the intent. The callback is unregistered when the result arrives or the launch
 * fails. Returned URIs are filtered by the requested MIME types, capped at maxCount and copied
 * into the cache folder. Images with a positive ratio also get a centred crop, saved as a separate
 * JPEG, before the listener is given a non-empty list.
 */
public final class SystemPicker {
    private static final AtomicInteger SEQ = new AtomicInteger();

    private SystemPicker() {
    }

    /** Opens the system picker for these MIME types; at most maxCount items come back. */
    public static void pick(Activity activity, List<String> mimeTypes, int maxCount,
                            int cropX, int cropY, OnImagePickCompleteListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        launch(activity, intent, result -> {
            Intent data = result.getData();
            if (data == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            ContentResolver resolver = activity.getContentResolver();
            for (Uri uri : uris) {
                if (items.size() >= maxCount) {
                    break;
                }
                String mimeType = resolver.getType(uri);
                if (mimeType == null || !mimeTypes.contains(mimeType)) {
                    continue;
                }
                String path = copyToCache(activity, uri, mimeType);
                if (path != null) {
                    items.add(crop(activity, new ImageItem(path, mimeType), cropX, cropY));
                }
            }
            deliver(listener, items);
        });
    }

    /** Takes a photo with the system camera; a crop ratio of 0 leaves it uncropped. */
    public static void takePhoto(Activity activity, int cropX, int cropY, OnImagePickCompleteListener listener) {
        // Without EXTRA_OUTPUT the camera returns only a small thumbnail bitmap in the "data"
        // extra, so the saved photo is that thumbnail and not a full-size image.
        launch(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), result -> {
            Intent data = result.getData();
            Bitmap photo = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            if (photo == null) {
                return;
            }
            String path = saveJpeg(activity, photo, "photo");
            if (path != null) {
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(crop(activity, new ImageItem(path, "image/jpeg"), cropX, cropY));
                deliver(listener, items);
            }
        });
    }

    private static void deliver(OnImagePickCompleteListener listener, ArrayList<ImageItem> items) {
        if (!items.isEmpty() && listener != null) {
            listener.onImagePickComplete(items);
        }
    }

    private static void launch(Activity activity, Intent intent, Consumer<ActivityResult> onOk) {
        // A plain Activity has no result registry, so nothing is launched and the listener is
        // never called.
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "imagepicker#" + SEQ.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcher[0].unregister();
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        onOk.accept(result);
                    }
                });
        try {
            launcher[0].launch(intent);
        } catch (RuntimeException e) {
            // No picker or camera app on this device: nothing can be picked.
            launcher[0].unregister();
        }
    }

    private static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "imagepicker");
        dir.mkdirs();
        return dir;
    }

    private static String copyToCache(Context context, Uri uri, String mimeType) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File out = new File(cacheDir(context), "pick_" + System.currentTimeMillis() + "_"
                + SEQ.incrementAndGet() + (extension != null ? "." + extension : ""));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private static String saveJpeg(Context context, Bitmap bitmap, String prefix) {
        File out = new File(cacheDir(context), prefix + "_" + System.currentTimeMillis() + "_"
                + SEQ.incrementAndGet() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    // Cuts the largest centred cropX:cropY area out of an image and keeps it as the crop.
    private static ImageItem crop(Context context, ImageItem item, int cropX, int cropY) {
        if (cropX <= 0 || cropY <= 0 || !item.getMimeType().startsWith("image/")) {
            return item;
        }
        Bitmap source = BitmapFactory.decodeFile(item.getPath());
        if (source == null) {
            return item;
        }
        int width = source.getWidth();
        int height = width * cropY / cropX;
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * cropX / cropY;
        }
        if (width <= 0 || height <= 0) {
            return item;
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        item.setCropUrl(saveJpeg(context, cropped, "crop"));
        return item;
    }
}
