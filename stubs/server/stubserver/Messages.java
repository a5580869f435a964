// Part of the stand-in server (see StubServer): the parent's push messages (message centre and detail), the
// older user messages with their read state, and the notices of the parent's classes' schools as class notices,
// filtered by class, read state and time, marked read and read in detail.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Messages {
    private static final String PUSH = "base/api/v1/parent/YtkBasePushmessage/";

    private Messages() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route(PUSH + "list", r -> {
            JSONObject parent = data.parent(r, "userId");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject message : Data.newest(data.where("pushMessages", m -> m.getIntValue("parentId") == parent.getIntValue("id")), "pushTime")) {
                list.add(Data.pick(message, "id", "title", "pushTime"));
            }
            return data.page(list, r);
        });
        server.route(PUSH + "detail", r -> {
            JSONObject parent = data.parent(r);
            JSONObject message = data.find("pushMessages", "id", r.get("id"));
            if (message == null || message.getIntValue("parentId") != parent.getIntValue("id")) {
                throw new StubServer.Refused(400, "消息不存在");
            }
            return Data.pick(message, "title", "content", "pushTime", "keep1", "keep2");
        });
        server.route("userMessage/getUserMessageApiList", r -> {
            JSONObject parent = data.parent(r, "userId");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject message : Data.newest(data.where("userMessages", m -> m.getIntValue("parentId") == parent.getIntValue("id")), "createTime")) {
                list.add(Data.pick(message, "id", "type", "title", "content", "createTime", "photo", "teacherName",
                        "isRead", "relatedId", "lectureWay", "mechanismId", "link"));
            }
            return data.page(list, r);
        });
        server.route("userMessage/getUserMessageMessageIdApiList", r -> {
            JSONObject parent = data.parent(r);
            JSONObject message = data.find("userMessages", "id", r.get("messageId"));
            if (message == null || message.getIntValue("parentId") != parent.getIntValue("id")) {
                throw new StubServer.Refused(400, "消息不存在");
            }
            message.put("isRead", 1);
            return null;
        });
        server.route("parentClass/noticeClassReadList", r -> {
            JSONObject parent = data.parent(r, "userId");
            String classId = r.get("classId");
            int isRead = r.getInt("isRead", -1);
            int timeId = r.getInt("timeId", 1);
            String since = ago(timeId == 2 ? 7 : 30);
            List<JSONObject> classList = new ArrayList<>();
            List<Integer> schools = new ArrayList<>();
            for (JSONObject link : data.where("groupParents", l -> l.getIntValue("parentId") == parent.getIntValue("id"))) {
                JSONObject group = data.find("groups", "id", link.get("groupId"));
                JSONObject item = new JSONObject(true);
                item.put("id", group.getIntValue("id"));
                item.put("name", group.getString("groupName"));
                item.put("mechanismName", Schools.school(data, group.get("mechanismId")).getString("mechanismName"));
                classList.add(item);
                if (classId == null || classId.isEmpty() || "0".equals(classId) || classId.equals(group.getString("id"))) {
                    schools.add(group.getIntValue("mechanismId"));
                }
            }
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject notice : Data.newest(data.where("notices", n -> schools.contains(n.getIntValue("mechanismId"))), "createTime")) {
                int read = readBy(data, parent, notice) ? 1 : 0;
                String time = notice.getString("createTime");
                if ((isRead == 0 || isRead == 1) && read != isRead
                        || (timeId == 2 || timeId == 3) && time.compareTo(since) < 0 || timeId == 4 && time.compareTo(since) >= 0) {
                    continue;
                }
                JSONObject item = new JSONObject(true);
                item.put("id", notice.getIntValue("id"));
                item.put("title", notice.getString("noticeTitle"));
                item.put("content", notice.getString("noticeContent"));
                item.put("createTime", time);
                item.put("photo", notice.getString("createTeacherPhoto"));
                item.put("teacherName", notice.getString("createTeacherName"));
                item.put("isRead", read);
                list.add(item);
            }
            JSONObject answer = data.page(list, r);
            answer.put("classList", classList);
            return answer;
        });
        server.route("parentClass/noticeClassSetRead", r -> {
            JSONObject parent = data.parent(r, "userId");
            JSONObject notice = Data.found(data.find("notices", "id", r.get("id")), "通知不存在");
            if (!readBy(data, parent, notice)) {
                JSONObject read = new JSONObject(true);
                read.put("noticeId", notice.getIntValue("id"));
                read.put("parentId", parent.getIntValue("id"));
                read.put("createTime", Data.now());
                data.insert("noticeReads", read);
            }
            return null;
        });
        server.route("teacherClass/noticeClassDetail", r -> {
            JSONObject notice = Data.found(data.find("notices", "id", r.get("id")), "通知不存在");
            JSONObject detail = new JSONObject(true);
            detail.put("title", notice.getString("noticeTitle"));
            detail.put("content", notice.getString("noticeContent"));
            detail.put("createName", notice.getString("createTeacherName"));
            detail.put("createTime", notice.getString("createTime"));
            detail.put("photo", notice.getString("createTeacherPhoto"));
            List<String> url = new ArrayList<>();
            String pictures = notice.getString("dataUrl");
            if (notice.getIntValue("noticeResourceType") == 1 && pictures != null && !pictures.isEmpty()) {
                for (String name : pictures.split(",")) {
                    url.add(data.fileUrl(name));
                }
            }
            detail.put("url", url);
            return detail;
        });
    }

    private static boolean readBy(Data data, JSONObject parent, JSONObject notice) {
        return !data.where("noticeReads", n -> n.getIntValue("noticeId") == notice.getIntValue("id")
                && n.getIntValue("parentId") == parent.getIntValue("id")).isEmpty();
    }

    /** The time the given number of days ago, as the rows write it. */
    private static String ago(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }
}
