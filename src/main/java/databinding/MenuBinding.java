/*
 * Holds the views of a menu screen's layout as plain final fields, set once in the constructor, so
 * the handlers can reach the progress bar and WebView directly.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

/**
 * The views of a fragment_menuNN layout. The container of a page's full-screen view is
 * R.id.customView.
 */
public final class MenuBinding {
    public final RelativeLayout root;
    public final FrameLayout fullscreenContainer;
    public final ProgressBar progressBar;
    public final AdblockWebView webView;

    public MenuBinding(RelativeLayout root, FrameLayout customView, ProgressBar progressBar, AdblockWebView webView, int kind) {
        this.root = root;
        // The customView argument is exposed under a different name, fullscreenContainer, so
        // readers of the full-screen container use that field.
        this.fullscreenContainer = customView;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
