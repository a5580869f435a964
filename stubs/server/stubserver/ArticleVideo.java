// Part of the stand-in server (see StubServer): the article and video tab: selected and newest course packages,
// articles by label, reading them (readArticles), their comments and the parents' collections of them.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class ArticleVideo {
    private static final String PACKAGES = "course/api/parent/v1/YtkCoursePackages/";
    private static final String ARTICLE = "course/api/v1/parent/YtkCourseArticle";

    private ArticleVideo() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route(PACKAGES + "getMulanLessionParent", r -> data.page(chosen(data, true), r));
        server.route(PACKAGES + "getAllLessionParent", r -> data.page(chosen(data, false), r));
        server.route(PACKAGES + "getNewLessionParent", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object each : data.table("packages")) {
                JSONObject pack = (JSONObject) each;
                JSONObject item = Data.pick(pack, "id", "packageName", "packageCover", "introduce", "createTime");
                JSONObject course = newest(lessons(data, pack));
                if (course != null && course.getString("createTime").compareTo(pack.getString("createTime")) > 0) {
                    item.put("createTime", course.get("createTime"));
                }
                item.put("courseId", course == null ? 0 : course.getIntValue("id"));
                item.put("courseName", course == null ? "" : course.get("title"));
                list.add(item);
            }
            return data.page(Data.newest(list, "createTime"), r);
        });
        server.route(ARTICLE + "/detailAllByParent", r -> {
            String label = r.get("labelId");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject article : data.where("articles", a -> (!"1".equals(r.get("chosen")) || a.getIntValue("chosen") == 1)
                    && (label == null || label.isEmpty() || label.equals(a.getString("labelId"))))) {
                JSONObject item = Data.pick(article, "id", "name", "chosen", "coverUrl", "createTime");
                item.put("commentCount", comments(data, article).size());
                item.put("watchCount", readers(data, article).size());
                list.add(item);
            }
            return data.page(Data.newest(list, "createTime"), r);
        });
        server.route(ARTICLE + "/detailByParent", r -> {
            JSONObject article = article(data, r);
            JSONObject detail = Data.pick(article, "id", "name", "author", "coverUrl", "content", "createTime");
            JSONObject parent = data.find("parents", "token", r.get("token"));
            detail.put("collect", parent != null && collect(data, article, parent) != null ? 1 : 2);
            if (parent != null) {
                JSONObject read = null;
                for (JSONObject row : data.where("readArticles", a -> a.getIntValue("articleId") == article.getIntValue("id")
                        && a.getIntValue("parentId") == parent.getIntValue("id"))) {
                    read = row;
                }
                if (read == null) {
                    read = new JSONObject(true);
                    read.put("parentId", parent.getIntValue("id"));
                    read.put("articleId", article.getIntValue("id"));
                    data.insert("readArticles", read);
                }
                read.put("articleTitle", article.get("name"));
                read.put("coverUrl", article.get("coverUrl"));
                read.put("chosen", article.get("chosen"));
                read.put("commentCount", comments(data, article).size());
                read.put("createArticleTime", article.get("createTime"));
                read.put("readTime", Data.now());
            }
            return detail;
        });
        server.route(ARTICLE + "Comment/detailAllByParent", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject comment : comments(data, article(data, r))) {
                JSONObject parent = data.find("parents", "id", comment.get("parentId"));
                JSONObject item = Data.pick(comment, "id", "content", "createTime");
                item.put("clientName", Accounts.name(parent));
                item.put("photo", parent.get("photo"));
                list.add(item);
            }
            return data.page(Data.newest(list, "createTime"), r);
        });
        server.route(ARTICLE + "Comment/addByParent", r -> {
            JSONObject parent = data.parent(r);
            JSONObject article = article(data, r);
            JSONObject comment = new JSONObject(true);
            comment.put("articleId", article.getIntValue("id"));
            comment.put("parentId", parent.getIntValue("id"));
            comment.put("content", r.need("content", "请输入评论内容").trim());
            comment.put("createTime", Data.now());
            data.insert("articleComments", comment);
            return null;
        });
        server.route(ARTICLE + "Collect/addByParent", r -> {
            JSONObject parent = data.parent(r);
            JSONObject article = article(data, r);
            if (collect(data, article, parent) != null) {
                throw new StubServer.Refused(400, "您已收藏该文章");
            }
            JSONObject collect = new JSONObject(true);
            collect.put("articleId", article.getIntValue("id"));
            collect.put("parentId", parent.getIntValue("id"));
            collect.put("createTime", Data.now());
            data.insert("articleCollects", collect);
            return null;
        });
        server.route(ARTICLE + "Collect/deleteByParent", r -> {
            JSONObject parent = data.parent(r);
            data.table("articleCollects").remove(Data.found(collect(data, article(data, r), parent), "您未收藏该文章"));
            return null;
        });
    }

    /** The selected (chosen) packages, the newest first; for the catalog banner only those with lessons. */
    private static List<JSONObject> chosen(Data data, boolean withLessons) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject pack : data.where("packages", p -> p.getIntValue("chosen") == 1)) {
            if (!withLessons || !lessons(data, pack).isEmpty()) {
                list.add(Data.pick(pack, "id", "packageName", "packageCover", "introduce", "createTime"));
            }
        }
        return Data.newest(list, "createTime");
    }

    private static List<JSONObject> lessons(Data data, JSONObject pack) {
        return data.where("courses", c -> c.getIntValue("packageId") == pack.getIntValue("id"));
    }

    private static JSONObject newest(List<JSONObject> rows) {
        return rows.isEmpty() ? null : Data.newest(rows, "createTime").get(0);
    }

    private static JSONObject article(Data data, StubServer.Request r) {
        return Data.found(data.find("articles", "id", r.get("articleId")), "文章不存在");
    }

    private static List<JSONObject> comments(Data data, JSONObject article) {
        return data.where("articleComments", c -> c.getIntValue("articleId") == article.getIntValue("id"));
    }

    /** The parents' reading records of the article, one each (learning data lists them). */
    private static List<JSONObject> readers(Data data, JSONObject article) {
        return data.where("readArticles", a -> a.getIntValue("articleId") == article.getIntValue("id"));
    }

    private static JSONObject collect(Data data, JSONObject article, JSONObject parent) {
        for (JSONObject collect : data.where("articleCollects", c -> c.getIntValue("articleId") == article.getIntValue("id")
                && c.getIntValue("parentId") == parent.getIntValue("id"))) {
            return collect;
        }
        return null;
    }
}
