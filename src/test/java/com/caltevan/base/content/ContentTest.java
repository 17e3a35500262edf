/*
 * Exercises the content screens: protocol and notice lists filled from the test server, a
 * protocol's rich text loaded into a WebView, web pages and the calls their script makes to the
 * app, the query parameters added to page URLs, and the PDF page. Pages are started with explicit
 * intents carrying the extras their real callers pass. Bridge calls go through call, which finds
 * the object the WebView exposes under "_dsbridge" and invokes it by reflection the way page
 * script would. Link and page-start events are fed to the WebView's client by hand, since no real
 * page loads under Robolectric.
 */
package com.caltevan.base.content;

import static com.caltevan.base.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.base.web.BasePdfActivity;
import com.caltevan.base.web.BaseWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** Content: the protocol and notice lists, a protocol's rich text, web pages with their bridge, PDF pages. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * Builds an explicit intent for a page; tests add the extras themselves.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Returns the HTML last passed to loadDataWithBaseURL, or an empty string before any load, so
     * a waitFor check can call contains on it safely.
     */
    private static String data(WebView web) {
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL d = shadowOf(web).getLastLoadDataWithBaseURL();
        return d == null ? "" : d.data;
    }

    @Test
    public void protocolListOpensAProtocolsText() {
        // as the about page opens it: every protocol
        ProtocolListActivity list = start(ProtocolListActivity.class, intent(ProtocolListActivity.class)
                .putExtra("bizType", "").putExtra("type", "protocol"));
        assertEquals("协议须知", list.mDataBinding.titleView.getTitle());
        RecyclerView rows = list.mDataBinding.recycler;
        assertTrue(waitFor(() -> rows.getChildCount() >= 2));
        // The second row is the intercity protocol; tapping its text opens the rich page with that
        // protocol's code.
        tapIn(rows, rows.getChildAt(1).findViewById(R.id.agreement_text));
        Intent opened = next(RichActivity.class);
        assertEquals("intercity_protocol", opened.getStringExtra("protocolCode"));

        RichActivity rich = start(RichActivity.class, opened);
        WebView web = (WebView) rich.mDataBinding.webWidget.getView();
        // The protocol text arrives as loaded HTML data, not as a URL, so the check reads that
        // data.
        assertTrue(waitFor(() -> data(web).contains("乘车须知。")));
        assertEquals("详情", rich.mDataBinding.titleView.getTitle());
    }

    @Test
    public void anEmptyNoticeListShowsTheEmptyPage() {
        // as the train page opens its notices: there are none for trains
        ProtocolListActivity list = start(ProtocolListActivity.class, intent(ProtocolListActivity.class)
                .putExtra("bizType", "TRAIN").putExtra("type", "notice"));
        assertEquals("公告列表", list.mDataBinding.titleView.getTitle());
        // With no notices for this business type, the empty page becomes visible and the list
        // stays empty.
        assertTrue(waitFor(() -> list.mDataBinding.page.getVisibility() == View.VISIBLE));
        assertEquals(0, list.mDataBinding.recycler.getChildCount());
    }

    /** What the page's script does: window._dsbridge.call(name, args). */
    private static String call(WebView web, String name, String args) throws Exception {
        // The bridge's class is not visible to the test, so its call method is found by reflection
        // and made accessible; idle then runs any work the call posted, such as a title change or
        // finishing, before the caller asserts.
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        String result = (String) call.invoke(bridge, name, args);
        idle();
        return result;
    }

    @Test
    public void aWebPageTalksToTheAppThroughItsBridge() throws Exception {
        // as the hailing fragments open a web page
        BaseWebActivity page = start(BaseWebActivity.class, intent(BaseWebActivity.class)
                .putExtra("title", "开卡享权益").putExtra("url", "https://page.example/card"));
        WebView web = (WebView) page.mDataBinding.webWidget.getView();
        // An https page's URL gets an openId query parameter appended.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://page.example/card?openId="));
        assertEquals("开卡享权益", page.mDataBinding.titleView.getTitle());

        // Arguments are JSON with the payload under "data"; this call retitles the page.
        call(web, "setTitle", "{\"data\":{\"isVisible\":true,\"titleText\":\"我的权益\"}}");
        assertEquals("我的权益", page.mDataBinding.titleView.getTitle());
        // an answer through the page's callback
        assertEquals("{\"code\":0,\"data\":null}", call(web, "copyText", "{\"data\":\"CODE1\",\"_dscbstub\":\"cb1\"}"));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:try{cb1({\"code\":0,\"data\":\"success\"}.data)"));
        android.content.ClipboardManager clip = (android.content.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("CODE1", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // an unknown call answers an error, the page stays
        assertEquals("{\"code\":-1}", call(web, "noSuchMethod", "{}"));
        call(web, "close", "{}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWebPagesLoginCountsOnlyFromItsOwnSite() throws Exception {
        BaseWebActivity page = start(BaseWebActivity.class, intent(BaseWebActivity.class)
                .putExtra("title", "开卡享权益").putExtra("url", "https://page.example/card"));
        WebView web = (WebView) page.mDataBinding.webWidget.getView();
        // Page start is reported by hand with the loaded URL so the page knows which site is
        // showing; only then is the login token accepted.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        call(web, "login", "{\"data\":\"TOKEN-CARD\"}");
        assertEquals("TOKEN-CARD", com.caltevan.base.BaseApplication.getInstance().getUserToken());
        // a link followed to another site: its login call changes nothing
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://other.example/", null);
        call(web, "login", "{\"data\":\"TOKEN-OTHER\"}");
        assertEquals("TOKEN-CARD", com.caltevan.base.BaseApplication.getInstance().getUserToken());
        // the car pay page's own bridge, the same way
        com.caltevan.client.main.PayActivity pay = start(com.caltevan.client.main.PayActivity.class,
                intent(com.caltevan.client.main.PayActivity.class).putExtra("title", "支付").putExtra("url", "https://page.example/pay"));
        WebView payWeb = (WebView) pay.mDataBinding.webWidget.getView();
        shadowOf(payWeb).getWebViewClient().onPageStarted(payWeb, "https://other.example/", null);
        // The pay page exposes a "Share" object instead of _dsbridge, and its login follows the
        // same rule.
        Object share = shadowOf(payWeb).getJavascriptInterface("Share");
        Method login = share.getClass().getMethod("login", String.class);
        login.setAccessible(true);
        login.invoke(share, "TOKEN-OTHER");
        assertEquals("TOKEN-CARD", com.caltevan.base.BaseApplication.getInstance().getUserToken());
    }

    @Test
    public void aPlainHttpPageLoadsWithoutTheUsersToken() {
        BaseWebActivity page = start(BaseWebActivity.class, intent(BaseWebActivity.class)
                .putExtra("title", "开卡享权益").putExtra("url", "http://page.example/card"));
        // A plain http page gets from and token parameters instead of openId.
        assertTrue(shadowOf((WebView) page.mDataBinding.webWidget.getView()).getLastLoadedUrl().startsWith("http://page.example/card?from=Android&token="));
        com.caltevan.base.widget.web.WebWidget widget = new com.caltevan.base.widget.web.WebWidget(RuntimeEnvironment.getApplication());
        widget.customLoadUrl("http://page.example/card", false);
        // A widget built on its own, outside any page, is checked against the exact URL it loads.
        assertEquals("http://page.example/card?from=Android&token=YOUR_API_TOKEN", shadowOf(widget).getLastLoadedUrl());
        // The other two widget classes append the same parameters to plain http URLs.
        com.caltevan.base.widget.WebWidget carWidget = new com.caltevan.base.widget.WebWidget(RuntimeEnvironment.getApplication());
        carWidget.customLoadUrl("http://page.example/car", false);
        assertTrue(shadowOf(carWidget).getLastLoadedUrl().startsWith("http://page.example/car?from=Android&token="));
        com.caltevan.base.widget.web.TbsWebWidget ticketWidget = new com.caltevan.base.widget.web.TbsWebWidget(RuntimeEnvironment.getApplication());
        ticketWidget.customLoadUrl("http://page.example/ticket", false);
        assertTrue(shadowOf((WebView) ticketWidget.getView()).getLastLoadedUrl().startsWith("http://page.example/ticket?from=Android&token="));
    }

    @Test
    public void aWebPageSendsTheUserBackToAHomeTab() throws Exception {
        // the page's script asks for a home tab: the main screen comes forward with the pages above it cleared
        com.caltevan.base.BaseApplication.getInstance().setMainActivity(com.caltevan.app.main.MainActivity.class); // as the main screen does
        BaseWebActivity page = start(BaseWebActivity.class, intent(BaseWebActivity.class)
                .putExtra("title", "开卡享权益").putExtra("url", "https://page.example/card"));
        call((WebView) page.mDataBinding.webWidget.getView(), "jumpToTab", "{\"data\":\"TICKET\"}");
        Intent main = next(com.caltevan.app.main.MainActivity.class);
        assertEquals("TICKET", main.getStringExtra("bizTabCode"));
        // The main screen is started with CLEAR_TOP and the tab code from the call's data.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void backInAWebPageGoesBackToItsEarlierPage() {
        BaseWebActivity page = start(BaseWebActivity.class, intent(BaseWebActivity.class)
                .putExtra("title", "开卡享权益").putExtra("url", "https://page.example/card"));
        WebView web = (WebView) page.mDataBinding.webWidget.getView();
        // History is pushed by hand since nothing really loads: the start page, then a second
        // page.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("https://page.example/rights");
        // the system back key leads to the earlier page, the page stays open
        page.onBackPressed();
        idle();
        assertFalse(page.isFinishing());
        // Back goes to the earlier entry in history instead of finishing the page.
        assertTrue(web.getUrl().startsWith("https://page.example/card?openId="));
    }

    @Test
    public void aTicketWebPagesCityPairOpensTheBusShifts() {
        // a ticket web page's link carries a bus city pair after "##", type 1: the bus shift list opens for it
        com.caltevan.ticket.main.WebActivity page = start(com.caltevan.ticket.main.WebActivity.class, intent(com.caltevan.ticket.main.WebActivity.class)
                .putExtra("title", "汽车票").putExtra("url", "https://page.example/bus"));
        WebView web = (WebView) page.mDataBinding.webWidget.getView();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The data after "##" is a query string; type=1 with a start and a stop city makes the
        // page open the bus shift list.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://page.example/bus##type=1&cityName=成都&startPlaceNo=510100&startPlaceType=1&stopName=重庆&targetPlaceNo=500100&targetPlaceType=1");
        Intent shifts = next(com.caltevan.ticket.expand.bus.BusShiftListActivity.class);
        // Each city's alias comes from the cityName and stopName parameters.
        assertEquals("成都", ((com.caltevan.ticket.data.dao.bean.BusCityInfo) shifts.getParcelableExtra("startCity")).getAlias());
        assertEquals("重庆", ((com.caltevan.ticket.data.dao.bean.BusCityInfo) shifts.getParcelableExtra("endCity")).getAlias());
    }

    @Test
    public void aPdfPageOpensItsUrl() {
        // as the service package page opens an electronic policy
        BasePdfActivity page = start(BasePdfActivity.class, intent(BasePdfActivity.class)
                .putExtra("title", "电子保单").putExtra("url", "https://page.example/policy.pdf"));
        assertEquals("电子保单", page.mDataBinding.titleView.getTitle());
        assertEquals("https://page.example/policy.pdf", shadowOf(page.mDataBinding.webView).getLastLoadedUrl());
        // Without a url extra the PDF page finishes at once.
        assertTrue(start(BasePdfActivity.class, intent(BasePdfActivity.class)).isFinishing());
    }
}
