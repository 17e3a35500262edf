package com.caltevan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import com.caltevan.client.car.TripSteps;
import com.caltevan.lib.util.LocalCache;

/** What a person does on the app's screens in the tests: start a screen, wait, tap, read. */
public final class Ui {
    private Ui() {
    }

    /** Starts the activity as com.caltevan.base.Ui does (the replacement server running). */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return com.caltevan.base.Ui.start(type, intent);
    }

    public static <T extends Activity> T start(Class<T> type) {
        return com.caltevan.base.Ui.start(type);
    }

    public static void idle() {
        com.caltevan.base.Ui.idle();
    }

    /**
     * Lets time pass (on the clock and for the background threads that answer) until the condition
     * holds, at most 5 s: TripSteps' waitFor, then the main looper idled.
     */
    public static void until(BooleanSupplier condition) {
        TripSteps.waitFor(condition);
        idle();
    }

    /** As after a first run: privacy consent given and this version's guide seen, so the splash goes on by itself. */
    public static void pastConsentAndGuide() {
        Application app = RuntimeEnvironment.getApplication();
        LocalCache.writeSimpleString(app, "splashSecretPopup", "1");
        LocalCache.writeSimpleString(app, "splashCode", "1.0.0");
    }

    /** A finger's tap on the view's middle, delivered through its window as a touch would be. */
    public static void tap(View view) {
        SystemClock.sleep(400); // a moment between two taps, so that no two make a double tap,
        idle(); // and in which the screen is laid out again
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The visible view showing exactly this text, or null (TripSteps' finder). */
    public static TextView text(View view, String text) {
        return TripSteps.text(view, text);
    }

    public static TextView text(Activity activity, String text) {
        return TripSteps.text(activity, text);
    }

    /** The popup window showing now, or null. */
    public static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The class name of the next screen the app started, or null. */
    public static String next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
