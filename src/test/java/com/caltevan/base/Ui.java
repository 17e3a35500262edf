package com.caltevan.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Test steps shared by the account, passenger, coupon and content tests: start, wait, follow. */
public final class Ui {
    private Ui() {
    }

    public static StubServer server() {
        try {
            return StubServer.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity as Robolectric does, the replacement server running. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        server();
        T activity = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the server answers on other threads), up to 5 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 50; i++) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
        return condition.getAsBoolean();
    }

    /** Logs in (an unknown phone becomes a new account) with the SMS code, as LoginPassword's code link does. */
    public static void login(String phone) {
        com.caltevan.base.BaseApplication.getInstance().setUserToken("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.caltevan.base.account.LoginCode.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verifyCodeType", "DYNAMIC_LOGIN");
        com.caltevan.base.account.LoginCode page = start(com.caltevan.base.account.LoginCode.class, intent);
        assertTrue(waitFor(() -> server().store().lastSmsCode(phone) != null));
        page.mDataBinding.verifyCodeView.getEditView().setText(server().store().lastSmsCode(phone));
        assertTrue(waitFor(page::isFinishing));
    }

    /** The text of the app's latest toast (ToastUtil shows it in its own views). */
    public static String toast() {
        return text(org.robolectric.shadows.ShadowToast.getLatestToast());
    }

    /** The texts of the app's toasts shown in this test, oldest first (for failure messages). */
    public static java.util.List<String> toasts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) texts.add(t.getView() == null ? null : text(t));
        return texts;
    }

    private static String text(android.widget.Toast t) {
        if (t == null) return null;
        android.widget.TextView text = t.getView().findViewById(com.caltevan.lib.R.id.custom_toast_text);
        if (text == null) text = t.getView().findViewById(com.caltevan.lib.R.id.toast_im_text);
        return text == null ? null : text.getText().toString();
    }

    /** Waits until the app's latest toast says the text. */
    public static boolean toasted(String text) {
        return waitFor(() -> text.equals(toast()));
    }

    /** A tap on a list's row, as a finger gives it (the lists take taps through touch listeners). */
    public static void tapRow(android.view.ViewGroup list, int index) {
        tapIn(list, list.getChildAt(index));
    }

    /** A finger's tap on a view inside a list, at the view's centre. */
    public static void tapIn(android.view.ViewGroup list, android.view.View view) {
        android.graphics.Rect r = new android.graphics.Rect();
        view.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(view, r);
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** A string field of a server row, or null. */
    public static String field(com.google.gson.JsonObject row, String key) {
        return row == null || !row.has(key) || row.get(key).isJsonNull() ? null : row.get(key).getAsString();
    }

    /** The next activity the app started, which must be of the given type. */
    public static Intent next(Class<? extends Activity> type) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }
}
