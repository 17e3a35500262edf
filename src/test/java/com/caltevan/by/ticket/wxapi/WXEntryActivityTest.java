/*
 * Starts the WeChat and Alipay entry screens with intents shaped like the ones those apps send,
 * and checks how the app reacts. A WeChat pay response finishes the entry screen and opens the
 * result web page for the order of the pay screen started first. An intent whose checksum extra
 * differs is dropped and nothing is broadcast. An Alipay share failure toasts its error and
 * closes. fromWeChat builds each WeChat intent by component name, and the package manager resolves
 * that name to WXEntryActivity.
 */
package com.caltevan.by.ticket.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.caltevan.ticket.expand.pay.BusPayActivity;
import com.caltevan.ticket.main.WebActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zh.carbyticket.apshare.ShareEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * WeChat's and Alipay's answers reach the app through their entry screens: WeChat's hands a
 * payment's result to the open pay screen; Alipay's share entry shows why a share failed.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /** The entry screen under the name WeChat opens: this package's wxapi.WXEntryActivity. */
    private static Intent fromWeChat(Application app, Bundle extras) {
        // The component is named from the package path. Resolving it yields WXEntryActivity as
        // targetActivity, which means the name reaches the activity through an alias.
        Intent intent = new Intent().setComponent(new ComponentName(app, app.getPackageName() + ".wxapi.WXEntryActivity"));
        intent.putExtras(extras);
        String content = "weixin://sendresp";
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", 0);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The checksum extra is built from the same content, SDK version 0 and package the other
        // extras carry; the rejection test swaps it for other bytes.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0, "com.tencent.mm"));
        return intent;
    }

    @Test
    public void paidInWeChatOpensTheResultPage() throws Exception {
        StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        Intent pay = new Intent(app, BusPayActivity.class).putExtra("orderNo", "T0001").putExtra("pageType", 0);
        // The pay screen for order T0001 is started first, so that its order is the one the pay
        // response refers to.
        Robolectric.buildActivity(BusPayActivity.class, pay).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen loads the order as it is created and resumed; both answers (no such order) come first.
        for (int i = 0; i < 50 && ShadowToast.shownToastCount() < 2; i++) {
            // Polls up to 50 times, 100 ms apart, until the two toasts have shown, so the pay
            // screen's late answers come before the entry screen runs.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Empties the started-activity queue, so the next started activity read later is the one
        // the entry screen opened.
        shadowOf(app).clearNextStartedActivities();

        Intent entry = fromWeChat(app, new Bundle());
        assertEquals(WXEntryActivity.class.getName(),
                app.getPackageManager().resolveActivity(entry, 0).activityInfo.targetActivity);
        // errCode 0 is the SDK's success code.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle b = new Bundle();
        resp.toBundle(b);
        entry = fromWeChat(app, b);
        // The command type marks the bundle as a pay response, so it is read back as a PayResp.
        entry.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, entry).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // The PayResp built here carries no order number, yet the url ends with the pay screen's
        // T0001.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("orderNo=T0001"));
    }

    @Test
    public void anIntentNotFromWeChatClosesTheEntryUnheard() {
        Application app = RuntimeEnvironment.getApplication();
        Intent entry = fromWeChat(app, new Bundle());
        // Checksum bytes that were not built from the content make the entry screen drop the
        // message.
        entry.putExtra("_mmessage_checksum", new byte[16]);
        entry.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, entry).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // No broadcast went out, so the dropped response reached nothing else in the app.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void alipayShareEntryShowsAFailureAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // errCode -1 with errStr stands for a share that failed.
        Intent entry = new Intent().setComponent(new ComponentName(app, app.getPackageName() + ".apshare.ShareEntryActivity"))
                .putExtra("errCode", -1).putExtra("errStr", "分享失败");
        // Unlike the WeChat entry, this one resolves directly by its activity name.
        assertEquals(ShareEntryActivity.class.getName(), app.getPackageManager().resolveActivity(entry, 0).activityInfo.name);
        ShareEntryActivity activity = Robolectric.buildActivity(ShareEntryActivity.class, entry).setup().get();

        // The screen closes as soon as it has toasted errStr.
        assertTrue(activity.isFinishing());
        // Among the toasts shown (an earlier screen's late answer may toast too).
        assertTrue(ShadowToast.showedCustomToast("分享失败", com.caltevan.lib.R.id.custom_toast_text));
    }
}
