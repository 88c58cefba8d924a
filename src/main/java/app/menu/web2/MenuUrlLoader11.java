package app.menu.web2;

import com.WELVITO.ui.sub_menu1.menu11Fragment;

import core.IllegalBranchError;
import core.UnitValue;
import functions.Function3;
import http.Endpoint;
import http.ResponseScope;
import json.ApiResponse;
import lambdas.FunctionBase;
import results.ApiResult;
import util.Assertions;

public final class MenuUrlLoader11 extends FunctionBase implements Function3 {
    public final menu11Fragment fragment;

    public MenuUrlLoader11(menu11Fragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object endpointArg, Object scopeArg, Object resultArg) {
        Endpoint  endpoint = (Endpoint) endpointArg;
        ResponseScope  scope = (ResponseScope) scopeArg;
        ApiResult result = (ApiResult) resultArg;
        Assertions.checkThreeParameters("<anonymous parameter 0>", endpoint, "<anonymous parameter 1>", scope, "result", result);
        if (result instanceof ApiResult.ApiResultSuccess) {
            ApiResponse myapi = ((ApiResponse) result.getValue());
            // URL of menu entry 0
            Object url = Assertions.getMenuList(myapi, "data", "menu", 2, "menu").getItem(0).get("url");
            fragment.bindingMpoplay.webView.clearHistory();
            fragment.bindingMpoplay.webView.loadUrl(String.valueOf(url));
        } else if (result instanceof ApiResult.ApiResultError) {
            throw new IllegalBranchError();
        }
        return UnitValue.INSTANCE;
    }
}
