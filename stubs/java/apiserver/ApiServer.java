// Stand-in for the app's API server (not part of this project): answers the app's config request
// on this machine, at the address in the setting WELVITO_API_URL, with the config file named by
// the setting WELVITO_CONFIG (default stubs/config.json). A request needs the headers branchId and
// currencyId and "Authorization: Bearer <lowercase SHA-256 hex of branchId+mobileApps+currencyId>",
// or it is refused with 401. Every other path answers a plain page, and /splash.png the splash image.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ApiServer {
    private ApiServer() {
    }

    public static void main(String[] args) throws IOException {
        start();
    }

    public static HttpServer start() throws IOException {
        URI address = URI.create(setting("WELVITO_API_URL", "http://127.0.0.1:18080/config"));
        Path config = Path.of(setting("WELVITO_CONFIG", "stubs/config.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext(address.getPath(), exchange -> answerConfig(exchange, config));
        server.createContext("/splash.png", exchange -> answer(exchange, 200, "image/png",
                Files.readAllBytes(config.resolveSibling("splash.png"))));
        server.createContext("/", exchange -> answer(exchange, 200, "text/html",
                ("<html><body>" + exchange.getRequestURI().getPath() + "</body></html>").getBytes(StandardCharsets.UTF_8)));
        server.start();
        return server;
    }

    private static String setting(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static void answerConfig(HttpExchange exchange, Path config) throws IOException {
        String branchId = exchange.getRequestHeaders().getFirst("branchId");
        String currencyId = exchange.getRequestHeaders().getFirst("currencyId");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (branchId == null || currencyId == null
                || !("Bearer " + sha256Hex(branchId + "+mobileApps+" + currencyId)).equals(authorization)) {
            answer(exchange, 401, "application/json", "{\"message\":\"Unauthorized\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        answer(exchange, 200, "application/json", Files.readAllBytes(config));
    }

    private static void answer(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String sha256Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
