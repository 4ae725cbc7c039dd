/*
 * Runs the backend stub as a separate JVM and controls it over plain HTTP through its /test
 * endpoints. start either reuses a stub that already answers or launches one, and caches the log
 * file path that /test/ping returns. Every other public call goes through start first, so a stub
 * is running before any request is sent. reset, markPaid and setLaunch change the stub's state
 * with POSTs. smsCode and captcha poll the shared log file with a regex to read one-time codes.
 */
package com.zalberia.electricitynurse.testutil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 测试用：启动并操作后台替身（stubs/backend，包 stub.server）。
 * 替身是独立进程（Robolectric 沙箱内的 HttpsServer 会重置 TLS 连接），每个测试 JVM 只起一个，已在 80/443 应答的替身直接复用。
 */
public final class Backend {
    /**
     * backend.addr can override ADDR, and the same address is passed to the child process so the
     * stub and the tests agree on it.
     */
    private static final String ADDR = System.getProperty("backend.addr", "127.0.0.1"), BASE = "http://" + ADDR;
    /**
     * Log path cached by the first successful start; once it is non-null, later start calls skip
     * the ping entirely.
     */
    private static String log;

    private Backend() {
    }

    /** 确保替身在运行；返回其日志文件（短信验证码、图片验证码都打印在那里） */
    public static synchronized String start() {
        if (log != null) return log;
        String answer = call("GET", "/test/ping");
        // A null answer means nothing replied with a success body, so a new stub process is
        // spawned; any other answer reuses the stub already running.
        if (answer == null) {
            File classes = dirOf("stub/server/Main.class");
            // target is the parent of the classes location and base is its parent: seed.json is
            // looked up under base, while the log and keystore live under target.
            File target = classes.getParentFile(), base = target.getParentFile();
            File logFile = new File(target, "backend.log");
            // The child's classpath holds only the stub classes and Gson, each as the directory or
            // jar that dirOf found.
            String cp = classes + File.pathSeparator + dirOf("com/google/gson/Gson.class");
            ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true", "-Dbackend.addr=" + ADDR, "-cp", cp,
                    "stub.server.Main", new File(base, "stubs/backend/seed.json").getPath(),
                    new File(target, "backend-keystore.p12").getPath(), System.getProperty("javax.net.ssl.trustStorePassword", "standin"),
                    logFile.getPath());
            // Stdout and stderr both go into the log file, the same file that lastInLog later
            // scans for codes.
            pb.redirectErrorStream(true).redirectOutput(logFile);
            try {
                Process p = pb.start();
                // The shutdown hook kills the child when the test JVM exits.
                Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
                // Polls up to 300 times at 100 ms, about 30 seconds, and fails early as soon as
                // the process is no longer alive.
                for (int i = 0; i < 300 && answer == null; i++) {
                    if (!p.isAlive()) throw new IllegalStateException("后台替身启动失败，见 " + logFile);
                    Thread.sleep(100);
                    answer = call("GET", "/test/ping");
                }
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
            if (answer == null) throw new IllegalStateException("后台替身未应答，见 " + logFile);
        }
        // Reads the log path from the ping JSON with a regex; if no log field matches, the cached
        // path is empty and lastInLog then never finds a file.
        Matcher m = Pattern.compile("\"log\":\"([^\"]*)\"").matcher(answer);
        log = m.find() ? m.group(1) : "";
        return log;
    }

    /** 重置为 seed.json 的数据（会话、验证码、令牌一并清空） */
    public static void reset() {
        post("/test/reset");
    }

    /** 替身打印的最近一条短信验证码；稍等片刻仍没有则抛出 */
    public static String smsCode(String type, String mobile) {
        // type and mobile are matched literally; the code is the first run of non-space characters
        // after code=.
        return lastInLog("SMS type=" + type + " mobile=" + mobile + " code=(\\S+)");
    }

    /** 某会话最近一次图片验证码的文字；cookie 为保存的原始 Set-Cookie 值 */
    public static String captcha(String cookie) {
        // Takes the first name=value pair of the raw Set-Cookie header and uses its value as the
        // session id; for example, "JSESSIONID=abc; Path=/" gives abc. Quoting makes any regex
        // characters in the id match literally.
        String id = cookie.split(";")[0].trim();
        return lastInLog("CAPTCHA session=" + Pattern.quote(id.substring(id.indexOf('=') + 1)) + " text=(\\S+)");
    }

    /** 模拟支付平台通知：把已完工的订单标为已支付；成功返回 true */
    public static boolean markPaid(String orderId) {
        // Success is judged by a substring match on the reply body, not by parsing it.
        return post("/test/paid/" + enc(orderId)).contains("\"success\":true");
    }

    /** 设置启动开关的应答（status 0；vs "4" 打开网页 url，"5" 下载 ud，其余正常进入） */
    public static void setLaunch(String vs, String url, String ud) {
        post("/test/launch?vs=" + enc(vs) + "&url=" + enc(url) + "&ud=" + enc(ud));
    }

    /**
     * Rereads the whole log on each try and keeps the last match, so the newest code wins when
     * several were printed. It tries 50 times, 100 ms apart, about 5 seconds.
     */
    private static String lastInLog(String regex) {
        Pattern p = Pattern.compile(regex);
        File f = new File(start());
        for (int i = 0; i < 50; i++) {
            try {
                String found = null;
                if (f.exists()) {
                    List<String> lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
                    for (String line : lines) {
                        Matcher m = p.matcher(line);
                        if (m.find()) found = m.group(1);
                    }
                }
                if (found != null) return found;
                Thread.sleep(100);
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("后台替身日志中没有：" + regex);
    }

    /**
     * Calls start first so a post never goes to a stub that is not running; a null reply becomes
     * an exception.
     */
    private static String post(String path) {
        start();
        String answer = call("POST", path);
        if (answer == null) throw new IllegalStateException("后台替身未应答：" + path);
        return answer;
    }

    /** 直连 127.0.0.1:80；连不上返回 null */
    private static String call(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection(Proxy.NO_PROXY);
            c.setRequestMethod(method);
            // The short connect timeout keeps a ping fast when nothing is listening on the port.
            c.setConnectTimeout(1000);
            c.setReadTimeout(10000);
            try (InputStream in = c.getInputStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // A body without a "success" key counts as no stub, so another server on the port
                // is not taken for it. Connection failures, and error statuses (getInputStream
                // throws IOException on them), also give null.
                return body.contains("\"success\"") ? body : null;
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** 类路径上某个类所在的目录或 jar */
    private static File dirOf(String resource) {
        URL u = Backend.class.getClassLoader().getResource(resource);
        if (u == null) throw new IllegalStateException("找不到 " + resource);
        // URL escapes are decoded so the path works as a File. For a jar: URL the result is the
        // jar path between jar:file: and !/; otherwise the resource path is cut off the end. For
        // example, file:/p/target/classes/stub/server/Main.class gives /p/target/classes/.
        String s = URLDecoder.decode(u.toString(), StandardCharsets.UTF_8);
        if (s.startsWith("jar:")) return new File(s.substring("jar:file:".length(), s.indexOf("!/")));
        return new File(s.substring("file:".length(), s.length() - resource.length()));
    }

    private static String enc(String s) {
        // null is encoded as an empty value, so callers can pass null for unused parameters.
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }
}
