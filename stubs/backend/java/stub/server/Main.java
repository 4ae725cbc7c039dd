// Stand-in for the app's backend server: HTTP on port 80, HTTPS on 443 (127.0.0.1 or -Dbackend.addr), one handler for every path.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** 启动：java -cp <classes>:<gson.jar> stub.server.Main <seed.json> <keystore.p12> <storepass> [log path] */
public class Main {
    /** 监听地址；默认本机 127.0.0.1，并行测试可用 -Dbackend.addr 另选一个回环地址 */
    static final String ADDR = System.getProperty("backend.addr", "127.0.0.1");
    static final Random RND = new SecureRandom();

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Api api = new Api(args[0], args.length > 3 ? args[3] : "");
        char[] pass = args[2].toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[1])) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpServer http = HttpServer.create(new InetSocketAddress(ADDR, 80), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(ADDR, 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", ex -> serve(api, ex));
            s.setExecutor(Executors.newFixedThreadPool(6));
            s.start();
        }
        System.out.println("READY http=80 https=443");
        System.out.flush();
    }

    /** 一次请求：方法、路径、参数（查询串与表单合并）、会话 cookie、请求体 */
    static class Req {
        String method, path, cookie, contentType;
        boolean secure;
        Map<String, String> p = new HashMap<>();
        byte[] body;

        String q(String k) { String v = p.get(k); return v == null ? "" : v; }
    }

    /** 一次应答 */
    static class Resp {
        int status = 200;
        String type = "application/json;charset=UTF-8", setCookie;
        byte[] body;

        Resp(String type, byte[] body) { this.type = type; this.body = body; }
    }

    static void serve(Api api, HttpExchange ex) {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.secure = ex instanceof HttpsExchange;
            r.path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), StandardCharsets.UTF_8);
            r.body = ex.getRequestBody().readAllBytes();
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.cookie = ex.getRequestHeaders().getFirst("Cookie");
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            if (r.contentType != null && r.contentType.startsWith("application/x-www-form-urlencoded"))
                parseForm(new String(r.body, StandardCharsets.UTF_8), r.p);
            Resp resp;
            try {
                resp = api.handle(r);
            } catch (Exception e) {
                e.printStackTrace();
                resp = api.json(Api.env(false, 0, "服务器错误：" + e, null));
            }
            if (resp.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", resp.setCookie);
            ex.getResponseHeaders().add("Content-Type", resp.type);
            ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(resp.body); }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data 中的文件部分（带文件名或非文本类型）：{name, contentType, data} */
    static List<Object[]> fileParts(Req r) {
        List<Object[]> out = new ArrayList<>();
        String ct = r.contentType == null ? "" : r.contentType;
        int bi = ct.indexOf("boundary=");
        if (!ct.startsWith("multipart/") || bi < 0) return out;
        String b = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("\r\n--" + b).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = new byte[r.body.length + 2];
        body[0] = '\r'; body[1] = '\n';
        System.arraycopy(r.body, 0, body, 2, r.body.length);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (hEnd < 0 || next < 0) break;
            String head = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "filename"), type = null;
            for (String line : head.split("\r\n"))
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            if (name != null || type != null && !type.startsWith("text/plain")) {
                if (name == null) name = attr(head, "name") == null ? "file" : attr(head, "name");
                if (type == null) type = "application/octet-stream";
                byte[] data = new byte[next - hEnd - 4];
                System.arraycopy(body, hEnd + 4, data, 0, data.length);
                out.add(new Object[]{name, type, data});
            }
            pos = next;
        }
        return out;
    }

    static String attr(String head, String key) {
        int i = head.indexOf(key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 2;
        return head.substring(s, head.indexOf('"', s));
    }

    static int indexOf(byte[] a, byte[] k, int from) {
        outer:
        for (int i = from; i <= a.length - k.length; i++) {
            for (int j = 0; j < k.length; j++) if (a[i + j] != k[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** 按文件头判断图片类型，其次按上传时的类型与文件名 */
    static String sniff(byte[] d, String declared, String name) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P') return "image/png";
        if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return "image/jpeg";
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "image/gif";
        if (d.length > 11 && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') return "image/webp";
        String g = java.net.URLConnection.guessContentTypeFromName(name);
        if (g != null) return g;
        return declared.contains("/") && !declared.contains("*") ? declared : "application/octet-stream";
    }

    /** 启动开关"5"下载的安装包：只含一份清单的 zip（替身不打包真正的应用） */
    static byte[] apk(String path) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            z.write(("<manifest package=\"com.zalberia.electricitynurse\" file=\"" + path + "\"/>").getBytes(StandardCharsets.UTF_8));
        }
        return b.toByteArray();
    }

    /** 验证码图片：随机干扰线加 4 个字符 */
    static byte[] captcha(String text) {
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 8; i++) {
            g.setColor(new Color(RND.nextInt(0xFFFFFF)).brighter());
            g.drawLine(RND.nextInt(120), RND.nextInt(44), RND.nextInt(120), RND.nextInt(44));
        }
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        try {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
            for (int i = 0; i < text.length(); i++) {
                g.setColor(new Color(RND.nextInt(120), RND.nextInt(120), RND.nextInt(120)));
                g.drawString(String.valueOf(text.charAt(i)), 10 + i * 26, 32 + RND.nextInt(6) - 3);
            }
        } catch (Throwable noFonts) {
            System.out.println("captcha drawn without font: " + noFonts);
        }
        g.dispose();
        return png(img);
    }

    /** 种子图标与活动封面：一张纯色图 */
    static byte[] picture(String color, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, w, h);
        g.dispose();
        return png(img);
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
