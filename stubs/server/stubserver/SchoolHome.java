// Part of the stand-in server (see StubServer): the school home: moments and their likes, latest activities,
// notices and who read them, the parent's classes with their dynamics and badge counts, the study reports.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

final class SchoolHome {
    private static final String NOTICE = "base/api/v1/YtkBaseNotice/";

    private SchoolHome() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route("base/api/v1/YtkBaseGroup/checkHaveGroup", r -> {
            JSONObject parent = data.parent(r);
            JSONObject answer = new JSONObject();
            answer.put("isHave", classes(data, parent, r.getInt("mechanismId", 0)).isEmpty() ? 0 : 1);
            return answer;
        });
        server.route(NOTICE + "receiveNoticeTop", r -> {
            JSONObject parent = data.parent(r);
            List<JSONObject> notices = Data.newest(data.where("notices", n -> n.getString("mechanismId").equals(r.get("mechanismId"))), "createTime");
            if (notices.isEmpty()) {
                return null;
            }
            JSONObject top = Data.pick(notices.get(0), "noticeTitle", "createTeacherName", "createTeacherPhoto", "createTime");
            top.put("unReadNum", unread(data, parent, r.getInt("mechanismId", 0)));
            return top;
        });
        server.route(NOTICE + "receiveNoticeListForParent", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject notice : Data.newest(data.where("notices", n -> n.getString("mechanismId").equals(r.get("mechanismId"))), "createTime")) {
                list.add(Data.pick(notice, "id", "noticeTitle", "createTeacherName", "createTeacherPhoto", "createTime"));
            }
            return data.page(list, r);
        });
        server.route(NOTICE + "receiveNoticeDetailForParent", r -> {
            JSONObject parent = data.parent(r);
            JSONObject notice = Data.found(data.find("notices", "id", r.get("noticeId")), "通知不存在");
            if (data.where("noticeReads", n -> n.getIntValue("noticeId") == notice.getIntValue("id")
                    && n.getIntValue("parentId") == parent.getIntValue("id")).isEmpty()) {
                JSONObject read = new JSONObject(true);
                read.put("noticeId", notice.getIntValue("id"));
                read.put("parentId", parent.getIntValue("id"));
                read.put("createTime", Data.now());
                data.insert("noticeReads", read);
            }
            JSONObject detail = Data.pick(notice, "noticeTitle", "noticeContent", "noticeResourceType",
                    "createTeacherName", "createTeacherPhoto", "createTime");
            detail.put("dataUrl", urls(data, notice.getString("dataUrl")));
            detail.put("videoSimpleShowUrl", urls(data, notice.getString("videoSimpleShowUrl")));
            return detail;
        });
        server.route("parentClass/getClassList", r -> {
            JSONObject parent = data.parent(r, "userId");
            // "0": the school the parent is at, none yet for a parent who has not chosen one
            int wanted = r.getInt("mechanismId", 0);
            if (wanted == 0 && parent.getIntValue("mechanismId") == 0) {
                return new JSONObject();
            }
            JSONObject school = Schools.school(data, wanted == 0 ? parent.get("mechanismId") : r.get("mechanismId"));
            List<JSONObject> classes = classes(data, parent, school.getIntValue("id"));
            JSONObject answer = classInfo(data, classes.isEmpty() ? null : classes.get(0));
            answer.put("id", school.getIntValue("id"));
            answer.put("name", school.getString("mechanismName"));
            List<JSONObject> classList = new ArrayList<>();
            for (JSONObject group : classes) {
                classList.add(classItem(group));
            }
            answer.put("classList", classList);
            answer.put("defaultClassList", classes.isEmpty() ? null : classList.get(0));
            List<JSONObject> babies = new ArrayList<>();
            for (JSONObject baby : data.where("babies", b -> b.getIntValue("mechanismId") == school.getIntValue("id")
                    && parent.getString("phone").equals(b.getString("phone")))) {
                JSONObject item = Data.pick(baby, "id", "photo");
                item.put("name", baby.getString("babyName"));
                JSONObject group = data.find("groups", "id", baby.get("groupId"));
                item.put("className", group == null ? "" : group.getString("groupName"));
                babies.add(item);
            }
            answer.put("babyList", babies);
            return answer;
        });
        server.route("parentClass/getClassDetails", r -> {
            JSONObject group = member(data, data.parent(r, "userId"), r.get("classId"));
            JSONObject answer = classInfo(data, group);
            answer.putAll(classItem(group));
            return answer;
        });
        server.route("parentClass/getMsgNum", r -> {
            JSONObject parent = data.parent(r, "userId");
            JSONObject group = member(data, parent, r.get("classId"));
            String joined = link(data, parent, group).getString("createTime");
            JSONObject answer = new JSONObject(true);
            answer.put("noticeNum", unread(data, parent, group.getIntValue("mechanismId")));
            answer.put("updatesNum", data.where("classDynamics", d -> d.getIntValue("groupId") == group.getIntValue("id")
                    && d.getString("createTime").compareTo(joined) > 0).size());
            int unreadMessages = data.where("userMessages", m -> m.getIntValue("parentId") == parent.getIntValue("id")
                    && m.getIntValue("isRead") == 0).size();
            answer.put("isRead", unreadMessages == 0 ? -1 : unreadMessages);
            return answer;
        });
        server.route("parentClass/getClassDynamic", r -> {
            JSONObject parent = data.parent(r, "userId");
            JSONObject group = member(data, parent, r.get("classId"));
            int label = r.getInt("label", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject dynamic : Data.newest(data.where("classDynamics", d -> d.getIntValue("groupId") == group.getIntValue("id")
                    && (label == 0 || d.getIntValue("labelId") == label)), "createTime")) {
                JSONObject item = Data.pick(dynamic, "id", "labelName", "createTime", "content", "name", "photo", "likeNum");
                item.put("picture", urls(data, dynamic.getString("picture")));
                item.put("video", urls(data, dynamic.getString("video")));
                item.put("videoCover", urls(data, dynamic.getString("videoCover")));
                ClassCircle.interactions(data, parent, dynamic, item);
                list.add(item);
            }
            return data.page(list, r);
        });
        server.route("course/api/parent/v1/YtkCoursePandc/add", r -> {
            if (r.get("packageId") != null) {
                return Packages.study(data, r);
            }
            JSONObject parent = data.parent(r, "createPerson");
            String course = r.need("relatedId", "课程不存在");
            String type = r.get("type");
            JSONObject study = null;
            for (JSONObject row : data.where("courseStudies", s -> s.getIntValue("parentId") == parent.getIntValue("id")
                    && course.equals(s.getString("relatedId")) && String.valueOf(type).equals(s.getString("type")))) {
                study = row;
            }
            if (study == null) {
                study = new JSONObject(true);
                study.put("parentId", parent.getIntValue("id"));
                study.put("relatedId", course);
                study.put("type", type);
                study.put("hours", 0);
                study.put("speedProgress", 0.0);
                data.insert("courseStudies", study);
            }
            study.put("mechanismId", r.get("mechanismId"));
            study.put("hours", study.getIntValue("hours") + r.getInt("hours", 0));
            if (r.get("speedProgress") != null) {
                study.put("speedProgress", Math.max(study.getDoubleValue("speedProgress"), Double.parseDouble(r.get("speedProgress"))));
            }
            study.put("updateTime", Data.now());
            return null;
        });
    }

    /** The comma-separated stored names as the addresses the server serves them at. */
    private static String urls(Data data, String names) {
        if (names == null || names.isEmpty()) {
            return names;
        }
        StringJoiner urls = new StringJoiner(",");
        for (String name : names.split(",")) {
            urls.add(data.fileUrl(name));
        }
        return urls.toString();
    }

    /** The school's notices that the parent has not opened. */
    private static int unread(Data data, JSONObject parent, int schoolId) {
        return data.where("notices", n -> n.getIntValue("mechanismId") == schoolId
                && data.where("noticeReads", read -> read.getIntValue("noticeId") == n.getIntValue("id")
                && read.getIntValue("parentId") == parent.getIntValue("id")).isEmpty()).size();
    }

    /** The parent's classes in the school, in the order joined. */
    private static List<JSONObject> classes(Data data, JSONObject parent, int schoolId) {
        List<JSONObject> classes = new ArrayList<>();
        for (JSONObject link : data.where("groupParents", l -> l.getIntValue("parentId") == parent.getIntValue("id"))) {
            JSONObject group = data.find("groups", "id", link.get("groupId"));
            if (group != null && group.getIntValue("mechanismId") == schoolId) {
                classes.add(group);
            }
        }
        return classes;
    }

    private static JSONObject link(Data data, JSONObject parent, JSONObject group) {
        for (JSONObject link : data.where("groupParents", l -> l.getIntValue("groupId") == group.getIntValue("id")
                && l.getIntValue("parentId") == parent.getIntValue("id"))) {
            return link;
        }
        return null;
    }

    /** The class, refused when it is not one of the parent's. */
    static JSONObject member(Data data, JSONObject parent, String classId) {
        JSONObject group = Data.found(data.find("groups", "id", classId), "班级不存在");
        if (link(data, parent, group) == null) {
            throw new StubServer.Refused(400, "您不在该班级中");
        }
        return group;
    }

    private static JSONObject classItem(JSONObject group) {
        JSONObject item = new JSONObject(true);
        item.put("id", group.getIntValue("id"));
        item.put("name", group.getString("groupName"));
        return item;
    }

    /** The class's numbers of babies and parents as ClassInfoBean reads them; zeros with no class. */
    private static JSONObject classInfo(Data data, JSONObject group) {
        int id = group == null ? 0 : group.getIntValue("id");
        JSONObject info = new JSONObject(true);
        info.put("babyNum", String.valueOf(data.where("babies", b -> b.getIntValue("groupId") == id).size()));
        info.put("parentNum", String.valueOf(data.where("groupParents", l -> l.getIntValue("groupId") == id).size()));
        return info;
    }
}
