/*
 * Gives each adapter view a 3D point on a unit sphere. x and y are projected onto a circle that
 * fits the view, and depth z sets the child's scale, alpha, tint and drawing order. points[i]
 * always belongs to child i. rotate() turns every point and re-places the children. The turn
 * runnable calls it each animation frame with speedX and speedY, and finger drags call it too,
 * which also re-aim the automatic turning. Interception claims a gesture only after it passes the
 * touch slop, so short taps still reach each child's click listener.
 */
package com.seltanix.weibu.common.view.cloud;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.cloud.adapter.PlanetAdapter;

/**
 * Users shown as planets on a turning globe (the sociable home screen). The adapter's views sit
 * spread evenly over a sphere; the sphere turns by itself (autoScrollMode, scrollSpeed) and
 * follows a dragging finger (manualScroll). Planets at the back are smaller, paler and behind
 * the front ones; a tap on a planet goes to the OnTagClickListener.
 */
public class SoulPlanetsView extends ViewGroup {

    /**
     * Receives this view, the tapped child and its adapter position.
     */
    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    /**
     * The scale of a planet at the very back.
     */
    private static final float MIN_SCALE = 0.5f;

    private PlanetAdapter adapter;
    private OnTagClickListener onTagClickListener;
    /**
     * One x, y, z point per child, at the same index as the child and its adapter position.
     */
    private float[][] points = new float[0][];
    /**
     * Child indices sorted from back to front after each placement; they are boxed so a comparator
     * can sort them.
     */
    private Integer[] drawingOrder = new Integer[0];
    private final int autoScrollMode;
    private final boolean manualScroll;
    private final float scrollSpeed;
    private final int lightColor;
    private final int darkColor;
    private final int touchSlop;
    /** Turn per frame around the y axis (across) and the x axis (up and down), in degrees. */
    private float speedX;
    private float speedY;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private boolean turning;

    /**
     * Reposts itself every animation frame while turning is true; clearing the flag ends the chain
     * at its next run.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            rotate(speedX, speedY);
            postOnAnimation(this);
        }
    };

    public SoulPlanetsView(Context context) {
        this(context, null);
    }

    public SoulPlanetsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoulPlanetsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SoulPlanetsView, defStyleAttr, 0);
        // The value is read as a float and truncated; startTurning treats 0 as no automatic
        // turning and any other value as on.
        autoScrollMode = (int) a.getFloat(R.styleable.SoulPlanetsView_autoScrollMode, 1);
        manualScroll = a.getBoolean(R.styleable.SoulPlanetsView_manualScroll, true);
        scrollSpeed = a.getFloat(R.styleable.SoulPlanetsView_scrollSpeed, 2);
        lightColor = a.getColor(R.styleable.SoulPlanetsView_lightColor, Color.WHITE);
        darkColor = a.getColor(R.styleable.SoulPlanetsView_darkColor, Color.GRAY);
        float startX = a.getFloat(R.styleable.SoulPlanetsView_startAngleX, 0.5f);
        float startY = a.getFloat(R.styleable.SoulPlanetsView_startAngleY, 0.5f);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The start angles only give a direction: they are scaled to unit length, then to
        // scrollSpeed * 0.2 degrees per frame. For example, 0.5 and 0.5 with speed 2 give about
        // 0.28 on each axis.
        float length = (float) Math.hypot(startX, startY);
        speedX = length == 0 ? 0 : startX / length * scrollSpeed * 0.2f;
        speedY = length == 0 ? 0 : startY / length * scrollSpeed * 0.2f;
        // Needed for getChildDrawingOrder to be consulted.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(PlanetAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // The adapter must be non-null; all children, points and orders are rebuilt from it.
        int count = adapter.getCount();
        points = new float[count][];
        drawingOrder = new Integer[count];
        for (int i = 0; i < count; i++) {
            final int position = i;
            View view = adapter.getView(getContext(), i, this);
            // Each child reports its own adapter position, captured here.
            view.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onItemClick(SoulPlanetsView.this, v, position);
                }
            });
            addView(view);
            // Points are first given in sphere order; the sort below reassigns them.
            points[i] = spherePoint(i, count);
            drawingOrder[i] = i;
        }
        // the most popular turn towards the front: the sphere's points go front to back in order,
        // so hand them out by popularity
        Integer[] byPopularity = new Integer[count];
        for (int i = 0; i < count; i++) {
            byPopularity[i] = i;
        }
        // Indices are sorted by descending popularity; the object sort is stable, so ties keep
        // adapter order. For example, popularities 5, 9, 1 give order 1, 0, 2, so item 1 takes the
        // frontmost point.
        java.util.Arrays.sort(byPopularity, (l, r) -> adapter.getPopularity(r) - adapter.getPopularity(l));
        // A shallow copy of the row references in sphere order, so the reassignment below only
        // swaps references and each point goes to exactly one child.
        float[][] spread = points.clone();
        for (int i = 0; i < count; i++) {
            points[byPopularity[i]] = spread[i];
        }
        // This does nothing if turning is already running or the view is detached.
        startTurning();
        requestLayout();
    }

    /** The i-th of count points spread evenly over the unit sphere (golden spiral), front first. */
    private static float[] spherePoint(int i, int count) {
        // z falls evenly from 1 to -1; for example, 5 points get 1, 0.5, 0, -0.5, -1. A single
        // point goes to the front, which avoids dividing by zero.
        double z = count == 1 ? 1 : 1 - 2.0 * i / (count - 1);
        // The radius of the sphere's slice at height z; the floor of 0 absorbs rounding just past
        // ±1.
        double r = Math.sqrt(Math.max(0, 1 - z * z));
        // Each step turns by the golden angle, about 137.5 degrees, which spreads neighbouring
        // points around the sphere instead of lining them up.
        double phi = i * Math.PI * (3 - Math.sqrt(5));
        return new float[]{(float) (r * Math.cos(phi)), (float) (r * Math.sin(phi)), (float) z};
    }

    private void startTurning() {
        // Starts only with automatic turning on, something to show, a window to post to, and no
        // loop already running.
        if (autoScrollMode != 0 && !turning && getChildCount() > 0 && isAttachedToWindow()) {
            turning = true;
            postOnAnimation(turn);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes turning after reattachment, since detaching stopped it.
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        turning = false;
        // Drops the frame already posted, so the runnable does not run while detached.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    /** Turns the sphere by dx degrees around the y axis and dy around the x axis. */
    private void rotate(float dx, float dy) {
        // First turns around the y axis, mixing x and z; then turns around the x axis, mixing y
        // with the already turned z. For example, a 90 degree dx takes the point (1, 0, 0) to (0,
        // 0, -1), straight to the back.
        double sinX = Math.sin(Math.toRadians(dx));
        double cosX = Math.cos(Math.toRadians(dx));
        double sinY = Math.sin(Math.toRadians(dy));
        double cosY = Math.cos(Math.toRadians(dy));
        for (float[] p : points) {
            double x = p[0] * cosX + p[2] * sinX;
            double z = -p[0] * sinX + p[2] * cosX;
            double y = p[1] * cosY - z * sinY;
            z = p[1] * sinY + z * cosY;
            p[0] = (float) x;
            p[1] = (float) y;
            p[2] = (float) z;
        }
        // Every turn immediately re-places, rescales and re-sorts the children.
        placeChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A height that is not fixed becomes square: at most the width under AT_MOST, and exactly
        // the width when unspecified.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(width, height) : width;
        }
        // Children are measured unconstrained, so each keeps its own content size.
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeChildren();
    }

    private void placeChildren() {
        // Only children with a point are placed, guarding against the child count and points
        // disagreeing.
        int count = Math.min(getChildCount(), points.length);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            float[] p = points[i];
            // The orbit radius is per child, so that child stays inside the view; for example, a
            // 400 by 300 view with a 60 by 40 child gives min(170, 130) = 130.
            float radius = Math.min(cx - child.getMeasuredWidth() / 2f, cy - child.getMeasuredHeight() / 2f);
            // z goes from -1 at the back to 1 at the front
            float depth = (p[2] + 1) / 2;
            // Scale runs from 0.5 at the back to 1 at the front; z = 0 gives 0.75.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * depth;
            int left = (int) (cx + p[0] * radius - child.getMeasuredWidth() / 2f);
            int top = (int) (cy + p[1] * radius - child.getMeasuredHeight() / 2f);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            child.setScaleX(scale);
            child.setScaleY(scale);
            // Alpha runs from 0.3 at the back to 1 at the front.
            child.setAlpha(0.3f + 0.7f * depth);
            if (adapter != null) {
                // The adapter gets a colour between darkColor at the back and lightColor at the
                // front, and applies it as it chooses.
                adapter.onThemeColorChanged(child, blend(darkColor, lightColor, depth));
            }
        }
        // Ascending z puts the back children first, so they are drawn first.
        java.util.Arrays.sort(drawingOrder, 0, count, (l, r) -> Float.compare(points[l][2], points[r][2]));
        invalidate();
    }

    /**
     * Each channel is interpolated in a straight line: f = 0 gives from and f = 1 gives to. For
     * example, grey channel 136 toward white at 0.5 gives 195.
     */
    private static int blend(int from, int to, float f) {
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // back ones first, so the front ones cover them (and take the taps)
        if (drawingPosition < drawingOrder.length && childCount == drawingOrder.length) {
            return drawingOrder[drawingPosition];
        }
        // The default order is used when the child count does not match the sorted order.
        return drawingPosition;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With dragging off, children receive every event.
        if (!manualScroll) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records the down point for the slop check and as the start of the first drag
                // step.
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger moves past the slop, returning true takes the gesture from the
                // child, and later events go to onTouchEvent.
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!manualScroll) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            // A down event reaches here when no child took it; returning true keeps the rest of
            // the gesture.
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                // A drag across the full width turns the sphere 180 degrees; for example, at width
                // 360 a 20 px move turns it 10 degrees.
                float degreesPerPixel = 180f / Math.max(1, getWidth());
                // y is negated so the front of the sphere follows the finger both across and up or
                // down; automatic turning keeps running during the drag.
                rotate(dx * degreesPerPixel, -dy * degreesPerPixel);
                float length = (float) Math.hypot(dx, dy);
                if (length > 0) {
                    // the sphere goes on turning the way it was dragged
                    speedX = dx / length * scrollSpeed * 0.2f;
                    speedY = -dy / length * scrollSpeed * 0.2f;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag; the sphere keeps turning in the last dragged direction.
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
