// Stand-in for the Tencent Map SDK (a renderer, not run here): a plain View that draws what its TencentMap keeps (a background, polygons, lines, markers as their icon or a dot, the own-position dot) and shows info windows as child views.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapView extends FrameLayout {
    private static final int TAP_RADIUS = 40;

    private TencentMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<Marker, View> infoWindows = new HashMap<>();
    private float downX, downY;
    private boolean dragging;
    private final TencentLocationManager.FixListener fixListener = new TencentLocationManager.FixListener() {
        @Override
        public void onFix(TencentLocation fix) {
            postInvalidate();
        }
    };

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public TencentMap getMap() {
        if (map == null) {
            map = new TencentMap(this);
        }
        return map;
    }

    /**
     * In this stub the lifecycle calls down to onStop do nothing, because drawing happens in
     * onDraw and fixes come through the listener added on attach; the Tencent Map SDK's MapView
     * needs the host to forward these calls to start and pause its renderer.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * Here it only drops the info-window views and keeps the TencentMap with its overlays, whereas
     * the SDK's onDestroy releases the map renderer.
     */
    public void onDestroy() {
        infoWindows.clear();
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TencentLocationManager.addFixListener(fixListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        TencentLocationManager.removeFixListener(fixListener);
        super.onDetachedFromWindow();
    }

    /** Called by TencentMap whenever an overlay or the camera changes. */
    void overlaysChanged() {
        if (map != null) {
            Iterator<Map.Entry<Marker, View>> it = infoWindows.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Marker, View> entry = it.next();
                if (!entry.getKey().isInfoWindowShown() || !map.markers.contains(entry.getKey())) {
                    removeView(entry.getValue());
                    it.remove();
                }
            }
            for (Marker marker : map.markers) {
                if (marker.isInfoWindowShown() && !infoWindows.containsKey(marker) && map.infoWindowAdapter != null) {
                    View window = map.infoWindowAdapter.getInfoWindow(marker);
                    if (window == null) {
                        window = map.infoWindowAdapter.getInfoContents(marker);
                    }
                    if (window != null) {
                        if (window.getParent() instanceof ViewGroup) {
                            ((ViewGroup) window.getParent()).removeView(window);
                        }
                        infoWindows.values().remove(window);
                        infoWindows.put(marker, window);
                        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<Marker, View> entry : infoWindows.entrySet()) {
            LatLng position = entry.getKey().getPosition();
            if (position == null) {
                continue;
            }
            PointF p = toScreen(position);
            View window = entry.getValue();
            Bitmap icon = iconOf(entry.getKey());
            float above = icon != null ? icon.getHeight() : 12;
            window.setX(p.x - window.getMeasuredWidth() / 2f);
            window.setY(p.y - above - window.getMeasuredHeight());
        }
    }

    static double mercator(double latitude) {
        double rad = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private double worldPixels() {
        return 256 * Math.pow(2, getMap().getCameraPosition().zoom);
    }

    PointF toScreen(LatLng point) {
        CameraPosition camera = getMap().getCameraPosition();
        double world = worldPixels();
        float x = (float) (getWidth() / 2.0 + (point.longitude - camera.target.longitude) * world / 360);
        float y = (float) (getHeight() / 2.0 - (mercator(point.latitude) - mercator(camera.target.latitude)) * world / (2 * Math.PI));
        return new PointF(x, y);
    }

    LatLng fromScreen(float x, float y) {
        CameraPosition camera = getMap().getCameraPosition();
        double world = worldPixels();
        double lng = camera.target.longitude + (x - getWidth() / 2.0) * 360 / world;
        double merc = mercator(camera.target.latitude) - (y - getHeight() / 2.0) * 2 * Math.PI / world;
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(merc)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }

    private Bitmap iconOf(Marker marker) {
        BitmapDescriptor icon = marker.getIcon();
        return icon == null ? null : icon.getBitmap(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TencentMap m = getMap();
        canvas.drawColor(m.getMapStyle() == 0 ? Color.rgb(238, 234, 224) : Color.rgb(214, 222, 230));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        for (Polygon polygon : m.polygons) {
            Path path = pathOf(polygon.getPoints());
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(polygon.getStrokeColor());
            paint.setStrokeWidth(polygon.getStrokeWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : m.polylines) {
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(pathOf(polyline.getPoints()), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : m.markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF p = toScreen(marker.getPosition());
            Bitmap icon = iconOf(marker);
            if (icon != null) {
                canvas.save();
                canvas.rotate(marker.getRotation(), p.x, p.y);
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
                canvas.restore();
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 10, paint);
            }
        }
        if (m.myLocationEnabled) {
            TencentLocation fix = TencentLocationManager.getCurrentFix();
            PointF p = toScreen(new LatLng(fix.getLatitude(), fix.getLongitude()));
            Bitmap icon = m.myLocationStyle == null || m.myLocationStyle.getIcon() == null ? null : m.myLocationStyle.getIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
            } else {
                paint.setColor(Color.rgb(60, 120, 255));
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
        }
    }

    private Path pathOf(List<LatLng> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = toScreen(points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        return path;
    }

    /** A drag pans the camera; a tap picks the nearest clickable marker, or else is a map click. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TencentMap m = getMap();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                if (dragging || Math.hypot(dx, dy) > TAP_RADIUS / 2) {
                    dragging = true;
                    m.panTo(fromScreen(getWidth() / 2f - dx, getHeight() / 2f - dy), up);
                    downX = event.getX();
                    downY = event.getY();
                    return true;
                }
                if (up) {
                    tap(m, event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void tap(TencentMap m, float x, float y) {
        Marker hit = null;
        double best = TAP_RADIUS;
        for (Marker marker : m.markers) {
            if (!marker.isClickable() || marker.getPosition() == null) {
                continue;
            }
            PointF p = toScreen(marker.getPosition());
            Bitmap icon = iconOf(marker);
            float centreY = icon != null ? p.y - icon.getHeight() / 2f : p.y;
            double d = Math.hypot(p.x - x, centreY - y);
            if (d <= best) {
                best = d;
                hit = marker;
            }
        }
        if (hit != null) {
            if (m.onMarkerClickListener == null || !m.onMarkerClickListener.onMarkerClick(hit)) {
                hit.showInfoWindow();
            }
        } else if (m.onMapClickListener != null) {
            m.onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }
}
