/*
 * Inflates fragment_menu20, verifies its three child views and fetches JSON from the API URL
 * twice. The first request runs in onCreateView and its result goes to Menu20ResultHandler; the
 * second runs in onViewCreated with Menu20WebViewCallback, which also holds the web view.
 * onViewCreated follows a successful onCreateView in the fragment lifecycle, which is why it can
 * read binding.webView without a check. A missing child view throws before either request is made.
 */
package com.WELVITO.ui.sub_menu1;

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
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.menu.web2.Menu20ResultHandler;
import app.menu.web2.Menu20WebViewCallback;

import com.WELVITO.API;
import com.WELVITO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

/**
 * Fragment that shows fragment_menu20 and requests data from the API URL, passing the response to
 * Menu20ResultHandler or, from onViewCreated, to Menu20WebViewCallback.
 */
public final class menu20Fragment extends Fragment {

    /**
     * Filled in only by onCreateView once all three views exist; onViewCreated takes the web view
     * from it.
     */
    public MenuBinding binding;

    public long lastTime;
    public FirebaseAnalytics analytics;
    public final int delayMillis = 500;

    // Sets up the web view and requests data for it.
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Fetched from the fragment's context during view creation, when the fragment is attached.
        analytics = FirebaseAnalytics.getInstance(getContext());

        AdblockWebView webView = binding.webView;
        // Applies settings made from fixed flags and Color.TRANSPARENT to the web view, then
        // enables automatic image loading on the result of configure.
        WebViewSetup.configure(
                WebViewSetup.newSettings("bindingMpoplay.webView", webView, true, false, true, Color.TRANSPARENT, true),
                true, webView, true, true
        ).setLoadsImagesAutomatically(true);

        API.Companion apiCompanion = API.Companion;
        // With null parameters no query string is added, so the request targets getUrl as
        // returned.
        Request request = Fuel.INSTANCE.get(apiCompanion.getUrl(), null);

        // Adds a bearer Authorization header from getToken plus the fixed branchId and currencyId
        // headers. responseJson dispatches the request asynchronously and delivers the parsed JSON
        // or the error to the callback.
        FuelJsonKt.responseJson(new AuthenticatedRequest(request)
                        .bearer(apiCompanion.getToken())
                        .header(MapsKt.mapOf(
                                new Pair<>("branchId", "1397"),
                                new Pair<>("currencyId", "2")
                        ))
                ,
                new Menu20WebViewCallback(this, webView)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot stays false; the fragment manager, not this method, adds the view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_menu20, container, false);
        // Reassigned before every lookup so the exception at the end reports the view that was not
        // found.
        int id = R.id.customView;
        FrameLayout customView = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (customView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.webView;
                AdblockWebView webView = (AdblockWebView) ViewBindings.findChildViewById(view, id);
                if (webView != null) {
                    // A layout root that is not a RelativeLayout makes this cast throw
                    // ClassCastException.
                    binding = new MenuBinding((RelativeLayout) view, customView, progressBar, webView, 9);

                    API.Companion apiCompanion = API.Companion;
                    Request request = Fuel.INSTANCE.get(apiCompanion.getUrl(), null);

                    // Menu20ResultHandler is called back asynchronously, possibly after this
                    // method has returned.
                    FuelJsonKt.responseJson(new AuthenticatedRequest(request)
                                    .bearer(apiCompanion.getToken())
                                    .header(MapsKt.mapOf(
                                            new Pair<>("branchId", "1397"),
                                            new Pair<>("currencyId", "2")
                                    ))
                            ,
                            new Menu20ResultHandler(this)
                    );

                    return binding.root;
                }
            }
        }

        String prefix = "Missing required view with ID: ";
        Resources resources = view.getResources();
        // Example: if the first lookup fails, id is still R.id.customView. The message reads the
        // prefix followed by the package-qualified name ending in id/customView.
        throw new NullPointerException(prefix.concat(resources.getResourceName(id)));
    }


}
