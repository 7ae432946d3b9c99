// Stand-in for the unreachable shop backend (shop, legacy /api and UC SDK paths): in-memory store on 127.0.0.1.
package shopstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The shop backend stand-in. Start: {@code java -cp <classes>:<gson.jar> shopstub.ShopServer 8080}.
 * Tests: {@code ShopServer.start(0)}, {@link #port()}, {@link #stop()}.
 */
public class ShopServer {

    /** One request: its path, merged parameters (query, form, multipart fields, JSON object keys), files and user. */
    public static class Req {
        String path, body = "", base, auth = "";
        final Map<String, String> p = new HashMap<>();
        final List<String[]> fileNames = new ArrayList<>();
        final List<byte[]> files = new ArrayList<>();
        JsonElement json;

        String s(String... keys) {
            for (String k : keys) {
                String v = p.get(k);
                if (v != null && !v.isEmpty() && !v.equals("null")) return v;
            }
            return "";
        }

        long l(String... keys) {
            try {
                return (long) Double.parseDouble(s(keys));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String... keys) {
            return (int) l(keys);
        }

        double d(String... keys) {
            try {
                return Double.parseDouble(s(keys));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** A refused request: answered with status 0 and this message. */
    public static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** A success answer with its total_count. */
    static class Env {
        final JsonElement data;
        final int total;

        Env(JsonElement data, int total) {
            this.data = data;
            this.total = total;
        }
    }

    /** An answer sent as it is (the UC SDK's own form). */
    static class Raw {
        final JsonObject o;

        Raw(JsonObject o) {
            this.o = o;
        }
    }

    /** An answer sent as a bare JSON string (UC SDK calls that parse the reply as a String). */
    static class Text {
        final String s;

        Text(String s) {
            this.s = s;
        }
    }

    interface H {
        Object handle(Req r) throws Exception;
    }

    final Store db;
    final Map<String, H> routes = new HashMap<>();
    final Account account;
    private HttpServer server;

    ShopServer() {
        db = new Store(loadSeed());
        account = new Account(this);
        new Catalog(this);
        new Member(this, new Trade(this));
    }

    public static ShopServer start(int port) throws Exception {
        ShopServer s = new ShopServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::serve);
        s.server.start();
        log("listening on http://127.0.0.1:" + s.port());
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS code last issued to a mobile (what its owner reads in the message), or null. */
    public String smsCode(String mobile) {
        synchronized (db) {
            JsonObject c = db.get("sms", "mobile", mobile);
            return c == null ? null : Store.str(c.get("code"));
        }
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    static void log(String s) {
        System.out.println("[shopstub] " + s);
    }

    private static JsonObject loadSeed() {
        try {
            InputStream in = ShopServer.class.getResourceAsStream("/shopstub/seed.json");
            if (in == null) {
                in = Files.newInputStream(new File("stubs/shopstub/seed.json").toPath());
            }
            try (InputStreamReader rd = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(rd).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not loaded", e);
        }
    }

    // ---------------------------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) {
        try {
            Req r = new Req();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            java.net.URI uri = ex.getRequestURI();
            String raw = uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            r.path = URLDecoder.decode(raw, "UTF-8").replaceAll("/{2,}", "/");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.auth = auth == null ? "" : URLDecoder.decode(auth.replaceFirst("(?i)^TOKEN\\s*", "").trim(), "UTF-8");
            if (r.path.startsWith("/img/") || r.path.startsWith("/upload/") || r.path.startsWith("/invoice/")) {
                sendFile(ex, r.path);
                return;
            }
            parseQuery(r, ex.getRequestURI().getRawQuery(), false);
            byte[] body = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (ct.contains("multipart/")) {
                parseMultipart(r, body, ct);
            } else {
                r.body = new String(body, StandardCharsets.UTF_8).trim();
                if (r.body.startsWith("{") || r.body.startsWith("[")) {
                    try {
                        r.json = new JsonParser().parse(r.body);
                        if (r.json.isJsonObject())
                            for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet())
                                r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    } catch (RuntimeException ignored) {
                        // not JSON after all
                    }
                } else {
                    parseQuery(r, r.body, true);
                }
            }
            String path = r.path.startsWith("/api/user/account/") || r.path.startsWith("/api/user/profile/")
                    || r.path.startsWith("/api/user/upload/") ? r.path.substring(4) : r.path;
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            H h = routes.get(path);
            JsonObject out;
            if (h == null) {
                log("no route " + r.path);
                out = envelope(0, "接口不存在: " + r.path, null, 0, r.base);
                send(ex, 404, out.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
                return;
            }
            try {
                Object res;
                synchronized (db) {
                    res = h.handle(r);
                }
                if (res instanceof Text) {
                    log(r.path + " " + r.p + " -> " + ((Text) res).s);
                    send(ex, 200, GSON.toJson(((Text) res).s).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
                    return;
                }
                if (res instanceof Raw) {
                    out = ((Raw) res).o;
                    out.addProperty("status", 1);
                    if (!out.has("descript")) out.addProperty("descript", "成功");
                } else if (res instanceof Env) {
                    out = envelope(1, "成功", ((Env) res).data, ((Env) res).total, r.base);
                } else {
                    JsonElement d = res == null ? null : res instanceof JsonElement ? (JsonElement) res
                            : res instanceof Number ? new JsonPrimitive((Number) res) : new JsonPrimitive(String.valueOf(res));
                    out = envelope(1, "成功", d, d != null && d.isJsonArray() ? d.getAsJsonArray().size() : 0, r.base);
                }
            } catch (Fail f) {
                out = envelope(0, f.getMessage(), null, 0, r.base);
            }
            log(r.path + " " + r.p + " -> " + out.get("status") + " " + out.get("descript").getAsString());
            String text = absolutize(out.toString(), r.base);
            send(ex, 200, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, envelope(0, "服务器错误: " + e, null, 0, "").toString().getBytes(StandardCharsets.UTF_8),
                        "application/json; charset=utf-8");
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private static JsonObject envelope(int status, String msg, JsonElement data, int total, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("descript", msg);
        o.add("data", data == null ? new JsonPrimitive("") : data);
        o.addProperty("total_count", total);
        o.addProperty("showFileUrl", base + "/");
        return o;
    }

    private static final Pattern LOCAL = Pattern.compile("(\"|,|\\$)/(img|upload)/");

    /** Image paths in the store are relative ("/img/x.png"); answers carry them under the request's own host. */
    static String absolutize(String text, String base) {
        return LOCAL.matcher(text).replaceAll("$1" + Matcher.quoteReplacement(base) + "/$2/");
    }

    private void sendFile(HttpExchange ex, String path) throws Exception {
        byte[] b;
        String type = "image/png";
        if (path.startsWith("/img/")) {
            b = png(path.substring(5).replaceAll("\\.png$", ""));
        } else if (path.startsWith("/invoice/")) {
            JsonObject ord = db.get("orders", "orderCode", path.substring(9).replaceAll("\\.pdf$", ""));
            if (ord == null) {
                send(ex, 404, new byte[0], "text/plain");
                return;
            }
            b = Trade.invoicePdf(ord);
            type = "application/pdf";
        } else {
            JsonObject f = db.get("uploads", "path", path);
            if (f == null) {
                send(ex, 404, new byte[0], "text/plain");
                return;
            }
            b = db.files.get(path);
            type = f.get("type").getAsString();
        }
        send(ex, 200, b, type);
    }

    /** A small solid-colour PNG; the colour comes from the name. */
    static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++)
            for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] b, String type) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    /** Query strings of the legacy calls are not encoded: a bad escape is kept as written. */
    private static void parseQuery(Req r, String q, boolean form) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            r.p.put(dec(k, form), dec(v, form));
        }
    }

    private static String dec(String s, boolean form) {
        try {
            return URLDecoder.decode(form ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseMultipart(Req r, byte[] body, String ct) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!m.find()) return;
        byte[] sep = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int from = headEnd + 4, to = next - 2;
            byte[] part = java.util.Arrays.copyOfRange(body, from, Math.max(from, to));
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher pt = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            String name = n.find() ? n.group(1) : "";
            if (fn.find()) {
                r.fileNames.add(new String[]{name, fn.group(1), pt.find() ? pt.group(1) : "application/octet-stream"});
                r.files.add(part);
            } else {
                r.p.put(name, new String(part, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static final Gson GSON = new Gson();
}
