// Part of the stand-in server (see StubServer): a course package's catalog (its courses, open when the package
// is free or bought or the course is a trial), its comments and collects, the study reports and the share page.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Packages {
    private static final String COURSE = "course/api/v1/parent/";

    private Packages() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route(COURSE + "YtkCoursePackages/detail", r -> {
            JSONObject pack = pack(data, r.get("packageId"));
            int id = pack.getIntValue("id");
            JSONObject parent = data.find("parents", "token", r.get("token"));
            boolean open = open(data, parent, pack);
            List<JSONObject> courses = data.where("courses", c -> c.getIntValue("packageId") == id);
            Comparator<JSONObject> byId = Comparator.comparing(c -> c.getIntValue("id"));
            courses.sort("desc".equals(r.get("dir")) ? byId.reversed() : byId);
            JSONObject chosen = data.find("courses", "id", r.get("defaultCourseId"));
            if (chosen == null || chosen.getIntValue("packageId") != id) {
                chosen = lastWatched(data, parent, id);
            }
            JSONObject detail = Data.pick(pack, "id", "packageName", "description", "introduce", "createTime", "enclosure", "price", "buyUnit");
            detail.put("packageTitle", pack.get("packageName"));
            detail.put("packageCover", url(data, pack.getString("packageCover")));
            detail.put("amount", courses.size());
            detail.put("collect", collect(data, parent, id) == null ? 2 : 1);
            detail.put("isBuy", open ? 1 : 0);
            detail.put("learnCount", learners(data, "packageId", id));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject course : courses) {
                list.add(course(data, course, open, chosen));
            }
            detail.put("course", chosen == null ? null : course(data, chosen, open, chosen));
            detail.put("courseList", data.page(list, r).get("list"));
            return detail;
        });
        server.route(COURSE + "YtkCoursePackageComment/detailAllByParent", r -> {
            int id = pack(data, r.get("packageId")).getIntValue("id");
            List<JSONObject> list = data.where("packageComments", c -> c.getIntValue("packageId") == id);
            list.sort(Comparator.comparing((JSONObject c) -> c.getIntValue("id")).reversed());
            list.replaceAll(c -> {
                JSONObject author = data.find("parents", "id", c.get("parentId"));
                JSONObject item = Data.pick(c, "content", "createTime");
                item.put("clientName", author.getString("nickName") == null || author.getString("nickName").isEmpty()
                        ? author.get("parentName") : author.get("nickName"));
                item.put("photo", url(data, author.getString("photo")));
                return item;
            });
            return data.page(list, r);
        });
        server.route(COURSE + "YtkCoursePackageComment/addByParent", r -> {
            JSONObject comment = new JSONObject(true);
            comment.put("packageId", pack(data, r.get("packageId")).getIntValue("id"));
            comment.put("parentId", login(data, r).getIntValue("id"));
            comment.put("content", r.need("content", "请输入评论内容"));
            comment.put("createTime", Data.now());
            data.insert("packageComments", comment);
            return null;
        });
        server.route(COURSE + "YtkCoursePackageCollect/addByParent", r -> {
            JSONObject parent = login(data, r);
            int id = pack(data, r.get("packageId")).getIntValue("id");
            if (collect(data, parent, id) != null) {
                throw new StubServer.Refused(400, "您已收藏该课程");
            }
            JSONObject collect = new JSONObject(true);
            collect.put("packageId", id);
            collect.put("parentId", parent.getIntValue("id"));
            collect.put("createTime", Data.now());
            data.insert("packageCollects", collect);
            return null;
        });
        server.route(COURSE + "YtkCoursePackageCollect/deleteByParent", r -> {
            JSONObject parent = login(data, r);
            data.table("packageCollects").remove(Data.found(collect(data, parent, pack(data, r.get("packageId")).getIntValue("id")), "您未收藏该课程"));
            return null;
        });
    }

    /** A study report of SchoolVideoActivity (YtkCoursePandc/add with packageId): kept as a study record and the course's watch. */
    static Object study(Data data, StubServer.Request r) {
        JSONObject parent = login(data, r);
        JSONObject pack = pack(data, r.get("packageId"));
        JSONObject course = data.find("courses", "id", r.need("courseId", "请选择课程"));
        if (course == null || course.getIntValue("packageId") != pack.getIntValue("id")) {
            throw new StubServer.Refused(400, "课程不存在");
        }
        JSONObject record = new JSONObject(true);
        record.put("parentId", parent.getIntValue("id"));
        record.put("packageId", pack.getIntValue("id"));
        record.put("courseId", course.getIntValue("id"));
        record.put("playedTime", r.getInt("playedTime", 0));
        record.put("studyTime", Data.now());
        data.insert("studyRecords", record);
        JSONObject watched = null;
        for (JSONObject row : data.where("watchedVideos", w -> w.getIntValue("parentId") == parent.getIntValue("id")
                && w.getIntValue("courseId") == course.getIntValue("id"))) {
            watched = row;
        }
        if (watched == null) {
            watched = data.insert("watchedVideos", Data.pick(record, "parentId", "packageId", "courseId"));
        }
        watched.putAll(Data.pick(course, "title", "cover", "duration"));
        watched.putAll(Data.pick(record, "playedTime", "studyTime"));
        watched.put("packageCover", pack.get("packageCover"));
        watched.put("progress", r.getInt("playedRate", 0));
        return null;
    }

    private static JSONObject pack(Data data, Object id) {
        return Data.found(data.find("packages", "id", id), "课程不存在");
    }

    private static JSONObject login(Data data, StubServer.Request r) {
        if (r.get("token") == null || r.get("token").isEmpty()) {
            throw new StubServer.Refused(1010, "请先登录");
        }
        return data.parent(r);
    }

    /** Free, or bought by the parent (a paid order). */
    static boolean open(Data data, JSONObject parent, JSONObject pack) {
        return new BigDecimal(pack.getString("price")).signum() == 0 || parent != null && !data.where("orders",
                o -> o.getIntValue("parentId") == parent.getIntValue("id") && o.getIntValue("packageId") == pack.getIntValue("id")
                        && o.getIntValue("state") == 1).isEmpty();
    }

    /** A course as CatalogListBean reads it: its video only when it may be watched. */
    private static JSONObject course(Data data, JSONObject course, boolean open, JSONObject chosen) {
        JSONObject item = Data.pick(course, "title", "form", "audition");
        boolean watchable = open || course.getIntValue("audition") == 1;
        item.put("courseId", course.getIntValue("id"));
        item.put("cover", url(data, course.getString("cover")));
        item.put("url", watchable ? url(data, course.getString("url")) : "");
        item.put("isBuy", watchable ? 1 : 0);
        item.put("isDefaultCourse", course == chosen ? 1 : 0);
        item.put("learnCount", learners(data, "courseId", course.getIntValue("id")));
        return item;
    }

    /** The package's course that the parent watched last, or null. */
    private static JSONObject lastWatched(Data data, JSONObject parent, int packageId) {
        JSONObject last = null;
        for (JSONObject watched : data.where("watchedVideos", w -> parent != null && w.getIntValue("parentId") == parent.getIntValue("id")
                && w.getIntValue("packageId") == packageId)) {
            last = last == null || watched.getString("studyTime").compareTo(last.getString("studyTime")) >= 0 ? watched : last;
        }
        return last == null ? null : data.find("courses", "id", last.get("courseId"));
    }

    private static long learners(Data data, String field, int id) {
        return data.where("studyRecords", s -> s.getIntValue(field) == id).stream().map(s -> s.getIntValue("parentId")).distinct().count();
    }

    private static JSONObject collect(Data data, JSONObject parent, int packageId) {
        for (JSONObject collect : data.where("packageCollects", c -> parent != null && c.getIntValue("parentId") == parent.getIntValue("id")
                && c.getIntValue("packageId") == packageId)) {
            return collect;
        }
        return null;
    }

    static String url(Data data, String name) {
        return name == null || name.isEmpty() ? "" : data.fileUrl(name);
    }
}
