package com.caltevan.client.car;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.LoginCode;

import stubserver.StubServer;

/** Steps a rider takes in the car screens: start a screen, wait for the server, tap what shows. */
public final class TripSteps {
    private TripSteps() {
    }

    public static StubServer server() {
        return com.caltevan.base.Ui.server();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper 100 ms on, giving the server's answers (other threads) time to come. */
    public static void idle() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles until the condition holds, up to 5 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            idle();
        }
        return condition.getAsBoolean();
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = com.caltevan.base.Ui.start(type, intent);
            for (int i = 0; i < 20; i++) {
                idle();
            }
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen the app started, of the given class (screens started in between are passed over). */
    public static Intent next(Class<? extends Activity> type) {
        waitFor(() -> false);
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** Logs in with the SMS code the server sent, as the code login screen does. */
    public static void login(String phone) {
        BaseApplication.getInstance().setUserToken(""); // the account instance outlives a test: wait for this phone's login, not the last one
        Intent intent = new Intent(app(), LoginCode.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verifyCodeType", "DYNAMIC_LOGIN");
        LoginCode page = (LoginCode) start(intent);
        assertTrue(waitFor(() -> server().store().lastSmsCode(phone) != null));
        page.mDataBinding.verifyCodeView.getEditView().setText(server().store().lastSmsCode(phone));
        assertTrue(waitFor(() -> BaseApplication.getInstance().isLogin()));
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // screens the login opened are not followed
        }
    }

    /** The shown view whose text is the given one, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** Taps (touch down and up) the list row that shows the text, as a finger does. */
    public static void tapRow(View root, String text) {
        View view = text(root, text);
        assertNotNull("no row " + text, view);
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + view.getWidth() / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public static void tapRow(Activity activity, String text) {
        tapRow(activity.getWindow().getDecorView(), text);
    }

    /** The popup window on show. */
    public static View popup() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup.getContentView();
    }

    /** The text of the app's latest toast (the app's toasts show their text in their own view). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        TextView view = toast.getView().findViewById(com.caltevan.lib.R.id.custom_toast_text);
        return view == null ? null : view.getText().toString();
    }
}
