/*
 * Drives the help-old ride flow under Robolectric. Two helpers reach the find page by different
 * routes and return its intent; two tests then follow that order to its end or cancel it. callCar
 * starts HelpOldHome directly with the extras its caller builds. callCarFromTheHailingTab goes
 * through MainActivity's 打车 tab, the home and the place search. Both log in first and call the car
 * by clicking help_old_home_click. The rule and the waitFor, next and followed helpers come from
 * OnlineHailingTest, so their timeouts are in its units.
 */
package com.caltevan.client.car.helpold;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caltevan.app.main.MainActivity;
import com.caltevan.car.client.R;
import com.caltevan.client.car.TripSteps;
import com.caltevan.client.car.online.OnlineHailingTest;
import com.caltevan.client.car.online.search.HailingSearch;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.enums.CarPageType;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Help-old: the home opened with a route as its caller does or from the 打车 tab's entry, a car called, the find page, the driver's ride or the search cancelled. */
@RunWith(RobolectricTestRunner.class)
public class HelpOldTest {

    @Rule
    public final TestRule shortRides = OnlineHailingTest.shortRides();

    /**
     * Builds a place for the home's start or end extras. Its city code is always 510100, the code
     * for 成都 used elsewhere in these tests.
     */
    static SearchBean point(String title, double lat, double lng) {
        SearchBean bean = new SearchBean();
        bean.setTitle(title);
        bean.setLat(lat);
        bean.setLng(lng);
        bean.setCityNo("510100");
        return bean;
    }

    /** From the help-old home opened with a route as its caller does, a car called: the find page's intent. */
    public static Intent callCar(String phone) {
        TripSteps.login(phone);
        // as OnlineCancelView.goToHelpOldHome -> HelpOldHome.launchForRoute builds it
        Intent intent = new Intent(TripSteps.app(), HelpOldHome.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("startInfo", point("天府广场", 30.657420, 104.065840));
        intent.putExtra("endInfo", point("春熙路", 30.655820, 104.081230));
        // pageType HELP_HOME is the same value the cancel test later expects back on the home's
        // intent.
        intent.putExtra("pageType", CarPageType.HELP_HOME.getType());
        Activity home = TripSteps.start(intent);
        assertTrue("start inside 成都's service area", OnlineHailingTest.waitFor(() -> TripSteps.text(home, "天府广场") != null, 5));
        // The call button is checked to be clickable first, so an unset route fails here rather
        // than as a timeout waiting for the find page.
        assertTrue(home.findViewById(R.id.help_old_home_click).isClickable());
        home.findViewById(R.id.help_old_home_click).performClick();
        // The find page's intent carries the new order's number under orderNo, which the tests use
        // to read the order from the stub store.
        return OnlineHailingTest.next(HelpOldFind.class, 5);
    }

    /** From the 打车 tab's help-old entry (located at 天府广场), 春熙路 chosen as the destination, a car called: the find page's intent. */
    static Intent callCarFromTheHailingTab(String phone) {
        TripSteps.login(phone);
        // Both fine and coarse location permissions are granted before MainActivity is built.
        shadowOf(TripSteps.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // MainActivity is built with Robolectric directly and given window focus rather than
        // through TripSteps.start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(TripSteps.app(), MainActivity.class)).setup().windowFocusChanged(true).get();
        // This condition never holds, so the call simply lets the app run for 3 units before the
        // tab is looked up; its false result is ignored.
        OnlineHailingTest.waitFor(() -> false, 3);
        View tab = TripSteps.text(main, "打车");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        // The tab's located start, 天府广场, must show before its help-old entry is used.
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(main, "你将从 天府广场 上车") != null, 5));
        View entry = main.findViewById(R.id.online_map_old_float);
        assertTrue("the help-old entry shows", OnlineHailingTest.waitFor(entry::isShown, 5));
        entry.requestRectangleOnScreen(new android.graphics.Rect(0, 0, entry.getWidth(), entry.getHeight()), true); // the tab's page scrolled to it
        com.caltevan.app.Ui.tap(entry);

        Activity home = TripSteps.start(OnlineHailingTest.next(HelpOldHome.class, 5));
        assertTrue("start at the located place", OnlineHailingTest.waitFor(() -> TripSteps.text(home, "天府广场") != null, 5));
        // The end field opens HailingSearch. searchIntent is kept to hand the search result back
        // to the home afterwards.
        home.findViewById(R.id.help_old_home_end).performClick();
        Intent searchIntent = OnlineHailingTest.next(HailingSearch.class, 5);
        Activity search = TripSteps.start(searchIntent);
        ((android.widget.EditText) search.findViewById(R.id.search_choice_edit)).setText("春熙");
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(search, "春熙路") != null, 5));
        View place = TripSteps.text(search, "春熙路");
        while (!place.isClickable()) place = (View) place.getParent();
        place.performClick();
        assertTrue(OnlineHailingTest.waitFor(search::isFinishing, 2));
        // The search finishes with its result, which is passed to the home by hand. The home must
        // show 春熙路 as the end before the car is called.
        shadowOf(home).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertNotNull(TripSteps.text(home, "春熙路"));
        home.findViewById(R.id.help_old_home_click).performClick();
        return OnlineHailingTest.next(HelpOldFind.class, 5);
    }

    @Test
    public void carCalledFromHelpOldHomeIsFoundThenFollowedToItsEnd() {
        Intent findIntent = callCar("13800000301");
        String orderNo = findIntent.getStringExtra("orderNo");
        // The order row in the stub server's store records the help-old order type and the chosen
        // destination.
        JsonObject order = TripSteps.server().store().row("onlineOrders", "orderNo", orderNo);
        assertEquals("online_helpold", order.get("orderType").getAsString());
        assertEquals("春熙路", order.get("toAddress").getAsString());

        Activity find = OnlineHailingTest.followed(findIntent);

        // The find page gives way to the running page for the same order and finishes itself.
        Intent runIntent = OnlineHailingTest.next(HelpOldRun.class, 10);
        assertTrue(find.isFinishing());
        assertEquals(orderNo, runIntent.getStringExtra("orderNo"));
        Activity run = TripSteps.start(runIntent);
        assertTrue("driver's car shown", OnlineHailingTest.waitFor(() -> TripSteps.text(run, "比亚迪秦·白色") != null, 5));
        // The driver assigned in the store, DR1, matches the car shown on the running page.
        assertEquals("DR1", TripSteps.server().store().row("onlineOrders", "orderNo", orderNo).get("driverNo").getAsString());
        // the ride ends: its detail opens and the running page closes
        assertEquals(orderNo, OnlineHailingTest.next(com.caltevan.client.car.online.OnlineOrderDetail.class, 10).getStringExtra("orderNo"));
        assertTrue(run.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void carCalledFromTheHailingTabsEntryIsCancelledWhileSearchedBackToHelpOldHome() {
        // Set before the car is called, so it is in place when the order is created.
        System.setProperty("stub.server.phaseSeconds", "60");
        Intent findIntent = callCarFromTheHailingTab("13800000302");
        String orderNo = findIntent.getStringExtra("orderNo");
        OnlineHailingTest.hostHeartbeat();
        Activity find = TripSteps.start(findIntent);
        find.findViewById(R.id.help_old_find_cancel).performClick();
        // Cancelling from the find page first shows an OnlineCancelPopup. Its ensure button
        // confirms the cancel.
        assertTrue(OnlineHailingTest.waitFor(() -> shadowOf(TripSteps.app()).getLatestPopupWindow() instanceof com.caltevan.client.car.online.widget.OnlineCancelPopup, 5));
        TripSteps.popup().findViewById(R.id.popup_online_cancel_ensure).performClick();
        // After the cancel, the home is reopened as HELP_HOME, and the order's state in the store
        // becomes revoked.
        assertEquals(CarPageType.HELP_HOME.getType(), OnlineHailingTest.next(HelpOldHome.class, 5).getIntExtra("pageType", 0));
        assertEquals("revoked", TripSteps.server().store().row("onlineOrders", "orderNo", orderNo).get("state").getAsString());
    }
}
