/*
 * Drives the bus pages around the booking screen under Robolectric. Each test logs in or names the
 * main activity, seeds orders in the test server's store, opens each activity from the intent the
 * previous page queued, and checks both the screen and the stored rows. The static helpers build
 * on one another. searchOn goes from the home tab through the calendar to the shift-list intent.
 * paidDetail and errandRefund mark an order paid before opening its detail, and insurancePage
 * reaches the insurance page through a private method. Steps wait on a condition instead of
 * asserting at once, since the screens fill in only after their requests are answered.
 */
package com.caltevan.ticket.expand.bus;

import static com.caltevan.base.Ui.*;
import static com.caltevan.ticket.expand.bus.BusTicketTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltevan.app.main.MainActivity;
import com.caltevan.ticket.main.CalendarActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The bus jobs beside the booking: the date, the station page, insurance and its policy, refunds by errand and by hand, the driver. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class BusOrderExtrasTest {
    /** As the program's start does (MainActivity names itself before any ticket page runs): the page routes (TicketPageType) read it once. */
    @org.junit.Before
    public void mainNamed() {
        // This runs before every test, so each test starts with the main activity set, whichever
        // helper it calls first.
        com.caltevan.base.BaseApplication.getInstance().setMainActivity(MainActivity.class);
    }

    /** From the home tab: 成都 to 自贡 on the day picked in the calendar, searched; the shift list's intent. */
    static Intent searchOn(LocalDate day) {
        // This overload only fixes the two cities; the whole flow lives in the three-argument
        // overload.
        return searchOn("成都", "自贡", day);
    }

    /** The same between the two cities. */
    static Intent searchOn(String from, String to, LocalDate day) {
        // The calendar's request has to be the only queued start-for-result. Draining the queue
        // lets the peek below see the date tap's intent rather than one left from picking the
        // cities.
        MainActivity main = pickCities(from, to);
        while (shadowOf(main).getNextStartedActivityForResult() != null) ;
        clickable(view(main, "bus_date")).performClick();
        // The peek only waits for the intent to appear; the get on the next line takes it off the
        // queue so it is read once.
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // The calendar opens as its own activity from the captured intent, and its result is
        // handed back by hand below.
        CalendarActivity calendar = start(CalendarActivity.class, asked.intent);
        // the day's cell in its month's grid
        String month = String.format("%d年%02d月", day.getYear(), day.getMonthValue());
        assertTrue(waitFor(() -> findText(calendar.getWindow().getDecorView(), month) != null));
        // The day's number is searched only under the parent of its month's header. A bare "5"
        // could otherwise match a cell in another month's grid or some other text.
        tapInList(findText((View) findText(calendar.getWindow().getDecorView(), month).getParent(), String.valueOf(day.getDayOfMonth())));
        assertTrue(calendar.isFinishing());
        // Robolectric does not return results on its own. receiveResult gives the calendar's
        // result code and intent to the main activity, and idle runs the main looper so the date
        // label is updated before it is read.
        shadowOf(main).receiveResult(asked.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        idle();
        // The label only has to start with the two-digit month and day; any weekday text after it
        // is not checked.
        assertTrue(((TextView) view(main, "bus_date")).getText().toString().startsWith(String.format("%02d月%02d日", day.getMonthValue(), day.getDayOfMonth())));
        clickable(view(main, "bus_search")).performClick();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
        // The list is not started here. Callers get the search intent and either read its extras
        // or start the list from it.
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    @Test
    public void calendarPicksTheSearchDate() {
        LocalDate day = LocalDate.now().plusDays(2);
        // The extra carries the date in LocalDate's ISO form, year-month-day with two-digit
        // fields, so comparing with day.toString() checks both the chosen day and its format.
        assertEquals(day.toString(), searchOn(day).getStringExtra("selectDate"));
    }

    @Test
    public void shiftBeyondTheStationsSaleDaysIsPreSold() {
        logIn();
        // Seven days out is past the station's five sale days, so this shift can only be pre-sold.
        LocalDate day = LocalDate.now().plusDays(7);
        BusShiftListActivity list = start(BusShiftListActivity.class, searchOn(day));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the day's tab is chosen 100 ms on
        assertTrue(waitFor(() -> find(list.getWindow().getDecorView(), "item_bus_shift_time") != null));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Tapping the first shift's time opens the pre-sale page rather than booking. next reads
        // the intent queued by this tap, because the queue was drained just above.
        tapInList(view(list, "item_bus_shift_time"));
        BusPreSaleActivity page = start(BusPreSaleActivity.class, next(BusPreSaleActivity.class));
        // the station sells five days ahead: the ticket is bought for the order then
        LocalDate sells = day.minusDays(5);
        // Worked number: the trip is seven days ahead and the station sells five days before, so
        // the notice names the day two days from now, with month and day padded to two digits.
        assertTrue(waitFor(() -> findText(page.getWindow().getDecorView(),
                String.format("车站预计%02d月%02d日售票，开售后优先抢票", sells.getMonthValue(), sells.getDayOfMonth())) != null));
        view(page, "pre_sale_click").performClick();
        // The pre-sale button passes the shift on to the booking screen as a parcelable, so a
        // non-null extra is enough to show it was forwarded.
        assertNotNull(next(BusShiftDetailActivity.class).getParcelableExtra("shift"));
    }

    /** The order's detail, paid, as the order list opens it. */
    static BusOrderDetailActivity paidDetail(String orderNo) {
        // The order is marked paid on the server before the detail opens, so the first load
        // already shows the paid order's refund action.
        server().markPaid(orderNo);
        BusOrderDetailActivity detail = start(BusOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class).putExtra("orderNo", orderNo));
        // The refund button's text is used as the sign that the paid order's detail has loaded.
        assertTrue(waitFor(() -> findText(detail.getWindow().getDecorView(), "申请退票") != null));
        return detail;
    }

    /** The insurance page as the detail's openInsurance builds it (the detail's own links hide it). */
    static BusInsuranceActivity insurancePage(BusOrderDetailActivity detail) throws Exception {
        // getDeclaredMethod with setAccessible reaches the private openInsurance. The false
        // argument is passed as the detail's own caller would; the page is started from the intent
        // it queues.
        java.lang.reflect.Method open = BusOrderDetailActivity.class.getDeclaredMethod("openInsurance", boolean.class);
        open.setAccessible(true);
        Thread.sleep(1000); // the app takes a second jump to one page within a second for a double tap
        open.invoke(detail, false);
        BusInsuranceActivity page = start(BusInsuranceActivity.class, next(BusInsuranceActivity.class));
        // The traveller's name shows the insurance page has loaded its tickets before the caller
        // taps them.
        assertTrue(waitFor(() -> findText(page.getWindow().getDecorView(), "张三") != null));
        return page;
    }

    @Test
    public void insuranceShowsThePolicyOfAnInsuredTicketOnly() throws Exception {
        logIn();
        // a ticket bought without insurance has no policy: it can't be chosen
        BusInsuranceActivity none = insurancePage(paidDetail(lockOrder(1)));
        tapInList(findText(none.getWindow().getDecorView(), "张三"));
        view(none, "bus_insurance_btn").performClick();
        assertTrue(toasted("请选择需查阅保单乘车人"));

        // The second order names the product INS1, so its ticket is insured and can be chosen.
        String orderNo = lockOrder(1, "INS1");
        BusInsuranceActivity page = insurancePage(paidDetail(orderNo));
        tapInList(findText(page.getWindow().getDecorView(), "张三"));
        view(page, "bus_insurance_btn").performClick();
        // The ticket number is read from the server's stored order, not the screen, so the
        // expected policy path is built from what the server issued.
        String ticketNo = field(server().store().row("busOrders", "orderNo", orderNo).getAsJsonArray("ticketDetails").get(0).getAsJsonObject(), "ticketNo");
        Intent pdf = next(BusPdfWebActivity.class);
        // The URL is the assertion's message, so a mismatch prints the address the page actually
        // built.
        assertTrue(pdf.getStringExtra("url"), pdf.getStringExtra("url").endsWith("policy/PL" + ticketNo + ".pdf"));
        BusPdfWebActivity web = start(BusPdfWebActivity.class, pdf);
        assertNotNull(findText(web.getWindow().getDecorView(), "电子保单"));
    }

    /** The paid order's detail at its errand refund (its start station takes refunds by errand only), opened. */
    static <T extends android.app.Activity> T errandRefund(String orderNo, Class<T> page) {
        server().markPaid(orderNo);
        BusOrderDetailActivity detail = start(BusOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class).putExtra("orderNo", orderNo));
        assertTrue(waitFor(() -> findText(detail.getWindow().getDecorView(), "跑腿退票") != null));
        findText(detail.getWindow().getDecorView(), "跑腿退票").performClick();
        Intent open = next(page);
        // The refund page is checked to receive the same order number the detail was opened with.
        assertEquals(orderNo, open.getStringExtra("orderNo"));
        return start(page, open);
    }

    @Test
    public void errandRefundByOrderPaysTheErrandFeeFirst() throws Exception {
        logIn();
        // Line L002 at 07:00 starts from a station that refunds by errand per whole order; L003 at
        // 11:00, below, refunds by divide.
        String orderNo = lockOrder("L002", "07:00", 1, null);
        BusRunRefundActivity page = errandRefund(orderNo, BusRunRefundActivity.class);
        // the whole order is checked and its refund estimated: the fare less the errand's fee, paid apart
        assertTrue(waitFor(() -> !"¥0".equals(((TextView) view(page, "run_refund_price_amount")).getText().toString())));
        assertEquals("¥ 10", ((TextView) view(page, "widget_price_text")).getText().toString()); // the errand fee, paid apart
        view(page, "widget_price_btn").performClick();
        // The first submit, with the protocol box unticked, is refused with a toast, and no refund
        // row should be needed for that.
        assertTrue(toasted("请勾选并同意页面下方的协议"));
        view(page, "run_refund_check_img").performClick();
        view(page, "widget_price_btn").performClick();
        // Once agreed, submit opens a web page to pay the errand fee. Its extras carry the errand
        // order number the server stored on the new refund row.
        Intent pay = next(com.caltevan.ticket.main.WebActivity.class);
        com.google.gson.JsonObject applied = server().store().rows("refunds", "orderNo", orderNo).get(0);
        assertTrue(pay.getExtras().toString(), pay.getExtras().toString().contains("businessNo=" + field(applied, "errandOrderNo")));
        // The ticket is still sold, because the fee is paid first and the refund itself waits for
        // that payment.
        assertEquals("sold", field(server().store().row("busOrders", "orderNo", orderNo).getAsJsonArray("ticketDetails").get(0).getAsJsonObject(), "state"));
    }

    @Test
    public void errandRefundSubmittedUnagreedOpensUntickedAgain() throws Exception {
        logIn();
        String orderNo = lockOrder("L002", "07:00", 1, null);
        BusRunRefundActivity page = errandRefund(orderNo, BusRunRefundActivity.class);
        assertTrue(waitFor(() -> !"¥0".equals(((TextView) view(page, "run_refund_price_amount")).getText().toString())));
        view(page, "widget_price_btn").performClick();
        assertTrue(toasted("请勾选并同意页面下方的协议"));
        // The first page is finished and a fresh one opened from a copy of its intent, so nothing
        // on the screen carries the earlier attempt over.
        page.finish();
        // opened again, the protocol is still to be ticked
        BusRunRefundActivity again = start(BusRunRefundActivity.class, new Intent(page.getIntent()));
        assertTrue(waitFor(() -> !"¥0".equals(((TextView) view(again, "run_refund_price_amount")).getText().toString())));
        // Old toasts are cleared so the check below can only pass on a toast from the second
        // submit.
        org.robolectric.shadows.ShadowToast.reset();
        view(again, "widget_price_btn").performClick();
        assertTrue(toasted("请勾选并同意页面下方的协议"));
    }

    @Test
    public void errandRefundByDivideGivesTheTicketBackOnceAgreed() throws Exception {
        logIn();
        String orderNo = lockOrder("L003", "11:00", 1, null);
        BusArtificialActivity page = errandRefund(orderNo, BusArtificialActivity.class);
        assertTrue(waitFor(() -> findText(page.getWindow().getDecorView(), "张三") != null));
        tapInList(findText(page.getWindow().getDecorView(), "张三"));
        // the refund, the errand's fee taken from it
        assertTrue(waitFor(() -> ((TextView) view(page, "artificial_price")).getText().toString().startsWith("¥ ")));
        java.util.List<com.google.gson.JsonObject> applied = server().store().rows("refunds", "orderNo", orderNo);
        com.google.gson.JsonObject a = applied.get(applied.size() - 1);
        // The shown refund is the fare less its fee less the 10 errand fee, to two decimals. For
        // example, totalprice 60 and totalFee 6 give 60 − 6 − 10 = 44, shown as "¥ 44.00". The
        // newest refund row is used because a quote may store more than one.
        assertEquals(String.format("¥ %.2f", Double.parseDouble(field(a, "totalprice")) - Double.parseDouble(field(a, "totalFee")) - 10),
                ((TextView) view(page, "artificial_price")).getText().toString());
        clickable(view(page, "click_go_refund")).performClick();
        assertTrue(toasted("请阅读并勾选跑腿退票服务协议"));
        clickable(view(page, "layout_artificial_agreement")).performClick();
        Thread.sleep(1000); // the button takes one tap a second
        clickable(view(page, "click_go_refund")).performClick();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        // The submit asks for confirmation in a popup, and its right-hand button confirms.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.caltevan.lib.R.id.popup_text_right).performClick();
        // The server moves the order to give_back_ticket only after the confirmed request, and the
        // page then closes itself.
        assertTrue(waitFor(() -> "give_back_ticket".equals(field(server().store().row("busOrders", "orderNo", orderNo), "orderState"))));
        assertTrue(waitFor(page::isFinishing));
    }

    @Test
    public void paidOrderShowsItsBusOnTheDriverMap() throws Exception {
        logIn();
        String orderNo = lockOrder(1);
        server().markPaid(orderNo);
        BusOrderDetailActivity detail = start(BusOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class).putExtra("orderNo", orderNo));
        // The bus plate's text shows the paid order's driver part has loaded before the location
        // link is tapped.
        assertTrue(waitFor(() -> findText(detail.getWindow().getDecorView(), "川A00001") != null));
        view(detail, "v_detail_driver_location").performClick();
        Intent open = next(BusDriverLocation.class);
        assertEquals(orderNo, open.getStringExtra("orderNo"));
        // The controller is kept, not just the activity, so the test can drive the page through
        // pause, stop and destroy at the end.
        org.robolectric.android.controller.ActivityController<BusDriverLocation> shown = org.robolectric.Robolectric.buildActivity(BusDriverLocation.class, open).setup();
        BusDriverLocation page = shown.get();
        // before it leaves, the bus stands at the start station (成都新南门汽车站)
        java.lang.reflect.Field markers = com.tencent.tencentmap.mapsdk.maps.TencentMap.class.getDeclaredField("markers");
        markers.setAccessible(true);
        com.tencent.tencentmap.mapsdk.maps.TencentMap map = ((com.caltevan.ticket.expand.bus.widget.BusMapWidget) view(page, "v_bus_driver_map")).getTencentMap();
        assertTrue(waitFor(() -> {
            try {
                for (Object m : (java.util.List<?>) markers.get(map)) {
                    com.tencent.tencentmap.mapsdk.maps.model.LatLng at = ((com.tencent.tencentmap.mapsdk.maps.model.Marker) m).getPosition();
                    // A marker counts if it lies within 1e-4 degrees of the start station's
                    // position in both latitude and longitude and has a non-empty title, so a bare
                    // pin at the same spot does not pass.
                    if (Math.abs(at.latitude - 30.6463) < 1e-4 && Math.abs(at.longitude - 104.0819) < 1e-4 && !((com.tencent.tencentmap.mapsdk.maps.model.Marker) m).getTitle().isEmpty()) return true;
                }
                return false;
            } catch (IllegalAccessException e) {
                // BooleanSupplier cannot throw checked exceptions, so a failed reflective read is
                // turned into an AssertionError and fails the test at once.
                throw new AssertionError(e);
            }
        }));
        // the page closed: its refresh timer stops with it and asks nothing more
        shown.pause().stop().destroy();
    }

    @Test
    public void orderOpensItsArrivalStationPage() {
        logIn();
        String orderNo = lockOrder(1);
        BusOrderDetailActivity detail = start(BusOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class).putExtra("orderNo", orderNo));
        // The arrival navigation link appears once the order has loaded, and it opens the station
        // page for the order's end station.
        assertTrue(waitFor(() -> find(detail.getWindow().getDecorView(), "v_order_end_nav") != null));
        view(detail, "v_order_end_nav").performClick();
        BusStationActivity page = start(BusStationActivity.class, next(BusStationActivity.class));
        assertTrue(waitFor(() -> findText(page.getWindow().getDecorView(), "自贡汽车总站") != null));
    }

    @Test
    public void stationPageOpensWithoutAStation() {
        // Started with no intent extras at all, the station page has to stay open rather than
        // finish for lack of a station.
        BusStationActivity page = start(BusStationActivity.class);
        assertFalse(page.isFinishing());
    }

    @Test
    public void alipayAnswersUnpaidAndThePayPageAsksTheServerInVain() {
        logIn();
        String orderNo = lockOrder(1);
        // the order detail's 去支付: the server gives no cashier page, so the app's own pay screen opens
        BusOrderDetailActivity detail = start(BusOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class).putExtra("orderNo", orderNo));
        assertTrue(waitFor(() -> find(detail.getWindow().getDecorView(), "bus_order_detail_pay_submit") != null));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        clickable(view(detail, "bus_order_detail_pay_submit")).performClick();
        // The detail's pay button opens the app's own pay activity with the order number.
        Intent intent = next(com.caltevan.ticket.expand.pay.BusPayActivity.class);
        assertEquals(orderNo, intent.getStringExtra("orderNo"));
        com.caltevan.ticket.expand.pay.BusPayActivity pay = start(com.caltevan.ticket.expand.pay.BusPayActivity.class, intent);
        assertTrue(waitFor(() -> findText(pay.getWindow().getDecorView(), "支付宝支付") != null));
        tapInList(findText(pay.getWindow().getDecorView(), "支付宝支付"));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Pending start intents are drained just before this tap, so the null check further down
        // sees only what follows the payment attempt.
        view(pay, "widget_price_btn").performClick();
        assertTrue(toasted("支付遇到问题，请重新支付"));
        // the order's state, asked again, is still unpaid: no pay-succeed page
        waitFor(() -> false);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(pay.isFinishing());
        assertEquals("pending", field(server().store().row("busOrders", "orderNo", orderNo), "orderState"));
    }

    /** A pre-sold order (06:30 on 成都-自贡, whose station sells five days ahead, a week on) for one traveller, locked as the booking screen does, then paid. */
    static String paidPreSoldOrder(LocalDate day) {
        // The map mirrors the booking screen's lock request for one adult passenger with no
        // insurance, on line L001. lock sends it and returns the new order number, which is then
        // paid.
        java.util.Map<String, Object> m = new java.util.HashMap<>();
        m.put("insProductNo", "");
        m.put("userToken", com.caltevan.base.BaseApplication.getInstance().getUserToken());
        m.put("signId", "L001");
        // LocalDate prints as year-month-day, so drvTime becomes that date followed by " 06:30".
        m.put("drvTime", day + " 06:30");
        m.put("passengers", java.util.List.of(java.util.Map.of("name", "王五", "idCard", "510104199003031234", "idType", "01", "ticketType", "0", "isInsure", 0)));
        m.put("contactPhone", "13900009201");
        String no = lock(m);
        server().markPaid(no);
        return no;
    }

    @Test
    public void paidPreSoldOrderIsCancelledBeforeItsStationSells() {
        login("13900009201");
        String orderNo = paidPreSoldOrder(LocalDate.now().plusDays(7));
        // Paid but pre-sold, the order waits in the selling state until the station opens sales.
        assertEquals("selling", field(server().store().row("busOrders", "orderNo", orderNo), "orderState"));
        BusOrderDetailActivity detail = start(BusOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class).putExtra("orderNo", orderNo));
        assertTrue(waitFor(() -> findText(detail.getWindow().getDecorView(), "取消订单") != null));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The start queue is drained just before this tap, so the intent awaited after the cancel
        // is the cancel-done page.
        findText(detail.getWindow().getDecorView(), "取消订单").performClick();
        // a week ahead the cancel costs nothing: the no-fee question, confirmed
        assertTrue(waitFor(() -> com.caltevan.app.Ui.popup() != null
                && findText(com.caltevan.app.Ui.popup().getContentView(), "确定取消预约购票吗？") != null));
        // Confirming the no-fee question sends the cancel. The server then marks the order
        // grab_cancelled and its one ticket backed.
        findText(com.caltevan.app.Ui.popup().getContentView(), "确认取消").performClick();
        assertTrue(waitFor(() -> "grab_cancelled".equals(field(server().store().row("busOrders", "orderNo", orderNo), "orderState"))));
        assertEquals("backed", field(server().store().row("busOrders", "orderNo", orderNo).getAsJsonArray("ticketDetails").get(0).getAsJsonObject(), "state"));
        // The cancel-done page opens only after the server answers, so its intent is waited for
        // before next takes it.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        BusPreCancelActivity done = start(BusPreCancelActivity.class, next(BusPreCancelActivity.class));
        // on to the bus order list
        view(done, "bus_pre_cancel_order").performClick();
        // The done page's button returns to the main activity with the bus order list's page type
        // as an int extra. The 0 default makes a missing extra fail the comparison.
        assertEquals(com.caltevan.ticket.data.enums.TicketPageType.MAIN_BUS_ORDER_LIST.getType(), next(MainActivity.class).getIntExtra("pageType", 0));
    }
}
