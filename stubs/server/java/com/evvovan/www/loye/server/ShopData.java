/*
 * STAND-IN (part of ShopServer): the in-memory data of the shop/app server stand-in and the answer to each
 * path the app calls. Rows are plain maps whose keys are the JSON names the app's beans parse.
 */
package com.evvovan.www.loye.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import static com.evvovan.www.loye.server.ShopServer.NEWEST;
import static com.evvovan.www.loye.server.ShopServer.Request;
import static com.evvovan.www.loye.server.ShopServer.Upload;
import static com.evvovan.www.loye.server.ShopServer.list;
import static com.evvovan.www.loye.server.ShopServer.map;

final class ShopData {

    static final int PAGE_SIZE = 10;

    /** Per browser session: the logged-in user and the mobiles whose code was checked here. */
    static final class Session {
        final String id;
        Integer userId;
        final Map<String, String> verified = new HashMap<>();

        Session(String id) {
            this.id = id;
        }
    }

    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, Object> app;
    private final Map<String, Object> platform;

    private final List<Map<String, Object>> banners, stores, categories, goods, articleCats, articles, couponTypes,
            messages, audioCats, audios;
    private final Map<String, String> codes = new HashMap<>();
    private final List<Map<String, Object>> users = list(), carts = list(), addresses = list(), orders = list(),
            goodsCollects = list(), storeCollects = list(), articleCollects = list(), userCoupons = list(),
            comments = list(), albums = list(), photos = list(), trails = list(), outsideOrders = list();
    private final Random random = new Random();
    private Map<String, String> regions;
    private int nextId = 1000;

    @SuppressWarnings("unchecked")
    ShopData(Map<String, Object> seed) {
        seed = (Map<String, Object>) normalize(seed);
        app = (Map<String, Object>) seed.get("app");
        platform = (Map<String, Object>) seed.get("platform");
        banners = rows(seed, "banners");
        stores = rows(seed, "stores");
        categories = rows(seed, "categories");
        goods = rows(seed, "goods");
        articleCats = rows(seed, "article_cats");
        articles = rows(seed, "articles");
        couponTypes = rows(seed, "coupons");
        messages = rows(seed, "messages");
        audioCats = rows(seed, "audio_cats");
        audios = rows(seed, "audios");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Map<String, Object> seed, String key) {
        Object v = seed.get(key);
        return v == null ? ShopServer.<Map<String, Object>>list() : (List<Map<String, Object>>) v;
    }

    /** Gson reads every number as a double: whole ones become ints, so they print as the app's int fields want. */
    @SuppressWarnings("unchecked")
    private static Object normalize(Object v) {
        if (v instanceof Double) {
            double d = (Double) v;
            return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (Object) (int) d : v;
        }
        if (v instanceof Map) {
            Map<String, Object> out = map();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                out.put(e.getKey(), normalize(e.getValue()));
            }
            return out;
        }
        if (v instanceof List) {
            List<Object> out = list();
            for (Object o : (List<Object>) v) {
                out.add(normalize(o));
            }
            return out;
        }
        return v;
    }

    // ---------------------------------------------------------------- helpers

    static double num(Map<String, Object> row, String key) {
        Object v = row == null ? null : row.get(key);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(Map<String, Object> row, String key) {
        return (int) num(row, key);
    }

    static String s(Map<String, Object> row, String key) {
        Object v = row == null ? null : row.get(key);
        if (v instanceof Double) {
            return money((Double) v);
        }
        return v == null ? "" : v.toString();
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = map();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            m.put((String) kv[k], kv[k + 1]);
        }
        return m;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        String wanted = String.valueOf(value);
        for (Map<String, Object> r : rows) {
            if (s(r, key).equals(wanted)) {
                return r;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> rows, String key, Object value) {
        List<Map<String, Object>> out = list();
        String wanted = String.valueOf(value);
        for (Map<String, Object> r : rows) {
            if (s(r, key).equals(wanted)) {
                out.add(r);
            }
        }
        return out;
    }

    private int id() {
        return ++nextId;
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static Map<String, Object> envelope(int status, String msg, Object result, int totalPage) {
        Map<String, Object> m = row("status", status, "msg", msg);
        if (result != null) {
            m.put("result", result);
        }
        m.put("total_page", totalPage);
        return m;
    }

    static Map<String, Object> ok(String msg, Object result) {
        return envelope(1, msg, result, 1);
    }

    static Map<String, Object> fail(String msg) {
        return envelope(0, msg, null, 0);
    }

    static final Map<String, Object> LOGIN = envelope(-100, "请先登录", null, 0);

    /** One page (p from 1) of the rows, under listKey in the result, with total_page. */
    static Map<String, Object> page(List<?> rows, Request req, String listKey, Map<String, Object> result) {
        int p = Math.max(1, req.getInt("p", 1));
        int total = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = Math.min(rows.size(), (p - 1) * PAGE_SIZE);
        result.put(listKey, new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
        return envelope(1, "获取成功", result, total);
    }

    private Map<String, Object> user(Request req) {
        Integer id = req.session.userId;
        return id == null ? null : find(users, "user_id", id);
    }

    /** The cart belongs to the logged-in user, else to the session. */
    private static String owner(Request req) {
        return req.session.userId != null ? "u" + req.session.userId : "s" + req.session.id;
    }

    // ---------------------------------------------------------------- dispatch

    Object dispatch(String route, Request req) {
        switch (route) {
            case "index/app_update":
                return ok("获取成功", new LinkedHashMap<>(app));
            case "index/platform":
                return ok("获取成功", platform);
            case "user/open_shop":
                return openShop(req);
            case "index/index":
                return home(req);
            case "goodssale/clearance":
                return ok("获取成功", row("onSaleGoodsList", goodsViews(filter(1, "is_hot", req), req)));
            case "hotgoodslist.php":
                return page(goodsViews(filter(1, "is_hot", req), req), req, "onSaleGoodsList", ShopServer.<String, Object>map());
            case "index/recommend_goods":
            case "index/find_near_goods":
            case "index/recommend_goods_location":
                return goodsList(route, req);
            case "index/recommend_store":
                return storeList(req);
            case "goods/goodsinfo":
                return goodsInfo(req);
            case "goods/collect_goods":
                return collect(req, goodsCollects, "goods_id", goods);
            case "store/collect_store":
                return collect(req, storeCollects, "store_id", stores);
            case "goods/ajaxcomment":
                return commentList(req);
            case "store/index":
                return storeHome(req);
            case "store/store_info": {
                Map<String, Object> store = find(stores, "store_id", req.get("store_id"));
                Map<String, Object> info = storeView(store, req);
                if (info != null) {
                    info.put("storeInfo", storeView(store, req));
                }
                return store == null ? fail("店铺不存在") : ok("获取成功", info);
            }
            case "api/send_pflmsm_code":
                return sendCode(req);
            case "api/check_validate_code":
                return checkCode(req);
            case "user/reg":
                return register(req);
            case "user/do_login":
                return login(req);
            case "user/set_pwd":
                return setPassword(req);
            case "user/password":
                return changePassword(req);
            case "user/user_index":
                return userIndex(req);
            case "user/info":
                return userInfo(req);
            case "user/up_head_img":
                return headImage(req);
            case "user/my_mart":
                return myMart(req);
            case "user/integral_recommend":
                return acceptInvitation(req);
            case "user/address_list":
            case "user/add_address":
            case "user/edit_address":
            case "user/del_address":
            case "user/set_default":
                return address(route, req);
            case "user/goods_collect":
                return collections(req);
            case "user/coupon":
                return myCoupons(req);
            case "user/ajax_message_notice":
                return page(where(messages, "type", req.getInt("type", 1)), req, "messages", ShopServer.<String, Object>map());
            case "activity/coupon_list":
                return couponList(req);
            case "activity/get_coupon":
                return getCoupon(req);
            case "cart/ajaxaddcart":
                return addToCart(req);
            case "cart/nowbuy":
                return nowBuy(req);
            case "cart/ajaxcartlist":
                return cartList(req);
            case "cart/ajaxdelcart":
                return deleteCart(req);
            case "cart/cart2":
                return cart2(req);
            case "cart/cart3":
                return cart3(req);
            case "cart/app_pay":
            case "cart/kdapp_pay":
                return payOrder(route, req);
            case "father/callbackpay":
                return payCallback(req);
            case "order/order_list":
                return orderList(req);
            case "order/cancel_order":
            case "order/del_order":
            case "order/order_confirm":
                return orderAction(route, req);
            case "order/conmment_add":
                return addComment(req);
            case "api/queryexpress":
                return express(req);
            case "article/articlelist":
                return articleList(req, false);
            case "article/article_collect":
                return articleList(req, true);
            case "article/detail":
                return articleDetail(req);
            case "article/collect_article":
                return collectArticle(req);
            case "article/user_send_artcle":
                return publishArticle(req);
            case "article/build_album":
                return "GET".equals(req.method) ? albumList(req, true) : newAlbum(req);
            case "article/take_photo":
                return albumList(req, false);
            case "article/take_photo_save":
                return savePhotos(req);
            case "article/photo_wall":
                return photoWall(req);
            case "article/runrecord":
                return trailList(req);
            case "article/runrecord_on":
                return newTrail(req);
            case "father/classlist":
                return audioCatalogue(null);
            case "father/audiolist":
                return audioCatalogue(req.get("cat_ids"));
            default:
                return envelope(0, "没有这个接口: " + route, null, 0);
        }
    }

    // ---------------------------------------------------------------- goods and stores

    private Map<String, Object> home(Request req) {
        List<Map<String, Object>> favourite = list();
        for (Map<String, Object> g : goods) {
            if (i(g, "is_recommend") == 1) {
                favourite.add(g);
            }
        }
        Map<String, Object> result = row("banner_list", banners);
        return page(goodsViews(favourite, req), req, "favourite_goods", result);
    }

    /** Goods of the module (0 = every module) with the flag set. */
    private List<Map<String, Object>> filter(int module, String flag, Request req) {
        List<Map<String, Object>> out = list();
        for (Map<String, Object> g : goods) {
            if ((module == 0 || i(g, "module") == module) && i(g, flag) == 1) {
                out.add(g);
            }
        }
        return out;
    }

    private Map<String, Object> goodsList(String route, Request req) {
        int module = req.getInt("module", 1);
        String key = req.get("key_word").toLowerCase(Locale.ROOT);
        int cat = req.getInt("cat_id", 0);
        List<Map<String, Object>> found = list();
        for (Map<String, Object> g : goods) {
            if (module != 0 && i(g, "module") != module) {
                continue;
            }
            if (cat != 0 && i(g, "cat_id") != cat) {
                continue;
            }
            String text = (s(g, "goods_name") + " " + s(g, "keywords") + " " + storeName(g)).toLowerCase(Locale.ROOT);
            if (!key.isEmpty() && !text.contains(key)) {
                continue;
            }
            found.add(g);
        }
        List<Map<String, Object>> views = goodsViews(found, req);
        String order = req.get("order").toLowerCase(Locale.ROOT);
        if (route.endsWith("find_near_goods") || order.contains("distance")) {
            sort(views, "distance", false);
        } else if (order.contains("sales")) {
            sort(views, "sales_sum", true);
        } else if (order.contains("comment") || order.contains("praise") || order.contains("rank")) {
            sort(views, "comment_count", true);
        } else if (order.contains("recommend")) {
            sort(views, "is_recommend", true);
        }
        if (route.endsWith("recommend_goods_location")) {
            List<Map<String, Object>> cats = list();
            for (Map<String, Object> c : categories) {
                if (i(c, "module") == module) {
                    cats.add(row("id", c.get("cat_id"), "name", c.get("cat_name"), "cat_id", c.get("cat_id"), "cat_name", c.get("cat_name")));
                }
            }
            return page(views, req, "goods_list", row("cateArr", cats));
        }
        return page(views, req, "list", ShopServer.<String, Object>map());
    }

    private static void sort(List<Map<String, Object>> rows, final String key, final boolean descending) {
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                int c = Double.compare(num(a, key), num(b, key));
                return descending ? -c : c;
            }
        });
    }

    private String storeName(Map<String, Object> g) {
        return s(find(stores, "store_id", g.get("store_id")), "store_name");
    }

    private List<Map<String, Object>> goodsViews(List<Map<String, Object>> rows, Request req) {
        List<Map<String, Object>> out = list();
        for (Map<String, Object> g : rows) {
            out.add(goodsView(g, req));
        }
        return out;
    }

    /** A goods row as the app's goods beans read it, with its computed counts and the distance from the given position. */
    private Map<String, Object> goodsView(Map<String, Object> g, Request req) {
        Map<String, Object> v = new LinkedHashMap<>(g);
        v.remove("spec");
        v.remove("spec_price");
        v.remove("images");
        v.remove("attrs");
        Map<String, Object> store = find(stores, "store_id", g.get("store_id"));
        Map<String, Object> cat = find(categories, "cat_id", g.get("cat_id"));
        v.put("cat_id1", g.get("cat_id"));
        v.put("cat_name", s(cat, "cat_name"));
        v.put("store_name", s(store, "store_name"));
        v.put("store_phone", s(store, "store_phone"));
        v.put("store_address", s(store, "store_address"));
        v.put("latitude", s(store, "latitude"));
        v.put("longitude", s(store, "longitude"));
        v.put("shop_price", money(num(g, "shop_price")));
        v.put("market_price", money(num(g, "market_price")));
        v.put("shipping_price", money(num(g, "shipping_price")));
        v.put("goods_sn", "G" + (100000 + i(g, "goods_id")));
        v.put("is_on_sale", 1);
        v.put("comment_count", where(comments, "goods_id", g.get("goods_id")).size());
        v.put("collect_sum", where(goodsCollects, "goods_id", g.get("goods_id")).size());
        Map<String, Object> user = user(req);
        v.put("is_collect", user != null && collected(goodsCollects, "goods_id", g.get("goods_id"), user) != null ? 1 : 0);
        double lat = num(row("v", req.get("latitude")), "v");
        double lng = num(row("v", req.get("longitude")), "v");
        v.put("distance", lat == 0 && lng == 0 ? 0.0 : distance(lat, lng, num(store, "latitude"), num(store, "longitude")));
        return v;
    }

    /** Kilometres between two positions. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    private Map<String, Object> goodsInfo(Request req) {
        Map<String, Object> g = find(goods, "goods_id", req.get("id"));
        if (g == null) {
            return fail("商品不存在");
        }
        g.put("click_count", i(g, "click_count") + 1);
        Map<String, Object> result = map();
        result.put("goods", goodsView(g, req));
        List<Map<String, Object>> images = list();
        int n = 0;
        for (Object url : (List<?>) (g.containsKey("images") ? g.get("images") : Collections.singletonList(g.get("original_img")))) {
            n++;
            images.add(row("img_id", i(g, "goods_id") * 100 + n, "goods_id", g.get("goods_id"), "image_url", url, "img_sort", n));
        }
        result.put("goods_images_list", images);
        Map<String, Object> filterSpec = map();
        @SuppressWarnings("unchecked")
        Map<String, Object> spec = (Map<String, Object>) g.get("spec");
        if (spec != null) {
            for (Map.Entry<String, Object> e : spec.entrySet()) {
                List<Map<String, Object>> items = list();
                for (Object item : (List<?>) e.getValue()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> it = new LinkedHashMap<>((Map<String, Object>) item);
                    it.put("src", "");
                    items.add(it);
                }
                filterSpec.put(e.getKey(), items);
            }
        }
        result.put("filter_spec", filterSpec);
        Map<String, Object> specPrice = map();
        @SuppressWarnings("unchecked")
        Map<String, Object> prices = (Map<String, Object>) g.get("spec_price");
        if (prices != null) {
            for (Map.Entry<String, Object> e : prices.entrySet()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> p = (Map<String, Object>) e.getValue();
                specPrice.put(e.getKey(), row("key", e.getKey(), "price", money(num(p, "price")), "store_count", i(p, "store_count")));
            }
        }
        result.put("spec_goods_price", new Gson().toJson(specPrice));
        List<Map<String, Object>> attrs = list();
        Map<String, Object> attribute = map();
        @SuppressWarnings("unchecked")
        Map<String, Object> given = (Map<String, Object>) g.get("attrs");
        int a = 0;
        if (given != null) {
            for (Map.Entry<String, Object> e : given.entrySet()) {
                a++;
                attribute.put(String.valueOf(a), e.getKey());
                attrs.add(row("goods_attr_id", i(g, "goods_id") * 100 + a, "goods_id", g.get("goods_id"), "attr_id", a, "attr_value", String.valueOf(e.getValue()), "attr_price", "0"));
            }
        }
        result.put("goods_attr_list", attrs);
        result.put("goods_attribute", attribute);
        List<Map<String, Object>> recommend = list();
        for (Map<String, Object> other : where(goods, "store_id", g.get("store_id"))) {
            if (other != g) {
                recommend.add(goodsView(other, req));
            }
        }
        result.put("store_recommend", recommend);
        result.put("store_info", storeView(find(stores, "store_id", g.get("store_id")), req));
        result.put("commentStatistics", commentStatistics(g.get("goods_id")));
        return ok("获取成功", result);
    }

    private Map<String, Object> commentStatistics(Object goodsId) {
        List<Map<String, Object>> all = where(comments, "goods_id", goodsId);
        int good = 0, mid = 0, bad = 0, sum = 0;
        for (Map<String, Object> c : all) {
            int rank = i(c, "goods_rank");
            sum += rank;
            if (rank >= 4) {
                good++;
            } else if (rank == 3) {
                mid++;
            } else {
                bad++;
            }
        }
        int n = all.size();
        return row("c0", n, "c1", good, "c2", mid, "c3", bad, "c4", 0,
                "rate1", n == 0 ? 0 : good * 100 / n, "rate2", n == 0 ? 0 : sum * 20 / n, "rate3", n == 0 ? 0 : bad * 100 / n);
    }

    private Map<String, Object> storeView(Map<String, Object> store, Request req) {
        if (store == null) {
            return null;
        }
        Map<String, Object> v = new LinkedHashMap<>(store);
        List<Map<String, Object>> own = where(goods, "store_id", store.get("store_id"));
        int sales = 0, fresh = 0;
        for (Map<String, Object> g : own) {
            sales += i(g, "sales_sum");
            fresh += i(g, "is_new");
        }
        v.put("id", store.get("store_id"));
        v.put("store_all_goods", own.size());
        v.put("store_new_goods", fresh);
        v.put("store_sales", sales);
        v.put("store_collect", where(storeCollects, "store_id", store.get("store_id")).size());
        Map<String, Object> user = user(req);
        v.put("is_store_collect", user != null && collected(storeCollects, "store_id", store.get("store_id"), user) != null ? 1 : 0);
        return v;
    }

    private Map<String, Object> storeList(Request req) {
        String key = req.get("key_word").toLowerCase(Locale.ROOT);
        int module = req.getInt("module", 1);
        List<Map<String, Object>> found = list();
        for (Map<String, Object> store : stores) {
            if ((module == 0 || i(store, "module") == module) && s(store, "store_name").toLowerCase(Locale.ROOT).contains(key)) {
                found.add(storeView(store, req));
            }
        }
        return page(found, req, "list", ShopServer.<String, Object>map());
    }

    private Map<String, Object> storeHome(Request req) {
        Map<String, Object> store = find(stores, "store_id", req.get("store_id"));
        if (store == null) {
            return fail("店铺不存在");
        }
        int cat = req.getInt("cat_id", 0);
        List<Map<String, Object>> own = list();
        List<Map<String, Object>> subCats = list();
        for (Map<String, Object> g : where(goods, "store_id", store.get("store_id"))) {
            Map<String, Object> c = find(categories, "cat_id", g.get("cat_id"));
            if (c != null && find(subCats, "cat_id", c.get("cat_id")) == null) {
                subCats.add(row("cat_id", c.get("cat_id"), "cat_name", c.get("cat_name"), "id", c.get("cat_id"), "name", c.get("cat_name")));
            }
            if (cat == 0 || i(g, "cat_id") == cat) {
                own.add(goodsView(g, req));
            }
        }
        // scene: 0 all goods, 1 best sellers first, 2 newest first
        if (req.getInt("scene", 0) == 1) {
            sort(own, "sales_sum", true);
        } else if (req.getInt("scene", 0) == 2) {
            sort(own, "on_time", true);
        }
        Map<String, Object> view = storeView(store, req);
        return page(own, req, "goods_list", row("storeInfo", view, "is_store_collect", view.get("is_store_collect"), "sub_cat", subCats));
    }

    private static Map<String, Object> collected(List<Map<String, Object>> collects, String key, Object value, Map<String, Object> user) {
        for (Map<String, Object> c : collects) {
            if (s(c, key).equals(String.valueOf(value)) && i(c, "user_id") == i(user, "user_id")) {
                return c;
            }
        }
        return null;
    }

    /** type is the state the app shows: 0 = not collected yet (collect now), 1 = collected (remove). */
    private Map<String, Object> collect(Request req, List<Map<String, Object>> collects, String key, List<Map<String, Object>> targets) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return LOGIN;
        }
        String id = req.get(key);
        if (find(targets, key, id) == null) {
            return fail("不存在");
        }
        Map<String, Object> existing = collected(collects, key, id, user);
        if (req.getInt("type", 0) == 1) {
            if (existing == null) {
                return fail("还没有收藏");
            }
            collects.remove(existing);
            return ok("已取消收藏", null);
        }
        if (existing != null) {
            return fail("已经收藏过了");
        }
        collects.add(row("collect_id", id(), "user_id", user.get("user_id"), key, Integer.valueOf(id), "add_time", now()));
        return ok("收藏成功", null);
    }

    private Map<String, Object> collections(Request req) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return LOGIN;
        }
        boolean stores = req.getInt("collect_type", 1) == 2;
        List<Map<String, Object>> own = list();
        for (Map<String, Object> c : stores ? storeCollects : goodsCollects) {
            if (i(c, "user_id") == i(user, "user_id")) {
                own.add(c);
            }
        }
        Collections.sort(own, NEWEST);
        List<Map<String, Object>> out = list();
        for (Map<String, Object> c : own) {
            Map<String, Object> v = stores ? storeView(find(this.stores, "store_id", c.get("store_id")), req)
                    : goodsView(find(goods, "goods_id", c.get("goods_id")), req);
            v.put("collect_id", c.get("collect_id"));
            v.put("add_time", c.get("add_time"));
            out.add(v);
        }
        return page(out, req, "lists", ShopServer.<String, Object>map());
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> userByMobile(String mobile) {
        return find(users, "mobile", mobile);
    }

    private Map<String, Object> sendCode(Request req) {
        String mobile = req.get("mobile");
        String scene = req.get("scene").isEmpty() ? "1" : req.get("scene");
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        if (scene.equals("1") && userByMobile(mobile) != null) {
            return fail("该手机号已注册");
        }
        if (!scene.equals("1") && userByMobile(mobile) == null) {
            return fail("该手机号未注册");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(mobile + "#" + scene, code);
        lastCode.put(mobile, code);
        return ok("验证码已发送", null);
    }

    private Map<String, Object> checkCode(Request req) {
        String mobile = req.get("mobile");
        String scene = req.get("scene").isEmpty() ? "1" : req.get("scene");
        String code = codes.get(mobile + "#" + scene);
        if (code == null || !code.equals(req.get("code"))) {
            return fail("验证码错误");
        }
        req.session.verified.put(mobile, scene);
        return ok("验证成功", null);
    }

    private Map<String, Object> userView(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.remove("password");
        v.remove("openid");
        return v;
    }

    private Map<String, Object> newUser(String mobile, String password, String nickname) {
        int id = users.size() + 1;
        Map<String, Object> u = row("user_id", id, "mobile", mobile, "password", password,
                "nickname", nickname, "head_pic", "", "sex", 0, "address", "", "age", "", "height", "", "weight", "",
                "profession", "", "invitation_code", String.format(Locale.ROOT, "LY%05d", 10000 + id * 37),
                "is_vip", 0, "user_state", 0, "user_money", "0.00", "first_leader", 0, "reg_time", now());
        users.add(u);
        return u;
    }

    /** A code must have been issued to the mobile for registering, and the code sent along must be that one. */
    private Map<String, Object> register(Request req) {
        String mobile = req.get("username");
        String password = req.get("password");
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        if (userByMobile(mobile) != null) {
            return fail("该手机号已注册");
        }
        if (password.length() < 6) {
            return fail("密码不能少于6位");
        }
        if (!password.equals(req.get("password2"))) {
            return fail("两次密码不一致");
        }
        String code = codes.get(mobile + "#1");
        if (code == null) {
            return fail("请先获取验证码");
        }
        if (!code.equals(req.get("code"))) {
            return fail("验证码错误");
        }
        codes.remove(mobile + "#1");
        Map<String, Object> u = newUser(mobile, password, "用户" + mobile.substring(7));
        logIn(req, u);
        return ok("注册成功", userView(u));
    }

    private Map<String, Object> login(Request req) {
        if (!req.get("openid").isEmpty()) {
            Map<String, Object> u = find(users, "openid", req.get("openid"));
            if (u == null) {
                u = newUser("", "", req.get("name").isEmpty() ? "用户" : req.get("name"));
                u.put("openid", req.get("openid"));
                u.put("head_pic", req.get("iconurl"));
            }
            logIn(req, u);
            return ok("登录成功", userView(u));
        }
        Map<String, Object> u = userByMobile(req.get("username"));
        if (u == null || req.get("username").isEmpty()) {
            return fail("账号不存在");
        }
        if (!s(u, "password").equals(req.get("password"))) {
            return fail("密码错误");
        }
        logIn(req, u);
        return ok("登录成功", userView(u));
    }

    /** The session's user from now on; what the session put in the cart before goes to the user's cart. */
    private void logIn(Request req, Map<String, Object> u) {
        req.session.userId = i(u, "user_id");
        for (Map<String, Object> c : where(carts, "owner", "s" + req.session.id)) {
            c.put("owner", owner(req));
        }
    }

    /** Forgotten password: the mobile's scene-2 code must have been checked in this session. */
    private Map<String, Object> setPassword(Request req) {
        String mobile = req.get("mobile");
        Map<String, Object> u = userByMobile(mobile);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!"2".equals(req.session.verified.get(mobile))) {
            return fail("请先验证手机");
        }
        if (req.get("password").length() < 6) {
            return fail("密码不能少于6位");
        }
        u.put("password", req.get("password"));
        req.session.verified.remove(mobile);
        return ok("密码修改成功", null);
    }

    /** Change of the logged-in user's password, after the code sent to that user's mobile was checked. */
    private Map<String, Object> changePassword(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        String password = req.params.containsKey("new_password") ? req.get("new_password") : req.get("password");
        String confirm = req.params.containsKey("confirm_password") ? req.get("confirm_password") : req.get("password2");
        if (!"2".equals(req.session.verified.get(s(u, "mobile")))) {
            return fail("请先验证手机");
        }
        if (password.length() < 6) {
            return fail("密码不能少于6位");
        }
        if (!password.equals(confirm)) {
            return fail("两次密码不一致");
        }
        u.put("password", password);
        req.session.verified.remove(s(u, "mobile"));
        return ok("密码修改成功", null);
    }

    /** The session's user, or the user_id the app sends along. */
    private Map<String, Object> userOrParam(Request req) {
        Map<String, Object> u = user(req);
        return u != null ? u : find(users, "user_id", req.get("user_id"));
    }

    private List<Map<String, Object>> members(Map<String, Object> u, int level) {
        List<Map<String, Object>> first = where(users, "first_leader", u.get("user_id"));
        if (level == 0) {
            return first;
        }
        List<Map<String, Object>> second = list();
        for (Map<String, Object> m : first) {
            second.addAll(where(users, "first_leader", m.get("user_id")));
        }
        return second;
    }

    private Map<String, Object> userIndex(Request req) {
        Map<String, Object> u = userOrParam(req);
        if (u == null) {
            return LOGIN;
        }
        double total = 0;
        for (Map<String, Object> o : where(orders, "user_id", u.get("user_id"))) {
            if (i(o, "pay_status") == 1) {
                total += num(o, "order_amount");
            }
        }
        Map<String, Object> v = userView(u);
        v.put("user_balance", s(u, "user_money"));
        v.put("user_total", money(total));
        v.put("user_sale", String.valueOf(members(u, 0).size()));
        v.put("user_admin", String.valueOf(members(u, 1).size()));
        return ok("获取成功", v);
    }

    private static final String[] PROFILE = {"nickname", "address", "age", "height", "profession", "weight", "sex"};

    private Map<String, Object> userInfo(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        boolean changed = false;
        for (String key : PROFILE) {
            if (req.params.containsKey(key)) {
                u.put(key, req.get(key));
                changed = true;
            }
        }
        return changed ? ok("修改成功", userView(u)) : fail("没有修改");
    }

    private String store(Upload upload, String folder) {
        String name = upload.filename.replaceAll("[^A-Za-z0-9._-]", "");
        String path = "/public/upload/" + folder + "/" + id() + "_" + (name.isEmpty() ? "image.png" : name);
        uploads.put(path, upload.bytes);
        return path;
    }

    private List<String> storeImages(Request req, String folder) {
        List<String> out = list();
        for (Map.Entry<String, Upload> e : req.files.entrySet()) {
            if (e.getKey().startsWith("image")) {
                out.add(store(e.getValue(), folder));
            }
        }
        return out;
    }

    private Map<String, Object> headImage(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        Upload image = req.files.get("image");
        if (image == null) {
            return fail("请选择图片");
        }
        u.put("head_pic", store(image, "head"));
        return ok("上传成功", userView(u));
    }

    private Map<String, Object> acceptInvitation(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        Map<String, Object> inviter = find(users, "invitation_code", req.get("code"));
        if (inviter == null) {
            return fail("邀请码不存在");
        }
        if (inviter == u) {
            return fail("不能填写自己的邀请码");
        }
        if (i(u, "first_leader") != 0) {
            return fail("已经填写过邀请码");
        }
        u.put("first_leader", inviter.get("user_id"));
        return ok("接受邀请成功", null);
    }

    /** Members at level 0 (invited by the user) or 1 (invited by those), with the user's own inviter in the header. */
    private Map<String, Object> myMart(Request req) {
        Map<String, Object> u = userOrParam(req);
        if (u == null) {
            return LOGIN;
        }
        List<Map<String, Object>> out = list();
        for (Map<String, Object> m : members(u, req.getInt("level", 0))) {
            out.add(row("user_id", m.get("user_id"), "nickname", m.get("nickname"), "head_pic", m.get("head_pic"), "user_state", s(m, "user_state")));
        }
        Map<String, Object> inviter = find(users, "user_id", u.get("first_leader"));
        Map<String, Object> result = row("head_pic", s(inviter, "head_pic"), "nickname", s(inviter, "nickname"), "count", out.size());
        return page(out, req, "user_list", result);
    }

    // ---------------------------------------------------------------- addresses

    private String region(Object id) {
        if (regions == null) {
            regions = new HashMap<>();
            for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "src/main/assets/city2.json");
                if (f.isFile()) {
                    try {
                        collectRegions(new Gson().fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Object.class));
                    } catch (Exception e) {
                        // no names: the ids stand
                    }
                    break;
                }
            }
        }
        String name = regions.get(String.valueOf(id));
        return name != null ? name : String.valueOf(id);
    }

    @SuppressWarnings("unchecked")
    private void collectRegions(Object node) {
        if (node instanceof List) {
            for (Object o : (List<Object>) node) {
                collectRegions(o);
            }
        } else if (node instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) node;
            if (m.get("areaId") != null && m.get("areaName") != null) {
                regions.put(String.valueOf(normalize(m.get("areaId"))), String.valueOf(m.get("areaName")));
            }
            for (Object v : m.values()) {
                collectRegions(v);
            }
        }
    }

    private Map<String, Object> addressView(Map<String, Object> a) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.put("province_name", region(a.get("province")));
        v.put("city_name", region(a.get("city")));
        v.put("district_name", region(a.get("district")));
        return v;
    }

    private Map<String, Object> address(String route, Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        List<Map<String, Object>> own = where(addresses, "user_id", u.get("user_id"));
        Map<String, Object> a = req.params.containsKey("id") ? find(own, "address_id", req.get("id")) : null;
        switch (route) {
            case "user/address_list": {
                List<Map<String, Object>> out = list();
                for (Map<String, Object> r : own) {
                    out.add(addressView(r));
                }
                return ok("获取成功", row("lists", out));
            }
            case "user/del_address":
                if (a == null) {
                    return fail("地址不存在");
                }
                addresses.remove(a);
                own.remove(a);
                if (i(a, "is_default") == 1 && !own.isEmpty()) {
                    own.get(0).put("is_default", 1);
                }
                return ok("删除成功", null);
            case "user/set_default":
                if (a == null) {
                    return fail("地址不存在");
                }
                for (Map<String, Object> r : own) {
                    r.put("is_default", r == a ? 1 : 0);
                }
                return ok("设置成功", null);
            default:
                break;
        }
        boolean edit = route.equals("user/edit_address");
        if (edit && a == null) {
            return fail("地址不存在");
        }
        if (req.get("consignee").isEmpty()) {
            return fail("请填写收货人");
        }
        if (!req.get("mobile").matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        if (req.get("address").isEmpty() || req.getInt("province", 0) == 0) {
            return fail("请填写完整地址");
        }
        if (!edit) {
            a = row("address_id", id(), "user_id", u.get("user_id"));
            addresses.add(a);
        }
        a.put("consignee", req.get("consignee"));
        a.put("mobile", req.get("mobile"));
        a.put("province", req.getInt("province", 0));
        a.put("city", req.getInt("city", 0));
        a.put("district", req.getInt("district", 0));
        a.put("address", req.get("address"));
        boolean makeDefault = req.getInt("is_default", 0) == 1 || own.isEmpty() || (own.size() == 1 && own.contains(a));
        if (makeDefault) {
            for (Map<String, Object> r : where(addresses, "user_id", u.get("user_id"))) {
                r.put("is_default", r == a ? 1 : 0);
            }
        } else if (!a.containsKey("is_default")) {
            a.put("is_default", 0);
        }
        return ok(edit ? "修改成功" : "添加成功", null);
    }

    private Map<String, Object> defaultAddress(Map<String, Object> u) {
        List<Map<String, Object>> own = where(addresses, "user_id", u.get("user_id"));
        Map<String, Object> d = find(own, "is_default", 1);
        return d != null ? d : own.isEmpty() ? null : own.get(0);
    }

    // ---------------------------------------------------------------- coupons

    private Map<String, Object> couponView(Map<String, Object> type) {
        Map<String, Object> v = new LinkedHashMap<>(type);
        v.put("money", money(num(type, "money")));
        v.put("condition", money(num(type, "condition")));
        v.put("store_name", s(find(stores, "store_id", type.get("store_id")), "store_name"));
        v.put("send_num", where(userCoupons, "cid", type.get("id")).size());
        return v;
    }

    private Map<String, Object> userCouponView(Map<String, Object> uc) {
        Map<String, Object> v = couponView(find(couponTypes, "id", uc.get("cid")));
        v.put("id", uc.get("id"));
        v.put("cid", uc.get("cid"));
        v.put("use_time", uc.get("use_time"));
        v.put("order_id", uc.get("order_id"));
        return v;
    }

    /** 0 usable, 1 used, 2 expired. */
    private int couponState(Map<String, Object> uc) {
        if (i(uc, "order_id") != 0) {
            return 1;
        }
        Map<String, Object> type = find(couponTypes, "id", uc.get("cid"));
        return now() > i(type, "use_end_time") ? 2 : 0;
    }

    private Map<String, Object> myCoupons(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        int state = req.getInt("type", 0);
        List<Map<String, Object>> out = list();
        for (Map<String, Object> uc : where(userCoupons, "user_id", u.get("user_id"))) {
            if (couponState(uc) == state) {
                out.add(userCouponView(uc));
            }
        }
        return page(out, req, "coupon_list", ShopServer.<String, Object>map());
    }

    private Map<String, Object> couponList(Request req) {
        Map<String, Object> u = user(req);
        List<Map<String, Object>> out = list();
        Map<String, Object> storeNames = map();
        for (Map<String, Object> type : where(couponTypes, "type", req.getInt("ctype", 1))) {
            Map<String, Object> v = couponView(type);
            boolean received = false;
            if (u != null) {
                for (Map<String, Object> uc : where(userCoupons, "cid", type.get("id"))) {
                    received |= i(uc, "user_id") == i(u, "user_id");
                }
            }
            v.put("is_receive", received ? 1 : 0);
            out.add(v);
            storeNames.put(s(type, "store_id"), v.get("store_name"));
        }
        return page(out, req, "coupon_list", row("store_arr", storeNames));
    }

    private Map<String, Object> getCoupon(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        Map<String, Object> type = find(couponTypes, "id", req.get("id"));
        if (type == null) {
            return fail("优惠券不存在");
        }
        List<Map<String, Object>> sent = where(userCoupons, "cid", type.get("id"));
        for (Map<String, Object> uc : sent) {
            if (i(uc, "user_id") == i(u, "user_id")) {
                return fail("您已领取过了");
            }
        }
        if (sent.size() >= i(type, "createnum")) {
            return fail("优惠券已被领完");
        }
        if (now() > i(type, "use_end_time")) {
            return fail("优惠券已过期");
        }
        userCoupons.add(row("id", id(), "cid", type.get("id"), "user_id", u.get("user_id"), "order_id", 0, "use_time", 0, "send_time", now()));
        return ok("领取成功", null);
    }

    // ---------------------------------------------------------------- cart

    private List<Map<String, Object>> cartOf(Request req) {
        return where(carts, "owner", owner(req));
    }

    private int cartCount(Request req) {
        int n = 0;
        for (Map<String, Object> c : cartOf(req)) {
            n += i(c, "goods_num");
        }
        return n;
    }

    /** The stock left for the goods with this spec key. */
    @SuppressWarnings("unchecked")
    private static int stock(Map<String, Object> g, String specKey) {
        Map<String, Object> prices = (Map<String, Object>) g.get("spec_price");
        if (prices != null && prices.get(specKey) != null) {
            return i((Map<String, Object>) prices.get(specKey), "store_count");
        }
        return i(g, "store_count");
    }

    @SuppressWarnings("unchecked")
    private static double price(Map<String, Object> g, String specKey) {
        Map<String, Object> prices = (Map<String, Object>) g.get("spec_price");
        if (prices != null && prices.get(specKey) != null) {
            return num((Map<String, Object>) prices.get(specKey), "price");
        }
        return num(g, "shop_price");
    }

    @SuppressWarnings("unchecked")
    private static void takeStock(Map<String, Object> g, String specKey, int n) {
        g.put("store_count", i(g, "store_count") - n);
        Map<String, Object> prices = (Map<String, Object>) g.get("spec_price");
        if (prices != null && prices.get(specKey) != null) {
            Map<String, Object> p = (Map<String, Object>) prices.get(specKey);
            p.put("store_count", i(p, "store_count") - n);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> addToCart(Request req) {
        Map<String, Object> g = find(goods, "goods_id", req.get("goods_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        int num = req.getInt("goods_num", 1);
        if (num < 1) {
            return fail("请选择数量");
        }
        Map<String, String> chosen = req.array("goods_spec");
        Map<String, Object> spec = (Map<String, Object>) g.get("spec");
        List<Integer> ids = list();
        StringBuilder names = new StringBuilder();
        if (spec != null) {
            for (Map.Entry<String, Object> group : spec.entrySet()) {
                String value = chosen.get(group.getKey());
                Map<String, Object> item = null;
                for (Object o : (List<?>) group.getValue()) {
                    Map<String, Object> it = (Map<String, Object>) o;
                    if (value != null && (s(it, "item_id").equals(value.trim()) || s(it, "item").equals(value.trim()))) {
                        item = it;
                    }
                }
                if (item == null) {
                    return fail("请选择" + group.getKey());
                }
                ids.add(i(item, "item_id"));
                names.append(names.length() == 0 ? "" : " ").append(group.getKey()).append(':').append(s(item, "item"));
            }
        }
        Collections.sort(ids);
        StringBuilder key = new StringBuilder();
        for (Integer id : ids) {
            key.append(key.length() == 0 ? "" : "_").append(id);
        }
        String specKey = key.toString();
        int module = i(g, "module");
        boolean service = module != 1;
        Map<String, Object> line = null;
        if (!service) {
            for (Map<String, Object> c : cartOf(req)) {
                if (i(c, "goods_id") == i(g, "goods_id") && s(c, "spec_key").equals(specKey)) {
                    line = c;
                }
            }
        }
        int wanted = num + (line == null ? 0 : i(line, "goods_num"));
        if (wanted > stock(g, specKey)) {
            return fail("库存不足");
        }
        if (line == null) {
            line = row("id", id(), "owner", owner(req), "goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"),
                    "goods_sn", "G" + (100000 + i(g, "goods_id")), "store_id", g.get("store_id"), "module", module,
                    "original_img", g.get("original_img"), "spec_key", specKey, "spec_key_name", names.toString(),
                    "selected", 1, "add_time", now());
            for (String k : new String[]{"consignee", "mobile", "address", "book_time"}) {
                line.put(k, req.get(k));
            }
            carts.add(line);
        }
        line.put("goods_num", wanted);
        line.put("goods_price", price(g, specKey));
        line.put("market_price", num(g, "market_price"));
        return ok("加入购物车成功", row("cart_id", line.get("id"), "cart_count", cartCount(req)));
    }

    /** Buy now: the line alone is selected, with the given quantity. */
    private Map<String, Object> nowBuy(Request req) {
        Map<String, Object> line = find(cartOf(req), "id", req.get("cart_id"));
        if (line == null) {
            return fail("购物车里没有这件商品");
        }
        int num = req.getInt("goods_num", i(line, "goods_num"));
        Map<String, Object> g = find(goods, "goods_id", line.get("goods_id"));
        if (num < 1 || num > stock(g, s(line, "spec_key"))) {
            return fail("库存不足");
        }
        for (Map<String, Object> c : cartOf(req)) {
            c.put("selected", c == line ? 1 : 0);
        }
        line.put("goods_num", num);
        return ok("操作成功", row("cart_id", line.get("id"), "cart_count", cartCount(req)));
    }

    /** The cart line for an id the app sends: the cart id, or else the goods id of a line. */
    private Map<String, Object> line(List<Map<String, Object>> cart, String id) {
        Map<String, Object> c = find(cart, "id", id);
        return c != null ? c : find(cart, "goods_id", id);
    }

    private Map<String, Object> cartLineView(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.remove("owner");
        Map<String, Object> g = find(goods, "goods_id", c.get("goods_id"));
        v.put("goods_price", money(num(c, "goods_price")));
        v.put("member_goods_price", money(num(c, "goods_price")));
        v.put("market_price", money(num(c, "market_price")));
        v.put("shipping_price", money(num(g, "shipping_price")));
        v.put("store_count", stock(g, s(c, "spec_key")));
        v.put("store_name", storeName(c));
        v.put("cat_name", s(find(categories, "cat_id", g.get("cat_id")), "cat_name"));
        v.put("is_select", c.get("selected"));
        v.put("total_fee", money(num(c, "goods_price") * i(c, "goods_num")));
        return v;
    }

    /** Lines grouped by store: [{store_id, store_name, <childKey>: [lines]}]. */
    private List<Map<String, Object>> byStore(List<Map<String, Object>> lines, String childKey) {
        Map<Integer, Map<String, Object>> groups = new TreeMap<>();
        for (Map<String, Object> c : lines) {
            Map<String, Object> group = groups.get(i(c, "store_id"));
            if (group == null) {
                group = row("store_id", c.get("store_id"), "store_name", storeName(c), childKey, ShopServer.<Map<String, Object>>list());
                groups.put(i(c, "store_id"), group);
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> children = (List<Map<String, Object>>) group.get(childKey);
            children.add(cartLineView(c));
        }
        return new ArrayList<>(groups.values());
    }

    /** Goods total, count, saving and shipping (per store the dearest shipping of its goods) of the lines. */
    private Map<String, Object> totals(List<Map<String, Object>> lines) {
        double goodsFee = 0, cut = 0;
        int n = 0;
        Map<Integer, Double> shipping = new HashMap<>();
        for (Map<String, Object> c : lines) {
            goodsFee += num(c, "goods_price") * i(c, "goods_num");
            cut += Math.max(0, num(c, "market_price") - num(c, "goods_price")) * i(c, "goods_num");
            n += i(c, "goods_num");
            double ship = num(find(goods, "goods_id", c.get("goods_id")), "shipping_price");
            Double old = shipping.get(i(c, "store_id"));
            shipping.put(i(c, "store_id"), old == null ? ship : Math.max(old, ship));
        }
        double ship = 0;
        for (Double d : shipping.values()) {
            ship += d;
        }
        return row("goods_fee", round(goodsFee), "shipping_fee", round(ship), "total_fee", round(goodsFee + ship), "cut_fee", round(cut), "num", n);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Lists the cart; with cart_select[id] fields it first selects exactly those lines, with goods_num[id]. */
    private Map<String, Object> cartList(Request req) {
        List<Map<String, Object>> cart = cartOf(req);
        Map<String, String> select = req.array("cart_select");
        if (!select.isEmpty()) {
            Map<String, String> nums = req.array("goods_num");
            List<Map<String, Object>> chosen = list();
            for (Map.Entry<String, String> e : select.entrySet()) {
                Map<String, Object> c = line(cart, e.getKey());
                if (c == null) {
                    return fail("购物车里没有这件商品");
                }
                if ("1".equals(e.getValue().trim())) {
                    chosen.add(c);
                }
            }
            if (chosen.isEmpty()) {
                return fail("请选择商品");
            }
            for (Map<String, Object> c : chosen) {
                String n = nums.get(e(c, "id"));
                if (n == null) {
                    n = nums.get(e(c, "goods_id"));
                }
                int num = n == null ? i(c, "goods_num") : (int) num(row("v", n), "v");
                if (num < 1 || num > stock(find(goods, "goods_id", c.get("goods_id")), s(c, "spec_key"))) {
                    return fail(s(c, "goods_name") + " 库存不足");
                }
                c.put("goods_num", num);
            }
            for (Map<String, Object> c : cart) {
                c.put("selected", chosen.contains(c) ? 1 : 0);
            }
        }
        List<Map<String, Object>> selected = where(cart, "selected", 1);
        Map<String, Object> result = row("list", byStore(cart, "list"), "total_price", totals(selected),
                "cart_id", cart.isEmpty() ? 0 : cart.get(0).get("id"), "cart_count", cartCount(req));
        return ok("获取成功", result);
    }

    private static String e(Map<String, Object> c, String key) {
        return s(c, key);
    }

    private Map<String, Object> deleteCart(Request req) {
        List<Map<String, Object>> cart = cartOf(req);
        int removed = 0;
        for (String id : req.get("ids").split(",")) {
            Map<String, Object> c = line(cart, id.trim());
            if (c != null) {
                carts.remove(c);
                cart.remove(c);
                removed++;
            }
        }
        return removed == 0 ? fail("购物车里没有这件商品") : ok("删除成功", null);
    }

    /** The selected lines of the given module (0 or none given: all selected lines). */
    private List<Map<String, Object>> selected(Request req, int module) {
        List<Map<String, Object>> out = list();
        for (Map<String, Object> c : where(cartOf(req), "selected", 1)) {
            if (module == 0 || i(c, "module") == module) {
                out.add(c);
            }
        }
        return out;
    }

    private double storeGoodsFee(List<Map<String, Object>> lines, int storeId) {
        double fee = 0;
        for (Map<String, Object> c : lines) {
            if (i(c, "store_id") == storeId) {
                fee += num(c, "goods_price") * i(c, "goods_num");
            }
        }
        return fee;
    }

    private List<Map<String, Object>> usableCoupons(Map<String, Object> u, List<Map<String, Object>> lines) {
        List<Map<String, Object>> out = list();
        for (Map<String, Object> uc : where(userCoupons, "user_id", u.get("user_id"))) {
            Map<String, Object> type = find(couponTypes, "id", uc.get("cid"));
            double fee = storeGoodsFee(lines, i(type, "store_id"));
            if (couponState(uc) == 0 && fee > 0 && fee >= num(type, "condition")) {
                out.add(userCouponView(uc));
            }
        }
        return out;
    }

    private Map<String, Object> cart2(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        if (req.getInt("cart_id", 0) != 0) {
            // a line bought now: it alone is confirmed, as nowBuy left it
            Map<String, Object> line = find(cartOf(req), "id", req.get("cart_id"));
            if (line == null) {
                return fail("购物车里没有这件商品");
            }
            for (Map<String, Object> c : cartOf(req)) {
                c.put("selected", c == line ? 1 : 0);
            }
        }
        List<Map<String, Object>> lines = selected(req, 0);
        if (lines.isEmpty()) {
            return fail("你的购物车没有选中商品");
        }
        Map<String, Object> address = defaultAddress(u);
        Map<String, Object> result = row("cartList", byStore(lines, "goods_list"), "couponList", usableCoupons(u, lines),
                "total_price", totals(lines));
        if (address != null) {
            result.put("user_address", addressView(address));
        }
        return ok("获取成功", result);
    }

    private Map<String, Object> cart3(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        if (!"submit_order".equals(req.get("act"))) {
            return fail("参数错误");
        }
        int module = req.getInt("module", 0);
        List<Map<String, Object>> lines = selected(req, module);
        if (lines.isEmpty()) {
            return fail("你的购物车没有选中商品");
        }
        Map<String, Object> address = null;
        if (module == 1 || module == 0) {
            address = req.params.containsKey("address_id") ? find(where(addresses, "user_id", u.get("user_id")), "address_id", req.get("address_id")) : defaultAddress(u);
            if (address == null) {
                return fail("请选择收货地址");
            }
        }
        for (Map<String, Object> c : lines) {
            if (i(c, "goods_num") > stock(find(goods, "goods_id", c.get("goods_id")), s(c, "spec_key"))) {
                return fail(s(c, "goods_name") + " 库存不足");
            }
        }
        Map<String, String> couponIds = req.array("coupon_id");
        List<Map<String, Object>> usable = usableCoupons(u, lines);
        Map<Integer, Map<String, Object>> coupons = new HashMap<>();
        for (Map.Entry<String, String> e : couponIds.entrySet()) {
            Map<String, Object> view = find(usable, "id", e.getValue());
            if (view == null || !s(view, "store_id").equals(e.getKey())) {
                return fail("优惠券不可用");
            }
            coupons.put(i(view, "store_id"), find(userCoupons, "id", e.getValue()));
        }
        String master = sn();
        Map<Integer, List<Map<String, Object>>> groups = new TreeMap<>();
        for (Map<String, Object> c : lines) {
            List<Map<String, Object>> g = groups.get(i(c, "store_id"));
            if (g == null) {
                g = list();
                groups.put(i(c, "store_id"), g);
            }
            g.add(c);
        }
        for (Map.Entry<Integer, List<Map<String, Object>>> group : groups.entrySet()) {
            Map<String, Object> t = totals(group.getValue());
            Map<String, Object> coupon = coupons.get(group.getKey());
            double cut = coupon == null ? 0 : num(find(couponTypes, "id", coupon.get("cid")), "money");
            Map<String, Object> first = group.getValue().get(0);
            int orderId = id();
            Map<String, Object> o = row("order_id", orderId, "order_sn", groups.size() == 1 ? master : sn(), "master_order_sn", master,
                    "user_id", u.get("user_id"), "store_id", group.getKey(), "module", first.get("module"),
                    "goods_price", num(t, "goods_fee"), "shipping_price", num(t, "shipping_fee"), "coupon_price", cut,
                    "total_amount", num(t, "total_fee"), "order_amount", round(Math.max(0, num(t, "total_fee") - cut)),
                    "order_status", 0, "pay_status", 0, "shipping_status", 0, "pay_code", "", "pay_name", "", "pay_time", 0,
                    "add_time", now(), "confirm_time", 0, "shipping_time", 0, "shipping_code", "", "shipping_name", "", "invoice_no", "", "deleted", 0);
            if (address != null) {
                for (String k : new String[]{"consignee", "mobile", "province", "city", "district", "address"}) {
                    o.put(k, address.get(k));
                }
            } else {
                o.put("consignee", first.get("consignee"));
                o.put("mobile", first.get("mobile"));
                o.put("address", first.get("address"));
            }
            List<Map<String, Object>> items = list();
            for (Map<String, Object> c : group.getValue()) {
                Map<String, Object> item = cartLineView(c);
                item.remove("id");
                item.remove("selected");
                item.remove("is_select");
                item.put("rec_id", id());
                item.put("order_id", orderId);
                item.put("is_comment", 0);
                items.add(item);
                takeStock(find(goods, "goods_id", c.get("goods_id")), s(c, "spec_key"), i(c, "goods_num"));
                carts.remove(c);
            }
            o.put("goods_list", items);
            if (coupon != null) {
                coupon.put("order_id", orderId);
                coupon.put("use_time", now());
            }
            orders.add(o);
        }
        return ok("提交订单成功", master);
    }

    private int snCounter;

    private String sn() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new java.util.Date()) + String.format(Locale.ROOT, "%04d", ++snCounter);
    }

    // ---------------------------------------------------------------- orders and payment

    private List<Map<String, Object>> ordersBySn(String sn) {
        List<Map<String, Object>> out = list();
        for (Map<String, Object> o : orders) {
            if (!sn.isEmpty() && (s(o, "order_sn").equals(sn) || s(o, "master_order_sn").equals(sn))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The order string the payment SDK is handed; the payment itself is never done here. */
    @SuppressWarnings("unchecked")
    private Object payOrder(String route, Request req) {
        Map<String, Object> u = userOrParam(req);
        String payName = req.get("pay_name");
        if (!payName.equals("alipay") && !payName.equals("weixin")) {
            return fail("请选择支付方式");
        }
        String sn;
        double amount = 0;
        if (route.endsWith("kdapp_pay")) {
            sn = req.get("order_sn");
            if (sn.isEmpty()) {
                return fail("订单不存在");
            }
            amount = num(row("v", req.get("order_amount")), "v");
            if (find(outsideOrders, "order_sn", sn) == null) {
                outsideOrders.add(row("order_sn", sn, "order_amount", amount, "pay_status", 0));
            }
        } else {
            if (u == null) {
                return LOGIN;
            }
            sn = req.params.containsKey("order_sn") && !req.get("order_sn").isEmpty() ? req.get("order_sn") : req.get("master_order_sn");
            Map<String, Object> shop = find(outsideOrders, "order_sn", sn);
            if (shop != null && i(shop, "user_id") == i(u, "user_id")) {
                // the shop-owner purchase: its caller reads the order and the payment string
                if (i(shop, "pay_status") == 1) {
                    return fail("订单已支付");
                }
                Map<String, Object> answer = (Map<String, Object>) payOrderString(payName, sn, num(shop, "order_amount"));
                return ok("获取成功", row("order_sn", sn, "result", answer.get("result")));
            }
            List<Map<String, Object>> found = list();
            for (Map<String, Object> o : ordersBySn(sn)) {
                if (i(o, "user_id") == i(u, "user_id")) {
                    found.add(o);
                }
            }
            if (found.isEmpty()) {
                return fail("订单不存在");
            }
            for (Map<String, Object> o : found) {
                if (i(o, "order_status") == 3) {
                    return fail("订单已取消");
                }
                if (i(o, "pay_status") == 1) {
                    return fail("订单已支付");
                }
                amount += num(o, "order_amount");
                o.put("pay_code", payName);
                o.put("pay_name", payName.equals("alipay") ? "支付宝" : "微信支付");
            }
        }
        return payOrderString(payName, sn, amount);
    }

    private Object payOrderString(String payName, String sn, double amount) {
        String total = money(amount);
        // The appid, partnerid and sign fields hold fixed text, and the prepayid is built here
        // from the order number. The string therefore has the shape that the WeChat Pay and Alipay
        // app SDKs read, but it carries no merchant signature. Both payment services verify that
        // signature, so no real payment can complete with it.
        if (payName.equals("weixin")) {
            Map<String, Object> req2 = row("appid", "stand-in", "partnerid", "stand-in", "prepayid", "wx" + sn,
                    "package", "Sign=WXPay", "noncestr", Integer.toHexString(random.nextInt()), "timestamp", String.valueOf(now()),
                    "sign", "stand-in", "out_trade_no", sn, "total_fee", total);
            return ok("获取成功", new Gson().toJson(req2));
        }
        return ok("获取成功", "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + "{\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + total + "\",\"subject\":\"order\"}&sign=stand-in");
    }

    /** Places the shop-owner purchase (paid through app_pay like an order); a shop owner can't buy it again. */
    private Map<String, Object> openShop(Request req) {
        Map<String, Object> u = userOrParam(req);
        if (u == null) {
            return LOGIN;
        }
        if (i(u, "user_state") == 1) {
            return fail("您已经是店主了");
        }
        String sn = sn();
        outsideOrders.add(row("order_sn", sn, "kind", "open_shop", "user_id", u.get("user_id"), "order_amount", num(platform, "open_shop_price"), "pay_status", 0));
        return ok("下单成功", row("order_sn", sn));
    }

    /** Answers as the app's parser wants: the result object, then one more object that it cuts off. */
    private String payCallback(Request req) {
        Map<String, Object> o = find(outsideOrders, "order_sn", req.get("orderID"));
        boolean paid = o != null && i(o, "pay_status") == 1;
        return "{\"result\":" + (paid ? 0 : 1) + ",\"msg\":\"" + (paid ? "支付成功" : "未支付") + "\"}{\"status\":1}";
    }

    void markPaid(String sn) {
        List<Map<String, Object>> found = ordersBySn(sn);
        for (Map<String, Object> o : found) {
            if (i(o, "pay_status") == 0 && i(o, "order_status") != 3) {
                o.put("pay_status", 1);
                o.put("pay_time", now());
                o.put("order_status", 1);
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> items = (List<Map<String, Object>>) o.get("goods_list");
                for (Map<String, Object> item : items) {
                    Map<String, Object> g = find(goods, "goods_id", item.get("goods_id"));
                    g.put("sales_sum", i(g, "sales_sum") + i(item, "goods_num"));
                }
            }
        }
        Map<String, Object> outside = find(outsideOrders, "order_sn", sn);
        if (outside == null && found.isEmpty()) {
            outside = row("order_sn", sn, "order_amount", 0.0);
            outsideOrders.add(outside);
        }
        if (outside != null) {
            outside.put("pay_status", 1);
            Map<String, Object> owner = find(users, "user_id", outside.get("user_id"));
            if (owner != null && "open_shop".equals(outside.get("kind"))) {
                owner.put("user_state", 1);
            }
        }
    }

    void ship(String sn, String invoiceNo) {
        for (Map<String, Object> o : ordersBySn(sn)) {
            if (i(o, "pay_status") == 1 && i(o, "shipping_status") == 0) {
                o.put("shipping_status", 1);
                o.put("shipping_time", now());
                o.put("shipping_code", "stand-in");
                o.put("shipping_name", "快递");
                o.put("invoice_no", invoiceNo);
            }
        }
    }

    /** WAITPAY, WAITSEND (goods paid, not shipped), WAITRECEIVE (shipped, or a service paid), WAITCCOMMENT, FINISH, CANCEL. */
    private static String statusCode(Map<String, Object> o) {
        int status = i(o, "order_status");
        if (status == 3) {
            return "CANCEL";
        }
        if (status == 4) {
            return "FINISH";
        }
        if (status == 2) {
            return "WAITCCOMMENT";
        }
        if (i(o, "pay_status") == 0) {
            return "WAITPAY";
        }
        return i(o, "module") == 1 && i(o, "shipping_status") == 0 ? "WAITSEND" : "WAITRECEIVE";
    }

    private static final Map<String, String> STATUS_TEXT = new LinkedHashMap<>();

    static {
        STATUS_TEXT.put("WAITPAY", "待支付");
        STATUS_TEXT.put("WAITSEND", "待发货");
        STATUS_TEXT.put("WAITRECEIVE", "待收货");
        STATUS_TEXT.put("WAITCCOMMENT", "待评价");
        STATUS_TEXT.put("FINISH", "已完成");
        STATUS_TEXT.put("CANCEL", "已取消");
    }

    private Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        String code = statusCode(o);
        for (String k : new String[]{"goods_price", "shipping_price", "coupon_price", "total_amount", "order_amount"}) {
            v.put(k, money(num(o, k)));
        }
        v.put("order_status_code", code);
        v.put("order_status_desc", STATUS_TEXT.get(code));
        v.put("store_name", s(find(stores, "store_id", o.get("store_id")), "store_name"));
        v.put("pay_btn", code.equals("WAITPAY") ? 1 : 0);
        v.put("cancel_btn", code.equals("WAITPAY") ? 1 : 0);
        v.put("receive_btn", code.equals("WAITRECEIVE") ? 1 : 0);
        v.put("shipping_btn", i(o, "shipping_status"));
        v.put("comment_btn", code.equals("WAITCCOMMENT") ? 1 : 0);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> items = (List<Map<String, Object>>) o.get("goods_list");
        Map<String, Object> first = items.isEmpty() ? null : items.get(0);
        for (String k : new String[]{"goods_id", "goods_name", "goods_num", "spec_key_name", "original_img", "cat_name", "book_time"}) {
            if (first != null && !v.containsKey(k)) {
                v.put(k, first.get(k));
            }
        }
        return v;
    }

    private Map<String, Object> orderList(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        int module = req.getInt("module", 0);
        String type = req.get("type").toUpperCase(Locale.ROOT);
        List<Map<String, Object>> out = list();
        Map<String, Object> storeList = map();
        for (int k = orders.size() - 1; k >= 0; k--) {
            Map<String, Object> o = orders.get(k);
            if (i(o, "user_id") != i(u, "user_id") || i(o, "deleted") == 1 || (module != 0 && i(o, "module") != module)) {
                continue;
            }
            if (!type.isEmpty() && !type.equals("0") && !type.equals(statusCode(o))) {
                continue;
            }
            out.add(orderView(o));
            storeList.put(s(o, "store_id"), storeView(find(stores, "store_id", o.get("store_id")), req));
        }
        Map<String, Object> result = row("store_list", storeList, "order_status", new ArrayList<>(STATUS_TEXT.values()),
                "shipping_status", java.util.Arrays.asList("未发货", "已发货"), "pay_status", java.util.Arrays.asList("未支付", "已支付"));
        return page(out, req, "lists", result);
    }

    private Map<String, Object> orderAction(String route, Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        Map<String, Object> o = find(where(orders, "user_id", u.get("user_id")), "order_id", route.endsWith("order_confirm") ? req.get("id") : req.get("order_id"));
        if (o == null || i(o, "deleted") == 1) {
            return fail("订单不存在");
        }
        String code = statusCode(o);
        if (route.endsWith("cancel_order")) {
            if (!code.equals("WAITPAY")) {
                return fail("该订单不能取消");
            }
            o.put("order_status", 3);
            for (Map<String, Object> uc : where(userCoupons, "order_id", o.get("order_id"))) {
                uc.put("order_id", 0);
                uc.put("use_time", 0);
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> items = (List<Map<String, Object>>) o.get("goods_list");
            for (Map<String, Object> item : items) {
                takeStock(find(goods, "goods_id", item.get("goods_id")), s(item, "spec_key"), -i(item, "goods_num"));
            }
            return ok("取消成功", null);
        }
        if (route.endsWith("del_order")) {
            if (!code.equals("CANCEL") && !code.equals("WAITCCOMMENT") && !code.equals("FINISH")) {
                return fail("该订单不能删除");
            }
            o.put("deleted", 1);
            return ok("删除成功", null);
        }
        if (!code.equals("WAITRECEIVE")) {
            return fail("该订单不能确认收货");
        }
        o.put("order_status", 2);
        o.put("confirm_time", now());
        return ok("确认收货成功", null);
    }

    private Map<String, Object> addComment(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        Map<String, Object> o = find(where(orders, "user_id", u.get("user_id")), "order_id", req.get("order_id"));
        if (o == null || !statusCode(o).equals("WAITCCOMMENT")) {
            return fail("该订单不能评价");
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> items = (List<Map<String, Object>>) o.get("goods_list");
        Map<String, String> remarks = req.array("remark");
        int added = 0;
        for (Map<String, Object> item : items) {
            String prefix = s(item, "goods_id") + "][";
            String content = remarks.get(prefix + "content");
            if (content == null || i(item, "is_comment") == 1) {
                continue;
            }
            int rank = (int) Math.round(num(row("v", remarks.get(prefix + "rank")), "v"));
            if (rank < 1 || rank > 5) {
                return fail("请评分");
            }
            String spec = remarks.get(prefix + "spec_key_name");
            comments.add(row("comment_id", id(), "goods_id", item.get("goods_id"), "order_id", o.get("order_id"), "user_id", u.get("user_id"),
                    "nickname", u.get("nickname"), "head_pic", u.get("head_pic"), "content", content, "goods_rank", String.valueOf(rank),
                    "spec_key_name", spec == null ? s(item, "spec_key_name") : spec, "add_time", now(), "is_anonymous", 0, "zan_num", 0,
                    "reply_num", 0, "img", false, "impression", "", "pay_time", s(o, "pay_time")));
            item.put("is_comment", 1);
            added++;
        }
        if (added == 0) {
            return fail("没有可评价的商品");
        }
        boolean all = true;
        for (Map<String, Object> item : items) {
            all &= i(item, "is_comment") == 1;
        }
        if (all) {
            o.put("order_status", 4);
        }
        return ok("评价成功", null);
    }

    /** commentType 1 all, 2 good, 3 middling, 4 bad. */
    private Map<String, Object> commentList(Request req) {
        int type = req.getInt("commentType", 1);
        List<Map<String, Object>> out = list();
        for (Map<String, Object> c : where(comments, "goods_id", req.get("goods_id"))) {
            int rank = i(c, "goods_rank");
            if (type == 1 || (type == 2 && rank >= 4) || (type == 3 && rank == 3) || (type == 4 && rank <= 2)) {
                out.add(c);
            }
        }
        Collections.sort(out, NEWEST);
        return page(out, req, "commentlist", ShopServer.<String, Object>map());
    }

    private Map<String, Object> express(Request req) {
        List<Map<String, Object>> found = list();
        for (Map<String, Object> o : orders) {
            if (!req.get("invoice_no").isEmpty() && s(o, "invoice_no").equals(req.get("invoice_no"))) {
                found.add(o);
            }
        }
        if (found.isEmpty()) {
            return fail("没有物流信息");
        }
        Map<String, Object> o = found.get(0);
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        List<Map<String, Object>> data = list();
        if (i(o, "confirm_time") != 0) {
            String t = f.format(new java.util.Date(i(o, "confirm_time") * 1000L));
            data.add(row("time", t, "ftime", t, "context", "已签收"));
        }
        String t = f.format(new java.util.Date(i(o, "shipping_time") * 1000L));
        data.add(row("time", t, "ftime", t, "context", "商家已发货，运单号 " + s(o, "invoice_no")));
        return ok("获取成功", row("data", data, "nu", o.get("invoice_no"), "state", i(o, "confirm_time") != 0 ? "3" : "0"));
    }

    // ---------------------------------------------------------------- articles, menus, circle

    private boolean inCategory(Map<String, Object> article, int cat) {
        if (i(article, "cat_id") == cat) {
            return true;
        }
        Map<String, Object> c = find(articleCats, "cat_id", article.get("cat_id"));
        return c != null && i(c, "parent_id") == cat;
    }

    private Map<String, Object> articleView(Map<String, Object> a, Request req) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.put("click", i(a, "click"));
        v.put("comment", 0);
        v.put("publish_time", a.get("add_time"));
        if (!v.containsKey("nickname")) {
            v.put("nickname", s(a, "author"));
            v.put("head_pic", "");
        }
        Map<String, Object> u = user(req);
        v.put("is_collect", u != null && collected(articleCollects, "article_id", a.get("article_id"), u) != null ? 1 : 0);
        return v;
    }

    private Object articleList(Request req, boolean collectedOnly) {
        int cat = req.getInt("cat_id", 0);
        Map<String, Object> u = user(req);
        if (collectedOnly && u == null) {
            return LOGIN;
        }
        List<Map<String, Object>> found = list();
        for (Map<String, Object> a : articles) {
            if (cat != 0 && !inCategory(a, cat)) {
                continue;
            }
            if (collectedOnly && collected(articleCollects, "article_id", a.get("article_id"), u) == null) {
                continue;
            }
            found.add(articleView(a, req));
        }
        Collections.sort(found, NEWEST);
        List<Map<String, Object>> children = list();
        for (Map<String, Object> c : where(articleCats, "parent_id", cat)) {
            children.add(row("cat_id", c.get("cat_id"), "cat_name", c.get("cat_name"), "id", c.get("cat_id"), "name", c.get("cat_name")));
        }
        return page(found, req, "list", row("article_child_cat", children));
    }

    private Map<String, Object> articleDetail(Request req) {
        Map<String, Object> a = find(articles, "article_id", req.get("article_id"));
        if (a == null) {
            return fail("文章不存在");
        }
        a.put("click", i(a, "click") + 1);
        Map<String, Object> v = articleView(a, req);
        v.put("content", a.get("content"));
        return ok("获取成功", row("article", v));
    }

    /** Collects the article, or takes a collected one back out. */
    private Map<String, Object> collectArticle(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        Map<String, Object> a = find(articles, "article_id", req.get("article_id"));
        if (a == null) {
            return fail("文章不存在");
        }
        Map<String, Object> existing = collected(articleCollects, "article_id", a.get("article_id"), u);
        if (existing != null) {
            articleCollects.remove(existing);
            return ok("已取消收藏", row("is_collect", 0));
        }
        articleCollects.add(row("collect_id", id(), "user_id", u.get("user_id"), "article_id", a.get("article_id"), "cat_id", a.get("cat_id"), "add_time", now()));
        return ok("收藏成功", row("is_collect", 1));
    }

    private Map<String, Object> publishArticle(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        if (find(articleCats, "cat_id", req.get("cat_id")) == null) {
            return fail("请选择分类");
        }
        if (req.get("title").isEmpty() || req.get("content").isEmpty()) {
            return fail("请填写标题和内容");
        }
        List<String> images = storeImages(req, "article");
        int id = 0;
        for (Map<String, Object> a : articles) {
            id = Math.max(id, i(a, "article_id"));
        }
        Map<String, Object> a = row("article_id", id + 1, "cat_id", req.getInt("cat_id", 0), "title", req.get("title"),
                "description", req.get("content"), "content", "<p>" + req.get("content") + "</p>", "thumb", images.isEmpty() ? "" : images.get(0),
                "user_id", u.get("user_id"), "nickname", u.get("nickname"), "head_pic", u.get("head_pic"), "add_time", now());
        articles.add(a);
        return ok("发布成功", row("article_id", a.get("article_id"), "cat_id", a.get("cat_id")));
    }

    // ---------------------------------------------------------------- memories

    private Map<String, Object> albumView(Map<String, Object> album) {
        List<Object> images = list();
        for (Map<String, Object> p : where(photos, "photo_album_id", album.get("id"))) {
            images.addAll((List<?>) p.get("image"));
        }
        Map<String, Object> v = new LinkedHashMap<>(album);
        v.put("first_image", images.isEmpty() ? "" : images.get(0));
        v.put("image_num", images.size());
        v.put("image", images);
        return v;
    }

    private Object albumList(Request req, boolean paged) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        List<Map<String, Object>> own = where(albums, "user_id", u.get("user_id"));
        Collections.sort(own, NEWEST);
        List<Map<String, Object>> out = list();
        for (Map<String, Object> a : own) {
            out.add(albumView(a));
        }
        return paged ? page(out, req, "lists", ShopServer.<String, Object>map()) : ok("获取成功", row("lists", out));
    }

    private Map<String, Object> newAlbum(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        if (req.get("title").isEmpty()) {
            return fail("请填写相册名称");
        }
        Map<String, Object> album = row("id", id(), "user_id", u.get("user_id"), "title", req.get("title"), "describe", req.get("describe"), "add_time", now());
        albums.add(album);
        List<String> images = storeImages(req, "album");
        if (!images.isEmpty()) {
            photos.add(row("id", id(), "photo_album_id", album.get("id"), "user_id", u.get("user_id"), "image", images, "add_time", now()));
        }
        return ok("创建成功", albumView(album));
    }

    private Map<String, Object> savePhotos(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        Map<String, Object> album = find(where(albums, "user_id", u.get("user_id")), "id", req.get("photo_album_id"));
        if (album == null) {
            return fail("请选择相册");
        }
        List<String> images = storeImages(req, "album");
        if (images.isEmpty()) {
            return fail("请选择图片");
        }
        photos.add(row("id", id(), "photo_album_id", album.get("id"), "user_id", u.get("user_id"), "image", images, "add_time", now()));
        return ok("上传成功", albumView(album));
    }

    private Map<String, Object> photoWall(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        List<Map<String, Object>> out = list();
        for (Map<String, Object> p : where(photos, "user_id", u.get("user_id"))) {
            if (req.get("photo_album_id").isEmpty() || s(p, "photo_album_id").equals(req.get("photo_album_id"))) {
                Map<String, Object> v = new LinkedHashMap<>(p);
                v.put("title", s(find(albums, "id", p.get("photo_album_id")), "title"));
                out.add(v);
            }
        }
        Collections.sort(out, NEWEST);
        return page(out, req, "lists", ShopServer.<String, Object>map());
    }

    private Map<String, Object> trailList(Request req) {
        if (user(req) == null) {
            return LOGIN;
        }
        List<Map<String, Object>> out = new ArrayList<>(trails);
        Collections.sort(out, NEWEST);
        return page(out, req, "lists", ShopServer.<String, Object>map());
    }

    private Map<String, Object> newTrail(Request req) {
        Map<String, Object> u = user(req);
        if (u == null) {
            return LOGIN;
        }
        if (req.get("content").isEmpty()) {
            return fail("请填写内容");
        }
        Map<String, Object> t = row("id", id(), "user_id", u.get("user_id"), "nickname", u.get("nickname"), "head_pic", u.get("head_pic"),
                "content", req.get("content"), "address", req.get("address"), "image", storeImages(req, "trail"), "add_time", now());
        trails.add(t);
        return ok("发布成功", t);
    }

    // ---------------------------------------------------------------- audio courses

    /** Not in the envelope: {retcode, audioinfos{cats, contents}}; null = the top categories. */
    private Map<String, Object> audioCatalogue(String catIds) {
        List<String> wanted = list();
        if (catIds != null) {
            for (String id : catIds.split(",")) {
                wanted.add(id.trim());
            }
        }
        List<Map<String, Object>> cats = list();
        List<String> tree = new ArrayList<>(wanted);
        for (Map<String, Object> c : audioCats) {
            boolean top = s(c, "parent_id").equals("0");
            if (catIds == null ? top : wanted.contains(s(c, "parent_id"))) {
                cats.add(c);
                tree.add(s(c, "cat_id"));
            }
        }
        List<Map<String, Object>> contents = list();
        if (catIds != null) {
            for (Map<String, Object> a : audios) {
                if (tree.contains(s(a, "cat_id"))) {
                    contents.add(a);
                }
            }
        }
        return row("retcode", 0, "audioinfos", row("cats", cats, "contents", contents));
    }
}
