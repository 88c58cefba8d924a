// Stand-in for AndroidX WebKit's ProxyConfig (AndroidX is not served here): the proxy rules in order.
package androidx.webkit;

import java.util.ArrayList;
import java.util.List;

public final class ProxyConfig {
    private final List<String> proxyRules;

    private ProxyConfig(List<String> proxyRules) {
        this.proxyRules = proxyRules;
    }

    /**
     * Gives the rules as plain strings, unlike AndroidX, which gives ProxyRule objects with a URL
     * and a scheme filter.
     */
    public List<String> getProxyRules() {
        return proxyRules;
    }

    public static final class Builder {
        private final List<String> rules = new ArrayList<>();

        public Builder addProxyRule(String proxyUrl) {
            rules.add(proxyUrl);
            return this;
        }

        public Builder addDirect() {
            rules.add("direct://");
            return this;
        }

        public ProxyConfig build() {
            return new ProxyConfig(new ArrayList<>(rules));
        }
    }
}
