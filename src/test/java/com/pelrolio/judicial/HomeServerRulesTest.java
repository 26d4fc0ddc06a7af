package com.pelrolio.judicial;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import stubserver.StubServer;

/** The rules the home and learn jobs rest on, asked of the stand-in server as the app asks. */
public class HomeServerRulesTest {
    private static StubServer server;
    private HttpClient http;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        server.reset();
        http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        post("api/sys/login/authc", "{\"userName\":\"13800000001\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\"}");
    }

    @Test
    public void signInStreakDoublesTheCoinsFromTheSeventhDayAndCountsOnceADay() throws Exception {
        for (int i = 1; i <= 6; i++) {
            JsonObject sign = new JsonObject();
            sign.addProperty("userId", "1001");
            sign.addProperty("date", LocalDate.now().minusDays(i).toString());
            server.records.add("home.signs", sign);
        }
        JsonObject first = post("api/sys/sysusersign/punchV3", "{}").getAsJsonObject("data");
        assertEquals("1", first.get("isFirstSign").getAsString());
        assertEquals(7, first.get("signDay").getAsInt());
        JsonObject again = post("api/sys/sysusersign/punchV3", "{}").getAsJsonObject("data");
        assertEquals("0", again.get("isFirstSign").getAsString());
        // 20 held before, 10 (doubled) for today, nothing for the second sign-in.
        assertEquals("30", post("api/sys/userTasks/list", "{}").getAsJsonObject("data").get("gold").getAsString());
    }

    @Test
    public void aClassOpensOnlyWhenBoughtOrFree() throws Exception {
        assertEquals("0", post("api/center/online/myOnline/getClassInfo", "{\"classId\":\"11\"}").get("code").getAsString());
        assertEquals("1", post("api/center/online/myOnline/getClassInfo", "{\"classId\":\"21\"}").get("code").getAsString());
        JsonObject bought = new JsonObject();
        bought.addProperty("userId", "1001");
        bought.addProperty("classId", "11");
        server.records.add("myClasses", bought);
        JsonObject info = post("api/center/online/myOnline/getClassInfo", "{\"classId\":\"11\"}").getAsJsonObject("data");
        assertEquals(3, info.get("courseNum").getAsInt());
        assertEquals(2, info.get("stageNum").getAsInt());
    }

    @Test
    public void homeworkStatesFollowTheHandedInRecords() throws Exception {
        JsonObject bought = new JsonObject();
        bought.addProperty("userId", "1001");
        bought.addProperty("classId", "11");
        server.records.add("myClasses", bought);
        JsonObject done = new JsonObject();
        done.addProperty("userId", "1001");
        done.addProperty("taskId", "601");
        done.addProperty("status", "1");
        server.records.add("home.homeworkDone", done);
        assertEquals(2, post("api/center/myOnlineCourse/getLearnHomework", "{\"classId\":\"11\",\"status\":\"待提交\"}")
                .getAsJsonArray("data").size());
        assertEquals("601", post("api/center/myOnlineCourse/getLearnHomework", "{\"classId\":\"11\",\"status\":\"已完成\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void messagesArePagedNewestFirst() throws Exception {
        assertEquals("系统升级通知", post("api/other/systemmessage/anon/list", "{\"pageNum\":1,\"pageSize\":2}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(1, post("api/other/systemmessage/anon/list", "{\"pageNum\":2,\"pageSize\":2}").getAsJsonArray("data").size());
    }

    private JsonObject post(String path, String data) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("data=" + URLEncoder.encode(data, StandardCharsets.UTF_8))).build();
        return JsonParser.parseString(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }
}
