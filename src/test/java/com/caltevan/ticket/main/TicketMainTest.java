/*
 * Tests the ticket module's screens in Robolectric, starting from MainActivity and picking cities
 * on the city page it opens. Each hand-off follows the same steps. A tap on a home-tab field is
 * followed by idle(), which lets the for-result start be recorded. The test reads that intent from
 * the shadow, starts the target activity with that same intent, and acts on it. It then hands the
 * target's result code and data back to MainActivity with receiveResult. The todaySeen field is
 * shared state for dayAfterToday, and callers reset it before each walk.
 */
package com.caltevan.ticket.main;

import static com.caltevan.base.Ui.*;
import static com.caltevan.ticket.expand.bus.BusTicketTest.findText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.app.main.MainActivity;
import com.caltevan.ticket.expand.bus.BusChoiceCityActivity;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The ticket module's own screens as the bus home tab opens them: the calendar, the station map; the tab's nearby stations and hot lines. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TicketMainTest {
    /**
     * Set by dayAfterToday once it passes the 今天 cell in depth-first order; the walk never clears
     * it, so a stale true would let a cell before today match.
     */
    private boolean todaySeen;

    /** The first shown day cell with this text after the one marked 今天 (the calendar runs on in order). */
    private View dayAfterToday(View v, String day) {
        // A hidden view is skipped with its whole subtree, so cells of months not laid out or gone
        // never match.
        if (!v.isShown()) return null;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            // The today cell itself never matches, only cells visited after it; with today the
            // 31st, a "1" earlier in the grid is passed over and next month's "1" is returned.
            if (t.equals("今天")) todaySeen = true;
            else if (todaySeen && t.equals(day)) return v;
        }
        // Children are searched in index order, and the first hit found deeper returns straight
        // up, so the earliest cell in layout order wins.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = dayAfterToday(((ViewGroup) v).getChildAt(i), day);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * Precondition: the view must sit inside a RecyclerView, since the loop climbs parents until
     * it reaches one and then taps the child within that list.
     */
    private static void tapInList(View child) {
        View list = child;
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        tapIn((ViewGroup) list, child);
    }

    /** Taps the home tab's start or end field and picks the city on the city page it opens. */
    private static void pickCity(MainActivity main, int field, String city) {
        main.findViewById(field).performClick();
        idle();
        // Assumes the click's for-result start is the next one queued on the home activity.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // The city page gets the very intent MainActivity built, so its extras reach the page
        // unchanged.
        BusChoiceCityActivity page = start(BusChoiceCityActivity.class, asked.intent);
        // The city list may fill after start, so waitFor polls until the city's text appears.
        assertTrue(waitFor(() -> findText(page.getWindow().getDecorView(), city) != null));
        tapInList(findText(page.getWindow().getDecorView(), city));
        shadowOf(main).receiveResult(asked.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();
    }

    /** The home tab with 成都 picked as its start city, once its nearby stations show. */
    private static MainActivity chengduHome() {
        MainActivity main = start(MainActivity.class);
        assertTrue(waitFor(() -> main.findViewById(com.caltevan.ticket.client.R.id.bus_start) != null));
        pickCity(main, com.caltevan.ticket.client.R.id.bus_start, "成都");
        // The nearby station's name appearing is used as the sign that the start city has been
        // applied to the tab.
        assertTrue("the start city's stations", waitFor(() -> findText(main.getWindow().getDecorView(), "成都城北客运中心") != null));
        return main;
    }

    @Test
    public void homeCalendarHandsTheChosenDayBack() throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        assertTrue(waitFor(() -> main.findViewById(com.caltevan.ticket.client.R.id.bus_date) != null));
        pickCity(main, com.caltevan.ticket.client.R.id.bus_start, "成都");
        pickCity(main, com.caltevan.ticket.client.R.id.bus_end, "自贡");
        Thread.sleep(1000); // the date field takes one tap a second
        main.findViewById(com.caltevan.ticket.client.R.id.bus_date).performClick();
        idle();
        ShadowActivity.IntentForResult asked;
        // Drains queued for-result starts until the calendar's; if none is the calendar the loop
        // ends on null, which the next assert reports.
        while ((asked = shadowOf(main).getNextStartedActivityForResult()) != null
                && !CalendarActivity.class.getName().equals(asked.intent.getComponent().getClassName())) ;
        assertNotNull("the calendar opened for a result", asked);

        CalendarActivity calendar = start(CalendarActivity.class, asked.intent);
        // Tomorrow is taken from the host clock, so the day tapped changes from run to run.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        View root = calendar.getWindow().getDecorView();
        // todaySeen is reset on each poll, because a failed walk leaves it set.
        assertTrue(waitFor(() -> {
            todaySeen = false;
            return dayAfterToday(root, String.valueOf(tomorrow.getDayOfMonth())) != null;
        }));
        // the last month shown runs to its last day (31 in December), greyed past the sale days
        RecyclerView months = calendar.findViewById(com.caltevan.lib.R.id.calendar_recycler);
        View last = months.getChildAt(months.getChildCount() - 1);
        String month = ((TextView) last.findViewById(com.caltevan.lib.R.id.item_lib_calendar_month)).getText().toString();
        // The month header is parsed with the yyyy年MM月 pattern; a February header of a non-leap
        // year gives 28, and that day's text must be in the last month's view.
        int lastDay = YearMonth.parse(month, DateTimeFormatter.ofPattern("yyyy年MM月")).lengthOfMonth();
        assertNotNull(month + " " + lastDay, findText(last, String.valueOf(lastDay)));
        // Reset again before the second walk, since the polling walk left todaySeen true.
        todaySeen = false;
        tapInList(dayAfterToday(root, String.valueOf(tomorrow.getDayOfMonth())));
        assertTrue(calendar.isFinishing());
        // LocalDate.toString gives yyyy-MM-dd, the form expected in the selectDate extra.
        assertEquals(tomorrow.toString(), shadowOf(calendar).getResultIntent().getStringExtra("selectDate"));

        shadowOf(main).receiveResult(asked.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        idle();
        String shown = ((TextView) main.findViewById(com.caltevan.ticket.client.R.id.bus_date)).getText().toString();
        // The date field may show more after the MM月dd日 day, so only the prefix is compared.
        assertTrue(shown, shown.startsWith(tomorrow.format(DateTimeFormatter.ofPattern("MM月dd日"))));
    }

    /**
     * Depth-first search for the first map SDK MapView in the tree; unlike dayAfterToday it does
     * not require the view to be shown.
     */
    private static com.tencent.tencentmap.mapsdk.maps.MapView map(View v) {
        if (v instanceof com.tencent.tencentmap.mapsdk.maps.MapView) return (com.tencent.tencentmap.mapsdk.maps.MapView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                com.tencent.tencentmap.mapsdk.maps.MapView f = map(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void hotStationOpensTheCitysStationMap() {
        MainActivity main = chengduHome();
        View root = main.getWindow().getDecorView();
        tapInList(findText(root, "成都城北客运中心"));
        Intent open = next(StationActivity.class);
        com.caltevan.ticket.data.dao.bean.MapStationInfo chosen = open.getParcelableExtra("mapStation");
        assertEquals("成都城北客运中心", chosen.getName());
        // The map intent carries the whole station list, more than just the chosen station.
        assertTrue(open.getParcelableArrayListExtra("stationList").size() > 1);

        StationActivity station = start(StationActivity.class, open);
        View page = station.getWindow().getDecorView();
        assertNotNull("the stations' map", map(page));
        // the chosen station's window on the map: its name, address and 导航
        assertNotNull(findText(page, "成都城北客运中心"));
        assertNotNull(findText(page, "地址：成都市金牛区二环路北四段"));
        assertNotNull(findText(page, "导航"));
    }

    @Test
    public void nearbyStationsNavigationOffersTheMapsAndHotLinesShowAlone() {
        MainActivity main = chengduHome();
        View root = main.getWindow().getDecorView();
        // 导航 beside a nearby station: the phone has no map app
        tapInList(findText(root, "导航"));
        assertTrue(toasted("没有可用的地图"));
        // 热门线路: the lines, without the nearby stations and 更多车站
        ((View) findText(root, "热门线路").getParent()).performClick();
        assertTrue(waitFor(() -> main.findViewById(com.caltevan.ticket.client.R.id.bus_line_recycler).isShown())); // once the lines are answered
        assertNull(findText(root, "成都市金牛区二环路北四段"));
        assertNull(findText(root, "更多车站"));
    }
}
