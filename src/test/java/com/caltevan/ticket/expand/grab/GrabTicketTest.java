/*
 * Drives the grab-ticket flow through Robolectric against the test server's store. notice opens
 * the grab notice from the train tab for a seatless train and taps 去抢票, after which each test
 * reads the activity that click queued. The tests cover the hand-off extras, the backup-train
 * limit taken from trainConfig, and the refusal for a train leaving within half an hour. They also
 * cover a full submit that writes an unpaid grab order to trainOrders and opens the pay screen,
 * and the cancelling of a paid grab order that grabOrder books straight through GrabModel.
 */
package com.caltevan.ticket.expand.grab;

import static com.caltevan.app.Ui.text;
import static com.caltevan.base.Ui.*;
import static com.caltevan.ticket.expand.train.TrainTicketTest.chooseContact;
import static com.caltevan.ticket.expand.train.TrainTicketTest.logInAccount;
import static com.caltevan.ticket.expand.train.TrainTicketTest.press;
import static com.caltevan.ticket.expand.train.TrainTicketTest.tapInList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainBookTrainResult;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.expand.train.TrainContactActivity;
import com.caltevan.ticket.expand.train.TrainOrderListActivity;
import com.caltevan.ticket.expand.train.TrainShiftListActivity;
import com.caltevan.ticket.expand.train.TrainTicketTest;
import com.caltevan.ticket.mvp.model.GrabModel;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Grab tickets: the notice a seatless train opens from the train shift list, the grab page it hands the train on to, the grab order's submit and its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class GrabTicketTest {
    /**
     * Phone of the user the sold-out test searches and books as; its userNo is then looked up by
     * this phone in the users table.
     */
    static final String PHONE = "13900009101";

    /** The notice as TrainShiftListActivity opens it for a seatless train leaving at the given time; its button tapped. */
    static void notice(LocalDateTime leaves) {
        // One pattern for start and end; e.g. a train leaving at 10:00:00 is given an end of
        // 11:45:00, 105 minutes later.
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        TrainResult.TrainInfo train = new TrainResult.TrainInfo();
        train.setTrainNo("D101");
        train.setFromStationNo("CDW");
        train.setFromStation("成都");
        train.setToStationNo("CQW");
        train.setToStation("重庆北");
        train.setStartTime(leaves.format(f));
        train.setEndTime(leaves.plusMinutes(105).format(f));
        // No seats left, the case a grab is offered for.
        train.setTotalSeats("0");
        // The day passed on is the departure's own date, which the grab page later gets back under
        // "checked".
        notice(train, leaves.toLocalDate());
    }

    /** The notice as TrainShiftListActivity opens it for the train on the day; its button tapped. */
    static void notice(TrainResult.TrainInfo train, LocalDate day) {
        // the train tab first, which keeps the server's train settings
        com.caltevan.lib.util.LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        start(com.caltevan.app.main.MainActivity.class);
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), com.caltevan.app.main.ChangeToActivity.class);
        tab.putExtra("pageType", 321);
        com.caltevan.app.main.ChangeToActivity home = start(com.caltevan.app.main.ChangeToActivity.class, tab);
        // The notice is held back until the tab's train_start view exists, so the train settings
        // the tab loads are in place first.
        assertTrue(waitFor(() -> home.findViewById(com.caltevan.ticket.client.R.id.train_start) != null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabNoticeActivity.class);
        intent.putExtra("day", day.toString());
        // The TrainInfo goes in as a Parcelable extra, the same type the grab page later reads
        // back under "model".
        intent.putExtra("train", train);
        GrabNoticeActivity page = start(GrabNoticeActivity.class, intent);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        text(page, "去抢票").performClick();
        // Runs the click's queued work before the caller looks at what it started or showed.
        idle();
    }

    @Test
    public void noticeHandsTheSeatlessTrainToTheGrabPage() {
        // Two days on keeps the departure far from the too-soon refusal, which a train 30 minutes
        // away triggers.
        LocalDateTime leaves = LocalDateTime.now().plusDays(2);
        notice(leaves);
        Intent grab = next(GrabTrainTicketActivity.class);
        // The grab page gets the notice's day as an ISO date string under "checked" and the train
        // itself under "model".
        assertEquals(leaves.toLocalDate().toString(), grab.getStringExtra("checked"));
        assertEquals("D101", ((TrainResult.TrainInfo) grab.getParcelableExtra("model")).getTrainNo());
        GrabTrainTicketActivity page = start(GrabTrainTicketActivity.class, grab);
        assertTrue(waitFor(() -> text(page, "D101") != null));
        // The date shows as month and day only, in the MM月dd日 form.
        assertNotNull(text(page, leaves.format(DateTimeFormatter.ofPattern("MM月dd日"))));
        assertNotNull(text(page, "重庆北"));
    }

    @Test
    public void aBackupTrainIsChosenUpToTheConfiguredNumberBesidesThePrimary() {
        // the operators allow one backup train
        JsonObject config = server().store().cfg("trainConfig");
        config.addProperty("grab_axutrain_num", "1");
        try {
            notice(LocalDateTime.now().plusDays(2));
            GrabTrainTicketActivity grab = start(GrabTrainTicketActivity.class, next(GrabTrainTicketActivity.class));
            assertTrue(waitFor(() -> text(grab, "D101") != null));
            press(grab.findViewById(R.id.grab_train_ticket_shift));
            assertTrue(waitFor(() -> com.caltevan.app.Ui.popup() != null && text(com.caltevan.app.Ui.popup().getContentView(), "G8601") != null));
            View shifts = com.caltevan.app.Ui.popup().getContentView();
            // The hint's count follows grab_axutrain_num: with it set to 1 the text offers 1
            // backup train.
            assertNotNull(text(shifts, "选择首选车次后，还可以选择1个备选车次"));
            tapInList(text(shifts, "G8601"));
            press(text(shifts, "确定"));
            // The primary keeps first place, marked 优先, and the one backup follows after a comma.
            assertNotNull(text(grab, "D101(优先),G8601"));
        } finally {
            // Puts the limit back to 6 whether the steps above passed or threw.
            config.addProperty("grab_axutrain_num", "6");
        }
    }

    @Test
    public void aTrainLeavingTooSoonIsRefused() {
        // A train 30 minutes away is too near: the notice shows the refusal popup instead of
        // starting the grab page.
        notice(LocalDateTime.now().plusMinutes(30));
        assertTrue(waitFor(() -> com.caltevan.app.Ui.popup() != null && text(com.caltevan.app.Ui.popup().getContentView(),
                "由于您选的车次距离发车时间太近，暂不支持抢票，建议您更换车次或者出发日期后再试") != null));
        // notice emptied the start queue before its tap, so any intent here could only come from
        // 去抢票.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void soldOutTrainFromTheListGrabsToAnUnpaidGrabOrderForTheChosenSeat() throws Exception {
        com.caltevan.lib.util.LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "train_shift_check", "0");
        // the train list the day after tomorrow (the app grabs only for trains leaving over max_presell_days hours on):
        // G8609 has no seat left, its row offers 抢票, which opens the notice
        TrainShiftListActivity list = TrainTicketTest.searchTomorrow(PHONE);
        String userNo = field(server().store().row("users", "phone", PHONE), "userNo");
        LocalDate day = LocalDate.now().plusDays(2);
        // Moves the list from tomorrow to the day after, the day the order's grabTime must match
        // below.
        list.findViewById(R.id.calendar_after_layout).performClick();
        assertTrue(waitFor(() -> text(list, "G8609") != null));
        View row = text(list, "G8609");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        assertNotNull(text(row, "抢票"));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        tapInList(text(list, "G8609"));
        GrabNoticeActivity notice = start(GrabNoticeActivity.class, next(GrabNoticeActivity.class));
        press(text(notice, "去抢票"));
        GrabTrainTicketActivity grab = start(GrabTrainTicketActivity.class, next(GrabTrainTicketActivity.class));
        assertTrue(waitFor(() -> text(grab, "G8609") != null));

        // no seat chosen yet: the form is incomplete
        press(grab.findViewById(R.id.click_grab_train_ticket));
        assertTrue(waitFor(() -> com.caltevan.app.Ui.popup() != null && text(com.caltevan.app.Ui.popup().getContentView(), "请完善抢票信息") != null));
        // Dismissed before the seat popup opens, so the checks that follow look at a new popup.
        com.caltevan.app.Ui.popup().dismiss();
        // 二等座, chosen in the seat popup
        press(grab.findViewById(R.id.grab_train_ticket_sit));
        assertTrue(waitFor(() -> com.caltevan.app.Ui.popup() != null && text(com.caltevan.app.Ui.popup().getContentView(), "二等座") != null));
        View seats = com.caltevan.app.Ui.popup().getContentView();
        tapInList(text(seats, "二等座"));
        press(text(seats, "确定"));
        assertNotNull(text(grab, "二等座"));
        Thread.sleep(1100); // the button takes one click a second
        press(grab.findViewById(R.id.click_grab_train_ticket));
        // This second press, after the one-second wait, must open the submit page.
        GrabTrainSubmitActivity submit = start(GrabTrainSubmitActivity.class, next(GrabTrainSubmitActivity.class));
        // the train's detail and the user's phone, answered
        assertTrue(waitFor(() -> text(submit, "19:50") != null));
        assertTrue(waitFor(() -> text(submit, PHONE) != null));

        // a passenger from the train account's contacts, the account logged in on the contact page
        while (shadowOf(submit).getNextStartedActivityForResult() != null) ;
        press(text(submit, "添加乘车人"));
        // Kept whole: its intent starts the contact page, and chooseContact uses it to hand the
        // chosen contact back to the submit page.
        ShadowActivity.IntentForResult asked = shadowOf(submit).getNextStartedActivityForResult();
        TrainContactActivity contacts = start(TrainContactActivity.class, asked.intent);
        press(contacts.findViewById(R.id.widget_train_login_btn));
        // The contact page's own login button comes first; logInAccount then signs traveler01 in
        // there, after which its contact 张三 is listed.
        logInAccount(contacts, "traveler01", "654321");
        assertTrue(waitFor(() -> text(contacts, "张三") != null));
        chooseContact(submit, asked, contacts, "张三");
        assertTrue(contacts.isFinishing());

        // the protocol agreed, submitted: the grab order on the server, then the app's own pay screen for it
        press(submit.findViewById(R.id.click_grab_agreement));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        press(submit.findViewById(R.id.grab_ticket_submit));
        // Waits on the store, since the order row is what the submit must write; it is then read
        // back field by field.
        assertTrue(waitFor(() -> !server().store().rows("trainOrders", "userNo", userNo).isEmpty()));
        JsonObject order = server().store().row("trainOrders", "userNo", userNo);
        // orderType 1 is the same value grabOrder sends for a grab booking, and a fresh order
        // stays in state paying.
        assertEquals("1", field(order, "orderType"));
        assertEquals("paying", field(order, "state"));
        assertEquals("G8609", field(order, "grabMainTrainNo"));
        assertEquals("二等座", field(order, "grabSeatClass"));
        assertEquals("张三", field(order, "grabPassengerName"));
        // grabTime is the travel day as yyyy-MM-dd, two days on, the day moved to in the list.
        assertEquals(day.toString(), field(order, "grabTime"));
        assertEquals("CDW", field(order, "grabFromStationNo"));
        Intent pay = next(com.caltevan.ticket.expand.pay.TrainPayActivity.class);
        // The pay screen is opened with the new order's own orderNo from the store.
        assertEquals(field(order, "orderNo"), pay.getStringExtra("orderNo"));
    }

    /** A grab order of D101 (and G8601 besides) for one traveller, booked as the grab submit books it. */
    static String grabOrder(LocalDate day) {
        Map<String, Object> m = new HashMap<>();
        m.put("trainNo", "D101");
        m.put("drvDate", day.toString());
        m.put("seatClass", "EDZ");
        m.put("fromStationNo", "CDW");
        m.put("toStationNo", "CQW");
        m.put("contactPhone", "13900009102");
        m.put("orderType", "1");
        m.put("journeyType", "1");
        m.put("acceptNoSeat", "1");
        m.put("passengers", List.of(Map.of("passengerName", "赵六", "passengerType", "1", "cardType", "1", "cardNo", "510104199004041234",
                "birthday", "0001-01-01 00:00:00", "sex", "M")));
        // auxTrainNo with its own seat class and date adds G8601 as the backup beside the primary
        // D101.
        m.put("auxTrainNo", "G8601");
        m.put("auxSeatClass", "EDZ");
        m.put("auxTicketTime", day.toString());
        m.put("speedProductNo", "SP1");
        m.put("grabCloseTime", "");
        m.put("grabFromStationNo", "CDW");
        m.put("grabToStationNo", "CQW");
        // One-element array so the anonymous callback, which can only capture effectively final
        // locals, can hand the order number out.
        String[] no = {null};
        new GrabModel().bookTrainTicket(m, new SingleCallBack<BaseResult<TrainBookTrainResult>>() {
            @Override
            public void onResult(BaseResult<TrainBookTrainResult> r) {
                no[0] = r.getBody().getOrderNo();
            }

            @Override
            public void onError(Throwable t) {
                // A failed booking fails the test with its own cause instead of only the waitFor
                // assertion below failing.
                throw new AssertionError(t);
            }
        });
        // bookTrainTicket answers through the callback, so the number is read only once waitFor
        // sees it set.
        assertTrue(waitFor(() -> no[0] != null));
        return no[0];
    }

    @Test
    public void paidGrabOrderOpensFromTheOrderListAndIsCancelled() {
        // Logs in as 13900009102, the phone grabOrder sends as contactPhone.
        login("13900009102");
        LocalDate day = LocalDate.now().plusDays(3);
        String orderNo = grabOrder(day);
        // Paid on the server before the list opens, so the list and detail show it as a paid grab
        // order.
        server().markPaid(orderNo);
        TrainOrderListActivity list = start(TrainOrderListActivity.class);
        assertTrue(waitFor(() -> text(list, "抢票单") != null));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        tapInList(text(list, "抢票单"));
        // Tapping the 抢票单 row must open the grab detail with that same orderNo.
        Intent open = next(GrabOrderDetailActivity.class);
        assertEquals(orderNo, open.getStringExtra("orderNo"));
        GrabOrderDetailActivity detail = start(GrabOrderDetailActivity.class, open);
        assertTrue(waitFor(() -> text(detail, "取消抢票") != null));
        assertNotNull(text(detail, "赵六"));
        assertNotNull(text(detail, "二等座"));
        assertNotNull(text(detail, "刷新抢票进度"));

        press(text(detail, "取消抢票"));
        // Cancelling asks first: the popup offers 继续抢票 beside 确认.
        assertTrue(waitFor(() -> com.caltevan.app.Ui.popup() != null && text(com.caltevan.app.Ui.popup().getContentView(), "继续抢票") != null));
        press(text(com.caltevan.app.Ui.popup().getContentView(), "确认"));
        // The row's state turning cancelled is checked first, then the detail's switch to 重新抢票 and
        // refund progress.
        assertTrue(waitFor(() -> "cancelled".equals(field(server().store().row("trainOrders", "orderNo", orderNo), "state"))));
        assertTrue(waitFor(() -> text(detail, "重新抢票") != null));
        assertNotNull(text(detail, "查看退款进度"));
    }
}
