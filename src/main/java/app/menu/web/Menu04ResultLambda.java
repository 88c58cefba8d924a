package app.menu.web;

import com.WELVITO.ui.sub_menu0.menu04Fragment;

import databinding.MenuBinding;

public final class Menu04ResultLambda extends m7.k implements l7.q_2 {
    public final menu04Fragment $fragment;

    public Menu04ResultLambda(menu04Fragment menu04fragment) {
        super(3);
        this.$fragment = menu04fragment;
    }

    @Override // l7.q_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((u2.y_2) obj, (u2.c0_2) obj2, (b3.a_2) obj3);
        return e7.i_2.a;
    }

    public final void invoke(u2.y_2 endpoint, u2.c0_2 responseScope, b3.a_2 apiResult) {
        Object jsonPath;
        if (apiResult instanceof b3.a_2.c) {
            // url of this menu entry, loaded fresh into the web view
            jsonPath = a7.g_2.i((y2.a_2) apiResult.a(), "data", "menu", 1, "menu").d(3).a("url");
            MenuBinding menuBinding = this.$fragment.bindingMpoplay;
            if (menuBinding == null) {
                m7.j_2.h("bindingMpoplay");
                throw null;
            }
            menuBinding.webView.clearHistory();
            MenuBinding menuBinding2 = this.$fragment.bindingMpoplay;
            if (menuBinding2 != null) {
                menuBinding2.webView.loadUrl(String.valueOf(jsonPath));
                return;
            } else {
                m7.j_2.h("bindingMpoplay");
                throw null;
            }
        }
        if (apiResult instanceof b3.a_2.b_2) {
            throw new e7.d_2();
        }
    }
}
