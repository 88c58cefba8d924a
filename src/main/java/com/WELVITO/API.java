/*
 * Decodes the API base url and derives a bearer token once, in the static initializer, and exposes
 * both through the Companion getters. The url comes from Keys as base64 and is decoded as UTF-8.
 * The token is hashed from a fixed seed, so it is the same on every run. Any failure in either
 * step is rethrown unchecked, so loading the class fails rather than leaving url or token unset.
 */
package com.WELVITO;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import android.app.Application;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

public final class API extends Application {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String token;
    private static final String url;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getToken() {
            return API.token;
        }

        public final String getUrl() {
            return API.url;
        }
    }

    static {
        try {
            // Reading Keys.Companion here forces Keys' static initializer, and with it the native
            // library load, to run before decoding; an invalid base64 string makes decode throw
            // IllegalArgumentException.
            byte[] decodedUrl = Base64.getDecoder().decode(Keys.Companion.getUrl());
            Intrinsics.checkNotNullExpressionValue(decodedUrl, "getDecoder().decode(Keys.url)");
            Charset charset = Charsets.UTF_8;
            url = new String(decodedUrl, charset);

            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // The seed holds the same values as branchId and currencyId below, but written out
            // literally, so changing one of those constants does not change the token.
            String seed = "1397+mobileApps+2";
            byte[] bytesSeed = seed.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytesSeed, "this as java.lang.String).getBytes(charset)");
            byte[] digest = sha256.digest(bytesSeed);
            Intrinsics.checkNotNullExpressionValue(digest, "getInstance(\"SHA-256\").d\u2026urrencyId\".toByteArray())");

            // The token is the lowercase hex SHA-256 digest of the seed.
            String hashedToken = "";
            for (byte b : digest) {
                StringBuilder builder = new StringBuilder().append(hashedToken);
                // %02x keeps a leading zero for each byte, so the 32-byte digest always yields 64
                // characters; byte 0x0a gives "0a", and a negative byte such as -1 gives "ff".
                String hex = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                Intrinsics.checkNotNullExpressionValue(hex, "format(this, *args)");
                hashedToken = builder.append(hex).toString();
            }

            token = hashedToken;
        } catch (Throwable thrown) {
            // rethrow never returns normally; throwing its result only lets the compiler see that
            // url and token are assigned on every path.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * SplashScreen and Toast_refreshKt send these same values as literal header strings rather
     * than reading these constants, so all three places must be kept in step by hand.
     */
    public static final String branchId = "1397";
    public static final String currencyId = "2";
}
