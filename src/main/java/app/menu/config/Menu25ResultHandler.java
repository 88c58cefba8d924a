/*
 * Handles the Fuel response for one menu fragment. On a successful JSON result it follows data,
 * menu, index 3, menu and reads the url field of one fixed entry. It then clears the fragment web
 * view's history and loads that url. Instances are passed where a three-argument Kotlin function
 * is expected, and they always return Unit. A failed result changes nothing, while a null binding
 * on success throws an uninitialized-property exception.
 */
package app.menu.config;

import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.result.Result;
import databinding.MenuBinding;
import kotlin.jvm.functions.Function3;
import util.Assertions;

import com.WELVITO.ui.sub_menu2.menu25Fragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Loads the url of this menu entry from the fetched menu into the web view.
public final class Menu25ResultHandler extends Lambda implements Function3 {
    public final menu25Fragment fragment;

    public Menu25ResultHandler(menu25Fragment fragment) {
        // An arity of 3 matches the request, response and result arguments that invoke receives.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object requestArg, Object responseArg, Object resultArg) {
        Request request = (Request) requestArg;
        Response response = (Response) responseArg;
        Result result = (Result) resultArg;
        Assertions.checkThreeParameters("<anonymous parameter 0>",request,"<anonymous parameter 1>",response,"result",result);
        if (result instanceof Result.Success) {
            FuelJson json = (FuelJson) result.get();
            // Entry index 4 of that nested list supplies the url, which is turned into text with
            // String.valueOf before loading, so a null value loads the text "null".
            Object url = Assertions.findPath(json, "data", "menu", 3, "menu").getJSONObject(4).get("url");
            MenuBinding binding = fragment.binding;
            if (binding != null) {
                binding.webView.clearHistory();
                MenuBinding binding2 = fragment.binding;
                if (binding2 != null) {
                    binding2.webView.loadUrl(String.valueOf(url));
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
