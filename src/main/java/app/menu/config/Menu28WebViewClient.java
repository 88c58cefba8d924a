/*
 * Sets how the fragment's web view answers login challenges and follows links. A challenge gets
 * the stored username and password only when its host equals proxyHost, and is cancelled
 * otherwise. Links that match a fixed list of schemes and hosts open in another app through the
 * fragment, and every other URL loads in the web view.
 */
package app.menu.config;

import util.Assertions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.WELVITO.ui.sub_menu2.menu28Fragment;

public final class Menu28WebViewClient extends WebViewClient {
    public final menu28Fragment fragment;
    public final Object password;
    public final Object proxyHost;
    public final Object username;

    public Menu28WebViewClient(Object username, Object password, menu28Fragment fragment, Object proxyHost) {
        this.username = username;
        this.password = password;
        this.fragment = fragment;
        this.proxyHost = proxyHost;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        // The credentials are the proxy's, so only a challenge from the proxy's host gets them.
        if (String.valueOf(this.proxyHost).equals(host)) {
            httpAuthHandler.proceed(String.valueOf(this.username), String.valueOf(this.password));
        } else {
            // Example: with proxyHost "proxy.local", a challenge from that host proceeds and one
            // from "example.com" ends here.
            httpAuthHandler.cancel();
        }
    }

    // Matching links are handed to another app instead of the web view
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String url = Assertions.requestUrl(webResourceRequest, "request!!.url.toString()");
        if (url.startsWith("whatsapp:") || url.contains("facebook") || url.startsWith("line:") || url.contains("://line.me/") || url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("tg:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                this.fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app takes the link, so the page stays as it is.
            }
            // True even when no app took the link, so a matching URL is never loaded in the web
            // view.
            return true;
        }
        // False lets the web view load the URL itself.
        return false;
    }
}
