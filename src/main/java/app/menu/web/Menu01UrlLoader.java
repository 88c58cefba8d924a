package app.menu.web;

import binding.MenuBinding;
import com.WELVITO.ui.sub_menu0.menu01Fragment;

public final class Menu01UrlLoader extends m7.k implements l7.q_2 {
    public final menu01Fragment fragment;

    public Menu01UrlLoader(menu01Fragment menu01Fragment) {
        super(3);
        this.fragment = menu01Fragment;
    }

    @Override
    public final Object invoke(Object request, Object response, Object resultObject) {
        u2.y_2 noName_0 = (u2.y_2) request;
        u2.c0_2 noName_1 = (u2.c0_2) response;
        b3.a_2 result = (b3.a_2) resultObject;
        a7.g_2.A("<anonymous parameter 0>", noName_0, "<anonymous parameter 1>", noName_1, "result", result);
        if (result instanceof b3.a_2.c) {
            // URL of the first entry in data.menu
            Object url = a7.g_2.i((y2.a_2) result.a(), "data", "menu", 1, "menu").d(0).a("url");
            MenuBinding bindingMpoplay = this.fragment.binding;
            if (bindingMpoplay == null) {
                m7.j_2.h("bindingMpoplay");
                throw null;
            }
            bindingMpoplay.webView.clearHistory();
            MenuBinding bindingMpoplay2 = this.fragment.binding;
            if (bindingMpoplay2 != null) {
                bindingMpoplay2.webView.loadUrl(String.valueOf(url));
                return e7.i_2.a;
            }
            m7.j_2.h("bindingMpoplay");
            throw null;
        } else if (result instanceof b3.a_2.b_2) {
            throw new e7.d_2();
        }
        return e7.i_2.a;
    }
}
