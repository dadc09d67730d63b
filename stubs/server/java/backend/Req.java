// Backend stand-in: one request, with its query, form fields, JSON body and uploaded files in one view.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final List<Part> files = new ArrayList<>();
    public JsonObject json = new JsonObject();

    /** An uploaded file part. */
    public static class Part {
        public final String field;
        public final String fileName;
        public final byte[] bytes;

        Part(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    static Req read(HttpExchange exchange) throws IOException {
        Req req = new Req(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        parseForm(exchange.getRequestURI().getRawQuery(), req.fields);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json") && body.length > 0) {
            JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) req.json = parsed.getAsJsonObject();
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.fields);
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        }
        return req;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A value from the JSON body, the form or the query; null when absent. */
    public String str(String name) {
        JsonElement e = json.get(name);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return fields.get(name);
    }

    public boolean has(String name) {
        String s = str(name);
        return s != null && !s.trim().isEmpty() && !s.equals("null");
    }

    /** A value that must be there; its absence is refused. */
    public String need(String name) {
        if (!has(name)) throw new BackendServer.Refusal("缺少参数：" + name);
        return str(name).trim();
    }

    public int integer(String name, int def) {
        if (!has(name)) return def;
        try {
            return (int) Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            throw new BackendServer.Refusal("参数不是数字：" + name);
        }
    }

    public double number(String name) {
        try {
            return Double.parseDouble(need(name));
        } catch (NumberFormatException e) {
            throw new BackendServer.Refusal("参数不是数字：" + name);
        }
    }
}
