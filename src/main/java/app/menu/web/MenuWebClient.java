/*
 * Web view client for a menu07Fragment. It answers HTTP auth challenges with stored credentials
 * only when the challenging host is the stored proxy host. It also sends chosen link types to
 * outside apps through ACTION_VIEW intents started from the fragment.
 */
package app.menu.web;

import util.Assertions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.WELVITO.ui.sub_menu0.menu07Fragment;

public final class MenuWebClient extends WebViewClient {

    public final Object username;
    public final Object password;
    public final Object proxyHost;
    public final menu07Fragment fragment;

    /**
     * Credentials and proxy host are kept as Objects and turned into text with String.valueOf when
     * used, so a null becomes the text null.
     */
    public MenuWebClient(Object username, Object password, menu07Fragment fragment, Object proxyHost) {
        this.username = username;
        this.password = password;
        this.fragment = fragment;
        this.proxyHost = proxyHost;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        Assertions.checkFourParameters("view", webView, "handler", httpAuthHandler, "host", host, "realm", realm);
        // The credentials are the proxy's, so only a challenge from the proxy's host gets them.
        if (String.valueOf(this.proxyHost).equals(host)) {
            httpAuthHandler.proceed(String.valueOf(this.username), String.valueOf(this.password));
        } else {
            // Any other host is refused, so these credentials are never sent to it.
            httpAuthHandler.cancel();
        }
    }

    // Hands messaging, mail and phone links to external apps instead of the web view.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String url = Assertions.requestUrl(webResourceRequest, "request!!.url.toString()");
        // Scheme checks match only at the start, but facebook and ://line.me/ match anywhere, so
        // an https link to such a site also leaves the web view.
        if (url.startsWith("whatsapp:") || url.contains("facebook") || url.startsWith("line:") || url.contains("://line.me/") || url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("tg:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                this.fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app takes the link, so the page stays as it is.
            }
            // True tells the web view the link is handled, even when no app took it, so it is
            // never loaded in the page.
            return true;
        }
        // False lets the web view load every other URL itself.
        return false;
    }
}
