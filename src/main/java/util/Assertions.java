/*
 * Static helpers for the Java response handlers: parameter null checks in Kotlin's style, reading
 * a request's URL, and one chained JSON lookup.
 */
package util;

import android.webkit.WebResourceRequest;

import com.github.kittinunf.fuel.json.FuelJson;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

/**
 * Checks and reads that the response handlers and web clients share.
 */
public final class Assertions {
    private Assertions() {
    }

    /**
     * Checks run in order, so the first null value throws NullPointerException naming its
     * parameter and the later ones are not checked.
     */
    public static void checkThreeParameters(String name1, Object value1, String name2, Object value2, String name3, Object value3) {
        Intrinsics.checkNotNullParameter(value1, name1);
        Intrinsics.checkNotNullParameter(value2, name2);
        Intrinsics.checkNotNullParameter(value3, name3);
    }

    public static void checkFourParameters(String name1, Object value1, String name2, Object value2, String name3, Object value3, String name4, Object value4) {
        checkThreeParameters(name1, value1, name2, value2, name3, value3);
        Intrinsics.checkNotNullParameter(value4, name4);
    }

    /**
     * expression only names the value in the exception message if the URL string is null.
     */
    public static String requestUrl(WebResourceRequest request, String expression) {
        Intrinsics.checkNotNull(request);
        String url = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, expression);
        return url;
    }

    /** The list at json.key1.key2[index].key3. */
    public static JSONArray findPath(FuelJson json, String key1, String key2, int index, String key3) {
        // E.g. findPath(json, "data", "menu", 1, "menu") gives data.menu[1].menu; a missing key,
        // wrong type or short array throws JSONException.
        return json.obj().getJSONObject(key1).getJSONArray(key2).getJSONObject(index).getJSONArray(key3);
    }
}
