/*
 * Part of the stand-in server (see StubServer): the home and learn part (com.pelrolio.judicial).
 * The start's splash list, activity pop-up and launcher icon, the home menus and recommend page,
 * system messages, daily sign-in with its tasks and coins, the
 * 学习 tab with the user's classes, a class's details, menu and lessons, homework and exams, sparta
 * attendance, leave and scores, study reports, class materials, open lives, class notes and their
 * PDF export, and the free-class study history; records of kinds "home.*" (data/home.json). A
 * bought class is a "myClasses" record (userId, classId): the shipped data has none. Kinds that the
 * parts share: "watchRecords" (watch time, uploaded by the media part's players), "coins", "leaves",
 * "clockIns" and "scoreRecords" (also the mine part's teacher pages and 我的), and the answers handed
 * in: "bank.answers" (the bank), "mine.qtRecords" and "mine.homeworkAnswers" (course practice and homework).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class HomeHandlers {
    private HomeHandlers() {
    }

    static void register(StubServer server) {
        Records db = server.records;

        // The city of the address the start sends (data: {"ip"}): the record whose network prefix
        // starts it (the longest such), or "" when none does or no address is sent.
        server.on("api/other/carouselimg/home/anon/ip/address", req -> {
            String ip = req.get("", "ip");
            JsonObject best = null;
            for (JsonObject r : db.list("home.ipCities")) {
                String prefix = Records.str(r, "prefix");
                if (!ip.isEmpty() && ip.startsWith(prefix)
                        && (best == null || prefix.length() > Records.str(best, "prefix").length())) best = r;
            }
            return Reply.ok(Records.str(best, "city"));
        });

        // Home menus by parent: the 首页 inner tabs (parent 0), the recommend sections (parent = the
        // 推荐 tab's id), each with its child entries as twoMenuList.
        server.on("api/sp/menu/spAppMenu/anon/v202311/getAppMenuList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : sorted(db.where("home.menus", "parentId", req.get("0", "parentId")))) {
                JsonObject o = withUrls(req, m, "jumpUrl", "pic");
                JsonArray two = new JsonArray();
                for (JsonObject c : sorted(db.where("home.menus", "parentId", Records.str(m, "id")))) {
                    two.add(withUrls(req, c, "jumpUrl", "pic"));
                }
                o.add("twoMenuList", two);
                out.add(o);
            }
            return Reply.ok(out);
        });

        // Recommend page banners and product lists, by place; the number of learners is counted
        // from the watch records, and an open live that is on shows as the live room.
        server.on("api/other/carouselimg/home/anon/list", req -> {
            JsonObject data = new JsonObject();
            for (String place : new String[]{"ws", "sjk", "ms", "gdms"}) {
                JsonArray list = new JsonArray();
                for (JsonObject b : db.where("home.banners", "place", place)) list.add(withUrls(req, b, "imgUrl", "detailsLink"));
                data.add(place + "List", list);
            }
            Set<String> learners = new HashSet<>();
            for (JsonObject w : db.list("watchRecords")) learners.add(Records.str(w, "userId"));
            data.addProperty("studyCount", String.valueOf(learners.size()));
            JsonObject live = db.first("home.openLives", "zt", "1");
            data.add("liveRoom", live == null ? null : Reply.obj("title", Records.str(live, "title"),
                    "roomId", Records.str(live, "roomId"), "liveId", Records.str(live, "liveId")));
            return Reply.ok(data);
        });

        // Exam countdown: days from today to each exam date; the user's learning time in seconds.
        server.on("api/other/examinecountdown/anon/get/new", req -> {
            JsonArray exams = new JsonArray();
            for (JsonObject e : db.list("home.exams")) {
                long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(Records.str(e, "examDate")));
                exams.add(Reply.obj("text", Records.str(e, "text"), "examTime", String.valueOf(Math.max(0, days))));
            }
            long learnTime = 0;
            for (JsonObject w : db.where("watchRecords", "userId", req.userId())) learnTime += w.get("learnTime").getAsLong();
            JsonObject tip = db.list("home.tips").isEmpty() ? null : db.list("home.tips").get(0);
            return Reply.ok(Reply.obj("homeText", Records.str(tip, "text"), "examTimeList", exams, "learnTime", learnTime));
        });

        // Products of a type; isShowFree=1 keeps the free ones.
        server.on("api/sp/product/spProduct/anon/getProductList", req -> {
            String type = req.get("typeId");
            boolean freeOnly = "1".equals(req.get("isShowFree"));
            List<JsonObject> found = db.where("home.products", p -> (type == null || type.equals(Records.str(p, "typeId")))
                    && (!freeOnly || "1".equals(Records.str(p, "free"))));
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement p : Reply.page(found, req)) out.add(withUrls(req, p.getAsJsonObject(), "smPic"));
            return Reply.ok(out);
        });

        // A view of a product, by its id: its study count goes up by one.
        server.on("api/sp/product/spProduct/anon/browse", req -> {
            JsonObject p = db.byId("home.products", req.get("id"));
            if (p == null) return Reply.error("0", "商品不存在");
            p.addProperty("studyNum", String.valueOf(Integer.parseInt(Records.str(p, "studyNum")) + 1));
            return Reply.ok(null);
        });

        // System messages, newest first, paged; one message by id.
        server.on("api/other/systemmessage/anon/list", req -> {
            List<JsonObject> all = new ArrayList<>(db.list("home.messages"));
            all.sort(Comparator.comparing((JsonObject m) -> Records.str(m, "createDate")).reversed());
            return Reply.ok(Reply.page(all, req));
        });
        server.on("api/other/systemmessage/anon/get", req -> {
            JsonObject m = db.first("home.messages", "messageId", req.get("messageId"));
            return m == null ? Reply.error("0", "消息不存在") : Reply.ok(m);
        });

        registerSignIn(server, db);
        registerStart(server, db);
        registerLearn(server, db);
        registerClass(server, db);
        registerHomework(server, db);
        registerSparta(server, db);
        registerReports(server, db);
        registerMaterials(server, db);
        registerOpenLives(server, db);
        registerNotes(server, db);

        // Study history of free classes: the user's play records (kept by the media part's player
        // uploads, kind "media.playRecords"), newest first, paged, with each lesson's name and length.
        server.on("api/other/freeclassvideo/pc/personal/center/playrecord/v2", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            List<JsonObject> records = db.where("media.playRecords", "userId", uid);
            records.sort(Comparator.comparingLong((JsonObject r) -> r.has("updated") ? r.get("updated").getAsLong() : 0).reversed());
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement e : Reply.page(records, req)) {
                JsonObject r = e.getAsJsonObject();
                JsonObject video = db.byId("media.videos", Records.str(r, "videoId"));
                out.add(Reply.obj("classId", Records.str(r, "classId"), "videoId", Records.str(r, "videoId"),
                        "name", Records.str(video, "name"), "videoTime", video == null ? 0 : video.get("videoTime").getAsInt(),
                        "playTime", r.get("playTime").getAsInt()));
            }
            return Reply.ok(Reply.obj("playVideoList", out));
        });
    }

    /**
     * Class notes (tType 2 objective, on a course question, by law and chapter, the question's
     * course; 1 subjective, on a homework, by law): the user's notes, one note saved and read, the
     * noted questions, and their export as a PDF that the server serves.
     */
    private static void registerNotes(StubServer server, Records db) {
        // A note saved on a course question (tType 2) or a homework (tType 1), under its law and
        // course; saved again, its text changes. An empty note is refused.
        server.on("api/center/spartanote/addNote", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            String tType = req.get("", "tType"), tId = req.get("", "tId"), content = req.get("", "content").trim();
            if (content.isEmpty()) return Reply.error("0", "笔记内容不能为空");
            JsonObject q = db.byId("1".equals(tType) ? "mine.homeworks" : "mine.questions", tId);
            if (q == null) return Reply.error("0", "题目不存在");
            JsonObject n = note(db, uid, tType, tId);
            if (n == null) n = db.add("home.notes", Reply.obj("userId", uid, "tType", tType, "lawId", q.get("lawId"),
                    "chapterId", q.get("courseId"), "questionId", tId));
            n.addProperty("content", content);
            return Reply.ok("保存成功");
        });
        server.on("api/center/spartanote/getNote", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            JsonObject n = note(db, uid, req.get("", "tType"), req.get("", "tId"));
            return Reply.ok(n == null ? null : Reply.obj("content", n.get("content")));
        });

        // The noted questions of a chapter (tType 2, as ObjectQuestionBean) or of a law (tType 1,
        // each homework as MineHomeWorkEntity with the user's last answers).
        server.on("api/center/spartanote/getIds", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            String tType = req.get("2", "tType"), lawId = req.get("", "lawId"), chapterId = req.get("", "chapterId");
            JsonArray out = new JsonArray();
            for (JsonObject n : db.where("home.notes", r -> uid.equals(Records.str(r, "userId")) && tType.equals(Records.str(r, "tType"))
                    && (lawId.isEmpty() || lawId.equals(Records.str(r, "lawId")))
                    && (chapterId.isEmpty() || chapterId.equals(Records.str(r, "chapterId"))))) {
                String id = Records.str(n, "questionId");
                JsonObject q = db.byId("1".equals(tType) ? "mine.homeworks" : "mine.questions", id);
                if (q != null) out.add("1".equals(tType) ? MineHandlers.homework(q, MineHandlers.lastAnswers(db, uid, id))
                        : MineHandlers.questionBean(db, uid, q));
            }
            return Reply.ok(out);
        });

        server.on("api/center/spartanote/list", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            List<JsonObject> notes = db.where("home.notes", r -> uid.equals(Records.str(r, "userId"))
                    && Records.str(r, "tType").equals(req.get("1", "tType")));
            JsonArray out = new JsonArray();
            for (JsonObject law : db.list("mine.laws")) {
                String lawId = Records.str(law, "id");
                List<JsonObject> ofLaw = new ArrayList<>();
                for (JsonObject n : notes) if (lawId.equals(Records.str(n, "lawId"))) ofLaw.add(n);
                if (ofLaw.isEmpty()) continue;
                JsonArray chapters = new JsonArray();
                for (JsonObject ch : db.list("mine.courses")) {
                    long num = ofLaw.stream().filter(n -> Records.str(n, "chapterId").equals(Records.str(ch, "id"))).count();
                    if (num > 0) chapters.add(Reply.obj("chapterId", Records.str(ch, "id"), "chapterName", Records.str(ch, "title"), "qtNum", num));
                }
                out.add(Reply.obj("lawId", lawId, "lawName", Records.str(law, "name"), "qtNum", ofLaw.size(), "lawSecList", chapters));
            }
            return Reply.ok(out);
        });

        // The chosen laws (and chapters, when given) of the user's notes, exported; answers the PDF's address.
        server.on("api/center/spartanote/exportPdf", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            List<JsonObject> chosen = new ArrayList<>();
            com.google.gson.JsonElement laws = req.jsonObject().get("lawList");
            if (laws != null && laws.isJsonArray()) {
                for (com.google.gson.JsonElement e : laws.getAsJsonArray()) {
                    JsonObject law = e.getAsJsonObject();
                    Set<String> chapters = new HashSet<>();
                    if (law.has("chapterList") && law.get("chapterList").isJsonArray()) {
                        for (com.google.gson.JsonElement c : law.getAsJsonArray("chapterList")) chapters.add(c.getAsString());
                    }
                    chosen.addAll(db.where("home.notes", n -> uid.equals(Records.str(n, "userId"))
                            && Records.str(n, "tType").equals(req.get("2", "tType"))
                            && Records.str(n, "lawId").equals(Records.str(law, "lawId"))
                            && (chapters.isEmpty() || chapters.contains(Records.str(n, "chapterId")))));
                }
            }
            if (chosen.isEmpty()) return Reply.error("0", "没有可导出的笔记");
            return MineHandlers.exportPdf(db, req, uid, "笔记本", chosen);
        });
    }

    /** The user's note of the type on the question (or homework), or null. */
    static JsonObject note(Records db, String uid, String tType, String tId) {
        return first(db, "home.notes", r -> uid.equals(Records.str(r, "userId")) && tType.equals(Records.str(r, "tType"))
                && tId.equals(Records.str(r, "questionId")));
    }

    /** A favourite of the user (kind "mine.collections", kept with the mine part's favourites list). */
    private static boolean collected(Records db, String uid, String type, String itemId) {
        return uid != null && first(db, "mine.collections", r -> uid.equals(Records.str(r, "userId"))
                && type.equals(Records.str(r, "type")) && itemId.equals(Records.str(r, "itemId"))) != null;
    }

    /** Exam news and free open lives: the types, the banners, a type's lives, and favourites (type GK). */
    private static void registerOpenLives(StubServer server, Records db) {
        server.on("api/other/examlivebroadcast/anon/v2/mobile/liveType", req -> Reply.ok(Records.array(sorted(db.list("home.liveTypes")))));

        server.on("api/other/examLiveBroadcastImg/anon/BroadcastImg", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : db.list("home.liveBanners")) out.add(withUrls(req, b, "imgUrl", "detailsLink"));
            return Reply.ok(out);
        });

        // Lives of a type, newest first, paged, each with whether the user has it as a favourite.
        server.on("api/other/examlivebroadcast/anon/v2/mobile/get/list", req -> {
            List<JsonObject> lives = db.where("home.openLives", "typeId", req.get("broadcaseTypeId"));
            lives.sort(Comparator.comparing((JsonObject r) -> Records.str(r, "startDate")).reversed());
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement e : Reply.page(lives, req)) {
                JsonObject o = withUrls(req, e.getAsJsonObject(), "liveLink", "backLink", "showImgApp");
                o.addProperty("isCol", collected(db, req.userId(), "GK", Records.str(o, "id")) ? "1" : "0");
                out.add(o);
            }
            return Reply.ok(out);
        });

        server.on("api/center/myCollection/add", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            String type = req.get("GK", "type");
            String itemId = req.get("", "itemId");
            if (db.byId("home.openLives", itemId) == null) return Reply.error("0", "内容不存在");
            if (!collected(db, uid, type, itemId)) db.add("mine.collections", Reply.obj("userId", uid, "type", type, "itemId", itemId));
            return Reply.ok("收藏成功");
        });
    }

    /**
     * Class materials: the laws of the materials of the user's classes, a class's materials of a law
     * with whether each is a favourite of the user, and adding or removing a favourite.
     */
    private static void registerMaterials(StubServer server, Records db) {
        server.on("api/center/menu/myMenu/getMyMenuListByParentId", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            Set<String> laws = new java.util.TreeSet<>();
            for (JsonObject c : myClasses(db, uid)) {
                for (JsonObject m : db.where("home.materials", "classId", Records.str(c, "id"))) laws.add(Records.str(m, "lawId"));
            }
            JsonArray out = new JsonArray();
            for (String lawId : laws) {
                JsonObject law = db.byId("home.laws", lawId);
                out.add(Reply.obj("id", lawId, "lawId", lawId, "name", Records.str(law, "name")));
            }
            return Reply.ok(out);
        });

        server.on("api/center/myLibraryMaterial/v2/getList", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            if (!owns(db, uid, req.get("classId"))) return Reply.error("0", "您还没有购买该课程");
            JsonArray out = new JsonArray();
            for (JsonObject m : db.where("home.materials", r -> Records.str(r, "classId").equals(req.get("classId"))
                    && (req.get("", "lawId").isEmpty() || Records.str(r, "lawId").equals(req.get("lawId"))))) {
                out.add(Reply.obj("id", Records.str(m, "id"), "title", Records.str(m, "title"),
                        "downLoadUrl", withUrls(req, m, "url").get("url").getAsString(),
                        "isCollection", collected(db, uid, "ZL1", Records.str(m, "id")) ? "1" : "0"));
            }
            return Reply.ok(out);
        });

        // A material as a favourite of the user, or no longer (type 1 class materials, 0 free ones;
        // kept as "mine.collections" of type "ZL" + type).
        for (String action : new String[]{"add", "cancel"}) {
            server.on("api/center/collection/v2023/material/" + action, req -> {
                String uid = req.userId();
                if (uid == null) return Reply.notLoggedIn();
                String type = "ZL" + req.get("1", "type");
                String itemId = req.get("", "materialId");
                if (db.byId("ZL1".equals(type) ? "home.materials" : "home.freeMaterials", itemId) == null) return Reply.error("0", "资料不存在");
                db.remove("mine.collections", r -> uid.equals(Records.str(r, "userId")) && type.equals(Records.str(r, "type"))
                        && itemId.equals(Records.str(r, "itemId")));
                if ("add".equals(action)) db.add("mine.collections", Reply.obj("userId", uid, "type", type, "itemId", itemId));
                return Reply.ok("add".equals(action) ? "收藏成功" : "取消收藏成功");
            });
        }
    }

    private static long minutes(Records db, String uid, java.util.function.Predicate<JsonObject> test) {
        long seconds = 0;
        for (JsonObject w : db.where("watchRecords", "userId", uid)) if (test.test(w)) seconds += w.get("learnTime").getAsLong();
        return seconds / 60;
    }

    /**
     * The user's practice answers as {date, right}: those answered in the bank (kind "bank.answers")
     * and those of the course practice and homework sheets handed in (kind "mine.qtRecords"), scored
     * against the questions' keys; unanswered questions left out.
     */
    static List<JsonObject> answers(Records db, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : db.where("bank.answers", "userId", uid)) out.add(Reply.obj("date", Records.str(a, "date"), "right", a.get("right")));
        for (JsonObject r : db.where("mine.qtRecords", "userId", uid)) {
            for (com.google.gson.JsonElement q : MineHandlers.scoreRecord(db, uid, r).getAsJsonArray("qtList")) {
                String right = Records.str(q.getAsJsonObject(), "isRight");
                if (!right.isEmpty()) out.add(Reply.obj("date", Records.str(r, "createDate").split(" ")[0], "right", "1".equals(right)));
            }
        }
        return out;
    }

    /** All-time minutes watched, questions answered and their accuracy, each with its rank among the users. */
    static JsonObject studyFigures(Records db, String uid) {
        java.util.function.ToDoubleFunction<String> time = u -> minutes(db, u, w -> true);
        java.util.function.ToDoubleFunction<String> num = u -> answers(db, u).size();
        java.util.function.ToDoubleFunction<String> rate = u -> {
            List<JsonObject> all = answers(db, u);
            return all.isEmpty() ? 0 : all.stream().filter(a -> a.get("right").getAsBoolean()).count() * 100 / all.size();
        };
        return Reply.obj("time", String.valueOf((long) time.applyAsDouble(uid)), "quesNum", String.valueOf((long) num.applyAsDouble(uid)),
                "rate", String.valueOf((long) rate.applyAsDouble(uid)),
                "timeRank", rank(db, uid, time), "quesNumRank", rank(db, uid, num), "rateRank", rank(db, uid, rate));
    }

    /** Share of the other users that the value beats, as "NN%". */
    private static String rank(Records db, String uid, java.util.function.ToDoubleFunction<String> value) {
        Set<String> users = new HashSet<>();
        for (JsonObject u : db.list("users")) users.add(Records.str(u, "id"));
        users.remove(uid);
        if (users.isEmpty()) return "0%";
        double mine = value.applyAsDouble(uid);
        long beaten = users.stream().filter(u -> value.applyAsDouble(u) < mine).count();
        return beaten * 100 / users.size() + "%";
    }

    /**
     * Study reports: the home report (today and all time), a class's lecture report by period, and
     * its homework and exam reports (objective and subjective) from the sheets handed in.
     */
    private static void registerReports(StubServer server, Records db) {
        server.on("api/sys/home/study", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            String today = LocalDate.now().toString();
            int dayNum = 0, dayRight = 0;
            for (JsonObject a : answers(db, uid)) {
                if (!today.equals(Records.str(a, "date"))) continue;
                dayNum++;
                if (a.get("right").getAsBoolean()) dayRight++;
            }
            JsonObject out = studyFigures(db, uid);
            out.addProperty("coin", String.valueOf(coins(db, uid)));
            out.addProperty("dayTime", String.valueOf(minutes(db, uid, w -> today.equals(Records.str(w, "date")))));
            out.addProperty("dayQuesNum", String.valueOf(dayNum));
            out.addProperty("dayRate", String.valueOf(dayNum == 0 ? 0 : dayRight * 100 / dayNum));
            return Reply.ok(out);
        });

        // Lecture minutes of the class's lessons: in the period (yesterday, week, month, or start..end),
        // in all, the days studied, by day of the period, by law, and the share of lessons watched.
        server.on("api/center/study/report", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            String classId = req.get("classId");
            Set<String> lessons = new HashSet<>();
            for (JsonObject l : db.where("home.lessons", "classId", classId)) lessons.add(Records.str(l, "ccLiveId"));
            LocalDate from = period(req)[0], to = period(req)[1];
            String f = from.toString(), t = to.toString();
            java.util.function.Predicate<JsonObject> inClass = w -> lessons.contains(Records.str(w, "liveId"));
            JsonArray days = new JsonArray();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                String day = d.toString();
                days.add(Reply.obj("x", day.substring(5), "y", minutes(db, uid, w -> inClass.test(w) && day.equals(Records.str(w, "date")))));
            }
            JsonArray laws = new JsonArray();
            for (JsonObject law : db.list("home.laws")) {
                Set<String> ofLaw = new HashSet<>();
                for (JsonObject l : db.where("home.lessons", "classId", classId)) {
                    if (Records.str(l, "lawId").equals(Records.str(law, "id"))) ofLaw.add(Records.str(l, "ccLiveId"));
                }
                if (!ofLaw.isEmpty()) {
                    laws.add(Reply.obj("x", Records.str(law, "name"), "y", minutes(db, uid, w -> ofLaw.contains(Records.str(w, "liveId")))));
                }
            }
            Set<String> studied = new HashSet<>();
            for (JsonObject w : db.where("watchRecords", "userId", uid)) if (inClass.test(w)) studied.add(Records.str(w, "date"));
            JsonObject c = db.byId("home.classes", classId);
            JsonArray progress = new JsonArray();
            if (c != null) progress.add(Reply.obj("x", Records.str(c, "name"), "y", Float.parseFloat(Records.str(classItem(db, uid, c), "learnedPer"))));
            return Reply.ok(Reply.obj("userId", uid,
                    "studyTime", minutes(db, uid, w -> inClass.test(w) && Records.str(w, "date").compareTo(f) >= 0 && Records.str(w, "date").compareTo(t) <= 0),
                    "allTime", minutes(db, uid, inClass), "days", studied.size(),
                    "weekData", days, "lawData", laws, "progressData", progress));
        });

        // The objective homework report of the class in the period: questions answered, right, the
        // accuracy, and by law (the user's sheets of the class's homework, kind "mine.qtRecords").
        server.on("api/center/khlx/recordDetails/zyReport", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            java.util.Map<String, int[]> byLaw = new java.util.TreeMap<>();
            for (JsonObject sheet : sheets(db, uid, "home.homework", req.get("classId"), "2", "mine.qtRecords", period(req))) {
                scoreByLaw(db, uid, sheet).forEach((law, n) -> {
                    int[] sum = byLaw.computeIfAbsent(law, k -> new int[2]);
                    sum[0] += n[0];
                    sum[1] += n[1];
                });
            }
            int num = 0, right = 0;
            for (int[] n : byLaw.values()) {
                num += n[0];
                right += n[1];
            }
            JsonArray laws = new JsonArray();
            byLaw.forEach((law, n) -> laws.add(Reply.obj("lawId", law, "lawName", Records.str(db.byId("mine.laws", law), "name"),
                    "num", n[0], "zql", n[1] * 100 / n[0])));
            return Reply.ok(Reply.obj("numSum", num, "rightNumSum", right, "zqlAvg", num == 0 ? 0 : right * 100 / num, "zyTjList", laws));
        });

        // The subjective homework report of the class in the period: sheets marked, and the share of
        // the homework handed in, in all and by law (kind "mine.homeworkAnswers").
        server.on("api/center/subUserHomework/v4/learningReport", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            List<JsonObject> sent = sheets(db, uid, "home.homework", req.get("classId"), "1", "mine.homeworkAnswers", period(req));
            java.util.Map<String, int[]> byLaw = new java.util.TreeMap<>();
            for (JsonObject t : db.where("home.homework", r -> Records.str(r, "classId").equals(req.get("classId")) && "1".equals(Records.str(r, "zkg")))) {
                int[] n = byLaw.computeIfAbsent(lawCode(db, Records.str(t, "lawId")), k -> new int[3]);
                n[0]++;
                for (JsonObject a : sent) {
                    if (!Records.str(a, "courseId").equals(Records.str(t, "id"))) continue;
                    n[1]++;
                    if ("1".equals(Records.str(a, "status"))) n[2]++;
                    break;
                }
            }
            int all = 0, done = 0, marked = 0;
            JsonArray comments = new JsonArray();
            JsonArray rates = new JsonArray();
            for (java.util.Map.Entry<String, int[]> e : byLaw.entrySet()) {
                int[] n = e.getValue();
                all += n[0];
                done += n[1];
                marked += n[2];
                String name = Records.str(db.byId("mine.laws", e.getKey()), "name");
                comments.add(Reply.obj("lawId", e.getKey(), "lawName", name, "count", n[2]));
                rates.add(Reply.obj("lawId", e.getKey(), "lawName", name, "finishingRate", n[1] * 100 / n[0]));
            }
            return Reply.ok(Reply.obj("commentCount", marked, "finishingRate", all == 0 ? 0 : done * 100 / all,
                    "commentList", comments, "lawRate", rates));
        });

        // The objective exam report of the class: the latest exam handed in, by law, and each one
        // handed in with the share of the other takers it beats; none before the first.
        server.on("api/center/khlx/qtRecord/examReport", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            List<JsonObject> sent = sheets(db, uid, "home.classExams", req.get("classId"), "2", "mine.qtRecords", null);
            if (sent.isEmpty()) return Reply.error("0", "暂无考试记录");
            JsonArray history = new JsonArray();
            int lastRate = -1;
            for (JsonObject sheet : sent) {
                JsonObject scored = MineHandlers.scoreRecord(db, uid, sheet);
                int rate = scored.get("score").getAsInt() * 100 / Math.max(1, scored.get("totalScore").getAsInt());
                List<JsonObject> others = db.where("mine.qtRecords", r -> !uid.equals(Records.str(r, "userId"))
                        && Records.str(r, "courseId").equals(Records.str(sheet, "courseId")));
                long beaten = others.stream().filter(r -> MineHandlers.scoreRecord(db, Records.str(r, "userId"), r).get("score").getAsInt()
                        < scored.get("score").getAsInt()).count();
                history.add(Reply.obj("courseTitle", Records.str(sheet.getAsJsonObject("task"), "title"), "score", scored.get("score"),
                        "rankExceed", others.isEmpty() ? 100 : beaten * 100 / others.size(), "scoreRate", rate,
                        "rankChange", lastRate < 0 ? 0 : Integer.compare(rate, lastRate),
                        "volumeList", List.of(Reply.obj("recordId", Records.str(sheet, "id"), "volumeId", Records.str(sheet, "volumeId"), "volumeName", "卷一"))));
                lastRate = rate;
            }
            JsonObject last = sent.get(sent.size() - 1);
            JsonObject scored = MineHandlers.scoreRecord(db, uid, last);
            JsonArray laws = new JsonArray();
            scoreByLaw(db, uid, last).forEach((law, n) -> laws.add(Reply.obj("lawId", law, "lawName", Records.str(db.byId("mine.laws", law), "name"),
                    "score", n[1] * 2, "scoreRate", n[1] * 100 / n[0], "rightNum", n[1], "errorNum", n[0] - n[1], "totalNum", n[0])));
            return Reply.ok(Reply.obj("creatDate", millis(Records.str(last, "createDate")), "courseTitle", Records.str(last.getAsJsonObject("task"), "title"),
                    "sumScore", scored.get("score"), "sumScoreRate", history.get(history.size() - 1).getAsJsonObject().get("scoreRate"),
                    "sumAnswerTime", last.has("answerTime") && !last.get("answerTime").isJsonNull() ? last.get("answerTime").getAsInt() / 60 : 0,
                    "examTjList", laws, "historyExamList", history));
        });

        // The subjective exam report of the class: the latest exam handed in with its marks, by law,
        // and each one handed in; none before the first.
        server.on("api/center/subUserHomework/v4/examReport", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            List<JsonObject> sent = sheets(db, uid, "home.classExams", req.get("classId"), "1", "mine.homeworkAnswers", null);
            if (sent.isEmpty()) return Reply.error("0", "暂无考试记录");
            JsonArray courses = new JsonArray();
            JsonArray rates = new JsonArray();
            int[] lastMarks = null;
            for (JsonObject sheet : sent) {
                lastMarks = marks(db, sheet);
                JsonObject task = sheet.getAsJsonObject("task");
                int rate = lastMarks[0] * 100 / Math.max(1, lastMarks[1]);
                courses.add(Reply.obj("userScore", lastMarks[0], "title", Records.str(task, "title"), "courseId", Integer.parseInt(Records.str(task, "id")),
                        "uuid", Records.str(sheet, "uuid"), "rankNo", rate, "commentUrl", ""));
                rates.add(Reply.obj("COURSE_ID", Integer.parseInt(Records.str(task, "id")), "title", Records.str(task, "title"), "scoreRate", rate));
            }
            JsonObject last = sent.get(sent.size() - 1);
            int rate = lastMarks[0] * 100 / Math.max(1, lastMarks[1]);
            return Reply.ok(Reply.obj("startDate", millis(Records.str(last, "createDate")), "courseName", Records.str(last.getAsJsonObject("task"), "title"),
                    "score", lastMarks[1], "userScore", lastMarks[0], "scoreRate", rate, "ztTime", (int) Double.parseDouble("0" + Records.str(last, "ztTime")),
                    "lawRate", List.of(Reply.obj("lawId", lawCode(db, Records.str(last.getAsJsonObject("task"), "lawId")), "score", lastMarks[1],
                            "userScore", lastMarks[0], "scoreRate", rate)),
                    "courseList", courses, "courseRate", rates));
        });
    }

    /** The period of a report request: yesterday, this week (the default), this month, or start..end. */
    private static LocalDate[] period(Req req) {
        LocalDate today = LocalDate.now();
        String type = req.get("week", "type");
        LocalDate from = "yesterday".equals(type) ? today.minusDays(1) : "month".equals(type) ? today.withDayOfMonth(1)
                : today.minusDays(today.getDayOfWeek().getValue() - 1);
        LocalDate to = "yesterday".equals(type) ? today.minusDays(1) : today;
        if (!req.get("", "start").isEmpty()) from = LocalDate.parse(req.get("start"));
        if (!req.get("", "end").isEmpty()) to = LocalDate.parse(req.get("end"));
        return new LocalDate[]{from, to};
    }

    /**
     * The sheets that the user handed in (sheetKind) for the class's tasks of the kind and zkg (the
     * task id is their courseId), in the period when one is given, oldest first, each with its task as "task".
     */
    private static List<JsonObject> sheets(Records db, String uid, String kind, String classId, String zkg, String sheetKind, LocalDate[] period) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : db.where(sheetKind, "userId", uid)) {
            JsonObject task = first(db, kind, t -> Records.str(t, "id").equals(Records.str(r, "courseId"))
                    && Records.str(t, "classId").equals(classId) && zkg.equals(Records.str(t, "zkg")));
            String day = Records.str(r, "createDate").split(" ")[0];
            if (task == null || period != null && (day.compareTo(period[0].toString()) < 0 || day.compareTo(period[1].toString()) > 0)) continue;
            JsonObject o = r.deepCopy();
            o.add("task", task);
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject r) -> Records.str(r, "createDate")));
        return out;
    }

    /** An objective sheet's answered questions by the law of each question: {answered, right}. */
    private static java.util.Map<String, int[]> scoreByLaw(Records db, String uid, JsonObject sheet) {
        java.util.Map<String, int[]> out = new java.util.TreeMap<>();
        for (com.google.gson.JsonElement e : MineHandlers.scoreRecord(db, uid, sheet).getAsJsonArray("qtList")) {
            String right = Records.str(e.getAsJsonObject(), "isRight");
            if (right.isEmpty()) continue;
            int[] n = out.computeIfAbsent(Records.str(db.byId("mine.questions", Records.str(e.getAsJsonObject(), "questionId")), "lawId"), k -> new int[2]);
            n[0]++;
            if ("1".equals(right)) n[1]++;
        }
        return out;
    }

    /** A subjective sheet's marks: {the marks given, the full marks of its homework's questions}. */
    private static int[] marks(Records db, JsonObject sheet) {
        int given = 0, full = 0;
        JsonObject scores = sheet.has("scores") ? sheet.getAsJsonObject("scores") : new JsonObject();
        for (String q : scores.keySet()) given += scores.get(q).getAsInt();
        JsonObject homework = db.byId("mine.homeworks", Records.str(sheet, "homeworkId"));
        if (homework != null && homework.has("questions")) {
            for (com.google.gson.JsonElement q : homework.getAsJsonArray("questions")) full += q.getAsJsonObject().get("score").getAsInt();
        }
        return new int[]{given, full};
    }

    /** The law code (MF, XF, ...) of a home law, found by its name among "mine.laws". */
    private static String lawCode(Records db, String lawId) {
        JsonObject law = db.first("mine.laws", "name", Records.str(db.byId("home.laws", lawId), "name"));
        return law == null ? lawId : Records.str(law, "id");
    }

    /** A "yyyy-MM-dd HH:mm:ss" time in milliseconds. */
    private static long millis(String time) {
        return java.time.LocalDateTime.parse(time.replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The sparta class that the user has bought, or null. */
    private static JsonObject spartaClass(Records db, String uid) {
        for (JsonObject c : myClasses(db, uid)) if ("1".equals(Records.str(c, "isSparta"))) return c;
        return null;
    }

    /** Sparta student services: attendance by month and day, leave, and the score record. */
    private static void registerSparta(StubServer server, Records db) {
        // The days of the month (yyyy-MM) on which the user clocked in.
        server.on("api/center/spartaclockdetail/month", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            Set<String> days = new java.util.TreeSet<>();
            if (spartaClass(db, uid) != null) {
                for (JsonObject c : db.where("clockIns", "userId", uid)) {
                    if (Records.str(c, "day").startsWith(req.get("", "month"))) days.add(Records.str(c, "day"));
                }
            }
            return Reply.ok(days);
        });

        // The class's sessions of a day with the user's state: that of the session's clock-in record
        // (1 clocked in), else 5 on leave from this class, 0 not begun yet, 3 to clock in now, 4 missed.
        server.on("api/center/spartaclockdetail/day", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            JsonObject c = spartaClass(db, uid);
            JsonArray out = new JsonArray();
            if (c == null) return Reply.ok(out);
            String day = req.get(LocalDate.now().toString(), "date", "day");
            String nowDay = LocalDate.now().toString();
            String nowTime = java.time.LocalTime.now().toString().substring(0, 5);
            for (JsonObject s : db.where("home.spartaSessions", "classId", Records.str(c, "id"))) {
                String begin = Records.str(s, "begin");
                String end = Records.str(s, "end");
                String state;
                JsonObject clockIn = first(db, "clockIns", r -> uid.equals(Records.str(r, "userId")) && day.equals(Records.str(r, "day"))
                        && begin.equals(Records.str(r, "begin")));
                if (clockIn != null) state = Records.str(clockIn, "state");
                else if (first(db, "leaves", r -> uid.equals(Records.str(r, "userId")) && !"2".equals(Records.str(r, "shzt"))
                        && Records.str(r, "classId").equals(Records.str(c, "id"))
                        && Records.str(r, "startDate").compareTo(day + " " + end) < 0
                        && Records.str(r, "endDate").compareTo(day + " " + begin) > 0) != null) state = "5";
                else if (day.compareTo(nowDay) > 0 || day.equals(nowDay) && nowTime.compareTo(begin) < 0) state = "0";
                else if (day.equals(nowDay) && nowTime.compareTo(end) <= 0) state = "3";
                else state = "4";
                out.add(Reply.obj("state", state, "begin", begin, "end", end));
            }
            return Reply.ok(out);
        });

        // Clock-in by scan: the scanned code (sent as "userId") is the id of a session of the user's class;
        // one open now (today, from its begin to its end) that the user has not clocked in yet is clocked in ("1").
        server.on("api/center/spartaclockdetail/scan", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            JsonObject c = spartaClass(db, uid);
            JsonObject s = c == null ? null : db.byId("home.spartaSessions", req.get("", "userId"));
            String day = LocalDate.now().toString();
            String nowTime = java.time.LocalTime.now().toString().substring(0, 5);
            if (s == null || !Records.str(s, "classId").equals(Records.str(c, "id"))
                    || nowTime.compareTo(Records.str(s, "begin")) < 0 || nowTime.compareTo(Records.str(s, "end")) > 0) {
                return Reply.error("0", "二维码无效或不在打卡时间");
            }
            if (first(db, "clockIns", r -> uid.equals(Records.str(r, "userId")) && day.equals(Records.str(r, "day"))
                    && Records.str(s, "begin").equals(Records.str(r, "begin"))) != null) return Reply.error("0", "本时段已打卡");
            db.add("clockIns", Reply.obj("userId", uid, "day", day, "begin", s.get("begin"), "end", s.get("end"), "state", "1"));
            return Reply.ok("打卡成功");
        });

        server.on("api/center/leave/sbdUserLeave/submit", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            if (!owns(db, uid, req.get("classId"))) return Reply.error("0", "您不是该班学员");
            String start = req.get("", "startDate");
            String end = req.get("", "endDate");
            String reason = req.get("", "reason");
            if (start.isEmpty() || end.isEmpty() || reason.trim().isEmpty()) return Reply.error("0", "请填写完整的请假信息");
            if (start.compareTo(end) >= 0) return Reply.error("0", "开始时间不能大于结束时间");
            db.add("leaves", Reply.obj("userId", uid, "classId", req.get("classId"), "startDate", start, "endDate", end,
                    "reason", reason, "createDate", java.time.LocalDateTime.now().toString().replace('T', ' ').substring(0, 16), "shzt", "0"));
            return Reply.ok("提交成功，请等待审核");
        });

        // The user's leaves in the class, newest first, paged.
        server.on("api/center/leave/sbdUserLeave/list", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            List<JsonObject> mine = db.where("leaves", r -> uid.equals(Records.str(r, "userId"))
                    && Records.str(r, "classId").equals(req.get("classId")));
            mine.sort(Comparator.comparing((JsonObject r) -> Records.str(r, "createDate")).reversed());
            return Reply.ok(Reply.obj("leaveList", Reply.page(mine, req)));
        });

        // Score records by type (1 reward, 0 punishment: the change's sign), paged; the score is the sum of all changes.
        server.on("api/center/sparta/score/record/list", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            if (spartaClass(db, uid) == null) return Reply.ok(Reply.obj("student", Reply.obj("score", 0), "list", new JsonArray()));
            int score = 0;
            boolean rewards = "1".equals(req.get("1", "type"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : db.where("scoreRecords", "userId", uid)) {
                score += r.get("score").getAsInt();
                if (rewards == r.get("score").getAsInt() > 0) list.add(Reply.obj("id", Records.str(r, "id"), "type", rewards ? "1" : "0",
                        "reason", r.get("reason"), "recordTime", r.get("createDate"), "scoreChange", r.get("score"),
                        "isSign", Records.str(r, "isSign").isEmpty() ? "0" : Records.str(r, "isSign"), "signatureImgUrl", r.get("signatureImgUrl")));
            }
            list.sort(Comparator.comparing((JsonObject r) -> Records.str(r, "recordTime")).reversed());
            return Reply.ok(Reply.obj("student", Reply.obj("score", score), "list", Reply.page(list, req)));
        });
    }

    private static final List<String> HW_STATES = List.of("全部", "待提交", "待批改", "已完成");

    /** Homework and exams of the user's classes: their classes, stages and laws, and the lists by state. */
    private static void registerHomework(StubServer server, Records db) {
        server.on("api/center/online/myOnline/getExStageAndLawList", req -> classTree(db, req, "home.homework"));
        server.on("api/center/myOnlineCourse/getLearnExamClass", req -> classTree(db, req, "home.classExams"));

        // Homework of a class by stage, law and state ("" 全部, 1 待提交, 2 待批改, 3 已完成).
        server.on("api/center/myOnlineCourse/getLearnHomework", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            return Reply.ok(tasks(db, uid, "home.homework", req.get("classId"), req.get("", "stageId"), req.get("", "lawId"),
                    req.getInt(0, "status")));
        });

        // Exams of a class: the app sends the stage as lawId and the state (0 all, 1..3) as typeId.
        server.on("api/center/myOnlineCourse/getLearnExam", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            return Reply.ok(tasks(db, uid, "home.classExams", req.get("classId"), req.get("", "lawId"), "", req.getInt(0, "typeId")));
        });

        // Classes with their laws and the exam states, for the exam results filter.
        server.on("api/center/myOnlineCourse/getLearnExamClassAndLawAndType", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            JsonArray out = new JsonArray();
            for (JsonObject c : myClasses(db, uid)) {
                Set<String> laws = new HashSet<>();
                for (JsonObject e : db.where("home.classExams", "classId", Records.str(c, "id"))) laws.add(Records.str(e, "lawId"));
                JsonArray types = new JsonArray();
                for (int i = 1; i < HW_STATES.size(); i++) types.add(Reply.obj("id", String.valueOf(i), "name", HW_STATES.get(i)));
                out.add(Reply.obj("id", Records.str(c, "id"), "name", Records.str(c, "name"), "isSparta", Records.str(c, "isSparta"),
                        "lawList", Records.array(db.where("home.laws", r -> laws.contains(Records.str(r, "id")))), "typeList", types));
            }
            return Reply.ok(out);
        });
    }

    /** The user's classes, each with the stages and the laws of each stage that its tasks of the kind have. */
    private static JsonObject classTree(Records db, Req req, String kind) {
        String uid = req.userId();
        if (uid == null) return Reply.notLoggedIn();
        JsonArray out = new JsonArray();
        for (JsonObject c : myClasses(db, uid)) {
            List<JsonObject> tasks = db.where(kind, "classId", Records.str(c, "id"));
            JsonArray stages = new JsonArray();
            for (JsonObject st : db.list("home.stages")) {
                Set<String> laws = new HashSet<>();
                for (JsonObject t : tasks) if (Records.str(t, "stageId").equals(Records.str(st, "id"))) laws.add(Records.str(t, "lawId"));
                if (laws.isEmpty()) continue;
                stages.add(Reply.obj("id", Records.str(st, "id"), "name", Records.str(st, "name"),
                        "lawList", Records.array(db.where("home.laws", r -> laws.contains(Records.str(r, "id"))))));
            }
            out.add(Reply.obj("id", Records.str(c, "id"), "name", Records.str(c, "name"), "isSparta", Records.str(c, "isSparta"), "stageList", stages));
        }
        return Reply.ok(out);
    }

    /**
     * Tasks of a class with the user's exerciseStatus as the app reads it, from the sheets handed in
     * on the course practice pages (the task id is their courseId): objective (zkg 2, kind
     * "mine.qtRecords") 2 to do, 1 done; subjective (zkg 1, kind "mine.homeworkAnswers") 1 to do,
     * 2 handed in and waiting for marking, 3 marked. The state filter: 0 all, 1 to do, 2 waiting, 3 done.
     */
    private static JsonArray tasks(Records db, String uid, String kind, String classId, String stageIds, String lawIds, int state) {
        JsonObject c = db.byId("home.classes", classId);
        JsonArray out = new JsonArray();
        if (c == null || !owns(db, uid, classId)) return out;
        for (JsonObject t : db.where(kind, "classId", classId)) {
            if (!stageIds.isEmpty() && !List.of(stageIds.split(",")).contains(Records.str(t, "stageId"))) continue;
            if (!lawIds.isEmpty() && !List.of(lawIds.split(",")).contains(Records.str(t, "lawId"))) continue;
            boolean subjective = "1".equals(Records.str(t, "zkg"));
            List<JsonObject> sent = db.where(subjective ? "mine.homeworkAnswers" : "mine.qtRecords", r -> uid.equals(Records.str(r, "userId"))
                    && Records.str(r, "courseId").equals(Records.str(t, "id")));
            boolean done = !sent.isEmpty();
            String status = !done ? (subjective ? "1" : "2") : !subjective ? "1"
                    : sent.stream().allMatch(a -> "1".equals(Records.str(a, "status"))) ? "3" : "2";
            int taskState = subjective ? Integer.parseInt(status) : "1".equals(status) ? 3 : 1;
            if (state > 0 && state != taskState) continue;
            JsonObject o = t.deepCopy();
            o.addProperty("className", Records.str(c, "name"));
            o.addProperty("exerciseStatus", status);
            o.addProperty("hasHistory", done);
            o.addProperty("currentTime", System.currentTimeMillis());
            o.addProperty("overtime", t.get("endDate").getAsLong() < System.currentTimeMillis());
            out.add(o);
        }
        return out;
    }

    /** A class the user has bought, or a free one; null otherwise. */
    static JsonObject openClass(Records db, Req req, String classId) {
        JsonObject c = db.byId("home.classes", classId);
        if (c == null) return null;
        return "1".equals(Records.str(c, "free")) || owns(db, req.userId(), classId) ? c : null;
    }

    /** Opening a class: its filters, its details, its service menu and its lessons (by filter or by day). */
    private static void registerClass(StubServer server, Records db) {
        server.on("api/center/online/myOnline/getXxStageAndLawList", req -> {
            JsonObject c = openClass(db, req, req.get("classId"));
            if (c == null) return Reply.error("0", "您还没有购买该课程");
            Set<String> stages = new HashSet<>();
            Set<String> laws = new HashSet<>();
            for (JsonObject l : db.where("home.lessons", "classId", Records.str(c, "id"))) {
                stages.add(Records.str(l, "stageId"));
                laws.add(Records.str(l, "lawId"));
            }
            return Reply.ok(Reply.obj("stageList", Records.array(db.where("home.stages", r -> stages.contains(Records.str(r, "id")))),
                    "lawList", Records.array(db.where("home.laws", r -> laws.contains(Records.str(r, "id"))))));
        });

        server.on("api/center/online/myOnline/getClassInfo", req -> {
            JsonObject c = openClass(db, req, req.get("classId"));
            if (c == null) return Reply.error("0", "您还没有购买该课程");
            JsonObject o = classItem(db, req.userId(), c);
            List<JsonObject> lessons = db.where("home.lessons", "classId", Records.str(c, "id"));
            Set<String> stages = new HashSet<>();
            for (JsonObject l : lessons) stages.add(Records.str(l, "stageId"));
            o.addProperty("endTime", Records.str(c, "endDate"));
            o.addProperty("courseNum", lessons.size());
            o.addProperty("stageNum", stages.size());
            o.addProperty("currentStage", lessons.isEmpty() ? "" : Records.str(lessons.get(lessons.size() - 1), "stageName"));
            return Reply.ok(o);
        });

        server.on("api/center/menu/myMenu/getLearnMenuList", req -> {
            JsonObject c = openClass(db, req, req.get("classId"));
            if (c == null) return Reply.error("0", "您还没有购买该课程");
            boolean sparta = "1".equals(Records.str(c, "isSparta"));
            JsonArray out = new JsonArray();
            for (JsonObject m : sorted(db.where("home.classMenus", "sparta", sparta ? "1" : "0"))) {
                JsonObject o = m.deepCopy();
                o.addProperty("jumpUrl", Records.str(c, "id"));
                o.addProperty("zkg", Records.str(c, "zkg"));
                o.addProperty("sparta", sparta);
                out.add(o);
            }
            return Reply.ok(out);
        });

        // Lessons of the class, by stage and law ids (comma lists) or by day (yyyy-MM-dd), and the
        // class's exams (those open on the day) with the user's state.
        server.on("api/center/myOnlineCourse/getLearnCourse", req -> {
            JsonObject c = openClass(db, req, req.get("classId"));
            if (c == null) return Reply.error("0", "您还没有购买该课程");
            String stageIds = req.get("", "stageId");
            String lawIds = req.get("", "lawId");
            String date = req.get("", "date");
            JsonArray lessons = new JsonArray();
            for (JsonObject l : db.where("home.lessons", "classId", Records.str(c, "id"))) {
                if (!stageIds.isEmpty() && !List.of(stageIds.split(",")).contains(Records.str(l, "stageId"))) continue;
                if (!lawIds.isEmpty() && !List.of(lawIds.split(",")).contains(Records.str(l, "lawId"))) continue;
                if (!date.isEmpty() && !Records.str(l, "startTime").startsWith(date)) continue;
                lessons.add(lessonItem(db, req, l));
            }
            JsonArray exams = new JsonArray();
            for (com.google.gson.JsonElement e : tasks(db, req.userId(), "home.classExams", Records.str(c, "id"), stageIds, lawIds, 0)) {
                String from = Records.str(e.getAsJsonObject(), "startTime").split(" ")[0];
                String to = Records.str(e.getAsJsonObject(), "endTime").split(" ")[0];
                if (date.isEmpty() || from.compareTo(date) <= 0 && to.compareTo(date) >= 0) exams.add(e);
            }
            return Reply.ok(Reply.obj("liveList", lessons, "examList", exams));
        });
        // A lesson's review (复习巩固): the rich text that its record holds, for a class the user may open.
        server.on("api/center/online/myOnline/anon/getReview", req -> {
            JsonObject l = db.byId("home.lessons", req.get("", "id"));
            if (l == null || openClass(db, req, Records.str(l, "classId")) == null) return Reply.error("0", "您还没有购买该课程");
            return Records.str(l, "review").isEmpty() ? Reply.error("0", "暂无复习内容") : Reply.ok(Records.str(l, "review"));
        });

        // The days of a month that have lessons, and those with lessons not watched yet.
        server.on("api/center/online/myOnline/v202401/getMyKbDate", req -> {
            JsonObject c = openClass(db, req, req.get("classId"));
            if (c == null) return Reply.error("0", "您还没有购买该课程");
            String month = req.get("", "month");
            JsonArray days = new JsonArray();
            JsonArray unfinished = new JsonArray();
            for (JsonObject l : db.where("home.lessons", "classId", Records.str(c, "id"))) {
                String day = Records.str(l, "startTime").split(" ")[0];
                if (!day.startsWith(month)) continue;
                days.add(Reply.obj("kbDate", day, "lawId", Records.str(l, "lawId")));
                if ("0".equals(lessonItem(db, req, l).get("learnedPer").getAsString())) unfinished.add(day);
            }
            return Reply.ok(Reply.obj("myKb", days, "unFinishKb", unfinished));
        });
    }

    /** A lesson with how much of it the user has watched (percent of its length), and its play state. */
    static JsonObject lessonItem(Records db, Req req, JsonObject l) {
        JsonObject o = withUrls(req, l, "playbackUrl", "playbackMp4", "playbackMp3");
        long length = Math.max(1, (l.get("endDate").getAsLong() - l.get("startDate").getAsLong()) / 1000);
        long watched = 0;
        for (JsonObject w : db.where("watchRecords", "liveId", Records.str(l, "ccLiveId"))) {
            if (Records.str(w, "userId").equals(req.userId())) watched += w.get("learnTime").getAsLong();
        }
        o.addProperty("learnedPer", String.valueOf(Math.min(100, watched * 100 / length)));
        o.addProperty("courseId", Records.str(l, "id"));
        // Its play state ("1" to come, "0" on now, "2" over): a lesson in a CC room (the free trial
        // lessons) as the live part computes it, a recorded one by its start and end.
        JsonObject live = db.first("live.lessons", "roomId", Records.str(l, "roomId"));
        long now = System.currentTimeMillis();
        String state = live != null ? LiveHandlers.state(live, now)
                : now < l.get("startDate").getAsLong() ? "1" : now <= l.get("endDate").getAsLong() ? "0" : "2";
        o.addProperty("playFlag", state);
        o.addProperty("playFlag70", state);
        o.addProperty("currentTime", now);
        o.addProperty("reviewStart", now > l.get("endDate").getAsLong()); // its review opens once it is over
        return o;
    }

    /** Daily sign-in: one sign a day; the streak and the coins come from the sign and coin records. */
    private static void registerSignIn(StubServer server, Records db) {
        server.on("api/sys/sysusersign/punchV3", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            String today = LocalDate.now().toString();
            boolean first = signedOn(db, uid, today) == null;
            int base = gold(db, "day_sign");
            if (first) {
                db.add("home.signs", Reply.obj("userId", uid, "date", today));
            }
            int streak = streak(db, uid);
            int coins = streak >= 7 ? base * 2 : base;
            if (first) db.add("coins", Reply.obj("userId", uid, "taskId", "day_sign", "date", today, "amount", coins));
            return Reply.ok(Reply.obj("isFirstSign", first ? "1" : "0", "signDay", streak,
                    "guoerGold", base, "guoerGoldDouble", base * 2,
                    "signContent", "连续签到7天起每日签到金币翻倍"));
        });

        // The start's sign (the main screen, and after a login): the 签到 page's sign of the day,
        // answering the user's coins after it, as the JSON text that the caller parses.
        server.on("api/sys/sysusersign/punchV2", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            server.handler("api/sys/sysusersign/punchV3").handle(req);
            return Reply.ok(Reply.obj("gold", coins(db, uid)).toString());
        });

        server.on("api/other/singslideshow/anon/list", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : db.list("home.signBanners")) out.add(withUrls(req, b, "imgUrl", "detailsLink"));
            return Reply.ok(out);
        });

        // Tasks with today's state (daily) or ever done (user), and the user's coin total.
        server.on("api/sys/userTasks/list", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            String today = LocalDate.now().toString();
            JsonArray daily = new JsonArray();
            JsonArray user = new JsonArray();
            for (JsonObject t : db.list("home.tasks")) {
                String id = Records.str(t, "id");
                boolean isDaily = "daily".equals(Records.str(t, "group"));
                boolean done = !db.where("coins", c -> uid.equals(Records.str(c, "userId"))
                        && id.equals(Records.str(c, "taskId")) && (!isDaily || today.equals(Records.str(c, "date")))).isEmpty();
                JsonObject o = t.deepCopy();
                o.addProperty("state", done ? "1" : "0");
                (isDaily ? daily : user).add(o);
            }
            return Reply.ok(Reply.obj("daily", daily, "user", user, "gold", String.valueOf(coins(db, uid))));
        });

        // The daily share task: its coins once a day.
        server.on("api/sys/usertasks/daily/day_share", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            String today = LocalDate.now().toString();
            if (!db.where("coins", c -> uid.equals(Records.str(c, "userId")) && "day_share".equals(Records.str(c, "taskId"))
                    && today.equals(Records.str(c, "date"))).isEmpty()) {
                return Reply.error("0", "今日已分享");
            }
            db.add("coins", Reply.obj("userId", uid, "taskId", "day_share", "date", today, "amount", gold(db, "day_share")));
            return Reply.ok("分享成功");
        });

        // The share card: sign days, streak and coins; the study figures with their ranks (as the
        // home report's); the card's picture and QR code that the operator has set.
        server.on("api/sys/sysusersign/anon/study", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            JsonObject out = studyFigures(db, uid);
            out.addProperty("signDays", String.valueOf(db.where("home.signs", "userId", uid).size()));
            out.addProperty("consecutiveDays", String.valueOf(streak(db, uid)));
            out.addProperty("coin", String.valueOf(coins(db, uid)));
            JsonObject card = db.list("home.shareCards").isEmpty() ? new JsonObject() : withUrls(req, db.list("home.shareCards").get(0), "bgImg", "qrCode");
            out.addProperty("bgImg", Records.str(card, "bgImg"));
            out.addProperty("qrCode", Records.str(card, "qrCode"));
            return Reply.ok(out);
        });
    }

    /**
     * What the start asks besides the sign: the splash list, the signed-in user's activity pop-up
     * and the launcher icon that the operator has chosen. The pop-up and the splash list carry the
     * coins that binding WeChat gives (the bind_wx task).
     */
    private static void registerStart(StubServer server, Records db) {
        // The start-up pictures of a type (1: the splash's), as one entry.
        server.on("api/other/startinformation/anon/get/list", req -> {
            JsonArray pictures = new JsonArray();
            for (JsonObject s : sorted(db.where("home.splashes", "type", req.get("1", "type")))) {
                pictures.add(Reply.obj("imgUrl", withUrls(req, s, "imgUrl").get("imgUrl")));
            }
            JsonArray out = new JsonArray();
            if (pictures.size() > 0) out.add(Reply.obj("guoerGold", gold(db, "bind_wx"), "startImList", pictures));
            return Reply.ok(out);
        });

        // The first pop-up (by sort), with the first splash picture as the start-up picture to keep.
        server.on("api/sys/pop/persona/list", req -> {
            if (req.userId() == null) return Reply.notLoggedIn();
            List<JsonObject> pops = sorted(db.list("home.popups"));
            List<JsonObject> splashes = sorted(db.where("home.splashes", "type", "1"));
            return Reply.ok(Reply.obj("gold", gold(db, "bind_wx"),
                    "open", splashes.isEmpty() ? null : Reply.obj("imgUrl", withUrls(req, splashes.get(0), "imgUrl").get("imgUrl")),
                    "index", pops.isEmpty() ? null : withUrls(req, pops.get(0), "showLink")));
        });

        server.on("api/sp/spAppIcon/anon/getIcon", req -> Reply.ok(Reply.obj("appIcon",
                Records.str(first(db, "home.appIcons", r -> "1".equals(Records.str(r, "chosen"))), "appIcon"))));
    }

    /** The 学习 tab: its tabs, the user's bought classes, the free classes and free materials. */
    private static void registerLearn(StubServer server, Records db) {
        server.on("api/center/online/myOnline/anon/getLearnFirstPage", req -> {
            String uid = req.userId();
            JsonArray tabs = new JsonArray();
            for (JsonObject t : sorted(db.list("home.learnTabs"))) {
                JsonObject o = t.deepCopy();
                JsonArray list = new JsonArray();
                String code = Records.str(t, "code");
                if ("YGKC".equals(code)) {
                    for (JsonObject c : myClasses(db, uid)) list.add(classItem(db, uid, c));
                } else if ("MFGKK".equals(code)) {
                    for (JsonObject c : db.where("home.classes", "free", "1")) list.add(classItem(db, uid, c));
                } else if ("MFZLK".equals(code)) {
                    for (JsonObject m : db.list("home.freeMaterials")) list.add(withUrls(req, m, "url"));
                }
                o.add("dataList", list);
                tabs.add(o);
            }
            // Lives of the user's classes that have not ended yet.
            JsonArray lives = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonObject c : myClasses(db, uid)) {
                for (JsonObject l : db.where("home.lessons", "classId", Records.str(c, "id"))) {
                    if ("1".equals(Records.str(l, "type")) && l.get("endDate").getAsLong() > now) lives.add(l);
                }
            }
            return Reply.ok(Reply.obj("customerService", "", "DYPermission", myClasses(db, uid).isEmpty() ? "0" : "1",
                    "DYIsShowTip", 0, "liveList", lives, "tabList", tabs));
        });
    }

    /** The classes the user has bought (myClasses: userId, classId). */
    static List<JsonObject> myClasses(Records db, String uid) {
        List<JsonObject> out = new ArrayList<>();
        if (uid == null) return out;
        for (JsonObject m : db.where("myClasses", "userId", uid)) {
            JsonObject c = db.byId("home.classes", Records.str(m, "classId"));
            if (c != null) out.add(c);
        }
        return out;
    }

    static boolean owns(Records db, String uid, String classId) {
        return uid != null && !db.where("myClasses", r -> uid.equals(Records.str(r, "userId"))
                && Records.str(r, "classId").equals(classId)).isEmpty();
    }

    /** A class as a list item, with the share of its lessons that the user has watched. */
    private static JsonObject classItem(Records db, String uid, JsonObject c) {
        JsonObject o = c.deepCopy();
        List<JsonObject> lessons = db.where("home.lessons", "classId", Records.str(c, "id"));
        int watched = 0;
        for (JsonObject l : lessons) {
            if (uid != null && !db.where("watchRecords", w -> uid.equals(Records.str(w, "userId"))
                    && Records.str(w, "liveId").equals(Records.str(l, "ccLiveId"))).isEmpty()) watched++;
        }
        o.addProperty("learnedPer", String.valueOf(lessons.isEmpty() ? 0 : watched * 100 / lessons.size()));
        return o;
    }

    private static JsonObject signedOn(Records db, String uid, String date) {
        return first(db, "home.signs", r -> uid.equals(Records.str(r, "userId")) && date.equals(Records.str(r, "date")));
    }

    /** Days signed in a row, ending today (or yesterday when today is not signed yet). */
    static int streak(Records db, String uid) {
        LocalDate day = LocalDate.now();
        if (signedOn(db, uid, day.toString()) == null) day = day.minusDays(1);
        int n = 0;
        while (signedOn(db, uid, day.toString()) != null) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    static JsonObject first(Records db, String kind, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> found = db.where(kind, test);
        return found.isEmpty() ? null : found.get(0);
    }

    static long coins(Records db, String uid) {
        long sum = 0;
        for (JsonObject c : db.where("coins", "userId", uid)) sum += c.get("amount").getAsLong();
        return sum;
    }

    private static int gold(Records db, String taskId) {
        JsonObject t = db.byId("home.tasks", taskId);
        return t == null ? 0 : t.get("gold").getAsInt();
    }

    private static List<JsonObject> sorted(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingInt(r -> r.has("sort") ? r.get("sort").getAsInt() : 0));
        return out;
    }

    /** A copy of the record whose relative "files/..." fields point at this server. */
    static JsonObject withUrls(Req req, JsonObject r, String... fields) {
        JsonObject o = r.deepCopy();
        for (String f : fields) {
            String v = Records.str(r, f);
            if (v.startsWith("files/")) o.addProperty(f, "http://" + req.header("Host") + "/" + v);
        }
        return o;
    }
}
