package com.WELVITO.ui.sub_menu1;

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

import app.menu.web.BackKeyListener;
import app.menu.web.RefreshClickListener;
import app.menu.web2.*;

import com.WELVITO.AppTestSupport;
import com.WELVITO.MainActivity;
import com.WELVITO.R;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;
import com.google.firebase.analytics.FirebaseAnalytics;

import handlers.*;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function3;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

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
                && CLIENTS[nn - 11][0].isInstance(shadowOf(webView).getWebViewClient()));
        return fragment;
    }

    @Test
    public void eachScreenLoadsItsEntryAndSetsUpTheWebView() {
        MainActivity activity = AppTestSupport.openMainActivity();
        View refreshButton = activity.findViewById(R.id.refreshButton);
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).loggedEvents;
        for (int nn = 11; nn <= 20; nn++) {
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
            assertTrue(screen, CLIENTS[nn - 11][1].isInstance(shadowOf(webView).getWebChromeClient()));
            assertEquals(screen, before + 1, events.size());
            Pair<String, Bundle> event = events.get(before);
            assertEquals(FirebaseAnalytics.Event.PURCHASE, event.first);
            assertEquals(screen, "Section 2", event.second.getString(FirebaseAnalytics.Param.CONTENT_TYPE));
            assertEquals(screen, "Menu " + nn, event.second.getString(FirebaseAnalytics.Param.ITEM_NAME));
            assertTrue(screen, shadowOf(refreshButton).getOnClickListener() instanceof RefreshClickListener);
            ProgressBar progressBar = fragment.getView().findViewById(R.id.progressBar);
            assertEquals(screen, new BlendModeColorFilter(Color.parseColor("#FFC107"), BlendMode.SRC_IN),
                    progressBar.getIndeterminateDrawable().getCurrent().getColorFilter());
            Object listeners = ReflectionHelpers.getField(webView, "mListenerInfo");
            assertTrue(screen, ReflectionHelpers.getField(listeners, "mOnKeyListener") instanceof BackKeyListener);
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
        for (int nn = 11; nn <= 20; nn++) {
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
        for (int nn = 11; nn <= 20; nn++) {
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
        for (int nn = 11; nn <= 20; nn++) {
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
        Request request = Fuel.INSTANCE.get(url(11), null);
        Response response = Response.Companion.error(new URL(url(11)));
        Result.Failure<FuelError> failure = new Result.Failure<>(FuelError.Companion.wrap(new IOException("offline"), response));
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
        for (Function3 handler : handlers) {
            assertThrows(handler.getClass().getSimpleName(), NotImplementedError.class,
                    () -> handler.invoke(request, response, failure));
        }
    }
}
