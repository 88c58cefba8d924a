/*
 * Runs the app end to end in one Robolectric test and prints what each screen did, rather than
 * asserting. It starts the server, then idles SplashScreen until it asks to start an activity. It
 * builds MainActivity from that same intent and opens every entry of R.array.screens by index. For
 * each screen it waits for the WebView to have a loaded URL and a chrome client, then prints the
 * newest analytics event, the client classes and the proxy rules.
 */
package com.WELVITO;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.webkit.WebView;

import androidx.webkit.ProxyController;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user does, under Robolectric, against the API stand-in: the splash screen,
 * then MainActivity and each screen of its menu in turn, printing what each screen loaded and
 * shows. Not part of the test run: README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() {
        // Started before any activity is built, so requests made during setup already have an
        // answer.
        AppTestSupport.startServer();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the started intent back out.
        Intent[] next = new Intent[1];
        AppTestSupport.idleUntil(() -> {
            // Advances the main looper's clock by 50 ms on each poll, so delayed posts can fire;
            // idling without moving time would never run them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // peekNextStartedActivity leaves the intent queued, and the poll ends on the first
            // non-null intent.
            return (next[0] = shadowOf(splash).peekNextStartedActivity()) != null;
        });
        // %08X prints each ARGB int as eight hex digits, so opaque black shows as FF000000.
        System.out.printf("SplashScreen: status bar #%08X, navigation bar #%08X%n",
                splash.getWindow().getStatusBarColor(), splash.getWindow().getNavigationBarColor());
        System.out.println("SplashScreen starts " + next[0].getComponent().getShortClassName() + ", finishing: " + splash.isFinishing());

        // Passing the splash's intent means any extras it carries reach MainActivity, as in a real
        // launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        String[] screens = main.getResources().getStringArray(R.array.screens);
        // Read once before the loop, which relies on each screen's new event being appended to
        // this same list.
        List<Pair<String, android.os.Bundle>> events = FirebaseAnalytics.getInstance(main).loggedEvents;
        for (int i = 0; i < screens.length; i++) {
            Fragment screen = AppTestSupport.openScreen(main, i);
            WebView webView = screen.getView().findViewById(R.id.webView);
            // A loaded URL alone is not enough, because the chrome client may still be unset at
            // that moment.
            AppTestSupport.idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null && shadowOf(webView).getWebChromeClient() != null);
            // The newest event is taken as this screen's event. An empty list would throw
            // IndexOutOfBoundsException here.
            android.os.Bundle event = events.get(events.size() - 1).second;
            // Prints "none" when no proxy override is set; otherwise it prints the rules left by
            // the screens opened so far.
            System.out.printf("%s: loaded %s; event %s/%s; web view client %s; chrome client %s; proxy %s%n",
                    screen.getClass().getSimpleName(), shadowOf(webView).getLastLoadedUrl(),
                    event.getString(FirebaseAnalytics.Param.CONTENT_TYPE), event.getString(FirebaseAnalytics.Param.ITEM_NAME),
                    shadowOf(webView).getWebViewClient().getClass().getSimpleName(),
                    shadowOf(webView).getWebChromeClient().getClass().getName(),
                    ProxyController.getInstance().getProxyOverride() == null ? "none" : ProxyController.getInstance().getProxyOverride().getProxyRules());
        }
    }
}
