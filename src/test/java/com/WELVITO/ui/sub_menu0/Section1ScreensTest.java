/*
 * Checks the ten screens of the first menu section through shared helpers, starting at menu index
 * 1. Each screen is opened from MainActivity and must install the WebViewClient and
 * WebChromeClient in the matching row of CLIENTS. The same table drives the link, HTTP auth and
 * full-screen checks, so the row order must follow the screen order. The failure test builds each
 * screen's handlers on fragments that were never attached and checks them against a failing
 * answer.
 */
package com.WELVITO.ui.sub_menu0;

import app.menu.web.*;

import com.WELVITO.AppTestSupport;

import java.io.IOException;
import java.util.Arrays;

import kotlin.jvm.functions.Function3;

import menucallback.*;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import web.*;

/** Screens 01 to 10 (data.menu[1].menu[0..9]), opened through MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class Section1ScreensTest {
    /** The WebViewClient and WebChromeClient each screen's onViewCreated callback sets. */
    private static final Class<?>[][] CLIENTS = {
            {Menu01WebViewClient.class, Menu01ChromeClient.class},
            {Menu02WebViewClient.class, Menu02ChromeClient.class},
            {Menu03WebViewClient.class, Menu03ChromeClient.class},
            {Menu04WebViewClient.class, Menu04ChromeClient.class},
            {Menu05WebViewClient.class, Menu05ChromeClient.class},
            {Menu06WebViewClient.class, Menu06ChromeClient.class},
            {MenuWebClient.class, Menu07ChromeClient.class},
            {Menu08WebViewClient.class, Menu08ChromeClient.class},
            {Menu09WebViewClient.class, Menu09ChromeClient.class},
            {Menu10WebViewClient.class, Menu10ChromeClient.class},
    };

    @Test
    public void eachScreenLoadsItsEntryAndSetsUpItsWebView() {
        // The label names the section in messages. 1 is the menu index of the first screen, so row
        // 0 of CLIENTS goes with screen 01 and row 6 with screen 07.
        AppTestSupport.assertEachScreenSetsUp("Section 1", 1, CLIENTS);
    }

    @Test
    public void appLinksGoToAnotherAppAndWebLinksStay() {
        // Each opened fragment's own WebView is checked, because every screen installs its own
        // WebViewClient class.
        AppTestSupport.forEachScreen(1, CLIENTS, (screen, activity, nn, fragment) ->
                AppTestSupport.assertAppLinksLeaveTheWebView(screen, activity, AppTestSupport.webViewOf(fragment)));
    }

    @Test
    public void httpAuthAnswersOnlyTheProxy() {
        // Repeated for every screen, since each row of CLIENTS names a different WebViewClient
        // that must handle the auth request.
        AppTestSupport.forEachScreen(1, CLIENTS, (screen, activity, nn, fragment) ->
                AppTestSupport.assertHttpAuthAnswersOnlyTheProxy(screen, AppTestSupport.webViewOf(fragment)));
    }

    @Test
    public void fullScreenViewReplacesTheToolbarAndGivesItBack() {
        // Run for every screen, because each one has its own chrome client, which shows and hides
        // the custom view.
        AppTestSupport.forEachScreen(1, CLIENTS, (screen, activity, nn, fragment) ->
                AppTestSupport.assertFullScreenGoesInAndOut(screen, activity, fragment));
    }

    @Test
    @SuppressWarnings("rawtypes")
    public void aFailedRequestLeavesTheScreenAsItIs() throws IOException {
        // One WebView is shared by all the handlers below. It is built on the application context
        // and never attached to an activity.
        AdblockWebView webView = new AdblockWebView(RuntimeEnvironment.getApplication());
        // Two handlers per screen: the first is built on a fragment alone, the second on a
        // fragment and the shared WebView.
        Function3[] handlers = {
                new Menu01UrlLoader(new menu01Fragment()), new Menu01LoadCallback(new menu01Fragment(), webView),
                new Menu02ResultLambda(new menu02Fragment()), new Menu02LoadCallback(new menu02Fragment(), webView),
                new Menu03ResultLambda(new menu03Fragment()), new Menu03LoadCallback(new menu03Fragment(), webView),
                new Menu04ResultLambda(new menu04Fragment()), new Menu04LoadCallback(new menu04Fragment(), webView),
                new Menu05ResultLambda(new menu05Fragment()), new Menu05PageLoader(new menu05Fragment(), webView),
                new Menu06ResultLambda(new menu06Fragment()), new Menu06PageLoader(new menu06Fragment(), webView),
                new Menu07UrlLoader(new menu07Fragment()), new Menu07PageLoader(new menu07Fragment(), webView),
                new Menu08ResultLambda(new menu08Fragment()), new Menu08PageLoader(new menu08Fragment(), webView),
                new Menu09ResultLambda(new menu09Fragment()), new Menu09PageLoader(new menu09Fragment(), webView),
                new Menu10ResultLambda(new menu10Fragment()), new Menu10PageLoader(new menu10Fragment(), webView),
        };
        // All twenty handlers face a failing answer for the config URL, and each must leave its
        // screen as it was.
        AppTestSupport.assertAFailedRequestLeavesTheScreen("http://127.0.0.1:18080/config", Arrays.asList(handlers));
    }
}
