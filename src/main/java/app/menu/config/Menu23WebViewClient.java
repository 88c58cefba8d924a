package app.menu.config;

import util.Assertions;

import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.WELVITO.ui.sub_menu2.menu23Fragment;

public final class Menu23WebViewClient extends WebViewClient {
    public final menu23Fragment fragment;
    public final Object password;
    public final Object username;

    public Menu23WebViewClient(Object username, Object password, menu23Fragment menu23fragment) {
        this.username = username;
        this.password = password;
        this.fragment = menu23fragment;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        httpAuthHandler.proceed(String.valueOf(this.username), String.valueOf(this.password));
    }

    // Matching links are handed to another app instead of the web view
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String url = Assertions.requestUrl(webResourceRequest, "request!!.url.toString()");
        if (url.startsWith("whatsapp:") || url.contains("facebook") || url.contains("line") || url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("tg:")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            this.fragment.startActivity(intent);
            return true;
        }
        return false;
    }
}
