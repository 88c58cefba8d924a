package com.WELVITO.ui.sub_menu2;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Request;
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

import com.WELVITO.API;
import com.WELVITO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.menu.config.Menu28ConfigHandler;
import app.menu.config.Menu28ResultHandler;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

/**
 * Shows one AdblockWebView. The same branch and currency request is sent from onCreateView and
 * again from onViewCreated.
 */
public final class menu28Fragment extends Fragment {
    public MenuBinding binding;
    public long lastTime;
    public FirebaseAnalytics analytics;
    public final int delayMillis;

    public menu28Fragment() {
        delayMillis = 500;
    }

    /**
     * Reads binding, so it must run after onCreateView has returned. Before that the binding
     * is null and this throws.
     */
    @Override
    @SuppressLint({"RequiresFeature", "SetJavaScriptEnabled"})
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(getContext());
        AdblockWebView webView = this.binding.webView;
        WebViewSetup.configure(WebViewSetup.newSettings("bindingMpoplay.webView", webView, true, false, true, Color.TRANSPARENT, true), true, webView, true, true).setLoadsImagesAutomatically(true);
        Request request = Fuel.INSTANCE.get(API.Companion.getUrl(), null);
        // Parameters match the request in onCreateView, so change both together. The reply goes to
        // the config handler, which also receives the web view.
        FuelJsonKt.responseJson((new AuthenticatedRequest(request)).bearer(API.Companion.getToken()).header(MapsKt.mapOf(new Pair<>("branchId", "1397"), new Pair<>("currencyId", "2"))), new Menu28ConfigHandler(this, webView));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is not added to container here. It is returned for
        // the caller to attach.
        View view = inflater.inflate(R.layout.fragment_menu28, container, false);
        // id always holds the ID being looked up, so the exception below names the first required
        // child that is missing.
        int id = R.id.customView;
        FrameLayout customView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.customView);
        if (customView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.webView;
                AdblockWebView webView = (AdblockWebView) ViewBindings.findChildViewById(view, R.id.webView);
                if (webView != null) {
                    // Assumes the layout root is a RelativeLayout. Any other root type throws
                    // ClassCastException.
                    this.binding = new MenuBinding((RelativeLayout) view, customView, progressBar, webView, 13);
                    Request request = Fuel.INSTANCE.get(API.Companion.getUrl(), null);
                    FuelJsonKt.responseJson((new AuthenticatedRequest(request)).bearer(API.Companion.getToken()).header(MapsKt.mapOf(new Pair<>("branchId", "1397"), new Pair<>("currencyId", "2"))), new Menu28ResultHandler(this));
                    return this.binding.root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
