// Backend stand-in: the in-memory state, seeded from backend/seed.json. Each top-level key of the seed is
// a collection (a JSON array of objects with an "id") or a plain value; handlers read and change it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Store {
    public JsonObject db;
    public final Path uploads;
    private int counter = 1000;

    Store() {
        reset();
        try {
            uploads = Files.createTempDirectory("backend-uploads");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Back to the seed's state. */
    public synchronized void reset() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The object with this id in the collection, or null. */
    public JsonObject find(String name, String id) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsString().equals(id)) return o;
        }
        return null;
    }

    /** The object with this id; an unknown id is refused. */
    public JsonObject get(String name, String id) {
        JsonObject o = id == null ? null : find(name, id);
        if (o == null) throw new BackendServer.Refusal("记录不存在：" + id);
        return o;
    }

    public boolean remove(String name, String id) {
        JsonArray list = list(name);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Adds the object under a new id and returns it. */
    public JsonObject add(String name, JsonObject o) {
        o.addProperty("id", nextId());
        list(name).add(o);
        return o;
    }

    public String nextId() {
        return String.valueOf(++counter);
    }
}
