/*
 * Part of the stand-in server (see StubServer): the question bank (RetrofitService, "hdapp/a/...",
 * envelope resultCode "200") and the main-API paths that the bank calls. The bank's session is
 * opened by appLogin/phone/sso/login/app with a one-time token that the main API hands the
 * signed-in app user (api/sys/get/tk/login/token); its cookie lives in RetrofitService's jar.
 * Records: data/bank.json (kinds "bank.*").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class BankHandlers {
    private static final String TK = "hdapp/a/";

    private BankHandlers() {
    }

    /** A bank handler that needs the bank session: answers 401 without it. */
    private interface Signed {
        Object handle(Req req, JsonObject user) throws Exception;
    }

    private static void tk(StubServer server, String path, StubServer.Handler handler) {
        server.on(TK + path, handler);
    }

    private static void tkSigned(StubServer server, String path, Signed handler) {
        server.on(TK + path, req -> {
            JsonObject user = req.user();
            return user == null ? Reply.tkNotLoggedIn() : handler.handle(req, user);
        });
    }

    static void register(StubServer server) {
        Records r = server.records;

        // ---- silent sign-in to the bank with the app's session
        server.on("api/sys/get/tk/login/token", req -> {
            if (req.user() == null) return Reply.notLoggedIn();
            String token = UUID.randomUUID().toString().replace("-", "");
            r.add("bank.ssoTokens", Reply.obj("token", token, "userId", req.userId()));
            return Reply.ok(token);
        });
        tk(server, "appLogin/phone/sso/login/app", req -> {
            String token = req.get("data");
            JsonObject grant = r.first("bank.ssoTokens", "token", token);
            JsonObject user = grant == null ? null : r.byId("users", Records.str(grant, "userId"));
            if (user == null) return Reply.tkError("500", "登录凭证无效");
            r.remove("bank.ssoTokens", t -> t == grant);
            req.startSession(user);
            return Reply.tkOk(Reply.obj("id", Records.str(user, "id"),
                    "showNickName", Records.str(user, "ncName"), "showHeadImg", Records.str(user, "loadImage"),
                    "mobile", Records.str(user, "phone"), "regSystem", "ANDROID"));
        });
        tk(server, "appLogin/logout", req -> {
            req.endSession();
            return Reply.tkOk("");
        });

        // ---- home: statistics, permissions, law progress, data updates
        tk(server, "m/statistics/anon/infoV2", req -> {
            List<JsonObject> mine = answersOf(r, req.userId());
            Set<String> days = new HashSet<>();
            int right = 0;
            for (JsonObject a : mine) {
                days.add(Records.str(a, "date"));
                if (a.get("right").getAsBoolean()) right++;
            }
            String uid = req.userId();
            return Reply.tkOk(Reply.obj("days", String.valueOf(days.size()), "num", String.valueOf(mine.size()),
                    "rate", percent(right, mine.size()),
                    "adList", ads(r, req, "top"), "adListSo", ads(r, req, "bottom"),
                    "kgExclusive", exclusive(r, "bank.objectiveQuestions"), "zgExclusive", exclusive(r, "bank.subjectiveQuestions"),
                    "errorCount", String.valueOf(uid == null ? 0 : r.where("bank.errors", "userId", uid).size()),
                    "collectCount", String.valueOf(uid == null ? 0 : r.where("bank.collections", "userId", uid).size()),
                    "noteCount", String.valueOf(uid == null ? 0 : r.where("bank.notes", "userId", uid).size())));
        });
        tkSigned(server, "m/anon/role/tkUserRole/getAllUserRole", (req, user) -> {
            JsonObject roles = new JsonObject();
            for (String k : new String[]{"ZGMS", "KGXXB", "ZXAI", "KGVIP", "KGMK", "KGWS", "ZGWS", "ZGXXB", "ZGMK",
                    "MNAI", "ZTAI", "KGMS", "ZGVIP", "JYB"}) {
                roles.addProperty(k, "0");
            }
            for (JsonObject grant : r.where("bank.userRoles", "userId", Records.str(user, "id"))) {
                roles.addProperty(Records.str(grant, "role"), Records.str(grant, "value"));
            }
            return Reply.tkOk(roles);
        });
        tk(server, "m/index/v202302/anon/lawProgress", req -> {
            String qtype = req.get("ZT", "qtype");
            boolean subjective = req.getInt(2, "zkg") == 1;
            Set<String> doneIds = subjective ? subjectiveDoneIds(r, req.userId()) : answeredIds(r, req.userId());
            JsonArray out = new JsonArray();
            for (JsonObject law : r.list("bank.laws")) {
                String lawId = Records.str(law, "id");
                List<JsonObject> qs = r.where(subjective ? "bank.subjectiveQuestions" : "bank.objectiveQuestions",
                        q -> lawId.equals(Records.str(q, "lawId")) && qtype.equals(Records.str(q, "qtype")));
                Set<String> ids = new HashSet<>();
                for (JsonObject q : qs) ids.add(Records.str(q, "id"));
                Set<String> done = new HashSet<>(doneIds);
                done.retainAll(ids);
                out.add(Reply.obj("lawId", lawId, "lawName", Records.str(law, "name"),
                        "allCount", qs.size(), "answerCount", done.size()));
            }
            return Reply.tkOk(out);
        });
        // the data tables (law, chapter and knowledge point names by id) that are newer than the app's copy;
        // DataTableUtil reads them from "resultRntity"
        StubServer.Handler tables = req -> {
            JsonObject out = new JsonObject();
            String[][] kinds = {{"TK_LAW", "bank.laws"}, {"TK_CHAPTER", "bank.chapters"}, {"TK_KNOWLEDGE_POINT", "bank.points"}};
            for (String[] k : kinds) {
                long updated = 0;
                JsonObject names = new JsonObject();
                for (JsonObject x : r.list(k[1])) {
                    names.addProperty(Records.str(x, "id"), Records.str(x, "name"));
                    updated = Math.max(updated, x.has("updateTime") ? x.get("updateTime").getAsLong() : 1);
                }
                if (updated > (long) Double.parseDouble(req.get("0", k[0]))) {
                    out.add(k[0], names);
                    out.addProperty(k[0] + "UpdateTime", updated);
                }
            }
            JsonObject reply = Reply.tkOk(null);
            reply.add("resultRntity", out);
            return reply;
        };
        tk(server, "m/anon/app/data/sync/syncOnNoLogin.hd", tables);
        tk(server, "m/app/data/sync/syncOnLogin.hd", tables);
        // the ids of the questions and law articles changed (their updateTime) after the app's last update time
        tk(server, "m/anon/tk/updateData/v3/getUpdateData", req -> {
            long since = (long) Double.parseDouble(req.get("0", "updateTime"));
            return Reply.tkOk(Reply.obj("updateTime", System.currentTimeMillis(), "kgt", changed(r, "bank.objectiveQuestions", since),
                    "zgt", changed(r, "bank.subjectiveQuestions", since), "ft", changed(r, "bank.articles", since)));
        });
        objective(server);
        subjective(server);
        books(server);
        pastExams(server);
        history(server);
        notes(server);
        memoryBook(server);
        mockExams(server);
        aiHomework(server);
        vipPlan(server);
        // ---- cloze (fill-in-the-blank) practice of a course card (main API)
        server.on("api/center/khlx/tkt/list", req -> {
            if (req.user() == null) return Reply.notLoggedIn();
            boolean done = r.first("bank.clozeRecords", "key", req.userId() + "/" + req.get("courseId")) != null;
            JsonArray out = new JsonArray();
            for (JsonObject c : r.where("bank.cloze", "courseId", req.get("courseId"))) {
                out.add(Reply.obj("materialId", Records.str(c, "id"), "content", Records.str(c, "content"), "finish", done));
            }
            return Reply.ok(out);
        });
        server.on("api/center/khlx/tktRecord/add", req -> {
            if (req.user() == null) return Reply.notLoggedIn();
            if (r.where("bank.cloze", "courseId", req.get("courseId")).isEmpty()) return Reply.error("0", "没有这组填空题");
            String key = req.userId() + "/" + req.get("courseId");
            JsonObject rec = r.first("bank.clozeRecords", "key", key);
            if (rec == null) rec = r.add("bank.clozeRecords", Reply.obj("key", key, "userId", req.userId(), "courseId", req.get("courseId"), "times", 0));
            rec.addProperty("times", rec.get("times").getAsInt() + 1);
            rec.addProperty("date", today());
            return Reply.ok("已完成");
        });
        // ---- law articles (法条) by chapter and by id
        tk(server, "m/anon/law/tkLawArticle/v3/getByChapter.hd", req -> {
            String uid = req.userId();
            JsonArray out = new JsonArray();
            for (JsonObject a : r.where("bank.articles", "chapterId", req.get("chapter"))) {
                out.add(Reply.obj("id", Records.str(a, "id"),
                        "isCol", uid != null && has(r, "bank.collections", uid, Records.str(a, "id")) ? "1" : "0"));
            }
            return Reply.tkOk(out);
        });
        tk(server, "m/anon/law/tkLawArticle/v3/getByIds.hd", req -> {
            String uid = req.userId();
            JsonArray out = new JsonArray();
            for (String id : split(req.get("id"))) {
                JsonObject a = r.byId("bank.articles", id);
                if (a == null) continue;
                out.add(Reply.obj("id", id, "lev", a.get("lev").getAsInt(), "title", Records.str(a, "title"),
                        "content", Records.str(a, "content"), "isCollection", uid != null && has(r, "bank.collections", uid, id)));
            }
            return Reply.tkOk(out);
        });
        // ---- the column product (ProductUtil) that sells a right, by its code (JYB, ZTAI, MNAI, ZXAI, MK) and kind (zkg);
        // ProductUtil reads it from "resultRntity"
        tk(server, "m/anon/v202302/tkColumnProd/getColumnProduct", req -> {
            String code = req.get("", "code"), zkg = req.get("", "zkg");
            JsonObject p = r.where("bank.columnProducts", x -> code.equals(Records.str(x, "code"))
                    && (Records.str(x, "zkg").isEmpty() || Records.str(x, "zkg").equals(zkg))).stream().findFirst().orElse(null);
            if (p == null) return Reply.tkError("500", "暂无该商品");
            JsonObject reply = Reply.tkOk(null);
            reply.add("resultRntity", Reply.obj("prodId", Records.str(p, "id"), "jumpType", Records.str(p, "jumpType"),
                    "youzanUrl", Records.str(p, "youzanUrl"), "remarks", Records.str(p, "remarks"), "jumpUrl", "", "param1", "", "param2", ""));
            return reply;
        });
        // ---- reporting a question's error (main API)
        server.on("api/center/problemfeedback/errortype/list", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : r.list("bank.errorTypes")) out.add(Reply.obj("type", Records.str(t, "type"), "name", Records.str(t, "name")));
            return Reply.ok(out);
        });
        server.on("api/center/problemfeedback/add", req -> {
            if (req.user() == null) return Reply.notLoggedIn();
            String type = req.get("errorType"), content = req.get("", "content").trim();
            if (r.first("bank.errorTypes", "type", type) == null) return Reply.error("0", "请选择问题类型");
            if (content.isEmpty()) return Reply.error("0", "内容不能为空");
            r.add("bank.feedback", Reply.obj("userId", req.userId(), "qtType", req.get("qtType"), "qtId", req.get("qtId"),
                    "errorType", type, "content", content, "date", today()));
            return Reply.ok("反馈成功");
        });
        tk(server, "m/v202302/index/search", req -> {
            String word = req.get("", "keyWord", "keyword").trim();
            String uid = req.userId();
            List<JsonObject> out = new ArrayList<>();
            if (!word.isEmpty()) {
                for (JsonObject q : r.list("bank.objectiveQuestions")) {
                    String text = Records.str(q, "content") + Records.str(q, "optionA") + Records.str(q, "optionB")
                            + Records.str(q, "optionC") + Records.str(q, "optionD");
                    if (!text.contains(word)) continue;
                    out.add(Reply.obj("qtType", "1", "id", Records.str(q, "id"), "content", Records.str(q, "content"),
                            "isCollected", String.valueOf(uid != null && has(r, "bank.collections", uid, Records.str(q, "id"))),
                            "point", Records.str(q, "point"), "year", Records.str(q, "year"), "volumeId", "", "sort", Records.str(q, "sort")));
                }
                for (JsonObject q : r.list("bank.subjectiveQuestions")) {
                    if (!q.toString().contains(word)) continue;
                    out.add(Reply.obj("qtType", "2", "id", Records.str(q, "id"), "content", Records.str(q, "content"),
                            "isCollected", String.valueOf(uid != null && has(r, "bank.collections", uid, Records.str(q, "id"))),
                            "point", "", "year", Records.str(q, "year"), "volumeId", "", "sort", "1"));
                }
            }
            return Reply.tkOk(page(out, req));
        });
    }

    /** Objective practice: chapters, years, question ids and questions, submit and report. */
    static void objective(StubServer server) {
        Records r = server.records;
        tk(server, "m/index/v202302/kgChapterCount.hd", req -> {
            String lawId = req.get("lawId");
            Set<String> done = answeredIds(r, req.userId());
            JsonArray out = new JsonArray();
            for (JsonObject ch : r.where("bank.chapters", "lawId", lawId)) {
                List<JsonObject> qs = objectiveQuestions(r, lawId, Records.str(ch, "id"), req.get("qtype"), req.get("years"));
                int answered = 0;
                for (JsonObject q : qs) if (done.contains(Records.str(q, "id"))) answered++;
                out.add(Reply.obj("id", Records.str(ch, "id"), "name", Records.str(ch, "name"),
                        "remarks", Records.str(ch, "remarks"), "answerCount", String.valueOf(answered),
                        "allCount", String.valueOf(qs.size())));
            }
            return Reply.tkOk(out);
        });
        tk(server, "m/question/v3/getKgLawYears.hd", req -> {
            Set<String> years = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
            for (JsonObject q : objectiveQuestions(r, req.get("lawId"), null, req.get("qtype"), null)) years.add(Records.str(q, "year"));
            JsonArray out = new JsonArray();
            for (String y : years) out.add(y);
            return Reply.tkOk(out);
        });
        tkSigned(server, "m/index/v202302/getQidsByChapter.hd", (req, user) -> {
            String uid = Records.str(user, "id");
            JsonArray out = new JsonArray();
            for (JsonObject q : objectiveQuestions(r, req.get("lawId"), req.get("chapter"), req.get("qtype"), req.get("years"))) {
                String id = Records.str(q, "id");
                if (has(r, "bank.blacklist", uid, id)) continue;
                out.add(Reply.obj("id", id, "questionId", id,
                        "isCollected", String.valueOf(has(r, "bank.collections", uid, id)), "userAnswer", ""));
            }
            return Reply.tkOk(out);
        });
        tk(server, "m/index/v202302/ques/getByIds", req -> {
            JsonArray out = new JsonArray();
            for (String id : split(req.get("ids"))) {
                JsonObject q = r.byId("bank.objectiveQuestions", id);
                if (q != null) out.add(q);
            }
            return Reply.tkOk(out);
        });
        tk(server, "m/anon/v202302/expand/getStatus", req -> {
            // materials (配套资料) that go with the questions
            Set<String> ids = split(req.get("idList"));
            JsonArray out = new JsonArray();
            for (JsonObject m : r.where("bank.materials", m -> ids.contains(Records.str(m, "questionId")))) {
                out.add(Reply.obj("tid", Records.str(m, "questionId"), "status", "1"));
            }
            return Reply.tkOk(out);
        });
        // smart question sets (智能出题): a law's questions of the chosen sources, the unanswered first
        Signed smart = (req, user) -> {
            String uid = Records.str(user, "id");
            Set<String> types = split(req.get("qtypes"));
            Set<String> done = answeredIds(r, uid);
            // 组卷 ({"code"}): paper one holds 民法 and 刑法, paper two the other laws
            String code = req.get("code");
            Set<String> paperOne = split("MF,XF");
            List<JsonObject> qs = r.where("bank.objectiveQuestions", q -> (code == null ? Records.str(q, "lawId").equals(req.get("lawId"))
                    : paperOne.contains(Records.str(q, "lawId")) == "1".equals(code))
                    && (types.isEmpty() || types.contains(Records.str(q, "qtype"))) && !has(r, "bank.blacklist", uid, Records.str(q, "id")));
            qs.sort(java.util.Comparator.comparing(q -> done.contains(Records.str(q, "id"))));
            JsonArray out = new JsonArray();
            for (JsonObject q : qs.subList(0, Math.min(qs.size(), req.getInt(20, "num")))) {
                out.add(Reply.obj("id", Records.str(q, "id"), "questionId", Records.str(q, "id"),
                        "isCollected", String.valueOf(has(r, "bank.collections", uid, Records.str(q, "id"))), "userAnswer", ""));
            }
            return Reply.tkOk(out);
        };
        tkSigned(server, "m/index/v202302/getDkQuesIds.hd", smart);
        tkSigned(server, "m/index/v202302/getZjQuesIds.hd", smart);
        Signed submit = (req, user) -> Reply.tkOk(submitObjective(r, req.jsonObject(), Records.str(user, "id")));
        tkSigned(server, "m/index/v202302/submit.hd", submit);
        tkSigned(server, "m/question/v3/submit.hd", submit);
        tkSigned(server, "m/question/v3/zj/submit.hd", submit);
        // 专家模考 (the VIP papers of 组卷模考): their question ids and their submission, for VIP members only
        tkSigned(server, "m/v4/mockVolume/qtIds", (req, user) -> {
            if (!isVip(r, user)) return Reply.tkError("500", "开通VIP后才能做这套试卷");
            JsonObject v = r.byId("bank.mockVolumes", req.get("mockVolumeId"));
            if (v == null || !v.has("questionIds")) return Reply.tkError("500", "试卷不存在");
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement e : v.getAsJsonArray("questionIds")) {
                String id = e.getAsString();
                out.add(Reply.obj("id", id, "questionId", id,
                        "isCollected", String.valueOf(has(r, "bank.collections", Records.str(user, "id"), id)), "userAnswer", ""));
            }
            return Reply.tkOk(out);
        });
        tkSigned(server, "m/question/v3/zj/submit/vip", (req, user) ->
                isVip(r, user) ? submit.handle(req, user) : Reply.tkError("500", "开通VIP后才能提交"));
        tkSigned(server, "m/index/v202302/viewRecord.hd", (req, user) -> {
            JsonObject rec = r.byId("bank.records", req.get("examId"));
            if (rec == null || !Records.str(rec, "userId").equals(Records.str(user, "id"))) {
                return Reply.tkError("500", "没有这条练习记录");
            }
            return Reply.tkOk(report(r, rec).toString());
        });
        tkSigned(server, "m/question/v3/queryCollect", (req, user) -> {
            JsonArray out = new JsonArray();
            for (String id : split(req.get("ids"))) {
                if (has(r, "bank.collections", Records.str(user, "id"), id)) out.add(Reply.obj("id", id));
            }
            return Reply.tkOk(out);
        });
    }

    static List<JsonObject> objectiveQuestions(Records r, String lawId, String chapterId, String qtype, String years) {
        Set<String> ys = split(years);
        List<JsonObject> qs = r.where("bank.objectiveQuestions", q ->
                (lawId == null || lawId.equals(Records.str(q, "lawId")))
                        && (chapterId == null || chapterId.isEmpty() || chapterId.equals(Records.str(q, "chapterId")))
                        && (qtype == null || qtype.isEmpty() || qtype.equals(Records.str(q, "qtype")))
                        && (ys.isEmpty() || ys.contains(Records.str(q, "year"))));
        qs.sort(java.util.Comparator.comparingInt(q -> q.get("sort").getAsInt()));
        return qs;
    }

    /** Points of a right answer: single choice 1, multiple and indefinite choice 2. */
    static int points(JsonObject q) {
        return "1".equals(Records.str(q, "type")) ? 1 : 2;
    }

    static String letters(String answer) {
        char[] c = answer == null ? new char[0] : answer.replace(",", "").trim().toUpperCase().toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    /**
     * Scores the submitted answers against the questions' answers: keeps the answers, the wrong
     * ones in the error book, and a practice record; returns the record's report.
     */
    static JsonObject submitObjective(Records r, JsonObject body, String userId) {
        String logId = r.nextId("bank.records");
        String chapterId = Records.str(body, "chapterId");
        JsonArray ids = new JsonArray();
        long time = 0;
        JsonArray answers = body.has("userAnswers") ? body.getAsJsonArray("userAnswers") : new JsonArray();
        for (int i = 0; i < answers.size(); i++) {
            JsonObject a = answers.get(i).getAsJsonObject();
            String qid = Records.str(a, "questionId");
            JsonObject q = r.byId("bank.objectiveQuestions", qid);
            if (q == null) continue;
            ids.add(qid);
            time += a.has("time") ? a.get("time").getAsLong() : 0;
            String given = letters(Records.str(a, "answer"));
            if (given.isEmpty()) continue;
            boolean isRight = given.equals(letters(Records.str(q, "correctAnswer")));
            r.add("bank.answers", Reply.obj("userId", userId, "recordId", logId, "questionId", qid,
                    "lawId", Records.str(q, "lawId"), "chapterId", Records.str(q, "chapterId"),
                    "qtype", Records.str(q, "qtype"), "answer", given, "right", isRight, "date", today()));
            if (!isRight && !has(r, "bank.errors", userId, qid)) {
                r.add("bank.errors", Reply.obj("userId", userId, "questionId", qid,
                        "lawId", Records.str(q, "lawId"), "chapterId", Records.str(q, "chapterId")));
            }
        }
        JsonObject chapter = r.byId("bank.chapters", chapterId);
        String title = Records.str(body, "title");
        JsonObject volume = r.byId("bank.volumes", Records.str(body, "exerciseId"));
        if (title.isEmpty() && volume != null) title = Records.str(volume, "year") + "年" + Records.str(volume, "name");
        if (title.isEmpty()) title = chapter != null ? Records.str(chapter, "name") : "练习";
        JsonObject record = r.add("bank.records", Reply.obj("id", logId, "userId", userId, "zkg", "KG",
                "type", Records.str(body, "type"), "lawId", Records.str(body, "lawId"), "chapterId", chapterId,
                "exerciseId", Records.str(body, "exerciseId"), "year", Records.str(body, "year"), "title", title,
                "submitTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '),
                "totalTime", time, "questionIds", ids));
        return report(r, record);
    }

    /** The report of a practice record, computed from its questions and the answers kept for it. */
    static JsonObject report(Records r, JsonObject record) {
        JsonArray dtk = new JsonArray();
        int right = 0, answered = 0, total = 0, score = 0;
        // per law: score, total, then scored and total points of single, multiple and indefinite choice
        Map<String, int[]> laws = new LinkedHashMap<>();
        JsonArray ids = record.getAsJsonArray("questionIds");
        for (int i = 0; i < ids.size(); i++) {
            String qid = ids.get(i).getAsString();
            JsonObject q = r.byId("bank.objectiveQuestions", qid);
            if (q == null) continue;
            total++;
            JsonObject a = r.where("bank.answers", x -> Records.str(x, "recordId").equals(Records.str(record, "id"))
                    && Records.str(x, "questionId").equals(qid)).stream().findFirst().orElse(null);
            boolean isRight = a != null && a.get("right").getAsBoolean();
            if (a != null) answered++;
            if (isRight) {
                right++;
                score += points(q);
            }
            int[] law = laws.computeIfAbsent(Records.str(q, "lawId"), k -> new int[8]);
            int kind = "2".equals(Records.str(q, "type")) ? 4 : "3".equals(Records.str(q, "type")) ? 6 : 2;
            law[1] += points(q);
            law[kind + 1] += points(q);
            if (isRight) {
                law[0] += points(q);
                law[kind] += points(q);
            }
            dtk.add(Reply.obj("questionId", qid, "sign", false, "sort", String.valueOf(i + 1),
                    "answer", a == null ? "" : Records.str(a, "answer"), "type", Records.str(q, "type"),
                    "checked", a != null, "isRight", isRight));
        }
        JsonArray lawCount = new JsonArray();
        for (Map.Entry<String, int[]> e : laws.entrySet()) {
            JsonObject law = r.byId("bank.laws", e.getKey());
            int[] n = e.getValue();
            lawCount.add(Reply.obj("lawName", law == null ? "" : Records.str(law, "name"), "score", n[0], "total", n[1],
                    "singleScore", n[2], "single", n[3], "multScore", n[4], "multiple", n[5],
                    "indefScore", n[6], "indefinite", n[7]));
        }
        long time = record.has("totalTime") ? record.get("totalTime").getAsLong() : 0;
        return Reply.obj("dtk", dtk, "logId", Records.str(record, "id"), "title", Records.str(record, "title"),
                "submitTime", Records.str(record, "submitTime"), "totalTime", time,
                "avgTime", answered == 0 ? 0 : time / answered, "rightNum", right, "answerNum", answered,
                "total", total, "score", String.valueOf(score), "rank", "", "category", new JsonArray(),
                "knowledge", new JsonArray(), "noAnswerNum", String.valueOf(total - answered),
                "accuracy", percent(right, answered), "lawCount", lawCount);
    }

    static Set<String> answeredIds(Records r, String userId) {
        Set<String> ids = new HashSet<>();
        for (JsonObject a : answersOf(r, userId)) ids.add(Records.str(a, "questionId"));
        return ids;
    }

    /** Whether the user's list of that kind (error book, favourites, blacklist) holds the question. */
    static boolean has(Records r, String kind, String userId, String questionId) {
        return !r.where(kind, x -> Records.str(x, "userId").equals(userId)
                && Records.str(x, "questionId").equals(questionId)).isEmpty();
    }

    /** Subjective practice: years, ids, questions, hand-ins (practice, mock exam, task card) graded from scoring points, review, self-score. */
    static void subjective(StubServer server) {
        Records r = server.records;
        tk(server, "m/anon/v3/tkztg/tkZgtItem/findZgtYear.hd", req -> {
            Set<String> years = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
            for (JsonObject q : subjectiveQuestions(r, req.get("law"), null, req.get("qtype"), null)) years.add(Records.str(q, "year"));
            JsonArray out = new JsonArray();
            for (String y : years) out.add(y);
            return Reply.tkOk(out);
        });
        // the chapters of a law that have subjective questions of the kind (SubjectiveMntListEntity), with their counts
        tk(server, "m/anon/v3/tkztg/tkZgtItem/findZgtChapter.hd", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : r.where("bank.chapters", "lawId", req.get("", "law"))) {
                int num = subjectiveQuestions(r, req.get("law"), Records.str(c, "id"), req.get("qtype"), null).size();
                if (num > 0) out.add(Reply.obj("id", Records.str(c, "id"), "chapter", Records.str(c, "name"),
                        "remarks", Records.str(c, "remarks"), "num", String.valueOf(num)));
            }
            return Reply.tkOk(out);
        });
        // a task card's subjective questions by their ids
        tk(server, "m/anon/v3/tkztg/tkZgtItem/plan/findZgtByIds", req -> {
            JsonArray out = new JsonArray();
            for (String id : split(req.get("ids"))) {
                JsonObject q = r.byId("bank.subjectiveQuestions", id);
                if (q != null) out.add(subjectiveEntity(r, q, req.userId()));
            }
            return Reply.tkOk(out);
        });
        // by law, chapter, kind and year; or a subjective mock exam's questions (its id as volumeId), for holders of ZGMK
        tk(server, "m/anon/v202302/tkztg/tkZgtItem/findZgtIds", req -> {
            String uid = req.userId();
            Set<String> done = subjectiveDoneIds(r, uid);
            JsonObject exam = r.byId("bank.mockExams", req.get("", "volumeId"));
            if (exam != null && !hasRole(r, req.user(), "ZGMK")) return Reply.tkError("500", "购买模考后才能参加");
            List<JsonObject> qs = exam == null ? subjectiveQuestions(r, req.get("law"), req.get("chapter"), req.get("qtype"), req.get("year")) : new ArrayList<>();
            if (exam != null) for (com.google.gson.JsonElement v : exam.getAsJsonArray("volumes")) {
                for (com.google.gson.JsonElement id : v.getAsJsonArray()) qs.add(r.byId("bank.subjectiveQuestions", id.getAsString()));
            }
            JsonArray out = new JsonArray();
            for (JsonObject q : qs) {
                String id = Records.str(q, "id");
                out.add(Reply.obj("id", id, "isCol", uid != null && has(r, "bank.collections", uid, id) ? "1" : "0",
                        "isOption", done.contains(id) ? "1" : "0"));
            }
            return Reply.tkOk(out);
        });
        tk(server, "m/anon/v202302/tkztg/tkZgtItem/findZgtByIds.hd", req -> {
            JsonArray out = new JsonArray();
            for (String id : split(req.get("id"))) {
                JsonObject q = r.byId("bank.subjectiveQuestions", id);
                if (q != null) out.add(subjectiveEntity(r, q, req.userId()));
            }
            return Reply.tkOk(out);
        });
        tk(server, "m/anon/v202302/expand/zg/getStatus", req -> {
            // whether each subjective question of idList, in its order, has materials (配套资料)
            JsonArray out = new JsonArray();
            for (String id : split(req.get("idList"))) {
                out.add(Reply.obj("status", r.first("bank.materials", "questionId", id) == null ? "0" : "1"));
            }
            return Reply.tkOk(out);
        });
        tkSigned(server, "m/zgt/record/v3/submitAI", (req, user) -> {
            JsonObject rec = gradeSubjective(r, req.jsonObject(), Records.str(user, "id"));
            return rec == null ? Reply.tkError("500", "没有作答") : Reply.tkOk(reviewed(r, rec, lastItem(rec)));
        });
        // a subjective mock exam's hand-in (its id as volumeId, its kind as qtype), kept with the exam's name for jk/list
        tkSigned(server, "m/anon/v202302/zgt/records/jk/submit", (req, user) -> {
            JsonObject body = req.jsonObject();
            JsonObject exam = r.byId("bank.mockExams", Records.str(body, "volumeId"));
            if (exam == null || !hasRole(r, user, "ZGMK")) return Reply.tkError("500", "购买模考后才能参加");
            body.addProperty("atype", Records.str(body, "qtype"));
            JsonObject rec = gradeSubjective(r, body, Records.str(user, "id"));
            if (rec == null) return Reply.tkError("500", "没有作答");
            rec.addProperty("title", Records.str(exam, "name"));
            return Reply.tkOk(reviewed(r, rec, lastItem(rec)));
        });
        // a subjective plan task card's questions (SubjectiveQuestionIdEntity) for the plan's class members, and its hand-in
        tkSigned(server, "m/anon/v3/tkztg/tkZgtItem/plan/ids", (req, user) -> {
            JsonObject plan = r.byId("bank.vipPlans", req.get("planId"));
            if (plan == null || r.where("bank.vipMembers", m -> Records.str(m, "userId").equals(Records.str(user, "id"))
                    && Records.str(m, "classId").equals(Records.str(plan, "classId"))).isEmpty()) return Reply.tkError("500", "暂无任务");
            Set<String> done = subjectiveDoneIds(r, Records.str(user, "id"));
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement e : plan.getAsJsonArray("questionIds")) {
                String id = e.getAsString();
                out.add(Reply.obj("id", id, "isCol", has(r, "bank.collections", Records.str(user, "id"), id) ? "1" : "0",
                        "isOption", done.contains(id) ? "1" : "0"));
            }
            return Reply.tkOk(out);
        });
        tkSigned(server, "m/anon/v202302/zgt/records/vip/submit", (req, user) -> {
            JsonObject plan = r.byId("bank.vipPlans", Records.str(req.jsonObject(), "planId"));
            if (plan == null) return Reply.tkError("500", "暂无任务");
            JsonObject rec = gradeSubjective(r, req.jsonObject(), Records.str(user, "id"));
            if (rec == null) return Reply.tkError("500", "没有作答");
            rec.addProperty("title", Records.str(plan, "title"));
            return Reply.tkOk(reviewed(r, rec, lastItem(rec)));
        });
        // the review of a hand-in: each of its questions with the user's answers, scores and comments
        tkSigned(server, "m/zgt/recordDetail/v3/getAiByUuid.hd", (req, user) -> {
            JsonObject rec = r.byId("bank.subjectiveRecords", req.get("uuid"));
            if (rec == null || !Records.str(rec, "userId").equals(Records.str(user, "id"))) return Reply.tkError("500", "没有这条作答记录");
            JsonArray out = new JsonArray();
            for (String itemId : rec.getAsJsonObject("items").keySet()) out.add(reviewed(r, rec, itemId));
            return Reply.tkOk(out);
        });
        tkSigned(server, "m/zgt/record/v3/updateScore", (req, user) -> {
            JsonObject body = req.jsonObject();
            JsonObject rec = r.byId("bank.subjectiveRecords", Records.str(body, "uuid"));
            if (rec == null || !Records.str(rec, "userId").equals(Records.str(user, "id"))) {
                return Reply.tkError("500", "没有这条作答记录");
            }
            JsonArray scores = body.has("questionList") ? body.getAsJsonArray("questionList") : new JsonArray();
            for (int i = 0; i < scores.size(); i++) {
                JsonObject s = scores.get(i).getAsJsonObject();
                for (com.google.gson.JsonElement e : rec.getAsJsonArray("answers")) {
                    JsonObject a = e.getAsJsonObject();
                    if (Records.str(a, "questionId").equals(Records.str(s, "questionId"))) {
                        a.addProperty("userScore", Math.min(s.get("score").getAsInt(), a.get("score").getAsInt()));
                    }
                }
            }
            return Reply.tkOk(String.valueOf(recordScore(rec)));
        });
    }

    static List<JsonObject> subjectiveQuestions(Records r, String law, String chapter, String qtype, String year) {
        return r.where("bank.subjectiveQuestions", q ->
                (law == null || law.isEmpty() || law.equals(Records.str(q, "lawId")))
                        && (chapter == null || chapter.isEmpty() || chapter.equals(Records.str(q, "chapterId")))
                        && (qtype == null || qtype.isEmpty() || qtype.equals(Records.str(q, "qtype")))
                        && (year == null || year.isEmpty() || year.equals(Records.str(q, "year"))));
    }

    static Set<String> subjectiveDoneIds(Records r, String userId) {
        Set<String> ids = new HashSet<>();
        if (userId != null) for (JsonObject rec : r.where("bank.subjectiveRecords", "userId", userId)) ids.addAll(rec.getAsJsonObject("items").keySet());
        return ids;
    }

    /** A subjective question as SubjectiveQuestionEntity reads it (without the scoring keywords). */
    static JsonObject subjectiveEntity(Records r, JsonObject q, String userId) {
        JsonObject e = q.deepCopy();
        int total = 0;
        for (com.google.gson.JsonElement sub : e.getAsJsonArray("questionList")) {
            JsonObject s = sub.getAsJsonObject();
            s.remove("points");
            s.addProperty("answerAi", Records.str(s, "answer"));
            total += s.get("score").getAsInt();
        }
        e.addProperty("score", total);
        e.addProperty("scoreAll", String.valueOf(total));
        e.addProperty("collection", userId != null && has(r, "bank.collections", userId, Records.str(q, "id")));
        e.addProperty("isOption", subjectiveDoneIds(r, userId).contains(Records.str(q, "id")) ? "1" : "0");
        return e;
    }

    /**
     * The stand-in's grading (mark): each sub-question earns the points of the scoring points that
     * its answer's text names, up to the sub-question's score. The hand-in is kept as one record:
     * its questions ("items", id to answer time) and the sub-questions' answers; returns the
     * record, null when it answers no question.
     */
    static JsonObject gradeSubjective(Records r, JsonObject body, String userId) {
        JsonArray items = body.has("answerList") ? body.getAsJsonArray("answerList") : new JsonArray();
        JsonObject times = new JsonObject();
        JsonArray answers = new JsonArray();
        int time = 0;
        String title = "";
        for (com.google.gson.JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String itemId = Records.str(item, "itemId");
            JsonObject q = r.byId("bank.subjectiveQuestions", itemId);
            if (q == null) continue;
            if (title.isEmpty()) title = Records.str(q, "ly");
            int t = item.has("answerTime") ? item.get("answerTime").getAsInt() : 0;
            times.addProperty(itemId, t);
            time += t;
            JsonArray given = item.has("questionList") ? item.getAsJsonArray("questionList") : new JsonArray();
            for (com.google.gson.JsonElement sub : q.getAsJsonArray("questionList")) {
                JsonObject s = sub.getAsJsonObject();
                String text = "";
                for (com.google.gson.JsonElement g : given) {
                    if (Records.str(g.getAsJsonObject(), "id").equals(Records.str(s, "id"))) text = Records.str(g.getAsJsonObject(), "answer");
                }
                JsonObject mark = mark(s, text);
                answers.add(Reply.obj("itemId", itemId, "questionId", Records.str(s, "id"), "answer", text, "score", s.get("score").getAsInt(),
                        "userScore", mark.get("userScore").getAsInt(), "wordsStr", Records.str(mark, "wordsStr"), "logicStr", Records.str(mark, "logicStr")));
            }
        }
        if (times.size() == 0) return null;
        return r.add("bank.subjectiveRecords", Reply.obj("userId", userId, "items", times,
                "atype", Records.str(body, "atype"), "drillForm", Records.str(body, "drillForm"),
                "law", Records.str(body, "law"), "year", Records.str(body, "year"), "chapter", Records.str(body, "chapter"),
                "planId", Records.str(body, "planId"), "volumeId", Records.str(body, "volumeId"),
                "title", title, "answerTime", time, "date", today(), "answers", answers));
    }

    /** The id of the hand-in's last question (the submit calls answer it). */
    static String lastItem(JsonObject rec) {
        String last = null;
        for (String itemId : rec.getAsJsonObject("items").keySet()) last = itemId;
        return last;
    }

    /** A question of a hand-in as SubjectiveQuestionEntity reads it: the user's answers, scores and comments, the hand-in's totals. */
    static JsonObject reviewed(Records r, JsonObject rec, String itemId) {
        String userId = Records.str(rec, "userId");
        JsonObject e = subjectiveEntity(r, r.byId("bank.subjectiveQuestions", itemId), userId);
        int user = 0, all = 0;
        for (com.google.gson.JsonElement a : rec.getAsJsonArray("answers")) {
            JsonObject ans = a.getAsJsonObject();
            all += ans.get("score").getAsInt();
            if (!Records.str(ans, "itemId").equals(itemId)) continue;
            user += ans.get("userScore").getAsInt();
            for (com.google.gson.JsonElement sub : e.getAsJsonArray("questionList")) {
                JsonObject s = sub.getAsJsonObject();
                if (!Records.str(ans, "questionId").equals(Records.str(s, "id"))) continue;
                s.addProperty("userAnswer", Records.str(ans, "answer"));
                s.addProperty("userAnswerAi", Records.str(ans, "answer"));
                s.addProperty("userScore", ans.get("userScore").getAsInt());
                s.addProperty("wordsStr", Records.str(ans, "wordsStr"));
                s.addProperty("logicStr", Records.str(ans, "logicStr"));
                s.addProperty("isOption", "1");
            }
        }
        e.addProperty("uuid", Records.str(rec, "id"));
        e.addProperty("userScore", String.valueOf(user));
        e.addProperty("scoreAll", String.valueOf(all));
        e.addProperty("userScoreAll", String.valueOf(recordScore(rec)));
        e.addProperty("answerTime", rec.getAsJsonObject("items").get(itemId).getAsInt());
        e.addProperty("isOption", "1");
        return e;
    }

    static int recordScore(JsonObject rec) {
        int sum = 0;
        for (com.google.gson.JsonElement a : rec.getAsJsonArray("answers")) sum += a.getAsJsonObject().get("userScore").getAsInt();
        return sum;
    }

    /** Error book, favourites and blacklist: lists by law and chapter, the questions, adds and removals. */
    static void books(StubServer server) {
        Records r = server.records;
        tkSigned(server, "m/revison/error/qt/tab/list", (req, user) ->
                Reply.tkOk(byLawAndChapter(r, r.where("bank.errors", "userId", Records.str(user, "id")))));
        tkSigned(server, "m/revison/collections/qt/tab/list", (req, user) -> {
            if ("3".equals(req.get("qtType"))) {
                // law articles, as CollectionLawEntity reads them
                JsonArray out = new JsonArray();
                for (com.google.gson.JsonElement e : byLawAndChapter(r, r.where("bank.collections", c -> Records.str(c, "userId").equals(Records.str(user, "id"))
                        && r.byId("bank.articles", Records.str(c, "questionId")) != null))) {
                    JsonObject law = e.getAsJsonObject();
                    JsonArray secs = new JsonArray();
                    for (com.google.gson.JsonElement c : law.getAsJsonArray("chapterList")) {
                        JsonObject ch = c.getAsJsonObject();
                        secs.add(Reply.obj("lawSecId", Records.str(ch, "chapterId"), "lawSecName", Records.str(ch, "chapterName"), "qtNum", ch.get("qtNum")));
                    }
                    out.add(Reply.obj("lawId", Records.str(law, "lawId"), "lawName", Records.str(law, "lawName"), "qtNum", law.get("qtNum"), "lawSecList", secs));
                }
                return Reply.tkOk(out);
            }
            // qtType 1: objective questions, 2: subjective questions
            String kind = "2".equals(req.get("qtType")) ? "bank.subjectiveQuestions" : "bank.objectiveQuestions";
            return Reply.tkOk(byLawAndChapter(r, r.where("bank.collections", c -> Records.str(c, "userId").equals(Records.str(user, "id"))
                    && r.byId(kind, Records.str(c, "questionId")) != null)));
        });
        tkSigned(server, "m/anon/v202302/blacklistKg/getLawChapterList", (req, user) ->
                Reply.tkOk(byLawAndChapter(r, r.where("bank.blacklist", "userId", Records.str(user, "id")))));
        tkSigned(server, "m/revison/error/qt/list", (req, user) -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : mine(r, "bank.errors", user, req.get("chapterId"))) {
                String id = Records.str(e, "questionId");
                out.add(Reply.obj("id", id, "questionId", id,
                        "isCollected", String.valueOf(has(r, "bank.collections", Records.str(user, "id"), id)), "userAnswer", ""));
            }
            return Reply.tkOk(out);
        });
        tkSigned(server, "m/revison/collections/qt/list", (req, user) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : mine(r, "bank.collections", user, req.get("chapterId"))) out.add(Records.str(c, "questionId"));
            return Reply.tkOk(out);
        });
        tkSigned(server, "m/anon/v202302/blacklistKg/getTgList", (req, user) -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : mine(r, "bank.blacklist", user, req.get("chapterId"))) {
                String id = Records.str(b, "questionId");
                out.add(Reply.obj("id", id, "questionId", id, "isCollected", "false", "userAnswer", ""));
            }
            return Reply.tkOk(out);
        });
        tkSigned(server, "m/revison/collections/qt/add", (req, user) -> {
            String uid = Records.str(user, "id"), qid = req.get("qtId");
            if (!has(r, "bank.collections", uid, qid)) r.add("bank.collections", listed(r, uid, qid));
            return Reply.tkOk("收藏成功");
        });
        tkSigned(server, "m/revison/collections/qt/cancel", (req, user) -> {
            r.remove("bank.collections", c -> Records.str(c, "userId").equals(Records.str(user, "id"))
                    && Records.str(c, "questionId").equals(req.get("qtId")));
            return Reply.tkOk("取消收藏成功");
        });
        tkSigned(server, "m/revison/error/qt/delete", (req, user) -> {
            int n = r.remove("bank.errors", e -> Records.str(e, "userId").equals(Records.str(user, "id"))
                    && Records.str(e, "questionId").equals(req.get("qtId")));
            return n == 0 ? Reply.tkError("500", "错题本中没有这道题") : Reply.tkOk(null);
        });
        // 导出 of the chosen chapters' error-book or favourite questions (qtType 2: subjective), as a PDF of them
        Signed export = (req, user) -> {
            Set<String> chapters = new HashSet<>();
            JsonObject body = req.jsonObject();
            if (body.has("lawList")) for (com.google.gson.JsonElement l : body.getAsJsonArray("lawList")) {
                for (com.google.gson.JsonElement c : l.getAsJsonObject().getAsJsonArray("chapterList")) chapters.add(c.getAsString());
            }
            String kind = req.path.contains("/error/") ? "bank.errors" : "bank.collections";
            String questions = "2".equals(req.get("qtType")) ? "bank.subjectiveQuestions" : "bank.objectiveQuestions";
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject x : r.where(kind, x -> Records.str(x, "userId").equals(Records.str(user, "id"))
                    && chapters.contains(Records.str(x, "chapterId")) && r.byId(questions, Records.str(x, "questionId")) != null)) {
                JsonObject q = r.byId(questions, Records.str(x, "questionId"));
                StringBuilder content = new StringBuilder(Records.str(q, "content")), answer = new StringBuilder(Records.str(q, "correctAnswer"));
                // a subjective question: its case, then each ask with its answer
                if (q.has("questionList")) for (com.google.gson.JsonElement e : q.getAsJsonArray("questionList")) {
                    content.append(" ").append(Records.str(e.getAsJsonObject(), "content"));
                    answer.append(" ").append(Records.str(e.getAsJsonObject(), "answer"));
                }
                chosen.add(Reply.obj("content", content.toString(), "answer", answer.toString().trim()));
            }
            if (chosen.isEmpty()) return Reply.tkError("500", "没有可导出的题目");
            return Reply.tkOk(MineHandlers.exportPdf(r, req, Records.str(user, "id"), kind.equals("bank.errors") ? "错题本" : "收藏本", chosen).get("data"));
        };
        tkSigned(server, "m/revison/error/qt/export/pdf", export);
        tkSigned(server, "m/revison/collections/qt/export/pdf", export);
        tkSigned(server, "m/anon/v202302/blacklistKg/add", (req, user) -> {
            String uid = Records.str(user, "id"), qid = req.get("id");
            if (r.byId("bank.objectiveQuestions", qid) == null) return Reply.tkError("500", "没有这道题");
            if (!has(r, "bank.blacklist", uid, qid)) r.add("bank.blacklist", listed(r, uid, qid));
            return Reply.tkOk("");
        });
        tkSigned(server, "m/anon/v202302/blacklistKg/delete", (req, user) -> {
            // by question ({"id"}) from the question page, or by chapters ({"chapterIds":"a,b"}) from the list
            Set<String> chapters = split(req.get("chapterIds"));
            String qid = req.get("id");
            r.remove("bank.blacklist", b -> Records.str(b, "userId").equals(Records.str(user, "id"))
                    && (chapters.contains(Records.str(b, "chapterId")) || Records.str(b, "questionId").equals(qid)));
            return Reply.tkOk("");
        });
        tkSigned(server, "m/index/v202302/book/submit", (req, user) ->
                Reply.tkOk(submitObjective(r, req.jsonObject(), Records.str(user, "id"))));
    }

    /** A list entry (error book, favourites, blacklist) for a question, with its law and chapter. */
    static JsonObject listed(Records r, String userId, String questionId) {
        JsonObject q = r.byId("bank.objectiveQuestions", questionId);
        if (q == null) q = r.byId("bank.subjectiveQuestions", questionId);
        if (q == null) q = r.byId("bank.articles", questionId);
        return Reply.obj("userId", userId, "questionId", questionId,
                "lawId", Records.str(q, "lawId"), "chapterId", Records.str(q, "chapterId"));
    }

    static List<JsonObject> mine(Records r, String kind, JsonObject user, String chapterId) {
        return r.where(kind, x -> Records.str(x, "userId").equals(Records.str(user, "id"))
                && (chapterId == null || chapterId.isEmpty() || chapterId.equals(Records.str(x, "chapterId"))));
    }

    /** Entries grouped as CollectionBean reads them: laws with their question count, then chapters. */
    static JsonArray byLawAndChapter(Records r, List<JsonObject> entries) {
        JsonArray out = new JsonArray();
        for (JsonObject law : r.list("bank.laws")) {
            String lawId = Records.str(law, "id");
            JsonArray chapters = new JsonArray();
            int lawCount = 0;
            for (JsonObject ch : r.where("bank.chapters", "lawId", lawId)) {
                int n = 0;
                for (JsonObject e : entries) if (Records.str(e, "chapterId").equals(Records.str(ch, "id"))) n++;
                if (n == 0) continue;
                lawCount += n;
                chapters.add(Reply.obj("chapterName", Records.str(ch, "name"), "chapterId", Records.str(ch, "id"), "qtNum", n));
            }
            if (lawCount > 0) out.add(Reply.obj("lawName", Records.str(law, "name"), "lawId", lawId, "qtNum", lawCount, "chapterList", chapters));
        }
        return out;
    }

    /** Real exams by year: objective volumes, their questions, subjective questions by year. */
    static void pastExams(StubServer server) {
        Records r = server.records;
        tk(server, "m/question/v3/volumeList.hd", req -> {
            Set<String> done = answeredIds(r, req.userId());
            List<String> years = new ArrayList<>();
            for (JsonObject v : r.list("bank.volumes")) if (!years.contains(Records.str(v, "year"))) years.add(Records.str(v, "year"));
            years.sort(java.util.Comparator.reverseOrder());
            List<JsonObject> out = new ArrayList<>();
            for (String y : years) {
                JsonArray subs = new JsonArray();
                for (JsonObject v : r.where("bank.volumes", "year", y)) {
                    int doNum = 0;
                    JsonArray ids = v.getAsJsonArray("questionIds");
                    for (com.google.gson.JsonElement id : ids) if (done.contains(id.getAsString())) doNum++;
                    subs.add(Reply.obj("id", Records.str(v, "id"), "name", Records.str(v, "name"), "doNum", doNum, "total", ids.size()));
                }
                out.add(Reply.obj("year", y, "subList", subs));
            }
            // PastExamInteractorImpl reads the list from "resultRntity"
            JsonObject reply = Reply.tkOk(null);
            reply.add("resultRntity", page(out, req));
            return reply;
        });
        tkSigned(server, "m/index/v202302/getQidsByYearVolume.hd", (req, user) -> {
            JsonObject v = r.byId("bank.volumes", req.get("exerciseId"));
            if (v == null) return Reply.tkError("500", "没有这套试卷");
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement id : v.getAsJsonArray("questionIds")) {
                out.add(Reply.obj("id", id.getAsString(), "questionId", id.getAsString(),
                        "isCollected", String.valueOf(has(r, "bank.collections", Records.str(user, "id"), id.getAsString())), "userAnswer", ""));
            }
            return Reply.tkOk(Reply.obj("questions", out));
        });
        tk(server, "m/anon/v3/tkztg/tkZgtItem/findZgtYearAndItem.hd", req -> {
            Set<String> done = subjectiveDoneIds(r, req.userId());
            Set<String> years = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
            for (JsonObject q : subjectiveQuestions(r, req.get("law"), null, req.get("qtype"), null)) years.add(Records.str(q, "year"));
            JsonArray out = new JsonArray();
            for (String y : years) {
                List<JsonObject> qs = subjectiveQuestions(r, req.get("law"), null, req.get("qtype"), y);
                int answered = 0;
                for (JsonObject q : qs) if (done.contains(Records.str(q, "id"))) answered++;
                out.add(Reply.obj("year", y, "allCount", qs.size(), "answerCount", answered));
            }
            return Reply.tkOk(out);
        });
    }

    /** Practice history: objective records (newest first, by type and law) and subjective records. */
    static void history(StubServer server) {
        Records r = server.records;
        tkSigned(server, "m/index/v202302/recordList.hd", (req, user) -> {
            Set<String> types = split(req.get("type"));
            String lawId = req.get("lawId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : r.where("bank.records", "userId", Records.str(user, "id"))) {
                if (!types.isEmpty() && !types.contains(Records.str(rec, "type"))) continue;
                if (lawId != null && !lawId.isEmpty() && !lawId.equals(Records.str(rec, "lawId"))) continue;
                out.add(0, historyRow(r, rec));
            }
            return Reply.tkOk(page(out, req));
        });
        // the history of one plan task card (ObjectiveHistoryEntity), newest first
        tkSigned(server, "m/plan/recordList.hd", (req, user) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : r.where("bank.records", x -> Records.str(x, "userId").equals(Records.str(user, "id"))
                    && Records.str(x, "planId").equals(req.get("", "planId")))) {
                out.add(0, historyRow(r, rec));
            }
            return Reply.tkOk(page(out, req));
        });
        // the subjective history of one plan task card (PastSubjectiveHistoryEntity), newest first
        tkSigned(server, "m/anon/v202302/zgt/records/vip/list", (req, user) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : r.where("bank.subjectiveRecords", x -> Records.str(x, "userId").equals(Records.str(user, "id"))
                    && Records.str(x, "planId").equals(req.get("", "planId")))) {
                out.add(0, Reply.obj("uuid", Records.str(rec, "id"), "title", Records.str(rec, "title"),
                        "submitDate", java.sql.Timestamp.valueOf(Records.str(rec, "date") + " 00:00:00").getTime(),
                        "answerTime", rec.get("answerTime").getAsInt(), "drillForm", Records.str(rec, "drillForm"), "volumeId", ""));
            }
            return Reply.tkOk(page(out, req));
        });
        tkSigned(server, "m/zgt/record/v3/getForAi.hd", (req, user) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : r.where("bank.subjectiveRecords", "userId", Records.str(user, "id"))) {
                out.add(0, Reply.obj("uuid", Records.str(rec, "id"), "title", Records.str(rec, "title"),
                        "submitDate", java.sql.Timestamp.valueOf(Records.str(rec, "date") + " 00:00:00").getTime(),
                        "answerTime", rec.get("answerTime").getAsInt(), "drillForm", Records.str(rec, "drillForm"), "volumeId", ""));
            }
            return Reply.tkOk(page(out, req));
        });
    }

    /** Notes on questions: list by law and chapter, ids, one note, add or change, export as PDF. */
    static void notes(StubServer server) {
        Records r = server.records;
        tkSigned(server, "m/anon/tkNote/list", (req, user) -> Reply.tkOk(byLawAndChapter(r,
                r.where("bank.notes", n -> Records.str(n, "userId").equals(Records.str(user, "id"))
                        && Records.str(n, "tType").equals(req.get("2", "tType"))))));
        tkSigned(server, "m/anon/tkNote/getIds", (req, user) -> {
            JsonArray out = new JsonArray();
            int sort = 0;
            for (JsonObject n : r.where("bank.notes", n -> Records.str(n, "userId").equals(Records.str(user, "id"))
                    && Records.str(n, "tType").equals(req.get("2", "tType"))
                    && (req.get("lawId") == null || req.get("lawId").isEmpty() || req.get("lawId").equals(Records.str(n, "lawId")))
                    && (req.get("chapterId") == null || req.get("chapterId").isEmpty() || req.get("chapterId").equals(Records.str(n, "chapterId"))))) {
                out.add(Reply.obj("ISCOL", has(r, "bank.collections", Records.str(user, "id"), Records.str(n, "questionId")) ? "1" : "0",
                        "SORT", ++sort, "tId", Records.str(n, "questionId")));
            }
            return Reply.tkOk(out);
        });
        tkSigned(server, "m/anon/tkNote/getNote", (req, user) -> {
            JsonObject n = note(r, Records.str(user, "id"), req.get("tId"));
            return Reply.tkOk(n == null ? null : noteEntity(n));
        });
        tkSigned(server, "m/anon/tkNote/addNote", (req, user) -> {
            String uid = Records.str(user, "id"), tId = req.get("tId"), content = req.get("", "content").trim();
            JsonObject n = note(r, uid, tId);
            if (content.isEmpty()) {
                r.remove("bank.notes", x -> x == n);
                return Reply.tkOk("笔记已删除");
            }
            if (n == null) {
                JsonObject listed = listed(r, uid, tId);
                if (Records.str(listed, "lawId").isEmpty()) return Reply.tkError("500", "没有这道题");
                // tType 1: subjective question, 2: objective question, 3: law article
                listed.addProperty("tType", r.byId("bank.subjectiveQuestions", tId) != null ? "1"
                        : r.byId("bank.articles", tId) != null ? "3" : "2");
                listed.addProperty("content", content);
                listed.addProperty("createDate", today());
                r.add("bank.notes", listed);
            } else {
                n.addProperty("content", content);
                n.addProperty("createDate", today());
            }
            return Reply.tkOk("保存成功");
        });
        tkSigned(server, "m/anon/tkNote/exportPdf", (req, user) -> {
            // the export holds the chosen chapters' notes
            Set<String> chapters = new HashSet<>();
            JsonObject body = req.jsonObject();
            if (body.has("lawList")) for (com.google.gson.JsonElement l : body.getAsJsonArray("lawList")) {
                for (com.google.gson.JsonElement c : l.getAsJsonObject().getAsJsonArray("chapterList")) chapters.add(c.getAsString());
            }
            String tType = req.get("", "qtType");
            List<JsonObject> chosen = r.where("bank.notes", x -> Records.str(x, "userId").equals(Records.str(user, "id"))
                    && (tType.isEmpty() || tType.equals(Records.str(x, "tType"))) && chapters.contains(Records.str(x, "chapterId")));
            if (chosen.isEmpty()) return Reply.tkError("500", "没有可导出的笔记");
            return Reply.tkOk(MineHandlers.exportPdf(r, req, Records.str(user, "id"), "笔记本", chosen).get("data"));
        });
    }

    static JsonObject note(Records r, String userId, String questionId) {
        return r.where("bank.notes", n -> Records.str(n, "userId").equals(userId)
                && Records.str(n, "questionId").equals(questionId)).stream().findFirst().orElse(null);
    }

    static JsonObject noteEntity(JsonObject n) {
        return Reply.obj("content", Records.str(n, "content"), "tId", Records.str(n, "questionId"), "id", Records.str(n, "id"),
                "chapterId", Records.str(n, "chapterId"), "lawId", Records.str(n, "lawId"), "tType", Records.str(n, "tType"),
                "userId", Records.str(n, "userId"), "createDate", Records.str(n, "createDate"));
    }

    /** Memory book (记忆本): a question's materials, added to the book; listed by law and chapter, removed, exported. */
    static void memoryBook(StubServer server) {
        Records r = server.records;
        tkSigned(server, "m/anon/v202302/expand/get", (req, user) -> {
            String uid = Records.str(user, "id");
            JsonArray out = new JsonArray();
            for (JsonObject m : r.where("bank.materials", "questionId", req.get("id"))) {
                out.add(Reply.obj("id", Records.str(m, "id"), "className", Records.str(m, "className"),
                        "content", Records.str(m, "content"), "imageUrl", "", "imageUrl2", "", "textMode", true, "isCollect", "0",
                        "inRememberBook", !mine(r, "bank.memory", user, null).stream()
                                .filter(x -> Records.str(x, "materialId").equals(Records.str(m, "id"))).findAny().isEmpty()));
            }
            return Reply.tkOk(out);
        });
        tkSigned(server, "m/anon/v202302/tkMemoryBook/add", (req, user) -> {
            int added = 0;
            for (String id : split(req.get("materialIds"))) {
                JsonObject m = r.byId("bank.materials", id);
                if (m == null || r.where("bank.memory", x -> Records.str(x, "userId").equals(Records.str(user, "id"))
                        && Records.str(x, "materialId").equals(id)).size() > 0) continue;
                r.add("bank.memory", Reply.obj("userId", Records.str(user, "id"), "materialId", id,
                        "questionId", Records.str(m, "questionId"), "zkg", Records.str(m, "zkg"),
                        "lawId", Records.str(m, "lawId"), "chapterId", Records.str(m, "chapterId"), "finish", false));
                added++;
            }
            return added == 0 ? Reply.tkError("500", "已在记忆本中") : Reply.tkOk("已加入记忆本");
        });
        tkSigned(server, "m/anon/v202302/tkMemoryBook/delete", (req, user) -> {
            // by material ({"materialId"}) from a question's materials, or by chapters ({"zkg","chapterIds"}) from the book
            Set<String> ids = split(req.get("", "materialId", "materialIds"));
            Set<String> chapters = split(req.get("chapterIds"));
            int n = r.remove("bank.memory", x -> Records.str(x, "userId").equals(Records.str(user, "id"))
                    && (ids.contains(Records.str(x, "materialId")) || chapters.contains(Records.str(x, "chapterId"))
                    && Records.str(x, "zkg").equals(req.get("2", "zkg"))));
            return n == 0 ? Reply.tkError("500", "记忆本中没有这条资料") : Reply.tkOk("已移出记忆本");
        });
        tkSigned(server, "m/anon/v202302/tkMemoryBook/getLawChapterList", (req, user) -> {
            JsonObject out = new JsonObject();
            for (String[] k : new String[][]{{"kgList", "2"}, {"zgList", "1"}}) {
                JsonArray laws = new JsonArray();
                for (com.google.gson.JsonElement e : byLawAndChapter(r, r.where("bank.memory", x -> Records.str(x, "userId").equals(Records.str(user, "id"))
                        && Records.str(x, "zkg").equals(k[1])))) {
                    JsonObject law = e.getAsJsonObject();
                    laws.add(Reply.obj("lawName", Records.str(law, "lawName"), "lawId", Records.str(law, "lawId"), "qtNum", law.get("qtNum"),
                            "lawSecList", law.get("chapterList")));
                }
                out.add(k[0], laws);
            }
            return Reply.tkOk(out);
        });
        tkSigned(server, "m/anon/v202302/tkMemoryBook/getList", (req, user) -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : mine(r, "bank.memory", user, req.get("chapterId"))) {
                if (req.get("zkg") != null && !req.get("zkg").isEmpty() && !req.get("zkg").equals(Records.str(x, "zkg"))) continue;
                JsonObject m = r.byId("bank.materials", Records.str(x, "materialId"));
                out.add(Reply.obj("materialId", Records.str(x, "materialId"), "finish", x.get("finish").getAsBoolean(),
                        "content", Records.str(m, "content")));
            }
            return Reply.tkOk(out);
        });
        tkSigned(server, "m/anon/v202302/tkMemoryBook/export/pdf", (req, user) -> {
            Set<String> chapters = split(req.get("chapterIds"));
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject x : r.where("bank.memory", x -> Records.str(x, "userId").equals(Records.str(user, "id"))
                    && (chapters.isEmpty() || chapters.contains(Records.str(x, "chapterId"))) && Records.str(x, "zkg").equals(req.get("2", "zkg")))) {
                JsonObject m = r.byId("bank.materials", Records.str(x, "materialId"));
                chosen.add(Reply.obj("content", Records.str(m, "className") + "：" + Records.str(m, "content")));
            }
            if (chosen.isEmpty()) return Reply.tkError("500", "没有可导出的内容");
            return Reply.tkOk(MineHandlers.exportPdf(r, req, Records.str(user, "id"), "记忆本", chosen).get("data"));
        });
    }

    /** Mock exams (模考): the lists by kind with their state from today's date, and the subjective mock records. */
    static void mockExams(StubServer server) {
        Records r = server.records;
        tk(server, "m/anon/v202302/mk/getExamList", req -> Reply.tkOk(mockLists(r, "KG", req.user())));
        tk(server, "m/jk/zg/anon/app/getVolume", req -> Reply.tkOk(mockLists(r, "ZG", req.user())));
        // an objective mock exam's volume (its number as "exerciseId", the exam by its year: the one under way first),
        // its questions and its submission, for holders of the mock-exam right (KGMK) only
        tkSigned(server, "m/index/v202302/getMkIds", (req, user) -> {
            if (!hasRole(r, user, "KGMK")) return Reply.tkError("500", "购买模考后才能参加");
            JsonArray vol = mockVolume(r, req.get("year"), req.getInt(1, "exerciseId"));
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement e : vol) {
                String id = e.getAsString();
                out.add(Reply.obj("id", id, "questionId", id,
                        "isCollected", String.valueOf(has(r, "bank.collections", Records.str(user, "id"), id)), "userAnswer", ""));
            }
            return out.size() == 0 ? Reply.tkError("500", "这套试卷还没有题目") : Reply.tkOk(out);
        });
        tkSigned(server, "m/index/v202302/getMkQuesByIds", (req, user) -> {
            JsonArray out = new JsonArray();
            for (String id : split(req.get("ids"))) {
                JsonObject q = r.byId("bank.objectiveQuestions", id);
                if (q != null) out.add(q);
            }
            return Reply.tkOk(out);
        });
        tkSigned(server, "m/index/v202302/appMKsubmit.hd", (req, user) -> {
            if (!hasRole(r, user, "KGMK")) return Reply.tkError("500", "购买模考后才能参加");
            JsonObject body = req.jsonObject();
            JsonObject exam = mockExam(r, Records.str(body, "year"));
            if (exam != null) body.addProperty("title", Records.str(exam, "name"));
            return Reply.tkOk(submitObjective(r, body, Records.str(user, "id")));
        });
        // 组卷模考 (MockTestRvEntity): the volumes by group; open ones in "list", paid ones in "list2" with the
        // user's KGVIP permission
        tk(server, "m/v4/mockVolume/list", req -> {
            JsonObject user = req.user();
            boolean vip = isVip(r, user);
            JsonArray groups = new JsonArray();
            for (JsonObject v : r.list("bank.mockVolumes")) {
                JsonObject g = null;
                for (int i = 0; i < groups.size(); i++) {
                    if (Records.str(groups.get(i).getAsJsonObject(), "type").equals(Records.str(v, "type"))) g = groups.get(i).getAsJsonObject();
                }
                if (g == null) {
                    g = Reply.obj("name", Records.str(v, "group"), "type", Records.str(v, "type"), "list", new JsonArray(), "list2", new JsonArray());
                    groups.add(g);
                }
                if ("1".equals(Records.str(v, "paid"))) {
                    g.getAsJsonArray("list2").add(Reply.obj("id", Records.str(v, "id"), "name", Records.str(v, "title"),
                            "startDate", Records.str(v, "startDate"), "endDate", Records.str(v, "endDate"), "permission", vip ? "1" : "0"));
                } else {
                    g.getAsJsonArray("list").add(Reply.obj("title", Records.str(v, "title"),
                            "data", Reply.obj("code", Records.str(v, "code"), "qway", Records.str(v, "qway"))));
                }
            }
            return Reply.tkOk(groups);
        });
        tkSigned(server, "m/anon/v202302/zgt/records/jk/list", (req, user) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : r.where("bank.subjectiveRecords", x -> Records.str(x, "userId").equals(Records.str(user, "id"))
                    && split("WM,MN").contains(Records.str(x, "atype")))) {
                out.add(0, Reply.obj("uuid", Records.str(rec, "id"), "title", Records.str(rec, "title"),
                        "submitDate", java.sql.Timestamp.valueOf(Records.str(rec, "date") + " 00:00:00").getTime(),
                        "answerTime", rec.get("answerTime").getAsInt(), "drillForm", Records.str(rec, "drillForm"),
                        "volumeId", Records.str(rec, "volumeId")));
            }
            return Reply.tkOk(page(out, req));
        });
    }

    /**
     * MockListEntity: the mock exams of one kind in their lists, each "1" before, "0" during or "2" after its dates,
     * with the question count of each volume; permStatus "1" when the user holds the kind's mock-exam right (KGMK, ZGMK).
     */
    static JsonObject mockLists(Records r, String zkg, JsonObject user) {
        JsonObject out = Reply.obj("mnList", new JsonArray(), "wmList", new JsonArray(), "ztList", new JsonArray());
        String perm = hasRole(r, user, zkg + "MK") ? "1" : "0";
        for (JsonObject m : r.where("bank.mockExams", "zkg", zkg)) {
            JsonObject e = m.deepCopy();
            JsonArray volumes = (JsonArray) e.remove("volumes");
            e.addProperty("volumeNum", volumes == null ? 0 : volumes.size());
            for (int i = 0; volumes != null && i < volumes.size(); i++) e.addProperty("volume" + (i + 1), volumes.get(i).getAsJsonArray().size());
            e.addProperty("status", mockStatus(m));
            e.addProperty("permStatus", perm);
            out.getAsJsonArray(Records.str(m, "list")).add(e);
        }
        return out;
    }

    /** "1" before, "0" during, "2" after the mock exam's dates (yyyy-MM-dd HH:mm:ss). */
    static String mockStatus(JsonObject m) {
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        return now.compareTo(Records.str(m, "startDate")) < 0 ? "1" : now.compareTo(Records.str(m, "endDate")) <= 0 ? "0" : "2";
    }

    /** The objective mock exam of the year: the one under way, else the latest. */
    static JsonObject mockExam(Records r, String year) {
        List<JsonObject> exams = r.where("bank.mockExams", m -> "KG".equals(Records.str(m, "zkg")) && Records.str(m, "year").equals(year));
        exams.sort(java.util.Comparator.comparing((JsonObject m) -> !"0".equals(mockStatus(m))).thenComparing(m -> Records.str(m, "startDate"), java.util.Comparator.reverseOrder()));
        return exams.isEmpty() ? null : exams.get(0);
    }

    /** The question ids of volume n (from 1) of the year's objective mock exam; empty when it has none. */
    static JsonArray mockVolume(Records r, String year, int n) {
        JsonObject exam = mockExam(r, year);
        JsonArray volumes = exam == null || !exam.has("volumes") ? new JsonArray() : exam.getAsJsonArray("volumes");
        return n >= 1 && n <= volumes.size() ? volumes.get(n - 1).getAsJsonArray() : new JsonArray();
    }

    /**
     * AI-graded subjective homework (360AI) of a class (main API): the class's volumes, their
     * questions, the submission graded from the scoring points, the reports. Only members of the
     * class (records "myClasses", none shipped) see it.
     */
    static void aiHomework(StubServer server) {
        Records r = server.records;
        server.on("api/center/online/myAiHomeworkVolumn/getClassAndLawList", req -> {
            if (req.user() == null) return Reply.notLoggedIn();
            JsonArray out = new JsonArray();
            for (JsonObject m : r.where("myClasses", "userId", req.userId())) {
                JsonObject c = r.byId("bank.aiClasses", Records.str(m, "classId"));
                if (c == null) continue;
                JsonArray laws = new JsonArray();
                Set<String> lawIds = new LinkedHashSet<>();
                for (JsonObject v : r.where("bank.aiHomework", "classId", Records.str(c, "id"))) lawIds.add(Records.str(v, "lawId"));
                for (String lawId : lawIds) laws.add(Reply.obj("id", lawId, "name", Records.str(r.byId("bank.laws", lawId), "name")));
                out.add(Reply.obj("id", Records.str(c, "id"), "name", Records.str(c, "name"), "isSparta", "0", "lawList", laws, "typeList", new JsonArray()));
            }
            return Reply.ok(out);
        });
        server.on("api/center/online/myAiHomeworkVolumn/getAiHomework", req -> {
            if (req.user() == null) return Reply.notLoggedIn();
            String classId = req.get("classId"), lawId = req.get("lawId");
            if (r.where("myClasses", m -> Records.str(m, "userId").equals(req.userId())
                    && Records.str(m, "classId").equals(classId)).isEmpty()) return Reply.error("0", "未购买该班级");
            JsonArray out = new JsonArray();
            for (JsonObject v : r.where("bank.aiHomework", "classId", classId)) {
                if (lawId != null && !lawId.isEmpty() && !lawId.equals(Records.str(v, "lawId"))) continue;
                boolean done = !r.where("bank.aiRecords", x -> Records.str(x, "userId").equals(req.userId())
                        && Records.str(x, "volumnId").equals(Records.str(v, "id"))).isEmpty();
                long end = java.sql.Timestamp.valueOf(Records.str(v, "endDate") + " 23:59:59").getTime();
                out.add(Reply.obj("id", Records.str(v, "id"), "title", Records.str(v, "title"), "isContinue", false,
                        "exerciseStatus", done ? "1" : "0", "currentTime", System.currentTimeMillis(), "endDate", end,
                        "endTime", Records.str(v, "endDate"), "lastPosition", 0, "prompt", Records.str(v, "prompt")));
            }
            return Reply.ok(out);
        });
        server.on("api/center/aisubjective/getList", req -> {
            if (req.user() == null) return Reply.notLoggedIn();
            JsonObject v = r.byId("bank.aiHomework", req.get("volumnId"));
            if (v == null) return Reply.error("0", "没有这份作业");
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement id : v.getAsJsonArray("itemIds")) {
                JsonObject q = r.byId("bank.subjectiveQuestions", id.getAsString());
                JsonArray subs = new JsonArray();
                for (com.google.gson.JsonElement sub : q.getAsJsonArray("questionList")) {
                    subs.add(Reply.obj("id", Records.str(sub.getAsJsonObject(), "id"), "content", Records.str(sub.getAsJsonObject(), "content")));
                }
                out.add(Reply.obj("id", Records.str(q, "id"), "typeName", Records.str(q, "type"), "content", Records.str(q, "content"), "questionList", subs));
            }
            return Reply.ok(out);
        });
        server.on("api/center/subjectiveRecords/submitAI", req -> {
            if (req.user() == null) return Reply.notLoggedIn();
            JsonArray items = req.jsonObject().has("answerList") ? req.jsonObject().getAsJsonArray("answerList") : new JsonArray();
            if (items.size() == 0) return Reply.error("0", "没有作答");
            JsonArray graded = new JsonArray();
            String volumnId = "";
            for (com.google.gson.JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                volumnId = Records.str(item, "volumnId");
                JsonObject q = r.byId("bank.subjectiveQuestions", Records.str(item, "stemId"));
                if (q == null) continue;
                JsonArray subs = new JsonArray();
                for (com.google.gson.JsonElement sub : q.getAsJsonArray("questionList")) {
                    JsonObject s = sub.getAsJsonObject();
                    String text = "";
                    for (com.google.gson.JsonElement g : item.getAsJsonArray("questionList")) {
                        if (Records.str(g.getAsJsonObject(), "id").equals(Records.str(s, "id"))) text = Records.str(g.getAsJsonObject(), "answer");
                    }
                    JsonObject mark = mark(s, text);
                    subs.add(Reply.obj("id", Records.str(s, "id"), "content", Records.str(s, "content"), "answer", Records.str(s, "answer"),
                            "answerAi", Records.str(s, "answer"), "score", s.get("score").getAsInt(), "userAnswer", text, "userAnswerAi", text,
                            "userScore", mark.get("userScore").getAsInt(), "wordsScoreExplain", Records.str(mark, "wordsStr"),
                            "comment", Records.str(mark, "logicStr"), "isOption", "1"));
                }
                graded.add(Reply.obj("stemId", Records.str(q, "id"), "answerTime", item.has("answerTime") ? item.get("answerTime").getAsInt() : 0, "subs", subs));
            }
            JsonObject v = r.byId("bank.aiHomework", volumnId);
            JsonObject rec = r.add("bank.aiRecords", Reply.obj("userId", req.userId(), "volumnId", volumnId,
                    "title", v == null ? "AI批改作业" : Records.str(v, "title"), "date", today(), "items", graded));
            return Reply.ok(Records.str(rec, "id"));
        });
        server.on("api/center/subjectiveRecords/getAiByUuid", req -> {
            if (req.user() == null) return Reply.notLoggedIn();
            JsonObject rec = r.byId("bank.aiRecords", req.get("uuid"));
            if (rec == null || !Records.str(rec, "userId").equals(req.userId())) return Reply.error("0", "没有这份报告");
            int all = 0, userAll = 0, sort = 0;
            for (com.google.gson.JsonElement e : rec.getAsJsonArray("items")) {
                for (com.google.gson.JsonElement s : e.getAsJsonObject().getAsJsonArray("subs")) {
                    all += s.getAsJsonObject().get("score").getAsInt();
                    userAll += s.getAsJsonObject().get("userScore").getAsInt();
                }
            }
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement e : rec.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject q = r.byId("bank.subjectiveQuestions", Records.str(item, "stemId"));
                int score = 0, user = 0, n = 0;
                JsonArray subs = new JsonArray();
                for (com.google.gson.JsonElement s : item.getAsJsonArray("subs")) {
                    JsonObject sub = s.getAsJsonObject().deepCopy();
                    sub.addProperty("sort", ++n);
                    score += sub.get("score").getAsInt();
                    user += sub.get("userScore").getAsInt();
                    subs.add(sub);
                }
                out.add(Reply.obj("id", Records.str(q, "id"), "content", Records.str(q, "content"), "law", Records.str(q, "lawId"),
                        "type", "ZGT", "sort", ++sort, "score", score, "userItemScore", user, "userScore", String.valueOf(user),
                        "scoreAll", all, "userScoreAll", userAll, "answerTime", item.get("answerTime").getAsInt(),
                        "answerTimeAll", item.get("answerTime").getAsInt(), "itemIsOption", "1", "comment", "", "questionList", subs));
            }
            return Reply.ok(out);
        });
        server.on("api/center/subjectiveRecords/records", req -> {
            if (req.user() == null) return Reply.notLoggedIn();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : r.where("bank.aiRecords", x -> Records.str(x, "userId").equals(req.userId())
                    && Records.str(x, "volumnId").equals(req.get("volumnId")))) {
                out.add(0, Reply.obj("title", Records.str(rec, "title"), "submitDate", Records.str(rec, "date"), "uuid", Records.str(rec, "id")));
            }
            return Reply.ok(page(out, req));
        });
    }

    /** The stand-in's grading of one sub-question's answer from its scoring points. */
    static JsonObject mark(JsonObject sub, String text) {
        int score = 0;
        List<String> hit = new ArrayList<>(), missed = new ArrayList<>();
        for (com.google.gson.JsonElement p : sub.getAsJsonArray("points")) {
            String word = Records.str(p.getAsJsonObject(), "word");
            if (!text.isEmpty() && text.contains(word)) {
                score += p.getAsJsonObject().get("score").getAsInt();
                hit.add(word);
            } else {
                missed.add(word);
            }
        }
        return Reply.obj("userScore", Math.min(score, sub.get("score").getAsInt()),
                "wordsStr", hit.isEmpty() ? "未答到得分点" : "答到得分点：" + String.join("、", hit),
                "logicStr", missed.isEmpty() ? "" : "遗漏得分点：" + String.join("、", missed));
    }

    /**
     * The VIP brushing plan (刷题班): the user's VIP classes (records "bank.vipMembers", none shipped)
     * and the class's task card of the day (the latest plan day not after today), its progress
     * counted from the user's answers.
     */
    static void vipPlan(StubServer server) {
        Records r = server.records;
        tkSigned(server, "m/plan/myClass", (req, user) -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : r.where("bank.vipMembers", "userId", Records.str(user, "id"))) {
                JsonObject c = r.byId("bank.vipClasses", Records.str(m, "classId"));
                if (c == null) continue;
                JsonArray phases = new JsonArray();
                for (com.google.gson.JsonElement p : c.getAsJsonArray("phases")) {
                    JsonObject ph = p.getAsJsonObject().deepCopy();
                    ph.addProperty("classId", Records.str(c, "id"));
                    phases.add(ph);
                }
                out.add(Reply.obj("classId", Records.str(c, "id"), "name", Records.str(c, "name"), "phaseList", phases));
            }
            return Reply.tkOk(out);
        });
        // Q&A on questions (我的提问): the user's cards newest first, one card with its replies, a follow-up
        tkSigned(server, "m/revison/askquestion/list", (req, user) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.where("bank.askCards", "userId", Records.str(user, "id"))) {
                out.add(Reply.obj("id", Records.str(c, "id"), "chapterName", Records.str(c, "chapterName"),
                        "qtContent", Records.str(c, "qtContent"), "updateDate", c.get("updateDate").getAsLong(),
                        "readFlag", Records.str(c, "readFlag")));
            }
            out.sort((a, b) -> Long.compare(b.get("updateDate").getAsLong(), a.get("updateDate").getAsLong()));
            return Reply.tkOk(page(out, req));
        });
        tkSigned(server, "m/revison/askquestion/reply/list/new", (req, user) -> {
            JsonObject c = r.byId("bank.askCards", req.get("cardId"));
            if (c == null || !Records.str(c, "userId").equals(Records.str(user, "id"))) return Reply.tkError("500", "提问不存在");
            c.addProperty("readFlag", "1");
            JsonArray replies = new JsonArray();
            for (JsonObject m : r.where("bank.askReplies", "cardId", Records.str(c, "id"))) {
                boolean mine = "1".equals(Records.str(m, "type"));
                replies.add(Reply.obj("type", Records.str(m, "type"), "content", Records.str(m, "content"),
                        "createDate", m.get("createDate").getAsLong(),
                        "userNickName", mine ? Records.str(user, "ncName") : Records.str(m, "teacher"),
                        "showHeadImg", mine ? Records.str(user, "loadImage") : ""));
            }
            boolean collected = !r.where("bank.collections", x -> Records.str(x, "userId").equals(Records.str(user, "id"))
                    && Records.str(x, "questionId").equals(Records.str(c, "questionId"))).isEmpty();
            return Reply.tkOk(Reply.obj("chapterName", Records.str(c, "chapterName"), "createDate", c.get("createDate").getAsLong(),
                    "qtContent", Records.str(c, "qtContent"), "content", Records.str(c, "content"), "replyList", replies,
                    "questionId", Records.str(c, "questionId"), "isCollected", collected ? "1" : "0",
                    "showHeadImg", Records.str(user, "loadImage"), "userNickName", Records.str(user, "ncName")));
        });
        tkSigned(server, "m/revison/askquestion/add", (req, user) -> {
            JsonObject c = r.byId("bank.askCards", req.get("cardId"));
            String content = req.get("", "content").trim();
            if (c == null || !Records.str(c, "userId").equals(Records.str(user, "id"))) return Reply.tkError("500", "提问不存在");
            if (content.length() < 20) return Reply.tkError("500", "不得少于20字");
            long now = System.currentTimeMillis();
            r.add("bank.askReplies", Reply.obj("cardId", Records.str(c, "id"), "type", "1", "content", content, "createDate", now));
            c.addProperty("updateDate", now);
            return Reply.tkOk("");
        });
        // 提问 on a question under review (objective VIP): kept as a card of 我的提问, the question its first message
        tkSigned(server, "m/sqcard/appSqCard/saveSqCard.hd", (req, user) -> {
            if (!isVip(r, user)) return Reply.tkError("500", "开通VIP后才能提问");
            JsonObject q = r.byId("bank.objectiveQuestions", req.get("questionId"));
            if (q == null) return Reply.tkError("500", "没有这道题");
            String content = req.get("", "content").trim();
            long now = System.currentTimeMillis();
            JsonObject c = r.add("bank.askCards", Reply.obj("userId", Records.str(user, "id"), "questionId", Records.str(q, "id"),
                    "chapterName", Records.str(r.byId("bank.chapters", Records.str(q, "chapterId")), "name"),
                    "qtContent", Records.str(q, "content"), "content", content, "createDate", now, "updateDate", now, "readFlag", "1"));
            r.add("bank.askReplies", Reply.obj("cardId", Records.str(c, "id"), "type", "1", "content", content, "createDate", now));
            return Reply.tkOk("");
        });
        // a plan task card's questions (TaskCardObjectiveQuestionIdEntity) and its submission, kept as the plan's record
        tkSigned(server, "m/plan/ids", (req, user) -> {
            JsonObject plan = r.byId("bank.vipPlans", req.get("planId"));
            if (plan == null || r.where("bank.vipMembers", m -> Records.str(m, "userId").equals(Records.str(user, "id"))
                    && Records.str(m, "classId").equals(Records.str(plan, "classId"))).isEmpty()) return Reply.tkError("500", "暂无任务");
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement e : plan.getAsJsonArray("questionIds")) {
                String id = e.getAsString();
                out.add(Reply.obj("id", id, "questionId", id,
                        "isCollected", String.valueOf(has(r, "bank.collections", Records.str(user, "id"), id)), "userAnswer", ""));
            }
            return Reply.tkOk(Reply.obj("questions", out));
        });
        tkSigned(server, "m/plan/submit.hd", (req, user) -> {
            JsonObject plan = r.byId("bank.vipPlans", req.get("planId"));
            if (plan == null) return Reply.tkError("500", "暂无任务");
            JsonObject body = req.jsonObject();
            body.addProperty("title", Records.str(plan, "title"));
            body.addProperty("type", "TASKCARD_KG");
            JsonObject rep = submitObjective(r, body, Records.str(user, "id"));
            List<JsonObject> recs = r.list("bank.records");
            recs.get(recs.size() - 1).addProperty("planId", Records.str(plan, "id"));
            return Reply.tkOk(rep);
        });
        // a phase's study materials (配套资料): its chapters with their sections, and one chapter's or section's material
        tkSigned(server, "m/v4/phaseChapter/list", (req, user) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.where("bank.phaseChapters", "phaseId", req.get("", "phaseId"))) {
                JsonArray sections = new JsonArray();
                for (com.google.gson.JsonElement e : c.getAsJsonArray("sections")) {
                    JsonObject sec = e.getAsJsonObject();
                    sections.add(Reply.obj("id", Records.str(sec, "id"), "name", Records.str(sec, "name")));
                }
                out.add(Reply.obj("id", Records.str(c, "id"), "name", Records.str(c, "name"), "sectionList", sections));
            }
            return Reply.tkOk(page(out, req));
        });
        tk(server, "m/v4/phaseChapter/anon/get", req -> {
            JsonObject c = r.byId("bank.phaseChapters", req.get("chapterId"));
            if (c == null) return Reply.tkError("500", "资料不存在");
            return Reply.tkOk(Reply.obj("id", Records.str(c, "id"), "phaseId", Records.str(c, "phaseId"), "chapterId", Records.str(c, "id"),
                    "pdfFile", url(req, Records.str(c, "pdfFile")), "details", Records.str(c, "details")));
        });
        tk(server, "m/v4/phaseSection/anon/get", req -> {
            for (JsonObject c : r.list("bank.phaseChapters")) {
                for (com.google.gson.JsonElement e : c.getAsJsonArray("sections")) {
                    JsonObject sec = e.getAsJsonObject();
                    if (!Records.str(sec, "id").equals(req.get("sectionId"))) continue;
                    return Reply.tkOk(Reply.obj("id", Records.str(sec, "id"), "phaseId", Records.str(c, "phaseId"),
                            "chapterId", Records.str(c, "id"), "sectionId", Records.str(sec, "id"),
                            "pdfFile", url(req, Records.str(sec, "pdfFile")), "details", Records.str(sec, "details")));
                }
            }
            return Reply.tkError("500", "资料不存在");
        });
        tkSigned(server, "m/plan/current", (req, user) -> {
            List<JsonObject> classes = r.where("bank.vipMembers", "userId", Records.str(user, "id"));
            if (classes.isEmpty()) return Reply.tkError("500", "您还不是VIP学员");
            String classId = req.get(Records.str(classes.get(0), "classId"), "classId");
            String today = today();
            List<JsonObject> plans = r.where("bank.vipPlans", "classId", classId);
            plans.sort(java.util.Comparator.comparing(p -> Records.str(p, "planDate")));
            // today's card ("last"): the latest whose date has come
            JsonObject current = null;
            for (JsonObject p : plans) if (current == null || Records.str(p, "planDate").compareTo(today) <= 0) current = p;
            JsonObject plan = r.byId("bank.vipPlans", req.get("planId"));
            if (plan == null) plan = current;
            if (plan == null) return Reply.tkError("500", "暂无任务");
            return Reply.tkOk(taskCard(r, plan, user, plan == current));
        });
        // the plan's classes as class > phase > law (ThreeClassListEntity), and a phase's task cards of one law
        tk(server, "m/anon/cls/tkClass/classList", req -> {
            JsonArray out = new JsonArray();
            JsonObject user = req.user();
            if (user == null) return Reply.tkOk(out);
            for (JsonObject m : r.where("bank.vipMembers", "userId", Records.str(user, "id"))) {
                JsonObject c = r.byId("bank.vipClasses", Records.str(m, "classId"));
                if (c == null) continue;
                JsonArray phases = new JsonArray();
                for (com.google.gson.JsonElement e : c.getAsJsonArray("phases")) {
                    String phaseId = Records.str(e.getAsJsonObject(), "phaseId");
                    Set<String> lawIds = new LinkedHashSet<>();
                    for (JsonObject p : r.where("bank.vipPlans", "phaseId", phaseId)) lawIds.add(Records.str(p, "lawId"));
                    JsonArray laws = new JsonArray();
                    for (String lawId : lawIds) laws.add(Reply.obj("id", lawId, "name", Records.str(r.byId("bank.laws", lawId), "name")));
                    phases.add(Reply.obj("id", phaseId, "name", Records.str(e.getAsJsonObject(), "title"), "children", laws));
                }
                out.add(Reply.obj("id", Records.str(c, "id"), "name", Records.str(c, "name"), "children", phases));
            }
            return Reply.tkOk(out);
        });
        tkSigned(server, "m/plan/list", (req, user) -> {
            List<JsonObject> plans = r.where("bank.vipPlans", p -> Records.str(p, "phaseId").equals(req.get("", "phaseId"))
                    && Records.str(p, "lawId").equals(req.get("", "lawId")));
            plans.sort(java.util.Comparator.comparing(p -> Records.str(p, "planDate")));
            JsonArray out = new JsonArray();
            for (JsonObject p : plans) out.add(taskCard(r, p, user, p == plans.get(plans.size() - 1)));
            // the cards read the server's date from resultMsg
            JsonObject reply = Reply.tkOk(out);
            reply.addProperty("resultMsg", today());
            return reply;
        });
    }

    // ---- helpers

    /** A plan day as a task card (VipTaskCardEntity): its progress counted from the user's answers (zkg 1: subjective). */
    static JsonObject taskCard(Records r, JsonObject plan, JsonObject user, boolean last) {
        Set<String> done = "1".equals(Records.str(plan, "zkg")) ? subjectiveDoneIds(r, Records.str(user, "id")) : answeredIds(r, Records.str(user, "id"));
        int doNum = 0;
        JsonArray ids = plan.getAsJsonArray("questionIds");
        for (com.google.gson.JsonElement id : ids) if (done.contains(id.getAsString())) doNum++;
        JsonObject card = plan.deepCopy();
        card.remove("questionIds");
        card.addProperty("doNum", doNum);
        card.addProperty("quesNum", ids.size());
        card.addProperty("currentDate", today());
        card.addProperty("remarks", last ? "last" : "");
        return card;
    }

    /** Whether the user holds the objective VIP (KGVIP) role; none is shipped, a test grants it. */
    static boolean isVip(Records r, JsonObject user) {
        return hasRole(r, user, "KGVIP");
    }

    /** Whether the user holds the right (bank.userRoles, value "1"); none is shipped, a test grants it. */
    static boolean hasRole(Records r, JsonObject user, String role) {
        return user != null && !r.where("bank.userRoles", g -> Records.str(g, "userId").equals(Records.str(user, "id"))
                && role.equals(Records.str(g, "role")) && "1".equals(Records.str(g, "value"))).isEmpty();
    }

    /** One row of an objective history list (ObjectiveHistoryEntity), its counts computed from the record's answers. */
    static JsonObject historyRow(Records r, JsonObject rec) {
        JsonObject rep = report(r, rec);
        return Reply.obj("id", Records.str(rec, "id"), "title", Records.str(rec, "title"),
                "submitDate", Records.str(rec, "submitTime"), "rightNum", rep.get("rightNum").getAsInt(),
                "wrongNum", rep.get("answerNum").getAsInt() - rep.get("rightNum").getAsInt(),
                "totalNum", String.valueOf(rep.get("total").getAsInt()), "answerTime", rep.get("totalTime").getAsInt(),
                "type", Records.str(rec, "type"), "year", Records.str(rec, "year"), "testId", Records.str(rec, "exerciseId"));
    }

    /** A page of the list, 10 long unless the call asks a size (a size of 0 is none); a call that asks no page gets all of it. */
    static JsonArray page(List<JsonObject> all, Req req) {
        if (req.get(null, "pageNo", "pageNum") == null) return Records.array(all);
        int size = req.getInt(10, "pageSize", "size");
        return Reply.page(all, req.getInt(1, "pageNo", "pageNum"), size <= 0 ? 10 : size);
    }

    static List<JsonObject> answersOf(Records r, String userId) {
        return userId == null ? new ArrayList<>() : r.where("bank.answers", "userId", userId);
    }

    static String percent(int part, int whole) {
        return whole == 0 ? "0%" : Math.round(part * 100.0 / whole) + "%";
    }

    /** A relative files/... address made absolute with the request's host. */
    static String url(Req req, String path) {
        return path.startsWith("files/") ? "http://" + req.header("Host") + "/" + path : path;
    }

    /** The ids of the kind's records whose updateTime is after the time. */
    private static JsonArray changed(Records r, String kind, long since) {
        JsonArray out = new JsonArray();
        for (JsonObject x : r.where(kind, q -> q.has("updateTime") && q.get("updateTime").getAsLong() > since)) out.add(Records.str(x, "id"));
        return out;
    }

    /** The number of exclusive (专项, qtype FFBX) questions of the kind as text, "" when the records hold none. */
    private static String exclusive(Records r, String kind) {
        int n = r.where(kind, "qtype", "FFBX").size();
        return n == 0 ? "" : String.valueOf(n);
    }

    private static JsonArray ads(Records r, Req req, String place) {
        JsonArray out = new JsonArray();
        for (JsonObject ad : r.where("bank.ads", "place", place)) {
            out.add(Reply.obj("type", Records.str(ad, "type"), "imgUrl", url(req, Records.str(ad, "imgUrl")),
                    "detailsLink", Records.str(ad, "detailsLink"), "name", Records.str(ad, "name")));
        }
        return out;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static JsonObject parse(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static Set<String> split(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv == null) return out;
        for (String s : csv.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }
}
