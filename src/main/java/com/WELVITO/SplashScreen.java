/*
 * Shows a full-screen splash, fetches the remote config from API's url with the bearer token and
 * branch and currency headers, then opens MainActivity. On success, the response's data object
 * sets the navigation and status bar colours and loads the splash image with Glide. A successful
 * or failed response both start MainActivity 2.5 seconds after it arrives, and the splash finishes
 * itself.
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
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

@SuppressLint({"CustomSplashScreen"})
public final class SplashScreen extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        // Hides the status bar while the splash shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The request is only built here; it is sent by responseJson at the end of onCreate, once
        // ResultHandler is declared.
        Request request = Fuel.INSTANCE.get(API.Companion.getUrl(), null);
        // Applies the remote bar colors and splash image, then opens MainActivity after a delay.
        final class ResultHandler extends Lambda implements Function3 {
            public ResultHandler() {
                super(3);
            }

            /**
             * finish removes the splash from the back stack, so pressing back in MainActivity does
             * not return to it.
             */
            private static final void openMainActivity(SplashScreen splashScreen) {
                Intrinsics.checkNotNullParameter(splashScreen, "this$0");
                splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
                splashScreen.finish();
            }

            @Override
            public Object invoke(Object requestArg, Object responseArg, Object resultArg) {
                invoke((Request) requestArg, (Response) responseArg, (Result) resultArg);
                return Unit.INSTANCE;
            }

            /**
             * Runs when the response arrives; request and response are only null-checked, and the
             * result alone chooses the path.
             */
            public final void invoke(Request request, Response response, Result<FuelJson, ? extends FuelError> result) {
                Assertions.checkThreeParameters("<anonymous parameter 0>", request, "<anonymous parameter 1>", response, "result", result);
                // A success result applies the config first. A failure opens MainActivity after
                // the same delay, without the config's colours and image.
                if (!(result instanceof Result.Success)) {
                    if (result instanceof Result.Failure) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> ResultHandler.openMainActivity(SplashScreen.this), 2500);
                    }
                    return;
                }
                // data, image.splashscreen, color.bottom_navigation_bar and color.status_bar must
                // all be present; a missing key makes getJSONObject or get throw JSONException.
                JSONObject data = result.get().obj().getJSONObject("data");
                final Object image = data.getJSONObject("image").get("splashscreen");
                final Object navigationBarColor = data.getJSONObject("color").get("bottom_navigation_bar");
                final Object statusBarColor = data.getJSONObject("color").get("status_bar");
                // String.valueOf turns any JSON value into text for Color.parseColor, which
                // accepts forms like "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
                // on anything else.
                SplashScreen.this.getWindow().setNavigationBarColor(Color.parseColor(String.valueOf(navigationBarColor)));
                SplashScreen.this.getWindow().setStatusBarColor(Color.parseColor(String.valueOf(statusBarColor)));
                View view = SplashScreen.this.findViewById(R.id.SplashScreenImage);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.SplashScreenImage)");
                final ImageView imageView = (ImageView) view;
                // The JSON value is handed to Glide as is; Glide loads it asynchronously into the
                // splash ImageView.
                Glide.with(SplashScreen.this).load(image).into(imageView);
                // The 2500 ms delay counts from the response, not from onCreate, so a slow network
                // lengthens the splash.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    ResultHandler.openMainActivity(SplashScreen.this);
                }, 2500);
            }
        }
        // The header values equal API.branchId and API.currencyId; responseJson sends the request
        // asynchronously and passes request, response and result to ResultHandler.
        FuelJsonKt.responseJson(new AuthenticatedRequest(request).bearer(API.Companion.getToken()).header(MapsKt.mapOf(new Pair("branchId", "1397"), new Pair("currencyId", "2"))), new ResultHandler());
    }
}
