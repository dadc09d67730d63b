// Backend stand-in: a shop's orders — the list by status, the details, accepting, cancelling and deleting
// an order, changing its technician — and adding a user to the shop's blacklist.
package backend.api;

import backend.BackendServer;
import backend.BackendServer.Refusal;
import backend.Req;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Order statuses: 0 unpaid, 1 waiting for the shop, 2 accepted, 2.5 technician on the way, 2.6 in
 * service, 3 served and waiting for a review, 4 done, -2 cancelled. Each order keeps its history in
 * orderLogList.
 */
public class OrderApi {

    public static void register(BackendServer server) {
        Store store = server.store;

        // status "" lists every order, otherwise the orders in that status; skip and size page them.
        server.on("POST", "/api/order/list", req -> {
            String status = req.has("status") ? req.str("status") : "";
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("orders")) {
                if (status.isEmpty() || e.getAsJsonObject().get("status").getAsDouble() == number(status)) found.add(e);
            }
            return CommonApi.page(found, req);
        });

        // The order, and whether its technician is on the shop's blacklist (the details' blacklist button adds that user).
        server.on("GET", "/api/order/order", req -> {
            JsonObject order = store.get("orders", req.need("id")).deepCopy();
            order.addProperty("inBlacklist", blacklisted(store, order.get("merchantId").getAsString(),
                    order.getAsJsonObject("mechanic").get("id").getAsString()));
            return order;
        });

        server.on("POST", "/api/order/accept", req -> move(store, req.need("id"), 1, 2, "只能接待接单的订单"));

        server.on("POST", "/api/order/cancel", req -> move(store, req.need("id"), 1, -2, "只能取消待接单的订单"));

        server.on("POST", "/api/order/delete", req -> {
            String id = req.need("id");
            if (status(store.get("orders", id)) != 4) throw new Refusal("只能删除已完成的订单");
            store.remove("orders", id);
            return null;
        });

        // Hands an accepted order to another technician of the same shop.
        server.on("POST", "/api/order", req -> {
            JsonObject order = store.get("orders", req.need("orderId"));
            JsonObject mechanic = store.get("users", req.need("mechanicId"));
            if (!"mechanic".equals(mechanic.get("role").getAsString())
                    || !mechanic.get("merchantId").getAsString().equals(order.get("merchantId").getAsString())) {
                throw new Refusal("该技师不属于本店");
            }
            if (status(order) != 2) throw new Refusal("只能为已接单的订单更换技师");
            JsonObject ref = new JsonObject();
            ref.add("id", mechanic.get("id"));
            ref.add("avatar", mechanic.get("avatar"));
            ref.add("nickname", mechanic.get("nickname"));
            order.add("mechanic", ref);
            order.add("mechanicName", mechanic.get("nickname"));
            order.add("mechanicAvatar", mechanic.get("avatar"));
            return null;
        });

        server.on("POST", "/api/blacklist", req -> {
            String merchantId = req.need("merchantId");
            JsonObject user = store.get("users", req.need("userId"));
            if (store.find("shops", merchantId) == null) throw new Refusal("店铺不存在：" + merchantId);
            if (blacklisted(store, merchantId, user.get("id").getAsString())) throw new Refusal("已在黑名单中");
            JsonObject entry = new JsonObject();
            entry.addProperty("merchantId", merchantId);
            entry.add("userId", user.get("id"));
            entry.add("userNickname", user.get("nickname"));
            entry.add("userMobile", user.get("mobile"));
            entry.add("userAvatar", user.get("avatar"));
            return store.add("blacklist", entry);
        });
    }

    /** Moves an order from one status to the next, logging it; an order in another status is refused. */
    private static JsonObject move(Store store, String id, double from, double to, String refusal) {
        JsonObject order = store.get("orders", id);
        if (status(order) != from) throw new Refusal(refusal);
        Number next = to == (int) to ? (Number) (int) to : (Number) to;
        order.addProperty("status", next);
        JsonObject log = new JsonObject();
        log.addProperty("status", next);
        log.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.getAsJsonArray("orderLogList").add(log);
        return order;
    }

    private static double status(JsonObject order) {
        return order.get("status").getAsDouble();
    }

    private static double number(String status) {
        try {
            return Double.parseDouble(status);
        } catch (NumberFormatException e) {
            throw new Refusal("参数不是数字：status");
        }
    }

    private static boolean blacklisted(Store store, String merchantId, String userId) {
        for (JsonElement e : store.list("blacklist")) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("merchantId").getAsString().equals(merchantId) && entry.get("userId").getAsString().equals(userId)) return true;
        }
        return false;
    }
}
