/*
 * Answers the cashier app's paths from the in-memory State rather than a live backend. Login hands
 * out a token. The token's session holds the SM3 sign key and the AES key for password fields.
 * Every other path needs that token and a valid sign. A refusal is thrown as Fail, whose code and
 * message the caller puts in the envelope.
 */
package backend;

import static backend.State.a;
import static backend.State.find;
import static backend.State.i;
import static backend.State.list;
import static backend.State.obj;
import static backend.State.page;
import static backend.State.s;

import backend.State.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in (see StubServer) for the cashier API (https://cashierapi.example,
 * https://cashier.example, https://api.example): POST /api/... with signed params and the merchant
 * token in "authorization". Each method returns the envelope's data.
 */
final class MerchantApi {
    private static final String[] ROLES = {"10", "MerchantManager", "20", "FinancialManager", "40", "StoreManager", "80", "Operator"};
    private final State st;

    MerchantApi(State st) {
        this.st = st;
    }

    JsonElement handle(String path, String token, JsonObject b) {
        if (path.equals("/api/login")) return login(b);
        JsonObject session = token == null ? null : st.tokens.get(token);
        // Tokens live only in State.tokens, so a reset, or a change of this staff member's
        // password, drops them and the app gets 901100.
        if (session == null) throw new Fail(901100, "登录已失效，请重新登录");
        checkSign(b, s(session, "macKey"));
        JsonObject me = st.staff(s(session, "staffId"));
        JsonObject m = st.merchant();
        switch (path) {
            case "/api/user/info": return userInfo(me);
            case "/api/notice/loadByUser": return notices(i(b, "type", 0), i(b, "pageNo", 1), i(b, "pageSize", 20));
            case "/api/notice/hint": return hint();
            case "/api/notice/read": return readNotice(s(b, "id"));
            case "/api/pay/qrcode": {
                JsonObject t = st.collect(me, s(b, "merchant"), s(b, "qrcode"), i(b, "amount", 0), s(b, "remark"), s(b, "serial"));
                return obj("platformSerial", s(t, "platformSerial"), "amount", t.get("amount"));
            }
            case "/api/merchant/verifyAdminPassword":
                st.store(s(b, "store"));
                checkAdmin(secret(b, "password", session));
                return null;
            case "/api/trade/list": return trades(me, b);
            case "/api/trade/detail": return tradeDetail(s(b, "platformSerial"));
            case "/api/pay/reverse":
                checkAdmin(s(b, "password"));
                st.reverse(s(b, "originalSerial"), s(b, "remark"));
                return null;
            case "/api/user/changePassword":
                if (!s(me, "password").equals(secret(b, "oldPassword", session))) throw new Fail(901031, "原密码错误");
                me.addProperty("password", secret(b, "newPassword", session));
                me.addProperty("needChangePassword", false);
                st.tokens.values().removeIf(t -> s(me, "id").equals(s(t, "staffId")));
                return null;
            case "/api/merchant/changeAdminPassword":
                st.store(s(b, "merchant"));
                checkAdmin(secret(b, "oldPassword", session));
                m.addProperty("adminPassword", secret(b, "newPassword", session));
                return null;
            case "/api/user/verifyCode": st.sendSms(s(me, "phone")); return null;
            case "/api/merchant/resetAdminPassword":
                st.store(s(b, "merchant"));
                st.checkSms(s(me, "phone"), s(b, "verifyCode"));
                m.addProperty("adminPassword", secret(b, "password", session));
                return null;
            case "/api/user/roleSpec": return a(m, "roleSpec");
            case "/api/user/list": return staffList(s(b, "Search"), i(b, "pageNo", 1), i(b, "pageSize", 40));
            case "/api/user/detail": return staffDetail(st.staff(s(b, "id")));
            case "/api/user/add": return saveStaff(null, b);
            case "/api/user/update": return saveStaff(st.staff(s(b, "id")), b);
            case "/api/user/delete": a(m, "staff").remove(st.staff(s(b, "id"))); return null;
            // Card balances are kept in cents: 1234 is returned as "12.34".
            case "/api/card/balance": return obj("cardBalance", String.format(java.util.Locale.ROOT, "%.2f", i(card(b), "balance", 0) / 100.0), "msg", "");
            case "/api/card/pay": return cardPay(me, b);
            default: throw new Fail(901404, "未知的地址" + path);
        }
    }

    private static void checkSign(JsonObject b, String key) {
        if (!Crypto.sm3Hex(s(b, "nonce") + s(b, "timestamp") + key).equals(s(b, "sign"))) throw new Fail(901001, "签名错误");
    }

    /** Login: signed with the app sign key; the password is AES with key yyyyMMdd + the nonce's first 8 chars. */
    private JsonObject login(JsonObject b) {
        checkSign(b, s(st.data, "signKey"));
        // The key is the date as yyyyMMdd (8 characters) plus the nonce's first 8 characters, so
        // 16 bytes and AES-128; a nonce shorter than 8 characters throws
        // StringIndexOutOfBoundsException here.
        String key = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + s(b, "nonce").substring(0, 8);
        JsonObject me = find(a(st.merchant(), "staff"), "account", s(b, "Account"));
        if (me == null || !s(me, "password").equals(Crypto.aesDecrypt(s(b, "password"), key.getBytes(StandardCharsets.UTF_8)))) {
            throw new Fail(901002, "账号或密码错误");
        }
        String token = st.hex(16);
        JsonObject session = obj("staffId", s(me, "id"), "macKey", st.hex(16), "encKey", st.hex(16));
        st.tokens.put(token, session);
        JsonObject m = st.merchant();
        return obj("userId", s(me, "id"), "name", s(me, "name"), "token", token, "type", s(me, "type"),
                "macKey", s(session, "macKey"), "encKey", s(session, "encKey"), "needChangePassword", me.get("needChangePassword"),
                "merchantId", s(m, "merchantId"), "merchantName", s(m, "merchantName"), "phone", s(me, "phone"),
                "account", s(me, "account"), "adminPasswordIsSet", s(m, "adminPassword") != null);
    }

    /** A password field sent as KeyedEncryptor(plain, encKey, true). */
    private static String secret(JsonObject b, String key, JsonObject session) {
        return Crypto.aesDecrypt(s(b, key), Crypto.unhex(s(session, "encKey")));
    }

    private void checkAdmin(String password) {
        if (password == null || !password.equals(s(st.merchant(), "adminPassword"))) throw new Fail(901030, "主管密码错误");
    }

    private static boolean seesAllStores(JsonObject me) {
        return "MerchantManager".equals(s(me, "type")) || "FinancialManager".equals(s(me, "type"));
    }

    private JsonObject userInfo(JsonObject me) {
        JsonArray stores = new JsonArray();
        for (JsonObject store : list(a(st.merchant(), "stores"))) {
            if (!seesAllStores(me) && !a(me, "stores").contains(store.get("id"))) continue;
            JsonArray users = new JsonArray();
            for (JsonObject staff : list(a(st.merchant(), "staff"))) {
                if (a(staff, "stores").contains(store.get("id"))) users.add(obj("id", s(staff, "id"), "name", s(staff, "name")));
            }
            stores.add(obj("id", s(store, "id"), "name", s(store, "name"), "users", users));
        }
        return obj("storeId", a(me, "stores").size() > 0 ? a(me, "stores").get(0).getAsString() : "", "stores", stores);
    }

    // ---- notices

    private JsonObject notices(int type, int pageNo, int pageSize) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : list(a(st.merchant(), "notices"))) {
            if (i(n, "type", 0) == type) out.add(notice(n));
        }
        out.sort(Comparator.comparing((JsonObject n) -> s(n, "startDate")).reversed());
        return obj("totalCount", out.size(), "list", page(out, pageNo, pageSize));
    }

    private static JsonObject notice(JsonObject n) {
        return obj("id", s(n, "id"), "title", s(n, "title"), "content", s(n, "content"), "startDate", s(n, "startDate"));
    }

    private JsonPrimitive hint() {
        int unread = 0;
        for (JsonObject n : list(a(st.merchant(), "notices"))) {
            if (i(n, "type", 0) == 8 && !n.get("read").getAsBoolean()) unread++;
        }
        return new JsonPrimitive(unread == 0 ? "暂无未读公告" : "您有" + unread + "条未读公告");
    }

    private JsonObject readNotice(String id) {
        JsonObject n = find(a(st.merchant(), "notices"), "id", id);
        if (n == null) throw new Fail(901020, "公告不存在");
        n.addProperty("read", true);
        return notice(n);
    }

    // ---- trades

    private static final String[][] STATUS = {
            {}, {}, {"Success"}, {}, {"Revoked", "Refund", "Reversed"}, {}, {}, {}, {}, {}, {"Failure", "AuthCodeInvalid", "Timeout", "Unknown"}};

    private JsonObject trades(JsonObject me, JsonObject b) {
        int status = i(b, "status", 0);
        String start = s(b, "startDate"), end = s(b, "endDate"), search = s(b, "search"), store = s(b, "merchant"), operator = s(b, "operator");
        if ("Operator".equals(s(me, "type"))) operator = s(me, "id");
        List<JsonObject> out = new ArrayList<>();
        int count = 0, sum = 0, reverseCount = 0, reverse = 0;
        for (JsonObject t : list(a(st.merchant(), "trades"))) {
            String day = s(t, "finishTime").substring(0, 10);
            if (!seesAllStores(me) && !a(me, "stores").contains(t.get("store"))) continue;
            if (store != null && !store.isEmpty() && !store.equals(s(t, "store"))) continue;
            if (operator != null && !operator.isEmpty() && !operator.equals(s(t, "operator"))) continue;
            // Status indexes STATUS: 2 matches Success, 4 matches Revoked, Refund or Reversed, and
            // 10 matches the failures; 0 means no filter, and any other index matches nothing.
            if (status != 0 && (status >= STATUS.length || !List.of(STATUS[status]).contains(s(t, "status")))) continue;
            if (start != null && !start.isEmpty() && day.compareTo(start) < 0) continue;
            if (end != null && !end.isEmpty() && day.compareTo(end) > 0) continue;
            if (search != null && !search.isEmpty() && !s(t, "userCode").endsWith(search)) continue;
            out.add(obj("platformSerial", s(t, "platformSerial"), "userCode", s(t, "userCode"), "finishTime", s(t, "finishTime"),
                    "amount", t.get("amount"), "typeDesc", s(t, "typeDesc"), "status", s(t, "status")));
            // The summary counts only Success and Revoked trades among all the filtered ones,
            // before paging, so it covers more than the returned page.
            if ("Success".equals(s(t, "status"))) {
                count++;
                sum += i(t, "amount", 0);
            } else if ("Revoked".equals(s(t, "status"))) {
                reverseCount++;
                reverse += i(t, "amount", 0);
            }
        }
        out.sort(Comparator.comparing((JsonObject t) -> s(t, "finishTime")).reversed());
        return obj("summary", obj("count", count, "sum", sum, "reverseCount", reverseCount, "reverse", reverse),
                "totalCount", out.size(), "list", page(out, i(b, "pageNo", 1), i(b, "pageSize", 20)));
    }

    /** A trade, or one of its refunds (as listed in its "reversed"), by platformSerial. */
    private JsonObject tradeDetail(String platformSerial) {
        for (JsonObject t : list(a(st.merchant(), "trades"))) {
            JsonObject r = find(a(t, "reversed"), "platformSerial", platformSerial);
            if (r == null) continue;
            JsonObject store = find(a(st.merchant(), "stores"), "id", s(t, "store"));
            return obj("amount", r.get("amount"), "finishTime", s(r, "finishTime"), "platformSerial", platformSerial,
                    "remark", s(r, "remark"), "storeName", store == null ? "" : s(store, "name"), "typeDesc", "撤销",
                    "userCode", s(r, "userCode"), "reversed", new JsonArray());
        }
        JsonObject t = st.trade(platformSerial);
        JsonObject store = find(a(st.merchant(), "stores"), "id", s(t, "store"));
        return obj("amount", t.get("amount"), "finishTime", s(t, "finishTime"), "platformSerial", s(t, "platformSerial"),
                "remark", s(t, "remark"), "storeName", store == null ? "" : s(store, "name"), "typeDesc", s(t, "typeDesc"),
                "userCode", s(t, "userCode"), "reversed", a(t, "reversed"));
    }

    // ---- staff

    private JsonObject staffList(String search, int pageNo, int pageSize) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject staff : list(a(st.merchant(), "staff"))) {
            if (search != null && !search.isEmpty() && !s(staff, "phone").contains(search) && !s(staff, "name").contains(search)) continue;
            List<String> names = new ArrayList<>();
            for (JsonElement id : a(staff, "stores")) {
                JsonObject store = find(a(st.merchant(), "stores"), "id", id.getAsString());
                if (store != null) names.add(s(store, "name"));
            }
            out.add(obj("id", s(staff, "id"), "name", s(staff, "name"), "phone", s(staff, "phone"), "typeDesc", s(staff, "type"),
                    "merchantName", s(st.merchant(), "merchantName"), "storeName", String.join("、", names)));
        }
        return obj("totalCount", out.size(), "list", page(out, pageNo, pageSize));
    }

    private static JsonObject staffDetail(JsonObject staff) {
        JsonArray stores = new JsonArray();
        for (JsonElement id : a(staff, "stores")) stores.add(obj("id", id));
        return obj("id", s(staff, "id"), "name", s(staff, "name"), "phone", s(staff, "phone"), "typeDesc", s(staff, "type"), "stores", stores);
    }

    /**
     * Adds (staff == null) or changes a staff member. A store manager (40) keeps the stores in
     * "Merchants", a cashier (80) the one store in "merchant", the others every store. A new member
     * logs in with account "xh" + the phone's last 8 digits and the phone's last 6 digits as password.
     */
    private JsonObject saveStaff(JsonObject staff, JsonObject b) {
        String type = null;
        for (int k = 0; k < ROLES.length; k += 2) {
            if (ROLES[k].equals(s(b, "Type"))) type = ROLES[k + 1];
        }
        if (type == null) throw new Fail(901010, "请选择员工角色");
        String phone = s(b, "Phone");
        JsonObject same = find(a(st.merchant(), "staff"), "phone", phone);
        if (same != null && same != staff) throw new Fail(901060, "该手机号已存在");
        JsonArray stores = new JsonArray();
        if (type.equals("StoreManager")) {
            for (JsonElement id : a(b, "Merchants")) stores.add(storeId(id.getAsString()));
        } else if (type.equals("Operator")) {
            stores.add(storeId(s(b, "merchant")));
        } else {
            for (JsonObject store : list(a(st.merchant(), "stores"))) stores.add(store.get("id"));
        }
        if (staff == null) {
            // A phone ending in 12345678 gives account xh12345678 and password 345678; a phone
            // shorter than 8 characters throws StringIndexOutOfBoundsException.
            staff = obj("id", st.serial("U"), "account", "xh" + phone.substring(phone.length() - 8),
                    "password", phone.substring(phone.length() - 6), "needChangePassword", true);
            a(st.merchant(), "staff").add(staff);
        }
        staff.addProperty("name", s(b, "Name"));
        staff.addProperty("phone", phone);
        staff.addProperty("type", type);
        staff.add("stores", stores);
        return obj("id", s(staff, "id"), "account", s(staff, "account"));
    }

    private String storeId(String id) {
        if (find(a(st.merchant(), "stores"), "id", id) == null) throw new Fail(901020, "门店不存在");
        return id;
    }

    // ---- stored-value cards (the password comes as typed)

    private JsonObject card(JsonObject b) {
        JsonObject card = find(a(st.merchant(), "cards"), "cardNo", s(b, "cardNo"));
        if (card == null) throw new Fail(901020, "卡号不存在");
        if (!s(card, "password").equals(s(b, "password"))) throw new Fail(901032, "卡密码错误");
        return card;
    }

    private JsonObject cardPay(JsonObject me, JsonObject b) {
        JsonObject card = card(b);
        int amount = i(b, "amount", 0);
        if (amount <= 0 || amount > i(card, "balance", 0)) throw new Fail(901040, "卡余额不足");
        card.addProperty("balance", i(card, "balance", 0) - amount);
        // A store id that is not among the stores falls back to the cashier's first store.
        String store = find(a(st.merchant(), "stores"), "id", s(b, "merchant")) != null ? s(b, "merchant") : a(me, "stores").get(0).getAsString();
        String cardNo = s(card, "cardNo");
        JsonObject trade = obj("platformSerial", st.serial("T"), "serial", s(b, "serial"), "userCode", "卡" + cardNo.substring(cardNo.length() - 4),
                "amount", amount, "typeDesc", "储值卡消费", "status", "Success", "store", store, "operator", s(me, "id"),
                "remark", "", "finishTime", LocalDateTime.now().format(State.TIME), "reversed", new JsonArray(), "paidFrom", new JsonArray());
        a(st.merchant(), "trades").add(trade);
        return obj("amount", String.valueOf(amount), "balance", String.valueOf(i(card, "balance", 0)), "coupon", "0",
                "payment", String.valueOf(amount), "platformSerial", s(trade, "platformSerial"), "serial", s(b, "serial"), "source", "储值卡");
    }
}
