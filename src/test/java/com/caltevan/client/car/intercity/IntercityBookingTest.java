package com.caltevan.client.car.intercity;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.app.main.MainActivity;
import com.caltevan.client.main.PayActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zh.carbyticket.R;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Intercity cars: from the home tab a rider finds a shift, books a seat, is sent to pay, and cancels the order from its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class IntercityBookingTest {

    @Test
    public void riderBooksAShiftFromTheHomeTab() {
        server();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("13800000001");
        Activity main = start(new Intent(app(), MainActivity.class));

        // the intercity tab: the start city comes from the position, the rider picks the destination
        View tab = text(main, "城际");
        while (!(tab instanceof TabLayout.TabView)) {
            tab = (View) tab.getParent();
        }
        click(tab);
        assertTrue(waitFor(() -> "成都".contentEquals(((TextView) main.findViewById(R.id.intercity_main_start)).getText())));
        click(main.findViewById(R.id.intercity_main_end));
        Intent cityPick = next(IntercityCity.class);
        Activity city = start(cityPick);
        tapRow(city, "绵阳");
        assertTrue(city.isFinishing());
        shadowOf(main).receiveResult(cityPick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        click(main.findViewById(R.id.intercity_main_search).findViewById(R.id.search_button));

        // tomorrow's shifts (today's may have left): the 07:00 one is booked at the guide price
        Activity shifts = start(next(IntercityShiftActivity.class));
        View tomorrow = text(shifts, "明天");
        while (!(tomorrow instanceof TabLayout.TabView)) {
            tomorrow = (View) tomorrow.getParent();
        }
        click(tomorrow);
        String date = LocalDate.now().plusDays(1).toString();
        Fragment page = ((FragmentActivity) shifts).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && date.equals(f.getArguments().getString("selectDate"))).findFirst().orElseThrow();
        assertTrue(waitFor(() -> text(page.requireView(), "07:00") != null));
        View row = text(page.requireView(), "07:00");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.intercity_shift_layout));
        Activity card = start(next(IntercityShiftCard.class));
        click(card.findViewById(R.id.car_card_normal_next_click));

        Activity create = start(next(CreateQuickActivity.class));
        assertNotNull(text(create, "天府广场"));
        assertNotNull(text(create, "绵阳火车站"));
        tapRow(create, "张三");
        tapRow(create.findViewById(R.id.v_select_seat), "1");
        click(create.findViewById(R.id.widget_price_btn));
        click(text(popup(), "同意"));

        Intent pay = next(PayActivity.class);
        String orderNo = pay.getStringExtra("orderNo");
        List<JsonObject> orders = server().store().rows("quickOrders", "orderNo", orderNo);
        assertEquals(1, orders.size());
        assertEquals("unpaid", orders.get(0).get("state").getAsString());
        assertEquals("80.00", orders.get(0).get("realAmount").getAsString());
        assertEquals("1", orders.get(0).getAsJsonArray("tickets").get(0).getAsJsonObject().get("seatNo").getAsString());

        // the order waits for payment in the rider's intercity order list; from its detail the rider cancels it
        Activity list = start(new Intent(app(), QuickOrderList.class));
        assertNotNull(text(list, "待支付"));
        tapRow(list, "绵阳");
        Activity detail = start(next(QuickOrderDetail.class));
        assertNotNull(text(detail, "成都 天府广场"));
        click(text(detail, "取消订单"));
        click(text(popup(), "确定"));
        assertTrue(waitFor(() -> "revoked".equals(server().store().row("quickOrders", "orderNo", orderNo).get("state").getAsString())));
    }
}
