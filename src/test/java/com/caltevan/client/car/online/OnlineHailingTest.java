package com.caltevan.client.car.online;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.caltevan.app.main.MainActivity;
import com.caltevan.car.client.R;
import com.caltevan.client.car.TripSteps;
import com.caltevan.client.car.online.price.OnlinePriceActivity;
import com.caltevan.client.car.online.search.HailingSearch;
import com.caltevan.client.data.Code;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.http.heart.HeartbeatService;
import com.caltevan.client.main.PayActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Online hailing from the home tab: destination search, price, call, the ride followed by the heartbeat, the order's end. */
@RunWith(RobolectricTestRunner.class)
public class OnlineHailingTest {

    @Rule
    public final TestRule shortRides = shortRides();

    /** The hailing tests' rides: a second a phase during each test (a test may set its own), the server's own pace after it. */
    public static TestRule shortRides() {
        return new ExternalResource() {
            @Override
            protected void before() {
                TripSteps.server();
                System.setProperty("stub.server.phaseSeconds", "1");
            }

            @Override
            protected void after() {
                System.clearProperty("stub.server.phaseSeconds");
            }
        };
    }

    static Application app() {
        return TripSteps.app();
    }

    /** Runs the main looper on with the wall clock (the heartbeat posts its polls delayed). */
    public static boolean waitFor(BooleanSupplier condition, int seconds) {
        for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** The next started screen of the type, passing over others. */
    public static Intent next(Class<? extends Activity> type, int seconds) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(app()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        }, seconds);
        assertNotNull("not started: " + type.getSimpleName(), found[0]);
        return found[0];
    }

    /** Taps the shown text where a finger would: on its nearest clickable container. */
    static void tap(Activity page, String text) {
        View v = TripSteps.text(page, text);
        assertNotNull("not shown: " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        waitFor(() -> false, 1);
    }

    /** The home screen of the last hailing tab opened, which takes the intents that lead back to it (singleTask). */
    static ActivityController<MainActivity> mainScreen;

    /** The home screen on its hailing tab, located at 天府广场. */
    static MainActivity hailingTab(String phone) {
        TripSteps.login(phone);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        mainScreen = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().windowFocusChanged(true);
        MainActivity main = mainScreen.get();
        waitFor(() -> false, 3);
        tap(main, "打车");
        assertTrue(waitFor(() -> TripSteps.text(main, "你将从 天府广场 上车") != null, 5));
        return main;
    }

    /** From the hailing tab: destination 春熙路 searched and chosen, price asked; the ensure page. */
    static Activity ensurePage(String phone) {
        MainActivity main = hailingTab(phone);
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the tab's own starts are not followed
        }
        tap(main, "您要去哪儿");
        Intent searchIntent = next(HailingSearch.class, 2);
        Activity search = TripSteps.start(searchIntent);
        ((EditText) search.findViewById(R.id.search_choice_edit)).setText("春熙");
        assertTrue(waitFor(() -> TripSteps.text(search, "春熙路") != null, 5));
        tap(search, "春熙路");
        assertTrue(search.isFinishing());
        shadowOf(main).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        Activity home = TripSteps.start(next(OnlineHomeActivity.class, 2));
        TextView call = home.findViewById(R.id.online_ensure_submit);
        assertTrue("price estimated", waitFor(() -> call.getText().toString().contains("呼叫"), 5));
        return home;
    }

    /** The ensure page's call: the running page's intent. */
    static Intent callCar(String phone) {
        ensurePage(phone).findViewById(R.id.online_ensure_submit).performClick();
        return next(OnlineRunActivity.class, 5);
    }

    static JsonObject order(String orderNo) {
        return TripSteps.server().store().row("onlineOrders", "orderNo", orderNo);
    }

    /** The host's part for the heartbeat: the service the running page starts and binds, as the system runs it. */
    public static HeartbeatService hostHeartbeat() {
        HeartbeatService service = Robolectric.buildService(HeartbeatService.class).create().get();
        Intent bind = new Intent(app(), HeartbeatService.class).setAction("com.caltevan.client.http.heart.HeartbeatService");
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app(), HeartbeatService.class), service.new LocalBinder());
        // the device's notification sound, which the page plays when the driver has arrived
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        return service;
    }

    /** The page the called car opens (running, or help-old's find page), its heartbeat started and bound as the host would. */
    public static Activity followed(Intent runIntent) {
        HeartbeatService heartbeat = hostHeartbeat();
        Activity run = TripSteps.start(runIntent);
        assertTrue("heartbeat started", waitFor(() -> shadowOf(app()).peekNextStartedService() != null, 5));
        Intent beat = shadowOf(app()).getNextStartedService();
        assertEquals(runIntent.getStringExtra("orderNo"), beat.getStringExtra("orderNo"));
        heartbeat.onStartCommand(beat, 0, 1);
        heartbeat.onBind(beat);
        return run;
    }

    @Test
    public void carCalledFromHomeIsFollowedByHeartbeatToItsDetail() {
        // phases long enough to see each state in the title and to open the cancel popup while it is free
        System.setProperty("stub.server.phaseSeconds", "5");
        Intent runIntent = callCar("13800000201");
        String orderNo = runIntent.getStringExtra("orderNo");
        JsonObject order = order(orderNo);
        assertEquals("天府广场", order.get("fromAddress").getAsString());
        assertEquals("春熙路", order.get("toAddress").getAsString());

        Activity run = followed(runIntent);
        assertTrue("driver shown", waitFor(() -> TripSteps.text(run, "李师傅") != null, 10));
        com.caltevan.lib.widget.TitleView title = run.findViewById(R.id.online_map_title);
        assertTrue(waitFor(() -> "待接驾".equals(title.getTitle()), 5));
        // the taken ride's cancel popup tells until when it is free (a phase after the driver took it); the rider rides on
        run.findViewById(R.id.online_take_cancel).performClick();
        assertTrue(waitFor(() -> shadowOf(app()).getLatestPopupWindow() instanceof com.caltevan.client.car.online.widget.OnlineCancelPopup, 5));
        String free = java.time.LocalDateTime.parse(order.get("placeTime").getAsString(), java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .plusSeconds(10).format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"));
        assertNotNull(TripSteps.text(TripSteps.popup(), "在" + free + "前可免费取消，超时取消将收取违约金"));
        TripSteps.popup().findViewById(R.id.popup_online_cancel_cancel).performClick();
        assertTrue(waitFor(() -> "待出发".equals(title.getTitle()), 10));
        // the car's bubble tells it is at the pick-up, then while driving the way left and the fare so far
        assertTrue(waitFor(() -> TripSteps.text(run, "车辆已到达，即将出发") != null, 4));
        assertTrue(waitFor(() -> "行程中".equals(title.getTitle()), 10));
        assertTrue(waitFor(() -> {
            TextView way = run.findViewById(R.id.online_show_driving_bobble), fare = run.findViewById(R.id.online_show_driving_price);
            return way != null && way.getText().toString().startsWith(" 距终点") && fare.getText().toString().matches("\\d+(\\.\\d+)?元");
        }, 5));
        Intent detail = next(OnlineOrderDetail.class, 20);
        assertEquals(orderNo, detail.getStringExtra("orderNo"));
        assertEquals("completed", order(orderNo).get("serviceState").getAsString());
        assertTrue(run.isFinishing());
        Activity page = TripSteps.start(detail);
        assertNotNull(TripSteps.text(page, "订单号:" + orderNo));
        assertEquals("service_completed", order(orderNo).get("state").getAsString());
        // the 1.48 km ride's length and time, the car's plate; an online fare has no offline words, an unpaid ride no rating
        assertNotNull(TripSteps.text(page, "1公里，3分钟"));
        assertNotNull(TripSteps.text(page, "川A12345"));
        for (String none : new String[]{"线下支付", "请线下支付车费给司机", "服务评价"}) assertNull(none, TripSteps.text(page, none));
        assertTrue("fare to pay", waitFor(() -> shadowOf(app()).getLatestPopupWindow() instanceof com.caltevan.client.car.online.widget.OnlinePayPopup, 6));
        View pay = TripSteps.text(TripSteps.popup(), "直接支付11.27元");
        while (!pay.isClickable()) pay = (View) pay.getParent();
        pay.performClick();
        assertEquals(orderNo, next(PayActivity.class, 5).getStringExtra("orderNo"));
        assertFalse("billing answers unpaid", order(orderNo).has("paid"));
    }

    @Test
    public void takenCarCancelledAfterItsFreeTimeOpensItsDetailToPay() {
        System.setProperty("stub.server.phaseSeconds", "5");
        Intent runIntent = callCar("13800000205");
        Activity run = followed(runIntent);
        com.caltevan.lib.widget.TitleView title = run.findViewById(R.id.online_map_title);
        assertTrue(waitFor(() -> "待出发".equals(title.getTitle()), 15));
        run.findViewById(R.id.online_take_cancel).performClick();
        assertTrue(waitFor(() -> shadowOf(app()).getLatestPopupWindow() instanceof com.caltevan.client.car.online.widget.OnlineCancelPopup, 5));
        // the free phase (5 seconds) in the whole minutes the popup tells
        assertNotNull(TripSteps.text(TripSteps.popup(), "司机接单已超过1分钟，取消订单将收取5元违约金，司机接单不易，感谢您的理解"));
        TripSteps.popup().findViewById(R.id.popup_online_cancel_ensure).performClick();
        Intent detail = next(OnlineOrderDetail.class, 5);
        assertEquals(runIntent.getStringExtra("orderNo"), detail.getStringExtra("orderNo"));
        // the running page's heartbeat reads the ride as ended (no revoke tip), and the detail asks the fee alone
        assertTrue(waitFor(run::isFinishing, 5));
        Activity page = TripSteps.start(detail);
        assertNotNull(TripSteps.text(page, "待支付"));
        assertNotNull(TripSteps.text(page, "5元"));
        assertNull(TripSteps.text(page, "本单未产生费用"));
        assertTrue("fee to pay", waitFor(() -> shadowOf(app()).getLatestPopupWindow() instanceof com.caltevan.client.car.online.widget.OnlinePayPopup, 6));
        assertNotNull(TripSteps.text(TripSteps.popup(), "直接支付5元"));
    }

    @Test
    public void waitingCarCancelledBackToHomeThenReasonGiven() {
        System.setProperty("stub.server.phaseSeconds", "60");
        Intent runIntent = callCar("13800000202");
        String orderNo = runIntent.getStringExtra("orderNo");
        hostHeartbeat();
        Activity run = TripSteps.start(runIntent);
        // back from the waiting ride: the hailing home tells of the ride going on (no network error) and leads back to it
        run.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // the home, behind the ride's pages, comes back to the front with the intent
        MainActivity main = mainScreen.pause().stop().newIntent(next(MainActivity.class, 5)).restart().resume().get();
        assertTrue(waitFor(() -> TripSteps.text(main, "您有1个正在进行中的订单") != null, 5));
        assertFalse(String.valueOf(TripSteps.toast()).startsWith("网络异常"));
        tap(main, "查看详情");
        run = TripSteps.start(next(OnlineRunActivity.class, 5));
        run.findViewById(R.id.online_find_cancel).performClick();
        assertTrue(waitFor(() -> shadowOf(app()).getLatestPopupWindow() instanceof com.caltevan.client.car.online.widget.OnlineCancelPopup, 10));
        TripSteps.popup().findViewById(R.id.popup_online_cancel_ensure).performClick();
        // no driver had taken it: the order is revoked and the hailing home shows again
        Intent home = next(MainActivity.class, 10);
        assertEquals(CarPageType.ONLINE_MAP.getType(), home.getIntExtra("pageType", 0));
        assertEquals("revoked", order(orderNo).get("state").getAsString());

        // the reason page, as the cancel view opens it for a taken order
        Intent reasonIntent = new Intent(app(), OnlineCancelReason.class);
        reasonIntent.putExtra("orderNo", orderNo);
        reasonIntent.putExtra("pageType", CarPageType.ONLINE_MAP.getType());
        Activity reasons = TripSteps.start(reasonIntent);
        ExpandableListView list = reasons.findViewById(R.id.cancel_reason_list);
        list.expandGroup(0);
        waitFor(() -> list.getChildCount() > 1, 1);
        list.performItemClick(list.getChildAt(1), 1, 0);
        reasons.findViewById(R.id.cancel_reason_submit).performClick();
        assertTrue(waitFor(() -> order(orderNo).has("cancelReason") && "不需要用车了".equals(order(orderNo).get("cancelReason").getAsString()), 5));
    }

    @Test
    public void laterRideBookedFromEnsurePagesTimeRow() {
        Activity home = ensurePage("13800000206");
        tap(home, "现在出发");
        View picker = TripSteps.popup();
        assertNotNull(TripSteps.text(picker, "请选择用车时间"));
        // the day wheel drawn slowly up by one row, from 现在出发 to the first day open for booking
        View day = ((ViewGroup) ((ViewGroup) picker.findViewById(R.id.picker_value_view)).getChildAt(0)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        float[] y = {0.8f, 0.75f, 0.65f, 0.55f, 0.5f, 0.5f};
        for (int i = 0; i < y.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == y.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            day.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 * i, action, day.getWidth() / 2f, day.getHeight() * y[i], 0));
        }
        waitFor(() -> false, 1);
        picker.findViewById(R.id.picker_ensure).performClick();
        TextView call = home.findViewById(R.id.online_ensure_submit);
        assertTrue("price estimated", waitFor(() -> TripSteps.text(home, "现在出发") == null && call.getText().toString().contains("呼叫"), 5));
        call.performClick();
        Intent runIntent = next(OnlineRunActivity.class, 5);
        JsonObject order = order(runIntent.getStringExtra("orderNo"));
        assertEquals("1", order.get("reserved").getAsString());
        assertTrue(order.get("depTime").getAsString().compareTo(order.get("placeTime").getAsString()) > 0);
        Activity run = followed(runIntent);
        assertTrue(waitFor(() -> TripSteps.text(run, "正在为您预约车辆...") != null, 5));
    }

    @Test
    public void priceDetailOpensFromEnsurePageAndClosesOnRuleBroadcast() {
        Activity home = ensurePage("13800000203");
        home.findViewById(R.id.car_online_vehicle_warn).performClick();
        Intent priceIntent = next(OnlinePriceActivity.class, 2);
        assertEquals("CAR_HAILING_FAST", priceIntent.getStringExtra("tradeTypeNo"));
        Activity price = TripSteps.start(priceIntent);
        assertNotNull("amount of 1.48 km shown", TripSteps.text(price, "11.27"));
        app().sendBroadcast(new Intent(Code.CLOSE_RULE_RECEIVE));
        assertTrue(waitFor(price::isFinishing, 2));
    }

    @Test
    public void wifiBannerFollowsWifiState() {
        MainActivity main = hailingTab("13800000204");
        View banner = main.findViewById(R.id.online_wifi_layout);
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        for (boolean on : new boolean[]{false, true}) {
            wifi.setWifiEnabled(on);
            app().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
            assertTrue(waitFor(() -> banner.getVisibility() == (on ? View.GONE : View.VISIBLE), 2));
        }
    }
}
