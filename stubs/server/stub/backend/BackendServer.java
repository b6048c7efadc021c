/*
 * Stand-in for the app's REST backend (HttpRequestUtils: host 1 for /api/..., host 2 for
 * /api/statistical) and for WeChat's two OAuth endpoints (/sns/...), which can't be had here.
 * One small HTTP server on this machine, on in-memory state seeded from seed.json beside this
 * file: accounts by mobile and by openid, SMS codes it makes and prints, tokens, tasks and
 * claims, uploads it stores and serves back, reviews, wallet records, fees, team, ranking and
 * versions. Replies follow the app's beans: {"code": 1 on success, "msg": ..., "data": ...};
 * a missing or unknown token answers code 401.
 *
 * Alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stub.backend.BackendServer [-Dbackend.port=8080]
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * An HTTP server on the loopback address that keeps all of its state in memory. handle serves
 * /files/ straight from the files map. Every other request becomes a Call and is answered by route
 * while the instance's monitor is held. The public helpers hold the same monitor, so a test that
 * calls login or removeTasks never interleaves with a request that is being answered. Only the
 * down flag is read outside the lock.
 */
public class BackendServer {
    /**
     * Size of every paged list reply: page n holds items (n - 1) * 10 to n * 10 - 1, so page 2 is
     * indices 10 to 19.
     */
    private static final int PAGE = 10;
    private static final Gson GSON = new Gson();

    /**
     * One user. mobile and openid start as "" rather than null, so the equals lookups in the login
     * paths never meet null. A mobile login leaves openid "", and a WeChat login leaves mobile "".
     * isIdentity stays 4 until checkWx sets it to 1.
     */
    static class Account {
        int id;
        String mobile = "", openid = "", nickname, headimgurl, inviteCode, aliName = "", aliAccount = "", regTime;
        /**
         * Another account, set from a seeded invite code, at login, or by bindInviteCode; team
         * walks this link one or two steps up.
         */
        Account inviter;
        int isIdentity = 4;
        double balance;
        /**
         * Records as the replies show them. cash and reviews gain new entries at index 0, so list
         * pages show the newest first.
         */
        final List<JsonObject> income = new ArrayList<>(), cash = new ArrayList<>(), reviews = new ArrayList<>();
    }

    /**
     * cover and pics hold paths such as /files/x.png; each reply turns them into full URLs with
     * Call.url.
     */
    static class Task {
        int id, taskNum;
        String type, title, cover, price, content;
        final List<String> pics = new ArrayList<>();
    }

    /**
     * One account's take of one task; records holds its screenshot submissions, newest at index 0.
     */
    static class Claim {
        int id, orderStatus;
        Task task;
        Account account;
        String createAt;
        final List<JsonObject> records = new ArrayList<>();
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final List<Account> accounts = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final List<Claim> claims = new ArrayList<>();
    /**
     * Token to account; a login adds a token and none is dropped before reset, so a new login
     * leaves older tokens of that account working.
     */
    private final Map<String, Account> tokens = new HashMap<>();
    /**
     * Key is mobile + "|" + purpose, one code per key; a newer code for the same key replaces the
     * older one.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    /**
     * WeChat access token to the openid it stands for.
     */
    private final Map<String, String> wechatTokens = new HashMap<>();
    /**
     * Name under /files/ to its bytes: the seeded pictures, the update package and uploads.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> config = new HashMap<>();
    /**
     * The seed's version object, which gives code, name, file and message to getVersion and
     * statistical.
     */
    private JsonObject version;
    /**
     * While set, every call is answered 503, as by a server that is out of reach; reset clears it.
     */
    public volatile boolean down;

    public BackendServer(int port) throws IOException {
        // reset runs first, so the state is seeded before the first request can arrive.
        reset();
        // Port 0 takes a free port, as StartApp.backend does. Bound to loopback only.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        // Each exchange gets a pooled thread; route still runs for one request at a time because
        // it holds the lock.
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        // A delay of 0 closes the server without waiting for exchanges in progress.
        server.stop(0);
    }

    /**
     * The address of this server, such as http://127.0.0.1:8080, for xiangshare.host,
     * xiangshare.host2 and wechat.api.
     */
    public String url() {
        // The bound port, not the requested one, so a server created with port 0 reports the port
        // it actually got.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The last SMS code made for this mobile and purpose ("login" or "bind"), or null.
     */
    public synchronized String smsCode(String mobile, String type) {
        return smsCodes.get(mobile + "|" + type);
    }

    /**
     * Signs the account of this mobile in, as mobile_login does, and answers its new token.
     */
    public synchronized String login(String mobile) {
        // Makes a new token for the first account with this mobile. Returns null when no account
        // has it, and then StartApp.signIn stores a null token.
        for (Account a : accounts) {
            if (a.mobile.equals(mobile)) return newToken(a);
        }
        return null;
    }

    /**
     * Takes every task of this kind ("pic", "link" or "video") off the list.
     */
    public synchronized void removeTasks(String type) {
        // Claims keep their Task reference, so a removed task still appears in my_task and
        // my_task_detail, but task_detail and get_task no longer find it.
        tasks.removeIf(t -> t.type.equals(type));
    }

    /**
     * The account of this mobile as member_info shows it, or null.
     */
    public synchronized JsonObject account(String mobile) {
        for (Account a : accounts) {
            // No request exists here, so url() serves as the base for the head picture.
            if (a.mobile.equals(mobile)) return memberInfo(a, url());
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        // Port from the first argument, else from the backend.port property, else 8080.
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080)).start();
        System.out.println("backend stand-in at " + backend.url());
    }

    // ---- seed ----

    /**
     * Forgets every change and starts again from seed.json.
     */
    public synchronized void reset() throws IOException {
        // Every change is dropped, including uploads and tokens, and the down flag is cleared; the
        // maps are then refilled from the seed below.
        down = false;
        accounts.clear();
        tasks.clear();
        claims.clear();
        tokens.clear();
        smsCodes.clear();
        wechatTokens.clear();
        files.clear();
        config.clear();
        JsonObject seed;
        // seed.json is resolved relative to this class's package on the classpath.
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("config").entrySet()) {
            config.put(e.getKey(), e.getValue().getAsString());
        }
        version = seed.getAsJsonObject("version");
        // Created first because wechatUser always points heads at /files/wx.png.
        picture("wx.png");
        // Served as an APK only because handle picks the content type by the .apk suffix; the
        // bytes are plain text.
        files.put(version.get("file").getAsString(), "stand-in update package, not a signed APK".getBytes(StandardCharsets.UTF_8));
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject o = e.getAsJsonObject();
            Task t = new Task();
            t.id = o.get("id").getAsInt();
            t.type = o.get("task_type").getAsString();
            t.title = o.get("title").getAsString();
            t.price = o.get("price").getAsString();
            t.taskNum = o.get("task_num").getAsInt();
            t.content = o.get("share_content").getAsString();
            // Cover and share pictures become generated /files/ paths, named as the seed gives
            // them.
            t.cover = picture(o.get("cover_image").getAsString());
            for (JsonElement p : o.getAsJsonArray("share_pic")) t.pics.add(picture(p.getAsString()));
            tasks.add(t);
        }
        // Inviters are matched only after every account exists, so the seed may name an inviter
        // listed later.
        Map<String, Account> byCode = new HashMap<>();
        Map<Account, String> inviters = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            // accounts.size() is read before newAccount adds the account, so the first seeded
            // account gets head1.png and the second head2.png. newAccount's generated invite code
            // and registration time are overwritten just below.
            Account a = newAccount(o.get("mobile").getAsString(), "", o.get("nickname").getAsString(), picture("head" + (accounts.size() + 1) + ".png"));
            a.inviteCode = o.get("invite_code").getAsString();
            a.balance = o.get("balance").getAsDouble();
            a.isIdentity = o.get("is_identity").getAsInt();
            a.regTime = o.get("reg_time").getAsString();
            if (o.has("ali_account")) a.aliAccount = o.get("ali_account").getAsString();
            if (o.has("inviter")) inviters.put(a, o.get("inviter").getAsString());
            byCode.put(a.inviteCode, a);
            for (JsonElement r : array(o, "income")) a.income.add(r.getAsJsonObject());
            for (JsonElement r : array(o, "cash")) a.cash.add(r.getAsJsonObject());
            for (JsonElement r : array(o, "reviews")) {
                JsonObject review = r.getAsJsonObject();
                review.addProperty("wx_pic", picture(review.get("wx_pic").getAsString()));
                // Each review is inserted at index 0, which reverses the seed's order.
                a.reviews.add(0, review);
            }
            for (JsonElement c : array(o, "claims")) {
                JsonObject co = c.getAsJsonObject();
                // newClaim numbers claims in seeding order; its create time is replaced from the
                // seed on the next line.
                Claim claim = newClaim(a, task(co.get("task_id").getAsInt()), co.get("order_status").getAsInt());
                claim.createAt = co.get("create_at").getAsString();
                for (JsonElement r : co.getAsJsonArray("records")) {
                    JsonObject record = r.getAsJsonObject();
                    JsonArray pics = new JsonArray();
                    // Seeded record pictures are swapped for generated /files/ paths, and records
                    // are reversed like reviews.
                    for (JsonElement p : record.getAsJsonArray("pic_url")) pics.add(picture(p.getAsString()));
                    record.add("pic_url", pics);
                    claim.records.add(0, record);
                }
            }
        }
        // An inviter code that matches no seeded account leaves inviter null.
        for (Map.Entry<Account, String> e : inviters.entrySet()) e.getKey().inviter = byCode.get(e.getValue());
    }

    private static JsonArray array(JsonObject o, String key) {
        // An absent key reads as an empty array, so seeded accounts may leave out income, cash,
        // reviews or claims.
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /**
     * Makes a seeded picture: a solid square whose colour comes from its name. Its path, served
     * under /files/, is what replies carry after the server's address.
     */
    private String picture(String name) throws IOException {
        // Each name is drawn once; a later call with the same name only returns the path. The hue
        // is the low 8 bits of the name's hash over 255, so a low byte of 51 gives hue 0.2, with
        // saturation 0.5 and brightness 0.9.
        if (!files.containsKey(name)) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            files.put(name, out.toByteArray());
        }
        return "/files/" + name;
    }

    private Account newAccount(String mobile, String openid, String nickname, String head) {
        Account a = new Account();
        // Ids count from 1 in creation order and restart at 1 after reset, since accounts are
        // never removed in between.
        a.id = accounts.size() + 1;
        a.mobile = mobile;
        a.openid = openid;
        a.nickname = nickname;
        a.headimgurl = head;
        // Account 1 gets XZ1001, account 2 gets XZ1002.
        a.inviteCode = "XZ" + (1000 + a.id);
        a.regTime = now();
        accounts.add(a);
        return a;
    }

    private Claim newClaim(Account a, Task t, int orderStatus) {
        Claim c = new Claim();
        // Claims are never removed before reset, so these ids stay unique and match creation
        // order.
        c.id = claims.size() + 1;
        c.account = a;
        c.task = t;
        c.orderStatus = orderStatus;
        c.createAt = now();
        claims.add(c);
        return c;
    }

    private Task task(int id) {
        for (Task t : tasks) if (t.id == id) return t;
        return null;
    }

    private static String now() {
        // A new formatter on each call, in the JVM's time zone; memberInfo relies on its first 10
        // characters being the day.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- HTTP ----

    /**
     * One request: its parameters (JSON body, form or query), its account (by the authorization
     * header) and the address pictures are served under.
     */
    class Call {
        final HttpExchange exchange;
        final JsonObject params = new JsonObject();
        final Account account;
        final String base;
        byte[] upload;
        String uploadName;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String query = exchange.getRequestURI().getRawQuery();
            // Query parameters go in first. Body parameters with the same name then replace them,
            // because JsonObject keeps one value per key.
            if (query != null) form(query);
            byte[] body = readAll(exchange.getRequestBody());
            // String.valueOf turns a missing header into "null", so the startsWith test below
            // needs no null check.
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                // The boundary is everything after "boundary=" (9 characters):
                // "multipart/form-data; boundary=abc" gives "abc".
                multipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8);
                // A JSON object body keeps its JSON types, which upCheck needs for the pic_url
                // array. Any other non-empty body is read as a form.
                if (text.trim().startsWith("{")) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
                } else {
                    form(text);
                }
            }
            // The header value is the token as it stands. Without the header, get(null) on the
            // HashMap returns null, so the call has no account.
            account = tokens.get(exchange.getRequestHeaders().getFirst("authorization"));
        }

        private void form(String text) throws IOException {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs with no '=' or an empty name are skipped. URLDecoder also turns '+' into a
                // space.
                if (eq > 0) params.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            // ISO-8859-1 maps each byte to one char and back, so file bytes come through the
            // string split unchanged.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                // Only parts with a filename are kept; when several are sent, the last one wins.
                if (head < 0 || !part.contains("filename=\"")) continue;
                String headers = part.substring(0, head);
                int name = headers.indexOf("filename=\"") + 10;
                uploadName = headers.substring(name, headers.indexOf('"', name));
                // The content runs from after the blank line up to the CRLF that comes before the
                // next boundary, hence the 2 characters cut off its end.
                String content = part.substring(head + 4, part.length() - 2);
                upload = content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }

        String p(String key) {
            JsonElement e = params.get(key);
            // Missing or JSON null values read as "", and arrays or objects as their JSON text, so
            // handlers can test isEmpty without null checks.
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int page() {
            try {
                // A missing or non-numeric page gives 1, and so does any value below 1.
                return Math.max(1, Integer.parseInt(p("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        String url(String path) {
            // Relative paths gain the base, so "/files/a.png" becomes base + "/files/a.png". null,
            // empty and absolute URLs pass through unchanged.
            return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
        return out.toByteArray();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // While down, every path gets 503, /files/ included, before any request body is read.
            if (down) {
                send(exchange, 503, new byte[0], "text/plain");
                return;
            }
            String path = exchange.getRequestURI().getPath();
            // Files are served without a token or a Call. substring(7) strips "/files/".
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (this) {
                    file = files.get(path.substring(7));
                }
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png");
                return;
            }
            Call call = new Call(exchange);
            JsonObject reply;
            synchronized (this) {
                reply = route(path, call);
            }
            // route returns null only for an unknown path.
            if (reply == null) {
                send(exchange, 404, "{\"code\":404,\"msg\":\"no such path\"}".getBytes(StandardCharsets.UTF_8), "application/json");
            } else {
                send(exchange, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "{\"code\":500,\"msg\":\"server error\"}".getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        // The headers must go before the body. The body stream is closed after writing, which ends
        // the exchange.
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", msg);
        // With null data the reply has no "data" key, not a JSON null.
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject fail(String msg) {
        // Code 0 marks an ordinary refusal; 401 and the WeChat codes use the two-argument form.
        return fail(0, msg);
    }

    static JsonObject info(JsonElement info) {
        JsonObject data = new JsonObject();
        // Wraps a single object as {"info": ...}, the shape the detail and member replies use.
        data.add("info", info);
        return data;
    }

    static JsonObject list(List<JsonObject> items, int page) {
        JsonArray array = new JsonArray();
        // A page past the end gives an empty list. With 23 items, page 3 holds indices 20 to 22.
        for (int i = (page - 1) * PAGE; i < Math.min(items.size(), page * PAGE); i++) array.add(items.get(i));
        JsonObject data = new JsonObject();
        data.add("list", array);
        return data;
    }

    /**
     * These paths answer without a token. Every other path, including an unknown one, gets 401
     * when the caller has no account.
     */
    private static final List<String> PUBLIC = java.util.Arrays.asList(
            "/api/home/task_list", "/api/home/task_detail", "/api/home/send_sms", "/api/home/get_config", "/api/home/get_version",
            "/api/home/rank_list", "/api/account/mobile_login", "/api/account/wx_login", "/api/statistical",
            "/sns/oauth2/access_token", "/sns/userinfo");

    private JsonObject route(String path, Call c) throws IOException {
        if (!PUBLIC.contains(path) && c.account == null) {
            // Checked before the switch, so a request without a token to an unknown path gets 401,
            // not 404.
            return fail(401, "请先登录");
        }
        switch (path) {
            case "/api/home/send_sms": return sendSms(c);
            case "/api/account/mobile_login": return mobileLogin(c);
            case "/api/account/wx_login": return wxLogin(c);
            case "/sns/oauth2/access_token": return wechatToken(c);
            case "/sns/userinfo": return wechatUser(c);
            case "/api/home/task_list": return taskList(c);
            case "/api/home/task_detail": return taskDetail(c);
            case "/api/task/get_task": return getTask(c);
            case "/api/home/upload_pic": return upload(c);
            case "/api/task/up_check": return upCheck(c);
            case "/api/task/task_record": return taskRecord(c);
            case "/api/member/my_task": return myTask(c);
            case "/api/member/my_task_detail": return myTaskDetail(c);
            // The head URL takes the base the request came in on.
            case "/api/member/member_info": return ok("ok", info(memberInfo(c.account, c.base)));
            case "/api/member/check_wx": return checkWx(c);
            case "/api/member/check_record": return checkRecord(c);
            case "/api/member/bind_mobile": return bindMobile(c);
            case "/api/member/bind_ali": return bindAli(c);
            case "/api/member/bind_invite_code": return bindInviteCode(c);
            case "/api/member/wallet_record": return walletRecord(c);
            case "/api/member/apply_cash": return applyCash(c);
            case "/api/member/m_team": return team(c);
            case "/api/home/rank_list": return rankList(c);
            case "/api/home/get_config": return getConfig(c);
            case "/api/home/get_version": return getVersion(c);
            case "/api/statistical": return statistical(c);
            default: return null;
        }
    }

    // ---- accounts ----

    private JsonObject sendSms(Call c) {
        String mobile = c.p("mobile");
        // Exactly 11 digits are needed. Any type string is accepted and keyed as it is.
        if (!mobile.matches("\\d{11}")) return fail("手机号格式不正确");
        // Zero-padded to six digits, so 4821 becomes "004821".
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "|" + c.p("type"), code);
        // Printed to standard output, which is where tests and users read the code in place of an
        // SMS.
        System.out.println("[backend] SMS code for " + mobile + " (" + c.p("type") + "): " + code);
        return ok("验证码已发送", null);
    }

    private boolean takeCode(String mobile, String type, String code) {
        String key = mobile + "|" + type;
        // A code can be used once: it is removed only on a match, and a wrong code leaves it in
        // place. An empty code never matches.
        if (code.isEmpty() || !code.equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    private Account byInviteCode(String code) {
        // Matches case-insensitively, so "xz1001" finds XZ1001; the first match wins.
        for (Account a : accounts) if (a.inviteCode.equalsIgnoreCase(code)) return a;
        return null;
    }

    private JsonObject login(Call c, Account a, boolean isNew) {
        // An inviter is set only for a new account. An unknown invite code leaves it null without
        // failing the login.
        if (isNew && !c.p("invite_code").isEmpty()) a.inviter = byInviteCode(c.p("invite_code"));
        String token = newToken(a);
        // The token is sent both in the authorization response header and in the body.
        c.exchange.getResponseHeaders().add("authorization", token);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return ok("登录成功", data);
    }

    /**
     * "tk" followed by two random longs in hex.
     */
    private String newToken(Account a) {
        String token = "tk" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, a);
        return token;
    }

    private JsonObject mobileLogin(Call c) {
        String mobile = c.p("mobile");
        // The code is checked before the lookup, so both old and new accounts need a code made for
        // type "login".
        if (!takeCode(mobile, "login", c.p("code"))) return fail("验证码错误");
        for (Account a : accounts) if (a.mobile.equals(mobile)) return login(c, a, false);
        // A code exists only for a mobile that passed the 11-digit check in sendSms, so
        // substring(7) gives its last four digits. The empty head makes memberInfo report
        // headimgurl as null.
        return login(c, newAccount(mobile, "", "用户" + mobile.substring(7), ""), true);
    }

    private JsonObject wxLogin(Call c) {
        String openid = c.p("openid");
        if (openid.isEmpty()) return fail("缺少openid");
        // Matches by openid; a new account takes its nickname and head from the request's
        // parameters.
        for (Account a : accounts) if (a.openid.equals(openid)) return login(c, a, false);
        return login(c, newAccount("", openid, c.p("nickname"), c.p("headimgurl")), true);
    }

    /**
     * WeChat's OAuth stand-in: any code is taken, and stands for the WeChat user "wx-" + code.
     */
    private JsonObject wechatToken(Call c) {
        if (c.p("code").isEmpty()) return fail(40029, "invalid code");
        String token = "wxat" + Long.toHexString(random.nextLong());
        // The openid is "wx-" + code, so code "abc" stands for "wx-abc". Tokens are kept until
        // reset; expires_in is only reported.
        wechatTokens.put(token, "wx-" + c.p("code"));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        o.addProperty("openid", wechatTokens.get(token));
        return o;
    }

    private JsonObject wechatUser(Call c) {
        String openid = wechatTokens.get(c.p("access_token"));
        // The token must be known and must map to the openid that was asked for.
        if (openid == null || !openid.equals(c.p("openid"))) return fail(40001, "invalid access_token");
        JsonObject o = new JsonObject();
        o.addProperty("openid", openid);
        // The suffix starts at max(3, length - 4): "wx-abc" gives "abc" and "wx-123456" gives
        // "3456", so the "wx-" prefix never shows.
        o.addProperty("nickname", "微信用户" + openid.substring(Math.max(3, openid.length() - 4)));
        o.addProperty("sex", 1);
        o.addProperty("headimgurl", c.base + "/files/wx.png");
        return o;
    }

    private static String money(double value) {
        // Two decimals, formatted in the JVM's default locale.
        return String.format("%.2f", value);
    }

    private JsonObject memberInfo(Account a, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("nickname", a.nickname);
        // An empty head gives JSON null. A /files/ path gets the base. An absolute WeChat URL is
        // kept as it is.
        o.addProperty("headimgurl", a.headimgurl.isEmpty() ? null : a.headimgurl.startsWith("/") ? base + a.headimgurl : a.headimgurl);
        o.addProperty("mobile", a.mobile);
        o.addProperty("ali_account", a.aliAccount);
        o.addProperty("invite_code", a.inviteCode);
        o.addProperty("invite_name", a.inviter == null ? "" : a.inviter.nickname);
        o.addProperty("from", a.inviter == null ? "" : a.inviter.inviteCode);
        o.addProperty("is_identity", a.isIdentity);
        // team_count counts direct invitees only. my_task counts claims waiting for screenshots
        // (status 4), and all_task counts approved ones (status 2), sent as a string.
        o.addProperty("team_count", team(a, 1).size());
        o.addProperty("my_task", claims(a, 4));
        o.addProperty("all_task", String.valueOf(claims(a, 2)));
        o.addProperty("balance", money(a.balance));
        double today = 0;
        // Today's income is the sum of the records whose create_at begins with today's yyyy-MM-dd.
        String day = now().substring(0, 10);
        for (JsonObject r : a.income) {
            if (r.get("create_at").getAsString().startsWith(day)) today += r.get("income").getAsDouble();
        }
        o.addProperty("t_income", money(today));
        o.addProperty("all_income", money(income(a)));
        return o;
    }

    private double income(Account a) {
        double all = 0;
        // Total income across all of the account's income records; ranking and all_income both use
        // it.
        for (JsonObject r : a.income) all += r.get("income").getAsDouble();
        return all;
    }

    /**
     * How many of a's claims have this order status.
     */
    private int claims(Account a, int orderStatus) {
        int n = 0;
        for (Claim claim : claims) if (claim.account == a && claim.orderStatus == orderStatus) n++;
        return n;
    }

    private JsonObject bindMobile(Call c) {
        String mobile = c.p("mobile");
        // Needs a code made for type "bind" for this mobile, so the mobile has passed the 11-digit
        // check.
        if (!takeCode(mobile, "bind", c.p("code"))) return fail("验证码错误");
        // Binding the number the caller already holds is allowed; a number held by any other
        // account is refused.
        for (Account a : accounts) if (a != c.account && a.mobile.equals(mobile)) return fail("该手机号已被绑定");
        c.account.mobile = mobile;
        JsonObject data = new JsonObject();
        // The caller's own token is echoed back; no new token is made.
        data.addProperty("token", c.exchange.getRequestHeaders().getFirst("authorization"));
        return ok("绑定成功", data);
    }

    private JsonObject bindAli(Call c) {
        // Both fields are required; a later call replaces the earlier values.
        if (c.p("ali_name").isEmpty() || c.p("ali_account").isEmpty()) return fail("请填写支付宝姓名和账号");
        c.account.aliName = c.p("ali_name");
        c.account.aliAccount = c.p("ali_account");
        return ok("绑定成功", null);
    }

    private JsonObject bindInviteCode(Call c) {
        Account inviter = byInviteCode(c.p("invite_code"));
        // The checks run in this order, so an account that already has an inviter gets that
        // refusal even for an unknown or its own code.
        if (c.account.inviter != null) return fail("已绑定邀请人");
        if (inviter == null) return fail("邀请码不存在");
        if (inviter == c.account) return fail("不能绑定自己的邀请码");
        c.account.inviter = inviter;
        return ok("绑定成功", null);
    }

    private JsonObject checkWx(Call c) {
        // The literal text "null" is also refused, as well as an empty value.
        if (c.p("check_pic").isEmpty() || "null".equals(c.p("check_pic"))) return fail("请上传截图");
        JsonObject review = new JsonObject();
        review.addProperty("status", "1");
        review.addProperty("wx_pic", c.p("check_pic"));
        review.addProperty("refuse_reason", "");
        review.addProperty("update_at", now());
        // Newest first. The status becomes 1 right away and stays so; nothing here moves it on.
        c.account.reviews.add(0, review);
        c.account.isIdentity = 1;
        return ok("提交成功", null);
    }

    private JsonObject checkRecord(Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject r : c.account.reviews) {
            // Copied so that making the URL absolute does not change the stored review. Seeded
            // relative paths gain the base, and uploaded URLs are already absolute.
            JsonObject item = r.deepCopy();
            item.addProperty("wx_pic", c.url(r.get("wx_pic").getAsString()));
            items.add(item);
        }
        return ok("ok", list(items, c.page()));
    }

    // ---- tasks ----

    private JsonObject taskList(Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (Task t : tasks) {
            // Exact type match; the list keeps the seed's order.
            if (!t.type.equals(c.p("task_type"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("task_id", t.id);
            o.addProperty("title", t.title);
            o.addProperty("cover_image", c.url(t.cover));
            o.addProperty("price", t.price);
            o.addProperty("task_num", t.taskNum);
            // has_num counts claims in every status, refused ones included.
            o.addProperty("has_num", claimsOf(t));
            items.add(o);
        }
        return ok("ok", list(items, c.page()));
    }

    private int claimsOf(Task t) {
        int n = 0;
        for (Claim claim : claims) if (claim.task == t) n++;
        return n;
    }

    private Claim claimOf(Account a, Task t) {
        // The first claim of this account for this task. getTask refuses a second one, so at most
        // one exists.
        for (Claim claim : claims) if (claim.account == a && claim.task == t) return claim;
        return null;
    }

    private Claim myClaim(Call c) {
        // t_id is compared as text with the claim id, so "07" does not find claim 7. Only the
        // caller's own claims match.
        for (Claim claim : claims) if (String.valueOf(claim.id).equals(c.p("t_id")) && claim.account == c.account) return claim;
        return null;
    }

    private JsonArray pictures(Call c, List<String> paths) {
        JsonArray array = new JsonArray();
        for (String p : paths) array.add(c.url(p));
        return array;
    }

    /**
     * t_id is the caller's claim of the task (0 without one); t_status is the claim's order status:
     * 4 while it waits for its screenshots, 1 while they are reviewed, 2 approved and 3 refused.
     */
    private JsonObject taskDetail(Call c) {
        // A public path: without a token the caller has no account, so t_id and t_status come out
        // 0. A task_id that does not parse becomes -1 and is looked up like any other id.
        Task t = task(parseInt(c.p("task_id")));
        if (t == null) return fail("任务不存在");
        Claim claim = c.account == null ? null : claimOf(c.account, t);
        JsonObject o = new JsonObject();
        o.addProperty("t_id", claim == null ? 0 : claim.id);
        o.addProperty("t_status", claim == null ? 0 : claim.orderStatus);
        o.addProperty("title", t.title);
        o.addProperty("cover_image", c.url(t.cover));
        o.addProperty("price", t.price);
        o.addProperty("task_num", t.taskNum);
        o.addProperty("has_num", claimsOf(t));
        o.addProperty("share_content", t.content);
        o.add("share_pic", pictures(c, t.pics));
        return ok("ok", info(o));
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private JsonObject getTask(Call c) {
        Task t = task(parseInt(c.p("task_id")));
        if (t == null) return fail("任务不存在");
        // The checks run in order: the task exists, the caller has no claim of it, and fewer than
        // task_num claims exist in any status.
        if (claimOf(c.account, t) != null) return fail("您已领取过该任务");
        if (claimsOf(t) >= t.taskNum) return fail("任务已达上限");
        // A new claim starts at status 4, waiting for its screenshots.
        newClaim(c.account, t, 4);
        return ok("领取成功", null);
    }

    private JsonObject upload(Call c) {
        if (c.upload == null) return fail("没有上传文件");
        // Characters outside A-Z, a-z, 0-9, '.', '_' and '-' are dropped, and the number counts
        // every stored file. With 9 files, "shot 1.png" is stored as "up10_shot1.png".
        String name = "up" + (files.size() + 1) + "_" + c.uploadName.replaceAll("[^A-Za-z0-9._-]", "");
        files.put(name, c.upload);
        JsonObject data = new JsonObject();
        data.addProperty("url", c.base + "/files/" + name);
        return ok("上传成功", data);
    }

    private JsonObject upCheck(Call c) {
        Claim claim = myClaim(c);
        if (claim == null) return fail("任务不存在");
        // Only a claim that waits for screenshots (4) or was refused (3) may submit.
        if (claim.orderStatus != 4 && claim.orderStatus != 3) return fail("该任务不能提交审核");
        JsonElement pics = c.params.get("pic_url");
        // pic_url must be a non-empty JSON array, so only a JSON body can pass; a form value is a
        // string.
        if (pics == null || !pics.isJsonArray() || pics.getAsJsonArray().size() == 0) return fail("请上传任务截图");
        claim.orderStatus = 1;
        JsonObject record = new JsonObject();
        record.addProperty("order_status", 1);
        record.addProperty("update_at", now());
        record.addProperty("refuse_reason", "");
        // The URLs are stored as sent; taskRecord makes relative ones absolute when it lists them.
        record.add("pic_url", pics);
        claim.records.add(0, record);
        return ok("提交成功", null);
    }

    private JsonObject taskRecord(Call c) {
        Claim claim = myClaim(c);
        if (claim == null) return fail("任务不存在");
        List<JsonObject> items = new ArrayList<>();
        // Each record is copied, so the stored pictures keep their paths while the reply carries
        // full URLs.
        for (JsonObject r : claim.records) {
            JsonObject item = r.deepCopy();
            List<String> paths = new ArrayList<>();
            for (JsonElement p : r.getAsJsonArray("pic_url")) paths.add(p.getAsString());
            item.add("pic_url", pictures(c, paths));
            items.add(item);
        }
        return ok("ok", list(items, c.page()));
    }

    private JsonObject myTask(Call c) {
        List<JsonObject> items = new ArrayList<>();
        // Walks the claims from the last one back, so the newest claim comes first.
        for (int i = claims.size() - 1; i >= 0; i--) {
            Claim claim = claims.get(i);
            // status is compared as text with the order status, so "4" lists claims waiting for
            // screenshots. An empty type lists every kind.
            if (claim.account != c.account || !String.valueOf(claim.orderStatus).equals(c.p("status"))) continue;
            if (!c.p("type").isEmpty() && !claim.task.type.equals(c.p("type"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("t_id", claim.id);
            o.addProperty("task_name", claim.task.title);
            o.addProperty("cover_image", c.url(claim.task.cover));
            o.addProperty("price", claim.task.price);
            o.addProperty("create_at", claim.createAt);
            o.addProperty("order_status", claim.orderStatus);
            items.add(o);
        }
        return ok("ok", list(items, c.page()));
    }

    private JsonObject myTaskDetail(Call c) {
        Claim claim = myClaim(c);
        if (claim == null) return fail("任务不存在");
        JsonObject o = new JsonObject();
        o.addProperty("task_name", claim.task.title);
        o.addProperty("price", claim.task.price);
        o.addProperty("task_num", claim.task.taskNum);
        o.addProperty("has_num", claimsOf(claim.task));
        o.addProperty("order_status", claim.orderStatus);
        // The refusal reason comes from the newest record, or "" before any submission.
        o.addProperty("refuse_reason", claim.records.isEmpty() ? "" : claim.records.get(0).get("refuse_reason").getAsString());
        o.addProperty("share_content", claim.task.content);
        o.add("share_pic", pictures(c, claim.task.pics));
        return ok("ok", info(o));
    }

    // ---- money and team ----

    private JsonObject walletRecord(Call c) {
        // Lists the stored records directly; an unknown type is refused.
        if ("cash".equals(c.p("type"))) return ok("ok", list(c.account.cash, c.page()));
        if ("income".equals(c.p("type"))) return ok("ok", list(c.account.income, c.page()));
        return fail("未知记录类型");
    }

    /**
     * The checks run in order: a number, a bound mobile, a bound Alipay account, a positive
     * amount, and no more than the balance.
     */
    private JsonObject applyCash(Call c) {
        double amount;
        try {
            amount = Double.parseDouble(c.p("money"));
        } catch (NumberFormatException e) {
            return fail("提现金额不正确");
        }
        Account a = c.account;
        if (a.mobile.isEmpty()) return fail("请先绑定手机号");
        if (a.aliAccount.isEmpty()) return fail("请先绑定支付宝");
        if (amount <= 0) return fail("提现金额不正确");
        // The 1e-9 margin lets a request for the whole balance pass despite binary rounding, such
        // as "10.30" against a balance of 10.3.
        if (amount > a.balance + 1e-9) return fail("余额不足");
        // The balance drops when the request is made; the record starts at order status 1.
        a.balance -= amount;
        JsonObject record = new JsonObject();
        record.addProperty("money", money(amount));
        record.addProperty("order_status", 1);
        record.addProperty("refuse_reason", "");
        record.addProperty("create_at", now());
        a.cash.add(0, record);
        return ok("提现申请已提交", null);
    }

    /**
     * The accounts that joined with a's code (level 1), or with the codes of those (level 2).
     */
    private List<Account> team(Account a, int level) {
        List<Account> result = new ArrayList<>();
        for (Account member : accounts) {
            if (member.inviter == null) continue;
            // Level 1 is the direct invitees; any other level goes two steps. If A invites B and B
            // invites C, level 1 of A is [B] and level 2 of A is [C].
            if (level == 1 ? member.inviter == a : member.inviter.inviter == a) result.add(member);
        }
        return result;
    }

    private JsonObject team(Call c) {
        List<JsonObject> items = new ArrayList<>();
        // type "2" asks for the second level; any other value asks for the first.
        for (Account member : team(c.account, "2".equals(c.p("type")) ? 2 : 1)) {
            JsonObject o = new JsonObject();
            o.addProperty("nickname", member.nickname);
            o.addProperty("reg_time", member.regTime);
            items.add(o);
        }
        return ok("ok", list(items, c.page()));
    }

    private JsonObject rankList(Call c) {
        List<Account> ranked = new ArrayList<>(accounts);
        // Ranked by total income, highest first. List.sort is stable, so ties keep creation order.
        ranked.sort(Comparator.comparingDouble(this::income).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (Account a : ranked) {
            JsonObject o = new JsonObject();
            o.addProperty("nickname", a.nickname);
            o.addProperty("headimgurl", c.url(a.headimgurl));
            // invite_count carries the number of approved claims (status 2), and cash_su the total
            // income.
            o.addProperty("invite_count", claims(a, 2));
            o.addProperty("cash_su", money(income(a)));
            items.add(o);
        }
        return ok("ok", list(items, c.page()));
    }

    // ---- settings and versions ----

    private JsonObject getConfig(Call c) {
        String value = config.get(c.p("key"));
        // Keys come only from the seed's config; an unknown key is refused.
        if (value == null) return fail("没有该配置");
        JsonObject data = new JsonObject();
        data.addProperty("info", value);
        return ok("ok", data);
    }

    private JsonObject getVersion(Call c) {
        JsonObject o = new JsonObject();
        // The version code is sent as a string, with a link to the stored package.
        o.addProperty("new_version", version.get("code").getAsString());
        o.addProperty("url", c.base + "/files/" + version.get("file").getAsString());
        o.addProperty("message", version.get("message").getAsString());
        return ok("ok", info(o));
    }

    /**
     * Host 2: answers the download only to a client whose version is older than the newest.
     */
    private JsonObject statistical(Call c) {
        // A missing or non-numeric version parses to -1, which is older than any non-negative
        // code. With code 12, a client at 11 gets the link and message, and a client at 12 gets
        // empty strings.
        boolean newer = parseInt(c.p("version")) < version.get("code").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("version", version.get("name").getAsString());
        data.addProperty("full_url", newer ? c.base + "/files/" + version.get("file").getAsString() : "");
        data.addProperty("explain", newer ? version.get("message").getAsString() : "");
        return ok("ok", data);
    }
}
