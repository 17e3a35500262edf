package com.caltevan.ticket.expand.train;

import static com.caltevan.app.Ui.text;
import static com.caltevan.base.Ui.*;
import static com.caltevan.ticket.expand.bus.BusTicketTest.clickable;
import static com.caltevan.ticket.expand.train.TrainTicketTest.chooseContact;
import static com.caltevan.ticket.expand.train.TrainTicketTest.logIn;
import static com.caltevan.ticket.expand.train.TrainTicketTest.pickStation;
import static com.caltevan.ticket.expand.train.TrainTicketTest.press;
import static com.caltevan.ticket.expand.train.TrainTicketTest.submitDecliningInsurance;
import static com.caltevan.ticket.expand.train.TrainTicketTest.tapInList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.app.main.ChangeToActivity;
import com.caltevan.app.main.MainActivity;
import com.caltevan.client.car.online.OnlineHailingTest;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.expand.pay.TrainPayActivity;
import com.caltevan.ticket.expand.pay.TrainPaySucceedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Train orders after booking: the order list from the order tab, the order page, pay, pay success, and a paid ticket's change. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TrainOrderTest {
    static final String PHONE = "13900000977";

    /** As TrainTicketTest books: 成都 to 重庆北 tomorrow on D101, 张三 (and the other contacts named), insurance declined; the unpaid order's number. */
    static String bookD101(String... others) {
        return bookD101For(PHONE, others);
    }

    /** The same for the user of the phone. */
    static String bookD101For(String phone, String... others) {
        TrainShiftDetailActivity detail = TrainTicketTest.searchAndOpenD101(phone);
        logIn(detail, "traveler01", "654321");

        while (shadowOf(detail).getNextStartedActivityForResult() != null) ;
        press(text(detail, "添加乘车人"));
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        TrainContactActivity contacts = start(TrainContactActivity.class, asked.intent);
        assertTrue(waitFor(() -> text(contacts, "张三") != null));
        for (String other : others) tapInList(text(contacts, other));
        chooseContact(detail, asked, contacts, "张三");

        String userNo = field(server().store().row("users", "phone", phone), "userNo");
        submitDecliningInsurance(detail, userNo);
        return next(TrainOrderActivity.class).getStringExtra("orderNo");
    }

    static String state(String orderNo) {
        return field(server().store().row("trainOrders", "orderNo", orderNo), "state");
    }

    /** The order page as the list opens it, once its detail is in. */
    static TrainOrderActivity openOrder(String orderNo, String shows) {
        TrainOrderActivity order = start(TrainOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainOrderActivity.class).putExtra("orderNo", orderNo));
        assertTrue(waitFor(() -> text(order, shows) != null));
        return order;
    }

    @Test
    public void orderTabListsTheUnpaidOrderOpensItAndCancelsIt() {
        String orderNo = bookD101();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // the order tab (PushCustomType.ORDER), its train row
        ChangeToActivity orders = start(ChangeToActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeToActivity.class).putExtra("pageType", 301));
        assertTrue(waitFor(() -> text(orders, "火车票") != null));
        tapInList(text(orders, "火车票"));
        TrainOrderListActivity list = start(TrainOrderListActivity.class, next(TrainOrderListActivity.class));
        assertTrue(waitFor(() -> text(list, "待支付") != null && text(list, "(D101)") != null));
        assertNotNull(text(list, " ¥93"));

        tapInList(text(list, "(D101)"));
        Intent open = next(TrainOrderActivity.class);
        assertEquals(orderNo, open.getStringExtra("orderNo"));
        TrainOrderActivity order = start(TrainOrderActivity.class, open);
        assertTrue(waitFor(() -> text(order, "立即支付") != null && text(order, "张三") != null));

        // cancelled from the list: the seat goes back
        View cancel = text(list, "(D101)");
        while (!(cancel.getParent() instanceof RecyclerView)) cancel = (View) cancel.getParent();
        tapIn((ViewGroup) cancel.getParent(), cancel.findViewById(R.id.order_list_cancel));
        assertTrue(waitFor(() -> com.caltevan.app.Ui.popup() != null && text(com.caltevan.app.Ui.popup().getContentView(), "确定取消") != null));
        press(text(com.caltevan.app.Ui.popup().getContentView(), "确定取消"));
        assertTrue(waitFor(() -> "cancelled".equals(state(orderNo))));
        assertTrue(waitFor(() -> text(list, "已取消") != null));
    }

    @Test
    public void emptyListShowsTheOrderBookedSinceAndPullToRefreshKeepsItsPaging() throws Exception {
        login("13900000978");
        TrainOrderListActivity list = start(TrainOrderListActivity.class);
        assertTrue(waitFor(() -> text(list, "暂无订单信息") != null));
        bookD101For("13900000978");
        // the list's tabs, to the older orders and back: the new order shows in place of the empty page
        press(text(list, "三个月前"));
        press(text(list, "三个月内"));
        assertTrue(waitFor(() -> text(list, "(D101)") != null && text(list, "没有更多数据了") != null));
        // pulled down: page 1 again, and its load-more row asks on for page 2, which is the end
        View pull = text(list, "(D101)");
        while (!(pull instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) pull = (View) pull.getParent();
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(waitFor(() -> text(list, "(D101)") != null && text(list, "没有更多数据了") != null));
    }

    @Test
    public void twoPassengersOrderPageShowsItsTrainStationsAndBothPassengers() {
        String orderNo = bookD101("王芳");
        TrainOrderActivity order = openOrder(orderNo, "立即支付");
        assertTrue(waitFor(() -> text(order, "王芳") != null));
        assertNotNull(text(order, "张三"));
        // one header for the train both tickets are on: its number and stations
        assertNotNull(text(order, "D101"));
        assertNotNull(text(order, "成都"));
        assertNotNull(text(order, "重庆北"));
        assertEquals(2, server().store().row("trainOrders", "orderNo", orderNo).getAsJsonArray("trainTickets").size());
    }

    @Test
    public void paysOnTheNativePayScreenUnpaidThenPaidGoesToSuccessAndTheIssuedOrder() throws Exception {
        String orderNo = bookD101();
        TrainOrderActivity order = openOrder(orderNo, "立即支付");
        // 立即支付: the server gives no cashier page, so the order page opens the app's own pay screen
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        press(text(order, "立即支付"));
        Intent intent = next(TrainPayActivity.class);
        assertEquals(orderNo, intent.getStringExtra("orderNo"));
        TrainPayActivity pay = start(TrainPayActivity.class, intent);
        assertTrue(waitFor(() -> text(pay, "支付宝支付") != null && text(pay, "重庆北") != null));
        // the order's total, in yuan as the screen shows it
        java.math.BigDecimal total = new java.math.BigDecimal(server().store().row("trainOrders", "orderNo", orderNo).get("totalPrice").getAsString());
        assertNotNull(text(pay, " ¥ " + total.stripTrailingZeros().toPlainString()));
        press(clickable(pay.findViewById(R.id.widget_price_btn)));
        assertTrue("toasts shown: " + toasts(), toasted("微信未安装！"));
        // Alipay's stand-in answers unpaid: the screen asks the server, which still holds the order unpaid
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        tapInList(text(pay, "支付宝支付"));
        Thread.sleep(1100); // a second later, as a person taps again (the pay button itself has no throttle)
        press(clickable(pay.findViewById(R.id.widget_price_btn)));
        boolean unpaid = toasted("支付遇到问题，请重新支付");
        assertTrue("toasts shown: " + toasts() + (pay.isFinishing() ? "; the pay screen is finishing" : ""), unpaid);
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals("book_succeed", state(orderNo));

        // paid (by the test): the pay screen finds the order issued and hands on to the success page
        server().markPaid(orderNo);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        pay.queryPayResult(); // as its query task (or its confirm popup's 支付成功) asks
        // the screen's own check after the failed pay may be answered after the payment too: a second success page, passed over
        TrainPaySucceedActivity done = start(TrainPaySucceedActivity.class, OnlineHailingTest.next(TrainPaySucceedActivity.class, 5));
        idle();
        press(((app.ticket.binding.BannerHeaderBinding) DataBindingUtil.getBinding(((ViewGroup) done.findViewById(android.R.id.content)).getChildAt(0))).leftText);
        Intent back = OnlineHailingTest.next(TrainOrderActivity.class, 5);
        assertEquals(orderNo, back.getStringExtra("orderNo"));
        TrainOrderActivity issued = start(TrainOrderActivity.class, back);
        assertTrue(waitFor(() -> text(issued, "出票成功") != null));
    }

    @Test
    public void payOnAnOrderClosedMeanwhileTakesTheLoadingAwayFromTheOrderPage() {
        String orderNo = bookD101();
        TrainOrderActivity order = openOrder(orderNo, "立即支付");
        // the order is cancelled elsewhere (as the order list cancels it) while its page still offers pay
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("orderNo", orderNo);
        new com.caltevan.ticket.mvp.model.TrainModel().getTrainCancelOrder(params, new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>>() {
            @Override
            public void onResult(com.caltevan.base.http.BaseResult<Object> result) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        assertTrue(waitFor(() -> "cancelled".equals(state(orderNo))));
        press(text(order, "立即支付"));
        assertTrue("toasts shown: " + toasts(), toasted("订单已关闭，不能支付"));
        assertFalse(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d instanceof com.caltevan.lib.popup.loading.LoadingDialog && ((com.caltevan.lib.popup.loading.LoadingDialog) d).activity == order));
    }

    @Test
    public void paidTicketChangesToTheNextDaysTrainAndTheChangeIsConfirmed() {
        String orderNo = bookD101();
        server().markPaid(orderNo);
        TrainOrderActivity order = openOrder(orderNo, "出票成功");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        View change = order.findViewById(R.id.train_info_change);
        View rows = change;
        while (!(rows instanceof RecyclerView)) rows = (View) rows.getParent();
        tapIn((ViewGroup) rows, change);
        // the app takes changes online from 6:00 to 23:00 local time (its own rule, on the phone's clock): at other hours it says so and opens nothing
        assertTrue(waitFor(() -> com.caltevan.app.Ui.popup() != null && text(com.caltevan.app.Ui.popup().getContentView(), "我知道了") != null
                || "该时段不支持改签，请白天再试".equals(toast())));
        if (com.caltevan.app.Ui.popup() == null) {
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            return;
        }
        press(text(com.caltevan.app.Ui.popup().getContentView(), "我知道了"));
        TrainShiftListActivity list = start(TrainShiftListActivity.class, shadowOf(order).getNextStartedActivityForResult().intent);
        list.findViewById(R.id.calendar_after_layout).performClick();
        assertTrue(waitFor(() -> text(list, "D101") != null));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        tapInList(text(list, "D101"));
        TrainShiftDetailActivity detail = start(TrainShiftDetailActivity.class, next(TrainShiftDetailActivity.class));
        assertTrue(waitFor(() -> text(detail, "¥93.00") != null && text(detail, "填写订单(改签)") != null));
        app.ticket.binding.TrainDetailBinding2 b = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        b.addPhone.setInputText(PHONE);
        // the protocol stays agreed from the booking (its check is kept); else it is agreed here
        press(b.amountText);
        if ("请阅读并确认协议须知".equals(toast())) {
            press(b.leftLayout);
            press(b.amountText);
        }
        for (int i = 0; i < 3 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++)
            com.caltevan.app.Ui.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent changed = next(TrainOrderActivity.class);
        assertTrue(changed.getBooleanExtra("isChange", false));
        String changeNo = changed.getStringExtra("orderNo");
        assertNotEquals(orderNo, changeNo);
        TrainOrderActivity confirm = start(TrainOrderActivity.class, changed);
        assertTrue(waitFor(() -> text(confirm, "确认改签") != null));
        press(text(confirm, "确认改签"));
        Intent success = next(TrainChangeSuccessActivity.class);
        assertEquals(changeNo, success.getStringExtra("orderNo"));
        TrainChangeSuccessActivity done = start(TrainChangeSuccessActivity.class, success);
        assertEquals("issue_succeed", state(changeNo));
        // its order button asks the main screen for the change order's page
        press(((app.ticket.binding.TitleTextBinding) DataBindingUtil.getBinding(((ViewGroup) done.findViewById(android.R.id.content)).getChildAt(0))).leftText);
        Intent detailPage = next(MainActivity.class);
        assertEquals(TicketPageType.MAIN_TRAIN_ORDER_DETAIL.getType(), detailPage.getIntExtra("pageType", 0));
        assertEquals(changeNo, detailPage.getStringExtra("orderNo"));
        // the changed ticket can't be changed again
        TrainOrderActivity original = openOrder(orderNo, "出票成功");
        View again = original.findViewById(R.id.train_info_change);
        View rows2 = again;
        while (!(rows2 instanceof RecyclerView)) rows2 = (View) rows2.getParent();
        tapIn((ViewGroup) rows2, again);
        assertTrue(toasted("每张车票只能改签一次已改签和已退的车票，不能再次改签"));
    }
}
