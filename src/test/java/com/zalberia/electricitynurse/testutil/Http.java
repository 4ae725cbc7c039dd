/*
 * Calls the backend stub over HTTPS as a given user, independent of the session the app has
 * stored. login posts the form credentials and keeps only the name=value part of Set-Cookie, which
 * every later call sends back as its Cookie header. Each reply is parsed with Gson, must have
 * success true, and is unwrapped to its data object when there is one.
 */
package com.zalberia.electricitynurse.testutil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** 测试用：以某个用户的会话直接调用后台替身（准备订单的状态，或读回应用界面显示不了的数据） */
public final class Http {
    /**
     * Fixed HTTPS address of the stub; Mine also builds its requests from it.
     */
    static final String BASE = "https://service.example";
    /**
     * Only the name=value part of the session cookie; for example, "JSESSIONID=abc; Path=/" is
     * kept as "JSESSIONID=abc".
     */
    private final String cookie;

    private Http(String cookie) {
        this.cookie = cookie;
    }

    /** 用账号和密码登录（替身的 authentication/form），返回带这个会话的调用者 */
    public static Http login(String mobile, String password) {
        Backend.start();
        String[] setCookie = new String[1];
        // mobile and password go into the query unencoded, so they must not contain characters
        // such as & or spaces.
        String body = send("/enanny/authentication/form?username=" + mobile + "&password=" + password, null, null, setCookie);
        if (!body.contains("\"success\":true")) throw new IllegalStateException(body);
        return new Http(setCookie[0].split(";")[0]);
    }

    /** 调用一个路径（查询串须已编码），应答须成功，返回其 data */
    public JsonObject call(String pathAndQuery) {
        return data(send(pathAndQuery, cookie, null, null));
    }

    /** 以此会话发布一张订单（服务类型 2，地址"温州市鹿城区"），pretime 为 yyyy-MM-dd HH:mm:ss，返回订单 id */
    public String publish(String title, String pretime) {
        // title and pretime are inserted into the JSON as they are, so they must not contain
        // quotes. The whole JSON is URL-encoded as one query value, and the reply's data must
        // carry an id.
        return call("/enanny/enanny/order/addOrderAPP?id=2&jsonEntity=" + URLEncoder.encode("{\"title\":\"" + title
                + "\",\"address\":\"温州市鹿城区\",\"pretime\":\"" + pretime + "\"}", StandardCharsets.UTF_8)).get("id").getAsString();
    }

    /** 以 multipart 上传一张图片为附件（dataId、moduleId 同应用的 attachs/batch） */
    public JsonObject upload(String dataId, String moduleId, byte[] png) {
        return data(send("/enanny/$admin/attachs/batch?dataId=" + dataId + "&moduleId=" + moduleId, cookie, png, null));
    }

    private static JsonObject data(String body) {
        JsonObject o = JsonParser.parseString(body).getAsJsonObject();
        if (!o.get("success").getAsBoolean()) throw new AssertionError(body);
        // When data is missing or is not an object (for example an array), the whole reply object
        // is returned instead.
        return o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : o;
    }

    private static String send(String path, String cookie, byte[] file, String[] setCookie) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection(Proxy.NO_PROXY);
            // Every request is a POST, plain calls included.
            c.setRequestMethod("POST");
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
            if (file != null) {
                c.setDoOutput(true);
                // Fixed boundary; the body is a single part named files with filename p.png,
                // followed by the closing boundary.
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0undary");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(("--b0undary\r\nContent-Disposition: form-data; name=\"files\"; filename=\"p.png\"\r\n"
                            + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(file);
                    out.write("\r\n--b0undary--\r\n".getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                // Set-Cookie is read only after the input stream opens. Error statuses make
                // getInputStream throw, which surfaces as IllegalStateException.
                if (setCookie != null) setCookie[0] = c.getHeaderField("Set-Cookie");
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
