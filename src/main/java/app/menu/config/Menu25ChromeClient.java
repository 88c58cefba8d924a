/*
 * Moves an embedded player's full-screen view into the fragment's fullscreen container and hides
 * the normal content while it plays, then reverses this on exit. Both callbacks read the
 * fragment's binding every time, so they only work while that binding is set; otherwise they throw
 * an uninitialized-property exception. Show and hide are expected in pairs, because hiding removes
 * every child of the container, not just the one that was added.
 */
package app.menu.config;

import databinding.MenuBinding;

import android.view.View;
import android.webkit.WebChromeClient;

import com.WELVITO.ui.sub_menu2.menu25Fragment;

import kotlin.jvm.internal.Intrinsics;

// Swaps the page for the full-screen view of embedded video and back.
public final class Menu25ChromeClient extends WebChromeClient {
    /**
     * The page content that is hidden while the full-screen view is up and made visible again on
     * exit.
     */
    public final View contentView;
    public final menu25Fragment fragment;

    public Menu25ChromeClient(menu25Fragment fragment, View view) {
        super();
        this.fragment = fragment;
        this.contentView = view;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        MenuBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        // The page's view leaves the container, so it can be shown again.
        binding.fullscreenContainer.removeAllViews();
        binding.fullscreenContainer.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        MenuBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        binding.fullscreenContainer.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        // The binding is read a second time before the view is attached, and a null at this point
        // also throws.
        MenuBinding binding2 = fragment.binding;
        if (binding2 != null) {
            binding2.fullscreenContainer.addView(view);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
    }
}
