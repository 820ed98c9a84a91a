// Stand-in for BGA-QRCode's ScanBoxView (bingoogolapple, not served): the square scan frame drawn
// over the camera preview.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean onlyDecodeScanBoxArea;

    public ScanBoxView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /** Whether only the part of a frame inside the box is decoded, or the whole frame. */
    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = Math.min(getWidth(), getHeight()) * 0.65f, corner = side / 8;
        float l = (getWidth() - side) / 2, t = (getHeight() - side) / 2, r = l + side, b = t + side;
        float[] lines = {l, t, l + corner, t, l, t, l, t + corner, r, t, r - corner, t, r, t, r, t + corner,
                l, b, l + corner, b, l, b, l, b - corner, r, b, r - corner, b, r, b, r, b - corner};
        canvas.drawLines(lines, paint);
    }
}
