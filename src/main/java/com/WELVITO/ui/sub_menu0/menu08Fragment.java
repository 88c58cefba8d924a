/*
 * Shows a menu page in an ad-blocking web view, driven by an authenticated JSON request.
 * onCreateView inflates the layout, resolves three required child views into the binding field and
 * sends a request answered by Menu08ResultLambda. Android then calls onViewCreated, which reads
 * that binding, configures the web view and sends the same request again, this time answered by
 * Menu08PageLoader together with the web view.
 */
package com.WELVITO.ui.sub_menu0;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.extensions.AuthenticatedRequest;
import com.github.kittinunf.fuel.json.FuelJsonKt;
import databinding.MenuBinding;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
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

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

import web.Menu08PageLoader;
import app.menu.web.Menu08ResultLambda;

public final class menu08Fragment extends Fragment {
    public FirebaseAnalytics analytics;
    public final int delayMillis = 500;
    public long lastTime;
    /**
     * Assigned only in onCreateView; onViewCreated relies on it, so that method must run first.
     */
    public MenuBinding binding;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        this.analytics = FirebaseAnalytics.getInstance(getContext());

        // If onCreateView never assigned the binding, the else branch throws rather than using a
        // missing web view.
        MenuBinding binding = this.binding;
        if (binding != null) {
            AdblockWebView webView = binding.webView;
            // Applies the web view settings, then turns on automatic image loading
            WebViewSetup.configure(WebViewSetup.newSettings("bindingMpoplay.webView", webView, true, false, true, Color.TRANSPARENT, true), true, webView, true, true)
                    .setLoadsImagesAutomatically(true);

            // A GET to the API URL with no parameters, carrying the bearer token and the fixed
            // branchId and currencyId headers; it matches the onCreateView request, and only the
            // handler differs.
            String url = API.Companion.getUrl();
            Request request = Fuel.INSTANCE.get(url, null);
            Request httpRequest = new AuthenticatedRequest(request).bearer(API.Companion.getToken())
                    .header(MapsKt.mapOf(new Pair<>("branchId", "1397"),new Pair<>("currencyId", "2")));
            FuelJsonKt.responseJson(httpRequest, new Menu08PageLoader(this,webView) );
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_menu08, container, false);

        // id is updated before each lookup so a failure reports the view that was missing; for
        // example, customView found but progressBar absent ends with "Missing required view with
        // ID: " plus the progressBar resource name.
        int id = R.id.customView;
        FrameLayout customView = (FrameLayout) ViewBindings.findChildViewById(view, id);

        if (customView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);

            if (progressBar != null) {
                id = R.id.webView;
                AdblockWebView webView = (AdblockWebView) ViewBindings.findChildViewById(view, id);

                if (webView != null) {
                    // The layout root is cast to RelativeLayout, so any other root type throws
                    // ClassCastException here.
                    this.binding = new MenuBinding((RelativeLayout) view, customView, progressBar, webView, 3);

                    String url = API.Companion.getUrl();
                    Request request = Fuel.INSTANCE.get(url, null);
                    Request httpRequest = new AuthenticatedRequest(request).bearer(API.Companion.getToken())
                            .header(MapsKt.mapOf(new Pair<>("branchId", "1397"),new Pair<>("currencyId", "2")));
                    // This first request starts before the view is returned; its JSON result goes
                    // to a handler that receives only the fragment, not the web view.
                    FuelJsonKt.responseJson(httpRequest, new Menu08ResultLambda(this));

                    MenuBinding binding = this.binding;
                    if (binding != null) {
                        RelativeLayout root = binding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "bindingMpoplay.root");
                        return root;

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                        throw null;
                    }
                }
            }
        }

        // Reached only when one of the three lookups returned null; getResourceName gives the full
        // resource name for the message.
        String resName = view.getResources().getResourceName(id);
        String detailMessage = "Missing required view with ID: ".concat(resName);
        throw new NullPointerException(detailMessage);
    }
}
