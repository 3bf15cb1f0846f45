/*
 * Collects analytics event names as public static String fields, so callers refer to a name
 * instead of repeating the literal. The fields are not final, so any code can reassign one at run
 * time, and every later read sees the new string. Nothing here needs an instance, because there is
 * no instance state.
 */
package com.dalvitro.data.net;

public class AmazonEventName {

    /**
     * 首页
     */
    public static String MAIN_HOME = "main_home";
    /**
     * These values repeat the field name in upper case, unlike MAIN_HOME above, whose value is
     * lower case. String comparison is case-sensitive, so "main_home" and "MAIN_HOME" count as two
     * different names.
     */
    public static String SIGN_OUT = "SIGN_OUT";
    public static String ORDERS = "ORDERS";
    public static String UPDATE_PAYMETHOD = "UPDATE_PAYMETHOD";
    public static String FLASH_DEAL_REMIND_ME = "FLASH_DEAL_REMIND_ME";
    /**
     * 进入我页面
     */
    public static String ME = "ME";
    /**
     * The value is the field name exactly. Renaming the field is harmless, but editing the string
     * changes the event name itself.
     */
    public static String COLLECTION_VIEW_MORE = "COLLECTION_VIEW_MORE";
    /**
     * Category
     */
    public static String MAIN_CATEGORY = "main_category";

    /**
     * SHAKE and ENTER_SHAKE further down hold different strings, so they remain separate events
     * even though both relate to the same feature.
     */
    public static String SHAKE = "SHAKE";
    /**
     * Tracking
     */
    public static String TRACKING = "TRACKING";
    /**
     * 搜索页
     */
    public static String SEARCH = "search";
    /**
     * 登录页
     */
    public static String LOGIN = "LOGIN";

    // 浏览事件
    public static String ENTER_STORE = "ENTER_STORE";
    /**
     * ENTER_SHOP and ENTER_STORE above are distinct strings. An event recorded under one never
     * matches a lookup for the other.
     */
    public static String ENTER_SHOP = "ENTER_SHOP";
    // 分享记录
    public static String STORE_SHARE = "STORE_SHARE";
    // 关注店铺
    public static String STORE_FOLLOW = "STORE_FOLLOW";
    // Popup close 首页tips弹框关闭
    public static String TIP_CLOSE = "TIP_CLOSE";
    // Popup click 首页tips弹框点击
    public static String TIP_CLICK = "TIP_CLICK";
    // 商品分享
    public static String PRODUCT_SHARE = "PRODUCT_SHARE";
    // 优惠券使用
    public static String COUPON_USED = "COUPON_USED";
    // 点击推送消息
    public static String NOTIFICATION_CLICK = "NOTIFICATION_CLICK";
    // 进入商品详情页事件
    public static String PRODUCT_CLICK = "PRODUCT_CLICK";
    // 下单按钮点击事件
    public static String PLACE_ORDER = "PLACE_ORDER";
    // 支付成功事件
    public static String PURCHASE = "PURCHASE";
    // 支付失败事件
    public static String PAYMENT_ERROR = "PAYMENT_ERROR";

    // 注册
    public static String INIT_REGISTRATION = "INIT_REGISTRATION";

    // 注册成功
    public static String COMPLETED_REGISTRATION = "COMPLETED_REGISTRATION";
    // 登录成功事件
    public static String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    // Coupon detail 按钮点击 浏览
    public static String ENTER_COUPON_CENTER  = "ENTER_COUPON_CENTER";
    /**
     * The value is the field name in upper case, like most entries in this class.
     */
    public static String REGISTER_SHARE = "REGISTER_SHARE";
    // 购物车按钮点击事件
    public static String ENTER_SHOPPING_CART = "ENTER_SHOPPING_CART";
    // 添加购物车事件
    public static String ADD_TO_CART = "ADD_TO_CART";
    /**
     * This is a separate string from ADD_TO_CART. The extra spaces before the equals sign do not
     * change the value.
     */
    public static String ADD_TO_CART_LATER  = "ADD_TO_CART_LATER";
    // 编辑购物车点击事件
    public static String EDIT_CART = "EDIT_CART";
    // Remove product
    public static String REMOVE_FROM_CART  = "REMOVE_FROM_CART";
    // Remind Me List click 购物车
    public static String ENTER_REMIND_ME_LIST  = "ENTER_REMIND_ME_LIST";
    // Check out  购物车
    public static String CHECK_OUT   = "CHECK_OUT";
    // 抽奖按钮点击事件
    public static String LOTTERY_CLICK = "LOTTERY_CLICK";
    // Wishlist click
    public static String WISHLIST_CLICK = "WISHLIST_CLICK";
    // Buy now
    public static String PRODUCT_BUY = "PRODUCT_BUY";
    // Add to wish list
    public static String PRODUCT_SAVE = "PRODUCT_SAVE";
    // Delete product from wish list
    public static String PRODUCT_CANCEL_SAVE = "PRODUCT_CANCEL_SAVE";

    /**
     * Like the entries near it, this value equals its field name exactly.
     */
    public static String ADD_SHIPPING_INFO  = "ADD_SHIPPING_INFO";
    public static String ADD_CARD   = "ADD_CARD";
    public static String UPDATE_ADDRESS_ERROR   = "UPDATE_ADDRESS_ERROR";
    // edit card you are using
    public static String CHANGE_PAYMENT_INFO = "CHANGE_PAYMENT_INFO";
    // 商品列表加载完成事件
    public static String REFRESH_PRODUCTS = "REFRESH_PRODUCTS";
    /**
     * The value is the upper-case word EXCEPTION, a plain event name with no link to any Java
     * exception type.
     */
    public static String EXCEPTION   = "EXCEPTION";
    // 安装上报事件
    public static String app_Install = "app_install";
    /**
     * Like app_Install above, the field name has mixed case but the value is all lower case, as
     * are main_home, main_category and search.
     */
    public static String Adservices_Track  = "adservices_track";

    // 用户点击首页 home 标签事件
    public static String SWITCH_TO_HOME = "SWITCH_TO_HOME";
    // 用户点击首页抽奖标签事件
    public static String SWITCH_TO_ACTIVE = "SWITCH_TO_ACTIVE";

    public static String ENTER_SHAKE = "ENTER_SHAKE";
    // Refresh click
    public static String PRODUCT_LIST_REFRESH = "PRODUCT_LIST_REFRESH";

    /**
     * The value is the field name in upper case.
     */
    public static String APP_LAUNCH = "APP_LAUNCH";

    // PayPal 支付取消
    public static String PAYPAL_CANCELLATION = "PAYPAL_CANCELLATION";

    /**
     * This differs from NOTIFICATION_CLICK above, so the two kinds of notification clicks stay
     * apart.
     */
    public static String AWS_NOTIFICATION_CLICK = "AWS_NOTIFICATION_CLICK";
    public static String CHECK_ALERTS = "CHECK_ALERTS";
    public static String CLEAR_CACHE = "CLEAR_CACHE";
    public static String CREDIT_HISTORY = "CREDIT_HISTORY";
    public static String CREDIT_USED = "CREDIT_USED";
    public static String EVENTS_CLICK = "EVENTS_CLICK";
    public static String EVENTS_ENTER = "EVENTS_ENTER";
    public static String GET_COUPON = "GET_COUPON";
    public static String INVITE_FRIENDS = "INVITE_FRIENDS";
    /**
     * This is the only value in mixed case, written exactly as "Notification".
     */
    public static String Notification = "Notification";
    public static String PICK_UP_FINISH = "PICK_UP_FINISH";
    public static String POLICY_CLICK = "POLICY_CLICK";
    public static String POST_CLICK = "POST_CLICK";
    public static String POST_LIKE = "POST_LIKE";
    public static String POST_SHARE = "POST_SHARE";
    public static String RATE_APP = "RATE_APP";
    public static String RETURN_LABEL_DOWNLOAD = "RETURN_LABEL_DOWNLOAD";
}
