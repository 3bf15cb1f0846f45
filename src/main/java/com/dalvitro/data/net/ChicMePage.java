/*
 * Plain string constants, one per screen. The string value, not the field name, is what gets sent,
 * so renaming a field changes nothing in the events, while editing a string changes the reported
 * page name.
 */
package com.dalvitro.data.net;

/**
 * Names of the app's pages, sent as the "currentPage" attribute of analytics events.
 */
public class ChicMePage {
    public static final String LOGIN_ROOT = "login_root";
    public static final String LOGIN = "login";
    public static final String MAIN_HOME = "main_home";
    public static final String MAIN_CATEGORY = "main_category";
    public static final String MAIN_ME = "main_me";
    public static final String SHOP = "shop";
    public static final String SEARCH = "search";
    public static final String PRODUCT_LIST = "product_list";
    public static final String PRODUCT_DETAIL = "product_detail";
    public static final String SHOPPINGCART = "shoppingcart";
    public static final String SHOW_DETAIL = "show_detail";
    public static final String SETTING = "setting";
}
