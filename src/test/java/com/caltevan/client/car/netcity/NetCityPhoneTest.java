/*
 * Drives the phone entry page the way the shift detail opens it, with page type 4. An empty entry
 * and a seven-digit entry each raise a toast and leave the page open. An eleven-digit number
 * finishes the page, with result code 4 and the number under the "phone" extra.
 */
package com.caltevan.client.car.netcity;

import static com.caltevan.client.car.TripSteps.app;
import static com.caltevan.client.car.TripSteps.click;
import static com.caltevan.client.car.TripSteps.start;
import static com.caltevan.client.car.TripSteps.text;
import static com.caltevan.client.car.TripSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caltevan.lib.widget.TextEdit;
import com.zh.carbyticket.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Net city: the rider's phone, entered for a shift, is checked and handed back to the shift detail. */
@RunWith(RobolectricTestRunner.class)
public class NetCityPhoneTest {

    @Test
    public void aWrongPhoneIsRefusedAndARightOneHandedBack() {
        // as NetCityShiftDetail opens it
        Intent intent = new Intent(app(), NetCityPhone.class);
        // The page type sent here comes back as the result code: 4 in, 4 out, as the last checks
        // show.
        intent.putExtra("pageType", 4);
        Activity page = start(intent);
        TextEdit edit = page.findViewById(R.id.net_city_phone_edit);

        click(text(page, "确定"));
        assertEquals("请输入乘车人手机号码", toast());
        // Seven digits are too short for a phone number, so the page refuses them and stays open.
        edit.getEditText().setText("1380000");
        click(text(page, "确定"));
        assertEquals("请输入正确的手机号码", toast());
        assertFalse(page.isFinishing());

        edit.getEditText().setText("13900000002");
        click(text(page, "确定"));
        assertTrue(page.isFinishing());
        assertEquals(4, shadowOf(page).getResultCode());
        assertEquals("13900000002", shadowOf(page).getResultIntent().getStringExtra("phone"));
    }
}
