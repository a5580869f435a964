// Part of the stand-in server (see StubServer): the parent courses (the courses of the packages, a package being
// the course's type; the free and class lists are ClassCircle's): the types, the list by school, type and title,
// a course's detail, its comments with replies and likes, collects, the expiry of a course, the points for
// finishing it, its study stars and a class's study ranking by month or week.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ParentCourses {
    private static final String COURSE = "parentCourse/";

    private ParentCourses() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route(COURSE + "listCourseType", r -> {
            JSONObject parent = data.find("parents", "token", r.get("token"));
            List<JSONObject> types = new ArrayList<>();
            for (JSONObject pack : data.where("packages", p -> parent == null || p.getIntValue("mechanismId") == parent.getIntValue("mechanismId"))) {
                if (!data.where("courses", c -> c.getIntValue("packageId") == pack.getIntValue("id")).isEmpty()) {
                    JSONObject type = new JSONObject(true);
                    type.put("id", pack.getIntValue("id"));
                    type.put("name", pack.getString("packageName"));
                    types.add(type);
                }
            }
            return types;
        });
        server.route(COURSE + "listPackageCourse", r -> list(data, r));
        server.route(COURSE + "getPackageCourseDetail", r -> {
            JSONObject parent = data.find("parents", "id", r.get("parentId"));
            JSONObject course = course(data, r.get("courseId"));
            JSONObject item = item(data, course, parent);
            boolean open = Packages.open(data, parent, pack(data, course)) || course.getIntValue("audition") == 1;
            String url = open ? Packages.url(data, course.getString("url")) : "";
            // the file's sound plays as the audio; an audio course (form 1) has no video
            item.put("audioUrl", url);
            item.put("videoUrl", item.getIntValue("lectureWay") == 1 ? "" : url);
            return item;
        });
        server.route("order/isExpire", r -> {
            JSONObject course = course(data, r.get("courseId"));
            JSONObject answer = new JSONObject();
            answer.put("expireState", course.getIntValue("audition") == 1
                    || Packages.open(data, data.find("parents", "token", r.get("token")), pack(data, course)) ? 1 : 0);
            return answer;
        });
        server.route(COURSE + "addCollect", r -> {
            JSONObject parent = data.parent(r, "createPerson");
            int id = course(data, r.get("relatedId")).getIntValue("id");
            JSONObject collect = mine(data, "courseCollects", parent, id);
            if (collect != null) {
                data.table("courseCollects").remove(collect);
                return null;
            }
            collect = new JSONObject(true);
            collect.put("parentId", parent.getIntValue("id"));
            collect.put("relatedId", id);
            collect.put("type", r.getInt("type", 1));
            collect.put("createTime", Data.now());
            data.insert("courseCollects", collect);
            return null;
        });
        server.route(COURSE + "listParentCollect", r -> studies(data, r, "courseCollects", "createTime"));
        server.route(COURSE + "getCourseStudyMap", r -> studies(data, r, "courseStudies", "updateTime"));
        server.route("common/getCommentApiList", r -> {
            JSONObject me = data.find("parents", "id", r.get("userId"));
            int course = course(data, r.get("parentCourseId")).getIntValue("id");
            List<JSONObject> list = new ArrayList<>();
            List<JSONObject> comments = data.where("courseComments", c -> c.getIntValue("courseId") == course && c.getIntValue("pid") == 0);
            comments.sort(Comparator.comparing((JSONObject c) -> c.getIntValue("id")).reversed());
            for (JSONObject comment : comments) {
                JSONObject item = comment(data, comment, me);
                List<JSONObject> replies = replies(data, comment, me);
                item.put("number", replies.size());
                item.put("childCommend", new ArrayList<>(replies.subList(0, Math.min(2, replies.size()))));
                list.add(item);
            }
            return data.page(list, r);
        });
        server.route("common/getCommentByIdApiList", r -> {
            JSONObject comment = Data.found(data.find("courseComments", "id", r.get("id")), "评论不存在");
            List<JSONObject> replies = replies(data, comment, data.find("parents", "id", r.get("userId")));
            JSONObject answer = new JSONObject(true);
            answer.put("list", replies);
            answer.put("total", replies.size());
            return answer;
        });
        server.route("common/addAppComment", r -> {
            JSONObject parent = data.parent(r, "createPerson");
            JSONObject comment = new JSONObject(true);
            comment.put("courseId", course(data, r.get("relatedId")).getIntValue("id"));
            comment.put("parentId", parent.getIntValue("id"));
            JSONObject target = data.find("courseComments", "id", r.get("commentId"));
            comment.put("pid", target == null ? 0 : target.getIntValue("pid") == 0 ? target.getIntValue("id") : target.getIntValue("pid"));
            comment.put("toParentId", target == null ? 0 : target.getIntValue("parentId"));
            comment.put("content", r.need("content", "请输入评论内容"));
            comment.put("createTime", Data.now());
            data.insert("courseComments", comment);
            return null;
        });
        server.route("common/addAppCommentFabulous", r -> {
            JSONObject parent = data.parent(r, "userId");
            JSONObject comment = Data.found(data.find("courseComments", "id", r.get("commentId")), "评论不存在");
            JSONObject like = null;
            for (JSONObject row : data.where("courseCommentLikes", l -> l.getIntValue("commentId") == comment.getIntValue("id")
                    && l.getIntValue("parentId") == parent.getIntValue("id"))) {
                like = row;
            }
            if (r.getInt("type", 1) == 2) {
                data.table("courseCommentLikes").remove(Data.found(like, "您还未点赞"));
            } else if (like != null) {
                throw new StubServer.Refused(400, "您已点过赞");
            } else {
                like = new JSONObject(true);
                like.put("commentId", comment.getIntValue("id"));
                like.put("parentId", parent.getIntValue("id"));
                data.insert("courseCommentLikes", like);
            }
            return null;
        });
        server.route("userIntegral/getUserIntegralCourseIdApiList", r -> {
            JSONObject parent = data.parent(r, "userId");
            int course = course(data, r.get("courseId")).getIntValue("id");
            // a finished course earns its points once
            if (mine(data, "integralRecords", parent, course) != null) {
                return null;
            }
            JSONObject points = new JSONObject(true);
            points.put("parentId", parent.getIntValue("id"));
            points.put("number", 10);
            points.put("content", "完成课程学习");
            points.put("idDelete", 1);
            points.put("updateTime", Data.now());
            points.put("relatedId", course);
            data.insert("integralRecords", points);
            JSONObject answer = new JSONObject();
            answer.put("integral", points.getIntValue("number"));
            return answer;
        });
        server.route("userIntegral/getUserIntegralStarApiList", r -> data.page(stars(data, r), r));
        server.route("userIntegral/getUserIntegralApiList", r -> data.page(stars(data, r), r));
        server.route(COURSE + "listStudyRanking", r -> {
            JSONObject me = data.parent(r, "parentId");
            JSONObject group = Data.found(data.find("groups", "id", r.get("classId")), "班级不存在");
            LocalDate from;
            LocalDate to;
            try {
                if (r.getInt("isMonth", 1) == 1) {
                    from = LocalDate.parse(r.need("date", "请选择日期") + "-01");
                    to = from.plusMonths(1);
                } else {
                    from = LocalDate.parse(r.need("date", "请选择日期")).with(DayOfWeek.MONDAY);
                    to = from.plusDays(7);
                }
            } catch (DateTimeParseException e) {
                throw new StubServer.Refused(400, "日期格式不正确");
            }
            LocalDate start = from;
            LocalDate end = to;
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject link : data.where("groupParents", l -> l.getIntValue("groupId") == group.getIntValue("id"))) {
                JSONObject parent = data.find("parents", "id", link.get("parentId"));
                int seconds = 0;
                for (JSONObject record : data.where("studyRecords", s -> s.getIntValue("parentId") == parent.getIntValue("id"))) {
                    LocalDate day = LocalDate.parse(record.getString("studyTime").substring(0, 10));
                    seconds += !day.isBefore(start) && day.isBefore(end) ? record.getIntValue("playedTime") : 0;
                }
                JSONObject row = user(data, parent);
                row.put("time", seconds);
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JSONObject row) -> row.getIntValue("time")).reversed());
            JSONObject answer = data.page(rank(rows), r);
            for (JSONObject row : rows) {
                if (row.getIntValue("userId") == me.getIntValue("id")) {
                    answer.put("mySelf", row);
                }
            }
            return answer;
        });
    }

    /** The courses of the school, the type (package name) and with the title sent, newest first. */
    private static Object list(Data data, StubServer.Request r) {
        JSONObject parent = data.find("parents", "id", r.get("parentId"));
        String school = r.get("mechanismId");
        String type = r.get("typeName");
        String title = r.get("title");
        List<JSONObject> courses = data.where("courses", c -> (school == null || school.isEmpty() || school.equals(pack(data, c).getString("mechanismId")))
                && (type == null || type.isEmpty() || type.equals(pack(data, c).getString("packageName")))
                && (title == null || c.getString("title").contains(title)));
        courses.sort(Comparator.comparing((JSONObject c) -> c.getString("createTime")).reversed());
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject course : courses) {
            list.add(item(data, course, parent));
        }
        return data.page(list, r).get("list");
    }

    /** The parent's collected or studied courses, the newest first, with how long ago (dateType 1 today, 2 this week, 3 earlier). */
    private static Object studies(Data data, StubServer.Request r, String table, String time) {
        JSONObject parent = data.parent(r, "parentId");
        List<JSONObject> rows = data.where(table, s -> s.getIntValue("parentId") == parent.getIntValue("id")
                && data.find("courses", "id", s.get("relatedId")) != null);
        rows.sort(Comparator.comparing((JSONObject s) -> s.getString(time)).reversed());
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject item = item(data, data.find("courses", "id", row.get("relatedId")), parent);
            long ago = ChronoUnit.DAYS.between(LocalDate.parse(row.getString(time).substring(0, 10)), LocalDate.now());
            item.put("dateType", ago < 1 ? 1 : ago < 7 ? 2 : 3);
            item.put("speedProgress", row.getDoubleValue("speedProgress"));
            item.put("hours", row.getIntValue("hours"));
            list.add(item);
        }
        return data.page(list, r).get("list");
    }

    /** A course as MyStudyBean reads it: its package is its type, its form the lecture way (1 audio, 2 video). */
    private static JSONObject item(Data data, JSONObject course, JSONObject parent) {
        JSONObject pack = pack(data, course);
        JSONObject school = data.find("mechanisms", "id", pack.get("mechanismId"));
        int id = course.getIntValue("id");
        JSONObject item = Data.pick(course, "id", "title", "createTime");
        item.put("courseId", id);
        item.put("relatedId", id);
        item.put("type", 1);
        item.put("lectureWay", course.getIntValue("form"));
        item.put("packageId", pack.getIntValue("id"));
        item.put("packageName", pack.getString("packageName"));
        item.put("typeName", pack.getString("packageName"));
        item.put("description", pack.getString("introduce"));
        item.put("intro", pack.getString("description"));
        item.put("coverUrl", Packages.url(data, course.getString("cover").isEmpty() ? pack.getString("packageCover") : course.getString("cover")));
        item.put("mechanismName", school == null ? "" : school.getString("mechanismName"));
        item.put("createTimeDesc", course.getString("createTime").substring(0, 10));
        item.put("isFree", new BigDecimal(pack.getString("price")).signum() == 0 ? 1 : 0);
        item.put("isCollect", parent != null && mine(data, "courseCollects", parent, id) != null ? 1 : 0);
        return item;
    }

    /** Who studied the course, the longest first, with their points for it. */
    private static List<JSONObject> stars(Data data, StubServer.Request r) {
        int course = course(data, r.get("courseId")).getIntValue("id");
        List<JSONObject> studies = data.where("courseStudies", s -> s.getIntValue("relatedId") == course);
        studies.sort(Comparator.comparing((JSONObject s) -> s.getIntValue("hours")).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject study : studies) {
            JSONObject parent = data.find("parents", "id", study.get("parentId"));
            JSONObject row = user(data, parent);
            row.put("time", study.getIntValue("hours"));
            JSONObject points = mine(data, "integralRecords", parent, course);
            row.put("number", points == null ? 0 : points.getIntValue("number"));
            row.put("updateTime", study.getString("updateTime"));
            rows.add(row);
        }
        return rank(rows);
    }

    /** Numbers the sorted rows and shows their time (seconds) in minutes. */
    private static List<JSONObject> rank(List<JSONObject> rows) {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("ranking", i + 1);
            rows.get(i).put("hours", rows.get(i).getIntValue("time") / 60 + "分钟");
        }
        return rows;
    }

    private static JSONObject user(Data data, JSONObject parent) {
        JSONObject user = new JSONObject(true);
        user.put("userId", parent.getIntValue("id"));
        user.put("userName", Accounts.name(parent));
        user.put("userPhoto", Packages.url(data, parent.getString("photo")));
        return user;
    }

    private static JSONObject comment(Data data, JSONObject comment, JSONObject me) {
        JSONObject author = data.find("parents", "id", comment.get("parentId"));
        JSONObject item = Data.pick(comment, "id", "pid", "content", "createTime");
        item.put("userId", author.getIntValue("id"));
        item.put("userName", Accounts.name(author));
        item.put("photo", Packages.url(data, author.getString("photo")));
        JSONObject to = data.find("parents", "id", comment.get("toParentId"));
        item.put("toUserName", to == null ? null : Accounts.name(to));
        item.put("judge", me == null || data.where("courseCommentLikes", l -> l.getIntValue("commentId") == comment.getIntValue("id")
                && l.getIntValue("parentId") == me.getIntValue("id")).isEmpty() ? 0 : 1);
        return item;
    }

    /** The replies to a comment, oldest first. */
    private static List<JSONObject> replies(Data data, JSONObject comment, JSONObject me) {
        List<JSONObject> replies = new ArrayList<>();
        for (JSONObject reply : data.where("courseComments", c -> c.getIntValue("pid") == comment.getIntValue("id"))) {
            replies.add(comment(data, reply, me));
        }
        return replies;
    }

    private static JSONObject mine(Data data, String table, JSONObject parent, int course) {
        for (JSONObject row : data.where(table, s -> s.getIntValue("parentId") == parent.getIntValue("id") && s.getIntValue("relatedId") == course)) {
            return row;
        }
        return null;
    }

    private static JSONObject course(Data data, Object id) {
        return Data.found(data.find("courses", "id", id), "课程不存在");
    }

    private static JSONObject pack(Data data, JSONObject course) {
        return data.find("packages", "id", course.get("packageId"));
    }
}
