/*
 * Robolectric tests for the bus shift list of one route tomorrow, with two start stations, a
 * custom line with boarding points, quick cars, hire cars and a train. searchTomorrow starts the
 * list from a search intent, waits until tomorrow's pager page shows rows, and empties the
 * started-activity queue. Each test then taps a row, a filter or the back key. It checks either
 * the intent that was queued or the screen that intent opens. Every test first logs in through
 * BusTicketTest.logIn, and several tests read rows from the fake server's store. views and texts
 * collect shown views by resource entry name in tree order, and page picks out the pager fragment
 * for tomorrow.
 */
package com.caltevan.ticket.expand.bus;

import static com.caltevan.base.Ui.*;
import static com.caltevan.ticket.expand.bus.BusTicketTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltevan.app.main.MainActivity;
import com.caltevan.ticket.client.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The shift list of 乐山 to 宜宾 (two start stations, a custom line with boarding points, quick and hire cars, a train): its filters, its kinds of rows and where each leads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h8000dp")
public class BusShiftListTest {
    /**
     * This runs before each test, so MainActivity is set on the application singleton before any
     * screen starts.
     */
    @org.junit.Before
    public void mainNamed() {
        com.caltevan.base.BaseApplication.getInstance().setMainActivity(MainActivity.class);
    }

    /** From the home tab: the two cities tomorrow (picked in the calendar: today's last shift may have left), searched; the shift list once tomorrow's page shows shifts. */
    static BusShiftListActivity searchTomorrow(String from, String to) {
        // The day is computed here, and page() computes it again on its own; a run that crosses
        // midnight would look for a page of another day.
        LocalDate day = LocalDate.now().plusDays(1);
        // The assert checks that the search put the day in LocalDate's yyyy-MM-dd form, which is
        // the value page() matches against each fragment's selectDate argument.
        Intent intent = BusOrderExtrasTest.searchOn(from, to, day);
        assertEquals(day.toString(), intent.getStringExtra("selectDate"));
        BusShiftListActivity list = start(BusShiftListActivity.class, intent);
        // The extra 100 ms beyond the tab delay gives a margin, so the delayed selection has run
        // on the paused main looper before the page is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the day's tab is chosen 100 ms on
        // The list is only returned once tomorrow's page has a view and at least one shown
        // shift-time view.
        assertTrue(waitFor(() -> page(list).getView() != null && find(page(list).getView(), "item_bus_shift_time") != null));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The queue was drained just above, so a test's later next(...) or peekNextStartedActivity
        // sees only the starts caused by its own taps.
        return list;
    }

    /** 乐山 to 宜宾 tomorrow, with its train, hire and quick-car rows. */
    static BusShiftListActivity searchTomorrow() {
        // This is the route that every test in this file uses.
        BusShiftListActivity list = searchTomorrow("乐山", "宜宾");
        // the trains', hire and quick cars' rows come with the buses' in one answer, which for this page may come after its neighbours'
        java.util.function.BooleanSupplier all = () -> find(page(list).getView(), "item_bus_train_start") != null
                && find(page(list).getView(), "bus_car_hire_address") != null && views(page(list).getView(), "item_bus_quick_layout").size() > 1;
        // If the first wait runs out, a second one follows, so the wait is doubled. More than one
        // quick layout is required because the quick-row test taps index 1.
        assertTrue(waitFor(all) || waitFor(all));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The queue is drained again, because more starts may have been queued while the extra
        // rows loaded.
        return list;
    }

    /** The list's page of the chosen day (tomorrow). */
    static app.ticket.binding.BusShiftListFragment page(BusShiftListActivity list) {
        // The pager keeps neighbouring days' pages as well, so a fragment is matched by its
        // selectDate argument and not by its type alone.
        String day = LocalDate.now().plusDays(1).toString();
        for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments())
            if (f instanceof app.ticket.binding.BusShiftListFragment && f.getArguments() != null && day.equals(f.getArguments().getString("selectDate")))
                return (app.ticket.binding.BusShiftListFragment) f;
        // Failing here, rather than returning null, names the missing day in the test failure.
        throw new AssertionError("no page of " + day);
    }

    /** The shown views with the id name, in order. */
    static List<View> views(View v, String idName) {
        // The search is a depth-first pre-order walk, so matches come in layout-tree order, parent
        // before children.
        List<View> out = new ArrayList<>();
        // Views with no id (a negative id) are skipped before their name is looked up. A hidden
        // match is left out, and its children cannot match either, because they are not shown.
        if (v.getId() > 0 && idName.equals(name(v)) && v.isShown()) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), idName));
        return out;
    }

    /** The texts of the shown views with the id name, in order. */
    static List<String> texts(View v, String idName) {
        // This works like views, but each match's text is read instead.
        List<String> out = new ArrayList<>();
        // Every match must be a TextView; a view with the name that is not a TextView would throw
        // a ClassCastException.
        if (v.getId() > 0 && idName.equals(name(v)) && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), idName));
        return out;
    }

    @Test
    public void stationFilterKeepsOnlyTheChosenStationsShifts() {
        logIn();
        BusShiftListActivity list = searchTomorrow();
        View pageView = page(list).getView();
        // Four bus rows come from two stations, in time order: 08:00, 10:00, 14:00 and 16:00 start
        // at the first, second, second and first station.
        assertEquals(List.of("乐山中心站", "乐山肖坝客运站", "乐山肖坝客运站", "乐山中心站"), texts(pageView, "item_bus_shift_start"));
        // The station tab opens a popup listing the stations with an extra entry for all of them.
        find(pageView, "ticket_bus_sort_station").performClick();
        idle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(findText(popup.getContentView(), "全部"));
        // Filtering by the second station leaves only the two middle rows of the unfiltered list,
        // 10:00 and 14:00, in their original order.
        tapInList(findText(popup.getContentView(), "乐山肖坝客运站"));
        // the bus shifts of that station only: no train, hire, quick car or other station's row
        assertEquals(List.of("10:00", "14:00"), texts(pageView, "item_bus_shift_time"));
        assertEquals(List.of("乐山肖坝客运站", "乐山肖坝客运站"), texts(pageView, "item_bus_shift_start"));
        assertNull(find(pageView, "item_bus_train_start"));
        assertNull(find(pageView, "item_bus_quick_time_driver"));
    }

    @Test
    public void timeAndPriceTabsSortTheListDescending() {
        logIn();
        BusShiftListActivity list = searchTomorrow();
        View pageView = page(list).getView();
        // Before any tab is tapped, the bus rows are ascending by time.
        assertEquals(List.of("08:00", "10:00", "14:00", "16:00"), texts(pageView, "item_bus_shift_time"));
        // One tap on the time tab reverses the order, so 16:00 comes first.
        find(pageView, "ticket_bus_sort_time").performClick();
        idle();
        assertEquals(List.of("16:00", "14:00", "10:00", "08:00"), texts(pageView, "item_bus_shift_time"));
        // The quick-car rows are sorted too: ascending they are 09:00 and 15:30, and descending
        // 15:30 comes first.
        assertEquals(List.of("15:30", "09:00"), texts(pageView, "item_bus_quick_time_driver"));
        // Sorting by price gives two shifts at 60 and then two at 55.
        find(pageView, "ticket_bus_sort_price").performClick();
        idle();
        assertEquals(List.of("60", "60", "55", "55"), texts(pageView, "item_bus_shift_amount"));
    }

    @Test
    public void trainRowOpensTheTrainShiftsBetweenItsStations() {
        logIn();
        BusShiftListActivity list = searchTomorrow();
        // Rows take taps through touch listeners, so a simulated tap is used instead of
        // performClick.
        tapInList(find(page(list).getView(), "item_bus_train_start"));
        Intent open = next(com.caltevan.ticket.expand.train.TrainShiftListActivity.class);
        // The train list gets both cities' stations as parcelable TrainCityInfo extras, and each
        // is checked by its station number.
        assertEquals("LSW", ((com.caltevan.ticket.data.dao.bean.TrainCityInfo) open.getParcelableExtra("startCity")).getStationNo());
        assertEquals("YBW", ((com.caltevan.ticket.data.dao.bean.TrainCityInfo) open.getParcelableExtra("endCity")).getStationNo());
        com.caltevan.ticket.expand.train.TrainShiftListActivity trains = start(com.caltevan.ticket.expand.train.TrainShiftListActivity.class, open);
        // Starting the train list with that intent loads the fake server's trains between the two
        // stations, and one train number is waited for.
        assertTrue(waitFor(() -> findText(trains.getWindow().getDecorView(), "C6011") != null));
    }

    @Test
    public void hireRowOpensTheHireBookingOfItsLine() {
        logIn();
        BusShiftListActivity list = searchTomorrow();
        tapInList(find(page(list).getView(), "bus_car_hire_address"));
        Intent open = next(com.caltevan.client.car.hire.CreateHireActivity.class);
        // The hire booking gets the row's lines as a parcelable list; the first entry is the hire
        // line of this route.
        java.util.ArrayList<com.caltevan.client.data.entity.hire.HireShiftResult.HireShiftInfo> lines = open.getParcelableArrayListExtra("hireShift");
        assertEquals("HL11", lines.get(0).getLineNo());
        // The booking date is tomorrow, in the same yyyy-MM-dd form as the list.
        assertEquals(LocalDate.now().plusDays(1).toString(), open.getStringExtra("date"));
    }

    @Test
    public void quickRowOpensTheIntercityCardOfItsDeparture() {
        logIn();
        BusShiftListActivity list = searchTomorrow();
        // the row's container (the second quick departure's); its layout holds no children here, so it takes the click itself
        views(page(list).getView(), "item_bus_quick_layout").get(1).performClick();
        // The start happens after the click's work runs, so the test waits with peek, which leaves
        // the intent queued, and then takes it.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.caltevan.client.car.intercity.IntercityShiftCard.class.getName(), open.getComponent().getClassName());
        // The expected product number is the line code, a dash, tomorrow's date without dashes and
        // the departure as HHmm. Index 1 in the default ascending order is the 15:30 departure, so
        // the stamp ends in 1530.
        String stamp = LocalDate.now().plusDays(1).toString().replace("-", "") + "1530";
        assertEquals("QL11-" + stamp, open.getStringExtra("productNo"));
    }

    /** The shown view of the class under the root, or null. */
    static <T extends View> T ofClass(View v, Class<T> type) {
        // The first shown instance in pre-order is returned, so an outer match wins over one
        // nested inside it.
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = ofClass(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void customLineBoardsAtThePointChosenOnTheMultiPointPage() {
        logIn();
        BusShiftListActivity list = searchTomorrow();
        // the custom line's row names its first boarding and setting-down points
        View region = findText(page(list).getView(), "乐山大佛景区");
        assertNotNull(region);
        assertNotNull(findText(page(list).getView(), "宜宾西站"));
        // Walking up the parents from the text view reaches the row root, the view whose data
        // binding is the OrderItemBinding; the text must sit inside such a row.
        View row = region;
        while (!(androidx.databinding.DataBindingUtil.findBinding(row) instanceof app.ticket.binding.OrderItemBinding)) row = (View) row.getParent();
        ((app.ticket.binding.OrderItemBinding) androidx.databinding.DataBindingUtil.findBinding(row)).actionLayout.performClick();
        // The card is started after the click's work runs, so the test waits for it to be queued
        // before taking it.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the card of the shift (line offers and packages), then its booking page
        assertEquals(BusShiftCardActivity.class.getName(), open.getComponent().getClassName());
        BusShiftCardActivity card = start(BusShiftCardActivity.class, open);
        assertTrue(waitFor(() -> find(card.getWindow().getDecorView(), "car_card_normal_next_click") != null));
        // The card's next button lies in a list, so it is tapped with a touch rather than clicked.
        tapInList(view(card, "car_card_normal_next_click"));
        BusShiftDetailActivity detail = start(BusShiftDetailActivity.class, next(BusShiftDetailActivity.class));
        // The choice view is searched across the whole window and is expected only on a custom
        // shift's booking page.
        com.caltevan.ticket.expand.bus.widget.shift.BusShiftChoiceView choice = ofClass(detail.getWindow().getDecorView(), com.caltevan.ticket.expand.bus.widget.shift.BusShiftChoiceView.class);
        assertNotNull("custom shifts choose their points", choice);
        // The binding of the choice view's first child holds the points' layouts and texts.
        app.ticket.binding.BusShiftDetailBinding2 points = androidx.databinding.DataBindingUtil.getBinding(choice.getChildAt(0));
        // The first sub-layout opens the point page for a result, which is read below from the
        // detail's queue of result starts.
        points.mSubLayoutOne.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(BusMultiPointActivity.class.getName(), asked.intent.getComponent().getClassName());
        BusMultiPointActivity page = start(BusMultiPointActivity.class, asked.intent);
        // The point page lists the line's points, including the first boarding point the row
        // showed.
        assertNotNull(findText(page.getWindow().getDecorView(), "乐山大佛景区"));
        tapInList(findText(page.getWindow().getDecorView(), "乐山高铁站"));
        // Confirming the picked point sets the result and finishes the page.
        view(page, "tv_bus_select").performClick();
        assertTrue(page.isFinishing());
        // The two activities were started on their own, so the page's result code and intent are
        // handed back to the detail by hand.
        shadowOf(detail).receiveResult(asked.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();
        // Both the chosen start held by the choice view and the shown text must now name the newly
        // picked point.
        assertEquals("乐山高铁站", choice.getChoiceStart().getBoardingName());
        assertEquals("乐山高铁站", points.mTextFive.getText().toString());
    }

    @Test
    public void shiftCardOpensTheMapOfItsStartStation() {
        logIn();
        BusShiftListActivity list = searchTomorrow();
        // The first shift-time view belongs to the 08:00 row in the default order; tapping it
        // opens that shift's card.
        tapInList(views(page(list).getView(), "item_bus_shift_time").get(0));
        BusShiftCardActivity card = start(BusShiftCardActivity.class, next(BusShiftCardActivity.class));
        // the shift's detail (its stations) comes with the card's answer
        assertTrue(waitFor(() -> find(card.getWindow().getDecorView(), "tv_shift_show_start") != null
                && "乐山中心站".equals(((TextView) view(card, "tv_shift_show_start")).getText().toString())));
        // the start station's map mark (an image with no art here, so of no size to tap at)
        view(card, "iv_shift_start_navi").performClick();
        // The map is started after the click's work runs, so the test waits until its intent is
        // queued.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        BusStationActivity map = start(BusStationActivity.class, next(BusStationActivity.class));
        // The map page must show the start station that the card showed.
        assertTrue(waitFor(() -> findText(map.getWindow().getDecorView(), "乐山中心站") != null));
    }

    @Test
    public void bottomRowOpensTheIntercityShiftsOfTheDay() {
        logIn();
        BusShiftListActivity list = searchTomorrow();
        // A one-element array lets the polled lambda keep the match it finds.
        View[] found = {null};
        assertTrue("the start city's rule adds the jump row", waitFor(() -> {
            for (View v : views(page(list).getView(), "bus_quick_bottom_have_text"))
                if (((TextView) v).getText().toString().startsWith(" 没有合适的班次？去看看")) found[0] = v;
            return found[0] != null;
        }));
        // The row holds a text of the expected prefix; other texts with the same id are passed
        // over.
        View more = found[0];
        tapInList(more);
        Intent open = next(com.caltevan.client.car.intercity.IntercityShiftActivity.class);
        // The intercity list is opened for the list's own day.
        assertEquals(LocalDate.now().plusDays(1).toString(), open.getStringExtra("selectDate"));
        com.caltevan.client.car.intercity.IntercityShiftActivity shifts = start(com.caltevan.client.car.intercity.IntercityShiftActivity.class, open);
        // the day's quick cars of the two cities
        assertTrue(waitFor(() -> find(shifts.getWindow().getDecorView(), "intercity_shift_time_driver") != null));
        // The list shows the day's quick cars between the two cities, and 09:00 is the first
        // departure.
        assertEquals("09:00", ((TextView) view(shifts, "intercity_shift_time_driver")).getText().toString());
        assertEquals("乐山", ((TextView) view(shifts, "intercity_title_start")).getText().toString());
    }

    @Test
    public void customRowListsItsBoardingAndSettingDownPoints() {
        logIn();
        BusShiftListActivity list = searchTomorrow();
        View row = findText(page(list).getView(), "乐山大佛景区");
        while (!(androidx.databinding.DataBindingUtil.findBinding(row) instanceof app.ticket.binding.OrderItemBinding)) row = (View) row.getParent();
        // the row's points mark (a text with no words here, so of no size to tap at)
        ((app.ticket.binding.OrderItemBinding) androidx.databinding.DataBindingUtil.findBinding(row)).seatText.performClick();
        // Idling lets the click's popup be shown before it is read.
        idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The count text and the four names checked next describe the same four points: two
        // boarding points and two setting-down points.
        assertEquals("共4个站点", ((TextView) find(popup, "tv_passing_count")).getText().toString());
        for (String point : List.of("乐山大佛景区", "乐山高铁站", "宜宾西站", "宜宾南岸")) assertNotNull(point, findText(popup, point));
    }

    @Test
    public void leavingTheListOffersTheIntercityCars() {
        logIn();
        BusShiftListActivity list = searchTomorrow();
        // The back-popup events already stored are counted, so the new event is the one at that
        // index.
        int before = server().store().rows("events", "eventId", "backPopUpView").size();
        // the popup is offered once the pager's last made page (the next day's) has its answer
        com.caltevan.ticket.expand.bus.widget.calendar.BusCalendarBar bar = (com.caltevan.ticket.expand.bus.widget.calendar.BusCalendarBar) view(list, "bus_shift_calendar");
        // Back is pressed only once the calendar bar's fragment reports its presenter as ready.
        assertTrue(waitFor(() -> bar.getFragment() != null && bar.getFragment().isPresenterReady()));
        // Back is sent through the dispatcher, as a system back press would be.
        list.getOnBackPressedDispatcher().onBackPressed();
        // Logging the event reaches the store after the back press, so the test polls until the
        // count grows.
        assertTrue(waitFor(() -> server().store().rows("events", "eventId", "backPopUpView").size() > before));
        com.google.gson.JsonObject event = server().store().rows("events", "eventId", "backPopUpView").get(before);
        // The event's properties carry the number of the list's start city.
        assertEquals("511100", event.getAsJsonObject("properties").get("fromCityNo").getAsString());
        // Back does not close the list while the popup is offered.
        assertFalse(list.isFinishing());
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's confirm button opens the intercity shifts.
        popup.findViewById(R.id.ticket_shift_back_ensure).performClick();
        Intent open = next(com.caltevan.client.car.intercity.IntercityShiftActivity.class);
        // The intent's mixEvent extra names the click, alongside tomorrow's date.
        assertEquals("backPopUpClick", open.getStringExtra("mixEvent"));
        assertEquals(LocalDate.now().plusDays(1).toString(), open.getStringExtra("selectDate"));
    }
}
