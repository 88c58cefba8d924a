// Stand-in for fuel-android's AndroidEnvironment (fuel-android is not served here): Fuel finds
// this class by name and runs its callbacks on the main looper through it.
package com.github.kittinunf.fuel.android.util;

import android.os.Handler;
import android.os.Looper;

import com.github.kittinunf.fuel.core.Environment;

import java.util.concurrent.Executor;

public class AndroidEnvironment implements Environment {
    private Executor callbackExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

    public AndroidEnvironment() {
    }

    @Override
    public Executor getCallbackExecutor() {
        return callbackExecutor;
    }

    @Override
    public void setCallbackExecutor(Executor executor) {
        this.callbackExecutor = executor;
    }
}
