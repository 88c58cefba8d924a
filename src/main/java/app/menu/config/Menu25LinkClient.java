package app.menu.config;

import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.WELVITO.ui.sub_menu2.menu25Fragment;

// Answers HTTP auth with the given credentials and hands app links to other apps.
public final class Menu25LinkClient extends WebViewClient {
    public final Object username;
    public final Object password;
    public final menu25Fragment menuFragment;

    public Menu25LinkClient(Object username, Object password, menu25Fragment menu25Fragment) {
        super();
        this.username = username;
        this.password = password;
        this.menuFragment = menu25Fragment;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        util.NullChecks.checkFourNotNull("view",view,"handler",handler,"host",host,"realm",realm);
        handler.proceed(String.valueOf(username), String.valueOf(password));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url2;
        url2 = util.NullChecks.urlString(request, "request!!.url.toString()");
        // Messenger, social and contact links are opened outside the web view
        if (!t7.f_2.L(url2,"whatsapp:") && !t7.h_2.M(url2,"facebook") &&
            !t7.h_2.M(url2,"line") && !t7.f_2.L(url2,"mailto:") &&
            !t7.f_2.L(url2,"tel:") && !t7.f_2.L(url2,"tg:")) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url2));
        menuFragment.startActivity(intent);
        return true;
    }
}
