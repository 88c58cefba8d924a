/*
 * Adds showCustomToast, an extension function for Toast that fetches the same remote config as the
 * splash and colours a custom layout with its toast colours before showing the message. The layout
 * is inflated up front and handed, with the message and toast, to a result handler that runs when
 * the response arrives. On success the toast shows at the bottom with the custom view and is
 * cancelled 650 ms later; on failure a plain short toast with the same text is shown instead.
 */
package com.WELVITO;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.extensions.AuthenticatedRequest;
import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.fuel.json.FuelJsonKt;
import com.github.kittinunf.result.Result;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;
import util.Assertions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public final class Toast_refreshKt {
    @SuppressLint({"CutPasteId"})
    public static final void showCustomToast(Toast toast, String message, Activity activity) {
        Intrinsics.checkNotNullParameter(toast, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // When toast_container is found, inflate adds the toast layout to it and returns the
        // container itself; when it is null, the newly inflated layout is returned, and
        // findViewById below works in both cases.
        View layout = activity.getLayoutInflater().inflate(R.layout.toast_refresh, (ViewGroup) activity.findViewById(R.id.toast_container));
        // Built here and sent by responseJson at the end, with the same bearer token and header
        // values as the splash request.
        Request request = Fuel.INSTANCE.get(API.Companion.getUrl(), null);
        // Styles the toast with the remote colors, shows it and cancels it shortly after.
        final class ShowToastResultHandler extends Lambda implements Function3 {
            /**
             * Captured at call time so the handler, which runs later, works on the same view,
             * message and toast the caller passed in.
             */
            final View layoutView;
            final String messageText;
            final Toast toastInstance;

            public ShowToastResultHandler(View view, String text, Toast toast) {
                super(3);
                this.layoutView = view;
                this.messageText = text;
                this.toastInstance = toast;
            }

            /**
             * Cancels the toast from the delayed task, cutting it off before LENGTH_SHORT would
             * end it, so the styled message only flashes briefly.
             */
            private static final void cancelToast(Toast toast) {
                Intrinsics.checkNotNullParameter(toast, "$this_showCustomToast");
                toast.cancel();
            }

            @Override
            public Object invoke(Object requestArg, Object responseArg, Object resultArg) {
                invoke((Request) requestArg, (Response) responseArg, (Result) resultArg);
                return Unit.INSTANCE;
            }

            public final void invoke(Request request, Response response, Result<FuelJson, ? extends FuelError> result) {
                Assertions.checkThreeParameters("<anonymous parameter 0>", request, "<anonymous parameter 1>", response, "result", result);
                // A success result shows the toast in the config's colours. A failure shows the
                // message as a plain toast.
                if (!(result instanceof Result.Success)) {
                    if (result instanceof Result.Failure) {
                        // The layout's context comes from the activity's inflater, so the plain
                        // toast is shown from that activity.
                        Toast.makeText(layoutView.getContext(), messageText, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // color.toast_text and color.toast_background must exist and parse as colours;
                // otherwise JSONException or IllegalArgumentException is thrown before show, and
                // no toast appears.
                JSONObject data = result.get().obj().getJSONObject("data");
                Object textColor = data.getJSONObject("color").get("toast_text");
                Object backgroundColor = data.getJSONObject("color").get("toast_background");
                // button_click_parent is cast to RelativeLayout and toast_text to TextView, so the
                // toast_refresh layout must keep those view types.
                View parentView = layoutView.findViewById(R.id.button_click_parent);
                Intrinsics.checkNotNullExpressionValue(parentView, "layout.findViewById(R.id.button_click_parent)");
                ((RelativeLayout) parentView).setBackgroundColor(Color.parseColor(String.valueOf(backgroundColor)));
                // The text colour is set before the text; both come from the same toast_text view.
                View textView = layoutView.findViewById(R.id.toast_text);
                Intrinsics.checkNotNullExpressionValue(textView, "layout.findViewById(R.id.toast_text)");
                ((TextView) textView).setTextColor(Color.parseColor(String.valueOf(textColor)));
                ((TextView) layoutView.findViewById(R.id.toast_text)).setText(messageText);
                // At the bottom, 100 pixels up.
                toastInstance.setGravity(Gravity.BOTTOM, 0, 100);
                toastInstance.setDuration(Toast.LENGTH_SHORT);
                toastInstance.setView(layoutView);
                toastInstance.show();
                // The cancel is posted to the main looper and runs 650 ms after show is called.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    cancelToast(toastInstance);
                }, 650);
            }
        }
        // Each call makes a network request, and the toast appears only once it has come back:
        // styled after a successful response, plain after a failed one.
        FuelJsonKt.responseJson(new AuthenticatedRequest(request).bearer(API.Companion.getToken()).header(MapsKt.mapOf(new Pair("branchId", "1397"), new Pair("currencyId", "2"))), new ShowToastResultHandler(layout, message, toast));
    }
}
