/*
 * Handles the reply to a menu request: on success it takes entry 1 of the list findPath returns
 * for the keys data, menu, 3 and menu, reads its url and loads that into the fragment's web view;
 * a failure changes nothing. The three arguments are the request, response and result Fuel passes
 * to a callback, and only the result is used.
 */
package app.menu.config;

import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.result.Result;
import databinding.MenuBinding;
import kotlin.jvm.functions.Function3;
import util.Assertions;

import com.WELVITO.ui.sub_menu2.menu22Fragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Menu22ResultHandler extends Lambda implements Function3 {
    public final menu22Fragment fragment;

    public Menu22ResultHandler(menu22Fragment fragment) {
        // The arity 3 matches Function3's three-argument invoke.
        super(3);
        this.fragment = fragment;
    }

    // Loads the URL of a menu entry from the response into the web view
    @Override
    public final Object invoke(Object request, Object response, Object resultArg) {
        Result result = (Result) resultArg;
        if (result instanceof Result.Success) {
            Object url = Assertions.findPath((FuelJson) result.get(), "data", "menu", 3, "menu").getJSONObject(1).get("url");
            MenuBinding binding = this.fragment.binding;
            if (binding != null) {
                // Clearing first drops the back/forward list gathered so far.
                binding.webView.clearHistory();
                binding = this.fragment.binding;
                if (binding != null) {
                    // String.valueOf makes a null url the text null.
                    binding.webView.loadUrl(String.valueOf(url));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                    throw null;
                }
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
