package app.menu.config;

import com.WELVITO.ui.sub_menu2.menu22Fragment;
import databinding.MenuBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.Assertions;

public final class Menu22ResultHandler extends Lambda implements Function3 {
    public final menu22Fragment fragment;

    public Menu22ResultHandler(menu22Fragment menu22fragment) {
        super(3);
        this.fragment = menu22fragment;
    }

    // Loads the URL of a menu entry from the response into the web view
    @Override
    public final Object invoke(Object request, Object response, Object result) {
        b3.a_2 apiResult = (b3.a_2) result;
        if (apiResult instanceof b3.a_2.c) {
            Object data = Assertions.findPath((y2.a_2) apiResult.a(), "data", "menu", 3, "menu").d(1).a("url");
            MenuBinding binding = this.fragment.bindingMpoplay;
            if (binding != null) {
                binding.webView.clearHistory();
                binding = this.fragment.bindingMpoplay;
                if (binding != null) {
                    binding.webView.loadUrl(String.valueOf(data));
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
