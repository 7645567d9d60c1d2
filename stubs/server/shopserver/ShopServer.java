/*
 * Stand-in for the shop's REST server, which can't be had here: a small working replacement that
 * listens on 127.0.0.1 only and answers the routes the app calls ("index.php?route=...") with the
 * JSON its pojos read, computed from in-memory state seeded from shop-data.json beside it. Tests
 * and the start run it in-process on an ephemeral port; `main` runs it on its own.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class ShopServer {

    /** One route's handler: gives the object written back as JSON, or a {@link Reply}. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A reply with its own HTTP status. */
    public static class Reply {
        final int status;
        final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    public static class Request {
        public final String method;
        public final String route;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;
        final ShopState state;

        Request(String method, String route, Map<String, String> query, Map<String, String> headers,
                String body, ShopState state) {
            this.method = method;
            this.route = route;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.state = state;
        }

        public String query(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The body as a JSON tree (an empty object when there is none). */
        public JsonElement json() {
            return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }

        public JsonObject jsonObject() {
            JsonElement json = json();
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        /** A form-encoded body's fields. */
        public Map<String, String> form() {
            return parse(body);
        }

        /** The session that the X-Oc-Session header names (a new one when it names none). */
        public ShopState.Session session() {
            return state.session(header("X-Oc-Session"));
        }
    }

    public final ShopState state;
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    /** Requests being answered now, and answered in all (tests wait on them). */
    public final AtomicInteger active = new AtomicInteger(), served = new AtomicInteger();

    public ShopServer(int port) throws IOException {
        state = ShopState.seeded();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        Routes.register(this);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    /** The base URL the app is pointed at ("Custom ConfigUrl"). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a handler for a method ("GET", "POST", "PUT", "DELETE") and a route. */
    public void on(String method, String route, Route handler) {
        routes.put(method + " " + route, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        active.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            served.incrementAndGet();
            active.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            String route = query.getOrDefault("route", exchange.getRequestURI().getPath().replaceFirst("^/", ""));
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            String text;
            try (InputStream in = exchange.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (route.startsWith("images/") && route.endsWith(".png")) {
                sendImage(exchange, route);
                return;
            }
            Request request = new Request(exchange.getRequestMethod(), route, query, headers, text, state);
            Route handler = routes.get(request.method + " " + route);
            if (handler == null) {
                status = 404;
                body = error("No route " + request.method + " " + route);
            } else {
                synchronized (state) {
                    body = handler.handle(request);
                }
            }
            if (body instanceof Reply) {
                status = ((Reply) body).status;
                body = ((Reply) body).body;
            }
        } catch (Exception e) {
            status = 500;
            body = error(String.valueOf(e));
        }
        byte[] bytes = (body instanceof String ? (String) body : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The catalogue's pictures (images/*.png): a plain placeholder, one solid colour each, taken
     * from the name so that pictures tell apart; banners (images/b*) are wide.
     */
    private static void sendImage(HttpExchange exchange, String route) throws IOException {
        boolean banner = route.startsWith("images/b");
        BufferedImage image = new BufferedImage(banner ? 480 : 160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor(((route.hashCode() * 0x9E3779B1L) & 0xffffffffL) / 4294967296f, 0.45f, 0.85f));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** {success:false, error:message} */
    public static JsonObject error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("success", false);
        json.addProperty("error", message);
        return json;
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Shop stand-in server at " + server.url());
    }
}
