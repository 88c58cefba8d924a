/*
 * Loads the native api-keys library on first use of Keys and stores the string returned by the
 * native getKeys as url, which API then decodes from base64.
 */
package com.WELVITO;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Keys {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String url;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final native String getKeys();

        public final String getUrl() {
            return Keys.url;
        }
    }

    // The base64-encoded API url comes from the native "api-keys" library.
    static {
        // If the library cannot be loaded, loadLibrary throws UnsatisfiedLinkError and
        // initialization of Keys fails, and with it that of API.
        System.loadLibrary("api-keys");
        url = Companion.getKeys();
    }
}
