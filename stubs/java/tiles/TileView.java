/*
 * Lays out children by their params: Place children (markers, callouts) keep their natural size
 * and sit at the pixel their coordinate maps to at the current scale, the rest fill the scaled
 * map; scrollTo clamps the scroll to the scaled map, and each layout pass re-applies that clamp.
 */
package tiles;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for TileView 2.x (moagrius, com.qozix.tileview.TileView), a pan-and-zoom tile view
 * that is not served here. Only what MapFragment calls: a map of setSize pixels shown at scale;
 * plain children (the map image) fill the scaled map; markers and callouts sit at coordinates
 * (defineBounds maps them to map pixels), offset by their anchors times their own size, callouts
 * above markers. Drag pans, pinch zooms, scrollToAndCenter centres a coordinate. clearMarkers and
 * selectMarker, which TileView lacks, take all markers / one marker off the map.
 */
public class TileView extends ViewGroup {

    private int baseWidth, baseHeight;
    private double left, top, right = 1, bottom = 1;
    private float anchorX = -0.5f, anchorY = -1f, scale = 1f;
    private final List<View> markers = new ArrayList<>(), callouts = new ArrayList<>();
    private final GestureDetector panDetector;
    private final ScaleGestureDetector zoomDetector;

    public TileView(Context context) {
        super(context);
        // Handles drags only, without the fling and double-tap zoom of TileView.
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollTo(getScrollX() + (int) dx, getScrollY() + (int) dy);
                return true;
            }
        });
        zoomDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Scales with no minimum or maximum and keeps the scroll offset, whereas TileView
                // clamps the scale to its bounds and zooms about the pinch focus.
                setScale(scale * d.getScaleFactor());
                return true;
            }
        });
    }

    private static class Place extends LayoutParams {
        final double x, y;
        final float ax, ay;

        Place(double x, double y, float ax, float ay) {
            super(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            this.x = x; this.y = y; this.ax = ax; this.ay = ay;
        }
    }

    public void setSize(int width, int height) {
        baseWidth = width;
        baseHeight = height;
        requestLayout();
    }

    public void defineBounds(double left, double top, double right, double bottom) {
        this.left = left; this.top = top; this.right = right; this.bottom = bottom;
        requestLayout();
    }

    public void setMarkerAnchorPoints(Float x, Float y) {
        if (x != null) anchorX = x;
        if (y != null) anchorY = y;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        requestLayout();
    }

    public View addMarker(View view, double x, double y, Float anchorX, Float anchorY) {
        markers.add(view);
        addView(view, getChildCount() - callouts.size(), new Place(x, y,
                anchorX != null ? anchorX : this.anchorX, anchorY != null ? anchorY : this.anchorY));
        return view;
    }

    public View addCallout(View view, double x, double y, float anchorX, float anchorY) {
        callouts.add(view);
        addView(view, new Place(x, y, anchorX, anchorY));
        return view;
    }

    public void selectMarker(View marker) {
        if (marker != null && markers.remove(marker)) removeView(marker);
    }

    public void clearMarkers() {
        for (View v : markers) removeView(v);
        for (View v : callouts) removeView(v);
        markers.clear();
        callouts.clear();
    }

    private int pixelX(double x) {
        return (int) Math.round((x - left) / (right - left) * baseWidth * scale);
    }

    private int pixelY(double y) {
        return (int) Math.round((y - top) / (bottom - top) * baseHeight * scale);
    }

    public void scrollToAndCenter(double x, double y) {
        scrollTo(pixelX(x) - getWidth() / 2, pixelY(y) - getHeight() / 2);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(Math.max(0, Math.min(x, Math.round(baseWidth * scale) - getWidth())),
                Math.max(0, Math.min(y, Math.round(baseHeight * scale) - getHeight())));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        zoomDetector.onTouchEvent(event);
        panDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = Math.round(baseWidth * scale), h = Math.round(baseHeight * scale);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof Place) {
                child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof Place) {
                Place p = (Place) child.getLayoutParams();
                int cl = pixelX(p.x) + Math.round(p.ax * child.getMeasuredWidth());
                int ct = pixelY(p.y) + Math.round(p.ay * child.getMeasuredHeight());
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            } else {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
        scrollTo(getScrollX(), getScrollY());
    }
}
