/*
 * Part of the stand-in server (see StubServer): the envelopes that the app's entities parse, and
 * paging. Main API (BaseResultEntity): {"code":"1","message","data"}, "1009" when not logged in.
 * Question bank API (TkBaseResultEntity): {"resultCode":"200","resultMsg","data"}, "401" when not
 * logged in.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public final class Reply {
    public static final String OK = "1";
    public static final String NOT_LOGGED_IN = "1009";
    public static final String TK_OK = "200";
    public static final String TK_NOT_LOGGED_IN = "401";

    private Reply() {
    }

    /** Bytes sent as they are (files). */
    public static final class Raw {
        final byte[] bytes;
        final String type;

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    public static JsonObject ok(Object data) {
        return envelope("code", OK, "message", "成功", data);
    }

    public static JsonObject error(String code, String message) {
        return envelope("code", code, "message", message, null);
    }

    public static JsonObject notLoggedIn() {
        return error(NOT_LOGGED_IN, "请先登录");
    }

    public static JsonObject tkOk(Object data) {
        return envelope("resultCode", TK_OK, "resultMsg", "成功", data);
    }

    public static JsonObject tkError(String code, String message) {
        return envelope("resultCode", code, "resultMsg", message, null);
    }

    public static JsonObject tkNotLoggedIn() {
        return tkError(TK_NOT_LOGGED_IN, "请先登录");
    }

    private static JsonObject envelope(String codeName, String code, String messageName, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty(codeName, code);
        o.addProperty(messageName, message);
        o.add("data", json(data));
        return o;
    }

    public static JsonElement json(Object value) {
        if (value instanceof JsonElement) return (JsonElement) value;
        return StubServer.GSON.toJsonTree(value);
    }

    /** A JSON object from name, value pairs. */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) o.add(String.valueOf(pairs[i]), json(pairs[i + 1]));
        return o;
    }

    /** Page pageNo (from 1) of size pageSize; an empty array past the end. */
    public static JsonArray page(List<JsonObject> all, int pageNo, int pageSize) {
        JsonArray a = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) a.add(all.get(i));
        return a;
    }

    /** Page number and size from the request's usual field names (defaults 1 and 10). */
    public static JsonArray page(List<JsonObject> all, Req req) {
        return page(all, req.getInt(1, "pageNo", "pageNum", "page", "current"),
                req.getInt(10, "pageSize", "size", "limit", "rows"));
    }
}
