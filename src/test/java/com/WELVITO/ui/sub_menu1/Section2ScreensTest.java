/*
 * Runs the shared screen checks on the ten screens of the second menu section, which start at menu
 * index 11. The CLIENTS table gives, row by row, the WebViewClient and WebChromeClient classes
 * each screen must install. The same table drives the link, auth and full-screen checks on every
 * screen opened from MainActivity. The failure test gathers each screen's loader and its WebView
 * callback, builds them on fragments that were never attached, and checks them against one failing
 * URL.
 */
package com.WELVITO.ui.sub_menu1;

import app.menu.web2.*;

import com.WELVITO.AppTestSupport;

import handlers.*;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function3;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens 11 to 20 (data.menu[2].menu[0..9]), opened through MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class Section2ScreensTest {
    /**
     * Row i goes with the screen at menu index 11 + i, so row 3, holding Menu14AuthClient, belongs
     * to screen 14. The row order must match the menu.
     */
    private static final Class<?>[][] CLIENTS = {
            {MenuWebClient11.class, MenuWebChromeClient11.class},
            {MenuWebClient12.class, MenuWebChromeClient12.class},
            {MenuWebClient13.class, MenuWebChromeClient13.class},
            {Menu14AuthClient.class, Menu14ChromeClient.class},
            {Menu15AuthClient.class, Menu15ChromeClient.class},
            {Menu16AuthClient.class, Menu16ChromeClient.class},
            {MenuWebClient17.class, MenuWebChromeClient17.class},
            {MenuWebClient18.class, MenuWebChromeClient18.class},
            {MenuWebClient19.class, MenuWebChromeClient19.class},
            {Menu20AuthClient.class, Menu20ChromeClient.class},
    };

    @Test
    public void eachScreenLoadsItsEntryAndSetsUpTheWebView() {
        // 11 is the menu index of this section's first screen and pairs with the table's first
        // row.
        AppTestSupport.assertEachScreenSetsUp("Section 2", 11, CLIENTS);
    }

    @Test
    public void appLinksGoToAnotherAppAndWebLinksStay() {
        // Each screen is opened in turn, and its own WebView is checked against app links and web
        // links.
        AppTestSupport.forEachScreen(11, CLIENTS, (screen, activity, nn, fragment) ->
                AppTestSupport.assertAppLinksLeaveTheWebView(screen, activity, AppTestSupport.webViewOf(fragment)));
    }

    @Test
    public void httpAuthAnswersOnlyTheProxy() {
        // The auth check runs against every screen, because the WebViewClient classes in the table
        // differ.
        AppTestSupport.forEachScreen(11, CLIENTS, (screen, activity, nn, fragment) ->
                AppTestSupport.assertHttpAuthAnswersOnlyTheProxy(screen, AppTestSupport.webViewOf(fragment)));
    }

    @Test
    public void fullScreenViewGoesInAndOut() {
        // Full screen has to both replace the toolbar and give it back on every screen, because
        // each one has its own chrome client.
        AppTestSupport.forEachScreen(11, CLIENTS, (screen, activity, nn, fragment) ->
                AppTestSupport.assertFullScreenGoesInAndOut(screen, activity, fragment));
    }

    @Test
    public void aFailedRequestLeavesTheScreenAsItIs() throws IOException {
        // Shared by the ten callbacks below, and never attached to any activity.
        AdblockWebView webView = new AdblockWebView(RuntimeEnvironment.getApplication());

        // The loaders started in onCreateView and the onViewCreated callbacks.
        List<Function3> handlers = Arrays.asList(
                new MenuUrlLoader11(new menu11Fragment()), new MenuUrlLoader12(new menu12Fragment()),
                new MenuUrlLoader13(new menu13Fragment()), new Menu14ResultHandler(new menu14Fragment()),
                new Menu15ResultHandler(new menu15Fragment()), new Menu16ResultHandler(new menu16Fragment()),
                new Menu17ResultHandler(new menu17Fragment()), new MenuUrlLoader18(new menu18Fragment()),
                new MenuUrlLoader19(new menu19Fragment()), new Menu20ResultHandler(new menu20Fragment()),
                new Menu11WebHandler(new menu11Fragment(), webView), new Menu12WebHandler(new menu12Fragment(), webView),
                new Menu13WebHandler(new menu13Fragment(), webView), new Menu14WebHandler(new menu14Fragment(), webView),
                new Menu15WebHandler(new menu15Fragment(), webView), new Menu16WebHandler(new menu16Fragment(), webView),
                new Menu17WebHandler(new menu17Fragment(), webView), new Menu18WebViewCallback(new menu18Fragment(), webView),
                new Menu19WebViewCallback(new menu19Fragment(), webView), new Menu20WebViewCallback(new menu20Fragment(), webView));
        // All twenty handlers are checked against the URL of screen 11, even though they belong to
        // ten different screens.
        AppTestSupport.assertAFailedRequestLeavesTheScreen(AppTestSupport.menuUrl(11), handlers);
    }
}
