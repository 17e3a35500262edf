package com.caltevan.ticket.expand.grab;

import static com.caltevan.app.Ui.text;
import static com.caltevan.base.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caltevan.ticket.data.entity.train.TrainResult;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Grab tickets: the notice a seatless train opens from the train shift list, and the grab page it hands the train on to. */
@RunWith(RobolectricTestRunner.class)
public class GrabTicketTest {

    /** The notice as TrainShiftListActivity opens it for a seatless train leaving at the given time; its button tapped. */
    static void notice(LocalDateTime leaves) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        TrainResult.TrainInfo train = new TrainResult.TrainInfo();
        train.setTrainNo("D101");
        train.setFromStationNo("CDW");
        train.setFromStation("成都");
        train.setToStationNo("CQW");
        train.setToStation("重庆北");
        train.setStartTime(leaves.format(f));
        train.setEndTime(leaves.plusMinutes(105).format(f));
        train.setTotalSeats("0");
        // the train tab first, which keeps the server's train settings
        com.caltevan.lib.util.LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        start(com.caltevan.app.main.MainActivity.class);
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), com.caltevan.app.main.ChangeToActivity.class);
        tab.putExtra("pageType", 321);
        com.caltevan.app.main.ChangeToActivity home = start(com.caltevan.app.main.ChangeToActivity.class, tab);
        assertTrue(waitFor(() -> home.findViewById(com.caltevan.ticket.client.R.id.train_start) != null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabNoticeActivity.class);
        intent.putExtra("day", leaves.toLocalDate().toString());
        intent.putExtra("train", train);
        GrabNoticeActivity page = start(GrabNoticeActivity.class, intent);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        text(page, "去抢票").performClick();
        idle();
    }

    @Test
    public void noticeHandsTheSeatlessTrainToTheGrabPage() {
        LocalDateTime leaves = LocalDateTime.now().plusDays(2);
        notice(leaves);
        Intent grab = next(GrabTrainTicketActivity.class);
        assertEquals(leaves.toLocalDate().toString(), grab.getStringExtra("checked"));
        assertEquals("D101", ((TrainResult.TrainInfo) grab.getParcelableExtra("model")).getTrainNo());
        GrabTrainTicketActivity page = start(GrabTrainTicketActivity.class, grab);
        assertTrue(waitFor(() -> text(page, "D101") != null));
        assertNotNull(text(page, leaves.format(DateTimeFormatter.ofPattern("MM月dd日"))));
        assertNotNull(text(page, "重庆北"));
    }

    @Test
    public void aTrainLeavingTooSoonIsRefused() {
        notice(LocalDateTime.now().plusMinutes(30));
        assertTrue(waitFor(() -> com.caltevan.app.Ui.popup() != null && text(com.caltevan.app.Ui.popup().getContentView(),
                "由于您选的车次距离发车时间太近，暂不支持抢票，建议您更换车次或者出发日期后再试") != null));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
