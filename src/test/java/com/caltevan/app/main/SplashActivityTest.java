package com.caltevan.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The program's start: privacy consent on a first run, then the guide, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PopupWindow privacyPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup;
    }

    @Test
    public void firstRunAsksConsentThenGuidesToMain() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = start(SplashActivity.class, new Intent(app, SplashActivity.class));
        privacyPopup().getContentView().findViewById(com.zh.carbyticket.R.id.popup_secret_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        NavigationActivity navigation = start(NavigationActivity.class, guide);
        navigation.findViewById(com.zh.carbyticket.R.id.tab_copy_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = start(MainActivity.class, main);
        assertTrue(!mainActivity.isFinishing());

        // Consent and guide are remembered: the next start goes to the main screen by itself.
        start(SplashActivity.class, new Intent(app, SplashActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = start(SplashActivity.class, new Intent(app, SplashActivity.class));
        privacyPopup().getContentView().findViewById(com.zh.carbyticket.R.id.popup_secret_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
