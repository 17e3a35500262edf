/*
 * Tests the start sequence in Robolectric. On a first run a privacy popup shows: its right button
 * leads to the guide and then the main screen, its left button finishes the splash. Consent and
 * guide are then remembered. With an open-screen advert stored, the splash counts down on a skip
 * label and starts the main screen when time runs out or on a skip. A tap on the advert passes it
 * to the main screen, which opens the advert's page. Started activities are only recorded intents,
 * so each test starts the next page itself from the intent it picked up.
 */
package com.caltevan.app.main;

import static com.caltevan.app.Ui.nextIntent;
import static com.caltevan.app.Ui.pastConsentAndGuide;
import static com.caltevan.app.Ui.start;
import static com.caltevan.app.Ui.tap;
import static com.caltevan.app.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import android.widget.TextView;

import com.caltevan.base.data.dao.AdvertisementResultGDao;
import com.caltevan.base.data.dao.GreenDaoManagerG;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The program's start: privacy consent on a first run, then the guide, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Creating the shared stub server first gives the pages' requests an answer.
        StubServer.shared();
    }

    private static PopupWindow privacyPopup() {
        // The latest popup must exist and be showing, or the assertion fails here.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup;
    }

    /** A first run's splash, its privacy popup answered with the button. */
    private static SplashActivity firstRunAnswered(int button) {
        SplashActivity splash = start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        privacyPopup().getContentView().findViewById(button).performClick();
        // Idling runs what the click posted to the main looper before the caller checks the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void firstRunAsksConsentThenGuidesToMain() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = firstRunAnswered(com.zh.carbyticket.R.id.popup_secret_right);

        // After consent, the splash starts the guide and finishes itself.
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        NavigationActivity navigation = start(NavigationActivity.class, guide);
        // The guide's tab_copy_2 view leads on to the main screen.
        navigation.findViewById(com.zh.carbyticket.R.id.tab_copy_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = start(MainActivity.class, main);
        assertTrue(!mainActivity.isFinishing());

        // Consent and guide are remembered: the next start goes to the main screen by itself.
        start(SplashActivity.class, new Intent(app, SplashActivity.class));
        // Five seconds of looper time let any delayed start run before the next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = firstRunAnswered(com.zh.carbyticket.R.id.popup_secret_left);

        assertTrue(splash.isFinishing());
        // A refused consent starts no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Past consent and guide, with the server's open-screen advert stored by an earlier main screen. */
    private static SplashActivity splashWithAdvert() {
        Application app = RuntimeEnvironment.getApplication();
        pastConsentAndGuide();
        start(MainActivity.class, new Intent(app, MainActivity.class));
        // The main screen fetches the adverts and stores them; the test waits until one with page
        // path "open_window" is in the database.
        until(() -> new GreenDaoManagerG(app).getDaoSession().getAdvertisementResultGDao().queryBuilder()
                .where(AdvertisementResultGDao.Properties.PagePath.eq("open_window")).count() > 0);
        // The main screen's own started intents are cleared, so they are not taken for the
        // splash's.
        shadowOf(app).clearNextStartedActivities();
        return start(SplashActivity.class, new Intent(app, SplashActivity.class));
    }

    @Test
    public void advertCountsDownAndSkips() {
        SplashActivity splash = splashWithAdvert();
        TextView skip = splash.findViewById(com.zh.carbyticket.R.id.text_right);
        // The label starts at 3 and drops to 2 after one second of looper time.
        assertEquals("3 跳过", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("2 跳过", skip.getText().toString());
        // The countdown alone has started nothing yet.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tap(skip);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void advertEndsInMainOrOpensItsPage() {
        SplashActivity splash = splashWithAdvert();
        // Two seconds from the start are enough for the countdown to end in the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("the countdown ends in the main screen", MainActivity.class.getName(),
                nextIntent().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The advert stays stored, so a second splash shows it again.
        splash = start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        tap(splash.findViewById(com.zh.carbyticket.R.id.img_icon));
        Intent main = nextIntent();
        // The advert travels to the main screen as the "StartAdvertResult" extra.
        assertTrue(main.hasExtra("StartAdvertResult"));
        start(MainActivity.class, main);
        // The main screen starts the advert's page only after it has been started, so the test
        // waits for it.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = nextIntent();
        assertEquals("the advert's business page", ChangeToActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(321, page.getIntExtra("pageType", 0));
    }
}
