// Stand-in for the Tencent driver/passenger sync SDK (service not reachable here): keeps the order, route and positions the app pushes (there is no passenger side) and tells its listeners each push succeeded, on the main thread. Routes are planned by the navigation stand-in.
package com.tencent.map.lsdriver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.map.lsdriver.lsd.listener.DriDataListener;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSConfigPreference;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.plan.DriveRoutePlanOptions;
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TSLDExtendManager {
    private static TSLDExtendManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DriDataListener.ITLSDriverListener> listeners = new CopyOnWriteArrayList<>();
    private final List<TLSBPosition> uploadedPositions = new CopyOnWriteArrayList<>();
    private final OrderManager orderManager = new OrderManager();
    private final RouteManager routeManager = new RouteManager();
    private Context context;
    private TLSConfigPreference config;
    private NavigatorDrive naviManager;
    private boolean started;
    private volatile TLSBRoute usingRoute;

    private TSLDExtendManager() {
    }

    public static synchronized TSLDExtendManager getInstance() {
        if (instance == null) {
            instance = new TSLDExtendManager();
        }
        return instance;
    }

    public void init(Context context, TLSConfigPreference config) {
        this.context = context;
        this.config = config;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public OrderManager getOrderManager() {
        return orderManager;
    }

    public RouteManager getRouteManager() {
        return routeManager;
    }

    public void setNaviManager(NavigatorDrive navigator) {
        naviManager = navigator;
    }

    public void addTLSDriverListener(DriDataListener.ITLSDriverListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeTLSDriverListener(DriDataListener.ITLSDriverListener listener) {
        listeners.remove(listener);
    }

    /**
     * The order argument is ignored in this stub, which stores the position just as the
     * one-argument form does, whereas the sync SDK uploads the position under that order.
     */
    public void uploadPosition(TLSBOrder order, TLSBPosition position) {
        uploadPosition(position);
    }

    public void uploadPosition(TLSBPosition position) {
        if (!started || position == null) {
            final String why = started ? "no position" : "sync not started";
            post(new Notice() {
                @Override
                public void to(DriDataListener.ITLSDriverListener l) {
                    l.onPushPositionFail(-1, why);
                }
            });
            return;
        }
        uploadedPositions.add(position);
        post(new Notice() {
            @Override
            public void to(DriDataListener.ITLSDriverListener l) {
                l.onPushPositionSuc();
            }
        });
    }

    /** Plans with the navigator set by setNaviManager (or the app-wide one); the plan's routes can then be used. */
    public void searchCarRoutes(String orderSn, NavSearchPoint from, NavSearchPoint to, List<NavSearchPoint> wayPoints,
                                DriveRoutePlanOptions options, final DriDataListener.ISearchCallBack callback) {
        NavigatorDrive navigator = naviManager;
        if (navigator == null) {
            if (context == null) {
                callback.onInternalError(-1, "not initialised");
                return;
            }
            navigator = NavigatorZygote.with(context).navigator(NavigatorDrive.class);
        }
        RoutePlanRequester requester = RoutePlanRequester.Companion.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
                .start(from).end(to).wayPoints(wayPoints).build();
        navigator.searchRoute(requester, new DriveRoutePlanRequestCallback() {
            @Override
            public void onResultCallback(NavDriveRoutePlan plan, NavError error) {
                routeManager.routes = plan == null ? Collections.<NavDriveRoute>emptyList() : plan.getRoutes();
                routeManager.index = -1;
                callback.onResultCallback(plan, error);
            }
        });
    }

    public void uploadUsingRoute() {
        final NavDriveRoute route = routeManager.selected();
        if (!started || route == null) {
            final String why = started ? "no route selected" : "sync not started";
            post(new Notice() {
                @Override
                public void to(DriDataListener.ITLSDriverListener l) {
                    l.onPushRouteFail(-1, why);
                }
            });
            return;
        }
        List<TLSLatlng> points = new ArrayList<>();
        for (LatLng p : route.getRoutePoints()) {
            points.add(new TLSLatlng(p.latitude, p.longitude));
        }
        usingRoute = new TLSBRoute(route.getRouteId(), points, route.getDistance(), route.getTime());
        post(new Notice() {
            @Override
            public void to(DriDataListener.ITLSDriverListener l) {
                l.onPushRouteSuc();
            }
        });
    }

    /** The route last pushed with uploadUsingRoute, or null. */
    public TLSBRoute getUsingRoute() {
        return usingRoute;
    }

    /** Every position pushed since start. */
    public List<TLSBPosition> getUploadedPositions() {
        return Collections.unmodifiableList(uploadedPositions);
    }

    private interface Notice {
        void to(DriDataListener.ITLSDriverListener listener);
    }

    private void post(final Notice notice) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DriDataListener.ITLSDriverListener l : listeners) {
                    notice.to(l);
                }
            }
        });
    }

    public static class OrderManager {
        private final Editor current = new Editor();

        public Editor editCurrent() {
            return current;
        }
    }

    /** The current order as the passenger side would see it. */
    public static class Editor {
        private int orderType;
        private int orderStatus;
        private String orderId;
        private int driverStatus;

        public Editor setOrderType(int orderType) {
            this.orderType = orderType;
            return this;
        }

        public Editor setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
            return this;
        }

        public Editor setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Editor setDrvierStatus(int driverStatus) {
            this.driverStatus = driverStatus;
            return this;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getDriverStatus() {
            return driverStatus;
        }
    }

    public static class RouteManager {
        private List<NavDriveRoute> routes = Collections.emptyList();
        private int index = -1;

        public void useRouteIndex(int index) {
            this.index = index;
        }

        NavDriveRoute selected() {
            return index >= 0 && index < routes.size() ? routes.get(index) : null;
        }
    }
}
