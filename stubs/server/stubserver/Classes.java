// Part of the stand-in server (see StubServer): my classes, joining and leaving them, the class circle (binding a
// baby by its head teacher's phone), family members and share links.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

final class Classes {
    private static final String BASE = "base/api/v1/";

    private Classes() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        for (JSONObject share : data.where("shares", s -> true)) {
            data.files.put(share.getString("page"), ("<html><body>" + share.getString("title") + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
        server.route(BASE + "YtkBaseGroup/join_list", r -> groups(data, r, true));
        server.route(BASE + "YtkBaseGroup/not_join_list", r -> groups(data, r, false));
        server.route(BASE + "parent/YtkBaseGroupAndParent/add", r -> {
            JSONObject parent = data.parent(r, "parentId");
            for (String id : r.need("groupIds", "请选择班级").split(",")) {
                join(data, Data.found(data.find("groups", "id", id.trim()), "班级不存在"), parent);
            }
            return null;
        });
        server.route(BASE + "parent/YtkBaseGroupAndParent/delete", r -> {
            JSONObject parent = data.parent(r, "parentId");
            JSONObject group = Data.found(data.find("groups", "id", r.get("groupId")), "班级不存在");
            data.table("groupParents").remove(Data.found(Schools.member(data, group, parent), "您未加入该班级"));
            return null;
        });
        server.route("parentUser/getClassByTel", r -> {
            String tel = r.need("tel", "请输入班主任手机号");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject group : data.where("groups", g -> tel.equals(g.getString("headTeacherPhone")))) {
                JSONObject item = new JSONObject(true);
                item.put("classId", group.get("id"));
                item.put("className", group.get("groupName"));
                item.put("type", 2);
                list.add(item);
            }
            if (list.isEmpty()) {
                throw new StubServer.Refused(400, "未找到该班主任的班级");
            }
            return list;
        });
        server.route("parentUser/getBabyByClassId", r -> {
            JSONObject group = Data.found(data.find("groups", "id", r.get("classId")), "班级不存在");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject baby : data.where("babies", b -> b.getIntValue("groupId") == group.getIntValue("id"))) {
                JSONObject item = Data.pick(baby, "babyName", "birthday", "photo");
                item.put("babyId", baby.get("id"));
                item.put("sexVal", baby.getIntValue("sex"));
                item.put("age", baby.get("birthday") == null ? 0 : Period.between(LocalDate.parse(baby.getString("birthday")), LocalDate.now()).getYears());
                list.add(item);
            }
            return list;
        });
        server.route("parentUser/getRelationshipByBabyId", r -> {
            List<JSONObject> bound = bindings(data, Data.found(data.find("babies", "id", r.get("babyId")), "宝贝不存在"));
            JSONArray occupy = new JSONArray();
            for (int i = 1; i < 7; i++) {
                int relationship = i;
                JSONObject item = new JSONObject(true);
                item.put("isOccupy", bound.stream().anyMatch(b -> b.getIntValue("relationship") == relationship));
                item.put("relationship", relationship);
                occupy.add(item);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("isFirst", bound.stream().anyMatch(b -> b.getBooleanValue("isFirst")));
            answer.put("occupyList", occupy);
            return answer;
        });
        server.route("parentUser/addClassCircle", r -> {
            if (r.get("classId") == null) {
                return Babies.joinByTel(data, r);
            }
            JSONObject parent = data.parent(r, "userId");
            JSONObject group = Data.found(data.find("groups", "id", r.get("classId")), "班级不存在");
            JSONObject baby = Data.found(data.find("babies", "id", r.get("babyId")), "请选择宝贝");
            if (baby.getIntValue("groupId") != group.getIntValue("id")) {
                throw new StubServer.Refused(400, "该宝贝不在此班级");
            }
            int relationship = r.getInt("relationship", 0);
            if (relationship < 1 || relationship > 7) {
                throw new StubServer.Refused(400, "请选择与宝贝的关系");
            }
            boolean first = Boolean.parseBoolean(r.get("isFirst"));
            for (JSONObject bound : bindings(data, baby)) {
                if (bound.getIntValue("parentId") == parent.getIntValue("id")) {
                    throw new StubServer.Refused(400, "您已绑定该宝贝");
                }
                if (relationship < 7 && bound.getIntValue("relationship") == relationship) {
                    throw new StubServer.Refused(400, "该关系已被其他家长占用");
                }
                if (first && bound.getBooleanValue("isFirst")) {
                    throw new StubServer.Refused(400, "该宝贝已有第一监护人");
                }
            }
            JSONObject binding = new JSONObject(true);
            binding.put("babyId", baby.getIntValue("id"));
            binding.put("parentId", parent.getIntValue("id"));
            binding.put("relationship", relationship);
            binding.put("isFirst", first);
            binding.put("createTime", Data.now());
            data.insert("babyParents", binding);
            join(data, group, parent);
            int school = group.getIntValue("mechanismId");
            if (Schools.follows(data, parent).stream().noneMatch(f -> f.getIntValue("mechanismId") == school)) {
                JSONObject follow = new JSONObject(true);
                follow.put("parentId", parent.getIntValue("id"));
                follow.put("mechanismId", school);
                follow.put("createTime", Data.now());
                data.insert("follows", follow);
            }
            if (parent.getIntValue("mechanismId") == 0) {
                parent.put("mechanismId", school);
            }
            return null;
        });
        server.route("parentClass/getMemberFamily", r -> {
            JSONObject parent = data.parent(r, "userId");
            int school = r.getInt("mechanismId", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject mine : data.where("babyParents", b -> b.getIntValue("parentId") == parent.getIntValue("id"))) {
                JSONObject baby = data.find("babies", "id", mine.get("babyId"));
                if (baby != null && (school == 0 || baby.getIntValue("mechanismId") == school)) {
                    for (JSONObject bound : bindings(data, baby)) {
                        JSONObject member = data.find("parents", "id", bound.get("parentId"));
                        JSONObject item = Data.pick(member, "id", "phone");
                        item.put("name", member.get("parentName"));
                        item.put("headerImg", member.get("photo"));
                        item.put("relationship", bound.get("relationship"));
                        list.add(item);
                    }
                }
            }
            return list;
        });
        server.route("parentLogin/shareUrl", r -> {
            JSONObject share = Data.found(data.find("shares", "type", r.get("type")), "暂不支持该分享");
            JSONObject answer = Data.pick(share, "type", "title", "content", "photo");
            if (r.get("title") != null && !r.get("title").isEmpty()) {
                answer.put("title", r.get("title"));
            }
            answer.put("url", data.fileUrl(share.getString("page")));
            return answer;
        });
    }

    /** The classes of the school (mechanismId) that the parent has joined or not, as GetMyClassListBean reads them, paged. */
    private static JSONObject groups(Data data, StubServer.Request r, boolean joined) {
        JSONObject parent = data.parent(r);
        int school = r.getInt("mechanismId", 0);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject group : data.where("groups", g -> g.getIntValue("mechanismId") == school)) {
            if ((Schools.member(data, group, parent) != null) == joined) {
                JSONObject item = Data.pick(group, "id", "groupName", "headTeacherName", "photo");
                item.put("parentsCount", data.where("groupParents", l -> l.getIntValue("groupId") == group.getIntValue("id")).size());
                list.add(item);
            }
        }
        return data.page(list, r);
    }

    static void join(Data data, JSONObject group, JSONObject parent) {
        if (Schools.member(data, group, parent) == null) {
            JSONObject link = new JSONObject(true);
            link.put("groupId", group.getIntValue("id"));
            link.put("parentId", parent.getIntValue("id"));
            link.put("createTime", Data.now());
            data.insert("groupParents", link);
        }
    }

    private static List<JSONObject> bindings(Data data, JSONObject baby) {
        return data.where("babyParents", b -> b.getIntValue("babyId") == baby.getIntValue("id"));
    }
}
