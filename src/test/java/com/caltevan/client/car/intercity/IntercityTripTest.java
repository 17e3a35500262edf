/*
 * Covers intercity screens that act on an order already placed. Helpers place the order through
 * IntercityModel as the order form does, and paidOrder then marks it paid on the server. Other
 * helpers build the intents for the shift card and the order detail. Each test starts one screen
 * and checks what it shows, which intent it fires next, or what it changes in the server's store.
 * Product numbers join line QL1, tomorrow's date and an HHmm time, so each booked shift must exist
 * on the server for that date and time. Two tests work on widgets alone: the passenger card's
 * change list and the booking notes' back handling.
 */
package com.caltevan.client.car.intercity;

import static com.caltevan.client.car.TripSteps.app;
import static com.caltevan.client.car.TripSteps.click;
import static com.caltevan.client.car.TripSteps.login;
import static com.caltevan.client.car.TripSteps.next;
import static com.caltevan.client.car.TripSteps.popup;
import static com.caltevan.client.car.TripSteps.server;
import static com.caltevan.client.car.TripSteps.start;
import static com.caltevan.client.car.TripSteps.tapRow;
import static com.caltevan.client.car.TripSteps.text;
import static com.caltevan.client.car.TripSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.IntercityCreateResult;
import com.caltevan.client.data.entity.car.QuickOrderDetailResult;
import com.caltevan.client.http.model.IntercityModel;
import com.google.gson.JsonObject;
import com.zh.carbyticket.R;

import app.databinding.TicketRequestClient;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Intercity after payment: the pay finish page, the order's shift change, its car on the map, its e-ticket and service package. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class IntercityTripTest {

    /**
     * BASIC_ISO_DATE gives the date as eight digits with no separators, so the 0930 shift's
     * product number is QL1-, those digits, then 0930; the value is computed once, when the class
     * loads.
     */
    private static final String TOMORROW = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);

    /** A paid order for one seat on tomorrow's shift of 成都-绵阳 at the time (HHmm), placed as the order form does; the test pays it. */
    private static String paidOrder(String phone, String time) {
        String orderNo = order(phone, time);
        // markPaid changes the server's record only, so the screens see a paid order without going
        // through PayActivity.
        server().markPaid(orderNo);
        return orderNo;
    }

    private static String order(String phone, String time) {
        // server() and login() come first, so the create request is sent as that rider.
        server();
        login(phone);
        Map<String, Object> order = new HashMap<>();
        order.put("productNo", "QL1-" + TOMORROW + time);
        order.put("servicePackageNo", "SP1");
        order.put("tickets", List.of(Map.of("passengerName", "张三", "passengerType", "ADULT")));
        // The array lets the anonymous callback hand the assigned number out to the waitFor lambda
        // and the return.
        String[] orderNo = new String[1];
        new IntercityModel().submitQuickCreate(order, new SingleCallBack<BaseResult<IntercityCreateResult>>() {
            @Override
            public void onResult(BaseResult<IntercityCreateResult> result) {
                // The number is the one the server assigned; an error leaves it null, so the
                // assertion below fails.
                orderNo[0] = result.getBody().getOrderNo();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        assertTrue(waitFor(() -> orderNo[0] != null));
        return orderNo[0];
    }

    /** The card of tomorrow's shift of 成都-绵阳 at the time (HHmm), as the shift list opens it. */
    static Activity shiftCard(String time) {
        // IntercityBookingTest opens its shift card through this helper too.
        Intent intent = new Intent(app(), IntercityShiftCard.class);
        intent.putExtra("productNo", "QL1-" + TOMORROW + time);
        intent.putExtra("lineNo", "QL1");
        intent.putExtra("departureCityName", "成都");
        intent.putExtra("arrivalCityName", "绵阳");
        return start(intent);
    }

    private static Intent orderPage(String orderNo) {
        Intent intent = new Intent(app(), QuickOrderDetail.class);
        intent.putExtra("orderNo", orderNo);
        return intent;
    }

    @Test
    public void thePayFinishPageOffersTheWayBackAndOpensTheOrder() {
        // Each test logs in with its own phone number, so it has a rider of its own.
        String orderNo = paidOrder("13800001011", "0930");
        // as PayActivity hands over once the order is paid
        Intent intent = new Intent(app(), IntercityPayFinish.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("bizNo", "CAR_INTERCITY");
        Activity finish = start(intent);
        assertTrue(waitFor(() -> text(finish, "出票成功") != null));
        // the way back: from the destination, the day after the ride
        assertEquals("绵阳", ((android.widget.TextView) finish.findViewById(R.id.intercity_main_start)).getText().toString());
        // 查看订单 must fire an intent for QuickOrderDetail carrying the same order number.
        click(text(finish, "查看订单"));
        assertEquals(orderNo, next(QuickOrderDetail.class).getStringExtra("orderNo"));
    }

    @Test
    public void riderMovesTheTicketToALaterShift() {
        String orderNo = paidOrder("13800001012", "0930");
        Activity detail = start(orderPage(orderNo));
        // 改签 is awaited because it shows only once the paid order's detail has loaded.
        assertTrue(waitFor(() -> text(detail, "改签") != null));
        click(text(detail, "改签"));
        click(text(popup(), "确认改签"));
        // Confirming the popup fires the intent for IntercityChangeShift, which is started by
        // hand.
        Intent change = next(IntercityChangeShift.class);
        Activity shifts = start(change);
        assertTrue(waitFor(() -> text(shifts, "14:30") != null));
        tapRow(shifts, "14:30");
        // After 14:30 is picked and confirmed, the test waits for the server to move the order's
        // productNo to tomorrow's 1430 product before closing the result popup.
        click(text(popup(), "确认"));
        assertTrue(waitFor(() -> ("QL1-" + TOMORROW + "1430").equals(server().store().row("quickOrders", "orderNo", orderNo).get("productNo").getAsString())));
        click(text(popup(), "我知道了"));
        // The change screen then finishes with result code 1.
        assertTrue(shifts.isFinishing());
        assertEquals(1, shadowOf(shifts).getResultCode());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anUnpaidOrderOffersNoChangeAndNoCar() {
        // The order is placed but not paid, so its detail must offer 去支付 and show neither 改签 nor
        // the plate 川A12345.
        String orderNo = order("13800001016", "1430");
        Activity detail = start(orderPage(orderNo));
        assertTrue(waitFor(() -> text(detail, "去支付") != null));
        assertNull(text(detail, "改签"));
        assertNull(text(detail, "川A12345"));
        // its cards show under the state band, in the page's pull-to-refresh scroll, which brings the lower ones up
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect returns true only while some part of the view is on screen, here on
        // a 640dp tall screen.
        assertTrue("the cards on the screen", detail.findViewById(R.id.intercity_detail_layout).getGlobalVisibleRect(shown));
        android.view.View passenger = text(detail, "张三");
        // With immediate set to true, the scrolling parent is asked to bring the whole passenger
        // view on screen at once.
        passenger.requestRectangleOnScreen(new android.graphics.Rect(0, 0, passenger.getWidth(), passenger.getHeight()), true);
        assertTrue("the passenger card scrolled on the screen", passenger.getGlobalVisibleRect(shown));
        android.view.View in = passenger;
        // The loop climbs parents until it reaches the refresh view's id, or null at the root,
        // which shows that the passenger card sits inside the pull-to-refresh view.
        while (in != null && in.getId() != R.id.intercity_order_detail_refresh) {
            in = in.getParent() instanceof android.view.View ? (android.view.View) in.getParent() : null;
        }
        assertNotNull("the cards in the refresh view", in);
    }

    @Test
    public void theEmptyOrderListShowsTheOrderPlacedSinceOnARefresh() throws Exception {
        server();
        login("13800001017");
        Intent intent = new Intent(app(), QuickOrderList.class);
        intent.putExtra("title", "城际");
        Activity list = start(intent);
        // The list first shows 暂无订单, and the order is placed only afterwards, so only a reload can
        // show it.
        assertTrue(waitFor(() -> text(list, "暂无订单") != null));
        order("13800001017", "1430");
        // the rider pulls the list down, which reloads its first page
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(
                list.findViewById(R.id.order_refresh))).onRefresh();
        assertTrue(waitFor(() -> text(list, "待支付") != null));
        // After the reload the empty label must be gone, not just shown next to the new row.
        assertNull(text(list, "暂无订单"));
    }

    @Test
    public void theEditPageNamesTheDropOffWithItsOwnCity() {
        String orderNo = order("13800001018", "0930");
        // The detail is fetched with TicketRequestClient and handed to the edit page whole, as the
        // detail extra.
        QuickOrderDetailResult[] detail = new QuickOrderDetailResult[1];
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        new TicketRequestClient().getQuickIntercityDetail(params, new SingleCallBack<BaseResult<QuickOrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<QuickOrderDetailResult> result) {
                detail[0] = result.getBody();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        assertTrue(waitFor(() -> detail[0] != null));
        Intent intent = new Intent(app(), IntercityEditActivity.class);
        intent.putExtra("detail", detail[0]);
        Activity edit = start(intent);
        // 成都 to 绵阳: each stop after its own city
        assertEquals("成都 " + detail[0].getFromAddress(), ((android.widget.TextView) edit.findViewById(R.id.tv_intercity_edit_start_address)).getText().toString());
        // The drop-off line must start with the arrival city 绵阳, not the start city.
        assertEquals("绵阳 " + detail[0].getToAddress(), ((android.widget.TextView) edit.findViewById(R.id.tv_intercity_edit_end_address)).getText().toString());
    }

    @Test
    public void theOrdersCarShowsOnTheMap() {
        String orderNo = paidOrder("13800001013", "1200");
        Activity detail = start(orderPage(orderNo));
        // the car the server dispatched (the nearest driver; the hailing tests move the drivers)
        androidx.recyclerview.widget.RecyclerView cars = detail.findViewById(R.id.intercity_assign_recycler);
        // The assigned cars list fills after the detail loads; tapping its first row must fire an
        // intent for DriverLocation that carries the car's vehicleNo.
        assertTrue(waitFor(() -> cars.getChildCount() > 0));
        com.caltevan.base.Ui.tapIn(cars, cars.getChildAt(0));
        Intent open = next(DriverLocation.class);
        Activity map = start(open);
        com.caltevan.client.widget.tmap.TxIntercityMap view = map.findViewById(R.id.intercity_driver_a_map);
        assertTrue(waitFor(() -> view.getDriverLatLng() != null));
        JsonObject driver = server().store().row("drivers", "vehicleNo", open.getStringExtra("vehicleNo"));
        // The map's driver latitude must match, within 1e-6, the latitude of the server's driver
        // row for that vehicleNo.
        assertEquals(driver.get("latitude").getAsDouble(), view.getDriverLatLng().latitude, 1e-6);
    }

    @Test
    public void theTripCardOpensTheETicket() {
        String orderNo = paidOrder("13800001014", "1700");
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = start(new Intent(app(), com.caltevan.app.main.MainActivity.class));
        // The tab is found by climbing up from its label, as in the booking test.
        android.view.View tab = text(main, "城际");
        while (!(tab instanceof com.google.android.material.tabs.TabLayout.TabView)) {
            tab = (android.view.View) tab.getParent();
        }
        click(tab);
        // The trip card shows only once the tab has loaded, so waitFor is used before clicking it.
        assertTrue(waitFor(() -> main.findViewById(R.id.v_travel_code) != null));
        click(main.findViewById(R.id.v_travel_code));
        Activity ticket = start(next(IntercityElectronic.class));
        // The first ticket's number, as stored on the server, must appear on the e-ticket page,
        // along with the order number after 订单号：.
        String ticketNo = server().store().row("quickOrders", "orderNo", orderNo).getAsJsonArray("tickets").get(0).getAsJsonObject().get("ticketNo").getAsString();
        assertNotNull(text(ticket, ticketNo));
        assertNotNull(text(ticket, "订单号：" + orderNo));
    }

    @Test
    public void backInTheBookingNotesReturnsToTheNotesPage() {
        server();
        Activity card = shiftCard("1430");
        click(card.findViewById(R.id.create_agreement));
        Activity protocol = start(next(IntercityProtocolActivity.class));
        // The booking notes are the protocol page's fragment whose position argument is 1; its
        // view is a BstWebWidget, and the WebView inside it is taken.
        Fragment notes = ((FragmentActivity) protocol).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("position") == 1).findFirst().orElseThrow();
        WebView web = (WebView) ((com.caltevan.base.web.bridge.BstWebWidget) notes.requireView()).getView();
        // The notes are loaded as data, so the wait is for the web view's last loadDataWithBaseURL
        // call.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        // a link in the notes opens its page in the same view (Robolectric's web view keeps no history: the two pages are put in)
        web.loadUrl("https://example.com/notes/more");
        shadowOf(web).pushEntryToHistory("about:blank");
        shadowOf(web).pushEntryToHistory("https://example.com/notes/more");
        // back returns to the notes and leaves the screen open
        ((FragmentActivity) protocol).getOnBackPressedDispatcher().onBackPressed();
        // Exactly one goBack must have been made, and the protocol activity must stay open.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(!protocol.isFinishing());
    }

    @Test
    public void thePassengerCardTellsItsChangeListWhenNoTicketIsChangedAnyMore() {
        // A bare Activity is set up only to give the OrderPassenger widget a context.
        Activity page = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        com.caltevan.client.car.intercity.widget.OrderPassenger card = new com.caltevan.client.car.intercity.widget.OrderPassenger(page);
        com.caltevan.client.data.entity.car.TicketInfo ticket = new com.caltevan.client.data.entity.car.TicketInfo();
        ticket.setPassengerType("ADULT");
        ticket.setDepartDate("2030-01-02");
        ticket.setDepartTime("14:30");
        // The ticket first has a change time, so the first fill gives the change list a row.
        ticket.setChangeTime("2030-01-01 10:00:00");
        card.setPassengerList(List.of(ticket), "0");
        card.setIsRealChange(false, true, false);
        androidx.recyclerview.widget.RecyclerView.Adapter<?> changes = ((androidx.recyclerview.widget.RecyclerView) card.findViewById(R.id.intercity_passenger_change_recycler)).getAdapter();
        // The observer is added after the first fill, so told counts only notices sent during the
        // second fill.
        int[] told = {0};
        changes.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0]++;
            }
        });
        // the same card shown again for the ticket, now without a change: its change row is gone and its list is told
        ticket.setChangeTime(null);
        card.setPassengerList(List.of(ticket), "0");
        card.setIsRealChange(false, true, false);
        assertEquals(0, changes.getItemCount());
        // The list must be empty and told exactly once, not left holding the old change row.
        assertEquals(1, told[0]);
    }

    @Test
    public void theServicePackageOfTheOrderIsShown() {
        String orderNo = paidOrder("13800001015", "2030");
        Intent intent = new Intent(app(), ServicePackageActivity.class);
        intent.putExtra("orderNo", orderNo);
        Activity page = start(intent);
        // The page loads the package by the order number; the name and description checked come
        // with the SP1 package the order was placed with.
        assertTrue(waitFor(() -> text(page, "无忧出行包") != null));
        assertNotNull(text(page, "含乘意险与退票保障"));
    }

    @Test
    public void theShiftCardOpensTheBookingNotes() {
        server();
        Activity card = shiftCard("1430");
        click(card.findViewById(R.id.create_agreement));
        Activity protocol = start(next(IntercityProtocolActivity.class));
        // the notes tab (the card opens it) shows the line's notice, filled with its refund rules
        Fragment notes = ((FragmentActivity) protocol).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("position") == 1).findFirst().orElseThrow();
        WebView web = (WebView) ((com.caltevan.base.web.bridge.BstWebWidget) notes.requireView()).getView();
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        // The line's notice is loaded as data, so the check looks for 乘車須知 text, 乘车须知。, in the
        // data of the last loadDataWithBaseURL call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("乘车须知。"));
    }
}
