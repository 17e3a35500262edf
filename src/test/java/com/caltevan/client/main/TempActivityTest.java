package com.caltevan.client.main;

import static com.caltevan.base.Ui.*;
import static org.junit.Assert.*;

import com.caltevan.client.car.intercity.IntercityFragment;
import com.caltevan.client.car.online.search.CommonAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The car module's own start page: its four business tabs once the home configuration comes. */
@RunWith(RobolectricTestRunner.class)
public class TempActivityTest {

    @Test
    public void opensWithItsTabsAndLinks() {
        TempActivity page = start(TempActivity.class);
        assertTrue(waitFor(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof IntercityFragment)));
        page.findViewById(com.caltevan.base.R.id.temp_test_3).performClick();
        next(CommonAddress.class);
    }
}
