/*
 * Wraps each server call the app makes in a static method that turns typed arguments into request
 * parameters and passes them, with the caller's NetCallback, to Https.post. Two request styles sit
 * side by side. Most methods in the first half glue "Key=value" pairs onto a UrlConstant value by
 * string concatenation, while most later ones fill an ArrayMap and post it to a fixed endpoint
 * path. Each method builds its request from its arguments alone, except modify, which also reads
 * the stored login entity through UCLoginManager. The callback's type argument names the entity
 * the caller expects, so methods that post identical parameters to one endpoint can still ask for
 * different response shapes. md5 is the one helper, and it hashes the payment password and the
 * account password before they are placed in a request.
 */
package com.calridex.haoka.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.calridex.haoka.adapter.ApplyMoneyJson;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.ActivityDetailJson;
import com.calridex.haoka.model.entity.ActivityJson;
import com.calridex.haoka.model.entity.AdContents;
import com.calridex.haoka.model.entity.AdJson;
import com.calridex.haoka.model.entity.AddOrder;
import com.calridex.haoka.model.entity.AddOrderJson;
import com.calridex.haoka.model.entity.AddOrderV2Json;
import com.calridex.haoka.model.entity.AlwaysListJson;
import com.calridex.haoka.model.entity.AreaJson;
import com.calridex.haoka.model.entity.BankListJson;
import com.calridex.haoka.model.entity.BusinessLicense;
import com.calridex.haoka.model.entity.BusinessListJson;
import com.calridex.haoka.model.entity.BuyNowCouponJson;
import com.calridex.haoka.model.entity.CartList;
import com.calridex.haoka.model.entity.CartOrderTotal;
import com.calridex.haoka.model.entity.CategoryListJson;
import com.calridex.haoka.model.entity.CategorySecondJson;
import com.calridex.haoka.model.entity.CollectOfflineStoreJson;
import com.calridex.haoka.model.entity.CollectOnlineStoreJson;
import com.calridex.haoka.model.entity.CollectProductJson;
import com.calridex.haoka.model.entity.CollectionListJson;
import com.calridex.haoka.model.entity.CommentTypeNumJson;
import com.calridex.haoka.model.entity.ComplainJson;
import com.calridex.haoka.model.entity.CouponJson;
import com.calridex.haoka.model.entity.DeliveryComany;
import com.calridex.haoka.model.entity.EvaluateListJson;
import com.calridex.haoka.model.entity.ExpressInfo;
import com.calridex.haoka.model.entity.FindCommentJson;
import com.calridex.haoka.model.entity.FindJson;
import com.calridex.haoka.model.entity.GroupDetailJson;
import com.calridex.haoka.model.entity.GroupProductJson;
import com.calridex.haoka.model.entity.GroupSuccessJson;
import com.calridex.haoka.model.entity.HotCategoryJson;
import com.calridex.haoka.model.entity.HotCategoryListJson;
import com.calridex.haoka.model.entity.HotCity;
import com.calridex.haoka.model.entity.HotSearchJson;
import com.calridex.haoka.model.entity.InfoDetailJson;
import com.calridex.haoka.model.entity.KeyWordJson;
import com.calridex.haoka.model.entity.LoginEntity;
import com.calridex.haoka.model.entity.MainProductJson;
import com.calridex.haoka.model.entity.MemberDetailJson;
import com.calridex.haoka.model.entity.MessageList;
import com.calridex.haoka.model.entity.MyAmountInfoJson;
import com.calridex.haoka.model.entity.MyAppVersionJson;
import com.calridex.haoka.model.entity.MyBankCardListJson;
import com.calridex.haoka.model.entity.MyCashDetailListJson;
import com.calridex.haoka.model.entity.MyCouponJson;
import com.calridex.haoka.model.entity.MyOrderCommentList;
import com.calridex.haoka.model.entity.MyOrderGroupJson;
import com.calridex.haoka.model.entity.MyQRCode;
import com.calridex.haoka.model.entity.MyRoleJson;
import com.calridex.haoka.model.entity.MyShare;
import com.calridex.haoka.model.entity.MyShareOrderDetailJson;
import com.calridex.haoka.model.entity.MyShareUserList;
import com.calridex.haoka.model.entity.MyYesterdayReward;
import com.calridex.haoka.model.entity.NewsContentsJson;
import com.calridex.haoka.model.entity.NotificationJson;
import com.calridex.haoka.model.entity.OffOrderDetail;
import com.calridex.haoka.model.entity.OfflineProvider;
import com.calridex.haoka.model.entity.OfflineStore;
import com.calridex.haoka.model.entity.OpenRegion;
import com.calridex.haoka.model.entity.OrderBuyNow;
import com.calridex.haoka.model.entity.OrderCarV2Json;
import com.calridex.haoka.model.entity.OrderCountJson;
import com.calridex.haoka.model.entity.OrderDetail;
import com.calridex.haoka.model.entity.OrderDetailNewJson;
import com.calridex.haoka.model.entity.OrderGroupJson;
import com.calridex.haoka.model.entity.OrderJson;
import com.calridex.haoka.model.entity.OrderListJson;
import com.calridex.haoka.model.entity.OrderPayMoneyBuyNow;
import com.calridex.haoka.model.entity.ParamPay;
import com.calridex.haoka.model.entity.PlatformCodeJson;
import com.calridex.haoka.model.entity.ProductByApace;
import com.calridex.haoka.model.entity.ProductComment;
import com.calridex.haoka.model.entity.ProductCommentJson;
import com.calridex.haoka.model.entity.ProductConfirm;
import com.calridex.haoka.model.entity.ProductDetailJson;
import com.calridex.haoka.model.entity.ProductDetailsJson;
import com.calridex.haoka.model.entity.ProductListJson;
import com.calridex.haoka.model.entity.ProviderEvaluateJson;
import com.calridex.haoka.model.entity.ProviderEvaluateListJson;
import com.calridex.haoka.model.entity.ProviderQRCodeJson;
import com.calridex.haoka.model.entity.RecommendCategory;
import com.calridex.haoka.model.entity.RefundIdJson;
import com.calridex.haoka.model.entity.RefundOrderProduct;
import com.calridex.haoka.model.entity.ReplyListJson;
import com.calridex.haoka.model.entity.ReturnDetailJson;
import com.calridex.haoka.model.entity.Root;
import com.calridex.haoka.model.entity.SearchProductJson;
import com.calridex.haoka.model.entity.ShareProvider;
import com.calridex.haoka.model.entity.ShareRegUser;
import com.calridex.haoka.model.entity.ShippingAddressJson;
import com.calridex.haoka.model.entity.ShopCarJson;
import com.calridex.haoka.model.entity.Store;
import com.calridex.haoka.model.entity.StoreDetailJson;
import com.calridex.haoka.model.entity.StoreInfo;
import com.calridex.haoka.model.entity.StoreJson;
import com.calridex.haoka.model.entity.TicketJson;
import com.calridex.haoka.model.entity.TotalPostageJson;
import com.calridex.haoka.model.entity.TotalPriceJson;
import com.calridex.haoka.model.entity.UCLoginEn;
import com.calridex.haoka.model.entity.UploadJson;
import com.calridex.haoka.model.entity.UserAgreement;
import com.calridex.haoka.model.entity.UserAmountEntity;
import com.calridex.haoka.model.entity.UserInfoEntity;
import com.calridex.haoka.model.entity.UserMember;
import com.calridex.haoka.model.entity.UserOrder;
import com.calridex.haoka.model.entity.VipMoneyJson;
import com.calridex.haoka.model.entity.adItemJson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestAPI {

    private static String saltValue = "dweEKDsd";
    private static String source = "android";

    /**
     * Returns the lowercase hex MD5 digest of str, built by appending each digest byte's
     * two-character hex form to mMD5str. Any non-empty input therefore gives exactly 32 characters
     * (16 bytes times 2). Null or empty input short-circuits to an empty string rather than
     * hashing zero bytes, so callers cannot tell an empty password from a missing one by the
     * result.
     */
    public static String md5(String str) {
        if (TextUtils.isEmpty(str)){
            return "";
        }
        MessageDigest messageDigest = null;
        String mMD5str = "";
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() with no charset uses the platform default, which is UTF-8 on Android, so
            // non-ASCII text is hashed as its UTF-8 bytes and the same text always yields the same
            // digest.
            byte[] mDigest = messageDigest.digest(str.getBytes());
            for (byte b : mDigest) {
                // Masking with 0xFF turns the signed byte into the range 0 to 255 before
                // formatting. Byte -1 becomes 255 and prints as "ff"; without the mask,
                // Integer.toHexString(-1) would give "ffffffff" and lengthen the digest.
                String shaHex = Integer.toHexString(b & 0xFF);
                // Values below 16 format to a single digit, so they get a leading zero to keep
                // every byte at two characters: byte 10 formats as "a" and is padded to "0a".
                // Dropping this would make digests of different inputs collide in length and
                // shift.
                if (shaHex.length() == 1) {
                    shaHex = "0" + shaHex;
                }
                mMD5str += shaHex;
            }

        } catch (NoSuchAlgorithmException e) {
            // If MD5 were unavailable, the exception is thrown before the loop runs, so the method
            // returns the empty string, the same value it gives for empty input.
            e.printStackTrace();
        }
        return mMD5str;
    }

    /**
     * Logs in with an account and an SMS code, posting both as pairs appended to mLoginUrl. Only
     * the account is URL-encoded; the SMS code is appended exactly as given.
     */
    public static void login(Context context, String Account, String SmsCode, NetCallback<LoginEntity> callback) {
        String encodeAccount = "";
        try {
            // UTF-8 encoding turns characters such as "+" into %2B, so form decoding does not read
            // them as spaces, and "&" or "=" cannot split the pair. If the encoding call failed,
            // encodeAccount would stay empty and the request would carry an empty Account value.
            encodeAccount = URLEncoder.encode(Account, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = "";
        url += "Account=" + encodeAccount;
        url += "&SmsCode=" + SmsCode;

        Https.post(context, UrlConstant.mLoginUrl + url, callback);
    }

    /**
     * Requests an SMS for mobileNo. msgType is appended as a decimal number and passed through
     * unchanged, and the callback is typed to a plain String.
     */
    public static void sendMsg(Context context, String mobileNo, int msgType, NetCallback<String> callback) {
        String url = "";
        url += "mobileNo=" + mobileNo;
        url += "&msgType=" + msgType;

        Https.post(context, UrlConstant.sendMsg + url, callback);
    }

    /**
     * Takes no parameters; the request is the GetBankList constant by itself, and the callback
     * expects a list of BankListJson.
     */
    public static void getBankList(Context context, NetCallback<List<BankListJson>> callback) {
        Https.post(context, UrlConstant.GetBankList, callback);
    }

    /**
     * Unlike its neighbours, sends its three values in a HashMap handed to the map overload of
     * Https.post rather than appending them to the URL. money is a String, so no number formatting
     * happens here and the caller's text is sent as is.
     */
    public static void DrawWithAliPay(Context context, String userName, String aliAccount, String money, NetCallback<String> callback) {

        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("aliAccount", aliAccount);
        map.put("money", money);

        Https.post(context, UrlConstant.DrawWithAliPay, map, callback);
    }

    public static void getUserAgreement(Context context, NetCallback<UserAgreement> callback) {
        Https.post(context, UrlConstant.GetUserAgreement, callback);
    }

    /**
     * Sends user feedback. The content is the only field, and it is percent-encoded so spaces and
     * punctuation survive inside the URL.
     */
    public static void feedback(Context context, String content, NetCallback<String> callback) {

        String url = "";
        try {
            // URLEncoder uses form encoding, where a space becomes "+"; the replace swaps those
            // for %20. A literal plus is already %2B by then and is left alone: "a b+c" encodes to
            // "a+b%2Bc" and leaves as "a%20b%2Bc".
            url += "content=" + URLEncoder.encode(content, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Https.post(context, UrlConstant.Feedback + url, callback);
    }

    /**
     * Appends a reply to complaint complainId on order orderId. Unlike feedback, the comment text
     * is concatenated without encoding, so it goes out exactly as typed.
     */
    public static void reply(Context context, String orderId, String complainId, String commentContent, NetCallback<String> callback) {

        String url = "";
        url += "OrderId=" + orderId;
        url += "&ComplainId=" + complainId;
        url += "&Comment=" + commentContent;

        Https.post(context, UrlConstant.Reply + url, callback);
    }

    public static void replyList(Context context, String complainId, NetCallback<List<ReplyListJson>> callback) {

        String url = "";
        url += "ComplainId=" + complainId;

        Https.post(context, UrlConstant.ReplyList + url, callback);
    }

    /**
     * Sends the MD5 hex digest of the payment password, so the plaintext never appears in the URL.
     * An empty or null password is sent as an empty PayPassWord value because md5 returns "" for
     * it.
     */
    public static void checkPayPassword(Context context, String payPassWord, NetCallback<String> callback) {

        String url = "";
        url += "PayPassWord=" + md5(payPassWord);

        Https.post(context, UrlConstant.CheckPayPassword + url, callback);
    }

    /**
     * Asks for one page of offline providers near a point. The doubles are turned into text by
     * string concatenation, which uses Double.toString: 116.397 stays "116.397", but a magnitude
     * below 0.001 comes out in exponent form such as 1.0E-4.
     */
    public static void getOfflineProviderList(Context context, int pageNo, int pageSize, String city, double longitude, double latitude, NetCallback<List<OfflineProvider>> callback) {

        String url = "";
        url += "PageNo=" + pageNo;
        url += "&PageSize=" + pageSize;
        url += "&City=" + city;
        url += "&Longitude=" + longitude;
        url += "&Latitude=" + latitude;

        Https.post(context, UrlConstant.GetOfflineProviderList + url, callback);
    }

    /**
     * Posts to the same GetOfflineProviderList constant as getOfflineProviderList, adding
     * category, keyword, service, sort order and business-circle filters. A null String argument
     * is written as the text "null", since concatenating null yields that word, so an absent
     * filter has to be passed as "" to arrive empty.
     */
    public static void getCategoryProviderList(Context context, int pageNo, int pageSize, int category, String keyword, String city, double longitude, double latitude, String service, String orderBy, int businessCircle, NetCallback<List<OfflineProvider>> callback) {

        String url = "";
        url += "PageNo=" + pageNo;
        url += "&PageSize=" + pageSize;
        url += "&Category=" + category;
        url += "&Keyword=" + keyword;
        url += "&City=" + city;
        url += "&Longitude=" + longitude;
        url += "&Latitude=" + latitude;
        url += "&Service=" + service;
        url += "&OrderBy=" + orderBy;
        url += "&BusinessCircle=" + businessCircle;

        Https.post(context, UrlConstant.GetOfflineProviderList + url, callback);
    }

    public static void addLiveOfflineProvider(Context context, int providerId, NetCallback<String> callback) {

        String url = "";
        url += "ProviderId=" + providerId;

        Https.post(context, UrlConstant.AddLiveOfflineProvider + url, callback);
    }

    /**
     * String-id overload: sends the provider id with the caller's coordinates to
     * OfflineGetProviderDetail and expects an OfflineStore. The int-id overload further down posts
     * to a different constant and expects a Store, so the argument type decides both the endpoint
     * and the response shape.
     */
    public static void getProviderDetail(Context context, String providerId, double longitude, double latitude, NetCallback<OfflineStore> callback) {

        String url = "";
        url += "ProviderId=" + providerId;
        url += "&Longitude=" + longitude;
        url += "&Latitude=" + latitude;

        Https.post(context, UrlConstant.OfflineGetProviderDetail + url, callback);
    }

    /**
     * Pages through evaluations of one provider. pageNo and pageSize are sent as given with no
     * range check, so the page base and limits are whatever the caller and server agree on.
     */
    public static void getProviderEvaluateList(Context context, String providerId, int pageNo, int pageSize, NetCallback<List<ProviderEvaluateJson>> callback) {

        String url = "";
        url += "ProviderId=" + providerId;
        url += "&PageNo=" + pageNo;
        url += "&PageSize=" + pageSize;
        Https.post(context, UrlConstant.GetProviderEvaluateList + url, callback);
    }

    /**
     * Offline hot categories: num travels under the TopSlides key. The overload near the end takes
     * a level and a category id instead and posts a map to a fixed path, reading the same
     * HotCategoryJson list.
     */
    public static void getHotCategoryList(Context context, int num, NetCallback<List<HotCategoryJson>> callback) {
        String url = "";
        url += "TopSlides=" + num;

        Https.post(context, UrlConstant.OfflineGetHotCategoryList + url, callback);
    }


    public static void offGetRootAndSubCategoryList(Context context, NetCallback<List<Root>> callback) {
        Https.post(context, UrlConstant.OffGetRootAndSubCategoryList, callback);
    }

    /**
     * Business circles for a city. The city name is appended unencoded, so it reaches the URL as
     * raw characters.
     */
    public static void GetBusinessList(Context context, String city, NetCallback<List<BusinessListJson>> callback) {
        String url = "";
        url += "City=" + city;

        Https.post(context, UrlConstant.GetBusinessList + url, callback);
    }

    public static void getopenRegionsList(Context context, NetCallback<List<OpenRegion>> callback) {
        Https.post(context, UrlConstant.GetOpenRegionsList, callback);
    }

    public static void getHotRegionsList(Context context, NetCallback<List<HotCity>> callback) {
        Https.post(context, UrlConstant.GetHotRegionsList, callback);
    }

    public static void getDetailByPlatformCode(Context context, String ProviderCode, NetCallback<PlatformCodeJson> callback) {
        String url = "";
        url += "ProviderCode=" + ProviderCode;
        Https.post(context, UrlConstant.GetDetailByPlatformCode + url, callback);
    }

    /**
     * Looks up a provider QR code together with the order and activity prices. The prices are
     * Strings, so they reach the URL exactly as the caller formatted them, with no rounding here.
     */
    public static void getProviderQRCode(Context context, String QRCode, String OrderPrice, String ActivityPrice, NetCallback<ProviderQRCodeJson> callback) {
        String url = "";
        url += "QRCode=" + QRCode;
        url += "&OrderPrice=" + OrderPrice;
        url += "&ActivityPrice=" + ActivityPrice;

        Https.post(context, UrlConstant.GetProviderQRCode + url, callback);
    }

    /**
     * Offline overload of addOrder, chosen when the first argument is an int provider id and the
     * prices are doubles; Remark is appended unencoded. The other two overloads take a cart id
     * string or a long product id, use different endpoints and expect different response types.
     */
    public static void addOrder(Context context, int ProviderId, String Remark, double OrderPrice, double ActivityPrice, NetCallback<OrderJson> callback) {
        String url = "";
        url += "ProviderId=" + ProviderId;
        url += "&Remark=" + Remark;
        url += "&OrderPrice=" + OrderPrice;
        url += "&ActivityPrice=" + ActivityPrice;

        Https.post(context, UrlConstant.OfflineAddOrder + url, callback);
    }

    /**
     * Starts payment for an offline order with an int PayType. doPayByVip sends the same four keys
     * in the same order to its own constant, and both read a ParamPay.
     */
    public static void offlineDoPay(Context context, String OrderId, int PayType, String PaySubject, String PayBody, NetCallback<ParamPay> callback) {
        String url = "";
        url += "OrderId=" + OrderId;
        url += "&PayType=" + PayType;
        url += "&PaySubject=" + PaySubject;
        url += "&PayBody=" + PayBody;

        Https.post(context, UrlConstant.OfflineDoPay + url, callback);
    }

    public static void offGetOrderDetail(Context context, String OrderId, NetCallback<OffOrderDetail> callback) {
        String url = "";
        url += "OrderId=" + OrderId;

        Https.post(context, UrlConstant.OffGetOrderDetail + url, callback);
    }

    /**
     * Shares the GetMyOrderGroup constant with GetMyOrderGroup below. The two differ only in the
     * entity the callback expects: OrderGroupJson here, MyOrderGroupJson there.
     */
    public static void getMyOrderGroup(Context context, NetCallback<OrderGroupJson> callback) {
        Https.post(context, UrlConstant.GetMyOrderGroup, callback);
    }

    public static void getExpressInfo(Context context, String OrderId, NetCallback<ExpressInfo> callback) {

        String url = "";
        url += "OrderId=" + OrderId;

        Https.post(context, UrlConstant.GetExpressInfo + url, callback);
    }

    /**
     * Offline comment submission. The free-text content rides in the map passed to Https.post,
     * while the ids and the image list stay in the URL string, so only the text goes through the
     * map.
     */
    public static void submitComment(Context context, String OrderId, int ProviderId, String Service, String ImageList, NetCallback<String> callback) {

        Map<String, String> map = new HashMap<>();
        String url = "";
        url += "OrderId=" + OrderId;
        url += "&Score=" + ProviderId;
        url += "&ImageList=" + ImageList;
        map.put("Content", Service);

        Https.post(context, UrlConstant.OffSubmitComment + url, map, callback);
    }

    /**
     * Filters business licences by province, city and area. All three keys are always present,
     * even when a value is empty or null.
     */
    public static void getBusinessLicenseList(Context context, String province, String city, String area, NetCallback<List<BusinessLicense>> callback) {
        String url = "";
        url += "Province=" + province;
        url += "&City=" + city;
        url += "&Area=" + area;

        Https.post(context, UrlConstant.GetBusinessLicenseList + url, callback);
    }

    public static void getProductByApaceIdList(Context context, int spaceId, int pageNo, int pageSize, NetCallback<List<ProductByApace>> callback) {
        String url = "";
        url += "SpaceId=" + spaceId;
        url += "&PageNo=" + pageNo;
        url += "&PageSize=" + pageSize;

        Https.post(context, UrlConstant.GetProductByApaceIdList + url, callback);
    }

    public static void GetMyDetail(Context context, NetCallback<UserInfoEntity> callback) {
        Https.post(context, UrlConstant.GetMyDetail, callback);
    }

    public static void getMyQRCode(Context context, NetCallback<MyQRCode> callback) {
        Https.post(context, UrlConstant.GetMyQRCode, callback);
    }

    public static void getMyShare(Context context, NetCallback<MyShare> callback) {
        Https.post(context, UrlConstant.GetMyShare, callback);
    }

    /**
     * One page of messages of a given MsgType. The callback reads a single MessageList rather than
     * a list.
     */
    public static void getMyMsgList(Context context, int pageNo, int pageSize, int MsgType, NetCallback<MessageList> callback) {
        String url = "";
        url += "PageNo=" + pageNo;
        url += "&PageSize=" + pageSize;
        url += "&MsgType=" + MsgType;

        Https.post(context, UrlConstant.GetMyMsgList + url, callback);
    }

    public static void getMemeberDetail(Context context, int memberId, NetCallback<MemberDetailJson> callback) {
        String url = "";
        url += "MemberId=" + memberId;
        Https.post(context, UrlConstant.GetMemberDetail + url, callback);
    }

    /**
     * Marks messages as read. All three keys are always sent, so MsgId goes out even when ReadAll
     * asks for every message of MsgType.
     */
    public static void readMyMsg(Context context, int MsgId, String ReadAll, int MsgType, NetCallback<String> callback) {
        String url = "";
        url += "MsgId=" + MsgId;
        url += "&ReadAll=" + ReadAll;
        url += "&MsgType=" + MsgType;
        Https.post(context, UrlConstant.ReadMyMsg + url, callback);
    }

    /**
     * Deletes message MsgId. DelAll is a String flag appended as given, and both keys are always
     * present.
     */
    public static void removeMyMsg(Context context, int MsgId, String DelAll, NetCallback<String> callback) {
        String url = "";
        url += "MsgId=" + MsgId;
        url += "&DelAll=" + DelAll;
        Https.post(context, UrlConstant.RemoveMyMsg + url, callback);
    }

    public static void getMyYesterdayReward(Context context, NetCallback<MyYesterdayReward> callback) {
        Https.post(context, UrlConstant.GetMyYesterdayReward, callback);
    }

    /**
     * Adds num units of productId to the cart. relationId is the third key and is sent even when
     * zero.
     */
    public static void addShoppingCart(Context context, int productId, int num, int relationId, NetCallback<String> callback) {
        String url = "";
        url += "ProductId=" + productId;
        url += "&Num=" + num;
        url += "&RelationId=" + relationId;

        Https.post(context, UrlConstant.AddShoppingCart + url, callback);
    }

    public static void getShoppingCartList(Context context, NetCallback<List<StoreInfo>> callback) {
        Https.post(context, UrlConstant.GetShoppingCartList, callback);
    }

    /**
     * Sends a cart row id and its new quantity. There is no range check, so 0 or a negative count
     * reaches the server unchanged.
     */
    public static void setModifyCartProductCount(Context context, int cartId, int num, NetCallback<String> callback) {
        String url = "";
        url += "CartId=" + cartId;
        url += "&Num=" + num;
        Https.post(context, UrlConstant.ModifyCartProductCount + url, callback);
    }

    /**
     * cartId is a String, so whatever the caller has placed in it goes out as one CartId value.
     */
    public static void delShoppingCart(Context context, String cartId, NetCallback<String> callback) {
        String url = "";
        url += "CartId=" + cartId;
        Https.post(context, UrlConstant.DelShoppingCart + url, callback);
    }

    /**
     * Fetches the confirmation details for buying one product: product id, count, SKU and the
     * caller's address string, sent in that order.
     */
    public static void getProductConfirmDetails(Context context, String productid, int ProductCount, int ProductSku, String UserAddress, NetCallback<ProductConfirm> callback) {
        String url = "";
        url += "ProductId=" + productid;
        url += "&ProductCount=" + ProductCount;
        url += "&ProductSku=" + ProductSku;
        url += "&UserAddress=" + UserAddress;
        Https.post(context, UrlConstant.GetProductConfirmDetails + url, callback);
    }

    /**
     * Posts a buy-now order with quantity, SKU, contact details and address. Name, note, mobile
     * and address are appended without encoding.
     */
    public static void addOrderBuy(Context context, int ProductId, int ProductCount, String UserName, String UserNote, String UserMobile, String Address, int ProductSkuId, NetCallback<OrderBuyNow> callback) {
        String url = "";
        url += "ProductId=" + ProductId;
        url += "&ProductCount=" + ProductCount;
        url += "&UserName=" + UserName;
        url += "&UserNote=" + UserNote;
        url += "&UserMobile=" + UserMobile;
        url += "&Address=" + Address;
        url += "&ProductSkuId=" + ProductSkuId;

        Https.post(context, UrlConstant.AddOrderBuyNow + url, callback);
    }

    public static void getOrderPayMoney(Context context, int orderid, NetCallback<OrderPayMoneyBuyNow> callback) {
        String url = "";
        url += "ProductId=" + orderid;

        Https.post(context, UrlConstant.GetOrderPayMoney + url, callback);
    }

    public static void doPayBuyNow(Context context, String orderId, int PayType, String PaySubject, String PartnerOrder, NetCallback<ParamPay> callback) {
        String url = "";
        url += "OrderId=" + orderId;
        url += "&PayType=" + PayType;
        url += "&PaySubject=" + PaySubject;
        url += "&PayBody=" + PartnerOrder;

        Https.post(context, UrlConstant.DoPayBuyNow + url, callback);
    }

    /**
     * Registers a user through sharing. The seven text fields are joined in this fixed order, and
     * PayUser is passed through as a string.
     */
    public static void shareRegUser(Context context, String UserName, String Mobile, String Province, String City, String Area, String Address, String PayUser, NetCallback<ShareRegUser> callback) {
        String url = "";
        url += "UserName=" + UserName;
        url += "&Mobile=" + Mobile;
        url += "&Province=" + Province;
        url += "&City=" + City;
        url += "&Area=" + Area;
        url += "&Address=" + Address;
        url += "&PayUser=" + PayUser;

        Https.post(context, UrlConstant.ShareRegUser + url, callback);
    }

    /**
     * Same four keys as offlineDoPay, posted to DoPayByVip, with the result read as ParamPay.
     */
    public static void doPayByVip(Context context, String OrderId, int PayType, String PaySubject, String PayBody, NetCallback<ParamPay> callback) {
        String url = "";
        url += "OrderId=" + OrderId;
        url += "&PayType=" + PayType;
        url += "&PaySubject=" + PaySubject;
        url += "&PayBody=" + PayBody;

        Https.post(context, UrlConstant.DoPayByVip + url, callback);
    }

    /**
     * Registers a member. The payUser key is fixed at 1 and spelt with a lowercase p, unlike
     * PayUser in shareRegUser. The response is read as an OrderJson.
     */
    public static void regMember(Context context, String UserName, String MemberName, String IdCard, String Province, String City, String Area, String Address, String ReferMobile, NetCallback<OrderJson> callback) {
        String url = "";
        url += "UserName=" + UserName;
        url += "&MemberId=" + MemberName;
        url += "&IdCard=" + IdCard;
        url += "&Province=" + Province;
        url += "&City=" + City;
        url += "&Area=" + Area;
        url += "&Address=" + Address;
        url += "&ReferMobile=" + ReferMobile;
        url += "&payUser=" + 1;

        Https.post(context, UrlConstant.RegMember + url, callback);
    }

    public static void getMyShareOrderDetail(Context context, int MemberId, NetCallback<MyShareOrderDetailJson> callback) {
        String url = "";
        url += "MemberId=" + MemberId;

        Https.post(context, UrlConstant.GetMyShareOrderDetail + url, callback);
    }

    public static void getUserMember(Context context, NetCallback<List<UserMember>> callback) {
        Https.post(context, UrlConstant.GetUserMember, callback);
    }

    public static void getMyRolelist(Context context, NetCallback<List<MyRoleJson>> callback) {
        Https.post(context, UrlConstant.GetMyRolelist, callback);
    }

    /**
     * Sends the chosen role id as Role; nothing else is sent and no local state changes here.
     */
    public static void switchMyLoginRole(Context context, int role, NetCallback<String> callback) {
        String url = "";
        url += "Role=" + role;

        Https.post(context, UrlConstant.SwitchMyLoginRole + url, callback);
    }

    public static void getVipMoney(Context context, int MemberId, NetCallback<VipMoneyJson> callback) {
        String url = "";
        url += "MemberId=" + MemberId;

        Https.post(context, UrlConstant.GetVipMoney + url, callback);
    }

    /**
     * Submits an offline provider application with twenty fields in one URL. The SMS code goes out
     * under the SMSCode key, the coordinates follow Double.toString formatting, DisCount,
     * CategoryId and BusinessCircle are ints, and the photo and image fields are whatever strings
     * the caller holds.
     */
    public static void shareOffProvider(Context context, String ProviderName, String Mobile, String SmsCode, String IdCard, String Province, String City, String Area, String Address, double Longitude, double Latitude, String BusinessLicense, int DisCount, int CategoryId, int BusinessCircle, String Service, String Notes, String IdCardPhoto, String Photo, String ImageList, String Tel, NetCallback<String> callback) {
        String url = "";
        url += "ProviderName=" + ProviderName;
        url += "&Mobile=" + Mobile;
        url += "&SMSCode=" + SmsCode;
        url += "&IdCard=" + IdCard;
        url += "&Province=" + Province;
        url += "&City=" + City;
        url += "&Area=" + Area;
        url += "&Address=" + Address;
        url += "&Longitude=" + Longitude;
        url += "&Latitude=" + Latitude;
        url += "&BusinessLicense=" + BusinessLicense;
        url += "&DisCount=" + DisCount;
        url += "&CategoryId=" + CategoryId;
        url += "&BusinessCircle=" + BusinessCircle;
        url += "&Service=" + Service;
        url += "&Notes=" + Notes;
        url += "&IdCardPhoto=" + IdCardPhoto;
        url += "&Photo=" + Photo;
        url += "&ImageList=" + ImageList;
        url += "&Tel=" + Tel;

        Https.post(context, UrlConstant.ShareOffProvider + url, callback);
    }

    /**
     * Fetches the full category tree, the same List<Root> shape that offGetRootAndSubCategoryList
     * reads from its own constant.
     */
    public static void getRootAndSubCategoryList(Context context, NetCallback<List<Root>> callback) {
        Https.post(context, UrlConstant.GetRootAndSubCategoryList, callback);
    }

    /**
     * Categories of one provider's products, also read as a list of Root.
     */
    public static void getProviderProductCategory(Context context, int provideId, NetCallback<List<Root>> callback) {
        String url = "";
        url += "ProviderId=" + provideId;

        Https.post(context, UrlConstant.GetProviderProductCategory + url, callback);
    }

    public static void getMyCartCount(Context context, NetCallback<String> callback) {
        Https.post(context, UrlConstant.GetMyCartCount, callback);
    }

    /**
     * Previews a cart checkout for cartId at the given address, read as a list of CartList
     * entries.
     */
    public static void confirmOrder(Context context, String cartId, String address, NetCallback<List<CartList>> callback) {
        String url = "";
        url += "CartId=" + cartId;
        url += "&UserAddress=" + address;

        Https.post(context, UrlConstant.ConfirmOrder + url, callback);
    }

    /**
     * Cart overload of addOrder, selected by a String cartId. It sends the cart, address,
     * recipient name, phone and note, and expects an AddOrder.
     */
    public static void addOrder(Context context, String cartId, String address, String name, String phone, String message, NetCallback<AddOrder> callback) {
        String url = "";
        url += "CartId=" + cartId;
        url += "&UserAddress=" + address;
        url += "&UserName=" + name;
        url += "&UserMobile=" + phone;
        url += "&UserNote=" + message;

        Https.post(context, UrlConstant.AddOrder + url, callback);
    }

    /**
     * Fetches the payable total for orderId as a CartOrderTotal.
     */
    public static void cartOrderTotal(Context context, String orderId, NetCallback<CartOrderTotal> callback) {
        String url = "";
        url += "OrderId=" + orderId;

        Https.post(context, UrlConstant.CartOrderTotal + url, callback);
    }

    /**
     * String-typed doPay overload: PayType is text here, and SubIds goes out under the OrderTranNO
     * key. The map-based overload further down takes numeric ids and picks its endpoint from
     * payType.
     */
    public static void doPay(Context context, String OrderId, String PayType, String PaySubject, String PayBody, String SubIds, NetCallback<ParamPay> callback) {
        String url = "";
        url += "OrderId=" + OrderId;
        url += "&PayType=" + PayType;
        url += "&PaySubject=" + PaySubject;
        url += "&PayBody=" + PayBody;
        url += "&OrderTranNO=" + SubIds;

        Https.post(context, UrlConstant.DoPay + url, callback);
    }

    /**
     * Int-id overload of getProviderDetail. It posts to GetProductDetails and expects a Store,
     * while the String overload also sends coordinates and expects an OfflineStore.
     */
    public static void getProviderDetail(Context context, int providerId, NetCallback<Store> callback) {
        String url = "";
        url += "ProviderId=" + providerId;
        Https.post(context, UrlConstant.GetProductDetails + url, callback);
    }

    /**
     * Submits an online provider application. Contact, legal person, ID card, region, pay mode,
     * licence, ID photo and logo are appended in that order to one URL string.
     */
    public static void shareUpProvider(Context context, String ProviderName, String LinkMan, String LinkMobile, String SmsCode, String Corporation, String IdCard, String Province, String City, String Area, String Address, int PayMode, String BusinessLicense, String IdCardPhoto, String Logo, NetCallback<String> callback) {
        String url = "";
        url += "ProviderName=" + ProviderName;
        url += "&LinkMan=" + LinkMan;
        url += "&LinkMobile=" + LinkMobile;
        url += "&SMSCode=" + SmsCode;
        url += "&Corporation=" + Corporation;
        url += "&IdCard=" + IdCard;
        url += "&Province=" + Province;
        url += "&City=" + City;
        url += "&Area=" + Area;
        url += "&Address=" + Address;
        url += "&PayMode=" + PayMode;
        url += "&BusinessLicense=" + BusinessLicense;
        url += "&IdCardPhoto=" + IdCardPhoto;
        url += "&Logo=" + Logo;

        Https.post(context, UrlConstant.ShareUpProvider + url, callback);
    }

    public static void refundByUser(Context context, String providerId, NetCallback<String> callback) {
        String url = "";
        url += "OrderId=" + providerId;
        Https.post(context, UrlConstant.RefundByUser + url, callback);
    }

    /**
     * Like signfor and delMyOrder, sends only the OrderId key, each to its own constant.
     */
    public static void cancleByUser(Context context, String OrderId, NetCallback<String> callback) {
        String url = "";
        url += "OrderId=" + OrderId;
        Https.post(context, UrlConstant.CancleByUser + url, callback);
    }

    public static void delMyOrder(Context context, String orderId, NetCallback<String> callback) {
        String url = "";
        url += "OrderId=" + orderId;
        Https.post(context, UrlConstant.DelMyOrder + url, callback);
    }

    public static void signfor(Context context, String OrderId, NetCallback<String> callback) {
        String url = "";
        url += "OrderId=" + OrderId;
        Https.post(context, UrlConstant.Signfor + url, callback);
    }

    /**
     * Product comment overload, chosen by the String ProductId and int scores. The three scores
     * and the SKU go in the URL with Photo as a string, and the comment text goes in the map.
     */
    public static void submitComment(Context context, String OrderId, String ProductId, int ProductSkuId, int CommentScore, int ServiceScore, int MatchingScore, String Service, String Photo, NetCallback<String> callback) {

        Map<String, String> map = new HashMap<>();

        String url = "";
        url += "OrderId=" + OrderId;
        url += "&ProductId=" + ProductId;
        url += "&ProductSkuId=" + ProductSkuId;
        url += "&CommentScore=" + CommentScore;
        url += "&ServiceScore=" + ServiceScore;
        url += "&MatchingScore=" + MatchingScore;
        url += "&Photo=" + Photo;
        map.put("Content", Service);

        Https.post(context, UrlConstant.SubmitComment + url, map, callback);

    }

    /**
     * Files a complaint on OrderId. ComplainReason, the free text, is the only map value; type and
     * photo stay in the URL.
     */
    public static void add(Context context, String OrderId, String ComplainReason, String ComplainType, String ComplainPhoto, NetCallback<String> callback) {

        Map<String, String> map = new HashMap<>();

        String url = "";
        url += "OrderId=" + OrderId;
        url += "&ComplainType=" + ComplainType;
        url += "&ComplainPhoto=" + ComplainPhoto;
        map.put("ComplainReason", ComplainReason);

        Https.post(context, UrlConstant.Add + url, map, callback);
    }

    public static void detail(Context context, int complainId, NetCallback<ComplainJson> callback) {
        String url = "";
        url += "ComplainId=" + complainId;
        Https.post(context, UrlConstant.Detail + url, callback);
    }

    public static void getOrderDetail(Context context, String orderId, NetCallback<OrderDetail> callback) {
        String url = "";
        url += "OrderId=" + orderId;
        Https.post(context, UrlConstant.GetOrderDetail + url, callback);
    }

    public static void getDeliveryComanyList(Context context, NetCallback<List<DeliveryComany>> callback) {
        Https.post(context, UrlConstant.GetDeliveryComanyList, callback);
    }

    /**
     * Requests a product return with reason, photo, delivery company id and tracking code.
     * ProductCount is a String, so the caller controls its formatting.
     */
    public static void returnOrderProduct(Context context, String ProductId, String OrderId, String Reason, String Photo, int DeliveryWayId, String DeliveryCode, String ProductCount, NetCallback<String> callback) {
        String url = "";
        url += "ProductId=" + ProductId;
        url += "&OrderId=" + OrderId;
        url += "&Reason=" + Reason;
        url += "&Photo=" + Photo;
        url += "&DeliveryWayId=" + DeliveryWayId;
        url += "&DeliveryCode=" + DeliveryCode;
        url += "&ProductCount=" + ProductCount;

        Https.post(context, UrlConstant.ReturnOrderProduct + url, callback);
    }

    /**
     * Int overload of getAdList: ad place and slide count go in the URL, and the result is a list
     * of AdContents. The no-argument overload posts a map with adSpaceId fixed to "1" and expects
     * an AdJson.
     */
    public static void getAdList(Context context, int adPlaceId, int topSlides, NetCallback<List<AdContents>> callback) {
        String url = "";
        url += "AdPlaceId=" + adPlaceId;
        url += "&TopSlides=" + topSlides;

        Https.post(context, UrlConstant.GetAdList + url, callback);
    }

    public static void getRecommendCategoryList(Context context, NetCallback<RecommendCategory> callback) {
        Https.post(context, UrlConstant.GetRecommendCategoryList, callback);
    }

    /**
     * Uploads the file at filePath, with w, h and fd in the URL and the File object handed to
     * Https.post. new File does not check that the path exists, so this method accepts a path with
     * no file behind it.
     */
    public static void UploadImg(Context context, String filePath, int w, int h, String fd, NetCallback<String> callback) {
        File image = new File(filePath);
        String url = "";
        url += "w=" + w;
        url += "&h=" + h;
        url += "&fd=" + fd;

        Https.post(context, UrlConstant.UploadImg + url, image, callback);
    }

    /**
     * Pages comments on a product filtered by star; pageIndex travels under the pageNo key.
     */
    public static void getProductComment(Context context, int productId, int star, int pageIndex, int pageSize, NetCallback<ProductComment> callback) {
        String url = "";
        url += "ProductId=" + productId;
        url += "&Star=" + star;
        url += "&pageNo=" + pageIndex;
        url += "&PageSize=" + pageSize;

        Https.post(context, UrlConstant.GetProductComment + url, callback);
    }

    public static void getMyUserOrderList(Context context, int PayState, int pageIndex, int pageSize, NetCallback<List<UserOrder>> callback) {
        String url = "";
        url += "OrderState=" + PayState;
        url += "&pageNo=" + pageIndex;
        url += "&paeSize=" + pageSize;

        Https.post(context, UrlConstant.GetMyUserOrderList + url, callback);
    }

    public static void getMyOrderCommentList(Context context, int pageIndex, int pageSize, NetCallback<List<MyOrderCommentList>> callback) {
        String url = "";
        url += "&PageNo=" + pageIndex;
        url += "&PageSize=" + pageSize;

        Https.post(context, UrlConstant.GetMyOrderCommentList + url, callback);
    }

    public static void getAllProviderEvaluateList(Context context, int pageIndex, int pageSize, NetCallback<List<ProviderEvaluateListJson>> callback) {
        String url = "";
        url += "ProviderId=";
        url += "&PageNo=" + pageIndex;
        url += "&PageSize=" + pageSize;

        Https.post(context, UrlConstant.GetALlProviderEvaluateList + url, callback);
    }

    public static void getApplyMoney(Context context, NetCallback<ApplyMoneyJson> callback) {
        Https.post(context, UrlConstant.GetApplyMoney, callback);
    }

    /**
     * Starts a top-up payment of PayMoney with the given pay type, subject and body, expecting a
     * ParamPay. PayMoney follows Double.toString, so 50 becomes "50.0".
     */
    public static void doRecharge(Context context, int PayType, String PaySubject, String PayBody, double PayMoney, NetCallback<ParamPay> callback) {
        String url = "";
        url += "PayType=" + PayType;
        url += "&PaySubject=" + PaySubject;
        url += "&PayBody=" + PayBody;
        url += "&PayMoney=" + PayMoney;

        Https.post(context, UrlConstant.DoRecharge + url, callback);
    }

    /**
     * Pages refund rows filtered by checkState, sent as CheckState.
     */
    public static void getMyRefundOrderProducrList(Context context, int checkState, int pageIndex, int pageSize, NetCallback<List<RefundOrderProduct>> callback) {
        String url = "";
        url += "CheckState=" + checkState;
        url += "&PageNo=" + pageIndex;
        url += "&pageSize=" + pageSize;

        Https.post(context, UrlConstant.GetMyRefundOrderProductList + url, callback);
    }

    public static void getMyRefundOrderdetail(Context context, int RefundId, NetCallback<ReturnDetailJson> callback) {
        String url = "";
        url += "RefundId=" + RefundId;

        Https.post(context, UrlConstant.GetMyRefundOrderdetail + url, callback);
    }

    /**
     * Requests a withdrawal of grade to bank entry bankId. grade is a double, so 100 is sent as
     * "100.0".
     */
    public static void applyWithdraw(Context context, int bankId, double grade, NetCallback<String> callback) {
        String url = "";
        url += "BankId=" + bankId;
        url += "&ApplyMoney=" + grade;

        Https.post(context, UrlConstant.ApplyWithdraw + url, callback);
    }

    public static void getMyShareProviderList(Context context, int CheckState, int InfoType, int pageIndex, int pageSize, NetCallback<ShareProvider> callback) {
        String url = "";
        url += "Status=" + CheckState;
        url += "&InfoType=" + InfoType;
        url += "&PageNo=" + pageIndex;
        url += "&PageSize=" + pageSize;
        Https.post(context, UrlConstant.GetMyShareProviderList + url, callback);
    }

    public static void getMyShareUserList(Context context, int InfoType, int pageIndex, int pageSize, NetCallback<MyShareUserList> callback) {
        String url = "";
        url += "Status=" + InfoType;
        url += "&PageNo=" + pageIndex;
        url += "&PageSize=" + pageSize;

        Https.post(context, UrlConstant.GetMyShareUserList + url, callback);
    }

    /**
     * Appends only the fields that are non-empty, adding "&" only when the builder already holds
     * something. With headImg empty, telNo "a" and nickName "b", the suffix is
     * "username=a&nickName=b". If every field is empty, the bare ModifyUserInfo constant is
     * posted.
     */
    public static void ModifyUserInfo(Context context, String headImg, String telNo, String nickName, String realName, String IDCard, String userSex, String passWord, String SMSCode, NetCallback<UserInfoEntity> callback) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(headImg)) {
            stringBuilder.append("photoUrl=" + headImg);
        }
        if (!TextUtils.isEmpty(telNo)) {
            stringBuilder.append(stringBuilder.length() > 0 ? "&" : "").append("username=" + telNo);
        }
        if (!TextUtils.isEmpty(nickName)) {
            stringBuilder.append(stringBuilder.length() > 0 ? "&" : "").append("nickName=" + nickName);
        }
        if (!TextUtils.isEmpty(realName)) {
            // The idCard pair always follows a realName pair, so its leading "&" never starts the
            // string; IDCard is sent only when realName is present, and may itself be empty.
            stringBuilder.append(stringBuilder.length() > 0 ? "&" : "").append("realName=" + realName);
            stringBuilder.append("&idCard=" + IDCard);
        }
        if (!TextUtils.isEmpty(userSex)) {
            stringBuilder.append(stringBuilder.length() > 0 ? "&" : "").append("sex=" + userSex);
        }

        if (!TextUtils.isEmpty(passWord)) {
            // A new password is sent as its MD5 digest together with smsCode. The SMS code is sent
            // only in this branch, never without a password.
            stringBuilder.append(stringBuilder.length() > 0 ? "&" : "").append("password=" + md5(passWord));
            stringBuilder.append("&smsCode=" + SMSCode);
        }

        Https.post(context, UrlConstant.ModifyUserInfo + stringBuilder.toString(), callback);
    }

    /**
     * Logs out session uin; the uin is the only parameter.
     */
    public static void logout(Context context, String uin, NetCallback<String> callback) {
        String url = "";
        url += "uin=" + uin;
        Https.post(context, UrlConstant.logout + url, callback);
    }

    public static void GetUserAmount(Context context, NetCallback<UserAmountEntity> callback) {
        Https.post(context, UrlConstant.GetUserAmount, callback);
    }

    public static void GetMyOrderGroup(Context context, NetCallback<MyOrderGroupJson> callback) {
        Https.post(context, UrlConstant.GetMyOrderGroup, callback);
    }

    /**
     * Adds an address. The region key is spelt Provice, and the detail value is addressDetails
     * followed directly by addressSuffix with no separator, so any space between them must already
     * be in one of the arguments.
     */
    public static void AddUserAddress(Context context, String receName, String phone, String addressSuffix, int isDefault, String provinceName, String cityName, String areaName, String addressDetails, NetCallback<String> callback) {
        String url = "";
        url += "Provice=" + provinceName;
        url += "&City=" + cityName;
        url += "&Area=" + areaName;
        url += "&AddressDetail=" + addressDetails + addressSuffix;
        url += "&Mobile=" + phone;
        url += "&IsDefault=" + isDefault;
        url += "&ReceiveName=" + receName;

        Https.post(context, UrlConstant.AddUserAddress + url, callback);
    }

    public static void GetUserAddressList(Context context, NetCallback<List<ShippingAddressJson>> callback) {
        Https.post(context, UrlConstant.GetUserAddressList, callback);
    }

    /**
     * Same fields and order as AddUserAddress, plus UserAddressId to pick the address to change.
     */
    public static void ModifyUserAddress(Context context, String receName, String phone, String addressSuffix, int isDefault, String provinceName, String cityName, String areaName, String addressDetails, int id, NetCallback<String> callback) {

        String url = "";
        url += "Provice=" + provinceName;
        url += "&City=" + cityName;
        url += "&Area=" + areaName;
        url += "&AddressDetail=" + addressDetails + addressSuffix;
        url += "&Mobile=" + phone;
        url += "&IsDefault=" + isDefault;
        url += "&ReceiveName=" + receName;
        url += "&UserAddressId=" + id;

        Https.post(context, UrlConstant.ModifyUserAddress + url, callback);
    }

    /**
     * Deletes address id under the addrId key, while SetDefaultAddress sends its id as AddressId.
     */
    public static void DelUserAddress(Context context, long id, NetCallback<String> callback) {
        String url = "";
        url += "addrId=" + id;
        Https.post(context, UrlConstant.DelUserAddress + url, callback);
    }

    public static void GetMyBankCardList(Context context, int pageIndex, int pageSize, NetCallback<List<MyBankCardListJson>> callback) {
        String url = "";
        url += "PageNo=" + pageIndex;
        url += "&PageSize=" + pageSize;
        Https.post(context, UrlConstant.GetMyBankCardList + url, callback);
    }

    /**
     * Saves a bank card. The card code and mobile number are appended as given, along with int
     * BankId and CardType.
     */
    public static void SaveBankCard(Context context, int BankId, int CardType, String BankName, String CardCode, String BankOfDeposit, String Mobile, NetCallback<String> callback) {
        String url = "";
        url += "BankId=" + BankId;
        url += "&CardType=" + CardType;
        url += "&BankName=" + BankName;
        url += "&CardCode=" + CardCode;
        url += "&BankOfDeposit=" + BankOfDeposit;
        url += "&Mobile=" + Mobile;

        Https.post(context, UrlConstant.SaveBankCard + url, callback);
    }

    public static void DelMyBankCard(Context context, String BankId, NetCallback<String> callback) {
        String url = "";
        url += "BankId=" + BankId;

        Https.post(context, UrlConstant.DelMyBankCard + url, callback);
    }

    public static void SetDefaultAddress(Context context, long id, NetCallback<String> callback) {
        String url = "";
        url += "AddressId=" + id;

        Https.post(context, UrlConstant.SetDefaultAddress + url, callback);
    }

    /**
     * GetMyLiveProduct, GetMyLiveOnLineStore and GetMyLiveOffLineStore send identical parameters
     * to GetMyLive. The caller's LiveType value and the chosen method's callback type together
     * decide which list shape the response is read as.
     */
    public static void GetMyLiveProduct(Context context, int pageIndex, int pageSize, int infoType, NetCallback<List<CollectProductJson>> callback) {
        String url = "";
        url += "PageNo=" + pageIndex;
        url += "&PageSize=" + pageSize;
        url += "&LiveType=" + infoType;

        Https.post(context, UrlConstant.GetMyLive + url, callback);
    }

    public static void GetMyLiveOnLineStore(Context context, int pageIndex, int pageSize, int infoType, NetCallback<List<CollectOnlineStoreJson>> callback) {
        String url = "";
        url += "PageNo=" + pageIndex;
        url += "&PageSize=" + pageSize;
        url += "&LiveType=" + infoType;

        Https.post(context, UrlConstant.GetMyLive + url, callback);
    }

    public static void GetMyLiveOffLineStore(Context context, int pageIndex, int pageSize, int infoType, NetCallback<List<CollectOfflineStoreJson>> callback) {
        String url = "";
        url += "PageNo=" + pageIndex;
        url += "&PageSize=" + pageSize;
        url += "&LiveType=" + infoType;

        Https.post(context, UrlConstant.GetMyLive + url, callback);
    }

    /**
     * Asks for version info with Platform fixed to android.
     */
    public static void GetMyAppVersion(Context context, NetCallback<List<MyAppVersionJson>> callback) {
        String url = "";
        url += "Platform=" + "android";

        Https.post(context, UrlConstant.GetMyAppVersion + url, callback);
    }

    /**
     * Capitalised variant of getHotCategoryList: TopSlides is fixed at 5, and it uses the
     * GetHotCategoryList constant rather than the offline one.
     */
    public static void GetHotCategoryList(Context context, NetCallback<List<HotCategoryListJson>> callback) {
        String url = "";
        url += "TopSlides=" + 5;

        Https.post(context, UrlConstant.GetHotCategoryList + url, callback);
    }

    public static void GetProductList(Context context, int pageIndex, int pageSize, NetCallback<List<ProductListJson>> callback) {
        String url = "";
        url += "PageNo=" + pageIndex;
        url += "&PageSize=" + pageSize;

        Https.post(context, UrlConstant.GetProductList + url, callback);
    }

    /**
     * Fetches one product's details as ProductDetailsJson. The GetProductDetails constant is also
     * used by the int overload of getProviderDetail, which reads a Store.
     */
    public static void GetProductDetails(Context context, int productId, NetCallback<ProductDetailsJson> callback) {
        String url = "";
        url += "ProductId=" + productId;

        Https.post(context, UrlConstant.GetProductDetails + url, callback);
    }

    public static void RemoveLiveProduct(Context context, int productId, NetCallback<String> callback) {
        String url = "";
        url += "ProductId=" + productId;

        Https.post(context, UrlConstant.RemoveLiveProduct + url, callback);
    }

    /**
     * AddLiveProduct and RemoveLiveProduct form a pair that send the same single ProductId key to
     * different constants.
     */
    public static void AddLiveProduct(Context context, int productId, NetCallback<String> callback) {
        String url = "";
        url += "ProductId=" + productId;

        Https.post(context, UrlConstant.AddLiveProduct + url, callback);
    }

    public static void AddLiveOnlineProvider(Context context, int productId, NetCallback<String> callback) {
        String url = "";
        url += "ProviderId=" + productId;

        Https.post(context, UrlConstant.AddLiveOnlineProvider + url, callback);
    }

    public static void RemoveLiveOnlineProvider(Context context, int productId, NetCallback<String> callback) {
        String url = "";
        url += "ProviderId=" + productId;

        Https.post(context, UrlConstant.RemoveLiveOnlineProvider + url, callback);
    }

    /**
     * postion is the page number and offSet the page size; state goes out as PayType and sort as
     * Sort, all appended in this fixed order.
     */
    public static void GetCategoryProuctList(Context context, int postion, int offSet, int state, int CategoryId, int sort, NetCallback<List<ProductListJson>> callback) {
        String url = "";
        url += "CategoryId=" + CategoryId;
        url += "&PageNo=" + postion;
        url += "&PageSize=" + offSet;
        url += "&Sort=" + sort;
        url += "&PayType=" + state;

        Https.post(context, UrlConstant.GetCategoryProuctList + url, callback);
    }

    /**
     * Keyword search with the same paging, sort and PayType keys as GetCategoryProuctList, plus
     * KeyWord sent unencoded. The overload below adds ProviderId.
     */
    public static void SearchProductList(Context context, int postion, int offSet, int state, int CategoryId, int sort, String KeyWord, NetCallback<List<ProductListJson>> callback) {
        String url = "";
        url += "CategoryId=" + CategoryId;
        url += "&PageNo=" + postion;
        url += "&PageSize=" + offSet;
        url += "&Sort=" + sort;
        url += "&PayType=" + state;
        url += "&KeyWord=" + KeyWord;

        Https.post(context, UrlConstant.SearchProductList + url, callback);
    }

    /** The same search within one supplier's products. */
    public static void SearchProductList(Context context, int postion, int offSet, int state, int CategoryId, int sort, String KeyWord, int providerId, NetCallback<List<ProductListJson>> callback) {
        String url = "";
        url += "CategoryId=" + CategoryId;
        url += "&PageNo=" + postion;
        url += "&PageSize=" + offSet;
        url += "&Sort=" + sort;
        url += "&PayType=" + state;
        url += "&KeyWord=" + KeyWord;
        url += "&ProviderId=" + providerId;

        Https.post(context, UrlConstant.SearchProductList + url, callback);
    }

    /**
     * Hot search terms; state becomes the Type value.
     */
    public static void GetHotSearchList(Context context, int state, NetCallback<List<HotSearchJson>> callback) {
        String url = "";
        url += "Type=" + state;

        Https.post(context, UrlConstant.GetHotSearchList + url, callback);
    }

    /**
     * Capital-G provider detail posts to GetProviderDetail, distinct from both getProviderDetail
     * overloads, and expects a Store.
     */
    public static void GetProviderDetail(Context context, int productId, NetCallback<Store> callback) {
        String url = "";
        url += "ProviderId=" + productId;

        Https.post(context, UrlConstant.GetProviderDetail + url, callback);
    }

    /**
     * Same paging, sort and PayType keys as GetCategoryProuctList, with ProviderId appended last.
     */
    public static void GetProviderProuctList(Context context, int postion, int offSet, int state, int CategoryId, int sort, int productId, NetCallback<List<ProductListJson>> callback) {
        String url = "";
        url += "CategoryId=" + CategoryId;
        url += "&PageNo=" + postion;
        url += "&PageSize=" + offSet;
        url += "&Sort=" + sort;
        url += "&PayType=" + state;
        url += "&ProviderId=" + productId;

        Https.post(context, UrlConstant.GetProviderProuctList + url, callback);
    }

    public static void GetMyAmountInfo(Context context, int state, NetCallback<MyAmountInfoJson> callback) {
        String url = "";
        url += "InfoType=" + state;

        Https.post(context, UrlConstant.GetMyAmountInfo + url, callback);
    }

    /**
     * Pages cash-flow entries. year and month are strings passed as given, and income is an int
     * filter sent as Income.
     */
    public static void GetMyCashDetailList(Context context, int postion, int offSet, int infoType, String year, String month, int income, NetCallback<MyCashDetailListJson> callback) {
        String url = "";
        url += "PageNo=" + postion;
        url += "&PageSize=" + offSet;
        url += "&InfoType=" + infoType;
        url += "&Year=" + year;
        url += "&Month=" + month;
        url += "&Income=" + income;

        Https.post(context, UrlConstant.GetMyCashDetailList + url, callback);
    }

    /**
     * removeType and liveId are always sent together; liveId is a string, so its content is up to
     * the caller.
     */
    public static void RemoveMyLive(Context context, int removeType, String liveId, NetCallback<String> callback) {
        String url = "";
        url += "RemoveType=" + removeType;
        url += "&LiveId=" + liveId;

        Https.post(context, UrlConstant.RemoveMyLive + url, callback);
    }

    /**
     * Map overload of getAdList: adSpaceId is fixed to "1" and the response is a single AdJson.
     */
    public static void getAdList(Context context, NetCallback<AdJson> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("adSpaceId","1");
        Https.post(context, "https://api.shop.example//ad/getAdList", map,callback);
    }

    /**
     * Personal-centre ad block; no parameters, read as adItemJson.
     */
    public static void getAdPersonCenter(Context context, NetCallback<adItemJson> callback) {
        Https.post(context, "https://api.shop.example//ad/getAdPersonCenter", callback);
    }

    /**
     * Child categories: level goes out under the type key, and both ints are converted to decimal
     * text with +"".
     */
    public static void getHotCategoryList(Context context, int level,int productId,NetCallback<List<HotCategoryJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("type", level + "");
        map.put("categoryId", productId + "");
        Https.post(context, "https://api.shop.example//category/getChildrenCategoryList", map, callback);
    }

    /**
     * Pages group-buy products. An mchId of 0 leaves the key out entirely; any other value,
     * negative included, is sent.
     */
    public static void getGroupProductList(Context context, int pageIndex, int pageSize, int desc,int sort,int mchId,NetCallback<List<GroupProductJson>> callback) {
        Map<String, String> map = new ArrayMap<>();

        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("desc", desc + "");
        map.put("sort", sort + "");
        if (mchId!=0){
            map.put("mchId", mchId + "");
        }

        Https.post(context, "https://api.shop.example//product/getGroupProductList", map, callback);
    }

    /**
     * News list by newsType. The five-argument overload adds categoryId and otherwise sends the
     * same keys to the same path.
     */
    public static void getNewContentsList(Context context, int id,int pageIndex,int pageSize,NetCallback<List<NewsContentsJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("newsType", id + "");
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");

        Https.post(context, "https://api.shop.example//category/getNewContentsList", map, callback);
    }

    public static void getNewContentsList(Context context, int id,int pageIndex,int pageSize,int categoryId,NetCallback<List<NewsContentsJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("newsType", id + "");
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("categoryId", categoryId + "");

        Https.post(context, "https://api.shop.example//category/getNewContentsList", map, callback);
    }

    /**
     * Product search. The type argument goes out as desc, the separate type key is fixed at "0",
     * and mchId is added only when non-zero. searchStore posts to the same path with type "1" and
     * reads StoreJson.
     */
    public static void searchProduct(Context context, int pageIndex, int pageSize, int type,String name,int sort,int mchId,NetCallback<List<SearchProductJson>> callback) {
        Map<String, String> map = new ArrayMap<>();

        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("desc", type + "");
        map.put("productName", name);
        map.put("sort", sort + "");
        map.put("type", "0");
        if (mchId!=0){
            map.put("mchId", mchId + "");
        }

        Https.post(context, "https://api.shop.example//product/searchProduct", map, callback);
    }

    /**
     * Recommendations near a product: page 1 with page size 3 are fixed, and productId and
     * categoryId are sent as given.
     */
    public static void recommendProduct(Context context, int type, int categoryId, long productId,NetCallback<List<SearchProductJson>> callback) {
        Map<String, String> map = new ArrayMap<>();

        map.put("pageIndex", 1 + "");
        map.put("pageSize", 3 + "");
        map.put("productId", productId + "");
        map.put("categoryId", categoryId + "");

        Https.post(context, "https://api.shop.example//product/getRecommendProductList", map, callback);
    }

    /**
     * Store search through the searchProduct path: sort is pinned to "0" and type to "1", which is
     * what separates it from a product search on the same path.
     */
    public static void searchStore(Context context, int pageIndex, int pageSize, int type,String name,NetCallback<List<StoreJson>> callback) {
        Map<String, String> map = new ArrayMap<>();

        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("desc", type + "");
        map.put("productName", name);
        map.put("sort", "0");
        map.put("type", "1");

        Https.post(context, "https://api.shop.example//product/searchProduct", map, callback);
    }

    /**
     * Category product list. type goes out as desc, and mchId only when non-zero, as in
     * getGroupProductList.
     */
    public static void getCategoryProductList(Context context, int pageIndex, int pageSize, int categoryId,int sort,int type,int mchId,NetCallback<List<SearchProductJson>> callback){
        Map<String, String> map = new ArrayMap<>();
        map.put("categoryId", categoryId + "");
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("desc", type + "");
        map.put("sort", sort + "");

        if (mchId!=0){
            map.put("mchId", mchId + "");
        }

        Https.post(context, "https://api.shop.example//product/getCategoryProductList", map, callback);
    }

    /**
     * Pages the user's coupons, with state sent as a filter value.
     */
    public static void getMyCouponList(Context context, int pageIndex, int pageSize,int state,NetCallback<MyCouponJson> callback){
        Map<String, String> map = new ArrayMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("state", state + "");
        Https.post(context, "https://api.shop.example//coupon/getMyCouponList", map, callback);
    }

    /**
     * Region lookup by level. code is added only when non-empty, so null and "" both leave the key
     * out.
     */
    public static void findArea(Context context, int level, String code, NetCallback<List<AreaJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("level", level + "");
        if (!TextUtils.isEmpty(code)){
            map.put("code", code);
        }
        Https.post(context, "https://api.shop.example//city/findArea", map, callback);
    }

    public static void getAddressList(Context context, NetCallback<List<ShippingAddressJson>> callback) {
        Https.post(context, "https://api.shop.example//address/getAddressList", callback);
    }

    /**
     * Stores a new address. Each region has a code key and a name key, the area pair is sent as
     * streetCode and streetName, and isDefault becomes text.
     */
    public static void addAddress(Context context, String provice, String provinceName, String city, String cityName, String area, String areaName, String address, int isDefault, String name, String phone,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("provinceCode", provice);
        map.put("provinceName", provinceName);
        map.put("cityCode", city);
        map.put("cityName", cityName);
        map.put("streetCode", area);
        map.put("streetName", areaName);
        map.put("detailAddress", address);
        map.put("isDefault", isDefault+"");
        map.put("linkMan", name);
        map.put("linkPhone", phone);
        Https.post(context, "https://api.shop.example//address/addAddress", map, callback);
    }

    /**
     * Same keys as addAddress plus addressId, the long id of the address to replace.
     */
    public static void modifyAddress(Context context,long addressId, String provice, String provinceName, String city, String cityName, String area, String areaName, String address, int isDefault,String name,String phone, NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("addressId", addressId+"");
        map.put("provinceCode", provice);
        map.put("provinceName", provinceName);
        map.put("cityCode", city);
        map.put("cityName", cityName);
        map.put("streetCode", area);
        map.put("streetName", areaName);
        map.put("detailAddress", address);
        map.put("isDefault", isDefault+"");
        map.put("linkMan", name);
        map.put("linkPhone", phone);
        Https.post(context, "https://api.shop.example//address/modifyAddress", map, callback);
    }

    public static void delAddress(Context context,long addressId, NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("addressId", addressId+"");
        Https.post(context, "https://api.shop.example//address/delAddress", map, callback);
    }

    public static void modifyAddressDefault(Context context,long addressId, NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("addressId", addressId+"");
        Https.post(context, "https://api.shop.example//address/modifyAddressDefault", map, callback);
    }

    public static void getProductDetail(Context context,long productId, NetCallback<ProductDetailJson> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("productId", productId+"");
        Https.post(context, "https://api.shop.example//product/getProductDetail", map, callback);
    }

    /**
     * Coupons for a product. mhcId is a boxed Long and is always sent; a null value reaches the
     * map as the text "null", since string concatenation renders null that way.
     */
    public static void couponListByProductId(Context context,long productId,Long mhcId, NetCallback<List<CouponJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("productId", productId+"");
        map.put("mchId", mhcId+"");
        Https.post(context, "https://api.shop.example//coupon/couponListByProductId", map, callback);
    }

    /**
     * Pages comments on a product; choosePosition is the value sent as productId and level the
     * star filter. isList adds isList=1 only when true, and when false the key is absent rather
     * than 0.
     */
    public static void getCommentList(Context context,boolean isList,int pageIndex,int pageSize,long choosePosition,int level, NetCallback<List<ProductCommentJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("productId", choosePosition+"");
        map.put("pageIndex", pageIndex+"");
        map.put("pageSize", pageSize+"");
        map.put("starType", level+"");
        if (isList){
            map.put("isList", "1");
        }
        Https.post(context, "https://api.shop.example//comment/getCommentList", map, callback);
    }

    /**
     * Adds count units of a product with the chosen SKU relation id to the cart.
     */
    public static void addOrderCar(Context context,long productId,int count,int selectskuId, NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("productId", productId+"");
        map.put("productCount", count+"");
        map.put("productSkuRelateId", selectskuId+"");
        Https.post(context, "https://api.shop.example//order/addOrderCar", map, callback);
    }

    public static void addCollection(Context context,long productId,int type, NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("productId", productId+"");
        map.put("collectionType", type+"");
        Https.post(context, "https://api.shop.example//product/addCollection", map, callback);
    }

    public static void getOrderCar(Context context,int pageIndex,int pageSize, NetCallback<List<ShopCarJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageIndex", pageIndex+"");
        map.put("pageSize", pageSize+"");
        Https.post(context, "https://api.shop.example//order/getOrderCar", map, callback);
    }

    public static void addUserCoupon(Context context,long couponId, NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("couponId", couponId+"");
        Https.post(context, "https://api.shop.example//coupon/addUserCoupon", map, callback);
    }


    /**
     * Map overload of addOrder for single-product and group purchases, posting to addOrderV2.
     * Every core field is always sent, including zero coupon ids. creatorId, groupId and isCreator
     * are optional and dropped by the checks below; for a plain purchase with creatorId 0, groupId
     * 0 and isCreator -1, none of the three keys appears.
     */
    public static void addOrder(Context context, long productId,int productCount,String userMark,int skuRelateId,int couponId,long addressId,int userCouponId,
                                int orderType,long creatorId,long groupId,int isCreator,String ticket,NetCallback<AddOrderJson> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("productId", productId+"");
        map.put("productCount", productCount+"");
        map.put("userMark", userMark);
        map.put("productSkuRelateId", skuRelateId+"");
        map.put("couponId", couponId+"");
        map.put("addressId", addressId+"");
        map.put("userCouponId", userCouponId+"");
        map.put("orderType", orderType+"");
        map.put("ticket", ticket);

        // 0L marks creatorId and groupId as absent, so an id of 0 cannot be sent.
        if (creatorId!=0L){
            map.put("creatorId", creatorId+"");
        }

        if (groupId!=0L){
            map.put("groupId", groupId+"");
        }
        // isCreator uses -1 as its absent marker, so both 0 and 1 are sent.
        if (isCreator!=-1){
            map.put("isCreator", isCreator+"");
        }

        Https.post(context, "https://api.shop.example//order/addOrderV2", map, callback);
    }

    /**
     * Cart checkout: the joined cart ids go under carList, and the coupon, address and user-coupon
     * ids are always sent, zero included.
     */
    public static void addOrderByCar(Context context, String orderIdList,long addressId,int userCouponId,int couponId,NetCallback<AddOrderJson> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("carList", orderIdList);
        map.put("couponId", couponId+"");
        map.put("addressId", addressId+"");
        map.put("userCouponId", userCouponId+"");
        Https.post(context, "https://api.shop.example//order/addOrderByCar", map, callback);
    }

    /**
     * Map overload of doPay. poistion goes out as isPCOrder, and payType only picks the endpoint;
     * it is not put in the map.
     */
    public static void doPay(Context context,int poistion,long orderId,int payType,NetCallback<ParamPay> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId + "");
        map.put("isPCOrder", poistion+"");

        // payType 1 goes to the doAlIPay path; every other value, 0 and negatives included, goes
        // to doPay with the same map.
        if (payType == 1) {
            Https.post(context, "https://api.shop.example//order/doAlIPay", map, callback);
        } else {
            Https.post(context, "https://api.shop.example//order/doPay", map, callback);
        }
    }

    public static void getGroupPurchaseDetail(Context context,long productId,NetCallback<GroupDetailJson> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("groupId", productId + "");

        Https.post(context, "https://api.shop.example//product/getGroupPurchaseDetail", map, callback);
    }

    /**
     * Price preview: the cart ids go under postageList. couponId, groupId and mchId are always
     * sent, even when zero, unlike the optional mchId in the search methods.
     */
    public static void calculateOrderPrice(Context context, String  carIds,int couponId,long groupId,int mchId,NetCallback<TotalPriceJson> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("postageList", carIds);
        map.put("couponId", couponId+"");
        map.put("groupId", groupId+"");
        map.put("mchId", mchId+"");
        Https.post(context, "https://api.shop.example//coupon/calculateOrderPrice", map, callback);
    }

    public static void removeOrderCar(Context context, String carId,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("orderCarId", carId);
        Https.post(context, "https://api.shop.example//order/removeOrderCar", map, callback);
    }

    /**
     * Coupons for a set of products. carIdlist is concatenated with "", so null becomes "null";
     * mchId is added only when greater than zero, so both 0 and negatives drop it.
     */
    public static void getCouponListByProduct(Context context, String carIdlist,long mhcId,NetCallback<List<CouponJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("productList", carIdlist + "");
        if (mhcId>0){
            map.put("mchId", mhcId + "");
        }
       Https.post(context, "https://api.shop.example//coupon/getCouponListByProduct", map, callback);
    }

    /**
     * Pages the user's orders; position is sent as orderState.
     */
    public static void getUserOrderList(Context context, int position,int pageIndex,int pageSize,NetCallback<List<OrderListJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("orderState", position + "");
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");

        Https.post(context, "https://api.shop.example//order/getUserOrderList", map, callback);
    }

    /**
     * cancelOrder, delOrder and accomplished each send one orderId key to their own path.
     */
    public static void cancelOrder(Context context, long productId,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("orderId", productId + "");

        Https.post(context, "https://api.shop.example//order/cancelOrder", map, callback);
    }

    public static void delOrder(Context context, long productId,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("orderId", productId + "");
        Https.post(context, "https://api.shop.example//order/delOrder", map, callback);
    }

    public static void accomplished(Context context, long productId,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("orderId", productId + "");

        Https.post(context, "https://api.shop.example//order/accomplished", map, callback);
    }

    /**
     * Long-id overload of getOrderDetail, reading OrderDetailNewJson. The String overload earlier
     * uses the GetOrderDetail constant and reads an OrderDetail.
     */
    public static void getOrderDetail(Context context, long productId,NetCallback<OrderDetailNewJson> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("orderId", productId + "");

        Https.post(context, "https://api.shop.example//order/getOrderDetail", map, callback);
    }

    /**
     * Opens a refund for one product line of an order. desc becomes refundText, the photo list
     * imgList, sortName refundDes and reason refundState, and isAfterSale is sent as given.
     */
    public static void addRefundOrder(Context context, long orderId,long id, String desc,String refundPohtoList,String sortName,int isAfterSale,int reason,NetCallback<RefundIdJson> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId + "");
        map.put("productOrderId", id + "");
        map.put("refundText",desc);
        map.put("imgList",refundPohtoList);
        map.put("refundDes", sortName);
        map.put("refundState", reason + "");
        map.put("isAfterSale", isAfterSale + "");

        Https.post(context, "https://api.shop.example//order/addRefundOrder", map, callback);
    }

    /**
     * Single-file upload: the path is sent both as the filePath map value and as a File, with
     * fd=pic already in the endpoint's query.
     */
    public static void uploadImg(Context context, String filePath,NetCallback<List<UploadJson>> callback) {
        File file = new File(filePath);
        Map<String, String> map = new ArrayMap<>();
        map.put("filePath", filePath);

        Https.post(context, "https://api.shop.example//user/upload/uploadImgPicList?fd=pic", map, file,callback);
    }

    /**
     * List overload: passes the list of paths straight to Https.post without touching it.
     */
    public static void uploadImg(Context context, List<String> filePath,NetCallback<List<UploadJson>> callback) {
        Https.post(context, "https://api.shop.example//user/upload/uploadImgPicList?fd=pic", filePath,callback);
    }

    public static void refundList(Context context, NetCallback<List<OrderDetailNewJson>> callback) {
        Https.post(context, "https://api.shop.example//order/refundList", callback);
    }

    public static void getRefund(Context context, long refundId, NetCallback<OrderDetailNewJson> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("refundId", refundId + "");

        Https.post(context, "https://api.shop.example//order/getRefund", map, callback);
    }

    public static void cancelRefundOrder(Context context, long refundId, NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("refundId", refundId + "");

        Https.post(context, "https://api.shop.example//order/cancelRefundOrder", map, callback);
    }

    /**
     * Edits an existing refund with the same keys as addRefundOrder except isAfterSale, plus
     * refundId to pick the record.
     */
    public static void editRefundOrder(Context context, long refundId,long orderId,long productOrderId,String text,String imgList,String desc,int refundState, NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId + "");
        map.put("productOrderId", productOrderId + "");
        map.put("refundText",text);
        map.put("imgList",imgList);
        map.put("refundDes", desc);
        map.put("refundState", refundState + "");
        map.put("refundId", refundId + "");

        Https.post(context, "https://api.shop.example//order/editRefundOrder", map, callback);
    }

    /**
     * Sends only the new photo string under userPhoto.
     */
    public static void updateUserPhoto(Context context, String headImg, NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("userPhoto", headImg);

        Https.post(context, "https://api.shop.example//user/profile/updateUserPhoto", map, callback);
    }

    /**
     * Changes the nickname while resending the photo and sex held in the stored login entity, so
     * the request carries all three profile fields.
     */
    public static void modify(Context context, String userNick,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        // Reads the cached login entity on every call, so the photo and sex sent are whatever
        // UCLoginManager holds at this moment.
        UCLoginEn loginEn = UCLoginManager.getLoginEn(context);
        map.put("userPhoto",loginEn.getUserPhoto());
        map.put("userNick", userNick);
        map.put("sex", loginEn.getSex()+"");

        Https.post(context, "https://api.shop.example//user/profile/modify", map, callback);
    }

    /**
     * The getCategoryList overloads differ by the fixed type key: this one sends type 1 with
     * newsType 1, the int overload type 2 with newsType set to id, and the two-int overload type 3
     * with mchId, reading CategorySecondJson.
     */
    public static void getCategoryList(Context context, NetCallback<List<CategoryListJson>> callback){
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "1");
        map.put("newsType", "1");

        Https.post(context, "https://api.shop.example//category/getCategoryList", map, callback);
    }

    public static void getCategoryList(Context context, int id, NetCallback<List<CategoryListJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "2");
        map.put("newsType", id+"");

        Https.post(context, "https://api.shop.example//category/getCategoryList", map, callback);
    }

    public static void getCategoryList(Context context, int id,int mchId, NetCallback<List<CategorySecondJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "3");
        map.put("mchId", mchId+"");
        map.put("newsType", "3");
        Https.post(context, "https://api.shop.example//category/getCategoryList", map, callback);
    }

    public static void getCollection(Context context, NetCallback<List<CollectionListJson>> callback) {
        Https.post(context, "https://api.shop.example//product/getCollection", callback);
    }

    public static void getUsedOrderList(Context context, NetCallback<List<AlwaysListJson>> callback) {
        Https.post(context, "https://api.shop.example//order/getUsedOrderList", callback);
    }

    /**
     * Pages the current user's comments with pageIndex and pageSize.
     */
    public static void userCommentList(Context context, int pageIndex,int pageSize,NetCallback<List<EvaluateListJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageIndex", pageIndex+"");
        map.put("pageSize", pageSize+"");
        Https.post(context, "https://api.shop.example//comment/userCommentList", map,callback);
    }

    /**
     * Sends all comments in one jsonList field; the string is prepared by the caller and passed as
     * given.
     */
    public static void addComment(Context context, String commentjson,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("jsonList", commentjson);
        Https.post(context, "https://api.shop.example//comment/addComment", map,callback);
    }

    public static void getTypeNum(Context context, long productId,NetCallback<CommentTypeNumJson> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("productId", productId+"");
        Https.post(context, "https://api.shop.example//comment/getTypeNum", map,callback);
    }

    public static void getFindList(Context context, int index,int pageSize, NetCallback<List<FindJson>> callback){
        Map<String, String> map = new ArrayMap<>();
        map.put("pageIndex", index+"");
        map.put("pageSize", pageSize+"");
        Https.post(context, "https://api.shop.example//find/getFindList", map,callback);
    }

    /**
     * Fetches one discover entry; isHead is sent under the isAll key.
     */
    public static void getFind(Context context, long productId,int isHead,NetCallback<FindJson> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("discoverId", productId+"");
        map.put("isAll", isHead+"");
        Https.post(context, "https://api.shop.example//find/getFind", map,callback);
    }

    public static void findDiscoverCommentList(Context context, long videoId,int  index,int  pageSize,NetCallback<List<FindCommentJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("discoverId", videoId+"");
        map.put("pageIndex", index+"");
        map.put("pageSize", pageSize+"");
        Https.post(context, "https://api.shop.example//find/findDiscoverCommentList", map,callback);
    }

     public static void addLikes(Context context, long videoId,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("discoverId", videoId+"");
        Https.post(context, "https://api.shop.example//find/addLikes", map,callback);
    }

    /**
     * Posts a comment on a discover entry; the text is a map value, not part of the URL.
     */
    public static void addFindComment(Context context, long videoId, String  pushComment,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("discoverId", videoId+"");
        map.put("commentContent", pushComment);

        Https.post(context, "https://api.shop.example//find/addFindComment", map,callback);
    }

    /**
     * Publishes a discover entry: title, text as content, and videoUrl under discoverImg.
     */
    public static void addFind(Context context, String  title,String text, String videoUrl,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("title",title);
        map.put("content",text);
        map.put("discoverImg",videoUrl);
        Https.post(context, "https://api.shop.example//find/addFind", map,callback);
    }

    public static void getFindListByUser(Context context, int index, int pageSize,NetCallback<List<FindJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageIndex", index+"");
        map.put("pageSize", pageSize+"");
        Https.post(context, "https://api.shop.example//find/getFindListByUser", map,callback);
    }

    public static void delFind(Context context, long videoId,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("discoverId", videoId+"");
        Https.post(context, "https://api.shop.example//find/delFind", map,callback);
    }

    public static void findCommentListByUser(Context context, int index, int pageSize,NetCallback<List<FindCommentJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageIndex", index+"");
        map.put("pageSize", pageSize+"");
        Https.post(context, "https://api.shop.example//find/findCommentListByUser", map,callback);
    }

    public static void getNewContentDetail(Context context, long newsId, NetCallback<InfoDetailJson> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("newsId", newsId+"");
        Https.post(context, "https://api.shop.example//category/getNewContentDetail", map,callback);
    }

    /**
     * Posts the order code, the int totalFee and payType under payChannel to the wxPayCallBack
     * path.
     */
    public static void wxPayCallBack(Context context, String orderCode, int totalFee,int payType,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("orderCode", orderCode);
        map.put("totalFee", totalFee+"");
        map.put("payChannel", payType+"");
        Https.post(context, "https://api.shop.example//callBack/wxPayCallBack", map,callback);
    }

    public static void getGroupSuccessList(Context context, NetCallback<List<GroupSuccessJson>> callback) {
        Https.post(context, "https://api.shop.example//product/getGroupSuccessList", callback);
    }

    public static void getPushList(Context context, int index, int pageSize,NetCallback<List<NotificationJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageIndex", index+"");
        map.put("pageSize", pageSize+"");

        Https.post(context, "https://api.shop.example//push/getPushList", map,callback);
    }

    /**
     * Uses the same getRecommendProductList path as recommendProduct, but with caller-chosen
     * paging and no product or category, reading MainProductJson.
     */
    public static void getRecommendProductList(Context context, int pageIndex, int pageSize,NetCallback<List<MainProductJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageIndex", pageIndex+"");
        map.put("pageSize", pageSize+"");

        Https.post(context, "https://api.shop.example//product/getRecommendProductList", map,callback);
    }

    /**
     * Registers a push client id under the clientId key.
     */
    public static void bindJpushClientId(Context context, String bintJpush,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("clientId", bintJpush);
        Https.post(context, "https://api.shop.example//user/profile/bindJpushClientId", map,callback);
    }


    /**
     * Likes a video by newsId on the video path, while addLikes sends discoverId on the find path.
     */
    public static void addVideoLikes(Context context, long videoId,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("newsId", videoId+"");
        Https.post(context, "https://api.shop.example//video/addLikes", map,callback);
    }

    public static void publicationEvaluation(Context context, long videoId,String pushComment, NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("newsId", videoId+"");
        map.put("commentContent", pushComment);

        Https.post(context, "https://api.shop.example//video/publicationEvaluation", map,callback);
    }

    public static void findVideoCommentList(Context context, long videoId, int pageIndex, int pageSize,NetCallback<List<FindCommentJson>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageIndex", pageIndex+"");
        map.put("pageSize", pageSize+"");
        map.put("newsId", videoId+"");

        Https.post(context, "https://api.shop.example//video/findVideoCommentList", map,callback);
    }

    /**
     * delFindComment and delVideoComment both send commentId, on the find and video paths
     * respectively.
     */
    public static void delFindComment(Context context, long videoId,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("commentId", videoId+"");
        Https.post(context, "https://api.shop.example//find/delFindComment", map,callback);
    }


    public static void delVideoComment(Context context, long videoId,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("commentId", videoId+"");
        Https.post(context, "https://api.shop.example//video/delVideoComment", map,callback);
    }


    public static void countOrder(Context context, NetCallback<OrderCountJson> callback) {
        Https.post(context, "https://api.shop.example//order/countOrder", callback);
    }

    /**
     * Checks an SMS code: the phone goes under mobileNO, with the code, the int time and the
     * checksum string passed through.
     */
    public static void checkCode(Context context, String phone,String smsCode,int time,String checksum,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("mobileNO", phone);
        map.put("smsCode", smsCode);
        map.put("time", time+"");
        map.put("checksum", checksum);

        Https.post(context, "https://api.shop.example//user/account/checkSMSCode", map,callback);
    }

    /**
     * Reports a discover entry, sending a complaint type and text under complaintType and
     * complaintContent to the complaintFind path.
     */
    public static void reportFind(Context context,long findId,int type, String content,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("discoverId", findId+"");
        map.put("complaintType", type+"");
        map.put("complaintContent", content);

        Https.post(context, "https://api.shop.example//find/complaintFind", map,callback);
    }
    public static void getMallMerchantDetail(Context context, int productId,NetCallback<StoreDetailJson> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("mchId", productId+"");

        Https.post(context, "https://api.shop.example//product/getMallMerchantDetail", map,callback);
    }

    public static void addMerchantCollection(Context context, int id,NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("mchId", id+"");

        Https.post(context, "https://api.shop.example//product/addMerchantCollection", map,callback);
    }

    public static void getMerchantCollection(Context context,  NetCallback<List<StoreJson>> callback) {
        Https.post(context, "https://api.shop.example//product/getMerchantCollection",callback);
    }

    /**
     * V2 cart fetch with paging, read as a list of OrderCarV2Json.
     */
    public static void getOrderCarV2(Context context, int pageIndex,int pageSize, NetCallback<List<OrderCarV2Json>> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageIndex", pageIndex+"");
        map.put("pageSize", pageSize+"");

        Https.post(context, "https://api.shop.example//order/getOrderCarV2", map,callback);
    }

    public static void getTicket(Context context, long userId, long productId,String ticketStr, NetCallback<TicketJson> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("ticketId", userId+"");
        map.put("orderId", productId+"");
        map.put("orderCode", ticketStr);

        Https.post(context, "https://api.shop.example//ticket/getTicket", map,callback);
    }

    /**
     * Hands productStr to the Https.post overload that takes a String in place of a map, so the
     * caller builds the entire payload; calculateOrderPriceV2 does the same.
     */
    public static void getCouponListByProductV2(Context context, String productStr, NetCallback<List<BuyNowCouponJson>> callback) {
        Https.post(context, "https://api.shop.example//coupon/getCouponListByProductV2",productStr, callback);
    }

    public static void calculateOrderPriceV2(Context context, String priceStr, NetCallback<TotalPostageJson> callback) {
        Https.post(context, "https://api.shop.example//coupon/calculateOrderPriceV2",priceStr, callback);
    }

    /**
     * V2 cart checkout: an int address id and the prepared mchList string.
     */
    public static void addOrderByCarV2(Context context, int addresId, String orderStr, NetCallback<AddOrderV2Json> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("addressId", addresId+"");
        map.put("mchList", orderStr);

        Https.post(context, "https://api.shop.example//order/addOrderByCarV2",map, callback);
    }

    /**
     * Sends ticket ticketId to the address given as userName, under the email key.
     */
    public static void sendTicket(Context context, long ticketId, String userName, NetCallback<String> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("ticketId", ticketId+"");
        map.put("email", userName);

        Https.post(context, "https://api.shop.example//email/sendTicket",map, callback);
    }

    /**
     * getActivities and getKeywords take no parameters, while getActivityProductions sends only
     * activityId.
     */
    public static void getActivities(Context context, NetCallback<List<ActivityJson>> callback){
        Https.post(context, "https://api.shop.example//activity/getActivities",callback);
    }

    public static void getKeywords(Context context, NetCallback<List<KeyWordJson>> callback){
        Https.post(context, "https://api.shop.example//activity/getKeywords",callback);
    }

    public static void getActivityProductions(Context context, long activityId,NetCallback<List<ActivityDetailJson>> callback){
        Map<String, String> map = new ArrayMap<>();
        map.put("activityId", activityId+"");
        Https.post(context, "https://api.shop.example//activity/getActivityProductions",map,callback);
    }


}
