/*
 * Checks that the library's demo activity, created and set up under Robolectric, puts a layout
 * into its content frame.
 */
package com.caltevan.lib;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The library's demo page opens with its layout. */
@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    @Test
    public void opens() {
        DemoActivity page = Robolectric.buildActivity(DemoActivity.class).setup().get();
        assertNotNull(page.findViewById(android.R.id.content));
        // The content frame exists on any set-up window, so a child inside it is what shows a
        // layout was set.
        assertTrue(((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
