// Part of the stand-in server (see StubServer): the daily sign-in (streak, award by the sign rules, the signed days
// of a month), the score record, and the garbage sorting assistant (search with history, categories, guide pages).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

final class SignInSorting {
    private SignInSorting() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        for (JSONObject page : data.where("garbageAccounts", a -> true)) {
            data.files.put(page.getString("file"), png(page.getIntValue("color")));
        }
        server.route("userIntegral/getUserSignInApiList", r -> summary(data, data.parent(r, "userId")));
        server.route("userIntegral/getUserSignRecordApi", r -> {
            JSONObject parent = data.parent(r, "userId");
            if (!signed(data, parent, LocalDate.now().toString()).isEmpty()) {
                throw new StubServer.Refused(400, "今天已经签过到了，明天再来吧");
            }
            JSONObject sign = new JSONObject(true);
            sign.put("parentId", parent.getIntValue("id"));
            sign.put("signDate", LocalDate.now().toString());
            sign.put("createTime", Data.now());
            data.insert("signRecords", sign);
            JSONObject record = new JSONObject(true);
            record.put("parentId", parent.getIntValue("id"));
            record.put("number", award(data.table("signRules").getJSONObject(0), streak(data, parent)));
            record.put("content", "每日签到");
            record.put("idDelete", 1);
            record.put("updateTime", Data.now());
            data.insert("integralRecords", record);
            return summary(data, parent);
        });
        server.route("userIntegral/getUserSignRecordApiList", r -> {
            String month = r.need("createTime", "请选择月份");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject sign : signed(data, data.parent(r, "userId"), month)) {
                String[] ymd = sign.getString("signDate").split("-");
                JSONObject day = new JSONObject(true);
                day.put("year", ymd[0]);
                day.put("month", ymd[1]);
                day.put("day", ymd[2]);
                list.add(day);
            }
            return list(list);
        });
        server.route("userIntegral/getUserIntegralRecordApiList", r -> {
            JSONObject parent = data.parent(r, "userId");
            List<JSONObject> rows = data.where("integralRecords", i -> i.getIntValue("parentId") == parent.getIntValue("id"));
            rows.sort(Comparator.comparing((JSONObject row) -> row.getString("updateTime")).reversed());
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject row : rows) {
                list.add(Data.pick(row, "number", "content", "updateTime", "idDelete"));
            }
            return data.page(list, r);
        });

        server.route("GarbageManagement/getGarbageByParent", r -> {
            JSONObject parent = data.parent(r, "userId");
            String name = r.need("name", "请输入垃圾名称").trim();
            data.table("garbageSearches").removeAll(data.where("garbageSearches",
                    s -> s.getIntValue("parentId") == parent.getIntValue("id") && name.equals(s.getString("searchName"))));
            JSONObject search = new JSONObject(true);
            search.put("parentId", parent.getIntValue("id"));
            search.put("searchName", name);
            search.put("createTime", Data.now());
            data.insert("garbageSearches", search);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject item : data.where("garbages", g -> g.getString("name").contains(name))) {
                JSONObject found = Data.pick(item, "name", "typeId");
                found.put("type", data.find("garbageTypes", "id", item.get("typeId")).getString("name"));
                list.add(found);
            }
            if (list.isEmpty()) {
                throw new StubServer.Refused(400, "暂未收录“" + name + "”的分类");
            }
            return list(list);
        });
        server.route("GarbageManagement/getSearchByParent", r -> {
            JSONObject parent = data.parent(r, "userId");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject search : data.where("garbageSearches", s -> s.getIntValue("parentId") == parent.getIntValue("id"))) {
                list.add(0, Data.pick(search, "id", "searchName"));
            }
            return list(list);
        });
        server.route("GarbageManagement/deleteLogByParent", r -> {
            JSONObject parent = data.parent(r, "userId");
            int id = r.getInt("id", 0);
            List<JSONObject> gone = data.where("garbageSearches", s -> s.getIntValue("parentId") == parent.getIntValue("id")
                    && (id == 0 || s.getIntValue("id") == id));
            if (id != 0 && gone.isEmpty()) {
                throw new StubServer.Refused(400, "该搜索记录不存在");
            }
            data.table("garbageSearches").removeAll(gone);
            return null;
        });
        server.route("GarbageManagement/getGarbageType", r -> {
            JSONObject type = Data.found(data.find("garbageTypes", "id", r.get("typeId")), "该分类不存在");
            JSONObject answer = new JSONObject(true);
            answer.put("url", data.fileUrl("garbage-type-" + type.getIntValue("id") + ".png"));
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject item : data.where("garbages", g -> g.getIntValue("typeId") == type.getIntValue("id"))) {
                JSONObject shown = Data.pick(item, "name");
                shown.put("url", data.fileUrl("garbage-" + item.getIntValue("id") + ".png"));
                items.add(shown);
            }
            answer.put("garbageList", items.subList(0, Math.min(6, items.size())));
            List<JSONObject> contents = new ArrayList<>();
            for (Object content : type.getJSONArray("requirements")) {
                JSONObject row = new JSONObject(true);
                row.put("content", content);
                contents.add(row);
            }
            answer.put("garbageContentList", contents);
            return answer;
        });
        server.route("GarbageManagement/getGarbageAccount", r -> {
            JSONObject page = Data.found(data.find("garbageAccounts", "id", r.get("id")), "暂无该内容");
            JSONObject answer = new JSONObject(true);
            answer.put("url", data.fileUrl(page.getString("file")));
            return answer;
        });
    }

    /** The sign-in page's figures: the score total, today signed or not, the streak and the sign rules. */
    private static JSONObject summary(Data data, JSONObject parent) {
        JSONObject answer = Data.pick(data.table("signRules").getJSONObject(0),
                "signOne", "signTwo", "signThree", "signFour", "signFive", "signSix");
        answer.put("number", total(data, parent));
        answer.put("signRecord", signed(data, parent, LocalDate.now().toString()).isEmpty() ? 0 : 1);
        answer.put("days", streak(data, parent));
        return answer;
    }

    /** The parent's sign-ins on the days that start with the prefix ("yyyy-MM" a month, "yyyy-MM-dd" a day). */
    private static List<JSONObject> signed(Data data, JSONObject parent, String prefix) {
        return data.where("signRecords", s -> s.getIntValue("parentId") == parent.getIntValue("id")
                && s.getString("signDate").startsWith(prefix));
    }

    /** Days signed in a row up to today, or up to yesterday while today is not signed yet. */
    static int streak(Data data, JSONObject parent) {
        LocalDate day = LocalDate.now();
        if (signed(data, parent, day.toString()).isEmpty()) {
            day = day.minusDays(1);
        }
        int days = 0;
        while (!signed(data, parent, day.toString()).isEmpty()) {
            days++;
            day = day.minusDays(1);
        }
        return days;
    }

    /** A sign-in's points on the streak's day: signOne up to 7, signTwo up to 15, then signThree; plus the 7, 15 and 30 day bonus. */
    private static int award(JSONObject rules, int day) {
        int score = rules.getIntValue(day <= 7 ? "signOne" : day <= 15 ? "signTwo" : "signThree");
        return score + (day == 7 ? rules.getIntValue("signFour") : day == 15 ? rules.getIntValue("signFive")
                : day == 30 ? rules.getIntValue("signSix") : 0);
    }

    /** Gains less spendings of the parent's score record. */
    static int total(Data data, JSONObject parent) {
        int total = 0;
        for (JSONObject row : data.where("integralRecords", i -> i.getIntValue("parentId") == parent.getIntValue("id"))) {
            total += row.getIntValue("idDelete") == 1 ? row.getIntValue("number") : -row.getIntValue("number");
        }
        return total;
    }

    private static JSONObject list(List<JSONObject> list) {
        JSONObject answer = new JSONObject(true);
        answer.put("list", list);
        return answer;
    }

    /** A small picture in one colour, served for a guide page. */
    private static byte[] png(int color) {
        BufferedImage image = new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 60; y++) {
                image.setRGB(x, y, color);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
