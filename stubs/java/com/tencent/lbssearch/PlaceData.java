// Stand-in for the Tencent search service (not reachable here): the small place list it answers from, read from the class-path resource com/tencent/lbssearch/places.json (a JSON array of {title, address, city, adcode, lat, lng}).
package com.tencent.lbssearch;

import com.tencent.map.geolocation.TencentLocationUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceData {

    public static final class Place {
        public final String title;
        public final String address;
        public final String city;
        public final String adcode;
        public final double latitude;
        public final double longitude;

        Place(String title, String address, String city, String adcode, double latitude, double longitude) {
            this.title = title;
            this.address = address;
            this.city = city;
            this.adcode = adcode;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private static List<Place> places;

    private PlaceData() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = load();
        }
        return places;
    }

    private static List<Place> load() {
        List<Place> list = new ArrayList<>();
        InputStream in = PlaceData.class.getResourceAsStream("places.json");
        if (in == null) {
            System.err.println("PlaceData: class-path resource com/tencent/lbssearch/places.json not found; no places");
            return list;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            JSONArray array = new JSONArray(new String(out.toByteArray(), "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new Place(o.getString("title"), o.optString("address"), o.optString("city"),
                        o.optString("adcode"), o.getDouble("lat"), o.getDouble("lng")));
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad places.json", e);
        }
        return Collections.unmodifiableList(list);
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestMetres = Double.MAX_VALUE;
        for (Place p : all()) {
            double metres = TencentLocationUtils.distanceBetween(lat, lng, p.latitude, p.longitude);
            if (metres < bestMetres) {
                bestMetres = metres;
                best = p;
            }
        }
        return best;
    }

    /** Places within the radius, nearest first. */
    public static List<Place> around(final double lat, final double lng, double radiusMetres) {
        List<Place> list = new ArrayList<>();
        for (Place p : all()) {
            if (TencentLocationUtils.distanceBetween(lat, lng, p.latitude, p.longitude) <= radiusMetres) {
                list.add(p);
            }
        }
        Collections.sort(list, (a, b) -> Double.compare(
                TencentLocationUtils.distanceBetween(lat, lng, a.latitude, a.longitude),
                TencentLocationUtils.distanceBetween(lat, lng, b.latitude, b.longitude)));
        return list;
    }
}
