// Part of the stand-in server (see StubServer): SMS codes, sign-in, registration, passwords and the parent's profile.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

final class Accounts {
    private static final String PARENT = "base/api/v1/parent/YtkBaseParent/";
    private static final String[] PROFILE = {"parentName", "nickName", "birthday", "photo", "sex", "email",
            "address", "provinceId", "city", "area", "provinceVal", "cityVal", "areaVal"};
    private static final String[] THIRD_IDS = {"openId", "qqId", "microblogId"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route("ali/getCode", r -> {
            String phone = phone(r);
            boolean known = data.find("parents", "phone", phone) != null;
            if (("3".equals(r.get("type")) || "6".equals(r.get("type"))) && known) {
                throw new StubServer.Refused(400, "该手机号已注册");
            }
            if (("2".equals(r.get("type")) || "4".equals(r.get("type")) || "5".equals(r.get("type"))) && !known) {
                throw new StubServer.Refused(400, "该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            data.codes.put(phone, code);
            // Unlike a real SMS service, the code is never texted to the phone; it is only printed
            // on the server's console.
            System.out.println("验证码 " + phone + ": " + code);
            return null;
        });
        server.route(PARENT + "checkingPhoneByLogin", r -> {
            known(data, phone(r));
            return null;
        });
        server.route(PARENT + "checkingPhone", r -> {
            if (data.find("parents", "phone", phone(r)) != null) {
                throw new StubServer.Refused(400, "该手机号已注册");
            }
            return null;
        });
        server.route(PARENT + "loginParent", r -> {
            if (r.get("tel") != null) {
                JSONObject parent = known(data, r.get("tel"));
                checkCode(data, r.get("tel"), r.get("code"));
                for (String key : THIRD_IDS) {
                    if (r.get(key) != null && !r.get(key).isEmpty()) {
                        parent.put(key, r.get(key));
                    }
                }
                return login(data, parent);
            }
            JSONObject parent = known(data, phone(r));
            if (!parent.getString("password").equals(r.get("password"))) {
                throw new StubServer.Refused(400, "密码错误");
            }
            return login(data, parent);
        });
        server.route(PARENT + "loginByVerify", r -> {
            JSONObject parent = known(data, phone(r));
            checkCode(data, parent.getString("phone"), r.get("verify"));
            return login(data, parent);
        });
        server.route("parentLogin/weiXinLogin.auth", r -> {
            for (String key : THIRD_IDS) {
                JSONObject parent = r.get(key) == null || r.get(key).isEmpty() ? null : data.find("parents", key, r.get(key));
                if (parent != null) {
                    return login(data, parent);
                }
            }
            JSONObject unbound = new JSONObject();
            unbound.put("type", 0);
            return unbound;
        });
        server.route(PARENT + "registeredParent", r -> {
            String phone = phone(r);
            if (data.find("parents", "phone", phone) != null) {
                throw new StubServer.Refused(400, "该手机号已注册");
            }
            String password = password(r);
            checkCode(data, phone, r.get("verify"));
            JSONObject parent = new JSONObject(true);
            parent.put("phone", phone);
            parent.put("password", password);
            parent.put("parentName", "家长" + phone.substring(7));
            parent.put("photo", "");
            parent.put("sex", 0);
            parent.put("categoryId", 1);
            parent.put("mechanismId", 0);
            parent.put("recentTime", "0");
            parent.put("createTime", Data.now());
            parent.put("token", UUID.randomUUID().toString());
            data.insert("parents", parent);
            return null;
        });
        server.route(PARENT + "resettingPassword", r -> {
            JSONObject parent = known(data, phone(r));
            String password = password(r);
            checkCode(data, parent.getString("phone"), r.get("verify"));
            parent.put("password", password);
            return null;
        });
        server.route(PARENT + "detailSelf", r -> view(data, data.parent(r)));
        server.route(PARENT + "update", r -> {
            JSONObject parent = data.parent(r);
            for (String field : PROFILE) {
                if (r.get(field) != null) {
                    parent.put(field, r.get(field));
                }
            }
            return null;
        });
    }

    /** The parent as UserInfoBean reads it: no password; classes, joinClassCricle (onFocus) from the data. */
    static JSONObject view(Data data, JSONObject parent) {
        JSONObject view = new JSONObject(true);
        view.putAll(parent);
        view.remove("password");
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (JSONObject link : data.where("groupParents", l -> l.getIntValue("parentId") == parent.getIntValue("id"))) {
            JSONObject group = data.find("groups", "id", link.get("groupId"));
            if (group != null) {
                ids.append(ids.length() == 0 ? "" : ",").append(group.getIntValue("id"));
                names.append(names.length() == 0 ? "" : ",").append(group.getString("groupName"));
            }
        }
        view.put("classIds", ids.length() == 0 ? "0" : ids.toString());
        view.put("classNames", names.toString());
        view.put("classId", ids.length() == 0 ? 0 : Integer.parseInt(ids.toString().split(",")[0]));
        view.put("onFocus", Schools.follows(data, parent).isEmpty() ? 1 : 2);
        view.put("integral", SignInSorting.total(data, parent));
        return view;
    }

    /** Answers the parent and marks this sign-in: the answer keeps the previous recentTime ("0" on the first). */
    private static JSONObject login(Data data, JSONObject parent) {
        JSONObject answer = view(data, parent);
        answer.put("type", 1);
        parent.put("recentTime", Data.now());
        return answer;
    }

    private static String phone(StubServer.Request r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.Refused(400, "手机号格式不正确");
        }
        return phone;
    }

    private static String password(StubServer.Request r) {
        String password = r.need("password", "请输入密码");
        if (password.length() < 6 || password.length() > 18) {
            throw new StubServer.Refused(400, "密码长度为6-18位");
        }
        return password;
    }

    private static JSONObject known(Data data, String phone) {
        return Data.found(data.find("parents", "phone", phone), "该手机号未注册");
    }

    /** The code must be the last one sent to the phone; it is used up by the check. */
    static void checkCode(Data data, String phone, String code) {
        if (code == null || !code.equals(data.codes.get(phone))) {
            throw new StubServer.Refused(400, "验证码错误");
        }
        data.codes.remove(phone);
    }

    /** The name that others see: the nickname, else the parent's name. */
    static String name(JSONObject parent) {
        String nickName = parent.getString("nickName");
        return nickName == null || nickName.isEmpty() ? parent.getString("parentName") : nickName;
    }
}
