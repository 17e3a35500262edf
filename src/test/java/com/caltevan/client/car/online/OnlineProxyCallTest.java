/*
 * Books a car for another person from the confirm page. It opens the contact popup from the phone
 * row and checks that a short number is refused with a toast. It then enters a full number and a
 * name, waits for that number on the page, and submits. Finally it reads the placed order back
 * from the shared server to check that its contact phone is the new number.
 */
package com.caltevan.client.car.online;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.caltevan.car.client.R;
import com.caltevan.client.car.TripSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Calling a car for someone else: the ensure page's phone row, the contact popup's phone rule, the order placed for that phone. */
@RunWith(RobolectricTestRunner.class)
public class OnlineProxyCallTest {

    @Test
    public void carCalledForAnotherPhoneAfterWrongPhoneRefused() {
        TripSteps.server();
        Activity home = OnlineHailingTest.ensurePage("13800000220");
        home.findViewById(R.id.online_ensure_phone_layout).performClick();
        assertTrue(OnlineHailingTest.waitFor(() -> org.robolectric.Shadows.shadowOf(TripSteps.app()).getLatestPopupWindow() instanceof com.caltevan.client.car.online.widget.OnlineContactPopup, 2));
        View popup = TripSteps.popup();
        EditText phone = popup.findViewById(R.id.popup_car_change_contact_phone);
        // Seven digits is short of a full mobile number, so this confirm must be refused; the same
        // popup views are used again for the retry below.
        phone.setText("1390000");
        popup.findViewById(R.id.popup_car_change_contact_ensure).performClick();
        TripSteps.idle();
        assertEquals("请输入正确手机号码", TripSteps.toast());
        phone.setText("13900000220");
        ((EditText) popup.findViewById(R.id.popup_car_change_contact_name)).setText("王阿姨");
        popup.findViewById(R.id.popup_car_change_contact_ensure).performClick();
        assertTrue(OnlineHailingTest.waitFor(() -> TripSteps.text(home, "13900000220") != null, 2));

        home.findViewById(R.id.online_ensure_submit).performClick();
        // The order number comes from the extras of the next started running-order page, and that
        // order is then looked up in the server's store.
        String orderNo = OnlineHailingTest.next(OnlineRunActivity.class, 5).getStringExtra("orderNo");
        assertEquals("13900000220", OnlineHailingTest.order(orderNo).get("contactPhone").getAsString());
    }
}
