// Backend stand-in: captcha, SMS codes, login, merchant lookup, channel report, version check and user
// details. An SMS is a line in the log (and an entry in the store's "smsCodes").
package backend.api;

import backend.BackendServer;
import backend.BackendServer.Refusal;
import backend.Req;
import backend.Store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

public class AccountApi {
    static final Logger LOG = Logger.getLogger("backend");
    static final int PUZZLE_W = 300, PUZZLE_H = 150, PIECE = 44, TOLERANCE = 6;
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final Random random = new Random();

    public static void register(BackendServer server) {
        Store store = server.store;

        server.on("POST", "/api/common/captcha", req -> {
            int x = 90 + random.nextInt(PUZZLE_W - PIECE - 100), y = 10 + random.nextInt(PUZZLE_H - PIECE - 20);
            JsonObject puzzle = new JsonObject();
            puzzle.addProperty("x", x);
            String token = "captcha-" + store.nextId();
            memo(store, "captchas").add(token, puzzle);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            BufferedImage[] images = drawPuzzle(x, y);
            data.addProperty("originalImageBase64", png(images[0]));
            data.addProperty("jigsawImageBase64", png(images[1]));
            return data;
        });

        server.on("POST", "/api/common/captcha/check", req -> {
            JsonElement puzzle = memo(store, "captchas").remove(req.need("token"));
            if (puzzle == null) throw new Refusal("验证已失效，请重试");
            if (Math.abs(req.integer("x", -1000) - puzzle.getAsJsonObject().get("x").getAsInt()) > TOLERANCE) {
                throw new Refusal("验证失败，请重试");
            }
            String verification = req.need("token") + "-ok-" + store.nextId();
            memo(store, "verified").addProperty(verification, true);
            return verification;
        });

        server.on("POST", "/api/common/sendValidCode", req -> {
            String mobile = req.need("mobile");
            if (req.json.has("captchaVO")) {
                JsonElement verification = req.json.getAsJsonObject("captchaVO").get("captchaVerification");
                if (verification == null || memo(store, "verified").remove(verification.getAsString()) == null) {
                    throw new Refusal("安全验证未通过");
                }
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", mobile);
            sms.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            sms.addProperty("sentAt", System.currentTimeMillis());
            store.add("smsCodes", sms);
            LOG.info("SMS to " + mobile + ": 验证码 " + sms.get("code").getAsString());
            return sms.get("id").getAsString();
        });

        server.on("GET", "/api/user/isMerchant", req -> merchantByMobile(store, req.need("mobile")) != null ? "true" : "false");

        server.on("POST", "/api/user/validCodeLogin", req -> {
            String mobile = req.need("mobile");
            JsonObject user = merchantByMobile(store, mobile);
            if (user == null) checkInvitation(store, req.str("adminCode"));
            checkCode(store, req.need("validCodeId"), mobile, req.need("validCode"));
            return user != null ? user : registerMerchant(store, mobile);
        });

        server.on("POST", "/api/channel", req -> {
            JsonObject report = new JsonObject();
            report.addProperty("channel", req.need("channel"));
            report.addProperty("deviceNo", req.str("deviceNo"));
            store.add("channelReports", report);
            return null;
        });

        server.on("GET", "/api/common/version/latest", req -> store.db.get("version"));

        server.onRaw("/download/", (exchange, req) -> BackendServer.send(exchange, 200, "application/vnd.android.package-archive",
                ("APK " + store.db.getAsJsonObject("version").get("versionName").getAsString()).getBytes(StandardCharsets.UTF_8)));

        server.on("POST", "/api/user/detail", req -> store.get("users", req.need("id")));
    }

    /** Checks an SMS code against the id it was sent under; a code is good once, for five minutes. */
    public static void checkCode(Store store, String validCodeId, String mobile, String code) {
        JsonObject sms = store.find("smsCodes", validCodeId);
        if (sms == null || !sms.get("mobile").getAsString().equals(mobile) || !sms.get("code").getAsString().equals(code)) {
            throw new Refusal("验证码错误");
        }
        if (sms.has("used") || System.currentTimeMillis() - sms.get("sentAt").getAsLong() > CODE_LIFETIME_MS) {
            throw new Refusal("验证码已失效，请重新获取");
        }
        sms.addProperty("used", true);
    }

    static JsonObject merchantByMobile(Store store, String mobile) {
        for (JsonElement e : store.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if ("merchant".equals(user.get("role").getAsString()) && mobile.equals(user.get("mobile").getAsString())) return user;
        }
        return null;
    }

    /** A number that is not a merchant yet needs a valid invitation code. */
    private static void checkInvitation(Store store, String inviteCode) {
        for (JsonElement code : store.list("inviteCodes")) {
            if (code.getAsString().equals(inviteCode)) return;
        }
        throw new Refusal("邀请码无效");
    }

    /** A new merchant, with a shop of its own. */
    private static JsonObject registerMerchant(Store store, String mobile) {
        JsonObject shop = new JsonObject();
        shop.addProperty("name", "新店铺" + mobile.substring(7));
        store.add("shops", shop);
        JsonObject user = new JsonObject();
        user.addProperty("role", "merchant");
        user.addProperty("nickname", shop.get("name").getAsString());
        user.addProperty("avatar", "");
        user.addProperty("mobile", mobile);
        user.addProperty("merchantId", shop.get("id").getAsString());
        user.addProperty("rongcloudToken", "");
        return store.add("users", user);
    }

    /** A keyed JSON object in the store for state that is not a collection. */
    static JsonObject memo(Store store, String name) {
        if (!store.db.has(name)) store.db.add(name, new JsonObject());
        return store.db.getAsJsonObject(name);
    }

    /** The background with a dark gap at (x, y), and the piece cut from there, at the left edge of an image of the same size. */
    private static BufferedImage[] drawPuzzle(int x, int y) {
        BufferedImage background = new BufferedImage(PUZZLE_W, PUZZLE_H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = background.createGraphics();
        for (int i = 0; i < PUZZLE_W; i += 20) {
            g.setColor(Color.getHSBColor(random.nextFloat(), 0.35f, 0.9f));
            g.fillRect(i, 0, 20, PUZZLE_H);
        }
        g.dispose();
        BufferedImage piece = new BufferedImage(PUZZLE_W, PUZZLE_H, BufferedImage.TYPE_INT_ARGB);
        piece.getGraphics().drawImage(background.getSubimage(x, y, PIECE, PIECE), 0, y, null);
        Graphics2D p = piece.createGraphics();
        p.setColor(Color.WHITE);
        p.drawRect(0, y, PIECE - 1, PIECE - 1);
        p.dispose();
        Graphics2D gap = background.createGraphics();
        gap.setColor(new Color(0, 0, 0, 150));
        gap.fillRect(x, y, PIECE, PIECE);
        gap.dispose();
        return new BufferedImage[]{background, piece};
    }

    private static String png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
