/*
 * Each click reloads whatever page the WebView holds at that moment and shows a toast with the
 * stored text. String.valueOf turns that text into a string, so a null value shows as "null".
 */
package app.menu.web;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.WELVITO.Toast_refreshKt;

/**
 * MainActivity's refresh button: reloads the screen's page and shows the config's refresh text.
 */
public final class RefreshClickListener implements View.OnClickListener {
    public final WebView webView;
    public final Fragment fragment;
    public final Object refreshButton;
    public final View refreshImageButton;

    public RefreshClickListener(WebView webView, Fragment fragment, Object refreshButton, View refreshImageButton) {
        this.webView = webView;
        this.fragment = fragment;
        this.refreshButton = refreshButton;
        this.refreshImageButton = refreshImageButton;
    }

    @Override
    public void onClick(View view) {
        webView.reload();
        // The fragment's activity is read at click time, not when the listener was made, and it
        // serves as both the toast's context and its host.
        Activity activity = fragment.getActivity();
        Toast_refreshKt.showCustomToast(new Toast(activity), String.valueOf(refreshButton), activity);
    }
}
