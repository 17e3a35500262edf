/*
 * Robolectric tests of buying bus tickets: searching from the home tab, booking from a shift card,
 * giving up an unpaid order, the pay screen, refunding a paid order and showing its e-ticket. The
 * file also holds the helpers that BusShiftListTest uses. These look up shown views by resource
 * entry name, tap inside lists and pick cities on the city page. They also log in and lock orders
 * through the app's own models against the fake server. Logging in stores the user token on the
 * application singleton, and any later request or lock depends on that token. Tests assert on the
 * screens, on the queued activity starts and on rows in server().store().
 */
package com.caltevan.ticket.expand.bus;

import static com.caltevan.base.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ticket.binding.ShiftItemBinding;
import com.caltevan.app.main.MainActivity;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.global.PassengerUpdateG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.pay.BusPayActivity;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Bus tickets from the home tab: cities and search, shift list, card and booking, the order on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class BusTicketTest {
    /**
     * This is the seeded account's phone. lockOrder uses it as the contact phone, and the booking
     * test expects it in the ticket taker's phone field.
     */
    static final String PHONE = "13800000001";

    /** The shown view with the id name under the root, or null. */
    static View find(View v, String idName) {
        // Views with no id are skipped. The first shown match in pre-order is returned, and a
        // parent is tested before its children.
        if (v.getId() > 0 && idName.equals(name(v)) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), idName);
                if (f != null) return f;
            }
        return null;
    }

    static String name(View v) {
        // The id's resource entry name, such as item_bus_shift_time, is what the tests match
        // against.
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static View findText(View v, String text) {
        // A hidden view ends the search of its whole subtree at once.
        if (!v.isShown()) return null;
        // Only a whole-text match counts, so a text with a trailing space differs from one without
        // it.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    public static View clickable(View v) {
        // This returns the first view with a click listener, starting with the root itself, so a
        // tap lands on the view that handles it.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = clickable(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }

    static View view(Activity a, String idName) {
        View v = find(a.getWindow().getDecorView(), idName);
        // A missing view fails the test with its id name as the message.
        assertNotNull(idName, v);
        return v;
    }

    /** A finger's tap on a view inside a list (the lists take taps through touch listeners). */
    static void tapInList(View child) {
        // The child must sit inside a RecyclerView; the loop climbs parents until it reaches one.
        View rv = child;
        while (!(rv instanceof RecyclerView)) rv = (View) rv.getParent();
        tapIn((ViewGroup) rv, child); // time passes after it, so that two taps make no double tap
    }

    /** Picks a city on the city page the home tab opened for a result, and hands the result back. */
    static void pickCity(MainActivity main, String city) {
        // The home tab opened the city page for a result, and the test reads it from the main
        // activity's queue of result starts.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BusChoiceCityActivity.class.getName(), asked.intent.getComponent().getClassName());
        BusChoiceCityActivity page = start(BusChoiceCityActivity.class, asked.intent);
        // The city list loads after the page starts, so the test waits for the city's text.
        assertTrue(waitFor(() -> findText(page.getWindow().getDecorView(), city) != null));
        tapInList(findText(page.getWindow().getDecorView(), city));
        // Picking a city sets the page's result and finishes it.
        assertTrue(page.isFinishing());
        // The page was started on its own, so its result is handed back to the home tab by hand.
        shadowOf(main).receiveResult(asked.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // Idling lets the home tab fill its field from the result before the next field is used.
        idle();
    }

    /** The home tab, its start and end cities picked on the city pages its fields open. */
    static MainActivity pickCities(String from, String to) {
        MainActivity main = start(MainActivity.class);
        assertTrue(waitFor(() -> find(main.getWindow().getDecorView(), "bus_start") != null));
        // a cached city first puts its nearest start city in (an answer that would overwrite a city picked before it)
        assertTrue(com.caltevan.base.BaseApplication.getInstance().getCacheCity() == null
                || waitFor(() -> ((TextView) view(main, "bus_start")).getText().length() > 0));
        // The start city is picked before the end city; each field opens its own city page.
        view(main, "bus_start").performClick();
        pickCity(main, from);
        view(main, "bus_end").performClick();
        pickCity(main, to);
        return main;
    }

    /** Logs the seeded traveller in with the password, as LoginPassword does. */
    static String logIn() {
        return logIn(PHONE);
    }

    /** Logs the seeded account of the phone in with the password; its user number. */
    public static String logIn(String phone) {
        // The fake server is touched before the login request goes out, and it is read again at
        // the end for the user number.
        server();
        BaseApplication.getInstance().setUserToken(""); // no earlier login counts
        Map<String, String> m = new HashMap<>();
        m.put("phone", phone);
        // The seeded accounts share this password.
        m.put("password", "123456");
        new AccountModel().loginByPassword(m, new SingleCallBack<BaseResult<LoginResultG>>() {
            @Override
            public void onResult(BaseResult<LoginResultG> r) {
                // Storing the token is what makes isLogin true, which is the condition the wait
                // below polls for.
                BaseApplication.getInstance().setUserToken(r.getBody().getUserToken());
            }

            @Override
            public void onError(Throwable t) {
                // A failed login is turned into an assertion error raised in the callback.
                throw new AssertionError(t);
            }
        });
        assertTrue(waitFor(() -> BaseApplication.getInstance().isLogin()));
        // The user number is read from the store's users row for the phone, and callers use it to
        // count that user's orders.
        return field(server().store().row("users", "phone", phone), "userNo");
    }

    static void addPassenger(String name, String idCard) {
        Map<String, Object> m = new HashMap<>();
        m.put("userName", name);
        // The passenger has a single ID card with card type 01.
        m.put("cardInfo", List.of(Map.of("cardNo", idCard, "cardType", "01")));
        m.put("phone", "13700000000");
        m.put("riderType", "0");
        m.put("needCheck", false);
        // A one-element array lets the callback set a flag that the wait polls.
        boolean[] done = {false};
        new AccountModel().addPassenger(m, new SingleCallBack<BaseResult<List<PassengerUpdateG>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerUpdateG>> r) {
                done[0] = true;
            }

            @Override
            public void onError(Throwable t) {
                throw new AssertionError(t);
            }
        });
        assertTrue(waitFor(() -> done[0]));
    }

    @Test
    public void searchFromHomeListsTheDaysShifts() {
        logIn();
        // The search uses a different route from the list tests, and its rows come from other
        // stations.
        View page = BusShiftListTest.page(BusShiftListTest.searchTomorrow("成都", "自贡")).getView();
        // find returns the first shown match, so the first row's start and end stations are
        // checked.
        assertEquals("成都新南门汽车站", ((TextView) find(page, "item_bus_shift_start")).getText().toString());
        assertEquals("自贡汽车总站", ((TextView) find(page, "item_bus_shift_end")).getText().toString());
    }

    /** The first shift of the list's day: its card page. */
    static BusShiftCardActivity openCard(BusShiftListActivity list) {
        // The count view belongs to the first row, and walking up its parents reaches the row root
        // whose binding is a ShiftItemBinding.
        View row = find(BusShiftListTest.page(list).getView(), "item_bus_shift_count");
        while (!(DataBindingUtil.findBinding(row) instanceof ShiftItemBinding)) row = (View) row.getParent();
        ((ShiftItemBinding) DataBindingUtil.findBinding(row)).footerLayout.performClick();
        BusShiftCardActivity card = start(BusShiftCardActivity.class, next(BusShiftCardActivity.class));
        // The card is returned only once its next button is shown.
        assertTrue(waitFor(() -> find(card.getWindow().getDecorView(), "car_card_normal_next_click") != null));
        return card;
    }

    /** The first shift of the list's day: its card page, on to the booking screen. */
    static BusShiftDetailActivity openBooking(BusShiftListActivity list) {
        BusShiftCardActivity card = openCard(list);
        tapInList(view(card, "car_card_normal_next_click"));
        // The booking screen is started from the intent that the card's next button queued.
        return start(BusShiftDetailActivity.class, next(BusShiftDetailActivity.class));
    }

    @Test
    public void shiftCardToBookingCreatesAnOrderForTwoPassengers() {
        // The user number is kept so this user's order rows can be counted.
        String userNo = logIn();
        // A second passenger is added so the booking screen lists two.
        addPassenger("李四", "510104199002021234");
        BusShiftListActivity list = BusShiftListTest.searchTomorrow("成都", "自贡");

        BusShiftDetailActivity detail = openBooking(list);
        assertTrue(waitFor(() -> findText(detail.getWindow().getDecorView(), "李四") != null));
        // The order rows are counted before the first submit, so the test can show that no order
        // is made without passengers.
        int before = server().store().rows("busOrders", "userNo", userNo).size();
        view(detail, "widget_price_btn").performClick();
        // With no passenger ticked, submitting only shows a toast, and the row count is unchanged.
        assertTrue("no passenger, no order", toasted("请至少添加一个乘客信息"));
        assertEquals(before, server().store().rows("busOrders", "userNo", userNo).size());
        // Both passengers are ticked, which gives the order two tickets.
        tapInList(findText(detail.getWindow().getDecorView(), "张三"));
        tapInList(findText(detail.getWindow().getDecorView(), "李四"));
        // the ticket taker's phone is the user's, from the user info answer
        assertTrue(waitFor(() -> PHONE.equals(((TextView) view(detail, "edit_passenger_phone")).getText().toString())));
        // The second submit shows the booking protocol popup once idled.
        view(detail, "widget_price_btn").performClick();
        idle();
        // the booking protocol, agreed
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.caltevan.lib.R.id.popup_text_right).performClick();
        idle();
        // no insurance, on the insurance notice (it shows once the insurance answer is in)
        java.util.function.BooleanSupplier locked = () -> {
            for (android.app.Dialog d : new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs()))
                if (d.isShowing() && d.findViewById(R.id.tv_refund) != null) d.findViewById(R.id.tv_refund).performClick();
            // within the shift's refund time limit of its departure: the no-online-refund warning, gone on with
            android.widget.PopupWindow warning = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The polled lambda taps whichever step is up on each pass: first the insurance
            // notice, then this warning when it shows.
            if (warning != null && warning.isShowing() && findText(warning.getContentView(), "继续支付") != null)
                findText(warning.getContentView(), "继续支付").performClick();
            // The lock is done once this user has more order rows than before the submit.
            return server().store().rows("busOrders", "userNo", userNo).size() > before;
        };
        assertTrue("order locked (last toast: " + toast() + ")", waitFor(locked) || waitFor(locked)); // two answers in a row: up to 10 s on a busy machine
        List<JsonObject> orders = server().store().rows("busOrders", "userNo", userNo);
        // The newest row is the order just locked. It is pending, with one ticket detail per
        // ticked passenger.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("pending", field(order, "orderState"));
        assertEquals(2, order.getAsJsonArray("ticketDetails").size());
        // the server gives no cashier page: the app's own pay screen for the order, its channels; Alipay's answer leaves it unpaid
        Intent open = next(BusPayActivity.class);
        // The app's pay screen is opened for that order number.
        assertEquals(field(order, "orderNo"), open.getStringExtra("orderNo"));
        BusPayActivity pay = start(BusPayActivity.class, open);
        assertTrue(waitFor(() -> findText(pay.getWindow().getDecorView(), "支付宝支付") != null));
        // A pay channel is chosen in the list, and the starts that choosing queues are drained
        // before paying.
        tapInList(findText(pay.getWindow().getDecorView(), "支付宝支付"));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        view(pay, "widget_price_btn").performClick();
        // Paying fails with a toast, and the order in the store stays pending.
        assertTrue(toasted("支付遇到问题，请重新支付"));
        assertEquals("pending", field(server().store().row("busOrders", "orderNo", field(order, "orderNo")), "orderState"));
    }

    /** Locks tomorrow's 09:00 成都-自贡 shift for the seeded traveller through the app's bus model, as the booking screen does. */
    static String lockOrder(int tickets) {
        // No product is named, so the tickets are not insured.
        return lockOrder(tickets, null);
    }

    /** The same, each ticket insured with the product when one is named. */
    static String lockOrder(int tickets, String insProductNo) {
        // By default the lock is for line L001 at 09:00.
        return lockOrder("L001", "09:00", tickets, insProductNo);
    }

    /** Locks tomorrow's shift of the line at the time. */
    static String lockOrder(String signId, String time, int tickets, String insProductNo) {
        Map<String, Object> m = new HashMap<>();
        // With no product, insProductNo is sent as an empty string and each passenger's isInsure
        // is 0; with a product, isInsure is 1.
        m.put("insProductNo", insProductNo == null ? "" : insProductNo);
        m.put("userToken", BaseApplication.getInstance().getUserToken());
        m.put("signId", signId);
        // The departure is tomorrow's date, a space and the time, so 09:00 gives the ISO date
        // followed by " 09:00".
        m.put("drvTime", java.time.LocalDate.now().plusDays(1) + " " + time);
        // The same passenger map is repeated once per ticket, so lockOrder(3) sends three
        // identical passengers.
        m.put("passengers", java.util.Collections.nCopies(tickets, Map.of("name", "张三", "idCard", "510104199001011234", "idType", "01", "ticketType", "0", "isInsure", insProductNo == null ? 0 : 1)));
        m.put("contactPhone", PHONE);
        return lock(m);
    }

    /** Locks the order the map describes through the app's bus model, as the booking screen does; its number. */
    static String lock(Map<String, Object> m) {
        // The order number stays null until the answer arrives, and the wait below polls on that.
        String[] no = {null};
        new com.caltevan.ticket.mvp.model.BusModel().lockTicket(m, new SingleCallBack<BaseResult<com.caltevan.ticket.data.entity.bus.LockResult>>() {
            @Override
            public void onResult(BaseResult<com.caltevan.ticket.data.entity.bus.LockResult> r) {
                no[0] = r.getBody().getOrderNo();
            }

            @Override
            public void onError(Throwable t) {
                // A failed lock is turned into an assertion error raised in the callback.
                throw new AssertionError(t);
            }
        });
        assertTrue(waitFor(() -> no[0] != null));
        return no[0];
    }

    @Test
    public void orderListOpensTheUnpaidOrderWhoseDetailGivesItUp() {
        logIn();
        // A three-ticket order gives the list row its three-ticket count text.
        String orderNo = lockOrder(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusOrderListActivity.class);
        // The pageType extra opens the list as the main bus order list.
        intent.putExtra("pageType", com.caltevan.ticket.data.enums.TicketPageType.MAIN_BUS_ORDER_LIST.getType());
        BusOrderListActivity list = start(BusOrderListActivity.class, intent);
        assertTrue(waitFor(() -> findText(list.getWindow().getDecorView(), "共3张票") != null));
        // The unpaid order's row offers payment.
        assertNotNull(findText(list.getWindow().getDecorView(), "去支付"));
        tapInList(findText(list.getWindow().getDecorView(), "共3张票"));
        Intent open = next(BusOrderDetailActivity.class);
        // Tapping the row opens the detail of the order just locked.
        assertEquals(orderNo, open.getStringExtra("orderNo"));
        BusOrderDetailActivity detail = start(BusOrderDetailActivity.class, open);
        assertTrue(waitFor(() -> find(detail.getWindow().getDecorView(), "bus_order_detail_pay_cancel") != null));
        // The cancel view may not handle the click itself, so clickable finds the view inside it
        // that has a listener.
        clickable(view(detail, "bus_order_detail_pay_cancel")).performClick();
        idle();
        // The confirm popup's right button gives the order up.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.caltevan.lib.R.id.popup_text_right).performClick();
        // The order's state in the store becomes revoked, a toast confirms it and the detail
        // closes.
        assertTrue(waitFor(() -> "revoked".equals(field(server().store().row("busOrders", "orderNo", orderNo), "orderState"))));
        assertTrue(toasted("订单已放弃"));
        assertTrue(waitFor(detail::isFinishing));
    }

    @Test
    public void payScreenOffersTheChannelsAndTheOrderStaysUnpaid() {
        logIn();
        // This is a one-ticket order, opened straight on the pay screen with the number and page
        // type it needs.
        String orderNo = lockOrder(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusPayActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("pageType", com.caltevan.ticket.data.enums.TicketPageType.BUS_SHIFT_DETAIL.getType());
        BusPayActivity pay = start(BusPayActivity.class, intent);
        assertTrue(waitFor(() -> findText(pay.getWindow().getDecorView(), "支付宝支付") != null));
        // The price bar shows the channel that is chosen by default.
        assertEquals("(微信支付)", ((TextView) view(pay, "widget_price_dec")).getText().toString());
        view(pay, "widget_price_btn").performClick();
        // Paying with that channel shows a toast that its app is not installed, and the order
        // stays pending.
        assertTrue(toasted("微信未安装！"));
        assertEquals("pending", field(server().store().row("busOrders", "orderNo", orderNo), "orderState"));
    }

    @Test
    public void paidOrderIsGivenBackFromItsDetail() {
        logIn();
        String orderNo = lockOrder(1);
        // The order is marked paid in the fake server, without going through the pay screen.
        server().markPaid(orderNo);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class).putExtra("orderNo", orderNo);
        BusOrderDetailActivity detail = start(BusOrderDetailActivity.class, open);
        // A paid order's detail offers a refund once its answer is in.
        assertTrue(waitFor(() -> findText(detail.getWindow().getDecorView(), "申请退票") != null));
        findText(detail.getWindow().getDecorView(), "申请退票").performClick();
        BusRefundActivity refund = start(BusRefundActivity.class, next(BusRefundActivity.class));
        // Confirming the refund opens a popup, and its left button sends the refund.
        clickable(view(refund, "bus_refund_ensure")).performClick();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.refund_ticket_left).performClick();
        // The order's state in the store becomes give_back_ticket, and the refund page closes.
        assertTrue(waitFor(() -> "give_back_ticket".equals(field(server().store().row("busOrders", "orderNo", orderNo), "orderState"))));
        assertTrue(waitFor(refund::isFinishing));
    }

    @Test
    public void paidOrderShowsItsETicket() {
        logIn();
        String orderNo = lockOrder(1);
        // The order must be paid for its detail to show the tip card with the e-ticket entry.
        server().markPaid(orderNo);
        BusOrderDetailActivity detail = start(BusOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class).putExtra("orderNo", orderNo));
        // the tip card is filled once the order's detail comes in (its pick-up tip is set then)
        assertTrue(waitFor(() -> find(detail.getWindow().getDecorView(), "bus_tip") != null
                && ((TextView) find(detail.getWindow().getDecorView(), "bus_tip")).getText().toString().contains("取票")));
        // The e-ticket entry on the tip card opens the e-ticket page, whose intent is taken from
        // the queue.
        view(detail, "bus_tip_electron_ticket").performClick();
        Intent open = next(com.caltevan.ticket.expand.eticket.ETicketActivity.class);
        com.caltevan.ticket.expand.eticket.ETicketActivity ticket = start(com.caltevan.ticket.expand.eticket.ETicketActivity.class, open);
        // the passenger's ticket: name, then the shift from the server
        assertTrue(waitFor(() -> findText(ticket.getWindow().getDecorView(), "张三 ") != null));
        // The ticket shows the shift's start station, the same one the order's shift starts from.
        assertNotNull(findText(ticket.getWindow().getDecorView(), "成都新南门汽车站"));
    }
}
