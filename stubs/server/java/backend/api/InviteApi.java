// Backend stand-in: invitations — a shop's invitation code for its technicians, and the address the app
// shares as a QR code.
package backend.api;

import backend.BackendServer;
import backend.BackendServer.Refusal;
import backend.Store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;

public class InviteApi {
    /** Letters and digits that cannot be mistaken for one another when typed from the screen. */
    static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    static final int CODE_LENGTH = 8;
    private static final Random random = new Random();

    public static void register(BackendServer server) {
        Store store = server.store;

        // The shop's code: kept once made, so every read gives the same one.
        server.on("POST", "/getMechanicCode", req -> {
            String shopId = req.need("id");
            store.get("shops", shopId);
            JsonObject codes = invite(store).getAsJsonObject("mechanicCodes");
            if (!codes.has(shopId)) codes.addProperty(shopId, newCode(codes));
            return codes.get(shopId).getAsString();
        });

        // The download address, marked with the channel the installs are counted under.
        server.on("GET", "/api/channel", req -> {
            String channel = req.need("channel");
            try {
                return invite(store).get("shareAddress").getAsString() + "?channel=" + URLEncoder.encode(channel, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static JsonObject invite(Store store) {
        return store.db.getAsJsonObject("invite");
    }

    /** A code no shop holds yet. */
    private static String newCode(JsonObject codes) {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < CODE_LENGTH; i++) code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            boolean taken = false;
            for (Map.Entry<String, JsonElement> e : codes.entrySet()) {
                if (e.getValue().getAsString().equals(code.toString())) taken = true;
            }
            if (!taken) return code.toString();
        }
    }
}
