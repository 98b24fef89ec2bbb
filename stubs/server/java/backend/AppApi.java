package backend;

import static backend.State.a;
import static backend.State.find;
import static backend.State.i;
import static backend.State.list;
import static backend.State.newest;
import static backend.State.obj;
import static backend.State.page;
import static backend.State.s;

import backend.State.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in (see StubServer) for the app API (https://app2.service.example): POST /api by
 * cmd, the cmd-less "results" bodies by their keys, and the relative app/... paths. Each method
 * returns the envelope's data.
 */
final class AppApi {
    private final State st;

    AppApi(State st) {
        this.st = st;
    }

    /** POST /api with {sid, cmd, versions, data:"<json>"}. */
    JsonElement cmd(int cmd, String sid, JsonObject d) {
        switch (cmd) {
            case 101: return login(d);
            case 119: st.sendSms(phone(d)); return obj("telephone", phone(d));
            case 127: st.checkSms(phone(d), s(d, "verificationCode")); return null;
            case 120: st.checkSms(phone(d), s(d, "verificationCode"));
                st.userByAccount(s(d, "account")).addProperty("pwdHash", s(d, "password"));
                return null;
            case 121: return setInitialPassword(d);
            case 130: return version();
            default: break;
        }
        JsonObject u = st.userBySid(sid);
        switch (cmd) {
            case 105: return userJson(u, sid);
            case 128: return obj("payPasswordEmpty", s(u, "payHash") == null ? 0 : 1, "paySwitch", i(u, "paySwitch", 0));
            case 103:
                if (!s(u, "pwdHash").equals(s(d, "oldPassword"))) throw new Fail(80003, "原密码错误");
                u.addProperty("pwdHash", s(d, "newPassword"));
                return null;
            case 125: u.addProperty("payHash", s(d, "newPassword")); return null;
            case 111: checkPay(u, s(d, "oldPassword")); u.addProperty("payHash", s(d, "newPassword")); return null;
            case 126: st.checkSms(s(u, "telephone"), s(d, "verificationCode")); u.addProperty("payHash", s(d, "password")); return null;
            case 129: checkPay(u, s(d, "password")); return null;
            case 112:
                if (i(d, "button", 0) == 1) checkPay(u, Crypto.sha256Hex(s(d, "password")));
                u.addProperty("paySwitch", i(d, "button", 0));
                return null;
            case 153: return channelUser(u, d);
            case 134: return bill(u);
            case 140: return obj("list", page(bills(u, i(d, "tradeType", 0)), i(d, "page", 1), i(d, "pageSize", 15)));
            case 146: return obj("amount", State.total(u), "list", page(newest(a(u, "records")), i(d, "page", 1), i(d, "pageSize", 30)));
            case 147: return walletBalance(u, d);
            case 232: return a(st.data, "rechargeChannels");
            case 233: return recharge(u, i(d, "amount", 0), i(d, "payType", 1));
            case 202: return orderDetail(u, d);
            case 203: return payOrder(u, d);
            case 204: return thirdPartyPay(u, d);
            case 139: return a(st.data, "orderChannels");
            case 310: return a(st.data, "lifePayGrid");
            case 304: return lifeCards(u, i(d, "type", 0));
            case 309: return lifeAccount(u, bill(i(d, "type", 0), s(d, "billkey"), null));
            case 305: return bindLifeAccount(u, d);
            case 307: return unbindLifeAccount(u, i(d, "id", 0));
            case 302: return placeLifeOrder(u, d);
            case 300: return phoneAddr(s(d, "phone"));
            case 308: return lifeHistory(u, d);
            case 321: return a(st.data, "banks");
            case 322: return creditInfo(d);
            case 323: return creditOrder(u, d);
            case 324: return page(newest(a(u, "creditRecords")), i(d, "page", 1), i(d, "pageSize", 20));
            case 133: return homeHeader(u);
            case 135: return page(list(a(st.data.getAsJsonObject("home"), "sections")), i(d, "page", 1), i(d, "pageSize", 4));
            case 131: case 132: case 137: case 138: return ad(String.valueOf(cmd));
            case 122: return messageTypes(u);
            case 123: return messages(u, i(d, "typeId", 0), i(d, "page", 1), i(d, "pageSize", 15));
            case 142: return homeNews();
            case 143: return news(i(d, "moudelId", 0), i(d, "page", 1), i(d, "pageSize", 10));
            case 141: return obj("url", s(st.data, "travelUrl"));
            default: throw new Fail(80404, "未知的命令" + cmd);
        }
    }

    /** POST /api with {sid, results:{...}} and no cmd: told apart by the keys of results. */
    JsonElement results(String sid, JsonObject r) {
        JsonObject u = st.userBySid(sid);
        if (r.has("idList")) {
            for (JsonElement id : a(r, "idList")) {
                JsonObject m = find(a(u, "messages"), "id", id.getAsString());
                if (m == null) continue;
                if (i(r, "typeId", 0) == 2) a(u, "messages").remove(m);
                else m.addProperty("readState", 1);
            }
            return null;
        }
        if (r.has("page")) return messages(u, 0, i(r, "page", 1), i(r, "pageSize", 15));
        return new JsonPrimitive(unread(u, 0));
    }

    /** POST app/... with {sid, results:{...}}. */
    JsonElement path(String path, String sid, JsonObject r) {
        JsonObject ads = st.data.getAsJsonObject("ads");
        switch (path) {
            case "/app/user/bannerAdvertising": st.userBySid(sid); return a(ads, "banners");
            case "/app/user/popouAdvertising": st.userBySid(sid); return ads.get("popup");
            case "/app/user/updateHeadPortrait": st.userBySid(sid).addProperty("picture", s(r, "picture")); return null;
            case "/app/user/updateNickname": st.userBySid(sid).addProperty("userName", s(r, "nickname")); return null;
            case "/app/custom/merchantDetails": st.userBySid(sid); return merchantDetails(r);
            case "/app/pays/rechargeAliApp": return recharge(st.userBySid(sid), Integer.parseInt(s(r, "money")), 2);
            case "/app/pays/rechargeWechatApp": {
                JsonObject order = recharge(st.userBySid(sid), Integer.parseInt(s(r, "money")), 0);
                return obj("token_id", Crypto.sha256Hex(s(order, "orderId")).substring(0, 32));
            }
            default: throw new Fail(80404, "未知的地址" + path);
        }
    }

    // ---- user and passwords

    private JsonObject login(JsonObject d) {
        JsonObject u = find(a(st.data, "users"), "account", s(d, "account"));
        if (u == null || !s(u, "pwdHash").equals(s(d, "password"))) throw new Fail(80001, "账号或密码错误");
        u.addProperty("cid", s(d, "usercid"));
        return userJson(u, st.openSession(u));
    }

    private JsonObject setInitialPassword(JsonObject d) {
        JsonObject u = st.userByAccount(s(d, "account"));
        st.checkSms(s(u, "telephone"), s(d, "verificationCode"));
        u.addProperty("pwdHash", s(d, "loginPassword"));
        u.addProperty("asDefaultPassword", 1);
        return userJson(u, st.openSession(u));
    }

    private String phone(JsonObject d) {
        return s(st.userByAccount(s(d, "account")), "telephone");
    }

    private static JsonObject userJson(JsonObject u, String sid) {
        JsonObject out = obj("sid", sid, "amount", State.total(u));
        for (String key : new String[]{"userId", "account", "telephone", "companyLogo", "userName", "companyName",
                "asDefaultPassword", "travelFunction", "indexNews", "didiStatus", "UserStatus", "card"}) {
            out.add(key, u.get(key));
        }
        return out;
    }

    private static void checkPay(JsonObject u, String hash) {
        if (s(u, "payHash") == null) throw new Fail(80047, "请先设置支付密码");
        if (!s(u, "payHash").equals(hash)) throw new Fail(80049, "支付密码错误");
    }

    private JsonObject version() {
        JsonObject v = st.data.getAsJsonObject("version").deepCopy();
        v.remove("size");
        return v;
    }

    private JsonElement channelUser(JsonObject u, JsonObject d) {
        JsonObject ch = find(a(st.data, "orderChannels"), "channelId", s(d, "channelId"));
        if (ch == null) throw new Fail(80020, "渠道不存在");
        return new JsonPrimitive(obj("channelId", ch.get("channelId"), "channelName", s(ch, "channelName"),
                "userId", u.get("userId"), "phone", s(u, "telephone"), "userName", s(u, "userName")).toString());
    }

    // ---- wallet

    private static JsonObject bill(JsonObject u) {
        JsonArray items = new JsonArray();
        for (JsonObject acc : list(a(u, "accounts"))) {
            items.add(obj("itemId", acc.get("itemId"), "accountType", acc.get("accountType"), "amount", State.balance(acc),
                    "itemName", s(acc, "itemName"), "shopAddr", s(acc, "shopAddr")));
        }
        return obj("amount", State.total(u), "items", items);
    }

    /** The bill history of one tab: tradeType 1 (充值, +) or 2 (消费, −); 0 gives both. */
    private static List<JsonObject> bills(JsonObject u, int tradeType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : newest(a(u, "bills"))) {
            if (tradeType == 0 || i(b, "tradeType", 0) == tradeType) out.add(b);
        }
        return out;
    }

    private static JsonObject walletBalance(JsonObject u, JsonObject d) {
        List<JsonObject> lots = new ArrayList<>();
        for (JsonObject lot : list(a(State.account(u, i(d, "itemId", 0)), "lots"))) {
            if (i(lot, "amount", 0) > 0) lots.add(lot);
        }
        return obj("list", page(lots, i(d, "page", 1), i(d, "pageSize", 20)));
    }

    /** An order that a third party (Alipay 2, WeChat 1) has to pay; the pay stand-ins never do. */
    private JsonObject recharge(JsonObject u, int amount, int payType) {
        if (amount < 1000) throw new Fail(80010, "充值金额不得低于10元");
        JsonObject order = newOrder(u, "R", "recharge", amount, "积分充值", "积分充值");
        return obj("orderId", s(order, "orderId"), "payOrderInfo", payOrderInfo(payType, s(order, "orderId"), amount));
    }

    private String payOrderInfo(int payType, String orderId, int amount) {
        if (payType == 1) {
            JsonObject info = obj("partnerId", "1900000109", "prepayId", "wx" + st.hex(14), "package", "Sign=WXPay",
                    "nonceStr", st.hex(16), "timeStamp", String.valueOf(State.now() / 1000));
            // WeChat Pay signs the sorted key=value parameters with the merchant key. This sign is
            // only Crypto.sha256Hex of the JSON text, cut to 32 characters and upper-cased, so it
            // matches no signature WeChat would check.
            info.addProperty("sign", Crypto.sha256Hex(info.toString()).substring(0, 32).toUpperCase());
            return info.toString();
        }
        String content = "app_id=2021000000000000&biz_content=" + obj("out_trade_no", orderId,
                "total_amount", String.format("%.2f", amount / 100.0), "subject", "welfare").toString()
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + State.now() / 1000;
        // With sign_type=RSA2, Alipay expects URL-encoded values and an RSA signature in the order
        // string. Here the values stay unencoded, and the sign is only Crypto.sha256Hex of that
        // text.
        return content + "&sign=" + Crypto.sha256Hex(content);
    }

    // ---- orders

    private JsonObject newOrder(JsonObject u, String prefix, String category, int amount, String description, String merchantName) {
        JsonObject order = obj("orderId", st.serial(prefix), "category", category, "amount", amount,
                "description", description, "merchantName", merchantName, "status", "unpaid", "createdAt", State.now());
        a(u, "orders").add(order);
        return order;
    }

    private static JsonObject unpaidOrder(JsonObject u, String orderId) {
        JsonObject order = find(a(u, "orders"), "orderId", orderId);
        if (order == null) throw new Fail(80020, "订单不存在");
        if (!"unpaid".equals(s(order, "status"))) throw new Fail(80040, "订单已支付或已关闭");
        return order;
    }

    /** The cashier sheet of an unpaid order; an order may close WeChat or Alipay (weChatPay / aliPay 0). */
    private static JsonObject orderDetail(JsonObject u, JsonObject d) {
        JsonObject order = unpaidOrder(u, s(d, "orderId"));
        int amount = i(order, "amount", 0);
        List<JsonObject> parts = State.split(u, amount, s(order, "category"));
        int other = amount - State.sum(parts, null);
        return obj("orderId", s(order, "orderId"), "otherOrderId", other > 0 ? "O" + s(order, "orderId") : "",
                "amount", amount, "accountAmount", State.sum(parts, false), "specialAmount", State.sum(parts, true),
                "specialName", State.specialName(parts), "otherAmount", other, "weChatPay", i(order, "weChatPay", 1), "aliPay", i(order, "aliPay", 1),
                "aliCloseDesc", "", "weChatPayDesc", "", "description", s(order, "description"),
                "timeOut", order.get("createdAt").getAsLong() + 30 * 60 * 1000);
    }

    /** Pays the order with points (payType 0) after the pay password. */
    private JsonArray payOrder(JsonObject u, JsonObject d) {
        JsonObject order = unpaidOrder(u, s(d, "orderId"));
        checkPay(u, s(d, "password"));
        int amount = i(order, "amount", 0);
        List<JsonObject> parts = st.deduct(u, amount, s(order, "category"));
        order.addProperty("status", "paid");
        st.record(u, parts, amount, false, s(order, "merchantName"), s(order, "description"), s(order, "orderId"));
        JsonObject life = order.getAsJsonObject("life");
        if (life != null) {
            a(u, "lifeHistory").add(obj("type", life.get("type"), "billkey", s(life, "billkey"), "money", amount,
                    "remark", s(life, "remark"), "status", 2, "create_time", State.now()));
            JsonObject bill = find(a(st.data, "utilityBills"), "billkey", s(life, "billkey"));
            if (bill != null) bill.addProperty("money", Math.max(0, i(bill, "money", 0) - amount));
        }
        JsonObject credit = order.getAsJsonObject("credit");
        if (credit != null) {
            String card = s(credit, "cardNo");
            a(u, "creditRecords").add(obj("bankName", s(credit, "bankName"), "bankCardNo", card.substring(Math.max(0, card.length() - 4)),
                    "state", 1, "createTime", State.now(), "payeeUser", s(credit, "payeeName"), "amount", credit.get("money"),
                    "profitMoney", credit.get("profitMoney"), "orderId", s(order, "orderId"), "repaymentMoney", credit.get("money"),
                    "repaymentState", "还款中"));
        }
        JsonArray receipts = new JsonArray();
        for (JsonObject p : parts) receipts.add(obj("amount", String.valueOf(i(p, "amount", 0)), "serial", s(order, "orderId")));
        return receipts;
    }

    private JsonObject thirdPartyPay(JsonObject u, JsonObject d) {
        JsonObject order = unpaidOrder(u, s(d, "orderId"));
        int amount = i(order, "amount", 0);
        int other = amount - State.sum(State.split(u, amount, s(order, "category")), null);
        return obj("payOrderInfo", payOrderInfo(i(d, "payType", 2), s(d, "otherOrderId"), other));
    }

    // ---- life payments

    private JsonObject lifeCards(JsonObject u, int type) {
        JsonArray cards = new JsonArray();
        for (JsonObject bound : list(a(u, "lifeAccounts"))) {
            if (i(bound, "type", 0) == type) cards.add(lifeAccount(u, bill(type, s(bound, "billkey"), null)));
        }
        JsonArray companies = new JsonArray();
        for (JsonObject c : list(a(st.data, "utilityCompanies"))) {
            if (i(c, "type", 0) == type) companies.add(c);
        }
        return obj("cardlist", cards, "companylist", companies);
    }

    private JsonObject bill(int type, String billkey, String company) {
        for (JsonObject b : list(a(st.data, "utilityBills"))) {
            if (i(b, "type", 0) == type && b.get("billkey").getAsString().equals(billkey)
                    && (company == null || company.equals(s(b, "company")))) return b;
        }
        throw new Fail(80020, "未查询到该户号的账单");
    }

    /** The bound account as the app reads it: the bill's payee and amount with the user's own id and name. */
    private JsonObject lifeAccount(JsonObject u, JsonObject bill) {
        JsonObject bound = find(a(u, "lifeAccounts"), "billkey", s(bill, "billkey"));
        JsonObject company = find(a(st.data, "utilityCompanies"), "code", s(bill, "company"));
        return obj("id", bound == null ? 0 : i(bound, "id", 0), "billkey", s(bill, "billkey"),
                "remark", bound == null ? s(bill, "customerName") : s(bound, "remark"), "customerName", s(bill, "customerName"),
                "company", s(company, "appmsg"), "money", i(bill, "money", 0), "ispay", s(bill, "ispay"));
    }

    private JsonObject bindLifeAccount(JsonObject u, JsonObject d) {
        int type = i(d, "type", 0);
        JsonObject bill = bill(type, s(d, "billkey"), s(d, "companyid"));
        if (find(a(u, "lifeAccounts"), "billkey", s(bill, "billkey")) == null) {
            int id = 0;
            for (JsonObject bound : list(a(u, "lifeAccounts"))) id = Math.max(id, i(bound, "id", 0));
            a(u, "lifeAccounts").add(obj("id", id + 1, "type", type, "billkey", s(bill, "billkey"), "remark", s(bill, "customerName")));
        }
        return lifeAccount(u, bill);
    }

    private static JsonElement unbindLifeAccount(JsonObject u, int id) {
        JsonObject bound = find(a(u, "lifeAccounts"), "id", String.valueOf(id));
        if (bound == null) throw new Fail(80020, "缴费账户不存在");
        a(u, "lifeAccounts").remove(bound);
        return null;
    }

    /** An order for a utility bill, or a mobile top-up (type 4, billkey = the number). */
    private JsonObject placeLifeOrder(JsonObject u, JsonObject d) {
        int type = i(d, "type", 0);
        int money = i(d, "money", 0);
        String billkey = s(d, "billkey");
        if (money <= 0) throw new Fail(80010, "缴费金额有误");
        JsonObject order;
        if (type == 4) {
            if (i(phoneAddr(billkey), "ispay", 0) != 1) throw new Fail(80010, "暂不支持该号码充值");
            order = newOrder(u, "L", "mobile", money, "手机充值 " + billkey, "手机充值");
            order.add("life", obj("type", 4, "billkey", billkey, "remark", "手机充值"));
        } else {
            JsonObject bill = bill(type, billkey, null);
            String company = s(find(a(st.data, "utilityCompanies"), "code", s(bill, "company")), "appmsg");
            order = newOrder(u, "L", "life", money, company + "缴费 " + billkey, company);
            order.add("life", obj("type", type, "billkey", billkey, "remark", s(lifeAccount(u, bill), "remark")));
        }
        return obj("order", s(order, "orderId"), "money", money, "orderInfo", s(order, "description"));
    }

    private JsonObject phoneAddr(String phone) {
        JsonObject p = find(a(st.data, "phoneNumbers"), "prefix", phone == null || phone.length() < 3 ? "" : phone.substring(0, 3));
        return p == null ? obj("belong", "未知号段", "ispay", 0) : obj("belong", s(p, "belong"), "ispay", p.get("ispay"));
    }

    private static JsonArray lifeHistory(JsonObject u, JsonObject d) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject h : newest(a(u, "lifeHistory"))) {
            if (i(h, "type", 0) == i(d, "type", 0)) mine.add(h);
        }
        return page(mine, i(d, "offset", 1), i(d, "limit", 20));
    }

    // ---- credit card

    private JsonObject creditInfo(JsonObject d) {
        JsonObject bank = find(a(st.data, "banks"), "id", s(d, "bankId"));
        if (bank == null) throw new Fail(80020, "银行不存在");
        int money = i(d, "money", 0);
        if (money <= 0) throw new Fail(80010, "还款金额有误");
        JsonObject fee = st.data.getAsJsonObject("creditFee");
        double rate = fee.get("rate").getAsDouble();
        int profitMoney = Math.max(i(fee, "min", 0), (int) Math.round(money * rate));
        return obj("bankName", s(bank, "name"), "branchBankName", s(d, "branchBankName"), "cardNo", s(d, "cardNo"),
                "city", s(d, "city"), "province", s(d, "province"), "payeeName", s(d, "payeeName"), "money", money,
                "profitMoney", profitMoney, "profit", rate);
    }

    private JsonPrimitive creditOrder(JsonObject u, JsonObject d) {
        JsonObject info = creditInfo(d);
        JsonObject order = newOrder(u, "C", "credit", i(info, "money", 0) + i(info, "profitMoney", 0),
                "信用卡还款-" + s(info, "bankName"), s(info, "bankName"));
        order.add("credit", info);
        return new JsonPrimitive(s(order, "orderId"));
    }

    // ---- home, ads, messages, news

    private JsonObject homeHeader(JsonObject u) {
        JsonObject header = st.data.getAsJsonObject("home").getAsJsonObject("header").deepCopy();
        header.addProperty("companyLogo", s(u, "companyLogo"));
        return header;
    }

    private JsonElement ad(String slot) {
        JsonElement ad = st.data.getAsJsonObject("ads").get(slot);
        return ad == null ? obj("id", slot, "img", "", "go_type", 0, "url", "", "title", "") : ad;
    }

    private static int unread(JsonObject u, int typeId) {
        int n = 0;
        for (JsonObject m : list(a(u, "messages"))) {
            if ((typeId == 0 || i(m, "typeId", 0) == typeId) && i(m, "readState", 0) == 0) n++;
        }
        return n;
    }

    private static List<JsonObject> byType(JsonObject u, int typeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list(a(u, "messages"))) {
            if (typeId == 0 || i(m, "typeId", 0) == typeId) out.add(m);
        }
        out.sort(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong()).reversed());
        return out;
    }

    private JsonArray messageTypes(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject t : list(a(st.data, "messageTypes"))) {
            JsonObject type = t.deepCopy();
            List<JsonObject> msgs = byType(u, i(t, "typeId", 0));
            type.addProperty("counts", unread(u, i(t, "typeId", 0)));
            type.addProperty("title", msgs.isEmpty() ? "" : s(msgs.get(0), "title"));
            type.addProperty("message", msgs.isEmpty() ? "暂无消息" : s(msgs.get(0), "description"));
            type.addProperty("createTime", msgs.isEmpty() ? 0 : msgs.get(0).get("createTime").getAsLong());
            out.add(type);
        }
        return out;
    }

    /** A page of the user's messages (of one type, or all for typeId 0); a type's page is read once shown. */
    private static JsonObject messages(JsonObject u, int typeId, int page, int size) {
        JsonArray list = page(byType(u, typeId), page, size);
        JsonObject out = obj("list", list.deepCopy(), "hotMessageNum", unread(u, 2));
        List<JsonObject> hot = byType(u, 2);
        out.add("hotNewMessage", hot.isEmpty() ? null : hot.get(0));
        if (typeId != 0) {
            for (JsonObject m : list(list)) m.addProperty("readState", 1);
        }
        return out;
    }

    private JsonObject homeNews() {
        JsonArray banners = new JsonArray();
        for (JsonObject n : list(a(st.data, "news"))) {
            if (n.get("banner").getAsBoolean()) banners.add(n);
        }
        return obj("bannerList", banners, "newType", a(st.data, "newsTypes"));
    }

    private JsonArray news(int moudelId, int page, int size) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : list(a(st.data, "news"))) {
            if (i(n, "moudelId", 0) == moudelId) out.add(n);
        }
        return page(out, page, size);
    }

    private JsonObject merchantDetails(JsonObject r) {
        JsonObject shop = find(a(st.data, "shops"), "merchant_id", s(r, "merchant_id"));
        if (shop == null) throw new Fail(80020, "商户不存在");
        JsonObject out = shop.deepCopy();
        out.add("transact", page(list(a(shop, "transact")), i(r, "page", 1), i(r, "pageSize", 15)));
        return out;
    }
}
