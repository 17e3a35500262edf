/*
 * Runs the personal centre's pages in Robolectric against the shared stub server. It covers
 * settings with the cache size and its clearing, common information, personal data with log out,
 * security, feedback, and the about page with its protocols and upgrade. Each test logs in or
 * opens a page with a page type in its intent, taps views, and then checks the started intents,
 * toasts, popups and the server's stored state. next() only takes a recorded intent, so a test
 * that needs the following page starts that page itself. The upgrade tests change the server's
 * shared upgrade config and write each earlier value back in a finally block.
 */
package com.caltevan.app.main;

import static com.caltevan.base.Ui.login;
import static com.caltevan.base.Ui.next;
import static com.caltevan.base.Ui.start;
import static com.caltevan.base.Ui.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.app.Ui;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.ProtocolListActivity;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The personal centre's pages: settings, personal data with log out, about with the upgrade. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    @BeforeClass
    public static void server() throws Exception {
        // Creating the shared stub server before any test gives the pages' requests an answer from
        // the first test on.
        StubServer.shared();
    }

    /** Lets time pass until the condition holds (at most 5 s). */
    private static boolean waitFor(java.util.function.BooleanSupplier condition) {
        // The condition is read again after waiting, so the result is its state at this moment,
        // whatever until returned.
        Ui.until(condition);
        return condition.getAsBoolean();
    }

    private static boolean toasted(String text) {
        // Only the latest toast is compared, so a matching earlier toast stops counting once
        // another toast follows it.
        return waitFor(() -> text.equals(toast()));
    }

    /** As OwnFragment opens a page of the personal centre. */
    private static <T extends android.app.Activity> T open(Class<T> type, int pageType) {
        // The page type travels as the "pageType" extra; each test passes the number it opens its
        // page class with.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("pageType", pageType));
    }

    @Test
    public void settingsMeasureAndClearTheCacheAndOpenTheirPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login("13900000071");
        // A 300 KB file (300 × 1024 zero bytes) under the cache's pictures folder gives the
        // measurement something known to include and the clearing something to delete.
        File cached = new File(app.getCacheDir(), "pictures/a.jpg");
        // Files.write does not create missing parent folders, so the pictures folder is made
        // first.
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[300 * 1024]);

        SetActivity set = open(SetActivity.class, 302);
        TextView size = set.findViewById(com.zh.carbyticket.R.id.theme_switch_keep).findViewById(com.caltevan.lib.R.id.widget_label_content);
        // Parsing an empty label would throw, so the test waits until the label has any text
        // before reading its number.
        assertTrue("the measured size", waitFor(() -> size.getText().length() > 0));
        // The written file alone is 300 KB, so the shown figure must be at least 300.
        assertTrue(Double.parseDouble(size.getText().toString()) >= 300);
        int[] label = new int[2], pushSwitch = new int[2];
        // Both window positions are compared on the vertical axis: the top of
        // theme_switch_list_label must fall inside theme_switch_list's height from its top, e.g. a
        // row at y 100 that is 50 high accepts 100 to 149.
        set.findViewById(com.zh.carbyticket.R.id.theme_switch_list).getLocationInWindow(label);
        set.findViewById(com.zh.carbyticket.R.id.theme_switch_list_label).getLocationInWindow(pushSwitch);
        assertTrue("the push switch sits on its label's row", pushSwitch[1] >= label[1]
                && pushSwitch[1] < label[1] + set.findViewById(com.zh.carbyticket.R.id.theme_switch_list).getHeight());

        // The row that shows the size also clears the cache when tapped.
        Ui.tap(set.findViewById(com.zh.carbyticket.R.id.theme_switch_keep));
        assertTrue(toasted("清除成功"));
        assertEquals("0K", size.getText().toString());
        assertFalse(cached.exists());

        // A hidden row would make the tap below prove nothing, so its visibility is checked first.
        assertEquals(View.VISIBLE, set.findViewById(com.zh.carbyticket.R.id.theme_switch_keep_label).getVisibility());
        Ui.tap(set.findViewById(com.zh.carbyticket.R.id.theme_switch_keep_label));
        // next() takes the recorded intent and checks its class, but SecurityActivity is never
        // created, so the settings page stays the one being tapped.
        next(SecurityActivity.class);
        Ui.tap(set.findViewById(com.zh.carbyticket.R.id.theme_switch_list_switch));
        next(PermissionActivity.class);

        // The permissions page is started here because the intent recorded above never created it.
        PermissionActivity permissions = start(PermissionActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = permissions.findViewById(com.zh.carbyticket.R.id.sellers_recycler);
        // The list is filled after start, so the test waits until exactly five rows are bound.
        assertTrue(waitFor(() -> rows.getChildCount() == 5));
        com.caltevan.base.Ui.tapRow(rows, 0);
        // Ui.text looks for the button text inside the popup's content view; a null result fails
        // the assertion.
        assertNotNull("the tip to use the system settings", Ui.text(Ui.popup().getContentView(), "我知道了"));
    }

    /**
     * Sums file lengths under the folder recursively. listFiles gives null for a folder that does
     * not exist, which counts as 0 bytes. E.g. a 100-byte file next to a subfolder holding a
     * 50-byte file gives 150.
     */
    private static long bytesUnder(File dir) {
        long sum = 0;
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) sum += f.isDirectory() ? bytesUnder(f) : f.length();
        return sum;
    }

    @Test
    public void cacheSizeCountsTheSharedDatabaseFolderOnce() {
        Application application = RuntimeEnvironment.getApplication();
        SetActivity set = open(SetActivity.class, 302);
        TextView size = set.findViewById(com.zh.carbyticket.R.id.theme_switch_keep).findViewById(com.caltevan.lib.R.id.widget_label_content);
        assertTrue("the measured size", waitFor(() -> size.getText().length() > 0));
        long databases = 0;
        // The HashSet keeps a folder that more than one getter returns only once, so its bytes
        // enter the expected total a single time.
        for (File dir : new java.util.HashSet<>(java.util.List.of(app.util.CacheSizeUtil.getTicketDbDir(application),
                app.util.CacheSizeUtil.getClientDbDir(application), app.util.CacheSizeUtil.getBaseDbDir(application)))) {
            databases += bytesUnder(dir);
        }
        // With no database bytes the tolerance below would be zero, so some must exist for the
        // check to mean anything.
        assertTrue(databases > 0);
        // The expected size in KB is the custom files folder, the cache folder and the databases,
        // divided by 1024.
        double kb = (bytesUnder(new File(com.caltevan.lib.util.FileUtil.getCustomFilePath(application))) + bytesUnder(application.getCacheDir()) + databases) / 1024.0;
        // Below 1024 KB the label is compared in KB, otherwise in MB; e.g. 2048 KB gives unit 1024
        // and an expected 2.0.
        double unit = kb < 1024 ? 1 : 1024;
        // The tolerance is half the database size in the shown unit. With 400 KB of databases and
        // a total under 1024 KB it is 200, so rounding passes but a folder counted twice (400 KB
        // too many) fails.
        assertEquals(kb / unit, Double.parseDouble(size.getText().toString()), databases / 2048.0 / unit);
    }

    @Test
    public void commonInformationOpensPassengersAndAddresses() {
        login("13900000074");
        CommonActivity common = start(CommonActivity.class);
        // Each next() consumes one recorded intent, so each tap is checked before the next tap
        // adds another.
        Ui.tap(common.findViewById(com.zh.carbyticket.R.id.label_right));
        next(com.caltevan.base.passenger.PassengerActivity.class);
        Ui.tap(common.findViewById(com.zh.carbyticket.R.id.common_ticket_address));
        next(com.caltevan.client.car.online.search.CommonAddress.class);
    }

    @Test
    public void personalPageShowsTheUserAndLogsOut() {
        login("13900000072");
        PersonalActivity personal = open(PersonalActivity.class, 310);
        TextView phone = personal.findViewById(com.zh.carbyticket.R.id.personal_ticket_mobile_number).findViewById(com.caltevan.lib.R.id.widget_label_extra);
        // The shown phone keeps the first three and last four digits and masks the rest:
        // 13900000072 becomes 139****0072.
        assertTrue(waitFor(() -> "139****0072".contentEquals(phone.getText())));

        Ui.tap(personal.findViewById(com.zh.carbyticket.R.id.personal_ticket_exit_login));
        // Tapping log out only shows a question popup; nothing changes until it is answered.
        PopupWindow popup = Ui.popup();
        assertNotNull("the log out question", popup);
        // The popup's right button confirms the log out.
        popup.getContentView().findViewById(com.caltevan.lib.R.id.popup_text_right).performClick();
        // Idling runs the work the click posted to the main looper before the login state and
        // result are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BaseApplication.getInstance().isLogin());
        assertTrue(personal.isFinishing());
        // The page finishes with result code 302 for the page that opened it.
        assertEquals(302, shadowOf(personal).getResultCode());
    }

    @Test
    public void securityHandsOnThePhoneAndLogsOutAfterTheCancellation() {
        login("13900000073");
        PersonalActivity personal = open(PersonalActivity.class, 310);
        TextView phone = personal.findViewById(com.zh.carbyticket.R.id.personal_ticket_mobile_number).findViewById(com.caltevan.lib.R.id.widget_label_extra);
        // The test waits until the personal page shows the user's data, so that data is in place
        // before the security page opens.
        assertTrue("the user's data is stored", waitFor(() -> phone.getText().length() > 0));

        SecurityActivity security = start(SecurityActivity.class);
        Ui.tap(security.findViewById(com.zh.carbyticket.R.id.themes_label_2));
        // The change-phone page gets the logged-in phone as its "phone" extra.
        Intent change = next(com.caltevan.base.account.ChangePhone.class);
        assertEquals("13900000073", change.getStringExtra("phone"));
        // receiveResult delivers result code 318 for the change-phone request as if that page had
        // finished; the security page answers with the binding toast.
        shadowOf(security).receiveResult(change, 318, null);
        assertTrue(toasted("手机号绑定成功"));

        Ui.tap(security.findViewById(com.zh.carbyticket.R.id.themes_label_3));
        Intent cancel = next(com.caltevan.base.account.CancelChoice.class);
        // Result code 316 from the cancellation choice page is enough to log the user out.
        shadowOf(security).receiveResult(cancel, 316, null);
        assertFalse("cancelled: logged out", BaseApplication.getInstance().isLogin());
    }

    @Test
    public void feedbackCallsTheServicePhone() {
        // The "param" extra is a JSON string naming the entry point in its entryName.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.caltevan.app.main.feedback.FeedbackActivity.class)
                .putExtra("param", "{\"entryName\":\"个人中心-反馈与客服\"}");
        com.caltevan.app.main.feedback.FeedbackActivity feedback = start(com.caltevan.app.main.feedback.FeedbackActivity.class, intent);
        // The service centre list can be missing or empty until the server answers, so both are
        // checked.
        assertTrue("the server's service centres", waitFor(() -> feedback.findViewById(com.zh.carbyticket.R.id.rv_feedback_biz) != null
                && ((android.view.ViewGroup) feedback.findViewById(com.zh.carbyticket.R.id.rv_feedback_biz)).getChildCount() > 0));
        com.caltevan.base.Ui.tapRow(feedback.findViewById(com.zh.carbyticket.R.id.rv_feedback_biz), 0);
        // The test waits until the latest popup is the one holding the phone list, not just any
        // popup.
        assertTrue(waitFor(() -> Ui.popup() != null && Ui.popup().getContentView().findViewById(com.zh.carbyticket.R.id.popup_feedback_tel_recycler) != null));
        android.view.ViewGroup tels = Ui.popup().getContentView().findViewById(com.zh.carbyticket.R.id.popup_feedback_tel_recycler);
        // A single number is expected, so the first child stands for it.
        assertTrue(waitFor(() -> tels.getChildCount() == 1));
        tels.getChildAt(0).performClick();
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void aboutShowsTheVersionOpensTheProtocolsAndIsLeftByItsArrow() throws Exception {
        AboutActivity about = open(AboutActivity.class, 307);
        assertEquals("版本号 1.0.0", ((TextView) about.findViewById(com.zh.carbyticket.R.id.ts_detail_3)).getText().toString());
        Ui.tap(about.findViewById(com.zh.carbyticket.R.id.ts_detail_4));
        Intent list = next(ProtocolListActivity.class);
        // The about page passes an empty "bizType" extra to the protocol list.
        assertEquals("", list.getStringExtra("bizType"));

        about.findViewById(com.zh.carbyticket.R.id.ts_detail_9).performClick(); // below the small test screen
        assertTrue("no newer version on the server", toasted("已经是最新版本了"));

        // Each protocol row is checked by the code in its intent and by a sentence of the text
        // that the page loads.
        opensProtocol(about, com.zh.carbyticket.R.id.ts_detail_6, "common_software_service_protocol", "使用本软件即表示同意按本协议使用购票和用车服务。");
        Thread.sleep(1000); // the page opens one page a second
        opensProtocol(about, com.zh.carbyticket.R.id.ts_detail_7, "common_business_qualification", "本平台持有道路旅客运输经营许可。");

        // The title view's own back arrow is tapped, not the system back key.
        Ui.tap(((com.caltevan.lib.widget.TitleView) about.findViewById(com.zh.carbyticket.R.id.ts_detail_1)).getBackView());
        assertTrue("the arrow leaves the page", about.isFinishing());
    }

    /** The about page's protocol row opens its protocol, which shows its text. */
    private static void opensProtocol(AboutActivity about, int row, String code, String text) {
        about.findViewById(row).performClick(); // the qualification row is below the small test screen
        // The row's intent must name RichActivity and carry the protocol code.
        Intent opened = next(com.caltevan.base.content.RichActivity.class);
        assertEquals(code, opened.getStringExtra("protocolCode"));
        // RichActivity is started from that intent so the text it loads can be read.
        com.caltevan.base.content.RichActivity rich = start(com.caltevan.base.content.RichActivity.class, opened);
        android.webkit.WebView web = (android.webkit.WebView) rich.mDataBinding.webWidget.getView();
        // The test waits until the web view receives data through loadDataWithBaseURL containing
        // the sentence; the code serves as the failure message.
        assertTrue(code, waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text)));
    }

    /** A newer version's download cancelled from its progress popup: no progress popup stays over the page. */
    @Test
    public void cancellingTheUpgradeDownloadLeavesNoProgressPopup() throws Exception {
        // The upgrade config lives in the shared server's store, so changes here reach every later
        // test unless undone.
        JsonObject upgrade = StubServer.shared().store().cfg("upgrade");
        // deepCopy keeps the earlier values apart from the object changed below, for the finally
        // block.
        JsonObject before = upgrade.deepCopy();
        // These values make the about page's check find a newer version and show its popup.
        upgrade.addProperty("versionCode", "2");
        upgrade.addProperty("versionNo", "1.1.0");
        upgrade.addProperty("upgradeType", "1");
        upgrade.addProperty("remark", "新的线路");
        // The download from this address fails, which the failure toast below relies on.
        upgrade.addProperty("url", "http://127.0.0.1:9/app.apk");
        try {
            AboutActivity about = open(AboutActivity.class, 307);
            about.findViewById(com.zh.carbyticket.R.id.ts_detail_9).performClick(); // below the small test screen
            assertTrue(waitFor(() -> Ui.popup() != null));
            // The ensure button starts the download, and the cancel text is tapped on the popup
            // that is showing afterwards.
            Ui.popup().getContentView().findViewById(com.zh.carbyticket.R.id.popup_update_ensure).performClick();
            Ui.popup().getContentView().findViewById(com.zh.carbyticket.R.id.update_cancel_text).performClick();
            // Every window's root view is searched for the progress bar, so a progress popup left
            // anywhere is counted, not only the latest popup.
            android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
            int progressPopups = 0;
            for (String name : windows.getViewRootNames()) {
                View root = windows.getRootView(name);
                if (root != null && root.findViewById(com.zh.carbyticket.R.id.update_progress) != null) progressPopups++;
            }
            assertEquals("progress popups still showing", 0, progressPopups);
            // the refused download reports its failure on this page, not over the next test's
            assertTrue(toasted("更新失败"));
        } finally {
            // Each earlier key is written back over the changed value.
            for (String k : before.keySet()) upgrade.add(k, before.get(k));
        }
    }

    /** A newer version on the server: its popup, the download with its progress, the installer. */
    @Test
    public void upgradeDownloadsTheNewVersionAndHandsItToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first byte is made non-zero, so the byte comparison below tells the served file from
        // any other zero-filled file of the same length.
        byte[] apk = new byte[200 * 1024];
        apk[0] = 'P';
        // Port 0 lets the system choose a free port, which is read back for the url.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each request gets the bytes with their length in the header, so the client can tell when
        // the download is complete.
        files.createContext("/app.apk", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        files.start();
        JsonObject upgrade = StubServer.shared().store().cfg("upgrade");
        JsonObject before = upgrade.deepCopy();
        upgrade.addProperty("versionCode", "2");
        upgrade.addProperty("versionNo", "1.1.0");
        upgrade.addProperty("upgradeType", "1");
        upgrade.addProperty("remark", "新的线路;修复问题");
        upgrade.addProperty("url", "http://127.0.0.1:" + files.getAddress().getPort() + "/app.apk");
        // The installed package and the archive at the download path get the same signature, so
        // any comparison of the two finds them equal.
        Signature signature = new Signature(new byte[]{7, 7});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{signature};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{signature};
        // setPackageArchiveInfo answers archive lookups only for this exact path, where the test
        // expects the download to be saved.
        File target = new File(app.getExternalFilesDir(null), "bst_client.apk");
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(target.getPath(), archive);
        try {
            AboutActivity about = open(AboutActivity.class, 307);
            about.findViewById(com.zh.carbyticket.R.id.ts_detail_9).performClick(); // below the small test screen
            assertTrue(waitFor(() -> Ui.popup() != null));
            View grade = Ui.popup().getContentView();
            assertEquals("V 1.1.0", ((TextView) grade.findViewById(com.zh.carbyticket.R.id.popup_update_code)).getText().toString());
            // The semicolon in the remark becomes a line break: "新的线路;修复问题" is shown as two lines.
            assertEquals("新的线路\n修复问题", ((TextView) grade.findViewById(com.zh.carbyticket.R.id.popup_update_content)).getText().toString());

            grade.findViewById(com.zh.carbyticket.R.id.popup_update_ensure).performClick();
            // The installer intent comes only after the download ends, so the test waits for it.
            assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
            android.widget.ProgressBar progress = Ui.popup().getContentView().findViewById(com.zh.carbyticket.R.id.update_progress);
            // After the whole file arrived, the progress bar stands at 100.
            assertEquals(100, progress.getProgress());
        } finally {
            // stop(0) closes the file server without waiting for open exchanges to finish.
            files.stop(0);
            for (String k : before.keySet()) upgrade.add(k, before.get(k));
        }
    }
}
