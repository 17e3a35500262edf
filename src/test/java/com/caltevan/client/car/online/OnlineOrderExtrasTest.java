package com.caltevan.client.car.online;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caltevan.car.client.R;
import com.caltevan.client.car.TripSteps;
import com.caltevan.client.data.enums.CarPageType;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hailing order's extras: the order list and the detail's actions, chat, safety, reports, address settings. */
@RunWith(RobolectricTestRunner.class)
public class OnlineOrderExtrasTest {

    @Before
    public void shortRides() {
        TripSteps.server();
        System.setProperty("stub.server.phaseSeconds", "1");
    }

    @After
    public void normalRides() {
        System.clearProperty("stub.server.phaseSeconds");
    }

    /** A car called from the home tab, its ride over (six phases of a second). */
    static String finishedOrder(String phone) {
        String orderNo = OnlineHailingTest.callCar(phone).getStringExtra("orderNo");
        OnlineHailingTest.waitFor(() -> false, 7);
        return orderNo;
    }

    /** A finger's tap on the list row showing the text. */
    static void tapRow(Activity page, String text) {
        View row = TripSteps.text(page, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        com.caltevan.base.Ui.tapIn((android.view.ViewGroup) row.getParent(), row);
    }

    @Test
    public void finishedOrderFromListShowsDetailWithCostAndDriver() {
        String orderNo = finishedOrder("13800000211");
        Intent listIntent = new Intent(TripSteps.app(), OnlineOrderList.class).putExtra("pageType", CarPageType.ONLINE_ORDER_LIST.getType());
        Activity list = TripSteps.start(listIntent);
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(list, "春熙路") != null, 5));
        tapRow(list, "春熙路");
        Intent detailIntent = OnlineHailingTest.next(OnlineOrderDetail.class, 2);
        assertEquals(orderNo, detailIntent.getStringExtra("orderNo"));
        Activity detail = TripSteps.start(detailIntent);
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(detail, "订单号:" + orderNo) != null, 5));
        detail.findViewById(R.id.online_order_cost_questions).performClick();
        Activity cost = TripSteps.start(OnlineHailingTest.next(OnlineCostDetail.class, 2));
        assertNotNull(TripSteps.text(cost, "11.27"));
        detail.findViewById(R.id.online_order_driver_layout).performClick();
        Activity driver = TripSteps.start(OnlineHailingTest.next(OnlineDriverDetail.class, 2));
        assertNotNull(TripSteps.text(driver, "李师傅"));
    }
}
