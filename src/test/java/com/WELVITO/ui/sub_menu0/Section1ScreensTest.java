package com.WELVITO.ui.sub_menu0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.webkit.ProxyConfig;
import androidx.webkit.ProxyController;

import app.menu.web.*;

import com.WELVITO.AppTestSupport;
import com.WELVITO.MainActivity;
import com.WELVITO.R;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.MenuBinding;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function3;

import menucallback.*;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import web.*;

/** Screens 01 to 10 (data.menu[1].menu[0..9]), opened through MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class Section1ScreensTest {
    /** The WebViewClient and WebChromeClient each screen's F callback sets. */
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

    private MainActivity activity;

    private static String nn(int n) {
        return String.format("%02d", n);
    }

    private static MenuBinding binding(Fragment fragment) {
        try {
            return (MenuBinding) fragment.getClass().getField("binding").get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens each screen in turn and hands it over once its page is loaded and its F callback has run. */
    private void forEachScreen(BiConsumer<Integer, Fragment> check) {
        activity = AppTestSupport.openMainActivity();
        View refresh = activity.findViewById(R.id.refreshButton);
        // Let the slot screen's own callback finish first, so it does not overwrite a later screen's setup.
        AppTestSupport.idleUntil(() -> shadowOf(refresh).getOnClickListener() != null);
        for (int n = 1; n <= 10; n++) {
            Fragment fragment = AppTestSupport.openScreen(activity, n);
            assertEquals("menu" + nn(n) + "Fragment", fragment.getClass().getSimpleName());
            WebView webView = binding(fragment).webView;
            String url = "http://127.0.0.1:18080/page/menu" + nn(n);
            Class<?> chromeClient = CLIENTS[n - 1][1];
            AppTestSupport.idleUntil(() -> url.equals(shadowOf(webView).getLastLoadedUrl())
                    && chromeClient.isInstance(shadowOf(webView).getWebChromeClient()));
            check.accept(n, fragment);
        }
    }

    @Test
    public void eachScreenLoadsItsEntryAndSetsUpItsWebView() {
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents;
        forEachScreen((n, fragment) -> {
            WebView webView = binding(fragment).webView;
            assertSame(CLIENTS[n - 1][0], shadowOf(webView).getWebViewClient().getClass());
            assertTrue("analytics event for Menu " + nn(n), events.stream().anyMatch(e ->
                    FirebaseAnalytics.Event.PURCHASE.equals(e.first)
                            && "Section 1".equals(e.second.getString(FirebaseAnalytics.Param.CONTENT_TYPE))
                            && ("Menu " + nn(n)).equals(e.second.getString(FirebaseAnalytics.Param.ITEM_NAME))));
            View button = activity.findViewById(R.id.refreshButton);
            RefreshClickListener refresh = (RefreshClickListener) shadowOf(button).getOnClickListener();
            assertSame(fragment, refresh.fragment);
            assertSame(webView, refresh.webView);
            // WebView hands keys straight to its provider, so the listener is read from the view.
            Object keys = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
            assertSame(fragment, ((BackKeyListener) keys).fragment);
        });
    }

    @Test
    public void evenScreensSetTheProxyAndOddScreensClearIt() {
        forEachScreen((n, fragment) -> {
            ProxyConfig proxy = ProxyController.getInstance().getProxyOverride();
            if (n % 2 == 0) {
                assertEquals(Arrays.asList("127.0.0.1:18081", "direct://"), proxy.getProxyRules());
            } else {
                assertNull("screen " + n, proxy);
            }
        });
    }

    @Test
    public void appLinksGoToAnotherAppAndWebLinksStay() {
        List<String> appLinks = Arrays.asList("whatsapp://send?text=hi", "mailto:a@example.com", "tel:123",
                "tg://resolve?domain=x", "https://www.facebook.com/page", "https://line.me/R/ti/p/x");
        forEachScreen((n, fragment) -> {
            WebView webView = binding(fragment).webView;
            WebViewClient client = shadowOf(webView).getWebViewClient();
            for (String link : appLinks) {
                assertTrue(link, client.shouldOverrideUrlLoading(webView, request(link)));
                Intent intent = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals(Uri.parse(link), intent.getData());
            }
            assertFalse(client.shouldOverrideUrlLoading(webView, request("http://127.0.0.1:18080/page/other")));
            assertNull(shadowOf(activity).getNextStartedActivity());
        });
    }

    @Test
    public void httpAuthProceedsWithTheProxyCredentials() {
        forEachScreen((n, fragment) -> {
            WebView webView = binding(fragment).webView;
            String[] given = new String[2];
            HttpAuthHandler handler = new HttpAuthHandler() {
                @Override
                public void proceed(String username, String password) {
                    given[0] = username;
                    given[1] = password;
                }
            };
            shadowOf(webView).getWebViewClient().onReceivedHttpAuthRequest(webView, handler, "127.0.0.1", "proxy");
            assertEquals(Arrays.asList("proxyuser", "proxypass"), Arrays.asList(given));
        });
    }

    @Test
    public void fullScreenViewReplacesTheToolbarAndGivesItBack() {
        forEachScreen((n, fragment) -> {
            MenuBinding binding = binding(fragment);
            WebChromeClient chrome = shadowOf(binding.webView).getWebChromeClient();
            View toolbar = activity.findViewById(R.id.toolbar);
            View video = new View(activity);
            chrome.onShowCustomView(video, () -> { });
            assertSame(binding.fullscreenContainer, video.getParent());
            assertEquals(View.VISIBLE, binding.fullscreenContainer.getVisibility());
            assertEquals(View.GONE, toolbar.getVisibility());
            chrome.onHideCustomView();
            assertEquals(View.GONE, binding.fullscreenContainer.getVisibility());
            assertEquals(View.VISIBLE, toolbar.getVisibility());
        });
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aFailedRequestStopsEveryLoaderAndCallback() throws IOException {
        AdblockWebView webView = new AdblockWebView(RuntimeEnvironment.getApplication());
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
        URL url = new URL("http://127.0.0.1:18080/config");
        Response response = Response.Companion.error(url);
        Result failure = new Result.Failure<>(new FuelError(new IOException("down"), response));
        for (Function3 handler : handlers) {
            assertThrows(handler.getClass().getName(), NotImplementedError.class,
                    () -> handler.invoke(Fuel.INSTANCE.get(url.toString(), null), response, failure));
        }
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
