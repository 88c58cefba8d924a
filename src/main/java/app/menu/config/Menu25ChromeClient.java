package app.menu.config;

import databinding.MenuBinding;

import android.view.View;
import android.webkit.WebChromeClient;

import com.WELVITO.ui.sub_menu2.menu25Fragment;

import kotlin.jvm.internal.Intrinsics;

// Swaps the page for the full-screen view of embedded video and back.
public final class Menu25ChromeClient extends WebChromeClient {
    public final View customViewContainer;
    public final menu25Fragment menuFragment;

    public Menu25ChromeClient(menu25Fragment menu25Fragment, View view) {
        super();
        this.menuFragment = menu25Fragment;
        this.customViewContainer = view;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        MenuBinding menu25Binding = menuFragment.bindingMpoplay;
        if (menu25Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        // The page's view leaves the container, so it can be shown again.
        menu25Binding.fullscreenContainer.removeAllViews();
        menu25Binding.fullscreenContainer.setVisibility(View.GONE);
        customViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        MenuBinding menu25Binding = menuFragment.bindingMpoplay;
        if (menu25Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        menu25Binding.fullscreenContainer.setVisibility(View.VISIBLE);
        customViewContainer.setVisibility(View.GONE);
        MenuBinding binding = menuFragment.bindingMpoplay;
        if (binding != null) {
            binding.fullscreenContainer.addView(view);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
    }
}
