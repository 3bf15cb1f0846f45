/*
 * Collects the event names for one analytics pipeline as public static String fields, so callers
 * read each name from one place. The fields are not final, so any code can reassign one at run
 * time.
 */
package com.dalvitro.data.net;

public class SensorsDataEventName {
    /**
     *再次登录
     */
    public static String Login = "Login";

    /**
     * 注册
     */
    public static String Register = "Register";
    public static String ClickFacebook = "ClickFacebook";
    public static String ClickGoogle = "ClickGoogle";

    /**
     * ProductList 商品列表页浏览Page
     */

    public static String ProductListPageView = "ProductListPageView";
    public static String ProductListExposure = "ProductListExposure";
    public static String ProductListClick = "ProductListClick";

    /**
     * The value matches the field name exactly, including its spelling. Editing either string
     * changes the event as recorded.
     */
    public static String ProductDetaiPageView = "ProductDetaiPageView";
    public static String AddToWishList = "AddToWishList";
    public static String AddToWishListDetail = "AddToWishListDetail";
    public static String AddToCartButtonClick = "AddToCartButtonClick";
    public static String AddToCartDetail = "AddToCartDetail";
    public static String BuyNowClick = "BuyNowClick";
    public static String  BuyNowDetail = "BuyNowDetail";
    /**
     * 点击购物车按钮）CheckoutButtonClick，购物车结算页面浏览CheckoutDetail
     */
    public static String CheckoutButtonClick = "CheckoutButtonClick";
    public static String CheckoutDetail = "CheckoutDetail";

    /**
     * 支付订单，成功浏览PayOrderDetail，成功支付“PayOrder”
     */
    public static String PayOrder = "PayOrder";
    public static String PayOrderDetail = "PayOrderDetail";

    /**
     * 首页曝光PitPositionExposure，点击PitPositionClick
     */
    public static String PitPositionClick = "PitPositionClick";
    public static String PitPositionExposure = "PitPositionExposure";


    public static String PlaceOrderButtonClick = "PlaceOrderButtonClick";
    public static String PlaceOrderDetail = "PlaceOrderDetail";

    /**
     * The field starts with cLog, but the value starts with clog. Callers get the lower-case form.
     */
    public static String cLogHomepageView = "clogHomepageView"; //首页浏览
    public static String clogAddToWishDetail = "clogAddToWishDetail";
    public static String clogAddToBagDetail = "clogAddToBagDetail";
    /**
     * The field name doubles "log", but the value is clogShareClick.
     */
    public static String cloglogShareClick = "clogShareClick";

    /**
     * The value is all lower case except the T, unlike the field name.
     */
    public static String DEEPlinkTrack = "deeplinkTrack";

    public static String clogThemeLineClick = "clogThemeLineClick";



}
