/*
 * Tests the two place reports reached from the destination search: correcting a place's wrong
 * name, and adding a new place with a scene photo. A shared helper logs in, opens the hailing tab,
 * searches for a spot and opens the report choice popup. Each test then takes one branch and fills
 * the report page, checking that the page's toasts refuse incomplete input. It finds the report
 * that was sent among the stub server's feedback rows by work type and contact phone. The photo
 * source for the picker is set only by the photo test and is cleared after every test.
 */
package com.caltevan.client.car.online.report;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.caltevan.app.main.MainActivity;
import com.caltevan.base.Ui;
import com.caltevan.car.client.R;
import com.caltevan.client.car.TripSteps;
import com.caltevan.client.car.online.OnlineHailingTest;
import com.caltevan.client.car.online.report.widget.CarReportEdit;
import com.caltevan.client.car.online.report.widget.ReportChoicePopup;
import com.caltevan.client.car.online.search.HailingSearch;
import com.google.gson.JsonObject;
import com.sl.utakephoto.manager.UTakePhoto;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The place reports opened from the hailing search's "can't find the spot" row: a place corrected, a place added. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ReportAddressTest {

    /**
     * Runs after each test so that a later test never receives the picture file set by the photo
     * test.
     */
    @After
    public void noPhoto() {
        UTakePhoto.setPhotoForTest(null);
    }

    /** From the hailing tab: the destination search shows 春熙路 and its report row; the report popup is opened from it. */
    private static Activity reportPopupFromSearch(String phone) {
        TripSteps.server();
        TripSteps.login(phone);
        shadowOf(TripSteps.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(TripSteps.app(), MainActivity.class)).setup().windowFocusChanged(true).get();
        // The condition is never true, so this wait only lets time pass and queued work run before
        // the tab is tapped.
        OnlineHailingTest.waitFor(() -> false, 3);
        tap(TripSteps.text(main, "打车"));
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(main, "你将从 天府广场 上车") != null, 5));
        // Drains every activity start the tab made by itself, so the next() call below sees only
        // the search page opened by the destination tap.
        while (shadowOf(TripSteps.app()).getNextStartedActivity() != null) {
            // the tab's own starts are not followed
        }
        tap(TripSteps.text(main, "您要去哪儿"));
        Activity search = TripSteps.start(OnlineHailingTest.next(HailingSearch.class, 2));
        ((EditText) search.findViewById(R.id.search_choice_edit)).setText("春熙");
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(search, "成都市锦江区春熙路") != null, 5));
        View found = TripSteps.text(search, "成都市锦江区春熙路");
        while (!(found instanceof androidx.recyclerview.widget.RecyclerView)) found = (View) found.getParent();
        // The loop above climbs from the matched text to the enclosing list, and it relies on the
        // result text sitting inside one.
        androidx.recyclerview.widget.RecyclerView results = (androidx.recyclerview.widget.RecyclerView) found;
        results.scrollToPosition(results.getAdapter().getItemCount() - 1); // the report row closes the list
        // A RecyclerView binds only the rows in view, so the report prompt can be found only after
        // the scroll; hence the wait.
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(search, "找不到下车点？") != null, 2));
        // The prompt's parent is the report row, and the report button is looked up within that
        // row rather than in the whole page.
        View row = (View) TripSteps.text(search, "找不到下车点？").getParent();
        View report = row.findViewById(R.id.car_online_report_report);
        tap(report);
        // Both the popup type and isShowing are checked, since the latest popup window could be an
        // earlier one that is already dismissed.
        assertTrue(OnlineHailingTest.waitFor(() -> shadowOf(TripSteps.app()).getLatestPopupWindow() instanceof ReportChoicePopup
                && shadowOf(TripSteps.app()).getLatestPopupWindow().isShowing(), 2));
        return search;
    }

    /**
     * Walks up from v to the first clickable ancestor, because a matched view is often a text
     * label inside a clickable row. It then waits briefly so the click's effects run. The
     * assertNotNull fails at once when a lookup found nothing.
     */
    private static void tap(View v) {
        assertNotNull(v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        OnlineHailingTest.waitFor(() -> false, 1);
    }

    /**
     * Report pages wrap their inputs in CarReportEdit, so the text goes to its inner edit view;
     * the id must name a CarReportEdit or the cast fails.
     */
    private static void type(Activity page, int id, String text) {
        ((CarReportEdit) page.findViewById(id)).getEditView().setText(text);
    }

    /**
     * Scans the poiWork feedback rows, takes each body, and returns the first whose workType and
     * contactPhone both match. It returns null until such a report arrives, which the waits below
     * poll on. Matching on phone keeps the two tests apart, as each logs in with its own number.
     */
    private static JsonObject report(String workType, String phone) {
        return TripSteps.server().store().rows("feedback", "type", "poiWork").stream()
                .map(f -> f.getAsJsonObject("body"))
                .filter(b -> workType.equals(Ui.field(b, "workType")) && phone.equals(Ui.field(b, "contactPhone")))
                .findFirst().orElse(null);
    }

    @Test
    public void wrongNameOfAPlaceIsReported() {
        String phone = "13900001051";
        reportPopupFromSearch(phone);
        // The correction branch first opens a place picker, and the row tapped there leads to the
        // correction page.
        tap(TripSteps.popup().findViewById(R.id.popup_car_report_correct));
        Activity pick = TripSteps.start(OnlineHailingTest.next(ReportSearchActivity.class, 2));
        ((com.caltevan.client.car.online.widget.OnlineMapChoice) pick.findViewById(R.id.online_search_choice)).getEditView().setText("春熙");
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(pick, "春熙路") != null, 5));
        TripSteps.tapRow(pick, "春熙路");
        Activity correct = TripSteps.start(OnlineHailingTest.next(ReportCorrectAddress.class, 2));
        assertNotNull(TripSteps.text(correct, "春熙路"));
        // The contact phone is filled from the logged-in account, so it must equal the login
        // number; it may be filled after the page starts, hence the wait.
        assertTrue("phone of the account", OnlineHailingTest.waitFor(() ->
                phone.equals(((CarReportEdit) correct.findViewById(R.id.car_report_correct_phone)).getEditText()), 5));

        // Choosing the wrong-name option puts an editable name field first in the extra area,
        // prefilled with the place's current name.
        TripSteps.tapRow(correct, "信息错误（名称错误）");
        CarReportEdit name = (CarReportEdit) ((ViewGroup) correct.findViewById(R.id.car_report_correct_more)).getChildAt(0);
        assertEquals("the place's name to correct", "春熙路", name.getEditText());
        name.getEditView().setText("春熙路步行街");
        View submit = correct.findViewById(R.id.car_report_correct_submit);
        // Two characters is under the five-character minimum the toast names, so this first submit
        // must be refused.
        type(correct, R.id.car_report_correct_describe, "店名");
        tap(submit);
        assertEquals("详细描述请输入至少5个字", TripSteps.toast());
        type(correct, R.id.car_report_correct_describe, "商场已经改名为春熙广场");
        tap(submit);
        // The report kept by the server carries both names: badPoiName holds the old one and
        // poiName the edited one, and the chosen option text goes into badPoiSceneDescription.
        assertTrue("report kept", OnlineHailingTest.waitFor(() -> report("bad", phone) != null, 5));
        JsonObject sent = report("bad", phone);
        assertEquals("春熙路", Ui.field(sent, "badPoiName"));
        assertEquals("春熙路步行街", Ui.field(sent, "poiName"));
        assertEquals("信息错误（名称错误）", Ui.field(sent, "badPoiSceneDescription"));
        // A successful send closes the correction page.
        assertTrue(OnlineHailingTest.waitFor(correct::isFinishing, 2));
    }

    @Test
    public void newPlaceIsReportedWithItsPhoto() throws Exception {
        String phone = "13900001052";
        reportPopupFromSearch(phone);
        tap(TripSteps.popup().findViewById(R.id.popup_car_report_add));
        Activity add = TripSteps.start(OnlineHailingTest.next(ReportAddAddress.class, 2));
        assertTrue("phone of the account", OnlineHailingTest.waitFor(() ->
                phone.equals(((CarReportEdit) add.findViewById(R.id.car_report_add_phone)).getEditText()), 5));
        type(add, R.id.car_report_add_name, "春熙路新站台");

        // The map button lives inside the map area's container, so it is looked up within that
        // view.
        tap(add.findViewById(R.id.car_report_add_map).findViewById(R.id.car_report_map_image));
        Intent mapIntent = OnlineHailingTest.next(ReportMapChoice.class, 2);
        Activity map = TripSteps.start(mapIntent);
        map.findViewById(R.id.car_report_map_submit).performClick();
        assertTrue("place chosen", OnlineHailingTest.waitFor(map::isFinishing, 5));
        // Robolectric does not route a finished page's result back by itself, so the map page's
        // result code and intent are handed to the add page here, as a real result delivery would.
        shadowOf(add).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        View submit = add.findViewById(R.id.car_report_add_submit);
        tap(submit);
        // Name, phone and place are set by now, so this refusal concerns the missing scene photo.
        assertEquals("请上传现场照片", TripSteps.toast());

        // Writes a small 8 by 8 PNG to the cache directory; the photo picker is then told to
        // return this file.
        File picture = new File(TripSteps.app().getCacheDir(), "report-place.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UTakePhoto.setPhotoForTest(Uri.fromFile(picture));
        ViewGroup images = add.findViewById(R.id.car_report_image_recycler);
        // The first child of the image grid is tapped to open the choice popup.
        Ui.tapIn(images, images.getChildAt(0).findViewById(R.id.item_report_image));
        ViewGroup choices = TripSteps.popup().findViewById(com.caltevan.lib.R.id.popup_choice_list);
        // Waits until there is more than one choice, so that row 1 exists before it is tapped.
        assertTrue(OnlineHailingTest.waitFor(() -> choices.getChildCount() > 1, 2));
        Ui.tapRow(choices, 1); // 从相册选择
        // Two children means the grid now holds the picked photo as well as its first tile.
        assertTrue("photo shown", OnlineHailingTest.waitFor(() -> images.getChildCount() == 2, 2));
        tap(submit);
        assertTrue("report kept", OnlineHailingTest.waitFor(() -> report("add", phone) != null, 5));
        JsonObject sent = report("add", phone);
        assertEquals("春熙路新站台", Ui.field(sent, "poiName"));
        // The report's photo id must match a row in the server's files table, which shows the
        // upload finished before the report was sent.
        String fileId = Ui.field(sent, "poiSceneFileIds");
        assertNotNull("photo uploaded", TripSteps.server().store().row("files", "fileId", fileId));
        assertTrue(OnlineHailingTest.waitFor(add::isFinishing, 2));
    }
}
