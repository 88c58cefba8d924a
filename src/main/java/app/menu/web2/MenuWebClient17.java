package app.menu.web2;

import util.Assertions;

import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.WELVITO.ui.sub_menu1.menu17Fragment;

public final class MenuWebClient17 extends WebViewClient {

    public final menu17Fragment fragment;

    public final Object username;

    public final Object password;

    public MenuWebClient17(Object username, Object password, menu17Fragment fragment) {
        this.username = username;
        this.password = password;
        this.fragment = fragment;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        Assertions.checkFourParameters("view", view, "handler", handler, "host", host, "realm", realm);
        handler.proceed(String.valueOf(username), String.valueOf(password));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = Assertions.requestUrl(request, "request!!.url.toString()");
        // Messenger, social and contact links are handed to an external app
        if (url.startsWith("whatsapp:") ||
                url.contains("facebook") ||
                url.contains("line") ||
                url.startsWith("mailto:") ||
                url.startsWith("tel:") ||
                url.startsWith("tg:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            fragment.startActivity(intent);
            return true;
        }
        return false;
    }
}
