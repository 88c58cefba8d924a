package com.WELVITO.ui.sub_menu2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.o_2;

import com.WELVITO.API;
import com.WELVITO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import e7.KeyValue;
import f7.MapUtils;
import p1.MenuBinding;
import p6.ApiCaller;
import r.WebViewSetup;
import app.menu.config.Menu30ConfigHandler;
import app.menu.config.Menu30ResultHandler;
import u2.Endpoint;
import u5.AnalyticsProvider;
import v2.RequestBuilder;
import y3.ViewUtils;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

/**
 * Shows one AdblockWebView. The same branch and currency request is sent from t and again from F.
 */
public final class menu30Fragment extends o_2 {
    public MenuBinding bindingMpoplay;
    public long lastTime;
    public FirebaseAnalytics firebaseAnalytics;
    public final int interval;

    public menu30Fragment() {
        interval = 500;
    }

    /**
     * Reads bindingMpoplay, so it must run after t has returned. Before that the binding is null
     * and this throws.
     */
    @Override
    @SuppressLint({"RequiresFeature", "SetJavaScriptEnabled"})
    public final void F(View view) {
        firebaseAnalytics = AnalyticsProvider.get();
        MenuBinding binding = this.bindingMpoplay;
        AdblockWebView adblockWebView = binding.webView;
        WebViewSetup.configure(WebViewSetup.createSettings("bindingMpoplay.webView", adblockWebView, true, false, true, 0, true), true, adblockWebView, true, true).setLoadsImagesAutomatically(true);
        Endpoint endpoint = ViewUtils.createEndpoint(API.Companion.getUrl());
        // Parameters match the request in t, so change both together. The reply goes to the config
        // handler, which also receives the web view.
        ApiCaller.execute((new RequestBuilder(endpoint)).setToken(API.Companion.getToken()).setParams(MapUtils.mapOf(new KeyValue<>("branchId", "1397"), new KeyValue<>("currencyId", "2"))), new Menu30ConfigHandler(this, adblockWebView));
    }

    @Override
    public final View t(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the view is not added to viewGroup here. It is returned for
        // the caller to attach.
        View inflate = layoutInflater.inflate(R.layout.fragment_menu30, viewGroup, false);
        // i always holds the ID being looked up, so the exception below names the first required
        // child that is missing.
        int i = R.id.customView;
        FrameLayout frameLayout = (FrameLayout) ViewUtils.findChildViewById(inflate, R.id.customView);
        if (frameLayout != null) {
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(inflate, R.id.progressBar);
            if (progressBar != null) {
                i = R.id.webView;
                AdblockWebView adblockWebView = (AdblockWebView) ViewUtils.findChildViewById(inflate, R.id.webView);
                if (adblockWebView != null) {
                    // Assumes the layout root is a RelativeLayout. Any other root type throws
                    // ClassCastException.
                    this.bindingMpoplay = new MenuBinding((RelativeLayout) inflate, frameLayout, progressBar, adblockWebView, 14);
                    Endpoint endpoint = ViewUtils.createEndpoint(API.Companion.getUrl());
                    ApiCaller.execute((new RequestBuilder(endpoint)).setToken(API.Companion.getToken()).setParams(MapUtils.mapOf(new KeyValue<>("branchId", "1397"), new KeyValue<>("currencyId", "2"))), new Menu30ResultHandler(this));
                    MenuBinding binding = this.bindingMpoplay;
                    RelativeLayout relativeLayout = binding.root;
                    return relativeLayout;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
