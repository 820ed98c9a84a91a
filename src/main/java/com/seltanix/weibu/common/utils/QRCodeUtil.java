/*
 * Renders text to a QR bitmap with ZXing: the encoder yields a module matrix already scaled to the
 * requested size, each cell becomes an opaque black or white pixel, an optional logo is drawn
 * centred on a copy, and the result may be saved as JPEG before it is returned.
 */
package com.seltanix.weibu.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成（ZXing）
 */
public class QRCodeUtil {

    /**
     * A black-on-white QR code of content, with logo (may be null) in its middle at a fifth of the
     * width. The image is also written as a JPEG to filePath when that can be written. null for
     * empty content or sizes below 1.
     */
    public static Bitmap createQRImage(String content, int widthPix, int heightPix, Bitmap logo, String filePath) {
        if (content == null || content.isEmpty() || widthPix < 1 || heightPix < 1) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // High correction keeps the code readable under the logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of 1 keeps a one-module quiet border instead of ZXing's wider default, so the
        // code fills more of the image.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        } catch (WriterException e) {
            LLog.e("createQRImage", e.toString());
            return null;
        }
        // Pixels are row-major: (x, y) goes to index y * widthPix + x, so x 3, y 2 at width 100
        // lands at 203.
        int[] pixels = new int[widthPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                pixels[y * widthPix + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        if (logo != null) {
            bitmap = addLogo(bitmap, logo);
        }
        if (filePath != null) {
            // An existing file at filePath is overwritten; a failed write is only logged, and the
            // bitmap is still returned.
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                LLog.e("createQRImage", "save " + e);
            }
        }
        return bitmap;
    }

    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // The scale makes the logo a fifth of the code's width: a 500-pixel code with a 200-pixel
        // logo gives 500 / 5 / 200 = 0.5, so the logo is drawn 100 pixels wide.
        float scale = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap out = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the centre and drawing the logo at centred unscaled coordinates keeps it
        // in the middle at any scale.
        canvas.scale(scale, scale, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null);
        return out;
    }
}
