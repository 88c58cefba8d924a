package app.menu.config;

import databinding.MenuBinding;

import android.view.View;
import android.webkit.WebChromeClient;

import com.WELVITO.ui.sub_menu2.menu24Fragment;

import kotlin.jvm.internal.Intrinsics;

// Swaps the page for the full-screen view of embedded video and back.
public final class Menu24ChromeClient extends WebChromeClient {
    public final View customViewContainer;
    public final menu24Fragment menuFragment;

    public Menu24ChromeClient(menu24Fragment menu24Fragment, View view) {
        super();
        this.menuFragment = menu24Fragment;
        this.customViewContainer = view;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        MenuBinding menu24Binding = menuFragment.binding;
        if (menu24Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        // The page's view leaves the container, so it can be shown again.
        menu24Binding.fullscreenContainer.removeAllViews();
        menu24Binding.fullscreenContainer.setVisibility(View.GONE);
        customViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        MenuBinding menu24Binding = menuFragment.binding;
        if (menu24Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        menu24Binding.fullscreenContainer.setVisibility(View.VISIBLE);
        customViewContainer.setVisibility(View.GONE);
        MenuBinding binding = menuFragment.binding;
        if (binding != null) {
            binding.fullscreenContainer.addView(view);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
    }
}
