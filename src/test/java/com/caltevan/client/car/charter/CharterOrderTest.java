/*
 * Runs the charter screens end to end against the stub server with the TripSteps helpers. Each
 * step starts the screen the last one started, polls until the server's data shows, finds views by
 * their exact text and taps them. A classic line is ordered from the home tab through line detail,
 * capacity choice and the create form to the pay screen. The stored order is then followed through
 * the order list, its detail and the pay finish page. A day charter goes from tab to choice,
 * create and detail. Other tests cover the place search's history, a refresh of an empty list and
 * the line city picker. The tall qualifier lets lists lay out more rows at once.
 */
package com.caltevan.client.car.charter;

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

import com.caltevan.app.main.MainActivity;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.dao.GreenDaoManager;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.charter.CharterAreaInfo;
import com.caltevan.client.data.entity.charter.CharterCreateResult;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.main.PayActivity;
import com.caltevan.lib.widget.SearchView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zh.carbyticket.R;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CharterRequests;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Charter: from the home tab a rider orders a classic line (then finds it in the list and its detail, and after payment from the pay finish page) or a day charter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CharterOrderTest {

    /**
     * The label must be showing. The loop climbs from the label to its first clickable ancestor,
     * and that ancestor is what gets clicked.
     */
    private static void tab(Activity activity, String name) {
        View tab = text(activity, name);
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        click(tab);
    }

    /** The home screen on its charter tab, for the rider logged in where the location is allowed. */
    private static Activity charterTab() {
        // server() is called before login or any screen sends a request.
        server();
        // With location allowed, the day tab can start at the located place.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("13800000001");
        Activity main = start(new Intent(app(), MainActivity.class));
        tab(main, "包车");
        return main;
    }

    /** The order form's passenger button: 张三 chosen in the contact popup it opens. */
    private static void pickContact(View button) {
        // The button opens the contact popup; 张三's row is tapped and the popup's 确定 confirms the
        // choice.
        click(button);
        View contacts = popup();
        tapRow(contacts, "张三");
        click(text(contacts, "确定"));
    }

    @Test
    public void riderOrdersAClassicLine() {
        Activity main = charterTab();
        tab(main, "经典线路");
        // The line list loads asynchronously, so the test waits until the line's row text shows.
        assertTrue(waitFor(() -> text(main, "成都-九寨沟包车") != null));
        tapRow(main, "成都-九寨沟包车");

        Activity detail = start(next(CharterLineDetail.class));
        click(text(detail, "立即预订"));
        Activity choice = start(next(CharterLineChoice.class));
        // 下一步 keeps the preselected capacity, which the stored order shows as CC5.
        click(text(choice, "下一步"));

        Activity create = start(next(CharterLineCreate.class));
        pickContact(create.findViewById(R.id.charter_line_create_passenger_button));
        click(create.findViewById(R.id.charter_line_create_time));
        // Confirming the time popup unchanged keeps its first choice, stored as tomorrow at 08:00.
        click(text(popup(), "确定"));
        click(create.findViewById(R.id.charter_line_create_address));
        // The address field starts the search page for a result, and that result is handed back to
        // the form by hand.
        Intent pick = next(CharterSearch.class);
        Activity search = start(pick);
        tapRow(search, "天府广场");
        shadowOf(create).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        click(text(create, "去支付"));

        // 去支付 creates the order and starts PayActivity with its orderNo, which is the key for the
        // stored row.
        String orderNo = next(PayActivity.class).getStringExtra("orderNo");
        JsonObject order = server().store().row("charterOrders", "orderNo", orderNo);
        assertEquals("unpaid", order.get("state").getAsString());
        assertEquals("CC5", order.get("capacityNo").getAsString());
        assertEquals("900.00", order.get("realAmount").getAsString());
        assertEquals(LocalDate.now().plusDays(1).toString(), order.get("departDate").getAsString());
        assertEquals("08:00", order.get("departTime").getAsString());
        assertEquals("天府广场", order.get("fromAddress").getAsString());
        assertEquals("张三", order.get("contactName").getAsString());

        // the order waits for payment in the charter order list, and its detail shows the ride
        Activity list = start(new Intent(app(), CharterOrderList.class));
        assertNotNull(text(list, "待支付"));
        // text() matches one whole TextView, so the row's departure city and line name must sit in
        // a single view, in that order.
        tapRow(list, "成都出发成都-九寨沟包车");
        Activity orderPage = start(next(CharterOrderDetail.class));
        assertNotNull(text(orderPage, "待支付"));
        // The date uses the MM月dd日 pattern, followed by two spaces and "08:00用车".
        assertNotNull(text(orderPage, LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MM月dd日")) + "  08:00用车"));
        assertNotNull(text(orderPage, "天府广场"));

        // once paid (the billing stand-in answers unpaid: the test pays), the pay finish page leads to the order, now waiting for a car
        server().markPaid(orderNo);
        // The order has just been marked paid, so the finish page's 查看订单 shows it waiting for a
        // car (待派车).
        Intent paid = new Intent(app(), CharterPayFinish.class);
        paid.putExtra("orderNo", orderNo);
        Activity finish = start(paid);
        click(text(finish, "查看订单"));
        Activity paidOrder = start(next(CharterOrderDetail.class));
        assertNotNull(text(paidOrder, "待派车"));
        // its cancel asks the fee of its rule: none before its free cancel time (a day before the use), 200 yuan after
        LocalDateTime freeUntil = LocalDateTime.parse(order.get("freeCancelDate").getAsString(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        boolean lateBefore = LocalDateTime.now().isAfter(freeUntil);
        click(text(paidOrder, "取消订单"));
        // The cancel popup shows only after the server's answer, so the test polls for it.
        assertTrue(waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing()));
        boolean lateAfter = LocalDateTime.now().isAfter(freeUntil);
        String fee = "按照取消规则，您已超过最晚取消时间，取消订单将收取您200元违约金，是否确认取消订单", free = "按照取消规则，您无需支付违约金，是否确认取消订单";
        assertTrue(text(popup(), lateBefore ? fee : free) != null || text(popup(), lateAfter ? fee : free) != null);
    }

    @Test
    public void theLineSearchKeepsEachPlacePickedInsideItsArea() {
        server();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // a fenced area (三环内) with its two boarding points, as the line's config sends it
        CharterAreaInfo area = new Gson().fromJson("{\"lat\":\"30.657420\",\"lng\":\"104.065840\",\"fence\":[{\"lat\":\"30.60\",\"lng\":\"104.00\"},"
                + "{\"lat\":\"30.72\",\"lng\":\"104.00\"},{\"lat\":\"30.72\",\"lng\":\"104.16\"},{\"lat\":\"30.60\",\"lng\":\"104.16\"}],\"points\":["
                + "{\"name\":\"天府广场\",\"address\":\"成都市青羊区人民南路\",\"lat\":\"30.657420\",\"lng\":\"104.065840\"},"
                + "{\"name\":\"成都东站\",\"address\":\"成都市成华区\",\"lat\":\"30.629630\",\"lng\":\"104.141830\"}]}", CharterAreaInfo.class);
        // Both points lie inside the fence box, lat 30.60–30.72 and lng 104.00–104.16: 天府广场 at
        // 30.657420/104.065840 and 成都东站 at 30.629630/104.141830. Each pick is therefore accepted.
        for (String place : new String[]{"天府广场", "成都东站"}) {
            Intent intent = new Intent(app(), CharterSearch.class);
            intent.putExtra("pageType", CarPageType.CHARTER_LINE.getType());
            intent.putExtra("cityName", "成都");
            intent.putExtra("cityNo", "510100");
            intent.putExtra("serviceArea", area);
            tapRow(start(intent), place);
        }
        List<SearchBean> history = GreenDaoManager.getInstance(app()).getDaoSession().getSearchBeanDao().loadAll();
        // One history row per accepted place, so two.
        assertEquals(2, history.size());
    }

    @Test
    public void anEmptyOrderListShowsAnOrderPlacedSinceOnItsPullToRefresh() throws Exception {
        server();
        login("13800001051");
        Activity list = start(new Intent(app(), CharterOrderList.class));
        assertTrue(waitFor(() -> list.findViewById(R.id.order_no_data).getVisibility() == View.VISIBLE));

        // the rider orders a classic line meanwhile, then pulls the empty list down
        Map<String, String> params = new HashMap<>();
        // The same order the classic line form places, sent straight through the request class
        // while the list stays open.
        params.put("productNo", "CP1");
        params.put("capacityNo", "CC5");
        params.put("departureDate", LocalDate.now().plusDays(1).toString());
        params.put("departureTime", "08:00");
        params.put("departureAddress", "天府广场");
        params.put("contactName", "张三");
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        // A one-slot array lets the anonymous callback hand back the order number, because it can
        // capture only final locals.
        String[] orderNo = new String[1];
        new CharterRequests().getCharterPlace(params, new SingleCallBack<BaseResult<CharterCreateResult>>() {
            @Override
            public void onResult(BaseResult<CharterCreateResult> result) {
                orderNo[0] = result.getBody().getOrderNo();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        // onError does nothing, so a failed request shows up only as this wait timing out.
        assertTrue(waitFor(() -> orderNo[0] != null));
        // The refresh listener is private inside SwipeRefreshLayout, so it is taken by reflection
        // and called the way a pull would call it.
        Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.order_refresh))).onRefresh();
        assertTrue(waitFor(() -> text(list, "成都出发成都-九寨沟包车") != null));
        // Once the refreshed row shows, the empty view is hidden again.
        assertEquals(View.GONE, list.findViewById(R.id.order_no_data).getVisibility());
    }

    @Test
    public void riderOrdersADayCharter() {
        Activity main = charterTab();
        // the day tab starts at the located place; the rider picks tomorrow's first time
        assertTrue(waitFor(() -> text(main, "天府广场") != null));
        // The time popup is confirmed with its first choice, then the search button inside
        // charter_day_button starts the choice page.
        click(main.findViewById(R.id.charter_day_time_layout));
        click(text(popup(), "确定"));
        click(main.findViewById(R.id.charter_day_button).findViewById(R.id.search_button));

        Activity choice = start(next(CharterDayChoice.class));
        // Picks the capacity row by its shown text.
        tapRow(choice, "蜀运出行");
        click(text(choice, "下一步"));
        Activity create = start(next(CharterDayCreate.class));
        pickContact(create.findViewById(R.id.charter_day_create_passenger_button));
        // Unlike the classic line, submitting opens the order detail directly rather than the pay
        // screen.
        click(text(create, "提交订单"));

        Intent detail = next(CharterOrderDetail.class);
        String orderNo = detail.getStringExtra("orderNo");
        JsonObject order = server().store().row("charterOrders", "orderNo", orderNo);
        assertEquals("unpaid", order.get("state").getAsString());
        assertEquals("CD5", order.get("capacityNo").getAsString());
        assertEquals("600.00", order.get("realAmount").getAsString());
        assertEquals(LocalDate.now().plusDays(1).toString(), order.get("departDate").getAsString());
        assertEquals("天府广场", order.get("fromAddress").getAsString());
        // the order tells its cancel rule: free until two hours before the use time, then 100 yuan
        String free = LocalDateTime.parse(order.get("departDate").getAsString() + "T" + order.get("departTime").getAsString()).minusHours(2)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // The free cancel limit is the use time minus two hours; a use at 08:00 gives 06:00:00 on
        // the same date. The detail is started from the intent next() returned.
        assertNotNull(text(start(detail), "订单派车后，在" + free + "以前可免费取消；超过最晚取消时间，将收取您100.00元违约金。"));
    }

    @Test
    public void theLineTabsCityIsPickedFromTheCitiesWithLines() {
        server();
        // as the classic line tab opens it
        Activity page = start(new Intent(app(), CharterLineCity.class));
        // The cities come from the server, so the test polls until 成都 shows.
        assertTrue(waitFor(() -> text(page, "成都") != null));
        tapRow(page, "成都");
        assertTrue(page.isFinishing());
        // The picker finishes with result code 222 and hands back the city under "choiceCity".
        assertEquals(222, shadowOf(page).getResultCode());
        assertEquals("成都", ((CityResult) shadowOf(page).getResultIntent().getSerializableExtra("choiceCity")).getCityName());
    }

    @Test
    public void theCityListKeepsItsLetterOnceASearchIsCleared() {
        server();
        Activity page = start(new Intent(app(), CharterLineCity.class));
        RecyclerView cities = page.findViewById(R.id.charter_line_city_recycler);
        // The letter header C shows once the full list has loaded.
        assertTrue(waitFor(() -> text(cities, "C") != null));
        SearchView search = page.findViewById(R.id.charter_line_city_search);
        // Filtering to 成都 and then clearing the search should restore the full list.
        search.getEditView().setText("成都");
        idle();
        search.getEditView().setText("");
        // the full list's rows drawn again, as a scroll does
        cities.getAdapter().notifyDataSetChanged();
        idle();
        assertNotNull(text(cities, "C"));
    }
}
