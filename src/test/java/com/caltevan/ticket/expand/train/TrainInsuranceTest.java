/*
 * Checks that the train insurance page, started with the extras the shift detail gives it, lists
 * the server's products with their cover. A recursive text search over the window's views decides
 * when the cover line has appeared.
 */
package com.caltevan.ticket.expand.train;

import static com.caltevan.base.Ui.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Train insurance choice, opened as the train shift detail opens it: the server's products with their cover. */
@RunWith(RobolectricTestRunner.class)
public class TrainInsuranceTest {

    /**
     * Depth-first over the view tree, returning true at the first TextView whose text contains the
     * substring. Unlike TrainTicketTest.shows, it ignores visibility and matches plainly rather
     * than by regex.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void listsTheProductsWithTheirCoverInTenThousands() {
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainInsuranceActivity.class);
        intent.putExtra("price", "120.0");
        intent.putExtra("stationNo", "CDW");
        intent.putExtra("no", "");
        TrainInsuranceActivity page = start(TrainInsuranceActivity.class, intent);
        // Searches the whole decor view, so the cover text counts wherever the page lays it out.
        assertTrue(waitFor(() -> shows(page.getWindow().getDecorView(), "保额50万元")));
    }
}
