/*
 * Shows one menu page in a web view, built from the fragment_menu12 layout. onCreateView inflates
 * the layout, finds the custom container, progress bar and web view, and stores them in binding.
 * It then sends an authenticated GET whose JSON reply goes to a MenuUrlLoader12 that is given this
 * fragment. onViewCreated reads the web view from binding, applies the WebViewSetup settings and
 * sends the same GET to a Menu12WebHandler, so it needs onCreateView to have returned first.
 */
package com.WELVITO.ui.sub_menu1;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.extensions.AuthenticatedRequest;
import com.github.kittinunf.fuel.json.FuelJsonKt;
import databinding.MenuBinding;
import kotlin.Pair;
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

import handlers.Menu12WebHandler;
import app.menu.web2.MenuUrlLoader12;

import com.WELVITO.API;
import com.WELVITO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

/**
 * Needs three child views from its layout and sends the same API request from onCreateView and
 * again from onViewCreated.
 */
public final class menu12Fragment extends Fragment {
    /**
     * Set only once all three views are found; onViewCreated reads the web view from it.
     */
    public MenuBinding binding;
    public FirebaseAnalytics analytics;
    public long lastTime;
    public final int delayMillis = 500;

    /**
     * If any of the three views is absent, this throws before binding is set or any request is
     * sent.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must be a RelativeLayout, since it is cast when the binding is built.
        View view = inflater.inflate(R.layout.fragment_menu12, container, false);
        // Id of the view being looked up, reported if it is missing
        int id = R.id.customView;
        FrameLayout customView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.customView);
        if (customView != null) {
            // Example: if customView and progressBar are found but webView is absent, id is left
            // at R.id.webView, and the exception names that view.
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.webView;
                AdblockWebView webView = (AdblockWebView) ViewBindings.findChildViewById(view, R.id.webView);
                if (webView != null) {
                    this.binding = new MenuBinding((RelativeLayout) view, customView, progressBar, webView, 5);
                    // A GET to API's URL with its bearer token and the branchId and currencyId
                    // headers; the JSON reply goes to the loader.
                    FuelJsonKt.responseJson(new AuthenticatedRequest(Fuel.INSTANCE.get(API.Companion.getUrl(), null)).bearer(API.Companion.getToken()).header(MapsKt.mapOf(new Pair<>("branchId", "1397"), new Pair<>("currencyId", "2"))), new MenuUrlLoader12(this));
                    return this.binding.root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Sets up the web view and requests the data it is handed
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.analytics = FirebaseAnalytics.getInstance(getContext());
        AdblockWebView webView = this.binding.webView;
        // Image loading is turned on after the shared settings are applied.
        WebViewSetup.configure(WebViewSetup.newSettings("bindingMain.webView", webView, true, false, true, Color.TRANSPARENT, true), true, webView, true, true)
                .setLoadsImagesAutomatically(true);
        // Same request, token and parameters as in onCreateView; only the callback differs.
        FuelJsonKt.responseJson(new AuthenticatedRequest(Fuel.INSTANCE.get(API.Companion.getUrl(), null)).bearer(API.Companion.getToken()).header(MapsKt.mapOf(new Pair<>("branchId", "1397"), new Pair<>("currencyId", "2"))), new Menu12WebHandler(this, webView));
    }
}
