package com.caltevan.client.car.intercity;

import static com.caltevan.client.car.TripSteps.app;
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

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Intercity calendar: the day a rider taps goes back to the shift list (result code 3). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class IntercityCalendarTest {

    @Test
    public void theTappedDayGoesBackToTheShiftList() {
        server();
        // as IntercityShiftActivity opens it
        Intent intent = new Intent(app(), CalendarActivity.class);
        intent.putExtra("selectDate", LocalDate.now().plusDays(1).toString());
        Activity calendar = start(intent);
        assertTrue(waitFor(() -> text(calendar, "今天") != null));
        tapRow(calendar, "今天");
        assertTrue(calendar.isFinishing());
        assertEquals(3, shadowOf(calendar).getResultCode());
        assertEquals(LocalDate.now().toString(), shadowOf(calendar).getResultIntent().getStringExtra("selectDate"));
    }
}
