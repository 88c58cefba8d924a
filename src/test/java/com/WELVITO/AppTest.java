/*
 * Robolectric tests of the app's start-up path and shared widgets: the API constants, the splash
 * screen applying the config's colours and starting MainActivity after its delay, the custom
 * toast, the fallback when the config request fails, the menu opening every screen, and the radio
 * button's theme tint. Tests that need the config call AppTestSupport to start the local ApiServer
 * and to step the main looper until the expected state appears.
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
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.widget.MaterialRadioButton;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Attribute ids used as view states when the radio button's tint list is queried.
     */
    private static final int ENABLED = android.R.attr.state_enabled;
    private static final int CHECKED = android.R.attr.state_checked;

    /**
     * Moves the paused main looper's clock ahead by millis and runs what falls due, without the
     * real sleep that idleUntil adds.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void apiGivesTheConfiguredAddressAndTheHashedToken() {
        assertEquals("http://127.0.0.1:18080/config", API.Companion.getUrl());
        assertEquals("7ea8eaaafb6fbe6f71300f397f5e0a1fd37d0e6fefa59b67ad1fc166c5bee8cb", API.Companion.getToken());
    }

    @Test
    public void splashScreenAppliesTheConfigThenOpensMainActivity() {
        AppTestSupport.startServer();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ImageView image = splash.findViewById(R.id.SplashScreenImage);
        // The server answers the config only to a request with the token and headers.
        AppTestSupport.idleUntil(() -> splash.getWindow().getStatusBarColor() == 0xFF1B5E20);
        assertEquals(0xFF2E7D32, splash.getWindow().getNavigationBarColor());
        // The delay is measured from here, once the config's bar colours are on the window.
        long answered = SystemClock.uptimeMillis();
        AppTestSupport.idleUntil(() -> image.getDrawable() != null);

        // Glide's cross-fade moves the clock on, so step it and see when MainActivity starts.
        for (int i = 0; i < 300 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            // The splash must stay open until MainActivity starts; at most 300 steps of 10 ms, 3 s
            // in all, are tried.
            assertFalse(splash.isFinishing());
            idleFor(10);
        }
        long waited = SystemClock.uptimeMillis() - answered;
        // For example, colours applied at 1000 ms and MainActivity started at 3510 ms give 2510,
        // inside the window; the 100 ms of slack allows for the 10 ms steps.
        assertTrue("waited " + waited, waited >= 2500 && waited < 2600);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void customToastShowsTheMessageInTheConfigColoursAndCancelsItself() {
        AppTestSupport.startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Toast toast = new Toast(activity);
        // The Kotlin extension function is called statically, with the toast as its first
        // argument.
        Toast_refreshKt.showCustomToast(toast, "Hello", activity);
        AppTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals(Gravity.BOTTOM, toast.getGravity());
        assertEquals(100, toast.getYOffset());
        TextView text = toast.getView().findViewById(R.id.toast_text);
        assertEquals("Hello", text.getText().toString());
        // The white text and the 0xFF333333 background come from the server's config, which is why
        // the server was started above.
        assertEquals(0xFFFFFFFF, text.getCurrentTextColor());
        View background = toast.getView().findViewById(R.id.button_click_parent);
        assertEquals(0xFF333333, ((ColorDrawable) background.getBackground()).getColor());
        // The toast cancels itself at 650 ms: it is still up after 649 and cancelled one
        // millisecond later.
        idleFor(649);
        assertFalse(shadowOf(toast).isCancelled());
        idleFor(1);
        assertTrue(shadowOf(toast).isCancelled());
    }

    @Test
    public void aFailedConfigRequestStillOpensMainActivityAndShowsToastsPlain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The 500 answer with an empty object replaces the server only while the lambda runs, so
        // both the toast and the splash screen make their requests against it.
        SplashScreen splash = AppTestSupport.withTheApiAnswering(500, "{}", () -> {
            Toast_refreshKt.showCustomToast(new Toast(activity), "Hello", activity);
            return Robolectric.buildActivity(SplashScreen.class).setup().get();
        });
        AppTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast still shows its text without the config's colours.
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        AppTestSupport.idleUntil(() -> {
            // Each check moves the clock 100 ms, since MainActivity starts only after the splash
            // screen's delay.
            idleFor(100);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainActivityOpensOnTheSlotScreenAndItsMenuOpensEachScreen() {
        MainActivity activity = AppTestSupport.openMainActivity();
        String[] screens = activity.getResources().getStringArray(R.array.screens);
        assertEquals("com.WELVITO.ui.slot.slotFragment", activity.getNavController().getCurrentFragment().getClass().getName());
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(31, menu.size());
        List<?> events = FirebaseAnalytics.getInstance(activity).loggedEvents;
        // The loop opens as many items as R.array.screens lists, and each item must show the class
        // named at the same position.
        for (int i = 0; i < screens.length; i++) {
            // logged is the count before the click, so the wait below needs this screen's own
            // analytics event.
            int logged = events.size();
            assertTrue(activity.onOptionsItemSelected(menu.getItem(i)));
            Fragment screen = activity.getNavController().getCurrentFragment();
            assertEquals(screens[i], screen.getClass().getName());
            // The new screen's view must be the one in nav_host's first slot.
            assertSame(screen.getView(), ((ViewGroup) activity.findViewById(R.id.nav_host)).getChildAt(0));
            // Let the screen's requests finish before the next one opens.
            WebView webView = screen.getView().findViewById(R.id.webView);
            AppTestSupport.idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null && events.size() > logged);
        }
    }

    /**
     * Builds a MaterialRadioButton with useMaterialThemeColors set from the string; it has no tint
     * before it is attached, and addView into the content view attaches it.
     */
    private static MaterialRadioButton attachedRadioButton(String useMaterialThemeColors) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, useMaterialThemeColors).build();
        MaterialRadioButton button = new MaterialRadioButton(activity, attributes);
        assertNull(button.getButtonTintList());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(button);
        return button;
    }

    @Test
    public void radioButtonTakesTheThemeColoursWhenAttached() {
        ColorStateList tint = attachedRadioButton("true").getButtonTintList();
        assertNotNull(tint);
        // Enabled and checked takes 0xFF1B5E20, the same colour the splash test expects on the
        // status bar.
        assertEquals(0xFF1B5E20, tint.getColorForState(new int[] {ENABLED, CHECKED}, 0));
        // Black at 0.54 and 0.38 alpha laid over white.
        assertEquals(0xFF757575, tint.getColorForState(new int[] {ENABLED}, 0));
        // For example, 255 × (1 − 0.54) ≈ 117 = 0x75 per channel gives 0xFF757575, and 255 × (1 −
        // 0.38) ≈ 158 = 0x9E gives 0xFF9E9E9E; without enabled, the 0.38 shade applies whether the
        // button is checked or not.
        assertEquals(0xFF9E9E9E, tint.getColorForState(new int[] {CHECKED}, 0));
        assertEquals(0xFF9E9E9E, tint.getColorForState(new int[] {}, 0));

        // With the attribute false, the attached button keeps no tint at all.
        assertNull(attachedRadioButton("false").getButtonTintList());
    }
}
