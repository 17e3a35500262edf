/*
 * Robolectric tests that start several ticket-app screens with the extras their calling pages
 * pass, then check what each screen shows. StubServer is started once for the class before any
 * test. Each screen is built through start(), which drains the main looper. Because requests fail,
 * most tests wait for the "网络连接失败，请稍后重试" toast with awaitToast() and then check the error or
 * empty-state views. A test that already saw a toast calls ShadowToast.reset() before its next
 * action, because awaitToast() returns as soon as any latest toast exists.
 */
package com.zh.carbyticket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.BookingOrderListResult;
import com.zh.carbyticket.data.bean.City;
import com.zh.carbyticket.data.bean.Date;
import com.zh.carbyticket.data.bean.OrderDetailResult;
import com.zh.carbyticket.data.bean.TargetCity;
import com.zh.carbyticket.ui.adapter.ShuttleOrderListAdapter;
import com.zh.carbyticket.ui.ticket.AddEvaluate;
import com.zh.carbyticket.ui.ticket.Charter;
import com.zh.carbyticket.ui.ticket.OrderPriceDetail;
import com.zh.carbyticket.ui.ticket.RefundTicket;
import com.zh.carbyticket.ui.ticket.ShiftList;
import com.zh.carbyticket.ui.ticket.UpdatePersonalInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The middle version's screens (com.zh.carbyticket.ui), each started with the intent its caller
 * builds. Its server is not rebuilt: its requests fail and the screens show their error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class MiddleVersionTest {
    /**
     * One Gson for every bean below; it accepts the unquoted keys and single-quoted values in
     * these JSON strings.
     */
    private static final Gson GSON = new Gson();

    @BeforeClass
    public static void server() throws Exception {
        // Called before any activity exists, so the server is up when the first screen sends its
        // requests.
        StubServer.shared();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the screen is fully
        // shown before the looper is drained.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs tasks the activity posted during its lifecycle, so views filled in by posted work
        // are ready when a test asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** OrderDetail's hand-over to its sub-pages: the order with its tickets under "bundle". */
    private static Intent orderIntent(String ticketState) {
        // One order with one ticket; only the ticket state changes between callers. The total 92
        // is the adult price 90 plus the service price 2, and OrderPriceDetail is expected to show
        // it.
        OrderDetailResult order = GSON.fromJson("{id:'O1',state:'1',carryStaName:'成都东站',stopName:'重庆',"
                + "totalPrice:'92',tickets:[{ticketId:'T1',passengerName:'张三',passengerIdNo:'510104199001011234',"
                + "ticketState:'" + ticketState + "',ticketType:'all'}],orderAmountDetail:{personCountTotal:1,"
                + "adultPrice:'90',adultCount:1,servicePrice:'2',servicePriceCount:1}}", OrderDetailResult.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", order);
        // The cast only satisfies putSerializable's parameter type; the list is stored as Gson
        // built it.
        bundle.putSerializable("tickets", (Serializable) order.getTickets());
        bundle.putSerializable("shuttles", (Serializable) order.getShuttles());
        bundle.putString("orderId", order.getId());
        // Sub-pages read everything from the nested "bundle" extra, not from top-level extras.
        return new Intent().putExtra("bundle", bundle);
    }

    @Test
    public void orderPagesShowTheOrderTheyAreGiven() {
        OrderPriceDetail price = start(OrderPriceDetail.class, orderIntent("sold"));
        // endsWith lets the total's view carry a label before the amount; only the trailing "¥92"
        // is checked.
        assertTrue(((TextView) price.findViewById(R.id.order_price_detail_total)).getText().toString().endsWith("¥92"));

        RefundTicket refund = start(RefundTicket.class, orderIntent("sold"));
        ListView tickets = refund.findViewById(R.id.refund_ticket_info_list);
        // One ticket in the order gives exactly one row in the refund list.
        assertEquals(1, tickets.getAdapter().getCount());
        // A sold ticket can still be refunded, so the confirm button stays visible.
        assertEquals(View.VISIBLE, refund.findViewById(R.id.refund_ticket_ensure).getVisibility());

        // A refunded ticket leaves nothing to refund: no confirm button.
        refund = start(RefundTicket.class, orderIntent("cancelled"));
        assertEquals(View.GONE, refund.findViewById(R.id.refund_ticket_ensure).getVisibility());
    }

    @Test
    public void shiftSearchShowsTheRouteThenTheFailedRequest() throws Exception {
        // TabMain's search: the cities and the day under "data".
        Date day = GSON.fromJson("{date:2,year:2030,month:1,week:'星期三',dateFull:'2030-01-02'}", Date.class);
        // The keys below are the ones ShiftList reads from the "data" bundle.
        Bundle data = new Bundle();
        data.putSerializable("startCity", GSON.fromJson("{city_id:'510100',city_name:'成都'}", City.class));
        data.putSerializable("endCity", GSON.fromJson("{stopName:'重庆',carryStaId:'S001'}", TargetCity.class));
        data.putSerializable("time", day);
        // Wrapped in an ArrayList because putSerializable needs a Serializable list, and
        // Collections.singletonList's type does not declare one.
        data.putSerializable("dates", new ArrayList<>(Collections.singletonList(day)));
        ShiftList list = start(ShiftList.class, new Intent().putExtra("data", data));

        View title = list.findViewById(R.id.shift_list_title);
        // hasText searches the whole title subtree, so the two city names may sit in separate
        // child views.
        assertTrue(hasText(title, "成都") && hasText(title, "重庆"));
        // The failed shift request reports through a toast that may come later than start()
        // returns, so the test polls for it.
        awaitToast();
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // With no shifts loaded, the no-data view is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.shift_list_no_data).getVisibility());
    }

    @Test
    public void birthdayPickedBeforeTheProfileArrives() {
        // TabOwn's entry; the profile request fails and nothing is cached, so no profile is shown.
        UpdatePersonalInfo info = start(UpdatePersonalInfo.class, new Intent());
        // Tapping the birthday field opens a DatePickerDialog, which is then read back as the
        // latest dialog.
        info.findViewById(R.id.input_user_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (1990, 2, 5) is 5 March 1990 and is expected back as
        // "1990-03-05".
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's date-set callback run before the stored birthday is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The picked date lands in the application-wide user info even though no profile ever
        // loaded.
        assertEquals("1990-03-05", MyApplication.getInstance().getUserInfo().getBirthday());
    }

    @Test
    public void ticketOrderWithoutShuttlesIsRatedAndSubmitted() throws Exception {
        // OrderDetail's hand-over to the rating page: the order under "result", here one without shuttles.
        OrderDetailResult order = GSON.fromJson("{id:'O1',state:'1',city:'成都',carryStaName:'成都东站',"
                + "stopName:'重庆',drvDate:'2030-01-02'}", OrderDetailResult.class);
        AddEvaluate evaluate = start(AddEvaluate.class, new Intent().putExtra("result", order));
        // Waits for the toast that opening the page produces, then clears it so the wait after
        // submit sees only the submit's toast.
        awaitToast();
        ShadowToast.reset();

        // Five stars for the trip, then submit: the rating goes out and its failed request is shown.
        ViewGroup stars = (ViewGroup) ((ViewGroup) evaluate.findViewById(R.id.evaluate_all)).getChildAt(1);
        // Index 4 is the fifth child of the star row, the fifth star.
        stars.getChildAt(4).performClick();
        View submit = evaluate.findViewById(R.id.evaluate_submit);
        // After a rating is given, the submit button is expected to be visible.
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        awaitToast();
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void charterAgreementThatFailsToLoadSaysSo() throws Exception {
        // The home icons open the charter form with a plain intent.
        Charter charter = start(Charter.class, new Intent());
        // Clears any toast from opening the form, so awaitToast below waits for the agreement
        // request's toast.
        ShadowToast.reset();
        charter.findViewById(R.id.carter_agreement).performClick();
        awaitToast();
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    private static void awaitToast() throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds in all. Each round drains the main looper,
        // so a toast posted there from a network callback on another thread gets shown. The loop
        // stops at the first toast and returns silently on timeout, leaving the assertion that
        // follows to fail.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void shuttleOrderAtNoonShowsItsTime() {
        // ShuttleList's row for a shuttle order as the server lists it, with a 24-hour time.
        BookingOrderListResult.ShuttleOrder order = GSON.fromJson("{time:'2030-01-02 12:30:00',schType:'0',"
                + "state:'pay',orderType:'auto',startAddr:'成都东站',endAddr:'春熙路'}", BookingOrderListResult.ShuttleOrder.class);
        // getView with no recycled view inflates a fresh row for position 0, without any ListView.
        View row = new ShuttleOrderListAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(order))
                .getView(0, null, null);
        // "2030-01-02 12:30:00" is expected to become month 01, day 02, then 12:30, with the noon
        // hour kept as 12.
        assertEquals("01月02日 12:30", ((TextView) row.findViewById(R.id.item_shuttle_order_detail_time)).getText().toString());
    }

    private static boolean hasText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case,
        // anywhere under the given view.
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
