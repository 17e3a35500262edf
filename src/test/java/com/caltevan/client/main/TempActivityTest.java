package com.caltevan.client.main;

import static com.caltevan.base.Ui.*;
import static org.junit.Assert.*;

import com.caltevan.client.car.intercity.IntercityFragment;
import com.caltevan.client.car.online.search.CommonAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The car module's own start page: its four business tabs once the home configuration comes, which the local store keeps. */
@RunWith(RobolectricTestRunner.class)
public class TempActivityTest {

    @Test
    public void opensWithItsTabsAndLinks() {
        TempActivity page = start(TempActivity.class);
        assertTrue(waitFor(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof IntercityFragment)));
        // the configuration stands in the greenDAO store, its tabs through their converter
        java.util.List<com.caltevan.base.data.dao.HomeConfigResultG> stored = com.caltevan.base.data.dao.GreenDaoManagerG
                .getInstance(page).getDaoSession().getHomeConfigResultGDao().loadAll();
        assertEquals(1, stored.size());
        assertEquals("TICKET", stored.get(0).getBizTabs().get(0).getBizTabCode());
        page.findViewById(com.caltevan.base.R.id.temp_test_3).performClick();
        next(CommonAddress.class);
    }
}
