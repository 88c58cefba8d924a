/*
 * Tests the slot screen that MainActivity shows first: the page its WebView loads, its purchase
 * event, its clients and listeners, file choosing, refresh, back-key handling, keeping its view
 * across navigation, and clearing the proxy. Before each test the shared analytics list is
 * cleared, MainActivity is opened, and the test waits for exactly one event, so later waits count
 * events from that baseline. Answers arrive asynchronously on the looper. Tests that expect
 * nothing to happen therefore idle for a fixed time before checking.
 */
package com.WELVITO.ui.slot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.webkit.ProxyController;

import app.menu.web.BackKeyListener;
import app.menu.web.RefreshClickListener;

import com.WELVITO.AppTestSupport;
import com.WELVITO.MainActivity;
import com.WELVITO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import slotcallback.SlotResponseCallback;

@RunWith(RobolectricTestRunner.class)
public class SlotScreenTest {
    /**
     * Any of these three URLs passes the load check, so which one the slot picks is left open.
     */
    private static final List<String> SLOT_URLS = List.of("http://127.0.0.1:18080/page/slot1",
            "http://127.0.0.1:18080/page/slot2", "http://127.0.0.1:18080/page/slot3");
    /**
     * Obtained without a context. This is the list the app's events land in, and every event count
     * in these tests is read from it.
     */
    private final List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(null).loggedEvents;
    private MainActivity activity;
    private slotFragment slot;
    private WebView webView;

    @Before
    public void openSlotScreen() {
        // Cleared before the activity opens; otherwise events left over from an earlier test would
        // shift every count.
        events.clear();
        activity = AppTestSupport.openMainActivity();
        // The start destination must be the slot screen. Any other fragment would fail this cast
        // with ClassCastException.
        slot = (slotFragment) activity.getNavController().getCurrentFragment();
        webView = slot.binding.webView;
        // One event, the slot's own purchase event, marks that its request has finished.
        waitForSlotScreen(slot, 1);
    }

    /** Waits until the slot's url request loaded a page and its callback ran (the eventCount-th event). */
    private void waitForSlotScreen(slotFragment screen, int eventCount) {
        // All three conditions must hold. A screen that has logged more or fewer events than
        // eventCount keeps the wait going.
        AppTestSupport.idleUntil(() -> shadowOf(screen.binding.webView).getLastLoadedUrl() != null
                && shadowOf(screen.binding.webView).getWebChromeClient() != null && events.size() == eventCount);
    }

    /**
     * Idles the looper for about 300 ms of wall time, so late callbacks run before a test checks
     * that nothing changed.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 300;
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void mainActivityOpensTheSlotScreen() {
        assertTrue(SLOT_URLS.contains(shadowOf(webView).getLastLoadedUrl()));
        Bundle event = events.get(0).second;
        assertEquals(FirebaseAnalytics.Event.PURCHASE, events.get(0).first);
        assertEquals("Slot", event.getString(FirebaseAnalytics.Param.CONTENT_TYPE));
        assertEquals("Slot", event.getString(FirebaseAnalytics.Param.ITEM_NAME));
        // The cast selects the View overload of shadowOf. Without it, the generic result of
        // findViewById leaves the overload unresolved.
        assertTrue(shadowOf((View) activity.findViewById(R.id.refreshButton)).getOnClickListener() instanceof RefreshClickListener);
        assertTrue(shadowOf(webView).getWebViewClient() instanceof slotFragment.ExternalLinkWebViewClient);
    }

    /** Runs the slot's url request against a config of json instead of the server's; returns only by throwing. */
    private void loadMenuUrlFrom(String json) throws Throwable {
        // The request is started inside withTheApiAnswering, so it receives this 200 status and
        // json body instead of the server's config.
        AppTestSupport.withTheApiAnswering(200, json, () -> {
            slot.loadMenuUrl();
            return null;
        });
        AppTestSupport.idleUntil(() -> false); // ended by the callback's exception, or times out
    }

    @Test
    public void urlListErrors() {
        // The url array holds the number 7 instead of a string, so reading entry 0 as a string
        // fails, and the message names index 0.
        JSONException notAString = assertThrows(JSONException.class,
                () -> loadMenuUrlFrom("{\"data\":{\"menu\":[{\"menu\":[{\"url\":[7]}]}]}}"));
        assertTrue(notAString.getMessage(), notAString.getMessage().contains("Value at 0 "));
        // An empty url array leaves nothing to pick from, which surfaces as
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> loadMenuUrlFrom("{\"data\":{\"menu\":[{\"menu\":[{\"url\":[]}]}]}}"));
    }

    @Test
    @SuppressWarnings("rawtypes")
    public void aFailedRequestLeavesTheSlotScreenAsItIs() throws IOException {
        // Recorded before the 500 answer, so the page can be compared after the failed request.
        String loaded = shadowOf(webView).getLastLoadedUrl();
        AppTestSupport.withTheApiAnswering(500, "{}", () -> {
            slot.loadMenuUrl();
            return null;
        });
        // A failed request logs no event to wait for, so a fixed wait is used instead.
        settle();
        assertEquals(loaded, shadowOf(webView).getLastLoadedUrl());
        // Repeats the check on SlotResponseCallback itself. The callback is built on a freshly
        // constructed fragment that was never attached.
        AppTestSupport.assertAFailedRequestLeavesTheScreen(SLOT_URLS.get(0), List.<Function3>of(new SlotResponseCallback(new slotFragment())));
    }

    @Test
    public void linksForOtherAppsLeaveTheWebView() {
        AppTestSupport.assertAppLinksLeaveTheWebView("slot", activity, webView);
    }

    @Test
    public void fileChooserAnswersThePageWithTheChosenFileOrNull() {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();
        // Every answer given to the page is appended, so both the order of answers and a null
        // answer can be checked.
        ValueCallback<Uri[]> callback = answers::add;
        Uri file = Uri.parse("content://files/1");

        // Returning true means the client takes the request: it keeps the callback and starts a
        // chooser for a result.
        assertTrue(chrome.onShowFileChooser(webView, callback, null));
        assertSame(callback, slot.filePathCallback);
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // This request code is how the returned result finds its way back to the slot's stored
        // callback.
        assertEquals(slot.fileChooserRequestCode, chooser.requestCode);
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        // RESULT_OK with data answers the page with an array holding just that one URI.
        assertArrayEquals(new Uri[] {file}, answers.get(0));

        assertTrue(chrome.onShowFileChooser(webView, callback, null));
        // A cancel with no data still answers the same callback, with null, rather than leaving it
        // pending.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }

    @Test
    public void viewIsKeptAfterItIsDestroyed() {
        // Kept so the test can show that returning restores this same view object rather than a
        // rebuilt one.
        View root = slot.getView();
        // Opening the screen at index 1 destroys the slot's view, which is why getView() is then
        // null.
        android.app.Fragment menu01 = AppTestSupport.openScreen(activity, 1);
        assertNull(slot.getView());
        // Menu 01's requests finish before it is closed again.
        WebView menu01View = AppTestSupport.webViewOf(menu01);
        AppTestSupport.idleUntil(() -> shadowOf(menu01View).getLastLoadedUrl() != null
                && events.stream().anyMatch(e -> "Menu 01".equals(e.second.getString(FirebaseAnalytics.Param.ITEM_NAME))));
        // Marks the WebView, so any later load of a new page would replace this URL.
        webView.loadUrl("about:blank");
        // popBackStack returns true only when there was an entry to pop.
        assertTrue(activity.getNavController().popBackStack());
        assertSame(slot, activity.getNavController().getCurrentFragment());
        assertSame(root, slot.getView());
        // Three events: slot, then Menu 01, then slot again on return. Returning logs an event,
        // yet the page stays about:blank.
        waitForSlotScreen(slot, 3);
        settle();
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
    }

    private static String latestToastText() {
        // The toast carries a custom layout, so its text is read from the toast_text view rather
        // than from the toast itself.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void refreshReloadsAndShowsTheRefreshText() {
        activity.findViewById(R.id.refreshButton).performClick();
        // One click gives exactly one reload of the current page.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        AppTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Refreshing", latestToastText());
    }

    @Test
    public void backKeyGoesBackThenAsksThenCloses() {
        // Robolectric's WebView does not pass keys to its OnKeyListener, so it is called directly.
        View.OnKeyListener keys = AppTestSupport.onKeyListenerOf(webView);
        assertTrue(keys instanceof BackKeyListener);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With history, back goes back inside the WebView and consumes the key.
        shadowOf(webView).setCanGoBack(true);
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        shadowOf(webView).setCanGoBack(false);
        // Without history, the first press only shows a warning and the activity stays open; the
        // second press finishes it.
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        AppTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Press back again to exit", latestToastText());
        assertFalse(activity.isFinishing());
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void slotScreenClearsTheProxyAnEvenScreenSet() {
        // The override from the screen at index 2 is awaited rather than checked at once, because
        // it only appears after idling.
        AppTestSupport.openScreen(activity, 2);
        AppTestSupport.idleUntil(() -> ProxyController.getInstance().getProxyOverride() != null);
        AppTestSupport.assertProxyOfScreen("menu02", 2);
        // A new slot fragment is opened at index 0. By then three events have been logged: slot,
        // index 2, and slot again.
        slotFragment second = AppTestSupport.openScreen(activity, 0);
        waitForSlotScreen(second, 3);
        assertNull(ProxyController.getInstance().getProxyOverride());
    }
}
