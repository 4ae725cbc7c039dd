// Stand-in for the app's backend server: routes every path the app calls (and the tests' /test/ paths) to real work on Data.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stub.server.Data.*;

public class Api {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String COOKIE = "JSESSIONID";
    static final String IMG = "http://images.example/enanny/$admin/attachs/stream/";
    final Data d;
    final String logPath;
    String setCookie;

    Api(String seed, String logPath) throws Exception {
        d = new Data(seed);
        this.logPath = logPath;
    }

    synchronized Main.Resp handle(Main.Req r) throws Exception {
        setCookie = null;
        String p = r.path;
        String[] a;
        Session s = null;
        for (String c : r.cookie == null ? new String[0] : r.cookie.split(";"))
            if (c.trim().startsWith(COOKIE + "=")) s = d.sessions.get(c.trim().substring(COOKIE.length() + 1));
        if (p.startsWith("/test/")) return json(test(r, p));
        // 账号密码与会话 cookie 只经 https 收取
        if (!r.secure && (s != null || p.startsWith("/enanny/authentication/form"))) return status(json(fail("请使用 https 连接")), 403);
        if (match(p, "/web/user/getAppMsg/*") != null) return json(d.launch);
        if (p.startsWith("/enanny/$admin/attachs/stream/")) {
            Attach at = d.attachs.get(p.substring(30));
            if (at == null) return status(new Main.Resp("text/plain;charset=UTF-8", "图片不存在".getBytes(StandardCharsets.UTF_8)), 404);
            return new Main.Resp(at.type, at.data);
        }
        if (p.equals("/enanny/validate/image")) {
            if (s == null) s = newSession();
            s.captcha = Data.random("23456789ABCDEFGHJKLMNPQRSTUVWXYZ", 4);
            log("CAPTCHA session=" + s.id + " text=" + s.captcha);
            Main.Resp resp = new Main.Resp("image/png", Main.captcha(s.captcha));
            resp.setCookie = COOKIE + "=" + s.id;
            return resp;
        }
        if ((a = match(p, "/enanny/enanny/activity/get/*")) != null) {
            Activity act = null;
            for (Activity x : d.seed.activities) if (x.id.equals(a[0])) act = x;
            if (act == null) return status(html("活动不存在", "<p>活动不存在或已下线。</p>"), 404);
            return html(act.title, "<h2>" + act.title + "</h2><p style=\"color:#999\">" + act.createTime + "</p><img style=\"width:100%\" src=\""
                    + IMG + act.coverImg + "\">" + act.content);
        }
        if (p.startsWith("/download/") && p.endsWith(".apk")) return new Main.Resp("application/vnd.android.package-archive", Main.apk(p));
        // 未知（已失效）的刷新令牌：401，应用按出错处理（提示登录过期）
        if (p.equals("/enanny/authentication/refreshToken") && !d.tokens.containsKey(r.q("_token")))
            return status(json(fail("登录已过期，请重新登录")), 401);
        if ((a = match(p, "/enanny/enanny/thymeleaf/get/*")) != null) {
            Page pg = d.seed.pages.get(a[0]);
            return pg == null ? status(html("页面不存在", "<p>页面不存在。</p>"), 404) : html(pg.title, pg.html);
        }
        JsonObject res = api(r, p, s);
        Main.Resp resp = json(res);
        resp.setCookie = setCookie;
        return resp;
    }

    JsonObject api(Main.Req r, String p, Session s) throws Exception {
        String[] a;
        // 无需登录：验证码、登录注册、微信、企业注册、公开内容
        if ((a = match(p, "/enanny/validate/*/*")) != null) {
            String type = a[0], mobile = a[1];
            if (!Arrays.asList("register", "findpw", "regbind", "login").contains(type)) return fail("验证码类型错误");
            if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
            User u = d.byMobile(mobile);
            if (type.equals("register") && u != null) return fail("该手机号已注册");
            if (!r.method.equals("GET")) return code(type, mobile, r.q("validate")) ? ok("验证通过", null) : fail("验证码错误");
            if ((type.equals("login") || type.equals("findpw")) && u == null) return fail("该手机号未注册");
            String code = Data.random("0123456789", 6);
            d.codes.put(type + ":" + mobile, code);
            log("SMS type=" + type + " mobile=" + mobile + " code=" + code);
            return ok("验证码已发送", type.equals("regbind") ? (Object) (u != null) : null);
        }
        switch (p) {
            case "/enanny/authentication/formImage": {
                if (s == null || s.captcha == null) return fail("验证码已失效，请刷新验证码");
                if (!s.captcha.equalsIgnoreCase(r.q("validate"))) return fail("验证码错误");
                User u = d.byMobile(r.q("username"));
                if (u == null || !Data.md5(r.q("username") + u.password + r.q("validate")).equalsIgnoreCase(r.q("password")))
                    return fail("用户名或密码错误");
                s.captcha = null;
                return login(s, u, r.q("useToken"));
            }
            case "/enanny/authentication/form": {
                User u = d.byMobile(r.q("username"));
                if (u == null || !Data.md5(r.q("password")).equals(u.password)) return fail("用户名或密码错误");
                return login(s == null ? newSession() : s, u, r.q("useToken"));
            }
            case "/enanny/authentication/formSms": {
                User u = d.byMobile(r.q("username"));
                if (s == null) return fail("会话已失效，请重新打开登录页");
                if (u == null) return fail("该手机号未注册");
                if (!code("login", u.mobile, r.q("validate"))) return fail("手机号或验证码错误");
                d.codes.remove("login:" + u.mobile);
                return login(s, u, r.q("useToken"));
            }
            case "/enanny/authentication/refreshToken": {
                User u = d.users.get(d.tokens.getOrDefault(r.q("_token"), ""));
                if (u == null) return fail("登录已过期，请重新登录");
                Session ns = newSession();
                ns.uid = u.id;
                ns.token = r.q("_token");
                return ok("登录成功", userBean(u, ns.token));
            }
            case "/enanny/authentication/logout":
                if (s != null) {
                    d.sessions.remove(s.id);
                    if (s.token != null) d.tokens.remove(s.token);
                }
                return ok("退出成功", null);
            case "/enanny/$admin/siteUsers/register": {
                String mobile = r.q("mobile");
                if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
                if (d.byMobile(mobile) != null) return fail("该手机号已注册");
                if (!code("register", mobile, r.q("validate"))) return fail("验证码错误");
                if (r.q("password").length() < 6) return fail("密码长度不能少于6位");
                d.codes.remove("register:" + mobile);
                d.newUser(mobile, r.q("password"));
                return ok("注册成功", null);
            }
            case "/enanny/$admin/siteUsers/findpw": {
                User u = d.byMobile(r.q("mobile"));
                if (u == null) return fail("该手机号未注册");
                if (!code("findpw", u.mobile, r.q("validate"))) return fail("验证码错误");
                if (r.q("password").length() < 6) return fail("密码长度不能少于6位");
                d.codes.remove("findpw:" + u.mobile);
                u.password = Data.md5(r.q("password"));
                return ok("密码已重置", null);
            }
            case "/enanny/social/weixin": {
                String wx = r.q("code");
                if (wx.isEmpty()) return fail("微信授权码不能为空");
                if (s == null) s = newSession();
                User u = d.users.get(d.wechat.getOrDefault(wx, ""));
                if (u == null) {
                    s.wxCode = wx;
                    return env(false, 8, "请绑定手机号", null);
                }
                s.wxCode = null;
                return login(s, u, "1");
            }
            case "/enanny/social/regbind": {
                String mobile = r.q("mobile");
                if (s == null || s.wxCode == null) return fail("请先进行微信授权");
                if (!code("regbind", mobile, r.q("validate"))) return fail("验证码错误");
                User u = d.byMobile(mobile);
                if (u == null) {
                    if (r.q("password").length() < 6) return fail("密码长度不能少于6位");
                    u = d.newUser(mobile, r.q("password"));
                }
                d.codes.remove("regbind:" + mobile);
                d.wechat.put(s.wxCode, u.id);
                s.wxCode = null;
                return login(s, u, "1");
            }
            case "/enanny/enanny/useridentity/enterpriseUser": {
                User u = d.byMobile(r.q("mobile"));
                if (u == null) return fail("账号不存在");
                if (r.q("name").trim().isEmpty()) return fail("企业名不能为空");
                if ("1".equals(u.statusQY)) return fail("该账号已是企业用户");
                u.statusQY = "1";
                u.userName = r.q("name").trim();
                return ok("企业注册成功", null);
            }
            case "/enanny/enanny/ordertype/getList":
                return ok(null, sortedTypes(t -> true));
            case "/enanny/enanny/ordertype": {
                JsonObject q = parse(r.q("query"));
                String rank = where(q, "rank_eq"), like = where(q, "descinfo_like");
                return ok(null, sortedTypes(t -> (rank.isEmpty() || rank.equals(t.rank)) && t.descinfo.contains(like)));
            }
            case "/enanny/enanny/price/page": {
                JsonObject q = parse(r.q("query"));
                String title = where(q, "title_eq");
                boolean asc = str(q, "orders").trim().endsWith("asc");
                List<Price> l = d.seed.prices.stream().filter(x -> title.isEmpty() || title.equals(x.title))
                        .sorted(Comparator.comparingInt((Price x) -> asc ? x.sort : -x.sort)).collect(Collectors.toList());
                return ok(null, page(l, str(q, "page"), str(q, "size"), x -> x));
            }
            case "/enanny/enanny/activity/page": {
                JsonObject q = parse(r.q("query"));
                List<Activity> l = new ArrayList<>(d.seed.activities);
                l.sort(Comparator.comparing((Activity x) -> x.createTime).reversed());
                return ok(null, page(l, str(q, "page"), str(q, "size"), x -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", x.id);
                    o.addProperty("title", x.title);
                    o.addProperty("coverImg", x.coverImg);
                    o.addProperty("createTime", x.createTime);
                    return o;
                }));
            }
            case "/enanny/enanny/qrcode/aliPayQrCode": {
                Order o = d.orders.get(r.q("oid"));
                if (o == null || !"200".equals(o.s()) || !"0".equals(o.payStatus)) return fail("订单无需支付");
                return ok(null, "https://qr.alipay.example/pay?oid=" + o.id + "&amount=" + o.price + "&nonce=" + Data.random("0123456789abcdef", 16));
            }
        }
        if ((a = match(p, "/enanny/enanny/activity/*")) != null) {
            for (Activity x : d.seed.activities) if (x.id.equals(a[0])) return ok(null, x);
            return fail("活动不存在");
        }

        // 以下需要登录
        User me = s == null || s.uid == null ? null : d.users.get(s.uid);
        if (me == null) return fail("请先登录");
        switch (p) {
            case "/enanny/enanny/userinfo/own":
                return ok(null, userInfo(me));
            case "/enanny/enanny/userinfo/update": {
                JsonObject j = parse(r.q("jsonEntity"));
                String id = val(j, "id", me.id);
                if (!id.equals(me.id)) return fail("无权修改其他用户的信息");
                for (String k : new String[]{"nickName", "userName", "tel", "sex", "address", "photoUrl", "appAlias"}) {
                    String v = val(j, k, null);
                    if (v == null && !(j.has(k) && j.get(k).isJsonPrimitive() && str(j, k).isEmpty())) continue;
                    switch (k) {
                        case "nickName": me.nickName = v == null ? "" : v; break;
                        case "userName": me.userName = v == null ? "" : v; break;
                        case "tel": me.tel = v == null ? "" : v; break;
                        case "sex": if ("0".equals(v) || "女".equals(v)) me.sex = "女"; else if ("1".equals(v) || "男".equals(v)) me.sex = "男"; break;
                        case "address": me.address = v == null ? "" : v; break;
                        case "photoUrl": me.photoUrl = v == null ? "" : v; break;
                        default: me.appAlias = v == null ? "" : v;
                    }
                }
                return ok("修改成功", userInfo(me));
            }
            case "/enanny/enanny/userinfo/updatePw":
                if (!Data.md5(r.q("oldpw")).equals(me.password)) return fail("原密码错误");
                if (r.q("newpw").length() < 6) return fail("密码长度不能少于6位");
                me.password = Data.md5(r.q("newpw"));
                return ok("修改密码成功", userBean(me, s.token));
            case "/enanny/enanny/consultation/save": {
                JsonObject j = parse(r.q("_model"));
                if (str(j, "content").trim().isEmpty()) return fail("咨询内容不能为空");
                j.addProperty("id", d.nextId());
                j.addProperty("uid", me.id);
                j.addProperty("createTime", Data.now());
                d.consultations.add(j);
                return ok("提交成功", idOf(str(j, "id")));
            }
            case "/enanny/enanny/feedback/entity": {
                JsonObject j = parse(r.q("jsonEntity"));
                if (str(j, "content").trim().isEmpty()) return fail("反馈内容不能为空");
                j.addProperty("id", d.nextId());
                j.addProperty("uid", me.id);
                j.addProperty("createTime", Data.now());
                d.feedbacks.add(j);
                return ok("反馈成功", idOf(str(j, "id")));
            }
            case "/enanny/enanny/map/position": {
                JsonObject j = parse(r.q("jsonEntity"));
                String type = str(j, "type");
                if (isNum(str(j, "lat")) && isNum(str(j, "lng"))) {
                    Position pos = new Position();
                    pos.uid = me.id;
                    pos.lat = str(j, "lat");
                    pos.lng = str(j, "lng");
                    pos.stamp = val(j, "stamp", String.valueOf(System.currentTimeMillis()));
                    pos.type = type;
                    pos.at = System.currentTimeMillis();
                    d.positions.add(pos);
                }
                if (type.equals("1") || type.equals("2")) d.online.put(me.id, type);
                return ok("上传成功", null);
            }
            case "/enanny/enanny/map/getPoint": {
                for (int i = d.positions.size() - 1; i >= 0; i--) {
                    Position pos = d.positions.get(i);
                    if (!pos.uid.equals(r.q("id"))) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("lat", Double.parseDouble(pos.lat));
                    o.addProperty("lng", Double.parseDouble(pos.lng));
                    return ok(null, o);
                }
                return fail("暂无该电工的位置信息");
            }
            case "/enanny/enanny/positions/getList": {
                Order o = d.orders.get(r.q("oid"));
                if (o == null || !visible(o, me)) return fail("订单不存在");
                long end = o.finishAt > 0 ? o.finishAt : System.currentTimeMillis();
                return ok(null, d.positions.stream().filter(x -> o.startAt > 0 && x.uid.equals(o.wid) && x.at >= o.startAt && x.at <= end)
                        .collect(Collectors.toList()));
            }
            case "/enanny/enanny/count/onlineCount":
                return ok(null, String.valueOf(d.online.values().stream().filter("1"::equals).count()));
            case "/enanny/enanny/useridentity/getMyList":
                return ok(null, me.cert);
            case "/enanny/enanny/useridentity/entity": {
                JsonObject j = parse(r.q("jsonEntity"));
                String level = str(j, "applyLevel");
                if (!level.equals("1") && !level.equals("2")) return fail("认证类型错误");
                if (val(j, "realName", "").trim().isEmpty() || val(j, "idNumber", "").length() != 18) return fail("基本资料请输入完整!");
                Cert c = me.cert;
                if (level.equals("1") && (val(j, "idCardSide", "").isEmpty() || val(j, "idCardInside", "").isEmpty()))
                    return fail("身份证照片添加不完整，请重新添加！");
                if (level.equals("2") && (val(j, "certificateA", "") + val(j, "certificateB", "") + val(j, "certificateC", "") + val(j, "certificateD", "")).isEmpty())
                    return fail("电工证照片添加不完整，请重新添加！");
                c.realName = val(j, "realName", c.realName);
                c.idNumber = val(j, "idNumber", c.idNumber);
                c.address = val(j, "address", c.address);
                c.idCardSide = val(j, "idCardSide", c.idCardSide);
                c.idCardInside = val(j, "idCardInside", c.idCardInside);
                c.certificateA = val(j, "certificateA", c.certificateA);
                c.certificateB = val(j, "certificateB", c.certificateB);
                c.certificateC = val(j, "certificateC", c.certificateC);
                c.certificateD = val(j, "certificateD", c.certificateD);
                if (level.equals("1")) c.statusSM = "0"; else c.statusDG = "0";
                d.message(me.id, "3", (level.equals("1") ? "您的实名认证" : "您的电工认证") + "资料已提交，请耐心等待审核。");
                JsonObject o = new JsonObject();
                o.addProperty("statusSM", c.statusSM);
                o.addProperty("statusDG", c.statusDG);
                return ok("认证上传成功", o);
            }
            case "/enanny/enanny/qrcode/getMyCode": {
                JsonObject o = new JsonObject();
                o.addProperty("id", me.id);
                o.addProperty("url", "http://app.example/enanny/user/" + me.id);
                return ok(null, o);
            }
            case "/enanny/enanny/message/getMyList": {
                List<Msg> l = d.msgs.values().stream().filter(m -> m.uid.equals(me.id)).collect(Collectors.toList());
                l.sort(Comparator.comparing((Msg m) -> m.createTime).thenComparing(m -> Long.parseLong(m.id)).reversed());
                return ok(null, page(l, r.q("page"), r.q("size"), m -> m));
            }
            case "/enanny/$admin/attachs/batch": {
                List<Object[]> parts = Main.fileParts(r);
                if (parts.isEmpty()) return fail("未收到上传的文件");
                List<Attach> out = new ArrayList<>();
                for (Object[] part : parts) {
                    Attach at = new Attach();
                    at.id = d.nextId();
                    at.dataId = r.q("dataId");
                    at.moduleId = r.q("moduleId");
                    at.name = (String) part[0];
                    at.data = (byte[]) part[2];
                    at.type = Main.sniff(at.data, (String) part[1], at.name);
                    at.url = "/enanny/$admin/attachs/stream/" + at.id;
                    at.createTime = Data.now();
                    d.attachs.put(at.id, at);
                    out.add(at);
                }
                return ok("上传成功", out);
            }
            case "/enanny/$admin/attachs":
                return ok(null, d.attachs.values().stream().filter(x -> x.dataId.equals(r.q("dataId"))
                        && (!r.p.containsKey("moduleId") || x.moduleId.equals(r.q("moduleId")))).collect(Collectors.toList()));
            case "/enanny/enanny/wxpay/createOrder":
            case "/enanny/enanny/alipay/createOrder": {
                Order o = d.orders.get(r.q("oid"));
                if (o == null || !(me.id.equals(o.uid) || me.id.equals(o.wid))) return fail("订单不存在");
                if (!"200".equals(o.s()) || !"0".equals(o.payStatus)) return fail("订单无需支付");
                String nonce = Data.random("0123456789abcdef", 32), ts = String.valueOf(System.currentTimeMillis() / 1000);
                if (p.contains("alipay")) {
                    String biz = "{\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\"" + o.price + "\",\"subject\":\"" + o.title + "\"}";
                    String info = "app_id=ALIPAY_APP_ID_PLACEHOLDER&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                            + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(Data.now(), StandardCharsets.UTF_8)
                            + "&version=1.0";
                    return ok(null, info + "&sign=" + Data.md5(info + nonce));
                }
                JsonObject w = new JsonObject();
                w.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
                w.addProperty("partnerid", "WX_PARTNER_ID_PLACEHOLDER");
                w.addProperty("prepayid", "wx" + Data.random("0123456789abcdef", 30));
                w.addProperty("noncestr", nonce);
                w.addProperty("timestamp", ts);
                w.addProperty("sign", Data.md5(w.toString()).toUpperCase());
                return ok(null, w);
            }
        }
        if (p.startsWith("/enanny/enanny/order/")) return order(r, p.substring(21), me);
        if ((a = match(p, "/enanny/enanny/orderevent/getListById/*")) != null) {
            Order o = d.orders.get(a[0]);
            if (o == null || !visible(o, me)) return fail("订单不存在");
            JsonArray l = new JsonArray();
            for (String[] e : d.events.getOrDefault(o.id, new ArrayList<>())) {
                JsonObject x = new JsonObject();
                x.addProperty("descinfo", e[0]);
                x.addProperty("createTime", e[1]);
                l.add(x);
            }
            return ok(null, l);
        }
        if ((a = match(p, "/enanny/enanny/message/get/*")) != null) {
            Msg m = d.msgs.get(a[0]);
            if (m == null || !m.uid.equals(me.id)) return fail("消息不存在");
            m.messageStatus = "2";
            return ok(null, m);
        }
        return fail("接口不存在：" + p);
    }

    /** 订单：发布、列表、抢单池、详情与状态流转 */
    JsonObject order(Main.Req r, String op, User me) {
        if (op.equals("addOrderAPP")) {
            OrderType t = d.types.get(r.q("id"));
            if (t == null) return fail("请选择服务类型");
            JsonObject j = parse(r.q("jsonEntity"));
            String pretime = val(j, "pretime", "");
            if (val(j, "title", "").isEmpty() || val(j, "address", "").isEmpty()) return fail("红星标记项为必填内容，请填写完整！");
            if (!pretime.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) return fail("预约时间格式不正确");
            Order o = new Order();
            o.id = d.nextId();
            o.uid = me.id;
            o.creatorId = me.id;
            o.createTime = Data.now();
            o.orderType = t;
            o.title = val(j, "title", "");
            o.orderDesc = val(j, "orderDesc", "");
            o.address = val(j, "address", "");
            o.area = val(j, "area", "");
            o.areaId = val(j, "areaId", "");
            o.lat = isNum(str(j, "lat")) ? str(j, "lat") : "";
            o.lng = isNum(str(j, "lng")) ? str(j, "lng") : "";
            o.pretime = pretime;
            o.price = isNum(str(j, "price")) ? str(j, "price") : t.price;
            o.userName = val(j, "userName", me.userName);
            o.userTel = val(j, "userTel", me.mobile);
            o.taskType = "2".equals(str(j, "taskType")) ? "2" : "1";
            o.model = "1";
            o.isComment = "0";
            o.payStatus = "0";
            o.s("1");
            d.orders.put(o.id, o);
            d.event(o, "订单已发布");
            return ok("派单成功", o);
        }
        if (op.equals("getMyList") || op.equals("getList")) {
            List<String> st = Arrays.stream(r.q("status").split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
            boolean pool = op.equals("getList"), worker = "1".equals(r.q("type"));
            List<Order> l = d.orders.values().stream().filter(o ->
                    (pool ? "1".equals(o.s()) && !me.id.equals(o.uid) && (st.isEmpty() || st.contains("1"))
                            : (worker ? me.id.equals(o.wid) : me.id.equals(o.uid)) && (st.isEmpty() || st.contains(o.s())))
                    && (r.q("descinfo").isEmpty() || r.q("descinfo").equals(o.orderType.descinfo))
                    && o.title.contains(r.q("title"))
                    && in(o.createTime, r.q("startCreate"), r.q("endCreate")) && in(o.pretime, r.q("startPre"), r.q("endPre"))
            ).collect(Collectors.toList());
            l.sort(Comparator.comparing((Order o) -> o.createTime).thenComparing(o -> Long.parseLong(o.id)).reversed());
            return ok(null, page(l, r.q("page"), r.q("size"), o -> o));
        }
        Order o = d.orders.get(r.q("id"));
        if (op.matches("selectOrder|start|finish|cance|evaluateOrder") && o == null) return fail("订单不存在");
        switch (op) {
            case "selectOrder": {
                if (!"1".equals(me.cert.statusDG)) return fail("请先通过电工认证");
                if ("1".equals(o.s()) && me.id.equals(o.uid)) return fail("不能接自己发布的订单");
                if (!"1".equals(o.s()) && !("2".equals(o.s()) && me.id.equals(o.wid)))
                    return fail("2".equals(o.s()) ? "该订单已指派给其他电工" : "订单已被接走或已关闭");
                o.wid = me.id;
                o.workerName = me.userName;
                o.workerTel = me.mobile;
                return step(o, "3", "电工" + me.userName + "已接单，联系电话：" + me.mobile, "已被电工" + me.userName + "接单");
            }
            case "start":
                if (!me.id.equals(o.wid) || !"3".equals(o.s())) return fail("当前订单状态无法开工");
                o.startAt = System.currentTimeMillis();
                return step(o, "4", "电工已开工", "已开工");
            case "finish": {
                if (!me.id.equals(o.wid) || !"4".equals(o.s())) return env(false, 0, "当前订单状态无法完工", o);
                o.resultDesc = r.q("desc");
                o.finishAt = System.currentTimeMillis();
                if (r.q("type").equals("200")) {
                    if (isNum(r.q("price"))) o.price = r.q("price");
                    o.isCash = "1".equals(r.q("isCash")) ? "1" : "0";
                    o.payStatus = "0";
                    return step(o, "200", "订单已完工，费用" + o.price + "元", "已完工，费用" + o.price + "元");
                }
                if (r.q("type").equals("50")) {
                    o.unableType = "0";
                    return step(o, "50", "电工无法维修：" + o.resultDesc, "已关闭：电工无法维修");
                }
                o.finishAt = 0;
                return env(false, 0, "完工类型错误", o);
            }
            case "cance": {
                String reason = r.q("reason").trim();
                if (reason.isEmpty()) return fail("请填写取消原因");
                boolean user = me.id.equals(o.uid) && Arrays.asList("0", "1", "2", "3").contains(o.s());
                if (!user && !(me.id.equals(o.wid) && "3".equals(o.s()))) return fail("当前订单状态无法取消");
                o.unableType = user ? "1" : "2";
                o.resultDesc = reason;
                return step(o, "50", (user ? "用户" : "电工") + "取消订单：" + reason, "已被" + (user ? "您" : "电工") + "取消：" + reason);
            }
            case "evaluateOrder": {
                if (!me.id.equals(o.uid) || !"200".equals(o.s())) return fail("当前订单状态无法评价");
                if (!"1".equals(o.payStatus)) return fail("订单尚未支付，支付后才能评价");
                if ("1".equals(o.isComment)) return fail("该订单已评价");
                if (!r.q("commentLevel").matches("[1-5]")) return fail("请先打分");
                if (r.q("commentContent").trim().isEmpty()) return fail("请输入评价");
                o.isComment = "1";
                o.commentLevel = r.q("commentLevel");
                o.commentContent = r.q("commentContent");
                o.commentLabel = r.q("commentLabel");
                d.event(o, "用户已评价：" + o.commentLevel + "星");
                return ok("评价成功", o);
            }
        }
        o = d.orders.get(op);
        if (o == null || op.contains("/") || !visible(o, me)) return fail("订单不存在");
        return ok(null, o);
    }

    /** 状态流转：记下事件并给发布者发订单消息 */
    JsonObject step(Order o, String status, String event, String note) {
        o.s(status);
        d.event(o, event);
        d.message(o.uid, "2", "您的订单“" + o.title + "”" + note);
        return ok("操作成功", o);
    }

    /** 测试专用路径：探活、重置、读出咨询和收到的反馈、标记已支付、设置启动开关 */
    JsonObject test(Main.Req r, String p) throws Exception {
        if (p.equals("/test/ping")) {
            JsonObject o = new JsonObject();
            o.addProperty("server", "stub.server");
            o.addProperty("log", logPath);
            return ok(null, o);
        }
        if (!r.method.equals("POST")) return fail("测试接口只接受 POST");
        String[] a;
        if (p.equals("/test/reset")) {
            d.reset();
            return ok("已重置", null);
        }
        if (p.equals("/test/consultations")) return ok(null, d.consultations);
        if (p.equals("/test/feedbacks")) return ok(null, GSON.toJsonTree(d.feedbacks));
        if ((a = match(p, "/test/paid/*")) != null) {
            Order o = d.orders.get(a[0]);
            if (o == null || !"200".equals(o.s()) || !"0".equals(o.payStatus)) return fail("订单不是待支付状态");
            o.payStatus = "1";
            o.updateTime = Data.now();
            d.event(o, "订单已支付");
            return ok("已支付", o);
        }
        if (p.equals("/test/launch")) {
            JsonObject res = new JsonObject();
            res.addProperty("vs", r.q("vs"));
            res.addProperty("url", r.q("url"));
            res.addProperty("ud", r.q("ud"));
            d.launch = new JsonObject();
            d.launch.addProperty("status", r.p.containsKey("status") ? Integer.parseInt(r.q("status")) : 0);
            d.launch.add("result", res);
            return ok(null, d.launch);
        }
        return fail("测试接口不存在");
    }

    JsonObject login(Session s, User u, String useToken) {
        s.uid = u.id;
        String token = null;
        if ("1".equals(useToken)) {
            token = Data.random("0123456789abcdef", 40);
            d.tokens.put(token, u.id);
            s.token = token;
        }
        return ok("登录成功", userBean(u, token));
    }

    Session newSession() {
        Session s = new Session();
        s.id = Data.random("0123456789ABCDEF", 32);
        d.sessions.put(s.id, s);
        setCookie = COOKIE + "=" + s.id;
        return s;
    }

    boolean code(String type, String mobile, String v) {
        String c = d.codes.get(type + ":" + mobile);
        return c != null && c.equals(v);
    }

    boolean visible(Order o, User me) {
        return me.id.equals(o.uid) || me.id.equals(o.wid) || "1".equals(o.s());
    }

    JsonObject userBean(User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("mobile", u.mobile);
        o.addProperty("nickName", u.nickName);
        if (token != null) o.addProperty("token", token);
        return o;
    }

    JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nickName", nz(u.nickName));
        o.addProperty("userName", nz(u.userName));
        o.addProperty("tel", nz(u.tel));
        o.addProperty("sex", nz(u.sex));
        o.addProperty("address", nz(u.address));
        o.addProperty("photoUrl", nz(u.photoUrl));
        o.addProperty("appAlias", nz(u.appAlias));
        List<Order> done = d.orders.values().stream().filter(x -> u.id.equals(x.wid) && "200".equals(x.s())).collect(Collectors.toList());
        o.addProperty("orderPublish", String.valueOf(d.orders.values().stream().filter(x -> u.id.equals(x.uid)).count()));
        o.addProperty("orderCount", String.valueOf(done.size()));
        o.addProperty("workTime", String.valueOf(done.stream().filter(x -> x.startAt > 0).mapToLong(x -> x.finishAt - x.startAt).sum()));
        JsonObject id = new JsonObject();
        id.addProperty("statusDG", u.cert.statusDG);
        id.addProperty("statusSM", u.cert.statusSM);
        id.addProperty("statusQY", nz(u.statusQY));
        id.addProperty("level", nz(u.cert.level));
        id.addProperty("idNumber", nz(u.cert.idNumber));
        o.add("identity", id);
        return o;
    }

    List<OrderType> sortedTypes(Predicate<OrderType> f) {
        return d.types.values().stream().filter(f).sorted(Comparator.comparingInt((OrderType t) -> Integer.parseInt(t.rank)))
                .collect(Collectors.toList());
    }

    /** 分页（page 从 1 开始；size 为空表示全部） */
    <T> JsonObject page(List<T> l, String page, String size, java.util.function.Function<T, Object> f) {
        int pg = isNum(page) ? Math.max(1, (int) Double.parseDouble(page)) : 1;
        int sz = isNum(size) && Double.parseDouble(size) > 0 ? (int) Double.parseDouble(size) : Math.max(1, l.size());
        JsonArray rows = new JsonArray();
        for (int i = (pg - 1) * sz; i < Math.min(l.size(), pg * sz); i++) rows.add(GSON.toJsonTree(f.apply(l.get(i))));
        JsonObject o = new JsonObject();
        o.addProperty("total", l.size());
        o.add("data", rows);
        return o;
    }

    static boolean in(String t, String from, String to) {
        return (from.isEmpty() || t.compareTo(from) >= 0) && (to.isEmpty() || t.compareTo(to) <= 0);
    }

    static JsonObject idOf(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    static JsonObject parse(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    static String str(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** 取值；缺省、空串或字符串 "null" 时用 def */
    static String val(JsonObject j, String k, String def) {
        String v = str(j, k);
        return v.isEmpty() || v.equals("null") ? def : v;
    }

    /** 查询小语言：字段过滤可在顶层或 wheres 内 */
    static String where(JsonObject q, String k) {
        String v = str(q, k);
        return v.isEmpty() && q.has("wheres") && q.get("wheres").isJsonObject() ? str(q.getAsJsonObject("wheres"), k) : v;
    }

    static boolean isNum(String s) {
        try {
            Double.parseDouble(s);
            return !s.isEmpty() && !s.equalsIgnoreCase("nan");
        } catch (Exception e) {
            return false;
        }
    }

    static String nz(String s) { return s == null ? "" : s; }

    static String[] match(String path, String pattern) {
        String[] p = path.split("/", -1), t = pattern.split("/", -1);
        if (p.length != t.length) return null;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < t.length; i++) {
            if (t[i].equals("*")) {
                if (p[i].isEmpty()) return null;
                out.add(p[i]);
            } else if (!t[i].equals(p[i])) return null;
        }
        return out.toArray(new String[0]);
    }

    static JsonObject env(boolean success, int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject ok(String msg, Object data) { return env(true, 1, msg == null ? "操作成功" : msg, data); }

    static JsonObject fail(String msg) { return env(false, 0, msg, null); }

    void log(String line) {
        System.out.println(line);
        System.out.flush();
    }

    Main.Resp json(JsonElement e) { return new Main.Resp("application/json;charset=UTF-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8)); }

    static Main.Resp html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>"
                + title + "</title></head><body style=\"font-family:sans-serif;padding:12px\">" + body + "</body></html>";
        return new Main.Resp("text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static Main.Resp status(Main.Resp r, int status) {
        r.status = status;
        return r;
    }
}
