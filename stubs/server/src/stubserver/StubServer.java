// Stand-in for the app's server (not served anywhere): part of the stub server in stubs/server/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server: answers every path of RetrofitService under /api.php/, the two
 * WeChat OAuth paths under /sns/, and serves stored files at /UpLoadFile/image/NAME. HTTP and
 * request parsing live here; the endpoints are in {@link Api}, the state in {@link Store}.
 */
public class StubServer {

    /** One parsed request: query, form and multipart text fields (a later value wins). */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, List<Part>> files = new HashMap<>();
        public String host;   // "http://127.0.0.1:PORT/"

        public String get(String k) {
            return params.get(k);
        }

        public int num(String k, int dflt) {
            try {
                return Integer.parseInt(params.get(k).trim());
            } catch (RuntimeException e) {
                return dflt;
            }
        }
    }

    /** An uploaded file part. */
    public static class Part {
        public String filename;
        public byte[] bytes;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store;
    private final Api api;
    /**
     * Faults a test puts in for a route (e.g. "index/homeList"): a value of 100 or more is sent as
     * that HTTP status with an empty body, a smaller one as the reply's code in the usual JSON.
     */
    public final Map<String, Integer> faults = new ConcurrentHashMap<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        this.api = new Api(store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with stubs/server/seed.json, or the file named by -Dstubserver.seed. */
    public static StubServer start(int port) {
        return start(port, new File(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
    }

    public static StubServer start(int port, File seed) {
        try {
            return new StubServer(port, Store.load(seed));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/UpLoadFile/image/")) {
                byte[] b;
                synchronized (store) {
                    b = store.files.get(path.substring("/UpLoadFile/image/".length()));
                }
                send(ex, b == null ? 404 : 200, b == null ? "text/plain" : mime(path), b == null ? new byte[0] : b);
                return;
            }
            String route;
            if (path.startsWith("/api.php/")) {
                route = path.substring("/api.php/".length());
            } else if (path.startsWith("/sns/")) {
                route = path.substring(1);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            while (route.endsWith("/")) {
                route = route.substring(0, route.length() - 1);
            }
            Integer fault = faults.get(route);
            if (fault != null && fault >= 100) {
                send(ex, fault, "text/plain", new byte[0]);
                return;
            } else if (fault != null) {
                send(ex, 200, "application/json; charset=utf-8",
                        GSON.toJson(Api.reply(fault, "fault", null)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = parse(ex);
            Object reply;
            synchronized (store) {
                reply = api.call(route, req);
            }
            int status = reply == null ? 404 : 200;
            if (reply == null) {
                reply = Api.reply(404, "no such api: " + route, null);
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String mime(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.matches(".*\\.jpe?g$") ? "image/jpeg" : n.endsWith(".gif")
                ? "image/gif" : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String hostHeader = ex.getRequestHeaders().getFirst("Host");
        r.host = "http://" + (hostHeader != null ? hostHeader : "127.0.0.1:" + port()) + "/";
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return r;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.ISO_8859_1), r.params);
        } else if (type.startsWith("multipart/")) {
            String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            multipart(body, boundary, r);
        }
        return r;
    }

    private static void form(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** multipart/form-data: text parts become params, parts with a filename become files. */
    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            pos += delim.length;
            if (pos + 1 >= body.length || (body[pos] == '-' && body[pos + 1] == '-')) {
                return;
            }
            pos += 2;   // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int end = headEnd < 0 ? -1 : indexOf(body, next, headEnd + 4);
            if (end < 0) {
                return;
            }
            String name = null;
            String filename = null;
            for (String line : new String(body, pos, headEnd - pos, StandardCharsets.UTF_8).split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition:")) {
                    continue;
                }
                for (String item : line.split(";")) {
                    String[] kv = item.trim().split("=", 2);
                    if (kv.length == 2) {
                        String v = kv[1].replaceAll("^\"|\"$", "");
                        if (kv[0].equalsIgnoreCase("name")) {
                            name = v;
                        } else if (kv[0].equalsIgnoreCase("filename")) {
                            filename = v;
                        }
                    }
                }
            }
            byte[] content = new byte[end - headEnd - 4];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            if (name != null && filename != null) {
                Part p = new Part();
                p.filename = filename;
                p.bytes = content;
                r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(p);
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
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
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
