// Stand-in for the shop backend's catalogue: home feed, ads, categories, products, search, stores, cities, articles.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Catalog extends Part {

    Catalog(ShopServer s) {
        super(s);
        // ---------------------------------------------------------------- ads
        on("/ad/getAdList", r -> {
            List<JsonObject> ads = db.all("ads");
            JsonObject out = o("wheelAd", arr(db.where("ads", a -> s(a, "slot").equals("wheel")), Catalog::ad));
            for (JsonObject a : ads)
                if (s(a, "slot").startsWith("banner")) out.add(s(a, "slot"), ad(a));
            return out;
        });
        on("/ad/getAdPersonCenter", r -> {
            JsonObject a = db.get("ads", "slot", "center");
            return a == null ? null : ad(a);
        });
        on("/api/Ad/GetSlideList", r -> {
            List<JsonObject> l = sorted(db.where("ads", a -> n(a, "placeId") == r.l("AdPlaceId")), "sortIndex", false);
            int top = r.i("TopSlides");
            return all(top > 0 && l.size() > top ? l.subList(0, top) : l, a -> o("SlideId", n(a, "adItemId"),
                    "SlideName", s(a, "adItemTitle"), "ResId", n(a, "resourceValue"), "SlidePicture", s(a, "image"),
                    "SlideSort", s(a, "sortIndex"), "SlideUrl", s(a, "linkUrl"), "PlatformIdList", "", "KeWord", s(a, "adItemTitle"),
                    "ContentType", n(a, "resourceType")));
        });
        // ---------------------------------------------------------------- categories
        on("/category/getChildrenCategoryList", r ->
                all(db.where("categories", c -> n(c, "parentId") == r.l("categoryId")), Catalog::cat));
        on("/category/getCategoryList", r -> {
            int type = r.i("type");
            if (type == 2) {
                return all(db.where("newsCategories", c -> n(c, "newsType") == r.l("newsType")),
                        c -> o("categoryId", n(c, "categoryId"), "categoryName", s(c, "categoryName"), "newsType", n(c, "newsType")));
            }
            if (type == 3) {
                long mch = r.l("mchId");
                return all(db.where("categories", c -> n(c, "level") == 2 && db.where("products",
                        p -> n(p, "mchId") == mch && inCat(p, n(c, "categoryId"))).size() > 0), this::tree);
            }
            return all(db.where("categories", c -> n(c, "level") == 1), this::tree);
        });
        on("/api/Category/GetRootAndSubCategoryList", r -> all(db.where("categories", c -> n(c, "level") == 1), this::root));
        on("/api/Category/GetHotCategoryList", r -> {
            List<JsonObject> l = db.where("categories", c -> n(c, "level") == 2);
            int top = r.i("TopSlides");
            return all(top > 0 && l.size() > top ? l.subList(0, top) : l,
                    c -> o("CId", n(c, "categoryId"), "CName", s(c, "categoryName"), "Icon", s(c, "categoryIcon")));
        });
        on("/api/Category/GetRecommendCategoryList", r -> {
            JsonObject c = db.where("categories", x -> n(x, "level") == 2).get(0);
            return o("CategoryId", n(c, "categoryId"), "CName", s(c, "categoryName"), "ImgUrl", s(c, "categoryIcon"));
        });
        on("/api/products/GetProviderProductCategory", r -> {
            long mch = r.l("ProviderId");
            return all(db.where("categories", c -> n(c, "level") == 1 && db.where("products",
                    p -> n(p, "mchId") == mch && inCat(p, n(c, "categoryId"))).size() > 0), this::root);
        });
        on("/api/OfflineCategory/GetRootAndSubCategoryList", r -> all(db.where("offCategories", c -> n(c, "parent") == 0),
                c -> offCat(c).deepCopy()));
        on("/api/OfflineCategory/GetHotCategoryList", r -> {
            List<JsonObject> l = db.where("offCategories", c -> n(c, "parent") != 0);
            int top = r.i("TopSlides");
            return all(top > 0 && l.size() > top ? l.subList(0, top) : l,
                    c -> o("categoryId", n(c, "CId"), "categoryName", s(c, "CName"), "categoryIcon", s(c, "Icon")));
        });
        // ---------------------------------------------------------------- products (shop)
        on("/product/getRecommendProductList", r -> {
            long pid = r.l("productId"), cid = r.l("categoryId");
            List<JsonObject> l = sorted(db.where("products", p -> n(p, "productId") != pid && (pid > 0 || n(p, "hot") == 1)),
                    "salesVolume", true);
            if (cid > 0) l.sort((a, b) -> Boolean.compare(!inCat(a, cid), !inCat(b, cid)));
            return page(r, l, this::mp);
        });
        on("/product/getCategoryProductList", r -> {
            long cid = r.l("categoryId"), mch = r.l("mchId");
            return page(r, order(r, db.where("products", p -> inCat(p, cid) && (mch == 0 || n(p, "mchId") == mch))), this::mp);
        });
        on("/product/searchProduct", r -> {
            String w = r.s("productName");
            long mch = r.l("mchId");
            if (r.i("type") == 1) {
                return page(r, db.where("merchants", m -> like(m, "mchName", w) || db.where("products",
                        p -> n(p, "mchId") == n(m, "mchId") && like(p, "productName", w)).size() > 0), this::storeJson);
            }
            return page(r, order(r, db.where("products", p -> like(p, "productName", w) && (mch == 0 || n(p, "mchId") == mch))), this::mp);
        });
        on("/product/getProductDetail", r -> productDetail(row("products", "productId", r.l("productId"), "商品不存在"), meOrNull(r)));
        on("/product/getGroupProductList", r -> {
            long mch = r.l("mchId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : db.all("groupBuys")) {
                JsonObject p = db.get("products", "productId", n(g, "productId"));
                if (p != null && (mch == 0 || n(p, "mchId") == mch)) l.add(groupJoin(g));
            }
            int desc = r.i("desc");
            if (desc == 1) l = sorted(l, "groupSellPrice", r.i("sort") == 2);
            if (desc == 2) l = sorted(l, "salesVolume", true);
            return page(r, l, x -> x);
        });
        on("/product/getGroupSuccessList", r -> all(db.where("groupPartakes", x -> n(x, "state") == 2), x -> {
            JsonObject g = db.get("groupBuys", "groupId", n(x, "groupId"));
            JsonObject p = db.get("products", "productId", n(g, "productId"));
            return o("nickName", s(x, "nickName"), "productName", s(p, "productName"), "groupId", n(g, "groupId"));
        }));
        on("/product/getGroupPurchaseDetail", r -> {
            JsonObject g = row("groupBuys", "groupId", r.l("groupId"), "拼团不存在");
            JsonObject p = db.get("products", "productId", n(g, "productId"));
            return o("productDetail", productDetail(p, meOrNull(r)), "groupPurchase", groupJoin(g),
                    "groupPurchasePartakes", arr(openGroups(n(g, "groupId")), x -> x));
        });
        on("/product/getMallMerchantDetail", r -> {
            JsonObject m = row("merchants", "mchId", r.l("mchId"), "店铺不存在");
            JsonObject u = meOrNull(r);
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject g : db.all("groupBuys"))
                if (n(db.get("products", "productId", n(g, "productId")), "mchId") == n(m, "mchId")) groups.add(groupJoin(g));
            return o("mchId", n(m, "mchId"), "mchName", s(m, "mchName"), "logo", s(m, "logo"), "mchType", n(m, "mchType"),
                    "haveFavorite", u != null && fav(u, "mch", n(m, "mchId")) != null ? 1 : 0,
                    "groupResponseList", arr(groups), "products", arr(db.where("products", p -> n(p, "mchId") == n(m, "mchId")), this::mp));
        });
        on("/activity/getActivities", r -> all(db.all("activities"),
                a -> o("activityId", n(a, "activityId"), "image", s(a, "activityImg"), "color", s(a, "color"))));
        on("/activity/getKeywords", r -> all(db.all("keywords"), k -> k));
        on("/activity/getActivityProductions", r -> {
            JsonObject a = row("activities", "activityId", r.l("activityId"), "活动不存在");
            return arr(ja(a, "groups"), g -> {
                JsonArray items = new JsonArray();
                for (JsonElement id : g.getAsJsonObject().getAsJsonArray("productIds")) {
                    JsonObject p = db.get("products", "productId", id.getAsLong());
                    JsonObject x = mp(p);
                    x.addProperty("activityId", n(a, "activityId"));
                    items.add(x);
                }
                return o("groupImage", s(g.getAsJsonObject(), "groupImage"), "productionList", items);
            });
        });
        on("/comment/getCommentList", r -> {
            long pid = r.l("productId");
            int level = r.i("starType");
            return page(r, sorted(db.where("productComments", c -> n(c, "productId") == pid && starIn(n(c, "commentStar"), level)),
                    "commentTime", true), c -> c);
        });
        on("/comment/getTypeNum", r -> {
            long pid = r.l("productId");
            List<JsonObject> l = db.where("productComments", c -> n(c, "productId") == pid);
            long[] k = new long[4];
            for (JsonObject c : l) for (int i = 1; i < 4; i++) if (starIn(n(c, "commentStar"), i)) k[i]++;
            return o("allCount", l.size(), "praise", k[1], "ually", k[2], "negative", k[3]);
        });
        // ---------------------------------------------------------------- products (legacy)
        on("/api/Products/GetProductList", r -> page(r, order(r, db.all("products")), this::lp));
        on("/api/Products/GetProductByApaceIdList", r -> page(r, db.where("products", p -> n(p, "spaceId") == r.l("SpaceId")), this::lp));
        ShopServer.H list = r -> {
            long cid = r.l("CategoryId"), mch = r.l("ProviderId");
            String w = r.s("KeyWord");
            // the app's pay-way tab: -99 全部, 0 现金专区, 1 现金+积分, 2 积分专区 (stored payType: 1 cash, 3 both, 2 points)
            int pay = r.i("PayType"), want = pay == 0 ? 1 : pay == 1 ? 3 : pay;
            return page(r, order(r, db.where("products", p -> inCat(p, cid) && (mch == 0 || n(p, "mchId") == mch)
                    && (pay < 0 || n(p, "payType") == want) && like(p, "productName", w))), this::lp);
        };
        on("/api/Products/GetCategoryProuctList", list);
        on("/api/Products/SearchProductList", list);
        on("/api/Products/GetProviderProuctList", list);
        on("/api/Products/GetHotSearchList", r -> all(db.where("hotWords", h -> n(h, "type") == r.l("Type")),
                h -> o("SearchName", s(h, "searchName"))));
        on("/api/Products/GetProductDetails", r -> {
            if (r.s("ProductId").isEmpty()) return store(row("merchants", "mchId", r.l("ProviderId"), "商家不存在"), meOrNull(r));
            return productDetails(row("products", "productId", r.l("ProductId"), "商品不存在"), meOrNull(r));
        });
        on("/api/Products/GetProviderDetail", r -> store(row("merchants", "mchId", r.l("ProviderId"), "商家不存在"), meOrNull(r)));
        on("/api/Products/GetProductComment", r -> {
            long pid = r.l("ProductId");
            // the legacy tabs send Star 5 (good), 3 (medium), 1 (bad), 0 (all)
            int star = r.i("Star") == 5 ? 1 : r.i("Star") == 3 ? 2 : r.i("Star") == 1 ? 3 : 0;
            List<JsonObject> l = db.where("productComments", c -> n(c, "productId") == pid);
            long[] k = new long[4];
            for (JsonObject c : l) for (int i = 1; i < 4; i++) if (starIn(n(c, "commentStar"), i)) k[i]++;
            ShopServer.Env e = page(r, sorted(db.where("productComments", c -> n(c, "productId") == pid && starIn(n(c, "commentStar"), star)),
                    "commentTime", true), c -> o("OrderCommentId", n(c, "commentId"), "UserNickName", s(c, "userNick"),
                    "Comment", s(c, "commentContent"), "CommentPhoto", s(c, "commentPic"), "CreateTime", date(n(c, "commentTime")),
                    "CommentScore", d(c, "commentStar"), "UserPicUrl", s(c, "userPic")));
            return new ShopServer.Env(o("All", l.size(), "Good", k[1], "Commonly", k[2], "Bad", k[3], "CommentList", e.data), e.total);
        });
        // ---------------------------------------------------------------- offline stores
        on("/api/OfflineProvider/GetOfflineProviderList", r -> {
            String city = r.s("City"), w = r.s("Keyword"), svc = r.s("Service");
            long cat = r.l("Category"), circle = r.l("BusinessCircle");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject st : db.all("offlineStores")) {
                JsonObject c = db.get("offCategories", "CId", n(st, "categoryId"));
                if ((city.isEmpty() || city.startsWith(s(st, "city")) || s(st, "city").startsWith(city))
                        && (cat <= 0 || n(st, "categoryId") == cat || n(c, "parent") == cat)
                        && (circle == 0 || n(st, "businessCircle") == circle) && like(st, "providerName", w)
                        && hasAll(s(st, "service"), svc)) {
                    JsonObject x = st.deepCopy();
                    x.addProperty("distance", distance(r, st));
                    x.addProperty("categoryName", s(c, "CName"));
                    l.add(x);
                }
            }
            String by = r.s("OrderBy");
            // the app's sort tab: distance 离我最近, evaluate 评分最高, discount 折扣最优 (lowest 折 first)
            l = by.equals("2") || by.equalsIgnoreCase("star") || by.equalsIgnoreCase("evaluate") ? sorted(l, "star", true)
                    : by.equals("3") || by.equalsIgnoreCase("point") ? sorted(l, "returnPoint", true)
                    : by.equalsIgnoreCase("discount") ? sorted(l, "discount", false) : sorted(l, "distance", false);
            return page(r, l, x -> pascal(x));
        });
        on("/api/OfflineProvider/GetProviderDetail", r -> {
            JsonObject st = row("offlineStores", "providerId", r.l("ProviderId"), "商家不存在");
            JsonObject u = meOrNull(r);
            return pascal(st, "Distance", distance(r, st), "ReturnPoints", d(st, "returnPoint"),
                    "Evaluate", storeScore(n(st, "providerId"), d(st, "star")), "IsLive", u != null && fav(u, "offline", n(st, "providerId")) != null ? 1 : 0);
        });
        on("/api/OfflineProvider/GetProviderEvaluateList", r -> {
            long pid = r.l("ProviderId");
            JsonObject u = pid == 0 ? meOrNull(r) : null;
            return page(r, sorted(db.where("storeReviews", x -> pid != 0 ? n(x, "providerId") == pid : u == null || n(x, "uid") == n(u, "uid")),
                    "id", true), x -> {
                JsonObject st = db.get("offlineStores", "providerId", n(x, "providerId"));
                return o("Id", s(x, "id"), "UserNickName", s(x, "userNick"), "UserNikeName", s(x, "userNick"), "UserPicUrl", s(x, "userPic"),
                        "Comment", s(x, "comment"), "CreateTime", s(x, "createTime"), "CommentPhoto", s(x, "photos"),
                        "CommentScore", d(x, "score"), "ProviderId", n(x, "providerId"), "ProviderName", s(st, "providerName"),
                        "ProviderPhoto", s(st, "shopUrl"));
            });
        });
        on("/api/OfflineProvider/GetDetailByPlatformCode", r -> {
            JsonObject st = row("offlineStores", "platformCode", r.s("ProviderCode"), "商家不存在");
            return o("PlatformCode", s(st, "platformCode"), "QRCode", s(st, "qrCode"), "ProviderName", s(st, "providerName"),
                    "ShopUrl", s(st, "shopUrl"));
        });
        on("/api/OfflineProvider/GetProviderQRCode", r -> {
            JsonObject st = row("offlineStores", "qrCode", r.s("QRCode"), "二维码无效");
            need(r.d("OrderPrice") > 0, "请输入消费金额");
            return o("ProviderId", n(st, "providerId"), "ProviderName", s(st, "providerName"), "PlatformCode", s(st, "platformCode"),
                    "OrderPrice", r.s("OrderPrice"), "ActivityPrice", r.s("ActivityPrice"));
        });
        on("/api/user/GetBusinessList", r -> {
            Map<String, JsonArray> byArea = new LinkedHashMap<>();
            for (JsonObject b : db.all("businessCircles"))
                if (r.s("City").isEmpty() || s(b, "city").startsWith(r.s("City")) || r.s("City").startsWith(s(b, "city")))
                    byArea.computeIfAbsent(s(b, "area"), k -> new JsonArray()).add(o("Id", n(b, "id"), "Name", s(b, "name")));
            JsonArray out = new JsonArray();
            byArea.forEach((k, v) -> out.add(o("Area", k, "BusinessList", v)));
            return out;
        });
        // ---------------------------------------------------------------- places, articles, misc
        on("/city/findArea", r -> {
            int level = r.i("level");
            String code = r.s("code");
            return all(db.where("areas", a -> n(a, "level") == level && (level == 0 || code.isEmpty() || s(a, "parent").equals(code))),
                    a -> o("code", s(a, "code"), "name", s(a, "name"), "level", level));
        });
        on("/api/Account/GetOPenRegionsList", r -> {
            Map<String, JsonArray> bySpell = new java.util.TreeMap<>();
            for (JsonObject a : db.where("areas", a -> n(a, "level") == 1))
                bySpell.computeIfAbsent(s(a, "spell"), k -> new JsonArray()).add(o("AreaCode", s(a, "code"), "AreaName", s(a, "name")));
            JsonArray out = new JsonArray();
            bySpell.forEach((k, v) -> out.add(o("ShortSpell", k, "CityList", v)));
            return out;
        });
        on("/api/Account/GetHotRegionsList", r -> all(db.where("areas", a -> n(a, "hot") == 1),
                a -> o("CityCode", s(a, "code"), "CityName", s(a, "name"))));
        on("/category/getNewContentsList", r -> {
            long type = r.l("newsType"), cid = r.l("categoryId");
            JsonObject u = meOrNull(r);
            return page(r, sorted(db.where("news", x -> n(x, "newsType") == type && (cid == 0 || n(x, "categoryId") == cid)),
                    "createTime", true), x -> news(x, u));
        });
        on("/category/getNewContentDetail", r -> news(row("news", "newsId", r.l("newsId"), "内容不存在"), meOrNull(r)));
        on("/api/account/GetMyAppVersion", r -> all(db.where("appVersions", v -> s(v, "Platfrom").equalsIgnoreCase(r.s("Platform"))), v -> v));
    }

    // ---------------------------------------------------------------- views

    static JsonObject ad(JsonObject a) {
        return o("adItemId", n(a, "adItemId"), "adItemTitle", s(a, "adItemTitle"), "imageUrl", s(a, "image"),
                "resourceType", n(a, "resourceType"), "resourceValue", s(a, "resourceValue"), "linkUrl", s(a, "linkUrl"),
                "extraParams", s(a, "extraParams"), "sortIndex", n(a, "sortIndex"));
    }

    static JsonObject cat(JsonObject c) {
        return o("categoryId", n(c, "categoryId"), "categoryName", s(c, "categoryName"), "categoryIcon", s(c, "categoryIcon"),
                "parentId", n(c, "parentId"), "level", n(c, "level"));
    }

    /** A category with its descendants under mallCategoryChildList. */
    JsonObject tree(JsonObject c) {
        JsonObject x = cat(c);
        x.add("mallCategoryChildList", arr(db.where("categories", k -> n(k, "parentId") == n(c, "categoryId")), this::tree));
        return x;
    }

    JsonObject root(JsonObject c) {
        return o("CId", n(c, "categoryId"), "CName", s(c, "categoryName"), "Icon", s(c, "categoryIcon"),
                "SubList", arr(db.where("categories", k -> n(k, "parentId") == n(c, "categoryId")), this::root));
    }

    JsonObject offCat(JsonObject c) {
        return o("CId", n(c, "CId"), "CName", s(c, "CName"), "Icon", s(c, "Icon"),
                "SubList", arr(db.where("offCategories", k -> n(k, "parent") == n(c, "CId")), this::offCat));
    }

    /** Whether the product sits in the category or under it (0: any). */
    boolean inCat(JsonObject p, long cid) {
        if (cid == 0) return true;
        for (long c = n(p, "categoryId"); c != 0; ) {
            if (c == cid) return true;
            JsonObject k = db.get("categories", "categoryId", c);
            c = k == null ? 0 : n(k, "parentId");
        }
        return false;
    }

    /** Sort as asked: shop calls send desc (0 综合, 1 价格, 2 销量) and sort (1 up, 2 down); legacy ones Sort. */
    static List<JsonObject> order(ShopServer.Req r, List<JsonObject> l) {
        if (r.p.containsKey("desc")) {
            int desc = r.i("desc");
            if (desc == 1) return sorted(l, "sellPrice", r.i("sort") == 2);
            if (desc == 2) return sorted(l, "salesVolume", true);
            return l;
        }
        switch (r.i("Sort")) {
            case 1: return sorted(l, "sellPrice", false); // 价格最低 of the app's sort tab
            case 2: return sorted(l, "sellPrice", false);
            case 3: return sorted(l, "sellPrice", true);
            case 4: return sorted(l, "createTime", true);
            default: return l;
        }
    }

    static boolean starIn(long star, int level) {
        return level == 1 ? star >= 4 : level == 2 ? star == 3 : level == 3 ? star <= 2 : true;
    }

    JsonObject mp(JsonObject p) {
        return o("productId", n(p, "productId"), "productName", s(p, "productName"), "isMainImageIndex", s(p, "images"),
                "sellPrice", n(p, "sellPrice"), "marketPrice", n(p, "marketPrice"), "salesVolume", n(p, "salesVolume"),
                "collectionNum", n(p, "collectionNum"), "stocks", n(p, "stocks"), "mchId", n(p, "mchId"), "categoryId", n(p, "categoryId"));
    }

    JsonObject lp(JsonObject p) {
        return o("ProductId", n(p, "productId"), "ProductName", s(p, "productName"), "ImgList", s(p, "images"),
                "Price", n(p, "sellPrice") / 100.0, "Points", d(p, "points"), "RedPacket", d(p, "redPacket"),
                "GiveRedPacket", d(p, "giveRedPacket"), "GivePoints", d(p, "givePoints"), "PayType", n(p, "payType"));
    }

    JsonObject storeJson(JsonObject m) {
        List<JsonObject> ps = db.where("products", p -> n(p, "mchId") == n(m, "mchId"));
        return o("mchId", n(m, "mchId"), "mchName", s(m, "mchName"), "logo", s(m, "logo"), "mchType", n(m, "mchType"),
                "productCount", ps.size(), "products", arr(ps, p -> o("productId", n(p, "productId"), "isMainImageIndex", s(p, "images"))));
    }

    JsonObject sku(JsonObject k) {
        JsonObject x = k.deepCopy();
        x.addProperty("isDelete", 0);
        x.addProperty("skuStocksWarning", 5);
        x.addProperty("mySkuStr", s(k, "propertiesName"));
        return x;
    }

    JsonObject productDetail(JsonObject p, JsonObject u) {
        JsonObject m = db.get("merchants", "mchId", n(p, "mchId"));
        JsonObject x = mp(p);
        boolean fav = u != null && fav(u, "product", n(p, "productId")) != null;
        x.addProperty("briefIntroduction", s(p, "briefIntroduction"));
        x.addProperty("limitBuyCount", n(p, "limitBuyCount"));
        x.addProperty("merchantId", n(p, "mchId"));
        x.addProperty("merchantName", s(m, "mchName"));
        x.addProperty("logo", s(m, "logo"));
        x.addProperty("mchDescript", s(m, "mchDescript"));
        x.addProperty("mchType", n(m, "mchType"));
        x.addProperty("postage", n(p, "postage"));
        x.addProperty("invoiceType", 1);
        x.addProperty("isCollect", fav);
        x.add("skuList", arr(db.where("skus", k -> n(k, "productId") == n(p, "productId")), this::sku));
        return x;
    }

    JsonObject productDetails(JsonObject p, JsonObject u) {
        JsonObject m = db.get("merchants", "mchId", n(p, "mchId"));
        List<JsonObject> cs = db.where("productComments", c -> n(c, "productId") == n(p, "productId"));
        long good = cs.stream().filter(c -> n(c, "commentStar") >= 4).count();
        List<JsonObject> skus = db.where("skus", k -> n(k, "productId") == n(p, "productId"));
        JsonArray items = new JsonArray();
        for (JsonObject k : skus)
            for (JsonElement e : parse(s(k, "propertiesName")).getAsJsonArray())
                items.add(o("SKUItemId", n(k, "productSkuRelateId"), "SKUItemName", s(e.getAsJsonObject(), "attrValue"), "isChoose", false));
        String skuName = skus.isEmpty() ? "" : s(parse(s(skus.get(0), "propertiesName")).getAsJsonArray().get(0).getAsJsonObject(), "attrKey");
        return o("InSale", n(p, "stocks") > 0 ? 1 : 0, "GivePoints", d(p, "givePoints"), "Tel", s(m, "tel"), "ProviderId", n(m, "mchId"),
                "ProviderName", s(m, "mchName"), "ProductCount", db.where("products", q -> n(q, "mchId") == n(m, "mchId")).size(),
                "ProviderScore", d(m, "score"), "ShopIcon", s(m, "logo"),
                "IsLive", u != null && fav(u, "product", n(p, "productId")) != null ? 1 : 0, "CommentCount", cs.size(),
                "ProductId", n(p, "productId"), "ProductName", s(p, "productName"), "PicUrl", s(p, "images"), "CategoryId", n(p, "categoryId"),
                "OrigPrice", n(p, "marketPrice") / 100.0, "PrefPrice", n(p, "sellPrice") / 100.0, "Points", d(p, "points"),
                "RedPacket", d(p, "redPacket"), "GiveRedPacket", d(p, "giveRedPacket"), "HasFreeMaill", n(p, "postage") == 0,
                "HasReturnGuarantee", true, "Descript", s(p, "briefIntroduction"), "Stocks", n(p, "stocks"), "Postage", n(p, "postage") / 100.0,
                "SalesVolume", n(p, "salesVolume"), "MinCount", 1, "MaxCount", n(p, "limitBuyCount"),
                "CommentRate", cs.isEmpty() ? 100.0 : good * 100.0 / cs.size(),
                "SkuList", arr(java.util.Collections.singletonList(o("SKUId", 1, "SKUName", skuName, "SKUItem", items)), x -> x),
                "SkuGroupList", arr(skus, k -> o("ProductSKUId", n(k, "productSkuRelateId"), "SkuInfoList", s(k, "productSkuRelateId"),
                        "Price", n(k, "sellPrice") / 100.0, "CostPrice", n(k, "marketPrice") / 100.0, "Discount", 0,
                        "DiscountPrice", n(k, "sellPrice") / 100.0, "Stocks", n(k, "stocks"))));
    }

    JsonObject store(JsonObject m, JsonObject u) {
        return o("ShopIcon", s(m, "logo"), "ProviderName", s(m, "mchName"), "Evaluate", s(m, "score"),
                "ProductCount", db.where("products", p -> n(p, "mchId") == n(m, "mchId")).size(),
                "IsLive", u != null && fav(u, "mch", n(m, "mchId")) != null ? 1 : 0, "ProviderId", n(m, "mchId"), "Tel", s(m, "tel"));
    }

    JsonObject groupJoin(JsonObject g) {
        JsonObject p = db.get("products", "productId", n(g, "productId"));
        JsonObject x = mp(p);
        x.addProperty("groupId", n(g, "groupId"));
        x.addProperty("groupSellPrice", n(g, "groupSellPrice"));
        x.addProperty("groupPrice", n(g, "groupSellPrice"));
        x.addProperty("groupNumber", n(g, "groupNumber"));
        x.addProperty("groupHours", n(g, "hours"));
        return x;
    }

    /** The open teams of a group buy: leaders with how many are still lacking. */
    List<JsonObject> openGroups(long groupId) {
        JsonObject g = db.get("groupBuys", "groupId", groupId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : db.where("groupPartakes", x -> n(x, "groupId") == groupId && n(x, "state") == 1 && n(x, "leaderId") == n(x, "id")
                && n(x, "createTime") + n(g, "hours") * 3_600_000 > now())) {
            long members = db.where("groupPartakes", y -> n(y, "leaderId") == n(x, "id")).size();
            out.add(o("id", n(x, "id"), "uid", n(x, "uid"), "nickName", s(x, "nickName"), "userPicUrl", s(x, "userPicUrl"),
                    "createTime", n(x, "createTime"), "partakeCycleTime", n(g, "hours") * 3_600_000,
                    "lackPerson", Math.max(0, n(g, "groupNumber") - members), "partakeState", 0));
        }
        return out;
    }

    JsonObject news(JsonObject x, JsonObject u) {
        JsonObject y = x.deepCopy();
        y.addProperty("isLikes", u != null && fav(u, "newsLike", n(x, "newsId")) != null ? 1 : 0);
        y.addProperty("commentCount", db.where("newsComments", c -> n(c, "newsId") == n(x, "newsId")).size());
        return y;
    }

    double storeScore(long providerId, double dflt) {
        List<JsonObject> l = db.where("storeReviews", x -> n(x, "providerId") == providerId);
        return l.isEmpty() ? dflt : Math.round(l.stream().mapToDouble(x -> d(x, "score")).average().orElse(dflt) * 10) / 10.0;
    }

    /** Whether the store's services ("A,B") hold every letter asked for ("A,C," from the filter tab). */
    static boolean hasAll(String services, String asked) {
        for (String x : asked.split(","))
            if (!x.trim().isEmpty() && !services.contains(x.trim())) return false;
        return true;
    }

    /** Kilometres from the caller's position (0 when it sent none). */
    static double distance(ShopServer.Req r, JsonObject st) {
        double lat = r.d("Latitude"), lng = r.d("Longitude");
        if (lat == 0 && lng == 0) return 0;
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(d(st, "latitude"));
        double dl = Math.toRadians(d(st, "longitude") - lng);
        double c = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl);
        return Math.round(6371 * Math.acos(Math.min(1, c)) * 100) / 100.0;
    }
}
