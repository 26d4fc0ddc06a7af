/*
 * Stand-in for the app's servers (main API, question bank API, HttpClientTk), which can't be had
 * here. A small program on the JDK's HttpServer and Gson: it keeps its records in memory, loaded
 * from the JSON files of a data folder, answers each path that the app calls from those records,
 * and changes them on writes. It is built with the test classes and never ships in the app.
 * Alone: main(port, dataDir); in a test or the start: start(0, dataDir) on a free port of 127.0.0.1.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StubServer {
    /** Answers one request; the result is sent as JSON unless it is a {@link Reply.Raw}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final File dataDir;
    public final Records records;
    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<String, Handler> patterns = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;

    public StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.records = new Records(dataDir);
        LoginHandlers.register(this);
        HomeHandlers.register(this);
        BankHandlers.register(this);
        MineHandlers.register(this);
        MediaHandlers.register(this);
        DownloadHandlers.register(this);
        StoreHandlers.register(this);
        LiveHandlers.register(this);
        on("files/*", this::file);
    }

    public static StubServer start(int port, File dataDir) throws IOException {
        StubServer server = new StubServer(dataDir);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newFixedThreadPool(4));
        server.http.start();
        server.log("listening on " + server.baseUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, new File(args.length > 1 ? args[1] : "stubs/server/data"));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address that the app's setting points at, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Loads the data files again and ends every session: the state that a fresh start has. */
    public synchronized void reset() throws IOException {
        records.load();
        sessions.clear();
    }

    /**
     * Registers a handler for a path after the host, without a leading slash
     * ("api/sys/login/authc"). A "*" segment matches any one segment; a trailing "*" the rest.
     */
    public void on(String path, Handler handler) {
        String p = normalize(path);
        if (p.contains("*")) patterns.put(p, handler); else exact.put(p, handler);
    }

    /** The handler registered for the path, for a later part that serves the same path to hand on to. */
    public Handler handler(String path) {
        return exact.get(normalize(path));
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[stub-server] " + line);
    }

    public List<String> log() {
        return new ArrayList<>(log);
    }

    /** Starts a session for the user record and returns its token. */
    public synchronized String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, Records.str(user, "id"));
        return token;
    }

    public synchronized void endSession(String token) {
        if (token != null) sessions.remove(token);
    }

    synchronized JsonObject userOf(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : records.byId("users", id);
    }

    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private Handler find(String path) {
        Handler h = exact.get(path);
        if (h != null) return h;
        String[] segments = path.split("/");
        for (Map.Entry<String, Handler> e : patterns.entrySet()) {
            String[] want = e.getKey().split("/");
            boolean rest = want[want.length - 1].equals("*") && e.getKey().endsWith("/*") && want.length <= segments.length;
            if (want.length != segments.length && !rest) continue;
            boolean ok = true;
            for (int i = 0; i < want.length && ok; i++) {
                ok = want[i].equals("*") || want[i].equals(segments[i]);
            }
            if (ok) return e.getValue();
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Req req = null;
        byte[] body;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            req = new Req(this, exchange);
            Handler handler = find(req.path);
            Object result;
            synchronized (this) {
                result = handler == null ? null : handler.handle(req);
            }
            if (handler == null) {
                status = 404;
                body = ("{\"code\":\"404\",\"message\":\"no such path\"}").getBytes(StandardCharsets.UTF_8);
                log("404 " + req.path);
            } else if (result instanceof Reply.Raw) {
                body = ((Reply.Raw) result).bytes;
                type = ((Reply.Raw) result).type;
                log(exchange.getRequestMethod() + " " + req.path + " -> " + body.length + " bytes");
            } else {
                String json = result instanceof JsonElement ? GSON.toJson((JsonElement) result) : GSON.toJson(result);
                body = json.getBytes(StandardCharsets.UTF_8);
                log(exchange.getRequestMethod() + " " + req.path + " " + req.fields() + " -> "
                        + (json.length() > 300 ? json.substring(0, 300) + "…" : json));
            }
        } catch (Exception e) {
            status = 500;
            body = ("{\"code\":\"500\",\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            log("500 " + (req == null ? "" : req.path) + " " + e);
            e.printStackTrace();
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (req != null) {
            for (String cookie : req.setCookies) exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Serves the small placeholder media and PDF files under the data folder's files/. */
    private Object file(Req req) throws IOException {
        String name = req.path.substring("files/".length());
        File f = new File(new File(dataDir, "files"), name);
        if (name.contains("..") || !f.isFile()) return Reply.error("404", "no such file");
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".mp3") ? "audio/mpeg"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        return new Reply.Raw(Files.readAllBytes(f.toPath()), type);
    }
}
