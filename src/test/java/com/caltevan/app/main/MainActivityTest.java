/*
 * Tests MainActivity's bottom menus and business tabs, which come from the stub server's home
 * configuration, along with the orders page, the grey theme and a push message passed through the
 * splash. Each test starts the server and marks consent as given before it builds a screen.
 * Screens are started by hand from the intents that the app queued, because started activities are
 * recorded but not run. Two tests change the server's state (a system property and a configuration
 * field) and restore it in a finally block, so later tests see the defaults.
 */
package com.caltevan.app.main;

import static com.caltevan.app.Ui.next;
import static com.caltevan.app.Ui.nextIntent;
import static com.caltevan.app.Ui.start;
import static com.caltevan.app.Ui.tap;
import static com.caltevan.app.Ui.text;
import static com.caltevan.app.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The main screen: bottom menus and business tabs from the server's home configuration, and push messages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The server must be up before any screen asks for its configuration.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Before
    public void pastConsentAndGuide() {
        com.caltevan.app.Ui.pastConsentAndGuide();
    }

    private static ViewPager2 pager(MainActivity main) {
        return main.findViewById(com.zh.carbyticket.R.id.main_viewpager);
    }

    @Test
    public void menusAndTabsComeFromTheServer() {
        // The controller is kept so that a new intent can be delivered to the same activity later
        // on.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().windowFocusChanged(true);
        MainActivity main = controller.get();
        // Waits for both a bottom menu and a business tab, since both come from the server.
        until(() -> text(main, "订单") != null && text(main, "火车票") != null);
        assertNotNull("the server's business tabs", text(main, "打车"));
        // LAYER_TYPE_NONE is the normal theme; greyThemeWhenTheConfigurationSaysSo expects a
        // hardware layer instead.
        assertEquals(View.LAYER_TYPE_NONE, main.getWindow().getDecorView().getLayerType());

        tap(text(main, "我的"));
        // The "我的" menu is page 1 of the pager.
        assertEquals(1, pager(main).getCurrentItem());
        until(() -> text(main, "点击登录") != null);

        controller.newIntent(new Intent(main, MainActivity.class));
        // The pager is read right after newIntent, with no wait.
        assertEquals("a new intent returns to the first tab", 0, pager(main).getCurrentItem());

        tap(text(main, "订单"));
        // The orders menu opens ChangeToActivity with pageType 301 instead of switching the pager.
        Intent order = nextIntent();
        assertEquals(ChangeToActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(301, order.getIntExtra("pageType", 0));
    }

    @Test
    public void orderMenuOpensTheOrderPageWhoseRowsOpenTheirBusinesssOrders() {
        // The stub server reads this property; clearing it in finally keeps it away from later
        // tests.
        System.setProperty("stub.server.phaseSeconds", "60"); // the ride is only placed: no driver takes it while the test looks
        try {
            com.caltevan.client.car.helpold.HelpOldTest.callCar("13900001701"); // logged in, a car called
            while (nextIntent() != null) ; // the car's own pages are not followed
            MainActivity main = start(MainActivity.class);
            until(() -> text(main, "订单") != null);
            tap(text(main, "订单"));
            ChangeToActivity orders = start(ChangeToActivity.class, nextIntent());
            until(() -> text(orders, "打车") != null);
            assertNotNull(text(orders, "我的订单"));
            android.view.ViewGroup grid = orders.findViewById(com.zh.carbyticket.R.id.txn_pager_recycler);

            // Taps within the grid of business rows; the order list it opens is then started from
            // the intent it queued.
            com.caltevan.base.Ui.tapIn(grid, text(orders, "汽车票"));
            Activity bus = start(com.caltevan.ticket.expand.bus.BusOrderListActivity.class,
                    com.caltevan.base.Ui.next(com.caltevan.ticket.expand.bus.BusOrderListActivity.class));
            assertNotNull(text(bus, "汽车票订单"));
            until(() -> text(bus, "暂无订单") != null);
            assertNotNull("no bus orders", text(bus, "暂无订单"));

            com.caltevan.base.Ui.tapIn(grid, text(orders, "打车"));
            Activity hailing = start(com.caltevan.client.car.online.OnlineOrderList.class,
                    com.caltevan.base.Ui.next(com.caltevan.client.car.online.OnlineOrderList.class));
            assertNotNull(text(hailing, "打车订单"));
            // The car called at the start shows up in the ride order list.
            until(() -> text(hailing, "春熙路") != null);
            assertNotNull("the called car's order", text(hailing, "春熙路"));
        } finally {
            System.clearProperty("stub.server.phaseSeconds");
        }
    }

    @Test
    public void greyThemeWhenTheConfigurationSaysSo() throws Exception {
        // Sets grayThemeState to "1" in the configuration taken from the store; the finally block
        // sets it back to "0" so later screens get the normal theme.
        JsonObject config = StubServer.shared().store().cfg("homeConfig");
        config.addProperty("grayThemeState", "1");
        try {
            MainActivity main = start(MainActivity.class);
            until(() -> main.getWindow().getDecorView().getLayerType() != View.LAYER_TYPE_NONE);
            // The grey theme shows as a hardware layer on the decor view.
            assertEquals(View.LAYER_TYPE_HARDWARE, main.getWindow().getDecorView().getLayerType());
        } finally {
            config.addProperty("grayThemeState", "0");
        }
    }

    @Test
    public void pushMessageOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        // The push payload is a JSON string in the "Msg" extra, whose afterOpen and custom fields
        // pick the page to open.
        Intent launch = new Intent(app, SplashActivity.class)
                .putExtra("Msg", "{\"title\":\"新版本\",\"afterOpen\":\"go_custom\",\"custom\":\"about_us\"}");
        start(SplashActivity.class, launch);
        // The splash hands on to MainActivity, and that intent is then started by hand.
        Intent main = nextIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        start(MainActivity.class, main);
        // The condition never holds, so the full wait passes and the pushed page has time to open.
        until(() -> false);
        assertEquals(AboutActivity.class.getName(), next());
        // findFirst().get() throws if no broadcast with this action was sent, so a missing
        // broadcast fails the test.
        Intent pushed = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.caltevan.app.http.CustomPushReceiver".equals(i.getAction())).findFirst().get();
        assertEquals("the push message goes only to this app", app.getPackageName(), pushed.getPackage());
    }
}
