package app.menu.config;

import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.result.Result;
import databinding.MenuBinding;
import kotlin.jvm.functions.Function3;
import util.Assertions;

import com.WELVITO.ui.sub_menu2.menu26Fragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Loads the url of this menu entry from the fetched menu into the web view.
public final class Menu26ResultHandler extends Lambda implements Function3 {
    public final menu26Fragment menuFragment;

    public Menu26ResultHandler(menu26Fragment menu26Fragment) {
        super(3);
        this.menuFragment = menu26Fragment;
    }

    @Override
    public final Object invoke(Object endpointArg, Object responseScopeArg, Object resultArg) {
        Request endpoint = (Request) endpointArg;
        Response responseScope = (Response) responseScopeArg;
        Result apiResult = (Result) resultArg;
        Assertions.checkThreeParameters("<anonymous parameter 0>",endpoint,"<anonymous parameter 1>",responseScope,"result",apiResult);
        if (apiResult instanceof Result.Success) {
            FuelJson apiResponse = (FuelJson) apiResult.get();
            Object url = Assertions.findPath(apiResponse, "data", "menu", 3, "menu").getJSONObject(5).get("url");
            MenuBinding menu26Binding = menuFragment.bindingMpoplay;

            if (menu26Binding != null) {
                menu26Binding.webView.clearHistory();
                MenuBinding binding = menuFragment.bindingMpoplay;

                if (binding != null) {
                    binding.webView.loadUrl(String.valueOf(url));

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                    throw null;
                }

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
        } else if (apiResult instanceof Result.Failure) {
            // A failed request leaves the screen as it is.
        }
        return Unit.INSTANCE;
    }
}
