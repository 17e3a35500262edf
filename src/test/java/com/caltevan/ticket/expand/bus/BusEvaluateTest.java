package com.caltevan.ticket.expand.bus;

import static com.caltevan.base.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.caltevan.app.main.MainActivity;
import com.caltevan.base.BaseApplication;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A past bus trip: rated from the order list (the stars go to the server, and the rated order shows its rating), and
 * its ticket's reimbursement voucher asked for from its detail (the ticket chosen, its row checked).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class BusEvaluateTest {
    /** The seeded traveller whose 2024 trip (B202406010900) has departed. */
    static final String PHONE = "13800000009", ORDER = "B202406010900";

    static void logIn() {
        BusTicketTest.logIn(PHONE);
    }

    /** The rating popup on screen (the newest window holding one), or null. */
    static View popup() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--)
            if (windows.get(i).findViewById(com.caltevan.base.R.id.popup_evaluate_layout) != null) return windows.get(i);
        return null;
    }

    static View popupText(String text) {
        return popup() == null ? null : BusTicketTest.findText(popup(), text);
    }

    static void submit() {
        popup().findViewById(com.caltevan.base.R.id.popup_evaluate_submit).performClick();
    }

    /** Logs out, so that a later test's login waits for its own answer. */
    @After
    public void logOut() {
        BaseApplication.getInstance().setUserToken("");
    }

    @Test
    public void departedTripIsRatedFromTheOrderList() {
        logIn();
        start(MainActivity.class); // the program's start, before any ticket page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusOrderListActivity.class)
                .putExtra("pageType", TicketPageType.MAIN_BUS_ORDER_LIST.getType());
        BusOrderListActivity list = start(BusOrderListActivity.class, intent);
        assertTrue(waitFor(() -> BusTicketTest.findText(list.getWindow().getDecorView(), "评价") != null));
        BusTicketTest.findText(list.getWindow().getDecorView(), "评价").performClick(); // the row's own button
        assertTrue("the bus rating form", waitFor(() -> popupText("请评价本次乘车") != null));

        // no star chosen: refused, nothing sent
        submit();
        assertTrue(toasted("请填写完整评价内容"));
        assertNull(server().store().row("comments", "orderNo", ORDER));

        popup().findViewWithTag("star3").performClick(); // the fourth star
        submit();
        assertTrue(waitFor(() -> popupText("评价成功") != null));
        JsonObject comment = server().store().row("comments", "orderNo", ORDER);
        assertEquals("4.00", field(comment, "score"));
        assertEquals("TICKET", field(comment, "bizType"));

        // the rating, shown from the result and from the row once rated
        submit();
        assertTrue(waitFor(() -> popupText("比较满意,期待更好~") != null));
        BusOrderListActivity again = start(BusOrderListActivity.class, intent);
        assertTrue(waitFor(() -> BusTicketTest.findText(again.getWindow().getDecorView(), "评价") != null));
        popup().findViewById(com.caltevan.base.R.id.popup_evaluate_cancel).performClick();
        assertNull(popup());
        BusTicketTest.findText(again.getWindow().getDecorView(), "评价").performClick();
        assertTrue("a rated order shows its rating", waitFor(() -> popupText("比较满意,期待更好~") != null));
        assertNull(popupText("提交"));
    }

    @Test
    public void departedTripsTicketGetsItsVoucherCode() {
        logIn();
        start(MainActivity.class); // the program's start, before any ticket page
        BusOrderDetailActivity detail = start(BusOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusOrderDetailActivity.class).putExtra("orderNo", ORDER));
        assertTrue("the departed order's voucher link", waitFor(() -> {
            View link = BusTicketTest.find(detail.getWindow().getDecorView(), "bus_order_protocol_reimburse");
            return link != null && link.isShown();
        }));
        BusTicketTest.view(detail, "bus_order_protocol_reimburse").performClick();
        BusInvoiceChoiceActivity choice = start(BusInvoiceChoiceActivity.class, next(BusInvoiceChoiceActivity.class));
        assertTrue("its sold ticket listed", waitFor(() -> BusTicketTest.findText(choice.getWindow().getDecorView(), "王五") != null));
        android.widget.ImageView check = (android.widget.ImageView) BusTicketTest.view(choice, "item_bus_reimburse_check");
        assertEquals("the chosen ticket shows the checked icon",
                com.caltevan.ticket.client.R.mipmap.car_round_checked, shadowOf(check.getDrawable()).getCreatedFromResId());
        assertTrue("the service fee has its own voucher", BusTicketTest.view(choice, "bus_order_reimburse_service").isShown());

        BusTicketTest.view(choice, "bus_order_reimburse_billing").performClick();
        Intent way = next(BusInvoiceWayActivity.class);
        assertEquals("TK202406010001", way.getStringExtra("code"));
        assertTrue(way.getStringExtra("url").endsWith("invoice/index.html?orderNo=" + ORDER + "&ticketId=TK202406010001"));
        BusInvoiceWayActivity page = start(BusInvoiceWayActivity.class, way);
        assertEquals("开票码 TK202406010001", ((android.widget.TextView) BusTicketTest.view(page, "bus_invoice_way_code")).getText().toString());
    }
}
