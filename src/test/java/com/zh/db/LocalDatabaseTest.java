/*
 * Robolectric tests of the local SQLite databases, which run on Robolectric's SQLite. Favourites
 * are tested through the screens: DetailActivity stores a shift given by
 * OldestVersionTest.shiftIntent(), and FavoritActivity lists and sorts the stored shifts and
 * reopens their search. The station databases are tested by calling DBManager and DBM directly and
 * reading their cursors back. Each test starts with no favourites, as
 * noFavouritesLeftOpenWithBackSortByTime relies on.
 */
package com.zh.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;

import com.zh.carbyticket.AutoShiftActivity;
import com.zh.carbyticket.DetailActivity;
import com.zh.carbyticket.FavoritActivity;
import com.zh.carbyticket.OldestVersionTest;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The oldest version's local databases (seeded from res/raw) on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    private static void favourite(DetailActivity detail) {
        // Tapping favourite opens a confirmation AlertDialog; its positive button does the actual
        // store.
        detail.findViewById(R.id.detail_rb_favorit).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the store's result toast and any posted work run before the caller reads the toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favouriteShiftIsStoredAndReopensItsSearch() {
        // DetailActivity as AutoShiftActivity opens it (its server is not rebuilt, so only the
        // given shift shows).
        Intent shift = OldestVersionTest.shiftIntent();
        favourite(Robolectric.buildActivity(DetailActivity.class, shift).setup().get());
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
        // The same shift a second time is recognised as already stored, so it is not added twice;
        // the list below still has one row.
        favourite(Robolectric.buildActivity(DetailActivity.class, shift).setup().get());
        assertEquals("已经收藏该班次！", ShadowToast.getTextOfLatestToast());

        // FindActivity opens the favourites with the chosen day.
        Intent open = new Intent().putExtra("year", "2030").putExtra("month", "01").putExtra("day", "03")
                .putExtra("week", "星期四");
        FavoritActivity favourites = Robolectric.buildActivity(FavoritActivity.class, open).setup().get();
        ListView list = favourites.findViewById(R.id.favorit_lv_main);
        assertEquals(1, list.getAdapter().getCount());
        // Clicking needs a row view, so one is taken from the adapter for position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        // The click starts AutoShiftActivity; getNextStartedActivity returns that intent without
        // launching it.
        Intent search = shadowOf(favourites).getNextStartedActivity();
        assertEquals(AutoShiftActivity.class.getName(), search.getComponent().getClassName());
        // Order: start city, destination station, start city id, station id.
        assertEquals(Arrays.asList("成都", "重庆", "510100", "S001"), search.getStringArrayListExtra("stationList"));
        // The day comes back as week, month, day, year, the reverse of the order the extras were
        // given in.
        assertEquals(Arrays.asList("星期四", "01", "03", "2030"), search.getStringArrayListExtra("timeList"));
    }

    @Test
    public void favouritesSortByTime() {
        // A favourite keeps no departure time: 按时间 keeps the saved order.
        favourite(Robolectric.buildActivity(DetailActivity.class, OldestVersionTest.shiftIntent()).setup().get());
        Intent open = new Intent().putExtra("year", "2030").putExtra("month", "01").putExtra("day", "03")
                .putExtra("week", "星期四");
        FavoritActivity favourites = Robolectric.buildActivity(FavoritActivity.class, open).setup().get();
        // Sorting by time keeps the single saved row rather than dropping it.
        favourites.findViewById(R.id.favorit_bt_bottom_time).performClick();
        assertEquals(1, ((ListView) favourites.findViewById(R.id.favorit_lv_main)).getAdapter().getCount());
    }

    @Test
    public void noFavouritesLeftOpenWithBackSortByTime() {
        // Back closes the 尚无收藏班次 notice and leaves the empty list open.
        FavoritActivity favourites = Robolectric.buildActivity(FavoritActivity.class, new Intent()).setup().get();
        // cancel() does what Back does to the notice dialog, leaving the activity open.
        ShadowAlertDialog.getLatestDialog().cancel();
        favourites.findViewById(R.id.favorit_bt_bottom_time).performClick();
        assertEquals(0, ((ListView) favourites.findViewById(R.id.favorit_lv_main)).getAdapter().getCount());
    }

    @Test
    public void stationDatabasesStoreAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        // ticket10.db: stops by departure station.
        StationInform stop = new StationInform();
        stop.province = "四川";
        stop.city = "成都";
        stop.carry_sta_name = "成都东站";
        stop.stop_name = "重庆";
        DBManager tickets = new DBManager(context);
        // add takes a list of StationInform rows; here a list of one.
        tickets.add(Collections.singletonList(stop));
        // Rows are looked up by departure station name.
        Cursor c = tickets.queryTheCursor("成都东站");
        assertTrue(c.moveToNext());
        assertEquals("重庆", c.getString(c.getColumnIndex("stop_name")));
        // Each cursor is closed before the database is closed.
        c.close();
        tickets.closeDB();

        // userinform.db: target stations and sale points, as the update from the server stores them.
        HashMap<String, String> target = new HashMap<>();
        target.put("id", "7");
        target.put("carry_sta_name", "成都东站");
        target.put("stop_name", "重庆");
        target.put("carry_sta_id", "S001");
        HashMap<String, String> net = new HashMap<>();
        net.put("id", "3");
        net.put("netinfoname", "天府广场售票点");
        net.put("latitude", "30.657");
        net.put("longitude", "104.066");
        DBM stations = new DBM(context);
        // endTran stores target stations; endInNet stores sale points.
        stations.endTran(new ArrayList<>(Collections.singletonList(target)));
        stations.endInNet(new ArrayList<>(Collections.singletonList(net)));
        c = stations.queryTheCursor("成都东站");
        assertTrue(c.moveToNext());
        // The stored column is ZCARRY_STA_ID, not the map's carry_sta_id key.
        assertEquals("S001", c.getString(c.getColumnIndex("ZCARRY_STA_ID")));
        c.close();
        c = stations.selectAllEnd();
        assertTrue(c.moveToNext());
        // Column 0 of selectAllEnd holds the id, read back as the string "7".
        assertEquals("7", c.getString(0));
        c.close();
        c = stations.queryMap();
        assertTrue(c.moveToNext());
        // The sale point's netinfoname is read back through the netName column.
        assertEquals("天府广场售票点", c.getString(c.getColumnIndex("netName")));
        c.close();
        stations.closeDB();
    }
}
