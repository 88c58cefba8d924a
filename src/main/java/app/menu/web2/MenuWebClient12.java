/*
 * Handles two WebView events for the fragment. An HTTP auth challenge is answered with the stored
 * username and password only when the challenging host equals proxyHost, and is cancelled
 * otherwise. Navigation to messenger, social, mail and phone links is sent out as an ACTION_VIEW
 * intent and is not loaded in the page. The credential fields are held as plain Objects and are
 * turned into strings only when a challenge arrives.
 */
package app.menu.web2;

import util.Assertions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.WELVITO.ui.sub_menu1.menu12Fragment;

public final class MenuWebClient12 extends WebViewClient {

    public final menu12Fragment fragment;

    public final Object username;

    public final Object password;

    public final Object proxyHost;

    public MenuWebClient12(Object username, Object password, menu12Fragment fragment, Object proxyHost) {
        this.username = username;
        this.password = password;
        this.fragment = fragment;
        this.proxyHost = proxyHost;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        Assertions.checkFourParameters("view", view, "handler", handler, "host", host, "realm", realm);
        // The credentials are the proxy's, so only a challenge from the proxy's host gets them.
        if (String.valueOf(this.proxyHost).equals(host)) {
            handler.proceed(String.valueOf(username), String.valueOf(password));
        } else {
            handler.cancel();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = Assertions.requestUrl(request, "request!!.url.toString()");
        // Messenger, social and contact links are handed to an external app
        if (url.startsWith("whatsapp:") ||
                url.contains("facebook") ||
                url.startsWith("line:") || url.contains("://line.me/") ||
                url.startsWith("mailto:") ||
                url.startsWith("tel:") ||
                url.startsWith("tg:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app takes the link, so the page stays as it is.
            }
            // True is returned even when no app took the intent, so the WebView does not load
            // these links itself. Returning false lets every other URL load in the page.
            return true;
        }
        return false;
    }
}
