// Stand-in for the Tencent driver/passenger sync SDK (service not reachable here): its callbacks.
package com.tencent.map.lsdriver.lsd.listener;

import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavRoutePlan;

import java.util.List;

public interface DriDataListener {

    interface ISearchCallBack {
        void onInternalError(int code, String message);

        void onResultCallback(NavRoutePlan plan, NavError error);
    }

    interface ITLSDriverListener {
        void onPushRouteSuc();

        void onPushRouteFail(int code, String message);

        void onPushPositionSuc();

        void onPushPositionFail(int code, String message);

        void onNewDestinationNotify(TLSLatlng destination, long time);

        void onSelectedRouteNotFoundNotify(String routeId);

        void onSelectedRouteWantToChangeNotify(TLSBRoute route);

        void onDestinationChangeResult(int code, String message);

        void onPullLsInfoSuc(String info);

        void onPullLsInfoSuc(List<TLSBPosition> positions);

        void onPullLsInfoFail(int code, String message);
    }
}
