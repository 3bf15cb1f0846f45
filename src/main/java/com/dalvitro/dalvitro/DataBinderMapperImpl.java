/*
 * Maps layout resource ids and root-view tags to the binding classes that wrap inflated views, and
 * maps binding property ids to their names. A layout id is first turned into a dense internal id
 * from 1 to 199 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then splits that id into one of
 * four groups of fifty and passes it to the matching internalGetViewDataBinding method, which
 * checks the root view's tag before it constructs the binding. getLayoutId goes the other way,
 * from tag string to layout id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. Every table is filled in a static initializer when its class loads and is only
 * read after that.
 */
package com.dalvitro.dalvitro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.databinding.ActivityBehindcmBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityCategoryDetailBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityClogpersonageBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityCollectionFlashBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityCountriesBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityEditProfileBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityFacebookliveBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityFollowingBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityKlarnaBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityLivevideoBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityLookbookBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityMainBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityNotificationSettingBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityOotdBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityOotddetailsBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityOrdersBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityPlayvideoBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityPreviewBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityProductRateBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityShowcaseBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityVendorsBindingImpl;
import com.dalvitro.dalvitro.databinding.AlertItemCollectionBindingImpl;
import com.dalvitro.dalvitro.databinding.AlertItemCouponBindingImpl;
import com.dalvitro.dalvitro.databinding.AlertItemCreditBindingImpl;
import com.dalvitro.dalvitro.databinding.AlertItemOnlyTextBindingImpl;
import com.dalvitro.dalvitro.databinding.AlertItemProductBindingImpl;
import com.dalvitro.dalvitro.databinding.AlertItemProductListBindingImpl;
import com.dalvitro.dalvitro.databinding.AlertItemSmallImageBindingImpl;
import com.dalvitro.dalvitro.databinding.DialogFilterViewBindingImpl;
import com.dalvitro.dalvitro.databinding.DrawerMenuBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentCategoryBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentClogBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentDetaiClogBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentHomeBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentHometabBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentMeBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentNewBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentNotificationBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentOrderlistBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentProductBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentProductListBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentShopBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentShoppingcartBindingImpl;
import com.dalvitro.dalvitro.databinding.HeadShowPreviewBindingImpl;
import com.dalvitro.dalvitro.databinding.HeadShowVoteBindingImpl;
import com.dalvitro.dalvitro.databinding.HeaderMeFragmentBindingImpl;
import com.dalvitro.dalvitro.databinding.HeaderProductDetailViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagCouponBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagCreditBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagDomesticCountryBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagEditBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagGiftInfoBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagOverseasDeliveryBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagOverseasDeliveryv2BindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagPaymentListBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagProductNoneBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagReturnInsuranceBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagShippingAddressBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagSummaryBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBoutiqueBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemCardproductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemCategoryBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemCategoryTitleBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemCollectionSelectBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemCollectionTypeBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemCollectionVendorsBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemColletionTitleBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemCreditViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemDalinewTitleBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemDetailReviewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemEarlyBirdListBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemFashionColltionBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemFilterViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemFlashsaleProductsBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemFreeprogramBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemFreeshippingEnjoyBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemGalsViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemHotSearchBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemHotv2SearchBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemHotv3SearchBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemImageBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemLilyapparelCollcitonBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemLilyapparelTitleBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemListAddressBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemLiveVideoliveBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemLivevideoBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemLookbookGalsViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemNotificationSettingBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemOodtsViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemOotdLevelBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemOotdViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemOotdsProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemOrderHistoryBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemOrderProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemOrderViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemOrderv2ViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPaymentImgviewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPaymentViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPaymentv2ViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPaymenv2tViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPickViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPreProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPreV2ProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPreV3ProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPreV4ProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductAllViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductClogBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductCollectionBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductMatchViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductSelectViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductV2ViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductViewHomeBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductViewHorizontalBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductWisilistViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductflashViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductliveViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductv3ViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemRankproductViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemRecommendedProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemReviewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemSearchProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemSearchWordBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemSelectAddressBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemSelectCouponBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemSelectItemsBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemSelfQuestionBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemShippingMethodBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemShopCollectionBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemShopCollectionGalsBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemShopCrazyZoneBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemShowsProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemSimpleProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemTicketViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemTrackorderBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemValleygirlCollcitonBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemVendorspotlightViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemVoteshowViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemZoneProductBindingImpl;
import com.dalvitro.dalvitro.databinding.OrderDetailHeadViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ProductHeadViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopBoutiqueBarBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopCollectionBannerBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopCollectionFlashBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopCollectionV2BindingImpl;
import com.dalvitro.dalvitro.databinding.ShopDaliynewV2BindingImpl;
import com.dalvitro.dalvitro.databinding.ShopGalshomeProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemAthomeBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemBannerBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemCardBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemClassifyBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemEditPicksBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemFlashDealBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemGalsBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemHomeTitleBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemImgviewBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemNewArrivalBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemNewTrendingnowBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemNoneViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemOutfitsBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemOutfitsListBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemPreOrderBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemVideoBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemViewflipperBindingImpl;
import com.dalvitro.dalvitro.databinding.ToolbarCategoryBindingImpl;
import com.dalvitro.dalvitro.databinding.ToolbarFilterDialogBindingImpl;
import com.dalvitro.dalvitro.databinding.ToolbarHomeBindingImpl;
import com.dalvitro.dalvitro.databinding.ToolbarMainBindingImpl;
import com.dalvitro.dalvitro.databinding.ToolbarProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ToolbarShowcaseBindingImpl;
import com.dalvitro.dalvitro.databinding.ToolbarVoteBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewAllReviewHeadBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewCountdownBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewDrawerFilterBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewEditVariantBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewEditVariantOutBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewEditgalsBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewEditproductBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewEditproductcaseBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewIncludeSelectVariantBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewIndicatorBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewItemReviewBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewModelInfoBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewNormalToolbarBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewOrderConfirmHeadBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewOrderItemHeadBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewPreOrderBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewProductHeadBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewProductImageBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewProductOutSelectBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewProductSelectBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewProductSelectListBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewProductshowImageBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewSearchHistoryBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewSearchResultBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewSelectVariantBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewVariantSelectBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewViewPagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper hooks for this package's layouts. Instances hold no state of
 * their own, because every table is static. So any number of instances behave the same, and
 * creating one costs nothing beyond loading the class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any id that is not positive as an unknown layout. An id of 0 here would
   * make this layout look absent.
   */
  private static final int LAYOUT_ACTIVITYBEHINDCM = 1;

  /**
   * Each constant is used in two places: as the value stored in INTERNAL_LAYOUT_ID_LOOKUP and as a
   * case label in one internalGetViewDataBinding method. The two must agree for a layout to be
   * found.
   */
  private static final int LAYOUT_ACTIVITYCATEGORYDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCLOGPERSONAGE = 3;

  private static final int LAYOUT_ACTIVITYCOLLECTIONFLASH = 4;

  private static final int LAYOUT_ACTIVITYCOUNTRIES = 5;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 6;

  private static final int LAYOUT_ACTIVITYFACEBOOKLIVE = 7;

  private static final int LAYOUT_ACTIVITYFOLLOWING = 8;

  private static final int LAYOUT_ACTIVITYKLARNA = 9;

  private static final int LAYOUT_ACTIVITYLIVEVIDEO = 10;

  private static final int LAYOUT_ACTIVITYLOOKBOOK = 11;

  /**
   * Id 12 falls in group (12-1)/50 = 0, so internalGetViewDataBinding0 builds this layout's
   * binding.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 13;

  private static final int LAYOUT_ACTIVITYOOTD = 14;

  private static final int LAYOUT_ACTIVITYOOTDDETAILS = 15;

  private static final int LAYOUT_ACTIVITYORDERS = 16;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 17;

  private static final int LAYOUT_ACTIVITYPREVIEW = 18;

  private static final int LAYOUT_ACTIVITYPRODUCTRATE = 19;

  private static final int LAYOUT_ACTIVITYSHOWCASE = 20;

  private static final int LAYOUT_ACTIVITYVENDORS = 21;

  private static final int LAYOUT_ALERTITEMCOLLECTION = 22;

  private static final int LAYOUT_ALERTITEMCOUPON = 23;

  private static final int LAYOUT_ALERTITEMCREDIT = 24;

  private static final int LAYOUT_ALERTITEMONLYTEXT = 25;

  private static final int LAYOUT_ALERTITEMPRODUCT = 26;

  private static final int LAYOUT_ALERTITEMPRODUCTLIST = 27;

  private static final int LAYOUT_ALERTITEMSMALLIMAGE = 28;

  private static final int LAYOUT_DIALOGFILTERVIEW = 29;

  private static final int LAYOUT_DRAWERMENU = 30;

  private static final int LAYOUT_FRAGMENTCATEGORY = 31;

  private static final int LAYOUT_FRAGMENTCLOG = 32;

  private static final int LAYOUT_FRAGMENTDETAICLOG = 33;

  private static final int LAYOUT_FRAGMENTHOME = 34;

  private static final int LAYOUT_FRAGMENTHOMETAB = 35;

  private static final int LAYOUT_FRAGMENTME = 36;

  private static final int LAYOUT_FRAGMENTNEW = 37;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 38;

  private static final int LAYOUT_FRAGMENTORDERLIST = 39;

  private static final int LAYOUT_FRAGMENTPRODUCT = 40;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 41;

  private static final int LAYOUT_FRAGMENTSHOP = 42;

  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 43;

  private static final int LAYOUT_HEADSHOWPREVIEW = 44;

  private static final int LAYOUT_HEADSHOWVOTE = 45;

  private static final int LAYOUT_HEADERMEFRAGMENT = 46;

  private static final int LAYOUT_HEADERPRODUCTDETAILVIEW = 47;

  private static final int LAYOUT_ITEMBAGCOUPON = 48;

  private static final int LAYOUT_ITEMBAGCREDIT = 49;

  /**
   * Id 50 is the last id of the first group: (50-1)/50 = 0, so it is still served by
   * internalGetViewDataBinding0 and not by the next method.
   */
  private static final int LAYOUT_ITEMBAGDOMESTICCOUNTRY = 50;

  /**
   * Id 51 opens the second group: (51-1)/50 = 1 sends it to internalGetViewDataBinding1. If a
   * constant is renumbered across a group boundary without moving its case label, getDataBinder
   * routes it to a method with no case for it and returns null.
   */
  private static final int LAYOUT_ITEMBAGEDIT = 51;

  private static final int LAYOUT_ITEMBAGGIFTINFO = 52;

  private static final int LAYOUT_ITEMBAGOVERSEASDELIVERY = 53;

  private static final int LAYOUT_ITEMBAGOVERSEASDELIVERYV2 = 54;

  private static final int LAYOUT_ITEMBAGPAYMENTLIST = 55;

  private static final int LAYOUT_ITEMBAGPRODUCT = 56;

  private static final int LAYOUT_ITEMBAGPRODUCTNONE = 57;

  private static final int LAYOUT_ITEMBAGRETURNINSURANCE = 58;

  private static final int LAYOUT_ITEMBAGSHIPPINGADDRESS = 59;

  private static final int LAYOUT_ITEMBAGSUMMARY = 60;

  private static final int LAYOUT_ITEMBOUTIQUE = 61;

  private static final int LAYOUT_ITEMCARDPRODUCT = 62;

  private static final int LAYOUT_ITEMCATEGORY = 63;

  private static final int LAYOUT_ITEMCATEGORYTITLE = 64;

  private static final int LAYOUT_ITEMCOLLECTIONSELECT = 65;

  private static final int LAYOUT_ITEMCOLLECTIONTYPE = 66;

  private static final int LAYOUT_ITEMCOLLECTIONVENDORS = 67;

  private static final int LAYOUT_ITEMCOLLETIONTITLE = 68;

  private static final int LAYOUT_ITEMCREDITVIEW = 69;

  private static final int LAYOUT_ITEMDALINEWTITLE = 70;

  private static final int LAYOUT_ITEMDETAILREVIEW = 71;

  private static final int LAYOUT_ITEMEARLYBIRDLIST = 72;

  private static final int LAYOUT_ITEMFASHIONCOLLTION = 73;

  private static final int LAYOUT_ITEMFILTERVIEW = 74;

  private static final int LAYOUT_ITEMFLASHSALEPRODUCTS = 75;

  private static final int LAYOUT_ITEMFREEPROGRAM = 76;

  private static final int LAYOUT_ITEMFREESHIPPINGENJOY = 77;

  private static final int LAYOUT_ITEMGALSVIEW = 78;

  private static final int LAYOUT_ITEMHOTSEARCH = 79;

  private static final int LAYOUT_ITEMHOTV2SEARCH = 80;

  private static final int LAYOUT_ITEMHOTV3SEARCH = 81;

  private static final int LAYOUT_ITEMIMAGE = 82;

  private static final int LAYOUT_ITEMLILYAPPARELCOLLCITON = 83;

  private static final int LAYOUT_ITEMLILYAPPARELTITLE = 84;

  private static final int LAYOUT_ITEMLISTADDRESS = 85;

  /**
   * Ids 86 and 87 belong to two layouts whose names differ only in an underscore and word order.
   * Each has its own tag string and binding class, so neither tag is accepted for the other.
   */
  private static final int LAYOUT_ITEMLIVEVIDEOLIVE = 86;

  private static final int LAYOUT_ITEMLIVEVIDEO = 87;

  private static final int LAYOUT_ITEMLOOKBOOKGALSVIEW = 88;

  private static final int LAYOUT_ITEMNOTIFICATIONSETTING = 89;

  private static final int LAYOUT_ITEMOODTSVIEW = 90;

  private static final int LAYOUT_ITEMOOTDLEVEL = 91;

  private static final int LAYOUT_ITEMOOTDVIEW = 92;

  private static final int LAYOUT_ITEMOOTDSPRODUCT = 93;

  private static final int LAYOUT_ITEMORDERHISTORY = 94;

  private static final int LAYOUT_ITEMORDERPRODUCT = 95;

  private static final int LAYOUT_ITEMORDERVIEW = 96;

  private static final int LAYOUT_ITEMORDERV2VIEW = 97;

  private static final int LAYOUT_ITEMPAYMENTIMGVIEW = 98;

  /**
   * Ids 99, 100 and 101 are three separate payment item layouts with near-identical names. Id 101
   * also crosses into the third group, so these three are split across two lookup methods.
   */
  private static final int LAYOUT_ITEMPAYMENTVIEW = 99;

  /**
   * Id 100 closes the second group: (100-1)/50 = 1, so it stays with internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMPAYMENTV2VIEW = 100;

  /**
   * Id 101 gives (101-1)/50 = 2 and is the first id handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMPAYMENV2TVIEW = 101;

  private static final int LAYOUT_ITEMPICKVIEW = 102;

  private static final int LAYOUT_ITEMPREPRODUCT = 103;

  private static final int LAYOUT_ITEMPREV2PRODUCT = 104;

  private static final int LAYOUT_ITEMPREV3PRODUCT = 105;

  private static final int LAYOUT_ITEMPREV4PRODUCT = 106;

  private static final int LAYOUT_ITEMPRODUCTALLVIEW = 107;

  private static final int LAYOUT_ITEMPRODUCTCLOG = 108;

  private static final int LAYOUT_ITEMPRODUCTCOLLECTION = 109;

  private static final int LAYOUT_ITEMPRODUCTMATCHVIEW = 110;

  private static final int LAYOUT_ITEMPRODUCTSELECTVIEW = 111;

  private static final int LAYOUT_ITEMPRODUCTV2VIEW = 112;

  private static final int LAYOUT_ITEMPRODUCTVIEW = 113;

  private static final int LAYOUT_ITEMPRODUCTVIEWHOME = 114;

  private static final int LAYOUT_ITEMPRODUCTVIEWHORIZONTAL = 115;

  private static final int LAYOUT_ITEMPRODUCTWISILISTVIEW = 116;

  private static final int LAYOUT_ITEMPRODUCTFLASHVIEW = 117;

  private static final int LAYOUT_ITEMPRODUCTLIVEVIEW = 118;

  private static final int LAYOUT_ITEMPRODUCTV3VIEW = 119;

  private static final int LAYOUT_ITEMRANKPRODUCTVIEW = 120;

  private static final int LAYOUT_ITEMRECOMMENDEDPRODUCT = 121;

  private static final int LAYOUT_ITEMREVIEW = 122;

  private static final int LAYOUT_ITEMSEARCHPRODUCT = 123;

  private static final int LAYOUT_ITEMSEARCHWORD = 124;

  private static final int LAYOUT_ITEMSELECTADDRESS = 125;

  private static final int LAYOUT_ITEMSELECTCOUPON = 126;

  private static final int LAYOUT_ITEMSELECTITEMS = 127;

  private static final int LAYOUT_ITEMSELFQUESTION = 128;

  private static final int LAYOUT_ITEMSHIPPINGMETHOD = 129;

  private static final int LAYOUT_ITEMSHOPCOLLECTION = 130;

  private static final int LAYOUT_ITEMSHOPCOLLECTIONGALS = 131;

  private static final int LAYOUT_ITEMSHOPCRAZYZONE = 132;

  private static final int LAYOUT_ITEMSHOWSPRODUCT = 133;

  private static final int LAYOUT_ITEMSIMPLEPRODUCT = 134;

  private static final int LAYOUT_ITEMTICKETVIEW = 135;

  private static final int LAYOUT_ITEMTRACKORDER = 136;

  private static final int LAYOUT_ITEMVALLEYGIRLCOLLCITON = 137;

  private static final int LAYOUT_ITEMVENDORSPOTLIGHTVIEW = 138;

  private static final int LAYOUT_ITEMVOTESHOWVIEW = 139;

  private static final int LAYOUT_ITEMZONEPRODUCT = 140;

  private static final int LAYOUT_ORDERDETAILHEADVIEW = 141;

  private static final int LAYOUT_PRODUCTHEADVIEW = 142;

  private static final int LAYOUT_SHOPBOUTIQUEBAR = 143;

  private static final int LAYOUT_SHOPCOLLECTIONBANNER = 144;

  private static final int LAYOUT_SHOPCOLLECTIONFLASH = 145;

  private static final int LAYOUT_SHOPCOLLECTIONV2 = 146;

  private static final int LAYOUT_SHOPDALIYNEWV2 = 147;

  private static final int LAYOUT_SHOPGALSHOMEPRODUCT = 148;

  private static final int LAYOUT_SHOPITEMATHOME = 149;

  /**
   * Id 150 is the last of the third group: (150-1)/50 = 2.
   */
  private static final int LAYOUT_SHOPITEMBANNER = 150;

  /**
   * Id 151 gives (151-1)/50 = 3, the first id handled by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_SHOPITEMCARD = 151;

  private static final int LAYOUT_SHOPITEMCLASSIFY = 152;

  private static final int LAYOUT_SHOPITEMEDITPICKS = 153;

  private static final int LAYOUT_SHOPITEMFLASHDEAL = 154;

  private static final int LAYOUT_SHOPITEMGALS = 155;

  private static final int LAYOUT_SHOPITEMHOMETITLE = 156;

  private static final int LAYOUT_SHOPITEMIMGVIEW = 157;

  private static final int LAYOUT_SHOPITEMNEWARRIVAL = 158;

  private static final int LAYOUT_SHOPITEMNEWTRENDINGNOW = 159;

  private static final int LAYOUT_SHOPITEMNONEVIEW = 160;

  private static final int LAYOUT_SHOPITEMOUTFITS = 161;

  private static final int LAYOUT_SHOPITEMOUTFITSLIST = 162;

  private static final int LAYOUT_SHOPITEMPREORDER = 163;

  private static final int LAYOUT_SHOPITEMVIDEO = 164;

  private static final int LAYOUT_SHOPITEMVIEWFLIPPER = 165;

  private static final int LAYOUT_TOOLBARCATEGORY = 166;

  private static final int LAYOUT_TOOLBARFILTERDIALOG = 167;

  private static final int LAYOUT_TOOLBARHOME = 168;

  private static final int LAYOUT_TOOLBARMAIN = 169;

  private static final int LAYOUT_TOOLBARPRODUCT = 170;

  private static final int LAYOUT_TOOLBARSHOWCASE = 171;

  private static final int LAYOUT_TOOLBARVOTE = 172;

  private static final int LAYOUT_VIEWALLREVIEWHEAD = 173;

  private static final int LAYOUT_VIEWCOUNTDOWN = 174;

  private static final int LAYOUT_VIEWDRAWERFILTER = 175;

  private static final int LAYOUT_VIEWEDITVARIANT = 176;

  private static final int LAYOUT_VIEWEDITVARIANTOUT = 177;

  private static final int LAYOUT_VIEWEDITGALS = 178;

  private static final int LAYOUT_VIEWEDITPRODUCT = 179;

  private static final int LAYOUT_VIEWEDITPRODUCTCASE = 180;

  private static final int LAYOUT_VIEWINCLUDESELECTVARIANT = 181;

  private static final int LAYOUT_VIEWINDICATOR = 182;

  private static final int LAYOUT_VIEWITEMREVIEW = 183;

  private static final int LAYOUT_VIEWMODELINFO = 184;

  private static final int LAYOUT_VIEWNORMALTOOLBAR = 185;

  private static final int LAYOUT_VIEWORDERCONFIRMHEAD = 186;

  private static final int LAYOUT_VIEWORDERITEMHEAD = 187;

  private static final int LAYOUT_VIEWPREORDER = 188;

  private static final int LAYOUT_VIEWPRODUCTHEAD = 189;

  private static final int LAYOUT_VIEWPRODUCTIMAGE = 190;

  private static final int LAYOUT_VIEWPRODUCTOUTSELECT = 191;

  private static final int LAYOUT_VIEWPRODUCTSELECT = 192;

  private static final int LAYOUT_VIEWPRODUCTSELECTLIST = 193;

  private static final int LAYOUT_VIEWPRODUCTSHOWIMAGE = 194;

  private static final int LAYOUT_VIEWSEARCHHISTORY = 195;

  private static final int LAYOUT_VIEWSEARCHRESULT = 196;

  private static final int LAYOUT_VIEWSELECTVARIANT = 197;

  private static final int LAYOUT_VIEWVARIANTSELECT = 198;

  /**
   * Id 199 is the highest: (199-1)/50 = 3. It equals the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and the entry count of InnerLayoutIdLookup, which both hold one
   * entry per layout.
   */
  private static final int LAYOUT_VIEWVIEWPAGER = 199;

  /**
   * Keyed by R.layout resource id and valued by the internal ids above. The initial capacity of
   * 199 matches the 199 entries put in the static block below. A lookup of a resource id that was
   * never put returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(199);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. Each key must be a distinct layout id, or a later put would
    // overwrite an earlier internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_behindcm, LAYOUT_ACTIVITYBEHINDCM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_category_detail, LAYOUT_ACTIVITYCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_clogpersonage, LAYOUT_ACTIVITYCLOGPERSONAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_collection_flash, LAYOUT_ACTIVITYCOLLECTIONFLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_countries, LAYOUT_ACTIVITYCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_facebooklive, LAYOUT_ACTIVITYFACEBOOKLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_following, LAYOUT_ACTIVITYFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_klarna, LAYOUT_ACTIVITYKLARNA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_livevideo, LAYOUT_ACTIVITYLIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_lookbook, LAYOUT_ACTIVITYLOOKBOOK);
    // R.layout.activity_main maps to 12. getDataBinder then computes (12-1)/50 = 0 and calls
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_notification_setting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_ootd, LAYOUT_ACTIVITYOOTD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_ootddetails, LAYOUT_ACTIVITYOOTDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_playvideo, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_product_rate, LAYOUT_ACTIVITYPRODUCTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_showcase, LAYOUT_ACTIVITYSHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_vendors, LAYOUT_ACTIVITYVENDORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.alert_item_collection, LAYOUT_ALERTITEMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.alert_item_coupon, LAYOUT_ALERTITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.alert_item_credit, LAYOUT_ALERTITEMCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.alert_item_only_text, LAYOUT_ALERTITEMONLYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.alert_item_product, LAYOUT_ALERTITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.alert_item_product_list, LAYOUT_ALERTITEMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.alert_item_small_image, LAYOUT_ALERTITEMSMALLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.dialog_filter_view, LAYOUT_DIALOGFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.drawer_menu, LAYOUT_DRAWERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_clog, LAYOUT_FRAGMENTCLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_detai_clog, LAYOUT_FRAGMENTDETAICLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_hometab, LAYOUT_FRAGMENTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_new, LAYOUT_FRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_orderlist, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_shoppingcart, LAYOUT_FRAGMENTSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.head_show_preview, LAYOUT_HEADSHOWPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.head_show_vote, LAYOUT_HEADSHOWVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.header_me_fragment, LAYOUT_HEADERMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.header_product_detail_view, LAYOUT_HEADERPRODUCTDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_coupon, LAYOUT_ITEMBAGCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_credit, LAYOUT_ITEMBAGCREDIT);
    // Last entry routed to the first lookup method: internal id 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_domestic_country, LAYOUT_ITEMBAGDOMESTICCOUNTRY);
    // First entry routed to internalGetViewDataBinding1: internal id 51, and (51-1)/50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_edit, LAYOUT_ITEMBAGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_gift_info, LAYOUT_ITEMBAGGIFTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_overseas_delivery, LAYOUT_ITEMBAGOVERSEASDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_overseas_deliveryv2, LAYOUT_ITEMBAGOVERSEASDELIVERYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_payment_list, LAYOUT_ITEMBAGPAYMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_product, LAYOUT_ITEMBAGPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_product_none, LAYOUT_ITEMBAGPRODUCTNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_return_insurance, LAYOUT_ITEMBAGRETURNINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_shipping_address, LAYOUT_ITEMBAGSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_summary, LAYOUT_ITEMBAGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_boutique, LAYOUT_ITEMBOUTIQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_cardproduct, LAYOUT_ITEMCARDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_category_title, LAYOUT_ITEMCATEGORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_collection_select, LAYOUT_ITEMCOLLECTIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_collection_type, LAYOUT_ITEMCOLLECTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_collection_vendors, LAYOUT_ITEMCOLLECTIONVENDORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_colletion_title, LAYOUT_ITEMCOLLETIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_credit_view, LAYOUT_ITEMCREDITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_dalinew_title, LAYOUT_ITEMDALINEWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_detail_review, LAYOUT_ITEMDETAILREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_early_bird_list, LAYOUT_ITEMEARLYBIRDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_fashion_colltion, LAYOUT_ITEMFASHIONCOLLTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_filter_view, LAYOUT_ITEMFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_flashsale_products, LAYOUT_ITEMFLASHSALEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_freeprogram, LAYOUT_ITEMFREEPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_freeshipping_enjoy, LAYOUT_ITEMFREESHIPPINGENJOY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_gals_view, LAYOUT_ITEMGALSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_hot_search, LAYOUT_ITEMHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_hotv2_search, LAYOUT_ITEMHOTV2SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_hotv3_search, LAYOUT_ITEMHOTV3SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_lilyapparel_collciton, LAYOUT_ITEMLILYAPPARELCOLLCITON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_lilyapparel_title, LAYOUT_ITEMLILYAPPARELTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_list_address, LAYOUT_ITEMLISTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_live_videolive, LAYOUT_ITEMLIVEVIDEOLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_livevideo, LAYOUT_ITEMLIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_lookbook_gals_view, LAYOUT_ITEMLOOKBOOKGALSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_notification_setting, LAYOUT_ITEMNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_oodts_view, LAYOUT_ITEMOODTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_ootd_level, LAYOUT_ITEMOOTDLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_ootd_view, LAYOUT_ITEMOOTDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_ootds_product, LAYOUT_ITEMOOTDSPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_order_history, LAYOUT_ITEMORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_order_view, LAYOUT_ITEMORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_orderv2_view, LAYOUT_ITEMORDERV2VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_payment_imgview, LAYOUT_ITEMPAYMENTIMGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_payment_view, LAYOUT_ITEMPAYMENTVIEW);
    // Last entry of the second group: internal id 100, and (100-1)/50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_paymentv2_view, LAYOUT_ITEMPAYMENTV2VIEW);
    // Internal id 101, the first routed to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_paymenv2t_view, LAYOUT_ITEMPAYMENV2TVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_pick_view, LAYOUT_ITEMPICKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_pre_product, LAYOUT_ITEMPREPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_pre_v2_product, LAYOUT_ITEMPREV2PRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_pre_v3_product, LAYOUT_ITEMPREV3PRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_pre_v4_product, LAYOUT_ITEMPREV4PRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_all_view, LAYOUT_ITEMPRODUCTALLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_clog, LAYOUT_ITEMPRODUCTCLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_collection, LAYOUT_ITEMPRODUCTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_match_view, LAYOUT_ITEMPRODUCTMATCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_select_view, LAYOUT_ITEMPRODUCTSELECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_v2_view, LAYOUT_ITEMPRODUCTV2VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_view, LAYOUT_ITEMPRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_view_home, LAYOUT_ITEMPRODUCTVIEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_view_horizontal, LAYOUT_ITEMPRODUCTVIEWHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_wisilist_view, LAYOUT_ITEMPRODUCTWISILISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_productflash_view, LAYOUT_ITEMPRODUCTFLASHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_productlive_view, LAYOUT_ITEMPRODUCTLIVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_productv3_view, LAYOUT_ITEMPRODUCTV3VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_rankproduct_view, LAYOUT_ITEMRANKPRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_recommended_product, LAYOUT_ITEMRECOMMENDEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_review, LAYOUT_ITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_search_product, LAYOUT_ITEMSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_search_word, LAYOUT_ITEMSEARCHWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_select_address, LAYOUT_ITEMSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_select_coupon, LAYOUT_ITEMSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_select_items, LAYOUT_ITEMSELECTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_self_question, LAYOUT_ITEMSELFQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_shipping_method, LAYOUT_ITEMSHIPPINGMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_shop_collection, LAYOUT_ITEMSHOPCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_shop_collection_gals, LAYOUT_ITEMSHOPCOLLECTIONGALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_shop_crazy_zone, LAYOUT_ITEMSHOPCRAZYZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_shows_product, LAYOUT_ITEMSHOWSPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_simple_product, LAYOUT_ITEMSIMPLEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_ticket_view, LAYOUT_ITEMTICKETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_trackorder, LAYOUT_ITEMTRACKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_valleygirl_collciton, LAYOUT_ITEMVALLEYGIRLCOLLCITON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_vendorspotlight_view, LAYOUT_ITEMVENDORSPOTLIGHTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_voteshow_view, LAYOUT_ITEMVOTESHOWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_zone_product, LAYOUT_ITEMZONEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.order_detail_head_view, LAYOUT_ORDERDETAILHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.product_head_view, LAYOUT_PRODUCTHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_boutique_bar, LAYOUT_SHOPBOUTIQUEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_collection_banner, LAYOUT_SHOPCOLLECTIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_collection_flash, LAYOUT_SHOPCOLLECTIONFLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_collection_v2, LAYOUT_SHOPCOLLECTIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_daliynew_v2, LAYOUT_SHOPDALIYNEWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_galshome_product, LAYOUT_SHOPGALSHOMEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_athome, LAYOUT_SHOPITEMATHOME);
    // Internal id 150, the last routed to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_banner, LAYOUT_SHOPITEMBANNER);
    // Internal id 151, the first routed to internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_card, LAYOUT_SHOPITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_classify, LAYOUT_SHOPITEMCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_edit_picks, LAYOUT_SHOPITEMEDITPICKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_flash_deal, LAYOUT_SHOPITEMFLASHDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_gals, LAYOUT_SHOPITEMGALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_home_title, LAYOUT_SHOPITEMHOMETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_imgview, LAYOUT_SHOPITEMIMGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_new_arrival, LAYOUT_SHOPITEMNEWARRIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_new_trendingnow, LAYOUT_SHOPITEMNEWTRENDINGNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_none_view, LAYOUT_SHOPITEMNONEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_outfits, LAYOUT_SHOPITEMOUTFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_outfits_list, LAYOUT_SHOPITEMOUTFITSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_pre_order, LAYOUT_SHOPITEMPREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_video, LAYOUT_SHOPITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_viewflipper, LAYOUT_SHOPITEMVIEWFLIPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.toolbar_category, LAYOUT_TOOLBARCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.toolbar_filter_dialog, LAYOUT_TOOLBARFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.toolbar_home, LAYOUT_TOOLBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.toolbar_main, LAYOUT_TOOLBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.toolbar_product, LAYOUT_TOOLBARPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.toolbar_showcase, LAYOUT_TOOLBARSHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.toolbar_vote, LAYOUT_TOOLBARVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_all_review_head, LAYOUT_VIEWALLREVIEWHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_countdown, LAYOUT_VIEWCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_drawer_filter, LAYOUT_VIEWDRAWERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_edit_variant, LAYOUT_VIEWEDITVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_edit_variant_out, LAYOUT_VIEWEDITVARIANTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_editgals, LAYOUT_VIEWEDITGALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_editproduct, LAYOUT_VIEWEDITPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_editproductcase, LAYOUT_VIEWEDITPRODUCTCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_include_select_variant, LAYOUT_VIEWINCLUDESELECTVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_indicator, LAYOUT_VIEWINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_item_review, LAYOUT_VIEWITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_model_info, LAYOUT_VIEWMODELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_normal_toolbar, LAYOUT_VIEWNORMALTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_order_confirm_head, LAYOUT_VIEWORDERCONFIRMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_order_item_head, LAYOUT_VIEWORDERITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_pre_order, LAYOUT_VIEWPREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_product_head, LAYOUT_VIEWPRODUCTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_product_image, LAYOUT_VIEWPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_product_out_select, LAYOUT_VIEWPRODUCTOUTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_product_select, LAYOUT_VIEWPRODUCTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_product_select_list, LAYOUT_VIEWPRODUCTSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_productshow_image, LAYOUT_VIEWPRODUCTSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_search_history, LAYOUT_VIEWSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_search_result, LAYOUT_VIEWSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_select_variant, LAYOUT_VIEWSELECTVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_variant_select, LAYOUT_VIEWVARIANTSELECT);
    // Final entry, internal id 199. Adding a layout means adding a constant, a put here, a case in
    // the method for its group, and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_view_pager, LAYOUT_VIEWVIEWPAGER);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case compares the root view's tag with the one
   * tag string its layout carries, then constructs the matching BindingImpl from the component and
   * view. A tag for a different layout, or a tag that is not a String, fails String.equals and
   * raises IllegalArgumentException. getDataBinder has already rejected a null tag, so the message
   * always names a real object.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 1: (1-1)/50 = 0 leads here. Only the tag layout/activity_behindcm_0 is
      // accepted.
      case  LAYOUT_ACTIVITYBEHINDCM: {
        if ("layout/activity_behindcm_0".equals(tag)) {
          return new ActivityBehindcmBindingImpl(component, view);
        }
        // Reached when the layout id and the view's tag disagree. For example,
        // R.layout.activity_behindcm passed with a root tagged for another layout lands here. The
        // tag is appended through string concatenation, so a non-String tag shows its toString()
        // text.
        throw new IllegalArgumentException("The tag for activity_behindcm is invalid. Received: " + tag);
      }
      // Internal id 2, group 0; requires the tag layout/activity_category_detail_0.
      case  LAYOUT_ACTIVITYCATEGORYDETAIL: {
        if ("layout/activity_category_detail_0".equals(tag)) {
          return new ActivityCategoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_detail is invalid. Received: " + tag);
      }
      // Internal id 3, group 0; requires the tag layout/activity_clogpersonage_0.
      case  LAYOUT_ACTIVITYCLOGPERSONAGE: {
        if ("layout/activity_clogpersonage_0".equals(tag)) {
          return new ActivityClogpersonageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clogpersonage is invalid. Received: " + tag);
      }
      // Internal id 4, group 0; requires the tag layout/activity_collection_flash_0.
      case  LAYOUT_ACTIVITYCOLLECTIONFLASH: {
        if ("layout/activity_collection_flash_0".equals(tag)) {
          return new ActivityCollectionFlashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collection_flash is invalid. Received: " + tag);
      }
      // Internal id 5, group 0; requires the tag layout/activity_countries_0.
      case  LAYOUT_ACTIVITYCOUNTRIES: {
        if ("layout/activity_countries_0".equals(tag)) {
          return new ActivityCountriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_countries is invalid. Received: " + tag);
      }
      // Internal id 6, group 0; requires the tag layout/activity_edit_profile_0.
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      // Internal id 7, group 0; the tag must equal this layout's own string exactly.
      case  LAYOUT_ACTIVITYFACEBOOKLIVE: {
        if ("layout/activity_facebooklive_0".equals(tag)) {
          return new ActivityFacebookliveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_facebooklive is invalid. Received: " + tag);
      }
      // Internal id 8, group 0; requires the tag layout/activity_following_0.
      case  LAYOUT_ACTIVITYFOLLOWING: {
        if ("layout/activity_following_0".equals(tag)) {
          return new ActivityFollowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_following is invalid. Received: " + tag);
      }
      // Internal id 9, group 0; only the exact tag string for this layout builds its binding.
      case  LAYOUT_ACTIVITYKLARNA: {
        if ("layout/activity_klarna_0".equals(tag)) {
          return new ActivityKlarnaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_klarna is invalid. Received: " + tag);
      }
      // Internal id 10, group 0; requires the tag layout/activity_livevideo_0.
      case  LAYOUT_ACTIVITYLIVEVIDEO: {
        if ("layout/activity_livevideo_0".equals(tag)) {
          return new ActivityLivevideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_livevideo is invalid. Received: " + tag);
      }
      // Internal id 11, group 0; requires the tag layout/activity_lookbook_0.
      case  LAYOUT_ACTIVITYLOOKBOOK: {
        if ("layout/activity_lookbook_0".equals(tag)) {
          return new ActivityLookbookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lookbook is invalid. Received: " + tag);
      }
      // Internal id 12, group 0; requires the tag layout/activity_main_0.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Internal id 13, group 0; requires the tag layout/activity_notification_setting_0.
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
        if ("layout/activity_notification_setting_0".equals(tag)) {
          return new ActivityNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
      }
      // Internal id 14, group 0. The tag layout/activity_ootddetails_0 belongs to id 15, so it
      // does not match here and throws.
      case  LAYOUT_ACTIVITYOOTD: {
        if ("layout/activity_ootd_0".equals(tag)) {
          return new ActivityOotdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ootd is invalid. Received: " + tag);
      }
      // Internal id 15, group 0; requires the tag layout/activity_ootddetails_0.
      case  LAYOUT_ACTIVITYOOTDDETAILS: {
        if ("layout/activity_ootddetails_0".equals(tag)) {
          return new ActivityOotddetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ootddetails is invalid. Received: " + tag);
      }
      // Internal id 16, group 0; requires the tag layout/activity_orders_0.
      case  LAYOUT_ACTIVITYORDERS: {
        if ("layout/activity_orders_0".equals(tag)) {
          return new ActivityOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
      }
      // Internal id 17, group 0; requires the tag layout/activity_playvideo_0.
      case  LAYOUT_ACTIVITYPLAYVIDEO: {
        if ("layout/activity_playvideo_0".equals(tag)) {
          return new ActivityPlayvideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_playvideo is invalid. Received: " + tag);
      }
      // Internal id 18, group 0; requires the tag layout/activity_preview_0.
      case  LAYOUT_ACTIVITYPREVIEW: {
        if ("layout/activity_preview_0".equals(tag)) {
          return new ActivityPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
      }
      // Internal id 19, group 0; requires the tag layout/activity_product_rate_0.
      case  LAYOUT_ACTIVITYPRODUCTRATE: {
        if ("layout/activity_product_rate_0".equals(tag)) {
          return new ActivityProductRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_rate is invalid. Received: " + tag);
      }
      // Internal id 20, group 0; requires the tag layout/activity_showcase_0.
      case  LAYOUT_ACTIVITYSHOWCASE: {
        if ("layout/activity_showcase_0".equals(tag)) {
          return new ActivityShowcaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_showcase is invalid. Received: " + tag);
      }
      // Internal id 21, group 0; requires the tag layout/activity_vendors_0.
      case  LAYOUT_ACTIVITYVENDORS: {
        if ("layout/activity_vendors_0".equals(tag)) {
          return new ActivityVendorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vendors is invalid. Received: " + tag);
      }
      // Internal id 22, group 0; requires the tag layout/alert_item_collection_0.
      case  LAYOUT_ALERTITEMCOLLECTION: {
        if ("layout/alert_item_collection_0".equals(tag)) {
          return new AlertItemCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_item_collection is invalid. Received: " + tag);
      }
      // Internal id 23, group 0; requires the tag layout/alert_item_coupon_0.
      case  LAYOUT_ALERTITEMCOUPON: {
        if ("layout/alert_item_coupon_0".equals(tag)) {
          return new AlertItemCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_item_coupon is invalid. Received: " + tag);
      }
      // Internal id 24, group 0; requires the tag layout/alert_item_credit_0.
      case  LAYOUT_ALERTITEMCREDIT: {
        if ("layout/alert_item_credit_0".equals(tag)) {
          return new AlertItemCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_item_credit is invalid. Received: " + tag);
      }
      // Internal id 25, group 0; requires the tag layout/alert_item_only_text_0.
      case  LAYOUT_ALERTITEMONLYTEXT: {
        if ("layout/alert_item_only_text_0".equals(tag)) {
          return new AlertItemOnlyTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_item_only_text is invalid. Received: " + tag);
      }
      // Internal id 26, group 0. The longer tag layout/alert_item_product_list_0 fails
      // String.equals here, because the comparison is exact and not a prefix match.
      case  LAYOUT_ALERTITEMPRODUCT: {
        if ("layout/alert_item_product_0".equals(tag)) {
          return new AlertItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_item_product is invalid. Received: " + tag);
      }
      // Internal id 27, group 0; requires the tag layout/alert_item_product_list_0.
      case  LAYOUT_ALERTITEMPRODUCTLIST: {
        if ("layout/alert_item_product_list_0".equals(tag)) {
          return new AlertItemProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_item_product_list is invalid. Received: " + tag);
      }
      // Internal id 28, group 0; requires the tag layout/alert_item_small_image_0.
      case  LAYOUT_ALERTITEMSMALLIMAGE: {
        if ("layout/alert_item_small_image_0".equals(tag)) {
          return new AlertItemSmallImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_item_small_image is invalid. Received: " + tag);
      }
      // Internal id 29, group 0; requires the tag layout/dialog_filter_view_0.
      case  LAYOUT_DIALOGFILTERVIEW: {
        if ("layout/dialog_filter_view_0".equals(tag)) {
          return new DialogFilterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_view is invalid. Received: " + tag);
      }
      // Internal id 30, group 0; requires the tag layout/drawer_menu_0.
      case  LAYOUT_DRAWERMENU: {
        if ("layout/drawer_menu_0".equals(tag)) {
          return new DrawerMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_menu is invalid. Received: " + tag);
      }
      // Internal id 31, group 0; requires the tag layout/fragment_category_0.
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new FragmentCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      // Internal id 32, group 0; requires the tag layout/fragment_clog_0.
      case  LAYOUT_FRAGMENTCLOG: {
        if ("layout/fragment_clog_0".equals(tag)) {
          return new FragmentClogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clog is invalid. Received: " + tag);
      }
      // Internal id 33, group 0; requires the tag layout/fragment_detai_clog_0, spelled exactly as
      // the layout is named.
      case  LAYOUT_FRAGMENTDETAICLOG: {
        if ("layout/fragment_detai_clog_0".equals(tag)) {
          return new FragmentDetaiClogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detai_clog is invalid. Received: " + tag);
      }
      // Internal id 34, group 0; requires the tag layout/fragment_home_0. The tag for
      // fragment_hometab does not match.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Internal id 35, group 0; requires the tag layout/fragment_hometab_0.
      case  LAYOUT_FRAGMENTHOMETAB: {
        if ("layout/fragment_hometab_0".equals(tag)) {
          return new FragmentHometabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hometab is invalid. Received: " + tag);
      }
      // Internal id 36, group 0; requires the tag layout/fragment_me_0.
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      // Internal id 37, group 0; requires the tag layout/fragment_new_0.
      case  LAYOUT_FRAGMENTNEW: {
        if ("layout/fragment_new_0".equals(tag)) {
          return new FragmentNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new is invalid. Received: " + tag);
      }
      // Internal id 38, group 0; requires the tag layout/fragment_notification_0.
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      // Internal id 39, group 0; requires the tag layout/fragment_orderlist_0.
      case  LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_orderlist_0".equals(tag)) {
          return new FragmentOrderlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orderlist is invalid. Received: " + tag);
      }
      // Internal id 40, group 0; requires the tag layout/fragment_product_0.
      case  LAYOUT_FRAGMENTPRODUCT: {
        if ("layout/fragment_product_0".equals(tag)) {
          return new FragmentProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
      }
      // Internal id 41, group 0; requires the tag layout/fragment_product_list_0.
      case  LAYOUT_FRAGMENTPRODUCTLIST: {
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new FragmentProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      // Internal id 42, group 0; requires the tag layout/fragment_shop_0.
      case  LAYOUT_FRAGMENTSHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new FragmentShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      // Internal id 43, group 0; requires the tag layout/fragment_shoppingcart_0.
      case  LAYOUT_FRAGMENTSHOPPINGCART: {
        if ("layout/fragment_shoppingcart_0".equals(tag)) {
          return new FragmentShoppingcartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shoppingcart is invalid. Received: " + tag);
      }
      // Internal id 44, group 0; requires the tag layout/head_show_preview_0.
      case  LAYOUT_HEADSHOWPREVIEW: {
        if ("layout/head_show_preview_0".equals(tag)) {
          return new HeadShowPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_show_preview is invalid. Received: " + tag);
      }
      // Internal id 45, group 0; requires the tag layout/head_show_vote_0.
      case  LAYOUT_HEADSHOWVOTE: {
        if ("layout/head_show_vote_0".equals(tag)) {
          return new HeadShowVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_show_vote is invalid. Received: " + tag);
      }
      // Internal id 46, group 0; requires the tag layout/header_me_fragment_0.
      case  LAYOUT_HEADERMEFRAGMENT: {
        if ("layout/header_me_fragment_0".equals(tag)) {
          return new HeaderMeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_me_fragment is invalid. Received: " + tag);
      }
      // Internal id 47, group 0; requires the tag layout/header_product_detail_view_0.
      case  LAYOUT_HEADERPRODUCTDETAILVIEW: {
        if ("layout/header_product_detail_view_0".equals(tag)) {
          return new HeaderProductDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_product_detail_view is invalid. Received: " + tag);
      }
      // Internal id 48, group 0; requires the tag layout/item_bag_coupon_0.
      case  LAYOUT_ITEMBAGCOUPON: {
        if ("layout/item_bag_coupon_0".equals(tag)) {
          return new ItemBagCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_coupon is invalid. Received: " + tag);
      }
      // Internal id 49, group 0; requires the tag layout/item_bag_credit_0.
      case  LAYOUT_ITEMBAGCREDIT: {
        if ("layout/item_bag_credit_0".equals(tag)) {
          return new ItemBagCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_credit is invalid. Received: " + tag);
      }
      // Internal id 50, the last case of group 0: (50-1)/50 = 0. Requires the tag
      // layout/item_bag_domestic_country_0.
      case  LAYOUT_ITEMBAGDOMESTICCOUNTRY: {
        if ("layout/item_bag_domestic_country_0".equals(tag)) {
          return new ItemBagDomesticCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_domestic_country is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above, and getDataBinder sends only those ids here, so this
    // null is reached only if a case is removed or an id is moved into this range without a case.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100. It follows the same tag check and exception rule
   * as the first group; only the id range differs.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51: (51-1)/50 = 1, the first case of this group. Requires the tag
      // layout/item_bag_edit_0.
      case  LAYOUT_ITEMBAGEDIT: {
        if ("layout/item_bag_edit_0".equals(tag)) {
          return new ItemBagEditBindingImpl(component, view);
        }
        // Thrown for a root whose tag belongs to another layout. A wrong layout id paired with a
        // valid tag therefore fails loudly here and does not produce a mismatched binding.
        throw new IllegalArgumentException("The tag for item_bag_edit is invalid. Received: " + tag);
      }
      // Internal id 52, group 1; requires the tag layout/item_bag_gift_info_0.
      case  LAYOUT_ITEMBAGGIFTINFO: {
        if ("layout/item_bag_gift_info_0".equals(tag)) {
          return new ItemBagGiftInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_gift_info is invalid. Received: " + tag);
      }
      // Internal id 53, group 1. The tag ending deliveryv2_0 belongs to id 54 and fails here.
      case  LAYOUT_ITEMBAGOVERSEASDELIVERY: {
        if ("layout/item_bag_overseas_delivery_0".equals(tag)) {
          return new ItemBagOverseasDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_overseas_delivery is invalid. Received: " + tag);
      }
      // Internal id 54, group 1; requires the tag layout/item_bag_overseas_deliveryv2_0.
      case  LAYOUT_ITEMBAGOVERSEASDELIVERYV2: {
        if ("layout/item_bag_overseas_deliveryv2_0".equals(tag)) {
          return new ItemBagOverseasDeliveryv2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_overseas_deliveryv2 is invalid. Received: " + tag);
      }
      // Internal id 55, group 1; requires the tag layout/item_bag_payment_list_0.
      case  LAYOUT_ITEMBAGPAYMENTLIST: {
        if ("layout/item_bag_payment_list_0".equals(tag)) {
          return new ItemBagPaymentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_payment_list is invalid. Received: " + tag);
      }
      // Internal id 56, group 1. The tag layout/item_bag_product_none_0 is a different string and
      // throws here.
      case  LAYOUT_ITEMBAGPRODUCT: {
        if ("layout/item_bag_product_0".equals(tag)) {
          return new ItemBagProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_product is invalid. Received: " + tag);
      }
      // Internal id 57, group 1; requires the tag layout/item_bag_product_none_0.
      case  LAYOUT_ITEMBAGPRODUCTNONE: {
        if ("layout/item_bag_product_none_0".equals(tag)) {
          return new ItemBagProductNoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_product_none is invalid. Received: " + tag);
      }
      // Internal id 58, group 1; requires the tag layout/item_bag_return_insurance_0.
      case  LAYOUT_ITEMBAGRETURNINSURANCE: {
        if ("layout/item_bag_return_insurance_0".equals(tag)) {
          return new ItemBagReturnInsuranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_return_insurance is invalid. Received: " + tag);
      }
      // Internal id 59, group 1; requires the tag layout/item_bag_shipping_address_0.
      case  LAYOUT_ITEMBAGSHIPPINGADDRESS: {
        if ("layout/item_bag_shipping_address_0".equals(tag)) {
          return new ItemBagShippingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_shipping_address is invalid. Received: " + tag);
      }
      // Internal id 60, group 1; requires the tag layout/item_bag_summary_0.
      case  LAYOUT_ITEMBAGSUMMARY: {
        if ("layout/item_bag_summary_0".equals(tag)) {
          return new ItemBagSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_summary is invalid. Received: " + tag);
      }
      // Internal id 61, group 1; requires the tag layout/item_boutique_0.
      case  LAYOUT_ITEMBOUTIQUE: {
        if ("layout/item_boutique_0".equals(tag)) {
          return new ItemBoutiqueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_boutique is invalid. Received: " + tag);
      }
      // Internal id 62, group 1; requires the tag layout/item_cardproduct_0.
      case  LAYOUT_ITEMCARDPRODUCT: {
        if ("layout/item_cardproduct_0".equals(tag)) {
          return new ItemCardproductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cardproduct is invalid. Received: " + tag);
      }
      // Internal id 63, group 1; requires the tag layout/item_category_0. The title layout at id
      // 64 has its own tag.
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      // Internal id 64, group 1; requires the tag layout/item_category_title_0.
      case  LAYOUT_ITEMCATEGORYTITLE: {
        if ("layout/item_category_title_0".equals(tag)) {
          return new ItemCategoryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_title is invalid. Received: " + tag);
      }
      // Internal id 65, group 1; requires the tag layout/item_collection_select_0.
      case  LAYOUT_ITEMCOLLECTIONSELECT: {
        if ("layout/item_collection_select_0".equals(tag)) {
          return new ItemCollectionSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_select is invalid. Received: " + tag);
      }
      // Internal id 66, group 1; requires the tag layout/item_collection_type_0.
      case  LAYOUT_ITEMCOLLECTIONTYPE: {
        if ("layout/item_collection_type_0".equals(tag)) {
          return new ItemCollectionTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_type is invalid. Received: " + tag);
      }
      // Internal id 67, group 1; requires the tag layout/item_collection_vendors_0.
      case  LAYOUT_ITEMCOLLECTIONVENDORS: {
        if ("layout/item_collection_vendors_0".equals(tag)) {
          return new ItemCollectionVendorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_vendors is invalid. Received: " + tag);
      }
      // Internal id 68, group 1. The tag is spelled item_colletion_title, matching the layout
      // name, so a correctly spelled string would not match.
      case  LAYOUT_ITEMCOLLETIONTITLE: {
        if ("layout/item_colletion_title_0".equals(tag)) {
          return new ItemColletionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_colletion_title is invalid. Received: " + tag);
      }
      // Internal id 69, group 1; requires the tag layout/item_credit_view_0.
      case  LAYOUT_ITEMCREDITVIEW: {
        if ("layout/item_credit_view_0".equals(tag)) {
          return new ItemCreditViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_view is invalid. Received: " + tag);
      }
      // Internal id 70, group 1; requires the tag layout/item_dalinew_title_0.
      case  LAYOUT_ITEMDALINEWTITLE: {
        if ("layout/item_dalinew_title_0".equals(tag)) {
          return new ItemDalinewTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dalinew_title is invalid. Received: " + tag);
      }
      // Internal id 71, group 1; requires the tag layout/item_detail_review_0.
      case  LAYOUT_ITEMDETAILREVIEW: {
        if ("layout/item_detail_review_0".equals(tag)) {
          return new ItemDetailReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_review is invalid. Received: " + tag);
      }
      // Internal id 72, group 1; requires the tag layout/item_early_bird_list_0.
      case  LAYOUT_ITEMEARLYBIRDLIST: {
        if ("layout/item_early_bird_list_0".equals(tag)) {
          return new ItemEarlyBirdListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_early_bird_list is invalid. Received: " + tag);
      }
      // Internal id 73, group 1; requires the tag layout/item_fashion_colltion_0, spelled as the
      // layout is named.
      case  LAYOUT_ITEMFASHIONCOLLTION: {
        if ("layout/item_fashion_colltion_0".equals(tag)) {
          return new ItemFashionColltionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fashion_colltion is invalid. Received: " + tag);
      }
      // Internal id 74, group 1; requires the tag layout/item_filter_view_0.
      case  LAYOUT_ITEMFILTERVIEW: {
        if ("layout/item_filter_view_0".equals(tag)) {
          return new ItemFilterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_view is invalid. Received: " + tag);
      }
      // Internal id 75, group 1; requires the tag layout/item_flashsale_products_0.
      case  LAYOUT_ITEMFLASHSALEPRODUCTS: {
        if ("layout/item_flashsale_products_0".equals(tag)) {
          return new ItemFlashsaleProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flashsale_products is invalid. Received: " + tag);
      }
      // Internal id 76, group 1; requires the tag layout/item_freeprogram_0.
      case  LAYOUT_ITEMFREEPROGRAM: {
        if ("layout/item_freeprogram_0".equals(tag)) {
          return new ItemFreeprogramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_freeprogram is invalid. Received: " + tag);
      }
      // Internal id 77, group 1; requires the tag layout/item_freeshipping_enjoy_0.
      case  LAYOUT_ITEMFREESHIPPINGENJOY: {
        if ("layout/item_freeshipping_enjoy_0".equals(tag)) {
          return new ItemFreeshippingEnjoyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_freeshipping_enjoy is invalid. Received: " + tag);
      }
      // Internal id 78, group 1; requires the tag layout/item_gals_view_0.
      case  LAYOUT_ITEMGALSVIEW: {
        if ("layout/item_gals_view_0".equals(tag)) {
          return new ItemGalsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gals_view is invalid. Received: " + tag);
      }
      // Internal id 79, group 1. Ids 79, 80 and 81 are three search layouts, each with a distinct
      // tag.
      case  LAYOUT_ITEMHOTSEARCH: {
        if ("layout/item_hot_search_0".equals(tag)) {
          return new ItemHotSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
      }
      // Internal id 80, group 1; requires the tag layout/item_hotv2_search_0.
      case  LAYOUT_ITEMHOTV2SEARCH: {
        if ("layout/item_hotv2_search_0".equals(tag)) {
          return new ItemHotv2SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotv2_search is invalid. Received: " + tag);
      }
      // Internal id 81, group 1; requires the tag layout/item_hotv3_search_0.
      case  LAYOUT_ITEMHOTV3SEARCH: {
        if ("layout/item_hotv3_search_0".equals(tag)) {
          return new ItemHotv3SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotv3_search is invalid. Received: " + tag);
      }
      // Internal id 82, group 1; requires the tag layout/item_image_0.
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      // Internal id 83, group 1; the exact tag for this layout, misspelling included, is required.
      case  LAYOUT_ITEMLILYAPPARELCOLLCITON: {
        if ("layout/item_lilyapparel_collciton_0".equals(tag)) {
          return new ItemLilyapparelCollcitonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lilyapparel_collciton is invalid. Received: " + tag);
      }
      // Internal id 84, group 1; the tag must equal this layout's own string.
      case  LAYOUT_ITEMLILYAPPARELTITLE: {
        if ("layout/item_lilyapparel_title_0".equals(tag)) {
          return new ItemLilyapparelTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lilyapparel_title is invalid. Received: " + tag);
      }
      // Internal id 85, group 1; requires the tag layout/item_list_address_0.
      case  LAYOUT_ITEMLISTADDRESS: {
        if ("layout/item_list_address_0".equals(tag)) {
          return new ItemListAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_address is invalid. Received: " + tag);
      }
      // Internal id 86, group 1; requires the tag layout/item_live_videolive_0.
      case  LAYOUT_ITEMLIVEVIDEOLIVE: {
        if ("layout/item_live_videolive_0".equals(tag)) {
          return new ItemLiveVideoliveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_videolive is invalid. Received: " + tag);
      }
      // Internal id 87, group 1; requires the tag layout/item_livevideo_0.
      case  LAYOUT_ITEMLIVEVIDEO: {
        if ("layout/item_livevideo_0".equals(tag)) {
          return new ItemLivevideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_livevideo is invalid. Received: " + tag);
      }
      // Internal id 88, group 1; requires the tag layout/item_lookbook_gals_view_0.
      case  LAYOUT_ITEMLOOKBOOKGALSVIEW: {
        if ("layout/item_lookbook_gals_view_0".equals(tag)) {
          return new ItemLookbookGalsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lookbook_gals_view is invalid. Received: " + tag);
      }
      // Internal id 89, group 1; requires the tag layout/item_notification_setting_0.
      case  LAYOUT_ITEMNOTIFICATIONSETTING: {
        if ("layout/item_notification_setting_0".equals(tag)) {
          return new ItemNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_setting is invalid. Received: " + tag);
      }
      // Internal id 90, group 1; requires the tag layout/item_oodts_view_0, spelled as the layout
      // is named.
      case  LAYOUT_ITEMOODTSVIEW: {
        if ("layout/item_oodts_view_0".equals(tag)) {
          return new ItemOodtsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_oodts_view is invalid. Received: " + tag);
      }
      // Internal id 91, group 1; requires the tag layout/item_ootd_level_0.
      case  LAYOUT_ITEMOOTDLEVEL: {
        if ("layout/item_ootd_level_0".equals(tag)) {
          return new ItemOotdLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ootd_level is invalid. Received: " + tag);
      }
      // Internal id 92, group 1; requires the tag layout/item_ootd_view_0.
      case  LAYOUT_ITEMOOTDVIEW: {
        if ("layout/item_ootd_view_0".equals(tag)) {
          return new ItemOotdViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ootd_view is invalid. Received: " + tag);
      }
      // Internal id 93, group 1; requires the tag layout/item_ootds_product_0.
      case  LAYOUT_ITEMOOTDSPRODUCT: {
        if ("layout/item_ootds_product_0".equals(tag)) {
          return new ItemOotdsProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ootds_product is invalid. Received: " + tag);
      }
      // Internal id 94, group 1; requires the tag layout/item_order_history_0.
      case  LAYOUT_ITEMORDERHISTORY: {
        if ("layout/item_order_history_0".equals(tag)) {
          return new ItemOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_history is invalid. Received: " + tag);
      }
      // Internal id 95, group 1; requires the tag layout/item_order_product_0.
      case  LAYOUT_ITEMORDERPRODUCT: {
        if ("layout/item_order_product_0".equals(tag)) {
          return new ItemOrderProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
      }
      // Internal id 96, group 1. The tag for item_orderv2_view is a different string and throws
      // here.
      case  LAYOUT_ITEMORDERVIEW: {
        if ("layout/item_order_view_0".equals(tag)) {
          return new ItemOrderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_view is invalid. Received: " + tag);
      }
      // Internal id 97, group 1; requires the tag layout/item_orderv2_view_0.
      case  LAYOUT_ITEMORDERV2VIEW: {
        if ("layout/item_orderv2_view_0".equals(tag)) {
          return new ItemOrderv2ViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_orderv2_view is invalid. Received: " + tag);
      }
      // Internal id 98, group 1; requires the tag layout/item_payment_imgview_0.
      case  LAYOUT_ITEMPAYMENTIMGVIEW: {
        if ("layout/item_payment_imgview_0".equals(tag)) {
          return new ItemPaymentImgviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_imgview is invalid. Received: " + tag);
      }
      // Internal id 99, group 1; requires the tag layout/item_payment_view_0.
      case  LAYOUT_ITEMPAYMENTVIEW: {
        if ("layout/item_payment_view_0".equals(tag)) {
          return new ItemPaymentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_view is invalid. Received: " + tag);
      }
      // Internal id 100, the last case of group 1: (100-1)/50 = 1. Requires the tag
      // layout/item_paymentv2_view_0.
      case  LAYOUT_ITEMPAYMENTV2VIEW: {
        if ("layout/item_paymentv2_view_0".equals(tag)) {
          return new ItemPaymentv2ViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paymentv2_view is invalid. Received: " + tag);
      }
    }
    // Ids 51 to 100 each have a case, so getDataBinder, which sends only that range here, never
    // gets this null for a known layout.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, with the same exact-tag rule as the other groups.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 101: (101-1)/50 = 2 opens this group. Requires the tag
      // layout/item_paymenv2t_view_0, which differs from id 100's tag by letter order.
      case  LAYOUT_ITEMPAYMENV2TVIEW: {
        if ("layout/item_paymenv2t_view_0".equals(tag)) {
          return new ItemPaymenv2tViewBindingImpl(component, view);
        }
        // The message names the layout and the tag received, which is useful when a recycled view
        // carries a tag from a different layout.
        throw new IllegalArgumentException("The tag for item_paymenv2t_view is invalid. Received: " + tag);
      }
      // Internal id 102, group 2; requires the tag layout/item_pick_view_0.
      case  LAYOUT_ITEMPICKVIEW: {
        if ("layout/item_pick_view_0".equals(tag)) {
          return new ItemPickViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pick_view is invalid. Received: " + tag);
      }
      // Internal id 103, group 2. Ids 103 to 106 are four separate layouts with four distinct
      // tags.
      case  LAYOUT_ITEMPREPRODUCT: {
        if ("layout/item_pre_product_0".equals(tag)) {
          return new ItemPreProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_product is invalid. Received: " + tag);
      }
      // Internal id 104, group 2; requires the tag layout/item_pre_v2_product_0.
      case  LAYOUT_ITEMPREV2PRODUCT: {
        if ("layout/item_pre_v2_product_0".equals(tag)) {
          return new ItemPreV2ProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_v2_product is invalid. Received: " + tag);
      }
      // Internal id 105, group 2; requires the tag layout/item_pre_v3_product_0.
      case  LAYOUT_ITEMPREV3PRODUCT: {
        if ("layout/item_pre_v3_product_0".equals(tag)) {
          return new ItemPreV3ProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_v3_product is invalid. Received: " + tag);
      }
      // Internal id 106, group 2; requires the tag layout/item_pre_v4_product_0.
      case  LAYOUT_ITEMPREV4PRODUCT: {
        if ("layout/item_pre_v4_product_0".equals(tag)) {
          return new ItemPreV4ProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_v4_product is invalid. Received: " + tag);
      }
      // Internal id 107, group 2; requires the tag layout/item_product_all_view_0.
      case  LAYOUT_ITEMPRODUCTALLVIEW: {
        if ("layout/item_product_all_view_0".equals(tag)) {
          return new ItemProductAllViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_all_view is invalid. Received: " + tag);
      }
      // Internal id 108, group 2; requires the tag layout/item_product_clog_0.
      case  LAYOUT_ITEMPRODUCTCLOG: {
        if ("layout/item_product_clog_0".equals(tag)) {
          return new ItemProductClogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_clog is invalid. Received: " + tag);
      }
      // Internal id 109, group 2; requires the tag layout/item_product_collection_0.
      case  LAYOUT_ITEMPRODUCTCOLLECTION: {
        if ("layout/item_product_collection_0".equals(tag)) {
          return new ItemProductCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_collection is invalid. Received: " + tag);
      }
      // Internal id 110, group 2; requires the tag layout/item_product_match_view_0.
      case  LAYOUT_ITEMPRODUCTMATCHVIEW: {
        if ("layout/item_product_match_view_0".equals(tag)) {
          return new ItemProductMatchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_match_view is invalid. Received: " + tag);
      }
      // Internal id 111, group 2; requires the tag layout/item_product_select_view_0.
      case  LAYOUT_ITEMPRODUCTSELECTVIEW: {
        if ("layout/item_product_select_view_0".equals(tag)) {
          return new ItemProductSelectViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_select_view is invalid. Received: " + tag);
      }
      // Internal id 112, group 2; requires the tag layout/item_product_v2_view_0.
      case  LAYOUT_ITEMPRODUCTV2VIEW: {
        if ("layout/item_product_v2_view_0".equals(tag)) {
          return new ItemProductV2ViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_v2_view is invalid. Received: " + tag);
      }
      // Internal id 113, group 2. The tags item_product_view_home_0 and
      // item_product_view_horizontal_0 fail here, because matching is exact.
      case  LAYOUT_ITEMPRODUCTVIEW: {
        if ("layout/item_product_view_0".equals(tag)) {
          return new ItemProductViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_view is invalid. Received: " + tag);
      }
      // Internal id 114, group 2; requires the tag layout/item_product_view_home_0.
      case  LAYOUT_ITEMPRODUCTVIEWHOME: {
        if ("layout/item_product_view_home_0".equals(tag)) {
          return new ItemProductViewHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_view_home is invalid. Received: " + tag);
      }
      // Internal id 115, group 2; requires the tag layout/item_product_view_horizontal_0.
      case  LAYOUT_ITEMPRODUCTVIEWHORIZONTAL: {
        if ("layout/item_product_view_horizontal_0".equals(tag)) {
          return new ItemProductViewHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_view_horizontal is invalid. Received: " + tag);
      }
      // Internal id 116, group 2; requires the tag layout/item_product_wisilist_view_0, spelled as
      // the layout is named.
      case  LAYOUT_ITEMPRODUCTWISILISTVIEW: {
        if ("layout/item_product_wisilist_view_0".equals(tag)) {
          return new ItemProductWisilistViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_wisilist_view is invalid. Received: " + tag);
      }
      // Internal id 117, group 2; requires the tag layout/item_productflash_view_0.
      case  LAYOUT_ITEMPRODUCTFLASHVIEW: {
        if ("layout/item_productflash_view_0".equals(tag)) {
          return new ItemProductflashViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_productflash_view is invalid. Received: " + tag);
      }
      // Internal id 118, group 2; requires the tag layout/item_productlive_view_0.
      case  LAYOUT_ITEMPRODUCTLIVEVIEW: {
        if ("layout/item_productlive_view_0".equals(tag)) {
          return new ItemProductliveViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_productlive_view is invalid. Received: " + tag);
      }
      // Internal id 119, group 2. Its tag has no underscore before v3, unlike id 112's tag.
      case  LAYOUT_ITEMPRODUCTV3VIEW: {
        if ("layout/item_productv3_view_0".equals(tag)) {
          return new ItemProductv3ViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_productv3_view is invalid. Received: " + tag);
      }
      // Internal id 120, group 2; requires the tag layout/item_rankproduct_view_0.
      case  LAYOUT_ITEMRANKPRODUCTVIEW: {
        if ("layout/item_rankproduct_view_0".equals(tag)) {
          return new ItemRankproductViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rankproduct_view is invalid. Received: " + tag);
      }
      // Internal id 121, group 2; requires the tag layout/item_recommended_product_0.
      case  LAYOUT_ITEMRECOMMENDEDPRODUCT: {
        if ("layout/item_recommended_product_0".equals(tag)) {
          return new ItemRecommendedProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommended_product is invalid. Received: " + tag);
      }
      // Internal id 122, group 2; requires the tag layout/item_review_0.
      case  LAYOUT_ITEMREVIEW: {
        if ("layout/item_review_0".equals(tag)) {
          return new ItemReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
      }
      // Internal id 123, group 2; requires the tag layout/item_search_product_0.
      case  LAYOUT_ITEMSEARCHPRODUCT: {
        if ("layout/item_search_product_0".equals(tag)) {
          return new ItemSearchProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_product is invalid. Received: " + tag);
      }
      // Internal id 124, group 2; requires the tag layout/item_search_word_0.
      case  LAYOUT_ITEMSEARCHWORD: {
        if ("layout/item_search_word_0".equals(tag)) {
          return new ItemSearchWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_word is invalid. Received: " + tag);
      }
      // Internal id 125, group 2; requires the tag layout/item_select_address_0.
      case  LAYOUT_ITEMSELECTADDRESS: {
        if ("layout/item_select_address_0".equals(tag)) {
          return new ItemSelectAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_address is invalid. Received: " + tag);
      }
      // Internal id 126, group 2; requires the tag layout/item_select_coupon_0.
      case  LAYOUT_ITEMSELECTCOUPON: {
        if ("layout/item_select_coupon_0".equals(tag)) {
          return new ItemSelectCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_coupon is invalid. Received: " + tag);
      }
      // Internal id 127, group 2; requires the tag layout/item_select_items_0.
      case  LAYOUT_ITEMSELECTITEMS: {
        if ("layout/item_select_items_0".equals(tag)) {
          return new ItemSelectItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_items is invalid. Received: " + tag);
      }
      // Internal id 128, group 2; requires the tag layout/item_self_question_0.
      case  LAYOUT_ITEMSELFQUESTION: {
        if ("layout/item_self_question_0".equals(tag)) {
          return new ItemSelfQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_self_question is invalid. Received: " + tag);
      }
      // Internal id 129, group 2; requires the tag layout/item_shipping_method_0.
      case  LAYOUT_ITEMSHIPPINGMETHOD: {
        if ("layout/item_shipping_method_0".equals(tag)) {
          return new ItemShippingMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_method is invalid. Received: " + tag);
      }
      // Internal id 130, group 2. The tag of the gals variant at id 131 is longer and fails here.
      case  LAYOUT_ITEMSHOPCOLLECTION: {
        if ("layout/item_shop_collection_0".equals(tag)) {
          return new ItemShopCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_collection is invalid. Received: " + tag);
      }
      // Internal id 131, group 2; requires the tag layout/item_shop_collection_gals_0.
      case  LAYOUT_ITEMSHOPCOLLECTIONGALS: {
        if ("layout/item_shop_collection_gals_0".equals(tag)) {
          return new ItemShopCollectionGalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_collection_gals is invalid. Received: " + tag);
      }
      // Internal id 132, group 2; requires the tag layout/item_shop_crazy_zone_0.
      case  LAYOUT_ITEMSHOPCRAZYZONE: {
        if ("layout/item_shop_crazy_zone_0".equals(tag)) {
          return new ItemShopCrazyZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_crazy_zone is invalid. Received: " + tag);
      }
      // Internal id 133, group 2; requires the tag layout/item_shows_product_0.
      case  LAYOUT_ITEMSHOWSPRODUCT: {
        if ("layout/item_shows_product_0".equals(tag)) {
          return new ItemShowsProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shows_product is invalid. Received: " + tag);
      }
      // Internal id 134, group 2; requires the tag layout/item_simple_product_0.
      case  LAYOUT_ITEMSIMPLEPRODUCT: {
        if ("layout/item_simple_product_0".equals(tag)) {
          return new ItemSimpleProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_product is invalid. Received: " + tag);
      }
      // Internal id 135, group 2; requires the tag layout/item_ticket_view_0.
      case  LAYOUT_ITEMTICKETVIEW: {
        if ("layout/item_ticket_view_0".equals(tag)) {
          return new ItemTicketViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_view is invalid. Received: " + tag);
      }
      // Internal id 136, group 2; requires the tag layout/item_trackorder_0.
      case  LAYOUT_ITEMTRACKORDER: {
        if ("layout/item_trackorder_0".equals(tag)) {
          return new ItemTrackorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trackorder is invalid. Received: " + tag);
      }
      // Internal id 137, group 2; only this layout's exact tag string is accepted.
      case  LAYOUT_ITEMVALLEYGIRLCOLLCITON: {
        if ("layout/item_valleygirl_collciton_0".equals(tag)) {
          return new ItemValleygirlCollcitonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_valleygirl_collciton is invalid. Received: " + tag);
      }
      // Internal id 138, group 2; requires the tag layout/item_vendorspotlight_view_0.
      case  LAYOUT_ITEMVENDORSPOTLIGHTVIEW: {
        if ("layout/item_vendorspotlight_view_0".equals(tag)) {
          return new ItemVendorspotlightViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vendorspotlight_view is invalid. Received: " + tag);
      }
      // Internal id 139, group 2; requires the tag layout/item_voteshow_view_0.
      case  LAYOUT_ITEMVOTESHOWVIEW: {
        if ("layout/item_voteshow_view_0".equals(tag)) {
          return new ItemVoteshowViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voteshow_view is invalid. Received: " + tag);
      }
      // Internal id 140, group 2; requires the tag layout/item_zone_product_0.
      case  LAYOUT_ITEMZONEPRODUCT: {
        if ("layout/item_zone_product_0".equals(tag)) {
          return new ItemZoneProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zone_product is invalid. Received: " + tag);
      }
      // Internal id 141, group 2; requires the tag layout/order_detail_head_view_0.
      case  LAYOUT_ORDERDETAILHEADVIEW: {
        if ("layout/order_detail_head_view_0".equals(tag)) {
          return new OrderDetailHeadViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_head_view is invalid. Received: " + tag);
      }
      // Internal id 142, group 2; requires the tag layout/product_head_view_0. The
      // view_product_head layout at id 189 is separate.
      case  LAYOUT_PRODUCTHEADVIEW: {
        if ("layout/product_head_view_0".equals(tag)) {
          return new ProductHeadViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_head_view is invalid. Received: " + tag);
      }
      // Internal id 143, group 2; requires the tag layout/shop_boutique_bar_0.
      case  LAYOUT_SHOPBOUTIQUEBAR: {
        if ("layout/shop_boutique_bar_0".equals(tag)) {
          return new ShopBoutiqueBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_boutique_bar is invalid. Received: " + tag);
      }
      // Internal id 144, group 2; requires the tag layout/shop_collection_banner_0.
      case  LAYOUT_SHOPCOLLECTIONBANNER: {
        if ("layout/shop_collection_banner_0".equals(tag)) {
          return new ShopCollectionBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_collection_banner is invalid. Received: " + tag);
      }
      // Internal id 145, group 2; requires the tag layout/shop_collection_flash_0.
      case  LAYOUT_SHOPCOLLECTIONFLASH: {
        if ("layout/shop_collection_flash_0".equals(tag)) {
          return new ShopCollectionFlashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_collection_flash is invalid. Received: " + tag);
      }
      // Internal id 146, group 2; requires the tag layout/shop_collection_v2_0.
      case  LAYOUT_SHOPCOLLECTIONV2: {
        if ("layout/shop_collection_v2_0".equals(tag)) {
          return new ShopCollectionV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_collection_v2 is invalid. Received: " + tag);
      }
      // Internal id 147, group 2; requires the tag layout/shop_daliynew_v2_0, spelled as the
      // layout is named.
      case  LAYOUT_SHOPDALIYNEWV2: {
        if ("layout/shop_daliynew_v2_0".equals(tag)) {
          return new ShopDaliynewV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_daliynew_v2 is invalid. Received: " + tag);
      }
      // Internal id 148, group 2; requires the tag layout/shop_galshome_product_0.
      case  LAYOUT_SHOPGALSHOMEPRODUCT: {
        if ("layout/shop_galshome_product_0".equals(tag)) {
          return new ShopGalshomeProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_galshome_product is invalid. Received: " + tag);
      }
      // Internal id 149, group 2; requires the tag layout/shop_item_athome_0.
      case  LAYOUT_SHOPITEMATHOME: {
        if ("layout/shop_item_athome_0".equals(tag)) {
          return new ShopItemAthomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_athome is invalid. Received: " + tag);
      }
      // Internal id 150, the last case of group 2: (150-1)/50 = 2. Requires the tag
      // layout/shop_item_banner_0.
      case  LAYOUT_SHOPITEMBANNER: {
        if ("layout/shop_item_banner_0".equals(tag)) {
          return new ShopItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_banner is invalid. Received: " + tag);
      }
    }
    // Ids 101 to 150 all have cases, so this null is not produced for any id getDataBinder routes
    // to group 2.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 199. This last group holds 49 layouts rather than 50,
   * because the ids end at 199.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 151: (151-1)/50 = 3 opens this group. Requires the tag
      // layout/shop_item_card_0.
      case  LAYOUT_SHOPITEMCARD: {
        if ("layout/shop_item_card_0".equals(tag)) {
          return new ShopItemCardBindingImpl(component, view);
        }
        // Like every case, this one throws and does not fall back to null when the tag is wrong.
        // Callers therefore see a mismatched tag as an exception and never as a missing binding.
        throw new IllegalArgumentException("The tag for shop_item_card is invalid. Received: " + tag);
      }
      // Internal id 152, group 3; requires the tag layout/shop_item_classify_0.
      case  LAYOUT_SHOPITEMCLASSIFY: {
        if ("layout/shop_item_classify_0".equals(tag)) {
          return new ShopItemClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_classify is invalid. Received: " + tag);
      }
      // Internal id 153, group 3; requires the tag layout/shop_item_edit_picks_0.
      case  LAYOUT_SHOPITEMEDITPICKS: {
        if ("layout/shop_item_edit_picks_0".equals(tag)) {
          return new ShopItemEditPicksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_edit_picks is invalid. Received: " + tag);
      }
      // Internal id 154, group 3; requires the tag layout/shop_item_flash_deal_0.
      case  LAYOUT_SHOPITEMFLASHDEAL: {
        if ("layout/shop_item_flash_deal_0".equals(tag)) {
          return new ShopItemFlashDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_flash_deal is invalid. Received: " + tag);
      }
      // Internal id 155, group 3; requires the tag layout/shop_item_gals_0.
      case  LAYOUT_SHOPITEMGALS: {
        if ("layout/shop_item_gals_0".equals(tag)) {
          return new ShopItemGalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_gals is invalid. Received: " + tag);
      }
      // Internal id 156, group 3; requires the tag layout/shop_item_home_title_0.
      case  LAYOUT_SHOPITEMHOMETITLE: {
        if ("layout/shop_item_home_title_0".equals(tag)) {
          return new ShopItemHomeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_home_title is invalid. Received: " + tag);
      }
      // Internal id 157, group 3; requires the tag layout/shop_item_imgview_0.
      case  LAYOUT_SHOPITEMIMGVIEW: {
        if ("layout/shop_item_imgview_0".equals(tag)) {
          return new ShopItemImgviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_imgview is invalid. Received: " + tag);
      }
      // Internal id 158, group 3; requires the tag layout/shop_item_new_arrival_0.
      case  LAYOUT_SHOPITEMNEWARRIVAL: {
        if ("layout/shop_item_new_arrival_0".equals(tag)) {
          return new ShopItemNewArrivalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_new_arrival is invalid. Received: " + tag);
      }
      // Internal id 159, group 3; requires the tag layout/shop_item_new_trendingnow_0.
      case  LAYOUT_SHOPITEMNEWTRENDINGNOW: {
        if ("layout/shop_item_new_trendingnow_0".equals(tag)) {
          return new ShopItemNewTrendingnowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_new_trendingnow is invalid. Received: " + tag);
      }
      // Internal id 160, group 3; requires the tag layout/shop_item_none_view_0.
      case  LAYOUT_SHOPITEMNONEVIEW: {
        if ("layout/shop_item_none_view_0".equals(tag)) {
          return new ShopItemNoneViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_none_view is invalid. Received: " + tag);
      }
      // Internal id 161, group 3. The list variant's tag at id 162 is longer and fails here.
      case  LAYOUT_SHOPITEMOUTFITS: {
        if ("layout/shop_item_outfits_0".equals(tag)) {
          return new ShopItemOutfitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_outfits is invalid. Received: " + tag);
      }
      // Internal id 162, group 3; requires the tag layout/shop_item_outfits_list_0.
      case  LAYOUT_SHOPITEMOUTFITSLIST: {
        if ("layout/shop_item_outfits_list_0".equals(tag)) {
          return new ShopItemOutfitsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_outfits_list is invalid. Received: " + tag);
      }
      // Internal id 163, group 3; requires the tag layout/shop_item_pre_order_0.
      case  LAYOUT_SHOPITEMPREORDER: {
        if ("layout/shop_item_pre_order_0".equals(tag)) {
          return new ShopItemPreOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_pre_order is invalid. Received: " + tag);
      }
      // Internal id 164, group 3; requires the tag layout/shop_item_video_0.
      case  LAYOUT_SHOPITEMVIDEO: {
        if ("layout/shop_item_video_0".equals(tag)) {
          return new ShopItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_video is invalid. Received: " + tag);
      }
      // Internal id 165, group 3; requires the tag layout/shop_item_viewflipper_0.
      case  LAYOUT_SHOPITEMVIEWFLIPPER: {
        if ("layout/shop_item_viewflipper_0".equals(tag)) {
          return new ShopItemViewflipperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_viewflipper is invalid. Received: " + tag);
      }
      // Internal id 166, group 3. Ids 166 to 172 are seven toolbar layouts, each matched by its
      // own tag.
      case  LAYOUT_TOOLBARCATEGORY: {
        if ("layout/toolbar_category_0".equals(tag)) {
          return new ToolbarCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_category is invalid. Received: " + tag);
      }
      // Internal id 167, group 3; requires the tag layout/toolbar_filter_dialog_0.
      case  LAYOUT_TOOLBARFILTERDIALOG: {
        if ("layout/toolbar_filter_dialog_0".equals(tag)) {
          return new ToolbarFilterDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_filter_dialog is invalid. Received: " + tag);
      }
      // Internal id 168, group 3; requires the tag layout/toolbar_home_0.
      case  LAYOUT_TOOLBARHOME: {
        if ("layout/toolbar_home_0".equals(tag)) {
          return new ToolbarHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_home is invalid. Received: " + tag);
      }
      // Internal id 169, group 3; requires the tag layout/toolbar_main_0.
      case  LAYOUT_TOOLBARMAIN: {
        if ("layout/toolbar_main_0".equals(tag)) {
          return new ToolbarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
      }
      // Internal id 170, group 3; requires the tag layout/toolbar_product_0.
      case  LAYOUT_TOOLBARPRODUCT: {
        if ("layout/toolbar_product_0".equals(tag)) {
          return new ToolbarProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_product is invalid. Received: " + tag);
      }
      // Internal id 171, group 3; requires the tag layout/toolbar_showcase_0.
      case  LAYOUT_TOOLBARSHOWCASE: {
        if ("layout/toolbar_showcase_0".equals(tag)) {
          return new ToolbarShowcaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_showcase is invalid. Received: " + tag);
      }
      // Internal id 172, group 3; requires the tag layout/toolbar_vote_0.
      case  LAYOUT_TOOLBARVOTE: {
        if ("layout/toolbar_vote_0".equals(tag)) {
          return new ToolbarVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_vote is invalid. Received: " + tag);
      }
      // Internal id 173, group 3; requires the tag layout/view_all_review_head_0.
      case  LAYOUT_VIEWALLREVIEWHEAD: {
        if ("layout/view_all_review_head_0".equals(tag)) {
          return new ViewAllReviewHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_all_review_head is invalid. Received: " + tag);
      }
      // Internal id 174, group 3; requires the tag layout/view_countdown_0.
      case  LAYOUT_VIEWCOUNTDOWN: {
        if ("layout/view_countdown_0".equals(tag)) {
          return new ViewCountdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_countdown is invalid. Received: " + tag);
      }
      // Internal id 175, group 3; requires the tag layout/view_drawer_filter_0.
      case  LAYOUT_VIEWDRAWERFILTER: {
        if ("layout/view_drawer_filter_0".equals(tag)) {
          return new ViewDrawerFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_drawer_filter is invalid. Received: " + tag);
      }
      // Internal id 176, group 3. The tag ending variant_out_0 belongs to id 177 and throws here.
      case  LAYOUT_VIEWEDITVARIANT: {
        if ("layout/view_edit_variant_0".equals(tag)) {
          return new ViewEditVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_edit_variant is invalid. Received: " + tag);
      }
      // Internal id 177, group 3; requires the tag layout/view_edit_variant_out_0.
      case  LAYOUT_VIEWEDITVARIANTOUT: {
        if ("layout/view_edit_variant_out_0".equals(tag)) {
          return new ViewEditVariantOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_edit_variant_out is invalid. Received: " + tag);
      }
      // Internal id 178, group 3; requires the tag layout/view_editgals_0.
      case  LAYOUT_VIEWEDITGALS: {
        if ("layout/view_editgals_0".equals(tag)) {
          return new ViewEditgalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editgals is invalid. Received: " + tag);
      }
      // Internal id 179, group 3; requires the tag layout/view_editproduct_0, not the longer
      // productcase tag of id 180.
      case  LAYOUT_VIEWEDITPRODUCT: {
        if ("layout/view_editproduct_0".equals(tag)) {
          return new ViewEditproductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editproduct is invalid. Received: " + tag);
      }
      // Internal id 180, group 3; requires the tag layout/view_editproductcase_0.
      case  LAYOUT_VIEWEDITPRODUCTCASE: {
        if ("layout/view_editproductcase_0".equals(tag)) {
          return new ViewEditproductcaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editproductcase is invalid. Received: " + tag);
      }
      // Internal id 181, group 3. This is one of three select-variant layouts (ids 181, 197, 198),
      // and each has its own tag.
      case  LAYOUT_VIEWINCLUDESELECTVARIANT: {
        if ("layout/view_include_select_variant_0".equals(tag)) {
          return new ViewIncludeSelectVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_include_select_variant is invalid. Received: " + tag);
      }
      // Internal id 182, group 3; requires the tag layout/view_indicator_0.
      case  LAYOUT_VIEWINDICATOR: {
        if ("layout/view_indicator_0".equals(tag)) {
          return new ViewIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_indicator is invalid. Received: " + tag);
      }
      // Internal id 183, group 3; requires the tag layout/view_item_review_0.
      case  LAYOUT_VIEWITEMREVIEW: {
        if ("layout/view_item_review_0".equals(tag)) {
          return new ViewItemReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_review is invalid. Received: " + tag);
      }
      // Internal id 184, group 3; requires the tag layout/view_model_info_0.
      case  LAYOUT_VIEWMODELINFO: {
        if ("layout/view_model_info_0".equals(tag)) {
          return new ViewModelInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_model_info is invalid. Received: " + tag);
      }
      // Internal id 185, group 3; requires the tag layout/view_normal_toolbar_0.
      case  LAYOUT_VIEWNORMALTOOLBAR: {
        if ("layout/view_normal_toolbar_0".equals(tag)) {
          return new ViewNormalToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_normal_toolbar is invalid. Received: " + tag);
      }
      // Internal id 186, group 3; requires the tag layout/view_order_confirm_head_0.
      case  LAYOUT_VIEWORDERCONFIRMHEAD: {
        if ("layout/view_order_confirm_head_0".equals(tag)) {
          return new ViewOrderConfirmHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_confirm_head is invalid. Received: " + tag);
      }
      // Internal id 187, group 3; requires the tag layout/view_order_item_head_0.
      case  LAYOUT_VIEWORDERITEMHEAD: {
        if ("layout/view_order_item_head_0".equals(tag)) {
          return new ViewOrderItemHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_item_head is invalid. Received: " + tag);
      }
      // Internal id 188, group 3; requires the tag layout/view_pre_order_0.
      case  LAYOUT_VIEWPREORDER: {
        if ("layout/view_pre_order_0".equals(tag)) {
          return new ViewPreOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pre_order is invalid. Received: " + tag);
      }
      // Internal id 189, group 3; requires the tag layout/view_product_head_0.
      case  LAYOUT_VIEWPRODUCTHEAD: {
        if ("layout/view_product_head_0".equals(tag)) {
          return new ViewProductHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_head is invalid. Received: " + tag);
      }
      // Internal id 190, group 3; requires the tag layout/view_product_image_0.
      case  LAYOUT_VIEWPRODUCTIMAGE: {
        if ("layout/view_product_image_0".equals(tag)) {
          return new ViewProductImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_image is invalid. Received: " + tag);
      }
      // Internal id 191, group 3; requires the tag layout/view_product_out_select_0.
      case  LAYOUT_VIEWPRODUCTOUTSELECT: {
        if ("layout/view_product_out_select_0".equals(tag)) {
          return new ViewProductOutSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_out_select is invalid. Received: " + tag);
      }
      // Internal id 192, group 3. The tag of the list layout at id 193 is longer and fails here.
      case  LAYOUT_VIEWPRODUCTSELECT: {
        if ("layout/view_product_select_0".equals(tag)) {
          return new ViewProductSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_select is invalid. Received: " + tag);
      }
      // Internal id 193, group 3; requires the tag layout/view_product_select_list_0.
      case  LAYOUT_VIEWPRODUCTSELECTLIST: {
        if ("layout/view_product_select_list_0".equals(tag)) {
          return new ViewProductSelectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_select_list is invalid. Received: " + tag);
      }
      // Internal id 194, group 3; requires the tag layout/view_productshow_image_0.
      case  LAYOUT_VIEWPRODUCTSHOWIMAGE: {
        if ("layout/view_productshow_image_0".equals(tag)) {
          return new ViewProductshowImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_productshow_image is invalid. Received: " + tag);
      }
      // Internal id 195, group 3; requires the tag layout/view_search_history_0.
      case  LAYOUT_VIEWSEARCHHISTORY: {
        if ("layout/view_search_history_0".equals(tag)) {
          return new ViewSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_history is invalid. Received: " + tag);
      }
      // Internal id 196, group 3; requires the tag layout/view_search_result_0.
      case  LAYOUT_VIEWSEARCHRESULT: {
        if ("layout/view_search_result_0".equals(tag)) {
          return new ViewSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result is invalid. Received: " + tag);
      }
      // Internal id 197, group 3; requires the tag layout/view_select_variant_0, which is not the
      // same as id 198's view_variant_select.
      case  LAYOUT_VIEWSELECTVARIANT: {
        if ("layout/view_select_variant_0".equals(tag)) {
          return new ViewSelectVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_select_variant is invalid. Received: " + tag);
      }
      // Internal id 198, group 3; requires the tag layout/view_variant_select_0.
      case  LAYOUT_VIEWVARIANTSELECT: {
        if ("layout/view_variant_select_0".equals(tag)) {
          return new ViewVariantSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_variant_select is invalid. Received: " + tag);
      }
      // Internal id 199, the highest: (199-1)/50 = 3. Requires the tag layout/view_view_pager_0.
      case  LAYOUT_VIEWVIEWPAGER: {
        if ("layout/view_view_pager_0".equals(tag)) {
          return new ViewViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_view_pager is invalid. Received: " + tag);
      }
    }
    // Ids 151 to 199 all have cases. Ids 200 and above would also compute group 3 until 200, yet
    // no such ids exist in the lookup table.
    return null;
  }

  /**
   * Single-view entry point. It translates the resource layout id to an internal id, insists on a
   * root tag, then picks the lookup method by group. It returns null when the layout is not in the
   * table; a known layout with a wrong tag throws in the group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that was never put, so any layout outside the
    // 199 listed gets internalId 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The positive check is what turns a missing layout into a plain null result rather than a
    // dispatch into the group switch.
    if(internalId > 0) {
      // The tag is read once here and passed down, so each case compares against the same object.
      Object tag = view.getTag();
      if(tag == null) {
        // Rejected before grouping, so no case ever compares against null and every
        // IllegalArgumentException message names a real tag.
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // Each lookup method covers a block of 50 internal ids.
      int groupNum = (internalId-1)/50;
      // Example: R.layout.item_pick_view maps to 102, and (102-1)/50 = 2 calls
      // internalGetViewDataBinding2. Integer division makes ids 1 to 50 give 0, 51 to 100 give 1,
      // 101 to 150 give 2 and 151 to 199 give 3.
      switch(groupNum) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for any group number above 3, which the switch has no case
    // for.
    return null;
  }

  /**
   * Multi-root entry point. It returns null for a null or empty array. Otherwise, when the layout
   * is in the table, it checks only the first view's tag and throws if that tag is null. Every
   * path that does not throw returns null, since no group method is called from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause an index
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: unknown layouts give 0 and skip the tag check.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first root's tag is examined; the other views in the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the main lookup. A root tag such as layout/toolbar_home_0 becomes
   * R.layout.toolbar_home through InnerLayoutIdLookup. A result of 0 means not found, both for a
   * null tag and for a tag missing from the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs first. It also keeps InnerLayoutIdLookup from being loaded when the tag
    // is null, since that class's table is built on first access.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and fills its 199 entries; later calls only
    // read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is tested before unboxing, because unboxing a null Integer would throw
    // NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding id from InnerBrLookup. SparseArray.get gives null for
   * an id without an entry, so ids outside 0 to 46 yield null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its 47 names.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the other mappers this one depends on: one instance of the data binding library's base
   * adapters mapper. A new list and a new mapper instance are made on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of binding properties, indexed by the numeric ids that binding classes use for their
   * variables. As a separate nested class, its static table is built only when the class is first
   * used, which happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 46 are filled below, so the table holds 47 names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(48);

    static {
      // Id 0 maps to _all. Ids 1 to 46 each map to one variable name used by the layouts' binding
      // classes.
      sKeys.put(0, "_all");
      // Keys are consecutive from 0, so SparseArray stores them in the same order they are put.
      sKeys.put(1, "gift");
      sKeys.put(2, "handler");
      sKeys.put(3, "alertModule");
      sKeys.put(4, "data");
      sKeys.put(5, "colletion");
      sKeys.put(6, "wishlist");
      sKeys.put(7, "orderItemModule");
      // Ids 8 and 22 hold names that differ only in letter case. Lookup is by number, so Product
      // and product stay two distinct entries.
      sKeys.put(8, "Product");
      sKeys.put(9, "viewModule");
      sKeys.put(10, "orderStatus");
      // Ids 11, 12, 14 and 20 are separate names ending in Entity. Each keeps its own id, so a
      // binding that sets one does not touch the others.
      sKeys.put(11, "productEntity");
      sKeys.put(12, "commentEntity");
      sKeys.put(13, "type");
      sKeys.put(14, "productDetailEntity");
      sKeys.put(15, "editProduct");
      sKeys.put(16, "promotionDelivery");
      sKeys.put(17, "pick");
      sKeys.put(18, "imageUrl");
      // Id 19 maps to credit. Credit appears in several layout names above, but this id names a
      // variable, not a layout.
      sKeys.put(19, "credit");
      sKeys.put(20, "orderHistoryEntity");
      sKeys.put(21, "alertEntity");
      // Id 22, the lowercase partner of id 8.
      sKeys.put(22, "product");
      sKeys.put(23, "address");
      sKeys.put(24, "orderNo");
      sKeys.put(25, "coupon");
      sKeys.put(26, "question");
      sKeys.put(27, "method");
      sKeys.put(28, "orderConfirmEntity");
      // Ids 28 and 34 are two separate variables whose names share the orderConfirm prefix.
      sKeys.put(29, "useCoupon");
      sKeys.put(30, "bagData");
      sKeys.put(31, "lastMessage");
      sKeys.put(32, "message");
      sKeys.put(33, "url");
      sKeys.put(34, "orderConfirm");
      sKeys.put(35, "newUser");
      sKeys.put(36, "name");
      sKeys.put(37, "comment");
      sKeys.put(38, "orders");
      // Id 39 maps to position.
      sKeys.put(39, "position");
      sKeys.put(40, "time");
      sKeys.put(41, "orderModule");
      sKeys.put(42, "ticketViewModule");
      sKeys.put(43, "word");
      sKeys.put(44, "promotion");
      sKeys.put(45, "orderDisList");
      // Id 46 is the last entry and the highest id convertBrIdToString can resolve.
      sKeys.put(46, "m1073");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId. Being a nested class, its map is
   * built on first use rather than when DataBinderMapperImpl loads. Its keys must equal, character
   * for character, the strings tested in the matching cases of the internalGetViewDataBinding
   * methods.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per layout, 199 in all, the same count as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(199);

    static {
      // For example, getLayoutId("layout/activity_behindcm_0") returns R.layout.activity_behindcm.
      // Feeding that id to getDataBinder then gives internal id 1, whose case tests the same tag
      // string.
      sKeys.put("layout/activity_behindcm_0", com.dalvitro.dalvitro.R.layout.activity_behindcm);
      sKeys.put("layout/activity_category_detail_0", com.dalvitro.dalvitro.R.layout.activity_category_detail);
      sKeys.put("layout/activity_clogpersonage_0", com.dalvitro.dalvitro.R.layout.activity_clogpersonage);
      sKeys.put("layout/activity_collection_flash_0", com.dalvitro.dalvitro.R.layout.activity_collection_flash);
      sKeys.put("layout/activity_countries_0", com.dalvitro.dalvitro.R.layout.activity_countries);
      sKeys.put("layout/activity_edit_profile_0", com.dalvitro.dalvitro.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_facebooklive_0", com.dalvitro.dalvitro.R.layout.activity_facebooklive);
      sKeys.put("layout/activity_following_0", com.dalvitro.dalvitro.R.layout.activity_following);
      sKeys.put("layout/activity_klarna_0", com.dalvitro.dalvitro.R.layout.activity_klarna);
      sKeys.put("layout/activity_livevideo_0", com.dalvitro.dalvitro.R.layout.activity_livevideo);
      sKeys.put("layout/activity_lookbook_0", com.dalvitro.dalvitro.R.layout.activity_lookbook);
      // The tag layout/activity_main_0 resolves to R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to internal id 12.
      sKeys.put("layout/activity_main_0", com.dalvitro.dalvitro.R.layout.activity_main);
      sKeys.put("layout/activity_notification_setting_0", com.dalvitro.dalvitro.R.layout.activity_notification_setting);
      sKeys.put("layout/activity_ootd_0", com.dalvitro.dalvitro.R.layout.activity_ootd);
      sKeys.put("layout/activity_ootddetails_0", com.dalvitro.dalvitro.R.layout.activity_ootddetails);
      sKeys.put("layout/activity_orders_0", com.dalvitro.dalvitro.R.layout.activity_orders);
      sKeys.put("layout/activity_playvideo_0", com.dalvitro.dalvitro.R.layout.activity_playvideo);
      sKeys.put("layout/activity_preview_0", com.dalvitro.dalvitro.R.layout.activity_preview);
      sKeys.put("layout/activity_product_rate_0", com.dalvitro.dalvitro.R.layout.activity_product_rate);
      sKeys.put("layout/activity_showcase_0", com.dalvitro.dalvitro.R.layout.activity_showcase);
      sKeys.put("layout/activity_vendors_0", com.dalvitro.dalvitro.R.layout.activity_vendors);
      sKeys.put("layout/alert_item_collection_0", com.dalvitro.dalvitro.R.layout.alert_item_collection);
      sKeys.put("layout/alert_item_coupon_0", com.dalvitro.dalvitro.R.layout.alert_item_coupon);
      sKeys.put("layout/alert_item_credit_0", com.dalvitro.dalvitro.R.layout.alert_item_credit);
      sKeys.put("layout/alert_item_only_text_0", com.dalvitro.dalvitro.R.layout.alert_item_only_text);
      sKeys.put("layout/alert_item_product_0", com.dalvitro.dalvitro.R.layout.alert_item_product);
      sKeys.put("layout/alert_item_product_list_0", com.dalvitro.dalvitro.R.layout.alert_item_product_list);
      sKeys.put("layout/alert_item_small_image_0", com.dalvitro.dalvitro.R.layout.alert_item_small_image);
      sKeys.put("layout/dialog_filter_view_0", com.dalvitro.dalvitro.R.layout.dialog_filter_view);
      sKeys.put("layout/drawer_menu_0", com.dalvitro.dalvitro.R.layout.drawer_menu);
      sKeys.put("layout/fragment_category_0", com.dalvitro.dalvitro.R.layout.fragment_category);
      sKeys.put("layout/fragment_clog_0", com.dalvitro.dalvitro.R.layout.fragment_clog);
      sKeys.put("layout/fragment_detai_clog_0", com.dalvitro.dalvitro.R.layout.fragment_detai_clog);
      sKeys.put("layout/fragment_home_0", com.dalvitro.dalvitro.R.layout.fragment_home);
      sKeys.put("layout/fragment_hometab_0", com.dalvitro.dalvitro.R.layout.fragment_hometab);
      sKeys.put("layout/fragment_me_0", com.dalvitro.dalvitro.R.layout.fragment_me);
      sKeys.put("layout/fragment_new_0", com.dalvitro.dalvitro.R.layout.fragment_new);
      sKeys.put("layout/fragment_notification_0", com.dalvitro.dalvitro.R.layout.fragment_notification);
      sKeys.put("layout/fragment_orderlist_0", com.dalvitro.dalvitro.R.layout.fragment_orderlist);
      sKeys.put("layout/fragment_product_0", com.dalvitro.dalvitro.R.layout.fragment_product);
      sKeys.put("layout/fragment_product_list_0", com.dalvitro.dalvitro.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_shop_0", com.dalvitro.dalvitro.R.layout.fragment_shop);
      sKeys.put("layout/fragment_shoppingcart_0", com.dalvitro.dalvitro.R.layout.fragment_shoppingcart);
      sKeys.put("layout/head_show_preview_0", com.dalvitro.dalvitro.R.layout.head_show_preview);
      sKeys.put("layout/head_show_vote_0", com.dalvitro.dalvitro.R.layout.head_show_vote);
      sKeys.put("layout/header_me_fragment_0", com.dalvitro.dalvitro.R.layout.header_me_fragment);
      sKeys.put("layout/header_product_detail_view_0", com.dalvitro.dalvitro.R.layout.header_product_detail_view);
      sKeys.put("layout/item_bag_coupon_0", com.dalvitro.dalvitro.R.layout.item_bag_coupon);
      sKeys.put("layout/item_bag_credit_0", com.dalvitro.dalvitro.R.layout.item_bag_credit);
      // Last tag whose layout falls in the first group, internal id 50.
      sKeys.put("layout/item_bag_domestic_country_0", com.dalvitro.dalvitro.R.layout.item_bag_domestic_country);
      // First tag whose layout falls in the second group, internal id 51.
      sKeys.put("layout/item_bag_edit_0", com.dalvitro.dalvitro.R.layout.item_bag_edit);
      sKeys.put("layout/item_bag_gift_info_0", com.dalvitro.dalvitro.R.layout.item_bag_gift_info);
      sKeys.put("layout/item_bag_overseas_delivery_0", com.dalvitro.dalvitro.R.layout.item_bag_overseas_delivery);
      sKeys.put("layout/item_bag_overseas_deliveryv2_0", com.dalvitro.dalvitro.R.layout.item_bag_overseas_deliveryv2);
      sKeys.put("layout/item_bag_payment_list_0", com.dalvitro.dalvitro.R.layout.item_bag_payment_list);
      sKeys.put("layout/item_bag_product_0", com.dalvitro.dalvitro.R.layout.item_bag_product);
      sKeys.put("layout/item_bag_product_none_0", com.dalvitro.dalvitro.R.layout.item_bag_product_none);
      sKeys.put("layout/item_bag_return_insurance_0", com.dalvitro.dalvitro.R.layout.item_bag_return_insurance);
      sKeys.put("layout/item_bag_shipping_address_0", com.dalvitro.dalvitro.R.layout.item_bag_shipping_address);
      sKeys.put("layout/item_bag_summary_0", com.dalvitro.dalvitro.R.layout.item_bag_summary);
      sKeys.put("layout/item_boutique_0", com.dalvitro.dalvitro.R.layout.item_boutique);
      sKeys.put("layout/item_cardproduct_0", com.dalvitro.dalvitro.R.layout.item_cardproduct);
      sKeys.put("layout/item_category_0", com.dalvitro.dalvitro.R.layout.item_category);
      sKeys.put("layout/item_category_title_0", com.dalvitro.dalvitro.R.layout.item_category_title);
      sKeys.put("layout/item_collection_select_0", com.dalvitro.dalvitro.R.layout.item_collection_select);
      sKeys.put("layout/item_collection_type_0", com.dalvitro.dalvitro.R.layout.item_collection_type);
      sKeys.put("layout/item_collection_vendors_0", com.dalvitro.dalvitro.R.layout.item_collection_vendors);
      sKeys.put("layout/item_colletion_title_0", com.dalvitro.dalvitro.R.layout.item_colletion_title);
      sKeys.put("layout/item_credit_view_0", com.dalvitro.dalvitro.R.layout.item_credit_view);
      sKeys.put("layout/item_dalinew_title_0", com.dalvitro.dalvitro.R.layout.item_dalinew_title);
      sKeys.put("layout/item_detail_review_0", com.dalvitro.dalvitro.R.layout.item_detail_review);
      sKeys.put("layout/item_early_bird_list_0", com.dalvitro.dalvitro.R.layout.item_early_bird_list);
      sKeys.put("layout/item_fashion_colltion_0", com.dalvitro.dalvitro.R.layout.item_fashion_colltion);
      sKeys.put("layout/item_filter_view_0", com.dalvitro.dalvitro.R.layout.item_filter_view);
      sKeys.put("layout/item_flashsale_products_0", com.dalvitro.dalvitro.R.layout.item_flashsale_products);
      sKeys.put("layout/item_freeprogram_0", com.dalvitro.dalvitro.R.layout.item_freeprogram);
      sKeys.put("layout/item_freeshipping_enjoy_0", com.dalvitro.dalvitro.R.layout.item_freeshipping_enjoy);
      sKeys.put("layout/item_gals_view_0", com.dalvitro.dalvitro.R.layout.item_gals_view);
      sKeys.put("layout/item_hot_search_0", com.dalvitro.dalvitro.R.layout.item_hot_search);
      sKeys.put("layout/item_hotv2_search_0", com.dalvitro.dalvitro.R.layout.item_hotv2_search);
      sKeys.put("layout/item_hotv3_search_0", com.dalvitro.dalvitro.R.layout.item_hotv3_search);
      sKeys.put("layout/item_image_0", com.dalvitro.dalvitro.R.layout.item_image);
      sKeys.put("layout/item_lilyapparel_collciton_0", com.dalvitro.dalvitro.R.layout.item_lilyapparel_collciton);
      sKeys.put("layout/item_lilyapparel_title_0", com.dalvitro.dalvitro.R.layout.item_lilyapparel_title);
      sKeys.put("layout/item_list_address_0", com.dalvitro.dalvitro.R.layout.item_list_address);
      sKeys.put("layout/item_live_videolive_0", com.dalvitro.dalvitro.R.layout.item_live_videolive);
      // Ids 86 and 87 have tags that differ in underscores and word order; both map to separate
      // layout ids.
      sKeys.put("layout/item_livevideo_0", com.dalvitro.dalvitro.R.layout.item_livevideo);
      sKeys.put("layout/item_lookbook_gals_view_0", com.dalvitro.dalvitro.R.layout.item_lookbook_gals_view);
      sKeys.put("layout/item_notification_setting_0", com.dalvitro.dalvitro.R.layout.item_notification_setting);
      sKeys.put("layout/item_oodts_view_0", com.dalvitro.dalvitro.R.layout.item_oodts_view);
      sKeys.put("layout/item_ootd_level_0", com.dalvitro.dalvitro.R.layout.item_ootd_level);
      sKeys.put("layout/item_ootd_view_0", com.dalvitro.dalvitro.R.layout.item_ootd_view);
      sKeys.put("layout/item_ootds_product_0", com.dalvitro.dalvitro.R.layout.item_ootds_product);
      sKeys.put("layout/item_order_history_0", com.dalvitro.dalvitro.R.layout.item_order_history);
      sKeys.put("layout/item_order_product_0", com.dalvitro.dalvitro.R.layout.item_order_product);
      sKeys.put("layout/item_order_view_0", com.dalvitro.dalvitro.R.layout.item_order_view);
      sKeys.put("layout/item_orderv2_view_0", com.dalvitro.dalvitro.R.layout.item_orderv2_view);
      sKeys.put("layout/item_payment_imgview_0", com.dalvitro.dalvitro.R.layout.item_payment_imgview);
      sKeys.put("layout/item_payment_view_0", com.dalvitro.dalvitro.R.layout.item_payment_view);
      // Tag for internal id 100, the last of the second group.
      sKeys.put("layout/item_paymentv2_view_0", com.dalvitro.dalvitro.R.layout.item_paymentv2_view);
      // Tag for internal id 101, the first of the third group. Its string differs from the line
      // above only in the letter order inside paymen/payment.
      sKeys.put("layout/item_paymenv2t_view_0", com.dalvitro.dalvitro.R.layout.item_paymenv2t_view);
      sKeys.put("layout/item_pick_view_0", com.dalvitro.dalvitro.R.layout.item_pick_view);
      sKeys.put("layout/item_pre_product_0", com.dalvitro.dalvitro.R.layout.item_pre_product);
      sKeys.put("layout/item_pre_v2_product_0", com.dalvitro.dalvitro.R.layout.item_pre_v2_product);
      sKeys.put("layout/item_pre_v3_product_0", com.dalvitro.dalvitro.R.layout.item_pre_v3_product);
      sKeys.put("layout/item_pre_v4_product_0", com.dalvitro.dalvitro.R.layout.item_pre_v4_product);
      sKeys.put("layout/item_product_all_view_0", com.dalvitro.dalvitro.R.layout.item_product_all_view);
      sKeys.put("layout/item_product_clog_0", com.dalvitro.dalvitro.R.layout.item_product_clog);
      sKeys.put("layout/item_product_collection_0", com.dalvitro.dalvitro.R.layout.item_product_collection);
      sKeys.put("layout/item_product_match_view_0", com.dalvitro.dalvitro.R.layout.item_product_match_view);
      sKeys.put("layout/item_product_select_view_0", com.dalvitro.dalvitro.R.layout.item_product_select_view);
      sKeys.put("layout/item_product_v2_view_0", com.dalvitro.dalvitro.R.layout.item_product_v2_view);
      // Exact string keys: layout/item_product_view_0 resolves only to its own layout, never to
      // the _home or _horizontal layouts below it.
      sKeys.put("layout/item_product_view_0", com.dalvitro.dalvitro.R.layout.item_product_view);
      sKeys.put("layout/item_product_view_home_0", com.dalvitro.dalvitro.R.layout.item_product_view_home);
      sKeys.put("layout/item_product_view_horizontal_0", com.dalvitro.dalvitro.R.layout.item_product_view_horizontal);
      sKeys.put("layout/item_product_wisilist_view_0", com.dalvitro.dalvitro.R.layout.item_product_wisilist_view);
      sKeys.put("layout/item_productflash_view_0", com.dalvitro.dalvitro.R.layout.item_productflash_view);
      sKeys.put("layout/item_productlive_view_0", com.dalvitro.dalvitro.R.layout.item_productlive_view);
      sKeys.put("layout/item_productv3_view_0", com.dalvitro.dalvitro.R.layout.item_productv3_view);
      sKeys.put("layout/item_rankproduct_view_0", com.dalvitro.dalvitro.R.layout.item_rankproduct_view);
      sKeys.put("layout/item_recommended_product_0", com.dalvitro.dalvitro.R.layout.item_recommended_product);
      sKeys.put("layout/item_review_0", com.dalvitro.dalvitro.R.layout.item_review);
      sKeys.put("layout/item_search_product_0", com.dalvitro.dalvitro.R.layout.item_search_product);
      sKeys.put("layout/item_search_word_0", com.dalvitro.dalvitro.R.layout.item_search_word);
      sKeys.put("layout/item_select_address_0", com.dalvitro.dalvitro.R.layout.item_select_address);
      sKeys.put("layout/item_select_coupon_0", com.dalvitro.dalvitro.R.layout.item_select_coupon);
      sKeys.put("layout/item_select_items_0", com.dalvitro.dalvitro.R.layout.item_select_items);
      sKeys.put("layout/item_self_question_0", com.dalvitro.dalvitro.R.layout.item_self_question);
      sKeys.put("layout/item_shipping_method_0", com.dalvitro.dalvitro.R.layout.item_shipping_method);
      sKeys.put("layout/item_shop_collection_0", com.dalvitro.dalvitro.R.layout.item_shop_collection);
      sKeys.put("layout/item_shop_collection_gals_0", com.dalvitro.dalvitro.R.layout.item_shop_collection_gals);
      sKeys.put("layout/item_shop_crazy_zone_0", com.dalvitro.dalvitro.R.layout.item_shop_crazy_zone);
      sKeys.put("layout/item_shows_product_0", com.dalvitro.dalvitro.R.layout.item_shows_product);
      sKeys.put("layout/item_simple_product_0", com.dalvitro.dalvitro.R.layout.item_simple_product);
      sKeys.put("layout/item_ticket_view_0", com.dalvitro.dalvitro.R.layout.item_ticket_view);
      sKeys.put("layout/item_trackorder_0", com.dalvitro.dalvitro.R.layout.item_trackorder);
      sKeys.put("layout/item_valleygirl_collciton_0", com.dalvitro.dalvitro.R.layout.item_valleygirl_collciton);
      sKeys.put("layout/item_vendorspotlight_view_0", com.dalvitro.dalvitro.R.layout.item_vendorspotlight_view);
      sKeys.put("layout/item_voteshow_view_0", com.dalvitro.dalvitro.R.layout.item_voteshow_view);
      sKeys.put("layout/item_zone_product_0", com.dalvitro.dalvitro.R.layout.item_zone_product);
      sKeys.put("layout/order_detail_head_view_0", com.dalvitro.dalvitro.R.layout.order_detail_head_view);
      sKeys.put("layout/product_head_view_0", com.dalvitro.dalvitro.R.layout.product_head_view);
      sKeys.put("layout/shop_boutique_bar_0", com.dalvitro.dalvitro.R.layout.shop_boutique_bar);
      sKeys.put("layout/shop_collection_banner_0", com.dalvitro.dalvitro.R.layout.shop_collection_banner);
      sKeys.put("layout/shop_collection_flash_0", com.dalvitro.dalvitro.R.layout.shop_collection_flash);
      sKeys.put("layout/shop_collection_v2_0", com.dalvitro.dalvitro.R.layout.shop_collection_v2);
      sKeys.put("layout/shop_daliynew_v2_0", com.dalvitro.dalvitro.R.layout.shop_daliynew_v2);
      sKeys.put("layout/shop_galshome_product_0", com.dalvitro.dalvitro.R.layout.shop_galshome_product);
      sKeys.put("layout/shop_item_athome_0", com.dalvitro.dalvitro.R.layout.shop_item_athome);
      // Tag for internal id 150, the last of the third group.
      sKeys.put("layout/shop_item_banner_0", com.dalvitro.dalvitro.R.layout.shop_item_banner);
      // Tag for internal id 151, the first of the fourth group.
      sKeys.put("layout/shop_item_card_0", com.dalvitro.dalvitro.R.layout.shop_item_card);
      sKeys.put("layout/shop_item_classify_0", com.dalvitro.dalvitro.R.layout.shop_item_classify);
      sKeys.put("layout/shop_item_edit_picks_0", com.dalvitro.dalvitro.R.layout.shop_item_edit_picks);
      sKeys.put("layout/shop_item_flash_deal_0", com.dalvitro.dalvitro.R.layout.shop_item_flash_deal);
      sKeys.put("layout/shop_item_gals_0", com.dalvitro.dalvitro.R.layout.shop_item_gals);
      sKeys.put("layout/shop_item_home_title_0", com.dalvitro.dalvitro.R.layout.shop_item_home_title);
      sKeys.put("layout/shop_item_imgview_0", com.dalvitro.dalvitro.R.layout.shop_item_imgview);
      sKeys.put("layout/shop_item_new_arrival_0", com.dalvitro.dalvitro.R.layout.shop_item_new_arrival);
      sKeys.put("layout/shop_item_new_trendingnow_0", com.dalvitro.dalvitro.R.layout.shop_item_new_trendingnow);
      sKeys.put("layout/shop_item_none_view_0", com.dalvitro.dalvitro.R.layout.shop_item_none_view);
      sKeys.put("layout/shop_item_outfits_0", com.dalvitro.dalvitro.R.layout.shop_item_outfits);
      sKeys.put("layout/shop_item_outfits_list_0", com.dalvitro.dalvitro.R.layout.shop_item_outfits_list);
      sKeys.put("layout/shop_item_pre_order_0", com.dalvitro.dalvitro.R.layout.shop_item_pre_order);
      sKeys.put("layout/shop_item_video_0", com.dalvitro.dalvitro.R.layout.shop_item_video);
      sKeys.put("layout/shop_item_viewflipper_0", com.dalvitro.dalvitro.R.layout.shop_item_viewflipper);
      sKeys.put("layout/toolbar_category_0", com.dalvitro.dalvitro.R.layout.toolbar_category);
      sKeys.put("layout/toolbar_filter_dialog_0", com.dalvitro.dalvitro.R.layout.toolbar_filter_dialog);
      sKeys.put("layout/toolbar_home_0", com.dalvitro.dalvitro.R.layout.toolbar_home);
      sKeys.put("layout/toolbar_main_0", com.dalvitro.dalvitro.R.layout.toolbar_main);
      sKeys.put("layout/toolbar_product_0", com.dalvitro.dalvitro.R.layout.toolbar_product);
      sKeys.put("layout/toolbar_showcase_0", com.dalvitro.dalvitro.R.layout.toolbar_showcase);
      sKeys.put("layout/toolbar_vote_0", com.dalvitro.dalvitro.R.layout.toolbar_vote);
      sKeys.put("layout/view_all_review_head_0", com.dalvitro.dalvitro.R.layout.view_all_review_head);
      sKeys.put("layout/view_countdown_0", com.dalvitro.dalvitro.R.layout.view_countdown);
      sKeys.put("layout/view_drawer_filter_0", com.dalvitro.dalvitro.R.layout.view_drawer_filter);
      // Tag for internal id 176. The _out variant on the next line maps to a separate layout id.
      sKeys.put("layout/view_edit_variant_0", com.dalvitro.dalvitro.R.layout.view_edit_variant);
      sKeys.put("layout/view_edit_variant_out_0", com.dalvitro.dalvitro.R.layout.view_edit_variant_out);
      sKeys.put("layout/view_editgals_0", com.dalvitro.dalvitro.R.layout.view_editgals);
      sKeys.put("layout/view_editproduct_0", com.dalvitro.dalvitro.R.layout.view_editproduct);
      sKeys.put("layout/view_editproductcase_0", com.dalvitro.dalvitro.R.layout.view_editproductcase);
      sKeys.put("layout/view_include_select_variant_0", com.dalvitro.dalvitro.R.layout.view_include_select_variant);
      sKeys.put("layout/view_indicator_0", com.dalvitro.dalvitro.R.layout.view_indicator);
      sKeys.put("layout/view_item_review_0", com.dalvitro.dalvitro.R.layout.view_item_review);
      sKeys.put("layout/view_model_info_0", com.dalvitro.dalvitro.R.layout.view_model_info);
      sKeys.put("layout/view_normal_toolbar_0", com.dalvitro.dalvitro.R.layout.view_normal_toolbar);
      sKeys.put("layout/view_order_confirm_head_0", com.dalvitro.dalvitro.R.layout.view_order_confirm_head);
      sKeys.put("layout/view_order_item_head_0", com.dalvitro.dalvitro.R.layout.view_order_item_head);
      sKeys.put("layout/view_pre_order_0", com.dalvitro.dalvitro.R.layout.view_pre_order);
      sKeys.put("layout/view_product_head_0", com.dalvitro.dalvitro.R.layout.view_product_head);
      sKeys.put("layout/view_product_image_0", com.dalvitro.dalvitro.R.layout.view_product_image);
      sKeys.put("layout/view_product_out_select_0", com.dalvitro.dalvitro.R.layout.view_product_out_select);
      sKeys.put("layout/view_product_select_0", com.dalvitro.dalvitro.R.layout.view_product_select);
      sKeys.put("layout/view_product_select_list_0", com.dalvitro.dalvitro.R.layout.view_product_select_list);
      sKeys.put("layout/view_productshow_image_0", com.dalvitro.dalvitro.R.layout.view_productshow_image);
      sKeys.put("layout/view_search_history_0", com.dalvitro.dalvitro.R.layout.view_search_history);
      sKeys.put("layout/view_search_result_0", com.dalvitro.dalvitro.R.layout.view_search_result);
      // Ids 197 and 198 have tags built from the same words in a different order; both are
      // distinct keys.
      sKeys.put("layout/view_select_variant_0", com.dalvitro.dalvitro.R.layout.view_select_variant);
      sKeys.put("layout/view_variant_select_0", com.dalvitro.dalvitro.R.layout.view_variant_select);
      // Final tag, for internal id 199. A layout added elsewhere but not here would be found by
      // getDataBinder, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/view_view_pager_0", com.dalvitro.dalvitro.R.layout.view_view_pager);
    }
  }
}
