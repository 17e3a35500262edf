package com.caltevan.ticket.expand.bus;

import static com.caltevan.base.Ui.*;
import static com.caltevan.ticket.expand.bus.BusTicketTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ticket.binding.BusShiftBinding;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.coupon.CouponChoice;
import com.caltevan.ticket.client.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Filling a bus order on the booking screen: a carried child, the extras and sell-point offer and its terms, a coupon or none, insurance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class BusBookingTest {
    static final String PHONE = "13900009301";
    static final String USER = "U0930";

    /** The traveller logs out: the login outlives the test, and a later test's login must not meet his token. */
    @After
    public void logOut() {
        com.caltevan.base.BaseApplication.getInstance().setUserToken("");
    }

    /** The first shown text view whose text starts with the words, or null. */
    static View findPrefix(View v, String prefix) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findPrefix(((ViewGroup) v).getChildAt(i), prefix);
                if (f != null) return f;
            }
        return null;
    }

    static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** Logged in, tomorrow's first 成都-宜宾 shift through its card page to the booking screen, the traveller chosen, his phone in. */
    static BusShiftDetailActivity booking() {
        login(PHONE);
        BusShiftListActivity list = BusShiftListTest.searchTomorrow("成都", "宜宾");
        BusShiftDetailActivity detail = openBooking(list);
        assertTrue(waitFor(() -> findText(detail.getWindow().getDecorView(), "赵六") != null));
        tapInList(findText(detail.getWindow().getDecorView(), "赵六"));
        assertTrue(waitFor(() -> PHONE.equals(((TextView) view(detail, "edit_passenger_phone")).getText().toString())));
        return detail;
    }

    static BusShiftBinding binding(BusShiftDetailActivity detail) {
        return DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
    }

    static String price(BusShiftDetailActivity detail) {
        return ((TextView) view(detail, "widget_price_text")).getText().toString();
    }

    /**
     * Submits and goes through what the screen asks on the way: the protocols (agreed), the
     * insurance notice (declined), the sell-point offer (taken or not), the no-online-refund
     * warning near departure (gone on with). The order the server locked.
     */
    static JsonObject submit(BusShiftDetailActivity detail, boolean takeOffer) {
        int before = server().store().rows("busOrders", "userNo", USER).size();
        view(detail, "widget_price_btn").performClick();
        BooleanSupplier locked = () -> {
            PopupWindow p = popup();
            if (p != null && findText(p.getContentView(), "同意") != null)
                p.getContentView().findViewById(com.caltevan.lib.R.id.popup_text_right).performClick();
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs()))
                if (d.isShowing() && d.findViewById(R.id.tv_refund) != null) d.findViewById(R.id.tv_refund).performClick();
            p = popup();
            if (p != null && findPrefix(p.getContentView(), "确认加购") != null) {
                if (takeOffer) findPrefix(p.getContentView(), "确认加购").performClick();
                else findText(p.getContentView(), "不需要，直接购票").performClick();
            }
            p = popup();
            if (p != null && findText(p.getContentView(), "继续支付") != null) findText(p.getContentView(), "继续支付").performClick();
            return server().store().rows("busOrders", "userNo", USER).size() > before;
        };
        assertTrue("order locked (last toast: " + toast() + ")", waitFor(locked) || waitFor(locked));
        List<JsonObject> orders = server().store().rows("busOrders", "userNo", USER);
        return orders.get(orders.size() - 1);
    }

    @Test
    public void aCarriedChildGoesWithTheLock() {
        BusShiftDetailActivity detail = booking();
        // the shift sells carry tickets: the traveller's row offers a free child
        View carry = view(detail, "layout_contact_checked_child");
        tapInList(carry);
        PopupWindow p = popup();
        assertNotNull("the carry popup", p);
        com.caltevan.app.Ui.tap(findText(p.getContentView(), "确认，携带一位免票儿童")); // as a finger taps it
        assertEquals(1, binding(detail).contactView.getCarryCount());
        JsonObject order = submit(detail, false);
        assertEquals(1, order.getAsJsonArray("ticketDetails").size());
        assertNull("the sell-point offer declined", order.get("revenueStrategy"));
        // the order's detail: the traveller's ticket carries the child, and is priced as an adult's
        BusOrderDetailActivity page = start(BusOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BusOrderDetailActivity.class).putExtra("orderNo", field(order, "orderNo")));
        assertTrue(waitFor(() -> find(page.getWindow().getDecorView(), "item_bus_passenger_seat") != null));
        String seat = ((TextView) view(page, "item_bus_passenger_seat")).getText().toString();
        assertTrue(seat, seat.endsWith(" | 携童"));
        view(page, "bus_order_price_amount").performClick();
        assertNotNull("an adult's ticket", findText(page.getWindow().getDecorView(), "成人票"));
        assertNull(findText(page.getWindow().getDecorView(), "儿童票"));
    }

    @Test
    public void theSellPointsDetailsOnTheCardShowItsTerms() {
        login(PHONE);
        BusShiftCardActivity card = openCard(BusShiftListTest.searchTomorrow("成都", "宜宾"));
        // 安心出行's 查看详情: the terms its protocol code names
        assertTrue(waitFor(() -> findText(card.getWindow().getDecorView(), "查看详情") != null));
        tapInList(findText(card.getWindow().getDecorView(), "查看详情"));
        Intent open = next(RichActivity.class);
        assertEquals("enjoy_travel", open.getStringExtra("protocolCode"));
        RichActivity rich = start(RichActivity.class, open);
        WebView web = (WebView) rich.mDataBinding.webWidget.getView();
        assertTrue(waitFor(() -> {
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL d = shadowOf(web).getLastLoadDataWithBaseURL();
            return d != null && d.data.contains("发车前退票免手续费");
        }));
    }

    @Test
    public void theMemberCardAndTheSellPointOfferGoWithTheOrder() {
        BusShiftDetailActivity detail = booking();
        // the member line the card page handed on, chosen on the booking screen: the card's price, its discount
        RecyclerView members = (RecyclerView) view(detail, "member_shift_list");
        assertTrue(waitFor(() -> members.getChildCount() > 0 && members.isShown()));
        tapRow(members, 0);
        assertTrue(waitFor(() -> find(detail.getWindow().getDecorView(), "widget_price_coupon_text") != null
                && "会员卡本单已省 ¥12.2".equals(((TextView) view(detail, "widget_price_coupon_text")).getText().toString())));
        assertEquals("¥ 129.7", price(detail)); // 120 + 2 service + 19.9 card - 12.2
        // the sell-point offer at submit, taken: 6 a passenger
        JsonObject order = submit(detail, true);
        assertEquals("RV930", field(order.getAsJsonObject("revenueStrategy"), "revenueCode"));
        assertEquals("MC1", field(order.getAsJsonObject("couponCard"), "couponCardNo"));
        assertEquals("12.20", field(order, "discountPrice")); // the card's discount, no coupon with it
        assertEquals("135.70", field(order, "totalPrice"));
    }

    @Test
    public void aCouponChosenInTheBookingIsPricedAndSent() throws InterruptedException {
        BusShiftDetailActivity detail = booking();
        // the best coupon is matched by itself
        assertTrue(waitFor(() -> find(detail.getWindow().getDecorView(), "widget_price_coupon_text") != null
                && "(已优惠 ¥10)".equals(((TextView) view(detail, "widget_price_coupon_text")).getText().toString())));
        assertEquals("¥ 112", price(detail));
        // none used: the total without the saving, whose words go with it
        binding(detail).labelView.performClick();
        Intent none = shadowOf(detail).getNextStartedActivityForResult().intent;
        CouponChoice nonePage = start(CouponChoice.class, none);
        assertTrue(waitFor(() -> findText(nonePage.getWindow().getDecorView(), "不使用优惠券") != null));
        findText(nonePage.getWindow().getDecorView(), "不使用优惠券").performClick();
        assertTrue(nonePage.isFinishing());
        shadowOf(detail).receiveResult(none, shadowOf(nonePage).getResultCode(), shadowOf(nonePage).getResultIntent());
        idle();
        assertEquals("¥ 122", price(detail));
        assertNull("no saving", find(detail.getWindow().getDecorView(), "widget_price_coupon_text"));
        // its breakdown, from the bar's 明细: the ticket and its service, no coupon
        com.caltevan.app.Ui.tap(view(detail, "widget_price_detail"));
        PopupWindow breakdown = popup();
        assertNotNull("the price breakdown", breakdown);
        assertNotNull(findText(breakdown.getContentView(), "成人票"));
        assertNull(findText(breakdown.getContentView(), "优惠券"));
        breakdown.dismiss();
        Thread.sleep(1000); // the app takes a second jump to one page within a second for a double tap
        binding(detail).labelView.performClick();
        Intent choice = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CouponChoice.class.getName(), choice.getComponent().getClassName());
        CouponChoice page = start(CouponChoice.class, choice);
        RecyclerView rows = page.mDataBinding.recycler;
        assertTrue(waitFor(() -> rows.getChildCount() == 3)); // "not used", the two coupons
        assertNotNull(findText(rows.getChildAt(2), "汽车票立减4元"));
        tapIn(rows, rows.getChildAt(2).findViewById(com.caltevan.base.R.id.item_lib_coupon_layout));
        assertTrue(page.isFinishing());
        shadowOf(detail).receiveResult(choice, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();
        assertEquals("(已优惠 ¥4)", ((TextView) view(detail, "widget_price_coupon_text")).getText().toString());
        assertEquals("¥ 118", price(detail));
        JsonObject order = submit(detail, false);
        assertEquals("[\"9302\"]", order.get("couponIds").toString());
        assertEquals("4.00", field(order, "discountPrice"));
        assertEquals("118.00", field(order, "totalPrice"));
    }

    @Test
    public void insuranceChosenInTheBookingInsuresTheTickets() {
        BusShiftDetailActivity detail = booking();
        assertTrue(waitFor(() -> find(detail.getWindow().getDecorView(), "bus_shift_insurance_check") != null));
        view(detail, "bus_shift_insurance_check").performClick();
        // the insurance protocol, agreed
        assertTrue(waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.ins_protocol_ensure) != null));
        View agree = findText(popup().getContentView(), "同意并投保");
        assertNotNull("the insurance protocol's confirm", agree);
        com.caltevan.app.Ui.tap(agree);
        assertTrue(binding(detail).detailInsuranceView.isInsuranceCheck());
        JsonObject order = submit(detail, false);
        JsonObject ticket = order.getAsJsonArray("ticketDetails").get(0).getAsJsonObject();
        assertEquals("3.00", field(ticket, "insurePrice"));
        assertEquals("pre_ins", field(ticket, "insureState"));
    }
}
