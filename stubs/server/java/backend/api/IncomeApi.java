// Backend stand-in: the shop's income — its wallet (withdrawable and unavailable amounts), withdrawals, the
// balance log with its totals, and the payout accounts (type 1 Alipay, type 2 bank card; one of each).
package backend.api;

import backend.BackendServer;
import backend.BackendServer.Refusal;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IncomeApi {

    public static void register(BackendServer server) {
        Store store = server.store;

        server.on("GET", "/api/pay/withdraw", req -> store.db.getAsJsonObject("wallet"));

        // A withdrawal of whole yuan to the saved account of accountType: lowers the withdrawable amount
        // and writes the outgoing entry in the balance log.
        server.on("POST", "/api/pay/withdraw", req -> {
            int type = accountType(req.need("accountType"));
            double amount = req.number("amount");
            if (amount <= 0 || amount != Math.floor(amount)) throw new Refusal("提现金额须为正整数");
            if (account(store, type) == null) throw new Refusal(type == 1 ? "请先设置支付宝账号" : "请先设置银行卡");
            JsonObject wallet = store.db.getAsJsonObject("wallet");
            double valid = wallet.get("valid").getAsDouble();
            if (amount > valid) throw new Refusal("可提现余额不足");
            wallet.addProperty("valid", valid - amount);
            JsonObject entry = new JsonObject();
            entry.addProperty("name", type == 1 ? "提现到支付宝" : "提现到银行卡");
            entry.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            entry.addProperty("amount", -(int) amount);
            store.add("balanceLog", entry);
            return null;
        });

        // Entries dated from startDate to endDate ("yyyy-MM-dd", both included; empty is open), newest
        // first, with the totals in and out over all of them; skip and size page the list.
        server.on("POST", "/api/pay/officeBalanceLog", req -> {
            String start = req.has("startDate") ? req.str("startDate") : "";
            String end = req.has("endDate") ? req.str("endDate") : "";
            List<JsonObject> found = new ArrayList<>();
            double in = 0, out = 0;
            for (JsonElement e : store.list("balanceLog")) {
                JsonObject entry = e.getAsJsonObject();
                String day = entry.get("date").getAsString().substring(0, 10);
                if ((!start.isEmpty() && day.compareTo(start) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)) continue;
                int amount = entry.get("amount").getAsInt();
                if (amount > 0) in += amount;
                else out -= amount;
                found.add(entry);
            }
            found.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
            JsonArray rows = new JsonArray();
            for (JsonObject entry : found) rows.add(entry);
            JsonObject data = new JsonObject();
            data.addProperty("in", in);
            data.addProperty("out", out);
            data.add("list", CommonApi.page(rows, req));
            return data;
        });

        server.on("GET", "/api/account/list", req -> store.list("accounts"));

        // Saves the account of its type after checking the SMS code sent to mobile: an id updates that
        // account, no id adds it or replaces the one of that type.
        server.on("POST", "/api/account/save", req -> {
            int type = accountType(req.need("type"));
            JsonObject account = new JsonObject();
            account.addProperty("type", type);
            account.addProperty("name", req.need("name"));
            account.addProperty("account", req.need("account"));
            for (String field : new String[]{"bank", "branchBank", "province", "city"}) {
                account.addProperty(field, type == 2 ? req.need(field) : "");
            }
            if (type == 2 && !inDict(store, "bank", account.get("bank").getAsString())) throw new Refusal("不支持该银行");
            JsonObject old = req.has("id") ? store.get("accounts", req.str("id")) : account(store, type);
            if (old != null && old.get("type").getAsInt() != type) throw new Refusal("账号类型不符");
            AccountApi.checkCode(store, req.need("validCodeId"), req.need("mobile"), req.need("validCode"));
            if (old == null) return store.add("accounts", account);
            for (String key : account.keySet()) old.add(key, account.get(key));
            return old;
        });
    }

    private static int accountType(String text) {
        if (!text.equals("1") && !text.equals("2")) throw new Refusal("账号类型错误：" + text);
        return Integer.parseInt(text);
    }

    /** The saved account of this type, or null. */
    private static JsonObject account(Store store, int type) {
        for (JsonElement e : store.list("accounts")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean inDict(Store store, String dict, String label) {
        for (JsonElement e : store.db.getAsJsonObject("dicts").getAsJsonArray(dict)) {
            if (e.getAsJsonObject().get("label").getAsString().equals(label)) return true;
        }
        return false;
    }
}
