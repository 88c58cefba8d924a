package app.menu.web2;

import com.WELVITO.ui.sub_menu1.menu14Fragment;

import databinding.MenuBinding;
import support.Assertions;

/**
 * Loads a menu entry's "url" into the fragment's web view. invoke reads only its third argument.
 */
public final class Menu14ResultHandler extends m7.k implements l7.q_2 {
    public final menu14Fragment fragment;

    public Menu14ResultHandler(menu14Fragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object firstArgument, final Object secondArgument, final Object resultArgument) {
        final b3.a_2 result = (b3.a_2) resultArgument;
        if (result instanceof b3.a_2.c) {
            // Loads the "url" of the menu entry into the web view.
            final Object url = Assertions.resolvePath((y2.a_2) result.a(), "data", "menu", 2, "menu").d(3).a("url");
            // Only the index 3 above sets this handler apart from the other menu handlers.
            final menu14Fragment fragment = this.fragment;
            final MenuBinding binding = fragment.binding;
            if (binding != null) {
                binding.webView.clearHistory();
                // The binding is checked again before loadUrl. If it is missing, the branch ends
                // in throw null, so no page loads.
                final MenuBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    m7.j_2.h("bindingMpoplay");
                    throw null;
                }
                binding2.webView.loadUrl(String.valueOf(url));
            } else {
                m7.j_2.h("bindingMpoplay");
                throw null;
            }
        } else if (result instanceof b3.a_2.b_2) {
            throw new e7.d_2();
        }
        return e7.i_2.a;
    }
}
