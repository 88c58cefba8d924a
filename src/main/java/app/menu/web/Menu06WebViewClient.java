package app.menu.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.WELVITO.ui.sub_menu0.menu06Fragment;

public final class Menu06WebViewClient extends WebViewClient {
    public final menu06Fragment this$0;
    public final Object $username;
    public final Object $password;

    public Menu06WebViewClient(Object obj, Object obj2, menu06Fragment menu06fragment) {
        this.this$0 = menu06fragment;
        this.$username = obj;
        this.$password = obj2;
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        handler.proceed(String.valueOf(this.$username), String.valueOf(this.$password));
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String requireValue = request.getUrl().toString();
        // links for messaging and social apps are handed to an external app
        if (!requireValue.startsWith("whatsapp:") && !requireValue.contains("facebook") && !requireValue.contains("line") && !requireValue.startsWith("mailto:") && !requireValue.startsWith("tel:") && !requireValue.startsWith("tg:")) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(requireValue));
        this.this$0.startActivity(intent);
        return true;
    }
}
