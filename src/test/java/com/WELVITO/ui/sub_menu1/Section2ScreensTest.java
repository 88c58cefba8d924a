package com.WELVITO.ui.sub_menu1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import app.menu.web.BackKeyListener;
import app.menu.web.RefreshClickListener;
import app.menu.web2.*;

import com.WELVITO.AppTestSupport;
import com.WELVITO.MainActivity;
import com.WELVITO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import handlers.*;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function3;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens 11 to 20 (data.menu[2].menu[0..9]), opened through MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class Section2ScreensTest {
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

    /** Opens screen nn and waits until it loaded its entry's address and its F callback set the clients. */
    private static Fragment open(MainActivity activity, int nn) {
        return AppTestSupport.openLoadedScreen(activity, nn, CLIENTS[nn - 11]);
    }

    @Test
    public void eachScreenLoadsItsEntryAndSetsUpTheWebView() {
        MainActivity activity = AppTestSupport.openMainActivityWithTheSlotScreenSetUp();
        View refreshButton = activity.findViewById(R.id.refreshButton);
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).loggedEvents;
        for (int nn = 11; nn <= 20; nn++) {
            String screen = "menu" + nn;
            refreshButton.setOnClickListener(null);
            // Start from the opposite proxy state, so the screen has to set or clear it.
            AppTestSupport.setTheOppositeProxyState(nn);
            int before = events.size();

            Fragment fragment = open(activity, nn);
            WebView webView = AppTestSupport.webViewOf(fragment);

            assertEquals(screen, AppTestSupport.menuUrl(nn), shadowOf(webView).getLastLoadedUrl());
            assertTrue(screen, CLIENTS[nn - 11][1].isInstance(shadowOf(webView).getWebChromeClient()));
            assertEquals(screen, before + 1, events.size());
            Pair<String, Bundle> event = events.get(before);
            assertEquals(FirebaseAnalytics.Event.PURCHASE, event.first);
            assertEquals(screen, "Section 2", event.second.getString(FirebaseAnalytics.Param.CONTENT_TYPE));
            assertEquals(screen, "Menu " + nn, event.second.getString(FirebaseAnalytics.Param.ITEM_NAME));
            assertTrue(screen, shadowOf(refreshButton).getOnClickListener() instanceof RefreshClickListener);
            AppTestSupport.assertProgressBarTinted(screen, fragment);
            assertTrue(screen, AppTestSupport.onKeyListenerOf(webView) instanceof BackKeyListener);
            AppTestSupport.assertProxyOfScreen(screen, nn);
        }
    }

    @Test
    public void appLinksGoToAnotherAppAndWebLinksStay() {
        MainActivity activity = AppTestSupport.openMainActivityWithTheSlotScreenSetUp();
        for (int nn = 11; nn <= 20; nn++) {
            AppTestSupport.assertAppLinksLeaveTheWebView("menu" + nn, activity, AppTestSupport.webViewOf(open(activity, nn)));
        }
    }

    @Test
    public void httpAuthProceedsWithTheProxyCredentials() {
        MainActivity activity = AppTestSupport.openMainActivityWithTheSlotScreenSetUp();
        for (int nn = 11; nn <= 20; nn++) {
            AppTestSupport.assertHttpAuthProceedsWithTheProxyCredentials("menu" + nn, AppTestSupport.webViewOf(open(activity, nn)));
        }
    }

    @Test
    public void fullScreenViewGoesInAndOut() {
        MainActivity activity = AppTestSupport.openMainActivityWithTheSlotScreenSetUp();
        for (int nn = 11; nn <= 20; nn++) {
            AppTestSupport.assertFullScreenGoesInAndOut("menu" + nn, activity, open(activity, nn));
        }
    }

    @Test
    public void aFailedRequestEndsTheScreen() throws IOException {
        AdblockWebView webView = new AdblockWebView(RuntimeEnvironment.getApplication());

        // The loaders started in onCreateView and the F callbacks all end on TODO().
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
        AppTestSupport.assertAFailedRequestThrows(NotImplementedError.class, AppTestSupport.menuUrl(11), handlers);
    }
}
