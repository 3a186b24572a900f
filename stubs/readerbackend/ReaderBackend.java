// Stand-in backend replacement: the reader server the app's BookApiService talks to (JDK HttpServer, Gson, state in memory).
package readerbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReaderBackend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String JSON = "application/json; charset=UTF-8";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    interface Route {
        Object answer(Req r) throws Exception;
    }

    /** An answer that is not a plain 200 JSON. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    /** One request: query and form fields in one map, multipart files by part name. */
    static final class Req {
        final ReaderBackend srv;
        final State st;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();

        Req(ReaderBackend srv) { this.srv = srv; this.st = srv.state; }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String img(String name) { return srv.img(name); }
    }

    public final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private final byte[] placeholder;
    private HttpServer server;
    private ExecutorService pool;

    private ReaderBackend() throws IOException {
        try (InputStream in = ReaderBackend.class.getResourceAsStream("/readerbackend/cover.png")) {
            placeholder = readAll(in);
        }
        Users.routes(routes);
        Books.routes(routes);
        Comments.routes(routes);
        Bottles.routes(routes);
        Pay.routes(routes);
        Original.routes(routes);
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static ReaderBackend start(int port) throws IOException {
        ReaderBackend b = new ReaderBackend();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.pool = Executors.newCachedThreadPool();
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void reset() {
        synchronized (state) {
            state.load();
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ReaderBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println(b.url());
    }

    /** An image name as a URL on this server; a full URL (e.g. a QQ avatar) stays as it is. */
    String img(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http")) return name == null ? "" : name;
        return url() + "/images/" + name + ".png";
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    static Raw status(int status, JsonElement body) {
        return new Raw(status, JSON, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static <T> List<T> page(List<T> l, int start, int limit) {
        if (start < 0) start = 0;
        if (limit <= 0) limit = 20;
        if (start >= l.size()) return new ArrayList<>();
        return new ArrayList<>(l.subList(start, Math.min(l.size(), start + limit)));
    }

    static String time(LocalDateTime t) { return t.format(TIME); }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Req r = new Req(this);
            form(ex.getRequestURI().getRawQuery(), r.p);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data")) multipart(body, ct, r);
            else if (ct != null && ct.contains("x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), r.p);
            synchronized (state) {
                out = files(path);
                if (out == null) {
                    Route route = routes.get(path);
                    out = route == null ? status(404, o("code", -1, "msg", "没有这个接口: " + path)) : route.answer(r);
                }
            }
        } catch (Exception e) {
            out = status(500, o("code", -1, "msg", String.valueOf(e)));
        }
        Raw raw = out instanceof Raw ? (Raw) out : status(200, (JsonElement) out);
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    /** Images, ad pages and the update download; null for any other path. */
    private Raw files(String path) {
        if (path.startsWith("images/") && path.endsWith(".png")) {
            String name = path.substring(7, path.length() - 4);
            byte[] b = state.images.get(name);
            return b != null ? new Raw(200, state.imageTypes.get(name), b) : new Raw(200, "image/png", placeholder);
        }
        if (path.startsWith("pages/") && path.endsWith(".html")) {
            for (State.Ad a : state.ads)
                if (path.equals("pages/" + a.id + ".html"))
                    return new Raw(200, "text/html; charset=UTF-8", ("<html><body><h1>" + a.title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            return status(404, o("code", -1, "msg", "页面不存在"));
        }
        if (path.startsWith("download/")) {
            if (!path.equals("download/" + state.versionFile)) return status(404, o("code", -1, "msg", "文件不存在"));
            byte[] b = new byte[state.versionSize];
            for (int i = 0; i < b.length; i++) b[i] = (byte) (i * 31 + 7);
            return new Raw(200, "application/vnd.android.package-archive", b);
        }
        return null;
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int k = kv.indexOf('=');
            String key = URLDecoder.decode(k < 0 ? kv : kv.substring(0, k), "UTF-8");
            into.put(key, k < 0 ? "" : URLDecoder.decode(kv.substring(k + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String ct, Req r) {
        byte[] sep = ("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 >= body.length || body[start] == '-') break;
            start += 2;
            int next = indexOf(body, sep, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "(?:^|[;\\s])name=\"([^\"]*)\"");
            if (name != null) {
                if (attr(head, "filename=\"([^\"]*)\"") != null) {
                    r.files.put(name, content);
                    String type = attr(head, "(?i)content-type:\\s*([^\\r\\n]+)");
                    r.fileTypes.put(name, type == null ? "image/png" : type.trim());
                } else {
                    r.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
