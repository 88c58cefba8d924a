/*
 * Shows fragment_menu04 and sends two GET requests to the API URL, each carrying the bearer token
 * and fixed branchId and currencyId headers. onCreateView builds binding and returns its root.
 * onViewCreated then reads binding.webView, so the fragment lifecycle's order of view creation is
 * required. Each response goes to a callback object built with this fragment, and the one from
 * onViewCreated is also given the configured webView.
 */
package com.WELVITO.ui.sub_menu0;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.extensions.AuthenticatedRequest;
import com.github.kittinunf.fuel.json.FuelJsonKt;
import databinding.MenuBinding;
import kotlin.collections.MapsKt;
import websetup.WebViewSetup;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.WELVITO.API;
import com.WELVITO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Pair;

import menucallback.Menu04LoadCallback;
import app.menu.web.Menu04ResultLambda;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

/**
 * Shows an AdblockWebView. onCreateView binds the views and starts a request for
 * Menu04ResultLambda. onViewCreated configures the view and repeats the request for Menu04LoadCallback.
 */
public final class menu04Fragment extends Fragment {
    public FirebaseAnalytics analytics;

    public long lastTime;

    public final int delayMillis = 500;

    /**
     * Rebuilt in every onCreateView; onViewCreated reads its webView.
     */
    public MenuBinding binding;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(getContext());

        final AdblockWebView webView = binding.webView;
        // configure applies the settings that newSettings built for this webView, and image
        // loading is enabled on the object it returns.
        WebViewSetup.configure(
                WebViewSetup.newSettings(
                        "bindingPortal.webView",
                        webView,
                        true,
                        false,
                        true,
                        Color.TRANSPARENT,
                        true
                ),
                true,
                webView,
                true,
                true
        ).setLoadsImagesAutomatically(true);

        final API.Companion apiCompanion = API.Companion;
        final Request request = Fuel.INSTANCE.get(apiCompanion.getUrl(), null);
        // Same request as in onCreateView, answered by a callback that also holds the configured
        // webView.
        FuelJsonKt.responseJson(new AuthenticatedRequest(request).bearer(apiCompanion.getToken()).header(MapsKt.mapOf(new Pair<>("branchId", "1397"), new Pair<>("currencyId", "2"))), new Menu04LoadCallback(this, webView));
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu04, container, false);
        // id follows the lookup in progress. For example, if customView is found but progressBar
        // is not, the message names progressBar.
        int id = R.id.customView;
        FrameLayout customView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.customView);
        if (customView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.webView;
                AdblockWebView webView = (AdblockWebView) ViewBindings.findChildViewById(view, R.id.webView);
                if (webView != null) {
                    binding = new MenuBinding((RelativeLayout) view, customView, progressBar, webView,  1);
                    final API.Companion apiCompanion = API.Companion;
                    final Request request = Fuel.INSTANCE.get(apiCompanion.getUrl(), null);
                    // Issued before onViewCreated's request, with no guarantee which response
                    // comes back first.
                    FuelJsonKt.responseJson(new AuthenticatedRequest(request).bearer(apiCompanion.getToken()).header(MapsKt.mapOf(new Pair<>("branchId", "1397"), new Pair<>("currencyId", "2"))), new Menu04ResultLambda( this));
                    RelativeLayout root = binding.root;
                    return root;
                }
            }
        }
        // Thrown whenever one of the three required children is missing.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
