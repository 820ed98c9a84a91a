// Stand-in for ShapeBlurView (centerzx, not served): a view that shows a box-blurred copy of the
// window content behind it, refreshed before each frame.
package net.center.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

public class ShapeBlurView extends View {

    private static final float SCALE = 8f;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootPos = new int[2], ownPos = new int[2];
    private Bitmap bitmap;
    private boolean capturing;
    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        if (isShown()) capture();
        return true;
    };

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set only goes to View here, so blur radius, downsampling, overlay colour and
     * corner or shape settings from the layout change nothing, unlike ShapeBlurView, which reads
     * them; this stub always downsamples by SCALE and blurs with radius 3.
     */
    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        super.onDetachedFromWindow();
    }

    private void capture() {
        View root = getRootView();
        if (root == this || getWidth() == 0 || getHeight() == 0 || capturing) return;
        int w = Math.max(1, (int) (getWidth() / SCALE)), h = Math.max(1, (int) (getHeight() / SCALE));
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        bitmap.eraseColor(0);
        Canvas canvas = new Canvas(bitmap);
        root.getLocationOnScreen(rootPos);
        getLocationOnScreen(ownPos);
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(rootPos[0] - ownPos[0], rootPos[1] - ownPos[1]);
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        boxBlur(bitmap, 3);
    }

    @Override
    public void draw(Canvas canvas) {
        // while the window is captured, this view leaves itself out of the picture
        if (capturing) return;
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is clipped to a rounded or circular shape and no overlay colour is drawn over
        // the blur, unlike ShapeBlurView.
        if (bitmap == null) return;
        canvas.save();
        canvas.scale(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /** A horizontal then a vertical box blur of the given radius, edges clamped. */
    private static void boxBlur(Bitmap bmp, int r) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] a = new int[w * h], b = new int[w * h];
        bmp.getPixels(a, 0, w, 0, 0, w, h);
        blurPass(a, b, w, h, r, 1, w);
        blurPass(b, a, h, w, r, w, 1);
        bmp.setPixels(a, 0, w, 0, 0, w, h);
    }

    private static void blurPass(int[] in, int[] out, int len, int lines, int r, int step, int stride) {
        int n = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * stride, sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + Math.max(0, Math.min(len - 1, i)) * step];
                sa += p >>> 24; sr += (p >> 16) & 0xff; sg += (p >> 8) & 0xff; sb += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (sa / n) << 24 | (sr / n) << 16 | (sg / n) << 8 | (sb / n);
                int p = in[base + Math.min(len - 1, i + r + 1) * step];
                int q = in[base + Math.max(0, i - r) * step];
                sa += (p >>> 24) - (q >>> 24);
                sr += ((p >> 16) & 0xff) - ((q >> 16) & 0xff);
                sg += ((p >> 8) & 0xff) - ((q >> 8) & 0xff);
                sb += (p & 0xff) - (q & 0xff);
            }
        }
    }
}
