// Backend stand-in: a shop's service projects — save (new, or an update by id) and delete. The list is
// CommonApi's /api/massageItem/list.
package backend.api;

import backend.BackendServer;
import backend.BackendServer.Refusal;
import backend.Req;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ProjectApi {

    public static void register(BackendServer server) {
        Store store = server.store;

        // JSON body; partList holds body_part dictionary values and is stored as their labels, as
        // the list shows them. An empty id adds a project, which needs a photo.
        server.on("POST", "/api/massageItem/save", req -> {
            String shop = req.need("companyId");
            JsonObject item;
            if (req.has("id")) {
                item = store.get("massageItems", req.str("id"));
                if (!item.get("merchantId").getAsString().equals(shop)) throw new Refusal("记录不存在：" + req.str("id"));
            } else {
                item = new JsonObject();
                item.addProperty("merchantId", shop);
                item.addProperty("photo", req.need("photo"));
            }
            JsonArray parts = new JsonArray();
            JsonElement sent = req.json.get("partList");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement value : sent.getAsJsonArray()) parts.add(partLabel(store, value.getAsString()));
            }
            if (parts.size() == 0) throw new Refusal("请选择服务部位");
            String name = req.need("name"), category = req.need("category"), desc = req.need("desc");
            int price = (int) req.number("price"), length = (int) req.number("length");
            item.addProperty("name", name);
            if (req.has("photo")) item.addProperty("photo", req.str("photo"));
            item.addProperty("category", category);
            item.addProperty("desc", desc);
            item.addProperty("price", price);
            item.addProperty("length", length);
            item.add("partList", parts);
            item.addProperty("show", Boolean.parseBoolean(req.str("show")));
            if (!item.has("id")) store.add("massageItems", item);
            return item;
        });

        server.on("POST", "/api/massageItem/del", req -> {
            store.get("massageItems", req.need("id"));
            store.remove("massageItems", req.str("id").trim());
            return null;
        });
    }

    private static String partLabel(Store store, String value) {
        for (JsonElement e : store.db.getAsJsonObject("dicts").getAsJsonArray("body_part")) {
            JsonObject part = e.getAsJsonObject();
            if (part.get("value").getAsString().equals(value)) return part.get("label").getAsString();
        }
        throw new Refusal("没有这个服务部位：" + value);
    }
}
