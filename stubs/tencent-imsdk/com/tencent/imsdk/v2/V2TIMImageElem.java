// Stand-in for the Tencent IM SDK (imsdk-plus): image content; with no cloud the image's url is its local path.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    final String path;
    final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        File file = new File(path);
        // All three entries copy the original file's byte size, dimensions and local path. The
        // real SDK gives the thumbnail and large images their own smaller sizes and server URLs.
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) {
            imageList.add(new V2TIMImage(file.getName() + "_" + type, type, (int) file.length(),
                    bounds.outWidth, bounds.outHeight, path));
        }
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        final String uuid;
        final int type;
        final int size;
        final int width;
        final int height;
        final String url;

        V2TIMImage(String uuid, int type, int size, int width, int height, String url) {
            this.uuid = uuid;
            this.type = type;
            this.size = size;
            this.width = width;
            this.height = height;
            this.url = url;
        }

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }
    }
}
