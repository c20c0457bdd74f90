// Stand-in for the Tencent location SDK (a device, not run here): one location fix; address and city come from the nearest place of the search stand-in's data file.
package com.tencent.map.geolocation;

public class TencentLocation {
    private final double latitude;
    private final double longitude;
    private final String address;
    private final String city;
    private final String cityCode;
    private final float bearing;
    private final float speed;
    private final long time;

    public TencentLocation(double latitude, double longitude, String address, String city, String cityCode,
                           float bearing, float speed, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
        this.cityCode = cityCode;
        this.bearing = bearing;
        this.speed = speed;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    /** The fix is exactly the point handed in. */
    public float getAccuracy() {
        // Always 0 in this stub; the location SDK reports the fix's estimated accuracy radius in
        // metres.
        return 0f;
    }

    /** Heading of travel from the previous fix, degrees. */
    public float getBearing() {
        return bearing;
    }

    public double getDirection() {
        return bearing;
    }

    public double getAltitude() {
        // Always 0 in this stub, unlike the location SDK, which gives the fix's altitude.
        return 0;
    }

    public long getTime() {
        return time;
    }

    /** Metres per second between the previous fix and this one. */
    public float getSpeed() {
        return speed;
    }
}
