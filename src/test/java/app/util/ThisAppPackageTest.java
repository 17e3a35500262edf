/*
 * Checks that the app's rating prompt, opened through the share API's launchAppMarket, sends a
 * market details intent for the app's own package to an installed market app. It also checks that
 * the prompt is not shown again once the app has been rated. main() builds MainActivity, runs its
 * queued start-up work, and clears the activities started so far, so only the store intent is read
 * afterwards.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.PopupWindow;

import com.caltevan.app.main.MainActivity;
import com.caltevan.base.sdk.BstApiImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The current version names the app by the older version's package, com.zh.carbyticket (the
 * manifest's package): its store page. (Its update's signature check and FileProvider: PersonalCentreTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ThisAppPackageTest {

    /**
     * The server must be up before MainActivity's start-up requests.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    private static MainActivity main() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class))
                .setup().get();
        // Idling the main looper runs the work that activity creation queued before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    @Test
    public void ratingOpensThisAppsStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo market = new PackageInfo();
        market.packageName = "com.tencent.android.qqdownloader";
        shadowOf(app.getPackageManager()).installPackage(market);
        MainActivity main = main();

        BstApiImpl.getInstance().getShareApi().launchAppMarket(main);
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The prompt's right-hand button is the one that goes on to the store.
        popup.getContentView().findViewById(com.caltevan.lib.R.id.popup_text_right).performClick();

        Intent store = shadowOf(app).getNextStartedActivity();
        // The expected id comes from getPackageName, not a fixed string.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertEquals("com.tencent.android.qqdownloader", store.getPackage());

        // Rated once: the prompt does not come back.
        popup.dismiss();
        BstApiImpl.getInstance().getShareApi().launchAppMarket(main);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest popup is still the dismissed one, so launchAppMarket opened no new prompt.
        assertTrue(!shadowOf(app).getLatestPopupWindow().isShowing());
    }
}
