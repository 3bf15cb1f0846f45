/*
 * Shared constants: web page URLs for policy, FAQ, contact and help pages, deep-link strings, an
 * API version path segment, short key strings and two numeric durations. Several pages come in two
 * variants, one of them carrying an isApp=1 query. As interface fields, all are implicitly public,
 * static and final.
 */
package com.dalvitro.dalvitro.view;

public interface AppConstants {
	String PRIVACY_POLICY ="https://www.shop.example/fs/privacy-policy";
	String TERMS_SERVICE_POLICY ="https://www.shop.example/fs/term-of-service";
	String SHIPPING_POLICY ="https://www.shop.example/fs/shipping-policy";
	String RETURN_POLICY ="https://www.shop.example/policy/return-policy?isApp=1";
	String RETURN_POLICYv1 ="https://www.shop.example/fs/return-policy";
	String COUPON_POLICY_URL ="https://www.shop.example/fs/coupon_policy";
	String WHOLESALE_POLICY ="https://www.shop.example/fs/wholesale-program";
	String CREDIT_POLICY_URL ="https://www.shop.example/fs/point-policy";
	String Terms_Conditions_Notice ="https://www.shop.example/fs/terms-conditions-notice?isApp=1";
	String Terms_Conditions_Noticev1 ="https://www.shop.example/fs/term-of-service?isApp=1";
	String Intellectual_Property_Rightsv1 ="https://www.shop.example/fs/copyright";
	String Intellectual_Property_Rights ="https://www.shop.example/fs/copyright?isApp=1";
	String Contact_Usv2 ="https://www.shop.example/fs/contact-us";
	/**
	 * This URL has a double slash after the host, unlike the other page URLs.
	 */
	String Contact_Us ="https://www.shop.example//f/mobile/contact_us";
	String ABOUT_US_URL ="https://www.shop.example/f/mobile/about-us";
	/**
	 * OUT_OF_URL and OUT_OF_URLv1 hold the same string.
	 */
	String OUT_OF_URL ="https://www.shop.example/fs/out-of-stock?isApp=1";
	String OUT_OF_URLv1 ="https://www.shop.example/fs/out-of-stock?isApp=1";
	String PRE_POLICY ="https://www.shop.example/fs/preorder_policy_mobile";
	String PRE_POLICYV1 ="https://www.shop.example/fs/preorder_policy";
	/**
	 * DEEP_LINK_LOGIN_IN is this same prefix followed by "loginRoot".
	 */
	String BASE_DEEP_LINK = "shopapp://app.example/";
	String FAQ_URL ="https://www.shop.example/fs/faq";
	String FAQ_URLv1 ="https://www.shop.example/fs/faq-app";

	String DEEP_LINK_LOGIN_IN = "shopapp://app.example/loginRoot";
	String DEEP_LINK__BACK = "/back";
	/**
	 * Carries both a leading and a trailing slash.
	 */
	String INTERFACE_VERSION ="/v7/";
	String HOT_SEARCH = "hot_search";
	String VIEWED_PRODUCT = "viewed_product";
	/**
	 * Plain long values; no unit is attached to this or to TEXT_CHANGE_TIME.
	 */
	long ONE_CLICK_DURATION = 500;
	
	String APP_FILTER_CACHE = "app_cache";

	/**
	 * Ends at the accessToken= parameter with no value after it, unlike ONLINE_HELP, which takes
	 * no parameters.
	 */
	String LIVE_CHAT_URL ="https://www.shop.example/i/online-help?accessToken=";
	String ONLINE_HELP="https://www.shop.example/i/e-help";
	String SP_CONFIG = "configInfo";
	String SHOWJSONS = "showidsJsons";
	String KEY_TIMER_PRE = "timer_pre";
	String KEY_TIMER_FLASH_DEAL = "timer_flash_deal";
	String KEY_TIMER_CRAZY = "crazy_zone";
	String SP_LIMIT_PURCHASE = "limit_purchase";
	String SP_WELCOME = "spwelcome";
	long TEXT_CHANGE_TIME = 800;
	String SHOWLIKESIDS = "showids";
	String NOTIFICATION_CHANNELID = "channel_ID";
	String PROMOTION_NOTIFICATION = "promotion_notification";
	String APP_CONFIG_JSON = "appInfo";
	String APP_WELECOME_JSON = "appwelcome";
	String APP_CONFIG_V = "app-config-v";
}
