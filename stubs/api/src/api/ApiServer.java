package api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's HTTP API and its Aliyun OSS endpoint: in-memory state seeded from
 * stubs/api/data.json (system property api.data), every call a form POST answered {code,msg,data}.
 */
public class ApiServer {

    /** One API path: reads the form, works on the state, returns the data part. */
    interface H {
        Object run(Map<String, String> f) throws Exception;
    }

    /** An answer with a non-200 code and a plain message. */
    static class Err extends RuntimeException {
        final int code;

        Err(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();

    /** All state: the seed data and every change made through the API. */
    public final JsonObject db;
    /** token -> user_id. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** OSS object key (without bucket) -> stored bytes. */
    public final Map<String, byte[]> oss = new ConcurrentHashMap<>();
    /** AccessKeyIds handed out by system/storage; OSS uploads must be signed with one. */
    public final Set<String> stsKeys = ConcurrentHashMap.newKeySet();
    /** Tokens replaced by a later login of the same user: answered with 14015. */
    private final Set<String> kicked = ConcurrentHashMap.newKeySet();
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    /** The seed's media paths ("media/x.jpg"): each is served the placeholder of its type from stubs/api/media. */
    private final Set<String> media = new HashSet<>();
    final Map<String, H> routes = new HashMap<>();
    private final HttpServer server;
    private final String url;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(new File(System.getProperty("api.data", "stubs/api/data.json")).toPath()),
                StandardCharsets.UTF_8);
        db = new JsonParser().parse(text.replace("{base}/", url)).getAsJsonObject();
        for (Matcher m = Pattern.compile("\\{base}/(media/[^\"?]+)").matcher(text); m.find(); ) media.add(m.group(1));
        Routes.register(this);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to phone for type (login, forget, register, bind_phone). */
    public String smsCode(String phone, String type) {
        return sms.get(phone + "|" + type);
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        // toString, not getPath: "//video/x" would parse as authority "video" and path "/x"
        String raw = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceFirst("[?#].*$", "");
        String path = raw.replaceAll("/+", "/").replaceFirst("^/", "");
        String m = ex.getRequestMethod();
        byte[] body = read(ex.getRequestBody());
        if ("PUT".equals(m)) {
            ossPut(ex, path, body);
            return;
        }
        if ("GET".equals(m) || "HEAD".equals(m)) {
            get(ex, path);
            return;
        }
        path = path.replaceFirst("^v\\d+(\\.\\d+)*/", "");
        Map<String, String> f = form(ex.getRequestURI().getRawQuery());
        f.putAll(form(new String(body, StandardCharsets.UTF_8)));
        if (!f.containsKey("token") && ex.getRequestHeaders().getFirst("token") != null) {
            f.put("token", ex.getRequestHeaders().getFirst("token"));
        }
        JsonObject r = new JsonObject();
        try {
            H h = routes.get(path);
            if (h == null) throw new Err(404, "接口不存在");
            if (kicked.contains(v(f, "token"))) throw new Err(14015, "您的账号已在其他设备登录");
            JsonElement data = GSON.toJsonTree(h.run(f));
            r.addProperty("code", 200);
            r.addProperty("msg", "成功");
            r.add("data", data);
        } catch (Err e) {
            r.addProperty("code", e.code);
            r.addProperty("msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            r.addProperty("code", 500);
            r.addProperty("msg", "服务器错误");
        }
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private void get(HttpExchange ex, String path) throws IOException {
        if (path.equals("download/app.apk")) {
            File apk = new File(System.getProperty("api.apk", s(o("app_version"), "apk_file")));
            if (apk.isFile()) send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath()));
            else send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        if (path.startsWith("html/")) {
            String name = path.substring(5).replaceFirst("\\.html?$", "");
            if (o("pages").has(name)) {
                send(ex, 200, "text/html;charset=utf-8", s(o("pages"), name).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        byte[] b = media.contains(path) ? Files.readAllBytes(new File("stubs/api/media/placeholder" + path.substring(path.lastIndexOf('.'))).toPath())
                : oss.get(ossKey(path));
        // The Content-Type is guessed from the extension and falls back to image/jpeg, whereas OSS
        // answers with the type stored at upload.
        if (b == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".gif") ? "image/gif"
                : path.endsWith(".png") ? "image/png" : "image/jpeg", b);
    }

    /** OSS PutObject: path-style (/bucket/key) or virtual-host style (/key); needs an STS key from system/storage. */
    private void ossPut(HttpExchange ex, String path, byte[] body) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String ak = auth == null ? "" : auth.replaceFirst("^OSS ", "").replaceFirst(":.*$", "");
        // Only the AccessKeyId in the Authorization header is checked here. Unlike OSS, the
        // signature, the security token and the key's expiry are not verified.
        if (!stsKeys.contains(ak)) {
            send(ex, 403, "application/xml", "<Error><Code>InvalidAccessKeyId</Code></Error>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        oss.put(ossKey(path), body);
        // The ETag is the name-based UUID of the body in upper-case hex. That UUID is built from
        // the body's MD5 but has its version and variant bits set, so it can differ from the plain
        // MD5 that OSS returns for a simple upload.
        ex.getResponseHeaders().add("ETag", "\"" + UUID.nameUUIDFromBytes(body).toString().replace("-", "").toUpperCase() + "\"");
        ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
        ex.getResponseHeaders().add("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
        send(ex, 200, "application/xml", new byte[0]);
    }

    private String ossKey(String path) {
        String bucket = s(o("config"), "BUCKET") + "/";
        return path.startsWith(bucket) ? path.substring(bucket.length()) : path;
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, init and xor-out all ones). */
    static long crc64(byte[] b) {
        long crc = -1L;
        for (byte x : b) {
            crc ^= x & 0xff;
            for (int k = 0; k < 8; k++) crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
        }
        return ~crc;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || b.length == 0 ? -1 : b.length);
        if (!head && b.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> form(String s) throws IOException {
        Map<String, String> f = new HashMap<>();
        if (s == null || s.isEmpty()) return f;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) f.put(URLDecoder.decode(kv, "UTF-8"), "");
            else f.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return f;
    }

    // ---------------------------------------------------------------- state helpers

    JsonArray a(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject o(String name) {
        if (!db.has(name)) db.add(name, new JsonObject());
        return db.getAsJsonObject(name);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static String v(Map<String, String> f, String k) {
        String x = f.get(k);
        return x == null ? "" : x.trim();
    }

    /** Rows of an array whose fields equal the given key/value pairs; an empty value does not filter. */
    List<JsonObject> all(String name, String... kv) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a(name)) {
            JsonObject r = e.getAsJsonObject();
            boolean ok = true;
            for (int k = 0; k < kv.length; k += 2) ok &= kv[k + 1] == null || kv[k + 1].isEmpty() || s(r, kv[k]).equals(kv[k + 1]);
            if (ok) l.add(r);
        }
        return l;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a(name)) if (p.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(String name, String k, String val) {
        for (JsonElement e : a(name)) if (s(e.getAsJsonObject(), k).equals(val)) return e.getAsJsonObject();
        return null;
    }

    JsonObject one(String name, String k, String val, String missing) {
        JsonObject r = find(name, k, val);
        if (r == null) throw new Err(1, missing);
        return r;
    }

    void remove(String name, JsonObject row) {
        a(name).remove(row);
    }

    int nextId(String name, String k) {
        int max = 0;
        for (JsonElement e : a(name)) max = Math.max(max, i(e.getAsJsonObject(), k));
        return max + 1;
    }

    /** Page of a list by the form's page (from 1) and page_size (default 20). */
    static JsonArray page(List<? extends JsonElement> l, Map<String, String> f) {
        int p = Math.max(1, v(f, "page").isEmpty() ? 1 : Integer.parseInt(v(f, "page")));
        int size = v(f, "page_size").isEmpty() ? 20 : Integer.parseInt(v(f, "page_size"));
        JsonArray r = new JsonArray();
        for (int k = (p - 1) * size; k < Math.min(l.size(), p * size); k++) r.add(l.get(k));
        return r;
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray r = new JsonArray();
        for (JsonElement e : l) r.add(e);
        return r;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (src.has(k)) r.add(k, src.get(k).deepCopy());
        return r;
    }

    static JsonObject obj(Object... kv) {
        JsonObject r = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) r.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return r;
    }

    static void check(boolean ok, String msg) {
        if (!ok) throw new Err(1, msg);
    }

    static String req(Map<String, String> f, String k, String msg) {
        check(!v(f, k).isEmpty(), msg);
        return v(f, k);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The logged-in user of the form's token, else code 14004. */
    JsonObject me(Map<String, String> f) {
        String uid = tokens.get(v(f, "token"));
        JsonObject u = uid == null ? null : find("users", "user_id", uid);
        if (u == null) throw new Err(14004, "请先登录");
        return u;
    }

    /** The user id of the token, or "" when not logged in. */
    String uid(Map<String, String> f) {
        String uid = tokens.get(v(f, "token"));
        return uid == null ? "" : uid;
    }

    String login(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.entrySet().removeIf(e -> e.getValue().equals(s(u, "user_id")) && kicked.add(e.getKey()));
        tokens.put(t, s(u, "user_id"));
        return t;
    }

    String sendSms(String phone, String type) {
        StringBuilder c = new StringBuilder();
        for (int k = 4 + RND.nextInt(3); k > 0; k--) c.append(RND.nextInt(10));
        sms.put(phone + "|" + type, c.toString());
        System.out.println("[SMS] " + phone + " (" + type + "): 您的验证码是" + c + "。");
        return c.toString();
    }

    /** Checks and uses up the SMS code; a wrong one fails with "验证码错误". */
    void useSms(String phone, String type, String code) {
        check(!code.isEmpty() && code.equals(sms.get(phone + "|" + type)), "验证码错误");
        sms.remove(phone + "|" + type);
    }

    JsonObject sts() {
        String ak = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        stsKeys.add(ak);
        // Expiration is reported one hour ahead, but neither this method nor ossPut checks it, so
        // the key keeps working for uploads after that time.
        return obj("AccessKeyId", ak, "AccessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                "SecurityToken", UUID.randomUUID().toString() + UUID.randomUUID(),
                "Expiration", iso(System.currentTimeMillis() + 3600_000L),
                "BucketName", s(o("config"), "BUCKET"));
    }

    static String iso(long t) {
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        d.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return d.format(new Date(t));
    }

    /** A stored media path such as "/image/a.jpg" (the app sends OSS keys) as a URL on this server. */
    String media(String p) {
        return p.startsWith("/") ? url + p.substring(1) : p;
    }

    static Set<String> strings(JsonArray a) {
        Set<String> r = new HashSet<>();
        if (a != null) for (JsonElement e : a) r.add(e.getAsString());
        return r;
    }
}
