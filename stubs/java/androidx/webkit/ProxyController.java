// Stand-in for AndroidX WebKit's ProxyController (AndroidX is not served here; the host's web
// views have no network stack of their own): keeps the app's proxy override and reports each change.
package androidx.webkit;

import java.util.concurrent.Executor;

public class ProxyController {
    private static final ProxyController INSTANCE = new ProxyController();
    private ProxyConfig proxyOverride;

    public static ProxyController getInstance() {
        return INSTANCE;
    }

    public ProxyConfig getProxyOverride() {
        return proxyOverride;
    }

    /**
     * Only stores the config and runs the listener, unlike AndroidX, which applies the proxy to
     * the app's web views.
     */
    public void setProxyOverride(ProxyConfig proxyConfig, Executor executor, Runnable listener) {
        proxyOverride = proxyConfig;
        executor.execute(listener);
    }

    public void clearProxyOverride(Executor executor, Runnable listener) {
        proxyOverride = null;
        executor.execute(listener);
    }
}
