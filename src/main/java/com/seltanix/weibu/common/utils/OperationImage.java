/*
 * Static helpers that shrink, recompress and reshape bitmaps. The sizing helpers read only the
 * image bounds first, then pick an inSampleSize from the ratio of the real size to the requested
 * size. The compression helpers encode to JPEG at quality 100, re-encode at a lower quality when
 * the result is too large, then decode the bytes back into a new bitmap. Most of the helpers
 * recycle the bitmap they are given, so callers must not use it afterwards.
 */
package com.seltanix.weibu.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class OperationImage {
    public static Bitmap scaleImage(String path, int requestWidth, int requestHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // allocates no pixels; the flag must be cleared before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // requestWidth and requestHeight must be positive, or this division throws once the image
        // is larger than the request.
        int widthSample = imageWidth > requestWidth ? imageWidth / requestWidth : 1;
        int heightSample = imageHeight > requestHeight ? imageHeight / requestHeight : 1;
        // The larger ratio wins, so neither side stays above its request. For example, 4000x3000
        // with a 1000x1000 request gives samples 4 and 3, so sample 4 decodes to about 1000x750;
        // the decoder may round the sample down to a power of two.
        int sample = widthSample > heightSample ? widthSample : heightSample;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 压缩并缩放图片，原图会被回收
     * @param bitmap 原图
     * @param maxSize 最大大小（KB）
     * @param requestWidth 目标宽度
     * @param requestHeight 目标高度
     * @return 处理后的图片
     */
    public static Bitmap scaleImage(Bitmap bitmap, int maxSize, int requestWidth, int requestHeight) {


        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        //先以最高质量压缩为JPEG
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] rgb565ImageByte = outputStream.toByteArray();
        int size = rgb565ImageByte.length;
        // The size is compared in whole kilobytes, so with maxSize 200 any output below 201 KB is
        // kept at quality 100.
        if ((size / 1024) > maxSize) {
            //超过最大大小时按比例降低质量重新压缩
            outputStream.reset();
            //定义质量压缩比例
            int scale = (maxSize * 1024 * 100) / size;
            // The quality is the allowed size as a percentage of the current size. For example,
            // maxSize 200 and an 819200-byte first pass give 200*1024*100/819200 = 25. The product
            // maxSize*1024*100 fits in an int only while maxSize stays below about 20971.
            bitmap.compress(Bitmap.CompressFormat.JPEG, scale, outputStream);
        }

        // Bounds are read from the compressed bytes, not from the source bitmap, so the sample
        // matches the image that is decoded next.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        int widthSample = imageWidth > requestWidth ? imageWidth / requestWidth : 1;
        int heightSample = imageHeight > requestHeight ? imageHeight / requestHeight : 1;
        int sample = widthSample > heightSample ? widthSample : heightSample;
        options.inSampleSize = sample;
        // The first stream was consumed by the bounds pass, so a fresh stream over the same bytes
        // is needed for the real decode.
        ByteArrayInputStream newInputStream = new ByteArrayInputStream(outputStream.toByteArray());
        Bitmap result = BitmapFactory.decodeStream(newInputStream, null, options);
        // The source is recycled only after the new bitmap exists; the caller's reference becomes
        // unusable.
        bitmap.recycle();
        return result;
    }
    /**
     * 压缩图片，原图会被回收
     * @param bitmap 原图
     * @param maxSize 最大大小（KB）
     * @return 压缩后的图片，原图为空或已回收时返回null
     */
    public static Bitmap compressImage(Bitmap bitmap, int maxSize) {
        // A null or already recycled bitmap cannot be compressed, so null is returned and nothing
        // is recycled.
        if (null == bitmap || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        //先以最高质量压缩为JPEG
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] rgb565ImageByte = outputStream.toByteArray();
        int size = rgb565ImageByte.length;
        if ((size / 1024) > maxSize) {
            //定义质量压缩比例
            int scale = (maxSize * 1024 * 100) / size;
            outputStream.reset();
            //压缩存储的数据
            bitmap.compress(Bitmap.CompressFormat.JPEG, scale, outputStream);
        }

        ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
        // Decodes at full size with no sampling; only the JPEG quality has changed.
        Bitmap result = BitmapFactory.decodeStream(inputStream, null, null);
        bitmap.recycle();
        return result;
    }

    /**
     * 将图片变成圆角
     *
     * @param bitmap 需要修改的图片
     * @param pixels 圆角的弧度
     * @return 圆角图片
     */
    public static Bitmap cutRound(Bitmap bitmap, int pixels) {
        /*  处理图片     */
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;
        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so pixels outside the rounded shape stay
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The colour only marks the shape; SRC_IN keeps the drawn bitmap's pixels where this shape
        // is opaque, so the grey never shows.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        canvas.save();
        // The input is recycled here, unlike toRoundBitmap, which leaves its input untouched.
        bitmap.recycle();
        return output;
    }

    //将图片裁剪为正方形后设置为圆形
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        // A tall or square image keeps its top square: a 300x500 image uses rows 0 to 300. The
        // radius is half the side, so the rounded rectangle is a circle.
        if (width <= height) {
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;
            // A wide image keeps its centred square. For 500x300 the clip is 100, so source
            // columns 100 to 400 are used. The integer division runs before the float conversion,
            // so an odd difference loses half a pixel.
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }
        // width and height were both set to the shorter side above, so the output is always
        // square.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);// 设置画笔无锯齿
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);// 画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是水平圆角半径和垂直圆角半径。
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint); //以Mode.SRC_IN模式合并bitmap和已经draw了的圆角矩形
        return output;
    }
}
