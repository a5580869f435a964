// Part of the stand-in server (see StubServer): my centre: the packages and articles I collected, my comments on
// packages, articles, courses and class dynamics (list, delete), the older person centre and changing my phone.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Registers handlers that read and edit the signed-in parent's rows in the shared Data tables:
 * collections, comments, class-dynamic reviews, profile counts and phone changes. Lists are sorted
 * newest first by createTime and then paged by data.page; dynamicReview returns only the page's
 * list. Deleting a comment is refused when the row's parentId is not the caller's. Changing the
 * phone takes two calls in order: updateTelOne checks the old number and its code and records a
 * phoneChanges row, then updateTelTwo requires that row, checks that the new number is unused and
 * its code is valid, sets the phone and removes the row.
 */
final class MyCentre {
    private static final String COURSE = "course/api/v1/parent/";

    private MyCentre() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route(COURSE + "YtkCoursePackageCollect/detailAllByParent", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject collect : mine(data, "packageCollects", data.parent(r))) {
                JSONObject item = Data.pick(data.find("packages", "id", collect.get("packageId")), "packageName", "packageCover");
                item.putAll(Data.pick(collect, "packageId", "createTime"));
                list.add(item);
            }
            return data.page(list, r);
        });
        server.route(COURSE + "YtkCourseArticleCollect/detailAllByParent", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject collect : mine(data, "articleCollects", data.parent(r))) {
                JSONObject item = Data.pick(data.find("articles", "id", collect.get("articleId")), "name", "coverUrl");
                item.putAll(Data.pick(collect, "articleId", "createTime"));
                list.add(item);
            }
            return data.page(list, r);
        });
        server.route(COURSE + "YtkCoursePackageComment/listByParent", r -> comments(data, r, "packageComments", "packageId", "packages", "packageName"));
        server.route(COURSE + "YtkCourseArticleComment/listByParent", r -> comments(data, r, "articleComments", "articleId", "articles", "name"));
        server.route(COURSE + "YtkCoursePackageComment/deleteByParent", r -> delete(data, "packageComments", data.parent(r), r.get("id")));
        server.route(COURSE + "YtkCourseArticleComment/deleteByParent", r -> delete(data, "articleComments", data.parent(r), r.get("id")));
        server.route("common/getCommentUserApiList", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject comment : mine(data, "courseComments", data.parent(r, "userId"))) {
                JSONObject course = data.find("courses", "id", comment.get("courseId"));
                JSONObject to = data.find("parents", "id", comment.get("toParentId"));
                JSONObject item = Data.pick(comment, "content", "createTime");
                item.putAll(Data.pick(course, "title", "cover"));
                item.put("replyName", to == null ? "" : Accounts.name(to));
                item.put("courseType", 2);
                item.put("parenId", course.getIntValue("id"));
                list.add(item);
            }
            return data.page(list, r);
        });
        server.route("parentUser/dynamicReview", r -> {
            int me = data.parent(r, "userId").getIntValue("id");
            List<JSONObject> rows = data.where("dynamicComments", c -> c.getIntValue("parentId") == me || to(data, c) != null
                    && to(data, c).getIntValue("parentId") == me);
            rows.sort(Comparator.comparing((JSONObject c) -> c.getString("createTime")).reversed());
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject comment : rows) {
                JSONObject dynamic = data.find("classDynamics", "id", comment.get("dynamicId"));
                JSONObject item = Data.pick(comment, "id", "content", "createTime");
                int related = comment.getIntValue("parentId") != me ? 2 : to(data, comment) == null ? 0 : 1;
                JSONObject other = data.find("parents", "id", related == 2 ? comment.get("parentId") : related == 1 ? to(data, comment).get("parentId") : null);
                item.put("relatedId", related);
                item.put("coverCreatePerson", other == null ? "" : other.getString("id"));
                item.put("coverCreateName", other == null ? dynamic.get("name") : Accounts.name(other));
                item.put("suContent", dynamic.get("content"));
                item.put("pictureCover", Packages.url(data, dynamic.getString("picture").split(",")[0]));
                item.put("videoCover", Packages.url(data, dynamic.getString("videoCover")));
                list.add(item);
            }
            return data.page(list, r).get("list");
        });
        server.route("parentUser/deleteDynamicReview", r -> delete(data, "dynamicComments", data.parent(r, "userId"), r.get("reviewId")));
        server.route("parentUser/getParent", r -> {
            JSONObject parent = data.parent(r, "userId");
            JSONObject view = Accounts.view(data, parent);
            List<JSONObject> studies = data.where("studyRecords", s -> s.getIntValue("parentId") == parent.getIntValue("id"));
            view.put("courseIn", studies.stream().map(s -> s.getIntValue("packageId")).distinct().count());
            view.put("courseHour", studies.stream().mapToInt(s -> s.getIntValue("playedTime")).sum() / 60);
            view.put("studyStar", studies.stream().map(s -> s.getIntValue("courseId")).distinct().count());
            long unread = data.where("notices", n -> !data.where("follows", f -> f.getIntValue("parentId") == parent.getIntValue("id")
                    && f.getIntValue("mechanismId") == n.getIntValue("mechanismId")).isEmpty()
                    && data.where("noticeReads", d -> d.getIntValue("noticeId") == n.getIntValue("id")
                    && d.getIntValue("parentId") == parent.getIntValue("id")).isEmpty()).size();
            view.put("isRead", unread == 0 ? -1 : unread);
            return view;
        });
        server.route("document/getDocumentTypeApiList", r -> Data.found(data.find("documents", "type", r.get("type")), "暂无该文档"));
        server.route("parentUser/updateTelOne", r -> {
            JSONObject parent = data.parent(r);
            if (!parent.getString("phone").equals(r.get("tel"))) {
                throw new StubServer.Refused(400, "原手机号不正确");
            }
            Accounts.checkCode(data, parent.getString("phone"), r.get("code"));
            JSONObject change = new JSONObject(true);
            change.put("parentId", parent.getIntValue("id"));
            change.put("oldPhone", parent.getString("phone"));
            change.put("createTime", Data.now());
            data.insert("phoneChanges", change);
            return null;
        });
        server.route("parentUser/updateTelTwo", r -> {
            JSONObject parent = data.parent(r, "userId");
            JSONObject change = Data.found(data.find("phoneChanges", "parentId", parent.getIntValue("id")), "请先验证原手机号");
            String tel = r.need("tel", "请输入新手机号");
            if (data.find("parents", "phone", tel) != null) {
                throw new StubServer.Refused(400, "该手机号已注册");
            }
            Accounts.checkCode(data, tel, r.get("code"));
            parent.put("phone", tel);
            data.table("phoneChanges").remove(change);
            return null;
        });
    }

    /** The parent's rows of a table, the newest first. */
    private static List<JSONObject> mine(Data data, String table, JSONObject parent) {
        List<JSONObject> rows = data.where(table, c -> c.getIntValue("parentId") == parent.getIntValue("id"));
        rows.sort(Comparator.comparing((JSONObject c) -> c.getString("createTime")).reversed());
        return rows;
    }

    /** My comments on packages or articles, each with what it is on (packageName or articleName) and my name. */
    private static JSONObject comments(Data data, StubServer.Request r, String table, String key, String targets, String title) {
        JSONObject parent = data.parent(r);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject comment : mine(data, table, parent)) {
            JSONObject item = Data.pick(comment, "id", key, "content", "createTime");
            item.put(key.replace("Id", "Name"), data.find(targets, "id", comment.get(key)).get(title));
            item.put("clientName", Accounts.name(parent));
            item.put("photo", parent.get("photo"));
            list.add(item);
        }
        return data.page(list, r);
    }

    /** The comment a class-dynamic comment replies to, or null. */
    private static JSONObject to(Data data, JSONObject comment) {
        return comment.getIntValue("relatedId") == 0 ? null : data.find("dynamicComments", "id", comment.get("relatedId"));
    }

    private static Object delete(Data data, String table, JSONObject parent, String id) {
        JSONObject comment = Data.found(data.find(table, "id", id), "评论不存在");
        if (comment.getIntValue("parentId") != parent.getIntValue("id")) {
            throw new StubServer.Refused(400, "只能删除自己的评论");
        }
        data.table(table).remove(comment);
        return null;
    }
}
