/*
 * Part of the stand-in server (see StubServer): the handlers of the 我的 part (my page, profile,
 * settings, favourites, activation, errata, address) and of course practice and Q&A. Records:
 * data/mine.json, kinds "mine.*". A class feature needs a bought class ("myClasses": userId,
 * classId) or a teacher role ("mine.roles": userId, role); the shipped data gives the users none.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class MineHandlers {
    private static final Random RANDOM = new Random();

    private MineHandlers() {
    }

    static void register(StubServer server) {
        Records records = server.records;

        // --- my page: profile, learning time, level and coins, service grid
        server.on("api/center/sysUserPower/MY_19", req -> {
            JsonObject user = req.user();
            return user == null ? Reply.notLoggedIn() : Reply.ok(LoginHandlers.userInfo(user));
        });
        server.on("api/center/sysUserPower/MY_1", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            long seconds = 0;
            for (JsonObject r : records.where("watchRecords", "userId", userId)) {
                seconds += r.get("learnTime").getAsLong();
            }
            return Reply.ok(Reply.obj("sjLearnTime", seconds));
        });
        server.on("api/sys/appUseCount/get", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            return Reply.ok(Reply.obj("gold", gold(records, userId), "level", level(gold(records, userId))));
        });
        server.on("api/center/menu/myMenu/getMyMenuList", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject menu : records.list("mine.menus")) {
                if (!visible(records, userId, menu)) continue;
                JsonObject item = Reply.obj("id", Records.str(menu, "classId").isEmpty() ? menu.get("id") : menu.get("classId"),
                        "code", menu.get("code"), "name", menu.get("name"), "type", menu.get("type"),
                        "jumpUrl", menu.get("jumpUrl"), "sparta", menu.has("sparta") && menu.get("sparta").getAsBoolean());
                groups.computeIfAbsent(Records.str(menu, "group"), g -> new JsonArray()).add(item);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                out.add(Reply.obj("name", g.getKey(), "showFlag", "1", "twoMenuList", g.getValue()));
            }
            return Reply.ok(out);
        });

        // --- profile: name, sex, age, city; phone change; account cancellation
        server.on("api/center/sysUserPower/MY_18", req -> {
            JsonObject user = req.user();
            if (user == null) return Reply.notLoggedIn();
            String name = req.get("ncName");
            if (name != null && name.trim().isEmpty()) return Reply.error("0", "昵称不能为空");
            for (String field : new String[]{"ncName", "sex", "age", "province", "city", "county", "loadImage", "introduction"}) {
                String value = req.get(field);
                if (value != null) user.addProperty(field, value);
            }
            return Reply.ok("修改成功");
        });
        // --- settings: feedback, kept with the app and device it came from
        server.on("api/center/myQuestion/MY_16", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String content = req.get("", "content").trim();
            if (content.isEmpty()) return Reply.error("0", "反馈内容不能为空");
            records.add("mine.feedback", Reply.obj("userId", userId, "content", content,
                    "appType", req.get("", "appType"), "appVersion", req.get("", "appVersion"),
                    "deviceName", req.get("", "deviceName"), "deviceVersion", req.get("", "deviceVersion"), "time", now()));
            return Reply.ok("提交成功");
        });
        // an upload token for the storage cloud (Qiniu; the SDK's stand-in keeps the file on the device)
        server.on("api/sys/oss/getToken/*", req -> {
            if (req.userId() == null) return Reply.notLoggedIn();
            // securityToken is a random UUID string and not an upload token signed with Qiniu
            // account keys. expiration is an hour ahead, in epoch milliseconds.
            return Reply.ok(Reply.obj("ossType", "qiniu", "securityToken", "standin-" + java.util.UUID.randomUUID(),
                    "domain", "http://" + req.header("Host") + "/files", "dir", "mine/uploads/" + req.userId() + "/",
                    "expiration", System.currentTimeMillis() + 3600_000L));
        });
        server.on("api/common/dicArea/anon/tree/1", req -> Reply.ok(areaTree(records, "0")));
        server.on("api/sys/get/v2/phone/code", req -> {
            JsonObject user = req.user();
            if (user == null) return Reply.notLoggedIn();
            String phone = req.get("", "mobile");
            String type = req.get("", "type");
            if (phone.isEmpty()) return Reply.error("0", "手机号不能为空");
            boolean own = phone.equals(Records.str(user, "phone"));
            boolean taken = records.first("users", "phone", phone) != null;
            if (("LOGOFF".equals(type) || "OLD".equals(type)) && !own) return Reply.error("0", "手机号与当前账号不符");
            if ("BIND".equals(type) && taken) return Reply.error("0", "该手机号已绑定其他账号");
            String code = String.format("%04d", RANDOM.nextInt(10_000));
            records.remove("mine.smsCodes", r -> phone.equals(Records.str(r, "phone")) && type.equals(Records.str(r, "type")));
            records.add("mine.smsCodes", Reply.obj("phone", phone, "type", type, "code", code));
            // The code is only written to the server's log and is never sent to the phone, so a
            // bind, old-phone check or cancellation is finished with the code read from that log.
            server.log("SMS code for " + phone + " (" + type + "): " + code);
            return Reply.ok("发送成功");
        });
        server.on("api/sys/user/check/old/phone", req -> {
            JsonObject user = req.user();
            if (user == null) return Reply.notLoggedIn();
            String phone = Records.str(user, "phone");
            return takeCode(records, phone, req.get("code")) ? Reply.ok("验证成功") : Reply.error("0", "验证码错误");
        });
        server.on("api/sys/user/upd/bind/phone", req -> {
            JsonObject user = req.user();
            if (user == null) return Reply.notLoggedIn();
            String phone = req.get("", "mobile", "phone");
            if (!takeCode(records, phone, req.get("code"))) return Reply.error("0", "验证码错误");
            user.addProperty("phone", phone);
            user.addProperty("userName", phone);
            return Reply.ok("绑定成功");
        });
        server.on("api/sys/logoff/new", req -> {
            JsonObject user = req.user();
            if (user == null) return Reply.notLoggedIn();
            if (!takeCode(records, Records.str(user, "phone"), req.get("code"))) return Reply.error("1061", "验证码错误");
            String id = Records.str(user, "id");
            req.endSession();
            records.remove("users", r -> id.equals(Records.str(r, "id")));
            return Reply.ok("注销成功");
        });

        // --- settings: version check
        server.on("api/other/appinfo/anon/check/version/update", req -> {
            int mine = req.getInt(0, "versionSort");
            JsonObject newest = null;
            boolean force = false;
            for (JsonObject v : records.where("mine.appVersions", "system", req.get("ANDROID", "system"))) {
                if (v.get("versionSort").getAsInt() <= mine) continue;
                force |= "1".equals(Records.str(v, "force"));
                if (newest == null || v.get("versionSort").getAsInt() > newest.get("versionSort").getAsInt()) newest = v;
            }
            if (newest == null) return Reply.ok(Reply.obj("code", 1));
            return Reply.ok(Reply.obj("code", force ? 3 : 2, "version", newest.get("version"),
                    "remarks", newest.get("remarks"), "file", absolute(req, Records.str(newest, "file"))));
        });

        // --- the app's public settings, which the start keeps by code: the operator's dictionary
        server.on("api/sp/config/spDicConfig/anon/getDicList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : records.list("mine.publicParams")) {
                JsonObject o = c.deepCopy();
                if (Records.str(c, "value").startsWith("files/")) o.addProperty("value", absolute(req, Records.str(c, "value")));
                out.add(o);
            }
            return Reply.ok(out);
        });

        // --- favourites
        server.on("api/center/myCollection/myList", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String type = req.get("GK", "type");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : records.where("mine.collections", r -> userId.equals(Records.str(r, "userId"))
                    && type.equals(Records.str(r, "type")))) {
                JsonObject item = records.first("mine.collectItems", "id", Records.str(c, "itemId"));
                if (item != null) items.add(item);
            }
            return Reply.ok(Reply.page(items, req));
        });
        StubServer.Handler homeCollect = server.handler("api/center/myCollection/add");
        server.on("api/center/myCollection/add", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String itemId = req.get("", "itemId");
            if (records.first("mine.collectItems", "id", itemId) == null) return homeCollect.handle(req);
            removeCollection(records, userId, req.get("GK", "type"), itemId);
            records.add("mine.collections", Reply.obj("userId", userId, "type", req.get("GK", "type"), "itemId", itemId));
            return Reply.ok("收藏成功");
        });
        server.on("api/center/myCollection/cancel", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            int n = removeCollection(records, userId, req.get("GK", "type"), req.get("", "itemId"));
            return n > 0 ? Reply.ok("取消成功") : Reply.error("0", "未收藏");
        });

        // --- activation codes: every code is refused; each try is logged
        server.on("api/center/jhm/jhmLog/jh", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String code = req.get("", "cpjhm").trim();
            String reason = code.isEmpty() ? "激活码不能为空" : "激活码无效或已被使用";
            records.add("mine.activationLogs", Reply.obj("userId", userId, "type", "1",
                    "roleName", "激活码" + code + "（未激活）", "createDate", now()));
            return Reply.ok(Reply.obj("type", "0", "errorMessage", reason));
        });
        server.on("api/center/jhm/jhmLog/getJhList", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            List<JsonObject> logs = new ArrayList<>(records.where("mine.activationLogs", "userId", userId));
            logs.sort((a, b) -> Records.str(b, "createDate").compareTo(Records.str(a, "createDate")));
            return Reply.ok(Records.array(logs));
        });

        // --- book errata and suggestions
        server.on("api/center/myError/anon/getMyErrorList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : records.list("mine.errata")) {
                out.add(Reply.obj("errorName", e.get("errorName"), "errorDate", e.get("errorDate"),
                        "downLoadUrl", absolute(req, Records.str(e, "file"))));
            }
            return Reply.ok(out);
        });
        server.on("api/center/myErrorSubmit/anon/MY_12", req -> {
            String book = req.get("", "bookName");
            String content = req.get("", "content");
            if (book.isEmpty() || content.isEmpty()) return Reply.error("0", "请填写书名和内容");
            records.add("mine.errataSuggestions", Reply.obj("userId", req.userId(), "subId", req.get("subId"),
                    "bookName", book, "pageNum", req.get("pageNum"), "content", content, "createDate", now()));
            return Reply.ok("提交成功");
        });

        // --- delivery address
        server.on("api/sp/order/spUpdateAddress/anon/getUpdateAddressFlag", req -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            boolean open = !records.where("mine.addressWindows", w -> Records.str(w, "start").compareTo(today) <= 0
                    && Records.str(w, "end").compareTo(today) >= 0).isEmpty();
            return Reply.ok(Reply.obj("flag", open ? "1" : "0"));
        });
        server.on("api/sp/product/spDicLogistics/anon/getList", req -> Reply.ok(Records.array(records.list("mine.logistics"))));
        server.on("api/sp/order/spUpdateAddress/anon/save", req -> {
            String express = req.get("", "expressCode");
            JsonObject logistics = records.first("mine.logistics", "code", express);
            if (logistics == null) return Reply.error("0", "请选择快递");
            JsonObject change = Reply.obj("userId", req.userId(), "orderNum", req.get("orderNum"),
                    "oldName", req.get("oldName"), "oldPhone", req.get("oldPhone"), "newName", req.get("newName"),
                    "newPhone", req.get("newPhone"), "address", req.get("address"), "expressCode", express,
                    "createDate", now());
            records.remove("mine.addressChanges", r -> Records.str(r, "orderNum").equals(req.get("", "orderNum")));
            records.add("mine.addressChanges", change);
            return Reply.ok("提交成功，订单" + req.get("", "orderNum") + "将由" + Records.str(logistics, "name") + "寄往新地址");
        });

        // --- course objective practice: questions of a course, submit, collections, reports
        // a course's practice split in volumes: each with its question count, "1" once the user handed it in, else "2"
        server.on("api/center/khlx/question/get/volume/list", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonObject course = records.byId("mine.courses", req.get("", "courseId"));
            if (course == null || !course.has("volumes")) return Reply.error("0", "课程不存在");
            if (!hasClass(records, userId, Records.str(course, "classId"))) return Reply.error("0", "请先购买该课程");
            JsonArray volumes = new JsonArray();
            for (JsonElement e : course.getAsJsonArray("volumes")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                String id = Records.str(v, "id");
                boolean done = !records.where("mine.qtRecords", r -> userId.equals(Records.str(r, "userId"))
                        && Records.str(course, "id").equals(Records.str(r, "courseId")) && id.equals(Records.str(r, "volumeId"))).isEmpty();
                v.addProperty("qtNum", records.where("mine.questions", "volumeId", id).size());
                v.addProperty("exerciseStatus", done ? "1" : "2");
                v.addProperty("currentTime", System.currentTimeMillis());
                volumes.add(v);
            }
            return Reply.ok(Reply.obj("volumeList", volumes));
        });
        server.on("api/center/khlx/question/get/qt/ids", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonObject course = records.byId("mine.courses", req.get("", "courseId"));
            if (course == null) return Reply.error("0", "课程不存在");
            if (!hasClass(records, userId, Records.str(course, "classId"))) return Reply.error("0", "请先购买该课程");
            JsonArray ids = new JsonArray();
            for (JsonObject q : courseQuestions(records, Records.str(course, "id"), req.get("", "volumeId"))) ids.add(q.get("id"));
            return Reply.ok(ids);
        });
        server.on("api/center/khlx/question/get/qts", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonArray out = new JsonArray();
            JsonElement ids = req.jsonObject().get("qtIdList");
            for (JsonElement id : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
                JsonObject q = records.byId("mine.questions", id.getAsString());
                if (q != null) out.add(questionBean(records, userId, q));
            }
            return Reply.ok(out);
        });
        server.on("api/center/khlx/qtRecord/add", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonObject body = req.jsonObject();
            JsonObject course = records.byId("mine.courses", Records.str(body, "courseId"));
            if (course == null) return Reply.error("0", "课程不存在");
            JsonObject scored = scoreRecord(records, userId, body);
            JsonArray answers = new JsonArray();
            for (JsonElement e : scored.getAsJsonArray("qtList")) {
                JsonObject qt = e.getAsJsonObject();
                answers.add(Reply.obj("questionId", qt.get("questionId"), "qtType", qt.get("qtType"), "xzAnswer", qt.get("xzAnswer")));
                if ("0".equals(Records.str(qt, "isRight"))) {
                    String qtId = Records.str(qt, "questionId");
                    records.remove("mine.errorQuestions", r -> userId.equals(Records.str(r, "userId")) && qtId.equals(Records.str(r, "qtId")));
                    records.add("mine.errorQuestions", Reply.obj("userId", userId, "qtId", qtId, "xzAnswer", qt.get("xzAnswer"), "createDate", now()));
                }
            }
            JsonObject record = records.add("mine.qtRecords", Reply.obj("userId", userId, "courseId", course.get("id"),
                    "volumeId", Records.str(body, "volumeId"), "answerTime", body.get("answerTime"), "createDate", now(),
                    "qtList", answers));
            return Reply.ok(Records.str(record, "id"));
        });
        server.on("api/center/khlx/qtRecord/list", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String courseId = req.get("", "courseId");
            JsonObject course = records.byId("mine.courses", courseId);
            List<JsonObject> mine = new ArrayList<>(records.where("mine.qtRecords", r -> userId.equals(Records.str(r, "userId"))
                    && courseId.equals(Records.str(r, "courseId"))));
            mine.sort((a, b) -> Long.compare(Long.parseLong(Records.str(b, "id")), Long.parseLong(Records.str(a, "id"))));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : mine) rows.add(Reply.obj("id", r.get("id"), "createDate", r.get("createDate")));
            int size = req.getInt(10, "pageSize");
            return Reply.ok(Reply.obj("count", rows.size(), "pageNum", req.getInt(1, "pageNum"), "pageSize", size,
                    "pages", (rows.size() + size - 1) / size, "isExercise", "0",
                    "courseTitle", course == null ? "" : Records.str(course, "title"), "courseId", courseId,
                    "qtRecordList", Reply.page(rows, req)));
        });
        server.on("api/center/khlx/qtRecord/get/new", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonObject record = records.byId("mine.qtRecords", req.get("", "recordId"));
            if (record == null || !userId.equals(Records.str(record, "userId"))) return Reply.error("0", "记录不存在");
            JsonObject report = scoreRecord(records, userId, record);
            report.remove("userId");
            JsonObject course = records.byId("mine.courses", Records.str(record, "courseId"));
            report.addProperty("courseId", Records.str(record, "courseId"));
            report.addProperty("liveTitle", course == null ? "" : Records.str(course, "title"));
            report.addProperty("createDate", Records.str(record, "createDate"));
            return Reply.ok(report);
        });
        server.on("api/center/khlx/collection/qt/add", req -> collectQuestion(records, req, true));
        server.on("api/center/khlx/collection/qt/cancel", req -> collectQuestion(records, req, false));

        // --- course subjective homework: the course's homework, submit, a submission by its uuid
        server.on("api/center/subUserHomework/v4/getMyHomeworkByCourse", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonObject course = records.byId("mine.courses", req.get("", "courseId"));
            if (course == null) return Reply.error("0", "课程不存在");
            if (!hasClass(records, userId, Records.str(course, "classId"))) return Reply.error("0", "请先购买该课程");
            JsonArray out = new JsonArray();
            for (JsonObject h : records.where("mine.homeworks", "courseId", Records.str(course, "id"))) {
                out.add(homework(records, userId, h, lastAnswers(records, userId, Records.str(h, "id"))));
            }
            return Reply.ok(out);
        });
        server.on("api/center/subUserHomework/v4/submit", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonArray sheets = req.json != null && req.json.isJsonArray() ? req.json.getAsJsonArray() : new JsonArray();
            String uuid = java.util.UUID.randomUUID().toString().replace("-", "");
            List<JsonObject> made = new ArrayList<>();
            for (JsonElement e : sheets) {
                JsonObject sheet = e.getAsJsonObject();
                JsonObject h = records.byId("mine.homeworks", Records.str(sheet, "homeworkId"));
                if (h == null) return Reply.error("0", "作业不存在");
                JsonObject answers = new JsonObject();
                JsonElement list = sheet.get("answers");
                for (JsonElement a : list == null ? new JsonArray() : list.getAsJsonArray()) {
                    String text = Records.str(a.getAsJsonObject(), "userAnswer").trim();
                    if (!text.isEmpty()) answers.addProperty(Records.str(a.getAsJsonObject(), "id"), text);
                }
                made.add(Reply.obj("uuid", uuid, "userId", userId, "courseId", h.get("courseId"), "homeworkId", h.get("id"),
                        "answers", answers, "ztTime", Records.str(sheet, "ztTime"), "status", "0", "createDate", now()));
            }
            boolean any = false;
            for (JsonObject m : made) any |= m.getAsJsonObject("answers").size() > 0;
            if (!any) return Reply.error("0", "请作答后再提交");
            for (JsonObject m : made) records.add("mine.homeworkAnswers", m);
            return Reply.ok(uuid);
        });
        // one homework (the question a Q&A question was asked about), with the user's latest answers
        server.on("api/center/subjective/subjectiveUserHomework/getMyHomework", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonObject h = records.byId("mine.homeworks", req.get("", "homeworkId"));
            JsonObject course = h == null ? null : records.byId("mine.courses", Records.str(h, "courseId"));
            if (course == null) return Reply.error("0", "作业不存在");
            if (!hasClass(records, userId, Records.str(course, "classId"))) return Reply.error("0", "请先购买该课程");
            return Reply.ok(homework(h, lastAnswers(records, userId, Records.str(h, "id"))));
        });
        server.on("api/center/subUserHomework/v4/getByUuid", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonArray out = new JsonArray();
            for (JsonObject a : records.where("mine.homeworkAnswers", r -> userId.equals(Records.str(r, "userId"))
                    && Records.str(r, "uuid").equals(req.get("", "uuid")))) {
                JsonObject h = records.byId("mine.homeworks", Records.str(a, "homeworkId"));
                if (h != null) out.add(homework(records, userId, h, a));
            }
            return Reply.ok(out);
        });
        // a course's reports: the user's first hand-in (the one that is graded), then the later ones newest first
        server.on("api/center/subUserHomework/v4/getFirstWork", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            List<JsonObject> all = handIns(records, req, userId, req.get("", "courseId"));
            return Reply.ok(Records.array(all.subList(0, Math.min(1, all.size()))));
        });
        server.on("api/center/subUserHomework/v4/getWorks", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            List<JsonObject> later = handIns(records, req, userId, req.get("", "courseId"));
            if (!later.isEmpty()) later.remove(0);
            java.util.Collections.reverse(later);
            return Reply.ok(Records.array(later));
        });

        // --- subjective favourites (收藏本 → 主观题): homework the user starred, kept in mine.qtCollections
        // by homeworkId; listed by law and case kind, opened by ids, exported as a PDF
        server.on("api/center/subjective/subjectiveUserHomeworkCollect/collect", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String id = req.get("", "homeworkId");
            if (records.byId("mine.homeworks", id) == null) return Reply.error("0", "作业不存在");
            int removed = records.remove("mine.qtCollections", r -> userId.equals(Records.str(r, "userId")) && id.equals(Records.str(r, "homeworkId")));
            boolean add = "1".equals(req.get("", "isCollect"));
            if (add) records.add("mine.qtCollections", Reply.obj("userId", userId, "homeworkId", id, "createDate", now()));
            return add || removed > 0 ? Reply.ok(add ? "收藏成功" : "取消收藏成功") : Reply.error("0", "未收藏");
        });
        server.on("api/center/subjective/subjectiveUserHomeworkCollect/collectList", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            Map<String, Map<String, Integer>> laws = new LinkedHashMap<>();
            Map<String, String> names = new LinkedHashMap<>();
            for (JsonObject h : starredHomeworks(records, userId)) {
                names.put(Records.str(h, "lawId"), Records.str(h, "lawName"));
                laws.computeIfAbsent(Records.str(h, "lawId"), l -> new LinkedHashMap<>()).merge(Records.str(h, "casus"), 1, Integer::sum);
            }
            String[] kinds = {"", "大案例", "小案例", "案例分析题", "论述题", "选做题"};
            JsonArray out = new JsonArray();
            laws.forEach((lawId, casus) -> {
                JsonArray list = new JsonArray();
                casus.forEach((c, n) -> list.add(Reply.obj("casus", c, "casusName", kinds[Integer.parseInt(c)], "casusCount", n)));
                out.add(Reply.obj("lawId", lawId, "lawName", names.get(lawId),
                        "lawCount", casus.values().stream().mapToInt(Integer::intValue).sum(), "casusList", list));
            });
            return Reply.ok(out);
        });
        server.on("api/center/subjective/subjectiveUserHomeworkCollect/collectIds", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonArray ids = new JsonArray();
            for (JsonObject h : starredHomeworks(records, userId)) {
                if (req.get("", "lawId").equals(Records.str(h, "lawId")) && req.get("", "casus").equals(Records.str(h, "casus"))) ids.add(h.get("id"));
            }
            return Reply.ok(ids);
        });
        server.on("api/center/subjective/subjectiveUserHomework/getZgtHomeworks", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonArray out = new JsonArray();
            for (String id : req.get("", "homeworkIds").split(",")) {
                JsonObject h = records.byId("mine.homeworks", id);
                if (h != null && ownsHomework(records, userId, h)) out.add(homework(records, userId, h, lastAnswers(records, userId, id)));
            }
            return Reply.ok(out);
        });
        server.on("api/center/subjective/subjectiveUserHomeworkCollect/exportPdf", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            java.util.Set<String> chosen = new java.util.HashSet<>();
            JsonElement laws = req.jsonObject().get("lawList");
            for (JsonElement e : laws == null ? new JsonArray() : laws.getAsJsonArray()) chosen.add(Records.str(e.getAsJsonObject(), "lawId"));
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject h : starredHomeworks(records, userId)) {
                if (!chosen.contains(Records.str(h, "lawId"))) continue;
                for (JsonElement q : h.getAsJsonArray("questions")) {
                    questions.add(Reply.obj("content", Records.str(h, "title") + " " + Records.str(h, "materialContent") + " "
                            + Records.str(q.getAsJsonObject(), "content"), "answer", q.getAsJsonObject().get("answer")));
                }
            }
            return exportPdf(records, req, userId, "主观题收藏本", questions);
        });

        // --- class menus and subjective grading results
        StubServer.Handler classMenus = server.handler("api/center/menu/myMenu/getMyMenuListByParentId");
        server.on("api/center/menu/myMenu/getMyMenuListByParentId", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String parent = req.get("", "parentId");
            // a class service menu of the home part: the laws of its classes' materials
            if (records.byId("home.classMenus", parent) != null) return classMenus.handle(req);
            List<JsonObject> mine = records.where("mine.classes", c -> hasClass(records, userId, Records.str(c, "id")));
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject c : mine) if (Records.str(c, "id").equals(parent)) chosen.add(c);
            return Reply.ok(Records.array(chosen.isEmpty() ? mine : chosen));
        });
        server.on("api/center/subUserHomework/v4/getMyCourseList", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : classHomeworks(records, userId, req.get("", "roleId"), req.get("", "lawId"))) {
                JsonObject last = lastAnswers(records, userId, Records.str(h, "id"));
                JsonObject course = records.byId("mine.courses", Records.str(h, "courseId"));
                rows.add(Reply.obj("homeworkId", Integer.parseInt(Records.str(h, "id")), "courseId", h.get("courseId"),
                        "lawId", h.get("lawId"), "lawName", h.get("lawName"), "roleId", Integer.parseInt(Records.str(course, "classId")),
                        "title", h.get("title"), "homeworkDateStr", new SimpleDateFormat("yyyy-MM-dd").format(new Date(h.get("homeworkDate").getAsLong())),
                        "firstSubmit", last == null ? "" : Records.str(last, "createDate"),
                        "uuid", last == null ? "" : Records.str(last, "uuid"),
                        "isComment", last != null && "1".equals(Records.str(last, "status")) ? "1" : "0"));
            }
            return Reply.ok(Reply.page(rows, req));
        });
        server.on("api/center/subjective/subjectiveUserHomework/getMyHomeworkLaw", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            return Reply.ok(laws(classHomeworks(records, userId, req.get("", "roleId"), "")));
        });
        server.on("api/center/subUserHomework/v4/getCorrect", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : classHomeworks(records, userId, req.get("", "roleId"), req.get("", "lawId"))) {
                for (JsonObject a : records.where("mine.homeworkAnswers", r -> userId.equals(Records.str(r, "userId"))
                        && Records.str(h, "id").equals(Records.str(r, "homeworkId")))) {
                    rows.add(Reply.obj("uuid", a.get("uuid"), "courseId", h.get("courseId"), "title", h.get("title"),
                            "submitTimeStr", a.get("createDate"), "commentUrl", "",
                            "isComment", "1".equals(Records.str(a, "status")) ? "1" : "0"));
                }
            }
            rows.sort((x, y) -> Records.str(y, "submitTimeStr").compareTo(Records.str(x, "submitTimeStr")));
            return Reply.ok(Reply.page(rows, req));
        });
        server.on("api/center/subjective/subjectiveUserHomework/getCorrectLaw", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject h : classHomeworks(records, userId, req.get("", "roleId"), "")) {
                if (lastAnswers(records, userId, Records.str(h, "id")) != null) done.add(h);
            }
            return Reply.ok(laws(done));
        });

        // --- course Q&A (student): laws, classes, ask, follow up, pending / replied / featured lists
        server.on("api/common/law/anon/get/list", req -> Reply.ok(Records.array(records.list("mine.laws"))));
        server.on("api/center/role/myRole/getMyRoleList", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonArray out = new JsonArray();
            for (JsonObject c : records.where("mine.classes", c -> hasClass(records, userId, Records.str(c, "id")))) {
                out.add(Reply.obj("id", Integer.parseInt(Records.str(c, "id")), "name", c.get("name")));
            }
            return Reply.ok(out);
        });
        server.on("api/center/myLibraryQuestion/v2023/ask", req -> {
            JsonObject user = req.user();
            if (user == null) return Reply.notLoggedIn();
            String content = req.get("", "content").trim();
            if (content.isEmpty() || req.get("", "lawId").isEmpty()) return Reply.error("0", "请选择科目并填写问题");
            String classId = req.get(qaClass(records, Records.str(user, "id")), "classId");
            JsonObject asked = records.add("mine.qaQuestions", Reply.obj("userId", Records.str(user, "id"), "userName", user.get("ncName"),
                    "lawId", req.get("lawId"), "classId", classId, "content", content, "pic", req.get("", "pic"),
                    "pic2", req.get("", "pic2"), "pic3", req.get("", "pic3"), "createDate", now(), "status", "0", "featured", "0", "answer", "", "answerTime", ""));
            thread(asked);
            return Reply.ok("提问成功");
        });
        server.on("api/center/myLibraryQuestion/v2023/followUp", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonObject q = records.byId("mine.qaQuestions", req.get("", "questionId", "askEntityId"));
            if (q == null || !userId.equals(Records.str(q, "userId"))) return Reply.error("0", "问题不存在");
            String content = req.get("", "content").trim();
            if (content.isEmpty()) return Reply.error("0", "请填写追问内容");
            thread(q).add(Reply.obj("id", Records.str(q, "id") + "-" + (thread(q).size() + 1), "type", 1, "content", content,
                    "userId", userId, "userName", q.get("userName"), "createDate", now()));
            q.addProperty("status", "0");
            return Reply.ok("追问成功");
        });
        server.on("api/center/myLibraryQuestion/v2023/list", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String status = req.get("0", "type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : records.where("mine.qaQuestions", r -> userId.equals(Records.str(r, "userId"))
                    && status.equals(Records.str(r, "status")))) {
                rows.add(0, qaRow(q));
            }
            return Reply.ok(Reply.page(rows, req));
        });
        server.on("api/center/myLibraryQuestion/v2023/featured/list", req -> {
            if (req.userId() == null) return Reply.notLoggedIn();
            String law = req.get("", "lawId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : records.where("mine.qaQuestions", r -> "1".equals(Records.str(r, "featured"))
                    && (law.isEmpty() || law.equals(Records.str(r, "lawId"))))) {
                rows.add(qaRow(q));
            }
            return Reply.ok(Reply.page(rows, req));
        });
        server.on("api/center/myLibraryQuestion/updateRemindNum", req -> {
            JsonObject q = records.byId("mine.qaQuestions", req.get("", "questionId"));
            if (q == null) return Reply.error("0", "问题不存在");
            q.addProperty("remindNum", q.has("remindNum") ? q.get("remindNum").getAsInt() + 1 : 1);
            return Reply.ok("已提醒");
        });
        server.on("api/center/menu/myMenu/readMsg", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            records.add("mine.readMsgs", Reply.obj("userId", userId, "code", req.get("code"), "packageType", req.get("packageType"), "date", now()));
            return Reply.ok("ok");
        });

        // --- class notices: of one class the user has, or of all of them
        server.on("api/center/notice/bjNotice/list", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String classId = req.get("", "bjId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : records.list("mine.notices")) {
                String c = Records.str(n, "classId");
                if (hasClass(records, userId, c) && (classId.isEmpty() || classId.equals(c))) rows.add(0, n);
            }
            rows.sort((a, b) -> Records.str(b, "createDate").compareTo(Records.str(a, "createDate")));
            return Reply.ok(Reply.obj("bjNoticeList", Reply.page(rows, req)));
        });

        // --- class meetings of a class the user has
        server.on("api/center/myOnlineCourse/getMyBhList", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String classId = req.get("", "classId");
            if (!hasClass(records, userId, classId)) return Reply.error("0", "请先购买该班级");
            List<JsonObject> rows = new ArrayList<>(records.where("mine.meetings", "classId", classId));
            rows.sort((a, b) -> Long.compare(b.get("startTime").getAsLong(), a.get("startTime").getAsLong()));
            return Reply.ok(Reply.page(rows, req));
        });

        // --- course Q&A: a question's thread, a teacher's lists, answers, statistics, ratings
        server.on("api/center/myLibraryQuestion/v2023/details", req -> qaDetails(records, req));
        server.on("api/center/myLibraryQuestion/v2023/teacher/details", req -> qaDetails(records, req));
        server.on("api/center/myLibraryQuestion/v2023/teacher/list", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            if (!hasRole(records, userId, "teacher")) return Reply.error("0", "您不是答疑老师");
            String status = req.get("0", "type");
            String law = req.get("", "lawId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : records.where("mine.qaQuestions", r -> hasClass(records, userId, Records.str(r, "classId"))
                    && status.equals(Records.str(r, "status")) && (law.isEmpty() || law.equals(Records.str(r, "lawId")))
                    && ("0".equals(status) || userId.equals(Records.str(r, "answerUserId"))))) {
                rows.add(0, qaRow(q));
            }
            return Reply.ok(Reply.page(rows, req));
        });
        server.on("api/center/myLibraryQuestion/v2023/teacher/answer", req -> {
            JsonObject teacher = req.user();
            if (teacher == null) return Reply.notLoggedIn();
            String teacherId = Records.str(teacher, "id");
            if (!hasRole(records, teacherId, "teacher")) return Reply.error("0", "您不是答疑老师");
            JsonObject q = records.byId("mine.qaQuestions", req.get("", "questionId"));
            if (q == null || !hasClass(records, teacherId, Records.str(q, "classId"))) return Reply.error("0", "问题不存在");
            String content = req.get("", "content").trim();
            if (content.isEmpty() && req.get("", "voice").isEmpty()) return Reply.error("0", "请填写回复内容");
            String id = String.valueOf(thread(q).size() + 1);
            thread(q).add(Reply.obj("id", q.get("id").getAsString() + "-" + id, "type", 2, "content", content,
                    "voice", req.get("", "voice"), "userId", teacherId, "userName", teacher.get("ncName"), "createDate", now()));
            q.addProperty("status", "1");
            q.addProperty("answer", content);
            q.addProperty("answerTime", now());
            q.addProperty("answerUserId", teacherId);
            return Reply.ok("回复成功");
        });
        server.on("api/center/myLibraryQuestion/v2023/teacher/stat", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            int total = 0, sum = 0, min = Integer.MAX_VALUE, max = 0;
            int[] stars = new int[6];
            for (JsonObject q : records.where("mine.qaQuestions", "answerUserId", userId)) {
                total++;
                int seconds = secondsBetween(Records.str(q, "createDate"), Records.str(q, "answerTime"));
                sum += seconds;
                min = Math.min(min, seconds);
                max = Math.max(max, seconds);
                int star = q.has("star") ? q.get("star").getAsInt() : 0;
                if (star >= 1 && star <= 5) stars[star]++;
            }
            return Reply.ok(Reply.obj("total", total, "avgTime", total == 0 ? 0 : sum / total, "minTime", total == 0 ? 0 : min,
                    "maxTime", max, "oneStar", stars[1], "twoStar", stars[2], "threeStar", stars[3], "fourStar", stars[4], "fiveStar", stars[5]));
        });
        server.on("api/center/myLibraryQuestion/v2023/rating", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String answerId = req.get("", "answerId");
            JsonObject q = records.byId("mine.qaQuestions", answerId.split("-")[0]);
            if (q == null || !userId.equals(Records.str(q, "userId"))) return Reply.error("0", "问题不存在");
            q.addProperty("star", req.getInt(5, "star"));
            return Reply.ok("评价成功");
        });
        server.on("api/center/collection/v2023/question/add", req -> collectQa(records, req, true));
        server.on("api/center/collection/v2023/question/cancel", req -> collectQa(records, req, false));
        server.on("api/center/collection/v2023/question/list", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String law = req.get("", "lawId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : records.where("mine.qaCollections", "userId", userId)) {
                JsonObject q = records.byId("mine.qaQuestions", Records.str(c, "questionId"));
                if (q != null && (law.isEmpty() || law.equals(Records.str(q, "lawId")))) rows.add(qaRow(q));
            }
            return Reply.ok(Reply.page(rows, req));
        });

        // --- Q&A service package: answers searched by a word among the replied questions
        server.on("api/center/myLibraryQuestion/anon/search", req -> {
            String word = req.get("", "content").trim();
            if (word.isEmpty()) return Reply.error("0", "请输入搜索内容");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : records.where("mine.qaQuestions", r -> "1".equals(Records.str(r, "status"))
                    && (Records.str(r, "content").contains(word) || Records.str(r, "answer").contains(word)))) {
                rows.add(Reply.obj("id", q.get("id"), "title", q.get("content"), "content", q.get("answer"),
                        "questionTime", q.get("answerTime"), "type", q.get("status")));
            }
            return Reply.ok(Reply.page(rows, req));
        });

        // a question asked in a Q&A package (提问), of a class the user has: kept with the course Q&A's questions
        server.on("api/center/myLibraryQuestion/MY_7", req -> {
            JsonObject user = req.user();
            if (user == null) return Reply.notLoggedIn();
            String userId = Records.str(user, "id");
            String classId = req.get("", "classId");
            String title = req.get("", "title").trim();
            String content = req.get("", "content").trim();
            if (!hasClass(records, userId, classId)) return Reply.error("0", "请选择班级");
            if (title.isEmpty() || content.isEmpty()) return Reply.error("0", "请填写疑问知识点和问题详情");
            thread(records.add("mine.qaQuestions", Reply.obj("userId", userId, "userName", user.get("ncName"), "lawId", req.get("", "lawId"),
                    "classId", classId, "title", title, "content", content, "pic", req.get("", "pic"), "createDate", now(),
                    "status", "0", "featured", "0", "answer", "", "answerTime", "")));
            return Reply.ok("提交成功");
        });
        // a Q&A package's lists: answered questions newest ("4") or featured first ("5"), the user's own
        // questions ("2") and the ones the user collected ("3"), of the chosen law if one is given
        server.on("api/center/myLibraryQuestion/MY_8", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String menu = req.get("4", "menuType");
            String law = req.get("", "lawId");
            List<JsonObject> found = new ArrayList<>(records.where("mine.qaQuestions", q -> (law.isEmpty() || law.equals(Records.str(q, "lawId")))
                    && (menu.equals("2") ? userId.equals(Records.str(q, "userId"))
                    : menu.equals("3") ? !records.where("mine.qaCollections", c -> userId.equals(Records.str(c, "userId"))
                            && Records.str(q, "id").equals(Records.str(c, "questionId"))).isEmpty()
                    : "1".equals(Records.str(q, "status")))));
            found.sort((a, b) -> Records.str(b, "createDate").compareTo(Records.str(a, "createDate")));
            if (menu.equals("5")) found.sort((a, b) -> Records.str(b, "featured").compareTo(Records.str(a, "featured")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : found) {
                rows.add(Reply.obj("id", q.get("id"), "title", q.get("content"), "content", q.get("answer"),
                        "questionTime", q.get("createDate"), "type", q.get("status")));
            }
            return Reply.ok(Reply.page(rows, req));
        });
        // an answer's thread (MineAnswerDetailActivity): the first ask "1", follow-ups "3", replies "2"
        server.on("api/center/myLibraryQuestion/MY_10", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonObject q = records.byId("mine.qaQuestions", req.get("", "questionId"));
            if (q == null) return Reply.error("0", "问题不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : thread(q)) {
                JsonObject t = e.getAsJsonObject();
                boolean teacher = t.get("type").getAsInt() == 2;
                list.add(Reply.obj("position", teacher ? "2" : list.size() == 0 ? "1" : "3", "title", list.size() == 0 ? q.get("content") : "",
                        "content", teacher ? "" : t.get("content"), "answer", teacher ? t.get("content") : "", "userId", t.get("userId"),
                        "userName", t.get("userName"), "questionTime", t.get("createDate"), "pic", list.size() == 0 ? q.get("pic") : "", "loadImage", ""));
            }
            boolean collected = !records.where("mine.qaCollections", r -> userId.equals(Records.str(r, "userId"))
                    && Records.str(q, "id").equals(Records.str(r, "questionId"))).isEmpty();
            return Reply.ok(Reply.obj("addFlag", asks(q) > 3 ? "0" : "1", "ifCollect", collected ? "1" : "0",
                    "satisfy", Records.str(q, "satisfy"), "questAnsList", list));
        });
        server.on("api/center/myLibraryQuestion/MY_9", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonObject q = records.byId("mine.qaQuestions", req.get("", "questionId"));
            String collect = req.get("", "ifCollect");
            String satisfy = req.get("", "satisfy");
            if (q == null || !satisfy.isEmpty() && !userId.equals(Records.str(q, "userId"))) return Reply.error("0", "问题不存在");
            if (!satisfy.isEmpty()) q.addProperty("satisfy", satisfy.endsWith("1") ? "1" : "0");
            return collect.isEmpty() ? Reply.ok("评价成功") : collectQa(records, req, collect.endsWith("1"));
        });
        // the asker's follow-up ("1"), change of the last ask (""), or withdrawal of it ("0")
        server.on("api/center/myLibraryQuestion/MY_18", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonObject q = records.byId("mine.qaQuestions", req.get("", "questionId"));
            if (q == null || !userId.equals(Records.str(q, "userId"))) return Reply.error("0", "问题不存在");
            JsonArray t = thread(q);
            JsonObject last = t.get(t.size() - 1).getAsJsonObject();
            String append = req.get("", "ifAppend");
            String content = req.get("", "content").trim();
            if (append.endsWith("1")) {
                if (content.isEmpty()) return Reply.error("0", "请填写追问内容");
                if (asks(q) > 3) return Reply.error("0", "最多只能追加三次提问");
                t.add(Reply.obj("id", Records.str(q, "id") + "-" + (t.size() + 1), "type", 1, "content", content,
                        "userId", userId, "userName", q.get("userName"), "createDate", now()));
                q.addProperty("status", "0");
                return Reply.ok("追问成功");
            }
            if (last.get("type").getAsInt() == 2) return Reply.error("0", "老师已回复");
            if (append.endsWith("0")) {
                t.remove(t.size() - 1);
                if (t.size() == 0) records.remove("mine.qaQuestions", r -> r == q);
                else if (t.get(t.size() - 1).getAsJsonObject().get("type").getAsInt() == 2) q.addProperty("status", "1");
                return Reply.ok("取消成功");
            }
            if (content.isEmpty()) return Reply.error("0", "请填写提问内容");
            last.addProperty("content", content);
            if (t.size() == 1) q.addProperty("content", content);
            return Reply.ok("修改成功");
        });

        StubServer.Handler classMaterials = server.handler("api/center/myLibraryMaterial/v2/getList");
        server.on("api/center/myLibraryMaterial/v2/getList", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String classId = req.get("", "classId");
            if (records.byId("home.classes", classId) != null) return classMaterials.handle(req);
            String law = req.get("", "lawId");
            JsonArray out = new JsonArray();
            for (JsonObject m : records.list("mine.materials")) {
                String c = Records.str(m, "classId");
                if (!hasClass(records, userId, c) || !(classId.isEmpty() || classId.equals(c))
                        || !(law.isEmpty() || law.equals(Records.str(m, "lawId")))) {
                    continue;
                }
                out.add(Reply.obj("id", m.get("id"), "title", m.get("title"), "downLoadUrl", absolute(req, Records.str(m, "file")),
                        "isCollection", "0"));
            }
            return Reply.ok(out);
        });

        // --- course error book and collected questions: grouped by law, ids, delete, PDF export
        server.on("api/center/khlx/error/qt/tab/list/v2", req -> {
            String userId = req.userId();
            return userId == null ? Reply.notLoggedIn() : Reply.ok(bookTabs(records, bookQuestions(records, "mine.errorQuestions", userId), true));
        });
        server.on("api/center/khlx/collection/qt/tab/list/v2", req -> {
            String userId = req.userId();
            return userId == null ? Reply.notLoggedIn() : Reply.ok(bookTabs(records, bookQuestions(records, "mine.qtCollections", userId), false));
        });
        // 学霸模式: the user's wrong course-practice questions by the day they went wrong, newest first
        server.on("api/center/khlx/error/qt/xb/day/list", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            Map<String, Integer> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            for (JsonObject r : records.where("mine.errorQuestions", "userId", userId)) {
                if (Records.str(r, "videoId").isEmpty()) days.merge(Records.str(r, "createDate").substring(0, 10), 1, Integer::sum);
            }
            JsonArray out = new JsonArray();
            days.forEach((day, n) -> out.add(Reply.obj("name", day, "qtNum", String.valueOf(n), "type", day)));
            return Reply.ok(out);
        });
        // a day's wrong course-practice questions (the day as its row's type)
        server.on("api/center/khlx/error/qt/xb/list", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String day = req.get("", "type");
            JsonArray ids = new JsonArray();
            for (JsonObject r : records.where("mine.errorQuestions", "userId", userId)) {
                if (Records.str(r, "videoId").isEmpty() && Records.str(r, "createDate").startsWith(day + " ")) ids.add(r.get("qtId"));
            }
            return Reply.ok(ids);
        });
        // --- a lesson video's small test (小测): its questions, hand-in (kept in mine.qtRecords, its wrong
        // questions in mine.errorQuestions under the video), report, and the 小测 error book by law
        server.on("api/center/coursework/courseQuestion/list", req -> {
            if (req.userId() == null) return Reply.notLoggedIn();
            String videoId = req.get("-", "videoId");
            return Reply.ok(Reply.obj("qtList", practiceList(records.where("mine.questions", "videoId", videoId))));
        });
        server.on("api/center/coursework/qtRecord/add", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonObject body = req.jsonObject();
            String videoId = Records.str(body, "videoId");
            JsonObject scored = scoreRecord(records, userId, body);
            for (JsonElement e : scored.getAsJsonArray("qtList")) {
                JsonObject qt = e.getAsJsonObject();
                String qtId = Records.str(qt, "questionId");
                records.remove("mine.errorQuestions", r -> userId.equals(Records.str(r, "userId")) && qtId.equals(Records.str(r, "qtId")));
                if ("0".equals(Records.str(qt, "isRight"))) {
                    records.add("mine.errorQuestions", Reply.obj("userId", userId, "qtId", qtId, "videoId", videoId,
                            "xzAnswer", qt.get("xzAnswer"), "createDate", now()));
                }
            }
            return Reply.ok(Records.str(records.add("mine.qtRecords", Reply.obj("userId", userId, "videoId", videoId,
                    "answerTime", body.get("answerTime"), "createDate", now(), "qtList", body.get("qtList"))), "id"));
        });
        server.on("api/center/coursework/qtRecord/get", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String videoId = req.get("-", "videoId");
            List<JsonObject> handed = records.where("mine.qtRecords", r -> userId.equals(Records.str(r, "userId"))
                    && videoId.equals(Records.str(r, "videoId")));
            if (handed.isEmpty()) return Reply.error("0", "还没有提交该测试");
            JsonObject record = handed.get(handed.size() - 1);
            JsonObject report = scoreRecord(records, userId, record);
            report.remove("userId");
            report.addProperty("courseId", videoId);
            report.addProperty("createDate", Records.str(record, "createDate"));
            return Reply.ok(report);
        });
        server.on("api/center/coursework/qtError/list", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            Map<String, Integer> laws = new LinkedHashMap<>();
            for (JsonObject q : smallTestErrors(records, userId, null)) laws.merge(Records.str(q, "lawId"), 1, Integer::sum);
            JsonArray out = new JsonArray();
            laws.forEach((lawId, n) -> {
                JsonObject law = records.byId("mine.laws", lawId);
                out.add(Reply.obj("lawId", lawId, "lawName", law == null ? "" : Records.str(law, "name"), "count", n));
            });
            return Reply.ok(out);
        });
        // the chosen laws' (lawList: law ids) wrong small-test questions as a PDF; answers its address
        server.on("api/center/coursework/qtError/export/pdf", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            List<JsonObject> chosen = new ArrayList<>();
            JsonElement laws = req.jsonObject().get("lawList");
            for (JsonElement l : laws == null ? new JsonArray() : laws.getAsJsonArray()) chosen.addAll(smallTestErrors(records, userId, l.getAsString()));
            return exportPdf(records, req, userId, "小测错题", chosen);
        });
        server.on("api/center/coursework/qtError/qt/list", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            return Reply.ok(Reply.obj("qtList", practiceList(smallTestErrors(records, userId, req.get("", "lawId")))));
        });
        server.on("api/center/coursework/qtError/submit", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            for (JsonElement e : scoreRecord(records, userId, req.jsonObject()).getAsJsonArray("qtList")) {
                String qtId = Records.str(e.getAsJsonObject(), "questionId");
                if ("1".equals(Records.str(e.getAsJsonObject(), "isRight"))) {
                    records.remove("mine.errorQuestions", r -> userId.equals(Records.str(r, "userId")) && qtId.equals(Records.str(r, "qtId")));
                }
            }
            return Reply.ok("提交成功");
        });
        server.on("api/center/coursework/qtError/del", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String qtId = req.get("", "id");
            int n = records.remove("mine.errorQuestions", r -> userId.equals(Records.str(r, "userId")) && qtId.equals(Records.str(r, "qtId")));
            return n > 0 ? Reply.ok("删除成功") : Reply.error("0", "错题不存在");
        });
        server.on("api/center/khlx/error/qt/list/v2", req -> bookIds(records, req, "mine.errorQuestions", "courseId"));
        server.on("api/center/khlx/collection/qt/list/v2", req -> bookIds(records, req, "mine.qtCollections", "qtType"));
        server.on("api/center/khlx/error/qt/delete", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String qtId = req.get("", "qtId");
            int n = records.remove("mine.errorQuestions", r -> userId.equals(Records.str(r, "userId")) && qtId.equals(Records.str(r, "qtId")));
            return n > 0 ? Reply.ok("删除成功") : Reply.error("0", "错题不存在");
        });
        // the error book's hand-in, of a law's questions or of a 学霸 day's: kept as a sheet that the report reads
        StubServer.Handler ctbSubmit = req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonObject scored = scoreRecord(records, userId, req.jsonObject());
            for (JsonElement e : scored.getAsJsonArray("qtList")) {
                JsonObject qt = e.getAsJsonObject();
                if ("1".equals(Records.str(qt, "isRight"))) {
                    records.remove("mine.errorQuestions", r -> userId.equals(Records.str(r, "userId"))
                            && Records.str(qt, "questionId").equals(Records.str(r, "qtId")));
                }
            }
            return Reply.ok(Records.str(records.add("mine.qtRecords", scored), "id"));
        };
        server.on("api/center/khlx/error/qt/submit", ctbSubmit);
        server.on("api/center/khlx/error/qt/xb/submit", ctbSubmit);
        server.on("api/center/khlx/error/qt/export/pdf", req -> exportBook(records, req, "mine.errorQuestions", "错题本"));
        server.on("api/center/khlx/collection/qt/export/pdf", req -> exportBook(records, req, "mine.qtCollections", "收藏题"));
        server.on("mine/export/*", req -> {
            JsonObject export = records.byId("mine.exports", req.path.substring("mine/export/".length()).replace(".pdf", ""));
            if (export == null) return Reply.error("404", "no such file");
            return new Reply.Raw(Records.str(export, "pdf").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), "application/pdf");
        });

        // --- sparta teacher tools: the students of the teacher's classes, their names, leave requests
        server.on("api/center/spartaclockdetail/students", req -> {
            String teacher = req.userId();
            if (teacher == null) return Reply.notLoggedIn();
            if (!hasRole(records, teacher, "teacher")) return Reply.error("0", "您不是班主任");
            String word = req.get("", "searchParm");
            JsonArray out = new JsonArray();
            for (JsonObject s : students(records, teacher)) {
                if (word.isEmpty() || Records.str(s, "stuName").contains(word) || Records.str(s, "userName").contains(word)) out.add(s);
            }
            return Reply.ok(out);
        });
        server.on("api/center/spartaclockdetail/updateStuName", req -> {
            String teacher = req.userId();
            if (teacher == null) return Reply.notLoggedIn();
            String userId = req.get("", "userId");
            String name = req.get("", "stuName").trim();
            boolean mine = false;
            for (JsonObject s : students(records, teacher)) mine |= userId.equals(Records.str(s, "userId"));
            if (!mine) return Reply.error("0", "学员不存在");
            if (name.isEmpty()) return Reply.error("0", "姓名不能为空");
            records.remove("mine.studentNames", r -> userId.equals(Records.str(r, "userId")));
            records.add("mine.studentNames", Reply.obj("userId", userId, "stuName", name));
            return Reply.ok("修改成功");
        });
        server.on("api/center/leave/sbdUserLeave/mgList", req -> {
            String teacher = req.userId();
            if (teacher == null) return Reply.notLoggedIn();
            String classId = req.get("", "classId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : records.list("leaves")) {
                String c = Records.str(l, "classId");
                if (!hasClass(records, teacher, c) || !hasRole(records, teacher, "teacher") || !(classId.isEmpty() || classId.equals(c))) continue;
                JsonObject user = records.byId("users", Records.str(l, "userId"));
                rows.add(Reply.obj("id", l.get("id"), "xyxm", studentName(records, user), "mobile", Records.str(user, "phone"),
                        "startDate", l.get("startDate"), "endDate", l.get("endDate"), "createDate", l.get("createDate"),
                        "reason", l.get("reason"), "shzt", l.get("shzt")));
            }
            rows.sort((a, b) -> Records.str(b, "createDate").compareTo(Records.str(a, "createDate")));
            return Reply.ok(Reply.obj("list", Reply.page(rows, req), "total", rows.size()));
        });
        server.on("api/center/leave/sbdUserLeave/sh", req -> {
            String teacher = req.userId();
            if (teacher == null) return Reply.notLoggedIn();
            JsonObject leave = records.byId("leaves", req.get("", "id"));
            if (leave == null || !hasClass(records, teacher, Records.str(leave, "classId")) || !hasRole(records, teacher, "teacher")) {
                return Reply.error("0", "请假申请不存在");
            }
            if (!"0".equals(Records.str(leave, "shzt"))) return Reply.error("0", "该申请已审核");
            String result = req.get("", "shzt");
            leave.addProperty("shzt", result);
            leave.addProperty("shUser", teacher);
            return Reply.ok("1".equals(result) ? "已同意" : "已驳回");
        });

        // --- sparta attendance: the clock-ins of the teacher's students; leave ("5") and abnormal days are marked
        server.on("api/center/spartaclockdetail/allUserMonth", req -> {
            String teacher = req.userId();
            if (teacher == null) return Reply.notLoggedIn();
            String month = req.get("", "month");
            java.util.TreeSet<String> days = new java.util.TreeSet<>();
            for (JsonObject s : students(records, teacher)) {
                for (JsonObject c : clockIns(records, Records.str(s, "userId"), month)) if (abnormal(c)) days.add(Records.str(c, "day"));
            }
            JsonArray out = new JsonArray();
            days.forEach(out::add);
            return Reply.ok(out);
        });
        server.on("api/center/spartaclockdetail/allUserDay", req -> {
            String teacher = req.userId();
            if (teacher == null) return Reply.notLoggedIn();
            String day = req.get("", "day");
            JsonArray rows = new JsonArray();
            for (JsonObject s : students(records, teacher)) {
                for (JsonObject c : clockIns(records, Records.str(s, "userId"), day)) {
                    if (!abnormal(c) || !day.equals(Records.str(c, "day"))) continue;
                    rows.add(Reply.obj("begin", c.get("begin"), "end", c.get("end"), "state", c.get("state"),
                            "score", s.get("score"), "stuName", s.get("stuName"), "userName", s.get("userName")));
                }
            }
            return Reply.ok(Reply.obj("count", rows.size(), "list", rows));
        });
        server.on("api/center/spartaclockdetail/userMonth", req -> {
            String teacher = req.userId();
            if (teacher == null) return Reply.notLoggedIn();
            for (JsonObject s : students(records, teacher)) {
                if (!req.get("", "studentId").equals(Records.str(s, "userId"))) continue;
                java.util.TreeSet<String> days = new java.util.TreeSet<>();
                for (JsonObject c : clockIns(records, Records.str(s, "userId"), req.get("", "month"))) if (abnormal(c)) days.add(Records.str(c, "day"));
                JsonArray marks = new JsonArray();
                days.forEach(marks::add);
                return Reply.ok(Reply.obj("monthList", marks, "score", s.get("score"), "stuName", s.get("stuName")));
            }
            return Reply.error("0", "学员不存在");
        });
        server.on("api/center/spartaclockdetail/userDay", req -> {
            String teacher = req.userId();
            if (teacher == null) return Reply.notLoggedIn();
            String day = req.get("", "day");
            for (JsonObject s : students(records, teacher)) {
                if (!req.get("", "studentId").equals(Records.str(s, "userId"))) continue;
                JsonArray rows = new JsonArray();
                for (JsonObject c : clockIns(records, Records.str(s, "userId"), day)) {
                    if (day.equals(Records.str(c, "day"))) rows.add(Reply.obj("begin", c.get("begin"), "end", c.get("end"), "state", c.get("state")));
                }
                return Reply.ok(rows);
            }
            return Reply.error("0", "学员不存在");
        });

        // --- sparta score adjustments: the teacher's items (add or deduct), adjusting a student, the log
        // (type 1 rewards, 0 deductions)
        server.on("api/center/sparta/score/item/list", req -> {
            String teacher = req.userId();
            if (teacher == null) return Reply.notLoggedIn();
            JsonObject student = null;
            for (JsonObject s : students(records, teacher)) if (req.get("", "studentId").equals(Records.str(s, "userId"))) student = s;
            if (student == null) return Reply.error("0", "学员不存在");
            String type = req.get("1", "type");
            JsonArray items = new JsonArray();
            for (JsonObject item : records.where("mine.scoreItems", r -> type.equals(Records.str(r, "type"))
                    && (Records.str(r, "teacherId").isEmpty() || teacher.equals(Records.str(r, "teacherId"))))) {
                items.add(Reply.obj("id", item.get("id"), "name", item.get("name"), "score", item.get("score")));
            }
            return Reply.ok(Reply.obj("list", items, "student", student));
        });
        server.on("api/center/sparta/score/item/add", req -> {
            String teacher = req.userId();
            if (teacher == null) return Reply.notLoggedIn();
            String name = req.get("", "name").trim();
            int score = Math.abs(req.getInt(0, "score"));
            if (name.isEmpty() || score == 0) return Reply.error("0", "请填写分项和分值");
            String type = req.get("1", "type");
            records.add("mine.scoreItems", Reply.obj("teacherId", teacher, "type", type, "name", name, "score", "1".equals(type) ? score : -score));
            return Reply.ok("添加成功");
        });
        server.on("api/center/sparta/score/item/del", req -> {
            String teacher = req.userId();
            if (teacher == null) return Reply.notLoggedIn();
            String id = req.get("", "id");
            int gone = records.remove("mine.scoreItems", r -> id.equals(Records.str(r, "id")) && teacher.equals(Records.str(r, "teacherId")));
            return gone > 0 ? Reply.ok("删除成功") : Reply.error("0", "分项不存在");
        });
        server.on("api/center/sparta/score/record/adjust", req -> {
            String teacher = req.userId();
            if (teacher == null) return Reply.notLoggedIn();
            String userId = req.get("", "studentId");
            boolean mine = false;
            for (JsonObject s : students(records, teacher)) mine |= userId.equals(Records.str(s, "userId"));
            if (!mine) return Reply.error("0", "学员不存在");
            JsonElement ids = req.jsonObject().get("itemIds");
            int change = 0;
            List<String> names = new ArrayList<>();
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject item = records.byId("mine.scoreItems", id.getAsString());
                    if (item == null) continue;
                    change += item.get("score").getAsInt();
                    names.add(Records.str(item, "name"));
                }
            }
            if (names.isEmpty()) return Reply.error("0", "请选择分项");
            records.add("scoreRecords", Reply.obj("userId", userId, "score", change, "reason", String.join("、", names),
                    "createDate", now(), "teacherId", teacher));
            return Reply.ok((change > 0 ? "加分" : "减分") + "成功");
        });
        StubServer.Handler ownScoreRecord = server.handler("api/center/sparta/score/record/list");
        server.on("api/center/sparta/score/record/list", req -> {
            String teacher = req.userId();
            if (teacher == null) return Reply.notLoggedIn();
            String userId = req.get("", "studentId");
            // the signed-in student's own record (the home part's)
            if (userId.isEmpty() || userId.equals(teacher)) return ownScoreRecord.handle(req);
            JsonObject student = null;
            for (JsonObject s : students(records, teacher)) if (userId.equals(Records.str(s, "userId"))) student = s;
            if (student == null) return Reply.error("0", "学员不存在");
            boolean rewards = "1".equals(req.get("1", "type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : records.where("scoreRecords", "userId", userId)) {
                if (rewards != r.get("score").getAsInt() > 0) continue;
                rows.add(0, Reply.obj("id", Records.str(r, "id"), "isSign", Records.str(r, "isSign").isEmpty() ? "0" : Records.str(r, "isSign"),
                        "scoreChange", r.get("score"), "reason", r.get("reason"), "recordTime", r.get("createDate"),
                        "signatureImgUrl", r.get("signatureImgUrl"), "voucherImgUrl", r.get("voucherImgUrl")));
            }
            rows.sort((a, b) -> Records.str(b, "recordTime").compareTo(Records.str(a, "recordTime")));
            return Reply.ok(Reply.obj("student", student, "list", Reply.page(rows, req)));
        });
        // A score record's vouchers: the signed-in student's signature ("sign") on a record of their own, or
        // the teacher's pictures ("voucher", "url;url") on a record of one of the teacher's students.
        server.on("api/center/sparta/score/record/upload", req -> {
            String uid = req.userId();
            if (uid == null) return Reply.notLoggedIn();
            JsonObject record = records.byId("scoreRecords", req.get("", "id"));
            String owner = Records.str(record, "userId");
            String sign = req.get("", "sign");
            String voucher = req.get("", "voucher");
            boolean mine = sign.isEmpty() ? hasRole(records, uid, "teacher") && students(records, uid).stream()
                    .anyMatch(s -> owner.equals(Records.str(s, "userId"))) : uid.equals(owner);
            if (record == null || !mine) return Reply.error("0", "记录不存在");
            if (sign.isEmpty() && voucher.isEmpty()) return Reply.error("0", "请上传凭证");
            if (sign.isEmpty()) record.addProperty("voucherImgUrl", voucher);
            else record.addProperty("signatureImgUrl", sign);
            return Reply.ok("上传成功");
        });
    }

    /** A student's clock-in periods whose day starts with the prefix (a month "2026-12" or a day). */
    static List<JsonObject> clockIns(Records records, String userId, String prefix) {
        return records.where("clockIns", r -> userId.equals(Records.str(r, "userId")) && Records.str(r, "day").startsWith(prefix));
    }

    /** Neither not started ("0") nor normal ("1"): leave ("5") or abnormal. */
    static boolean abnormal(JsonObject clockIn) {
        String state = Records.str(clockIn, "state");
        return !"0".equals(state) && !"1".equals(state);
    }

    /** The students of the teacher's classes: users with one of them who are not teachers. */
    static List<JsonObject> students(Records records, String teacher) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject user : records.list("users")) {
            String id = Records.str(user, "id");
            if (id.equals(teacher) || hasRole(records, id, "teacher")) continue;
            boolean shared = false;
            for (JsonObject c : records.where("myClasses", "userId", teacher)) shared |= hasClass(records, id, Records.str(c, "classId"));
            if (!shared) continue;
            int score = 0;
            for (JsonObject r : records.where("scoreRecords", "userId", id)) score += r.get("score").getAsInt();
            out.add(Reply.obj("userId", id, "userName", user.get("phone"), "stuName", studentName(records, user), "score", String.valueOf(score)));
        }
        return out;
    }

    static String studentName(Records records, JsonObject user) {
        JsonObject named = records.first("mine.studentNames", "userId", Records.str(user, "id"));
        return named != null ? Records.str(named, "stuName") : Records.str(user, "ncName");
    }

    /** The user's questions in a book ("mine.errorQuestions" or "mine.qtCollections"). */
    static List<JsonObject> bookQuestions(Records records, String kind, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records.where(kind, "userId", userId)) {
            if (!Records.str(r, "videoId").isEmpty()) continue; // a small test's, in the 小测 book
            JsonObject q = records.byId("mine.questions", Records.str(r, "qtId"));
            if (q != null) out.add(q);
        }
        return out;
    }

    /** The user's wrong small-test questions, of one law or (lawId null) all. */
    static List<JsonObject> smallTestErrors(Records records, String userId, String lawId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records.where("mine.errorQuestions", "userId", userId)) {
            JsonObject q = Records.str(r, "videoId").isEmpty() ? null : records.byId("mine.questions", Records.str(r, "qtId"));
            if (q != null && (lawId == null || lawId.equals(Records.str(q, "lawId")))) out.add(q);
        }
        return out;
    }

    /** Questions in the small tests' list form (id, questionType, opList). */
    static JsonArray practiceList(List<JsonObject> questions) {
        JsonArray out = new JsonArray();
        for (JsonObject q : questions) {
            out.add(Reply.obj("id", q.get("id"), "questionType", q.get("qtType"), "content", q.get("content"),
                    "answer", q.get("answer"), "wzjx", q.get("wzjx"), "opList", q.get("optionList")));
        }
        return out;
    }

    /** A book grouped by law, each law split by course (chapters) or by question type. */
    static JsonArray bookTabs(Records records, List<JsonObject> questions, boolean byCourse) {
        Map<String, Map<String, Integer>> laws = new LinkedHashMap<>();
        for (JsonObject q : questions) {
            String part = byCourse ? Records.str(q, "courseId") : Records.str(q, "qtType");
            laws.computeIfAbsent(Records.str(q, "lawId"), l -> new LinkedHashMap<>()).merge(part, 1, Integer::sum);
        }
        String[] types = {"", "单选题", "多选题", "不定项选择题", "判断题"};
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, Integer>> law : laws.entrySet()) {
            JsonArray parts = new JsonArray();
            int total = 0;
            for (Map.Entry<String, Integer> p : law.getValue().entrySet()) {
                total += p.getValue();
                JsonObject course = records.byId("mine.courses", p.getKey());
                parts.add(byCourse
                        ? Reply.obj("chapterId", p.getKey(), "chapterName", course == null ? "" : Records.str(course, "title"), "qtNum", p.getValue())
                        : Reply.obj("id", p.getKey(), "name", types[Integer.parseInt(p.getKey())], "qtNum", p.getValue()));
            }
            JsonObject l = records.byId("mine.laws", law.getKey());
            out.add(Reply.obj("lawId", law.getKey(), "lawName", l == null ? "" : Records.str(l, "name"), "qtNum", total,
                    byCourse ? "chapterList" : "qtTypeList", parts));
        }
        return out;
    }

    private static Object bookIds(Records records, Req req, String kind, String partField) {
        String userId = req.userId();
        if (userId == null) return Reply.notLoggedIn();
        String law = req.get("", "lawId");
        String part = req.get("", "chapterId");
        JsonArray ids = new JsonArray();
        for (JsonObject q : bookQuestions(records, kind, userId)) {
            if ((law.isEmpty() || law.equals(Records.str(q, "lawId"))) && (part.isEmpty() || part.equals(Records.str(q, partField)))) {
                ids.add(q.get("id"));
            }
        }
        return Reply.ok(ids);
    }

    /** A PDF of the chosen laws' (and chapters') questions with their answers; answers its address. */
    private static Object exportBook(Records records, Req req, String kind, String title) {
        String userId = req.userId();
        if (userId == null) return Reply.notLoggedIn();
        List<JsonObject> questions = new ArrayList<>();
        JsonElement laws = req.jsonObject().get("lawList");
        for (JsonElement e : laws == null ? new JsonArray() : laws.getAsJsonArray()) {
            JsonObject law = e.getAsJsonObject();
            JsonElement chapters = law.get("chapterList");
            String chosen = chapters == null ? "[]" : chapters.toString();
            for (JsonObject q : bookQuestions(records, kind, userId)) {
                if (!Records.str(law, "lawId").equals(Records.str(q, "lawId"))) continue;
                if (!chosen.equals("[]") && !chosen.contains("\"" + Records.str(q, "courseId") + "\"")) continue;
                questions.add(q);
            }
        }
        return exportPdf(records, req, userId, title, questions);
    }

    /** A PDF of the questions (or notes, materials) with their answers, kept as an export of the user; answers its address. */
    static JsonObject exportPdf(Records records, Req req, String userId, String title, List<JsonObject> questions) {
        List<String> lines = new ArrayList<>(List.of(title));
        int n = 0;
        for (JsonObject q : questions) {
            String line = ++n + ". " + Records.str(q, "content");
            if (!Records.str(q, "answer").isEmpty()) line += " 答案：" + Records.str(q, "answer");
            for (int i = 0; i < line.length(); i += 42) lines.add(line.substring(i, Math.min(line.length(), i + 42)));
        }
        if (n == 0) return Reply.error("0", "请选择后导出");
        // A4 pages of 40 lines in 12pt STSong-Light, a CJK font that readers know without embedding (ASCII half wide); text as UTF-16BE hex
        List<String> objects = new ArrayList<>(List.of("<</Type/Catalog/Pages 2 0 R>>", "",
                "<</Type/Font/Subtype/Type0/BaseFont/STSong-Light/Encoding/UniGB-UCS2-H/DescendantFonts[4 0 R]>>",
                "<</Type/Font/Subtype/CIDFontType0/BaseFont/STSong-Light/CIDSystemInfo<</Registry(Adobe)/Ordering(GB1)/Supplement 2>>"
                        + "/FontDescriptor 5 0 R/W[1 95 500]>>",
                "<</Type/FontDescriptor/FontName/STSong-Light/Flags 4/FontBBox[-25 -254 1000 880]/ItalicAngle 0/Ascent 880/Descent -120"
                        + "/CapHeight 880/StemV 93>>"));
        StringBuilder kids = new StringBuilder();
        for (int at = 0; at < lines.size(); at += 40) {
            StringBuilder stream = new StringBuilder("BT /F1 12 Tf 18 TL 40 820 Td");
            for (String line : lines.subList(at, Math.min(lines.size(), at + 40))) {
                stream.append(" <");
                for (char c : line.toCharArray()) stream.append(String.format("%04X", (int) c));
                stream.append(">'");
            }
            stream.append(" ET");
            kids.append(objects.size() + 1).append(" 0 R ");
            objects.add("<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 3 0 R>>>>/Contents " + (objects.size() + 2) + " 0 R>>");
            objects.add("<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream");
        }
        objects.set(1, "<</Type/Pages/Kids[" + kids + "]/Count " + (objects.size() - 5) / 2 + ">>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xrefAt = pdf.length();
        pdf.append(xref).append("trailer<</Size ").append(objects.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(xrefAt).append("\n%%EOF\n");
        JsonObject export = records.add("mine.exports", Reply.obj("userId", userId, "pdf", pdf.toString(), "questions", n));
        return Reply.ok("http://" + req.header("Host") + "/mine/export/" + Records.str(export, "id") + ".pdf");
    }

    /** A question's thread: the ask, then answers and follow-ups in order. */
    static JsonArray thread(JsonObject q) {
        if (!q.has("thread")) {
            JsonArray t = new JsonArray();
            t.add(Reply.obj("id", Records.str(q, "id") + "-1", "type", 1, "content", q.get("content"), "userId", q.get("userId"),
                    "userName", q.get("userName"), "createDate", q.get("createDate")));
            q.add("thread", t);
        }
        return q.getAsJsonArray("thread");
    }

    private static Object qaDetails(Records records, Req req) {
        String userId = req.userId();
        if (userId == null) return Reply.notLoggedIn();
        JsonObject q = records.byId("mine.qaQuestions", req.get("", "questionId"));
        if (q == null || !(userId.equals(Records.str(q, "userId")) || "1".equals(Records.str(q, "featured"))
                || hasClass(records, userId, Records.str(q, "classId")) && hasRole(records, userId, "teacher"))) {
            return Reply.error("0", "问题不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : thread(q)) {
            JsonObject t = e.getAsJsonObject();
            boolean teacher = t.get("type").getAsInt() == 2;
            boolean ask = list.size() == 0;
            JsonArray pics = new JsonArray();
            for (String pic : new String[]{"pic", "pic2", "pic3"}) if (ask && !Records.str(q, pic).isEmpty()) pics.add(Records.str(q, pic));
            list.add(Reply.obj("id", t.get("id"), "type", t.get("type"), "position", teacher ? "2" : "1",
                    "content", t.get("content"),
                    "userId", t.get("userId"), "userName", t.get("userName"), "questionTime", millis(Records.str(t, "createDate")),
                    "title", q.get("content"), "userImage", "", "pic", ask ? Records.str(q, "pic") : "",
                    "pic2", ask ? Records.str(q, "pic2") : "", "pic3", ask ? Records.str(q, "pic3") : "", "attachmentList", pics));
        }
        boolean collected = !records.where("mine.qaCollections", r -> userId.equals(Records.str(r, "userId"))
                && Records.str(q, "id").equals(Records.str(r, "questionId"))).isEmpty();
        // asked about a homework ("4"): its case is the question shown; else about an objective question ("3")
        JsonObject homework = "4".equals(Records.str(q, "askSource")) ? records.byId("mine.homeworks", Records.str(q, "askEntityId")) : null;
        return Reply.ok(Reply.obj("questionId", q.get("id"), "askContent", homework == null ? q.get("content") : homework.get("materialContent"),
                "askSource", homework == null ? "3" : "4", "askEntityId", q.get("askEntityId"),
                "ifCollect", collected ? "1" : "0", "ifRating", q.has("star") ? "1" : "0",
                "star", q.has("star") ? q.get("star").getAsInt() : 0, "questionAnswerList", list));
    }

    private static Object collectQa(Records records, Req req, boolean add) {
        String userId = req.userId();
        if (userId == null) return Reply.notLoggedIn();
        String id = req.get("", "questionId");
        if (records.byId("mine.qaQuestions", id) == null) return Reply.error("0", "问题不存在");
        records.remove("mine.qaCollections", r -> userId.equals(Records.str(r, "userId")) && id.equals(Records.str(r, "questionId")));
        if (add) records.add("mine.qaCollections", Reply.obj("userId", userId, "questionId", id, "createDate", now()));
        return Reply.ok(add ? "收藏成功" : "取消收藏成功");
    }

    /** The asks of a question's thread: the question and its follow-ups. */
    static int asks(JsonObject q) {
        int n = 0;
        for (JsonElement e : thread(q)) if (e.getAsJsonObject().get("type").getAsInt() != 2) n++;
        return n;
    }

    /** The class of a Q&A service (a "DY" menu) that the user has: where a question asked there is kept. */
    static String qaClass(Records records, String userId) {
        for (JsonObject m : records.where("mine.menus", "code", "DY")) {
            if (hasClass(records, userId, Records.str(m, "classId"))) return Records.str(m, "classId");
        }
        return "";
    }

    /** A "yyyy-MM-dd HH:mm:ss" time as milliseconds, as the details' entity reads it. */
    static String millis(String time) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime());
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /** Seconds from one "yyyy-MM-dd HH:mm:ss" time to another (the answer time of a question). */
    static int secondsBetween(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return (int) ((f.parse(to).getTime() - f.parse(from).getTime()) / 1000);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** A question as the Q&A lists read it. */
    static JsonObject qaRow(JsonObject q) {
        return Reply.obj("id", q.get("id"), "questionId", q.get("id"), "content", q.get("content"), "answer", q.get("answer"),
                "userName", q.get("userName"), "userId", q.get("userId"), "userImage", "", "createDate", q.get("createDate"),
                "questionTime", q.get("createDate"), "answerTime", q.get("answerTime"));
    }

    /** The homework of the courses of a class the user has, of one law when lawId is given. */
    static List<JsonObject> classHomeworks(Records records, String userId, String classId, String lawId) {
        List<JsonObject> out = new ArrayList<>();
        if (!hasClass(records, userId, classId)) return out;
        for (JsonObject course : records.where("mine.courses", "classId", classId)) {
            for (JsonObject h : records.where("mine.homeworks", "courseId", Records.str(course, "id"))) {
                if (lawId.isEmpty() || lawId.equals(Records.str(h, "lawId"))) out.add(h);
            }
        }
        return out;
    }

    static JsonArray laws(List<JsonObject> homeworks) {
        Map<String, String> laws = new LinkedHashMap<>();
        for (JsonObject h : homeworks) laws.put(Records.str(h, "lawId"), Records.str(h, "lawName"));
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> l : laws.entrySet()) out.add(Reply.obj("lawId", l.getKey(), "lawName", l.getValue()));
        return out;
    }

    /** The user's latest answers to a homework, or null. */
    static JsonObject lastAnswers(Records records, String userId, String homeworkId) {
        List<JsonObject> all = records.where("mine.homeworkAnswers", r -> userId.equals(Records.str(r, "userId"))
                && homeworkId.equals(Records.str(r, "homeworkId")));
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The user's hand-ins of a course, first to last, one row per hand-in (its uuid) as MineSubjectReportListEntity reads it. */
    static List<JsonObject> handIns(Records records, Req req, String userId, String courseId) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject a : records.where("mine.homeworkAnswers", r -> userId.equals(Records.str(r, "userId"))
                && courseId.equals(Records.str(r, "courseId")))) {
            rows.putIfAbsent(Records.str(a, "uuid"), Reply.obj("uuid", a.get("uuid"), "submitTimeStr", a.get("createDate"),
                    "isComment", Records.str(a, "status"), "commentUrl", absolute(req, Records.str(a, "commentUrl"))));
        }
        return new ArrayList<>(rows.values());
    }

    /** The homework that the user starred, of courses of classes the user has. */
    static List<JsonObject> starredHomeworks(Records records, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : records.where("mine.qtCollections", "userId", userId)) {
            JsonObject h = records.byId("mine.homeworks", Records.str(c, "homeworkId"));
            if (h != null && ownsHomework(records, userId, h)) out.add(h);
        }
        return out;
    }

    /** The homework belongs to a course of a class the user has. */
    static boolean ownsHomework(Records records, String userId, JsonObject h) {
        JsonObject course = records.byId("mine.courses", Records.str(h, "courseId"));
        return course != null && hasClass(records, userId, Records.str(course, "classId"));
    }

    /** A homework as homework(h, submission) gives it, starred ("1") when the user has collected it, else "2". */
    static JsonObject homework(Records records, String userId, JsonObject h, JsonObject submission) {
        JsonObject out = homework(h, submission);
        boolean starred = !records.where("mine.qtCollections", r -> userId.equals(Records.str(r, "userId"))
                && Records.str(h, "id").equals(Records.str(r, "homeworkId"))).isEmpty();
        out.addProperty("isCollect", starred ? "1" : "2");
        return out;
    }

    /** A homework as MineHomeWorkEntity reads it, with the answers (and any grading) of one submission. */
    static JsonObject homework(JsonObject h, JsonObject submission) {
        JsonObject out = h.deepCopy();
        JsonObject answers = submission == null ? new JsonObject() : submission.getAsJsonObject("answers");
        JsonObject scores = submission == null || !submission.has("scores") ? new JsonObject() : submission.getAsJsonObject("scores");
        JsonObject comments = submission == null || !submission.has("comments") ? new JsonObject() : submission.getAsJsonObject("comments");
        for (JsonElement e : out.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String id = Records.str(q, "id");
            q.addProperty("homeworkId", Records.str(h, "id"));
            if (answers.has(id)) q.add("userAnswer", answers.get(id));
            if (scores.has(id)) q.add("answerScore", scores.get(id));
            if (comments.has(id)) q.add("comment", comments.get(id));
        }
        return out;
    }

    /** The questions of a course; of one volume when the course's questions are split in volumes. */
    static List<JsonObject> courseQuestions(Records records, String courseId, String volumeId) {
        List<JsonObject> all = records.where("mine.questions", "courseId", courseId);
        List<JsonObject> volume = new ArrayList<>();
        for (JsonObject q : all) if (volumeId.equals(Records.str(q, "volumeId"))) volume.add(q);
        return volume.isEmpty() ? all : volume;
    }

    /** A question as ObjectQuestionBean reads it, with whether the user has collected it and the user's note on it. */
    static JsonObject questionBean(Records records, String userId, JsonObject q) {
        String id = Records.str(q, "id");
        boolean collected = !records.where("mine.qtCollections", r -> userId.equals(Records.str(r, "userId"))
                && id.equals(Records.str(r, "qtId"))).isEmpty();
        return Reply.obj("questionId", id, "qtType", q.get("qtType"), "content", q.get("content"),
                "answer", q.get("answer"), "lawId", q.get("lawId"), "wzjx", q.get("wzjx"), "material", "",
                "isCollected", collected ? "1" : "0", "optionList", q.get("optionList"),
                "note", Records.str(HomeHandlers.note(records, userId, "2", id), "content"));
    }

    /**
     * A submitted sheet scored from the questions' keys: a question is right when the chosen
     * options are exactly its answer, unanswered when none is chosen; 2 points a right answer.
     */
    static JsonObject scoreRecord(Records records, String userId, JsonObject body) {
        JsonArray qtList = new JsonArray();
        int right = 0, wrong = 0, none = 0;
        JsonElement sent = body.get("qtList");
        for (JsonElement e : sent == null ? new JsonArray() : sent.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject q = records.byId("mine.questions", Records.str(in, "questionId"));
            if (q == null) continue;
            String chosen = Records.str(in, "xzAnswer");
            String result = chosen.isEmpty() ? "" : sameOptions(chosen, Records.str(q, "answer")) ? "1" : "0";
            if (result.isEmpty()) none++; else if (result.equals("1")) right++; else wrong++;
            qtList.add(Reply.obj("questionId", q.get("id"), "qtType", q.get("qtType"), "xzAnswer", chosen, "isRight", result));
        }
        return Reply.obj("userId", userId, "volumeId", Records.str(body, "volumeId"), "answerTime", body.get("answerTime"),
                "rightNum", right, "errorNum", wrong, "noanswerNum", none, "score", right * 2,
                "totalScore", qtList.size() * 2, "createDate", now(), "isExercise", "0", "qtList", qtList);
    }

    static boolean sameOptions(String a, String b) {
        java.util.TreeSet<String> x = new java.util.TreeSet<>(java.util.Arrays.asList(a.replace(" ", "").split(",")));
        java.util.TreeSet<String> y = new java.util.TreeSet<>(java.util.Arrays.asList(b.replace(" ", "").split(",")));
        return x.equals(y);
    }

    private static Object collectQuestion(Records records, Req req, boolean add) {
        String userId = req.userId();
        if (userId == null) return Reply.notLoggedIn();
        String qtId = req.get("", "qtId");
        if (records.byId("mine.questions", qtId) == null) return Reply.error("0", "题目不存在");
        int removed = records.remove("mine.qtCollections", r -> userId.equals(Records.str(r, "userId")) && qtId.equals(Records.str(r, "qtId")));
        if (add) records.add("mine.qtCollections", Reply.obj("userId", userId, "qtId", qtId, "createDate", now()));
        return add || removed > 0 ? Reply.ok(add ? "收藏成功" : "取消收藏成功") : Reply.error("0", "未收藏");
    }

    /** Coins: the sum of the user's coin records. */
    static int gold(Records records, String userId) {
        int sum = 0;
        for (JsonObject r : records.where("coins", "userId", userId)) sum += r.get("amount").getAsInt();
        return sum;
    }

    /** Level from coins: below 100 is 1, below 500 is 2, below 2000 is 3, and so on to 6. */
    static int level(int gold) {
        int[] steps = {100, 500, 2000, 5000, 10000};
        int level = 1;
        for (int step : steps) if (gold >= step) level++;
        return level;
    }

    static boolean hasClass(Records records, String userId, String classId) {
        return !records.where("myClasses", r -> userId.equals(Records.str(r, "userId"))
                && classId.equals(Records.str(r, "classId"))).isEmpty();
    }

    static boolean hasRole(Records records, String userId, String role) {
        return !records.where("mine.roles", r -> userId.equals(Records.str(r, "userId"))
                && role.equals(Records.str(r, "role"))).isEmpty();
    }

    /** A menu shows to every signed-in user, or only with its class, or only with its role. */
    private static boolean visible(Records records, String userId, JsonObject menu) {
        String classId = Records.str(menu, "classId");
        String role = Records.str(menu, "role");
        return (classId.isEmpty() || hasClass(records, userId, classId)) && (role.isEmpty() || hasRole(records, userId, role));
    }

    private static JsonArray areaTree(Records records, String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject a : records.where("mine.areas", "parentId", parent)) {
            JsonArray items = areaTree(records, Records.str(a, "id"));
            out.add(Reply.obj("id", a.get("id"), "name", a.get("name"), "items", items));
        }
        return out;
    }

    private static boolean takeCode(Records records, String phone, String code) {
        return code != null && !code.isEmpty() && records.remove("mine.smsCodes", r ->
                Records.str(r, "phone").equals(phone) && Records.str(r, "code").equals(code)) > 0;
    }

    private static int removeCollection(Records records, String userId, String type, String itemId) {
        return records.remove("mine.collections", r -> userId.equals(Records.str(r, "userId"))
                && type.equals(Records.str(r, "type")) && itemId.equals(Records.str(r, "itemId")));
    }

    /** A record's relative "files/..." path as an address on this server. */
    static String absolute(Req req, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return "http://" + req.header("Host") + "/" + path;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
