package app.menu.web;

import databinding.MenuBinding;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.webkit.WebChromeClient;

import com.WELVITO.ui.sub_menu0.menu05Fragment;

public final class Menu05ChromeClient extends WebChromeClient {
    public final View $contentView;
    public final menu05Fragment this$0;

    public Menu05ChromeClient(menu05Fragment this$0, View view) {
        this.this$0 = this$0;
        this.$contentView = view;
    }

    @Override // android.webkit.WebChromeClient
    public final void onHideCustomView() {
        super.onHideCustomView();
        MenuBinding menuBinding = this.this$0.binding;
        if (menuBinding != null) {
            // The page's view leaves the container, so it can be shown again.
            menuBinding.fullscreenContainer.removeAllViews();
            menuBinding.fullscreenContainer.setVisibility(8);
            this.$contentView.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        MenuBinding menuBinding = this.this$0.binding;
        if (menuBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
        menuBinding.fullscreenContainer.setVisibility(0);
        this.$contentView.setVisibility(8);
        MenuBinding menuBinding2 = this.this$0.binding;
        if (menuBinding2 != null) {
            menuBinding2.fullscreenContainer.addView(view);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        }
    }
}
