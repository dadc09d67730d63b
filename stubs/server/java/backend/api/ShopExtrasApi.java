// Backend stand-in: the shop's coupons, the review centre (the reviews of the shop's orders, by type and
// tag) and changing the merchant's bound mobile.
package backend.api;

import backend.BackendServer;
import backend.BackendServer.Refusal;
import backend.Req;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShopExtrasApi {
    /** Review types of the list filter ("emmm"): with content, positive (four stars or more), negative (two or fewer). */
    static final String CONTENT = "1", POSITIVE = "2", NEGATIVE = "3";

    public static void register(BackendServer server) {
        Store store = server.store;

        // Adds a coupon, or updates the one with the given id (its claimed count stays).
        server.on("POST", "/api/coupon", req -> {
            String merchantId = req.need("merchantId");
            store.get("shops", merchantId);
            JsonObject coupon = req.has("id") ? store.get("coupons", req.need("id")) : new JsonObject();
            coupon.addProperty("merchantId", merchantId);
            coupon.addProperty("name", req.need("name"));
            coupon.addProperty("orderAmount", whole(req, "orderAmount"));
            coupon.addProperty("amount", whole(req, "amount"));
            coupon.addProperty("number", whole(req, "number"));
            coupon.addProperty("days", whole(req, "days"));
            coupon.addProperty("firstOrder", Boolean.parseBoolean(req.str("firstOrder")));
            coupon.addProperty("enable", Boolean.parseBoolean(req.str("enable")));
            if (!coupon.has("id")) {
                coupon.addProperty("getNumber", 0);
                store.add("coupons", coupon);
            }
            return null;
        });

        // The coupons of the shop whose id is given, in the order they were added.
        server.on("POST", "/api/coupon/list", req -> {
            String merchantId = req.need("id");
            store.get("shops", merchantId);
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("coupons")) {
                if (merchantId.equals(e.getAsJsonObject().get("merchantId").getAsString())) found.add(e);
            }
            return CommonApi.page(found, req);
        });

        server.on("POST", "/api/coupon/delete", req -> {
            String id = req.need("id");
            store.get("coupons", id);
            store.remove("coupons", id);
            return null;
        });

        // The counts of the shop's reviews by type, and in "items" how many reviews carry each tag.
        server.on("GET", "/api/order/comment", req -> {
            List<JsonObject> comments = comments(store, req.need("merchantId"));
            int content = 0, positive = 0, negative = 0;
            Map<String, Integer> tags = new LinkedHashMap<>();
            for (JsonObject comment : comments) {
                if (ofType(comment, CONTENT)) content++;
                if (ofType(comment, POSITIVE)) positive++;
                if (ofType(comment, NEGATIVE)) negative++;
                for (JsonElement label : labels(comment)) tags.merge(label.getAsString(), 1, Integer::sum);
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("total", comments.size());
            summary.addProperty("content", content);
            summary.addProperty("positive", positive);
            summary.addProperty("negative", negative);
            JsonObject items = new JsonObject();
            for (Map.Entry<String, Integer> tag : tags.entrySet()) items.addProperty(tag.getKey(), tag.getValue());
            summary.add("items", items);
            return summary;
        });

        // The shop's reviews, newest first, of one type ("emmm"; "null" or empty is all) and with one
        // tag ("label"; empty is any), paged by skip and size.
        server.on("POST", "/api/order/comment/list", req -> {
            String type = req.has("emmm") ? req.str("emmm") : "";
            if (!type.isEmpty() && !type.equals(CONTENT) && !type.equals(POSITIVE) && !type.equals(NEGATIVE)) {
                throw new Refusal("评价类型不正确");
            }
            String label = req.has("label") ? req.str("label") : "";
            List<JsonObject> comments = comments(store, req.need("merchantId"));
            comments.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
            JsonArray found = new JsonArray();
            for (JsonObject comment : comments) {
                if (!type.isEmpty() && !ofType(comment, type)) continue;
                if (!label.isEmpty() && !labels(comment).contains(new JsonPrimitive(label))) continue;
                found.add(comment);
            }
            return CommonApi.page(found, req);
        });

        // The old number's code names the merchant; with both codes good, the merchant's mobile becomes
        // the new number. Answers with that number: the app reads the reply's data as a string.
        server.on("POST", "/api/user/updateMobile", req -> {
            String oldCodeId = req.need("oldValidCodeId"), oldCode = req.need("oldValidCode");
            String newMobile = req.need("newMobile"), newCodeId = req.need("newValidCodeId"), newCode = req.need("newValidCode");
            for (JsonElement e : store.list("users")) {
                if (newMobile.equals(e.getAsJsonObject().get("mobile").getAsString())) throw new Refusal("该手机号已被使用");
            }
            JsonObject sms = store.find("smsCodes", oldCodeId);
            String oldMobile = sms == null ? "" : sms.get("mobile").getAsString();
            AccountApi.checkCode(store, oldCodeId, oldMobile, oldCode);
            JsonObject user;
            try {
                user = AccountApi.merchantByMobile(store, oldMobile);
                if (user == null) throw new Refusal("当前手机号不是商户账号");
                AccountApi.checkCode(store, newCodeId, newMobile, newCode);
            } catch (Refusal refusal) {
                sms.remove("used"); // the old number's code stays good for a retry
                throw refusal;
            }
            user.addProperty("mobile", newMobile);
            return newMobile;
        });
    }

    /** A whole number of at least zero. */
    static int whole(Req req, String name) {
        String value = req.need(name);
        try {
            int n = Integer.parseInt(value);
            if (n >= 0) return n;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refusal("参数须为整数：" + name);
    }

    /** The reviews of the shop's orders; an unknown shop is refused. */
    static List<JsonObject> comments(Store store, String merchantId) {
        store.get("shops", merchantId);
        Set<String> orderIds = new HashSet<>();
        for (JsonObject order : ShopApi.orders(store, merchantId)) orderIds.add(order.get("id").getAsString());
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("comments")) {
            JsonObject comment = e.getAsJsonObject();
            if (comment.has("orderId") && orderIds.contains(comment.get("orderId").getAsString())) found.add(comment);
        }
        return found;
    }

    static JsonArray labels(JsonObject comment) {
        return comment.has("labels") ? comment.getAsJsonArray("labels") : new JsonArray();
    }

    static boolean ofType(JsonObject comment, String type) {
        int star = comment.get("star").getAsInt();
        switch (type) {
            case CONTENT:
                return comment.has("content") && !comment.get("content").getAsString().trim().isEmpty();
            case POSITIVE:
                return star >= 4;
            default:
                return star <= 2;
        }
    }
}
