// Stand-in for the app's backend server: its records (kept in memory) and the seed they start from.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Data {
    static class User {
        String id, username, mobile, nickName, userName, tel, sex, address, photoUrl, appAlias, statusQY = "0";
        String password; // md5(明文)，小写十六进制
        Cert cert;
    }

    static class Cert {
        String id, realName, idNumber, address, idCardSide, idCardInside, certificateA, certificateB, certificateC, certificateD;
        String statusSM = "3", statusDG = "3", level = "0";
    }

    static class OrderType {
        String id, descinfo, price, icon, rank;
    }

    static class Order {
        String id, creatorId, createTime, updateTime, title, orderDesc, uid, userName, userTel, wid, workerName, workerTel;
        String model, lng, lat, address, area, areaId, taskType, pretime, status4user, status4worker, unableType, resultDesc;
        String isComment, payStatus, price, isCash, commentContent, commentLevel, commentLabel, del = "0";
        OrderType orderType;
        transient long startAt, finishAt;

        String s() { return status4user; }

        void s(String s) { status4user = s; status4worker = s; updateTime = Data.now(); }
    }

    static class Attach {
        String id, dataId, moduleId, name, url, type, createTime;
        transient byte[] data;
    }

    static class Msg {
        String id, uid, messageType, messageStatus, createTime, content;
    }

    static class Position {
        String uid, lat, lng, stamp, type;
        transient long at;
    }

    static class Activity {
        String id, title, coverImg, createTime, content;
    }

    static class Price {
        String title, unit, servicePrice, remark;
        int sort;
    }

    static class Page {
        String title, html;
    }

    static class Session {
        String id, uid, captcha, wxCode, token;
    }

    /** seed.json 的结构 */
    static class Seed {
        JsonObject launch;
        List<User> users;
        List<OrderType> orderTypes;
        List<Price> prices;
        List<Activity> activities;
        Map<String, Page> pages;
        List<Order> orders;
        List<Msg> messages;
        Map<String, String> colors;
    }

    final Gson gson = new Gson();
    final String seedPath;
    long seq = 5000;
    Seed seed;
    JsonObject launch;
    Map<String, User> users;
    Map<String, OrderType> types;
    Map<String, Order> orders;
    Map<String, Attach> attachs;
    Map<String, Msg> msgs;
    Map<String, Session> sessions;
    Map<String, String> tokens, codes, wechat, online;
    Map<String, List<String[]>> events;
    List<Position> positions;
    List<JsonObject> feedbacks, consultations;

    Data(String seedPath) throws Exception {
        this.seedPath = seedPath;
        reset();
    }

    /** 回到种子数据（会话、验证码、令牌一并清空） */
    void reset() throws Exception {
        try (Reader in = new FileReader(seedPath, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(in, Seed.class);
        }
        launch = seed.launch.deepCopy();
        users = new LinkedHashMap<>();
        types = new LinkedHashMap<>();
        orders = new LinkedHashMap<>();
        attachs = new LinkedHashMap<>();
        msgs = new LinkedHashMap<>();
        sessions = new HashMap<>();
        tokens = new HashMap<>();
        codes = new HashMap<>();
        wechat = new HashMap<>();
        online = new HashMap<>();
        events = new HashMap<>();
        positions = new ArrayList<>();
        feedbacks = new ArrayList<>();
        consultations = new ArrayList<>();
        for (User u : seed.users) {
            if (u.username == null) u.username = u.mobile;
            if (u.tel == null) u.tel = u.mobile;
            if (u.cert == null) u.cert = new Cert();
            if (u.cert.id == null) u.cert.id = nextId();
            users.put(u.id, u);
        }
        for (OrderType t : seed.orderTypes) {
            types.put(t.id, t);
            picture(t.icon, 96, 96);
        }
        for (Activity a : seed.activities) picture(a.coverImg, 640, 280);
        for (Order o : seed.orders) {
            o.orderType = types.get(o.orderType.id);
            o.createTime = time(o.createTime);
            o.pretime = time(o.pretime);
            o.updateTime = o.createTime;
            o.creatorId = o.uid;
            o.status4worker = o.status4user;
            orders.put(o.id, o);
            event(o, "订单已发布");
            if (o.wid != null) event(o, "订单已指派给电工" + o.workerName + "，联系电话：" + o.workerTel);
        }
        for (Msg m : seed.messages) {
            m.createTime = time(m.createTime);
            msgs.put(m.id, m);
        }
    }

    /** 为种子图标/封面生成一张 PNG 附件，颜色取自 seed.colors */
    void picture(String id, int w, int h) {
        Attach a = new Attach();
        a.id = id;
        a.dataId = "seed";
        a.moduleId = "seed";
        a.name = id + ".png";
        a.type = "image/png";
        a.url = "/enanny/$admin/attachs/stream/" + id;
        a.createTime = now();
        a.data = Main.picture(seed.colors.getOrDefault(id, "#2F80ED"), w, h);
        attachs.put(id, a);
    }

    String nextId() { return String.valueOf(++seq); }

    User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile) || u.username.equals(mobile)) return u;
        return null;
    }

    User newUser(String mobile, String plain) {
        User u = new User();
        u.id = nextId();
        u.username = mobile;
        u.mobile = mobile;
        u.tel = mobile;
        u.nickName = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.userName = u.nickName;
        u.sex = "";
        u.address = "";
        u.photoUrl = "";
        u.password = md5(plain);
        u.cert = new Cert();
        u.cert.id = nextId();
        users.put(u.id, u);
        message(u.id, "1", "欢迎注册电工护士！发布维修订单、查看订单进度都可以在这里完成。");
        return u;
    }

    void message(String uid, String type, String content) {
        Msg m = new Msg();
        m.id = nextId();
        m.uid = uid;
        m.messageType = type;
        m.messageStatus = "0";
        m.createTime = now();
        m.content = content;
        msgs.put(m.id, m);
    }

    void event(Order o, String descinfo) {
        events.computeIfAbsent(o.id, k -> new ArrayList<>()).add(new String[]{descinfo, now()});
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** 种子中的时间可写成 now、now-2h、now+30m、now-1d，其余原样 */
    static String time(String t) {
        if (t == null || !t.startsWith("now")) return t;
        long ms = System.currentTimeMillis();
        if (t.length() > 3) {
            long n = Long.parseLong(t.substring(3, t.length() - 1));
            char unit = t.charAt(t.length() - 1);
            ms += n * (unit == 'd' ? 86400000L : unit == 'h' ? 3600000L : 60000L);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String random(String alphabet, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(Main.RND.nextInt(alphabet.length())));
        return b.toString();
    }
}
