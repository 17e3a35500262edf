/*
 * Places a fast-car carpool order from the hailing tab's ensure page and checks each step. It
 * checks the row's single and carpool prices and the saving shown, the carpool price detail, the
 * seat-count popup and the order the stub server stores. Setup starts the stub server and sets
 * each phase to sixty seconds, so no driver takes the order while it is being checked. Teardown
 * clears the property, so later tests run at the server's own pace.
 */
package com.caltevan.client.car.online;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.Ui;
import com.caltevan.car.client.R;
import com.caltevan.client.car.TripSteps;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Carpool on the hailing tab: the carpool price the ensure page shows, the seats asked, the carpool order placed. */
@RunWith(RobolectricTestRunner.class)
public class OnlineCarpoolTest {

    @Before
    public void longRides() {
        TripSteps.server();
        // the order is only placed here: no driver takes it while the test looks
        System.setProperty("stub.server.phaseSeconds", "60");
    }

    @After
    public void normalRides() {
        System.clearProperty("stub.server.phaseSeconds");
    }

    /** The list's row showing the text (rows are bound anew as they change). */
    static View row(RecyclerView list, String text) {
        // Walks up from the text's view to the list's direct child, which is the row. The text
        // must be on screen, because a null view here fails on its first getParent call.
        View row = TripSteps.text(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    @Test
    public void carpoolChosenOnEnsurePageAsksSeatsAndPlacesCarpoolOrderAtItsPrice() {
        Activity home = OnlineHailingTest.ensurePage("13900001002");
        RecyclerView list = home.findViewById(R.id.online_ensure_recycler);
        // Rows are bound after the price estimate arrives, so the test waits for the carpool price
        // before it reads any row.
        assertTrue("rows bound", OnlineHailingTest.waitFor(() -> TripSteps.text(list, "9.02") != null, 5));
        View row = row(list, "快车");
        // 1.48 km: 11.27 yuan alone, at the carpool rate 0.80 9.02 yuan
        assertEquals("11.27", ((TextView) row.findViewById(R.id.car_online_vehicle_amount)).getText().toString());
        assertEquals("9.02", ((TextView) row.findViewById(R.id.car_online_vehicle_carpool_price)).getText().toString());
        // 11.27 minus 9.02 gives the 2.25 saving that the row shows.
        assertNotNull(TripSteps.text(row, "已省2.25元"));

        Ui.tapIn(list, row.findViewById(R.id.car_online_vehicle_allow_carpool));
        // the price detail of the carpool choice
        Ui.tapIn(list, row(list, "快车").findViewById(R.id.car_online_vehicle_warn));
        // The warn icon of a carpool choice starts the carpool price page, which is taken from the
        // start queue within two seconds and launched by hand.
        Activity price = TripSteps.start(OnlineHailingTest.next(com.caltevan.client.car.online.price.OnlinePriceCarpool.class, 2));
        assertNotNull(TripSteps.text(price, "快车实时拼车订单"));
        OnlineHailingTest.tap(price, "拼成");
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(price, "9.02") != null, 2));

        // With carpool chosen, pressing call does not place the order at once: it first shows the
        // seat-count popup.
        home.findViewById(R.id.online_ensure_submit).performClick();
        assertTrue("seats asked", OnlineHailingTest.waitFor(() -> org.robolectric.Shadows.shadowOf(TripSteps.app()).getLatestPopupWindow()
                instanceof com.caltevan.client.car.online.widget.CarpoolCountPopup, 5));
        View seats = TripSteps.popup();
        TripSteps.text(seats, "2人").performClick();
        TripSteps.text(seats, "确定").performClick();

        Intent run = OnlineHailingTest.next(OnlineRunActivity.class, 5);
        JsonObject order = OnlineHailingTest.order(run.getStringExtra("orderNo"));
        assertEquals("CAR_HAILING_FAST", order.get("bizNo").getAsString());
        // The stored order carries the carpool flag, the two seats picked in the popup, and the
        // carpool price instead of the 11.27 single fare.
        assertEquals("1", order.get("carpooled").getAsString());
        assertEquals("2", order.get("passengerNum").getAsString());
        assertEquals("9.02", order.get("realAmount").getAsString());
    }
}
