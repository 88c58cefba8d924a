/*
 * Shows a WebView whose address comes from an authenticated JSON request. onCreateView inflates
 * the layout, builds the binding and calls loadMenuUrl, which loads one entry picked at random
 * from the returned url list. onViewCreated then configures the WebView and its link handling, and
 * sends the same request again with SlotResponseCallback as the handler. The binding is the state
 * these methods share, so onCreateView must have built it before onViewCreated or a response
 * handler reads it. A page's file-chooser request is answered through onActivityResult, which
 * gives the stored callback one value and then clears it.
 */
package com.WELVITO.ui.slot;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.extensions.AuthenticatedRequest;
import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.fuel.json.FuelJsonKt;
import com.github.kittinunf.result.Result;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import org.json.JSONArray;
import org.json.JSONException;
import util.Assertions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.WELVITO.API;
import com.WELVITO.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.SecureRandom;

import kotlin.Pair;
import kotlin.Unit;

import slotbinding.SlotBinding;

import slotcallback.SlotResponseCallback;

public final class slotFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Pending answer for a page's file chooser; onActivityResult passes it either the picked Uri
     * or null and then sets it back to null, so each callback gets one value.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public final int fileChooserRequestCode;
    public FirebaseAnalytics analytics;
    public long lastTime;
    public final int delayMillis = 500;
    /**
     * Built once by onCreateView while savedState is null; every later onCreateView returns this
     * same root instead of inflating again.
     */
    public SlotBinding binding;
    /**
     * Only checked for null in this class; its contents are never read.
     */
    public Bundle savedState;

    public slotFragment() {
        // Request code that onActivityResult must see before it treats a result as a file-chooser
        // answer.
        this.fileChooserRequestCode = 1;
    }

    /**
     * Sends a GET to the API URL with the bearer token and the branchId and currencyId headers. On
     * success it walks data, then menu index 0, then menu, takes the first object's url array and
     * loads one element chosen at random. For example, with three URLs nextInt(3) returns 0, 1 or
     * 2, and that entry is loaded.
     */
    public final void loadMenuUrl() {
        final API.Companion apiCompanion = API.Companion;
        final Request request = Fuel.INSTANCE.get(apiCompanion.getUrl(), null);
        FuelJsonKt.responseJson(
                new AuthenticatedRequest(request).bearer(apiCompanion.getToken()).header(MapsKt.mapOf(new Pair<>("branchId", "1397"), new Pair<>("currencyId", "2"))),
                new Function3() {
                    @Override
                    public Object invoke(final Object requestArg, final Object responseArg, final Object resultArg) {
                        final Result result = (Result) resultArg;
                        if (result instanceof Result.Success) {
                            // org.json's getJSONObject(0) and getJSONArray throw JSONException if
                            // the first element or the url key is absent.
                            final JSONArray urls = Assertions.findPath((FuelJson) result.get(), "data", "menu", 0, "menu").getJSONObject(0).getJSONArray("url");
                            // nextInt needs a positive bound, so an empty url array throws
                            // IllegalArgumentException and nothing is loaded.
                            final int randomIndex = new SecureRandom().nextInt(urls.length());
                            final Object value = urls.get(randomIndex);
                            // A number or nested object in the list is rejected rather than turned
                            // into text.
                            if (!(value instanceof String)) {
                                throw new JSONException("Value at " + randomIndex + " of the url list is not a String");
                            }
                            final String url = (String) value;

                            // Drops the WebView's earlier back and forward entries before the
                            // chosen address loads.
                            binding.webView.clearHistory();
                            binding.webView.loadUrl(url);
                        } else if (result instanceof Result.Failure) {
                            // A failed request leaves the screen as it is.
                        }
                        return Unit.INSTANCE;
                    }
                });
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Puts a marker token in front of the WebView's default user agent and keeps the default
        // string after it.
        binding.webView.getSettings().setUserAgentString("ANDROID_MOBILE_USER_AGENT " + binding.webView.getSettings().getUserAgentString());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setSupportZoom(false);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        // LOAD_NO_CACHE sends every load to the network instead of reading the HTTP cache.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        // The inner client decides, link by link, whether the WebView or another app opens the
        // address.
        binding.webView.setWebViewClient(new ExternalLinkWebViewClient());
        final API.Companion apiCompanion = API.Companion;
        final Request request = Fuel.INSTANCE.get(apiCompanion.getUrl(), null);
        // Same authenticated request as loadMenuUrl; this time the response goes to
        // SlotResponseCallback, which is handed this fragment.
        FuelJsonKt.responseJson(
                new AuthenticatedRequest(request).bearer(apiCompanion.getToken()).header(MapsKt.mapOf(new Pair<>("branchId", "1397"), new Pair<>("currencyId", "2"))),
                new SlotResponseCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != this.fileChooserRequestCode || this.filePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        String dataString = intent != null ? intent.getDataString() : null;
        ValueCallback<Uri[]> valueCallback = this.filePathCallback;
        // A cancelled pick, a missing intent or missing data passes null, so the page's chooser is
        // answered rather than left waiting.
        valueCallback.onReceiveValue(resultCode != Activity.RESULT_OK || intent == null || dataString == null ? null : new Uri[]{Uri.parse(dataString)});
        // Cleared so that a later result cannot reach the same callback a second time.
        this.filePathCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the first call the layout is inflated, checked and bound, and the URL request starts.
        // After savedState is set, no new request is sent.
        if (this.savedState == null) {
            View view = inflater.inflate(R.layout.fragment_slot, container, false);
            // id always names the view being looked up, so the exception reports the child that
            // was missing.
            int id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
                if (webView != null) {
                    this.binding = new SlotBinding((RelativeLayout) view, progressBar, webView, 1);
                    // Starts the random-URL request as soon as the binding exists, before
                    // onViewCreated configures the WebView.
                    loadMenuUrl();
                } else {
                    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        }
        // When savedState is set this returns the root built on the first call, so binding must
        // already be non-null.
        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Once set, onCreateView keeps the existing binding instead of inflating again.
        this.savedState = new Bundle();
    }

    /**
     * An inner class, so startActivity runs on the enclosing fragment. Returning true tells the
     * WebView the link was handled elsewhere, and false lets the WebView load it. For example,
     * "tel:123" starts an ACTION_VIEW intent and returns true. Because facebook is matched with
     * contains, any https address with that word also leaves the WebView.
     */
    public final class ExternalLinkWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = Assertions.requestUrl(request, "request!!.url.toString()");
            // Messenger, mail and phone links are handed to external apps.
            if (url.startsWith("whatsapp:") || url.contains("facebook") || url.startsWith("line:") || url.contains("://line.me/") || url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("tg:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app takes the link, so the page stays as it is.
                }
                return true;
            }
            return false;
        }
    }
}
