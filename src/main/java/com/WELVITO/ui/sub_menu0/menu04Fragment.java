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

import http.Endpoint;

import kotlin.Pair;

import menubinding.MenuBinding;

import menucallback.Menu04LoadCallback;
import app.menu.web.Menu04ResultLambda;

import network.ApiCaller;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

import requests.RequestBuilder;

import tracking.AnalyticsProvider;

import views.ViewUtils;

import websetup.WebViewSetup;

/**
 * Shows an AdblockWebView. onCreateView binds the views and starts a request for
 * Menu04ResultLambda. F configures the view and repeats the request for Menu04LoadCallback.
 */
public final class menu04Fragment extends Fragment {
    public FirebaseAnalytics analytics;

    public long lastEventTime;

    public final int delayMillis = 500;

    public MenuBinding binding;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public final void F(final View view) {
        analytics = AnalyticsProvider.getInstance();

        final AdblockWebView adView = binding.webView;
        WebViewSetup.configure(
                WebViewSetup.prepare(
                        "bindingPortal.webView",
                        adView,
                        true,
                        false,
                        true,
                        0,
                        true
                ),
                true,
                adView,
                true,
                true
        ).setLoadsImagesAutomatically(true);

        final API.Companion apiCompanion = API.Companion;
        final Endpoint endpoint = ViewUtils.endpoint(apiCompanion.getUrl());
        // The parameters match the request in onCreateView. Two requests go out, one from each
        // method, and only the callbacks differ.
        ApiCaller.call(new RequestBuilder(endpoint).withToken(apiCompanion.getToken()).withParams(f7.d_2.B(new Pair<>("branchId", "1397"), new Pair<>("currencyId", "2"))), new Menu04LoadCallback(this, adView));
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu04, container, false);
        // id tracks the view being looked up, so the exception names the first one missing:
        // customView, then progressBar, then webView.
        int id = R.id.customView;
        FrameLayout customView = (FrameLayout) ViewUtils.findView(view, R.id.customView);
        if (customView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewUtils.findView(view, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.webView;
                AdblockWebView webView = (AdblockWebView) ViewUtils.findView(view, R.id.webView);
                if (webView != null) {
                    // The binding is set before the request starts, so it is in place when the
                    // callback runs.
                    binding = new MenuBinding((RelativeLayout) view, customView, progressBar, webView,  1);
                    final API.Companion apiCompanion = API.Companion;
                    final Endpoint endpoint = ViewUtils.endpoint(apiCompanion.getUrl());
                    ApiCaller.call(new RequestBuilder(endpoint).withToken(apiCompanion.getToken()).withParams(f7.d_2.B(new Pair<>("branchId", "1397"), new Pair<>("currencyId", "2"))), new Menu04ResultLambda( this));
                    RelativeLayout root = binding.root;
                    return root;
                }
            }
        }
        // Reached only when one of the three views is missing. Every call inflates a new view.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
