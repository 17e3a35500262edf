/*
 * Walks the road report page from an empty form to a sent report, with no order involved. A report
 * type is picked from the popup list, and a place is chosen on the map page and its result handed
 * back by hand. Submits are refused first for a missing description and then for a malformed phone
 * number. Finally the report must appear among the stub server's feedback rows.
 */
package com.caltevan.client.car.online.report;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caltevan.car.client.R;
import com.caltevan.client.car.TripSteps;
import com.caltevan.client.car.online.OnlineHailingTest;
import com.caltevan.client.car.online.report.widget.CarReportEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The road report, opened from the hailing map without an order: its rules, the type, the place on the map, the report sent. */
@RunWith(RobolectricTestRunner.class)
public class ReportRoadTest {

    @Test
    public void roadReportRefusedUntilCompleteThenSent() {
        TripSteps.server();
        TripSteps.login("13800000218");
        shadowOf(TripSteps.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity road = TripSteps.start(new Intent(TripSteps.app(), ReportRoadActivity.class));
        View submit = road.findViewById(R.id.car_report_road_submit);
        road.findViewById(R.id.cb_report_type).performClick();
        // The type is the second entry of the report_map_type array, read from resources so that
        // the test follows whatever text the array holds.
        String type = TripSteps.app().getResources().getStringArray(R.array.report_map_type)[1];
        View popup = TripSteps.popup();
        OnlineHailingTest.waitFor(() -> TripSteps.text(popup, type) != null, 1);
        TripSteps.tapRow(popup, type);

        road.findViewById(R.id.cb_report_address).performClick();
        Intent mapIntent = OnlineHailingTest.next(ReportMapChoice.class, 2);
        Activity map = TripSteps.start(mapIntent);
        map.findViewById(R.id.car_report_map_submit).performClick();
        assertTrue("place chosen", OnlineHailingTest.waitFor(map::isFinishing, 5));
        // The map page's result is passed back manually, since Robolectric does not deliver it to
        // the calling page on its own.
        shadowOf(road).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        submit.performClick();
        assertEquals("请输入详细道路问题", TripSteps.toast());

        ((CarReportEdit) road.findViewById(R.id.car_report_road_start)).getEditView().setText("路口禁止左转，导航仍让左转");
        ((CarReportEdit) road.findViewById(R.id.car_report_road_describe)).getEditView().setText("1380000021");
        // The field under the describe id was given a phone number of ten digits, one short, so
        // this submit must draw the phone-format toast.
        submit.performClick();
        assertEquals("请输入正确格式的手机号码", TripSteps.toast());
        ((CarReportEdit) road.findViewById(R.id.car_report_road_describe)).getEditView().setText("13800000218");
        submit.performClick();
        // The sent row is found by its text holding both the road problem and the chosen type,
        // since no phone filter is used here.
        assertTrue("report sent", OnlineHailingTest.waitFor(() -> TripSteps.server().store().rows("feedback", "type", "poiWork").stream()
                .anyMatch(f -> f.toString().contains("路口禁止左转") && f.toString().contains(type)), 5));
    }
}
