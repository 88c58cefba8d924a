package com.WELVITO.ui.sub_menu0;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.WELVITO.API;
import com.WELVITO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import checks.NullChecks;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

import bindings.MenuBinding;

import api.ApiCaller;

import webview.WebViewSetup;

import web.Menu10PageLoader;
import app.menu.web.Menu10ResultLambda;

import endpoint.Endpoint;

import analytics.AnalyticsProvider;

import request.RequestBuilder;

import util.ViewUtils;

import tuple.KeyValue;

import collections.MapUtils;

/**
 * Fragment that shows fragment_menu10 in an AdblockWebView and requests the API URL with the
 * current token, plus branchId and currencyId.
 */
public final class menu10Fragment extends Fragment {
    public FirebaseAnalytics analytics;
    public final int delayMillis = 500;
    public long lastTime;
    public MenuBinding binding;

    /**
     * Relies on the binding set by onCreateView; without it, this fails before touching the web
     * view.
     */
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public final void F(View view) {
        NullChecks.checkParameter("view", view);

        this.analytics = AnalyticsProvider.getAnalytics();

        MenuBinding binding = this.binding;
        if (binding != null) {
            AdblockWebView webView = binding.webView;
            // Applies the web view settings, then turns on automatic image loading
            WebViewSetup.applySettings(WebViewSetup.prepareSettings("bindingMpoplay.webView", webView, true, false, true, 0, true), true, webView, true, true)
                    .setLoadsImagesAutomatically(true);

            String url = API.Companion.getUrl();
            Endpoint endpoint = ViewUtils.parseEndpoint(url);
            // These are the same parameters as the request in onCreateView; change both together.
            RequestBuilder httpRequest = new RequestBuilder(endpoint).withToken(API.Companion.getToken())
                    .withParams(MapUtils.mapOf(new KeyValue<>("branchId", "1397"),new KeyValue<>("currencyId", "2")));

            AdblockWebView finalWebView = webView;
            ApiCaller.execute(httpRequest, new Menu10PageLoader(this,finalWebView) );
        } else {
            NullChecks.throwUninitialized("bindingMpoplay");
            // Throws NullPointerException if throwUninitialized returns, so this branch never
            // falls through.
            throw null;
        }
    }

    /**
     * Builds the binding, starts the request with Menu10ResultLambda, then returns the root view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameter("inflater", inflater);

        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_menu10, container, false);

        // id holds the last ID looked up, which the error below names.
        int id = R.id.customView;
        FrameLayout customView = (FrameLayout) ViewUtils.findChildById(view, id);

        if (customView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewUtils.findChildById(view, id);

            if (progressBar != null) {
                id = R.id.webView;
                AdblockWebView webView = (AdblockWebView) ViewUtils.findChildById(view, id);

                if (webView != null) {
                    // The layout root must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    this.binding = new MenuBinding((RelativeLayout) view, customView, progressBar, webView, 4);

                    String url = API.Companion.getUrl();
                    Endpoint endpoint = ViewUtils.parseEndpoint(url);
                    RequestBuilder httpRequest = new RequestBuilder(endpoint).withToken(API.Companion.getToken())
                            .withParams(MapUtils.mapOf(new KeyValue<>("branchId", "1397"),new KeyValue<>("currencyId", "2")));
                    ApiCaller.execute(httpRequest, new Menu10ResultLambda(this));

                    MenuBinding binding = this.binding;
                    if (binding != null) {
                        RelativeLayout root = binding.root;
                        NullChecks.checkExpression("bindingMpoplay.root", root);
                        return root;

                    } else {
                        NullChecks.throwUninitialized("bindingMpoplay");
                        throw null;
                    }
                }
            }
        }

        // Example: if customView is found but progressBar is missing, id stays R.id.progressBar,
        // so the message names that resource.
        String resName = view.getResources().getResourceName(id);
        String detailMessage = "Missing required view with ID: ".concat(resName);
        throw new NullPointerException(detailMessage);
    }
}
