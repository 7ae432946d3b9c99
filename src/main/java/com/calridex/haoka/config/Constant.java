/*
 * Holds the app's shared constants: string keys for stored preferences and passed extras, request
 * codes for activity results, and integer codes for view types, order states, comment filters and
 * actions. Many fields are public static but not final, so any code can reassign them at runtime
 * and they are not compile-time constants.
 */
package com.calridex.haoka.config;

public class Constant {
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    /**
     * Stored values are looked up by these exact strings, so changing one leaves anything already
     * saved under the old text unreachable.
     */
    public static final String CHOOSE_CITY = "chooseCity";
    public static final String CHOOSE_CITYCODE = "chooseCityCode";
    public static final String STORE_ID = "store_id";
    public static final String POSITION_CITY = "posiionCity";
    public static int REQUEST_CODE_ADDRESS =100;
    public static int REQUEST_CODE_TICKET =1001;
    public static String ORDER_ID ="orderid";
    public static String ORDER_CODE = "ordercode";
    /**
     * user and USER are separate keys that differ only by case; LoginManager stores the serialized
     * user JSON under USER.
     */
    public static String user ="user"; //user验证
    public static String USER ="USER";
    /**
     * LoginManager stores an int under this key.
     */
    public static String ROLE ="role"; //省份 worker  customer
    public static String LOGINTYPE ="logintype"; //登录类型
    public static String BuyViewType ="BuyViewType"; //合作商购买viewType

    public static String CouponViewType ="CouponViewType"; //合作商开通优惠购图
    public static String GroupProductViewType ="GroupProductViewType";//合作商开通团购图
    public static String offline = "offline";//合作商开通淘宝优惠购图
    public static String online = "online";//合作商开通京东优惠购图
    public static String offlineAd = "offlineAd";//消费卡代售引导
    public static String onlineBus = "onlineBus";//团购引导
    public static String offlineCard = "offlineCard";//消费卡代购引导
    public static String onlineCard = "onlineCard";//优惠购引导（京东优惠购）
    public static String offlineBus = "offlineBus";//淘宝优惠购如果没有消费卡红包情况引导
    public static String offlineEval = "offlineEval";//淘宝优惠购＋消费卡红包情况引导
    public static String onlineEval = "onlineEval";//优惠购引导（京东优惠购）(合作商开通消费卡情况引导)
    public static String POSITION ="positon";
    /**
     * ONLINEMALL and ORDERALL both equal 0, as do several other codes here, so a value alone can't
     * tell which set it came from.
     */
    public static int ONLINEMALL=0;//优惠购
    public static int ORDERALL=0;//全部订单
    public static int OFFLINEMALL=1;//消费卡
    /**
     * The FLAG_ codes run from -1 to 3, while the WAIT_ codes below use 1, 6, 7 and 13 for the
     * same states, so one set can't be passed where the other is expected without converting.
     */
    public static int FLAG_ORDERALL=-1;//全部订单
    public static int FLAG_WAIT_PAY=0;//待支付
    public static int FLAG_WAIT_ORDER=1;//代接单
    public static int FLAG_WAIT_CONSUMPTION=2;//代消费
    public static int FLAG_WAIT_EVALUATION=3;//代评价
    public static int WAIT_PAY=1;//待支付
    public static int WAIT_ORDER=6;//代接单
    public static int WAIT_CONSUMPTION=7;//代消费
    public static int WAIT_EVALUATION=13;//代评价

    public static int SORT_Pay=0;//0直接付款，1预约付款

    public static int cancel=0;//取消订单
    public static int lanuch=0;//发起
    public static int balance=0;//退款结算
    public static int guide=1;
    public static String complain="complain";

    /**
     * 微信登录验证码使用类型
     */
    public static final int SMS_LOGIN = 0;
    /**
     * 重置密码验证码使用类型
     */
    public static final int SMS_RESERPWD = 1;
    /**
     * 重置密码验证码使用类型
     */
    public static final int SMS_VERIFICATIONCODE = 4;


    /**
     * VIEW_TYPE_GOODS and VIEW_TYPE_EVALUATE are both 0, so a single switch over view types can't
     * tell them apart.
     */
    public static final int VIEW_TYPE_GOODS = 0;
    public static final int VIEW_TYPE_GROUP = 2;
    public static final int VIEW_TYPE_SHOP_CAR = 1;
    public static final int VIEW_TYPE_EVALUATE = 0;

    public static final int PRESENTER_DATA_TYPE_GOODS = 0;
    public static final int PRESENTER_DATA_TYPE_GROUP = 1;

    public static String IS_GUIDED = "is_guide";//是否显示引导图
    public static String REGISTRATION_ID = "registrationId";//jg解锁

    /**
     * The four keys from here to ShopUrl hold the fields of a PlatformCodeJson saved by
     * LoginManager.setPlatform.
     */
    public static String PlatformCode = "PlatformCode";//京东授权编码
    public static String QRCode = "QRCode";//京东二维码
    public static String ProviderName = "ProviderName";    //京东二维码码验证名
    public static String ShopUrl = "ShopUrl";//京东商户首页地址
    /**
     * LoginManager keeps the member id under this key and returns -1 when it is absent.
     */
    public static String MemberId = "MemberId";//客户编码
    public static String Uin = "uin";
    public static String Account = "Account";
    public static String Sign = "Sign";
    /**
     * LoginManager.setLoginInfo stores the login name and password under these two keys.
     */
    public static String LOGIN_NUMBER = "login_number";
    public static String LOGIN_PASSWORD = "login_password";



    public static String VIEWTYPE = "viewType";
    // 我的积分
    public static int integration = 2;
    // 我的红包
    public static int red_envelopes = 1;


    /**
     * CHOOSE equals REQUEST_CODE_CUT (3); if both serve as request codes in one activity, their
     * results can't be told apart.
     */
    public final static int CHOOSE = 3;



    /**
     * 请求相冊
     */
    public static final int REQUEST_CODE_ALBUM = 1;

    /**
     * 请求照相
     */
    public static final int REQUEST_CODE_CAMERA = 2;

    /**
     * 请求裁剪
     */
    public static final int REQUEST_CODE_CUT = 3;

    public static String PASS_OBJECT = "object";
    public static String PASS_SECOND_OBJECT = "second_object";

    public static int Edit=1; //1:可更改，2:不可更改
    public static int IS_Live=1;//1:到期，2:费到期
    public static int Add=0;//1:加载，2:不加载
    public static int delete=1;//1:显示，2:不显示


    public static int VIEW_TYPE_FIND=0;//1:发现，2:我的数据
    public static int VIEW_TYPE_MY_FIND=1;//1:发现，2:我的数据

    public static int ASPECT_RATIO_LESS=0;
    public static int ASPECT_RATIO_EQUAL=1;
    public static int ASPECT_RATIO_MORE=2;

    //    0-全部
    public static final int COMMENT_TYPE_ALL = 0;
    //    1-好评
    public static final int COMMENT_TYPE_GOOD = 1;
    //    2-中评
    public static final int COMMENT_TYPE_MIDDLE = 2;
    //    3-差评
    public static final int COMMENT_TYPE_BAD = 3;

    //    0-未使用
    public static final int NOT_USED = 0;
    /**
     * Usage states are 0 not used, 1 used and 2 OVERDUE, declared out of numeric order.
     */
    public static final int OVERDUE = 2;
    //    1-已使用
    public static final int ALREADY_USED = 1;

    //    1-评论
    public static final int VIEW_TYPE_COMMENT = 1;
    //    0-综合
    public static final int VIEW_TYPE_COMPREHENSIVE = 0;



    //    1-降低距离
    public static final int VIEW_TYPE_COUNT = 1;
    //    2-降价
    public static final int VIEW_TYPE_PRICE = 2;
    //商品列表数据类型
    public static final int DATA_TYPE_GOODS = 1;
    public static final int DATA_TYPE_GROUP_PRODUCT = 2;

    /**
     * Order states skip values (0, 5, 6, 8, 9, 10, plus -1 for all), so they can't serve as array
     * indexes.
     */
    public static final int ORDER_STATE_PAY = 0;    //    0-待付款或预约付款
    public static final int ORDER_STATE_SEND = 5;    //    5-待发货
    public static final int ORDER_STATE_RECEIVE = 6;    //    6-待收货
    public static final int ORDER_STATE_FINISH = 8;    //    8-已完成
    public static final int ORDER_STATE_CANCEL = 9;    //    9-取消订单
    public static final int ORDER_STATE_COMMENT = 10; //    10-评论
    public static final int ORDER_STATE_ALL = -1; //    -1-全部

    public static int DATA_TYPE_ORDER =0;   //订单
    /**
     * Action code 0 matches ORDER_STATE_PAY, so actions and order states must be kept in separate
     * fields.
     */
    public static final int ORDER_ACTION_CANCEL = 0;    //    0:取消
    public static final int ORDER_ACTION_CONFIRM = 1;    //    1:确定
    public static final int ORDER_ACTION_DELETE = 2;    //    2: 删除


    public static int MessageType_Project=1;//信息类型    1-项目
    public static int MessageType_Systemt=0;// 0-系统
    public static String MessageType="messageType";//信息类型    1-项目


    public static int VIEW_TYPE_REFUND_MONEY =0;//退款订单（退款）
    public static int VIEW_TYPE_REFUND_GOODS =1;//退货订单（退货）
    public static int DATA_TYPE_REFUND =1;//退货订单（退货）

    // 渠道类型(线下)
    public static int channelType = 0;
    //线下服务id
    public static int terminalId = 0;
    public static String AllCommenType ="AllCommentType"; //AllCommentType

    /**
     * LoginManager writes an int under this key in setLoginInfo and removes it on logout.
     */
    public static String ISMER = "ismer";//验证    是否登录  1。未登录  2。登录

    public static String REAL_NAME ="real_name"; //验证是否实名认证   true   false

    // 我的收藏
    public static int orderCar = 2;


}
