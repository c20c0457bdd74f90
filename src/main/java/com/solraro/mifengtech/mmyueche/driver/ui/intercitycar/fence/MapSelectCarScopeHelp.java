/*
 * Turns a list of Scope fences into point lists keyed by scope id and answers questions over them.
 * It finds which fences are for pick-up (flag 1) or drop-off (flag 2), which of a comma-separated
 * set of ids has the lowest add_price, and which Polygon contains a point. The two point maps are
 * built lazily on first request and cached, so changes made to the passed list afterwards do not
 * reach them. getScopeId works on Polygon objects supplied by the caller, not on the cached point
 * maps.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.fence;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.model.response.Scope;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Desc 出发地和目的地的 点的判断。
 */
public class MapSelectCarScopeHelp {
    /**
     * Kept by reference; every query reads it at call time, except the two cached maps.
     */
    private final List<Scope> mList;
    /**
     * Flag values matched against Scope.flag: 1 marks a pick-up fence and 2 a drop-off fence.
     */
    private final int getOn = 1;
    private final int getOff = 2;
    private ArrayMap<String, List<LatLng>> mGetOnMap;
    private ArrayMap<String, List<LatLng>> mGetOffMap;

    public MapSelectCarScopeHelp(List<Scope> list) {
        this.mList = list;
    }

    public ArrayMap<String, List<LatLng>> getOnMap() {
        if (mGetOnMap == null) {
            mGetOnMap = getMap(getOn);
        }
        return mGetOnMap;
    }

    public ArrayMap<String, List<LatLng>> getOffMap() {
        if (mGetOffMap == null) {
            mGetOffMap = getMap(getOff);
        }
        return mGetOffMap;
    }

    /**
     * Returns the matching scope with the smallest add_price, or null when ids is empty or nothing
     * matches. For ids "3,7", where scope 3 has add_price "5" and scope 7 has "2", scope 3 is
     * taken first and then replaced because 5 > 2. On a tie the earlier one is kept, since only a
     * strictly lower price replaces it.
     */
    public Scope getMinScope(int type, String ids) {
        if (TextUtils.isEmpty(ids)) return null;
        String[] idArray = ids.split(",");
        if (idArray == null || idArray.length == 0) return null;
        Scope minScope = null;
        for (int i = 0; i < idArray.length; i++) {
            //比较价格 。
            for (Scope data : mList) {
                if (data.flag != null && data.flag == type && idArray[i].equals(data.scope_id)) {
                    if (minScope == null) {
                        minScope = data;
                        continue;
                    }
                    double minPrice = Utils.toDouble(minScope.add_price);
                    double dataPrice = Utils.toDouble(data.add_price);
                    if (minPrice > dataPrice) {
                        minScope = data;
                    }
                }
            }
        }
        return minScope;
    }


    /**
     * Builds one entry per non-null scope whose flag equals type; scopes with a null flag are
     * skipped.
     */
    private ArrayMap<String, List<LatLng>> getMap(int type) {

        int size = mList.size();
        ArrayMap<String, List<LatLng>> map = new ArrayMap();

        for (int i = 0; i < size; i++) {
            Scope data = mList.get(i);
            if (data == null || data.flag == null) continue;
            if (type != data.flag) continue;
            List<LatLng> list = new ArrayList<>();
            if (data != null) {
                String sopeLongLati = data.long_lati_tude;
                String[] longLatis = sopeLongLati.split(";");
                for (String s : longLatis) {
                    String[] longlati = s.split(",");
                    // long_lati_tude is read as "lng,lat;lng,lat", so "116.4,39.9;116.5,40.0"
                    // yields LatLng(39.9, 116.4) and LatLng(40.0, 116.5). A pair without a comma,
                    // or with a non-numeric part, throws.
                    LatLng latLng = new LatLng(Double.valueOf(longlati[1]), Double.valueOf(longlati[0]));
                    list.add(latLng);
                }
                // A later scope with the same scope_id replaces the earlier point list.
                map.put(data.scope_id, list);
            }
        }
        return map;

    }

    /**
     * type getOn  类型 出发地 or 目的地  地点集合
     */
    public List<Scope> getScopeList(int type) {
        List<Scope> list = new ArrayList<>();
        for (Scope scope : mList) {
            if (scope.flag != null && scope.flag == type) {
                list.add(scope);
            }
        }
        return list;
    }


    /**
     * 返回包含该点的围栏id，没有则返回 null
     */
    public String getScopeId(ArrayMap<String, Polygon> map, LatLng point) {
        String id = null;
        if (map == null || map.size() == 0) return id;

        //多围栏判断
        Iterator<String> iterator = map.keySet().iterator();
        // Returns the first key, in the map's iteration order, whose polygon contains the point,
        // so with overlapping fences only one id is reported; null polygons are skipped.
        while (iterator.hasNext()) {
            String keyId = iterator.next();
            Polygon tempPol = map.get(keyId);//判断是否在围栏之中
            if (tempPol != null && tempPol.contains(point)) {
                id = keyId;
                return id;
            }
        }
        return id;
    }

}
