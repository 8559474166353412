// Stand-in for the app's API server (not the real service: the app's code names only a placeholder
// host). A small JDK HTTP server that serves the contract the app calls through app.api.ApiService:
//   POST /api/app-data, body {"app": "sk.talberel.makeup"}
//   -> 200 {"status": "ok", "message": "", "data": {"settings": {...},
//                                               "categories": [{"icon_url", "name", "videos"}]}}
// The data comes from api-data.json beside this class (one entry per app id). An unknown app id
// answers 404 and a body it cannot read 400, another method 405, each with status "error".
// Run alone:  java -cp target/classes:<gson jar> server.ApiServer <port>
// Tests:      ApiServer api = ApiServer.start(0); ... api.getBaseUrl() ... api.stop();
// The app reads its base URL from the "api_url" preference (CookiePrefs), e.g. http://127.0.0.1:<port>/api/
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class ApiServer {
    /** The base path (the app's base URL ends in /api/) plus ApiService's @POST path. */
    private static final String PATH = "/api/app-data";

    private final HttpServer server;
    private final JsonObject apps;

    private ApiServer(HttpServer server, JsonObject apps) {
        this.server = server;
        this.apps = apps;
    }

    /** Serves on the loopback address; port 0 picks a free port (see getPort). */
    public static ApiServer start(int port) throws IOException {
        final JsonObject apps = JsonParser.parseString(readAll(ApiServer.class.getResourceAsStream("api-data.json")))
                .getAsJsonObject();
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final ApiServer api = new ApiServer(server, apps);
        server.createContext(PATH, api::handle);
        server.start();
        return api;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the app's "api_url" preference. */
    public String getBaseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        final ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server: POST " + api.getBaseUrl() + "app-data");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!PATH.equals(exchange.getRequestURI().getPath())) {
                answer(exchange, 404, "error", "not found: " + exchange.getRequestURI().getPath(), JsonNull.INSTANCE);
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "error", "use POST", JsonNull.INSTANCE);
                return;
            }
            final JsonElement body;
            try {
                body = JsonParser.parseString(readAll(exchange.getRequestBody()));
            } catch (JsonParseException e) {
                answer(exchange, 400, "error", "the body is not JSON", JsonNull.INSTANCE);
                return;
            }
            final JsonElement app = body.isJsonObject() ? body.getAsJsonObject().get("app") : null;
            if (app == null || !app.isJsonPrimitive() || !app.getAsJsonPrimitive().isString()) {
                answer(exchange, 400, "error", "the body must be {\"app\": \"<app id>\"}", JsonNull.INSTANCE);
                return;
            }
            final JsonElement data = apps.get(app.getAsString());
            if (data == null) {
                answer(exchange, 404, "error", "unknown app: " + app.getAsString(), JsonNull.INSTANCE);
                return;
            }
            answer(exchange, 200, "ok", "", data);
        } finally {
            exchange.close();
        }
    }

    private static void answer(HttpExchange exchange, int code, String status, String message, JsonElement data)
            throws IOException {
        final JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        answer.add("data", data);
        final byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("api-data.json is not on the classpath");
        }
        try (in) {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
