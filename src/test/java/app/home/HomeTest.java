/*
 * Drives MainActivity under Robolectric against the shared stub server, in a tall phone-width
 * window. The web-tab tests tap the tab's label, wait until the shown WebView has loaded a URL,
 * and then either check that URL or call the page's "Share" JavaScript bridge by reflection to
 * raise the share popup or to pass a login token. The advert test opens the personal centre,
 * clicks a circle advert, and checks both the page it starts and the click count that the server
 * stored. The server start and the consent setup must run before each screen starts. find walks
 * the view tree, and field reads the count back.
 */
package app.home;

import static com.caltevan.app.Ui.start;
import static com.caltevan.app.Ui.tap;
import static com.caltevan.app.Ui.text;
import static com.caltevan.app.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.caltevan.app.main.ChangeToActivity;
import com.caltevan.app.main.MainActivity;
import com.caltevan.base.widget.advent.GridMenuView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The home's web tab and the personal centre's adverts, from the server's home configuration. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1200dp") // a phone's width: all five home tabs on the screen
public class HomeTest {

    /**
     * Runs once, before any test, so the server is already answering when the first activity sends
     * its requests.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    /**
     * Runs before each test, so the splash passes consent and the guide by itself and hands on to
     * the home screen.
     */
    @Before
    public void pastConsentAndGuide() {
        com.caltevan.app.Ui.pastConsentAndGuide();
    }

    /** The first shown view of the type under the view, or null. */
    private static <T extends View> T find(View view, Class<T> type) {
        // Hidden subtrees are dropped whole, so a WebView or grid in a page that is not showing is
        // never returned.
        if (!view.isShown()) return null;
        if (type.isInstance(view)) return type.cast(view);
        // The search is depth-first in child order, and the first match found is the one returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void webTabLoadsItsPage() {
        MainActivity main = start(MainActivity.class);
        // The tab labels come from the server's home configuration, so the test waits until the
        // label is shown before it taps it.
        until(() -> text(main, "酒店") != null);
        tap(text(main, "酒店"));
        View root = main.getWindow().getDecorView();
        // The WebView can exist before it has loaded anything, so the wait covers both conditions
        // and the URL read on the next line is never null.
        until(() -> find(root, WebView.class) != null && shadowOf(find(root, WebView.class)).getLastLoadedUrl() != null);
        String url = shadowOf(find(root, WebView.class)).getLastLoadedUrl();
        // The URL is the assertion message, so a failure shows the address that was actually
        // loaded.
        assertTrue(url, url.startsWith("https://h5.transit.example/hotel"));
    }

    @Test
    public void webTabSharePopupClosesOnCancel() throws Exception {
        MainActivity main = start(MainActivity.class);
        until(() -> text(main, "酒店") != null);
        tap(text(main, "酒店"));
        View root = main.getWindow().getDecorView();
        until(() -> find(root, WebView.class) != null && shadowOf(find(root, WebView.class)).getLastLoadedUrl() != null);
        WebView web = find(root, WebView.class);
        // The client's onPageStarted is called directly with the tab's own URL, so the app sees
        // that page start before the bridge is used.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null); // the view starts the tab's page
        // the page's script shares the page: the share popup, then its 取消
        Object bridge = shadowOf(web).getJavascriptInterface("Share");
        // getMethod finds only public methods; setAccessible lets the call go through even when
        // the bridge's class itself is not public.
        java.lang.reflect.Method share = bridge.getClass().getMethod("share", String.class, String.class, String.class, String.class);
        share.setAccessible(true);
        share.invoke(bridge, "酒店", "特价酒店", "https://h5.transit.example/icon.png", "https://h5.transit.example/hotel");
        // The popup is not assumed to open at once, so the test waits until Ui.popup reports one
        // showing.
        until(() -> com.caltevan.app.Ui.popup() != null);
        android.widget.PopupWindow popup = com.caltevan.app.Ui.popup();
        popup.getContentView().findViewById(com.zh.carbyticket.R.id.popup_share_cancel).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void webTabLoginCountsOnlyFromItsOwnSite() throws Exception {
        MainActivity main = start(MainActivity.class);
        until(() -> text(main, "酒店") != null);
        tap(text(main, "酒店"));
        View root = main.getWindow().getDecorView();
        until(() -> find(root, WebView.class) != null && shadowOf(find(root, WebView.class)).getLastLoadedUrl() != null);
        WebView web = find(root, WebView.class);
        Object bridge = shadowOf(web).getJavascriptInterface("Share");
        java.lang.reflect.Method login = bridge.getClass().getMethod("login", String.class);
        login.setAccessible(true);
        // The page start with the tab's URL must come before the login call, because the login is
        // judged against the page that started last.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        login.invoke(bridge, "TOKEN-HOTEL");
        assertEquals("TOKEN-HOTEL", com.caltevan.base.BaseApplication.getInstance().getUserToken());
        // a link followed to another site: its login call changes nothing
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://other.example/", null);
        login.invoke(bridge, "TOKEN-OTHER");
        assertEquals("TOKEN-HOTEL", com.caltevan.base.BaseApplication.getInstance().getUserToken());
    }

    @Test
    public void personalCentreAdvertOpensItsPageAndCountsTheClick() throws Exception {
        MainActivity main = start(MainActivity.class);
        until(() -> text(main, "我的") != null);
        tap(text(main, "我的"));
        View root = main.getWindow().getDecorView();
        until(() -> find(root, GridMenuView.class) != null && text(find(root, GridMenuView.class), "火车票") != null);
        GridMenuView circles = find(root, GridMenuView.class);
        assertNotNull("the server's circle adverts", circles);
        // Activities already started by the home screen are cleared, so the next one read is the
        // one the advert click started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        ((View) text(circles, "火车票").getParent()).performClick(); // the circle's row (it sits low in the small test window)
        // peek leaves the intent in the queue for the wait; getNext on the following line takes it
        // out.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChangeToActivity.class.getName(), page.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing pageType fails the check instead of matching
        // 321.
        assertEquals(321, page.getIntExtra("pageType", 0));
        // The click is counted on the server after the page opens, so the test waits until the
        // stored count reads "1".
        until(() -> "1".equals(field("AD005")));
        assertEquals("the click is counted", "1", field("AD005"));
    }

    /**
     * Reads the clicks column of the adverts row whose adNo matches. The store's IOException is
     * wrapped in an unchecked exception, so this can run inside the BooleanSupplier lambda that
     * until takes.
     */
    private static String field(String adNo) {
        try {
            com.google.gson.JsonObject row = StubServer.shared().store().row("adverts", "adNo", adNo);
            return row.get("clicks").getAsString();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
