// Part of the stand-in server (see StubServer): the settings screen's WeChat binding and logout record, and feedback.
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class Settings {
    private Settings() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route("base/api/v1/app/YtkBaseApp/parent/bindingWx", r -> {
            JSONObject parent = data.parent(r);
            String openId = r.need("openId", "微信授权失败");
            JSONObject owner = data.find("parents", "openId", openId);
            if (owner != null && owner != parent) {
                throw new StubServer.Refused(400, "该微信已绑定其他账号");
            }
            parent.put("openId", openId);
            parent.put("unionid", r.get("unionid"));
            parent.put("nickName", r.get("nickName"));
            return null;
        });
        server.route("base/api/v1/app/YtkBaseApp/parent/unBindingWx", r -> {
            JSONObject parent = data.parent(r);
            String unionid = r.need("unionid", "未绑定微信");
            if (!unionid.equals(parent.getString("unionid"))) {
                throw new StubServer.Refused(400, "未绑定该微信");
            }
            parent.remove("openId");
            parent.remove("unionid");
            parent.put("nickName", "");
            return null;
        });
        server.route("base/api/v1/parent/YtkBaseParent/loginOut", r -> {
            JSONObject parent = data.find("parents", "token", r.get("token"));
            JSONObject record = new JSONObject(true);
            record.put("parentId", parent == null ? 0 : parent.getIntValue("id"));
            record.put("createTime", Data.now());
            data.insert("logouts", record);
            return null;
        });
        server.route("helpCenter/addFeedback", r -> {
            JSONObject parent = data.parent(r, "userId");
            JSONObject feedback = new JSONObject(true);
            feedback.put("parentId", parent.getIntValue("id"));
            feedback.put("source", r.getInt("source", 0));
            feedback.put("content", r.need("content", "请输入反馈内容"));
            feedback.put("images", r.get("images") == null ? "" : r.get("images"));
            feedback.put("createTime", Data.now());
            return data.insert("feedbacks", feedback);
        });
    }
}
