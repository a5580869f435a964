// Part of the stand-in server (see StubServer): the older class circle: the class's scheduled courses (today's
// update, the trailer, the history), the free and special courses, the dynamics' labels, likes and comments.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class ClassCircle {
    private ClassCircle() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route("parentCourse/listSpecialCourse", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject special : Data.newest(data.where("specialCourses", s -> true), "createTime")) {
                JSONObject item = item(data, data.find("courses", "id", special.get("courseId")));
                item.put("specialCoverUrl", data.fileUrl(special.getString("specialCoverUrl")));
                list.add(item);
            }
            return list;
        });
        server.route("parentCourse/listFreeCourse", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject course : Data.newest(data.where("courses", c -> c.getIntValue("audition") == 1), "createTime")) {
                JSONObject item = item(data, course);
                // the course lists of a school send its id, a type and a searched title
                if (sent(r, "mechanismId", String.valueOf(data.find("packages", "id", course.get("packageId")).get("mechanismId")))
                        && sent(r, "typeName", item.getString("typeName")) && (r.get("title") == null || item.getString("title").contains(r.get("title")))) {
                    list.add(item);
                }
            }
            return data.page(list, r).get("list");
        });
        server.route("parentCourse/listHistoryCourse", r -> {
            JSONObject parent = data.parent(r, "parentId");
            int school = r.getInt("mechanismId", 0);
            String type = r.get("typeName");
            String now = Data.now();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject lesson : Data.newest(data.where("classCourses", l -> l.getString("publishTime").compareTo(now) <= 0
                    && mine(data, parent, l.getIntValue("groupId"), school)), "publishTime")) {
                JSONObject item = item(data, data.find("courses", "id", lesson.get("courseId")));
                if ((type == null || type.isEmpty() || type.equals(item.getString("typeName")))
                        && (r.get("title") == null || item.getString("title").contains(r.get("title")))) {
                    item.put("createTime", lesson.getString("publishTime"));
                    list.add(item);
                }
            }
            return data.page(list, r).get("list");
        });
        server.route("parentCourse/getTodayUpdateAndTrailer", r -> {
            JSONObject group = SchoolHome.member(data, data.parent(r, "parentId"), r.get("classId"));
            String now = Data.now();
            List<JSONObject> lessons = Data.newest(data.where("classCourses", l -> l.getIntValue("groupId") == group.getIntValue("id")), "publishTime");
            JSONObject answer = new JSONObject(true);
            for (JSONObject lesson : lessons) {
                String time = lesson.getString("publishTime");
                if (time.compareTo(now) > 0) {
                    answer.put("trailer", lessonItem(data, lesson));
                } else if (answer.get("todayUpdate") == null && time.startsWith(now.substring(0, 10))) {
                    answer.put("todayUpdate", lessonItem(data, lesson));
                }
            }
            return answer;
        });
        server.route("parentClass/getLabelList", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject label : data.where("dynamicLabels", l -> true)) {
                list.add(Data.pick(label, "id", "name"));
            }
            return list;
        });
        server.route("parentClass/changeLike", r -> {
            JSONObject parent = data.parent(r, "userId");
            JSONObject dynamic = dynamic(data, parent, r.get("dynamicId"));
            JSONObject like = like(data, parent, dynamic);
            if (like != null) {
                data.table("dynamicLikes").remove(like);
                dynamic.put("likeNum", Math.max(0, dynamic.getIntValue("likeNum") - 1));
            } else {
                like = new JSONObject(true);
                like.put("dynamicId", dynamic.getIntValue("id"));
                like.put("parentId", parent.getIntValue("id"));
                like.put("createTime", Data.now());
                data.insert("dynamicLikes", like);
                dynamic.put("likeNum", dynamic.getIntValue("likeNum") + 1);
            }
            return null;
        });
        server.route("parentClass/evaluateDynamic", r -> {
            JSONObject parent = data.parent(r, "userId");
            JSONObject dynamic = dynamic(data, parent, r.get("dynamicId"));
            int related = r.getInt("relatedId", 0);
            if (related != 0 && data.where("dynamicComments", c -> c.getIntValue("id") == related
                    && c.getIntValue("dynamicId") == dynamic.getIntValue("id")).isEmpty()) {
                throw new StubServer.Refused(400, "评论不存在");
            }
            JSONObject comment = new JSONObject(true);
            comment.put("dynamicId", dynamic.getIntValue("id"));
            comment.put("parentId", parent.getIntValue("id"));
            comment.put("relatedId", related);
            comment.put("content", r.need("content", "请输入评论内容"));
            comment.put("createTime", Data.now());
            return comment(data, data.insert("dynamicComments", comment));
        });
        server.route("parentClass/openComments", r -> comments(data, dynamic(data, data.parent(r, "userId"), r.get("dynamicId"))));
    }

    /** What getClassDynamic adds to a dynamic for the parent: the likes, the first three comments and their count. */
    static void interactions(Data data, JSONObject parent, JSONObject dynamic, JSONObject item) {
        List<JSONObject> likers = new ArrayList<>();
        for (JSONObject like : data.where("dynamicLikes", l -> l.getIntValue("dynamicId") == dynamic.getIntValue("id"))) {
            JSONObject liker = data.find("parents", "id", like.get("parentId"));
            JSONObject person = new JSONObject(true);
            person.put("id", like.getIntValue("id"));
            person.put("photo", liker.getString("photo"));
            person.put("createPerson", liker.getIntValue("id"));
            likers.add(person);
        }
        item.put("likeList", likers);
        item.put("islike", like(data, parent, dynamic) == null ? 0 : 1);
        List<JSONObject> comments = comments(data, dynamic);
        item.put("updatesNum", comments.size());
        item.put("many", comments.size() > 3 ? 1 : 0);
        item.put("likeCommentList", new ArrayList<>(comments.subList(0, Math.min(3, comments.size()))));
    }

    /** The dynamic's comments, each followed by its replies. */
    private static List<JSONObject> comments(Data data, JSONObject dynamic) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject top : data.where("dynamicComments", c -> c.getIntValue("dynamicId") == dynamic.getIntValue("id")
                && c.getIntValue("relatedId") == 0)) {
            list.add(comment(data, top));
            for (JSONObject reply : data.where("dynamicComments", c -> c.getIntValue("relatedId") == top.getIntValue("id"))) {
                list.add(comment(data, reply));
            }
        }
        return list;
    }

    private static JSONObject comment(Data data, JSONObject comment) {
        JSONObject item = Data.pick(comment, "id", "content", "relatedId");
        item.put("roleType", 1);
        item.put("createPerson", comment.getIntValue("parentId"));
        item.put("createName", Accounts.name(data.find("parents", "id", comment.get("parentId"))));
        JSONObject answered = data.find("dynamicComments", "id", comment.get("relatedId"));
        if (answered != null) {
            item.put("coverCreateName", Accounts.name(data.find("parents", "id", answered.get("parentId"))));
            item.put("coverCreatePerson", "1");
        }
        return item;
    }

    /** The dynamic, refused when it is not of one of the parent's classes. */
    private static JSONObject dynamic(Data data, JSONObject parent, String id) {
        JSONObject dynamic = Data.found(data.find("classDynamics", "id", id), "动态不存在");
        SchoolHome.member(data, parent, dynamic.getString("groupId"));
        return dynamic;
    }

    private static JSONObject like(Data data, JSONObject parent, JSONObject dynamic) {
        for (JSONObject like : data.where("dynamicLikes", l -> l.getIntValue("dynamicId") == dynamic.getIntValue("id")
                && l.getIntValue("parentId") == parent.getIntValue("id"))) {
            return like;
        }
        return null;
    }

    private static boolean mine(Data data, JSONObject parent, int groupId, int school) {
        JSONObject group = data.find("groups", "id", groupId);
        return group != null && group.getIntValue("mechanismId") == school && !data.where("groupParents",
                l -> l.getIntValue("groupId") == groupId && l.getIntValue("parentId") == parent.getIntValue("id")).isEmpty();
    }

    private static JSONObject lessonItem(Data data, JSONObject lesson) {
        JSONObject item = item(data, data.find("courses", "id", lesson.get("courseId")));
        item.put("createTime", lesson.getString("publishTime"));
        item.put("createTimeDesc", lesson.getString("publishTime").substring(0, 16));
        return item;
    }

    /** A course as MyStudyBean reads it: its package gives the kind and the introduction. */
    private static JSONObject item(Data data, JSONObject course) {
        JSONObject pack = data.find("packages", "id", course.get("packageId"));
        JSONObject item = new JSONObject(true);
        item.put("courseId", course.getIntValue("id"));
        item.put("packageId", course.getIntValue("packageId"));
        item.put("title", course.getString("title"));
        item.put("description", pack.getString("introduce"));
        item.put("typeName", pack.getString("packageName"));
        item.put("coverUrl", course.getString("cover").isEmpty() ? "" : data.fileUrl(course.getString("cover")));
        item.put("lectureWay", course.getIntValue("form"));
        item.put("createTime", course.getString("createTime"));
        item.put("createTimeDesc", course.getString("createTime").substring(0, 10));
        return item;
    }

    /** Whether the field is not sent (or empty) or sent with the value. */
    private static boolean sent(StubServer.Request r, String field, String value) {
        return r.get(field) == null || r.get(field).isEmpty() || r.get(field).equals(value);
    }
}
