package com.WELVITO;

import a7.g_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import c8.c;

import e7.Pair;
import e7.Unit;

import f7.d_2;

import l7.Function3;

import m7.Intrinsics;
import m7.Lambda;

import u2.c0_2;
import u2.r_2;
import u2.y_2;

import y3.a_2;

public final class Toast_refreshKt {
    @SuppressLint({"CutPasteId"})
    public static final void showCustomToast(Toast toast, String message, Activity activity) {
        Intrinsics.e("<this>", toast);
        Intrinsics.e("message", message);
        Intrinsics.e("activity", activity);
        // Inflated on every call before the request is sent; the handler keeps this layout, the
        // message and the toast.
        View layout = activity.getLayoutInflater().inflate(R.layout.toast_refresh, (ViewGroup) activity.findViewById(R.id.toast_container));
        y_2 request = a_2.y(API.Companion.getUrl());
        // Styles the toast with the remote colors, shows it and cancels it shortly after.
        final class ShowToastResultHandler extends Lambda implements Function3 {
            final View layoutView;
            final String messageText;
            final Toast toastInstance;

            public ShowToastResultHandler(View view, String text, Toast toast) {
                super(3);
                this.layoutView = view;
                this.messageText = text;
                this.toastInstance = toast;
            }

            private static final void invoke$lambda$1(Toast toast) {
                Intrinsics.e("$this_showCustomToast", toast);
                toast.cancel();
            }

            @Override
            public Object invoke(Object requestArg, Object responseArg, Object resultArg) {
                invoke((y_2) requestArg, (c0_2) responseArg, (b3.a_2) resultArg);
                return Unit.INSTANCE;
            }

            public final void invoke(y_2 endpoint, c0_2 responseScope, b3.a_2<y2.a_2, ? extends r_2> apiResult) {
                g_2.A("<anonymous parameter 0>", endpoint, "<anonymous parameter 1>", responseScope, "result", apiResult);
                // Only a success result shows the toast. A b_2 result throws, and anything else
                // returns without showing anything.
                if (!(apiResult instanceof b3.a_2.c)) {
                    if (apiResult instanceof b3.a_2.b_2) {
                        throw new e7.d_2();
                    }
                    return;
                }
                c data = apiResult.a().a().f("data");
                Object textColor = data.f("color").a("toast_text");
                Object backgroundColor = data.f("color").a("toast_background");
                View parentView = layoutView.findViewById(R.id.button_click_parent);
                Intrinsics.d("layout.findViewById(R.id.button_click_parent)", parentView);
                ((RelativeLayout) parentView).setBackgroundColor(Color.parseColor(String.valueOf(backgroundColor)));
                View textView = layoutView.findViewById(R.id.toast_text);
                Intrinsics.d("layout.findViewById(R.id.toast_text)", textView);
                ((TextView) textView).setTextColor(Color.parseColor(String.valueOf(textColor)));
                ((TextView) layoutView.findViewById(R.id.toast_text)).setText(messageText);
                Toast toast = toastInstance;
                View view = layoutView;
                // 80 is Gravity.BOTTOM with a 100-pixel vertical offset; duration 0 is
                // LENGTH_SHORT.
                toast.setGravity(80, 0, 100);
                toast.setDuration(0);
                toast.setView(view);
                toast.show();
                // Cancelled after 650 ms, which is shorter than LENGTH_SHORT, so the toast stays
                // up only briefly.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    invoke$lambda$1(toastInstance);
                }, 650);
            }
        }
        // Each call makes a network request, and the toast appears only after a successful
        // response; without one, nothing is shown.
        p6.b_2.A(new v2.a_2(request).q(API.Companion.getToken()).j(d_2.B(new Pair("branchId", "1397"), new Pair("currencyId", "2"))), new ShowToastResultHandler(layout, message, toast));
    }
}
