/*
 * Covers the city shown on the home screen and the city page. MainActivity shows the located city
 * in the view behind CITY, then the city handed back from MainCityActivity, whose code it keeps in
 * the app's cache city. MainCityActivity lists cities in letter groups, filters them by the typed
 * text, shows a no-data view when nothing matches, and finishes with result code 2 and a
 * LocationBean under "locationBean". rows reads the names of the rows now laid out.
 * cityPageReturns plays the city page's part for an opener that has just started it.
 */
package com.caltevan.app.main;

import static com.caltevan.app.Ui.start;
import static com.caltevan.app.Ui.text;
import static com.caltevan.app.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.util.LocalCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The home's city: located at the start, chosen on the city page (sorted by letter, searched). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // the whole page on one screen
public class CityTest {

    /**
     * The server is started before any screen asks for the located city or the city list.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    /**
     * The tests read this view as a TextView that holds the home screen's city name.
     */
    private static final int CITY = com.zh.carbyticket.R.id.tab_more_scroll;

    /** The city names of the list's rows, top down. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only the children laid out now are read; a row without the city-name view is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(com.zh.carbyticket.R.id.tv_region_city);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /** The city page the screen just opened hands back the chosen city, as the page's row does. */
    public static void cityPageReturns(Activity opener, String city, String adCode) {
        // Must be called right after the opener started the city page, since it takes the next
        // started activity and fails unless that is MainCityActivity.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainCityActivity.class.getName(), open.getComponent().getClassName());
        LocationBean chosen = new LocationBean();
        chosen.setCity(city);
        chosen.setCenterAdCode(adCode);
        // Feeds back result code 2 with a LocationBean, the same shape that
        // cityPageSortsSearchesAndReturnsTheChosenCity checks the real page returns.
        shadowOf(opener).receiveResult(open, 2, new Intent().putExtra("locationBean", chosen));
    }

    @Test
    public void homeShowsTheLocatedCityAndTheChosenOne() {
        Application app = RuntimeEnvironment.getApplication();
        LocalCache.writeSimpleString(app, "splashSecretPopup", "1");
        // Location permissions are granted, so the home screen can locate the city.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = start(MainActivity.class);
        // contentEquals compares the CharSequence from getText without turning it into a String
        // first.
        until(() -> "成都".contentEquals(((TextView) main.findViewById(CITY)).getText()));
        assertEquals("the located city", "成都", ((TextView) main.findViewById(CITY)).getText().toString());

        com.caltevan.app.Ui.tap(main.findViewById(CITY));
        cityPageReturns(main, "绵阳", "510700");
        until(() -> "绵阳".contentEquals(((TextView) main.findViewById(CITY)).getText()));
        // The chosen city's area code, "510700", ends up in the application's cache city, not only
        // on screen.
        assertEquals("510700", com.caltevan.base.BaseApplication.getInstance().getCacheCity().getCenterAdCode());
    }

    @Test
    public void searchByTheProvinceShowsTheCityNames() {
        MainCityActivity page = start(MainCityActivity.class);
        // The search is typed only after the list has loaded at least four rows.
        until(() -> rows(page.findViewById(com.zh.carbyticket.R.id.main_city_recycler)).size() >= 4);
        SearchView search = page.findViewById(com.zh.carbyticket.R.id.main_city_search);
        search.getEditView().setText("四川省");
        RecyclerView found = page.findViewById(com.zh.carbyticket.R.id.main_city_search_recycler);
        // containsAll does not depend on the order of the results, and extra matches do not fail
        // it.
        until(() -> found.getVisibility() == View.VISIBLE && found.getChildCount() >= 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < found.getChildCount(); i++) {
            names.add(((TextView) found.getChildAt(i).findViewById(com.zh.carbyticket.R.id.tv_search_location_city)).getText().toString());
        }
        assertTrue(names.toString(), names.containsAll(List.of("成都", "自贡", "绵阳")));
    }

    @Test
    public void cityPageSortsSearchesAndReturnsTheChosenCity() {
        MainCityActivity page = start(MainCityActivity.class);
        RecyclerView list = page.findViewById(com.zh.carbyticket.R.id.main_city_recycler);
        until(() -> rows(list).size() >= 4);
        // The exact order checks that the list is sorted by initial letter.
        assertEquals(List.of("成都", "重庆", "绵阳", "自贡"), rows(list));
        assertNotNull("a letter opens its group", text(list, "M"));

        SearchView search = page.findViewById(com.zh.carbyticket.R.id.main_city_search);
        search.getEditView().setText("无此城");
        // The condition never holds, so the full wait passes and the search has time to finish
        // before the no-data view is checked.
        until(() -> false);
        assertEquals(View.VISIBLE, page.findViewById(com.zh.carbyticket.R.id.main_city_search_no_data).getVisibility());

        search.getEditView().setText("绵");
        RecyclerView found = page.findViewById(com.zh.carbyticket.R.id.main_city_search_recycler);
        // Exactly one result is awaited, so row 0 is the city typed.
        until(() -> found.getVisibility() == View.VISIBLE && found.getChildCount() == 1);
        com.caltevan.base.Ui.tapRow(found, 0);
        // Tapping the row finishes the page with its result, with no further wait.
        assertTrue(page.isFinishing());
        assertEquals(2, shadowOf(page).getResultCode());
        LocationBean bean = shadowOf(page).getResultIntent().getParcelableExtra("locationBean");
        assertEquals("绵阳", bean.getCity());
        assertEquals("510700", bean.getCenterAdCode());
    }
}
