/*
 * Handles the reply to a JSON request for one fragment by loading a web address from it into that
 * fragment's web view. On success it walks the reply with Assertions.findPath along "data",
 * "menu", 2, "menu", then takes the entry at index 5 (the sixth, counting from 0) and reads its
 * "url". It then clears the web view's history and loads that address. A failed result changes
 * nothing.
 */
package app.menu.web2;

import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.result.Result;
import databinding.MenuBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.Assertions;

import com.WELVITO.ui.sub_menu1.menu16Fragment;

public final class Menu16ResultHandler extends Lambda implements Function3 {
    public final menu16Fragment fragment;

    public Menu16ResultHandler(menu16Fragment fragment) {
        // Arity 3 matches the request, response and result arguments of invoke, though only the
        // result is read.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object request, final Object response, final Object resultArg) {
        final Result result = (Result) resultArg;
        if (result instanceof Result.Success) {
            // Loads the "url" of the menu entry into the web view.
            final Object url = Assertions.findPath((FuelJson) result.get(), "data", "menu", 2, "menu").getJSONObject(5).get("url");
            final MenuBinding binding = fragment.binding;
            if (binding != null) {
                binding.webView.clearHistory();
                final MenuBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                    throw null;
                }
                // String.valueOf gives loadUrl text whatever type the fetched value has.
                binding2.webView.loadUrl(String.valueOf(url));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
        } else if (result instanceof Result.Failure) {
            // A failed request leaves the screen as it is.
        }
        return Unit.INSTANCE;
    }
}
