package com.WELVITO;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;

import apiserver.ApiServer;

import java.io.IOException;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Starts the API stand-in, opens the app's screens and waits for its requests to come back. */
public final class AppTestSupport {
    private static boolean serverStarted;

    private AppTestSupport() {
    }

    public static synchronized void startServer() {
        if (!serverStarted) {
            try {
                ApiServer.start();
            } catch (BindException alreadyRunning) {
                // Another test class loader started it.
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            serverStarted = true;
        }
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out waiting for the app", done.getAsBoolean());
    }

    /** MainActivity as the splash screen opens it, showing the slot screen. */
    public static MainActivity openMainActivity() {
        startServer();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Chooses entry index of MainActivity's menu (0 is the slot screen, N is menuNN) and returns its fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openScreen(MainActivity activity, int index) {
        assertTrue(shadowOf(activity).clickMenuItem(index));
        return (T) activity.getNavController().getCurrentFragment();
    }
}
