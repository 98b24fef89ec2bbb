/*
 * Keeps the whole backend in memory. Reset reloads seed.json, hashes the seeded passwords and
 * dates the seeded orders and trades from now. It also drops all sessions, tokens, codes and
 * socket connections. Nothing is written back, so every change lasts only until the next reset.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (see StubServer), its state: the data file (resources/backend/seed.json) as a
 * JSON tree that requests change, plus the sessions, merchant tokens, SMS codes and pay codes
 * handed out since the last reset. Callers hold the lock of this object while they read or change
 * it.
 */
final class State {

    /** A refused request: the envelope gets this code and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    JsonObject data;
    final Map<String, Integer> sessions = new HashMap<>();     // user sid -> userId
    final Map<String, JsonObject> tokens = new HashMap<>();    // merchant token -> {staffId, macKey, encKey}
    final Map<String, String> smsCodes = new HashMap<>();      // phone -> last code sent to it
    final Map<Integer, String> payCodes = new HashMap<>();     // userId -> pay code now valid
    PayCodeSocket socket;
    private final SecureRandom random = new SecureRandom();
    private int serialCount;

    void reset() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json unreadable", e);
        }
        sessions.clear();
        tokens.clear();
        smsCodes.clear();
        payCodes.clear();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            // Seeded passwords are plain text and are hashed here with SHA-256, the form in which
            // user logins send them.
            u.addProperty("pwdHash", Crypto.sha256Hex(s(u, "loginPassword")));
            String pay = s(u, "payPassword");
            u.addProperty("payHash", pay == null ? null : Crypto.sha256Hex(pay));
            for (JsonElement o : u.getAsJsonArray("orders")) {
                o.getAsJsonObject().addProperty("createdAt", now());
            }
        }
        for (JsonElement e : merchant().getAsJsonArray("trades")) {
            JsonObject t = e.getAsJsonObject();
            placeInTime(t);
            for (JsonElement r : t.getAsJsonArray("reversed")) {
                placeInTime(r.getAsJsonObject());
            }
        }
        if (socket != null) {
            socket.closeAll();
        }
    }

    /** Seeded trades say how many days ago and at what time; they become dated from today. */
    private static void placeInTime(JsonObject t) {
        // daysAgo 2 with at "09:30:00" gives two days before today at 09:30:00; both keys are
        // removed, so this runs once per trade for each load of the seed.
        LocalDateTime at = LocalDate.now().minusDays(t.remove("daysAgo").getAsInt()).atTime(LocalTime.parse(t.remove("at").getAsString()));
        t.addProperty("finishTime", at.format(TIME));
    }

    // ---- JSON helpers

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], json(keyValues[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String key, int otherwise) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? otherwise : (int) e.getAsDouble();
    }

    static JsonArray a(JsonObject o, String key) {
        return o.getAsJsonArray(key);
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    /** One page (numbered from 1) of the list. */
    static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = (Math.max(page, 1) - 1) * size;
        for (int k = from; k < Math.min(all.size(), from + size); k++) out.add(all.get(k));
        return out;
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject o : list(array)) {
            if (value != null && value.equals(s(o, key))) return o;
        }
        return null;
    }

    static long now() {
        return Instant.now().toEpochMilli();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Crypto.hex(b);
    }

    /** A new serial: prefix, today's date and a running number. */
    String serial(String prefix) {
        // serialCount is not cleared by reset, so numbers keep rising across resets; the first
        // serial is the prefix, the date and 000001.
        return prefix + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", ++serialCount);
    }

    // ---- users, sessions, codes

    JsonObject user(int userId) {
        for (JsonObject u : list(a(data, "users"))) {
            if (i(u, "userId", 0) == userId) return u;
        }
        throw new Fail(80020, "用户不存在");
    }

    JsonObject userByAccount(String account) {
        JsonObject u = find(a(data, "users"), "account", account);
        if (u == null) throw new Fail(80001, "账号不存在");
        return u;
    }

    JsonObject userBySid(String sid) {
        Integer id = sid == null ? null : sessions.get(sid);
        if (id == null) throw new Fail(80005, "登录已过期，请重新登录");
        return user(id);
    }

    String openSession(JsonObject user) {
        String sid = hex(16);
        sessions.put(sid, i(user, "userId", 0));
        return sid;
    }

    /** Sends a 6-digit code to the phone (kept here, since no SMS goes out). */
    String sendSms(String phone) {
        String code = digits(6);
        smsCodes.put(phone, code);
        return code;
    }

    void checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Fail(80002, "验证码错误");
    }

    String newPayCode(int userId) {
        // A code is "28" and 16 random digits. Each user holds at most one, and a new request
        // replaces it. Collect removes it only after a payment succeeds.
        String code = "28" + digits(16);
        payCodes.put(userId, code);
        return code;
    }

    // ---- points

    static int balance(JsonObject account) {
        int sum = 0;
        for (JsonObject lot : list(a(account, "lots"))) sum += i(lot, "amount", 0);
        return sum;
    }

    static int total(JsonObject user) {
        int sum = 0;
        for (JsonObject acc : list(a(user, "accounts"))) sum += balance(acc);
        return sum;
    }

    /** The accounts that may pay for the category: special accounts first, then general ones. */
    static List<JsonObject> usable(JsonObject user, String category) {
        List<JsonObject> special = new ArrayList<>();
        List<JsonObject> general = new ArrayList<>();
        for (JsonObject acc : list(a(user, "accounts"))) {
            if (!a(acc, "usableFor").contains(new JsonPrimitive(category))) continue;
            (i(acc, "accountType", 1) == 1 ? general : special).add(acc);
        }
        special.addAll(general);
        return special;
    }

    /** How much of the amount each usable account would pay: {itemId, amount, special}. */
    static List<JsonObject> split(JsonObject user, int amount, String category) {
        List<JsonObject> parts = new ArrayList<>();
        int left = amount;
        for (JsonObject acc : usable(user, category)) {
            int take = Math.min(left, balance(acc));
            if (take <= 0) continue;
            parts.add(obj("itemId", i(acc, "itemId", 0), "itemName", s(acc, "itemName"), "amount", take,
                    "special", i(acc, "accountType", 1) != 1));
            left -= take;
        }
        return parts;
    }

    static int sum(List<JsonObject> parts, Boolean special) {
        int sum = 0;
        for (JsonObject p : parts) {
            if (special == null || special == p.get("special").getAsBoolean()) sum += i(p, "amount", 0);
        }
        return sum;
    }

    static String specialName(List<JsonObject> parts) {
        for (JsonObject p : parts) {
            if (p.get("special").getAsBoolean()) return s(p, "itemName");
        }
        return "";
    }

    /** Takes the amount off the user's points, or refuses when they don't cover it. */
    List<JsonObject> deduct(JsonObject user, int amount, String category) {
        List<JsonObject> parts = split(user, amount, category);
        if (sum(parts, null) < amount) throw new Fail(80030, "积分余额不足");
        for (JsonObject p : parts) {
            int left = i(p, "amount", 0);
            for (JsonObject lot : list(a(account(user, i(p, "itemId", 0)), "lots"))) {
                int take = Math.min(left, i(lot, "amount", 0));
                lot.addProperty("amount", i(lot, "amount", 0) - take);
                left -= take;
            }
        }
        return parts;
    }

    void refund(JsonObject user, JsonArray parts) {
        for (JsonObject p : list(parts)) {
            // Refunds go into the first lot of each account, not back into the lots they were
            // taken from.
            JsonObject lot = a(account(user, i(p, "itemId", 0)), "lots").get(0).getAsJsonObject();
            lot.addProperty("amount", i(lot, "amount", 0) + i(p, "amount", 0));
        }
    }

    static JsonObject account(JsonObject user, int itemId) {
        for (JsonObject acc : list(a(user, "accounts"))) {
            if (i(acc, "itemId", 0) == itemId) return acc;
        }
        throw new Fail(80020, "积分账户不存在");
    }

    /** Writes a payment (tradeType 2) or an income (tradeType 1) into the user's bills and records. */
    void record(JsonObject user, List<JsonObject> parts, int amount, boolean income, String merchantName, String desc, String orderNumber) {
        long now = now();
        a(user, "bills").add(obj("merchantName", merchantName, "merchantNumber", "", "amount", amount,
                "transType", income ? 3 : 2, "transDesc", desc, "terminalNumber", "", "createTime", (int) (now / 1000),
                "orderNumber", orderNumber, "tradeType", income ? 1 : 2, "url", ""));
        a(user, "records").add(obj("transDesc", desc, "createTime", now, "transType", income ? 3 : 2, "amount", amount,
                "itemIntegralAmount", sum(parts, true), "integralAmount", sum(parts, false), "otherAmount", 0,
                "itemName", parts.isEmpty() ? "" : s(parts.get(0), "itemName"), "itemIntegralName", specialName(parts),
                "orderNumber", orderNumber));
    }

    /** The list, newest first (entries are appended as they happen). */
    static List<JsonObject> newest(JsonArray array) {
        List<JsonObject> out = list(array);
        java.util.Collections.reverse(out);
        return out;
    }

    // ---- merchant

    JsonObject merchant() {
        return data.getAsJsonObject("merchant");
    }

    JsonObject staff(String id) {
        JsonObject st = find(a(merchant(), "staff"), "id", id);
        if (st == null) throw new Fail(901020, "人员不存在");
        return st;
    }

    JsonObject store(String id) {
        JsonObject store = find(a(merchant(), "stores"), "id", id);
        if (store == null && !s(merchant(), "merchantId").equals(id)) throw new Fail(901020, "门店不存在");
        return store;
    }

    JsonObject trade(String platformSerial) {
        JsonObject t = find(a(merchant(), "trades"), "platformSerial", platformSerial);
        if (t == null) throw new Fail(901020, "交易不存在");
        return t;
    }

    static String maskPhone(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * The cashier collects the amount with a pay code shown by a user: the points are taken off, the
     * trade is written and the user's pay-code screen hears of it (event 103). A code that no user
     * holds is written as a failed trade.
     */
    JsonObject collect(JsonObject staff, String storeId, String qrcode, int amount, String remark, String serial) {
        if (storeId == null || storeId.isEmpty()) storeId = a(staff, "stores").get(0).getAsString();
        JsonObject store = store(storeId);
        JsonObject trade = obj("platformSerial", serial("T"), "serial", serial, "userCode", "", "amount", amount,
                "typeDesc", "消费", "status", "Success", "store", storeId, "operator", s(staff, "id"), "remark", remark,
                "finishTime", LocalDateTime.now().format(TIME), "reversed", new JsonArray(), "paidFrom", new JsonArray());
        a(merchant(), "trades").add(trade);
        Integer userId = null;
        for (Map.Entry<Integer, String> e : payCodes.entrySet()) {
            if (e.getValue().equals(qrcode)) userId = e.getKey();
        }
        if (userId == null) {
            // A code no user holds still leaves the trade in the list, marked AuthCodeInvalid.
            trade.addProperty("status", "AuthCodeInvalid");
            throw new Fail(901040, "付款码无效");
        }
        JsonObject user = user(userId);
        trade.addProperty("userCode", maskPhone(s(user, "telephone")));
        trade.addProperty("userId", userId);
        String merchantName = s(merchant(), "merchantName") + (store == null ? "" : "(" + s(store, "name") + ")");
        List<JsonObject> parts;
        try {
            parts = deduct(user, amount, "scan");
        } catch (Fail f) {
            trade.addProperty("status", "Failure");
            notifyUser(userId, 103, obj("orderId", s(trade, "platformSerial"), "orderType", 2, "state", 1,
                    "errorMsg", f.getMessage(), "amount", amount, "merchantName", merchantName));
            throw new Fail(901040, f.getMessage());
        }
        for (JsonObject p : parts) a(trade, "paidFrom").add(p);
        payCodes.remove(userId);
        record(user, parts, amount, false, merchantName, "扫码消费-" + merchantName, s(trade, "platformSerial"));
        notifyUser(userId, 103, obj("orderId", s(trade, "platformSerial"), "orderType", 2, "state", 0, "errorMsg", "",
                "amount", amount, "normalAmount", sum(parts, false), "itemAmount", sum(parts, true),
                "itemName", specialName(parts),
                "merchantName", merchantName, "payType", 2, "points", 0, "returnPoints", 0, "rpMsg", "", "useMoney", amount));
        return trade;
    }

    /** Revokes a collected trade: the points go back and the user's pay-code screen hears of it (104). */
    void reverse(String originalSerial, String remark) {
        JsonObject trade = trade(originalSerial);
        if (!"Success".equals(s(trade, "status"))) throw new Fail(901050, "该交易不能撤销");
        String finish = LocalDateTime.now().format(TIME);
        trade.addProperty("status", "Revoked");
        trade.addProperty("typeDesc", "撤销");
        a(trade, "reversed").add(obj("platformSerial", serial("R"), "userCode", s(trade, "userCode"),
                "amount", -i(trade, "amount", 0), "remark", remark, "finishTime", finish));
        if (trade.has("userId")) {
            JsonObject user = user(i(trade, "userId", 0));
            refund(user, a(trade, "paidFrom"));
            record(user, list(a(trade, "paidFrom")), i(trade, "amount", 0), true, s(merchant(), "merchantName"),
                    "撤销退款-" + s(merchant(), "merchantName"), originalSerial);
            notifyUser(i(user, "userId", 0), 104, obj("orderId", originalSerial, "orderType", 1, "state", 0, "errorMsg", "",
                    "amount", i(trade, "amount", 0), "merchantName", s(merchant(), "merchantName")));
        }
    }

    void notifyUser(int userId, int event, JsonObject body) {
        if (socket != null) socket.send(userId, event, body);
    }
}
