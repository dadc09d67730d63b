// Backend stand-in: the app's server, played on this machine over loopback HTTP. It answers the paths in
// net/UrlAddress.java in the app's envelope {"code":1,"message":...,"data":...} (code 1 is success,
// any other code is a refusal whose message the app shows). State lives in memory, seeded from
// backend/seed.json. Run in-process by the tests and the start; `main` runs it alone.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import backend.api.AccountApi;
import backend.api.CommonApi;
import backend.api.ProjectApi;
import backend.api.IncomeApi;
import backend.api.TechnicianApi;
import backend.api.ShopApi;
import backend.api.OrderApi;
import backend.api.ShopExtrasApi;
import backend.api.InviteApi;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public class BackendServer {
    static final Logger LOG = Logger.getLogger("backend");

    static {
        System.setProperty("java.awt.headless", "true"); // the captcha images are drawn off screen
    }
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint: returns the reply's data, or throws a Refusal. */
    public interface Route {
        Object handle(Req req) throws IOException;
    }

    /** A refused request: the app gets code 0 and this message. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Raw> rawRoutes = new HashMap<>();
    private HttpServer http;

    public interface Raw {
        void serve(HttpExchange exchange, Req req) throws IOException;
    }

    public BackendServer() {
        store = new Store();
        Pages.register(this);
        AccountApi.register(this);
        CommonApi.register(this);
        ProjectApi.register(this);
        IncomeApi.register(this);
        TechnicianApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        ShopExtrasApi.register(this);
        InviteApi.register(this);
    }

    /** Adds a route for one method ("GET", "POST") or for every method ("*"). */
    public void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** Serves every path under the prefix itself (pages, files). */
    public void onRaw(String pathPrefix, Raw raw) {
        rawRoutes.put(pathPrefix, raw);
    }

    /** Starts on a free loopback port and returns the base URL, e.g. http://127.0.0.1:40123 */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort();
        LOG.info("backend stand-in on " + url);
        return url;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Req req = Req.read(exchange);
            for (Map.Entry<String, Raw> raw : rawRoutes.entrySet()) {
                if (req.path.startsWith(raw.getKey())) {
                    raw.getValue().serve(exchange, req);
                    return;
                }
            }
            Route route = routes.get(req.method + " " + req.path);
            if (route == null) route = routes.get("* " + req.path);
            if (route == null) {
                send(exchange, 404, "text/plain", ("no such path: " + req.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply = new JsonObject();
            try {
                Object data;
                synchronized (store) {
                    data = route.handle(req);
                }
                reply.addProperty("code", 1);
                reply.addProperty("message", "成功");
                reply.add("data", GSON.toJsonTree(data));
            } catch (Refusal refusal) {
                reply.addProperty("code", 0);
                reply.addProperty("message", refusal.getMessage());
                reply.add("data", null);
            }
            LOG.info(req.method + " " + req.path + " -> " + reply.get("code"));
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            LOG.warning("failed: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendFile(HttpExchange exchange, Path file) throws IOException {
        String type = Files.probeContentType(file);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    public static void main(String[] args) throws Exception {
        String url = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + url);
        Thread.currentThread().join();
    }
}
