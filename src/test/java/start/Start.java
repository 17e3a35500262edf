/*
 * Command-line launcher that runs the app under Robolectric with native graphics. A loop of
 * SECONDS rounds advances the main looper's clock by one second per round. After each step it taps
 * at most one requested button, then takes the next activity the app started. That intent goes to
 * the showing activity through onNewIntent when it names the same class; any other class is
 * launched as a new activity. print() reads the window, any popup or dialog still showing, and the
 * picture, using the collect and find tree walks.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's launcher (./start): the host's part only. It starts the replacement
 * server, Robolectric builds the Application that the manifest names; this starts the manifest's
 * launcher activity with its window focused, lets the main looper run, starts each activity the
 * app asks for, and prints which activity shows with its visible texts (and its popup or dialog),
 * writing a picture of each screen to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Simulated seconds to run, set by -Dstart.seconds and 8 by default; each second is one loop
     * round.
     */
    private static final int SECONDS = Integer.getInteger("start.seconds", 8);
    /** Words of buttons a person taps, in order, as they show (./start 同意 跳过). */
    private final List<String> taps = new ArrayList<>(List.of(System.getProperty("start.tap", "").split(",")));

    @Test
    public void start() throws Exception {
        System.out.println("== replacement server at " + StubServer.shared().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest's MAIN/LAUNCHER activity, which
        // Robolectric's package manager knows.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = launch(intent);
        Activity shown = controller.get();
        for (int second = 0; second < SECONDS; second++) {
            // Advancing the clock runs the delayed posts that fall due within the second, such as
            // a splash timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Tapping comes after the looper ran, so a button that appeared during this second can
            // be tapped.
            tap(shown);
            // Each call takes and removes one started intent. If the app started several in one
            // second, the others are handled in later rounds.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(shown.getClass().getName())) {
                // The showing activity (single task or top) takes the intent itself.
                controller.newIntent(next);
                shadowOf(Looper.getMainLooper()).idle();
                print(shown);
            } else if (next != null) {
                // The new controller replaces the old one; the previous activity is neither paused
                // nor destroyed here.
                controller = launch(next);
                shown = controller.get();
            } else if (second == SECONDS - 1 || shown.isFinishing()) {
                print(shown);
                if (shown.isFinishing()) {
                    break;
                }
            }
        }
    }

    private ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Window focus is given after setup, so code that waits in onWindowFocusChanged runs as it
        // would on a device.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        print(controller.get());
        return controller;
    }

    private void print(Activity activity) throws Exception {
        System.out.println("== showing " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        System.out.println("   texts: " + texts(root));
        // The latest popup may belong to an earlier screen, so it is printed only while it is
        // still showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            System.out.println("   popup: " + texts(popup.getContentView()));
        }
        // The same holds for dialogs: only one still showing is printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        // Pictures are named by the activity's simple class name, so a later showing of the same
        // class overwrites the earlier picture.
        picture(root, activity.getClass().getSimpleName());
    }

    private void tap(Activity activity) {
        // An unset start.tap splits into one empty word; removing it each round leaves the list
        // empty.
        taps.remove("");
        if (taps.isEmpty()) {
            return;
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A showing popup takes the tap ahead of the activity's window.
        View root = popup != null && popup.isShowing() ? popup.getContentView() : activity.getWindow().getDecorView();
        // Only the first remaining word is tried. When no visible view carries it yet, the word
        // waits for a later round, so taps keep their given order, at most one per round.
        View button = find(root, taps.get(0));
        if (button != null) {
            System.out.println("   tap: " + taps.remove(0));
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View find(View view, String text) {
        // Any view not VISIBLE (INVISIBLE or GONE) hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly, not just be contained; Buttons are TextViews, so they match
        // too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first search in child order; the first match wins.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden subtrees are skipped, as in find.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; the rest are gathered in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void picture(View root, String name) {
        // A view that was never laid out has no size and gives no picture.
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Under GraphicsMode NATIVE this draws real pixels into the bitmap.
            root.draw(new Canvas(bitmap));
            File dir = new File("target/start");
            // The folder is relative to the working directory and is created on first use.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception | LinkageError e) {
            System.out.println("   (no picture: " + e + ")");
        }
    }
}
