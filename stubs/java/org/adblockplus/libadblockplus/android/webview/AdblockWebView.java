// Stand-in for libadblockplus-android's AdblockWebView (not served here): a plain WebView, with
// no ad filtering.
package org.adblockplus.libadblockplus.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdblockWebView extends WebView {
    public AdblockWebView(Context context) {
        super(context);
    }

    public AdblockWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
