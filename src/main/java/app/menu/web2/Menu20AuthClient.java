package app.menu.web2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.WELVITO.ui.sub_menu1.menu20Fragment;

public final class Menu20AuthClient extends WebViewClient {
    public final menu20Fragment fragment;
    public final Object password;
    public final Object proxyHost;
    public final Object username;

    public Menu20AuthClient(Object username, Object password, menu20Fragment fragment, Object proxyHost) {
        super();
        this.username = username;
        this.password = password;
        this.fragment = fragment;
        this.proxyHost = proxyHost;
    }

    @Override
    public final void onReceivedHttpAuthRequest(final WebView webView, final HttpAuthHandler httpAuthHandler, final String host, final String realm) {
        // The credentials are the proxy's, so only a challenge from the proxy's host gets them,
        // whatever the realm. String.valueOf turns a null field into the text "null".
        if (String.valueOf(this.proxyHost).equals(host)) {
            httpAuthHandler.proceed(String.valueOf(this.username), String.valueOf(this.password));
        } else {
            httpAuthHandler.cancel();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, WebResourceRequest webResourceRequest) {
        final String url = webResourceRequest.getUrl().toString();
        // Messaging, social and contact links are handed to an external app.
        if (url.startsWith("whatsapp:")) {
        } else if (url.contains("facebook")) {
        } else if (url.startsWith("line:") || url.contains("://line.me/")) {
        } else if (url.startsWith("mailto:")) {
        } else if (url.startsWith("tel:")) {
        } else if (url.startsWith("tg:")) {
        } else {
            // False lets the web view load the URL itself.
            return false;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            this.fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app takes the link, so the page stays as it is.
        }
        // True tells the web view the URL was handled here, so it does not load it.
        return true;
    }
}
