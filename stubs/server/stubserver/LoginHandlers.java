/*
 * Part of the stand-in server (see StubServer): sign-in. Users are records (phone, and the MD5 of
 * the password that the app sends); a login starts a session whose cookie the app keeps. No SMS is
 * sent: a four-digit code (the login screen takes four) is made for the phone, written to the log, and taken once.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Random;

final class LoginHandlers {
    private static final Random RANDOM = new Random();

    private LoginHandlers() {
    }

    static void register(StubServer server) {
        Records records = server.records;
        server.on("api/sys/login/authc", req -> {
            JsonObject user = records.first("users", "phone", req.get("userName"));
            if (user == null || !Records.str(user, "password").equals(req.get("password"))) {
                return Reply.error("0", "账号或密码错误");
            }
            req.startSession(user);
            return Reply.ok(userInfo(user));
        });
        server.on("api/sys/anon/v2/phone/code", req -> {
            String phone = req.get("mobile");
            String type = req.get("type");
            boolean known = records.first("users", "phone", phone) != null;
            if (phone == null || phone.isEmpty()) return Reply.error("0", "手机号不能为空");
            if ("BIND".equals(type) ? known : !known) {
                return Reply.error("0", known ? "该手机号已绑定其他账号" : "该手机号未注册");
            }
            String code = String.format("%04d", RANDOM.nextInt(10_000));
            records.remove("login.smsCodes", r -> phone.equals(Records.str(r, "phone")));
            records.add("login.smsCodes", Reply.obj("phone", phone, "type", type, "code", code));
            server.log("SMS code for " + phone + " (" + type + "): " + code);
            return Reply.ok("发送成功");
        });
        server.on("api/sys/anon/phone/code/login", req -> {
            String phone = req.get("userName");
            if (!takeCode(records, phone, "LOGIN", req.get("code"))) return Reply.error("0", "验证码错误");
            JsonObject user = records.first("users", "phone", phone);
            req.startSession(user);
            return Reply.ok(userInfo(user));
        });
        server.on("api/sys/anon/user/bind/phone2", req -> {
            JsonObject user = req.user();
            if (user == null) return Reply.notLoggedIn();
            String phone = req.get("mobile");
            if (!takeCode(records, phone, "BIND", req.get("code"))) return Reply.error("0", "验证码错误");
            user.addProperty("phone", phone);
            user.addProperty("userName", phone);
            return Reply.ok(userInfo(user));
        });
        server.on("api/sys/anon/user/reset/pwd", req -> {
            String phone = req.get("userName");
            if (!takeCode(records, phone, "RESET", req.get("code"))) return Reply.error("0", "验证码错误");
            records.first("users", "phone", phone).addProperty("password", req.get("password"));
            return Reply.ok("重置密码成功");
        });
        server.on("api/sys/anon/logout", req -> {
            req.endSession();
            return Reply.ok("退出成功");
        });
    }

    /** True, and the code is used up, when it is the one last made for the phone and purpose. */
    private static boolean takeCode(Records records, String phone, String type, String code) {
        return code != null && !code.isEmpty() && records.remove("login.smsCodes", r ->
                Records.str(r, "phone").equals(phone) && Records.str(r, "type").equals(type)
                        && Records.str(r, "code").equals(code)) > 0;
    }

    /** The user's record as the app's UserInfoEntity reads it, without the password. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        return info;
    }
}
