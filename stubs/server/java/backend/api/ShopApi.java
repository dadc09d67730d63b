// Backend stand-in: the shop tab — the shop with its technicians, projects and order counts, the order
// statistics, shop settings, opening hours, busy hours and the blacklist.
package backend.api;

import backend.BackendServer;
import backend.BackendServer.Refusal;
import backend.Req;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ShopApi {
    /** How many days from today the busy-hour screen offers. */
    static final int BUSY_DAYS = 7;
    static final double DONE = 4;

    public static void register(BackendServer server) {
        Store store = server.store;

        // The shop of a merchant: its record, the weekday labels, its technicians and projects, and
        // the counts of all its orders and of the done ones.
        server.on("POST", "/get", req -> {
            String merchantId = req.need("id");
            JsonObject shop = store.get("shops", merchantId).deepCopy();
            JsonArray labels = new JsonArray();
            for (JsonElement day : shop.has("weekdayList") ? shop.getAsJsonArray("weekdayList") : new JsonArray()) {
                labels.add(weekLabel(store, day.getAsString()));
            }
            shop.add("weekdayList", labels);
            JsonArray mechanics = new JsonArray();
            for (JsonElement e : store.list("users")) {
                JsonObject user = e.getAsJsonObject();
                if (!"mechanic".equals(user.get("role").getAsString()) || !merchantId.equals(user.get("merchantId").getAsString())) continue;
                JsonObject mechanic = new JsonObject();
                mechanic.add("avatar", user.get("avatar"));
                mechanic.add("nickname", user.get("nickname"));
                mechanics.add(mechanic);
            }
            shop.add("mechanicList", mechanics);
            JsonArray items = new JsonArray();
            for (JsonElement e : store.list("massageItems")) {
                if (merchantId.equals(e.getAsJsonObject().get("merchantId").getAsString())) items.add(e);
            }
            shop.add("massageItemList", items);
            int all = 0, done = 0;
            for (JsonObject order : orders(store, merchantId)) {
                all++;
                if (order.get("status").getAsDouble() == DONE) done++;
            }
            shop.addProperty("orderAllAmount", all);
            shop.addProperty("orderSuccessAmount", done);
            return shop;
        });

        // starRate: the share of the reviews (comments) of the shop's orders with four stars or more;
        // repurchaseRate: the share of the customers (order mobile) with a done order who have two.
        server.on("GET", "/api/order/statis", req -> {
            String merchantId = req.need("merchantId");
            store.get("shops", merchantId);
            Set<String> orderIds = new HashSet<>();
            Map<String, Integer> doneByCustomer = new HashMap<>();
            for (JsonObject order : orders(store, merchantId)) {
                orderIds.add(order.get("id").getAsString());
                if (order.get("status").getAsDouble() == DONE && order.has("mobile")) {
                    doneByCustomer.merge(order.get("mobile").getAsString(), 1, Integer::sum);
                }
            }
            int reviews = 0, good = 0;
            for (JsonElement e : store.list("comments")) {
                JsonObject comment = e.getAsJsonObject();
                if (!comment.has("orderId") || !orderIds.contains(comment.get("orderId").getAsString())) continue;
                reviews++;
                if (comment.get("star").getAsInt() >= 4) good++;
            }
            int again = 0;
            for (int n : doneByCustomer.values()) {
                if (n >= 2) again++;
            }
            JsonObject statis = new JsonObject();
            statis.addProperty("starRate", percent(good, reviews));
            statis.addProperty("repurchaseRate", percent(again, doneByCustomer.size()));
            return statis;
        });

        server.on("POST", "/saveOffice", req -> {
            JsonObject shop = store.get("shops", req.need("id"));
            String name = req.need("name"), desc = req.need("desc"), phone = req.need("phone");
            int inAdvance = req.integer("inAdvance", -1);
            if (inAdvance < 0) throw new Refusal("提前预约时间不正确");
            shop.addProperty("name", name);
            shop.addProperty("desc", desc);
            shop.addProperty("phone", phone);
            shop.addProperty("inAdvance", inAdvance);
            JsonElement logos = req.json.get("logoList");
            if (logos != null && logos.isJsonArray() && logos.getAsJsonArray().size() > 0) {
                shop.add("logo", logos.getAsJsonArray().get(0));
            }
            return null;
        });

        server.on("POST", "/openingTime", req -> {
            JsonObject shop = store.get("shops", req.need("officeId"));
            LocalTime start = time(req.need("startTime")), end = time(req.need("endTime"));
            if (!start.isBefore(end)) throw new Refusal("结束时间须晚于开始时间");
            JsonElement days = req.json.get("weekdayList");
            if (days == null || !days.isJsonArray()) throw new Refusal("缺少参数：weekdayList");
            for (JsonElement day : days.getAsJsonArray()) weekLabel(store, day.getAsString());
            shop.addProperty("startTime", req.need("startTime"));
            shop.addProperty("endTime", req.need("endTime"));
            shop.add("weekdayList", days);
            return null;
        });

        // The open days of the coming week, each with the hours from opening to the last hour before
        // closing (commonList), and the hours marked busy on them (customList). A shop without hours
        // set has none.
        server.on("GET", "/busyhour", req -> {
            String merchantId = req.need("merchantId");
            JsonObject shop = store.get("shops", merchantId);
            JsonArray common = new JsonArray(), custom = new JsonArray();
            Set<String> open = new HashSet<>();
            JsonArray hours = new JsonArray();
            if (shop.has("weekdayList") && shop.has("startTime") && shop.has("endTime")) {
                for (JsonElement day : shop.getAsJsonArray("weekdayList")) open.add(day.getAsString());
                LocalTime end = time(shop.get("endTime").getAsString());
                for (int h = time(shop.get("startTime").getAsString()).getHour(); h < 24 && LocalTime.of(h, 0).isBefore(end); h++) {
                    hours.add(String.format(Locale.US, "%02d:00", h));
                }
            }
            for (int i = 0; i < BUSY_DAYS; i++) {
                LocalDate date = LocalDate.now().plusDays(i);
                String weekday = String.valueOf(date.getDayOfWeek().getValue());
                if (!open.contains(weekday)) continue;
                JsonObject day = new JsonObject();
                day.addProperty("date", date.toString());
                day.addProperty("weekLabel", weekLabel(store, weekday));
                day.add("startHour", hours);
                common.add(day);
                JsonObject busy = busyDay(store, merchantId, date.toString());
                if (busy != null) custom.add(busy);
            }
            JsonObject data = new JsonObject();
            data.add("commonList", common);
            data.add("customList", custom);
            return data;
        });

        // Marks the given hours of a day busy (busyHour "true") or free again ("false").
        server.on("POST", "/busyhour", req -> {
            String merchantId = req.need("id");
            store.get("shops", merchantId);
            String busyHour = req.need("busyHour");
            if (!busyHour.equals("true") && !busyHour.equals("false")) throw new Refusal("参数不正确：busyHour");
            LocalDate date;
            try {
                date = LocalDate.parse(req.need("date"));
            } catch (DateTimeParseException e) {
                throw new Refusal("日期不正确：" + req.str("date"));
            }
            JsonElement times = req.json.get("startTime");
            if (times == null || !times.isJsonArray()) throw new Refusal("缺少参数：startTime");
            JsonObject day = busyDay(store, merchantId, date.toString());
            if (day == null) {
                day = new JsonObject();
                day.addProperty("merchantId", merchantId);
                day.addProperty("date", date.toString());
                day.addProperty("weekLabel", weekLabel(store, String.valueOf(date.getDayOfWeek().getValue())));
                day.add("startHour", new JsonArray());
                store.add("busyhours", day);
            }
            JsonArray busy = day.getAsJsonArray("startHour");
            for (JsonElement time : times.getAsJsonArray()) {
                time(time.getAsString());
                busy.remove(time);
                if (busyHour.equals("true")) busy.add(time);
            }
            return null;
        });

        // size -1 (or none) lists every entry.
        server.on("POST", "/api/blacklist/list", req -> {
            String merchantId = req.need("id");
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("blacklist")) {
                if (merchantId.equals(e.getAsJsonObject().get("merchantId").getAsString())) found.add(e);
            }
            return req.integer("size", -1) < 0 ? found : CommonApi.page(found, req);
        });

        server.on("POST", "/api/blacklist/delete", req -> {
            if (!store.remove("blacklist", req.need("id"))) throw new Refusal("记录不存在：" + req.str("id"));
            return null;
        });
    }

    /** The orders of a shop. */
    static List<JsonObject> orders(Store store, String merchantId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (merchantId.equals(order.get("merchantId").getAsString())) found.add(order);
        }
        return found;
    }

    /** The busy-hour record of a shop's day, or null. */
    static JsonObject busyDay(Store store, String merchantId, String date) {
        for (JsonElement e : store.list("busyhours")) {
            JsonObject day = e.getAsJsonObject();
            if (merchantId.equals(day.get("merchantId").getAsString()) && date.equals(day.get("date").getAsString())) return day;
        }
        return null;
    }

    /** The label of a weekday value ("1" is Monday) from the weekday dictionary. */
    static String weekLabel(Store store, String value) {
        for (JsonElement e : store.db.getAsJsonObject("dicts").getAsJsonArray("weekday")) {
            if (e.getAsJsonObject().get("value").getAsString().equals(value)) return e.getAsJsonObject().get("label").getAsString();
        }
        throw new Refusal("没有这个星期：" + value);
    }

    static LocalTime time(String hhmm) {
        try {
            return LocalTime.parse(hhmm);
        } catch (DateTimeParseException e) {
            throw new Refusal("时间不正确：" + hhmm);
        }
    }

    /** part of all as "66.67%"; "0.00%" when all is 0. */
    static String percent(int part, int all) {
        return String.format(Locale.US, "%.2f%%", all == 0 ? 0.0 : part * 100.0 / all);
    }
}
