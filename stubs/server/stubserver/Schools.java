// Part of the stand-in server (see StubServer): schools (mechanisms), following and switching them, joining their classes.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class Schools {
    private static final String BASE = "base/api/v1/parent/";

    private Schools() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route(BASE + "YtkBaseMechanism/detailByPhone", r -> {
            String phone = r.need("phone", "请输入手机号");
            for (JSONObject baby : data.where("babies", b -> phone.equals(b.getString("phone")))) {
                return school(data, baby.get("mechanismId"));
            }
            throw new StubServer.Refused(400, "该手机号未绑定任何学校");
        });
        server.route(BASE + "YtkBaseMechanism/detailById", r -> school(data, r.get("id")));
        server.route(BASE + "YtkBasePandm/add", r -> {
            JSONObject parent = data.parent(r, "parentId");
            int schoolId = school(data, r.get("mechanismId")).getIntValue("id");
            for (JSONObject follow : follows(data, parent)) {
                if (follow.getIntValue("mechanismId") == schoolId) {
                    throw new StubServer.Refused(400, "您已关注该学校");
                }
            }
            JSONObject follow = new JSONObject(true);
            follow.put("parentId", parent.getIntValue("id"));
            follow.put("mechanismId", schoolId);
            follow.put("way", r.getInt("way", 0));
            follow.put("byPhone", r.get("byPhone"));
            follow.put("createTime", Data.now());
            data.insert("follows", follow);
            parent.put("mechanismId", schoolId);
            return null;
        });
        server.route(BASE + "YtkBasePandm/detail", r -> followed(data, data.parent(r, "parentId")));
        server.route(BASE + "YtkBasePandm/changeFocusOnMechanism", r -> {
            JSONObject parent = data.parent(r, "parentId");
            int schoolId = r.getInt("mechanismId", 0);
            if (follows(data, parent).stream().noneMatch(f -> f.getIntValue("mechanismId") == schoolId)) {
                throw new StubServer.Refused(400, "请先关注该学校");
            }
            parent.put("mechanismId", schoolId);
            return followed(data, parent);
        });
        server.route(BASE + "YtkBasePandm/delete", r -> {
            JSONObject parent = data.parent(r);
            JSONObject follow = data.find("follows", "id", r.get("id"));
            if (follow == null || follow.getIntValue("parentId") != parent.getIntValue("id")) {
                throw new StubServer.Refused(400, "未关注该学校");
            }
            data.table("follows").remove(follow);
            if (parent.getIntValue("mechanismId") == follow.getIntValue("mechanismId")) {
                List<JSONObject> rest = follows(data, parent);
                parent.put("mechanismId", rest.isEmpty() ? 0 : rest.get(0).getIntValue("mechanismId"));
            }
            return null;
        });
        server.route("parentClass/getMechanismList", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject follow : follows(data, data.parent(r, "userId"))) {
                JSONObject school = school(data, follow.get("mechanismId"));
                JSONObject item = Data.pick(school, "id", "photo", "areaStr");
                item.put("name", school.get("mechanismName"));
                list.add(item);
            }
            return list;
        });
        server.route(BASE + "YtkBaseGroup/detailAllGroup", r -> {
            JSONObject parent = data.parent(r);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject follow : follows(data, parent)) {
                for (JSONObject group : data.where("groups", g -> g.getIntValue("mechanismId") == follow.getIntValue("mechanismId"))) {
                    if (member(data, group, parent) == null) {
                        JSONObject item = Data.pick(group, "id", "groupName", "headTeacherName", "photo");
                        item.put("mechanismName", school(data, group.get("mechanismId")).get("mechanismName"));
                        item.put("parentsCount", data.where("groupParents", l -> l.getIntValue("groupId") == group.getIntValue("id")).size());
                        item.put("isTeacherAdd", data.where("babies", b -> b.getIntValue("groupId") == group.getIntValue("id")
                                && parent.getString("phone").equals(b.getString("phone"))).isEmpty() ? 0 : 1);
                        list.add(item);
                    }
                }
            }
            return data.page(list, r);
        });
        server.route(BASE + "YtkBaseGroupAndParent/registerGroup", r -> {
            JSONObject parent = data.parent(r, "teacherId");
            for (String id : r.need("groupIds", "请选择班级").split(",")) {
                JSONObject group = Data.found(data.find("groups", "id", id.trim()), "班级不存在");
                if (member(data, group, parent) == null) {
                    JSONObject link = new JSONObject(true);
                    link.put("groupId", group.getIntValue("id"));
                    link.put("parentId", parent.getIntValue("id"));
                    link.put("createTime", Data.now());
                    data.insert("groupParents", link);
                }
            }
            return null;
        });
    }

    /** A school as SchoolInfo reads it, with its number of followers. */
    static JSONObject school(Data data, Object id) {
        JSONObject school = new JSONObject(true);
        school.putAll(Data.found(data.find("mechanisms", "id", id), "学校不存在"));
        school.put("numberOfParent", data.where("follows", f -> f.getIntValue("mechanismId") == school.getIntValue("id")).size());
        return school;
    }

    static List<JSONObject> follows(Data data, JSONObject parent) {
        return data.where("follows", f -> f.getIntValue("parentId") == parent.getIntValue("id"));
    }

    static JSONObject member(Data data, JSONObject group, JSONObject parent) {
        for (JSONObject link : data.where("groupParents", l -> l.getIntValue("groupId") == group.getIntValue("id")
                && l.getIntValue("parentId") == parent.getIntValue("id"))) {
            return link;
        }
        return null;
    }

    /** The followed schools as SelectSchoolListBean reads them, the current one first. */
    private static List<JSONObject> followed(Data data, JSONObject parent) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject follow : follows(data, parent)) {
            JSONObject school = school(data, follow.get("mechanismId"));
            JSONObject item = Data.pick(school, "mechanismName", "photo", "address");
            item.put("id", follow.getIntValue("id"));
            item.put("mechanismId", school.getIntValue("id"));
            item.put("select", school.getIntValue("id") == parent.getIntValue("mechanismId"));
            list.add(item.getBooleanValue("select") ? 0 : list.size(), item);
        }
        return list;
    }
}
