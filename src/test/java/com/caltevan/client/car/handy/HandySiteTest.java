/*
 * Drives the handy bus screens under Robolectric against the stub server: the boarding-site list,
 * a site's detail, the picture viewer, the stop picker of a shift and the stops popup of the shift
 * list. Each test calls server() first, then builds or captures an Intent, starts the page itself
 * with start, and waits for text before acting, because page data arrives asynchronously.
 * Robolectric records the activities a click starts instead of launching them, so each test takes
 * the intent with next and starts it by hand. Results are also passed back by hand with
 * receiveResult: the detail's result goes to the list, then the list's to main.
 */
package com.caltevan.client.car.handy;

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

import com.caltevan.app.main.MainActivity;
import com.caltevan.client.car.intercity.CreateQuickActivity;
import com.caltevan.client.car.intercity.IntercityShiftActivity;
import com.caltevan.client.data.bean.PointBean;
import com.caltevan.client.data.dao.CarCityResult;
import com.google.android.material.tabs.TabLayout;
import com.zh.carbyticket.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Handy bus: the boarding-site list of a city, a site's detail, and the site chosen from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HandySiteTest {

    /** The boarding-site list of 成都, opened as the intercity tab opens it for the boarding side, its sites loaded. */
    static Activity siteList() {
        Intent intent = new Intent(app(), HandySiteActivity.class);
        // These extras match what the intercity tab sends for its boarding side: both the location
        // and the start city are 成都 with code 510100, and type is 0.
        intent.putExtra("bizTabCode", "CAR_INTERCITY");
        intent.putExtra("location", new CarCityResult("成都", "510100"));
        intent.putExtra("startCity", new CarCityResult("成都", "510100"));
        intent.putExtra("type", 0);
        Activity sites = start(intent);
        // The site list is returned only once 成都东站 is shown, so callers get a loaded list; if it
        // never appears, the assertion fails the test.
        assertTrue(waitFor(() -> text(sites, "成都东站") != null));
        return sites;
    }

    @Test
    public void riderPicksABoardingSiteFromTheHandyBusTabThroughItsDetail() {
        // The stub server is set up before any page starts, and location permission is granted
        // before MainActivity is created.
        server();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("13800000001");
        Activity main = start(new Intent(app(), MainActivity.class));
        // the 便民快巴 tab of 成都: its boarding field opens the city's boarding sites
        View tab = text(main, "便民快巴");
        assertNotNull("the handy bus tab of 成都", tab);
        // text returns the label view, so the loop climbs parents until it reaches the
        // TabLayout.TabView that holds the label, which is the view clicked to select the tab.
        while (!(tab instanceof TabLayout.TabView)) {
            tab = (View) tab.getParent();
        }
        click(tab);
        // Waiting until the boarding field reads 成都 makes sure the tab's city is set before the
        // field is clicked.
        assertTrue(waitFor(() -> "成都".contentEquals(((TextView) main.findViewById(R.id.intercity_main_start)).getText())));
        click(main.findViewById(R.id.intercity_main_start));
        // sitePick is kept because it is the request that main's result must later be matched
        // against in receiveResult.
        Intent sitePick = next(HandySiteActivity.class);
        Activity sites = start(sitePick);
        assertTrue(waitFor(() -> text(sites, "成都东站") != null));
        assertNotNull(text(sites, "天府广场"));

        View row = text(sites, "成都东站");
        // The climb stops at the row container with id v_handy_site_photo, which is the view
        // clicked to open that site's detail.
        while (row.getId() != R.id.v_handy_site_photo) {
            row = (View) row.getParent();
        }
        click(row);
        Intent open = next(HandySiteDetail.class);
        Activity detail = start(open);
        assertNotNull(text(detail, "成都市成华区"));
        // 确定 on the detail finishes it, and its result intent carries the site as a CarCityResult
        // under the extra city.
        click(text(detail, "确定"));
        assertTrue(detail.isFinishing());
        CarCityResult chosen = shadowOf(detail).getResultIntent().getParcelableExtra("city");
        assertEquals("成都东站", chosen.getSiteName());
        // the site goes back through the list to the tab's boarding field
        shadowOf(sites).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(sites.isFinishing());
        shadowOf(main).receiveResult(sitePick, shadowOf(sites).getResultCode(), shadowOf(sites).getResultIntent());
        assertTrue(waitFor(() -> "成都东站".contentEquals(((TextView) main.findViewById(R.id.intercity_main_start)).getText())));
    }

    /** The request Glide keeps on a view it loads into: complete once the picture is in. */
    private static boolean pictureIn(android.widget.ImageView view) {
        // Glide keeps its Request on the view as a tag under glide_custom_view_target_tag. A
        // missing tag or an unfinished request gives false, so waitFor keeps polling.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request instanceof com.bumptech.glide.request.Request && ((com.bumptech.glide.request.Request) request).isComplete();
    }

    @Test
    public void aSitesScenePictureShowsInTheListTheDetailAndTheViewer() {
        server();
        Activity sites = siteList();
        View row = text(sites, "成都东站");
        while (row.getId() != R.id.v_handy_site_photo) {
            row = (View) row.getParent();
        }
        // The picture is looked up inside the row found by the climb, so it is the picture of 成都东站
        // and not of another site.
        android.widget.ImageView listPicture = row.findViewById(R.id.iv_handy_site_photo);
        assertTrue("the site's picture in its row", waitFor(() -> pictureIn(listPicture)));

        click(row);
        Activity detail = start(next(HandySiteDetail.class));
        android.widget.ImageView scene = detail.findViewById(R.id.iv_site_detail_photo);
        assertTrue("the scene picture on the detail", waitFor(() -> pictureIn(scene)));
        assertEquals(View.VISIBLE, scene.getVisibility());
        click(scene);
        // Tapping the scene picture opens the viewer, and the site's name is passed as the
        // viewer's title in extra_image_title.
        Intent open = next(HandyImageActivity.class);
        assertEquals("成都东站", open.getStringExtra("extra_image_title"));
        Activity viewer = start(open);
        View progress = viewer.findViewById(R.id.v_progress_bar);
        // The progress bar going to GONE marks the end of loading. After that, the zoomable view
        // must hold a complete request and the viewer must not have finished.
        assertTrue("the picture loaded in the viewer", waitFor(() -> progress.getVisibility() == View.GONE));
        assertTrue(pictureIn(viewer.findViewById(R.id.v_zoomable_image_view)));
        assertTrue(!viewer.isFinishing());
    }

    @Test
    public void riderPicksTheStopsOfAHandyShift() {
        server();
        // as the shift card opens it for a handy bus shift
        Intent intent = new Intent(app(), HandySelectActivity.class);
        // BASIC_ISO_DATE formats tomorrow as eight digits (yyyyMMdd), so the product number is the
        // line HB1, a dash, the date, then 1200. Using tomorrow keeps the shift in the future on
        // any run day.
        intent.putExtra("productNo", "HB1-" + LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "1200");
        intent.putExtra("lineNo", "HB1");
        intent.putExtra("departureCityName", "成都");
        intent.putExtra("arrivalCityName", "成都");
        Activity select = start(intent);
        // The up-station list loads asynchronously, so its row must be present before it is
        // tapped.
        assertTrue(waitFor(() -> text(select.findViewById(R.id.rv_handy_select_up_station), "天府广场") != null));
        // The boarding stop is picked from the up-station list and the alighting stop from the
        // down-station list. The button then passes both on as PointBean extras.
        tapRow(select.findViewById(R.id.rv_handy_select_up_station), "天府广场");
        tapRow(select.findViewById(R.id.rv_handy_select_down_station), "成都东站");
        click(select.findViewById(R.id.tv_handy_select_btn));
        Intent create = next(CreateQuickActivity.class);
        assertEquals("天府广场", ((PointBean) create.getParcelableExtra("startPoint")).getName());
        assertEquals("成都东站", ((PointBean) create.getParcelableExtra("endPoint")).getName());
    }

    @Test
    public void aHandyShiftShowsItsStopsInThePassingPopup() {
        server();
        // as the handy bus tab searches its shifts
        String date = LocalDate.now().plusDays(1).toString();
        Intent intent = new Intent(app(), IntercityShiftActivity.class);
        intent.putExtra("selectDate", date);
        intent.putExtra("isOnlyHire", false);
        intent.putExtra("switchCode", "handy_bus");
        intent.putExtra("startCity", new CarCityResult("成都", "510100"));
        intent.putExtra("endCity", new CarCityResult("绵阳", "510700"));
        Activity shifts = start(intent);
        // The shift activity holds several fragments. The page for the chosen day is the one whose
        // selectDate argument equals date, and orElseThrow fails the test if there is none.
        Fragment page = ((FragmentActivity) shifts).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && date.equals(f.getArguments().getString("selectDate"))).findFirst().orElseThrow();
        assertTrue(waitFor(() -> page.requireView().findViewById(R.id.intercity_shift_start_tip) != null));
        click(page.requireView().findViewById(R.id.intercity_shift_start_tip));
        // The popup must both exist and be showing, and it must list 天府广场, one of the handy
        // shift's stops.
        assertTrue(waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing()
                && text(popup(), "天府广场") != null));
    }
}
