package app.menu.config;

import databinding.MenuBinding;

import android.view.View;
import android.webkit.WebChromeClient;

import com.WELVITO.ui.sub_menu2.menu26Fragment;

import kotlin.jvm.internal.Intrinsics;

// Swaps the page for the full-screen view of embedded video and back.
public final class Menu26ChromeClient extends WebChromeClient {
    public final View customViewContainer;
    public final menu26Fragment menuFragment;

    public Menu26ChromeClient(menu26Fragment menu26Fragment, View view) {
        super();
        this.menuFragment = menu26Fragment;
        this.customViewContainer = view;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        MenuBinding menu26Binding = menuFragment.bindingMpoplay;
        if (menu26Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        // The page's view leaves the container, so it can be shown again.
        menu26Binding.fullscreenContainer.removeAllViews();
        menu26Binding.fullscreenContainer.setVisibility(View.GONE);
        customViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        MenuBinding menu26Binding = menuFragment.bindingMpoplay;
        if (menu26Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        menu26Binding.fullscreenContainer.setVisibility(View.VISIBLE);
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
