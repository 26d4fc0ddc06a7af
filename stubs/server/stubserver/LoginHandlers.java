/*
 * Part of the stand-in server (see StubServer): sign-in. Users are records (phone, and the MD5 of
 * the password that the app sends); a login starts a session whose cookie the app keeps.
 */
package stubserver;

import com.google.gson.JsonObject;

final class LoginHandlers {
    private LoginHandlers() {
    }

    static void register(StubServer server) {
        server.on("api/sys/login/authc", req -> {
            JsonObject user = server.records.first("users", "phone", req.get("userName"));
            if (user == null || !Records.str(user, "password").equals(req.get("password"))) {
                return Reply.error("0", "账号或密码错误");
            }
            req.startSession(user);
            return Reply.ok(userInfo(user));
        });
    }

    /** The user's record as the app's UserInfoEntity reads it, without the password. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        return info;
    }
}
