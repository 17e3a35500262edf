/*
 * Runs the map widget and the map SDK's modules against the shared stub server. Two helpers turn
 * callback APIs into blocking waits by polling an AtomicReference while running the main looper.
 * The tests cover a running order whose car must move towards the pick-up, nearby cars around the
 * camera, and the sides given to recommended points. They also cover the search agent's config and
 * reverse geocoding, failures reported from an address where nothing listens, and the time unit
 * kept in an uploaded trace point.
 */
package com.caltevan.client.widget.tmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.Ui;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.tmap.MapApis;
import com.caltevan.base.data.tmap.TxMapSearchResult;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.client.car.online.OnlineRunActivity;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.enums.DirectionType;
import com.caltevan.client.data.entity.online.SubmitOrderResult;
import com.caltevan.client.http.heart.HeartbeatService;
import com.caltevan.lib.util.Dip;
import com.tencent.map.locussynchro.codec.SynchroJsonParser;
import com.tencent.map.locussynchro.codec.SynchroRequestBuilder;
import com.tencent.map.locussynchro.model.Order;
import com.tencent.map.locussynchro.model.PassengerSynchroOptions;
import com.tencent.map.locussynchro.model.SynchroLocation;
import com.tencent.map.navi.agent.config.SearchConfig;
import com.tencent.map.navi.agent.constant.ApiUrls;
import com.tencent.map.navi.agent.regeo.beans.RegeoRsp;
import com.tencent.map.navi.agent.regeo.interfaces.RegeoListener;
import com.tencent.recommendspot.TMMRBDataManager;
import com.tencent.recommendspot.recospot.bean.TMMSubTraHubBean;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

import app.databinding.CarOrderApi;
import stubserver.StubServer;

/**
 * The hailing map's modules against the replacement server: driver–passenger synchronisation (a
 * running order's map follows the driver that the server moves), the nearby-cars preview, and the
 * search agent (its interface config fetched as the map starts, the address under a point).
 */
@RunWith(RobolectricTestRunner.class)
public class TxOnlineMapTest {
    /**
     * This is the pick-up used by the placed order and the camera, and gap() measures from it in
     * plain degrees.
     */
    static final double FROM_LAT = 30.657, FROM_LNG = 104.066;

    /**
     * Polls up to 100 times, sleeping 100 ms and running the main looper's queued tasks each time,
     * so it waits about 10 seconds at most. It returns the value, or null if none came.
     */
    static <T> T await(AtomicReference<T> ref) throws Exception {
        for (int i = 0; i < 100 && ref.get() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ref.get();
    }

    /**
     * A result is stored for await to pick up, and an error is rethrown as an AssertionError on
     * the thread that delivers it.
     */
    static <T> SingleCallBack<T> into(AtomicReference<T> ref) {
        return new SingleCallBack<T>() {
            @Override public void onResult(T r) { ref.set(r); }
            @Override public void onError(Throwable e) { throw new AssertionError(e); }
        };
    }

    /**
     * Searches the view tree depth first and returns the first TxOnlineMap it meets, or null.
     */
    static TxOnlineMap find(View v) {
        if (v instanceof TxOnlineMap) return (TxOnlineMap) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TxOnlineMap m = find(((ViewGroup) v).getChildAt(i));
                if (m != null) return m;
            }
        }
        return null;
    }

    /** A local address where nothing listens: a request there is refused. */
    static String refused() throws Exception {
        // Port 0 lets the system pick a free port; the socket closes when the try ends, so nothing
        // is bound there afterwards and a connection is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            return "http://127.0.0.1:" + s.getLocalPort() + "/";
        }
    }

    /**
     * Gives the straight-line distance in degrees, used only to compare which point is nearer. For
     * example, a point 0.003 north and 0.004 east gives 0.005.
     */
    static double gap(LatLng a) {
        return Math.hypot(a.getLatitude() - FROM_LAT, a.getLongitude() - FROM_LNG);
    }

    @Test
    public void runningOrderMapFollowsTheDriverToThePickUp() throws Exception {
        StubServer.shared();
        AtomicReference<BaseResult<LoginResultG>> login = new AtomicReference<>();
        Map<String, String> p = new HashMap<>();
        p.put("phone", "13800000001");
        p.put("password", "123456");
        p.put("answer", "");
        p.put("imgId", "");
        new AccountModel().loginByPassword(p, into(login));
        // The login token is set on the application, so the order request below is made as that
        // user.
        BaseApplication.getInstance().setUserToken(await(login).getBody().getUserToken());
        Map<String, Object> o = new HashMap<>();
        o.put("fromCityNo", "510100");
        o.put("toCityNo", "510100");
        o.put("fromLat", String.valueOf(FROM_LAT));
        o.put("fromLng", String.valueOf(FROM_LNG));
        o.put("toLat", "30.60");
        o.put("toLng", "104.07");
        o.put("fromAddress", "A");
        o.put("toAddress", "B");
        AtomicReference<BaseResult<SubmitOrderResult>> placed = new AtomicReference<>();
        new CarOrderApi().placeOrder(o, into(placed));
        String orderNo = await(placed).getBody().getOrderNo();
        Thread.sleep(5300); // the server dispatches a driver after one phase; it drives to the pick-up in the next

        // The host's part: binding the in-process heartbeat service hands over its binder.
        Application app = RuntimeEnvironment.getApplication();
        Intent heart = new Intent(app, HeartbeatService.class);
        // Robolectric does not start a service on bindService, so the created service's binder is
        // registered for its component name and the running page's bind receives it.
        ServiceController<HeartbeatService> service = Robolectric.buildService(HeartbeatService.class, heart).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HeartbeatService.class), service.get().onBind(heart));

        Intent intent = new Intent(app, OnlineRunActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("pageType", 0);
        ActivityController<OnlineRunActivity> run = Robolectric.buildActivity(OnlineRunActivity.class, intent).setup();
        TxOnlineMap map = find(run.get().getWindow().getDecorView());
        assertNotNull(map);

        LatLng first = null, last = null;
        // Runs at most 100 ticks of 100 ms, in both real and looper time. It stops once the latest
        // car position is nearer the pick-up than the first one seen. The first == null test keeps
        // looping while no car has been shown yet.
        for (int i = 0; i < 100 && (first == null || gap(last) >= gap(first)); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            last = map.getCarLatLng();
            if (first == null) first = last;
        }
        // SynchroMap keeps the order it synchronises in a static field, which must be the order
        // placed above.
        assertEquals(orderNo, SynchroMap.mapOrderNo);
        assertNotNull("the driver's car is shown", first);
        assertNotNull("the route to the pick-up is drawn", map.polyline);
        assertTrue("the car moves towards the pick-up", gap(last) < gap(first));
        run.pause().stop().destroy(); // the screen stops its synchronisation loop
        service.destroy();
    }

    /** The map's nearby cars, as the preview module keeps them. */
    @SuppressWarnings("unchecked")
    static Map<?, Marker> nearbyCars(TxOnlineMap map) throws Exception {
        // Reads MapWidget's private carsMap field from the map, then that object's carMarkers map,
        // by reflection. The map object itself is returned, and the emptiness check after
        // stopNearby relies on that.
        Field carsMap = MapWidget.class.getDeclaredField("carsMap");
        carsMap.setAccessible(true);
        Object cars = carsMap.get(map);
        Field markers = cars.getClass().getDeclaredField("carMarkers");
        markers.setAccessible(true);
        return (Map<?, Marker>) markers.get(cars);
    }

    @Test
    public void nearbyCarsShowAroundTheCamera() throws Exception {
        StubServer.shared();
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TxOnlineMap map = new TxOnlineMap(a);
        a.setContentView(map);
        map.setCameraCityCode("510100");
        map.moveCamera(FROM_LAT, FROM_LNG);
        ArrayList<String> types = new ArrayList<>();
        types.add("ECONOMY");
        types.add("COMFORT");
        boolean[] near = {false};
        // Asks for two car types around the camera, and the callback sets the flag when the nearby
        // answer arrives.
        map.startNearby(types, OnlineHelper.INSTANCE.getCarType(), () -> near[0] = true);
        for (int i = 0; i < 50 && !near[0]; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue("the nearby answer came", near[0]);
        Map<?, Marker> shown = nearbyCars(map);
        assertTrue("cars are shown", !shown.isEmpty());
        for (Marker m : shown.values()) {
            // 0.03 degrees is about 3 km of latitude here, so every marker must lie within the
            // radius asked for.
            assertTrue("within the 3 km asked", gap(m.getPosition()) < 0.03);
        }

        map.stopNearby();
        assertTrue("hiding the cars takes them off the map", shown.isEmpty());
    }

    @Test
    public void recommendedPointsKeepTheirSidesWhenTheirSideMarkersDoNotMeet() throws Exception {
        StubServer.shared();
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TxOnlineMap map = new TxOnlineMap(a);
        a.setContentView(map);
        map.moveCamera(FROM_LAT, FROM_LNG);
        // Short titles, in dp from one screen point: the leftmost (a left marker) and its right
        // neighbour 2dp over (a right marker) sit 25dp apart in height, more than a side marker's
        // 18dp; the third (a left marker) is 100dp to the right, between them in height.
        int[][] dp = {{0, 0}, {2, 25}, {100, 12}};
        List<SearchBean> beans = new ArrayList<>();
        for (int[] d : dp) {
            // Each dp offset is turned into pixels around screen point (100, 300) and projected to
            // a map coordinate, so the three points keep the layout described above on any screen
            // density.
            LatLng at = map.getTencentMap().getProjection().fromScreenLocation(
                    new Point(100 + Dip.dip2px(d[0]), 300 + Dip.dip2px(d[1])));
            SearchBean b = new SearchBean();
            b.setTitle("东门");
            b.setLat(at.getLatitude());
            b.setLng(at.getLongitude());
            beans.add(b);
        }
        AtomicReference<List<? extends SearchBean>> shown = new AtomicReference<>();
        // The size is checked right after the call with no wait, so the callback must be made
        // before showRecommend returns.
        map.showRecommend(beans, shown::set);
        assertEquals(3, shown.get().size());
        for (SearchBean b : shown.get()) {
            // Each point must end up with the LEFT or RIGHT direction state.
            assertTrue("side markers 18dp tall, 25dp apart, do not overlap",
                    b.getDirection() == DirectionType.LEFT.getState() || b.getDirection() == DirectionType.RIGHT.getState());
        }
    }

    @Test
    public void searchAgentFetchesItsConfigAndNamesTheAddressUnderAPoint() throws Exception {
        StubServer.shared();
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TxOnlineMap map = new TxOnlineMap(a);
        // Building the map starts the config fetch. Polling for the routes function, up to 50
        // ticks, waits for the server's config to replace the built-in one.
        for (int i = 0; i < 50 && SearchConfig.findFunction("routes") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the server's interface config is kept (the built-in one has no routes)", SearchConfig.findFunction("routes"));

        AtomicReference<RegeoRsp> answer = new AtomicReference<>();
        // Asks for the address under a point near the stub's 春熙路, and any error fails the test
        // from inside the callback.
        map.toGeoAddress(new LatLng(30.6557, 104.0810), new RegeoListener() {
            @Override public void onSuccess(RegeoRsp rsp) { answer.set(rsp); }
            @Override public void onError(int code, String message) { throw new AssertionError(code + " " + message); }
        });
        assertEquals("春熙路", await(answer).getRegeoInfo().formattedAddresses);
    }

    @Test
    public void aRefusedMapRequestReachesTheCallersOnError() throws Exception {
        StubServer.shared();
        // api.map points at the refused address only while this MapApis instance is built, and the
        // finally puts the old value back for the rest of the run.
        String server = System.getProperty("api.map");
        System.setProperty("api.map", refused());
        MapApis apis;
        try {
            // The constructor is not directly reachable, so reflection is used to build a new
            // instance that picks up the property set above.
            Constructor<MapApis> c = MapApis.class.getDeclaredConstructor();
            c.setAccessible(true);
            apis = c.newInstance();
        } finally {
            System.setProperty("api.map", server);
        }
        AtomicReference<Throwable> error = new AtomicReference<>();
        // Any result fails the test; only onError may be called.
        apis.searchQuery("春熙路", FROM_LAT + "," + FROM_LNG, "510100", 0, new SingleCallBack<TxMapSearchResult>() {
            @Override public void onResult(TxMapSearchResult r) { throw new AssertionError("no answer from a refused address"); }
            @Override public void onError(Throwable e) { error.set(e); }
        });
        assertNotNull("the caller hears of the failure", await(error));
    }

    @Test
    public void aRefusedPlaceSuggestionIsShownToTheSearcher() throws Exception {
        StubServer.shared();
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TxOnlineMap map = new TxOnlineMap(a);
        String url = ApiUrls.suggestionUrl;
        // suggestionUrl is a static field, so it is changed only around this search and restored
        // in the finally, letting later searches reach the stub server.
        ApiUrls.suggestionUrl = refused() + "ws/place/v1/suggestion?";
        try {
            map.doSearchQuery("春熙路", FROM_LAT, FROM_LNG, "成都市", "510100", 0, false, false);
            assertTrue("the failed search is toasted", Ui.toasted("网络请求失败！"));
        } finally {
            ApiUrls.suggestionUrl = url;
        }
    }

    @Test
    public void aSubHubTheServerRefusesReachesTheListener() throws Exception {
        StubServer.shared();
        TMMRBDataManager data = new TMMRBDataManager(null);
        AtomicReference<Integer> failed = new AtomicReference<>();
        data.registerSubHubListener(new TMMRBDataManager.TMMSubHubListener() {
            @Override public void onSubHubSuc(TMMSubTraHubBean.DataBeanX dataBeanX) { throw new AssertionError("no such fence"); }
            @Override public void onSubHubFail(int errCode, String errMsg) { failed.set(errCode); }
        });
        // An unknown fence id must come back through onSubHubFail; a success callback fails the
        // test.
        data.getSubHubDataById("no-such-fence", new LatLng(FROM_LAT, FROM_LNG));
        assertNotNull("the unknown fence is reported as a failure", await(failed));
    }

    @Test
    public void anUploadedPointKeepsItsTimeInSeconds() throws Exception {
        // A single recent point in the server's JSON form, with loctime 1700000000 in seconds.
        JSONArray recents = new JSONArray().put(new JSONObject("{lat:30.657,lng:104.066,loctime:1700000000,radius:10,bearing:0,"
                + "bind_lat:30.657,bind_lng:104.066,bind_bearing:0,point_idx:0,speed:0,altitude:0,provider:2,routeid:r1}"));
        ArrayList<SynchroLocation> points = SynchroJsonParser.parseLocations(recents, "r1", 2);
        ArrayList<Order> orders = new ArrayList<>();
        orders.add(new Order("M1", 1));
        JSONObject sent = SynchroRequestBuilder.buildTraceParams(RuntimeEnvironment.getApplication(),
                new PassengerSynchroOptions(), points, orders, 0);
        // The built upload must carry loctime as 1700000000, still in seconds; a value in
        // milliseconds would read 1700000000000.
        assertEquals(1700000000L, sent.getJSONArray("datas").getJSONObject(0).getJSONObject("location").getLong("loctime"));
    }
}
