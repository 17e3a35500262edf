/*
 * Tests the pages around a hailing order against the stub server. They cover a finished order
 * reached from the order list, the refund popup, a home address set and deleted through search,
 * the safety page, the police call, the chat templates, the walk guide and insurance web texts,
 * and a pay-finish page closed early. Most tests log in or call a car through the
 * OnlineHailingTest or HelpOldTest helpers. They then check the texts shown, the intents taken
 * from the started-activity queue, or the rows in the server's store. Screens the pages start are
 * launched by hand from their intents.
 */
package com.caltevan.client.car.online;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caltevan.car.client.R;
import com.caltevan.client.car.TripSteps;
import com.caltevan.client.car.helpold.HelpOldTest;
import com.caltevan.client.data.enums.CarPageType;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hailing order's extras: the order list and the detail's actions, chat, safety, reports, address settings. */
@RunWith(RobolectricTestRunner.class)
public class OnlineOrderExtrasTest {

    /**
     * Before each test the rule starts the stub server and sets each phase to one second, and it
     * clears the setting afterwards, so finishedOrder's wait covers a whole ride.
     */
    @Rule
    public final TestRule shortRides = OnlineHailingTest.shortRides();

    /** A car called from the home tab, its ride over (six phases of a second). */
    static String finishedOrder(String phone) {
        // callCar goes from the hailing tab through the ensure page and presses call. Only the
        // order number is kept, and no heartbeat is bound to the ride.
        String orderNo = OnlineHailingTest.callCar(phone).getStringExtra("orderNo");
        // Seven seconds of looper time cover six one-second phases with one second to spare.
        OnlineHailingTest.waitFor(() -> false, 7);
        return orderNo;
    }

    /** A finger's tap on the list row showing the text. */
    static void tapRow(Activity page, String text) {
        // The text must be on screen, since a null view fails on getParent. The walk stops at the
        // view whose parent is a RecyclerView, which is the row itself.
        View row = TripSteps.text(page, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        com.caltevan.base.Ui.tapIn((android.view.ViewGroup) row.getParent(), row);
    }

    @Test
    public void finishedOrderFromListShowsDetailWithCostAndDriver() {
        String orderNo = finishedOrder("13800000211");
        // pageType tells the list page which page it is, using the value CarPageType gives for the
        // order list.
        Intent listIntent = new Intent(TripSteps.app(), OnlineOrderList.class).putExtra("pageType", CarPageType.ONLINE_ORDER_LIST.getType());
        Activity list = TripSteps.start(listIntent);
        // The list loads its orders from the server after it starts, so the test waits for the
        // destination to appear before it taps.
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(list, "春熙路") != null, 5));
        tapRow(list, "春熙路");
        // next takes intents off the start queue until one for the order detail appears, skipping
        // any other screens started in between.
        Intent detailIntent = OnlineHailingTest.next(OnlineOrderDetail.class, 2);
        assertEquals(orderNo, detailIntent.getStringExtra("orderNo"));
        Activity detail = TripSteps.start(detailIntent);
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(detail, "订单号:" + orderNo) != null, 5));
        assertNotNull(TripSteps.text(detail, "蜀运出行-快车提供本次服务"));
        // The cost page and the driver page are each taken from the start queue and launched by
        // hand; the cost page is expected to show the 11.27 fare of the 1.48 km ride.
        detail.findViewById(R.id.online_order_cost_questions).performClick();
        Activity cost = TripSteps.start(OnlineHailingTest.next(OnlineCostDetail.class, 2));
        assertNotNull(TripSteps.text(cost, "11.27"));
        detail.findViewById(R.id.online_order_driver_layout).performClick();
        Activity driver = TripSteps.start(OnlineHailingTest.next(OnlineDriverDetail.class, 2));
        // The driver name is read from the stored order, so the check follows whichever driver the
        // server assigned.
        assertNotNull(TripSteps.text(driver, OnlineHailingTest.order(orderNo).get("driverName").getAsString()));
    }

    @Test
    public void refundedOrderDetailShowsRefundPopupWithAmount() {
        String orderNo = finishedOrder("13900001071");
        // The order is marked paid and then refunded on the stub server, giving a finished order
        // that has a refund to show.
        TripSteps.server().markPaid(orderNo);
        TripSteps.server().refund(orderNo);
        // The stored amount is normalised so it matches the page's text: "11.270" becomes "11.27"
        // and "5.00" becomes "5".
        String fare = new java.math.BigDecimal(OnlineHailingTest.order(orderNo).get("realAmount").getAsString()).stripTrailingZeros().toPlainString();
        Activity list = TripSteps.start(new Intent(TripSteps.app(), OnlineOrderList.class).putExtra("pageType", CarPageType.ONLINE_ORDER_LIST.getType()));
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(list, "春熙路") != null, 5));
        tapRow(list, "春熙路");
        Activity detail = TripSteps.start(OnlineHailingTest.next(OnlineOrderDetail.class, 2));
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(detail, "已退" + fare + "元") != null, 5));
        TripSteps.text(detail, "已退" + fare + "元").performClick();
        // The popup appears asynchronously after the click, so the test polls until the latest
        // popup is showing and carries the refund reason.
        assertTrue(OnlineHailingTest.waitFor(() -> {
            android.widget.PopupWindow p = shadowOf(TripSteps.app()).getLatestPopupWindow();
            return p != null && p.isShowing() && TripSteps.text(p.getContentView(), "退款原因：客服退款") != null;
        }, 5));
        android.widget.PopupWindow popup = shadowOf(TripSteps.app()).getLatestPopupWindow();
        // Both the amount paid and the same amount as a negative refund line must appear in the
        // popup.
        assertNotNull(TripSteps.text(popup.getContentView(), "¥" + fare));
        assertNotNull(TripSteps.text(popup.getContentView(), "-¥" + fare));
    }

    /** The common addresses, their 家 set to 春熙路 found by search; the set page's result handed back. */
    static Activity homeAddressSetBySearch(String phone) {
        // Addresses are stored per user, so the login must come before the common-address page
        // loads.
        TripSteps.login(phone);
        Activity common = TripSteps.start(new Intent(TripSteps.app(), com.caltevan.client.car.online.search.CommonAddress.class));
        tapRow(common, "家");
        Intent setIntent = OnlineHailingTest.next(com.caltevan.client.car.online.search.SetAddress.class, 2);
        Activity set = TripSteps.start(setIntent);
        ((android.widget.EditText) set.findViewById(R.id.search_choice_edit)).setText("春熙");
        OnlineHailingTest.waitFor(() -> TripSteps.text(set, "春熙路") != null, 5);
        OnlineHailingTest.tap(set, "春熙路");
        // Choosing a search result finishes the set page. Its result is handed to the
        // common-address page by hand through receiveResult, so the new address appears there.
        assertTrue(OnlineHailingTest.waitFor(set::isFinishing, 5));
        shadowOf(common).receiveResult(setIntent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(common, "春熙路") != null, 5));
        return common;
    }

    @Test
    public void homeAddressSetBySearchShowsInCommonAddresses() {
        homeAddressSetBySearch("13800000212");
        // The server stores the chosen address with type HOME.
        assertTrue(TripSteps.server().store().rows("addresses", "address", "春熙路").stream().anyMatch(a -> "HOME".equals(a.get("type").getAsString())));
    }

    @Test
    public void homeAddressDeletedFromCommonAddressesIsGoneOnServer() {
        Activity common = homeAddressSetBySearch("13900001001");
        String userNo = TripSteps.server().store().row("users", "phone", "13900001001").get("userNo").getAsString();
        // Exactly one address must be stored before the delete, so the empty check below proves
        // the delete removed it.
        assertEquals(1, TripSteps.server().store().rows("addresses", "userNo", userNo).size());

        // the set row's delete, as a finger taps it
        View row = TripSteps.text(common, "春熙路");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        // The delete button is tapped inside the list through tapIn, instead of with performClick
        // on the row.
        com.caltevan.base.Ui.tapIn((android.view.ViewGroup) row.getParent(), row.findViewById(R.id.item_address_delete));
        assertTrue(com.caltevan.base.Ui.toasted("常用地址已删除"));
        assertTrue(TripSteps.server().store().rows("addresses", "userNo", userNo).isEmpty());
        // Once deleted, the home row no longer shows the address.
        assertTrue("row back to its hint", OnlineHailingTest.waitFor(() -> TripSteps.text(common, "春熙路") == null, 2));
    }

    @Test
    public void safetyPageShowsEmergencyContactStateAndOpensContacts() {
        TripSteps.login("13800000213");
        Activity safe = TripSteps.start(new Intent(TripSteps.app(), OnlineSafe.class));
        // With no emergency contact set, the safety page reports it as not set once the server
        // answers.
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(safe, "未设置") != null, 5));
        tapRow(safe, "紧急联系人");
        // The contact list is opened with pageType 1.
        assertEquals(1, OnlineHailingTest.next(com.caltevan.base.passenger.EmergencyContactList.class, 2).getIntExtra("pageType", 0));
    }

    @Test
    public void policeCalledInRideReportsAlarmAndDials110() {
        String orderNo = HelpOldTest.callCar("13800000214").getStringExtra("orderNo");
        shadowOf(TripSteps.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // as the running page's onPolice builds it
        Activity police = TripSteps.start(new Intent(TripSteps.app(), OnlinePolice.class).putExtra("orderNo", orderNo));
        police.findViewById(R.id.online_police_button).performClick();
        // Pressing the button stores an alarm row for the order.
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.server().store().row("alarms", "orderNo", orderNo) != null, 5));
        Intent dial;
        // Drains started activities until it finds a dial intent. If there is none, dial ends as
        // null and the next line fails the test.
        do {
            dial = shadowOf(TripSteps.app()).getNextStartedActivity();
        } while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction()));
        assertEquals("tel:110", dial.getDataString());
    }

    @Test
    public void chatSendsChosenTemplateToDriver() {
        String orderNo = HelpOldTest.callCar("13800000215").getStringExtra("orderNo");
        Intent intent = new Intent(TripSteps.app(), OnlineChatActivity.class).putExtra("orderNo", orderNo).putExtra("title", "李师傅");
        Activity chat = TripSteps.start(intent);
        View picker = chat.findViewById(R.id.pv_content);
        // The picker is ready once it is enabled and visible. Sending without scrolling sends the
        // template the picker currently shows.
        assertTrue("templates loaded", OnlineHailingTest.waitFor(() -> picker.isEnabled() && picker.getVisibility() == View.VISIBLE, 5));
        chat.findViewById(R.id.tv_send).performClick();
        // Exactly one message is stored for the order, so one press sends one message.
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.server().store().rows("imMessages", "orderNo", orderNo).size() == 1, 5));
        assertEquals("我已到上车点", TripSteps.server().store().rows("imMessages", "orderNo", orderNo).get(0).get("content").getAsString());
        assertTrue("message shown", OnlineHailingTest.waitFor(() -> TripSteps.text(chat, "我已到上车点") != null, 5));
    }

    @Test
    public void walkGuideAndFreeInsureShowTheirTexts() {
        TripSteps.login("13800000216");
        // as WalkNavGuideActivity.start and FreeInsureView build them
        Activity guide = TripSteps.start(new Intent(TripSteps.app(), WalkNavGuideActivity.class).putExtra("contentNo", "WG1").putExtra("title", "春熙路-步行引导"));
        // The page's text arrives as HTML loaded into its WebView after a server call, so the test
        // polls webData until the expected words appear.
        assertTrue(OnlineHailingTest.waitFor(() -> webData(guide).contains("请沿路边步行至上车点"), 5));
        Activity insure = TripSteps.start(new Intent(TripSteps.app(), FreeInsureActivity.class).putExtra("cityNo", "510100"));
        assertTrue(OnlineHailingTest.waitFor(() -> webData(insure).contains("保额10万元"), 5));
        assertNotNull(TripSteps.text(insure, "请点击查看：《乘客意外险条款》"));
    }

    @Test
    public void payFinishClosedBeforeItsCountdownOpensNoOrderDetail() {
        TripSteps.login("13800000217");
        Intent intent = new Intent(TripSteps.app(), OnlinePayFinish.class).putExtra("orderNo", "OL217").putExtra("pageType", CarPageType.ONLINE_ORDER_LIST.getType());
        // The pay-finish page runs through its whole lifecycle to destroy at once, before any
        // countdown it starts can run out.
        org.robolectric.Robolectric.buildActivity(OnlinePayFinish.class, intent).setup().pause().stop().destroy();
        boolean[] detail = new boolean[1];
        // The condition only turns true if an order detail is started, so the loop normally runs
        // the full twelve seconds and still catches a late start from a countdown.
        OnlineHailingTest.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(TripSteps.app()).getNextStartedActivity()) != null) {
                detail[0] |= i.getComponent() != null && OnlineOrderDetail.class.getName().equals(i.getComponent().getClassName());
            }
            return detail[0];
        }, 12);
        assertFalse("order detail opened by a closed page", detail[0]);
    }

    static String webData(Activity page) {
        android.webkit.WebView web = findWeb(page.getWindow().getDecorView());
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL data = web == null ? null : shadowOf(web).getLastLoadDataWithBaseURL();
        // Returns an empty string when there is no WebView or nothing has been loaded, so a
        // contains check simply fails and the wait keeps polling.
        return data == null ? "" : data.data;
    }

    /**
     * Searches depth-first in child order and returns the first WebView found, or null when the
     * tree has none.
     */
    static android.webkit.WebView findWeb(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
