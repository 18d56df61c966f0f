// Backend replacement (stubs/): a small local stand-in for the app's server, which cannot be had here; see README.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static backend.Store.add;
import static backend.Store.n;
import static backend.Store.now;
import static backend.Store.obj;
import static backend.Store.put;
import static backend.Store.s;
import static backend.Store.time;
import static backend.Store.today;

/**
 * Stands in for the app server's controllers: one table of routes, path to a small method, for
 * every endpoint of com.fenrazo.weibo.service.net. Paths with "openApi", api/v1/sys/* and the
 * {@link #open} set answer guests; any other path needs a known X-Access-Token (else code 403).
 * The older net/ interfaces' paths are added by {@link OldApi} with {@link #on}.
 */
class Api {
    static class Req {
        String path, token, platform, fileName, message = "操作成功！";
        byte[] file;
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonObject user;

        /** A query, form, multipart text or JSON body value ("" when absent). */
        String p(String k) {
            String v = params.get(k);
            return v != null ? v : s(body, k);
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static class Fail extends RuntimeException {
        final int code;
        JsonElement result;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Route {
        Object run(Req q) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();
    final Set<String> open = new HashSet<>(Arrays.asList("wbSysUpdateFunction/getAndroidVersionNumber",
            "mm/statistics/android/add", "wbYmToken/add", "wbPersonal/delToken"));
    private final Backend server;
    private final Store db;
    final Random random = new Random();
    /** The older net/ interfaces' routes (and the pages of the older hosts). */
    final OldApi old;

    Api(Backend server) {
        this.server = server;
        this.db = server.store;
        accounts();
        profiles();
        works();
        wallet();
        tasks();
        stats();
        old = new OldApi(this, db);
    }

    /** The route of that path (to serve another path the same way). */
    Route route(String path) {
        return routes.get(path);
    }

    void on(String path, Route r) {
        routes.put(path, r);
    }

    Object call(Req q) throws Exception {
        Route r = routes.get(q.path);
        if (r == null) throw new Fail(404, "接口不存在: " + q.path);
        q.user = db.userByToken(q.token);
        boolean guestOk = q.path.toLowerCase().contains("openapi") || q.path.startsWith("api/v1/sys/") || open.contains(q.path);
        if (q.user == null && !guestOk) throw new Fail(403, "Token失效，请重新登录");
        return r.run(q);
    }

    // ================= accounts and tokens =================

    private void accounts() {
        on("api/v1/sys/sms", q -> {
            String phone = q.p("mobile");
            if (!phone.matches("1\\d{10}")) throw new Fail(500, "手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            db.smsCodes.put(phone, code);
            Backend.log("SMS code for " + phone + " (smsmode " + q.p("smsmode") + "): " + code);
            q.message = "短信发送成功";
            return null;
        });
        on("api/v1/sys/smsVerify", q -> {
            checkCode(q.p("phone"), q.p("smscode"), false);
            return null;
        });
        on("api/v1/sys/smsLogin", q -> {
            String phone = q.p("phone");
            checkCode(phone, q.p("smscode"), true);
            JsonObject u = db.userByPhone(phone);
            boolean created = u == null;
            if (created) u = newUser(phone, null, null, null, null);
            u.addProperty("deviceId", q.p("deviceId"));
            return login(u, created);
        });
        on("api/v1/sys/phoneLogin", q -> {
            JsonObject u = db.userByPhone(q.p("phone"));
            if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(q.p("password"))) {
                throw new Fail(500, "手机号或密码错误");
            }
            return login(u, false);
        });
        on("api/v1/sys/resetPassword", q -> {
            JsonObject u = db.userByPhone(q.p("phone"));
            if (u == null) throw new Fail(500, "该手机号未注册");
            if (q.p("password").length() < 6) throw new Fail(500, "密码至少6位");
            checkCode(q.p("phone"), q.p("smscode"), true);
            u.addProperty("password", q.p("password"));
            q.message = "密码修改成功";
            return null;
        });
        on("wbLogin/openApi/weChatIfNewUser", q -> {
            JsonObject wx = wxProfile(q.p("code"));
            JsonObject u = db.find("users", "wxOpenId", s(wx, "openId"));
            if (u == null) {
                JsonObject info = obj("isNewUser", 1, "wxAppOpenId", s(wx, "openId"), "nickname", s(wx, "nickname"),
                        "avatar", s(wx, "avatar"), "sex", s(wx, "sex"), "address", s(wx, "address"));
                return obj("token", null, "userInfo", info);
            }
            JsonObject r = login(u, false);
            r.getAsJsonObject("userInfo").addProperty("isNewUser", 0);
            return r;
        });
        on("wbLogin/openApi/weChatLogin", q -> {
            String phone = q.p("username");
            String openId = q.p("openId");
            if (openId.isEmpty()) throw new Fail(500, "微信授权信息缺失");
            checkCode(phone, q.p("captcha"), true);
            JsonObject u = db.userByPhone(phone);
            boolean created = u == null;
            if (created) u = newUser(phone, q.p("nickname"), q.p("avatar"), q.p("sex"), q.p("address"));
            else if (!s(u, "wxOpenId").isEmpty() && !s(u, "wxOpenId").equals(openId)) throw new Fail(500, "该手机号已绑定其他微信");
            u.addProperty("wxOpenId", openId);
            JsonObject r = login(u, created);
            r.getAsJsonObject("userInfo").addProperty("isNewUser", 0);
            return r;
        });
        on("wbPersonal/bindWechat", q -> {
            JsonObject wx = wxProfile(q.p("code"));
            JsonObject other = db.find("users", "wxOpenId", s(wx, "openId"));
            if (other != null && other != q.user) throw new Fail(500, "该微信已绑定其他账号");
            q.user.addProperty("wxOpenId", s(wx, "openId"));
            q.message = "绑定成功";
            return null;
        });
        on("wbPersonal/unbindWechat", q -> {
            q.user.addProperty("wxOpenId", "");
            q.message = "解绑成功";
            return null;
        });
        on("wbPersonal/openApi/validateToken", q -> q.user != null);
        on("wbPersonal/delToken", q -> {
            if (q.token != null) db.tokens.remove(q.token);
            db.table("ymTokens").removeIf(r -> s(r, "dToken").equals(q.p("ymToken")));
            q.message = "退出成功";
            return null;
        });
        on("wbPersonal/cancel", q -> {
            JsonArray reasons = new JsonArray();
            if (!s(q.user, "wxOpenId").isEmpty()) reasons.add(obj("code", "0", "reason", "请先解除微信绑定"));
            if (Double.parseDouble("0" + s(q.user, "change")) > 0) reasons.add(obj("code", "1", "reason", "账户余额未清空"));
            if (reasons.size() > 0) {
                Fail f = new Fail(500, "不满足注销条件");
                f.result = reasons;
                throw f;
            }
            db.table("users").remove(q.user);
            q.message = "注销成功";
            return null;
        });
    }

    void checkCode(String phone, String code, boolean consume) {
        if (code.isEmpty() || !code.equals(db.smsCodes.get(phone))) throw new Fail(500, "验证码错误");
        if (consume) db.smsCodes.remove(phone);
    }

    private JsonObject wxProfile(String code) {
        JsonElement wx = db.wechat.get(code);
        if (wx == null || !wx.isJsonObject() || s(wx.getAsJsonObject(), "openId").isEmpty()) throw new Fail(500, "微信授权失败，code无效");
        return wx.getAsJsonObject();
    }

    JsonObject newUser(String phone, String name, String avatar, String sex, String address) {
        String id = db.nextId();
        JsonObject u = obj("id", id, "phone", phone, "password", "", "name", empty(name) ? "用户" + phone.substring(7) : name,
                "avatar", empty(avatar) ? server.base + "files/avatar-" + id + ".png" : avatar,
                "background", server.base + "files/background-" + id + ".jpg", "sex", empty(sex) ? "1" : sex, "age", "",
                "birthday", "", "address", empty(address) ? "" : address, "briefIntroduction", "", "wbid", "WB" + id,
                "memberExpire", "", "wb", n(db.settings, "newUserWb"), "change", "0.00", "wxOpenId", "", "authorType", "0",
                "commentSwitch", 1, "likeSwitch", 1, "attentionSwitch", 1, "rewardSwitch", 1, "noticeSwitch", 1);
        Backend.log("new account " + id + " for " + phone);
        return db.insert("users", u);
    }

    JsonObject login(JsonObject u, boolean created) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, s(u, "id"));
        return obj("token", token, "newUser", created, "userInfo", userInfo(u));
    }

    private JsonObject userInfo(JsonObject u) {
        return obj("id", s(u, "id"), "username", s(u, "phone"), "nickname", s(u, "name"), "avatar", s(u, "avatar"),
                "phone", s(u, "phone"), "sex", s(u, "sex"), "address", s(u, "address"), "memberFlag", member(u) ? "1" : "0",
                "memberEndTime", s(u, "memberExpire"), "autoRenew", "0", "personalSignature", s(u, "briefIntroduction"),
                "business", "", "alipayName", s(u, "alipayName"), "alipayAccount", s(u, "alipayAccount"), "realname", "",
                "followNum", db.where("follows", "userId", s(u, "id")).size(), "authorType", s(u, "authorType"),
                "wxAppOpenId", s(u, "wxOpenId"));
    }

    // ================= profiles, switches, blacklist, follows =================

    private void profiles() {
        on("wbPersonal/getPersonal", q -> personal(q.user, q.user));
        on("wbPersonal/openApi/getPersonal", q -> personal(author(q.p("authorId")), q.user));
        on("wbPersonal/updateAuthor", q -> {
            String[][] fields = {{"address", "address"}, {"authorName", "name"}, {"avatar", "avatar"}, {"background", "background"},
                    {"birthday", "birthday"}, {"briefIntroduction", "briefIntroduction"}, {"sex", "sex"}, {"wbid", "wbid"}};
            for (String[] f : fields) {
                if (q.body.has(f[0]) && !q.body.get(f[0]).isJsonNull()) {
                    q.user.addProperty(f[1], q.p(f[0]));
                    progress(q.user, "profile:" + f[0]);
                }
            }
            String birthday = s(q.user, "birthday");
            if (birthday.matches("\\d{4}-.*")) {
                q.user.addProperty("age", String.valueOf(Integer.parseInt(today().substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4))));
            }
            q.message = "修改成功";
            return null;
        });
        on("wbPersonalSwitch/queryById", q -> obj("commentSwitch", n(q.user, "commentSwitch"), "likeSwitch", n(q.user, "likeSwitch"),
                "attentionSwitch", n(q.user, "attentionSwitch"), "rewardSwitch", n(q.user, "rewardSwitch"), "noticeSwitch", n(q.user, "noticeSwitch")));
        on("wbPersonalSwitch/edit", q -> {
            for (String k : new String[]{"commentSwitch", "likeSwitch", "attentionSwitch", "rewardSwitch", "noticeSwitch"}) {
                if (q.body.has(k)) q.user.addProperty(k, q.i(k, 1));
            }
            return null;
        });
        on("wbPersonal/addWbAttention", q -> {
            JsonObject a = author(q.p("authorId"));
            if (a == q.user) throw new Fail(500, "不能关注自己");
            if (!follows(q.user, id(a))) {
                db.insert("follows", obj("userId", id(q.user), "authorId", id(a)));
                message(a, "focus", 0, q.user, "关注了你", "", null);
                progress(q.user, "follow");
            }
            q.message = "关注成功";
            return null;
        });
        on("wbPersonal/removeWbAttention", q -> {
            db.table("follows").removeAll(db.where("follows", "userId", id(q.user), "authorId", q.p("authorId")));
            q.message = "取消关注成功";
            return null;
        });
        on("wbPersonal/attentionList", q -> {
            List<JsonObject> rows = new ArrayList<>();
            String kind = q.i("type", 0) == 1 ? "author" : null;
            for (JsonObject f : kind == null ? db.where("follows", "userId", id(q.user)) : db.where("payments", "userId", id(q.user), "kind", kind)) {
                JsonObject a = db.user(kind == null ? s(f, "authorId") : s(f, "belongId"));
                if (a == null || !s(a, "name").contains(q.p("name"))) continue;
                JsonObject r = authorRow(a, q.user);
                if (kind == null) r.addProperty("isAttention", follows(a, id(q.user)));   // RvGuanAdapter mode 0: 互相关注 when they follow back
                rows.add(r);
            }
            return page(rows, q);
        });
        on("wbPersonal/fansList", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : db.where("follows", "authorId", id(q.user))) {
                JsonObject a = db.user(s(f, "userId"));
                if (a != null) rows.add(authorRow(a, q.user));
            }
            return page(rows, q);
        });
        on("wbBackList/add", q -> {
            JsonObject a = author(q.p("authorId"));
            if (a == q.user) throw new Fail(500, "不能拉黑自己");
            if (db.find("blacklist", "userId", id(q.user), "authorId", id(a)) == null) {
                db.insert("blacklist", obj("userId", id(q.user), "authorId", id(a), "userName", q.p("userName"), "validflag", q.p("validflag")));
            }
            q.message = "已加入黑名单";
            return null;
        });
        on("wbBackList/delete", q -> {
            db.table("blacklist").removeIf(r -> s(r, "userId").equals(id(q.user)) && (s(r, "authorId").equals(q.p("id")) || s(r, "id").equals(q.p("id"))));
            q.message = "已移出黑名单";
            return null;
        });
        on("wbBackList/list", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : db.where("blacklist", "userId", id(q.user))) {
                JsonObject a = db.user(s(b, "authorId"));
                if (a != null) rows.add(obj("id", s(b, "id"), "authorId", id(a), "authorName", s(a, "name"), "avatar", s(a, "avatar")));
            }
            return page(rows, q);
        });
        on("wbMessage/querySys", q -> page(messages(q.user, "sys", null), q, m -> read(m, q.user)));
        on("wbMessage/queryFocus", q -> page(messages(q.user, "focus", null), q, m -> read(m, q.user)));
        on("wbMessage/queryStarCollectComment", q -> page(messages(q.user, "star", q.p("highType")), q, m -> read(m, q.user)));
        on("wbMessage/queryColumn", q -> {
            List<JsonObject> cols = new ArrayList<>();
            String[][] kinds = {{"sys", "系统通知"}, {"focus", "新增关注"}, {"star", "赞和收藏"}};
            for (String[] k : kinds) {
                List<JsonObject> m = messages(q.user, k[0], null);
                int unseen = 0;
                for (JsonObject x : m) unseen += seen(x, q.user) ? 0 : 1;
                cols.add(obj("type", k[0], "title", k[1], "num", unseen, "content", m.isEmpty() ? "" : s(m.get(0), "content"),
                        "createTime", m.isEmpty() ? "" : s(m.get(0), "createTime")));
            }
            return cols;
        });
    }

    JsonObject personal(JsonObject a, JsonObject viewer) {
        boolean own = a == viewer;
        int star = 0;
        for (JsonObject w : db.where("works", "authorId", id(a))) star += n(w, "likeNum");
        int unseen = 0;
        if (own) for (JsonObject m : messages(a, null, null)) unseen += seen(m, a) ? 0 : 1;
        return obj("authorId", id(a), "authorName", s(a, "name"), "avatar", s(a, "avatar"), "background", s(a, "background"),
                "briefIntroduction", s(a, "briefIntroduction"), "sex", s(a, "sex"), "age", s(a, "age"), "address", s(a, "address"),
                "birthday", s(a, "birthday"), "wbid", s(a, "wbid"), "shareUrl", server.base + "share/author?id=" + id(a),
                "star", star, "attention", db.where("follows", "userId", id(a)).size(), "isAttention", follows(viewer, id(a)),
                "fans", db.where("follows", "authorId", id(a)).size(), "isMessage", unseen, "member", member(a),
                "memberExpire", s(a, "memberExpire"), "subscribe", viewer != null && db.find("payments", "userId", id(viewer), "kind", "author", "belongId", id(a)) != null,
                "bind", own && !s(a, "wxOpenId").isEmpty(), "pSD", own && !s(a, "password").isEmpty(), "phone", own ? s(a, "phone") : "",
                "username", s(a, "phone"));
    }

    JsonObject authorRow(JsonObject a, JsonObject viewer) {
        return obj("id", id(a), "authorId", id(a), "authorName", s(a, "name"), "avatar", s(a, "avatar"), "authorAvatar", s(a, "avatar"),
                "briefIntroduction", s(a, "briefIntroduction"), "isAttention", follows(viewer, id(a)), "memberFlag", member(a));
    }

    private List<JsonObject> messages(JsonObject u, String kind, String highType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : db.table("messages")) {
            if ((s(m, "userId").equals(id(u)) || s(m, "userId").isEmpty()) && (kind == null || s(m, "kind").equals(kind))
                    && (empty(highType) || "0".equals(highType) || s(m, "highType").equals(highType))) out.add(m);
        }
        out.sort(Comparator.comparing((JsonObject m) -> s(m, "createTime")).reversed());
        return out;
    }

    /** A message as listed (seen as it was), marked read for that user from now on (shared system messages per user). */
    private JsonObject read(JsonObject m, JsonObject u) {
        JsonObject v = m.deepCopy();
        v.addProperty("seen", seen(m, u) ? 1 : 0);
        if (s(m, "userId").isEmpty()) m.addProperty("seenBy", s(m, "seenBy") + "," + id(u) + ",");
        else m.addProperty("seen", 1);
        return v;
    }

    private boolean seen(JsonObject m, JsonObject u) {
        return n(m, "seen") == 1 || s(m, "seenBy").contains("," + id(u) + ",");
    }

    void message(JsonObject to, String kind, int highType, JsonObject from, String content, String title, JsonObject work) {
        if (to == null || to == from) return;
        // type as MessageChildAdapter draws it: 1 follow, 2 like, 3 favourite, 4 comment (and tip)
        db.insert("messages", obj("userId", id(to), "kind", kind, "highType", highType, "type", "focus".equals(kind) ? 1 : Math.min(highType + 1, 4), "title", title,
                "content", s(from, "name") + content, "authorId", id(from), "authorAvatar", s(from, "avatar"),
                "authorUsername", s(from, "name"), "username", s(to, "name"), "belongId", work == null ? "" : id(work),
                "srcTableName", s(work, "tableName"), "firstFrame", work == null ? "" : cover(work), "style", "0", "seen", 0,
                "memberFlag", member(from), "attentionType", follows(to, id(from)) ? "1" : "0",
                "focusOnEachOther", follows(to, id(from)) && follows(from, id(to)) ? "1" : "0", "auditFlag", 1));
    }

    // ================= works, labels, channels, comments, likes, favourites =================

    private void works() {
        on("discoverV3/openApi/getDynamicData", q -> page(published(q.user, w -> n(w, "type") != 2), q, w -> {
            JsonObject v = workView(w, q.user);
            v.addProperty("img", s(w, "img"));
            JsonArray latest = new JsonArray();
            for (JsonObject c : rootComments(w)) {
                if (latest.size() < 2) latest.add(obj("name", s(db.user(s(c, "userId")), "name"), "comment", s(c, "comment")));
            }
            v.add("commentVOList", latest);
            return v;
        }));
        on("discoverV4/openApi/channel", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.table("channels")) {
                List<JsonObject> list = new ArrayList<>();
                if (s(c, "styleType").equals("2")) {
                    for (JsonObject a : db.table("users")) if (s(a, "authorType").equals("1") && list.size() < 8) list.add(authorRow(a, q.user));
                } else {
                    for (JsonObject item : published(q.user, w -> s(w, "channel").equals(s(c, "uid")))) if (list.size() < n(c, "size")) list.add(workView(item, q.user));
                }
                out.add(obj("uID", s(c, "uid"), "uid", s(c, "uid"), "categoryName", s(c, "categoryName"), "categoryType", s(c, "categoryType"),
                        "styleType", s(c, "styleType"), "list", list));
            }
            return out;
        });
        on("discoverV4/openApi/videoMore", q -> page(more(q, 2), q));
        on("discoverV4/openApi/photoMore", q -> page(more(q, 1), q));
        on("discoverV4/openApi/getUidVo", q -> db.table("types"));
        on("discoverV4/openApi/details", q -> {
            JsonObject w = work(q.p("id"));
            add(w, "pageView", 1);
            JsonObject a = db.user(s(w, "authorId"));
            JsonObject v = workView(w, q.user);
            if (n(w, "type") != 2) v.addProperty("img", v.get("visibleFlag").getAsBoolean() ? s(w, "img") : cover(w));
            if (!v.get("visibleFlag").getAsBoolean()) v.addProperty("videoUrl", "");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : published(q.user, o -> s(o, "authorId").equals(s(w, "authorId")) && o != w)) {
                if (items.size() < 6) items.add(obj("id", id(o), "tableName", s(o, "tableName"), "title", s(o, "title"), "img", cover(o),
                        "authorName", s(a, "name"), "createTime", s(o, "createTime"), "visibleFlag", visible(o, q.user), "type", n(o, "type")));
            }
            put(v, "wbVideoDetailsItemVOList", items);
            put(v, "authorBackground", s(a, "background"));
            put(v, "authorAttentionNum", db.where("follows", "authorId", id(a)).size());
            put(v, "age", s(a, "age"));
            put(v, "sex", s(a, "sex"));
            put(v, "wbid", s(a, "wbid"));
            put(v, "audioUrl", "");
            return v;
        });
        on("wbMini/openApi/listMiniPhoto", q -> mini(q, 1));
        on("wbMini/openApi/listMiniVideo", q -> mini(q, 2));
        // the recommend feed plays every work, locked ones too: watching is gated by the VIP prompt (wbUserPlayBehavior)
        on("wbVideoRecommend/openApi/wbVideoPlayList", q -> page(published(q.user, w -> n(w, "type") == 2), q, w -> {
            JsonObject v = workView(w, q.user);
            v.addProperty("videoUrl", s(w, "videoUrl"));
            return v;
        }));
        on("wbVideoRecommend/wbAttention", q -> page(published(q.user, w -> n(w, "type") == 2 && follows(q.user, s(w, "authorId"))), q, w -> workView(w, q.user)));
        on("wbPersonal/getPersonalDynamic", q -> {
            String type = q.p("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : db.table("works")) {
                boolean mine = s(w, "authorId").equals(id(q.user));
                boolean paid = db.find("payments", "userId", id(q.user), "kind", "work", "belongId", id(w)) != null;
                boolean liked = db.find("likes", "userId", id(q.user), "belongId", id(w)) != null;
                if ("1".equals(type) ? paid : "2".equals(type) ? liked : mine) rows.add(w);
            }
            return page(newest(rows), q, w -> workView(w, q.user));
        });
        on("wbPersonal/openApi/getOrtherDynamic", q -> page(published(q.user, w -> s(w, "authorId").equals(q.p("authorId"))), q, w -> workView(w, q.user)));
        on("discoverV4/release", q -> {
            String video = q.p("video"), img = q.p("img");
            if (video.isEmpty() && img.isEmpty() && q.p("title").isEmpty()) throw new Fail(500, "发布内容不能为空");
            int type = !video.isEmpty() ? 2 : img.isEmpty() || n(db.find("channels", "uid", q.p("uid")), "workType") == 3 ? 3 : 1;
            String labelId = q.p("labelId");
            if (labelId.isEmpty() && !q.p("label").isEmpty()) {
                JsonObject l = db.find("labels", "label", q.p("label"));
                if (l == null) l = db.insert("labels", obj("label", q.p("label"), "pageView", 0));
                labelId = id(l);
            }
            db.insert("works", obj("type", type, "tableName", type == 2 ? "wb_video" : type == 1 ? "wb_photo" : "wb_dynamic",
                    "title", q.p("title"), "content", q.p("title"), "img", img, "videoUrl", video, "videoImgUrl", type != 2 ? "" : img.isEmpty() ? server.base + "files/video-cover.jpg" : img,
                    "authorId", id(q.user), "labelId", labelId, "channel", q.p("uid"), "requireFlag", q.i("requireFlag", 0),
                    "address", q.p("address"), "likeNum", 0, "commentNum", 0, "shareNum", 0, "pageView", 0, "status", 1));
            progress(q.user, "publish");
            q.message = "发布成功";
            return null;
        });
        on("wbPersonal/delDy", q -> {
            JsonObject w = work(q.p("id"));
            if (!s(w, "authorId").equals(id(q.user))) throw new Fail(500, "只能删除自己的作品");
            db.table("works").remove(w);
            db.table("comments").removeIf(c -> s(c, "belongId").equals(id(w)));
            q.message = "删除成功";
            return null;
        });
        on("wbPersonal/setToPayDy", q -> {
            JsonObject w = work(q.p("id"));
            if (!s(w, "authorId").equals(id(q.user))) throw new Fail(500, "只能设置自己的作品");
            w.addProperty("requireFlag", 1);
            q.message = "设置成功";
            return null;
        });
        on("discoverV4/openApi/getWbLabelById", q -> {
            JsonObject l = db.find("labels", "id", q.p("id"));
            if (l == null) throw new Fail(500, "标签不存在");
            add(l, "pageView", 1);
            List<JsonObject> ws = db.where("works", "labelId", id(l));
            Set<String> authors = new HashSet<>();
            for (JsonObject w : ws) authors.add(s(w, "authorId"));
            return obj("id", id(l), "label", s(l, "label"), "authorNum", authors.size(), "worksNum", ws.size(), "pageView", n(l, "pageView"));
        });
        on("discoverV4/openApi/listWbLabelDetailsWorksVO", q -> page(published(q.user, w -> s(w, "labelId").equals(q.p("labelId"))), q,
                w -> obj("id", id(w), "tableName", s(w, "tableName"), "img", cover(w), "type", n(w, "type"), "title", s(w, "title"))));
        on("discoverV4/openApi/pageLabelByKeyword", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : db.table("labels")) {
                if (s(l, "label").contains(q.p("keyword"))) {
                    rows.add(obj("id", id(l), "label", s(l, "label"), "labelId", id(l), "worksNum", db.where("works", "labelId", id(l)).size()));
                }
            }
            return page(rows, q);
        });
        on("dynamicTable/like", q -> {
            JsonObject w = work(q.p("id"));
            JsonObject like = db.find("likes", "userId", id(q.user), "belongId", id(w));
            if ("1".equals(q.p("userLikeFlag")) && like == null) {
                db.insert("likes", obj("userId", id(q.user), "belongId", id(w), "tableName", s(w, "tableName")));
                add(w, "likeNum", 1);
                message(db.user(s(w, "authorId")), "star", 1, q.user, "赞了你的作品", s(w, "title"), w);
                progress(q.user, "like");
            } else if (!"1".equals(q.p("userLikeFlag")) && like != null) {
                db.table("likes").remove(like);
                add(w, "likeNum", -1);
            }
            return null;
        });
        on("wbUserEnshrine/wbUserEnshrineAdd", q -> {
            JsonObject w = work(q.p("belongId"));
            if (db.find("collections", "userId", id(q.user), "belongId", id(w)) == null) {
                db.insert("collections", obj("userId", id(q.user), "belongId", id(w), "srcTableName", s(w, "tableName")));
                message(db.user(s(w, "authorId")), "star", 2, q.user, "收藏了你的作品", s(w, "title"), w);
                progress(q.user, "collect");
            }
            q.message = "收藏成功";
            return null;
        });
        on("wbUserEnshrine/delete", q -> {
            db.table("collections").removeAll(db.where("collections", "userId", id(q.user), "belongId", q.p("belongId")));
            q.message = "取消收藏成功";
            return null;
        });
        on("wbUserEnshrine/myCollection", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.where("collections", "userId", id(q.user))) {
                JsonObject w = db.work(s(c, "belongId"));
                if (w != null && ("1".equals(q.p("type")) == (n(w, "type") == 2))) rows.add(w);
            }
            return page(rows, q, w -> workView(w, q.user));
        });
        on("api/MmComment/openApi/pageByBelongId", q -> {
            JsonObject out = page(rootComments(work(q.p("belongId"))), q, c -> {
                JsonObject v = commentView(c, null, q.user);
                List<JsonObject> sons = new ArrayList<>();
                for (JsonObject r : db.where("comments", "rootId", id(c))) sons.add(commentView(r, db.find("comments", "id", s(r, "parentId")), q.user));
                put(v, "mmCommentSonVOList", sons);
                return v;
            });
            // total counts replies too, as CommentDialog and the cards' commentNum do
            out.addProperty("total", db.where("comments", "belongId", q.p("belongId")).size());
            return out;
        });
        on("api/MmComment/v2/add", q -> {
            JsonObject w = work(q.p("belongId"));
            if (q.p("comment").trim().isEmpty() && q.p("img").isEmpty()) throw new Fail(500, "评论内容不能为空");
            JsonObject parent = q.p("parentId").isEmpty() || "0".equals(q.p("parentId")) ? null : db.find("comments", "id", q.p("parentId"));
            if (parent != null && !s(parent, "belongId").equals(id(w))) throw new Fail(500, "回复的评论不存在");
            String rootId = parent == null ? "" : s(parent, "rootId").isEmpty() ? id(parent) : s(parent, "rootId");
            db.insert("comments", obj("belongId", id(w), "tableName", s(w, "tableName"), "userId", id(q.user), "comment", q.p("comment"),
                    "img", q.p("img"), "parentId", parent == null ? "" : id(parent), "rootId", rootId));
            add(w, "commentNum", 1);
            message(parent == null ? db.user(s(w, "authorId")) : db.user(s(parent, "userId")), "star", 3, q.user,
                    "评论了你：" + q.p("comment"), s(w, "title"), w);
            progress(q.user, "comment");
            q.message = "评论成功";
            return null;
        });
        on("api/MmComment/delete", q -> {
            JsonObject c = db.find("comments", "id", q.p("commentId"));
            if (c == null) throw new Fail(500, "评论不存在");
            if (!s(c, "userId").equals(id(q.user))) throw new Fail(500, "只能删除自己的评论");
            List<JsonObject> gone = db.where("comments", "rootId", id(c));
            gone.add(c);
            db.table("comments").removeAll(gone);
            JsonObject w = db.work(s(c, "belongId"));
            if (w != null) add(w, "commentNum", -gone.size());
            q.message = "删除成功";
            return null;
        });
        on("wbReport/addWbReport", q -> {
            JsonObject r = q.body.deepCopy();
            r.addProperty("reportUsername", s(q.user, "phone"));
            r.addProperty("reporterId", id(q.user));
            r.addProperty("handleStatus", 0);
            r.remove("id");
            db.insert("reports", r);
            q.message = "举报成功，我们会尽快处理";
            return null;
        });
    }

    interface Pick {
        boolean ok(JsonObject w);
    }

    interface View {
        JsonObject of(JsonObject row);
    }

    /** Published works the viewer may see listed (not from authors the viewer blacklisted), newest first. */
    List<JsonObject> published(JsonObject viewer, Pick pick) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : db.table("works")) {
            if (n(w, "status") == 1 && pick.ok(w)
                    && (viewer == null || db.find("blacklist", "userId", id(viewer), "authorId", s(w, "authorId")) == null)) out.add(w);
        }
        return newest(out);
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject w) -> s(w, "createTime")).reversed());
        return rows;
    }

    private List<JsonObject> more(Req q, int type) {
        List<JsonObject> rows = published(q.user, w -> (n(w, "type") == 2) == (type == 2) && (q.p("uid").isEmpty() || s(w, "channel").equals(q.p("uid"))));
        // orderType as the sort dialog lists it: 0 newest, 1 oldest first, 2 most liked, 3 most viewed
        if ("1".equals(q.p("orderType"))) java.util.Collections.reverse(rows);
        if ("2".equals(q.p("orderType"))) rows.sort(Comparator.comparing((JsonObject w) -> n(w, "likeNum")).reversed());
        if ("3".equals(q.p("orderType"))) rows.sort(Comparator.comparing((JsonObject w) -> n(w, "pageView")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : rows) out.add(workView(w, q.user));
        return out;
    }

    private List<JsonObject> mini(Req q, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : published(q.user, w -> n(w, "type") == type && n(w, "mini") == 1)) {
            JsonObject v = workView(w, q.user);
            v.addProperty("type", type == 1 ? 0 : 1);
            out.add(v);
        }
        return out;
    }

    List<JsonObject> rootComments(JsonObject w) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : db.where("comments", "belongId", id(w), "rootId", "")) out.add(c);
        return newest(out);
    }

    JsonObject commentView(JsonObject c, JsonObject parent, JsonObject viewer) {
        JsonObject u = db.user(s(c, "userId"));
        JsonObject pu = parent == null ? null : db.user(s(parent, "userId"));
        return obj("id", id(c), "authorId", s(c, "userId"), "avatar", s(u, "avatar"), "nickname", s(u, "name"), "username", s(u, "phone"),
                "comment", s(c, "comment"), "img", s(c, "img"), "createTime", s(c, "createTime"), "memberFlag", member(u) ? "1" : "0",
                "userLikeFlag", db.find("commentLikes", "userId", id(viewer), "commentId", id(c)) != null ? "1" : "0", "level", parent == null ? 1 : 2, "parentId", s(c, "parentId"),
                "parentNickname", s(pu, "name"), "parentUsername", s(pu, "phone"), "parentMemberFlag", member(pu) ? "1" : "0");
    }

    String cover(JsonObject w) {
        return n(w, "type") == 2 ? s(w, "videoImgUrl") : s(w, "img").split(",")[0];
    }

    /** One work as the list beans read it (a superset of their fields). */
    JsonObject workView(JsonObject w, JsonObject viewer) {
        JsonObject a = db.user(s(w, "authorId"));
        JsonObject label = db.find("labels", "id", s(w, "labelId"));
        boolean liked = viewer != null && db.find("likes", "userId", id(viewer), "belongId", id(w)) != null;
        boolean kept = viewer != null && db.find("collections", "userId", id(viewer), "belongId", id(w)) != null;
        boolean att = follows(viewer, s(w, "authorId"));
        boolean visible = visible(w, viewer);
        int type = n(w, "type");
        return obj("id", id(w), "tableName", s(w, "tableName"), "tablename", s(w, "tableName"), "type", type, "linkType", type,
                "title", s(w, "title"), "dynamicContent", s(w, "content"), "img", cover(w), "photo", cover(w),
                "videoUrl", visible ? s(w, "videoUrl") : "", "videoImgUrl", cover(w), "label", s(label, "label"), "labelId", s(w, "labelId"),
                "likeNum", n(w, "likeNum"), "star", n(w, "likeNum"), "commentNum", n(w, "commentNum"), "shareNum", n(w, "shareNum"),
                "pageView", n(w, "pageView"), "commentFlag", n(w, "commentNum") > 0 ? "1" : "0",
                "userLikeFlag", liked ? "1" : "0", "likeType", liked ? "1" : "0", "starFlag", liked ? 1 : 0,
                "collectionType", kept ? "1" : "0", "enshrineType", kept ? "1" : "0",
                "attentionType", att ? "1" : "0", "userAttentionAuthorFlag", att ? "1" : "0",
                "requireFlag", n(w, "requireFlag"), "visibleFlag", visible, "memberFlag", member(a),
                "authorId", id(a), "authorName", s(a, "name"), "authorUsername", s(a, "phone"), "authorAvatar", s(a, "avatar"),
                "avatar", s(a, "avatar"), "address", s(w, "address"), "createTime", s(w, "createTime"), "status", n(w, "status"),
                "shareUrl", server.base + "share?id=" + id(w) + "&tableName=" + s(w, "tableName"));
    }

    // ================= wallet, paid content, membership, WeChat Pay =================

    private void wallet() {
        on("wbPersonal/getWbYuE", q -> obj("wb", String.valueOf(n(q.user, "wb")), "change", s(q.user, "change"),
                "wbRandCard", String.format("6222%012d", Math.abs((long) id(q.user).hashCode()))));
        on("wbPersonal/listIncomeStream", q -> page(newest(db.where("streams", "userId", id(q.user), "transactionType", "1")), q, Api::dated));
        on("wbPersonal/listWalletStream", q -> page(newest(db.where("streams", "userId", id(q.user))), q, Api::dated));
        on("wbPersonal/getMembersConfig", q -> db.table("vipConfig"));
        on("wbRewardRecord/getWorksAndMemberPayData", q -> obj("avatar", s(q.user, "avatar"), "name", s(q.user, "name"), "wb", n(q.user, "wb"),
                "payWorksMoney", n(db.settings, "payWorksMoney"), "payMemberMoney", n(db.settings, "payMemberMoney"),
                "payMemberMsg", s(db.settings, "payMemberMsg")));
        on("wbRewardRecord/getAuthorPayData", q -> obj("avatar", s(q.user, "avatar"), "name", s(q.user, "name"), "wb", n(q.user, "wb"),
                "payAuthorMoney", n(db.settings, "payAuthorMoney"), "payAuthorMsg", s(db.settings, "payAuthorMsg")));
        on("wbRewardRecord/payWorks", q -> {
            JsonObject w = work(q.p("id"));
            if (visible(w, q.user)) throw new Fail(500, "无需重复购买");
            int price = n(db.settings, "payWorksMoney");
            spend(q.user, price, "购买作品", w);
            earn(db.user(s(w, "authorId")), price, "作品收益", w);
            db.insert("payments", obj("userId", id(q.user), "kind", "work", "belongId", id(w), "tableName", s(w, "tableName"), "money", price));
            q.message = "支付成功";
            return null;
        });
        on("wbRewardRecord/payAuthor", q -> {
            JsonObject a = author(q.p("authorId"));
            if (a == q.user || db.find("payments", "userId", id(q.user), "kind", "author", "belongId", id(a)) != null) throw new Fail(500, "无需重复订阅");
            int price = n(db.settings, "payAuthorMoney");
            spend(q.user, price, "订阅创作者", null);
            earn(a, price, "订阅收益", null);
            db.insert("payments", obj("userId", id(q.user), "kind", "author", "belongId", id(a), "money", price));
            q.message = "订阅成功";
            return null;
        });
        on("wbRewardRecord/payMember", q -> {
            int price = n(db.settings, "payMemberMoney");
            spend(q.user, price, "开通会员", null);
            long from = Math.max(System.currentTimeMillis(), time(s(q.user, "memberExpire")));
            String expire = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(from + n(db.settings, "memberDays") * 86400000L));
            q.user.addProperty("memberExpire", expire);
            db.insert("payments", obj("userId", id(q.user), "kind", "member", "belongId", "", "money", price, "memberExpire", expire));
            q.message = "开通会员成功";
            return null;
        });
        on("wbRewardRecord/add", q -> {
            JsonObject w = db.work(q.p("id"));
            JsonObject a = author(q.p("authorId"));
            int money = q.i("money", 0);
            if (money <= 0) throw new Fail(500, "打赏金额不正确");
            if (a == q.user) throw new Fail(500, "不能打赏自己");
            spend(q.user, money, "打赏", w);
            earn(a, money, "收到打赏", w);
            db.insert("rewards", obj("userId", id(q.user), "authorId", id(a), "belongId", q.p("id"), "tableName", q.p("tableName"), "money", money));
            message(a, "star", 4, q.user, "打赏了你" + money + "余额", s(w, "title"), w);
            progress(q.user, "award");
            q.message = "打赏成功";
            return null;
        });
        on("wbPersonal/alicashOutByMoney", q -> {
            double money = Double.parseDouble("0" + q.p("cashOutMoney"));
            double cash = Double.parseDouble("0" + s(q.user, "change"));
            if (money <= 0 || q.p("alipayAccount").isEmpty()) throw new Fail(500, "提现信息不完整");
            if (money > cash) throw new Fail(500, "余额不足");
            q.user.addProperty("change", String.format("%.2f", cash - money));
            q.user.addProperty("alipayAccount", q.p("alipayAccount"));
            q.user.addProperty("alipayName", q.p("alipayName"));
            db.insert("withdrawals", obj("userId", id(q.user), "money", money, "alipayAccount", q.p("alipayAccount"), "status", "审核中"));
            progress(q.user, "withdraw");
            q.message = "提现申请已提交";
            return null;
        });
        on("wbPersonal/wxPay", q -> wxOrder(q, "recharge"));
        on("wbPersonal/wxPayMembers", q -> wxOrder(q, "member"));
    }

    /** Creates a WeChat Pay order; no payment service exists here, so every order stays unpaid (NOTPAY). */
    private JsonObject wxOrder(Req q, String kind) {
        double amount = Double.parseDouble("0" + q.p("payAmount"));
        if (amount <= 0) throw new Fail(500, "支付金额不正确");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        JsonObject order = db.insert("orders", obj("userId", id(q.user), "kind", kind, "amount", amount, "status", "NOTPAY",
                "prepayId", "wx" + System.currentTimeMillis() + random.nextInt(1000)));
        // The sign here is a hex hash of the prepay id and nonce, not the MD5 or HMAC-SHA256
        // signature that WeChat Pay computes over the sorted parameters with the merchant key.
        JsonObject pay = obj("appid", s(db.settings, "wxAppId"), "partnerid", s(db.settings, "wxPartnerId"), "prepayid", s(order, "prepayId"),
                "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                "sign", Integer.toHexString((s(order, "prepayId") + nonce).hashCode()).toUpperCase(), "orderId", id(order));
        return obj("wxPayData", pay, "member", member(q.user), "memberExpire", s(q.user, "memberExpire"), "authorName", s(q.user, "name"),
                "avatar", s(q.user, "avatar"), "briefIntroduction", s(q.user, "briefIntroduction"));
    }

    void spend(JsonObject u, int wb, String title, JsonObject w) {
        if (n(u, "wb") < wb) throw new Fail(500, "余额不足");
        add(u, "wb", -wb);
        stream(u, title, -wb, w);
    }

    void earn(JsonObject u, int wb, String title, JsonObject w) {
        if (u == null) return;
        add(u, "wb", wb);
        stream(u, title, wb, w);
    }

    void stream(JsonObject u, String title, int wb, JsonObject w) {
        db.insert("streams", obj("userId", id(u), "title", title, "transactionName", title, "transactionType", wb >= 0 ? "1" : "0",
                "mmVirtualCurrency", String.valueOf(Math.abs(wb)), "cash", 0, "pay", wb >= 0 ? 0 : 1, "payMethod", 0, "type", wb >= 0 ? "1" : "0",
                "time", today(), "belongId", w == null ? "" : id(w), "tableName", s(w, "tableName"), "username", s(u, "phone"),
                "avatar", s(u, "avatar"), "memberFlag", member(u)));
    }

    /** A wallet stream row with its year (dfny, the group header) and its day (dfyr) taken from createTime. */
    static JsonObject dated(JsonObject r) {
        JsonObject v = r.deepCopy();
        String t = s(r, "createTime");
        v.addProperty("dfny", t.length() >= 4 ? t.substring(0, 4) + "年" : "");
        v.addProperty("dfyr", t.length() >= 16 ? t.substring(5, 16) : t);
        return v;
    }

    // ================= tasks, sign-in, ads =================

    private void tasks() {
        on("wbTaskRecord/list", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : db.where("tasks", "type", String.valueOf(q.i("type", 0)))) {
                JsonObject v = t.deepCopy();
                v.addProperty("status", taskStatus(q.user, t));
                if (s(t, "taskCode").equals("10")) v.addProperty("second", adCooldown(q.user));
                out.add(v);
            }
            return out;
        });
        on("wbTaskRecord/wbSign", q -> {
            String me = id(q.user);
            if (q.i("type", 0) == 1 && db.find("signs", "userId", me, "day", today()) == null) {
                db.insert("signs", obj("userId", me, "day", today()));
                earn(q.user, n(db.settings, "signWb"), "签到奖励", null);
                q.message = "签到成功";
            }
            int days = 0;
            long day = time(today());
            if (db.find("signs", "userId", me, "day", today()) == null) day -= 86400000L;
            while (db.find("signs", "userId", me, "day", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(day))) != null) {
                days++;
                day -= 86400000L;
            }
            return obj("days", days, "isSign", db.find("signs", "userId", me, "day", today()) != null ? 1 : 0);
        });
        on("wbTaskRecord/wbGainAward", q -> {
            JsonObject t = db.find("tasks", "taskCode", q.p("taskCode"));
            if (t == null) throw new Fail(500, "任务不存在");
            if (taskStatus(q.user, t) != 1) throw new Fail(500, taskStatus(q.user, t) == 2 ? "奖励已领取" : "任务未完成");
            db.insert("taskAwards", obj("userId", id(q.user), "taskCode", s(t, "taskCode"), "day", today(), "rd", q.p("rd")));
            earn(q.user, n(t, "wb"), s(t, "task"), null);
            q.message = "领取成功";
            return null;
        });
        on("wbSeeAdvertisementRecord/addOrSign", q -> {
            if (q.i("type", 0) == 1 && adCooldown(q.user) > 0) throw new Fail(500, "广告冷却中");
            db.insert("ads", obj("userId", id(q.user), "adId", q.p("id"), "rd", q.p("rd"), "channel", q.p("channel"), "type", q.i("type", 0),
                    "time", System.currentTimeMillis()));
            if (q.i("type", 0) == 1) progress(q.user, "ad");
            return null;
        });
    }

    /** 0 to do, 1 done and claimable, 2 claimed (today for a daily task, ever for a one-off task). */
    private int taskStatus(JsonObject u, JsonObject t) {
        String day = "1".equals(s(t, "daily")) ? today() : null;
        if (!db.where("taskAwards", "userId", id(u), "taskCode", s(t, "taskCode"), "day", day).isEmpty()) return 2;
        int done = db.where("taskEvents", "userId", id(u), "event", s(t, "event"), "day", day).size();
        return done >= Math.max(1, n(t, "num")) ? 1 : 0;
    }

    void progress(JsonObject u, String event) {
        db.insert("taskEvents", obj("userId", id(u), "event", event, "day", today()));
    }

    private long adCooldown(JsonObject u) {
        long last = 0;
        for (JsonObject a : db.where("ads", "userId", id(u), "type", "1")) last = Math.max(last, Long.parseLong(s(a, "time")));
        long left = n(db.settings, "adCooldownSeconds") - (System.currentTimeMillis() - last) / 1000;
        return Math.max(0, left);
    }

    // ================= versions, statistics, shares, play behaviour, uploads, switches =================

    private void stats() {
        on("wbSysUpdateFunction/getAndroidVersionNumber", q -> {
            JsonObject best = null;
            for (JsonObject v : db.where("versions", "type", q.p("type").isEmpty() ? "0" : q.p("type"))) {
                if (best == null || compareVersions(s(v, "version"), s(best, "version")) > 0) best = v;
            }
            if (best == null) throw new Fail(500, "暂无版本信息");
            JsonObject r = best.deepCopy();
            r.addProperty("todayAlreadyFlag", "0");
            return r;
        });
        on("wbSysUpdateFunction/openApi/functionPageList", q -> page(newest(new ArrayList<>(db.table("functions"))), q));
        on("mm/statistics/android/openApi/first/add", q -> log("installs", q, "createTime", "deviceId", "channel", "versions", "machineType", "dpi", "operatingSystem"));
        on("mm/statistics/android/add", q -> log("pageLogs", q, "createTime", "deviceId", "identification", "pageName"));
        on("mm/statistics/android/openApi/time/add", q -> log("timeStats", q, "createTime", "deviceId", "identification", "userId"));
        on("wbYmToken/add", q -> log("ymTokens", q, "dToken"));
        on("wbShareRecord/openApi/add", q -> {
            JsonObject w = work(q.p("id"));
            add(w, "shareNum", 1);
            if (q.user != null) progress(q.user, "share");
            return log("shares", q, "id", "tableName");
        });
        on("wbShareRecord/openApi/author/add", q -> {
            if (q.user != null) progress(q.user, "share");
            return log("shares", q, "type", "authorId");
        });
        on("wbVideoRecommend/openApi/wbUserPlayBehavior", q -> {
            log("plays", q, "deviceId", "identification", "osType", "runningTime", "worksId");
            if (q.user != null) progress(q.user, "play");
            if (member(q.user)) return "0";
            int seconds = 0;
            for (JsonObject p : db.where("plays", "identification", q.p("identification"), "deviceId", q.p("deviceId"))) seconds += n(p, "runningTime");
            return seconds >= n(db.settings, "vipNagSeconds") ? "1" : "0";
        });
        on("wb/background/openApi/miniCardSwitch", q -> s(db.settings, "miniCardSwitch"));
        on("wbVideoRecommend/openApi/memberSwitch", q -> member(q.user) ? "1" : "0"); // is the caller a member: "0" not
        on("sys/common/upload", q -> {
            if (q.file == null) throw new Fail(500, "未收到文件");
            String ext = q.fileName == null || !q.fileName.contains(".") ? ".jpg" : q.fileName.substring(q.fileName.lastIndexOf('.'));
            String name = db.nextId() + "_" + System.currentTimeMillis() + ext.replaceAll("[^.\\w]", "");
            File f = new File(server.uploads, name);
            Files.write(f.toPath(), q.file);
            String url = server.base + "files/upload/" + name;
            db.insert("uploads", obj("userId", id(q.user), "biz", q.p("biz"), "fileName", q.fileName, "path", f.getAbsolutePath(), "url", url, "size", q.file.length));
            q.message = url;
            return null;
        });
    }

    Object log(String table, Req q, String... fields) {
        JsonObject row = new JsonObject();
        for (String f : fields) row.addProperty(f, q.p(f));
        row.addProperty("token", q.token == null ? "" : q.token);
        row.addProperty("user", q.user == null ? "" : id(q.user));
        row.addProperty("platform", q.platform == null ? "" : q.platform);
        row.addProperty("receivedAt", now());
        db.table(table).add(row);
        return null;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    // ================= helpers =================

    JsonObject author(String id) {
        JsonObject a = db.user(id);
        if (a == null) throw new Fail(500, "用户不存在");
        return a;
    }

    JsonObject work(String id) {
        JsonObject w = db.work(id);
        if (w == null) throw new Fail(500, "作品不存在或已删除");
        return w;
    }

    boolean member(JsonObject u) {
        return u != null && time(s(u, "memberExpire")) > System.currentTimeMillis();
    }

    boolean follows(JsonObject u, String authorId) {
        return u != null && db.find("follows", "userId", id(u), "authorId", authorId) != null;
    }

    /** A paid (requireFlag 1) work opens to members, its author, its buyers and the author's subscribers. */
    boolean visible(JsonObject w, JsonObject u) {
        if (n(w, "requireFlag") == 0) return true;
        if (u == null) return false;
        String a = s(w, "authorId");
        return member(u) || a.equals(id(u)) || db.find("payments", "userId", id(u), "kind", "work", "belongId", id(w)) != null
                || db.find("payments", "userId", id(u), "kind", "author", "belongId", a) != null;
    }

    static String id(JsonObject o) {
        return s(o, "id");
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static JsonObject page(List<JsonObject> rows, Req q) {
        return page(rows, q, r -> r);
    }

    /** A MyBatis-Plus style page {records, total, size, current, pages} of pageNo/pageSize. */
    static JsonObject page(List<JsonObject> rows, Req q, View view) {
        int size = Math.max(1, q.i("pageSize", 10));
        int current = Math.max(1, q.i("pageNo", 1));
        List<JsonObject> records = new ArrayList<>();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) records.add(view.of(rows.get(i)));
        return obj("records", records, "total", rows.size(), "size", size, "current", current,
                "pages", (rows.size() + size - 1) / size, "searchCount", true, "orders", new ArrayList<>());
    }
}
