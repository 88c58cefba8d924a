/*
 * Answers a config response for data.menu[1].menu[5], the entry Menu06PageLoader configures, by
 * clearing the fragment's WebView history and loading that entry's url; a failed request changes
 * nothing.
 */
package web;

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

import com.WELVITO.ui.sub_menu0.menu06Fragment;

public final class Menu06ResultLambda extends Lambda implements Function3 {
    public final menu06Fragment fragment;

    public Menu06ResultLambda(menu06Fragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    /**
     * Generic Function3 entry: casts the three arguments to their Fuel types, throwing
     * ClassCastException on others, and returns Unit.
     */
    @Override
    public final Object invoke(Object request, Object response, Object result) {
        invoke((Request) request, (Response) response, (Result) result);
        return Unit.INSTANCE;
    }

    public final void invoke(Request request, Response response, Result result) {
        Object url;
        if (result instanceof Result.Success) {
            // url of this menu entry, loaded fresh into the web view
            url = Assertions.findPath((FuelJson) result.get(), "data", "menu", 1, "menu").getJSONObject(5).get("url");
            MenuBinding binding = this.fragment.binding;
            // A null binding means the fragment's binding was never set, reported as an unset
            // lateinit named bindingMpoplay.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
            binding.webView.clearHistory();
            MenuBinding binding2 = this.fragment.binding;
            if (binding2 != null) {
                // String.valueOf turns a JSON null url into the text "null", which is loaded as it
                // is; a missing key throws earlier.
                binding2.webView.loadUrl(String.valueOf(url));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bindingMpoplay");
                throw null;
            }
        }
        if (result instanceof Result.Failure) {
            // A failed request leaves the screen as it is.
        }
    }
}
