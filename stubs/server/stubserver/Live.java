// Part of the stand-in server (see StubServer): the live courses (single lives and special columns with their
// lives), whether a parent has bought one, the live-course orders and their pay order. A free course is had at
// once; a paid one stays unpaid: payment stays with WeChat and Alipay.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class Live {
    private static final int PAID = 1, UNPAID = 3;

    private Live() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route("parentCourse/listParentLive", r -> {
            JSONObject parent = viewer(data, r);
            List<JSONObject> lives = data.where("lives", l -> l.getIntValue("specialId") == 0);
            // live now, then not started (the soonest first), then history (the latest first)
            lives.sort(Comparator.comparing((JSONObject l) -> new int[]{1, 0, 2}[l.getIntValue("liveState")])
                    .thenComparing((a, b) -> a.getIntValue("liveState") == 2 ? b.getString("liveStartTime").compareTo(a.getString("liveStartTime"))
                            : a.getString("liveStartTime").compareTo(b.getString("liveStartTime"))));
            JSONObject groups = new JSONObject(true);
            for (String group : new String[]{"isLive", "notStart", "history"}) {
                groups.put(group, new ArrayList<>());
            }
            for (Object each : (List<?>) data.page(lives, r).get("list")) {
                JSONObject live = (JSONObject) each;
                groups.getJSONArray(new String[]{"notStart", "isLive", "history"}[live.getIntValue("liveState")])
                        .add(item(data, live, parent));
            }
            return groups;
        });
        server.route("parentCourse/getParentLiveDetail", r -> {
            JSONObject parent = viewer(data, r);
            JSONObject live = live(data, r.get("recordId"));
            JSONObject detail = new JSONObject(true);
            detail.put("liveSpecial", item(data, live, parent));
            List<JSONObject> courses = "1".equals(r.get("isSpecial"))
                    ? data.where("lives", l -> l.getIntValue("specialId") == live.getIntValue("id")) : new ArrayList<>();
            courses.replaceAll(l -> item(data, l, parent));
            detail.put("liveCourse", courses);
            return detail;
        });
        server.route("parentPay/payParentOrder", r -> {
            JSONObject parent = data.parent(r, "userId");
            JSONObject live = live(data, r.get("liveId"));
            if (bought(data, parent, live)) {
                throw new StubServer.Refused(400, "您已购买该课程");
            }
            boolean free = live.getIntValue("isFree") == 1;
            String style = r.need("payStyle", "请选择支付方式");
            JSONObject order = new JSONObject(true);
            order.put("parentId", parent.getIntValue("id"));
            order.put("liveId", live.getIntValue("id"));
            order.put("liveType", live.getIntValue("dataType"));
            order.put("payMoney", free ? "0.0" : live.getIntValue("isActivity") == 1 && !"1".equals(r.get("priceType"))
                    ? live.getString("activityPrice") : live.getString("originalPrice"));
            order.put("payStyle", free ? "免费" : "2".equals(style) ? "微信支付" : "支付宝");
            order.put("state", free ? PAID : UNPAID);
            order.put("createTime", Data.now());
            order.put("payTime", free ? order.getString("createTime") : "");
            data.insert("liveOrders", order);
            order.put("code", "L" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + order.getIntValue("id"));
            JSONObject answer = new JSONObject(true);
            answer.put("code", order.getString("code"));
            if (free) {
                answer.put("data", "");
            } else if ("2".equals(style)) {
                JSONObject pay = new JSONObject(true);
                pay.put("appid", "wx-stand-in-app");
                pay.put("partnerid", "1900000109");
                pay.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
                pay.put("package", "Sign=WXPay");
                pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                answer.put("data", pay);
            } else {
                answer.put("data", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                        + "{\"out_trade_no\":\"" + order.getString("code") + "\",\"total_amount\":\"" + order.getString("payMoney")
                        + "\",\"subject\":\"" + live.getString("name") + "\"}");
            }
            return answer;
        });
        server.route("order/parentOrderInfoByCode", r -> order(data, data.find("liveOrders", "code", r.get("code")), data.parent(r)));
        server.route("order/parentOrderInfo", r -> order(data, data.find("liveOrders", "id", r.get("orderId")), data.parent(r)));
    }

    private static JSONObject live(Data data, Object id) {
        return Data.found(data.find("lives", "id", id), "课程不存在");
    }

    /** The parent asking, or null for a visitor who has not logged in. */
    private static JSONObject viewer(Data data, StubServer.Request r) {
        String id = r.get("parentId");
        return id != null && !id.isEmpty() ? data.parent(r, "parentId") : data.find("parents", "token", r.get("token"));
    }

    private static boolean bought(Data data, JSONObject parent, JSONObject live) {
        return parent != null && !data.where("liveOrders", o -> o.getIntValue("parentId") == parent.getIntValue("id")
                && (o.getIntValue("liveId") == live.getIntValue("id") || o.getIntValue("liveId") == live.getIntValue("specialId"))
                && o.getIntValue("state") == PAID).isEmpty();
    }

    /** A live as MyStudyBean.DataBean reads it, with whether the parent has bought it (or its special column). */
    private static JSONObject item(Data data, JSONObject live, JSONObject parent) {
        JSONObject item = Data.pick(live, "name", "typeName", "dataType", "teachType", "liveState", "liveStartTime", "liveEndTime",
                "isFree", "originalPrice", "isActivity", "activityPrice", "chatRoomId", "livePlayUrl", "lookNum", "palyNum", "intro");
        item.put("recordId", live.getIntValue("id"));
        item.put("coverUrl", cover(data, live));
        item.put("isBuy", bought(data, parent, live) ? 1 : 0);
        return item;
    }

    private static String cover(Data data, JSONObject live) {
        return Packages.url(data, live.getString("coverUrl"));
    }

    /** The parent's order as OrderBean reads it, with its course. */
    private static JSONObject order(Data data, JSONObject order, JSONObject parent) {
        if (order == null || order.getIntValue("parentId") != parent.getIntValue("id")) {
            throw new StubServer.Refused(400, "订单不存在");
        }
        JSONObject live = data.find("lives", "id", order.get("liveId"));
        JSONObject view = Data.pick(order, "code", "payMoney", "liveId", "liveType", "createTime", "payTime", "payStyle", "tradeNo");
        view.put("orderId", order.getIntValue("id"));
        view.put("stateName", order.getIntValue("state") == PAID ? "已支付" : "待支付");
        view.put("packageName", live == null ? "" : live.get("name"));
        view.put("intro", live == null ? "" : live.get("intro"));
        view.put("cover", live == null ? "" : cover(data, live));
        view.put("liveState", live == null ? 0 : live.getIntValue("liveState"));
        view.put("packageState", live == null ? 0 : live.getIntValue("state"));
        return view;
    }
}
