package app.menu.web;

import android.view.View;
import android.webkit.WebChromeClient;

import com.WELVITO.ui.sub_menu0.menu03Fragment;

import databinding.MenuBinding;

public final class Menu03ChromeClient extends WebChromeClient {
    public final View $contentView;
    public final menu03Fragment this$0;

    public Menu03ChromeClient(menu03Fragment this$0, View view) {
        this.this$0 = this$0;
        this.$contentView = view;
    }

    @Override // android.webkit.WebChromeClient
    public final void onHideCustomView() {
        super.onHideCustomView();
        MenuBinding menuBinding = this.this$0.bindingMpoplay;
        if (menuBinding != null) {
            menuBinding.fullscreenContainer.setVisibility(8);
            this.$contentView.setVisibility(0);
        } else {
            m7.j_2.h("bindingMpoplay");
            throw null;
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        MenuBinding menuBinding = this.this$0.bindingMpoplay;
        if (menuBinding == null) {
            m7.j_2.h("bindingMpoplay");
            throw null;
        }
        menuBinding.fullscreenContainer.setVisibility(0);
        this.$contentView.setVisibility(8);
        MenuBinding menuBinding2 = this.this$0.bindingMpoplay;
        if (menuBinding2 != null) {
            menuBinding2.fullscreenContainer.addView(view);
        } else {
            m7.j_2.h("bindingMpoplay");
            throw null;
        }
    }
}
