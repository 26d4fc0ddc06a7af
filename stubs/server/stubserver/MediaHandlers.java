/*
 * Part of the stand-in server (see StubServer): course media. The free classroom (teachers, their
 * classes by year, lessons, handouts, practice, stage tests, ads), the free play records that the
 * players upload, the stage tests' reports, the paid watch time (online and queued offline), the lessons' dots (key
 * points, and each user's own, added and deleted in the paid player), and
 * the 360 course. Paid watch time of a paid-class lesson counts only when its class is bought (see DownloadHandlers),
 * and so do the practice and handouts of a course type (media.powers names the class that opens them).
 * Records: data/media.json, kinds "media.*". Media URLs are stored as "files/..." and answered
 * as absolute URLs on the request's host.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class MediaHandlers {
    private MediaHandlers() {
    }

    static void register(StubServer server) {
        Records r = server.records;

        // Free classroom: the teacher and one tab per year of the teacher's classes (newest first).
        server.on("api/other/freeclass/anon/object/tab/list", req -> {
            JsonObject teacher = r.byId("media.teachers", req.get("teacherId"));
            if (teacher == null) return Reply.error("0", "老师不存在");
            Set<String> years = new LinkedHashSet<>();
            r.where("media.classes", "teacherId", Records.str(teacher, "id")).stream()
                    .map(c -> Records.str(c, "year")).sorted((a, b) -> b.compareTo(a)).forEach(years::add);
            JsonArray yearList = new JsonArray();
            for (String y : years) yearList.add(Reply.obj("year", y));
            return Reply.ok(Reply.obj("teacher", teacher, "yearList", yearList));
        });

        // One year's classes of a teacher and course type, each with the user's last played lesson.
        server.on("api/other/freeclass/anon/phase/video/list", req -> {
            String userId = req.userId();
            JsonArray list = new JsonArray();
            for (JsonObject c : r.where("media.classes", x -> Records.str(x, "teacherId").equals(req.get("teacherId"))
                    && Records.str(x, "year").equals(req.get("year"))
                    && (req.get("courseType") == null || Records.str(x, "courseType").equals(req.get("courseType"))))) {
                String classId = Records.str(c, "id");
                JsonObject row = Reply.obj("classId", classId, "classImage", Records.str(c, "classImage"),
                        "phaseName", Records.str(c, "phaseName"), "lawId", Records.str(c, "lawId"),
                        "videoNum", String.valueOf(r.where("media.videos", "classId", classId).size()),
                        "testPower", Records.str(c, "testPower"), "isqt", Records.str(c, "isqt"));
                JsonObject last = lastRecord(r, userId, classId);
                if (last != null) {
                    JsonObject video = r.byId("media.videos", Records.str(last, "videoId"));
                    row.addProperty("videoId", Records.str(last, "videoId"));
                    row.addProperty("videoName", Records.str(video, "name"));
                    row.addProperty("playTime", last.get("playTime").getAsLong());
                }
                list.add(row);
            }
            return Reply.ok(list);
        });

        // A free class with its tabs and lessons.
        server.on("api/other/freeclassvideo/anon/get/details/new", req -> {
            JsonObject c = r.byId("media.classes", req.get("classId"));
            if (c == null) return Reply.error("0", "课程不存在");
            JsonObject teacher = r.byId("media.teachers", Records.str(c, "teacherId"));
            JsonObject d = c.deepCopy();
            d.remove("id");
            d.addProperty("teacherName", Records.str(teacher, "name"));
            d.addProperty("videoNum", String.valueOf(r.where("media.videos", "classId", Records.str(c, "id")).size()));
            JsonArray videos = new JsonArray();
            for (JsonObject v : r.where("media.videos", "classId", Records.str(c, "id"))) {
                JsonObject o = absolute(req, v, "video", "dlVideo", "audio");
                JsonObject last = lastRecord(r, req.userId(), v, "videoId");
                if (last != null) o.addProperty("playTime", last.get("playTime").getAsLong());
                videos.add(o);
            }
            d.add("videoList", videos);
            return Reply.ok(d);
        });

        // Handouts of a law and teacher.
        server.on("api/other/freeclassvideo/anon/get/details/zl", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : r.where("media.materials", x -> Records.str(x, "lawId").equals(req.get("lawId"))
                    && Records.str(x, "teacherId").equals(req.get("teacherId")))) {
                list.add(absolute(req, m, "downLoadUrl"));
            }
            return Reply.ok(Reply.obj("zlList", list));
        });

        // Practice of a class; isbg ("has a report") once the user has handed one in.
        server.on("api/other/freeclassvideo/anon/get/details/test", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : r.where("media.tests", "classId", req.get("classId"))) {
                JsonObject o = t.deepCopy();
                o.addProperty("isbg", done(r, req.userId(), Records.str(t, "id")) ? "1" : "0");
                list.add(o);
            }
            return Reply.ok(Reply.obj("videoList", list));
        });

        // Whether a course type's practice and handouts are open: to a user who bought the class that opens them.
        server.on("api/other/freeclassvideo/anon/get/power/v2", req -> {
            JsonObject p = r.first("media.powers", "courseType", req.get("courseType"));
            boolean open = p != null && req.userId() != null && DownloadHandlers.bought(r, req.userId(), Records.str(p, "classId"));
            return Reply.ok(Reply.obj("testPower", open ? "1" : "0"));
        });

        // A lesson's dots on the player's timeline: the lesson's key points and the user's own.
        server.on("api/center/playdotuser/getDot", req -> Reply.ok(dots(r, req.get("liveId"), req.userId())));

        // A user's own dot (a note at a second of the lesson), kept per user; answered with the lesson's dots.
        server.on("api/center/playdotuser/submit", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String title = req.get("dotTitle");
            if (title == null || title.trim().isEmpty()) return Reply.error("0", "笔记不能为空");
            r.add("media.dots", Reply.obj("liveId", req.get("liveId"), "userId", userId,
                    "dotTime", req.getInt(0, "dotTime"), "dotTitle", title));
            return Reply.ok(dots(r, req.get("liveId"), userId));
        });

        // Deletes the user's own dots of a lesson at the given seconds ("30,95").
        server.on("api/center/playdotuser/deleteDot", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            List<String> times = java.util.Arrays.asList(req.get("", "dotTime").split(","));
            r.remove("media.dots", d -> userId.equals(Records.str(d, "userId"))
                    && Records.str(d, "liveId").equals(req.get("liveId")) && times.contains(Records.str(d, "dotTime")));
            return Reply.ok(dots(r, req.get("liveId"), userId));
        });

        // The ad shown during a lesson.
        server.on("api/other/freeclassvideo/anon/get/play/ad/v2", req -> {
            JsonObject ad = r.first("media.ads", "videoId", req.get("videoId"));
            return Reply.ok(ad == null ? Reply.obj("adFlag", "0") : ad);
        });

        // Stage tests of a class; iszt once the user has handed one in.
        server.on("api/other/classexam/classExam/list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : r.where("media.stageExams", "classId", req.get("classId"))) {
                JsonObject o = e.deepCopy();
                o.addProperty("iszt", done(r, req.userId(), Records.str(e, "id")) ? "1" : "0");
                list.add(o);
            }
            return Reply.ok(Reply.obj("examList", Reply.page(list, req)));
        });

        // A 360 course with its live lessons.
        server.on("api/center/myOnlineCourse/anon/getFreeCourse", req -> {
            JsonObject c = r.byId("media.courses360", req.get("classId"));
            if (c == null) return Reply.error("0", "课程不存在");
            JsonObject o = c.deepCopy();
            JsonArray lives = new JsonArray();
            for (JsonElement l : c.getAsJsonArray("liveList")) lives.add(absolute(req, l.getAsJsonObject(), "liveUrl"));
            o.add("liveList", lives);
            return Reply.ok(o);
        });

        // A stage test's questions (course-practice questions, kind "mine.questions").
        server.on("api/other/classexam/classQtExam/get/qt/ids", req -> {
            if (req.userId() == null) return Reply.notLoggedIn();
            JsonObject exam = r.byId("media.stageExams", req.get("examId"));
            return exam == null ? Reply.error("0", "测试不存在") : Reply.ok(exam.get("qtIds"));
        });

        // A handed-in stage test: scored against the questions' keys and kept, so the list shows it done.
        server.on("api/other/classexam/classQtRecord/add", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonObject body = req.jsonObject();
            int right = 0, wrong = 0;
            JsonElement sent = body.get("qtList");
            for (JsonElement e : sent == null ? new JsonArray() : sent.getAsJsonArray()) {
                JsonObject q = r.byId("mine.questions", Records.str(e.getAsJsonObject(), "questionId"));
                String chosen = Records.str(e.getAsJsonObject(), "xzAnswer");
                if (q == null || chosen.isEmpty()) continue;
                if (sorted(chosen).equals(sorted(Records.str(q, "answer")))) right++; else wrong++;
            }
            String examId = Records.str(body, "examId");
            r.remove("media.testResults", x -> Records.str(x, "userId").equals(userId) && Records.str(x, "testId").equals(examId));
            r.add("media.testResults", Reply.obj("userId", userId, "testId", examId, "rightNum", right, "errorNum", wrong,
                    "answerTime", body.has("answerTime") ? body.get("answerTime").getAsInt() : 0,
                    "qtList", sent == null ? new JsonArray() : sent, "createDate", MineHandlers.now()));
            return Reply.ok("提交成功");
        });

        // A handed-in stage test's report: its kept answers scored against the questions' keys.
        server.on("api/other/classexam/classQtRecord/get", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String examId = req.get("examId");
            JsonObject result = r.where("media.testResults", x -> Records.str(x, "userId").equals(userId)
                    && Records.str(x, "testId").equals(examId)).stream().findFirst().orElse(null);
            if (result == null) return Reply.error("0", "还没有提交该测试");
            JsonObject report = MineHandlers.scoreRecord(r, userId, result);
            report.remove("userId");
            JsonObject exam = r.byId("media.stageExams", examId);
            report.addProperty("courseId", examId);
            report.addProperty("liveTitle", exam == null ? "" : Records.str(exam, "examName"));
            report.addProperty("createDate", Records.str(result, "createDate"));
            return Reply.ok(report);
        });

        // A free lesson's watch time and position: kept per user and lesson, the time added up.
        server.on("api/other/userplayrecord/upload/playrecord", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String videoId = req.get("videoId");
            if (r.byId("media.videos", videoId) == null) return Reply.error("0", "课程不存在");
            JsonObject rec = first(r, "media.playRecords", x -> Records.str(x, "userId").equals(userId)
                    && Records.str(x, "videoId").equals(videoId));
            if (rec == null) {
                rec = r.add("media.playRecords", Reply.obj("userId", userId, "videoId", videoId,
                        "classId", Records.str(r.byId("media.videos", videoId), "classId"), "learnTime", 0, "playTime", 0));
            }
            rec.addProperty("learnTime", rec.get("learnTime").getAsLong() + req.getInt(0, "learnTime"));
            rec.addProperty("playTime", req.getInt(0, "playTime"));
            rec.addProperty("updated", System.currentTimeMillis());
            return Reply.ok("");
        });

        // Paid lessons' watch time: online (addTime) or sent later from the offline queue.
        server.on("api/center/myWatchRecord/addTime", req -> watchTime(r, req, false));
        server.on("api/center/myWatchRecord/addOfflineTime", req -> watchTime(r, req, true));
    }

    private static Object watchTime(Records r, Req req, boolean offline) {
        String userId = req.userId();
        if (userId == null) return Reply.notLoggedIn();
        String sent = req.get("liveId");
        String roomId = req.get("roomId");
        if (sent == null || sent.isEmpty()) return Reply.error("0", "参数错误");
        // A paid-class lesson (of the download list or of a 学习-tab class) counts only when its class is bought.
        // A 学习-tab lesson comes by its ccLiveId (players, class download page) or by its id (下载管理's
        // lessons downloaded from the class page): it is kept under its ccLiveId, which the counts read.
        JsonObject lesson = r.first("download.lessons", "liveId", sent);
        if (lesson == null) lesson = r.first("home.lessons", "ccLiveId", sent);
        if (lesson == null) lesson = r.first("home.lessons", "id", sent);
        String liveId = lesson != null && lesson.has("ccLiveId") ? Records.str(lesson, "ccLiveId") : sent;
        if (lesson != null && !DownloadHandlers.bought(r, userId, Records.str(lesson, "classId"))) {
            return Reply.error("0", "您还未购买该课程");
        }
        // One record a user, lesson, room and day (kind "watchRecords", which the 学习 tab and the reports count).
        String date = java.time.LocalDate.now().toString();
        JsonObject rec = first(r, "watchRecords", x -> Records.str(x, "userId").equals(userId) && Records.str(x, "date").equals(date)
                && Records.str(x, "liveId").equals(liveId) && Records.str(x, "roomId").equals(String.valueOf(roomId)));
        if (rec == null) {
            rec = r.add("watchRecords", Reply.obj("userId", userId, "liveId", liveId,
                    "roomId", String.valueOf(roomId), "date", date, "time", 0, "learnTime", 0, "offlineTime", 0));
        }
        long inc = req.getInt(0, "timeInc");
        rec.addProperty("time", Math.max(rec.get("time").getAsLong(), req.getInt(0, "time")));
        rec.addProperty("learnTime", rec.get("learnTime").getAsLong() + inc);
        if (offline) rec.addProperty("offlineTime", rec.get("offlineTime").getAsLong() + inc);
        return Reply.ok("");
    }

    /** A lesson's dots: its key points (records without a user) and the user's own. */
    private static JsonObject dots(Records r, String liveId, String userId) {
        JsonArray sys = new JsonArray();
        JsonArray mine = new JsonArray();
        for (JsonObject d : r.where("media.dots", "liveId", liveId)) {
            JsonObject dot = Reply.obj("dotTime", d.get("dotTime").getAsInt(), "dotTitle", Records.str(d, "dotTitle"));
            if (!d.has("userId")) sys.add(dot);
            else if (Records.str(d, "userId").equals(userId)) mine.add(dot);
        }
        return Reply.obj("userDot", mine, "sysDot", sys);
    }

    private static String sorted(String options) {
        char[] c = options.replace(",", "").toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    /** The user's latest play record of a class (by classId) or of a lesson record (by its id). */
    private static JsonObject lastRecord(Records r, String userId, String classId) {
        if (userId == null) return null;
        JsonObject last = null;
        for (JsonObject p : r.where("media.playRecords", x -> Records.str(x, "userId").equals(userId)
                && Records.str(x, "classId").equals(classId))) {
            if (last == null || p.get("updated").getAsLong() >= last.get("updated").getAsLong()) last = p;
        }
        return last;
    }

    private static JsonObject lastRecord(Records r, String userId, JsonObject video, String field) {
        if (userId == null) return null;
        return first(r, "media.playRecords", x -> Records.str(x, "userId").equals(userId)
                && Records.str(x, field).equals(Records.str(video, "id")));
    }

    static JsonObject first(Records r, String kind, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> found = r.where(kind, test);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Whether the user has handed in the stage exam (kind "media.testResults") or the lesson's small
     * test (kind "mine.qtRecords", by its videoId, as the mine part keeps it).
     */
    private static boolean done(Records r, String userId, String testId) {
        return userId != null && !r.where("media.testResults", x -> Records.str(x, "userId").equals(userId)
                && Records.str(x, "testId").equals(testId)).isEmpty()
                || userId != null && !r.where("mine.qtRecords", x -> Records.str(x, "userId").equals(userId)
                && Records.str(x, "videoId").equals(testId)).isEmpty();
    }

    /** A copy of the record whose "files/..." fields are absolute URLs on the request's host. */
    static JsonObject absolute(Req req, JsonObject record, String... fields) {
        JsonObject o = record.deepCopy();
        for (String f : fields) {
            String v = Records.str(o, f);
            if (v.startsWith("files/")) o.addProperty(f, "http://" + req.header("Host") + "/" + v);
        }
        return o;
    }
}
