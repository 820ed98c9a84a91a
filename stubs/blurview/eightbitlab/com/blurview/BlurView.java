// Stand-in for BlurView (eightbitlab, not served): a FrameLayout that, before each frame, draws
// the root view given to setupWith into a down-scaled bitmap, box-blurs it, and shows the part
// behind itself under its children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {

    private static final float SCALE = 8f;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootPos = new int[2], ownPos = new int[2];
    private ViewGroup rootView;
    private Drawable frameClear;
    private float radius = 16f;
    private Bitmap bitmap;
    private boolean capturing;
    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        if (isShown()) updateBlur();
        return true;
    };

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        getViewTreeObserver().addOnPreDrawListener(preDraw);
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        frameClear = frameClearDrawable;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    private void updateBlur() {
        if (rootView == null || getWidth() == 0 || getHeight() == 0 || capturing) return;
        int w = Math.max(1, (int) (getWidth() / SCALE)), h = Math.max(1, (int) (getHeight() / SCALE));
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        bitmap.eraseColor(0);
        Canvas canvas = new Canvas(bitmap);
        rootView.getLocationOnScreen(rootPos);
        getLocationOnScreen(ownPos);
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(rootPos[0] - ownPos[0], rootPos[1] - ownPos[1]);
        if (frameClear != null) {
            frameClear.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
            frameClear.draw(canvas);
        }
        capturing = true;
        try {
            rootView.draw(canvas);
        } finally {
            capturing = false;
        }
        // The default radius of 16 becomes a box radius of 2 on the 1/8-scale bitmap, so each pass
        // averages 5 pixels with equal weight. The library blurs with its own blur algorithm
        // rather than a box blur.
        boxBlur(bitmap, Math.max(1, Math.round(radius / SCALE)));
    }

    @Override
    public void draw(Canvas canvas) {
        // while the root is captured, this view leaves itself out of the picture
        if (capturing) return;
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.save();
        canvas.scale(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rootView != null) setupWith(rootView);
    }

    /** A horizontal then a vertical box blur of the given radius, edges clamped. */
    static void boxBlur(Bitmap bmp, int r) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] a = new int[w * h], b = new int[w * h];
        bmp.getPixels(a, 0, w, 0, 0, w, h);
        blurPass(a, b, w, h, r, 1, w);
        blurPass(b, a, h, w, r, w, 1);
        bmp.setPixels(a, 0, w, 0, 0, w, h);
    }

    // blurs `lines` lines of `len` pixels; step is the distance between pixels of a line, stride between lines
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
