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

import com.WELVITO.ui.sub_menu0.menu08Fragment;

public final class Menu08ResultLambda extends Lambda implements Function3 {
    public final menu08Fragment $fragment;

    public Menu08ResultLambda(menu08Fragment menu08fragment) {
        super(3);
        this.$fragment = menu08fragment;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((Request) obj, (Response) obj2, (Result) obj3);
        return Unit.INSTANCE;
    }

    public final void invoke(Request endpoint, Response responseScope, Result apiResult) {
        Object jsonPath;
        if (apiResult instanceof Result.Success) {
            // url of this menu entry, loaded fresh into the web view
            jsonPath = Assertions.findPath((FuelJson) apiResult.get(), "data", "menu", 1, "menu").getJSONObject(7).get("url");
            MenuBinding menuBinding = this.$fragment.binding;
            if (menuBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
            menuBinding.webView.clearHistory();
            MenuBinding menuBinding2 = this.$fragment.binding;
            if (menuBinding2 != null) {
                menuBinding2.webView.loadUrl(String.valueOf(jsonPath));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
        }
        if (apiResult instanceof Result.Failure) {
            // A failed request leaves the screen as it is.
        }
    }
}
