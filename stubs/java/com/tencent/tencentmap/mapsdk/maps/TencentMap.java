// Stand-in for the Tencent Map SDK (a renderer, not run here): keeps the markers, lines, polygons and camera the app sets; MapView draws them.
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TencentMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    static final float DEFAULT_ZOOM = 15f;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new CopyOnWriteArrayList<>();
    final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera;
    private int mapStyle;
    private boolean trafficEnabled;
    boolean myLocationEnabled;
    MyLocationStyle myLocationStyle;
    InfoWindowAdapter infoWindowAdapter;
    OnMarkerClickListener onMarkerClickListener;
    OnMapClickListener onMapClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;

    TencentMap(MapView view) {
        this.view = view;
        TencentLocation fix = TencentLocationManager.getCurrentFix();
        camera = new CameraPosition(new LatLng(fix.getLatitude(), fix.getLongitude()), DEFAULT_ZOOM, 0, 0);
    }

    private final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            view.overlaysChanged();
        }
    };

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines, redraw);
        polylines.add(polyline);
        redraw.run();
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons, redraw);
        polygons.add(polygon);
        redraw.run();
        return polygon;
    }

    /**
     * Returns every marker added, whether or not it is in view, unlike the Tencent SDK, which
     * gives only the markers on screen; the copy lets callers iterate while markers change.
     */
    public List<Marker> getScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        clearAllOverlays();
    }

    public void clearAllOverlays() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        redraw.run();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        setCamera(update);
        postCameraFinished(null, 0);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 250, null);
    }

    /** The camera is set at once; listeners and the callback hear of the end after the given time. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        cancelAnimation();
        setCamera(update);
        postCameraFinished(callback, durationMs);
    }

    private void setCamera(CameraUpdate update) {
        camera = update.applyTo(camera, view.getWidth(), view.getHeight());
        redraw.run();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(camera);
        }
    }

    /** Called by MapView while the user drags the map. */
    void panTo(LatLng target, boolean finished) {
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        redraw.run();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(camera);
            if (finished) {
                onCameraChangeListener.onCameraChangeFinished(camera);
            }
        }
    }

    private void cancelAnimation() {
        if (pendingAnimation != null) {
            handler.removeCallbacks(pendingAnimation);
            pendingAnimation = null;
            CancelableCallback callback = pendingCallback;
            pendingCallback = null;
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    private void postCameraFinished(final CancelableCallback callback, long delayMs) {
        final CameraPosition position = camera;
        pendingCallback = callback;
        pendingAnimation = new Runnable() {
            @Override
            public void run() {
                pendingAnimation = null;
                pendingCallback = null;
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChangeFinished(position);
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        handler.postDelayed(pendingAnimation, delayMs);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapStyle(int style) {
        mapStyle = style;
        redraw.run();
    }

    public int getMapStyle() {
        return mapStyle;
    }

    /**
     * The flag is kept but not drawn, and no redraw follows, so no traffic layer ever appears,
     * unlike the Tencent SDK.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        redraw.run();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        redraw.run();
    }

    public void setMyLocationEnable(boolean enabled) {
        setMyLocationEnabled(enabled);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** The map is ready as soon as it exists, so the callback runs on the next turn of the main looper. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }
}
