/*
 * Drives the intercity booking screens under Robolectric, starting each next activity by hand from
 * the intent the previous screen fired, which next() returns, and passing results back by hand.
 * The first test goes from the home tab through city pick, shift list, shift card and order form
 * to the payment hand-off. It then checks the stored order in the server's store and cancels it
 * from its detail. The second test books three tickets on a short screen, for passengers first
 * created through AccountModel. Two helpers support the tests: addPassenger blocks until the add
 * call answers, and containing finds a shown TextView by substring anywhere in a view tree.
 */
package com.caltevan.client.car.intercity;

import static com.caltevan.client.car.TripSteps.app;
import static com.caltevan.client.car.TripSteps.click;
import static com.caltevan.client.car.TripSteps.idle;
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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.app.main.MainActivity;
import com.caltevan.base.data.global.PassengerUpdateG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.client.main.PayActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zh.carbyticket.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        // server() is called before anything else, and its store is read later to check the booked
        // order row.
        server();
        // Location permission is granted so the intercity tab can take its start city from the
        // position, which the assertion below expects to be 成都.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("13800000001");
        Activity main = start(new Intent(app(), MainActivity.class));

        // the intercity tab: the start city comes from the position, the rider picks the destination
        View tab = text(main, "城际");
        // text() returns the label; this loop climbs its parents up to the TabLayout.TabView that
        // holds it, and that tab view is what gets clicked.
        while (!(tab instanceof TabLayout.TabView)) {
            tab = (View) tab.getParent();
        }
        click(tab);
        // The start city appears only once the position is handled, so waitFor polls the field
        // instead of reading it once.
        assertTrue(waitFor(() -> "成都".contentEquals(((TextView) main.findViewById(R.id.intercity_main_start)).getText())));
        // the hot lines name their cities: 成都, the arrow, 绵阳
        assertTrue(waitFor(() -> main.findViewById(R.id.item_online_more_line_name) != null));
        String hotLine = ((TextView) main.findViewById(R.id.item_online_more_line_name)).getText().toString();
        // The label must begin with the start city and a space and end with a space and the
        // destination; the label itself is the failure message.
        assertTrue(hotLine, hotLine.startsWith("成都 ") && hotLine.endsWith(" 绵阳"));
        click(main.findViewById(R.id.intercity_main_end));
        // The intent the end field fired is kept, because the same intent is needed below to hand
        // the picker's result back to the main activity.
        Intent cityPick = next(IntercityCity.class);
        Activity city = start(cityPick);
        tapRow(city, "绵阳");
        // Tapping a city row must finish the picker, and only then are its result code and intent
        // set.
        assertTrue(city.isFinishing());
        // The result is not delivered on its own here, so receiveResult hands the picker's result
        // code and intent to main, as onActivityResult would get them.
        shadowOf(main).receiveResult(cityPick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        click(main.findViewById(R.id.intercity_main_search).findViewById(R.id.search_button));

        // tomorrow's shifts (today's may have left): the 07:00 one is booked at the guide price
        Activity shifts = start(next(IntercityShiftActivity.class));
        // The 明天 label is climbed up to its tab view, as the home tab label was above.
        View tomorrow = text(shifts, "明天");
        while (!(tomorrow instanceof TabLayout.TabView)) {
            tomorrow = (View) tomorrow.getParent();
        }
        click(tomorrow);
        // LocalDate.toString gives yyyy-MM-dd, the same form as the selectDate argument each day
        // page carries, so tomorrow's page is found by its argument and not by its place in the
        // fragment list.
        String date = LocalDate.now().plusDays(1).toString();
        Fragment page = ((FragmentActivity) shifts).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && date.equals(f.getArguments().getString("selectDate"))).findFirst().orElseThrow();
        // Shifts load after the page opens, so the 07:00 row is looked up only once waitFor has
        // seen it.
        assertTrue(waitFor(() -> text(page.requireView(), "07:00") != null));
        View row = text(page.requireView(), "07:00");
        // The loop climbs to the RecyclerView's direct child, so the findViewById below searches
        // the whole item for its clickable layout.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.intercity_shift_layout));
        Activity card = start(next(IntercityShiftCard.class));
        click(card.findViewById(R.id.car_card_normal_next_click));

        Activity create = start(next(CreateQuickActivity.class));
        // The order form must show the shift's boarding and drop-off stops before a passenger and
        // seat 4 are picked.
        assertNotNull(text(create, "天府广场"));
        assertNotNull(text(create, "绵阳火车站"));
        tapRow(create, "张三");
        tapRow(create.findViewById(R.id.v_select_seat), "4");
        // The price button opens an agreement popup, and only after 同意 is pressed does the form
        // move on to PayActivity.
        click(create.findViewById(R.id.widget_price_btn));
        click(text(popup(), "同意"));

        Intent pay = next(PayActivity.class);
        // The order number travels in PayActivity's orderNo extra; it must match exactly one row
        // of quickOrders, unpaid, for 80.00, with seat 4 on its first ticket.
        String orderNo = pay.getStringExtra("orderNo");
        List<JsonObject> orders = server().store().rows("quickOrders", "orderNo", orderNo);
        assertEquals(1, orders.size());
        assertEquals("unpaid", orders.get(0).get("state").getAsString());
        assertEquals("80.00", orders.get(0).get("realAmount").getAsString());
        assertEquals("4", orders.get(0).getAsJsonArray("tickets").get(0).getAsJsonObject().get("seatNo").getAsString());

        // the order waits for payment in the rider's intercity order list; from its detail the rider cancels it
        Activity list = start(new Intent(app(), QuickOrderList.class));
        // The list is opened directly; the order must show there as 待支付, and its row is found by
        // the destination 绵阳.
        assertNotNull(text(list, "待支付"));
        tapRow(list, "绵阳");
        Activity detail = start(next(QuickOrderDetail.class));
        assertNotNull(text(detail, "成都 天府广场"));
        click(text(detail, "取消订单"));
        click(text(popup(), "确定"));
        // Cancelling goes through a confirm popup, after which the test waits for the server's row
        // to reach the revoked state.
        assertTrue(waitFor(() -> "revoked".equals(server().store().row("quickOrders", "orderNo", orderNo).get("state").getAsString())));
    }

    /** A passenger of the rider, added as the passenger form saves one. */
    private static void addPassenger(String name, String cardNo) {
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda can
        // read, since both need an effectively final variable.
        boolean[] added = new boolean[1];
        Map<String, Object> rider = new HashMap<>();
        rider.put("userName", name);
        rider.put("riderType", "0");
        // The card goes in as a one-element list of maps under cardInfo.
        rider.put("cardInfo", List.of(Map.of("cardNo", cardNo, "cardType", "01")));
        new AccountModel().addPassenger(rider, new SingleCallBack<BaseResult<List<PassengerUpdateG>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerUpdateG>> result) {
                added[0] = true;
            }

            // Errors are ignored, so a failed add shows up only as the assertion below failing.
            @Override
            public void onError(Throwable e) {
            }
        });
        assertTrue(waitFor(() -> added[0]));
    }

    /** The shown view whose text contains the part, or null. */
    private static TextView containing(View root, String part) {
        // A view that is not VISIBLE is skipped with its whole subtree, so only text on show can
        // match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        // Children are searched depth first in child order, so the first match in layout order is
        // returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = containing(((ViewGroup) root).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void twoAdultsAndAChildOnTheFirstAdultsCardAreBookedOnAPhoneScreen() {
        server();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("13800002701");
        addPassenger("张三", "510104199001011234");
        addPassenger("李四", "510104199102021234");
        // The shift card is opened straight from its intent through IntercityTripTest's helper,
        // skipping the home tab and the shift list.
        Activity card = IntercityTripTest.shiftCard("1700"); // tomorrow's 17:00 shift
        click(card.findViewById(R.id.car_card_normal_next_click));

        // two adults, and a child on 张三's card; a seat each; the form scrolls, the price bar stays under it
        Activity create = start(next(CreateQuickActivity.class));
        tapRow(create, "张三");
        // Each idle() runs the main thread's pending work; five of them separate the two row taps.
        for (int i = 0; i < 5; i++) {
            idle(); // a moment between the two taps, which the list would take for a double tap
        }
        tapRow(create, "李四");
        // 添加儿童 opens a popup of adults; tapping 张三 there puts the child on that adult's card, and
        // seats are picked only after the popup has closed.
        click(text(create, "添加儿童"));
        tapRow(popup(), "张三");
        assertTrue(waitFor(() -> !shadowOf(app()).getLatestPopupWindow().isShowing()));
        // One seat for each of the three tickets: two adults and the child.
        for (String seat : new String[]{"2", "3", "5"}) {
            tapRow(create.findViewById(R.id.v_select_seat), seat);
        }
        com.caltevan.app.Ui.tap(create.findViewById(R.id.widget_price_btn));
        click(text(popup(), "同意"));

        String orderNo = next(PayActivity.class).getStringExtra("orderNo");
        JsonObject order = server().store().row("quickOrders", "orderNo", orderNo);
        assertEquals("200.00", order.get("realAmount").getAsString());
        // The stored order holds three tickets for 200.00 in all.
        assertEquals(3, order.getAsJsonArray("tickets").size());

        // the order's passengers: the child travels on its own adult's card
        Intent detailIntent = new Intent(app(), QuickOrderDetail.class);
        // The detail is opened directly with the order number rather than from the list.
        detailIntent.putExtra("orderNo", orderNo);
        Activity detail = start(detailIntent);
        // The line naming whose card the child uses is found by substring in the whole decor view;
        // it must end by naming the first adult's card.
        assertTrue(waitFor(() -> containing(detail.getWindow().getDecorView(), "的证件") != null));
        String childCard = containing(detail.getWindow().getDecorView(), "的证件").getText().toString();
        assertTrue(childCard, childCard.endsWith("使用张三的证件"));
        // the passengers' row: 乘车人 at its start, 3人 beside the arrow at its end
        View title = detail.findViewById(R.id.intercity_passenger_real_title), count = text(detail, "3人");
        // Screen positions are compared: the title's right edge must be left of the 3人 label, and
        // that label must end at or before the arrow begins, so on this 360dp screen the three
        // don't overlap.
        assertTrue("乘车人, 3人 and the arrow apart", title.getRight() < count.getLeft() && count.getRight() <= detail.findViewById(R.id.intercity_passenger_down).getLeft());
    }
}
