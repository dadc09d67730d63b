// Backend stand-in: the agreement pages (/f/page/client?name=...), file upload (/api/common/upload) and
// the uploaded files, served back under the paths the upload returns.
package backend;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

class Pages {

    static void register(BackendServer server) {
        Store store = server.store;
        server.onRaw("/f/page/client", (exchange, req) -> {
            String name = req.str("name");
            JsonElement text = store.db.getAsJsonObject("pages").get(name);
            if (text == null) {
                BackendServer.send(exchange, 404, "text/plain; charset=utf-8", ("没有页面：" + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h2>"
                    + name + "</h2><p>" + text.getAsString() + "</p></body></html>";
            BackendServer.send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        server.onRaw("/upload/", (exchange, req) -> {
            Path file = store.uploads.resolve(req.path.substring("/upload/".length())).normalize();
            if (!file.startsWith(store.uploads) || !Files.isRegularFile(file)) {
                BackendServer.send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                return;
            }
            BackendServer.sendFile(exchange, file);
        });
        server.on("POST", "/api/common/upload", req -> {
            if (req.files.isEmpty()) throw new BackendServer.Refusal("没有上传文件");
            List<String> paths = new ArrayList<>();
            for (Req.Part part : req.files) {
                String name = store.nextId() + "-" + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(store.uploads.resolve(name), part.bytes);
                paths.add("/upload/" + name);
            }
            return paths;
        });
    }
}
