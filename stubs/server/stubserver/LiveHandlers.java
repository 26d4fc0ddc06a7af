/*
 * Part of the stand-in server (see StubServer): live classes. A lesson's record and its play state
 * (to come, live, over) computed from its times; the CC viewer token for its room, given only to a
 * signed-in user who bought the lesson's class (or for a free lesson), and only once it has begun.
 * Each token given is kept (live.entries). The class meetings' rooms (mine.meetings) get theirs the
 * same way, by the meeting's class.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

final class LiveHandlers {
    static final String NOT_STARTED = "1";
    static final String LIVE = "0";
    static final String OVER = "2";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private LiveHandlers() {
    }

    static void register(StubServer server) {
        Records records = server.records;

        // The lesson by id, with its times in ms, the server's time, and its play state.
        server.on("api/center/myOnlineLive/anon/v202401/getById", req -> {
            JsonObject lesson = records.byId("live.lessons", req.get("id"));
            if (lesson == null) return Reply.error("0", "直播不存在");
            JsonObject out = lesson.deepCopy();
            out.remove("ccUserId");
            long now = System.currentTimeMillis();
            out.addProperty("startDate", millis(lesson, "startTime"));
            out.addProperty("endDate", millis(lesson, "endTime"));
            out.addProperty("currentTime", now);
            out.addProperty("playFlag", state(lesson, now));
            out.addProperty("playFlag70", state(lesson, now));
            return Reply.ok(out);
        });

        // The viewer token of a lesson's room: "1" to join it live, "2" to watch its replay.
        server.on("api/center/live/cc/enterTokenV2", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String recordId = req.get("", "recordId");
            JsonObject lesson = records.where("live.lessons", l -> Records.str(l, "roomId").equals(req.get("roomId"))
                    && (recordId.isEmpty() || Records.str(l, "recordId").equals(recordId)))
                    .stream().findFirst().orElse(null);
            if (lesson == null) return Reply.error("0", "直播间不存在");
            String classId = Records.str(lesson, "classId");
            if (!classId.isEmpty() && records.where("myClasses", b -> Records.str(b, "userId").equals(userId)
                    && Records.str(b, "classId").equals(classId)).isEmpty()) {
                return Reply.error("0", "请先购买课程");
            }
            String state = state(lesson, System.currentTimeMillis());
            if (NOT_STARTED.equals(state)) return Reply.error("0", "直播未开始");
            if (OVER.equals(state) && Records.str(lesson, "recordId").isEmpty()) return Reply.error("0", "回放生成中，请稍后再试");
            String status = LIVE.equals(state) ? "1" : "2";
            String token = UUID.randomUUID().toString().replace("-", "");
            records.add("live.entries", Reply.obj("userId", userId, "lessonId", Records.str(lesson, "id"),
                    "roomId", Records.str(lesson, "roomId"), "status", status, "token", token));
            return Reply.ok(Reply.obj("userId", Records.str(lesson, "ccUserId"), "token", token, "status", status));
        });
        server.on("api/center/live/cc/enterToken", req -> meetingToken(records, req));
    }

    /** The class meeting's room token (线路一): the meeting's class bought; a replay needs its record. */
    private static Object meetingToken(Records records, Req req) {
        String userId = req.userId();
        if (userId == null) return Reply.notLoggedIn();
        String recordId = req.get("", "recordId");
        JsonObject meeting = records.where("mine.meetings", m -> Records.str(m, "roomId").equals(req.get("roomId"))
                && (recordId.isEmpty() || Records.str(m, "recordId").equals(recordId)))
                .stream().findFirst().orElse(null);
        if (meeting == null) return Reply.error("0", "直播间不存在");
        if (records.where("myClasses", b -> Records.str(b, "userId").equals(userId)
                && Records.str(b, "classId").equals(Records.str(meeting, "classId"))).isEmpty()) {
            return Reply.error("0", "请先购买课程");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        records.add("live.entries", Reply.obj("userId", userId, "roomId", Records.str(meeting, "roomId"),
                "status", recordId.isEmpty() ? "1" : "2", "token", token));
        return Reply.ok(Reply.obj("userId", Records.str(meeting, "ccUserId"), "token", token));
    }

    static long millis(JsonObject lesson, String field) {
        return LocalDateTime.parse(Records.str(lesson, field), TIME).atZone(ZONE).toInstant().toEpochMilli();
    }

    /** "1" still to come, "0" live now, "2" over. */
    static String state(JsonObject lesson, long now) {
        if (now < millis(lesson, "startTime")) return NOT_STARTED;
        return now <= millis(lesson, "endTime") ? LIVE : OVER;
    }
}
