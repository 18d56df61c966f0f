// Backend replacement (stubs/): a small local stand-in for the app's server, which cannot be had here; see README.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's remote server (its SMS gateway and WeChat Pay included): a small HTTP
 * server on 127.0.0.1 that serves the endpoints of com.fenrazo.weibo.service.net with the
 * {code, message, success, timestamp, result} envelope, on the in-memory {@link Store} loaded from
 * stubs/backend-data.json (system property backend.data overrides the path).
 * The older classes' hard-coded hosts (stubs/hosts maps them to 127.0.0.1) are served by the same
 * handler on 127.0.0.1:80 (http) and 127.0.0.1:443 (https with target/tls/server.p12, system
 * property backend.tls overrides the path), when those ports can be bound (root); a base URL's first
 * path segment (app/, api/, youshi/, service/) is dropped for them, and {@link OldApi} serves their paths.
 * Tests: {@code Backend.start(8731)}, {@code Backend.smsCode(phone)}, {@code Backend.store()}, {@code tokensInClear}, {@code stop()}.
 * Start command: {@code java backend.Backend [port]}.
 */
public class Backend implements HttpHandler {
    public static final int PORT = 8731;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static Backend current;

    final Store store;
    final String base;
    final File uploads;
    /** Files served as they are (the update's APK): stubs/files beside the data file. */
    private final File files;
    private final Api api;
    private final HttpServer server;
    /** The servers on ports 80 and 443, those that could be bound. */
    private final List<HttpServer> hostServers = new ArrayList<>();
    /** First path segments of the older base URLs, dropped on requests to their hosts. */
    private static final List<String> PREFIXES = Arrays.asList("app", "api", "youshi", "service");
    private final ExecutorService pool;
    private final Map<String, byte[]> generated = new HashMap<>();
    /** Paths asked with a login token over plain http (the older hosts' port 80), for the tests. */
    public final List<String> tokensInClear = Collections.synchronizedList(new ArrayList<>());

    private Backend(int port) throws IOException {
        String data = System.getProperty("backend.data", "stubs/backend-data.json");
        base = "http://localhost:" + port + "/";
        store = new Store(new File(data), base);
        files = new File(new File(data).getAbsoluteFile().getParentFile(), "files");
        uploads = Files.createTempDirectory("backend-uploads").toFile();
        api = new Api(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        hostServer(80, false);
        hostServer(443, true);
    }

    /** Binds 127.0.0.1 on that port for the older hosts; a port that cannot be bound (not root, taken) is logged and skipped. */
    private void hostServer(int port, boolean tls) {
        InetSocketAddress at = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        try {
            HttpServer s;
            if (tls) {
                char[] pass = "changeit".toCharArray();
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(System.getProperty("backend.tls", "target/tls/server.p12"))) {
                    ks.load(in, pass);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pass);
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(kmf.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(at, 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ctx));
                s = https;
            } else {
                s = HttpServer.create(at, 0);
            }
            s.createContext("/", this);
            s.setExecutor(pool);
            hostServers.add(s);
        } catch (Exception e) {
            log("not serving the older hosts on port " + port + ": " + e);
        }
    }

    /** Starts a server with fresh data on the port (stopping the one this class started before). */
    public static synchronized Backend start(int port) throws IOException {
        if (current != null) current.stop();
        current = new Backend(port);
        current.server.start();
        for (HttpServer s : current.hostServers) s.start();
        log("started on " + current.base + " (uploads in " + current.uploads + ")"
                + (current.hostServers.isEmpty() ? "" : ", older hosts on 127.0.0.1:" + (current.hostServers.size() > 1 ? "80 and 443" : current.hostServers.get(0).getAddress().getPort())));
        return current;
    }

    public synchronized void stop() {
        server.stop(0);
        for (HttpServer s : hostServers) s.stop(0);
        pool.shutdownNow();
        if (current == this) current = null;
    }

    /** The running server, or null. */
    public static Backend current() {
        return current;
    }

    /** The store of the running server. */
    public static Store store() {
        return current.store;
    }

    /** The last SMS code sent to that phone, or null. */
    public static String smsCode(String phone) {
        return current.store.smsCodes.get(phone);
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (ex.getLocalAddress().getPort() == 80 && ex.getRequestHeaders().containsKey("X-Access-Token")) tokensInClear.add(path);
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            boolean older = host.endsWith(".example");
            if (older && path.indexOf('/') > 0 && PREFIXES.contains(path.substring(0, path.indexOf('/')))) path = path.substring(path.indexOf('/') + 1);
            if (path.startsWith("files/") || path.startsWith("sys/common/static/")) {
                file(ex, path.substring(path.startsWith("files/") ? 6 : 18));
                return;
            }
            if (older && (path.isEmpty() || path.endsWith("/") || path.endsWith(".html") || path.endsWith("inviteModel")) || path.matches("share(/author)?")) {
                String html;
                synchronized (store) {
                    html = api.old.page(path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("X-Access-Token"));
                }
                log("GET " + host + "/" + path + " -> page");
                send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Api.Req q = request(ex, path);
            JsonObject env = new JsonObject();
            try {
                Object result;
                synchronized (store) {
                    result = api.call(q);
                }
                env.addProperty("code", 200);
                env.addProperty("message", q.message);
                env.addProperty("success", true);
                env.add("result", GSON.toJsonTree(result));
            } catch (Api.Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("message", f.getMessage());
                env.addProperty("success", false);
                env.add("result", f.result);
            }
            env.addProperty("timestamp", System.currentTimeMillis());
            log(ex.getRequestMethod() + " " + (older ? host : "") + "/" + path + " -> " + env.get("code") + " " + env.get("message").getAsString());
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Api.Req request(HttpExchange ex, String path) throws IOException {
        Api.Req q = new Api.Req();
        q.path = path;
        q.token = ex.getRequestHeaders().getFirst("X-Access-Token");
        q.platform = ex.getRequestHeaders().getFirst("platform");
        form(q.params, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(q.params, new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) q.body = e.getAsJsonObject();
        } else if (type.startsWith("multipart/")) {
            multipart(q, body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
        return q;
    }

    private static void form(Map<String, String> out, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: text parts go to params, file parts to files (name to bytes, filename kept). */
    private static void multipart(Api.Req q, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                q.fileName = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                q.file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                q.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Serves uploads from the temp folder, stored files from stubs/files and, for any other name, a small generated image or clip (else 404). */
    private void file(HttpExchange ex, String name) throws IOException {
        File f = name.startsWith("upload/") ? new File(uploads, name.substring(7)) : new File(files, name);
        if (f.isFile() && !name.contains("..")) {
            send(ex, 200, contentType(name), Files.readAllBytes(f.toPath()));
            return;
        }
        byte[] bytes;
        synchronized (generated) {
            bytes = generated.computeIfAbsent(name, Backend::generate);
        }
        send(ex, bytes.length == 0 ? 404 : 200, contentType(name), bytes);
    }

    private static byte[] generate(String name) {
        if (name.toLowerCase().matches(".*\\.(mp4|mp3)$")) return SILENCE;
        if (!name.matches("(?i).*\\.(jpe?g|png|gif|webp)$")) return new byte[0];
        BufferedImage img = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 90; x++) img.setRGB(x, y, y < 30 ? c.darker().getRGB() : c.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** 30 s of silent 8 kHz 8-bit PCM in a WAV container: something a media engine can play. */
    private static final byte[] SILENCE = silence();

    private static byte[] silence() {
        byte[] pcm = new byte[8000 * 30];
        java.util.Arrays.fill(pcm, (byte) 0x80);
        javax.sound.sampled.AudioFormat format = new javax.sound.sampled.AudioFormat(8000, 8, 1, false, false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.sound.sampled.AudioSystem.write(new javax.sound.sampled.AudioInputStream(new java.io.ByteArrayInputStream(pcm), format, pcm.length),
                    javax.sound.sampled.AudioFileFormat.Type.WAVE, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.matches(".*\\.(jpe?g|png|gif|webp)$")) return "image/png";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
