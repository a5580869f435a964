// Part of the stand-in server (see StubServer): my babies, adding one into a class found by region and school,
// its photo and name, its class circles (babyGroups besides its own class) and its guardians' emergency contact.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

final class Babies {
    private Babies() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route("parentUser/getParentInformation", r -> Accounts.view(data, data.parent(r, "userId")));
        server.route("parentUser/getBabyList", r -> {
            JSONObject parent = data.parent(r, "userId");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject bound : data.where("babyParents", b -> b.getIntValue("parentId") == parent.getIntValue("id"))) {
                JSONObject baby = data.find("babies", "id", bound.get("babyId"));
                if (baby != null) {
                    list.add(view(data, baby, parent));
                }
            }
            return list;
        });
        server.route("parentUser/updateBaby", r -> {
            JSONObject parent = data.parent(r, "userId");
            return view(data, mine(data, r, parent), parent);
        });
        server.route("parentUser/updateBabyPhoto", r -> {
            JSONObject baby = mine(data, r, data.parent(r));
            baby.put("babyName", r.need("name", "请输入宝贝昵称"));
            if (r.get("photo") != null && !r.get("photo").isEmpty()) {
                baby.put("photo", r.get("photo"));
            }
            return null;
        });
        server.route("parentUser/updateBabyParent", r -> {
            JSONObject parent = data.parent(r, "userId");
            JSONObject baby = mine(data, r, parent);
            if (!binding(data, baby, parent.getIntValue("id")).getBooleanValue("isFirst")) {
                throw new StubServer.Refused(400, "只有第一监护人可以设置紧急联系人");
            }
            JSONObject other = Data.found(binding(data, baby, r.getInt("parentId", 0)), "该家长未绑定宝贝");
            other.put("emergency", Boolean.parseBoolean(r.get("isFirst")));
            return view(data, baby, parent);
        });
        server.route("parentUser/selectMechanismName", r -> {
            String area = path(data, r.need("area", "请选择地区"));
            String name = r.get("name") == null ? "" : r.get("name").trim();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject school : data.where("mechanisms", m -> m.getString("areaStr").startsWith(area)
                    && m.getString("mechanismName").contains(name))) {
                list.add(item(school.get("id"), school.get("mechanismName"), 0));
            }
            return list;
        });
        server.route("parentUser/selectClassName", r -> {
            JSONObject parent = data.parent(r, "userId");
            JSONObject school = Data.found(data.find("mechanisms", "id", r.get("mechanismId")), "请先选择学校/幼儿园");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject group : data.where("groups", g -> g.getIntValue("mechanismId") == school.getIntValue("id"))) {
                list.add(item(group.get("id"), group.get("groupName"), Schools.member(data, group, parent) == null ? 2 : 1));
            }
            return list;
        });
        server.route("parentUser/addBabySubmit", r -> {
            JSONObject parent = data.parent(r, "userId");
            JSONObject group = Data.found(data.find("groups", "id", r.get("classId")), "请选择班级");
            String name = r.need("babyName", "请输入宝贝昵称");
            int relationship = r.getInt("relationship", 0);
            if (relationship < 1 || relationship > 7) {
                throw new StubServer.Refused(400, "请选择与宝贝的关系");
            }
            if (Schools.member(data, group, parent) == null && !group.getString("headTeacherPhone").equals(r.get("tel"))) {
                throw new StubServer.Refused(400, "班主任手机号不正确");
            }
            JSONObject baby = new JSONObject(true);
            baby.put("babyName", name);
            baby.put("sex", 0);
            baby.put("photo", "");
            baby.put("phone", parent.getString("phone"));
            baby.put("mechanismId", group.getIntValue("mechanismId"));
            baby.put("groupId", group.getIntValue("id"));
            data.insert("babies", baby);
            JSONObject bound = new JSONObject(true);
            bound.put("babyId", baby.getIntValue("id"));
            bound.put("parentId", parent.getIntValue("id"));
            bound.put("relationship", relationship);
            bound.put("isFirst", true);
            bound.put("createTime", Data.now());
            data.insert("babyParents", bound);
            Classes.join(data, group, parent);
            return null;
        });
    }

    /** addClassCircle with the head teacher's phone (AddClassCircleActivity): the baby joins that teacher's classes. */
    static Object joinByTel(Data data, StubServer.Request r) {
        JSONObject parent = data.parent(r, "userId");
        JSONObject baby = mine(data, r, parent);
        String tel = r.need("tel", "请输入班主任手机号");
        List<JSONObject> found = data.where("groups", g -> tel.equals(g.getString("headTeacherPhone")));
        if (found.isEmpty()) {
            throw new StubServer.Refused(400, "未找到该班主任的班级");
        }
        found.removeAll(groups(data, baby));
        if (found.isEmpty()) {
            throw new StubServer.Refused(400, "宝贝已在该班群");
        }
        for (JSONObject group : found) {
            JSONObject link = new JSONObject(true);
            link.put("babyId", baby.getIntValue("id"));
            link.put("groupId", group.getIntValue("id"));
            link.put("createTime", Data.now());
            data.insert("babyGroups", link);
            Classes.join(data, group, parent);
        }
        return null;
    }

    /** The baby (babyId) that the parent is bound to. */
    private static JSONObject mine(Data data, StubServer.Request r, JSONObject parent) {
        JSONObject baby = Data.found(data.find("babies", "id", r.get("babyId")), "宝贝不存在");
        Data.found(binding(data, baby, parent.getIntValue("id")), "您未绑定该宝贝");
        return baby;
    }

    private static JSONObject binding(Data data, JSONObject baby, int parentId) {
        for (JSONObject bound : data.where("babyParents", b -> b.getIntValue("babyId") == baby.getIntValue("id")
                && b.getIntValue("parentId") == parentId)) {
            return bound;
        }
        return null;
    }

    /** The baby's own class, then the class circles it joined. */
    private static List<JSONObject> groups(Data data, JSONObject baby) {
        List<JSONObject> groups = new ArrayList<>();
        groups.add(data.find("groups", "id", baby.get("groupId")));
        for (JSONObject link : data.where("babyGroups", l -> l.getIntValue("babyId") == baby.getIntValue("id"))) {
            groups.add(data.find("groups", "id", link.get("groupId")));
        }
        groups.remove(null);
        return groups;
    }

    /** "1" the first guardian, "2" an emergency contact, "0" another guardian. */
    private static String type(JSONObject bound) {
        return bound.getBooleanValue("isFirst") ? "1" : bound.getBooleanValue("emergency") ? "2" : "0";
    }

    /** The baby as MyBabyDataBean reads it, for the parent asking. */
    private static JSONObject view(Data data, JSONObject baby, JSONObject parent) {
        JSONObject view = new JSONObject(true);
        view.put("id", baby.get("id"));
        view.put("name", baby.get("babyName"));
        view.put("photo", baby.get("photo"));
        view.put("age", baby.get("birthday") == null ? 0 : Period.between(LocalDate.parse(baby.getString("birthday")), LocalDate.now()).getYears());
        view.put("sex", baby.getIntValue("sex"));
        view.put("sexVal", baby.getIntValue("sex") == 0 ? "女" : "男");
        view.put("tel", parent.get("phone"));
        view.put("parentType", type(binding(data, baby, parent.getIntValue("id"))));
        List<JSONObject> classes = new ArrayList<>();
        for (JSONObject group : groups(data, baby)) {
            JSONObject school = data.find("mechanisms", "id", group.get("mechanismId"));
            JSONObject item = Data.pick(school, "mechanismName", "areaStr");
            item.put("className", group.get("groupName"));
            item.put("teacherName", group.get("headTeacherName"));
            item.put("teacherPhone", group.get("headTeacherPhone"));
            classes.add(item);
        }
        view.put("className", classes.isEmpty() ? "" : classes.get(0).getString("mechanismName") + classes.get(0).getString("className"));
        view.put("list", classes);
        List<JSONObject> parents = new ArrayList<>();
        for (JSONObject bound : data.where("babyParents", b -> b.getIntValue("babyId") == baby.getIntValue("id"))) {
            JSONObject guardian = data.find("parents", "id", bound.get("parentId"));
            JSONObject item = new JSONObject(true);
            item.put("parentId", bound.getIntValue("parentId"));
            item.put("parentName", guardian == null ? "" : guardian.get("parentName"));
            item.put("parentType", type(bound));
            parents.add(item);
        }
        view.put("parentlist", parents);
        return view;
    }

    /** The region's labels from the top, as the schools' areaStr starts: "浙江省 杭州市". */
    private static String path(Data data, String areaId) {
        JSONObject area = Data.found(data.find("areas", "id", areaId), "请选择地区");
        String parent = area.getIntValue("parentId") == 0 ? "" : path(data, area.getString("parentId")) + " ";
        return parent + area.getString("label");
    }

    private static JSONObject item(Object id, Object name, int type) {
        JSONObject item = new JSONObject(true);
        item.put("id", id);
        item.put("name", name);
        item.put("type", type);
        return item;
    }
}
