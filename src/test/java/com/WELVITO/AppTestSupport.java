/*
 * Shared helpers for the Robolectric tests: they start the local ApiServer once, step the main
 * looper until a condition holds, open MainActivity and its menu screens, and check what each
 * screen set up. The openers build on each other. openMainActivity starts the server,
 * openLoadedScreen clicks a menu item and waits for that screen's URL and clients, and
 * forEachScreen and assertEachScreenSetsUp walk a run of screens on one activity. The assert
 * helpers probe the clients a screen left on its WebView, and withTheApiAnswering swaps Fuel's
 * client for a fixed answer while a block runs.
 */
package com.WELVITO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.webkit.ProxyConfig;
import androidx.webkit.ProxyController;

import apiserver.ApiServer;

import app.menu.web.BackKeyListener;
import app.menu.web.RefreshClickListener;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Client;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.Headers;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.requests.DefaultBody;
import com.github.kittinunf.result.Result;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Starts the API stand-in, opens the app's screens and waits for its requests to come back. */
public final class AppTestSupport {
    /** Links the screens hand to another app: WhatsApp, mail, phone, Telegram, Facebook and LINE. */
    private static final List<String> APP_LINKS = List.of("whatsapp://send?text=hi", "mailto:shop@example.com",
            "tel:+6612345", "tg://resolve?domain=shop", "https://www.facebook.com/shop", "https://line.me/R/ti/p/shop");

    /**
     * Static, so it holds per class loader; a second loader finds the port taken, which is why a
     * BindException counts as started.
     */
    private static boolean serverStarted;

    private AppTestSupport() {
    }

    /**
     * synchronized keeps two callers from both calling ApiServer.start; any other IOException
     * fails the test at once.
     */
    public static synchronized void startServer() {
        if (!serverStarted) {
            try {
                ApiServer.start();
            } catch (BindException alreadyRunning) {
                // Another test class loader started it.
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Reached after a start or a BindException, so later calls return at once.
            serverStarted = true;
        }
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier done) {
        idleUntil("timed out waiting for the app", done);
    }

    /** Runs the main looper until done holds; fails with message after ten seconds. */
    public static void idleUntil(String message, BooleanSupplier done) {
        // 1000 rounds of an idle plus a 10 ms sleep make up the ten seconds. The sleep gives other
        // threads time to deliver answers, and done is checked before each round, so a condition
        // that already holds costs no idle.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Checked once more after the loop, so a condition that turns true in the last round still
        // passes.
        assertTrue(message, done.getAsBoolean());
    }

    /** MainActivity as the splash screen opens it, showing the slot screen. */
    public static MainActivity openMainActivity() {
        // Started first, so requests made while the activity is created have a server to reach.
        startServer();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * MainActivity once the slot screen's own callback has run (it is the one that sets the refresh
     * button's listener), so that callback can no longer log an event, clear the proxy or take the
     * refresh button over from a screen opened next.
     */
    public static MainActivity openMainActivityWithTheSlotScreenSetUp() {
        MainActivity activity = openMainActivity();
        View refresh = activity.findViewById(R.id.refreshButton);
        idleUntil("the slot screen sets the refresh button up", () -> shadowOf(refresh).getOnClickListener() != null);
        return activity;
    }

    /** Chooses entry index of MainActivity's menu (0 is the slot screen, N is menuNN) and returns its fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openScreen(MainActivity activity, int index) {
        // Fails the test if the click on that index was not handled.
        assertTrue(shadowOf(activity).clickMenuItem(index));
        // Unchecked cast: a wrong T fails only where the caller uses the result.
        return (T) activity.getNavController().getCurrentFragment();
    }

    /** The address of screen nn's page on the API stand-in. */
    public static String menuUrl(int nn) {
        // %02d pads nn to two digits, so 9 ends the path in menu09 and 10 in menu10.
        return String.format("http://127.0.0.1:18080/page/menu%02d", nn);
    }

    /** The web view of a screen. */
    public static WebView webViewOf(Fragment fragment) {
        return fragment.getView().findViewById(R.id.webView);
    }

    /**
     * Opens screen nn (menuNN) and waits until it loaded its entry's address and its onViewCreated callback set
     * both clients: clients holds its WebViewClient class, then its WebChromeClient class.
     */
    public static <T extends Fragment> T openLoadedScreen(MainActivity activity, int nn, Class<?>[] clients) {
        T fragment = openScreen(activity, nn);
        String screen = String.format("menu%02d", nn);
        // Catches a menu index that opens a different screen than nn names, such as an nn of 9
        // that shows menu10Fragment.
        assertEquals(screen + "Fragment", fragment.getClass().getSimpleName());
        WebView webView = webViewOf(fragment);
        // The wait needs all three conditions at once. isInstance lets subclasses pass, and
        // assertEachScreenSetsUp checks the exact classes.
        idleUntil(screen + " loads " + menuUrl(nn) + " and sets " + clients[0].getSimpleName() + " and " + clients[1].getSimpleName(),
                () -> menuUrl(nn).equals(shadowOf(webView).getLastLoadedUrl())
                        && clients[0].isInstance(shadowOf(webView).getWebViewClient())
                        && clients[1].isInstance(shadowOf(webView).getWebChromeClient()));
        return fragment;
    }

    /** The OnKeyListener set on view; Robolectric has no getter for it, so it is read from the View field it is kept in. */
    public static View.OnKeyListener onKeyListenerOf(View view) {
        // The field names are those of the platform View class that Robolectric runs.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), "mOnKeyListener");
    }

    /** A main-frame GET request for url, as a tapped link makes it. */
    public static WebResourceRequest request(String url) {
        // Only these six members are implemented, describing a tap on a link in the main frame
        // with no request headers.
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
                return Map.of();
            }
        };
    }

    /**
     * Checks that webView's client hands links for other apps to an ACTION_VIEW activity, keeps them
     * on the page when no app takes them, and keeps plain web links.
     */
    public static void assertAppLinksLeaveTheWebView(String screen, Activity activity, WebView webView) {
        // The client is whatever the screen's loader set on this WebView.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        for (String link : APP_LINKS) {
            String what = screen + " " + link;
            // true means the WebView does not load the link itself.
            assertTrue(what, client.shouldOverrideUrlLoading(webView, request(link)));
            // getNextStartedActivity also removes the intent, so each link is checked once and
            // none is left over for the final assertNull.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull(what, started);
            assertEquals(what, Intent.ACTION_VIEW, started.getAction());
            assertEquals(what, link, started.getDataString());
        }
        // With activity checking on, a start with no matching activity throws
        // ActivityNotFoundException, which is how no app taking the link is shown; the client must
        // still report the link as handled.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        try {
            for (String link : APP_LINKS) {
                assertTrue(screen + " " + link + " with no app for it", client.shouldOverrideUrlLoading(webView, request(link)));
            }
        } finally {
            // Turned off in finally, so a failed assertion does not leave checking on for later
            // code.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
        // A plain http link to the server stays in the WebView, so the client returns false and
        // starts nothing.
        assertFalse(screen, client.shouldOverrideUrlLoading(webView, request("http://127.0.0.1:18080/page/online")));
        assertNull(screen, shadowOf(activity).getNextStartedActivity());
    }

    /** Records the credentials an HttpAuthHandler is told to proceed with, or that it is cancelled. */
    private static final class RecordingAuthHandler extends HttpAuthHandler {
        /**
         * These stay null and false until the client calls proceed or cancel.
         */
        String username;
        String password;
        boolean cancelled;

        @Override
        public void cancel() {
            // Neither method calls super, so the platform handler is never reached.
            cancelled = true;
        }

        @Override
        public void proceed(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    /** Checks that webView's client answers the proxy's login request with the config's proxy credentials, and cancels another host's. */
    public static void assertHttpAuthAnswersOnlyTheProxy(String screen, WebView webView) {
        RecordingAuthHandler handler = new RecordingAuthHandler();
        // The first host is the proxy ip from the server's config, so the client must proceed with
        // the config's proxy username and password.
        shadowOf(webView).getWebViewClient().onReceivedHttpAuthRequest(webView, handler, "127.0.0.1", "proxy");
        assertEquals(screen, Arrays.asList("proxyuser", "proxypass"), Arrays.asList(handler.username, handler.password));
        RecordingAuthHandler other = new RecordingAuthHandler();
        // Any other host must be cancelled and given no credentials.
        shadowOf(webView).getWebViewClient().onReceivedHttpAuthRequest(webView, other, "shop.example.com", "members");
        assertNull(screen, other.username);
        assertTrue(screen, other.cancelled);
    }

    /** Checks that the screen's chrome client shows a page's full-screen view in place of the toolbar, then gives it back. */
    public static void assertFullScreenGoesInAndOut(String screen, Activity activity, Fragment fragment) {
        // customView is the screen's container for a full-screen page view.
        View container = fragment.getView().findViewById(R.id.customView);
        View toolbar = activity.findViewById(R.id.toolbar);
        WebChromeClient chrome = shadowOf(webViewOf(fragment)).getWebChromeClient();
        View video = new View(activity);

        // The callback does nothing, because the test only watches where the view and the toolbar
        // go.
        chrome.onShowCustomView(video, () -> { });
        assertSame(screen, container, video.getParent());
        assertEquals(screen, View.VISIBLE, container.getVisibility());
        assertEquals(screen, View.GONE, toolbar.getVisibility());

        chrome.onHideCustomView();
        // Hiding must detach the view from the container again; a view that still had a parent
        // could not be added by a later show.
        assertNull(screen, video.getParent());
        assertEquals(screen, View.GONE, container.getVisibility());
        assertEquals(screen, View.VISIBLE, toolbar.getVisibility());
    }

    /** What a test checks on one screen of a section, once the screen has loaded (see openLoadedScreen). */
    public interface ScreenCheck {
        /**
         * Receives the screen's name as menuNN, the activity, nn and the loaded fragment.
         */
        void check(String screen, MainActivity activity, int nn, Fragment fragment);
    }

    /**
     * Opens MainActivity, then screens first, first + 1, ... in turn through its menu, and checks each
     * once it has loaded; clients holds each screen's WebViewClient and WebChromeClient classes.
     */
    public static void forEachScreen(int first, Class<?>[][] clients, ScreenCheck check) {
        MainActivity activity = openMainActivityWithTheSlotScreenSetUp();
        // clients has one pair per screen, so its length decides how many screens open; first 9
        // with two pairs opens menu09 and then menu10.
        for (int i = 0; i < clients.length; i++) {
            int nn = first + i;
            check.check(String.format("menu%02d", nn), activity, nn, openLoadedScreen(activity, nn, clients[i]));
        }
    }

    /**
     * Opens each screen of a section as forEachScreen does and checks what its onViewCreated callback set up: its
     * two clients, one analytics event for its entry, the refresh button and back key listeners for
     * it, the progress bar's colour, and the proxy (even screens set it, odd screens clear it).
     */
    public static void assertEachScreenSetsUp(String section, int first, Class<?>[][] clients) {
        MainActivity activity = openMainActivityWithTheSlotScreenSetUp();
        View refreshButton = activity.findViewById(R.id.refreshButton);
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).loggedEvents;
        for (int i = 0; i < clients.length; i++) {
            int nn = first + i;
            String screen = String.format("menu%02d", nn);
            // Cleared before each screen, so the RefreshClickListener checks below can only pass
            // on a listener this screen set.
            refreshButton.setOnClickListener(null);
            // Start from the opposite proxy state, so the screen has to set or clear it.
            if (nn % 2 == 0) {
                ProxyController.getInstance().clearProxyOverride(Runnable::run, () -> { });
            } else {
                // An override that is not the config's, which an odd screen must clear.
                ProxyController.getInstance().setProxyOverride(new ProxyConfig.Builder().addProxyRule("10.0.0.1:1").build(), Runnable::run, () -> { });
            }
            // before makes the count exact: the screen must log one event, no more.
            int before = events.size();

            Fragment fragment = openLoadedScreen(activity, nn, clients[i]);
            WebView webView = webViewOf(fragment);

            // assertSame on the classes rejects subclasses, which the isInstance wait in
            // openLoadedScreen let through.
            assertSame(screen, clients[i][0], shadowOf(webView).getWebViewClient().getClass());
            assertSame(screen, clients[i][1], shadowOf(webView).getWebChromeClient().getClass());
            assertEquals(screen, before + 1, events.size());
            Pair<String, Bundle> event = events.get(before);
            assertEquals(screen, FirebaseAnalytics.Event.PURCHASE, event.first);
            assertEquals(screen, section, event.second.getString(FirebaseAnalytics.Param.CONTENT_TYPE));
            // section is the entry's sub_menu text and the item name is the entry's name, so nn 9
            // expects Menu 09.
            assertEquals(screen, String.format("Menu %02d", nn), event.second.getString(FirebaseAnalytics.Param.ITEM_NAME));
            View.OnClickListener refresh = shadowOf(refreshButton).getOnClickListener();
            assertTrue(screen, refresh instanceof RefreshClickListener);
            // fragment and webView are read as fields of the listener, so it must have been built
            // for this screen's pair.
            assertSame(screen, fragment, ((RefreshClickListener) refresh).fragment);
            assertSame(screen, webView, ((RefreshClickListener) refresh).webView);
            View.OnKeyListener keys = onKeyListenerOf(webView);
            assertTrue(screen, keys instanceof BackKeyListener);
            assertSame(screen, fragment, ((BackKeyListener) keys).fragment);
            assertSame(screen, webView, ((BackKeyListener) keys).webView);
            ProgressBar progressBar = fragment.getView().findViewById(R.id.progressBar);
            // BlendModeColorFilter's equals compares colour and mode; getCurrent() takes the
            // drawable actually drawn, which carries the filter the loader set from the config's
            // #FFC107.
            assertEquals(screen, new BlendModeColorFilter(Color.parseColor("#FFC107"), BlendMode.SRC_IN),
                    progressBar.getIndeterminateDrawable().getCurrent().getColorFilter());
            assertProxyOfScreen(screen, nn);
        }
    }

    /** Checks the proxy screen nn leaves: even screens go through the config's proxy, then direct; odd screens clear it. */
    public static void assertProxyOfScreen(String screen, int nn) {
        ProxyConfig proxy = ProxyController.getInstance().getProxyOverride();
        if (nn % 2 == 0) {
            assertNotNull(screen, proxy);
            // The config's proxy ip and port come first, then the direct rule that addDirect
            // appends.
            assertEquals(screen, Arrays.asList("127.0.0.1:18081", "direct://"), proxy.getProxyRules());
        } else {
            assertNull(screen, proxy);
        }
    }

    /**
     * Hands each handler (a loader or an onViewCreated callback) a failed request to url, as Fuel does,
     * and checks that it returns without touching its screen, which has no views.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void assertAFailedRequestLeavesTheScreen(String url, List<Function3> handlers) throws IOException {
        // Fuel.get only builds the request; nothing is sent.
        Request request = Fuel.INSTANCE.get(url, null);
        Response response = Response.Companion.error(new URL(url));
        // wrap puts the IOException in a FuelError that carries the error response, as a failed
        // call would.
        Result.Failure<FuelError> failure = new Result.Failure<>(FuelError.Companion.wrap(new IOException("offline"), response));
        for (Function3 handler : handlers) {
            // Returning Unit without an exception is what is checked, with the handler's class
            // name as the message.
            assertSame(handler.getClass().getName(), Unit.INSTANCE, handler.invoke(request, response, failure));
        }
    }

    /** Runs start, giving each request it makes the answer status with body json instead of the server's. */
    public static <T> T withTheApiAnswering(int status, String json, Supplier<T> start) {
        // Every request gets the same status and body, whatever its URL or method.
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        FuelManager fuel = FuelManager.Companion.getInstance();
        Client server = fuel.getClient();
        // The manager is one shared instance, so every Fuel request executed while start runs gets
        // this answer.
        fuel.setClient(new Client() {
            @Override
            public Response executeRequest(Request request) {
                // The body opens a new stream over the same bytes on each read, so it can be read
                // more than once.
                return new Response(request.getUrl(), status, "", new Headers(), body.length,
                        DefaultBody.Companion.from(() -> new ByteArrayInputStream(body), () -> (long) body.length, StandardCharsets.UTF_8));
            }

            @Override
            public Object awaitRequest(Request request, Continuation<? super Response> continuation) {
                // The coroutine path returns the Response at once without suspending.
                return executeRequest(request);
            }
        });
        try {
            return start.get();
        } finally {
            // Restored in finally, so the server answers again even if start throws.
            fuel.setClient(server);
        }
    }
}
