package com.WELVITO;

import a7.g_2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import e7.Pair;
import e7.Unit;

import l7.Function3;

import m7.Intrinsics;
import m7.Lambda;

import u2.c0_2;
import u2.r_2;
import u2.y_2;

@SuppressLint({"CustomSplashScreen"})
public final class SplashScreen extends d.c {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        // 1024 is FLAG_FULLSCREEN, which hides the status bar while the splash shows.
        getWindow().setFlags(1024, 1024);
        y_2 request = y3.a_2.y(API.Companion.getUrl());
        // Applies the remote bar colors and splash image, then opens MainActivity after a delay.
        final class ResultHandler extends Lambda implements Function3 {
            public ResultHandler() {
                super(3);
            }

            private static final void invoke$lambda$0(SplashScreen splashScreen) {
                Intrinsics.e("this$0", splashScreen);
                splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
                splashScreen.finish();
            }

            @Override
            public Object invoke(Object requestArg, Object responseArg, Object resultArg) {
                invoke((y_2) requestArg, (c0_2) responseArg, (b3.a_2) resultArg);
                return Unit.INSTANCE;
            }

            public final void invoke(y_2 endpoint, c0_2 responseScope, b3.a_2<y2.a_2, ? extends r_2> apiResult) {
                g_2.A("<anonymous parameter 0>", endpoint, "<anonymous parameter 1>", responseScope, "result", apiResult);
                // Only a success result continues. A b_2 result throws, and any other result
                // returns silently, so the splash stays and never navigates.
                if (!(apiResult instanceof b3.a_2.c)) {
                    if (apiResult instanceof b3.a_2.b_2) {
                        throw new e7.d_2();
                    }
                    return;
                }
                c8.c data = apiResult.a().a().f("data");
                final Object image = data.f("image").a("splashscreen");
                final Object navigationBarColor = data.f("color").a("bottom_navigation_bar");
                final Object statusBarColor = data.f("color").a("status_bar");
                // Color.parseColor throws on a malformed string; a null value becomes "null"
                // through String.valueOf, which it also rejects.
                SplashScreen.this.getWindow().setNavigationBarColor(Color.parseColor(String.valueOf(navigationBarColor)));
                SplashScreen.this.getWindow().setStatusBarColor(Color.parseColor(String.valueOf(statusBarColor)));
                View view = SplashScreen.this.findViewById(R.id.SplashScreenImage);
                Intrinsics.d("findViewById(R.id.SplashScreenImage)", view);
                final ImageView imageView = (ImageView) view;
                SplashScreen splashScreen = SplashScreen.this;
                RequestManager requestManager = Glide.c(splashScreen).c(splashScreen);
                requestManager.getClass();
                new RequestBuilder(requestManager.i, requestManager, Drawable.class, requestManager.j).z(image).x(imageView);
                // Navigation waits 2500 ms on the main looper; finish() removes the splash from
                // the back stack.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    ResultHandler.invoke$lambda$0(SplashScreen.this);
                }, 2500);
            }
        }
        // The request carries the hashed token and the same branch and currency values defined in
        // API.
        p6.b_2.A(new v2.a_2(request).q(API.Companion.getToken()).j(f7.d_2.B(new Pair("branchId", "1397"), new Pair("currencyId", "2"))), new ResultHandler());
    }
}
