/*
 * Part of the stand-in server (see StubServer): downloads of paid classes. The signed-in user's
 * bought classes with their stages and laws, and the lessons of one class, stage and law that
 * can be downloaded. A class counts as bought when "myClasses" holds {userId, classId}:
 * the shipped data gives the users none, and no handler adds one. Records: data/download.json,
 * kinds "download.*"; the media files themselves are served as files/download/*.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class DownloadHandlers {
    private DownloadHandlers() {
    }

    static void register(StubServer server) {
        Records r = server.records;

        // The user's bought classes, each with its stages and their laws.
        server.on("api/center/online/myOnline/getClassTab", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonArray list = new JsonArray();
            for (JsonObject c : r.list("download.classes")) {
                if (bought(r, userId, Records.str(c, "id"))) list.add(c);
            }
            return Reply.ok(list);
        });

        // The lessons of a bought class's stage and law, with the names the download list keeps.
        server.on("api/center/myOnlineLive/anon/myDownload", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String classId = req.get("classId");
            if (!bought(r, userId, classId)) return Reply.error("0", "您还未购买该课程");
            JsonObject c = r.byId("download.classes", classId);
            JsonArray list = new JsonArray();
            for (JsonObject l : r.where("download.lessons", x -> Records.str(x, "classId").equals(classId)
                    && Records.str(x, "stageId").equals(req.get("stageId")) && Records.str(x, "lawId").equals(req.get("lawId")))) {
                JsonObject o = MediaHandlers.absolute(req, l, "mp4", "mp3");
                o.addProperty("className", Records.str(c, "name"));
                for (com.google.gson.JsonElement s : c.getAsJsonArray("stageList")) {
                    JsonObject stage = s.getAsJsonObject();
                    if (!Records.str(stage, "id").equals(req.get("stageId"))) continue;
                    o.addProperty("stageName", Records.str(stage, "name"));
                    for (com.google.gson.JsonElement law : stage.getAsJsonArray("lawList")) {
                        if (Records.str(law.getAsJsonObject(), "id").equals(req.get("lawId"))) {
                            o.addProperty("lawName", Records.str(law.getAsJsonObject(), "name"));
                        }
                    }
                }
                list.add(o);
            }
            return Reply.ok(list);
        });
    }

    static boolean bought(Records r, String userId, String classId) {
        return classId != null && !r.where("myClasses", x -> Records.str(x, "userId").equals(userId)
                && Records.str(x, "classId").equals(classId)).isEmpty();
    }
}
