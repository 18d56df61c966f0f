// Backend replacement (stubs/): a small local stand-in for the app's server, which cannot be had here; see README.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.add;
import static backend.Store.n;
import static backend.Store.obj;
import static backend.Store.put;
import static backend.Store.s;
import static backend.Store.today;

/**
 * Stands in for the older server's controllers: the paths of com.fenrazo.weibo.net (the older classes'
 * Retrofit interfaces on hard-coded hosts, their base URL's first segment already dropped by
 * {@link Backend}), on the same {@link Store} as {@link Api}. The older content (jokes tableName
 * mm_jokes, photos, videos, dynamics) is rows of "works"; status 2 marks a row only the older lists show.
 * Their own tables: gifts, giftRewards, commentLikes, tracks, chargeRules, cardTasks, cardAwards,
 * noviceSigns, cashRules, announcements, announcementReads, musics, pages; user fields gold,
 * withdrawalCard, withdrawalCardFragments, payPhone.
 */
class OldApi {
    private final Api api;
    private final Store db;

    OldApi(Api api, Store db) {
        this.api = api;
        this.db = db;
        api.open.add("log/effect/v2");
        content();
        people();
        gifts();
        card();
        alipay();
        misc();
    }

    private void on(String path, Api.Route r) {
        api.on(path, r);
    }

    /** Serves a path of the older interfaces the way the live one is served. */
    private void same(String path, String live) {
        on(path, api.route(live));
    }

    // ================= content lists and details, comments, likes =================

    private void content() {
        on("mmJokes/openApi/list", q -> list(q, w -> s(w, "tableName").equals("mm_jokes")));
        on("mmPhoto/openApi/list", q -> list(q, w -> n(w, "type") == 1));
        on("mm/discover/video/openApi/list", q -> {
            List<JsonObject> rows = older(q.user, w -> n(w, "type") == 2 && (q.i("categoryType", 0) <= 0 || n(w, "categoryType") == q.i("categoryType", 0)));
            if ("1".equals(q.p("orderType"))) rows.sort(Comparator.comparing((JsonObject w) -> n(w, "likeNum")).reversed());
            return views(rows.subList(Math.min(rows.size(), q.i("startTime", 0)), Math.min(rows.size(), q.i("startTime", 0) + q.i("pageSize", 10))), q);
        });
        on("discover/openApi/getDiscoverData", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.table("discoverCategories")) {
                List<JsonObject> items = category(q, n(c, "categoryType"));
                out.add(obj("categoryName", s(c, "categoryName"), "categoryType", n(c, "categoryType"), "discoverItemList",
                        views(items.subList(0, Math.min(items.size(), n(c, "size"))), q)));
            }
            return out;
        });
        on("discover/openApi/getDiscoverRefresh", q -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject w : category(q, q.i("categoryType", 0))) if (s(w, "title").contains(q.p("searchKey"))) items.add(w);
            List<JsonObject> out = new ArrayList<>();
            out.add(obj("discoverItemList", views(items, q)));
            return out;
        });
        on("dynamicTable/openApi/getDynamicList", q -> Api.page(older(q.user, w -> n(w, "type") != 2 && !s(w, "tableName").equals("mm_jokes")), q, w -> view(w, q)));
        on("videoPlayRules/openApi/videoPlayList", q -> {
            // a play list: the videos again and again, as many as the page asks for
            List<JsonObject> all = older(q.user, w -> n(w, "type") == 2), rows = new ArrayList<>();
            int size = Math.max(1, q.i("pageSize", 10)), from = (Math.max(1, q.i("pageNo", 1)) - 1) * size;
            for (int i = 0; i < size && !all.isEmpty(); i++) rows.add(all.get((from + i) % all.size()));
            return views(rows, q);
        });
        on("videoPlayRules/getHomeAttention", q -> views(older(q.user, w -> n(w, "type") == 2 && api.follows(q.user, s(w, "authorId"))), q));
        on("api/v1/videoInformation/list", q -> Api.page(older(q.user, w -> n(w, "type") == 2 && s(w, "authorId").equals(q.p("videoAuthorId"))), q, w -> view(w, q)));
        for (String path : new String[]{"mmJokes/openApi/details", "mmPhoto/openApi/details", "dynamicTable/openApi/queryById", "mm/discover/video/openApi/details"}) {
            on(path, q -> {
                JsonObject w = api.work(q.p("id"));
                add(w, "pageView", 1);
                JsonObject v = view(w, q);
                v.addProperty("img", api.visible(w, q.user) ? s(w, "img") : api.cover(w));
                v.addProperty("audioUrl", s(w, "audioUrl"));
                return v;
            });
        }
        same("api/MmComment/add", "api/MmComment/v2/add");
        on("api/MmComment/openApi/listSonByCommentRootId", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.where("comments", "rootId", q.p("commentRootId"))) out.add(api.commentView(c, db.find("comments", "id", s(c, "parentId")), q.user));
            return out;
        });
        on("api/MmComment/like", q -> {
            JsonObject c = db.find("comments", "id", q.p("commentId"));
            if (c == null) throw new Api.Fail(500, "评论不存在");
            db.table("commentLikes").removeAll(db.where("commentLikes", "userId", Api.id(q.user), "commentId", Api.id(c)));
            if ("1".equals(q.p("userLikeFlag"))) db.insert("commentLikes", obj("userId", Api.id(q.user), "commentId", Api.id(c), "tableName", q.p("tableName")));
            return null;
        });
        same("mm/discover/video/like", "dynamicTable/like");
        same("videoPlayRules/like", "dynamicTable/like");
        on("dynamicTable/add", q -> {
            // the older publish: text, uploaded image URLs ("a,b,") and a music id
            String img = q.p("photo").replaceAll(",$", "");
            db.insert("works", obj("type", img.isEmpty() ? 3 : 1, "tableName", "dynamic_table", "title", q.p("dynamicContent"), "content", q.p("dynamicContent"),
                    "img", img, "audioUrl", s(db.find("musics", "id", q.p("song")), "url"), "authorId", Api.id(q.user),
                    "likeNum", 0, "commentNum", 0, "shareNum", 0, "pageView", 0, "status", 2));
            q.message = "发布成功";
            return null;
        });
        same("api/v1/taskReceive/upload", "sys/common/upload");
        on("mmMusic/list", q -> Api.page(db.table("musics"), q));
    }

    /** Works the older lists show (live ones and the older-only rows of status 2), newest first. */
    private List<JsonObject> older(JsonObject viewer, Api.Pick pick) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : db.table("works")) {
            if ((n(w, "status") == 1 || n(w, "status") == 2) && pick.ok(w)
                    && (viewer == null || db.find("blacklist", "userId", Api.id(viewer), "authorId", s(w, "authorId")) == null)) out.add(w);
        }
        return Api.newest(out);
    }

    /** categoryType 3 photos, 4 jokes, any other a video category. */
    private List<JsonObject> category(Api.Req q, int type) {
        if (type == 3) return older(q.user, w -> n(w, "type") == 1);
        if (type == 4) return older(q.user, w -> s(w, "tableName").equals("mm_jokes"));
        return older(q.user, w -> n(w, "type") == 2 && (type <= 0 || n(w, "categoryType") == type));
    }

    private Object list(Api.Req q, Api.Pick pick) {
        return views(pageOf(older(q.user, pick), q), q);
    }

    private static List<JsonObject> pageOf(List<JsonObject> rows, Api.Req q) {
        int size = Math.max(1, q.i("pageSize", 10)), from = (Math.max(1, q.i("pageNo", 1)) - 1) * size;
        return rows.subList(Math.min(rows.size(), from), Math.min(rows.size(), from + size));
    }

    private List<JsonObject> views(List<JsonObject> rows, Api.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : rows) out.add(view(w, q));
        return out;
    }

    /** One work as the older beans read it: the live view and the older names. */
    private JsonObject view(JsonObject w, Api.Req q) {
        JsonObject v = api.workView(w, q.user);
        JsonObject a = db.user(s(w, "authorId"));
        put(v, "content", s(w, "content"));
        put(v, "categoryType", n(w, "categoryType"));
        put(v, "duration", n(w, "duration"));
        put(v, "tablename", s(w, "tableName"));
        put(v, "userAttentionAuthorFlag", api.follows(q.user, s(w, "authorId")) ? "1" : "0");
        put(v, "authorUsername", s(a, "phone"));
        put(v, "username", s(a, "phone"));
        put(v, "giftNum", db.where("giftRewards", "belongId", Api.id(w)).size());
        return v;
    }

    // ================= follows, author pages, footprints, profile =================

    private void people() {
        on("videoPlayRules/setAttention", q -> {
            JsonObject a = api.author(q.p("authorId"));
            if ("1".equals(q.p("type"))) {
                if (a == q.user) throw new Api.Fail(500, "不能关注自己");
                if (!api.follows(q.user, Api.id(a))) {
                    db.insert("follows", obj("userId", Api.id(q.user), "authorId", Api.id(a)));
                    api.message(a, "focus", 0, q.user, "关注了你", "", null);
                    api.progress(q.user, "follow");
                }
                q.message = "关注成功";
            } else {
                db.table("follows").removeAll(db.where("follows", "userId", Api.id(q.user), "authorId", Api.id(a)));
                q.message = "取消关注成功";
            }
            return null;
        });
        on("videoPlayRules/openApi/personalHomepage", q -> self(api.author(q.p("authorId")), q.user));
        on("personalDetails/getSelfIntroduction", q -> self(q.user, q.user));
        on("personalDetails/getFocusOnList", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : db.where("follows", "userId", Api.id(q.user))) {
                JsonObject a = db.user(s(f, "authorId"));
                if (a != null) rows.add(api.authorRow(a, q.user));
            }
            return rows;
        });
        on("personalDetails/setTrack", q -> {
            JsonObject w = api.work(q.p("id"));
            db.table("tracks").removeAll(db.where("tracks", "userId", Api.id(q.user), "belongId", Api.id(w)));
            db.insert("tracks", obj("userId", Api.id(q.user), "belongId", Api.id(w), "tableName", s(w, "tableName"), "createTime", Store.now()));
            return null;
        });
        on("personalDetails/getDynamicStateAndLikeAndTrack", q -> works(q.user, q.p("type"), q));
        on("videoPlayRules/openApi/getDynamicStateAndLike", q -> works(api.author(q.p("authorId")), q.p("type"), q));
        String[][] fields = {{"setAvatar", "avatar", "avatar"}, {"setBriefIntroduction", "briefIntroduction", "briefIntroduction"},
                {"setSex", "sex", "sex"}, {"setName", "name", "authorName"}};
        for (String[] f : fields) {
            on("personalDetails/" + f[0], q -> {
                q.user.addProperty(f[1], q.p(f[1]));
                api.progress(q.user, "profile:" + f[2]);
                q.message = "修改成功";
                return null;
            });
        }
    }

    private JsonObject self(JsonObject a, JsonObject viewer) {
        JsonObject v = api.personal(a, viewer);
        put(v, "giveLikeNum", n(v, "star"));
        put(v, "followers", n(v, "fans"));
        put(v, "attentionType", api.follows(viewer, Api.id(a)) ? "1" : "0");
        return v;
    }

    /** type 0 an author's works, 1 the works they liked, 2 their footprints (newest visit first). */
    private JsonObject works(JsonObject u, String type, Api.Req q) {
        List<JsonObject> rows = new ArrayList<>();
        if ("2".equals(type)) {
            List<JsonObject> tracks = Api.newest(db.where("tracks", "userId", Api.id(u)));
            for (JsonObject t : tracks) if (db.work(s(t, "belongId")) != null) rows.add(db.work(s(t, "belongId")));
        } else if ("1".equals(type)) {
            for (JsonObject l : Api.newest(db.where("likes", "userId", Api.id(u)))) if (db.work(s(l, "belongId")) != null) rows.add(db.work(s(l, "belongId")));
        } else {
            rows = older(q.user, w -> s(w, "authorId").equals(Api.id(u)));
        }
        return Api.page(rows, q, w -> {
            JsonObject v = view(w, q);
            boolean video = n(w, "type") == 2;
            String table = s(w, "tableName");
            // formatType as WorkAdapter opens it: 1 video, 2 photos, 3 joke, 4 dynamic
            v.addProperty("formatType", video ? 1 : table.equals("mm_jokes") ? 3 : n(w, "type") == 3 || table.equals("dynamic_table") ? 4 : 2);
            v.addProperty("videoUrl", video ? s(v, "videoUrl") : s(w, "img"));
            return v;
        });
    }

    // ================= gifts and rankings, MM coins, Alipay recharge =================

    private void gifts() {
        on("mmGiftReward/openApi/giftGiveARewardList", q -> db.table("gifts"));
        on("mmGiftReward/giveGifts", q -> {
            JsonObject g = db.find("gifts", "id", q.p("giftId"));
            if (g == null) throw new Api.Fail(500, "礼物不存在");
            JsonObject a = api.author(q.p("authorId"));
            if (a == q.user) throw new Api.Fail(500, "不能给自己送礼物");
            JsonObject w = db.work(q.p("id"));
            api.spend(q.user, n(g, "giftPrice"), "赠送" + s(g, "giftName"), w);
            api.earn(a, n(g, "giftPrice"), "收到" + s(g, "giftName"), w);
            db.insert("giftRewards", obj("userId", Api.id(q.user), "authorId", Api.id(a), "giftId", Api.id(g), "belongId", q.p("id"),
                    "tableName", q.p("tableName"), "money", n(g, "giftPrice")));
            api.message(a, "star", 4, q.user, "送给你" + s(g, "giftName"), s(w, "title"), w);
            api.progress(q.user, "gift");
            q.message = "赠送成功";
            return null;
        });
        on("mmGiftReward/openApi/listGiftRewardRanking", q -> {
            Map<String, JsonObject> byUser = new LinkedHashMap<>();
            for (JsonObject r : db.where("giftRewards", "belongId", q.p("id"))) {
                JsonObject u = db.user(s(r, "userId"));
                JsonObject row = byUser.computeIfAbsent(s(r, "userId"), k -> obj("userId", k, "avatar", s(u, "avatar"), "nickname", s(u, "name"),
                        "total", 0, "giftList", new JsonArray()));
                add(row, "total", n(r, "money"));
                JsonObject g = db.find("gifts", "id", s(r, "giftId"));
                JsonObject item = null;
                for (JsonElement e : row.getAsJsonArray("giftList")) if (s(e.getAsJsonObject(), "giftName").equals(s(g, "giftName"))) item = e.getAsJsonObject();
                if (item == null) row.getAsJsonArray("giftList").add(item = obj("giftName", s(g, "giftName"), "giftPhoto", s(g, "giftPhoto"), "quantity", 0));
                add(item, "quantity", 1);
            }
            List<JsonObject> out = new ArrayList<>(byUser.values());
            out.sort(Comparator.comparing((JsonObject r) -> n(r, "total")).reversed());
            return out.subList(0, Math.min(out.size(), Math.max(1, q.i("pageSize", 10))));
        });
        on("mmMoneyRecord/getUserMmVirtualCurrency", q -> obj("mmVirtualCurrency", n(q.user, "wb"), "cash", s(q.user, "change"),
                "gold", n(q.user, "gold"), "goldCost", goldCost(q.user)));
        on("mmMoneyRecord/v2/listByType", q -> {
            // type 0 the MM-coin records, 1 the gold records (the two tabs of DetailsActivity)
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : Api.newest(db.where("streams", "userId", Api.id(q.user)))) if ((n(r, "gold") != 0) == "1".equals(q.p("type"))) rows.add(r);
            return Api.page(rows, q, r -> {
                JsonObject v = r.deepCopy();
                int amount = Math.abs(n(r, "gold") != 0 ? n(r, "gold") : n(r, "mmVirtualCurrency"));
                v.addProperty("description", s(r, "title"));
                v.addProperty("money", ("0".equals(s(r, "transactionType")) ? "-" : "+") + amount);
                return v;
            });
        });
        on("mmChargeRule/openApi/listChargeRule", q -> db.table("chargeRules"));
        on("mmChargeRule/ali/chargeByRuleId", q -> {
            JsonObject r = db.find("chargeRules", "id", q.p("ruleId"));
            if (r == null) throw new Api.Fail(500, "充值套餐不存在");
            return aliOrder(q, Double.parseDouble(s(r, "money")), n(r, "mmVirtualCurrency"));
        });
        on("mmChargeRule/ali/chargeByCustom", q -> {
            int coins = q.i("mmVirtualCurrency", 0);
            if (coins <= 0) throw new Api.Fail(500, "充值数量不正确");
            return aliOrder(q, coins / Math.max(1.0, n(db.settings, "coinsPerYuan")), coins);
        });
    }

    /** Creates an Alipay order; no payment service exists here, so every order stays unpaid (WAIT_BUYER_PAY). */
    private JsonObject aliOrder(Api.Req q, double money, int coins) {
        String tradeNo = "ALI" + System.currentTimeMillis() + api.random.nextInt(1000);
        db.insert("orders", obj("userId", Api.id(q.user), "kind", "aliRecharge", "amount", money, "mmVirtualCurrency", coins,
                "status", "WAIT_BUYER_PAY", "tradeNo", tradeNo));
        // Alipay's app payment expects the order string to carry a sign made over the order
        // parameters with the merchant's private key. This stub instead puts in the hex hash code
        // of the trade number, so an Alipay client given this string cannot complete a real
        // payment.
        String orderInfo = "app_id=" + s(db.settings, "aliAppId") + "&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + tradeNo
                + "&total_amount=" + String.format("%.2f", money) + "&subject=MM" + coins + "&sign=" + Integer.toHexString(tradeNo.hashCode());
        return obj("aliPayUrl", orderInfo, "payPayInfo", obj("tradeNo", tradeNo, "totalAmount", String.format("%.2f", money)));
    }

    // ================= gold, novice sign-in, tasks and awards (the earn-money card), red packets =================

    private void card() {
        on("mmTaskV2/userData", q -> {
            JsonObject r = wallet(q.user);
            List<String> money = new ArrayList<>();
            for (JsonElement e : db.settings.getAsJsonArray("noviceSignMoney")) money.add(e.getAsString());
            int days = db.where("noviceSigns", "userId", Api.id(q.user)).size();
            boolean today = db.find("noviceSigns", "userId", Api.id(q.user), "day", today()) != null;
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < money.size(); i++) list.add(obj("title", "第" + (i + 1) + "天", "money", money.get(i)));
            put(r, "noviceSignVO", obj("type", "xin_shou_qian_dao", "runningDays", days, "noviceSignList", list,
                    "noviceSignFlag", days < money.size() || today, "title", "新人" + money.size() + "天签到，每天领现金红包",
                    "finishState", today || days >= money.size() ? 2 : 1, "todaySignMoney", money.get(Math.min(days, money.size() - 1)),
                    "tomorrowSignMoney", money.get(Math.min(today ? days : days + 1, money.size() - 1))));
            return r;
        });
        on("mmTaskV2/list", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : db.table("cardTasks")) {
                if (s(t, "type").equals("fen_xiang") && q.params.containsKey("fenXiang")) continue;
                JsonObject v = t.deepCopy();
                v.addProperty("finishState", state(q.user, t));
                out.add(v);
            }
            return out;
        });
        on("mmTaskV2/receiveAward", q -> {
            String type = q.p("type");
            int gold = 0, mm = 0;
            String title = "";
            if (type.equals("xin_shou_qian_dao")) {
                JsonArray money = db.settings.getAsJsonArray("noviceSignMoney");
                int days = db.where("noviceSigns", "userId", Api.id(q.user)).size();
                if (days >= money.size() || db.find("noviceSigns", "userId", Api.id(q.user), "day", today()) != null) throw new Api.Fail(500, "今日已签到");
                db.insert("noviceSigns", obj("userId", Api.id(q.user), "day", today()));
                gold = (int) Math.round(money.get(days).getAsDouble() * n(db.settings, "goldPerYuan"));
                title = "新人签到第" + (days + 1) + "天";
            } else if (type.equals("dui_huan_ti_xian_ka")) {
                int need = n(db.settings, "needWithdrawalCardFragments");
                if (n(q.user, "withdrawalCardFragments") < need) throw new Api.Fail(500, "碎片不足");
                add(q.user, "withdrawalCardFragments", -need);
                add(q.user, "withdrawalCard", 1);
            } else {
                JsonObject t = db.find("cardTasks", "type", type);
                if (t == null) throw new Api.Fail(500, "任务不存在");
                if (state(q.user, t) != 1) throw new Api.Fail(500, state(q.user, t) == 2 ? "奖励已领取" : "任务未完成");
                db.insert("cardAwards", obj("userId", Api.id(q.user), "type", type, "day", today()));
                gold = n(t, "gold");
                title = s(t, "title");
                mm = n(t, "mm");
                add(q.user, "withdrawalCardFragments", n(t, "fragments"));
            }
            add(q.user, "gold", gold);
            if (gold > 0) goldStream(q.user, title, gold);
            if (mm > 0) api.earn(q.user, mm, "任务奖励", null);
            JsonObject r = wallet(q.user);
            put(r, "addGold", gold);
            put(r, "addMmVirtualCurrency", mm);
            put(r, "type", type);
            q.message = "领取成功";
            return r;
        });
        on("convertibilityTask/accelerationValueAdd", q -> {
            add(q.user, "accelerationValue", 1);
            api.progress(q.user, "ad");
            return null;
        });
        on("convertibilityTask/openAPI/taskList", q -> db.table("cardTasks"));
        on("convertibilityTask/conversionMoney", q -> {
            if (n(q.user, "gold") <= 0) throw new Api.Fail(500, "金币不足");
            double cash = Double.parseDouble("0" + s(q.user, "change")) + Double.parseDouble(goldCost(q.user));
            goldStream(q.user, "金币兑换", -n(q.user, "gold"));
            q.user.addProperty("gold", 0);
            q.user.addProperty("change", String.format("%.2f", cash));
            q.message = "兑换成功";
            return null;
        });
        same("mmTask/list", "mmTaskV2/list");
        same("mmTask/receiveAward", "mmTaskV2/receiveAward");
        on("mmTask/sign", q -> {
            q.params.put("type", "qian_dao");
            return api.route("mmTaskV2/receiveAward").run(q);
        });
        on("videoPlayRules/getRedPacket", q -> {
            List<JsonObject> gold = new ArrayList<>();
            for (JsonElement e : db.settings.getAsJsonArray("redPacketGold")) gold.add(obj("gold", e.getAsInt()));
            return obj("circleNum", gold.size(), "userGold", gold);
        });
        on("videoPlayRules/userGoldSave", q -> {
            JsonArray gold = db.settings.getAsJsonArray("redPacketGold");
            // the circle's number (1 to circleNum) picks its reward; numberTimes only counts the rounds
            int i = q.i("cylinderNumber", 0) - 1;
            if (i < 0 || i >= gold.size()) throw new Api.Fail(500, "红包不存在");
            add(q.user, "gold", gold.get(i).getAsInt());
            goldStream(q.user, "看视频红包", gold.get(i).getAsInt());
            api.progress(q.user, "play");
            return null;
        });
        // VdFragment prints "userGold≈conversionRatio元": the gold and its value in yuan
        on("videoPlayRules/getUserGold", q -> obj("userGold", String.valueOf(n(q.user, "gold")), "conversionRatio", goldCost(q.user)));
    }

    /** 0 to do, 1 done and claimable, 2 claimed (as many times a day as max for a daily task). */
    private int state(JsonObject u, JsonObject t) {
        if (s(t, "type").equals("dui_huan_ti_xian_ka")) return n(u, "withdrawalCardFragments") >= n(db.settings, "needWithdrawalCardFragments") ? 1 : 0;
        String day = "1".equals(s(t, "daily")) ? today() : null;
        int claimed = db.where("cardAwards", "userId", Api.id(u), "type", s(t, "type"), "day", day).size();
        if (claimed >= Math.max(1, n(t, "max"))) return 2;
        int done = s(t, "event").isEmpty() ? claimed + 1 : db.where("taskEvents", "userId", Api.id(u), "event", s(t, "event"), "day", day).size();
        return done > claimed ? 1 : 0;
    }

    private JsonObject wallet(JsonObject u) {
        return obj("gold", n(u, "gold"), "goldCost", goldCost(u), "mmVirtualCurrency", n(u, "wb"), "withdrawalCard", n(u, "withdrawalCard"),
                "withdrawalCardFragments", n(u, "withdrawalCardFragments"), "needWithdrawalCardFragments", n(db.settings, "needWithdrawalCardFragments"));
    }

    private String goldCost(JsonObject u) {
        return String.format("%.2f", n(u, "gold") / Math.max(1.0, n(db.settings, "goldPerYuan")));
    }

    private void goldStream(JsonObject u, String title, int gold) {
        db.insert("streams", obj("userId", Api.id(u), "title", title, "transactionName", title, "transactionType", gold >= 0 ? "1" : "0",
                "gold", gold, "mmVirtualCurrency", 0, "type", gold >= 0 ? "1" : "0", "time", today(), "belongId", "", "tableName", ""));
    }

    // ================= Alipay account and withdrawal =================

    private void alipay() {
        on("mm/alipay/getAliPayData", q -> obj("payPhone", s(q.user, "payPhone").isEmpty() ? null : s(q.user, "payPhone"), "alipayAccount", s(q.user, "alipayAccount"),
                "alipayName", s(q.user, "alipayName")));
        on("mm/alipay/editAliPayData", q -> {
            if (q.p("alipayAccount").isEmpty() || q.p("alipayName").isEmpty()) throw new Api.Fail(500, "支付宝信息不完整");
            for (String k : new String[]{"alipayAccount", "alipayName", "payPhone"}) if (!q.p(k).isEmpty()) q.user.addProperty(k, q.p(k));
            q.message = "绑定成功";
            return null;
        });
        on("mm/alipay/cashOutByMoney", q -> {
            double money = Double.parseDouble("0" + q.p("cashOutMoney"));
            double cash = Double.parseDouble("0" + s(q.user, "change"));
            if (money <= 0 || s(q.user, "alipayAccount").isEmpty()) throw new Api.Fail(500, "提现信息不完整");
            if (money > cash) throw new Api.Fail(500, "余额不足");
            q.user.addProperty("change", String.format("%.2f", cash - money));
            withdrawal(q, money);
            return null;
        });
        on("mm/alipay/v2/getAliPayData", q -> {
            List<JsonObject> rules = new ArrayList<>();
            for (JsonObject r : db.table("cashRules")) {
                JsonObject v = r.deepCopy();
                String err = ruleError(q.user, r);
                v.addProperty("success", err == null);
                v.addProperty("errMsg", err == null ? "" : err);
                v.addProperty("residueNum", Math.max(0, n(r, "times") - db.where("withdrawals", "userId", Api.id(q.user), "ruleId", Api.id(r)).size()));
                rules.add(v);
            }
            return obj("appUserAlipayVO", obj("alipayAccount", s(q.user, "alipayAccount"), "alipayName", s(q.user, "alipayName")),
                    "mmUserDTO", wallet(q.user), "mmCashVOList", rules);
        });
        on("mm/alipay/v2/cashOutByMoney", q -> {
            JsonObject r = db.find("cashRules", "id", q.p("cashRuleId"));
            if (r == null) throw new Api.Fail(500, "提现档位不存在");
            String err = ruleError(q.user, r);
            if (err != null) throw new Api.Fail(500, err);
            int gold = (int) Math.round(Double.parseDouble(s(r, "cash")) * n(db.settings, "goldPerYuan"));
            add(q.user, "gold", -gold);
            add(q.user, "withdrawalCard", -n(r, "withdrawalCard"));
            goldStream(q.user, "提现", -gold);
            withdrawal(q, Double.parseDouble(s(r, "cash"))).addProperty("ruleId", Api.id(r));
            return null;
        });
    }

    /** Why that withdrawal option is refused now (no account, over the balance, no card, used up), or null. */
    private String ruleError(JsonObject u, JsonObject r) {
        if (s(u, "alipayAccount").isEmpty()) return "请先绑定支付宝账号";
        if (Double.parseDouble(s(r, "cash")) > Double.parseDouble(goldCost(u))) return "余额不足";
        if (n(u, "withdrawalCard") < n(r, "withdrawalCard")) return "提现卡不足";
        if (db.where("withdrawals", "userId", Api.id(u), "ruleId", Api.id(r)).size() >= n(r, "times")) return "该档位提现次数已用完";
        return null;
    }

    private JsonObject withdrawal(Api.Req q, double money) {
        api.progress(q.user, "withdraw");
        q.message = "提现申请已提交";
        return db.insert("withdrawals", obj("userId", Api.id(q.user), "money", money, "alipayAccount", s(q.user, "alipayAccount"), "status", "审核中"));
    }

    // ================= announcements, shares, invitation, ads, login, pages =================

    private void misc() {
        on("api/v1/notice/muAnnouncementSend/getMyAnnouncementSend", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Api.newest(db.where("announcements", "msgCategory", q.p("msgCategory").isEmpty() ? null : q.p("msgCategory")))) {
                if (!s(a, "userId").isEmpty() && !s(a, "userId").equals(Api.id(q.user))) continue;
                JsonObject v = a.deepCopy();
                v.addProperty("anntId", Api.id(a));
                v.addProperty("readFlag", db.find("announcementReads", "userId", Api.id(q.user), "anntId", Api.id(a)) != null ? "1" : "0");
                rows.add(v);
            }
            if (q.i("pageSize", 10) < 0) q.params.put("pageSize", String.valueOf(Math.max(1, rows.size())));
            return Api.page(rows, q);
        });
        on("api/v1/notice/muAnnouncementSend/editByAnntIdAndUserId", q -> {
            if (db.find("announcements", "id", q.p("anntId")) == null) throw new Api.Fail(500, "公告不存在");
            if (db.find("announcementReads", "userId", Api.id(q.user), "anntId", q.p("anntId")) == null) {
                db.insert("announcementReads", obj("userId", Api.id(q.user), "anntId", q.p("anntId")));
            }
            return null;
        });
        for (String kind : new String[]{"share", "videoShare"}) {
            on("api/v3/weChat/share/youshi/" + kind, q -> {
                JsonObject w = api.work(q.p("id"));
                return obj("title", s(w, "title"), "msg", s(db.settings, "shareMsg"), "img", api.cover(w),
                        "url", hostPage("mm/homeVideo.html") + "?id=" + Api.id(w) + "&tableName=" + s(w, "tableName"));
            });
        }
        on("api/v3/weChat/share/youshi/invitation", q -> obj("title", s(db.settings, "inviteTitle"), "msg", s(db.settings, "inviteMsg"),
                "img", s(db.settings, "inviteImg"), "url", hostPage("mm/invite.html") + "?code=" + s(q.user, "wbid")));
        for (String kind : new String[]{"friend", "circle"}) {
            on("mmTask/share/" + kind, q -> {
                api.progress(q.user, "share");
                return api.log("shares", q, "type");
            });
        }
        on("mmTask/openApi/seeAdvertisementV2", q -> {
            if (q.user != null) api.progress(q.user, "ad");
            return api.log("ads", q, "channel");
        });
        on("videoPlayRules/openApi/androidSwitch", q -> obj("shareSwitch", n(db.settings, "shareSwitch"), "giftSwitch", n(db.settings, "giftSwitch")));
        same("mmVxLogin/openApi/weChatIfNewUser", "wbLogin/openApi/weChatIfNewUser");
        same("mmVxLogin/openApi/weChatLogin", "wbLogin/openApi/weChatLogin");
        on("api/v1/sys/register", q -> {
            String phone = q.p("phone");
            if (!phone.matches("1\\d{10}")) throw new Api.Fail(500, "手机号格式不正确");
            if (db.userByPhone(phone) != null) throw new Api.Fail(500, "该手机号已注册");
            if (q.p("password").length() < 6) throw new Api.Fail(500, "密码至少6位");
            api.checkCode(phone, q.p("smscode"), true);
            JsonObject u = api.newUser(phone, null, null, null, null);
            u.addProperty("password", q.p("password"));
            u.addProperty("email", q.p("email"));
            u.addProperty("invitedBy", q.p("invitationCode"));
            q.message = "注册成功";
            return null;
        });
        on("api/v2/config/maxVersion", q -> api.route("wbSysUpdateFunction/getAndroidVersionNumber").run(q));
        on("log/effect/v2", q -> api.log("effects", q, "advertKey", "ua", "ip", "device"));
        for (String path : new String[]{"qutoutiaoTable/openApi/comparison", "mmChannelUc/openApi/comparison", "mmChannelMbt/openApi/mbtComparison",
                "mmChannelAhd/openApi/comparison", "juliubaoTable/openApi/juliubaoComparison"}) {
            on(path, q -> {
                JsonObject row = obj("path", q.path, "params", Backend.GSON.toJsonTree(q.params), "receivedAt", Store.now());
                db.table("channelComparisons").add(row);
                return null;
            });
        }
    }

    private String hostPage(String path) {
        return s(db.settings, "shareHost") + path;
    }

    /**
     * The web pages of the older hosts (agreements, share pages, the invitation page of
     * InviteActivity's WebView, which sends the token header) and the live share links (share?id=,
     * share/author?id=): the "pages" row of that path, or a page of the work, author or inviter the query names.
     */
    String page(String path, String rawQuery, String token) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String kv : rawQuery.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject p = db.find("pages", "path", path);
        String title = p != null ? s(p, "title") : "微播", body = p != null ? s(p, "body") : "";
        boolean author = path.equals("share/author");
        JsonObject w = query.containsKey("id") && !author ? db.work(query.get("id")) : null;
        if (w != null) {
            title = s(w, "title");
            body = "<img src=\"" + api.cover(w) + "\"><p>" + s(db.user(s(w, "authorId")), "name") + "</p>";
        }
        JsonObject u = path.endsWith("inviteModel") ? db.userByToken(token) : author ? db.user(query.get("id")) : db.find("users", "wbid", query.get("code"));
        title = title.replace("{name}", s(u, "name"));
        body = body.replace("{code}", s(u, "wbid")).replace("{name}", s(u, "name"));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
