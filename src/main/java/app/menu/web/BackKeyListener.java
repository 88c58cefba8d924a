/*
 * Turns back-key presses on a WebView into a history step, an exit prompt or an exit. Each
 * instance keeps its own last-prompt time, so a new listener starts the two-press count afresh.
 */
package app.menu.web;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.WELVITO.Toast_refreshKt;

/**
 * The back key goes back in the page's history. With none left, the first press shows the
 * config's back text and a second press within EXIT_WINDOW_MILLIS (the screens' delayMillis)
 * closes the app.
 */
public final class BackKeyListener implements View.OnKeyListener {
    public static final long EXIT_WINDOW_MILLIS = 500;
    public final WebView webView;
    public final Fragment fragment;
    public final Object backButton;
    /**
     * Time of the last press that showed the prompt. 0 means there has been none yet, and a
     * history step leaves it unchanged.
     */
    private long lastBackPress;

    public BackKeyListener(WebView webView, Fragment fragment, Object backButton) {
        this.webView = webView;
        this.fragment = fragment;
        this.backButton = backButton;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        Activity activity = fragment.getActivity();
        long now = System.currentTimeMillis();
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (lastBackPress != 0 && now - lastBackPress < EXIT_WINDOW_MILLIS) {
            activity.finishAffinity();
        } else {
            // Example: a prompt at t=1000 stores 1000. A press at 1300 (300 < 500) exits, and one
            // at 1600 prompts again.
            lastBackPress = now;
            Toast_refreshKt.showCustomToast(new Toast(activity), String.valueOf(backButton), activity);
        }
        // Every back-key down press is consumed here, so the host never also handles it.
        return true;
    }
}
