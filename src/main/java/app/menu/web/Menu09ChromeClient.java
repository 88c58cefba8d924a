/*
 * Moves a page's fullscreen view into the fragment's fullscreen container and back. On show, the
 * container becomes visible, the normal content view is hidden and the page's view is added. On
 * hide, the container is emptied and hidden, and the content view returns. Both paths read the
 * fragment's binding and throw if it is unset.
 */
package app.menu.web;

import databinding.MenuBinding;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.webkit.WebChromeClient;

import com.WELVITO.ui.sub_menu0.menu09Fragment;

public final class Menu09ChromeClient extends WebChromeClient {
    /**
     * Hidden while the page's fullscreen view is showing, and made visible again on hide.
     */
    public final View contentView;
    public final menu09Fragment fragment;

    public Menu09ChromeClient(menu09Fragment fragment, View view) {
        this.fragment = fragment;
        this.contentView = view;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        MenuBinding binding = this.fragment.binding;
        if (binding != null) {
            // The page's view leaves the container, so it can be shown again.
            binding.fullscreenContainer.removeAllViews();
            binding.fullscreenContainer.setVisibility(View.GONE);
            this.contentView.setVisibility(View.VISIBLE);
        } else {
            // An unset binding raises the Kotlin runtime's UninitializedPropertyAccessException,
            // so the throw below it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        MenuBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        binding.fullscreenContainer.setVisibility(View.VISIBLE);
        this.contentView.setVisibility(View.GONE);
        MenuBinding binding2 = this.fragment.binding;
        if (binding2 != null) {
            binding2.fullscreenContainer.addView(view);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
    }
}
