/*
 * Swaps a web page's full-screen view in for the fragment's normal content and back again.
 * onShowCustomView shows the fragment's full-screen container, hides the content view and adds the
 * page's view to the container. onHideCustomView empties the container, hides it and shows the
 * content again. Both callbacks read the fragment's binding at the moment they run, and they throw
 * if it is still unset.
 */
package app.menu.web2;

import databinding.MenuBinding;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.webkit.WebChromeClient;

import com.WELVITO.ui.sub_menu1.menu20Fragment;

public final class Menu20ChromeClient extends WebChromeClient {
    public final menu20Fragment fragment;
    /**
     * The normal content, which is hidden only while a page view is full screen.
     */
    public final View contentView;

    public Menu20ChromeClient(menu20Fragment fragment, View view) {
        super();
        this.fragment = fragment;
        this.contentView = view;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        final MenuBinding binding = this.fragment.binding;
        if (binding != null) {
            // The full-screen container is hidden and the normal content shows again.
            // The page's view leaves the container, so it can be shown again.
            binding.fullscreenContainer.removeAllViews();
            binding.fullscreenContainer.setVisibility(View.GONE);
            this.contentView.setVisibility(View.VISIBLE);
            return;
        }
        // This Kotlin helper always throws, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
        throw null;
    }

    @Override
    public final void onShowCustomView(final View view, final CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        final MenuBinding binding = this.fragment.binding;
        if (binding != null) {
            binding.fullscreenContainer.setVisibility(View.VISIBLE);
            this.contentView.setVisibility(View.GONE);
            final MenuBinding binding2 = this.fragment.binding;
            if (binding2 != null) {
                binding2.fullscreenContainer.addView(view);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
    }
}
