/*
 * Gives stored credentials to HTTP auth challenges and sends selected link kinds out of the
 * fragment's web view. The host and credentials are kept as plain objects and turned into text
 * with String.valueOf at each challenge, so a null one becomes the text "null". A link that
 * matches none of the listed patterns returns false, so the web view loads it itself. A matching
 * link becomes an ACTION_VIEW intent that is started from the fragment.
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

import com.WELVITO.ui.sub_menu2.menu26Fragment;

// Answers the proxy's HTTP auth with the given credentials and hands app links to other apps.
public final class Menu26LinkClient extends WebViewClient {
    public final Object username;
    public final Object password;
    /**
     * Compared as text with the challenge host to decide between proceeding and cancelling.
     */
    public final Object proxyHost;
    public final menu26Fragment fragment;

    public Menu26LinkClient(Object username, Object password, menu26Fragment fragment, Object proxyHost) {
        super();
        this.username = username;
        this.password = password;
        this.fragment = fragment;
        this.proxyHost = proxyHost;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        Assertions.checkFourParameters("view",view,"handler",handler,"host",host,"realm",realm);
        // The credentials are the proxy's, so only a challenge from the proxy's host gets them.
        if (String.valueOf(this.proxyHost).equals(host)) {
            handler.proceed(String.valueOf(username), String.valueOf(password));
        } else {
            handler.cancel();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url;
        url = Assertions.requestUrl(request, "request!!.url.toString()");
        // Messenger, social and contact links are opened outside the web view
        if (!url.startsWith("whatsapp:") && !url.contains("facebook") &&
            !url.startsWith("line:") && !url.contains("://line.me/") && !url.startsWith("mailto:") &&
            !url.startsWith("tel:") && !url.startsWith("tg:")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app takes the link, so the page stays as it is.
        }
        // Returning true for every matched link, even when no app took it, stops the web view from
        // loading that url itself.
        return true;
    }
}
