/*
 * Holds the root RelativeLayout, the ProgressBar and the WebView of one layout as final fields,
 * set once by the constructor and read directly by callers.
 */
package slotbinding;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * The views of the fragment_slot layout.
 */
public final class SlotBinding {
    public final RelativeLayout root;
    public final ProgressBar progressBar;
    public final WebView webView;

    public SlotBinding(RelativeLayout root, ProgressBar progressBar, WebView webView, int kind) {
        this.root = root;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
