/*
 * Sets how the fragment's web view answers HTTP auth challenges and link clicks. The credentials
 * given at construction go only to a challenge from the proxy host, and every other challenge is
 * cancelled. Links that match the listed messaging, mail, phone or social patterns open through an
 * ACTION_VIEW intent, and all other links stay in the web view.
 */
package app.menu.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.WELVITO.ui.sub_menu0.menu09Fragment;

public final class Menu09WebViewClient extends WebViewClient {
    public final menu09Fragment fragment;
    /**
     * Username, password and proxy host are held as Object and turned into text with
     * String.valueOf when they are used.
     */
    public final Object username;
    public final Object password;
    public final Object proxyHost;

    public Menu09WebViewClient(Object username, Object password, menu09Fragment fragment, Object proxyHost) {
        this.fragment = fragment;
        this.username = username;
        this.password = password;
        this.proxyHost = proxyHost;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The credentials are the proxy's, so only a challenge from the proxy's host gets them.
        if (String.valueOf(this.proxyHost).equals(host)) {
            handler.proceed(String.valueOf(this.username), String.valueOf(this.password));
        } else {
            handler.cancel();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The facebook and line.me checks use contains, so they match anywhere in the url. A url
        // with facebook only in its query string is also sent out, and false lets the web view
        // load the rest itself.
        String url = request.getUrl().toString();
        // links for messaging and social apps are handed to an external app
        if (!url.startsWith("whatsapp:") && !url.contains("facebook") && !url.startsWith("line:") && !url.contains("://line.me/") && !url.startsWith("mailto:") && !url.startsWith("tel:") && !url.startsWith("tg:")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            this.fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app takes the link, so the page stays as it is.
        }
        return true;
    }
}
