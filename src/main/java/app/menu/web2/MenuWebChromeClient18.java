/*
 * Switches the fragment between its normal content and a fullscreen container when a page in the
 * WebView shows or hides a custom view. Show hides contentView and adds the page's view to the
 * container. Hide empties the container and makes contentView visible again. The calls are
 * expected to alternate, since show adds a child without removing earlier ones.
 */
package app.menu.web2;

import android.view.View;
import android.webkit.WebChromeClient;

import com.WELVITO.ui.sub_menu1.menu18Fragment;

public final class MenuWebChromeClient18 extends WebChromeClient {

    public final menu18Fragment fragment;
    public final View contentView;

    public MenuWebChromeClient18(menu18Fragment fragment, View contentView) {
        this.fragment = fragment;
        this.contentView = contentView;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // The page's view leaves the container, so it can be shown again.
        fragment.binding.fullscreenContainer.removeAllViews();
        fragment.binding.fullscreenContainer.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        fragment.binding.fullscreenContainer.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        fragment.binding.fullscreenContainer.addView(view);
    }
}
