// Stand-in for the shop backend's member side: favourites, reviews, discover posts, videos, messages, wallet, cards, VIP, referrals, complaints.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Member extends Part {

    Member(ShopServer s, Trade trade) {
        super(s);
        // ---------------------------------------------------------------- favourites
        on("/product/addCollection", r -> toggle(me(r), "product", row("products", "productId", r.l("productId"), "商品不存在")));
        on("/product/addMerchantCollection", r -> toggle(me(r), "mch", row("merchants", "mchId", r.l("mchId"), "店铺不存在")));
        on("/api/Live/AddLiveProduct", r -> add(me(r), "product", row("products", "productId", r.l("ProductId"), "商品不存在")));
        on("/api/Live/AddLiveOnlineProvider", r -> add(me(r), "mch", row("merchants", "mchId", r.l("ProviderId"), "商家不存在")));
        on("/api/Live/AddLiveOfflineProvider", r -> add(me(r), "offline", row("offlineStores", "providerId", r.l("ProviderId"), "商家不存在")));
        on("/api/Live/RemoveLiveProduct", r -> remove(me(r), "product", r.s("ProductId")));
        on("/api/Live/RemoveLiveOnlineProvider", r -> remove(me(r), "mch", r.s("ProviderId")));
        on("/api/Live/RemoveMyLive", r -> remove(me(r), r.i("RemoveType") == 1 ? "mch" : r.i("RemoveType") == 2 ? "offline" : "product", r.s("LiveId")));
        on("/product/getCollection", r -> page(r, favs(me(r), "product"), f -> {
            JsonObject p = db.get("products", "productId", n(f, "targetId"));
            return o("productId", n(p, "productId"), "productName", s(p, "productName"), "isMainImageIndex", s(p, "images"),
                    "sellPrice", n(p, "sellPrice"), "isCollect", true);
        }));
        on("/product/getMerchantCollection", r -> page(r, favs(me(r), "mch"), f -> {
            JsonObject m = db.get("merchants", "mchId", n(f, "targetId"));
            List<JsonObject> ps = db.where("products", p -> n(p, "mchId") == n(m, "mchId"));
            return o("mchId", n(m, "mchId"), "mchName", s(m, "mchName"), "logo", s(m, "logo"), "mchType", n(m, "mchType"),
                    "productCount", ps.size(), "products", arr(ps, p -> o("productId", n(p, "productId"), "isMainImageIndex", s(p, "images"))));
        }));
        on("/api/user/GetMyLive", r -> {
            int type = r.i("LiveType");
            String kind = type == 2 ? "mch" : type == 3 ? "offline" : "product";
            return page(r, favs(me(r), kind), f -> {
                if (kind.equals("product")) {
                    JsonObject p = db.get("products", "productId", n(f, "targetId"));
                    return o("LiveId", n(f, "id"), "InSale", n(p, "stocks") > 0 ? 1 : 0, "Points", d(p, "points"), "Price", n(p, "sellPrice") / 100.0,
                            "ProductImage", img0(p, "images"), "ProductId", n(p, "productId"), "ProductName", s(p, "productName"));
                }
                if (kind.equals("mch")) {
                    JsonObject m = db.get("merchants", "mchId", n(f, "targetId"));
                    return o("LiveId", n(f, "id"), "ProviderId", n(m, "mchId"), "ProviderName", s(m, "mchName"), "ProviderImage", s(m, "logo"),
                            "ProductCount", db.where("products", p -> n(p, "mchId") == n(m, "mchId")).size(), "ProviderScore", d(m, "score"));
                }
                JsonObject st = db.get("offlineStores", "providerId", n(f, "targetId"));
                return o("LiveId", n(f, "id"), "ProviderId", n(st, "providerId"), "ProviderName", s(st, "providerName"), "ShopUrl", s(st, "shopUrl"),
                        "ReturnPoints", d(st, "returnPoint"), "Category", s(db.get("offCategories", "CId", n(st, "categoryId")), "CName"),
                        "ProviderScore", d(st, "star"));
            });
        });
        // ---------------------------------------------------------------- product reviews
        on("/comment/addComment", r -> {
            JsonObject u = me(r);
            JsonElement list = parse(r.s("jsonList"));
            int k = 0;
            for (JsonElement e : list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                JsonObject c = e.getAsJsonObject();
                long itemId = n(c, "id");
                JsonObject ord = trade.myOrder(u, itemId / 100);
                need(n(ord, "state") == Trade.DONE, "确认收货后才能评价");
                JsonObject it = Trade.item(ord, itemId);
                need(n(it, "commentId") == 0, "该商品已评价");
                need(!s(c, "commentContent").isEmpty(), "请填写评价内容");
                it.addProperty("commentId", n(review(u, it, n(ord, "orderId"), s(c, "commentContent"), s(c, "commentPic"),
                        Math.max(1, Math.min(5, d(c, "commentStar"))), n(c, "isAnonymous") == 1), "commentId"));
                k++;
            }
            need(k > 0, "请填写评价内容");
            return "";
        });
        on("/api/Order/SubmitComment", r -> {
            JsonObject u = me(r);
            JsonObject ord = trade.myOrder(u, r.l("OrderId"));
            need(n(ord, "state") == Trade.DONE, "确认收货后才能评价");
            need(!r.s("Content").isEmpty(), "请填写评价内容");
            JsonObject it = null;
            for (JsonElement e : ja(ord, "items"))
                if (n(e.getAsJsonObject(), "productId") == r.l("ProductId") && n(e.getAsJsonObject(), "commentId") == 0) it = e.getAsJsonObject();
            need(it != null, "该商品已评价");
            it.addProperty("commentId", n(review(u, it, n(ord, "orderId"), r.s("Content"), r.s("Photo"),
                    Math.max(1, Math.min(5, r.d("CommentScore"))), false), "commentId"));
            return "";
        });
        on("/comment/userCommentList", r -> page(r, sorted(mine("productComments", me(r)), "commentId", true), c -> {
            JsonObject p = db.get("products", "productId", n(c, "productId"));
            JsonObject x = c.deepCopy();
            x.addProperty("productName", s(p, "productName"));
            x.addProperty("productImg", s(p, "images"));
            return x;
        }));
        on("/api/order/GetMyOrderCommentList", r -> page(r, sorted(mine("productComments", me(r)), "commentId", true), c -> {
            JsonObject p = db.get("products", "productId", n(c, "productId"));
            return o("ProductId", n(c, "productId"), "ProductName", s(p, "productName"), "Comment", s(c, "commentContent"),
                    "CommentScore", d(c, "commentStar"), "CreateTime", date(n(c, "commentTime")), "CommentPhoto", s(c, "commentPic"),
                    "ProductSku", Trade.attrs(s(c, "propertyName")), "ProductPhoto", img0(p, "images"));
        }));
        on("/api/OfflineProvider/SubmitComment", r -> {
            JsonObject u = me(r);
            JsonObject ord = trade.myOrder(u, r.l("OrderId"));
            need("offline".equals(s(ord, "kind")) && n(ord, "payState") == 1, "支付完成后才能评价");
            need(db.get("storeReviews", "orderId", n(ord, "orderId")) == null, "该订单已评价");
            need(!r.s("Content").isEmpty(), "请填写评价内容");
            db.add("storeReviews", "id", o("providerId", n(ord, "providerId"), "orderId", n(ord, "orderId"), "uid", n(u, "uid"),
                    "userNick", s(u, "userNick"), "userPic", s(u, "userPhoto"), "comment", r.s("Content"),
                    "score", Math.max(1, Math.min(5, r.i("Score"))), "photos", r.s("ImageList").replace(",", "$"), "createTime", today()));
            return "";
        });
        // ---------------------------------------------------------------- discover posts
        on("/find/getFindList", r -> page(r, sorted(db.all("finds"), "discoverId", true), f -> find(f, meOrNull(r))));
        on("/find/getFindListByUser", r -> page(r, sorted(mine("finds", me(r)), "discoverId", true),
                f -> find(f, meOrNull(r))));
        on("/find/getFind", r -> find(row("finds", "discoverId", r.l("discoverId"), "内容不存在"), meOrNull(r)));
        on("/find/addFind", r -> {
            JsonObject u = me(r);
            need(!r.s("content").isEmpty() || !r.s("discoverImg").isEmpty(), "请填写内容");
            db.add("finds", "discoverId", o("uid", n(u, "uid"), "title", r.s("title"), "content", r.s("content"),
                    "discoverImg", r.s("discoverImg"), "createTime", now()));
            return "";
        });
        on("/find/delFind", r -> {
            JsonObject f = row("finds", "discoverId", r.l("discoverId"), "内容不存在");
            need(n(f, "uid") == n(me(r), "uid"), "只能删除自己的发现");
            db.remove("finds", f);
            db.all("findComments").removeIf(c -> n(c, "discoverId") == n(f, "discoverId"));
            return "";
        });
        on("/find/addLikes", r -> toggle(me(r), "findLike", row("finds", "discoverId", r.l("discoverId"), "内容不存在")));
        on("/find/addFindComment", r -> comment(me(r), "findComments", "discoverId", row("finds", "discoverId", r.l("discoverId"), "内容不存在"),
                r.s("commentContent")));
        on("/find/findDiscoverCommentList", r -> page(r, sorted(db.where("findComments", c -> n(c, "discoverId") == r.l("discoverId")),
                "commentId", true), this::findComment));
        on("/find/findCommentListByUser", r -> page(r, sorted(mine("findComments", me(r)),
                "commentId", true), this::findComment));
        on("/find/delFindComment", r -> delComment(me(r), "findComments", r.l("commentId")));
        on("/find/complaintFind", r -> {
            JsonObject u = me(r);
            row("finds", "discoverId", r.l("discoverId"), "内容不存在");
            need(!r.s("complaintContent").isEmpty() || r.i("complaintType") > 0, "请选择举报原因");
            db.add("findComplaints", "id", o("uid", n(u, "uid"), "discoverId", r.l("discoverId"), "type", r.i("complaintType"),
                    "content", r.s("complaintContent"), "createTime", now()));
            return "";
        });
        // ---------------------------------------------------------------- videos and articles
        on("/video/addLikes", r -> {
            JsonObject n = row("news", "newsId", r.l("newsId"), "内容不存在");
            boolean on = fav(me(r), "newsLike", n(n, "newsId")) == null;
            toggle(me(r), "newsLike", n);
            n.addProperty("likes", Math.max(0, n(n, "likes") + (on ? 1 : -1)));
            return "";
        });
        on("/video/publicationEvaluation", r -> comment(me(r), "newsComments", "newsId", row("news", "newsId", r.l("newsId"), "内容不存在"),
                r.s("commentContent")));
        on("/video/findVideoCommentList", r -> page(r, sorted(db.where("newsComments", c -> n(c, "newsId") == r.l("newsId")),
                "commentId", true), this::findComment));
        on("/video/delVideoComment", r -> delComment(me(r), "newsComments", r.l("commentId")));
        // ---------------------------------------------------------------- messages and notifications
        on("/api/user/GetMyMsgList", r -> {
            JsonObject u = me(r);
            List<JsonObject> l = sorted(db.where("messages", m -> n(m, "uid") == n(u, "uid") && (r.i("MsgType") == 0 || n(m, "msgType") == r.l("MsgType"))),
                    "msgId", true);
            ShopServer.Env e = page(r, l, m -> pascal(m));
            return new ShopServer.Env(o("FirstTitle", l.isEmpty() ? "" : s(l.get(0), "title"), "FirstTime", l.isEmpty() ? "" : s(l.get(0), "createTime"),
                    "Unread", l.stream().filter(m -> n(m, "isRead") == 0).count(), "MsgList", e.data), e.total);
        });
        on("/api/user/ReadMyMsg", r -> {
            JsonObject u = me(r);
            boolean all = r.s("ReadAll").equalsIgnoreCase("true") || r.s("ReadAll").equals("1");
            int k = 0;
            for (JsonObject m : db.where("messages", m -> n(m, "uid") == n(u, "uid") && (all ? r.i("MsgType") == 0 || n(m, "msgType") == r.l("MsgType")
                    : n(m, "msgId") == r.l("MsgId")))) {
                m.addProperty("isRead", 1);
                k++;
            }
            need(all || k > 0, "消息不存在");
            return "";
        });
        on("/api/user/RemoveMyMsg", r -> {
            JsonObject u = me(r);
            boolean all = r.s("DelAll").equalsIgnoreCase("true") || r.s("DelAll").equals("1");
            need(db.all("messages").removeIf(m -> n(m, "uid") == n(u, "uid") && (all || n(m, "msgId") == r.l("MsgId"))) || all, "消息不存在");
            return "";
        });
        on("/push/getPushList", r -> page(r, sorted(mine("push", me(r)), "id", true), x -> {
            JsonObject y = x.deepCopy();
            JsonObject ord = db.get("orders", "orderId", n(x, "orderId"));
            y.add("productList", ord == null ? new JsonArray() : trade.orderView(ord).getAsJsonArray("productList"));
            return y;
        }));
        // ---------------------------------------------------------------- wallet and bank cards
        on("/api/user/GetUserAmount", r -> {
            JsonObject u = me(r);
            return o("Uin", n(u, "uid"), "AccountName", s(u, "mobileNO"), "Amount", d(u, "amount"), "Points", n(u, "points"),
                    "RedPacket", d(u, "redPacket"));
        });
        on("/api/user/GetApplyMoney", r -> {
            me(r);
            return o("ApplyMoney", MIN_WITHDRAW);
        });
        on("/api/user/GetMyAmountInfo", r -> {
            JsonObject u = me(r);
            String field = r.i("InfoType") == 2 ? "points" : r.i("InfoType") == 1 ? "redPacket" : "amount";
            double[] sum = income(u, kind(r.i("InfoType")));
            return o("Money", d(u, field), "YestDay", sum[0], "Month", sum[1], "Total", sum[2]);
        });
        on("/api/user/GetMyYesterdayReward", r -> {
            JsonObject u = me(r);
            return o("Amount", income(u, 1)[0], "RedOacket", income(u, 3)[0], "Points", income(u, 2)[0]);
        });
        on("/api/user/GetMyCashDetailList", r -> {
            JsonObject u = me(r);
            String ym = r.s("Year") + (r.s("Month").isEmpty() ? "" : "-" + (r.s("Month").length() == 1 ? "0" : "") + r.s("Month"));
            int inc = r.p.containsKey("Income") ? r.i("Income") : -1;
            List<JsonObject> l = sorted(db.where("wallet", w -> n(w, "uid") == n(u, "uid") && s(w, "createTime").startsWith(ym)
                    && (w.has("infoType") ? n(w, "infoType") : 1) == kind(r.i("InfoType"))
                    && (inc < 0 || (inc == 2 ? "充值".equals(s(w, "event")) : n(w, "income") == inc))), "id", true);
            double in = 0, out = 0;
            for (JsonObject w : l) if (n(w, "income") == 1) in += d(w, "money"); else out += d(w, "money");
            ShopServer.Env e = page(r, l, w -> pascal(w));
            return new ShopServer.Env(o("Income", in, "PayMent", out, "InfoList", e.data), e.total);
        });
        on("/api/User/GetBankList", r -> all(db.all("banks"), b -> b));
        on("/api/user/SaveBankCard", r -> {
            JsonObject u = me(r);
            JsonObject b = row("banks", "BankId", r.l("BankId"), "请选择银行");
            need(r.s("CardCode").replace(" ", "").matches("\\d{12,19}"), "请输入正确的银行卡号");
            need(r.s("Mobile").matches("1\\d{10}"), "请输入正确的手机号");
            String code = r.s("CardCode").replace(" ", "");
            need(db.where("bankCards", c -> n(c, "uid") == n(u, "uid") && s(c, "cardCode").equals(code)).isEmpty(), "该银行卡已绑定");
            db.add("bankCards", "cardId", o("uid", n(u, "uid"), "bankId", n(b, "BankId"), "bankName", s(b, "BankName"), "icon", s(b, "IconUrl"),
                    "cardType", r.i("CardType"), "cardCode", code, "openBank", r.s("BankOfDeposit"), "mobile", r.s("Mobile")));
            return "";
        });
        on("/api/user/GetMyBankCardList", r -> page(r, mine("bankCards", me(r)), c -> o("BankId", n(c, "cardId"),
                "BankCard", s(c, "cardCode"), "BankName", s(c, "bankName"), "IconUrl", s(c, "icon"), "CardType", n(c, "cardType"),
                "OpenBank", s(c, "openBank"), "Mobile", s(c, "mobile"), "Check", false)));
        on("/api/user/DelMyBankCard", r -> {
            for (String id : r.s("BankId").split(",")) {
                JsonObject c = db.get("bankCards", "cardId", id.trim());
                need(c != null && n(c, "uid") == n(me(r), "uid"), "银行卡不存在");
                db.remove("bankCards", c);
            }
            return "";
        });
        on("/api/user/ApplyWithdraw", r -> {
            JsonObject u = me(r);
            JsonObject c = db.get("bankCards", "cardId", r.l("BankId"));
            need(c != null && n(c, "uid") == n(u, "uid"), "请选择银行卡");
            return withdraw(u, r.d("ApplyMoney"), s(c, "bankName") + " " + s(c, "cardCode").replaceAll(".(?=.{4})", "*"));
        });
        on("/api/user/DrawWithAliPay", r -> {
            need(!r.s("aliAccount").isEmpty() && !r.s("userName").isEmpty(), "请填写支付宝账号和姓名");
            return withdraw(me(r), r.d("money"), "支付宝 " + r.s("aliAccount"));
        });
        on("/api/user/DoRecharge", r -> {
            JsonObject u = me(r);
            need(r.d("PayMoney") > 0, "请输入充值金额");
            need(r.i("PayType") != 1, "不能使用余额充值");
            JsonObject ord = db.add("orders", "orderId", o("orderCode", Trade.code(), "uid", n(u, "uid"), "kind", "recharge", "state", Trade.TO_PAY,
                    "payState", 0, "totalPrice", Math.round(r.d("PayMoney") * 100), "points", 0, "items", new JsonArray(), "address", new JsonObject(),
                    "createTime", now()));
            return trade.payParams(u, java.util.Collections.singletonList(ord), r.i("PayType"), r.s("PaySubject"));
        });
        // ---------------------------------------------------------------- membership, roles, referrals
        on("/api/Account/GetUserMember", r -> all(db.all("members"), m -> o("Id", n(m, "memberId"), "Level", n(m, "level"), "VipName", s(m, "memberName"))));
        on("/api/Account/GetMemberDetail", r -> {
            JsonObject m = row("members", "memberId", r.l("MemberId"), "会员等级不存在");
            return o("MemeberId", n(m, "memberId"), "MemberName", s(m, "memberName"), "Introduce", s(m, "introduce"));
        });
        on("/api/Account/GetVipMoney", r -> {
            JsonObject m = row("members", "memberId", r.l("MemberId"), "会员等级不存在");
            return o("MemberId", n(m, "memberId"), "Money", d(m, "money"));
        });
        on("/api/user/Regmember", r -> {
            JsonObject u = me(r);
            JsonObject m = row("members", "memberId", r.l("MemberId"), "请选择会员等级");
            need(!r.s("UserName").isEmpty(), "请填写姓名");
            need(r.s("IdCard").matches("\\d{17}[\\dXx]"), "身份证号格式不正确");
            need(r.s("ReferMobile").isEmpty() || db.get("users", "mobileNO", r.s("ReferMobile")) != null, "推荐人不存在");
            JsonObject ord = vipOrder(u, m, r.s("ReferMobile"));
            return o("OrderId", s(ord, "orderId"));
        });
        on("/api/user/ShareRegUser", r -> {
            JsonObject u = me(r);
            need(r.s("Mobile").matches("1\\d{10}"), "手机号格式不正确");
            need(!r.s("UserName").isEmpty(), "请填写姓名");
            JsonObject m = row("members", "memberId", n(u, "loginRole"), "会员等级不存在");
            JsonObject ord = vipOrder(u, m, s(u, "mobileNO"));
            ord.addProperty("forMobile", r.s("Mobile"));
            ord.addProperty("forName", r.s("UserName"));
            return o("Id", s(ord, "orderId"));
        });
        on("/api/share/DoPayByVip", r -> {
            JsonObject u = me(r);
            List<JsonObject> ords = trade.ordersOf(u, r.s("OrderId"));
            Object res = trade.pay(u, ords, r.i("PayType"), r.s("PaySubject"));
            for (JsonObject x : ords) if (n(x, "payState") == 1) grantVip(u, x);
            return res;
        });
        on("/api/user/GetUsermenber", r -> all(mine("roles", me(r)), x -> {
            JsonObject m = db.get("members", "memberId", n(x, "memberId"));
            return o("Id", n(m, "memberId"), "Level", n(m, "level"), "VipName", s(m, "memberName"));
        }));
        on("/api/user/GetMyRolelist", r -> all(mine("roles", me(r)),
                x -> o("MemberId", n(x, "memberId"), "RewardMoney", d(x, "rewardMoney"))));
        on("/api/user/SwitchMyLoginRole", r -> {
            JsonObject u = me(r);
            need(r.i("Role") == 1 || !db.where("roles", x -> n(x, "uid") == n(u, "uid") && n(x, "memberId") == r.l("Role")).isEmpty(), "您没有该角色");
            u.addProperty("loginRole", r.i("Role"));
            return "";
        });
        on("/api/user/GetMyQRCode", r -> {
            JsonObject u = me(r);
            return o("NickName", s(u, "userNick"), "MyQRCode", "http://share.example/h5/register.html?refer=" + s(u, "mobileNO"),
                    "PicUrl", s(u, "userPhoto"));
        });
        on("/api/user/GetMyShare", r -> {
            JsonObject u = me(r);
            double up = 0, down = 0;
            for (JsonObject w : db.where("wallet", w -> n(w, "uid") == n(u, "uid") && "分享奖励".equals(s(w, "event"))))
                if (s(w, "content").contains("商家")) up += d(w, "money"); else down += d(w, "money");
            return o("UpMoney", up, "DownMoney", down, "RewardMoney", up + down);
        });
        on("/api/user/GetMyShareUserList", r -> {
            JsonObject u = me(r);
            List<JsonObject> l = db.where("users", x -> s(x, "referrer").equals(s(u, "mobileNO")));
            // Pending: tiers shared for someone else (ShareRegUser) and not paid yet.
            List<JsonObject> wait = db.where("orders", x -> "vip".equals(s(x, "kind")) && n(x, "uid") == n(u, "uid") && x.has("forMobile") && n(x, "payState") == 0);
            double[] sum = income(u, 4);
            ShopServer.Env e = r.i("Status") == 1 ? page(r, l, x -> o("UserName", s(x, "userNick"), "PicUrl", s(x, "userPhoto"), "Account", s(x, "mobileNO"),
                    "RegTime", s(x, "createTime"), "CreateTime", s(x, "createTime")))
                    : page(r, wait, x -> o("UserName", s(x, "forName"), "PicUrl", "", "Account", s(x, "forMobile"), "CreateTime", date(n(x, "createTime"))));
            return new ShopServer.Env(o("Total", sum[2], "YesterDay", sum[0], "Month", sum[1], "ToDay", sum[3], "Success", l.size(),
                    "Check", wait.size(), "OrderList", e.data), e.total);
        });
        on("/api/user/GetMyShareProviderList", r -> {
            JsonObject u = me(r);
            List<JsonObject> mine = db.where("applications", a -> n(a, "uid") == n(u, "uid") && n(a, "infoType") == r.l("InfoType"));
            double[] sum = income(u, 4);
            ShopServer.Env e = page(r, db.where("applications", a -> mine.contains(a) && (!r.p.containsKey("Status") || n(a, "status") == r.l("Status"))),
                    a -> o("ProviderId", n(a, "id"), "ProviderName", s(a, "name"), "CreateTime", s(a, "createTime")));
            return new ShopServer.Env(o("Total", sum[2], "YesterDay", sum[0], "ToDay", sum[3], "Month", sum[1],
                    "Pass", mine.stream().filter(a -> n(a, "status") == 1).count(), "WaitCheck", mine.stream().filter(a -> n(a, "status") == 0).count(),
                    "Fail", mine.stream().filter(a -> n(a, "status") == 2).count(), "OrderList", e.data), e.total);
        });
        on("/api/user/GetMyShareOrderDetail", r -> {
            JsonObject u = me(r);
            return o("RefereeMobile", s(u, "referrer"), "MemberId", r.l("MemberId"));
        });
        on("/api/user/ShareUpProvider", r -> apply(r, 0, r.s("ProviderName"), r.s("LinkMobile"), r.s("LinkMan")));
        on("/api/user/ShareOffProvider", r -> apply(r, 1, r.s("ProviderName"), r.s("Mobile"), r.s("ProviderName")));
        on("/api/user/GetBusinessLicenseList", r -> all(db.where("businessCircles", b -> s(b, "city").equals(r.s("City")) && s(b, "area").equals(r.s("Area"))),
                b -> o("Id", n(b, "id"), "Name", s(b, "name"))));
        // ---------------------------------------------------------------- complaints and feedback
        on("/api/user/Feedback", r -> {
            JsonObject u = me(r);
            need(!r.s("content").trim().isEmpty(), "请填写反馈内容");
            db.add("feedback", "id", o("uid", n(u, "uid"), "content", r.s("content"), "createTime", today()));
            return "";
        });
        on("/api/OrderComplain/Add", r -> {
            JsonObject u = me(r);
            JsonObject ord = trade.myOrder(u, r.l("OrderId"));
            need(!r.s("ComplainReason").trim().isEmpty(), "请填写投诉原因");
            need(db.get("complaints", "orderId", n(ord, "orderId")) == null, "该订单已投诉");
            db.add("complaints", "complainId", o("uid", n(u, "uid"), "orderId", n(ord, "orderId"), "orderCode", s(ord, "orderCode"),
                    "complainReason", r.s("ComplainReason"), "complainType", r.i("ComplainType"), "complainPhoto", r.s("ComplainPhoto"),
                    "complainState", 0, "handleResult", "", "handleTime", "", "createTime", today(), "replies", new JsonArray()));
            return "";
        });
        on("/api/OrderComplain/Detail", r -> {
            JsonObject c = complaint(me(r), r.l("ComplainId"));
            return pascal(c);
        });
        on("/api/OrderComplain/Reply", r -> {
            JsonObject u = me(r);
            JsonObject c = complaint(u, r.l("ComplainId"));
            need(r.l("OrderId") == n(c, "orderId"), "订单不存在");
            need(!r.s("Comment").trim().isEmpty(), "请填写回复内容");
            c.getAsJsonArray("replies").add(o("Comment", r.s("Comment"), "CreateTime", today(), "Replier", s(u, "userNick")));
            return "";
        });
        on("/api/OrderComplain/ReplyList", r -> all(new ArrayList<>(jsonObjects(ja(complaint(me(r), r.l("ComplainId")), "replies"))), x -> x));
    }

    // ---------------------------------------------------------------- helpers

    private static List<JsonObject> jsonObjects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static long target(JsonObject x) {
        for (String k : new String[]{"productId", "mchId", "providerId", "discoverId", "newsId"}) if (x.has(k)) return n(x, k);
        return 0;
    }

    private Object toggle(JsonObject u, String kind, JsonObject target) {
        JsonObject f = fav(u, kind, target(target));
        if (f != null) db.remove("favourites", f);
        else db.add("favourites", "id", o("uid", n(u, "uid"), "kind", kind, "targetId", target(target), "createTime", now()));
        if (kind.equals("product")) target.addProperty("collectionNum", Math.max(0, n(target, "collectionNum") + (f == null ? 1 : -1)));
        return f == null ? "收藏成功" : "已取消收藏";
    }

    private Object add(JsonObject u, String kind, JsonObject target) {
        need(fav(u, kind, target(target)) == null, "已收藏");
        return toggle(u, kind, target);
    }

    private Object remove(JsonObject u, String kind, String ids) {
        int k = 0;
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            long v = Long.parseLong(id.trim());
            k += db.all("favourites").removeIf(f -> n(f, "uid") == n(u, "uid") && s(f, "kind").equals(kind)
                    && (n(f, "targetId") == v || n(f, "id") == v)) ? 1 : 0;
        }
        need(k > 0, "未收藏");
        return "";
    }

    private List<JsonObject> favs(JsonObject u, String kind) {
        return sorted(db.where("favourites", f -> n(f, "uid") == n(u, "uid") && s(f, "kind").equals(kind)), "id", true);
    }

    private JsonObject review(JsonObject u, JsonObject it, long orderId, String text, String pics, double star, boolean anonymous) {
        return db.add("productComments", "commentId", o("productId", n(it, "productId"), "uid", n(u, "uid"),
                "userNick", anonymous ? "匿名用户" : s(u, "userNick"), "userPic", anonymous ? "" : s(u, "userPhoto"),
                "commentContent", text, "commentPic", pics, "commentStar", star, "propertyName", s(it, "propertiesName"),
                "commentTime", now(), "orderId", orderId));
    }

    private JsonObject find(JsonObject f, JsonObject u) {
        JsonObject author = db.get("users", "uid", n(f, "uid"));
        List<JsonObject> likes = db.where("favourites", x -> s(x, "kind").equals("findLike") && n(x, "targetId") == n(f, "discoverId"));
        List<JsonObject> cs = sorted(db.where("findComments", c -> n(c, "discoverId") == n(f, "discoverId")), "commentId", false);
        return o("id", n(f, "discoverId"), "discoverId", n(f, "discoverId"), "uid", n(f, "uid"), "title", s(f, "title"),
                "content", s(f, "content"), "discoverImg", s(f, "discoverImg"), "createTime", n(f, "createTime"),
                "userNickname", s(author, "userNick"), "userPic", s(author, "userPhoto"), "likes", likes.size(),
                "isLikes", u != null && fav(u, "findLike", n(f, "discoverId")) != null ? 1 : 0,
                "likedList", arr(likes, x -> o("nickName", s(db.get("users", "uid", n(x, "uid")), "userNick"))),
                "comments", arr(cs, c -> o("nickName", s(db.get("users", "uid", n(c, "uid")), "userNick"), "content", s(c, "commentContent"))),
                "commentCount", cs.size());
    }

    private JsonObject findComment(JsonObject c) {
        JsonObject u = db.get("users", "uid", n(c, "uid"));
        JsonObject f = c.has("discoverId") ? db.get("finds", "discoverId", n(c, "discoverId")) : null;
        return o("commentId", n(c, "commentId"), "commentContent", s(c, "commentContent"), "commentTime", n(c, "commentTime"),
                "userId", n(c, "uid"), "userNick", s(u, "userNick"), "userPic", s(u, "userPhoto"), "discoverId", n(c, "discoverId"),
                "newsId", n(c, "newsId"), "discoverImg", s(f, "discoverImg"), "title", s(f, "title"), "content", s(f, "content"));
    }

    private Object comment(JsonObject u, String table, String key, JsonObject target, String text) {
        need(!text.trim().isEmpty(), "请输入评论内容");
        db.add(table, "commentId", o(key, n(target, key), "uid", n(u, "uid"), "commentContent", text, "commentTime", now()));
        return "";
    }

    private Object delComment(JsonObject u, String table, long id) {
        JsonObject c = db.get(table, "commentId", id);
        need(c != null, "评论不存在");
        need(n(c, "uid") == n(u, "uid"), "只能删除自己的评论");
        db.remove(table, c);
        return "";
    }

    /** The least a withdrawal may take (yuan). */
    static final double MIN_WITHDRAW = 10;

    /** The wallet row kind (1 balance, 2 points, 3 red packets) of the app's InfoType (0 balance, 1 red packets, 2 points). */
    private static int kind(int infoType) {
        return infoType == 1 ? 3 : infoType == 2 ? 2 : 1;
    }

    /** Income of a kind (1 balance, 2 points, 3 red packets, 4 share rewards): {yesterday, this month, total, today}. */
    private double[] income(JsonObject u, int kind) {
        String today = today().substring(0, 10), month = today.substring(0, 7), yesterday = date(now() - 86_400_000).substring(0, 10);
        double[] s = new double[4];
        for (JsonObject w : db.where("wallet", w -> n(w, "uid") == n(u, "uid") && n(w, "income") == 1
                && (kind == 4 ? "分享奖励".equals(s(w, "event")) : kind <= 1 ? !w.has("infoType") || n(w, "infoType") == 1 : n(w, "infoType") == kind))) {
            String t = s(w, "createTime");
            if (t.startsWith(yesterday)) s[0] += d(w, "money");
            if (t.startsWith(month)) s[1] += d(w, "money");
            if (t.startsWith(today)) s[3] += d(w, "money");
            s[2] += d(w, "money");
        }
        return s;
    }

    private Object withdraw(JsonObject u, double money, String to) {
        need(money > 0, "请输入提现金额");
        need(money >= MIN_WITHDRAW, "最小提现金额为" + MIN_WITHDRAW);
        long cents = Math.round(money * 100);
        need(Math.round(d(u, "amount") * 100) >= cents, "可提现余额不足");
        u.addProperty("amount", (Math.round(d(u, "amount") * 100) - cents) / 100.0);
        db.add("withdrawals", "id", o("uid", n(u, "uid"), "money", cents / 100.0, "to", to, "state", 0, "createTime", today()));
        db.add("wallet", "id", o("uid", n(u, "uid"), "title", "提现", "event", "提现", "payTitle", "提现到" + to, "orderSN", "",
                "income", 0, "money", cents / 100.0, "content", "提现申请已提交", "createTime", today()));
        return "";
    }

    private JsonObject vipOrder(JsonObject u, JsonObject m, String refer) {
        return db.add("orders", "orderId", o("orderCode", Trade.code(), "uid", n(u, "uid"), "kind", "vip", "memberId", n(m, "memberId"),
                "state", Trade.TO_PAY, "payState", 0, "totalPrice", Math.round(d(m, "money") * 100), "points", 0, "items", new JsonArray(),
                "address", new JsonObject(), "referrer", refer, "createTime", now()));
    }

    private void grantVip(JsonObject u, JsonObject ord) {
        JsonObject m = db.get("members", "memberId", n(ord, "memberId"));
        if (m == null || !db.where("roles", x -> n(x, "uid") == n(u, "uid") && n(x, "memberId") == n(m, "memberId")).isEmpty()) return;
        db.add("roles", "id", o("uid", n(u, "uid"), "memberId", n(m, "memberId"), "rewardMoney", 0));
        u.addProperty("vipName", s(m, "memberName"));
        JsonObject ref = s(ord, "referrer").isEmpty() ? null : db.get("users", "mobileNO", s(ord, "referrer"));
        if (ref != null && ref != u) {
            double reward = Math.round(d(m, "money") * 10) / 100.0;
            ref.addProperty("amount", (Math.round(d(ref, "amount") * 100) + Math.round(reward * 100)) / 100.0);
            db.add("wallet", "id", o("uid", n(ref, "uid"), "title", "分享奖励", "event", "分享奖励", "payTitle", "推荐会员", "orderSN", s(ord, "orderCode"),
                    "income", 1, "money", reward, "content", "推荐会员奖励", "createTime", today()));
        }
    }

    /** A merchant sign-up shared by the user (InfoType 0 online supplier, 1 offline store), checked by the SMS code sent to its mobile. */
    private Object apply(ShopServer.Req r, int type, String name, String mobile, String contact) {
        JsonObject u = me(r);
        need(!name.isEmpty(), "请填写商家名称");
        need(mobile.matches("1\\d{10}"), "请填写正确的手机号");
        srv.account.checkCode(mobile, r.s("SMSCode"), "", true);
        need(db.where("applications", a -> s(a, "name").equals(name)).isEmpty(), "该商家已提交过申请");
        db.add("applications", "id", o("uid", n(u, "uid"), "infoType", type, "name", name, "mobile", mobile, "contact", contact,
                "status", 0, "params", el(r.p.toString()), "createTime", today()));
        return "";
    }

    private JsonObject complaint(JsonObject u, long id) {
        JsonObject c = db.get("complaints", "complainId", id);
        need(c != null && n(c, "uid") == n(u, "uid"), "投诉不存在");
        return c;
    }
}
