// Part of the stand-in server (see StubServer): app-wide data: versions, the open-app advert, regions, uploads, the activity record,
// the sign-in to the YouZan store page.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;
import java.util.UUID;

final class AppInfo {
    private AppInfo() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        for (JSONObject version : data.where("versions", v -> true)) {
            // Each version's download is only this short text, not an installable package.
            data.files.put(version.getString("file"), ("stand-in package " + version.getString("androidVersion")).getBytes(StandardCharsets.UTF_8));
        }
        for (JSONObject store : data.where("stores", s -> true)) {
            // The store page is a bare heading with the shop name served from this server, not the
            // real YouZan shop.
            data.files.put(store.getString("file"), ("<html><body><h1>" + store.getString("shopName") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        server.route("youZan/getUserLoginApiList", r -> {
            JSONObject parent = data.parent(r, "userId");
            JSONObject store = Data.found(data.find("stores", "id", 1), "商城未开通");
            JSONObject login = new JSONObject(true);
            login.put("parentId", parent.getIntValue("id"));
            login.put("access_token", UUID.randomUUID().toString());
            login.put("createTime", Data.now());
            data.insert("storeLogins", login);
            JSONObject answer = Data.pick(login, "access_token");
            answer.put("cookie_key", store.getString("cookieKey"));
            answer.put("cookie_value", login.getString("access_token"));
            answer.put("url", data.fileUrl(store.getString("file")));
            return answer;
        });
        server.route("ali/api/v1/parent/YtkAliVersion/getVersionTypeByParent", r -> {
            JSONObject newest = null;
            for (JSONObject version : data.where("versions", v -> String.valueOf(r.get("appType")).equals(v.getString("appType")))) {
                if (newest == null || compare(version.getString("androidVersion"), newest.getString("androidVersion")) > 0) {
                    newest = version;
                }
            }
            if (newest == null) {
                return null;
            }
            JSONObject answer = Data.pick(newest, "androidVersion", "androidDescription", "forceUpdate");
            answer.put("androidUrl", data.fileUrl(newest.getString("file")));
            return answer;
        });
        server.route("openAd/getOpenAdApiList", r -> data.page(data.where("adverts",
                a -> r.get("type") == null || r.get("type").equals(a.getString("type"))), r));
        server.route("parentUser/getAreaList.auth", r -> areas(data, 0));
        StubServer.Handler upload = r -> {
            if (r.files.isEmpty()) {
                throw new StubServer.Refused(400, "请选择要上传的文件");
            }
            StringJoiner urls = new StringJoiner(",");
            r.files.forEach((name, content) -> urls.add(data.store(name, content)));
            return urls.toString();
        };
        server.route("ali/api/parent/upload/common/fileUpload", upload);
        server.route("ali/api/teacher/upload/common/fileUpload", upload);
        server.route("base/api/v1/parent/YtkBaseActivityRecord/add", r -> {
            JSONObject parent = data.find("parents", "token", r.get("token"));
            JSONObject record = new JSONObject(true);
            record.put("parentId", parent == null ? 0 : parent.getIntValue("id"));
            record.put("mechanismId", r.getInt("mechanicsmid", 0));
            record.put("groupIds", r.get("groupid"));
            record.put("platformType", r.get("platformtype"));
            record.put("createTime", Data.now());
            data.insert("activityRecords", record);
            return null;
        });
    }

    /** The regions under parentId as a tree of {label, value, children}. */
    static JSONArray areas(Data data, int parentId) {
        JSONArray level = new JSONArray();
        for (JSONObject area : data.where("areas", a -> a.getIntValue("parentId") == parentId)) {
            JSONObject item = new JSONObject(true);
            item.put("label", area.getString("label"));
            item.put("value", area.getString("id"));
            JSONArray children = areas(data, area.getIntValue("id"));
            if (!children.isEmpty()) {
                item.put("children", children);
            }
            level.add(item);
        }
        return level;
    }

    /** Compares dotted versions part by part: 1.2.10 is newer than 1.2.9. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
