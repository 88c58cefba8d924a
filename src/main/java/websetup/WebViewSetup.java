/*
 * Static helpers that apply a screen's WebView settings. newSettings checks the view, sets
 * JavaScript, zoom, DOM storage, file access and the view's background colour, and returns the
 * WebSettings that configure then finishes.
 */
package websetup;

import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

/**
 * The web settings every menu screen applies, in two steps: newSettings, then configure.
 */
public final class WebViewSetup {
    private WebViewSetup() {
    }

    public static WebSettings newSettings(String expression, WebView webView, boolean javaScript, boolean zoom, boolean domStorage, int backgroundColor, boolean fileAccess) {
        // Throws NullPointerException with expression in its message when webView is null, before
        // any setting changes.
        Intrinsics.checkNotNullExpressionValue(webView, expression);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(javaScript);
        settings.setSupportZoom(zoom);
        settings.setDomStorageEnabled(domStorage);
        webView.setBackgroundColor(backgroundColor);
        settings.setAllowFileAccess(fileAccess);
        return settings;
    }

    public static WebSettings configure(WebSettings settings, boolean contentAccess, WebView webView, boolean wideViewPort, boolean overviewMode) {
        settings.setAllowContentAccess(contentAccess);
        webView.getSettings().setUseWideViewPort(wideViewPort);
        webView.getSettings().setLoadWithOverviewMode(overviewMode);
        return webView.getSettings();
    }
}
