// Stand-in for the shop backend's trade: cart, addresses, coupons, orders and their states, payments, refunds.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Trade extends Part {
    /** Order states the app knows: 0 to pay, 5 to ship, 6 to receive, 8 received, 9 closed. */
    static final int TO_PAY = 0, TO_SHIP = 5, TO_RECEIVE = 6, DONE = 8, CLOSED = 9;

    Trade(ShopServer s) {
        super(s);
        // ---------------------------------------------------------------- cart
        on("/order/addOrderCar", r -> addCart(me(r), r.l("productId"), r.l("productSkuRelateId"), r.i("productCount")));
        on("/api/Cart/AddShoppingCart", r -> addCart(me(r), r.l("ProductId"), r.l("RelationId"), r.i("Num")));
        on("/order/getOrderCar", r -> page(r, cart(me(r)), this::carView));
        on("/order/getOrderCarV2", r -> {
            Map<Long, List<JsonObject>> by = byMch(cart(me(r)));
            List<JsonObject> groups = new ArrayList<>();
            by.forEach((mch, l) -> groups.add(o("mchId", mch, "mchName", s(db.get("merchants", "mchId", mch), "mchName"),
                    "invoiceType", 1, "orderCarResponses", arr(l, this::carView))));
            return page(r, groups, x -> x);
        });
        on("/api/cart/GetShoppingCartList", r -> {
            JsonObject u = me(r);
            JsonArray out = new JsonArray();
            byMch(cart(u)).forEach((mch, l) -> out.add(o("ProviderId", mch, "ProviderName", s(db.get("merchants", "mchId", mch), "mchName"),
                    "Choosed", false, "Uid", n(u, "uid"), "Data", arr(l, c -> {
                        JsonObject p = product(n(c, "productId")), k = sku(n(c, "skuId"));
                        return o("Choosed", false, "ProductNum", n(c, "count"), "Id", n(c, "carId"), "ProductPrice", n(k, "sellPrice") / 100.0,
                                "ProductId", n(p, "productId"), "ProductName", s(p, "productName"), "ProviderId", mch,
                                "ProductKsuRelationId", n(k, "productSkuRelateId"), "MinCount", 1, "MaxCount", n(p, "limitBuyCount"),
                                "ImgList", s(p, "images").replace(",", "$"), "Uid", n(u, "uid"), "ProductPoints", d(p, "points"),
                                "ProductSkuRelation", attrs(s(k, "propertiesName")));
                    }))));
            return out;
        });
        on("/api/Cart/GetMyCartCount", r -> {
            JsonObject u = meOrNull(r);
            int c = u == null ? 0 : cart(u).size();
            return new ShopServer.Env(el(String.valueOf(c)), c);
        });
        on("/api/cart/ModifyCartProductCount", r -> {
            JsonObject c = myCart(me(r), r.l("CartId"));
            need(r.i("Num") > 0, "数量至少为1");
            need(r.i("Num") <= n(sku(n(c, "skuId")), "stocks"), "库存不足");
            c.addProperty("count", r.i("Num"));
            return "";
        });
        ShopServer.H delCart = r -> {
            JsonObject u = me(r);
            int k = 0;
            for (String id : r.s("orderCarId", "CartId").split(","))
                if (!id.trim().isEmpty()) {
                    db.remove("cart", myCart(u, Long.parseLong(id.trim())));
                    k++;
                }
            need(k > 0, "请选择商品");
            return "";
        };
        on("/order/removeOrderCar", delCart);
        on("/api/cart/DelShoppingCart", delCart);
        on("/order/getUsedOrderList", r -> {
            Map<Long, JsonObject> seen = new LinkedHashMap<>();
            for (JsonObject ord : myOrders(me(r)))
                if (n(ord, "payState") == 1) for (JsonElement e : ja(ord, "items")) seen.putIfAbsent(n(e.getAsJsonObject(), "skuId"), e.getAsJsonObject());
            return all(new ArrayList<>(seen.values()), it -> o("productId", n(it, "productId"), "productName", s(it, "productName"),
                    "isMainImageIndex", s(it, "images"), "sellPrice", n(sku(n(it, "skuId")), "sellPrice"),
                    "propertiesName", s(it, "propertiesName"), "productSkuRelateId", n(it, "skuId")));
        });
        // ---------------------------------------------------------------- addresses
        on("/address/getAddressList", r -> all(addresses(me(r)), x -> x));
        on("/api/address/GetUserAddressList", r -> all(addresses(me(r)), x -> x));
        on("/address/addAddress", r -> saveAddress(me(r), null, r.s("linkMan"), r.s("linkPhone"), r.s("provinceCode"), r.s("provinceName"),
                r.s("cityCode"), r.s("cityName"), r.s("streetCode"), r.s("streetName"), r.s("detailAddress"), r.i("isDefault")));
        on("/address/modifyAddress", r -> saveAddress(me(r), myAddress(me(r), r.l("addressId")), r.s("linkMan"), r.s("linkPhone"),
                r.s("provinceCode"), r.s("provinceName"), r.s("cityCode"), r.s("cityName"), r.s("streetCode"), r.s("streetName"),
                r.s("detailAddress"), r.i("isDefault")));
        on("/api/address/AddUserAddress", r -> saveAddress(me(r), null, r.s("ReceiveName"), r.s("Mobile"), "", r.s("Provice"), "",
                r.s("City"), "", r.s("Area"), r.s("AddressDetail"), r.i("IsDefault")));
        on("/api/address/ModifyUserAddress", r -> saveAddress(me(r), myAddress(me(r), r.l("UserAddressId")), r.s("ReceiveName"),
                r.s("Mobile"), "", r.s("Provice"), "", r.s("City"), "", r.s("Area"), r.s("AddressDetail"), r.i("IsDefault")));
        on("/address/delAddress", r -> delAddress(me(r), r.l("addressId")));
        on("/api/address/DelUserAddress", r -> delAddress(me(r), r.l("addrId")));
        on("/address/modifyAddressDefault", r -> setDefault(me(r), myAddress(me(r), r.l("addressId"))));
        on("/api/address/SetDefaultAddress", r -> setDefault(me(r), myAddress(me(r), r.l("AddressId"))));
        // ---------------------------------------------------------------- coupons
        on("/coupon/couponListByProductId", r -> {
            JsonObject u = meOrNull(r);
            long pid = r.l("productId"), mch = r.l("mchId");
            return all(db.where("coupons", c -> (s(c, "productId").isEmpty() ? n(c, "mchId") == mch : n(c, "productId") == pid)),
                    c -> coupon(c, u == null ? null : db.where("userCoupons", x -> n(x, "uid") == n(u, "uid") && n(x, "couponId") == n(c, "couponId"))
                            .stream().findFirst().orElse(null)));
        });
        on("/coupon/addUserCoupon", r -> {
            JsonObject u = me(r);
            JsonObject c = row("coupons", "couponId", r.l("couponId"), "优惠券不存在");
            need(db.where("userCoupons", x -> n(x, "uid") == n(u, "uid") && n(x, "couponId") == n(c, "couponId")).isEmpty(), "您已领取过该优惠券");
            need(db.where("userCoupons", x -> n(x, "couponId") == n(c, "couponId")).size() < n(c, "total"), "优惠券已领完");
            db.add("userCoupons", "userCouponId", o("uid", n(u, "uid"), "couponId", n(c, "couponId"), "state", 0,
                    "start", now(), "end", now() + n(c, "days") * 86_400_000));
            return "";
        });
        on("/coupon/getMyCouponList", r -> {
            List<JsonObject> mine = myCoupons(me(r));
            int st = r.i("state");
            int[] k = new int[3];
            for (JsonObject x : mine) k[state(x)]++;
            ShopServer.Env e = page(r, db.where("userCoupons", x -> mine.contains(x) && state(x) == st), x -> {
                JsonObject c = coupon(db.get("coupons", "couponId", n(x, "couponId")), x);
                c.addProperty("couponExpiretime", n(x, "end")); // CouponForMyJson's is a long, CouponJson's an int
                return c;
            });
            return new ShopServer.Env(o("responseList", e.data, "couponStatesCount", o("allCouponCounts", mine.size(),
                    "waitUseCounts", k[0], "hasUsedCounts", k[1], "hasExpireCounts", k[2])), e.total);
        });
        on("/coupon/getCouponListByProduct", r -> {
            JsonObject u = me(r);
            List<JsonObject> lines = lines(u, r.s("productList"));
            long mch = r.l("mchId");
            return all(usable(u, mch != 0 ? mch : lines.isEmpty() ? 0 : n(lines.get(0), "mchId"), lines), x -> coupon(db.get("coupons", "couponId", n(x, "couponId")), x));
        });
        on("/coupon/getCouponListByProductV2", r -> {
            JsonObject u = me(r);
            JsonArray out = new JsonArray();
            byMch(lines(u, r.body)).forEach((mch, l) -> out.add(o("mchId", mch,
                    "responseList", arr(usable(u, mch, l), x -> coupon(db.get("coupons", "couponId", n(x, "couponId")), x)))));
            return out;
        });
        on("/coupon/calculateOrderPrice", r -> {
            JsonObject u = me(r);
            List<JsonObject> lines = lines(u, r.s("postageList"));
            if (r.l("groupId") > 0) for (JsonObject l : lines) l.addProperty("price", groupPrice(r.l("groupId"), l));
            long[] t = total(lines);
            JsonObject uc = r.l("couponId") > 0 ? coupon(u, r.l("couponId"), t[0]) : null;
            return o("totalPrice", t[0] + t[1] - (uc == null ? 0 : n(db.get("coupons", "couponId", n(uc, "couponId")), "couponAmount")),
                    "totalPostage", t[1]);
        });
        on("/coupon/calculateOrderPriceV2", r -> {
            JsonObject u = me(r);
            JsonArray per = new JsonArray();
            long all = 0, post = 0;
            JsonElement body = parse(r.body);
            for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : new JsonArray()) {
                JsonObject m = e.getAsJsonObject();
                long[] t = total(lines(u, ja(m, "postageList").toString()));
                JsonObject uc = n(m, "couponId") > 0 ? coupon(u, n(m, "couponId"), t[0]) : null;
                long price = t[0] + t[1] - (uc == null ? 0 : n(db.get("coupons", "couponId", n(uc, "couponId")), "couponAmount"));
                per.add(o("mchId", n(m, "mchId"), "totalPrice", price, "totalPostage", t[1]));
                all += price;
                post += t[1];
            }
            return o("totalPrice", all, "totalPostage", post, "priceList", per);
        });
        // ---------------------------------------------------------------- placing orders
        on("/order/addOrderV2", r -> {
            JsonObject u = me(r);
            JsonObject line = line(r.l("productId"), r.l("productSkuRelateId"), r.i("productCount"), 0);
            long gid = r.l("groupId");
            if (gid > 0) line.addProperty("price", groupPrice(gid, line));
            JsonObject ord = place(u, listOf(line), address(u, r.l("addressId")), r.l("couponId"), r.s("userMark"), r.s("ticket"));
            if (gid > 0) joinGroup(u, ord, gid, r.l("creatorId"), r.i("isCreator") == 1);
            return orderRef(ord);
        });
        on("/order/addOrderByCar", r -> {
            JsonObject u = me(r);
            List<JsonObject> lines = lines(u, r.s("carList"));
            JsonObject ord = place(u, lines, address(u, r.l("addressId")), r.l("couponId"), firstMark(r.s("carList")), "");
            dropFromCart(lines);
            return orderRef(ord);
        });
        on("/order/addOrderByCarV2", r -> {
            JsonObject u = me(r);
            JsonObject addr = address(u, r.l("addressId"));
            JsonArray children = new JsonArray();
            String total = code();
            long sum = 0;
            for (JsonElement e : parse(r.s("mchList")).getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                List<JsonObject> lines = lines(u, ja(m, "carList").toString());
                JsonObject ord = place(u, lines, addr, n(m, "couponId"), s(m, "userMark"), m.has("ticket") ? m.get("ticket").toString() : "");
                ord.addProperty("tranNo", total);
                dropFromCart(lines);
                children.add(orderRef(ord));
                sum += n(ord, "totalPrice");
            }
            need(children.size() > 0, "请选择商品");
            return o("totalOrderCode", total, "totalOrderId", n(children.get(0).getAsJsonObject(), "orderId"), "totalPrice", sum,
                    "childrenOrder", children);
        });
        // legacy
        on("/api/cart/ConfirmOrder", r -> {
            JsonObject u = me(r);
            JsonArray out = new JsonArray();
            byMch(lines(u, r.s("CartId"))).forEach((mch, l) -> {
                long[] t = total(l);
                out.add(o("ProviderId", mch, "ProviderName", s(db.get("merchants", "mchId", mch), "mchName"),
                        "TotalPoints", points(l), "TotalMoney", (t[0] + t[1]) / 100.0, "PostAge", t[1] / 100.0,
                        "ProductList", arr(l, x -> {
                            JsonObject p = product(n(x, "productId"));
                            return o("Points", d(p, "points"), "ProductSkuRelation", attrs(s(sku(n(x, "skuId")), "propertiesName")),
                                    "Id", n(x, "carId"), "ProductPrice", n(x, "price") / 100.0, "ProductNum", n(x, "count"),
                                    "ProductId", n(p, "productId"), "ProductName", s(p, "productName"), "MinCount", 1,
                                    "MaxCount", n(p, "limitBuyCount"), "ImgList", s(p, "images").replace(",", "$"), "PayType", n(p, "payType"));
                        })));
            });
            return out;
        });
        on("/api/cart/AddOrder", r -> {
            JsonObject u = me(r);
            JsonObject addr = legacyAddress(r);
            List<String> ids = new ArrayList<>();
            String tran = code();
            List<JsonObject> all = lines(u, r.s("CartId"));
            String[] notes = r.s("UserNote").split("\\$", -1); // one remark per store, in store order
            int i = 0;
            for (List<JsonObject> l : byMch(all).values()) {
                JsonObject ord = place(u, l, addr, 0, i < notes.length ? notes[i++] : "", "");
                ord.addProperty("tranNo", tran);
                ids.add(s(ord, "orderId"));
            }
            dropFromCart(all);
            return o("OrderId", String.join(",", ids), "TimeStamp", now() / 1000);
        });
        on("/api/cart/CartOrderTotal", r -> {
            List<JsonObject> ords = ordersOf(me(r), r.s("OrderId"));
            long t = 0, pts = 0;
            for (JsonObject x : ords) {
                t += n(x, "totalPrice");
                pts += n(x, "points");
            }
            return o("OrderTotal", t / 100.0, "OrderPoints", pts, "OrderTranNO", s(ords.get(0), "tranNo"));
        });
        on("/api/Products/GetProductConfirmDetails", r -> {
            JsonObject p = product(r.l("ProductId"));
            JsonObject k = r.l("ProductSku") > 0 ? sku(r.l("ProductSku")) : null;
            JsonObject m = db.get("merchants", "mchId", n(p, "mchId"));
            return o("ProductSkuName", k == null ? "" : attrs(s(k, "propertiesName")), "Points", d(p, "points") * Math.max(1, r.i("ProductCount")),
                    "VendorId", n(m, "mchId"), "VendorName", s(m, "mchName"), "ShopIcon", s(m, "logo"), "ProductId", s(p, "productId"),
                    "ProductCount", Math.max(1, r.i("ProductCount")), "ProductName", s(p, "productName"), "CategoryId", s(p, "categoryId"),
                    "PicUrl", img0(p, "images"), "OrigPrice", n(k == null ? p : k, "sellPrice") / 100.0, "HasFreeMaill", n(p, "postage") == 0,
                    "Descript", s(p, "briefIntroduction"), "Postage", n(p, "postage") / 100.0);
        });
        on("/api/Order/AddOrder", r -> {
            JsonObject u = me(r);
            JsonObject ord = place(u, listOf(line(r.l("ProductId"), r.l("ProductSkuId"), r.i("ProductCount"), 0)), legacyAddress(r), 0,
                    r.s("UserNote"), "");
            return o("OrderId", n(ord, "orderId"), "OrderCode", s(ord, "orderCode"), "PayMoney", n(ord, "totalPrice") / 100.0,
                    "TimeStamp", now() / 1000, "PayPoints", n(ord, "points"));
        });
        on("/api/Order/GetOrderPayMoney", r -> {
            JsonObject ord = myOrder(me(r), r.l("ProductId", "OrderId"));
            return o("OrderId", n(ord, "orderId"), "OrderSn", s(ord, "orderCode"), "PayMoney", n(ord, "totalPrice") / 100.0,
                    "PayPoints", n(ord, "points"), "TimeStamp", now() / 1000, "Postage", n(ord, "postage") / 100.0);
        });
        // ---------------------------------------------------------------- paying
        on("/order/doPay", r -> payParams(me(r), listOf(myOrder(me(r), r.l("orderId"))), 5, "订单支付"));
        on("/order/doAlIPay", r -> payParams(me(r), listOf(myOrder(me(r), r.l("orderId"))), 3, "订单支付"));
        ShopServer.H legacyPay = r -> pay(me(r), ordersOf(me(r), r.s("OrderId")), r.i("PayType"), r.s("PaySubject"));
        on("/api/cart/DoPay", legacyPay);
        on("/api/user/DoPay", legacyPay);
        on("/callBack/wxPayCallBack", r -> {
            JsonObject ord = db.get("orders", "orderCode", r.s("orderCode"));
            need(ord != null, "订单不存在");
            need(n(ord, "payState") == 1, "订单未支付");
            need(r.l("totalFee") == n(ord, "totalPrice"), "支付金额不符");
            return "";
        });
        // ---------------------------------------------------------------- orders
        on("/order/getUserOrderList", r -> {
            // orderState: -1 all, else the order state; 10 (to review) is a received order with an unreviewed product
            int st = r.s("orderState").isEmpty() ? -1 : r.i("orderState");
            return page(r, sorted(db.where("orders", x -> n(x, "uid") == n(me(r), "uid") && listed(x)
                    && (st < 0 || (st == 10 ? n(x, "state") == DONE && uncommented(x) : n(x, "state") == st))), "orderId", true),
                    this::orderView);
        });
        on("/order/getOrderDetail", r -> orderView(myOrder(me(r), r.l("orderId"))));
        on("/order/countOrder", r -> {
            List<JsonObject> l = db.where("orders", x -> n(x, "uid") == n(me(r), "uid") && listed(x));
            return o("allCount", l.size(), "waitPayCount", count(l, 1), "waitTransmitCount", count(l, 2),
                    "waitReceiveCount", count(l, 3), "waitComment", count(l, 4));
        });
        on("/order/cancelOrder", r -> cancel(myOrder(me(r), r.l("orderId"))));
        on("/order/delOrder", r -> delete(myOrder(me(r), r.l("orderId"))));
        on("/api/Order/DelMyOrder", r -> delete(myOrder(me(r), r.l("OrderId"))));
        on("/order/accomplished", r -> receive(myOrder(me(r), r.l("orderId"))));
        on("/api/Order/Signfor", r -> receive(myOrder(me(r), r.l("OrderId"))));
        on("/api/order/GetMyUserOrderList", r -> {
            int st = r.i("OrderState");
            return page(r, sorted(db.where("orders", x -> n(x, "uid") == n(me(r), "uid") && listed(x) && tab(x, st)), "orderId", true),
                    this::legacyOrder);
        });
        on("/api/order/GetOrderDetail", r -> legacyOrder(ordersOf(me(r), r.s("OrderId")).get(0)));
        on("/api/user/GetMyOrderGroup", r -> {
            List<JsonObject> l = db.where("orders", x -> n(x, "uid") == n(me(r), "uid") && listed(x));
            return o("WaitBuyerPay", count(l, 1), "HasDelivered", count(l, 3), "WaitCommented", count(l, 4),
                    "WaitingRefund", db.where("refunds", x -> n(x, "uid") == n(me(r), "uid") && n(x, "refundState") == 0).size());
        });
        on("/api/Order/GetExpressInfo", r -> {
            JsonObject ord = myOrder(me(r), r.l("OrderId"));
            JsonObject a = ord.getAsJsonObject("address");
            return o("ExpressWay", n(ord, "state") >= TO_RECEIVE ? "快递" : "待发货", "ExpressCompany", s(ord, "expressCompany"),
                    "ExpressTime", s(ord, "deliveryTime"), "ExpressCode", s(ord, "expressCode"), "Receiver", s(a, "linkMan"),
                    "Mobile", s(a, "linkPhone"), "Address", s(a, "full"));
        });
        on("/ticket/getTicket", r -> {
            JsonObject ord = myOrder(me(r), r.l("orderId"));
            JsonObject t = ticket(ord);
            return o("orderCode", s(ord, "orderCode"), "orderTime", n(ord, "createTime"), "ticketState", n(ord, "payState") == 1 ? 0 : 1,
                    "ticketType", n(t, "ticketType"), "titleType", n(t, "titleType"), "ticketContentType", n(t, "ticketContentType"),
                    "ticketContent", s(t, "ticketContent"), "receiverName", s(t, "receiverName"), "taxNo", s(t, "taxNo"),
                    "paperTicketAddress", r.base + "/invoice/" + s(ord, "orderCode") + ".pdf", "email", s(ord, "ticketEmail"));
        });
        on("/email/sendTicket", r -> {
            need(r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "邮箱格式不正确");
            JsonObject ord = myOrder(me(r), r.l("ticketId"));
            ord.addProperty("ticketEmail", r.s("email"));
            ShopServer.log("invoice of order " + s(ord, "orderCode") + " mailed to " + r.s("email"));
            return "";
        });
        // ---------------------------------------------------------------- refunds and returns
        on("/order/addRefundOrder", r -> {
            JsonObject u = me(r);
            JsonObject ord = myOrder(u, r.l("orderId"));
            need(n(ord, "payState") == 1, "订单未支付，无需退款");
            JsonObject it = item(ord, r.l("productOrderId"));
            need(n(it, "refundId") == 0 || n(db.get("refunds", "refundId", n(it, "refundId")), "refundState") == 3, "该商品已在退款中");
            need(!r.s("refundDes").isEmpty() || !r.s("refundText").isEmpty(), "请填写退款原因");
            JsonObject f = db.add("refunds", "refundId", o("uid", n(u, "uid"), "orderId", n(ord, "orderId"), "productOrderId", n(it, "id"),
                    "refundCode", code(), "refundText", r.s("refundText"), "voucherImage", r.s("imgList"), "refundDes", r.s("refundDes"),
                    "reason", r.i("refundState"), "isAfterSale", r.i("isAfterSale"), "refundState", 0, "examineStatus", 0,
                    "refundApplayTime", now(), "refundAllPrice", n(it, "price") * n(it, "count"), "productImage", img0(it, "images")));
            it.addProperty("refundId", n(f, "refundId"));
            return o("refundId", n(f, "refundId"));
        });
        on("/order/refundList", r -> all(sorted(mine("refunds", me(r)), "refundId", true), this::refundView));
        on("/order/getRefund", r -> refundView(myRefund(me(r), r.l("refundId"))));
        on("/order/cancelRefundOrder", r -> {
            JsonObject f = myRefund(me(r), r.l("refundId"));
            need(n(f, "refundState") == 0, "退款已处理，无法撤销");
            f.addProperty("refundState", 3);
            f.addProperty("examineStatus", 3);
            f.addProperty("dealTime", now());
            f.addProperty("dealDescript", "用户撤销申请");
            return "";
        });
        on("/order/editRefundOrder", r -> {
            JsonObject f = myRefund(me(r), r.l("refundId"));
            need(n(f, "refundState") == 0, "退款已处理，无法修改");
            f.addProperty("refundText", r.s("refundText"));
            f.addProperty("voucherImage", r.s("imgList"));
            f.addProperty("refundDes", r.s("refundDes"));
            f.addProperty("reason", r.i("refundState"));
            return "";
        });
        on("/api/order/RefundByUser", r -> refundWhole(me(r), myOrder(me(r), r.l("OrderId")), "申请退款"));
        on("/api/order/CancelByUser", r -> {
            JsonObject ord = myOrder(me(r), r.l("OrderId"));
            if (n(ord, "payState") == 0) return cancel(ord);
            return refundWhole(me(r), ord, "未发货退款");
        });
        on("/api/order/ReturnOrderProduct", r -> {
            JsonObject u = me(r);
            JsonObject ord = myOrder(u, r.l("OrderId"));
            need(n(ord, "payState") == 1, "订单未支付");
            need(!r.s("Reason").isEmpty(), "请填写退货原因");
            JsonObject it = null;
            for (JsonElement e : ja(ord, "items")) if (n(e.getAsJsonObject(), "productId") == r.l("ProductId")) it = e.getAsJsonObject();
            need(it != null, "商品不在该订单中");
            int cnt = Math.max(1, r.i("ProductCount"));
            need(cnt <= n(it, "count"), "退货数量超过购买数量");
            JsonObject dc = db.get("deliveryCompanies", "Id", r.l("DeliveryWayId"));
            JsonObject f = db.add("refunds", "refundId", o("uid", n(u, "uid"), "orderId", n(ord, "orderId"), "productOrderId", n(it, "id"),
                    "refundCode", code(), "refundText", r.s("Reason"), "voucherImage", r.s("Photo"), "refundDes", r.s("Reason"),
                    "isAfterSale", 1, "refundState", 0, "examineStatus", 0, "refundApplayTime", now(), "count", cnt,
                    "refundAllPrice", n(it, "price") * cnt, "productImage", img0(it, "images"), "deliveryName", s(dc, "Name"),
                    "deliveryCode", r.s("DeliveryCode")));
            it.addProperty("refundId", n(f, "refundId"));
            return "";
        });
        on("/api/order/GetMyRefundOrderProductList", r -> {
            int st = r.i("CheckState");
            return page(r, sorted(db.where("refunds", x -> n(x, "uid") == n(me(r), "uid") && (st < 0 || n(x, "refundState") == st
                    || st == 0 && !r.p.containsKey("CheckState"))), "refundId", true), f -> {
                JsonObject ord = db.get("orders", "orderId", n(f, "orderId"));
                JsonObject it = item(ord, n(f, "productOrderId"));
                return o("RefundId", n(f, "refundId"), "OrderCode", s(ord, "orderCode"), "ProductId", n(it, "productId"),
                        "ProductName", s(it, "productName"), "ProductImage", img0(it, "images"), "ProductSku", attrs(s(it, "propertiesName")),
                        "CheckState", n(f, "refundState"), "ProductCount", f.has("count") ? n(f, "count") : n(it, "count"));
            });
        });
        on("/api/order/GetMyRefundOrderdetail", r -> {
            JsonObject f = myRefund(me(r), r.l("RefundId"));
            JsonObject it = item(db.get("orders", "orderId", n(f, "orderId")), n(f, "productOrderId"));
            return o("DeliveryName", s(f, "deliveryName"), "DeliveryCode", s(f, "deliveryCode"), "CreateTime", date(n(f, "refundApplayTime")),
                    "ProductName", s(it, "productName"), "ProductCount", f.has("count") ? n(f, "count") : n(it, "count"),
                    "ProductImage", img0(it, "images"), "ProductSku", attrs(s(it, "propertiesName")), "RefundReason", s(f, "refundText"),
                    "CheckState", n(f, "refundState"), "CheckRemark", s(f, "dealDescript"), "RefundPhoto", s(f, "voucherImage"),
                    "RefundId", n(f, "refundId"), "RefundOrderCode", s(f, "refundCode"));
        });
        on("/api/Account/GetDeliveryComanyList", r -> all(db.all("deliveryCompanies"), x -> x));
        // ---------------------------------------------------------------- offline store orders
        on("/api/OfflineProvider/AddOrder", r -> {
            JsonObject u = me(r);
            JsonObject st = row("offlineStores", "providerId", r.l("ProviderId"), "商家不存在");
            need(r.d("OrderPrice") > 0, "请输入消费金额");
            long cents = Math.round(r.d("OrderPrice") * 100), off = Math.round(r.d("ActivityPrice") * 100);
            long pay = Math.max(0, cents - Math.min(off, cents));
            JsonObject ord = db.add("orders", "orderId", o("orderCode", code(), "uid", n(u, "uid"), "kind", "offline",
                    "providerId", n(st, "providerId"), "mchName", s(st, "providerName"), "state", TO_PAY, "payState", 0, "orderType", 0,
                    "totalPrice", pay, "postage", 0, "points", 0, "userMark", r.s("Remark"), "createTime", now(), "items", new JsonArray(),
                    "address", new JsonObject(), "returnPoint", pay * d(st, "returnPoint") / 10000.0));
            return o("OrderId", s(ord, "orderId"));
        });
        on("/api/OfflineProvider/DoPay", r -> pay(me(r), ordersOf(me(r), r.s("OrderId")), r.i("PayType"), r.s("PaySubject")));
        on("/api/OfflineProvider/GetOrderDetail", r -> {
            JsonObject ord = myOrder(me(r), r.l("OrderId"));
            return o("OrderPrice", n(ord, "totalPrice") / 100.0, "OrderId", n(ord, "orderId"), "OrderStatus", n(ord, "payState"),
                    "ProviderName", s(ord, "mchName"), "ReturnPoint", d(ord, "returnPoint"),
                    "PayTime", n(ord, "payTime") > 0 ? date(n(ord, "payTime")) : "");
        });
    }

    // ---------------------------------------------------------------- helpers

    JsonObject product(long id) {
        return row("products", "productId", id, "商品不存在");
    }

    JsonObject sku(long id) {
        return row("skus", "productSkuRelateId", id, "商品规格不存在");
    }

    /** "[{attrKey,attrValue}]" as "k:v; ". */
    static String attrs(String json) {
        StringBuilder b = new StringBuilder();
        try {
            for (JsonElement e : parse(json).getAsJsonArray())
                b.append(s(e.getAsJsonObject(), "attrKey")).append(':').append(s(e.getAsJsonObject(), "attrValue")).append("; ");
        } catch (RuntimeException ignored) {
            return json;
        }
        return b.toString().trim();
    }

    private Object addCart(JsonObject u, long pid, long skuId, int count) {
        JsonObject p = product(pid);
        if (skuId == 0) {
            List<JsonObject> ks = db.where("skus", k -> n(k, "productId") == pid);
            need(!ks.isEmpty(), "请选择规格");
            skuId = n(ks.get(0), "productSkuRelateId");
        }
        JsonObject k = sku(skuId);
        need(n(k, "productId") == pid, "商品规格不存在");
        final long sid = skuId;
        JsonObject c = db.where("cart", x -> n(x, "uid") == n(u, "uid") && n(x, "skuId") == sid).stream().findFirst().orElse(null);
        long total = count + (c == null ? 0 : n(c, "count"));
        // The cart sends a change of count (negative to lower it), a product page the count to add.
        need(count != 0 && total > 0, "数量至少为1");
        need(total <= n(k, "stocks"), "库存不足");
        need(n(p, "limitBuyCount") == 0 || total <= n(p, "limitBuyCount"), "超过限购数量");
        if (c == null) db.add("cart", "carId", o("uid", n(u, "uid"), "productId", pid, "skuId", skuId, "count", total, "mchId", n(p, "mchId"),
                "createTime", now()));
        else c.addProperty("count", total);
        return "";
    }

    List<JsonObject> cart(JsonObject u) {
        return sorted(mine("cart", u), "carId", true);
    }

    JsonObject myCart(JsonObject u, long id) {
        JsonObject c = db.get("cart", "carId", id);
        need(c != null && n(c, "uid") == n(u, "uid"), "购物车中没有该商品");
        return c;
    }

    JsonObject carView(JsonObject c) {
        JsonObject p = product(n(c, "productId")), k = sku(n(c, "skuId"));
        return o("id", n(c, "carId"), "productId", n(p, "productId"), "productName", s(p, "productName"), "isMainImageIndex", s(p, "images"),
                "sellPrice", n(k, "sellPrice"), "productCount", n(c, "count"), "productSkuRelateId", n(k, "productSkuRelateId"),
                "skuInfoProperties", attrs(s(k, "propertiesName")), "skuProperties", s(k, "propertiesName"), "stocks", n(k, "stocks"), "mchId", n(p, "mchId"), "invoiceType", 1,
                "groupId", 0, "creatorId", 0, "isCreator", 0);
    }

    static Map<Long, List<JsonObject>> byMch(List<JsonObject> l) {
        Map<Long, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject c : l) by.computeIfAbsent(n(c, "mchId"), k -> new ArrayList<>()).add(c);
        return by;
    }

    static List<JsonObject> listOf(JsonObject x) {
        List<JsonObject> l = new ArrayList<>();
        l.add(x);
        return l;
    }

    /** One order line: product, SKU, count, unit price (cents) and merchant. */
    JsonObject line(long pid, long skuId, int count, long carId) {
        JsonObject p = product(pid);
        if (skuId == 0) {
            List<JsonObject> ks = db.where("skus", k -> n(k, "productId") == pid);
            need(!ks.isEmpty(), "请选择规格");
            skuId = n(ks.get(0), "productSkuRelateId");
        }
        JsonObject k = sku(skuId);
        need(count > 0, "数量至少为1");
        return o("productId", pid, "skuId", skuId, "count", count, "carId", carId, "mchId", n(p, "mchId"), "price", n(k, "sellPrice"));
    }

    /** Lines from what the app sends: JSON (cart ids or products, possibly per merchant) or comma-separated cart ids. */
    List<JsonObject> lines(JsonObject u, String spec) {
        List<JsonObject> out = new ArrayList<>();
        spec = spec == null ? "" : spec.trim();
        if (spec.startsWith("[") || spec.startsWith("{")) {
            JsonElement e = parse(spec);
            JsonArray a = e.isJsonArray() ? e.getAsJsonArray() : listArr(e);
            for (JsonElement x : a) {
                if (!x.isJsonObject()) {
                    out.add(cartLine(u, x.getAsLong()));
                    continue;
                }
                JsonObject m = x.getAsJsonObject();
                for (String k : new String[]{"carList", "postageList", "productList", "mchList"})
                    if (m.has(k)) out.addAll(lines(u, m.get(k).toString()));
                if (m.has("carList") || m.has("postageList") || m.has("productList") || m.has("mchList")) continue;
                long carId = n(m, "carId") > 0 ? n(m, "carId") : n(m, "id");
                if (n(m, "productId") == 0 && carId > 0) out.add(cartLine(u, carId));
                else out.add(line(n(m, "productId"), n(m, "productSkuRelateId"), (int) Math.max(1, n(m, "productCount")), carId));
            }
        } else {
            for (String id : spec.split(",")) if (!id.trim().isEmpty()) out.add(cartLine(u, Long.parseLong(id.trim())));
        }
        return out;
    }

    private static JsonArray listArr(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    JsonObject cartLine(JsonObject u, long carId) {
        JsonObject c = myCart(u, carId);
        return line(n(c, "productId"), n(c, "skuId"), (int) n(c, "count"), carId);
    }

    void dropFromCart(List<JsonObject> lines) {
        for (JsonObject l : lines) if (n(l, "carId") > 0) db.all("cart").removeIf(c -> n(c, "carId") == n(l, "carId"));
    }

    /** {goods total, postage} in cents; postage per merchant is the highest of its products'. */
    long[] total(List<JsonObject> lines) {
        long goods = 0, post = 0;
        for (List<JsonObject> l : byMch(lines).values()) {
            long mp = 0;
            for (JsonObject x : l) {
                goods += n(x, "price") * n(x, "count");
                mp = Math.max(mp, n(product(n(x, "productId")), "postage"));
            }
            post += mp;
        }
        return new long[]{goods, post};
    }

    long points(List<JsonObject> lines) {
        long p = 0;
        for (JsonObject x : lines) p += n(product(n(x, "productId")), "points") * n(x, "count");
        return p;
    }

    long groupPrice(long gid, JsonObject line) {
        JsonObject g = row("groupBuys", "groupId", gid, "拼团不存在");
        need(n(g, "productId") == n(line, "productId"), "拼团商品不符");
        return n(g, "groupSellPrice");
    }

    List<JsonObject> myCoupons(JsonObject u) {
        return mine("userCoupons", u);
    }

    /** 0 unused, 1 used, 2 expired. */
    static int state(JsonObject uc) {
        if (n(uc, "state") == 1) return 1;
        return n(uc, "end") < now() ? 2 : 0;
    }

    List<JsonObject> usable(JsonObject u, long mch, List<JsonObject> lines) {
        long goods = total(lines)[0];
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : myCoupons(u)) {
            JsonObject c = db.get("coupons", "couponId", n(x, "couponId"));
            boolean product = s(c, "productId").isEmpty() || lines.stream().anyMatch(l -> n(l, "productId") == n(c, "productId"));
            if (state(x) == 0 && (mch == 0 || n(c, "mchId") == mch) && product && goods >= n(c, "couponLimitAmount")) out.add(x);
        }
        return out;
    }

    /** The caller's unused coupon (by coupon or user-coupon id) that the goods total reaches. */
    JsonObject coupon(JsonObject u, long id, long goods) {
        for (JsonObject x : myCoupons(u))
            if ((n(x, "couponId") == id || n(x, "userCouponId") == id) && state(x) == 0) {
                need(goods >= n(db.get("coupons", "couponId", n(x, "couponId")), "couponLimitAmount"), "未达到优惠券使用门槛");
                return x;
            }
        throw fail("优惠券不可用");
    }

    JsonObject coupon(JsonObject c, JsonObject uc) {
        JsonObject m = db.get("merchants", "mchId", n(c, "mchId"));
        JsonObject p = s(c, "productId").isEmpty() ? null : db.get("products", "productId", n(c, "productId"));
        long start = uc == null ? now() : n(uc, "start"), end = uc == null ? now() + n(c, "days") * 86_400_000 : n(uc, "end");
        return o("couponId", n(c, "couponId"), "couponName", s(c, "couponName"), "couponAmount", n(c, "couponAmount"),
                "couponLimitAmount", n(c, "couponLimitAmount"), "couponLimitMoney", n(c, "couponLimitAmount"), "mchId", n(c, "mchId"),
                "mchName", s(m, "mchName"), "productId", s(c, "productId"), "productName", p == null ? "" : s(p, "productName"),
                "userCouponId", uc == null ? 0 : n(uc, "userCouponId"), "userCouponStatus", uc == null ? 0 : 1,
                "useStatus", uc == null ? 0 : 1, "couponStarttime", date(start), "couponEndtime", String.valueOf(end),
                "couponExpiryDate", end, "createTime", date(start));
    }

    List<JsonObject> addresses(JsonObject u) {
        return sorted(mine("addresses", u), "isDefault", true);
    }

    JsonObject myAddress(JsonObject u, long id) {
        JsonObject a = db.get("addresses", "addressId", id);
        need(a != null && n(a, "uid") == n(u, "uid"), "地址不存在");
        return a;
    }

    private Object saveAddress(JsonObject u, JsonObject a, String man, String phone, String pc, String pn, String cc, String cn,
                               String sc, String sn, String detail, int isDefault) {
        need(!man.isEmpty(), "请填写收货人");
        need(phone.matches("1\\d{10}|\\d{3,4}-?\\d{7,8}"), "请填写正确的手机号");
        need(!pn.isEmpty() && !detail.isEmpty(), "请填写完整地址");
        boolean first = addresses(u).isEmpty();
        if (a == null) a = db.add("addresses", "addressId", o("uid", n(u, "uid")));
        JsonObject x = a;
        x.add("provinceCode", el(pc));
        x.add("provinceName", el(pn));
        x.add("cityCode", el(cc));
        x.add("cityName", el(cn));
        x.add("streetCode", el(sc));
        x.add("streetName", el(sn));
        x.add("detailAddress", el(detail));
        x.add("linkMan", el(man));
        x.add("linkPhone", el(phone));
        x.addProperty("isDefault", 0);
        if (isDefault == 1 || first) setDefault(u, x);
        return "";
    }

    private Object setDefault(JsonObject u, JsonObject a) {
        for (JsonObject x : addresses(u)) x.addProperty("isDefault", x == a ? 1 : 0);
        return "";
    }

    private Object delAddress(JsonObject u, long id) {
        JsonObject a = myAddress(u, id);
        db.remove("addresses", a);
        if (n(a, "isDefault") == 1 && !addresses(u).isEmpty()) setDefault(u, addresses(u).get(0));
        return "";
    }

    /** The chosen address as stored on an order. */
    JsonObject address(JsonObject u, long id) {
        need(id > 0, "请选择收货地址");
        JsonObject a = myAddress(u, id);
        return o("linkMan", s(a, "linkMan"), "linkPhone", s(a, "linkPhone"),
                "full", s(a, "provinceName") + s(a, "cityName") + s(a, "streetName") + s(a, "detailAddress"));
    }

    static JsonObject legacyAddress(ShopServer.Req r) {
        need(!r.s("UserName").isEmpty() && !r.s("UserAddress", "Address").isEmpty(), "请选择收货地址");
        return o("linkMan", r.s("UserName"), "linkPhone", r.s("UserMobile"), "full", r.s("UserAddress", "Address"));
    }

    static String firstMark(String json) {
        try {
            return s(parse(json).getAsJsonArray().get(0).getAsJsonObject(), "userMark");
        } catch (RuntimeException e) {
            return "";
        }
    }

    static String code() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + UUID.randomUUID().toString().substring(0, 4);
    }

    /** Places one order for one merchant's lines: stock is held, the coupon used. */
    JsonObject place(JsonObject u, List<JsonObject> lines, JsonObject addr, long couponId, String mark, String ticket) {
        need(!lines.isEmpty(), "请选择商品");
        need(byMch(lines).size() == 1, "请按店铺分别下单");
        long[] t = total(lines);
        JsonObject uc = couponId > 0 ? coupon(u, couponId, t[0]) : null;
        long off = uc == null ? 0 : n(db.get("coupons", "couponId", n(uc, "couponId")), "couponAmount");
        for (JsonObject l : lines) {
            JsonObject p = product(n(l, "productId")), k = sku(n(l, "skuId"));
            need(n(k, "stocks") >= n(l, "count"), s(p, "productName") + " 库存不足");
            need(n(p, "limitBuyCount") == 0 || n(l, "count") <= n(p, "limitBuyCount"), s(p, "productName") + " 超过限购数量");
        }
        long mch = n(lines.get(0), "mchId");
        JsonObject ord = db.add("orders", "orderId", o("orderCode", code(), "uid", n(u, "uid"), "kind", "shop", "mchId", mch,
                "mchName", s(db.get("merchants", "mchId", mch), "mchName"), "state", TO_PAY, "payState", 0, "orderType", 0,
                "postage", t[1], "totalPrice", Math.max(0, t[0] + t[1] - off), "points", points(lines),
                "couponAmount", off, "couponLimitAmount", uc == null ? 0 : n(db.get("coupons", "couponId", n(uc, "couponId")), "couponLimitAmount"),
                "userCouponId", uc == null ? 0 : n(uc, "userCouponId"), "address", addr, "userMark", mark,
                "ticket", ticket == null || ticket.isEmpty() ? null : parseOrNull(ticket), "createTime", now()));
        JsonArray items = new JsonArray();
        int i = 0;
        for (JsonObject l : lines) {
            JsonObject p = product(n(l, "productId")), k = sku(n(l, "skuId"));
            k.addProperty("stocks", n(k, "stocks") - n(l, "count"));
            p.addProperty("stocks", Math.max(0, n(p, "stocks") - n(l, "count")));
            items.add(o("id", n(ord, "orderId") * 100 + ++i, "productId", n(p, "productId"), "productName", s(p, "productName"),
                    "images", s(p, "images"), "skuId", n(k, "productSkuRelateId"), "propertiesName", s(k, "propertiesName"),
                    "count", n(l, "count"), "price", n(l, "price"), "marketPrice", n(k, "marketPrice"), "points", n(p, "points"),
                    "commentId", 0, "refundId", 0));
        }
        ord.add("items", items);
        if (uc != null) uc.addProperty("state", 1);
        ord.addProperty("tranNo", s(ord, "orderCode"));
        return ord;
    }

    static JsonElement parseOrNull(String s) {
        try {
            return parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    void joinGroup(JsonObject u, JsonObject ord, long gid, long creatorId, boolean creator) {
        ord.addProperty("orderType", 1);
        ord.addProperty("groupId", gid);
        long leader = 0;
        if (!creator && creatorId > 0) {
            JsonObject l = db.where("groupPartakes", x -> n(x, "groupId") == gid && n(x, "uid") == creatorId && n(x, "leaderId") == n(x, "id")
                    && n(x, "state") == 1).stream().findFirst().orElse(null);
            need(l != null && n(l, "createTime") + n(db.get("groupBuys", "groupId", gid), "hours") * 3_600_000 > now(), "该团已结束");
            leader = n(l, "id");
        }
        ord.addProperty("leaderId", leader);
        ord.addProperty("partakeState", 0);
    }

    JsonObject orderRef(JsonObject ord) {
        return o("orderId", n(ord, "orderId"), "orderCode", s(ord, "orderCode"), "totalPrice", n(ord, "totalPrice"),
                "orderType", n(ord, "orderType"));
    }

    List<JsonObject> myOrders(JsonObject u) {
        return mine("orders", u);
    }

    JsonObject myOrder(JsonObject u, long id) {
        JsonObject o = db.get("orders", "orderId", id);
        need(o != null && n(o, "uid") == n(u, "uid") && !o.has("deleted"), "订单不存在");
        return o;
    }

    /** Orders by comma-separated ids or by their transaction number. */
    List<JsonObject> ordersOf(JsonObject u, String ids) {
        need(!ids.trim().isEmpty(), "订单不存在");
        List<JsonObject> l = db.where("orders", x -> n(x, "uid") == n(u, "uid") && s(x, "tranNo").equals(ids.trim()));
        if (l.isEmpty()) for (String id : ids.split(",")) if (!id.trim().isEmpty()) l.add(myOrder(u, (long) Double.parseDouble(id.trim())));
        need(!l.isEmpty(), "订单不存在");
        return l;
    }

    /** Pay type 1: balance (after the pay password was checked); 3 Alipay, 5 WeChat: parameters only, the order stays unpaid. */
    Object pay(JsonObject u, List<JsonObject> ords, int type, String subject) {
        for (JsonObject x : ords) need(n(x, "payState") == 0 && n(x, "state") == TO_PAY, "订单状态已变更，无法支付");
        if (type != 1) return payParams(u, ords, type, subject);
        need(!s(u, "payPwd").isEmpty(), "请先设置支付密码");
        need(now() - n(u, "payPwdAt") <= 300_000, "请先验证支付密码");
        long cents = 0, pts = 0;
        for (JsonObject x : ords) {
            cents += n(x, "totalPrice");
            pts += n(x, "points");
        }
        need(Math.round(d(u, "amount") * 100) >= cents, "余额不足");
        need(n(u, "points") >= pts, "积分不足");
        u.addProperty("amount", (Math.round(d(u, "amount") * 100) - cents) / 100.0);
        u.addProperty("points", n(u, "points") - pts);
        u.addProperty("payPwdAt", 0);
        for (JsonObject x : ords) paid(u, x, 1);
        db.add("wallet", "id", o("uid", n(u, "uid"), "title", subject.isEmpty() ? "余额支付" : subject, "event", "消费",
                "payTitle", "余额支付", "orderSN", s(ords.get(0), "orderCode"), "income", 0, "money", cents / 100.0,
                "content", "订单支付", "createTime", today()));
        return o("payParam", "");
    }

    void paid(JsonObject u, JsonObject x, int type) {
        x.addProperty("payState", 1);
        x.addProperty("payType", type);
        x.addProperty("payTime", now());
        x.addProperty("state", "offline".equals(s(x, "kind")) ? DONE : TO_SHIP);
        for (JsonElement e : ja(x, "items")) {
            JsonObject p = db.get("products", "productId", n(e.getAsJsonObject(), "productId"));
            if (p != null) p.addProperty("salesVolume", n(p, "salesVolume") + n(e.getAsJsonObject(), "count"));
        }
        if ("offline".equals(s(x, "kind"))) u.addProperty("points", n(u, "points") + Math.round(d(x, "returnPoint")));
        if (n(x, "orderType") == 1) {
            JsonObject g = db.get("groupBuys", "groupId", n(x, "groupId"));
            JsonObject m = db.add("groupPartakes", "id", o("groupId", n(g, "groupId"), "uid", n(u, "uid"), "nickName", s(u, "userNick"),
                    "userPicUrl", s(u, "userPhoto"), "createTime", now(), "state", 1, "orderId", n(x, "orderId")));
            long leader = n(x, "leaderId") > 0 ? n(x, "leaderId") : n(m, "id");
            m.addProperty("leaderId", leader);
            x.addProperty("leaderId", leader);
            List<JsonObject> team = db.where("groupPartakes", y -> n(y, "leaderId") == leader);
            if (team.size() >= n(g, "groupNumber")) {
                for (JsonObject y : team) y.addProperty("state", 2);
                for (JsonObject o : db.where("orders", y -> n(y, "leaderId") == leader && n(y, "orderType") == 1)) o.addProperty("partakeState", 1);
            }
        }
        db.add("push", "id", o("uid", n(u, "uid"), "orderId", n(x, "orderId"), "targetType", 0, "orderState", n(x, "state"),
                "orderType", n(x, "orderType"), "pushMessage", "订单" + s(x, "orderCode") + "支付成功", "pushTime", now()));
    }

    /** Alipay (3 / doAlIPay) gets an order string, WeChat (5 / doPay) the PayReq fields. The order stays unpaid. */
    Object payParams(JsonObject u, List<JsonObject> ords, int type, String subject) {
        long cents = 0;
        for (JsonObject x : ords) {
            need(n(x, "payState") == 0 && n(x, "state") == TO_PAY, "订单状态已变更，无法支付");
            cents += n(x, "totalPrice");
        }
        String no = s(ords.get(0), "orderCode");
        // The sign fields are built from this random nonce and are not a signature over the
        // parameters, whereas Alipay and WeChat Pay require one computed with the merchant's key;
        // appid, partnerid and app_id are fixed values here.
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if (type == 3)
            return o("payParam", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + cents / 100.0
                    + "&subject=" + (subject.isEmpty() ? "订单支付" : subject) + "&sign=" + nonce);
        need(type == 5 || type == 2, "支付方式有误");
        return o("payParam", o("appid", "wxstub", "partnerid", "1900000109", "prepayid", "wx" + nonce, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", String.valueOf(now()), "sign", nonce.toUpperCase(), "total_fee", cents).toString());
    }

    /** Order list tabs: 0 all, 1 to pay, 2 to ship, 3 to receive, 4 to review. */
    static boolean tab(JsonObject x, int t) {
        long st = n(x, "state");
        switch (t) {
            case 1: return st == TO_PAY;
            case 2: return st == TO_SHIP;
            case 3: return st == TO_RECEIVE;
            case 4: return st == DONE && uncommented(x);
            default: return true;
        }
    }

    /** Shop orders not deleted by the user (VIP, recharge and offline payments stay out of the order lists). */
    static boolean listed(JsonObject x) {
        return "shop".equals(s(x, "kind")) && !x.has("deleted");
    }

    static boolean uncommented(JsonObject x) {
        for (JsonElement e : ja(x, "items")) if (n(e.getAsJsonObject(), "commentId") == 0) return true;
        return false;
    }

    static long count(List<JsonObject> l, int t) {
        return l.stream().filter(x -> tab(x, t)).count();
    }

    private Object cancel(JsonObject x) {
        need(n(x, "state") == TO_PAY && n(x, "payState") == 0, "只有待支付订单可以取消");
        x.addProperty("state", CLOSED);
        restock(x);
        if (n(x, "userCouponId") > 0) db.get("userCoupons", "userCouponId", n(x, "userCouponId")).addProperty("state", 0);
        return "";
    }

    private void restock(JsonObject x) {
        for (JsonElement e : ja(x, "items")) {
            JsonObject it = e.getAsJsonObject(), k = db.get("skus", "productSkuRelateId", n(it, "skuId"));
            JsonObject p = db.get("products", "productId", n(it, "productId"));
            if (k != null) k.addProperty("stocks", n(k, "stocks") + n(it, "count"));
            if (p != null) p.addProperty("stocks", n(p, "stocks") + n(it, "count"));
        }
    }

    private Object delete(JsonObject x) {
        need(n(x, "state") == CLOSED || n(x, "state") == DONE, "该订单不能删除");
        x.addProperty("deleted", true);
        return "";
    }

    /** Confirms receipt. The stand-in has no merchant side that ships, so a paid order may be received straight away. */
    private Object receive(JsonObject x) {
        need(n(x, "state") == TO_SHIP || n(x, "state") == TO_RECEIVE, "订单当前状态不能确认收货");
        x.addProperty("state", DONE);
        x.addProperty("signTime", now());
        return "";
    }

    private Object refundWhole(JsonObject u, JsonObject ord, String why) {
        need(n(ord, "payState") == 1 && n(ord, "state") == TO_SHIP, "只有已支付未发货的订单可以退款");
        if (n(ord, "payType") == 1) {
            u.addProperty("amount", (Math.round(d(u, "amount") * 100) + n(ord, "totalPrice")) / 100.0);
            u.addProperty("points", n(u, "points") + n(ord, "points"));
            db.add("wallet", "id", o("uid", n(u, "uid"), "title", "退款", "event", "退款", "payTitle", "退回余额", "orderSN", s(ord, "orderCode"),
                    "income", 1, "money", n(ord, "totalPrice") / 100.0, "content", why, "createTime", today()));
        }
        ord.addProperty("payState", 4);
        ord.addProperty("state", CLOSED);
        restock(ord);
        db.add("refunds", "refundId", o("uid", n(u, "uid"), "orderId", n(ord, "orderId"), "productOrderId", n(ord, "orderId") * 100 + 1, "refundCode", code(),
                "refundText", why, "refundDes", why, "refundState", 2, "examineStatus", 1, "refundApplayTime", now(), "dealTime", now(),
                "dealDescript", "已退回原支付账户", "refundAllPrice", n(ord, "totalPrice")));
        return "";
    }

    JsonObject myRefund(JsonObject u, long id) {
        JsonObject f = db.get("refunds", "refundId", id);
        need(f != null && n(f, "uid") == n(u, "uid"), "退款单不存在");
        return f;
    }

    static JsonObject item(JsonObject ord, long id) {
        for (JsonElement e : ja(ord, "items")) if (n(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        throw fail("订单商品不存在");
    }

    JsonObject orderView(JsonObject x) {
        JsonObject a = x.getAsJsonObject("address");
        JsonObject t = ticket(x);
        JsonObject v = o("orderId", n(x, "orderId"), "orderCode", s(x, "orderCode"), "orderState", n(x, "state"),
                "orderType", n(x, "orderType"), "payState", n(x, "payState"), "payType", n(x, "payType"),
                "partakeState", n(x, "partakeState"), "mchId", n(x, "mchId"), "mchName", s(x, "mchName"),
                "totalPrice", n(x, "totalPrice"), "postage", n(x, "postage"), "couponAmount", n(x, "couponAmount"),
                "couponLimitAmount", n(x, "couponLimitAmount"), "createTime", n(x, "createTime"), "payTime", n(x, "payTime"),
                "autDeliveryTime", n(x, "createTime") + 7 * 86_400_000L, "userMark", s(x, "userMark"), "userName", s(a, "linkMan"),
                "linkMobile", s(a, "linkPhone"), "linkAddress", s(a, "full"), "expressCode", s(x, "expressCode"),
                "expressCompanyName", s(x, "expressCompany"), "ticketId", t.size() > 0 ? n(x, "orderId") : 0,
                "ticketType", n(t, "ticketType"), "titleType", n(t, "titleType"), "groupId", n(x, "groupId"));
        JsonArray items = new JsonArray();
        for (JsonElement e : ja(x, "items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject f = n(it, "refundId") > 0 ? db.get("refunds", "refundId", n(it, "refundId")) : null;
            JsonObject c = n(it, "commentId") > 0 ? db.get("productComments", "commentId", n(it, "commentId")) : null;
            items.add(o("id", n(it, "id"), "productId", n(it, "productId"), "productName", s(it, "productName"), "imgList", s(it, "images"),
                    "isMainImageIndex", s(it, "images"), "productCount", n(it, "count"), "productPrice", n(it, "price"),
                    "productOriginalPrice", n(it, "marketPrice"), "productSkuRelateId", n(it, "skuId"),
                    "propertiesName", s(it, "propertiesName"), "refundId", n(it, "refundId"), "refundState", f == null ? -1 : kind(f),
                    "commentId", n(it, "commentId"), "commentContent", s(c, "commentContent"), "commentStar", d(c, "commentStar"),
                    "commentPic", arr(c == null || s(c, "commentPic").isEmpty() ? new ArrayList<String>()
                            : java.util.Arrays.asList(s(c, "commentPic").split(",")), p -> o("img", p, "imgPath", p))));
        }
        v.add("productList", items);
        if (n(x, "groupId") > 0) {
            JsonObject g = db.get("groupBuys", "groupId", n(x, "groupId"));
            v.add("groupPurchase", o("groupId", n(g, "groupId"), "groupNumber", n(g, "groupNumber"), "groupSellPrice", n(g, "groupSellPrice")));
            v.addProperty("groupPurchaseEndtime", n(x, "createTime") + n(g, "hours") * 3_600_000);
            v.add("groupPurchasePartakes", arr(db.where("groupPartakes", y -> n(y, "leaderId") == n(x, "leaderId") && n(x, "leaderId") > 0),
                    y -> o("id", n(y, "id"), "uid", n(y, "uid"), "nickName", s(y, "nickName"), "userPicUrl", s(y, "userPicUrl"),
                            "partakeState", n(x, "partakeState"), "lackPerson", Math.max(0, n(g, "groupNumber")
                                    - db.where("groupPartakes", z -> n(z, "leaderId") == n(x, "leaderId")).size()))));
        }
        return v;
    }

    /** The order's invoice request, or an empty one. */
    static JsonObject ticket(JsonObject ord) {
        return ord.has("ticket") && ord.get("ticket").isJsonObject() ? ord.getAsJsonObject("ticket") : new JsonObject();
    }

    /** The order's invoice, a one-page PDF (its text in ASCII Helvetica): order code, taxpayer number and amount. */
    static byte[] invoicePdf(JsonObject ord) {
        JsonObject t = ticket(ord);
        String text = "BT /F1 14 Tf 50 780 Td (Invoice of order " + s(ord, "orderCode") + ") Tj 0 -24 Td (Tax No: " + s(t, "taxNo")
                + ") Tj 0 -24 Td (Amount: " + String.format("%.2f", n(ord, "totalPrice") / 100.0) + " CNY) Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The app's refundState is the request's type: 1 money only, 2 goods returned (its state is examineStatus). */
    static long kind(JsonObject f) {
        return Math.max(1, n(f, "reason"));
    }

    JsonObject refundView(JsonObject f) {
        JsonObject v = orderView(db.get("orders", "orderId", n(f, "orderId")));
        JsonObject it = item(db.get("orders", "orderId", n(f, "orderId")), n(f, "productOrderId"));
        JsonArray only = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("productList")) if (n(e.getAsJsonObject(), "id") == n(it, "id")) only.add(e);
        v.add("productList", only);
        v.addProperty("refundId", n(f, "refundId"));
        v.addProperty("refundCode", s(f, "refundCode"));
        v.addProperty("refundState", kind(f));
        JsonObject rr = o("refundId", n(f, "refundId"), "refundCode", s(f, "refundCode"), "refundText", s(f, "refundText"),
                "voucherImage", s(f, "voucherImage"), "refundDes", s(f, "refundDes"), "refundState", kind(f),
                "examineStatus", n(f, "examineStatus"), "examineTime", n(f, "dealTime"), "refundApplayTime", n(f, "refundApplayTime"),
                "dealTime", n(f, "dealTime"), "dealDescript", s(f, "dealDescript"), "auditRejectionDesc", s(f, "auditRejectionDesc"),
                "refundAllPrice", n(f, "refundAllPrice"), "productImage", s(f, "productImage"));
        v.add("refundResponse", rr);
        return v;
    }

    /** The legacy app's order states: 1 to pay, 5 to ship, 6 shipped, 7 received (to review), 13 received and reviewed, 8 closed. */
    static long legacyState(JsonObject x) {
        long st = n(x, "state");
        return st == TO_PAY ? 1 : st == DONE ? (uncommented(x) ? 7 : 13) : st == CLOSED ? 8 : st;
    }

    JsonObject legacyOrder(JsonObject x) {
        JsonObject a = x.getAsJsonObject("address");
        return o("OrderId", n(x, "orderId"), "ProductType", 1, "PayStatus", n(x, "payState"), "OrderState", legacyState(x),
                "OrderCode", s(x, "orderCode"), "RefundStatus", n(x, "payState") == 4 ? 1 : 0, "CreateTime", date(n(x, "createTime")),
                "UserNote", s(x, "userMark"), "UserName", s(a, "linkMan"), "UserMobile", s(a, "linkPhone"), "UserAddress", s(a, "full"),
                "Postage", n(x, "postage") / 100.0, "OrderPrice", n(x, "totalPrice") / 100.0, "PayMoney", n(x, "totalPrice") / 100.0,
                "OrderPoint", n(x, "points"), "ProviderId", n(x, "mchId"), "ProviderName", s(x, "mchName"),
                "ComplainId", n(db.get("complaints", "orderId", n(x, "orderId")), "complainId"),
                "EnableComplain", n(x, "payState") == 1 ? "1" : "0", "OrderEndTime", date(n(x, "createTime") + 1_800_000),
                "OrderTimeSapn", Math.max(0, (n(x, "createTime") + 1_800_000 - now()) / 1000), "PayType", n(x, "payType"),
                "PayTime", n(x, "payTime") > 0 ? date(n(x, "payTime")) : "", "DeliveryTime", s(x, "deliveryTime"),
                "SignTime", n(x, "signTime") > 0 ? date(n(x, "signTime")) : "", "OrderSignTime", n(x, "signTime"),
                "Product", arr(ja(x, "items"), e -> {
                    JsonObject it = e.getAsJsonObject();
                    return o("ProductSkuId", n(it, "skuId"), "EvaluateStatus", n(it, "commentId") > 0 ? 1 : 0, "Point", n(it, "points"),
                            "ProductId", n(it, "productId"), "SKUDescribe", attrs(s(it, "propertiesName")), "ProductName", s(it, "productName"),
                            "PicUrl", img0(it, "images"), "ProductCount", n(it, "count"), "Price", n(it, "price") / 100.0);
                }));
    }
}
