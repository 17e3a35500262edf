package com.caltevan.ticket.expand.train;

import static com.caltevan.app.Ui.text;
import static com.caltevan.base.Ui.*;
import static com.caltevan.ticket.expand.bus.BusTicketTest.clickable;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ticket.binding.LoginMobileBinding;
import com.caltevan.app.main.ChangeToActivity;
import com.caltevan.app.main.MainActivity;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.ticket.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Train tickets from the train tab: stations, search, shift list, shift detail, the train account and its contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TrainTicketTest {
    static final String PHONE = "13900000907";

    /** Picks a station on the station page the tab opened for a result, and hands the result back. */
    static void pickStation(Activity tab, View field, String station) {
        while (shadowOf(tab).getNextStartedActivityForResult() != null) ;
        field.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(tab).getNextStartedActivityForResult();
        TrainChoiceCityActivity page = start(TrainChoiceCityActivity.class, asked.intent);
        assertTrue(waitFor(() -> text(page, station) != null));
        tapInList(text(page, station));
        assertTrue(page.isFinishing());
        shadowOf(tab).receiveResult(asked.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();
        android.os.SystemClock.sleep(1100); // the fields take one click a second
    }

    /** A click where the view listens for one, else a finger's tap. */
    public static void press(View v) {
        if (v.hasOnClickListeners()) v.performClick();
        else com.caltevan.app.Ui.tap(v);
        idle();
    }

    public static void tapInList(View child) {
        View rv = child;
        while (!(rv instanceof RecyclerView)) rv = (View) rv.getParent();
        tapIn((ViewGroup) rv, child);
    }

    /** Whether a visible text under the view matches the pattern. */
    static boolean shows(View v, String regex) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().matches(regex)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), regex)) return true;
        return false;
    }

    /** From the train tab (opened as the personal centre's train circle opens it): 成都 to 重庆北, tomorrow, D101's detail. */
    static TrainShiftDetailActivity searchAndOpenD101() {
        return searchAndOpenD101(PHONE);
    }

    /** The train tab (as the personal centre's train circle opens it) for the user of the phone, 成都 to 重庆北 picked. */
    static ChangeToActivity openTab(String phone) {
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        login(phone);
        start(MainActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeToActivity.class);
        intent.putExtra("pageType", 321);
        ChangeToActivity tab = start(ChangeToActivity.class, intent);
        assertTrue(waitFor(() -> tab.findViewById(R.id.train_start) != null));
        pickStation(tab, tab.findViewById(R.id.train_start), "成都");
        pickStation(tab, tab.findViewById(R.id.train_end), "重庆北");
        return tab;
    }

    /** The same for the user of the phone. */
    static TrainShiftDetailActivity searchAndOpenD101(String phone) {
        TrainShiftListActivity list = searchTomorrow(phone);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        tapInList(text(list, "D101"));
        TrainShiftDetailActivity detail = start(TrainShiftDetailActivity.class, next(TrainShiftDetailActivity.class));
        assertTrue(waitFor(() -> text(detail, "¥93.00") != null));
        return detail;
    }

    /** From the train tab, the user of the phone searches 成都 to 重庆北: the shift list moved on to tomorrow, its trains shown. */
    public static TrainShiftListActivity searchTomorrow(String phone) {
        ChangeToActivity tab = openTab(phone);
        clickable(tab.findViewById(R.id.train_search)).performClick();
        idle();
        Intent search = shadowOf(tab).getNextStartedActivityForResult().intent;
        assertEquals(TrainShiftListActivity.class.getName(), search.getComponent().getClassName());
        TrainShiftListActivity list = start(TrainShiftListActivity.class, search);
        // the day's answer first (its loading page closed): the list shows whichever answer comes last, and the day's has no D101 once it has left
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof com.caltevan.lib.popup.loading.LoadingPage && ((com.caltevan.lib.popup.loading.LoadingPage) d).activity == list && d.isShowing())));
        list.findViewById(R.id.calendar_after_layout).performClick(); // tomorrow: the day's trains may have left
        assertTrue(((android.widget.TextView) list.findViewById(R.id.calendar_date)).getText().toString().endsWith("明天"));
        assertTrue(waitFor(() -> text(list, "D101") != null && shows(list.getWindow().getDecorView(), "二等座\\d+张"))); // seats left after other tests' orders
        return list;
    }

    /** The train account's login page the screen asked for: the account's name and password, logged in, the result handed back. */
    public static void logInAccount(Activity asking, String name, String password) {
        ShadowActivity.IntentForResult asked = shadowOf(asking).getNextStartedActivityForResult();
        TrainLoginMobileActivity login = start(TrainLoginMobileActivity.class, asked.intent);
        LoginMobileBinding b = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        b.mInputOne.getEditText().setText(name);
        b.mInputTwo.getEditText().setText(password);
        b.mLabel.performClick();
        assertTrue(waitFor(login::isFinishing));
        shadowOf(asking).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    /** The detail's account line: the account logs in and is handed back. */
    static void logIn(TrainShiftDetailActivity detail, String name, String password) {
        detail.openMobileLogin();
        logInAccount(detail, name, password);
        assertTrue(waitFor(() -> text(detail, name) != null));
    }

    /** On the contact choice the screen asked for: the contact chosen, confirmed and handed back to the screen. */
    public static void chooseContact(Activity asking, ShadowActivity.IntentForResult asked, TrainContactActivity contacts, String name) {
        tapInList(text(contacts, name));
        press(text(contacts, "确定"));
        shadowOf(asking).receiveResult(asked.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertTrue(waitFor(() -> text(asking, name) != null));
    }

    /** Protocol agreed, insurance declined, submitted: the user's new order on the server, and the booking popup handing on to the order page. */
    static void submitDecliningInsurance(TrainShiftDetailActivity detail, String userNo) {
        int before = server().store().rows("trainOrders", "userNo", userNo).size();
        View agree = detail.findViewById(R.id.train_shift_detail_protocol_check);
        press(agree.hasOnClickListeners() ? agree : detail.findViewById(R.id.train_shift_detail_protocol_layout));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        press(clickable(detail.findViewById(R.id.train_shift_detail_submit_price).findViewById(R.id.widget_price_btn)));
        assertTrue("insurance offered", waitFor(() -> com.caltevan.app.Ui.popup() != null && text(com.caltevan.app.Ui.popup().getContentView(), "放弃") != null));
        press(text(com.caltevan.app.Ui.popup().getContentView(), "放弃"));
        assertTrue(waitFor(() -> server().store().rows("trainOrders", "userNo", userNo).size() > before));
        // the booking popup waits while the server takes the seat, then hands on to the order
        for (int i = 0; i < 3 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++)
            com.caltevan.app.Ui.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    @Test
    public void searchLogsInChoosesTheContactBooksAndLeavesTheOrderUnpaid() {
        TrainShiftDetailActivity detail = searchAndOpenD101();
        assertEquals("D101", detail.getIntent().getStringExtra("trainNo"));

        // the train account's login, as the detail's account line opens it
        logIn(detail, "traveler01", "654321");
        assertNotNull("the account is bound to the user", field(server().store().row("trainAccounts", "accountName", "traveler01"), "userNo"));

        // the account's contacts: 张三 chosen, handed back to the detail, priced
        while (shadowOf(detail).getNextStartedActivityForResult() != null) ;
        press(text(detail, "添加乘车人"));
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        TrainContactActivity contacts = start(TrainContactActivity.class, asked.intent);
        assertTrue(waitFor(() -> text(contacts, "张三") != null));
        assertNotNull(text(contacts, "通过核验"));
        chooseContact(detail, asked, contacts, "张三");
        assertTrue(contacts.isFinishing());
        assertNotNull(text(detail, "¥ 93"));

        // protocol agreed, insurance declined: the order is booked on the server, then its page
        String userNo = field(server().store().row("users", "phone", PHONE), "userNo");
        submitDecliningInsurance(detail, userNo);
        Intent orderPage = next(TrainOrderActivity.class);
        TrainOrderActivity order = start(TrainOrderActivity.class, orderPage);
        assertTrue(waitFor(() -> text(order, "立即支付") != null));
        assertNotNull(text(order, "张三"));
        assertEquals("book_succeed", field(server().store().row("trainOrders", "userNo", userNo), "state"));

        // pay: the server gives no cashier page, so the app's own pay screen opens for this order, which stays unpaid
        press(text(order, "立即支付"));
        Intent pay = next(com.caltevan.ticket.expand.pay.TrainPayActivity.class);
        assertEquals(field(server().store().row("trainOrders", "userNo", userNo), "orderNo"), pay.getStringExtra("orderNo"));
        assertEquals("book_succeed", field(server().store().row("trainOrders", "userNo", userNo), "state"));
    }

    @Test
    public void theBackKeyOnTheOrderFormAsksBeforeLeaving() {
        TrainShiftDetailActivity detail = searchAndOpenD101();
        detail.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        detail.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(detail.isFinishing());
        assertTrue(com.caltevan.app.Ui.popup() != null && text(com.caltevan.app.Ui.popup().getContentView(), "确定离开") != null);
    }

    @Test
    public void dateControlShowsTheDaysWithAHolidayInsideTheWindow() throws Exception {
        ChangeToActivity tab = openTab(PHONE);
        // a seeded holiday as the server keeps it, moved to three days on: inside the calendar's presale window on any date
        java.lang.reflect.Field db = stubserver.Store.class.getDeclaredField("db");
        db.setAccessible(true);
        com.google.gson.JsonArray holidays = ((com.google.gson.JsonObject) db.get(server().store())).getAsJsonArray("holidays");
        com.google.gson.JsonObject holiday = holidays.get(1).getAsJsonObject().deepCopy();
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(3);
        holiday.addProperty("date", day.toString());
        synchronized (server().store()) {
            holidays.add(holiday);
        }
        try {
            while (shadowOf(tab).getNextStartedActivityForResult() != null) ;
            press(tab.findViewById(R.id.train_date));
            ShadowActivity.IntentForResult asked = shadowOf(tab).getNextStartedActivityForResult();
            assertEquals(com.caltevan.ticket.main.CalendarActivity.class.getName(), asked.intent.getComponent().getClassName());
            com.caltevan.ticket.main.CalendarActivity calendar = start(com.caltevan.ticket.main.CalendarActivity.class, asked.intent);
            assertTrue(waitFor(() -> text(calendar, "国庆节") != null));
            View cell = (View) text(calendar, "国庆节").getParent();
            assertEquals(String.valueOf(day.getDayOfMonth()), ((android.widget.TextView) cell.findViewById(com.caltevan.lib.R.id.item_calendar_date)).getText().toString());
            assertNotNull(text(calendar, "今天"));
        } finally {
            synchronized (server().store()) {
                holidays.remove(holiday);
            }
        }
    }

    @Test
    public void stopsListTheTrainsStationsWithTheirStay() {
        TrainShiftDetailActivity detail = searchAndOpenD101();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        press(text(detail, "经停站"));
        TrainStationListActivity stops = start(TrainStationListActivity.class, next(TrainStationListActivity.class));
        assertTrue(waitFor(() -> text(stops, "绵阳") != null));
        // D101 stops at 成都 from 09:05 to 09:15
        View row = text(stops, "成都");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertTrue(shows(row, "09:05") && shows(row, "09:15") && shows(row, "10分钟"));
        assertNotNull(text(stops, "重庆北"));
    }
}
