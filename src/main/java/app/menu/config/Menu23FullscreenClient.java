/*
 * Moves a web page's fullscreen view into the fragment's fullscreen container and back. The web
 * view calls onShowCustomView when the page enters fullscreen and onHideCustomView when it leaves;
 * while fullscreen, the container is visible and contentView is gone. Both methods read the
 * fragment's binding field when called and throw if it is null.
 */
package app.menu.config;

import databinding.MenuBinding;

import android.view.View;
import android.webkit.WebChromeClient;

import com.WELVITO.ui.sub_menu2.menu23Fragment;
import kotlin.jvm.internal.Intrinsics;

// Swaps the content view for the web page's fullscreen view and back
public final class Menu23FullscreenClient extends WebChromeClient {
    /**
     * Hidden while the page's view fills the container, and shown again on exit.
     */
    public final View contentView;
    public final menu23Fragment fragment;

    public Menu23FullscreenClient(menu23Fragment fragment, View view) {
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
            return;
        }
        // throwUninitializedPropertyAccessException always throws, so throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
        throw null;
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        MenuBinding binding = this.fragment.binding;
        if (binding != null) {
            // Visibility is swapped first; the binding is then read again for the add and fails
            // the same way if null.
            binding.fullscreenContainer.setVisibility(View.VISIBLE);
            this.contentView.setVisibility(View.GONE);
            MenuBinding binding2 = this.fragment.binding;
            if (binding2 != null) {
                binding2.fullscreenContainer.addView(view);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
        throw null;
    }
}
