/*
 * Fuel response callback that, on success, reads a URL from the parsed JSON body and loads it into
 * the web view of the menu01Fragment it was built with. Fuel calls invoke with the request, the
 * response and the result. Only the result is used, and a failure returns without touching the
 * view.
 */
package app.menu.web;

import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.result.Result;
import databinding.MenuBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.Assertions;

import com.WELVITO.ui.sub_menu0.menu01Fragment;

public final class Menu01UrlLoader extends Lambda implements Function3 {
    public final menu01Fragment fragment;

    public Menu01UrlLoader(menu01Fragment fragment) {
        // Arity 3 matches the three arguments invoke takes.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object requestArg, Object responseArg, Object resultArg) {
        Request request = (Request) requestArg;
        Response response = (Response) responseArg;
        Result result = (Result) resultArg;
        Assertions.checkThreeParameters("<anonymous parameter 0>", request, "<anonymous parameter 1>", response, "result", result);
        if (result instanceof Result.Success) {
            // URL of the first entry in data.menu
            Object url = Assertions.findPath((FuelJson) result.get(), "data", "menu", 1, "menu").getJSONObject(0).get("url");
            MenuBinding binding = this.fragment.binding;
            // An unset binding raises Kotlin's uninitialized-property exception under the name
            // bindingMpoplay; that call always throws, so throw null only satisfies the compiler.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
            // Empties the web view's back/forward list before the new URL loads.
            binding.webView.clearHistory();
            MenuBinding binding2 = this.fragment.binding;
            if (binding2 != null) {
                binding2.webView.loadUrl(String.valueOf(url));
                // Function3 must return an object, and Unit.INSTANCE stands for no value.
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
            throw null;
        } else if (result instanceof Result.Failure) {
            // A failed request leaves the screen as it is.
        }
        return Unit.INSTANCE;
    }
}
