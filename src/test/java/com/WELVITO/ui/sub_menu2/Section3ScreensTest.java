package com.WELVITO.ui.sub_menu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import app.menu.config.*;
import app.menu.web.BackKeyListener;
import app.menu.web.RefreshClickListener;

import com.WELVITO.AppTestSupport;
import com.WELVITO.MainActivity;
import com.WELVITO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function3;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens 21 to 30 (data.menu[3].menu[0..9]), opened through MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class Section3ScreensTest {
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

    /** Opens screen nn and waits until it loaded its entry's address and its F callback set the clients. */
    private static Fragment open(MainActivity activity, int nn) {
        return AppTestSupport.openLoadedScreen(activity, nn, CLIENTS[nn - 21]);
    }

    @Test
    public void eachScreenLoadsItsEntryAndSetsUpTheWebView() {
        MainActivity activity = AppTestSupport.openMainActivityWithTheSlotScreenSetUp();
        View refreshButton = activity.findViewById(R.id.refreshButton);
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).loggedEvents;
        for (int nn = 21; nn <= 30; nn++) {
            String screen = "menu" + nn;
            refreshButton.setOnClickListener(null);
            // Start from the opposite proxy state, so the screen has to set or clear it.
            AppTestSupport.setTheOppositeProxyState(nn);
            int before = events.size();

            Fragment fragment = open(activity, nn);
            WebView webView = AppTestSupport.webViewOf(fragment);

            assertEquals(screen, AppTestSupport.menuUrl(nn), shadowOf(webView).getLastLoadedUrl());
            assertTrue(screen, CLIENTS[nn - 21][1].isInstance(shadowOf(webView).getWebChromeClient()));
            // The log is process-wide, so look only at what came in while this screen opened.
            String item = "Menu " + nn;
            List<Pair<String, Bundle>> logged = events.subList(before, events.size()).stream()
                    .filter(e -> item.equals(e.second.getString(FirebaseAnalytics.Param.ITEM_NAME))).collect(Collectors.toList());
            assertEquals(screen, 1, logged.size());
            assertEquals(screen, FirebaseAnalytics.Event.PURCHASE, logged.get(0).first);
            assertEquals(screen, "Section 3", logged.get(0).second.getString(FirebaseAnalytics.Param.CONTENT_TYPE));
            assertTrue(screen, shadowOf(refreshButton).getOnClickListener() instanceof RefreshClickListener);
            AppTestSupport.assertProgressBarTinted(screen, fragment);
            Object keyListener = AppTestSupport.onKeyListenerOf(webView);
            assertTrue(screen, keyListener instanceof BackKeyListener);
            assertSame(screen, webView, ((BackKeyListener) keyListener).webView);
            AppTestSupport.assertProxyOfScreen(screen, nn);
        }
    }

    @Test
    public void appLinksGoToAnotherAppAndWebLinksStay() {
        MainActivity activity = AppTestSupport.openMainActivityWithTheSlotScreenSetUp();
        for (int nn = 21; nn <= 30; nn++) {
            AppTestSupport.assertAppLinksLeaveTheWebView("menu" + nn, activity, AppTestSupport.webViewOf(open(activity, nn)));
        }
    }

    @Test
    public void httpAuthProceedsWithTheProxyCredentials() {
        MainActivity activity = AppTestSupport.openMainActivityWithTheSlotScreenSetUp();
        for (int nn = 21; nn <= 30; nn++) {
            AppTestSupport.assertHttpAuthProceedsWithTheProxyCredentials("menu" + nn, AppTestSupport.webViewOf(open(activity, nn)));
        }
    }

    @Test
    public void fullScreenViewGoesInAndOut() {
        MainActivity activity = AppTestSupport.openMainActivityWithTheSlotScreenSetUp();
        for (int nn = 21; nn <= 30; nn++) {
            AppTestSupport.assertFullScreenGoesInAndOut("menu" + nn, activity, open(activity, nn));
        }
    }

    @Test
    public void aFailedRequestEndsTheScreen() throws IOException {
        AdblockWebView webView = new AdblockWebView(RuntimeEnvironment.getApplication());

        // The loaders started in onCreateView throw NoWhenBranchMatchedException, as written.
        List<Function3> loaders = Arrays.asList(
                new Menu21ResultHandler(new menu21Fragment()), new Menu22ResultHandler(new menu22Fragment()),
                new Menu23ResultHandler(new menu23Fragment()), new Menu24ResultHandler(new menu24Fragment()),
                new Menu25ResultHandler(new menu25Fragment()), new Menu26ResultHandler(new menu26Fragment()),
                new Menu27ResultHandler(new menu27Fragment()), new Menu28ResultHandler(new menu28Fragment()),
                new Menu29ResultHandler(new menu29Fragment()), new Menu30ResultHandler(new menu30Fragment()));
        AppTestSupport.assertAFailedRequestThrows(NoWhenBranchMatchedException.class, AppTestSupport.menuUrl(21), loaders);

        // The F callbacks end on TODO().
        List<Function3> callbacks = Arrays.asList(
                new Menu21WebViewCallback(new menu21Fragment(), webView), new Menu22WebViewCallback(new menu22Fragment(), webView),
                new Menu23WebViewCallback(new menu23Fragment(), webView), new Menu24ConfigHandler(new menu24Fragment(), webView),
                new Menu25ConfigHandler(new menu25Fragment(), webView), new Menu26ConfigHandler(new menu26Fragment(), webView),
                new Menu27ConfigHandler(new menu27Fragment(), webView), new Menu28ConfigHandler(new menu28Fragment(), webView),
                new Menu29ConfigHandler(new menu29Fragment(), webView), new Menu30ConfigHandler(new menu30Fragment(), webView));
        AppTestSupport.assertAFailedRequestThrows(NotImplementedError.class, AppTestSupport.menuUrl(21), callbacks);
    }
}
