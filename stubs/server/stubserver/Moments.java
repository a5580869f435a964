// Part of the stand-in server (see StubServer): school moments (posts), their likes and comments, my moments and
// the interactions on them, the moments cover, and the classes a moment can be shown to.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

final class Moments {
    private static final String POST = "moment/api/v1/post/";

    private Moments() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route(POST + "list", r -> {
            JSONObject parent = data.parent(r);
            int school = school(r, parent);
            return page(data, r, data.where("posts", p -> p.getIntValue("mechanismId") == school && visible(data, p, parent)), parent, false);
        });
        server.route(POST + "myPostList", r -> {
            JSONObject parent = data.parent(r);
            int school = school(r, parent);
            return page(data, r, data.where("posts", p -> p.getIntValue("mechanismId") == school && mine(p, parent)), parent, true);
        });
        server.route(POST + "postDetail", r -> view(data, post(data, r), data.parent(r), false));
        server.route(POST + "add", r -> {
            JSONObject parent = data.parent(r);
            int school = school(r, parent);
            if (school == 0) {
                throw new StubServer.Refused(400, "请先关注学校");
            }
            String words = r.need("wordDescription", "请输入动态内容");
            int type = r.getInt("dataType", 3);
            String resource = r.get("resourceJsonStr") == null ? "" : r.get("resourceJsonStr");
            if (type != 3 && resource.isEmpty()) {
                throw new StubServer.Refused(400, type == 2 ? "请上传视频" : "请上传图片");
            }
            String groups = r.getInt("visibleType", 1) == 2 ? r.need("visibleGroups", "请选择可见班级") : "";
            for (String id : groups.isEmpty() ? new String[0] : groups.split(",")) {
                if (data.where("groupParents", l -> l.getString("groupId").equals(id.trim())
                        && l.getIntValue("parentId") == parent.getIntValue("id")).isEmpty()) {
                    throw new StubServer.Refused(400, "只能选择您加入的班级");
                }
            }
            JSONObject post = new JSONObject(true);
            post.put("mechanismId", school);
            post.put("parentId", parent.getIntValue("id"));
            post.put("userName", parent.get("parentName"));
            post.put("userPhoto", parent.get("photo"));
            post.put("userType", 1);
            post.put("wordDescription", words);
            post.put("dataType", type);
            post.put("dataUrl", type == 3 ? "" : resource);
            post.put("videoSimpleShowUrl", type == 2 ? r.get("videoSimplePic") : "");
            post.put("visibleType", groups.isEmpty() ? 1 : 2);
            post.put("visibleGroups", groups);
            post.put("createTime", Data.now());
            data.insert("posts", post);
            return null;
        });
        server.route(POST + "deletePost", r -> {
            JSONObject post = post(data, r);
            if (!mine(post, data.parent(r))) {
                throw new StubServer.Refused(400, "只能删除自己的动态");
            }
            data.table("posts").remove(post);
            data.table("postLikes").removeAll(likes(data, post));
            data.table("postComments").removeAll(comments(data, post));
            return null;
        });
        server.route(POST + "like/addLike", r -> {
            JSONObject parent = data.parent(r);
            JSONObject post = post(data, r);
            if (liked(data, post, parent) != null) {
                throw new StubServer.Refused(400, "您已经点过赞了");
            }
            JSONObject like = new JSONObject(true);
            like.put("postId", post.getIntValue("id"));
            like.put("parentId", parent.getIntValue("id"));
            like.put("createTime", Data.now());
            data.insert("postLikes", like);
            return null;
        });
        server.route(POST + "like/cancelLike", r -> {
            JSONObject like = liked(data, post(data, r), data.parent(r));
            if (like == null) {
                throw new StubServer.Refused(400, "您还没有点赞");
            }
            data.table("postLikes").remove(like);
            return null;
        });
        server.route(POST + "like/likeList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject like : Data.newest(likes(data, post(data, r)), "createTime")) {
                JSONObject user = user(data, like);
                JSONObject row = new JSONObject(true);
                row.put("likeUserName", user.get("parentName"));
                row.put("likeUserPhoto", user.get("photo"));
                rows.add(row);
            }
            return records(data.page(rows, r));
        });
        server.route(POST + "comment/commentList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject comment : Data.newest(comments(data, post(data, r)), "createTime")) {
                JSONObject user = user(data, comment);
                JSONObject row = Data.pick(comment, "id", "userName", "content", "createTime");
                row.put("userId", comment.get("parentId"));
                row.put("userPhoto", user.get("photo"));
                rows.add(row);
            }
            return records(data.page(rows, r));
        });
        server.route(POST + "comment/addComment", r -> {
            JSONObject parent = data.parent(r);
            JSONObject post = post(data, r);
            JSONObject comment = new JSONObject(true);
            comment.put("postId", post.getIntValue("id"));
            comment.put("parentId", parent.getIntValue("id"));
            comment.put("userName", parent.get("parentName"));
            comment.put("content", r.need("content", "请输入评论内容"));
            comment.put("createTime", Data.now());
            data.insert("postComments", comment);
            return null;
        });
        server.route(POST + "comment/commentDelete", r -> {
            JSONObject comment = Data.found(data.find("postComments", "id", r.get("postCommentId")), "评论不存在");
            if (comment.getIntValue("parentId") != data.parent(r).getIntValue("id")) {
                throw new StubServer.Refused(400, "只能删除自己的评论");
            }
            data.table("postComments").remove(comment);
            return null;
        });
        server.route(POST + "message/list", r -> {
            JSONObject parent = data.parent(r);
            int school = school(r, parent);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject post : data.where("posts", p -> p.getIntValue("mechanismId") == school && mine(p, parent))) {
                List<JSONObject> events = new ArrayList<>(likes(data, post));
                events.addAll(comments(data, post));
                for (JSONObject event : events) {
                    if (event.getIntValue("parentId") == parent.getIntValue("id")) {
                        continue;
                    }
                    JSONObject user = user(data, event);
                    JSONObject row = new JSONObject(true);
                    row.put("userName", user.get("parentName"));
                    row.put("userPhoto", user.get("photo"));
                    row.put("createTime", event.get("createTime"));
                    row.put("messageType", event.containsKey("content") ? 2 : 1);
                    row.put("commentContent", event.get("content"));
                    row.put("postType", post.get("dataType"));
                    row.put("wordDescription", post.get("wordDescription"));
                    row.put("simpleShowUrl", urls(data, post.getIntValue("dataType") == 2 ? post.getString("videoSimpleShowUrl")
                            : post.getString("dataUrl").split(",")[0]));
                    rows.add(row);
                }
            }
            return records(data.page(Data.newest(rows, "createTime"), r));
        });
        server.route("moment/api/v1/parent/YtkMoment/getUserCover", r -> {
            JSONObject parent = data.parent(r, "userid");
            JSONObject school = data.find("mechanisms", "id", parent.get("mechanismId"));
            JSONObject cover = new JSONObject();
            cover.put("cover", r.getInt("usertype", 1) == 1 && school != null ? school.get("photo") : parent.get("photo"));
            return cover;
        });
    }

    /** The school asked for, else the parent's current one. */
    private static int school(StubServer.Request r, JSONObject parent) {
        int school = r.getInt("mechanismId", 0);
        return school != 0 ? school : parent.getIntValue("mechanismId");
    }

    private static JSONObject post(Data data, StubServer.Request r) {
        return Data.found(data.find("posts", "id", r.get("postId")), "动态不存在");
    }

    private static boolean mine(JSONObject post, JSONObject parent) {
        return post.getIntValue("userType") == 1 && post.getIntValue("parentId") == parent.getIntValue("id");
    }

    /** Public moments, my own, and those shown to a class I am in. */
    private static boolean visible(Data data, JSONObject post, JSONObject parent) {
        if (post.getIntValue("visibleType") != 2 || mine(post, parent)) {
            return true;
        }
        List<String> groups = Arrays.asList(String.valueOf(post.get("visibleGroups")).split(","));
        return !data.where("groupParents", l -> l.getIntValue("parentId") == parent.getIntValue("id")
                && groups.contains(l.getString("groupId"))).isEmpty();
    }

    private static List<JSONObject> likes(Data data, JSONObject post) {
        return data.where("postLikes", l -> l.getIntValue("postId") == post.getIntValue("id"));
    }

    private static List<JSONObject> comments(Data data, JSONObject post) {
        return data.where("postComments", c -> c.getIntValue("postId") == post.getIntValue("id"));
    }

    private static JSONObject liked(Data data, JSONObject post, JSONObject parent) {
        for (JSONObject like : likes(data, post)) {
            if (like.getIntValue("parentId") == parent.getIntValue("id")) {
                return like;
            }
        }
        return null;
    }

    private static JSONObject user(Data data, JSONObject row) {
        JSONObject user = data.find("parents", "id", row.get("parentId"));
        return user == null ? new JSONObject() : user;
    }

    /** A moment as the list and detail beans read it, for this parent. */
    private static JSONObject view(Data data, JSONObject post, JSONObject parent, boolean mine) {
        JSONObject view = Data.pick(post, "id", "userName", "userPhoto", "userType", "createTime", "wordDescription", "dataType");
        view.put("dataUrl", urls(data, post.getString("dataUrl")));
        view.put("videoSimpleShowUrl", urls(data, post.getString("videoSimpleShowUrl")));
        List<JSONObject> likes = Data.newest(likes(data, post), "createTime");
        List<JSONObject> comments = Data.newest(comments(data, post), "createTime");
        view.put("postLikeCount", likes.size());
        view.put("postCommentsCount", comments.size());
        view.put("isLikePost", liked(data, post, parent) != null);
        view.put("justNowLikeUserName", likes.isEmpty() ? "" : user(data, likes.get(0)).getString("parentName"));
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject comment : comments.subList(0, Math.min(2, comments.size()))) {
            shown.add(Data.pick(comment, "userName", "content"));
        }
        view.put("postComments", shown);
        if (mine) {
            StringJoiner names = new StringJoiner(",");
            for (String id : String.valueOf(post.get("visibleGroups")).split(",")) {
                JSONObject group = data.find("groups", "id", id.trim());
                if (group != null) {
                    names.add(group.getString("groupName"));
                }
            }
            view.put("visibleGroupNamesStr", names.length() == 0 ? "公开" : names.toString());
        }
        return view;
    }

    /** The newest moments first, one page (from start), as {records,total}. */
    private static JSONObject page(Data data, StubServer.Request r, List<JSONObject> posts, JSONObject parent, boolean mine) {
        r.params.putIfAbsent("size", r.get("limit"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject post : Data.newest(posts, "createTime")) {
            rows.add(view(data, post, parent, mine));
        }
        return records(data.page(rows, r));
    }

    /** Stored file names as the addresses the server serves them at; uploaded addresses stay as they are. */
    private static String urls(Data data, String names) {
        if (names == null || names.isEmpty()) {
            return names;
        }
        StringJoiner urls = new StringJoiner(",");
        for (String name : names.split(",")) {
            urls.add(name.startsWith("http") ? name : data.fileUrl(name));
        }
        return urls.toString();
    }

    private static JSONObject records(JSONObject page) {
        page.put("records", page.remove("list"));
        return page;
    }
}
