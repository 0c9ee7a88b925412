/*
 * Stand-in for the app's backend server, which can't be had here (it moves money and signs users
 * in). This file is the HTTP side: a small com.sun.net.httpserver server on 127.0.0.1 that serves
 * every route of apis/ApiInterface that the app calls under /api/, the placeholder images and web pages the app loads
 * from AppConstants.websiteUrl under /, reads the request forms the routes use (multipart and
 * url-encoded) and checks the session token. The routes themselves live in
 * AccountRoutes, MoneyRoutes and BankRoutes, the in-memory state in Store.
 */
package com.galriria.life.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The stand-in server. Tests call {@link #start(int)} with 0 for a free port and point the app at
 * {@link #baseUrl()} and {@link #websiteUrl()}.
 */
public class StandInBackend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One route: takes the parsed request and answers the object to send as JSON with 200. */
    interface Route {
        Object handle(Req r);
    }

    /** Thrown by a route to answer a non-2xx code with a JSON body. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object body;

        Fail(int code, Object body) {
            super(String.valueOf(body));
            this.code = code;
            this.body = body;
        }
    }

    /** A file part of a multipart request. */
    public static class Upload {
        public final byte[] bytes;

        Upload(byte[] bytes) {
            this.bytes = bytes;
        }
    }

    /** One parsed request: form fields, files, and the signed-in user when a token came. */
    static class Req {
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, Upload> files = new LinkedHashMap<>();
        String token;
        Store.User user;

        /** A field, trimmed, or "" when absent. */
        String s(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        /** A field that must be present; answers 422 with "The <name> field is required." if not. */
        String need(String name) {
            String v = s(name);
            if (v.isEmpty()) throw fail(422, "The " + name.replace('_', ' ') + " field is required.");
            return v;
        }

        /** A positive amount field; 422 when it is missing or not a number above zero. */
        BigDecimal amount(String name) {
            String v = need(name);
            try {
                BigDecimal a = new BigDecimal(v);
                if (a.signum() > 0) return a;
            } catch (NumberFormatException ignored) {
                // falls through to the error below
            }
            throw fail(422, "The " + name + " must be a number greater than zero.");
        }
    }

    private final HttpServer server;
    final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, Map<String, String>> received = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Upload>> uploaded = new ConcurrentHashMap<>();

    private StandInBackend(int port, String dataPath) throws IOException {
        store = new Store(dataPath);
        AccountRoutes.register(this);
        MoneyRoutes.register(this);
        BankRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /**
     * Starts the server on 127.0.0.1 (0 picks a free port) with stubs/backend/data.json under the
     * working directory.
     */
    public static StandInBackend start(int port) throws IOException {
        return new StandInBackend(port, "stubs/backend/data.json");
    }

    /** The Retrofit base URL: http://127.0.0.1:port/api/ */
    public String baseUrl() {
        return websiteUrl() + "api/";
    }

    /** The image and web-page prefix: http://127.0.0.1:port/ */
    public String websiteUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---- accessors for tests -------------------------------------------------------------------

    /** The last OTP the server issued (login, forgot-password, DMT), or null. */
    public String lastOtp() {
        return store.lastOtp;
    }

    /** A session token for a known user id, as login answers it, already past the OTP step. */
    public String signIn(String username) {
        return store.newSession(store.find(username), true);
    }

    /** The main wallet balance of a user (looked up by user id, mobile or email). */
    public BigDecimal walletBalance(String username) {
        return store.find(username).wallet;
    }

    /** The AEPS wallet balance of a user. */
    public BigDecimal aepsBalance(String username) {
        return store.find(username).aeps;
    }

    /** Every transaction recorded so far, oldest first, as the history route answers them. */
    public List<Map<String, Object>> transactions() {
        synchronized (store) {
            return new ArrayList<>(store.transactions);
        }
    }

    /** The form fields of the last request a route (e.g. "recharge3") received, or null. */
    public Map<String, String> lastRequest(String route) {
        return received.get(route);
    }

    /** The files of the last request a route received, by form field, or null. */
    public Map<String, Upload> lastUploads(String route) {
        return uploaded.get(route);
    }

    // ---- routing -------------------------------------------------------------------------------

    /** Adds a route that needs a known session token. */
    void on(String route, Route handler) {
        routes.put(route, handler);
    }

    /** Adds a route that works without a token (sign-in and sign-up). */
    void onOpen(String route, Route handler) {
        routes.put(route, handler);
        open.add(route);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else {
                asset(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, GSON.toJson(msg(false, "Server error: " + e)), "application/json");
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        Route handler = routes.get(route);
        if (handler == null) {
            send(ex, 404, GSON.toJson(msg(false, "No route " + route)), "application/json");
            return;
        }
        Req r = new Req();
        parseBody(readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"), r);
        received.put(route, new LinkedHashMap<>(r.fields));
        uploaded.put(route, new LinkedHashMap<>(r.files));
        r.token = token(ex.getRequestHeaders().getFirst("Authorization"));
        int code = 200;
        Object body;
        try {
            synchronized (store) {
                // Until its OTP is verified a token only works for veryfi-otp and logout.
                Store.Session s = r.token == null ? null : store.sessions.get(r.token);
                if (s != null && (s.verified || route.equals("veryfi-otp") || route.equals("logout"))) r.user = s.user;
                if (r.user == null && !open.contains(route)) throw fail(401, "Unauthenticated.");
                body = handler.handle(r);
            }
        } catch (Fail f) {
            code = f.code;
            body = f.body;
        }
        send(ex, code, GSON.toJson(body), "application/json");
    }

    /** The session token of an "Authorization: Bearer <token>" header, or null without one. */
    private static String token(String authorization) {
        return authorization == null ? null : authorization.substring("Bearer ".length());
    }

    /**
     * Images (a solid PNG whose colour follows the path, for any path ending in .png) and the
     * partner web pages (payment, digital KYC, onboarding).
     */
    private void asset(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/pay/")) {
            String page;
            synchronized (store) {
                page = MoneyRoutes.payPage(store, path.substring(5));
            }
            send(ex, 200, page, "text/html; charset=utf-8");
        } else if (path.startsWith("/kyc/")) {
            // The digital KYC pages: the app reads the page text as JSON.
            send(ex, 200, "{\"status\":true,\"data\":{\"status\":\"Success\"}}", "text/html; charset=utf-8");
        } else if (path.startsWith("/onboarding/")) {
            send(ex, 200, "<html><body><h3>Merchant onboarding</h3><p>Your onboarding request has been received.</p></body></html>",
                    "text/html; charset=utf-8");
        } else if (path.endsWith(".png")) {
            send(ex, 200, png(48, 48, 0x406080 ^ (path.hashCode() & 0x7f7f7f)), "image/png");
        } else {
            send(ex, 404, "Not found", "text/plain");
        }
    }

    private static void send(HttpExchange ex, int code, String text, String type) throws IOException {
        send(ex, code, text.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange ex, int code, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- request bodies ------------------------------------------------------------------------

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Fills the request's fields and files from a multipart or url-encoded body. */
    private static void parseBody(byte[] body, String type, Req r) {
        if (body.length == 0) return;
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.fields);
        }
    }

    /**
     * Splits a multipart/form-data body on its boundary. Parts with a filename become uploads
     * (their name is also kept as a field holding the file name), the others text fields.
     */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        // ISO-8859-1 maps bytes to chars one to one, so indexes in the string are byte offsets.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String head = part.substring(0, split);
                byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                String name = headerParam(head, "name");
                String fileName = headerParam(head, "filename");
                if (name != null) {
                    if (fileName != null) {
                        r.files.put(name, new Upload(content));
                        r.fields.put(name, fileName);
                    } else {
                        r.fields.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next + 2;
        }
    }

    private static String headerParam(String head, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[; ]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---- answers -------------------------------------------------------------------------------

    /** A map from alternating keys and values, in order. Null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** {"status":..,"message":..} */
    static Map<String, Object> msg(boolean status, String message) {
        return obj("status", status, "message", message);
    }

    /** A Fail answering {"status":false,"message":message} with the given code. */
    static Fail fail(int code, String message) {
        return new Fail(code, msg(false, message));
    }

    /** A small solid-colour RGB PNG, written by hand (no image library needed). */
    static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
        put32(ihdr, 0, w);
        put32(ihdr, 4, h);
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        put32(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        put32(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void put32(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
