/*
 * Tests the oldest version's screens in Robolectric. Each screen is started directly with the
 * intent or shared state its caller would set up, then the test checks shown text, toasts, started
 * intents, results and dialogs. StubServer.shared() is started once for the class before any test.
 * start() runs the full lifecycle and then idles the main looper, so work posted during setup has
 * run before assertions. Some tests write shared state first: GlobalVariable.glRecoreList for
 * ReturnTicket, the DBM database for StationMapActivity, and BasicString.baseUrl for the web pay
 * page, which is restored in finally.
 */
package com.zh.carbyticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zh.db.BasicString;
import com.zh.db.DBM;
import com.zh.db.GlobalVariable;
import com.zh.define.IdTypeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The oldest version's screens, each started with the intent its caller builds. Its server is not
 * rebuilt: the requests they make fail and they keep what they were given.
 */
@RunWith(RobolectricTestRunner.class)
public class OldestVersionTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Precondition: the id must name a TextView, or the cast throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** AutoShiftActivity's intent for the shift it lists: 成都东站 to 重庆, 2030-01-02 08:00, 90 yuan. */
    public static Intent shiftIntent() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("initenList", new ArrayList<>(Arrays.asList("成都", "成都东站", "", "重庆",
                "K1", "08:00", "20", "90", "大巴", "01月02日 星期三", "S001", "2030-01-02", "SG1", "1")));
        intent.putExtra("star_station", "成都东站");
        intent.putExtra("end_station", "重庆站");
        intent.putExtra("temArriveStation", "重庆");
        intent.putExtra("cityId", "510100");
        intent.putExtra("bookingUrl", "");
        intent.putExtra("service_price", "2");
        intent.putExtra("is_insure", "1");
        return intent;
    }

    @Test
    public void shiftDetailHandsTheShiftToTheOrderForm() {
        DetailActivity detail = start(DetailActivity.class, shiftIntent());
        assertEquals("出发日期：01月02日 星期三", text(detail, R.id.detail_tv_top_date));

        detail.findViewById(R.id.detail_bt_buy_tick).performClick();
        // Pops the intent the buy button started; null if nothing was started.
        Intent form = shadowOf(detail).getNextStartedActivity();
        assertEquals(BuyTicketActivity.class.getName(), form.getComponent().getClassName());
        BuyTicketActivity buy = start(BuyTicketActivity.class, form);
        assertEquals("成都东站 → 重庆", text(buy, R.id.buy_ticket_tv_station));
        assertEquals("08:00  K1  大巴", text(buy, R.id.buy_ticket_tv_time));
        assertEquals("票价：90元  服务费：2元", text(buy, R.id.buy_ticket_tv_price));

        // No passenger chosen yet: nothing is ordered.
        buy.findViewById(R.id.buy_ticket_bt_ok).performClick();
        assertEquals("请添加乘客", ShadowToast.getTextOfLatestToast());
        // Refusal is only a toast: no order screen is started.
        assertEquals(null, shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void payScreenShowsTheLockedOrder() {
        // What BuyTicketActivity hands on once the seats are locked.
        Intent intent = new Intent();
        intent.putExtra("pay_order_id", "P1");
        intent.putExtra("expire_time", "2030-01-01 10:00:00");
        intent.putExtra("ordernum", "N1");
        intent.putExtra("serialnum", "SN1");
        intent.putExtra("ticket_code", "TC1");
        intent.putExtra("price", "90");
        intent.putExtra("allPrice", "94.00");
        intent.putExtra("sch_type_id", "0");
        intent.putExtra("carry_sta_name", "成都东站");
        intent.putExtra("end_sta_name", "重庆");
        intent.putExtra("drv_date_time", "2030-01-02 08:00");
        // A JSON array of order ids; the pay screen shows its first element, W1.
        intent.putExtra("web_order_id", "[\"W1\",\"W2\"]");
        intent.putExtra("oper_type", "pay");
        ChoosePayActivity pay = start(ChoosePayActivity.class, intent);

        assertEquals("成都东站", text(pay, R.id.car_inform_tv_begin_station));
        assertEquals("重庆", text(pay, R.id.car_inform_tv_end_station));
        assertEquals("2030-01-02 08:00", text(pay, R.id.car_inform_tv_time));
        // The total shown is allPrice, not price, after a "￥ " prefix.
        assertEquals("￥ 94.00", text(pay, R.id.choose_pay_money));
        assertEquals("W1", text(pay, R.id.choose_pay_number));
    }

    @Test
    public void ticketRecordShowsItsPassengers() {
        // TicketRecordActivity's row for one order: the first ticket, with all tickets of the
        // order under "key".
        recordOfTwoTickets();

        // ReturnTicket takes its order from the global row set just above, so an empty intent is
        // enough.
        ReturnTicket record = start(ReturnTicket.class, new Intent());
        assertEquals("成都东站 - 重庆", text(record, R.id.return_station_textview));
        // created_at is shown as its date in 年月日 form, and the departure below loses its year.
        assertEquals("2030年01月01日", text(record, R.id.return_goupiao_time));
        assertEquals("01-02 08:00:00", text(record, R.id.return_bus_start_time));
        assertEquals("2", text(record, R.id.return_chengkerenshu));
        assertEquals("8888", text(record, R.id.return_ticket_get_num));
        // One list row per ticket held under "key".
        assertEquals(2, ((ListView) record.findViewById(R.id.return_tick_lv_main)).getAdapter().getCount());
    }

    @Test
    public void recycledRefundRowShowsItsOwnTicketsChoice() {
        // TicketRecordActivity's row for an order of two tickets; the first one is ticked, and
        // its row view is then reused for the second.
        recordOfTwoTickets();

        ReturnTicket record = start(ReturnTicket.class, new Intent());
        ListView list = record.findViewById(R.id.return_tick_lv_main);
        // A null convertView makes the adapter build a fresh row for the first ticket.
        View view = list.getAdapter().getView(0, null, list);
        CheckBox choose = view.findViewById(R.id.adapter_pay_ticket_cb_choose);
        choose.setChecked(true);
        assertTrue(choose.isChecked());
        // Passing the same view back as convertView copies how ListView reuses a row scrolled out
        // of sight.
        list.getAdapter().getView(1, view, list);
        // The reused row must show the second ticket's own unticked state, not the box left from
        // the first.
        assertFalse(choose.isChecked());
    }

    /** TicketRecordActivity's row for an order of two tickets, with both under "key". */
    private static void recordOfTwoTickets() {
        HashMap<String, Object> ticket = new HashMap<>();
        ticket.put("order_status", "sell_succeeded");
        ticket.put("created_at", "2030-01-01 09:00:00");
        ticket.put("drv_date_string", "2030-01-02 08:00:00");
        ticket.put("drv_date", "2030-01-02 08:00:00");
        ticket.put("carry_sta_name", "成都东站");
        ticket.put("stop_name", "重庆");
        ticket.put("ticket_id", "T1");
        ticket.put("full_price", "90");
        ticket.put("sch_type_id", "0");
        ticket.put("web_order_id", "W1");
        ticket.put("code", "8888");
        ticket.put("passenger_name", "张三");
        ticket.put("passenger_id_type", "id_card");
        // A copy of the first ticket, so every field matches except the id and passenger set
        // below.
        HashMap<String, Object> second = new HashMap<>(ticket);
        second.put("ticket_id", "T2");
        second.put("passenger_name", "李四");
        // The row is the first ticket's own fields plus "key" holding both tickets, in order.
        HashMap<String, Object> row = new HashMap<>(ticket);
        row.put("key", new ArrayList<>(Arrays.asList(ticket, second)));
        GlobalVariable.glRecoreList = row;
    }

    @Test
    public void idCardNumberWithALetterIsRefused() {
        // PassengerInformActicity's add button opens the form with no extras.
        AddPassengerActivity add = start(AddPassengerActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.addpassenger_et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.addpassenger_et_number)).setText("51010A199001011234");
        add.findViewById(R.id.addpssenger_bt_save).performClick();
        assertEquals("请输入合法的身份证号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stationSearchesTakeTypingBeforeTheStationsArrive() {
        // FindActivity's intents; the station lists never arrive, so the lists stay unset.
        Intent intent = new Intent().putExtra("city", "成都").putExtra("cityId", "510100");
        ArriveStationActivity arrive = start(ArriveStationActivity.class, intent);
        EditText search = arrive.findViewById(R.id.arrivestation_et_input);
        // Typing and then clearing runs the search on a non-empty and then an empty query while
        // the station lists are unset; the letter index must be visible again afterwards.
        search.setText("cq");
        search.setText("");
        assertEquals(View.VISIBLE, arrive.findViewById(R.id.arrivestation_LetterListView01).getVisibility());

        // Started with an empty intent, so it has no city extras at all.
        BasedStationActicity based = start(BasedStationActicity.class, new Intent());
        search = based.findViewById(R.id.basedstation_et_input);
        search.setText("cd");
        search.setText("");
        assertEquals(View.VISIBLE, based.findViewById(R.id.MyLetterListView01).getVisibility());
    }

    @Test
    public void idTypePickerReturnsTheChosenType() {
        // AddPassengerActivity hands the current ID type and reads result 4's "idType".
        Intent intent = new Intent();
        // passport must preselect the third box, idtype_rb3.
        intent.putExtra("type", "passport");
        IdTypeActivity picker = start(IdTypeActivity.class, intent);
        assertTrue(((CheckBox) picker.findViewById(R.id.idtype_rb3)).isChecked());

        picker.findViewById(R.id.idtype_rb1).performClick();
        // The first box maps to "id_card", and result code 4 is set on the tap itself.
        assertEquals(4, shadowOf(picker).getResultCode());
        assertEquals("id_card", shadowOf(picker).getResultIntent().getStringExtra("idType"));
    }

    /** Runs the main looper while background work goes on, until done or ms have passed. */
    private static boolean idleUntil(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Sleeping lets background threads make progress, and idle() then runs what they
            // posted to the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a condition met right at the deadline still counts.
        return done.getAsBoolean();
    }

    /** A sale point as FindActivity stores it from the server's update. */
    private static HashMap<String, String> salePoint(String id, String name, String latitude, String longitude) {
        // Every field is a string; address and phone are empty, and empty latitude and longitude
        // mean no coordinates.
        HashMap<String, String> net = new HashMap<>();
        net.put("id", id);
        net.put("netinfoname", name);
        net.put("netaddress", "");
        net.put("nettel", "");
        net.put("latitude", latitude);
        net.put("longitude", longitude);
        return net;
    }

    @Test
    public void stationMapShowsAPointWithoutCoordinatesAndStopsLocatingWhenClosed() throws Exception {
        // FindActivity's site button; the first sale point came without coordinates.
        DBM stations = new DBM(RuntimeEnvironment.getApplication());
        stations.endInNet(new ArrayList<>(Arrays.asList(salePoint("1", "售票点甲", "", ""),
                salePoint("2", "售票点乙", "30.657", "104.066"))));
        // Closed before the activity opens the same database.
        stations.closeDB();
        ActivityController<StationMapActivity> controller = Robolectric.buildActivity(StationMapActivity.class, new Intent()).setup();
        StationMapActivity map = controller.get();
        // Waits up to ten seconds for the item overlay to be attached once the points are loaded.
        assertTrue(idleUntil(() -> map.mMapView.getOverlays().contains(map.itemOverlay), 10000));
        // Tapping the point with no coordinates must still be handled, returning true.
        assertTrue(map.itemOverlay.onTap(0));

        // Closed: the location client's five-second scan is no longer due.
        controller.pause().stop().destroy();
        // Ten seconds is past the five-second scan interval, so a scan still scheduled would have
        // been queued; a zero next-task time means nothing is left on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** What a pay screen hands the bank's web pay page. */
    private static Intent webPayIntent() {
        Intent intent = new Intent();
        intent.putExtra("expire_time", "2030-01-01 10:00:00");
        intent.putExtra("ordernum", "N1");
        intent.putExtra("serialnum", "SN1");
        intent.putExtra("allPrice", "94.00");
        intent.putExtra("price", "90");
        intent.putExtra("ticket_code", "TC1");
        intent.putExtra("phone", "13800000000");
        intent.putExtra("bankId", "B1");
        return intent;
    }

    /** The pay page's text as its script prompts it, once per resource the page loads. */
    private static void pageText(WebViewActivity web, String text) {
        WebView view = web.findViewById(R.id.webView01);
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        // Calls the chrome client's onJsPrompt as the page script would, with an empty URL,
        // "handler" as the message, the page text as the default value, and a result whose
        // callback does nothing.
        chrome.onJsPrompt(view, "", "handler", text, new JsPromptResult(result -> { }));
    }

    private static int resultDialogs() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // ProgressDialog is an AlertDialog too, so it is excluded to count only result
            // dialogs.
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void webPaySuccessPageChecksTheTicketOnce() throws Exception {
        WebViewActivity web = start(WebViewActivity.class, webPayIntent());
        // The success page loads three resources.
        pageText(web, "支付成功");
        pageText(web, "支付成功");
        pageText(web, "支付成功");
        assertTrue(idleUntil(() -> resultDialogs() > 0, 10000));
        // A further 1.5 seconds gives any duplicate check time to show its own dialog before the
        // count.
        idleUntil(() -> false, 1500);
        assertEquals(1, resultDialogs());
    }

    @Test
    public void webPayTicketCheckThatFailsIsNotShownAsAResult() throws Exception {
        WebViewActivity web = start(WebViewActivity.class, webPayIntent());
        // Saved so the finally block restores the server URL for the rest of the run.
        String server = BasicString.baseUrl;
        try {
            // No connection: the check gets no answer.
            BasicString.baseUrl = "http://127.0.0.1:1/";
            pageText(web, "支付成功");
            // Through 1.5 seconds of failure no result dialog may appear.
            idleUntil(() -> false, 1500);
            assertEquals(0, resultDialogs());
        } finally {
            BasicString.baseUrl = server;
        }
        // With the connection back, the check still going on gets its answer.
        assertTrue(idleUntil(() -> resultDialogs() > 0, 10000));
    }
}
