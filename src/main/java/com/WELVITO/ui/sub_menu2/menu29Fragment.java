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

import app.menu.config.Menu29ConfigHandler;
import app.menu.config.Menu29ResultHandler;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

/**
 * Shows one AdblockWebView. The same branch and currency request is sent from onCreateView and
 * again from onViewCreated.
 */
public final class menu29Fragment extends Fragment {
    public MenuBinding bindingMpoplay;
    public long lastTime;
    public FirebaseAnalytics firebaseAnalytics;
    public final int interval;

    public menu29Fragment() {
        interval = 500;
    }

    /**
     * Reads bindingMpoplay, so it must run after onCreateView has returned. Before that the binding
     * is null and this throws.
     */
    @Override
    @SuppressLint({"RequiresFeature", "SetJavaScriptEnabled"})
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        MenuBinding binding = this.bindingMpoplay;
        AdblockWebView adblockWebView = binding.webView;
        WebViewSetup.configure(WebViewSetup.newSettings("bindingMpoplay.webView", adblockWebView, true, false, true, 0, true), true, adblockWebView, true, true).setLoadsImagesAutomatically(true);
        Request endpoint = Fuel.INSTANCE.get(API.Companion.getUrl(), null);
        // Parameters match the request in onCreateView, so change both together. The reply goes to
        // the config handler, which also receives the web view.
        FuelJsonKt.responseJson((new AuthenticatedRequest(endpoint)).bearer(API.Companion.getToken()).header(MapsKt.mapOf(new Pair<>("branchId", "1397"), new Pair<>("currencyId", "2"))), new Menu29ConfigHandler(this, adblockWebView));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the view is not added to viewGroup here. It is returned for
        // the caller to attach.
        View inflate = layoutInflater.inflate(R.layout.fragment_menu29, viewGroup, false);
        // i always holds the ID being looked up, so the exception below names the first required
        // child that is missing.
        int i = R.id.customView;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.customView);
        if (frameLayout != null) {
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
            if (progressBar != null) {
                i = R.id.webView;
                AdblockWebView adblockWebView = (AdblockWebView) ViewBindings.findChildViewById(inflate, R.id.webView);
                if (adblockWebView != null) {
                    // Assumes the layout root is a RelativeLayout. Any other root type throws
                    // ClassCastException.
                    this.bindingMpoplay = new MenuBinding((RelativeLayout) inflate, frameLayout, progressBar, adblockWebView, 14);
                    Request endpoint = Fuel.INSTANCE.get(API.Companion.getUrl(), null);
                    FuelJsonKt.responseJson((new AuthenticatedRequest(endpoint)).bearer(API.Companion.getToken()).header(MapsKt.mapOf(new Pair<>("branchId", "1397"), new Pair<>("currencyId", "2"))), new Menu29ResultHandler(this));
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
