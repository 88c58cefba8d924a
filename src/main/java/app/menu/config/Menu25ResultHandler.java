package app.menu.config;

import com.WELVITO.ui.sub_menu2.menu25Fragment;

import databinding.MenuBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Loads the url of this menu entry from the fetched menu into the web view.
public final class Menu25ResultHandler extends Lambda implements Function3 {
    public final menu25Fragment menuFragment;

    public Menu25ResultHandler(menu25Fragment menu25Fragment) {
        super(3);
        this.menuFragment = menu25Fragment;
    }

    @Override
    public final Object invoke(Object endpointArg, Object responseScopeArg, Object resultArg) {
        u2.y_2 endpoint = (u2.y_2) endpointArg;
        u2.c0_2 responseScope = (u2.c0_2) responseScopeArg;
        b3.a_2 apiResult = (b3.a_2) resultArg;
        util.NullChecks.checkThreeNotNull("<anonymous parameter 0>",endpoint,"<anonymous parameter 1>",responseScope,"result",apiResult);
        if (apiResult instanceof b3.a_2.c) {
            y2.a_2 apiResponse = (y2.a_2) apiResult.a();
            Object url = util.NullChecks.nestedArray(apiResponse, "data", "menu", 3, "menu").d(4).a("url");
            MenuBinding menu25Binding = menuFragment.binding;
            if (menu25Binding != null) {
                menu25Binding.webView.clearHistory();
                MenuBinding binding = menuFragment.binding;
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
        } else if (apiResult instanceof b3.a_2.b_2) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
