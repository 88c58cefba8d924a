/*
 * Runs the shared screen checks on the ten screens of the third menu section, which start at menu
 * index 21. The CLIENTS table lists, row by row, the WebViewClient and WebChromeClient classes
 * each opened screen must install. The same table drives the link, auth and full-screen checks.
 * The failure test checks the loaders and the view callbacks in two separate calls, both against
 * the URL of screen 21. The second call only runs if the first passes.
 */
package com.WELVITO.ui.sub_menu2;

import app.menu.config.*;

import com.WELVITO.AppTestSupport;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function3;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens 21 to 30 (data.menu[3].menu[0..9]), opened through MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class Section3ScreensTest {
    /**
     * Row i goes with the screen at menu index 21 + i. The class names switch between LinkClient
     * and WebViewClient and between ChromeClient and FullscreenClient, so every row is spelled
     * out.
     */
    private static final Class<?>[][] CLIENTS = {
            {Menu21WebViewClient.class, Menu21FullscreenClient.class},
            {Menu22WebViewClient.class, Menu22FullscreenClient.class},
            {Menu23WebViewClient.class, Menu23FullscreenClient.class},
            {Menu24LinkClient.class, Menu24ChromeClient.class},
            {Menu25LinkClient.class, Menu25ChromeClient.class},
            {Menu26LinkClient.class, Menu26ChromeClient.class},
            {Menu27LinkClient.class, Menu27FullscreenClient.class},
            {Menu28WebViewClient.class, Menu28FullscreenClient.class},
            {Menu29WebViewClient.class, Menu29FullscreenClient.class},
            {Menu30LinkClient.class, Menu30ChromeClient.class},
    };

    @Test
    public void eachScreenLoadsItsEntryAndSetsUpTheWebView() {
        // 21 is the menu index of this section's first screen, which pairs with row 0,
        // Menu21WebViewClient.
        AppTestSupport.assertEachScreenSetsUp("Section 3", 21, CLIENTS);
    }

    @Test
    public void appLinksGoToAnotherAppAndWebLinksStay() {
        // Each screen's own WebView is checked, since the link clients in the table differ by
        // screen.
        AppTestSupport.forEachScreen(21, CLIENTS, (screen, activity, nn, fragment) ->
                AppTestSupport.assertAppLinksLeaveTheWebView(screen, activity, AppTestSupport.webViewOf(fragment)));
    }

    @Test
    public void httpAuthAnswersOnlyTheProxy() {
        // The auth check runs on every screen, because each row may name a different WebViewClient
        // class.
        AppTestSupport.forEachScreen(21, CLIENTS, (screen, activity, nn, fragment) ->
                AppTestSupport.assertHttpAuthAnswersOnlyTheProxy(screen, AppTestSupport.webViewOf(fragment)));
    }

    @Test
    public void fullScreenViewGoesInAndOut() {
        // Each screen's chrome client must take over from the toolbar and then hand it back.
        AppTestSupport.forEachScreen(21, CLIENTS, (screen, activity, nn, fragment) ->
                AppTestSupport.assertFullScreenGoesInAndOut(screen, activity, fragment));
    }

    @Test
    public void aFailedRequestLeavesTheScreenAsItIs() throws IOException {
        // One WebView, never attached to an activity, shared by all ten callbacks.
        AdblockWebView webView = new AdblockWebView(RuntimeEnvironment.getApplication());

        // The loaders started in onCreateView.
        List<Function3> loaders = Arrays.asList(
                new Menu21ResultHandler(new menu21Fragment()), new Menu22ResultHandler(new menu22Fragment()),
                new Menu23ResultHandler(new menu23Fragment()), new Menu24ResultHandler(new menu24Fragment()),
                new Menu25ResultHandler(new menu25Fragment()), new Menu26ResultHandler(new menu26Fragment()),
                new Menu27ResultHandler(new menu27Fragment()), new Menu28ResultHandler(new menu28Fragment()),
                new Menu29ResultHandler(new menu29Fragment()), new Menu30ResultHandler(new menu30Fragment()));
        // If any loader fails this check, the assertion stops the test before the callbacks are
        // checked.
        AppTestSupport.assertAFailedRequestLeavesTheScreen(AppTestSupport.menuUrl(21), loaders);

        // The onViewCreated callbacks.
        List<Function3> callbacks = Arrays.asList(
                new Menu21WebViewCallback(new menu21Fragment(), webView), new Menu22WebViewCallback(new menu22Fragment(), webView),
                new Menu23WebViewCallback(new menu23Fragment(), webView), new Menu24ConfigHandler(new menu24Fragment(), webView),
                new Menu25ConfigHandler(new menu25Fragment(), webView), new Menu26ConfigHandler(new menu26Fragment(), webView),
                new Menu27ConfigHandler(new menu27Fragment(), webView), new Menu28ConfigHandler(new menu28Fragment(), webView),
                new Menu29ConfigHandler(new menu29Fragment(), webView), new Menu30ConfigHandler(new menu30Fragment(), webView));
        // The view callbacks face the same failing URL for screen 21, each with the shared
        // WebView.
        AppTestSupport.assertAFailedRequestLeavesTheScreen(AppTestSupport.menuUrl(21), callbacks);
    }
}
