/* Stand-in for the app's native library "api-keys" (its build is not in this project): returns
 * the API's address from the setting WELVITO_API_URL, base64-encoded as the app expects. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT jstring JNICALL
Java_com_WELVITO_Keys_00024Companion_getKeys(JNIEnv *env, jobject thiz) {
    static const char alphabet[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    const char *url = getenv("WELVITO_API_URL");
    (void) thiz;
    if (url == NULL) {
        url = "";
    }
    size_t length = strlen(url);
    char *encoded = malloc(4 * ((length + 2) / 3) + 1);
    size_t out = 0;
    for (size_t i = 0; i < length; i += 3) {
        unsigned long bits = (unsigned char) url[i] << 16;
        if (i + 1 < length) bits |= (unsigned char) url[i + 1] << 8;
        if (i + 2 < length) bits |= (unsigned char) url[i + 2];
        encoded[out++] = alphabet[(bits >> 18) & 63];
        encoded[out++] = alphabet[(bits >> 12) & 63];
        encoded[out++] = i + 1 < length ? alphabet[(bits >> 6) & 63] : '=';
        encoded[out++] = i + 2 < length ? alphabet[bits & 63] : '=';
    }
    encoded[out] = '\0';
    jstring result = (*env)->NewStringUTF(env, encoded);
    free(encoded);
    return result;
}
