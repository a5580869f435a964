// Part of the stand-in server (see StubServer): a package's prices, the parents' delivery addresses, their orders
// (unpaid orders lapse after PAY_MINUTES) and the WeChat pay order. Nothing here pays: payment stays with WeChat.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Registers handlers for package prices, a parent's delivery addresses and that parent's orders,
 * reading and changing rows of the shared Data tables. A new order starts UNPAID, with a code made
 * from the current time plus its id. state() turns an unpaid order LAPSED once PAY_MINUTES have
 * passed since createTime, so any read of the state can change the row. Requests on an address or
 * order go through mine, which refuses rows that belong to another parent. wxapay builds the
 * signed fields an app passes to WeChat pay, and no handler here ever sets an order to PAID.
 */
final class Orders {
    private static final String BASE = "base/api/v1/parent/";
    private static final int PAY_MINUTES = 15;
    private static final int PAID = 1, LAPSED = 2, UNPAID = 3;
    /** The stand-in merchant's WeChat app, merchant id and signing key. */
    private static final String APP_ID = "wx-stand-in-app", PARTNER_ID = "1900000109", KEY = "stand-in-merchant-key";

    private Orders() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route("course/api/v1/parent/YtkCoursePackagesPrice/list", r -> prices(data, pack(data, r.get("packageId"))));
        server.route(BASE + "YtkBaseAddress/list", r -> {
            List<JSONObject> list = addresses(data, data.parent(r));
            list.sort(Comparator.comparing((JSONObject a) -> !a.getBooleanValue("checked")).thenComparing(a -> a.getIntValue("id")));
            list.replaceAll(a -> address(data, a));
            return data.page(list, r);
        });
        server.route(BASE + "YtkBaseAddress/checkAddress", r -> {
            JSONObject parent = data.parent(r);
            JSONObject chosen = mine(data.find("addresses", "id", r.get("addressID")), parent, "地址不存在");
            for (JSONObject address : addresses(data, parent)) {
                address.put("checked", address == chosen);
            }
            return null;
        });
        server.route(BASE + "YtkBaseAddress/add", r -> {
            JSONObject parent = data.parent(r);
            JSONObject address = fill(new JSONObject(true), r);
            address.put("parentId", parent.getIntValue("id"));
            address.put("checked", addresses(data, parent).isEmpty());
            data.insert("addresses", address);
            return null;
        });
        server.route(BASE + "YtkBaseAddress/update", r -> {
            fill(mine(data.find("addresses", "id", r.get("id")), data.parent(r), "地址不存在"), r);
            return null;
        });
        server.route("base/api/v1/YtkBaseArea/getBaseAreaList", r -> AppInfo.areas(data, 0));
        server.route(BASE + "YtkBaseAppOrder/createOrder", r -> {
            JSONObject parent = data.parent(r);
            JSONObject pack = pack(data, r.get("packageId"));
            int months = r.getInt("timeLong", -1), days = r.getInt("timeLongDays", -1);
            JSONObject price = Data.found(prices(data, pack).stream().filter(p -> p.getIntValue("months") == months
                    && p.getIntValue("days") == days).findFirst().orElse(null), "请选择购买时长");
            if (!data.where("orders", o -> o.getIntValue("parentId") == parent.getIntValue("id")
                    && o.getIntValue("packageId") == pack.getIntValue("id") && state(o) == PAID).isEmpty()) {
                throw new StubServer.Refused(400, "您已购买该课程");
            }
            JSONObject order = new JSONObject(true);
            for (String field : new String[]{"payType", "addressee", "phone", "email", "address"}) {
                order.put(field, r.get(field));
            }
            order.put("parentId", parent.getIntValue("id"));
            order.put("packageId", pack.getIntValue("id"));
            order.putAll(Data.pick(price, "buyUnit", "months", "days"));
            order.put("price", price.getString("price"));
            order.put("realPrice", price.getString("price"));
            order.put("state", UNPAID);
            order.put("createTime", Data.now());
            order.put("payTime", "");
            data.insert("orders", order);
            order.put("orderCode", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + order.getIntValue("id"));
            return order.getString("orderCode");
        });
        server.route(BASE + "YtkBaseWx/wxapay", r -> {
            JSONObject order = unpaid(mine(data.find("orders", "orderCode", r.get("orderCode")), data.parent(r), "订单不存在"));
            // The prepay id is made up here, whereas WeChat pay issues one from its unified order
            // call, so the signed fields name an order that WeChat does not know.
            order.put("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
            JSONObject pay = new JSONObject(true);
            pay.put("appid", APP_ID);
            pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.put("package", "Sign=WXPay");
            pay.put("partnerid", PARTNER_ID);
            pay.put("prepayid", order.getString("prepayId"));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            pay.forEach((key, value) -> signed.append(key).append('=').append(value).append('&'));
            pay.put("sign", md5(signed.append("key=").append(KEY).toString()));
            return pay;
        });
        server.route(BASE + "YtkBaseAppOrder/list", r -> {
            int parentId = data.parent(r).getIntValue("id");
            List<JSONObject> list = data.where("orders", o -> o.getIntValue("parentId") == parentId);
            Comparator<JSONObject> byId = Comparator.comparing(o -> o.getIntValue("id"));
            list.sort("desc".equals(r.get("dir")) ? byId.reversed() : byId);
            list.replaceAll(o -> {
                JSONObject item = Data.pick(o, "realPrice", "buyUnit", "createTime");
                item.put("orderid", o.getIntValue("id"));
                item.put("packageName", pack(data, o.get("packageId")).get("packageName"));
                item.put("state", state(o));
                return item;
            });
            return data.page(list, r);
        });
        server.route(BASE + "YtkBaseAppOrder/detail", r -> {
            JSONObject order = order(data, r, "id");
            JSONObject pack = pack(data, order.get("packageId"));
            JSONObject school = Data.found(data.find("mechanisms", "id", pack.get("mechanismId")), "学校不存在");
            JSONObject detail = Data.pick(order, "orderCode", "price", "realPrice", "buyUnit", "payType", "payTime");
            detail.putAll(Data.pick(pack, "packageName", "packageCover"));
            detail.put("state", state(order));
            detail.put("payRemainderTime", remainder(order));
            detail.put("businessUser", school.get("mechanismName"));
            detail.put("businessPhone", school.get("phone"));
            return detail;
        });
        server.route(BASE + "YtkBaseAppOrder/goOrderPay", r -> {
            JSONObject order = unpaid(order(data, r, "orderid"));
            JSONObject detail = Data.pick(order, "orderCode", "price", "realPrice", "buyUnit");
            detail.put("packageid", order.getString("packageId"));
            detail.put("packageName", pack(data, order.get("packageId")).get("packageName"));
            detail.put("payRemainderTime", remainder(order));
            return detail;
        });
        server.route(BASE + "YtkBaseAppOrder/cancelOrder", r -> {
            unpaid(order(data, r, "orderid")).put("state", LAPSED);
            return null;
        });
    }

    private static JSONObject pack(Data data, Object id) {
        return Data.found(data.find("packages", "id", id), "课程不存在");
    }

    /** The package's terms, the shortest first. */
    private static List<JSONObject> prices(Data data, JSONObject pack) {
        List<JSONObject> list = data.where("prices", p -> p.getIntValue("packageId") == pack.getIntValue("id"));
        // Terms are sorted by months*31+days, so 0 months 30 days (30) comes before 1 month 0 days
        // (31), which comes before 1 month 1 day (32).
        list.sort(Comparator.comparing((JSONObject p) -> p.getIntValue("months") * 31 + p.getIntValue("days")));
        list.replaceAll(p -> Data.pick(p, "price", "buyUnit", "months", "days"));
        return list;
    }

    private static List<JSONObject> addresses(Data data, JSONObject parent) {
        return data.where("addresses", a -> a.getIntValue("parentId") == parent.getIntValue("id"));
    }

    /** An address as DressListBean reads it, with the names of its regions. */
    private static JSONObject address(Data data, JSONObject row) {
        JSONObject view = Data.pick(row, "id", "receiverName", "phone", "email", "provinceId", "cityId", "area", "address");
        for (String[] region : new String[][]{{"provinceId", "provinceName"}, {"cityId", "cityName"}, {"area", "areaName"}}) {
            JSONObject area = data.find("areas", "id", row.get(region[0]));
            view.put(region[1], area == null ? null : area.get("label"));
        }
        return view;
    }

    /** Sets an address's fields from the request, which must name the receiver, an 11-digit phone and the address. */
    private static JSONObject fill(JSONObject address, StubServer.Request r) {
        r.need("receiverName", "请填写收货人");
        if (!r.need("phone", "请填写手机号").matches("1\\d{10}")) {
            throw new StubServer.Refused(400, "请填写正确的手机号");
        }
        r.need("address", "请填写详细地址");
        for (String field : new String[]{"receiverName", "phone", "address", "email", "provinceId", "cityId", "area"}) {
            address.put(field, r.get(field));
        }
        return address;
    }

    /** The row when it is the parent's, else a refusal with the message. */
    private static JSONObject mine(JSONObject row, JSONObject parent, String message) {
        if (row == null || row.getIntValue("parentId") != parent.getIntValue("id")) {
            throw new StubServer.Refused(400, message);
        }
        return row;
    }

    private static JSONObject order(Data data, StubServer.Request r, String idField) {
        return mine(data.find("orders", "id", r.get(idField)), data.parent(r), "订单不存在");
    }

    private static JSONObject unpaid(JSONObject order) {
        int state = state(order);
        if (state != UNPAID) {
            throw new StubServer.Refused(400, state == PAID ? "订单已支付" : "订单已失效");
        }
        return order;
    }

    /** The order's state; an unpaid order lapses PAY_MINUTES after it was made. */
    private static int state(JSONObject order) {
        if (order.getIntValue("state") == UNPAID && left(order) <= 0) {
            order.put("state", LAPSED);
        }
        return order.getIntValue("state");
    }

    private static long left(JSONObject order) {
        LocalDateTime made = LocalDateTime.parse(order.getString("createTime"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        return PAY_MINUTES * 60L - Duration.between(made, LocalDateTime.now()).getSeconds();
    }

    /** The time left to pay as minutes:seconds, "0" when none. */
    private static String remainder(JSONObject order) {
        long left = state(order) == UNPAID ? left(order) : 0;
        return left <= 0 ? "0" : left / 60 + ":" + left % 60;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
