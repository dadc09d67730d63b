// Backend stand-in: the lists several screens share — the dictionaries, a shop's technicians and a shop's
// service projects.
package backend.api;

import backend.BackendServer;
import backend.BackendServer.Refusal;
import backend.Req;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

public class CommonApi {

    public static void register(BackendServer server) {
        Store store = server.store;

        server.on("GET", "/api/common/getDictListByType", req -> {
            JsonElement dict = store.db.getAsJsonObject("dicts").get(req.need("type"));
            if (dict == null) throw new Refusal("没有这个字典：" + req.str("type"));
            return dict;
        });

        // Technicians of the given shops; resv "true"/"false" filters on service status, city on the
        // area, cdt on name or mobile; skip and size page the result.
        server.on("POST", "/api/user/mechanicList", req -> {
            Set<String> shops = new HashSet<>();
            if (!req.json.has("merchantIdList") || !req.json.get("merchantIdList").isJsonArray()) throw new Refusal("缺少参数：merchantIdList");
            for (JsonElement id : req.json.getAsJsonArray("merchantIdList")) shops.add(id.getAsString());
            String resv = req.has("resv") ? req.str("resv") : "";
            String city = req.has("city") ? req.str("city") : "";
            String cdt = req.has("cdt") ? req.str("cdt").trim() : "";
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("users")) {
                JsonObject user = e.getAsJsonObject();
                if (!"mechanic".equals(user.get("role").getAsString()) || !shops.contains(user.get("merchantId").getAsString())) continue;
                if (resv.equals("true") && !user.get("openService").getAsString().equals("1")) continue;
                if (resv.equals("false") && !user.get("openService").getAsString().equals("0")) continue;
                if (!city.isEmpty() && !user.get("areaName").getAsString().contains(city)) continue;
                if (!cdt.isEmpty() && !user.get("nickname").getAsString().contains(cdt) && !user.get("mobile").getAsString().contains(cdt)) continue;
                found.add(user);
            }
            return page(found, req);
        });

        server.on("POST", "/api/massageItem/list", req -> {
            String shop = req.need("companyId");
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("massageItems")) {
                if (e.getAsJsonObject().get("merchantId").getAsString().equals(shop)) found.add(e);
            }
            return page(found, req);
        });
    }

    /** The rows from skip (default 0), at most size of them (default, or a negative size: all). */
    public static JsonArray page(JsonArray rows, Req req) {
        int skip = Math.max(0, req.integer("skip", 0)), size = req.integer("size", rows.size());
        if (size < 0) size = rows.size();
        JsonArray page = new JsonArray();
        for (int i = skip; i < rows.size() && i < skip + size; i++) page.add(rows.get(i));
        return page;
    }
}
