/*
 * Drives hire-car orders under Robolectric against the stub server. The tests create an order from
 * the shift list's hire entry, check it in the server's store and cancel it from its detail. They
 * also check that the unpaid countdown keeps time across a pull-to-refresh, and pick a boarding
 * point of a line. Pages are started from the intents next returns, and popups are reached through
 * popup(). countdown walks the view tree for the TimeView and turns its text into seconds; the
 * refresh test compares that value before and after advancing the main looper.
 */
package com.caltevan.client.car.hire;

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

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caltevan.app.main.MainActivity;
import com.caltevan.client.car.intercity.IntercityShiftActivity;
import com.caltevan.client.data.bean.HirePointBean;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.main.PayActivity;
import com.google.gson.JsonObject;
import com.zh.carbyticket.R;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Hire cars: from the shift list of a hire line a rider hires a car, is sent to pay, and cancels the order from its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HireOrderTest {

    @Test
    public void riderHiresACarFromTheShiftList() {
        server();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("13800000001");
        // The rider is logged in and MainActivity is started, with location granted, before the
        // shift search opens.
        start(new Intent(app(), MainActivity.class));
        String date = LocalDate.now().plusDays(1).toString();
        Intent search = new Intent(app(), IntercityShiftActivity.class);
        search.putExtra("selectDate", date);
        search.putExtra("isOnlyHire", false);
        search.putExtra("startCity", new CarCityResult("成都", "510100"));
        search.putExtra("endCity", new CarCityResult("重庆", "500100"));
        Activity shifts = start(search);
        // As in the shift search, the day's page is the fragment whose selectDate argument equals
        // tomorrow's ISO date.
        Fragment page = ((FragmentActivity) shifts).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && date.equals(f.getArguments().getString("selectDate"))).findFirst().orElseThrow();
        assertTrue(waitFor(() -> page.requireView().findViewById(R.id.hire_shift_layout_new) != null));
        click(page.requireView().findViewById(R.id.hire_shift_layout_new));

        Activity hire = start(next(CreateHireActivity.class));
        // The time picker's 确定 accepts its preselected time.
        click(hire.findViewById(R.id.create_address_hire_time));
        click(text(popup(), "确定"));
        click(hire.findViewById(R.id.create_choice_car));
        View cars = popup();
        assertNotNull(text(cars, "4座   舒适型"));
        // + adds one car of the 4座 舒适型 kind, and 确定 confirms the choice.
        click(text(cars, "+"));
        click(text(cars, "确定"));
        // the price breakdown names the car by its seats and level
        click(hire.findViewById(R.id.widget_price_detail));
        assertNotNull(text(popup(), "4座舒适型"));
        // The price breakdown popup is closed before the pay button is clicked.
        shadowOf(app()).getLatestPopupWindow().dismiss();
        click(hire.findViewById(R.id.widget_price_btn));
        // Agreeing in the popup submits the order. The pay page's intent then carries the new
        // order number.
        click(text(popup(), "同意"));

        String orderNo = next(PayActivity.class).getStringExtra("orderNo");
        // The stored order must be unpaid, for tomorrow, of capacity CAP5, priced 560.00, and
        // between 天府广场 and 解放碑.
        JsonObject order = server().store().row("hireOrders", "orderNo", orderNo);
        assertEquals("unpaid", order.get("state").getAsString());
        assertEquals(date, order.get("departDate").getAsString());
        assertEquals("CAP5", order.get("capacityNo").getAsString());
        assertEquals("560.00", order.get("realAmount").getAsString());
        assertEquals("天府广场", order.get("fromAddress").getAsString());
        assertEquals("解放碑", order.get("toAddress").getAsString());

        // the order waits for payment in the hire order list; from its detail the rider cancels it
        Activity list = start(new Intent(app(), HireOrderList.class));
        assertNotNull(text(list, "待支付"));
        // The list must show the 待支付 order and not the empty-list text.
        assertNull("no empty-list words under the rows", text(list, "暂无订单"));
        // The row is found by its destination text, 重庆主城.
        tapRow(list, "重庆主城");
        Activity orderPage = start(next(HireOrderDetail.class));
        assertNotNull(text(orderPage, "供应商：蜀运出行     承运方：蜀运出行"));
        // the car row (type, level, no plate yet) and the amount row name the car in words
        assertNotNull(text(orderPage, "轿车舒适型 "));
        assertNotNull(text(orderPage, "轿车舒适型"));
        // Cancelling asks for confirmation in a popup. The store's state is polled until it reads
        // revoked.
        click(text(orderPage, "取消订单"));
        click(text(popup(), "确定"));
        assertTrue(waitFor(() -> "revoked".equals(server().store().row("hireOrders", "orderNo", orderNo).get("state").getAsString())));
        // the cancelled order's detail names the service number to call
        assertTrue(waitFor(() -> text(orderPage, "如有疑问请致电客服：4000000000") != null));
    }

    /** The seconds the unpaid order's countdown ("9分58秒") shows on the page. */
    private static int countdown(View root) {
        if (root instanceof com.caltevan.lib.widget.TimeView) {
            // Splitting on 分 or 秒 leaves the minutes and seconds, and Java drops the trailing
            // empty piece. For example, "9分58秒" becomes ["9", "58"], which gives 9*60+58 = 598.
            String[] parts = ((com.caltevan.lib.widget.TimeView) root).getText().toString().split("[分秒]");
            return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        }
        if (root instanceof android.view.ViewGroup) {
            // The search is depth-first, and the first TimeView found in child order gives the
            // result.
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                int found = countdown(((android.view.ViewGroup) root).getChildAt(i));
                // -1 means that subtree had no TimeView, so the search moves on to the next child.
                if (found >= 0) {
                    return found;
                }
            }
        }
        // -1 for no TimeView at all, which the waits read as not loaded because it is not above 0.
        return -1;
    }

    @Test
    public void theUnpaidOrdersCountdownKeepsTimeAfterARefresh() throws Exception {
        server();
        login("13800000021");
        String date = LocalDate.now().plusDays(1).toString();
        // placed as the hire form does: one 4-seat car of the line for the morning
        java.util.Map<String, Object> order = new java.util.HashMap<>();
        // The product number joins line HL1, capacity CAP5 and tomorrow's ISO date. The single
        // ticket asks for that same capacity.
        order.put("productNo", "HL1-CAP5@" + date);
        order.put("departTime", "09:30-10:30");
        order.put("fromAddress", "天府广场");
        order.put("toAddress", "解放碑");
        order.put("tickets", java.util.List.of(java.util.Map.of("capacityNo", "CAP5")));
        // A one-element array lets the anonymous callback store the order number, since a local
        // variable captured by it must be effectively final.
        String[] orderNo = new String[1];
        new com.caltevan.client.http.model.IntercityModel().submitHireCreate(order,
                new com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.IntercityCreateResult>>() {
                    @Override
                    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.IntercityCreateResult> result) {
                        orderNo[0] = result.getBody().getOrderNo();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
        assertTrue(waitFor(() -> orderNo[0] != null));
        Intent intent = new Intent(app(), HireOrderDetail.class);
        intent.putExtra("orderNo", orderNo[0]);
        Activity page = start(intent);
        View decor = page.getWindow().getDecorView();
        // A countdown above 0 means the detail has loaded the unpaid order and its timer is
        // running.
        assertTrue(waitFor(() -> countdown(decor) > 0));
        // the rider pulls the page down, which reloads the order
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(
                page.findViewById(R.id.intercity_order_detail_refresh))).onRefresh();
        // Idling twenty times gives the reload's request and callbacks time to finish before the
        // countdown is read.
        for (int i = 0; i < 20; i++) {
            com.caltevan.client.car.TripSteps.idle();
        }
        int shown = countdown(decor);
        // idleFor moves the main looper's clock ahead 10 seconds and runs the ticks due in that
        // time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        // ten seconds later the countdown shows ten seconds less
        assertEquals(shown - 10, countdown(decor), 1);
    }

    @Test
    public void riderPicksTheBoardingPointOfTheLine() {
        server();
        // as the hire form opens it for the boarding side of its line
        Intent intent = new Intent(app(), HireIntercityAddress.class);
        // pageType 0 with lineNo HL1 opens the boarding side of that line in 成都.
        intent.putExtra("cityName", "成都");
        intent.putExtra("pageType", 0);
        intent.putExtra("lineNo", "HL1");
        Activity page = start(intent);
        assertTrue(waitFor(() -> text(page, "成都东站") != null));
        tapRow(page, "成都东站");
        click(page.findViewById(R.id.intercity_area_point_ensure));
        assertTrue(page.isFinishing());
        // The page returns result code 0, with the chosen point as a serializable HirePointBean
        // under the extra address.
        assertEquals(0, shadowOf(page).getResultCode());
        assertEquals("成都东站", ((HirePointBean) shadowOf(page).getResultIntent().getSerializableExtra("address")).getName());
    }
}
