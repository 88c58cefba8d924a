package com.WELVITO.ui.sub_menu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.webkit.ProxyConfig;
import androidx.webkit.ProxyController;

import app.menu.config.*;
import app.menu.web.BackKeyListener;
import app.menu.web.RefreshClickListener;

import com.WELVITO.AppTestSupport;
import com.WELVITO.MainActivity;
import com.WELVITO.R;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function3;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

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

    private static String url(int nn) {
        return "http://127.0.0.1:18080/page/menu" + nn;
    }

    private static WebView webViewOf(Fragment fragment) {
        return fragment.getView().findViewById(R.id.webView);
    }

    /** Opens screen nn and waits until it loaded its entry's address and its F callback set the clients. */
    private static Fragment open(MainActivity activity, int nn) {
        Fragment fragment = AppTestSupport.openScreen(activity, nn);
        assertEquals("menu" + nn + "Fragment", fragment.getClass().getSimpleName());
        WebView webView = webViewOf(fragment);
        AppTestSupport.idleUntil(() -> url(nn).equals(shadowOf(webView).getLastLoadedUrl())
                && CLIENTS[nn - 21][0].isInstance(shadowOf(webView).getWebViewClient()));
        return fragment;
    }

    @Test
    public void eachScreenLoadsItsEntryAndSetsUpTheWebView() {
        MainActivity activity = AppTestSupport.openMainActivity();
        View refreshButton = activity.findViewById(R.id.refreshButton);
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).loggedEvents;
        for (int nn = 21; nn <= 30; nn++) {
            String screen = "menu" + nn;
            refreshButton.setOnClickListener(null);
            // Start from the opposite proxy state, so the screen has to set or clear it.
            if (nn % 2 == 0) {
                ProxyController.getInstance().clearProxyOverride(Runnable::run, () -> { });
            } else {
                ProxyController.getInstance().setProxyOverride(new ProxyConfig.Builder().addProxyRule("10.0.0.1:1").build(), Runnable::run, () -> { });
            }
            int before = events.size();

            Fragment fragment = open(activity, nn);
            WebView webView = webViewOf(fragment);

            assertEquals(screen, url(nn), shadowOf(webView).getLastLoadedUrl());
            assertTrue(screen, CLIENTS[nn - 21][1].isInstance(shadowOf(webView).getWebChromeClient()));
            // The log is process-wide, so look only at what came in while this screen opened.
            String item = "Menu " + nn;
            List<Pair<String, Bundle>> logged = events.subList(before, events.size()).stream()
                    .filter(e -> item.equals(e.second.getString(FirebaseAnalytics.Param.ITEM_NAME))).collect(Collectors.toList());
            assertEquals(screen, 1, logged.size());
            assertEquals(screen, FirebaseAnalytics.Event.PURCHASE, logged.get(0).first);
            assertEquals(screen, "Section 3", logged.get(0).second.getString(FirebaseAnalytics.Param.CONTENT_TYPE));
            assertTrue(screen, shadowOf(refreshButton).getOnClickListener() instanceof RefreshClickListener);
            ProgressBar progressBar = fragment.getView().findViewById(R.id.progressBar);
            assertEquals(screen, new BlendModeColorFilter(Color.parseColor("#FFC107"), BlendMode.SRC_IN),
                    progressBar.getIndeterminateDrawable().getCurrent().getColorFilter());
            // Robolectric has no getter for the key listener, so read the View field it is kept in.
            Object keyListener = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
            assertTrue(screen, keyListener instanceof BackKeyListener);
            assertSame(screen, webView, ((BackKeyListener) keyListener).webView);
            ProxyConfig proxy = ProxyController.getInstance().getProxyOverride();
            if (nn % 2 == 0) {
                assertNotNull(screen, proxy);
                assertEquals(screen, Arrays.asList("127.0.0.1:18081", "direct://"), proxy.getProxyRules());
            } else {
                assertNull(screen, proxy);
            }
        }
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void appLinksGoToAnotherAppAndWebLinksStay() {
        MainActivity activity = AppTestSupport.openMainActivity();
        String[] appLinks = {"whatsapp://send?text=hi", "mailto:shop@example.com", "tel:+6612345",
                "tg://resolve?domain=shop", "https://www.facebook.com/shop", "https://line.me/R/ti/p/shop"};
        for (int nn = 21; nn <= 30; nn++) {
            Fragment fragment = open(activity, nn);
            WebView webView = webViewOf(fragment);
            WebViewClient client = shadowOf(webView).getWebViewClient();
            for (String link : appLinks) {
                assertTrue("menu" + nn + " " + link, client.shouldOverrideUrlLoading(webView, request(link)));
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertNotNull("menu" + nn + " " + link, started);
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals(link, started.getDataString());
            }
            assertFalse("menu" + nn, client.shouldOverrideUrlLoading(webView, request("http://127.0.0.1:18080/page/other")));
            assertNull("menu" + nn, shadowOf(activity).getNextStartedActivity());
        }
    }

    private static final class RecordingAuthHandler extends HttpAuthHandler {
        String username;
        String password;

        @Override
        public void proceed(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    @Test
    public void httpAuthProceedsWithTheProxyCredentials() {
        MainActivity activity = AppTestSupport.openMainActivity();
        for (int nn = 21; nn <= 30; nn++) {
            WebView webView = webViewOf(open(activity, nn));
            RecordingAuthHandler handler = new RecordingAuthHandler();
            shadowOf(webView).getWebViewClient().onReceivedHttpAuthRequest(webView, handler, "127.0.0.1", "proxy");
            assertEquals("menu" + nn, "proxyuser", handler.username);
            assertEquals("menu" + nn, "proxypass", handler.password);
        }
    }

    @Test
    public void fullScreenViewGoesInAndOut() {
        MainActivity activity = AppTestSupport.openMainActivity();
        View toolbar = activity.findViewById(R.id.toolbar);
        for (int nn = 21; nn <= 30; nn++) {
            String screen = "menu" + nn;
            Fragment fragment = open(activity, nn);
            FrameLayout container = fragment.getView().findViewById(R.id.customView);
            WebChromeClient chrome = shadowOf(webViewOf(fragment)).getWebChromeClient();
            View video = new View(activity);

            chrome.onShowCustomView(video, () -> { });
            assertSame(screen, container, video.getParent());
            assertEquals(screen, View.VISIBLE, container.getVisibility());
            assertEquals(screen, View.GONE, toolbar.getVisibility());

            chrome.onHideCustomView();
            assertEquals(screen, View.GONE, container.getVisibility());
            assertEquals(screen, View.VISIBLE, toolbar.getVisibility());
        }
    }

    @Test
    public void aFailedRequestEndsTheScreen() throws IOException {
        Request request = Fuel.INSTANCE.get(url(21), null);
        Response response = Response.Companion.error(new URL(url(21)));
        Result.Failure<FuelError> failure = new Result.Failure<>(FuelError.Companion.wrap(new IOException("offline"), response));
        AdblockWebView webView = new AdblockWebView(RuntimeEnvironment.getApplication());

        // The loaders started in onCreateView throw NoWhenBranchMatchedException, as written.
        List<Function3> loaders = Arrays.asList(
                new Menu21ResultHandler(new menu21Fragment()), new Menu22ResultHandler(new menu22Fragment()),
                new Menu23ResultHandler(new menu23Fragment()), new Menu24ResultHandler(new menu24Fragment()),
                new Menu25ResultHandler(new menu25Fragment()), new Menu26ResultHandler(new menu26Fragment()),
                new Menu27ResultHandler(new menu27Fragment()), new Menu28ResultHandler(new menu28Fragment()),
                new Menu29ResultHandler(new menu29Fragment()), new Menu30ResultHandler(new menu30Fragment()));
        for (Function3 loader : loaders) {
            assertThrows(loader.getClass().getSimpleName(), NoWhenBranchMatchedException.class,
                    () -> loader.invoke(request, response, failure));
        }

        // The F callbacks end on TODO().
        List<Function3> callbacks = Arrays.asList(
                new Menu21WebViewCallback(new menu21Fragment(), webView), new Menu22WebViewCallback(new menu22Fragment(), webView),
                new Menu23WebViewCallback(new menu23Fragment(), webView), new Menu24ConfigHandler(new menu24Fragment(), webView),
                new Menu25ConfigHandler(new menu25Fragment(), webView), new Menu26ConfigHandler(new menu26Fragment(), webView),
                new Menu27ConfigHandler(new menu27Fragment(), webView), new Menu28ConfigHandler(new menu28Fragment(), webView),
                new Menu29ConfigHandler(new menu29Fragment(), webView), new Menu30ConfigHandler(new menu30Fragment(), webView));
        for (Function3 callback : callbacks) {
            assertThrows(callback.getClass().getSimpleName(), NotImplementedError.class,
                    () -> callback.invoke(request, response, failure));
        }
    }
}
