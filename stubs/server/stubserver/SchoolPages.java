// Part of the stand-in server (see StubServer): a school's album, teachers, featured courses, trial lessons,
// activities (promotes) and the parents' interest in them.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class SchoolPages {
    private static final String BASE = "base/api/v1/parent/";

    private SchoolPages() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route(BASE + "YtkBaseMechanismalbum/listOnpage", r -> data.page(ofSchool(data, "albums", r.get("mechanismId")), r));
        server.route(BASE + "YtkBaseTandm/listSZLL", r -> data.page(ofSchool(data, "teachers", r.get("mechanismId")), r));
        server.route(BASE + "YtkBaseMechancourse/listByParent", r -> data.page(ofSchool(data, "mechanCourses", r.get("mechanismId")), r));
        server.route("course/api/parent/v1/YtkCoursePackages/getDemoLessionParent",
                r -> data.page(data.where("packages", p -> p.getIntValue("demo") == 1), r));
        server.route(BASE + "YtkBaseMechanismPromote/list", r -> {
            String schoolId = r.get("mechanismId");
            List<JSONObject> list = new ArrayList<>();
            for (Object promote : schoolId == null ? data.table("promotes") : ofSchool(data, "promotes", schoolId)) {
                list.add(view(data, (JSONObject) promote));
            }
            return data.page(list, r);
        });
        server.route(BASE + "YtkBaseMechanismPromote/detail", r -> {
            JSONObject detail = view(data, promote(data, r));
            detail.put("interested", interest(data, r) == null ? 2 : 1);
            return detail;
        });
        server.route(BASE + "YtkBaseMechanismInterested/add", r -> {
            if (interest(data, r) != null) {
                throw new StubServer.Refused(400, "您已对该活动感兴趣");
            }
            JSONObject interest = new JSONObject(true);
            interest.put("parentId", data.parent(r).getIntValue("id"));
            interest.put("promoteId", promote(data, r).getIntValue("id"));
            interest.put("createTime", Data.now());
            data.insert("interests", interest);
            return null;
        });
        server.route(BASE + "YtkBaseMechanismInterested/delete", r -> {
            data.table("interests").remove(Data.found(interest(data, r), "您未对该活动感兴趣"));
            return null;
        });
    }

    /** The rows of a table that belong to the school, which must exist. */
    private static List<JSONObject> ofSchool(Data data, String table, Object schoolId) {
        int id = Schools.school(data, schoolId).getIntValue("id");
        return data.where(table, row -> row.getIntValue("mechanismId") == id);
    }

    /** An activity with its cover's stored name as the address it is served at. */
    private static JSONObject view(Data data, JSONObject promote) {
        JSONObject view = new JSONObject(true);
        view.putAll(promote);
        if (!promote.getString("coverUrl").isEmpty()) {
            view.put("coverUrl", data.fileUrl(promote.getString("coverUrl")));
        }
        return view;
    }

    private static JSONObject promote(Data data, StubServer.Request r) {
        return Data.found(data.find("promotes", "id", r.get("id")), "活动不存在");
    }

    /** The logged-in parent's interest in the activity of the request's id, or null. */
    private static JSONObject interest(Data data, StubServer.Request r) {
        int parentId = data.parent(r).getIntValue("id");
        int promoteId = promote(data, r).getIntValue("id");
        for (JSONObject interest : data.where("interests", i -> i.getIntValue("parentId") == parentId
                && i.getIntValue("promoteId") == promoteId)) {
            return interest;
        }
        return null;
    }
}
