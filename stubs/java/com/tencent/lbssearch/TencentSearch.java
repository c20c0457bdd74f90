// Stand-in for the Tencent search SDK (service not reachable here): answers keyword search and reverse geocoding from the places of PlaceData (stubs/resources/com/tencent/lbssearch/places.json), on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TencentSearch {
    /** A point farther than this from every known place has no address. */
    private static final double ADDRESS_RADIUS_M = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Context, key and signature are ignored here, as no request leaves the device; the search SDK
     * sends the key with each web service request.
     */
    public TencentSearch(Context context, String key, String signature) {
    }

    public void search(final SearchParam param, final com.tencent.lbssearch.httpresponse.HttpResponseListener<BaseObject> listener) {
        final SearchResultObject obj = new SearchResultObject();
        obj.data = new ArrayList<>();
        String keyword = param.getKeyword() == null ? "" : param.getKeyword().trim().toLowerCase();
        SearchParam.Region region = param.getRegion();
        List<PlaceData.Place> inCity = new ArrayList<>();
        List<PlaceData.Place> elsewhere = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (PlaceData.Place p : PlaceData.all()) {
                if (p.title.toLowerCase().contains(keyword) || p.address.toLowerCase().contains(keyword)) {
                    if (region == null || sameCity(region.getCityName(), p.city)) {
                        inCity.add(p);
                    } else {
                        elsewhere.add(p);
                    }
                }
            }
        }
        if (inCity.isEmpty() && region != null && region.isAutoExtend()) {
            inCity = elsewhere;
        }
        for (PlaceData.Place p : inCity) {
            SearchResultObject.SearchResultData d = new SearchResultObject.SearchResultData();
            // The id here is the place's index in PlaceData.all(), not a POI id issued by the
            // search service.
            d.id = String.valueOf(PlaceData.all().indexOf(p));
            d.title = p.title;
            d.address = p.address;
            d.city = p.city;
            d.adcode = p.adcode;
            d.latLng = new LatLng(p.latitude, p.longitude);
            obj.data.add(d);
        }
        obj.count = obj.data.size();
        obj.message = "query ok";
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(200, obj);
            }
        });
    }

    public void geo2address(final Geo2AddressParam param, final HttpResponseListener<BaseObject> listener) {
        final LatLng at = param.getLocation();
        if (at == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(400, "no location", null);
                }
            });
            return;
        }
        final Geo2AddressResultObject obj = new Geo2AddressResultObject();
        PlaceData.Place near = PlaceData.nearest(at.latitude, at.longitude);
        if (near != null && TencentLocationUtils.distanceBetween(at.latitude, at.longitude, near.latitude, near.longitude) <= ADDRESS_RADIUS_M) {
            obj.result = new Geo2AddressResultObject.ReverseAddressResult();
            obj.result.address = near.address;
            obj.result.city = near.city;
            obj.result.pois = new ArrayList<>();
            if (param.isPoi()) {
                for (PlaceData.Place p : PlaceData.around(at.latitude, at.longitude, param.getPoiOptions().getRadius())) {
                    Poi poi = new Poi();
                    poi.title = p.title;
                    poi.address = p.address;
                    poi.latLng = new LatLng(p.latitude, p.longitude);
                    obj.result.pois.add(poi);
                }
            }
            obj.message = "query ok";
        } else {
            obj.message = "no address known near this point";
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(200, obj);
            }
        });
    }

    private static boolean sameCity(String asked, String city) {
        if (asked == null || asked.trim().isEmpty()) {
            return true;
        }
        String a = asked.trim().replaceAll("市$", "");
        String b = city == null ? "" : city.replaceAll("市$", "");
        return a.equals(b);
    }
}
