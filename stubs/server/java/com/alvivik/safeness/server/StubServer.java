/*
 * Stand-in for the app's backend (not available here): a small in-process HTTP server on a free
 * loopback port that does the real work of each endpoint the app calls on in-memory state seeded
 * from seed.json. Replies use the app's BaseResult envelope (success, errorCode, message, obj).
 */
package com.alvivik.safeness.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Runs an HTTP server on a free loopback port, and its serve method answers each request in this
 * order: a path stored by storeFile returns its bytes, a path under API goes to a handler
 * registered through on or onUser, anything else gives 404, and any exception thrown while parsing
 * or handling becomes a 500 carrying the exception text. Each request is first parsed into a
 * Request, which gathers query and form pairs, a JSON body or multipart parts, and finds the
 * caller by looking its token up in tokens and then its userId in the users list. Handlers read
 * and change the single shared data object through list, find, filter, nextId and page. They build
 * their answers with reply, ok, fail or tokenFailure, or set Request.raw to send bytes instead of
 * JSON. start must run before storeFile, because file URLs are built from the root it sets, and it
 * also writes the base URL into the safeness.server and safeness.docServer system properties.
 */
public class StubServer {
    public static final String API = "/jintan-api/api/";
    public static final int OK = 100000;
    public static final int TOKEN_FAILURE = 100011;
    public static final int FAILURE = 100001;

    /** The handler of one endpoint: returns the reply envelope, or raw bytes through Request.raw. */
    public interface Endpoint {
        JsonObject handle(Request request) throws Exception;
    }

    /** The handler of an endpoint that needs a logged-in user. */
    public interface UserEndpoint {
        JsonObject handle(Request request, JsonObject user) throws Exception;
    }

    public final Gson gson = new Gson();
    /** The whole state, loaded from seed.json: users, lists and records by name. */
    public final JsonObject data;
    public final Map<String, Integer> tokens = new HashMap<>();
    /** Verification codes issued by verify, by phone (the SMS the user would get). */
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;
    private String root;

    public StubServer() {
        data = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        AccountEndpoints.register(this);
        HomeEndpoints.register(this);
        DailyEndpoints.register(this);
        EduEndpoints.register(this);
        MeEndpoints.register(this);
        DashboardEndpoints.register(this);
    }

    /** Adds the top-level lists and objects of one more seed file (one per area) to the state. */
    public void seed(String resource) {
        JsonObject more = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : more.entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** An endpoint that answers token failure unless the token names a user. */
    public void onUser(String path, UserEndpoint endpoint) {
        on(path, r -> {
            JsonObject user = r.user();
            return user == null ? tokenFailure() : endpoint.handle(r, user);
        });
    }

    /**
     * Starts on a free loopback port and points the app and its document conversion at it;
     * returns the API base URL.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("safeness.server", root + API);
        System.setProperty("safeness.docServer", root + API);
        return root + API;
    }

    public void stop() {
        server.stop(0);
    }

    public String root() {
        return root;
    }

    /** Stores a file and returns the URL it is served at, its name percent-encoded. */
    public String storeFile(String name, byte[] content) throws IOException {
        String path = "/files/" + UUID.randomUUID() + "/";
        files.put(path + name, content);
        return root + path + URLEncoder.encode(name, "UTF-8").replace("+", "%20");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            Request request = new Request(this, exchange);
            Endpoint endpoint = path.startsWith(API) ? endpoints.get(path.substring(API.length()).trim()) : null;
            if (files.containsKey(path)) {
                out = files.get(path);
                type = "application/octet-stream";
            } else if (endpoint == null) {
                status = 404;
                out = ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject reply = endpoint.handle(request);
                if (request.raw != null) {
                    out = request.raw;
                    type = request.rawType;
                } else {
                    out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    public static JsonObject reply(boolean success, int code, String message, Object obj, Gson gson) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", String.valueOf(success));
        reply.addProperty("errorCode", code);
        reply.addProperty("message", message);
        reply.add("obj", obj instanceof JsonElement ? (JsonElement) obj : gson.toJsonTree(obj));
        return reply;
    }

    public JsonObject ok(Object obj) {
        return reply(true, OK, "成功", obj, gson);
    }

    public JsonObject fail(String message) {
        return reply(false, FAILURE, message, null, gson);
    }

    public JsonObject tokenFailure() {
        return reply(false, TOKEN_FAILURE, "登录已失效，请重新登录", null, gson);
    }

    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first object in list name whose field equals value (compared as text), or null. */
    public JsonObject find(String name, String field, Object value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** The objects in list whose field equals value (compared as text). */
    public JsonArray filter(JsonArray list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && o.has(field) && o.get(field).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Page page (from 1) of limit items. */
    public JsonArray page(Iterable<? extends JsonElement> all, int page, int limit) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : all) {
            if (i >= (page - 1) * limit && i < page * limit) {
                out.add(e);
            }
            i++;
        }
        return out;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A PDF with one page object per page (text in the base font, ASCII only). */
    public static byte[] pdf(int pageCount) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pageCount; i++) {
            kids.append(3 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pageCount + " >>");
        for (int i = 0; i < pageCount; i++) {
            String text = "BT /F1 14 Tf 60 780 Td (Page " + (i + 1) + " of " + pageCount + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents " + (4 + 2 * i)
                    + " 0 R /Resources << /Font << /F1 << /Type /Font /Subtype /Type1 /BaseFont /Helvetica >> >> >> >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The next free integer id in list name. */
    public int nextId(String name, String field) {
        int max = 0;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field)) {
                max = Math.max(max, o.get(field).getAsInt());
            }
        }
        return max + 1;
    }

    /** One request: query, JSON or form body, multipart files, and the user its token names. */
    public static class Request {
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, byte[]> parts = new HashMap<>();
        public final Map<String, String> partNames = new HashMap<>();
        public JsonObject body = new JsonObject();
        public final String token;
        public byte[] raw;
        public String rawType;
        private final StubServer server;

        Request(StubServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            parseForm(exchange.getRequestURI().getRawQuery());
            token = exchange.getRequestHeaders().getFirst("token");
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] content = readAll(exchange.getRequestBody());
            if (type.startsWith("application/json") && content.length > 0) {
                body = JsonParser.parseString(new String(content, StandardCharsets.UTF_8)).getAsJsonObject();
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(content, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(content, type.substring(type.indexOf("boundary=") + 9));
            }
        }

        /** A value from the JSON body, else from the query or form. */
        public String get(String name) {
            if (body.has(name) && !body.get(name).isJsonNull()) {
                return body.get(name).getAsString();
            }
            return query.get(name);
        }

        public int getInt(String name, int fallback) {
            String value = get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        /** The user that the token (header, else query) belongs to, or null. */
        public JsonObject user() {
            String t = token != null ? token : query.get("token");
            Integer id = t == null ? null : server.tokens.get(t);
            return id == null ? null : server.find("users", "userId", id);
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int i = pair.indexOf('=');
                String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                query.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] content, String boundary) {
            String text = new String(content, StandardCharsets.ISO_8859_1);
            for (String section : text.split("--" + boundary)) {
                int headerEnd = section.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = section.substring(0, headerEnd);
                String value = section.substring(headerEnd + 4, section.length() - 2);
                String name = between(headers, "name=\"", "\"");
                String fileName = between(headers, "filename=\"", "\"");
                String key = name + "#" + parts.size();
                parts.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
                partNames.put(key, fileName != null ? fileName : name);
            }
        }

        private static String between(String text, String start, String end) {
            int i = text.indexOf(start);
            return i < 0 ? null : text.substring(i + start.length(), text.indexOf(end, i + start.length()));
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
