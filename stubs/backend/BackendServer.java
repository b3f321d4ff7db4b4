/* Stand-in for the app's backend server (the hosts of APIConfig; not available): a plain HTTP server on
 * a loopback port that answers the app's requests in its response envelope, keeps what the app sends,
 * and serves a few seed items. It signs, pays and licenses nothing. */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * The app's backend, played on this machine.
 * <p>
 * Start: {@code int port = BackendServer.start(0);} (0 = any free port) then point the app at
 * {@code "http://" + HOST_NAME + ":" + port} with the system property {@code garritro.api.host} (read by
 * APIConfig) before the app's classes load; {@link #start(int)} sets that property itself unless it is
 * already set. Stop: {@link #stop()}. Standalone: {@code java backend.BackendServer [port]}.
 * <p>
 * Protocol (as the app's APIBase sends it): POST form fields (older requests), the form field "body"
 * holding a JSON object (NewAPIBaseRequest), a JSON body (Retrofit calls), a gzip JSON body
 * (syncPostJson), multipart with files (postFile), or GET query parameters. Common headers carry
 * userID / token / sign; the sign is accepted whatever it is. Every answer is the envelope
 * {"rc":1,"code":1,"bscode":"1","msg":"","data":{...}} (rc 0 and a business code on failure), data
 * shaped like the path's response class (see routes.tsv and {@link Shapes}).
 */
public final class BackendServer {
    /** System property that APIConfig reads for the API host. */
    public static final String HOST_PROPERTY = "garritro.api.host";
    /**
     * The stand-in's host name, under a domain of the app's own (BaseWebView.isAddParams), so that its web view names
     * the member to the stand-in's pages; the JVM's hosts file (stubs/backend/hosts, -Djdk.net.hosts.file) maps it to
     * 127.0.0.1.
     */
    public static final String HOST_NAME = "api.sitea.example";

    private static volatile BackendServer sInstance;

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Store store = new Store();
    final Routes routes = new Routes();
    final Shapes shapes;
    final Accounts accounts;
    final Conversations conversations;
    final Content content;
    final Beans beans;
    final Services services;
    final Recipes recipes;
    final Experts experts;
    final Lottery lottery;
    final Records records;
    final Social social;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<String> log = new ArrayList<>();
    /** Paths whose next request is answered with HTTP 500 (see {@link #failNext}). */
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private HttpServer server;
    private ExecutorService executor;
    private int port;

    private BackendServer() {
        ClassLoader cl = BackendServer.class.getClassLoader();
        shapes = new Shapes(cl != null ? cl : ClassLoader.getSystemClassLoader());
        accounts = new Accounts(this);
        conversations = new Conversations(this);
        content = new Content(this);
        beans = new Beans(this);
        services = new Services(this);
        recipes = new Recipes(this);
        experts = new Experts(this);
        lottery = new Lottery(this);
        records = new Records(this);
        social = new Social(this);
    }

    // ---- life cycle --------------------------------------------------------------------------

    /**
     * Starts the stand-in on 127.0.0.1 (port 0 = any free one), loads routes.tsv and seed.json, and
     * sets the system property garritro.api.host to its address (HOST_NAME and the port) when it is not
     * set. Returns the port.
     * Calling it again while it runs returns the running port.
     */
    public static synchronized int start(int port) throws IOException {
        if (sInstance != null) {
            return sInstance.port;
        }
        // A stand-in started by another class loader (another Robolectric sandbox) keeps serving.
        int running = runningPort();
        if (running > 0 && (port == 0 || port == running)) {
            return running;
        }
        BackendServer b = new BackendServer();
        b.loadData();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::handle);
        b.server.start();
        b.port = b.server.getAddress().getPort();
        if (System.getProperty(HOST_PROPERTY) == null) {
            System.setProperty(HOST_PROPERTY, b.baseUrl());
        }
        sInstance = b;
        return b.port;
    }

    public static synchronized void stop() {
        BackendServer b = sInstance;
        sInstance = null;
        if (b != null) {
            b.server.stop(0);
            b.executor.shutdownNow();
            if (b.baseUrl().equals(System.getProperty(HOST_PROPERTY))) {
                System.clearProperty(HOST_PROPERTY);
            }
        }
    }

    /** Port of a stand-in that answers at the address of garritro.api.host, or -1. */
    private static int runningPort() {
        String host = System.getProperty(HOST_PROPERTY);
        String prefix = "http://" + HOST_NAME + ":";
        if (host == null || !host.startsWith(prefix)) {
            return -1;
        }
        return "ok".equals(fetch("/_stand-in/ping")) ? Integer.parseInt(host.substring(prefix.length())) : -1;
    }

    /** GET of one of the stand-in's own helper paths at garritro.api.host; null when it does not answer. */
    private static String fetch(String pathAndQuery) {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null) {
            return null;
        }
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(host + pathAndQuery).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(5000);
            try (InputStream in = c.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The last phone code sent to this number, asked over HTTP from the stand-in at garritro.api.host
     * (works from any class loader, e.g. a test in another Robolectric sandbox); null when none.
     */
    public static String code(String mobile) {
        String c = fetch("/_stand-in/code?mobile=" + java.net.URLEncoder.encode(mobile, StandardCharsets.UTF_8));
        return c == null || c.isEmpty() ? null : c;
    }

    /** The items kept in a collection, as a JSON array text, asked over HTTP (see {@link #code}). */
    public static String itemsJson(String entity) {
        return fetch("/_stand-in/items?entity=" + java.net.URLEncoder.encode(entity, StandardCharsets.UTF_8));
    }

    /** The next request to this path is answered with HTTP 500, as a failing server would; asked over HTTP (see {@link #code}). */
    public static void failNext(String path) {
        fetch("/_stand-in/fail?path=" + java.net.URLEncoder.encode(path, StandardCharsets.UTF_8));
    }

    /** Paths requested so far, as a JSON array text, asked over HTTP (see {@link #code}). */
    public static String requestsJson() {
        return fetch("/_stand-in/requests");
    }

    /** The running stand-in, or null. */
    public static BackendServer get() {
        return sInstance;
    }

    public int port() {
        return port;
    }

    public String baseUrl() {
        return "http://" + HOST_NAME + ":" + port;
    }

    /** The last phone code the stand-in sent to this mobile number (tests type it in), or null. */
    public String lastCode(String mobile) {
        return accounts.lastCode(mobile);
    }

    /** Paths requested so far, oldest first ("POST /userCenter/loginByMobile"). */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Items kept in one collection (what the app saved), newest first, as JSON text. */
    public List<String> items(String entity) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : store.list(entity)) {
            out.add(o.toString());
        }
        return out;
    }

    public static void main(String[] args) throws Exception {
        int p = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in listening on " + get().baseUrl() + " (" + get().routes.size() + " routes)");
        Thread.currentThread().join();
    }

    // ---- data files --------------------------------------------------------------------------

    /**
     * routes.tsv and seed.json are read from the folder named by the system property backend.dir,
     * else stubs/backend under the working directory, else the class path (backend/...).
     */
    private void loadData() throws IOException {
        try (Reader r = open("routes.tsv")) {
            if (r != null) {
                routes.load(r);
            }
        }
        try (Reader r = open("seed.json")) {
            if (r != null) {
                JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
                if (seed.has("collections")) {
                    for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("collections").entrySet()) {
                        for (JsonElement it : e.getValue().getAsJsonArray()) {
                            store.seed(e.getKey(), it.getAsJsonObject().deepCopy());
                        }
                        contentCollections.add(e.getKey());
                    }
                }
                if (seed.has("aliases")) {
                    for (JsonElement a : seed.getAsJsonArray("aliases")) {
                        JsonArray pair = a.getAsJsonArray();
                        routes.aliases.add(new String[]{pair.get(0).getAsString(),
                                pair.size() > 1 && !pair.get(1).isJsonNull() ? pair.get(1).getAsString() : null});
                    }
                }
                if (seed.has("routes")) {
                    for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("routes").entrySet()) {
                        routes.overrides.put(e.getKey(), e.getValue().getAsJsonObject());
                    }
                }
            }
        }
    }

    private static Reader open(String name) throws IOException {
        String dir = System.getProperty("backend.dir");
        File f = dir != null ? new File(dir, name) : new File("stubs/backend", name);
        if (f.isFile()) {
            return new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8);
        }
        InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name);
        if (in == null) {
            in = BackendServer.class.getResourceAsStream(name);
        }
        return in == null ? null : new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** A media file the seed names (/files/silence.wav: the lectures' audio, the past lives' replay), kept in files/ there. */
    private static byte[] seedFile(String name) throws IOException {
        String dir = System.getProperty("backend.dir");
        File f = new File(new File(dir != null ? dir : "stubs/backend", "files"), name);
        return name.matches("[\\w.-]+") && f.isFile() ? java.nio.file.Files.readAllBytes(f.toPath()) : null;
    }

    // ---- requests ----------------------------------------------------------------------------

    /** One parsed request: parameters from the query, the form, a "body" JSON and a JSON body, merged. */
    static final class Req {
        String method;
        String path;
        final JsonObject params = new JsonObject();
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> fileUrls = new LinkedHashMap<>();
        /** Ids of the files the request carried (multipart), in order. */
        final List<String> fileIds = new ArrayList<>();

        String str(String... names) {
            for (String n : names) {
                JsonElement e = params.get(n);
                if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
                    return e.getAsString();
                }
            }
            return null;
        }

        String header(String name) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                if (h.getKey().equalsIgnoreCase(name)) {
                    return h.getValue();
                }
            }
            return null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = parse(ex);
            if (!req.path.startsWith("/_stand-in/")) {
                synchronized (log) {
                    log.add(req.method + " " + req.path);
                }
            }
            if (req.path.startsWith("/_stand-in/")) {
                String what = req.path.substring("/_stand-in/".length());
                String out;
                if (what.equals("code")) {
                    String c = accounts.lastCode(req.str("mobile"));
                    out = c == null ? "" : c;
                } else if (what.equals("items")) {
                    JsonArray a = new JsonArray();
                    for (JsonObject o : store.list(req.str("entity") == null ? "" : req.str("entity"))) {
                        a.add(o);
                    }
                    out = gson.toJson(a);
                } else if (what.equals("requests")) {
                    out = gson.toJson(requests());
                } else if (what.equals("fail")) {
                    failing.add(req.str("path"));
                    out = "ok";
                } else {
                    out = "ok";
                }
                send(ex, 200, "text/plain; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (failing.remove(req.path)) {
                send(ex, 500, "text/plain; charset=utf-8", new byte[0]);
                return;
            }
            if (req.path.startsWith("/files/")) {
                byte[] b = files.get(req.path.substring("/files/".length()));
                b = b != null ? b : seedFile(req.path.substring("/files/".length()));
                send(ex, b == null ? 404 : 200, "application/octet-stream", b == null ? new byte[0] : b);
                return;
            }
            if ((req.path.equals("/") || req.path.endsWith(".html") || req.path.contains("/page/")
                    || req.path.startsWith("/wap/") || req.path.equals("/vipCenter") || req.path.equals("/ymallTask")
                    || req.path.equals("/soft/jifen") || req.path.equals("/h5/app/rules"))
                    && !routes.overrides.containsKey(req.path)) {
                String html = req.path.equals("/ymallTask") ? beans.taskPage(accounts.callerId(req))
                        : req.path.equals(Records.MONTH_PAGE) ? records.monthPage(req) : page(req.path);
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (req.path.startsWith("/img/")) {
                send(ex, 200, "image/png", Pictures.png(req.path));
                return;
            }
            JsonObject answer = answer(req);
            String text = gson.toJson(answer).replace("{base}", baseUrl())
                    .replace("{today}", Beans.day(System.currentTimeMillis()));
            // "{req.name}" in seed text: the value the request sent in its field "name" (the week asked for)
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{req\\.(\\w+)\\}").matcher(text);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String v = req.str(m.group(1));
                m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(v == null ? "" : v));
            }
            m.appendTail(sb);
            text = sb.toString();
            send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            JsonObject err = envelope(false, "500", "stand-in error: " + t, null);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(err).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A content item's page (/wap/task/1012.html: the item 1012 of "task") or a "webpage" kept by its path, its title and text; other pages name their path. */
    private String page(String path) {
        if (path.equals("/wap/mall/index.html")) {
            // the mall tab's page: the goods the stand-in keeps, each with its name and kind
            StringBuilder mall = new StringBuilder("<html><body><h3>\u5546\u57ce</h3>"); // "mall"
            for (JsonObject g : store.list("goods")) {
                mall.append("<div>").append(g.get("name").getAsString()).append(" \u00b7 ").append(g.get("typeName").getAsString()).append("</div>");
            }
            return mall.append("</body></html>").toString();
        }
        if (path.equals("/vipCenter")) {
            // the VIP centre's page (APIConfig.VIP_CENTER): not a member (nothing is ever bought), the packages to buy
            StringBuilder vip = new StringBuilder("<html><head><title>\u4f1a\u5458\u4e2d\u5fc3</title></head><body><h3>\u4f1a\u5458\u4e2d\u5fc3</h3><div>\u672a\u5f00\u901a\u4f1a\u5458</div>"); // VIP centre, not a member
            for (JsonObject p : store.list("vippackage")) {
                vip.append("<div>").append(p.get("name").getAsString()).append(" ").append(p.get("payMoneyDesc").getAsString()).append("</div>");
            }
            return vip.append("</body></html>").toString();
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^/wap/(\\w+)/(\\w+)\\.html$").matcher(path);
        boolean wap = m.find();
        JsonObject item = wap ? store.find(m.group(1), "id", m.group(2)) : null;
        // the live home's page: the /liveHomeUrl data, at the path of each type it echoes (one series for all)
        JsonObject live = wap && m.group(1).equals("livehome") ? routes.override("/liveHomeUrl").getAsJsonObject("data") : null;
        item = item != null ? item : live != null ? live : store.find("webpage", "path", path);
        if (item == null) {
            return "<html><body><p>" + path + "</p></body></html>";
        }
        StringBuilder sb = new StringBuilder("<html><body>");
        // the title is the item's title, or a special's ktitle, a live's liveName, the live home's liveTypeContent, or a food's name
        String title = item.has("title") ? "title" : item.has("ktitle") ? "ktitle" : item.has("liveName") ? "liveName"
                : item.has("liveTypeContent") ? "liveTypeContent" : "name";
        for (String k : new String[]{title, "discribe", "content", "intro", "liveIntro", "paperinfo", "desContent"}) {
            JsonElement v = item.get(k);
            if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty() && sb.indexOf(v.getAsString()) < 0) {
                sb.append(k.equals(title) ? "<h3>" : "<div>").append(v.getAsString()).append(k.equals(title) ? "</h3>" : "</div>");
            }
        }
        return sb.append("</body></html>").toString();
    }

    /** An uploaded file (by the id the request's part got) kept under another key too (the upload config's). */
    void keepFile(String key, String id) {
        byte[] b = files.get(id);
        if (b != null) {
            files.put(key, b);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        req.path = ex.getRequestURI().getRawPath();
        while (req.path.length() > 1 && req.path.endsWith("/")) {
            req.path = req.path.substring(0, req.path.length() - 1);
        }
        req.path = req.path.replaceAll("/{2,}", "/");
        Headers h = ex.getRequestHeaders();
        for (Map.Entry<String, List<String>> e : h.entrySet()) {
            if (!e.getValue().isEmpty()) {
                req.headers.put(e.getKey(), e.getValue().get(0));
            }
        }
        addForm(req.params, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String enc = req.header("Content-Encoding");
        if (body.length > 0 && ((enc != null && enc.toLowerCase(Locale.ROOT).contains("gzip"))
                || (body.length > 2 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b))) {
            try {
                body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
            } catch (IOException ignored) {
                // not gzip after all
            }
        }
        String ct = req.header("Content-Type");
        ct = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (ct.startsWith("multipart/")) {
                parseMultipart(req, body, ex.getRequestHeaders().getFirst("Content-Type"));
            } else if (ct.contains("x-www-form-urlencoded")) {
                addForm(req.params, new String(body, StandardCharsets.UTF_8));
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    mergeJson(req.params, text);
                } else if (text.contains("=")) {
                    addForm(req.params, text);
                }
            }
        }
        // NewAPIBaseRequest: the fields travel as one JSON text in the form field "body".
        JsonElement b = req.params.get("body");
        if (b != null && b.isJsonPrimitive() && b.getAsString().trim().startsWith("{")) {
            mergeJson(req.params, b.getAsString());
        }
        return req;
    }

    private static void mergeJson(JsonObject into, String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    if (!into.has(en.getKey())) {
                        into.add(en.getKey(), en.getValue());
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON: ignore
        }
    }

    private static void addForm(JsonObject into, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            addParam(into, k, v);
        }
    }

    /** A repeated name becomes an array (lists are sent as repeated fields). */
    private static void addParam(JsonObject into, String k, String v) {
        JsonElement old = into.get(k);
        if (old == null) {
            into.addProperty(k, v);
        } else if (old.isJsonArray()) {
            old.getAsJsonArray().add(v);
        } else {
            JsonArray a = new JsonArray();
            a.add(old);
            a.add(v);
            into.add(k, a);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(Req req, byte[] body, String contentType) {
        int bi = contentType.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
                if (filename != null) {
                    String id = store.nextId() + "-" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
                    files.put(id, data);
                    req.fileIds.add(id);
                    String url = baseUrl() + "/files/" + id;
                    req.fileUrls.put(name, url);
                    addParam(req.params, name, url);
                } else {
                    addParam(req.params, name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- answers -----------------------------------------------------------------------------

    /** The envelope the app's APIBaseResponse (rc) and older BaseResponse (code) read. */
    JsonObject envelope(boolean ok, String bscode, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("rc", ok ? 1 : 0);
        o.addProperty("code", ok ? 1 : 0);
        o.addProperty("bscode", bscode == null ? (ok ? "1" : "0") : bscode);
        o.addProperty("msg", msg == null ? "" : msg);
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    JsonObject ok(JsonElement data) {
        return envelope(true, null, "", data);
    }

    JsonObject fail(String bscode, String msg) {
        return envelope(false, bscode, msg, null);
    }

    /** The response class's shape with these values over it, as a success. */
    JsonObject answer(Type type, JsonObject values) {
        JsonObject d = shape(type);
        overlay(d, values, type);
        return ok(d);
    }

    private JsonObject answer(Req req) {
        String typeName = routes.typeOf(req.path);
        Type type = shapes.typeOf(typeName);
        beans.doneBy(req); // a request that does one of the daily tasks marks it done for the caller
        JsonObject special = accounts.handle(req, type);
        if (special == null) {
            special = conversations.handle(req, type);
        }
        if (special == null) {
            special = services.handle(req, type);
        }
        if (special == null) {
            special = content.handle(req, type);
        }
        if (special == null) {
            special = beans.handle(req, type);
        }
        if (special == null) {
            special = recipes.handle(req, type);
        }
        if (special == null) {
            special = experts.handle(req, type);
        }
        if (special == null) {
            special = lottery.handle(req, type);
        }
        if (special == null) {
            special = records.handle(req, type);
        }
        if (special == null) {
            special = social.handle(req, type);
        }
        if (special != null) {
            return special;
        }
        if (isPayOrder(req.path)) {
            // It pays nothing: an order to pay (app store, wallet or card) is refused, so nothing is ever paid.
            return fail("0", "\u6682\u4e0d\u652f\u6301\u652f\u4ed8"); // "pay is not available"
        }
        JsonObject override = routes.override(req.path);
        if (override != null && override.has("fail")) {
            return fail(override.has("bscode") ? override.get("bscode").getAsString() : "0", override.get("fail").getAsString());
        }
        JsonElement data = generic(req, type, override);
        return data == null ? fail("0", "\u5185\u5bb9\u4e0d\u5b58\u5728") : ok(data); // "no such content"
    }

    static boolean isPayOrder(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.contains("unifiedorder") || p.contains("payargs") || p.endsWith("getorderinfo") || p.endsWith("getviporderinfo")
                || p.endsWith("/paycommon")
                || p.endsWith("/creategoodsorder") || p.endsWith("/activceuser");
    }

    /** The default shape of a response class as an object ({} when unknown). */
    JsonObject shape(Type type) {
        JsonElement d = type == null ? null : shapes.defaults(type);
        return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }

    /** Values coerced to the type, written over data. */
    void overlay(JsonObject data, JsonElement values, Type type) {
        if (values == null || !values.isJsonObject()) {
            return;
        }
        if (type == null) {
            for (Map.Entry<String, JsonElement> e : values.getAsJsonObject().entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
            return;
        }
        JsonElement c = shapes.coerce(values, type);
        if (c != null && c.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : c.getAsJsonObject().entrySet()) {
                if (values.getAsJsonObject().has(e.getKey())) {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    private static final String[] PAGE_KEYS = {"page", "pageNo", "pageNum", "pageIndex", "currentPage", "pageNumber", "p"};

    /** Read, add, update or delete on the path's collection, answered in the shape of its response class. */
    JsonElement generic(Req req, Type type, JsonObject override) {
        Routes.Op op = Routes.op(req.path, override);
        if (op == Routes.Op.READ && (override == null || !override.has("op")) && !Routes.saysRead(req.path)
                && (req.str("content") != null || req.str("commentContent") != null)) {
            op = Routes.Op.ADD; // a path without a verb that carries a text (noteComment) writes it
        }
        if (override != null && override.has("deleteWhen")) {
            // one path both adds and removes (recipeFavorite type 1 / 2): these values make it a removal
            boolean all = true;
            for (Map.Entry<String, JsonElement> e : override.getAsJsonObject("deleteWhen").entrySet()) {
                all &= e.getValue().getAsString().equals(req.str(e.getKey()));
            }
            if (all) {
                op = Routes.Op.DELETE;
            }
        }
        String entity = Routes.entity(req.path, override);
        if (op == Routes.Op.READ && (override == null || !override.has("entity"))) {
            entity = routes.alias(entity);
        }
        if (override != null && override.has("entityBy")) {
            // one path serves several collections, told apart by a request field (the player's resourceType)
            for (Map.Entry<String, JsonElement> by : override.getAsJsonObject("entityBy").entrySet()) {
                JsonElement e = by.getValue().getAsJsonObject().get(String.valueOf(req.str(by.getKey())));
                if (e != null) {
                    entity = e.getAsString();
                }
            }
        }
        JsonObject data = shape(type);
        String uid = accounts.callerId(req);
        switch (op) {
            case ADD: {
                JsonObject item = itemFrom(req, uid);
                if (override != null && override.has("parent")) {
                    // a reply names what it answers by the key the parent's own id goes by: keep it apart
                    JsonObject p = override.getAsJsonObject("parent");
                    JsonElement v = item.remove(p.get("key").getAsString());
                    if (v != null) {
                        item.add(p.get("as").getAsString(), v);
                    }
                }
                if (entity.equals("follow") && uid != null && Content.whom(item) != null && content.follows(uid, Content.whom(item))) {
                    break; // one follow per pair: a repeated follow keeps the one kept
                }
                if (entity.matches(".*(collect|favorit|praise|like|history|subscribe|mark|follow).*")) {
                    enrich(item);
                }
                store.add(entity, item);
                if (!item.has("strId")) {
                    item.addProperty("strId", item.get("id").getAsString());
                }
                addAliases(item, entity, uid);
                nest(item, override);
                overlay(data, item, type);
                overlay(data, SAVED, type);
                // a record's save answers the tips on records of its kind: the seed "recordtip" items whose
                // "record" is the collection the record is kept in (/foodAdd: food), each kept for the member in
                // "membertip" (/getRecordTipList) with the record's id, its type and its time (the tip's recordTime field)
                JsonArray tips = new JsonArray();
                for (JsonObject tip : store.list("recordtip")) {
                    if (tip.has("record") && entity.equals(tip.get("record").getAsString())) {
                        JsonObject kept = tip.deepCopy();
                        kept.add("uid", item.get("uid"));
                        kept.add("childId", item.get("childId"));
                        kept.add("bussinessId", item.get("id"));
                        kept.addProperty("timestamp", Records.time(item, Content.str(tip, "recordTime")));
                        tips.add(store.add("membertip", kept));
                    }
                }
                if (tips.size() > 0) {
                    JsonObject answer = new JsonObject();
                    answer.add("recordTips", tips);
                    overlay(data, answer, type);
                }
                break;
            }
            case UPDATE: {
                JsonObject found = findById(entity, req);
                JsonObject item = itemFrom(req, uid);
                if (override != null && override.has("set")) {
                    // fixed values the path stands for (e.g. "is_inoculation": 1 for updateToHasInoculation)
                    for (Map.Entry<String, JsonElement> e : override.getAsJsonObject("set").entrySet()) {
                        item.add(e.getKey(), e.getValue());
                    }
                }
                if (override != null && override.has("copy")) {
                    // a request field kept under the name the item's readers use ({"antenatalTime": "time"})
                    for (Map.Entry<String, JsonElement> e : override.getAsJsonObject("copy").entrySet()) {
                        JsonElement v = req.params.get(e.getValue().getAsString());
                        if (v != null) {
                            item.add(e.getKey(), v);
                        }
                    }
                }
                if (override != null && override.has("copyDate")) {
                    // the same for the date part of a date and time ({"stime": "time"}: yyyy-MM-dd)
                    for (Map.Entry<String, JsonElement> e : override.getAsJsonObject("copyDate").entrySet()) {
                        String v = req.str(e.getValue().getAsString());
                        if (v != null) {
                            item.addProperty(e.getKey(), v.trim().split(" ")[0]);
                        }
                    }
                }
                if (found != null) {
                    synchronized (store) {
                        // a vaccine's or exam's marks (done, date, added) are the caller's baby's own
                        JsonObject kept = Records.PER_CHILD.contains(entity) ? records.marks(found, req) : found;
                        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
                            if (!e.getKey().equals("id") && !e.getKey().equals("createTime")) {
                                kept.add(e.getKey(), e.getValue());
                            }
                        }
                        nest(kept, override);
                    }
                    overlay(data, found, type);
                    overlay(data, SAVED, type);
                } else if (!contentCollections.contains(entity)) {
                    store.add(entity, item);
                    overlay(data, item, type);
                    overlay(data, SAVED, type);
                }
                break;
            }
            case DELETE: {
                Map<String, String> match = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
                    String k = e.getKey();
                    if (e.getValue().isJsonPrimitive() && !isMeta(k)) {
                        match.put(k, e.getValue().getAsString());
                    }
                }
                String id = req.str("id", "ids");
                if (id != null) {
                    match.clear();
                    match.put("id", id.split(",")[0]);
                }
                if (store.remove(entity, match, uid) == 0) {
                    // a cancel names the item by another key (unFollowerMemberId for followerMemberId):
                    // remove what has that value as its own id or as the id of the content it refers to
                    for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
                        String k = e.getKey().toLowerCase(Locale.ROOT);
                        if ((k.endsWith("id") || k.endsWith("ids")) && !isMeta(e.getKey()) && e.getValue().isJsonPrimitive()) {
                            for (String v : e.getValue().getAsString().split(",")) {
                                Map<String, String> byId = new LinkedHashMap<>();
                                byId.put("id", v.trim());
                                if (store.remove(entity, byId, uid) == 0) {
                                    byId.clear();
                                    byId.put("contentId", v.trim());
                                    store.remove(entity, byId, uid);
                                }
                            }
                        }
                    }
                }
                break;
            }
            default: {
                List<JsonObject> items = records.marked(store.list(entity), req);
                if (override != null && override.has("mine") && override.get("mine").getAsBoolean() || mineOnly(req.path)) {
                    List<JsonObject> mine = new ArrayList<>();
                    for (JsonObject o : items) {
                        if (uid != null && o.has("uid") && uid.equals(o.get("uid").getAsString())) {
                            mine.add(o);
                        }
                    }
                    items = mine;
                }
                items = filter(items, req);
                if (override != null && override.has("within")) {
                    items = within(items, req, override.getAsJsonObject("within"));
                }
                if (entity.equals("user") && uid != null) {
                    // lists of members (recommended, searched, ranked) leave the caller out
                    List<JsonObject> others = new ArrayList<>();
                    for (JsonObject o : items) {
                        if (!o.has("id") || !uid.equals(o.get("id").getAsString())) {
                            others.add(o);
                        }
                    }
                    items = others;
                }
                String words = req.str("keyword", "keywords", "keyWord", "searchKey", "searchWord");
                if (words != null) {
                    // a search (or a list read with a keyword, e.g. the favourites) keeps the items that hold the words
                    items = matching(items, words);
                }
                if (laterPage(req, override)) {
                    items = new ArrayList<>();
                }
                String hint = override != null && override.has("list") ? override.get("list").getAsString() : entity;
                String detailHint = override != null && override.has("detail") ? override.get("detail").getAsString() : hint;
                // a read that names one item of the collection by id (and is no list read) answers that item
                JsonObject one = Routes.last(req.path).toLowerCase(Locale.ROOT).contains("list") ? null : records.marked(findById(entity, req), req);
                if (override != null && override.has("children")) {
                    items = withChildren(items, override.getAsJsonObject("children"));
                    if (one != null) {
                        one = withChildren(java.util.Collections.singletonList(one), override.getAsJsonObject("children")).get(0);
                    }
                }
                if (one != null) {
                    placeItem(data, type, one, detailHint);
                    placeItem(data, type, collectedFlags(one, uid), detailHint);
                    break;
                }
                // a list of the item's own object (an article's videoList) makes no list answer
                boolean ownList = type != null && inDetail(data, shapes.findList(data, type, hint), detailHint);
                boolean filled = type != null && shapes.fillList(data, type, items, hint);
                if ((!filled || ownList) && !Routes.last(req.path).toLowerCase(Locale.ROOT).contains("list") && namesAnItem(entity, req)) {
                    return null; // a detail read of an id the collection lacks: not found
                }
                if (!filled && !items.isEmpty()) {
                    placeItem(data, type, items.get(0), detailHint);
                }
            }
        }
        if (override != null && override.has("data") && !laterPage(req, override)) {
            JsonElement values = expand(Routes.echo(override, req.params, override.get("data").deepCopy()));
            if (override.has("raw") && override.get("raw").getAsBoolean() && values.isJsonObject()) {
                // taken as written: items of a list whose element class has subclasses (chosen by "type")
                for (Map.Entry<String, JsonElement> e : values.getAsJsonObject().entrySet()) {
                    data.add(e.getKey(), e.getValue());
                }
            } else {
                overlay(data, values, type);
            }
        }
        if (override != null && override.has("omit")) {
            // fields the app reads as "the server sent nothing here" (then it keeps its own defaults), at any depth
            for (JsonElement o : override.getAsJsonArray("omit")) {
                omit(data, o.getAsString());
            }
        }
        return data;
    }

    /** Whether the list lies in the object a detail's item goes into (entity, detail ..., or the route's "detail"). */
    private static boolean inDetail(JsonObject data, Shapes.ListSlot slot, String detailHint) {
        if (slot == null || slot.holder == data) {
            return false;
        }
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getValue() == slot.holder && (e.getKey().equals(detailHint)
                    || java.util.Arrays.asList(DETAIL_NAMES).contains(e.getKey()))) {
                return true;
            }
        }
        return false;
    }

    static void omit(JsonElement e, String name) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().remove(name);
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                omit(en.getValue(), name);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                omit(x, name);
            }
        }
    }

    /** The items that hold the words in one of their texts. */
    static List<JsonObject> matching(List<JsonObject> items, String words) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : items) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()
                        && e.getValue().getAsString().contains(words.trim())) {
                    found.add(o);
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Seed "within" ({"request field": ["from field", "to field"]}): the items whose range holds the value the
     * request sent (the changes of the week asked for); a request without that value keeps them all.
     */
    static List<JsonObject> within(List<JsonObject> items, Req req, JsonObject spec) {
        List<JsonObject> out = new ArrayList<>();
        outer:
        for (JsonObject o : items) {
            for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
                String v = req.str(e.getKey());
                JsonArray range = e.getValue().getAsJsonArray();
                JsonElement from = o.get(range.get(0).getAsString());
                JsonElement to = o.get(range.get(1).getAsString());
                if (v == null || from == null || to == null) {
                    continue;
                }
                try {
                    double x = Double.parseDouble(v);
                    if (x < from.getAsDouble() || x > to.getAsDouble()) {
                        continue outer;
                    }
                } catch (RuntimeException ignored) {
                    // not a number: the item stays
                }
            }
            out.add(o);
        }
        return out;
    }

    /**
     * Seed "nest": the kept item's fields copied into an object field, as the app's read class holds them
     * (a post is read back as a Feed: its id, title and text under "content"). Written as
     * {"field": {"nested name": "item's field"}}.
     */
    private static void nest(JsonObject item, JsonObject override) {
        if (override == null || !override.has("nest")) {
            return;
        }
        for (Map.Entry<String, JsonElement> n : override.getAsJsonObject("nest").entrySet()) {
            JsonElement old = item.get(n.getKey());
            JsonObject inner = old != null && old.isJsonObject() ? old.getAsJsonObject() : new JsonObject();
            for (Map.Entry<String, JsonElement> f : n.getValue().getAsJsonObject().entrySet()) {
                JsonElement v = item.get(f.getValue().getAsString());
                if (v != null) {
                    inner.add(f.getKey(), v);
                }
            }
            item.add(n.getKey(), inner);
        }
    }

    /** The flags a save's answer says "saved" with (FeedbackRsp.addStatus, ...isSuccess). */
    private static final JsonObject SAVED = new JsonObject();

    static {
        for (String n : new String[]{"addStatus", "isSuccess", "success", "saveStatus"}) {
            SAVED.addProperty(n, true);
        }
    }

    private static final String[] DETAIL_NAMES = {"entity", "detail", "info", "data", "item", "bean", "content"};

    /**
     * A detail answer: the item's fields go on the answer itself and into its object field named like
     * the entity (album, track, doctor, recipes ...) or entity / detail / info / data / item.
     */
    void placeItem(JsonObject data, Type type, JsonObject item, String hint) {
        overlay(data, item, type);
        if (type == null) {
            return;
        }
        String h = hint == null ? "" : hint.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(data.entrySet())) {
            if (!e.getValue().isJsonObject()) {
                continue;
            }
            String n = e.getKey().toLowerCase(Locale.ROOT);
            boolean match = !h.isEmpty() && (n.contains(h) || h.contains(n));
            for (String d : DETAIL_NAMES) {
                match |= n.equals(d);
            }
            if (match) {
                Type ft = shapes.fieldType(type, e.getKey());
                if (ft != null) {
                    overlay(e.getValue().getAsJsonObject(), item, ft);
                }
            }
        }
    }

    /** In seed data, a string "@name" stands for the items of collection name (a JSON array). */
    JsonElement expand(JsonElement e) {
        if (e == null) {
            return null;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (v.startsWith("@") && v.length() > 1 && v.indexOf(' ') < 0) {
                JsonArray a = new JsonArray();
                for (JsonObject o : store.list(v.substring(1))) {
                    a.add(o);
                }
                return a;
            }
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                JsonElement y = expand(x);
                if (y != null && y.isJsonArray() && x.isJsonPrimitive()) {
                    out.addAll(y.getAsJsonArray());
                } else {
                    out.add(y);
                }
            }
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                out.add(en.getKey(), expand(en.getValue()));
            }
            return out;
        }
        return e;
    }

    /** Content collections of the seed (what favorites, likes and comments can refer to). */
    private final List<String> contentCollections = new ArrayList<>();

    /** A favorite / like / note that names a content item by id gets that item's fields (title, picture ...). */
    private void enrich(JsonObject item) {
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(item.entrySet())) {
            String k = e.getKey().toLowerCase(Locale.ROOT);
            if (!(k.endsWith("id") || k.equals("kid") || k.equals("rid")) || !e.getValue().isJsonPrimitive() || isMeta(e.getKey())
                    || k.equals("uid") || k.equals("userid") || k.equals("memberid") || k.equals("childid")) {
                continue;
            }
            String v = e.getValue().getAsString();
            for (String c : contentCollections) {
                JsonObject found = store.find(c, "id", v);
                if (found != null) {
                    for (Map.Entry<String, JsonElement> f : found.entrySet()) {
                        if (!item.has(f.getKey())) {
                            item.add(f.getKey(), f.getValue());
                        }
                    }
                    item.addProperty("contentId", v);
                    for (String n : new String[]{"member", "userInfo", "user", "author", "commonUserInfo"}) {
                        if (!item.has(n)) {
                            item.add(n, found.deepCopy());
                        }
                    }
                    item.addProperty("isFollow", true);
                    item.addProperty("isCollection", 1);
                    item.addProperty("collectionStatus", 1);
                    return;
                }
            }
        }
    }

    private static final java.util.Set<String> NOT_FILTERS = new java.util.HashSet<>(java.util.Arrays.asList("id", "ids",
            "pageSize", "size", "limit", "rows", "sort", "order", "orderBy", "keyword", "keywords", "count", "num",
            "token", "version", "clientversion", "type", "source", "from", "channel"));

    /** A list read keeps the items whose fields agree with the request's (comments of one article, tracks of one album). */
    private static List<JsonObject> filter(List<JsonObject> items, Req req) {
        List<JsonObject> out = new ArrayList<>();
        outer:
        for (JsonObject o : items) {
            for (Map.Entry<String, JsonElement> p : req.params.entrySet()) {
                String k = p.getKey();
                if (isMeta(k) || NOT_FILTERS.contains(k) || !p.getValue().isJsonPrimitive() || p.getValue().getAsString().isEmpty()) {
                    continue;
                }
                boolean page = false;
                for (String pk : PAGE_KEYS) {
                    page |= pk.equals(k);
                }
                if (page || k.equals("start") || k.equals("offset") || k.equals("lastId") || k.equals("minId")) {
                    continue;
                }
                JsonElement v = o.get(k);
                if (v != null && v.isJsonPrimitive() && !v.getAsString().equals(p.getValue().getAsString())) {
                    continue outer;
                }
            }
            out.add(o);
        }
        return out;
    }

    /**
     * Names the app's item classes use for an item's own id, time and author: a kept comment, post or
     * note is read back through any of them.
     */
    private void addAliases(JsonObject item, String entity, String uid) {
        String id = item.get("id").getAsString();
        String[] idNames = {"commentId", "coupId", "noteId", "topicId", "postId", entity + "Id"};
        for (String n : idNames) {
            if (!item.has(n)) {
                item.addProperty(n, id);
            }
        }
        JsonElement t = item.get("createTime");
        for (String n : new String[]{"commentAt", "publishTime", "time", "addTime", "create_time"}) {
            if (!item.has(n)) {
                item.add(n, t);
            }
        }
        JsonObject user = uid == null ? null : accounts.user(uid);
        if (user != null) {
            JsonObject who = new JsonObject();
            who.addProperty("memberId", uid);
            who.addProperty("uid", uid);
            who.addProperty("id", uid);
            who.addProperty("usId", uid);
            who.add("nickName", user.get("nickName"));
            who.add("nickname", user.get("nickName"));
            who.add("usNickname", user.get("nickName"));
            who.add("avatar", user.get("ico"));
            who.add("ico", user.get("ico"));
            who.add("usIco", user.get("ico"));
            for (String n : new String[]{"commentMemberInfo", "memberInfo", "userInfo", "user", "author", "commonUserInfo",
                    "member"}) {
                if (!item.has(n)) {
                    item.add(n, who.deepCopy());
                }
            }
            if (!item.has("usNickname")) item.add("usNickname", user.get("nickName"));
            if (!item.has("usIco")) item.add("usIco", user.get("ico"));
        }
    }

    private static boolean mineOnly(String path) {
        String last = Routes.last(path);
        return last.startsWith("my") || last.startsWith("getMy") || last.contains("Mine");
    }

    /**
     * A page after the first: a page number above 1, a start / last-id anchor, or (seed "pageBy")
     * a value in one of the named anchor fields (the last day or date the app already shows).
     */
    private static boolean laterPage(Req req, JsonObject override) {
        if (override != null && override.has("pageBy")) {
            for (JsonElement k : override.getAsJsonArray("pageBy")) {
                String v = req.str(k.getAsString());
                if (v != null && !v.equals("0")) {
                    return true;
                }
            }
        }
        for (String k : PAGE_KEYS) {
            String v = req.str(k);
            if (v != null) {
                try {
                    return Integer.parseInt(v.trim()) > 1;
                } catch (NumberFormatException ignored) {
                    return false;
                }
            }
        }
        String start = req.str("start", "offset", "lastId", "minId", "cursor");
        return start != null && !start.equals("0") && !start.equals("-1");
    }

    /**
     * Items with their children attached (seed "children": the replies of a comment): copies holding
     * the list "into" of the items of collection "from" whose field "key" names the item's id, and
     * their number in "count".
     */
    private List<JsonObject> withChildren(List<JsonObject> items, JsonObject spec) {
        List<JsonObject> out = new ArrayList<>();
        String from = spec.get("from").getAsString();
        String key = spec.get("key").getAsString();
        List<JsonObject> all = store.list(from);
        for (JsonObject o : items) {
            JsonObject copy = o.deepCopy();
            JsonArray kids = new JsonArray();
            for (JsonObject k : all) {
                if (k.has(key) && o.has("id") && k.get(key).getAsString().equals(o.get("id").getAsString())) {
                    kids.add(k);
                }
            }
            copy.add(spec.get("into").getAsString(), kids);
            if (spec.has("count")) {
                copy.addProperty(spec.get("count").getAsString(), kids.size());
            }
            out.add(copy);
        }
        return out;
    }

    /** Collections that keep favorites (addCollection, collectionAddKnowledge, recipeFavorite ...). */
    private static boolean isFavoriteEntity(String entity) {
        return entity.contains("collect") || entity.contains("favorit");
    }

    /**
     * The favorite flags of a detail answer: set when the caller keeps a favorite naming this item
     * (by resourceId, contentId, refId or another id field), a post's too in its content, and a post's like flag when the caller likes it; empty
     * otherwise. A post's author ("user") comes with the caller's follow flag.
     */
    JsonObject collectedFlags(JsonObject item, String uid) {
        JsonObject flags = new JsonObject();
        JsonElement idEl = item.get("id");
        if (uid == null || idEl == null || !idEl.isJsonPrimitive()) {
            return flags;
        }
        String id = idEl.getAsString();
        if (item.has("user") && item.has("uid")) {
            flags.add("user", content.seenBy(item, uid).get("user")); // a post's author, with whether the caller follows them
        }
        for (JsonObject l : store.list("like")) {
            // the caller's like of the post (/doLike's topicId): its content reads liked (likeStatus 1)
            if (uid.equals(Content.str(l, "uid")) && id.equals(Content.str(l, "topicId")) && item.get("content") instanceof JsonObject) {
                JsonObject liked = item.getAsJsonObject("content").deepCopy();
                liked.addProperty("likeStatus", 1);
                flags.add("content", liked);
            }
        }
        for (String entity : store.names()) {
            if (!isFavoriteEntity(entity)) {
                continue;
            }
            for (JsonObject f : store.list(entity)) {
                if (!f.has("uid") || !uid.equals(f.get("uid").getAsString())) {
                    continue;
                }
                for (Map.Entry<String, JsonElement> e : f.entrySet()) {
                    String k = e.getKey().toLowerCase(Locale.ROOT);
                    if (!k.equals("id") && (k.endsWith("id") || k.endsWith("ids")) && !isMeta(e.getKey())
                            && !k.equals("memberid") && e.getValue().isJsonPrimitive()
                            && java.util.Arrays.asList(e.getValue().getAsString().split(",")).contains(id)) {
                        for (String n : new String[]{"collection", "iscollection", "isCollection", "isCollect", "collected", "collectionFlag",
                                "isFavorite", "favorite", "collectionStatus", "collectStatus"}) {
                            flags.addProperty(n, 1);
                        }
                        if (item.get("content") instanceof JsonObject) { // a post's content reads kept (collectionStatus 1), liked too if so
                            JsonObject kept = flags.has("content") ? flags.getAsJsonObject("content") : item.getAsJsonObject("content").deepCopy();
                            kept.addProperty("collectionStatus", 1);
                            flags.add("content", kept);
                        }
                        return flags;
                    }
                }
            }
        }
        return flags;
    }

    private static boolean isMeta(String k) {
        return k.equals("body") || k.equals("ts") || k.equals("childId") || k.equals("sign") || k.equals("t")
                || k.equals("_") || k.equals("currentDate") || k.equals("uid") || k.equals("userId");
    }

    /** Whether the request names one item by its id ("id", a short "sid" / "kid", or "storyId" for story). */
    private static boolean namesAnItem(String entity, Req req) {
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            String k = e.getKey().toLowerCase(Locale.ROOT);
            if ((k.equals("id") || k.length() <= 4 && k.endsWith("id") && !k.equals("uid") || k.equals(entity + "id"))
                    && e.getValue().isJsonPrimitive() && !e.getValue().getAsString().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private JsonObject findById(String entity, Req req) {
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            String k = e.getKey();
            if ((k.equalsIgnoreCase("id") || k.endsWith("Id") || k.endsWith("id")) && e.getValue().isJsonPrimitive()
                    && !isMeta(k)) {
                JsonObject o = store.find(entity, "id", e.getValue().getAsString());
                if (o != null) {
                    return o;
                }
            }
        }
        return null;
    }

    /** What a write keeps: the request's fields, who sent it and when. */
    JsonObject itemFrom(Req req, String uid) {
        JsonObject item = new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            if (!e.getKey().equals("body") && !e.getKey().equals("sign")) {
                item.add(e.getKey(), e.getValue());
            }
        }
        long now = System.currentTimeMillis();
        if (!item.has("createTime")) item.addProperty("createTime", now);
        if (!item.has("createAt")) item.addProperty("createAt", now);
        if (!item.has("updateTime")) item.addProperty("updateTime", now);
        if (uid != null) {
            item.addProperty("uid", uid);
            if (!item.has("userId")) item.addProperty("userId", uid);
            if (!item.has("memberId")) item.addProperty("memberId", uid);
            JsonObject user = accounts.user(uid);
            if (user != null) {
                if (!item.has("nickName")) item.add("nickName", user.get("nickName"));
                if (!item.has("nickname")) item.add("nickname", user.get("nickName"));
                if (!item.has("ico")) item.add("ico", user.get("ico"));
            }
        }
        if (item.has("id") && req.str("id") != null && Routes.op(req.path, null) == Routes.Op.ADD) {
            // an add names what it refers to by "id": keep it apart from the new item's own id
            item.add("refId", item.remove("id"));
        }
        return item;
    }

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s == null ? "" : s);
    }
}
