/*
 * Lists the shop app's REST endpoint URLs, each built by appending a path to BASE_URL; getBaseUrl
 * returns that same root. Every field is static final and initialized from a constant expression,
 * so each string is a compile-time constant inlined into callers. Code compiled against an older
 * BASE_URL keeps the old string until it is rebuilt. Endpoints are grouped by feature: accounts
 * and uploads, ads and activities, products and categories, discovery posts, video, comments,
 * coupons, addresses, cart, orders, payment and refunds. Both upload URLs already carry the query
 * fd=pic, so extra parameters must be joined with & rather than ?. SHARE_BASE_URL is never
 * combined with a path here.
 */
package com.calridex.haoka.config;

public class UrlApi {

    //远程地址
    public static final String BASE_URL = "https://shop.example/";

    /**
     * Returns the same root as BASE_URL. A call to this method is resolved at run time instead of
     * being inlined like the constant fields.
     */
    public static String getBaseUrl() {
        return BASE_URL;
    }
    //分享使用
    public static final String SHARE_BASE_URL = "http://share.example/";

    //校验验证码
    public static final String checkCode = BASE_URL+"/user/account/checkSMSCode";
    //批量上传图片
    public static final String uploadImgPicList = BASE_URL+"/user/upload/uploadImgPicList?fd=pic";
    //查询地区
    public static final String findArea = BASE_URL+"/city/findArea";
    //首页模块广告列表
    public static final String getAdList = BASE_URL+"/ad/getAdList";
    //个人中心广告
    public static final String getAdPersonCenter = BASE_URL+"/ad/getAdPersonCenter";
    //活动详情列表
    public static final String getActivities = BASE_URL+"/activity/getActivities";
    //专题商品列表
    public static final String getActivityProductions = BASE_URL+"/activity/getActivityProductions";
    //获取关键字
    public static final String getKeywords = BASE_URL+"/activity/getKeywords";
    //首页搜索
    public static final String searchProduct = BASE_URL+"/product/searchProduct";
    //图片文件上传
    public static final String uploadImg = BASE_URL+"/user/upload/uploadImgPic?fd=pic";
    //获取文章类别列表
    public static final String getCategoryList = BASE_URL+"/category/getCategoryList";

    // 拼团详情
    public static final String getGroupPurchaseDetail = BASE_URL + "/product/getGroupPurchaseDetail";
    // 拼团成功列表
    public static final String getGroupSuccessList = BASE_URL + "/product/getGroupSuccessList";
    //商品的分类列表
    public static final String getCategoryProductList = BASE_URL+"/product/getCategoryProductList";
    //获取子类文章类别列表
    public static final String getChildrenCategoryList = BASE_URL+"/category/getChildrenCategoryList";
    //拼团商品列表
    public static final String getGroupProductList = BASE_URL+"/product/getGroupProductList";
    //获取券
    public static final String getTicket =BASE_URL+"/ticket/getTicket";
    //发送邮箱消息
    public static final String sendTicket =BASE_URL+"/email/sendTicket";
    //收藏的商家
    public static final String getMerchantCollection = BASE_URL+"/product/getMerchantCollection";
    //修改用户资料
    public static final String modify = BASE_URL+"/user/profile/modify";
    //更新用户头像
    public static final String updateUserPhoto = BASE_URL+"/user/profile/updateUserPhoto";
    //推荐商品列表
    public static final String getRecommendProductList = BASE_URL+"/product/getRecommendProductList";
    //商品详情
    public static final String getProductDetail = BASE_URL+"/product/getProductDetail";
    //检索商家详情
    public static final String getMallMerchantDetail = BASE_URL+"/product/getMallMerchantDetail";
    //推送列表
    public static final String getPushList = BASE_URL+"/push/getPushList";
    //绑定JpushId
    public static final String bindJpushClientId = BASE_URL+"/user/profile/bindJpushClientId";

    // 发现页面（最新内容）
    public static final String getNewContentsList = BASE_URL+"/category/getNewContentsList";
    /**
     * Detail endpoint paired with getNewContentsList, under the same category path.
     */
    public static final String getNewContnetDetail = BASE_URL+"/category/getNewContentDetail";

    // 发现页面添加点赞
    public static final String addLikes = BASE_URL+"/find/addLikes";
    // 发现页面添加评论
    public static final String addFindComment = BASE_URL+"/find/addFindComment";
    // 发现页面添加发现
    public static final String addFind = BASE_URL+"/find/addFind";

    /**
     * List of discovery posts. getFind below fetches one post, and getFindListByUser narrows the
     * list to one user.
     */
    public static final String getFindList = BASE_URL+"/find/getFindList";
    // 发现详情
    public static final String getFind = BASE_URL+"/find/getFind";
    // 用户的发现列表
    public static final String getFindListByUser = BASE_URL+"/find/getFindListByUser";
    // 用户的发现评论列表
    public static final String findCommentListByUser = BASE_URL+"/find/findCommentListByUser";
    // 举报发现
    public static final String reportFind = BASE_URL+"/find/complaintFind";
    // 发现评论消息列表
    public static final String findDiscoverCommentList = BASE_URL+"/find/findDiscoverCommentList";
    //删除发现评论
    public static final String delFindComment = BASE_URL+"/find/delFindComment";

    // 视频相关
    public static final String addVideoLikes = BASE_URL+"/video/addLikes";

    /**
     * Comment list for videos, under the video path like addVideoLikes. Video comments have their
     * own delete and publish endpoints, separate from the general comment endpoints.
     */
    public static final String findVideoCommentList = BASE_URL+"/video/findVideoCommentList";
    // 删除视频评论
    public static final String delVideoComment = BASE_URL+"/video/delVideoComment";
    // 发布视频评论
    public static final String publicationEvaluation = BASE_URL+"/video/publicationEvaluation";
    // 我的评论
    public static final String userCommentList = BASE_URL+"/comment/userCommentList";
    // 删除发现
    public static final String delFind = BASE_URL+"/find/delFind";
    //收藏的商品
    public static final String getCollection = BASE_URL+"/product/getCollection";
    /**
     * Coupon list by product. A V2 form with its own path is declared further down as
     * getCouponListByProductV2, so both exist and callers choose one by field.
     */
    public static final String getCouponListByProduct = BASE_URL+"/coupon/getCouponListByProduct";


    //评论列表
    public static final String getCommentList = BASE_URL+"/comment/getCommentList";
    // 评论类型数量
    public static final String getTypeNum = BASE_URL+"/comment/getTypeNum";
    // 发布评论
    public static final String addComment = BASE_URL+"/comment/addComment";
    //收藏商品
    public static final String addCollection = BASE_URL+"/product/addCollection";
    //收藏商家
    public static final String addMerchantCollection = BASE_URL+"/product/addMerchantCollection";
    //优惠券礼包
    public static final String couponListByProductId = BASE_URL+"/coupon/couponListByProductId";

    // 领取优惠券
    public static final String addUserCoupon = BASE_URL+"/coupon/addUserCoupon";

    /**
     * Second-version path for product coupons. The first version stays reachable through
     * getCouponListByProduct.
     */
    public static final String getCouponListByProductV2 = BASE_URL+"/coupon/getCouponListByProductV2";

    //我的优惠券的列表
    public static final String getMyCouponList = BASE_URL+"/coupon/getMyCouponList";
    // 计算订单价格
    public static final String calculateOrderPrice = BASE_URL+"/coupon/calculateOrderPrice";
    // 查询地址列表
    public static final String getAddressList = BASE_URL+"/address/getAddressList";

    /**
     * Deletes an address. Along with the add, modify and default-address entries that follow, it
     * forms the address write set, while getAddressList reads.
     */
    public static final String delAddress = BASE_URL+"/address/delAddress";
    // 添加地址
    public static final String addAddress = BASE_URL+"/address/addAddress";
    // 修改地址
    public static final String modifyAddress = BASE_URL+"/address/modifyAddress";
    // 修改默认地址
    public static final String modifyAddressDefault = BASE_URL+"/address/modifyAddressDefault";
    // 添加购物车
    public static final String addOrderCar = BASE_URL+"/order/addOrderCar";
    // 展示购物车
    public static final String getOrderCar = BASE_URL+"/order/getOrderCar";

    /**
     * V2 cart view declared next to getOrderCar. In this class the two differ only in their path.
     */
    public static final String getOrderCarV2 = BASE_URL+"/order/getOrderCarV2";
    // 删除购物车商品
    public static final String removeOrderCar = BASE_URL+"/order/removeOrderCar";

    /**
     * Creates an order from the cart contents. addOrderByCarV2 below gives the same step a
     * separate path.
     */
    public static final String addOrderByCar = BASE_URL+"/order/addOrderByCar";
    // 微信支付
    public static final String doPay = BASE_URL+"/order/doPay";

    /**
     * V2 price calculation alongside calculateOrderPrice, which is still declared above.
     */
    public static final String calculateOrderPriceV2 = BASE_URL+"/coupon/calculateOrderPriceV2";

    /**
     * V2 order creation from the cart, next to addOrderByCar.
     */
    public static final String addOrderByCarV2 = BASE_URL+"/order/addOrderByCarV2";
    /**
     * V2 order creation whose path is not under the cart name, unlike addOrderByCarV2 beside it.
     */
    public static final String addOrderV2 = BASE_URL+"/order/addOrderV2";

    // 支付宝支付
    public static final String doAlIPay = BASE_URL+"/order/doAlIPay";
    //完成订单
    public static final String accomplished = BASE_URL+"/order/accomplished";
    //获取用户订单交易数量情况
    public static final String countOrder = BASE_URL+"/order/countOrder";
    //订单详情
    public static final String getOrderDetail = BASE_URL+"/order/getOrderDetail";
    //我的交易
    public static final String getUserOrderList = BASE_URL+"/order/getUserOrderList";
    //商品使用记录
    public static final String getUsedOrderList = BASE_URL+"/order/getUsedOrderList";
    //添加退款单
    public static final String addRefundOrder = BASE_URL+"/order/addRefundOrder";
    //删除单个订单
    public static final String delOrder = BASE_URL+"/order/delOrder";
    //取消订单
    public static final String cancelOrder = BASE_URL+"/order/cancelOrder";
    //退款详情
    public static final String getRefund = BASE_URL+"/order/getRefund";
    //取消退单
    public static final String cancelRefundOrder = BASE_URL+"/order/cancelRefundOrder";
    //退款列表
    public static final String refundList = BASE_URL+"/order/refundList";
    //编辑退单
    public static final String editRefundOrder = BASE_URL+"/order/editRefundOrder";
    //微信支付回调
    public static final String wxPayCallBack = BASE_URL+"/callBack/wxPayCallBack";
}
