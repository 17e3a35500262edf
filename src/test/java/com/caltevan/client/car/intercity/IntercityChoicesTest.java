/*
 * Starts two choice pages directly, with the extras their callers send, and checks what they hand
 * back when they finish. The calendar returns the tapped day, and the notes page returns the notes
 * written so far with the tapped remark added. Each result is read from the finishing activity's
 * shadow, with no caller activity involved.
 */
package com.caltevan.client.car.intercity;

import static com.caltevan.client.car.TripSteps.app;
import static com.caltevan.client.car.TripSteps.click;
import static com.caltevan.client.car.TripSteps.server;
import static com.caltevan.client.car.TripSteps.start;
import static com.caltevan.client.car.TripSteps.tapRow;
import static com.caltevan.client.car.TripSteps.text;
import static com.caltevan.client.car.TripSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caltevan.client.data.enums.CarPageType;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Intercity pages that hand a choice back: the calendar's day to the shift list, the notes to the order form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class IntercityChoicesTest {

    @Test
    public void theTappedDayGoesBackToTheShiftList() {
        server();
        // as IntercityShiftActivity opens it
        Intent intent = new Intent(app(), CalendarActivity.class);
        // Tomorrow is preselected, so tapping 今天 shows that the tapped day, not the preset one, is
        // returned.
        intent.putExtra("selectDate", LocalDate.now().plusDays(1).toString());
        Activity calendar = start(intent);
        assertTrue(waitFor(() -> text(calendar, "今天") != null));
        tapRow(calendar, "今天");
        assertTrue(calendar.isFinishing());
        // The calendar finishes with result code 3 and puts the day, in ISO form, back under the
        // same selectDate key.
        assertEquals(3, shadowOf(calendar).getResultCode());
        assertEquals(LocalDate.now().toString(), shadowOf(calendar).getResultIntent().getStringExtra("selectDate"));
    }

    @Test
    public void aTappedRemarkIsAddedToTheNotes() {
        server();
        // as CreateQuickActivity opens it, with the notes written so far
        Intent intent = new Intent(app(), IntercityNotesActivity.class);
        // The page type passed in is also the result code the page finishes with, as checked
        // below.
        intent.putExtra("pageType", CarPageType.INTERCITY_NOTE.getType());
        intent.putExtra("notes", "请准时");
        Activity notes = start(intent);
        assertTrue(waitFor(() -> text(notes, "携带宠物") != null));
        click(text(notes, "携带宠物"));
        click(text(notes, "确定"));
        assertTrue(notes.isFinishing());
        assertEquals(CarPageType.INTERCITY_NOTE.getType(), shadowOf(notes).getResultCode());
        // The tapped remark is appended to the earlier notes after a full-width comma.
        assertEquals("请准时，携带宠物", shadowOf(notes).getResultIntent().getStringExtra("notes"));
    }
}
