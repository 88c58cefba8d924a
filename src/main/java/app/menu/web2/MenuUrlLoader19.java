/*
 * Callback for a Fuel request that fetches menu JSON, typed as a three-argument Kotlin function
 * that takes the request, the response and the result. On success it reads the "url" of entry 8 in
 * a nested menu array and loads it in the fragment's WebView. On failure it does nothing. The
 * fragment's binding must already be set when the callback fires, because invoke reads
 * binding.webView directly.
 */
package app.menu.web2;

import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.result.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import util.Assertions;

import com.WELVITO.ui.sub_menu1.menu19Fragment;

public final class MenuUrlLoader19 extends Lambda implements Function3 {
    public final menu19Fragment fragment;

    public MenuUrlLoader19(menu19Fragment fragment) {
        // The arity 3 given to Lambda matches the three arguments that invoke takes.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object requestArg, Object responseArg, Object resultArg) {
        Request  request = (Request) requestArg;
        Response  response = (Response) responseArg;
        Result result = (Result) resultArg;
        Assertions.checkThreeParameters("<anonymous parameter 0>", request, "<anonymous parameter 1>", response, "result", result);
        if (result instanceof Result.Success) {
            // findPath gets the keys "data" and "menu", the index 2 and the key "menu", and the
            // array it returns must hold at least nine entries so that index 8 exists.
            FuelJson json = ((FuelJson) result.get());
            // URL of menu entry 8
            Object url = Assertions.findPath(json, "data", "menu", 2, "menu").getJSONObject(8).get("url");
            // History is cleared before the load, so this WebView's earlier back-stack entries are
            // dropped.
            fragment.binding.webView.clearHistory();
            fragment.binding.webView.loadUrl(String.valueOf(url));
        } else if (result instanceof Result.Failure) {
            // A failed request leaves the screen as it is.
        }
        // Unit.INSTANCE is Kotlin's no-value result, which a Function3 must still return as an
        // Object.
        return Unit.INSTANCE;
    }
}
