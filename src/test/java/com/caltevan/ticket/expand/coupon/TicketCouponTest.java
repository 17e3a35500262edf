/*
 * Checks that a coupon push opens the coupon page. A logged-in traveller's main screen gets push
 * JSON under "Msg" asking for my_coupon, and must open the coupon page with pageType 305. That
 * page must list the traveller's own coupon and leave out another's. Tapping 去使用 must finish it
 * with result 305 and toUsed TICKET.
 */
package com.caltevan.ticket.expand.coupon;

import static com.caltevan.base.Ui.*;
import static com.caltevan.ticket.expand.bus.BusTicketTest.findText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.caltevan.app.main.MainActivity;
import com.caltevan.base.BaseApplication;
import com.caltevan.lib.util.LocalCache;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ticket coupons, as a push message ("my_coupon") opens them from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TicketCouponTest {

    /** Logs out, so that a later test's login waits for its own answer. */
    @After
    public void logOut() {
        BaseApplication.getInstance().setUserToken("");
    }

    @Test
    public void pushedCouponPageListsTheTravellersCouponsAndHandsOneToUse() {
        com.caltevan.ticket.expand.bus.BusTicketTest.logIn("13800000009");
        // Written before MainActivity starts; the grab and contact tests write the same key before
        // their main screen too.
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");

        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("Msg", "{\"title\":\"优惠券到账\",\"afterOpen\":\"go_custom\",\"custom\":\"my_coupon\"}");
        start(MainActivity.class, launch);
        // next hands back the intent MainActivity queued for the coupon page, and the page is then
        // started from that same intent.
        Intent open = next(TicketCouponActivity.class);
        assertEquals(305, open.getIntExtra("pageType", 0));

        TicketCouponActivity page = start(TicketCouponActivity.class, open);
        View root = page.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "汽车票立减3元") != null));
        assertNull("only the traveller's own coupons", findText(root, "打车9折"));
        View use = findText(root, "去使用");
        tapIn(page.findViewById(com.caltevan.base.R.id.lib_coupon_recycle), use);
        // Tapping 去使用 closes the page and returns the same 305 it was opened with, with toUsed
        // naming the ticket side.
        assertTrue(page.isFinishing());
        assertEquals(305, shadowOf(page).getResultCode());
        assertEquals("TICKET", shadowOf(page).getResultIntent().getStringExtra("toUsed"));
    }
}
