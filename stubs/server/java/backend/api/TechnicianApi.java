// Backend stand-in: the technicians tab — the area tree, a technician's service status, dismissal, profile,
// album, certificates, service items and weekly service hours. Technicians are the "users" with role
// "mechanic"; their shop is their merchantId.
package backend.api;

import backend.BackendServer;
import backend.BackendServer.Refusal;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.Set;

public class TechnicianApi {
    static final int MAX_ALBUM = 3;

    public static void register(BackendServer server) {
        Store store = server.store;

        // The whole tree: one root whose children are provinces, each with its cities.
        server.on("POST", "/api/common/area", req -> store.list("areas"));

        server.on("POST", "/api/user/openService", req -> {
            String param = req.need("param");
            if (!param.equals("0") && !param.equals("1")) throw new Refusal("参数错误：param");
            mechanic(store, req.need("uid")).addProperty("openService", param);
            return null;
        });

        // Dismissal: the technician leaves the shop and stops serving.
        server.on("POST", "/api/user/secedeMechanic", req -> {
            JsonObject user = mechanic(store, req.need("id"));
            if (user.get("merchantId").getAsString().isEmpty()) throw new Refusal("该技师已解约");
            user.addProperty("merchantId", "");
            user.addProperty("openService", "0");
            return null;
        });

        server.on("POST", "/api/user/nickname", req -> {
            mechanic(store, req.need("uid")).addProperty("nickname", req.need("param"));
            return null;
        });

        server.on("POST", "/api/user/introduction", req -> {
            mechanic(store, req.need("uid")).addProperty("introduction", req.need("param"));
            return null;
        });

        server.on("POST", "/api/user/area", req -> {
            JsonObject user = mechanic(store, req.need("uid"));
            JsonObject city = city(store, req.need("cityId"));
            if (city == null) throw new Refusal("没有这个城市：" + req.str("cityId"));
            user.addProperty("areaId", city.get("id").getAsString());
            user.addProperty("areaName", city.get("name").getAsString());
            return null;
        });

        server.on("POST", "/api/user/saveAlbum", req -> {
            JsonObject user = mechanic(store, req.need("uid"));
            JsonElement album = req.json.get("albumList");
            if (album == null || !album.isJsonArray()) throw new Refusal("缺少参数：albumList");
            if (album.getAsJsonArray().size() > MAX_ALBUM) throw new Refusal("相册最多" + MAX_ALBUM + "张照片");
            user.add("albumList", album);
            return null;
        });

        // A new certificate goes to review (status 1).
        server.on("POST", "/api/user/healthCard", req -> {
            JsonObject user = mechanic(store, req.need("uid"));
            user.addProperty("healthCard", req.need("param"));
            user.addProperty("healthCardStatus", 1);
            return null;
        });

        server.on("POST", "/api/user/workingCard", req -> {
            JsonObject user = mechanic(store, req.need("uid"));
            user.addProperty("workingCard", req.need("param"));
            user.addProperty("workingCardStatus", 1);
            return null;
        });

        server.on("GET", "/api/massageItem/listByMechanic", req -> {
            Set<String> ids = strings(mechanic(store, req.need("mechanicId")).getAsJsonArray("projectIds"));
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("massageItems")) {
                if (ids.contains(e.getAsJsonObject().get("id").getAsString())) found.add(e);
            }
            return found;
        });

        // The technician's service items: at least one, each a project of the technician's shop.
        server.on("POST", "/api/user/doit", req -> {
            JsonObject user = mechanic(store, req.need("uid"));
            JsonElement list = req.json.get("list");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Refusal("请至少选择一个服务项目");
            for (String id : strings(list.getAsJsonArray())) {
                JsonObject item = store.find("massageItems", id);
                if (item == null || !item.get("merchantId").equals(user.get("merchantId"))) throw new Refusal("没有这个服务项目：" + id);
            }
            user.add("projectIds", list);
            return null;
        });

        // Every weekday with its label and the chosen slots; the slots are the shop's opening hours,
        // one an hour.
        server.on("GET", "/api/user/servicehour", req -> {
            String shopId = req.need("merchantId");
            JsonObject user = mechanic(store, req.need("mechanicId"));
            if (!user.get("merchantId").getAsString().equals(shopId)) throw new Refusal("该技师不属于本店");
            JsonObject saved = servicehours(store, user.get("id").getAsString());
            JsonArray days = new JsonArray();
            for (JsonElement e : store.db.getAsJsonObject("dicts").getAsJsonArray("weekday")) {
                String week = e.getAsJsonObject().get("value").getAsString();
                JsonObject day = new JsonObject();
                day.addProperty("week", week);
                day.addProperty("weekLabel", e.getAsJsonObject().get("label").getAsString());
                day.add("hourList", saved == null ? new JsonArray() : hoursOf(saved, week));
                days.add(day);
            }
            JsonObject data = new JsonObject();
            data.add("hourList", slots(store.get("shops", shopId)));
            data.add("weekServicehourList", days);
            return data;
        });

        server.on("POST", "/api/user/servicehour", req -> {
            JsonObject user = mechanic(store, req.need("uid"));
            JsonElement list = req.json.get("weekServicehourList");
            if (list == null || !list.isJsonArray()) throw new Refusal("缺少参数：weekServicehourList");
            Set<String> slots = strings(slots(store.get("shops", user.get("merchantId").getAsString())));
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject day = e.getAsJsonObject();
                String week = day.has("week") ? day.get("week").getAsString() : "";
                if (!week.matches("[1-7]")) throw new Refusal("参数错误：week");
                JsonArray hours = day.has("hourList") ? day.getAsJsonArray("hourList") : new JsonArray();
                for (String hour : strings(hours)) {
                    if (!slots.contains(hour)) throw new Refusal("不在营业时间内：" + hour);
                }
            }
            JsonObject saved = servicehours(store, user.get("id").getAsString());
            if (saved == null) {
                saved = new JsonObject();
                saved.addProperty("mechanicId", user.get("id").getAsString());
                store.add("servicehours", saved);
            }
            saved.add("weekServicehourList", list);
            return null;
        });
    }

    /** The technician with this id; anyone else is refused. */
    static JsonObject mechanic(Store store, String id) {
        JsonObject user = store.find("users", id);
        if (user == null || !"mechanic".equals(user.get("role").getAsString())) throw new Refusal("技师不存在：" + id);
        return user;
    }

    /** The city with this id anywhere in the area tree, or null. */
    static JsonObject city(Store store, String id) {
        for (JsonElement root : store.list("areas")) {
            for (JsonElement province : root.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement city : province.getAsJsonObject().getAsJsonArray("children")) {
                    if (city.getAsJsonObject().get("id").getAsString().equals(id)) return city.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject servicehours(Store store, String mechanicId) {
        for (JsonElement e : store.list("servicehours")) {
            if (e.getAsJsonObject().get("mechanicId").getAsString().equals(mechanicId)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray hoursOf(JsonObject saved, String week) {
        for (JsonElement e : saved.getAsJsonArray("weekServicehourList")) {
            JsonObject day = e.getAsJsonObject();
            if (day.get("week").getAsString().equals(week) && day.has("hourList")) return day.getAsJsonArray("hourList");
        }
        return new JsonArray();
    }

    /** "09:00", "10:00", ... up to the last full hour before the shop closes. */
    static JsonArray slots(JsonObject shop) {
        int open = Integer.parseInt(shop.get("startTime").getAsString().substring(0, 2));
        int close = Integer.parseInt(shop.get("endTime").getAsString().substring(0, 2));
        JsonArray slots = new JsonArray();
        for (int h = open; h < close; h++) slots.add(new JsonPrimitive(String.format("%02d:00", h)));
        return slots;
    }

    static Set<String> strings(JsonArray array) {
        Set<String> set = new HashSet<>();
        if (array != null) for (JsonElement e : array) set.add(e.getAsString());
        return set;
    }
}
