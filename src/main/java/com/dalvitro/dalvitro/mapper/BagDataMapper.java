/*
 * Flattens a shopping-bag response into one ordered list of mixed row objects for display, and
 * leaves counts, id strings and side lists in static fields that callers read after the call. The
 * single entry point, mapper, walks the domestic delivery groups and then the overseas groups,
 * with or without a combinatorial promotion. In edit mode it wraps each in-stock product in an
 * edit row. Otherwise it lists the products raw, followed by out-of-stock copies and the checkout
 * sections. Domestic and promotion headers go in before their products and are taken out when no
 * in-stock product followed. Every call with a non-null bag ends by writing the total quantity to
 * the application session and posting a sticky bag_count event.
 */
package com.dalvitro.dalvitro.mapper;

import android.text.TextUtils;

import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.modules.BagCoupon;
import com.dalvitro.dalvitro.modules.BagCredits;
import com.dalvitro.dalvitro.modules.BagEditVariant;
import com.dalvitro.dalvitro.modules.BagGift;
import com.dalvitro.dalvitro.modules.ShoppingCartWrapper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.BagVariantEntity;
import com.garrivan.domain.entity.BagVariantNoneEntity;
import com.garrivan.domain.entity.DeliveryItemsInfo;
import com.garrivan.domain.entity.DomesticDeliveryCasesEntity;
import com.garrivan.domain.entity.ItemsModule;
import com.garrivan.domain.entity.PaymentWrapper;
import com.garrivan.domain.entity.ShoppingFreeProgramModle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no instance state: every field is static and shared by all callers, so consecutive calls see
 * and change the same counters and lists, and a caller must read them after the mapper call that
 * produced them.
 */
public class BagDataMapper {
    /**
     * Copies of out-of-stock products (status other than 1) from domestic and overseas groups, in
     * the order they appear in the returned list. Only a non-edit call rebuilds it, so after an
     * edit call it still holds what the last non-edit call put there. Each entry is the same
     * object that was added to the returned list.
     */
    public static List<BagVariantNoneEntity> listDelect = new ArrayList<>();
    /**
     * Edit rows, one per in-stock product. Each call with a non-null bag replaces it with a new
     * empty list, and only edit mode fills it, so after a non-edit call it is empty. Its entries
     * are the same BagEditVariant objects placed in the returned list.
     */
    public static List<BagEditVariant> listEditAll = new ArrayList<>();
    /**
     * Sum of quantity over every product in any group whose product list is non-null, in stock or
     * not. It is reset in both modes and copied into the session's cart count at the end. Example:
     * quantities 2 and 3, the second out of stock, give 5.
     */
    public static int bagItemCount = 0;
    /**
     * selectProductCount sums the quantities of selected in-stock products in both modes.
     * selectProduct counts selected in-stock products one each, and selectAllProduct counts all
     * in-stock products, both in non-edit mode only. Example: one selected product with quantity 4
     * adds 4 to selectProductCount but 1 to selectProduct.
     */
    public static int selectProductCount = 0, selectProduct = 0, selectAllProduct = 0;
    /**
     * Both cover domestic groups only. selectUsaAllProduct counts in-stock domestic products in
     * either mode. selectUsaProduct counts the selected ones under the address-country test, and
     * only in edit mode, because a non-edit call just resets it to zero.
     */
    public static int selectUsaProduct = 0, selectUsaAllProduct = 0;
    /**
     * variantIdALL is built only in non-edit mode and keeps a trailing comma. variantIdOther is
     * built only in edit mode, from in-stock overseas ids with the trailing comma cut off, and a
     * non-edit call empties it.
     */
    public static String variantIdALL = "", variantIdOther = "";
    /**
     * Read only by the payment step. When true, the payment row is added without checking the
     * method list, the session login or the address.
     */
    public static boolean isLogin = false;
    /**
     * A null key returns null and changes no state. With check true, the list holds group headers
     * and BagEditVariant rows for in-stock items only, and the counters other than bagItemCount
     * are not reset first, so they add to their current values. With check false, everything is
     * reset and the list is
     * ordered as follows: address, message, domestic rows, overseas rows, out-of-stock rows,
     * gifts, payment, shipping method, insurance, coupon, credits and summary. Both modes may
     * lower the session's minLimitedPurchaseTime and always overwrite its cart count.
     */
    public static List<Object> mapper(BagEntity key, boolean check) {
        // Returns before any field or the session is touched, so no count changes and no event is
        // posted.
        if (key == null) {
            return null;
        }
        // The rows are objects of several unrelated classes, so the list is typed as Object and
        // keeps them in display order.
        List<Object> list = new ArrayList<>();
        // A new list is assigned instead of clearing the old one, so a reference a caller kept
        // from an earlier call still holds its old rows.
        listEditAll = new ArrayList<>();
        if (check) {
            //编辑模式里，走这里
            bagItemCount = 0;
            // Edit mode leaves listDelect and variantIdALL as the last non-edit call left them. It
            // adds no address, message, gift, payment, coupon or summary rows.
            if (key.domesticDeliveryCases != null) {
                for (DomesticDeliveryCasesEntity domesticDeliveryCasesEntity : key.domesticDeliveryCases) {
                    // Example: the counter is 3 before a group whose two products are both out of
                    // stock. It is still 3 after the loop, so the header is removed.
                    int usaAllBeforeGroup = selectUsaAllProduct;
                    ShoppingCartWrapper.CountryDomestic countryDomestic = new ShoppingCartWrapper.CountryDomestic();
                    countryDomestic.icon = domesticDeliveryCasesEntity.icon;
                    countryDomestic.title = domesticDeliveryCasesEntity.title;
                    countryDomestic.price = domesticDeliveryCasesEntity.domesticDeliveryShippingPrice;
                    // The header is added before its products so that the group's rows follow it
                    // directly.
                    list.add(countryDomestic);
                    if (domesticDeliveryCasesEntity.shoppingCartProducts != null) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (BagVariantEntity variant : domesticDeliveryCasesEntity.shoppingCartProducts) {
                            // Stamps the group's country code on every product, in stock or not,
                            // before the address-country test below reads it.
                            variant.countryCode = domesticDeliveryCasesEntity.countryCode;
                            // Only status 1 counts as in stock. Any other status gets no edit row
                            // and no selection count, but its quantity still goes into
                            // bagItemCount further down.
                            if (variant.status == 1) {
                                if(variant.selected){
                                    // Adds the quantity, not one: a selected product with quantity
                                    // 3 adds 3.
                                    selectProductCount += variant.quantity;
                                    // A product flagged for domestic delivery counts as selected
                                    // only if that delivery is enabled and the address cannot rule
                                    // it out: there is no shipping detail, the address is invalid,
                                    // or its country equals the group's code. Products without the
                                    // flag always count.
                                    if (variant.isDomesticDelivery) {
                                        if (variant.isDomesticDeliveryEnabled) {
                                            if (key.shippingDetail == null || !key.shippingDetail.isAddressValid() || key.shippingDetail.country.value.equals(variant.countryCode)) {
                                                selectUsaProduct++;
                                            }
                                        }
                                    } else {
                                        selectUsaProduct++;
                                    }
                                }
                                // Counted for every in-stock product, selected or not, so the
                                // header test above sees any in-stock product.
                                selectUsaAllProduct++;
                                BagEditVariant editVariant = new BagEditVariant();
                                editVariant.bagVariantEntity = variant;
                                // editQuantity starts equal to the current quantity, so a freshly
                                // built edit row shows no pending change.
                                editVariant.editQuantity = variant.quantity;
                                list.add(editVariant);
                                // The same object goes into the returned list and listEditAll, so
                                // a change made through either shows in the other.
                                listEditAll.add(editVariant);
                            }
                            stringBuffer.append(variant.variantId + ",");
                            if (variant.limitedTimePurchasePromotionPrice != null) {//设置限时购最小时间
                                // Zero in the session means no deadline is held yet. Out-of-stock
                                // products are checked too. Example: the session holds 0, and
                                // products ending at 500 and then 300 leave 300. A later product
                                // ending at 400 leaves it at 300, so the value only falls until
                                // something else resets it.
                                if (BaseApplication.mSession.minLimitedPurchaseTime == 0 ||
                                        BaseApplication.mSession.minLimitedPurchaseTime > variant.endLimitedTimePurchaseTime) {
                                    BaseApplication.mSession.minLimitedPurchaseTime = variant.endLimitedTimePurchaseTime;
                                }
                            }

                            // Runs for every product, outside the status check, so out-of-stock
                            // quantities are included.
                            bagItemCount = bagItemCount + variant.quantity;

                        }

                    }
                    // selectUsaAllProduct is cumulative and is not reset in this mode, so a header
                    // is dropped when this group added no in-stock item to it.
                    if (selectUsaAllProduct == usaAllBeforeGroup) {
                        list.remove(countryDomestic);
                    }
                }
            }
            // Overseas products get no country code here and never touch the selectUsa counters.
            if (key.overseasDelivery != null) {
                // A null or empty group list skips the overseas pass.
                if (key.overseasDelivery.deliveryItems != null && key.overseasDelivery.deliveryItems.size() > 0) {
                    // One buffer serves all overseas groups, so variantIdOther lists the in-stock
                    // ids of every group in order.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (DeliveryItemsInfo itemsInfo : key.overseasDelivery.deliveryItems) {
                        if (itemsInfo.combinatorialPromotion == null) {
                            if (itemsInfo.shoppingCartProducts != null) {
                                // This plain header is added whenever the product list is non-null
                                // and is never removed, even when every product in the group is
                                // out of stock.
                                list.add(new ItemsModule());
                                for (BagVariantEntity entity : itemsInfo.shoppingCartProducts) {
                                    if (entity.status == 1) {
                                        if(entity.selected){
                                            selectProductCount += entity.quantity;
                                        }

                                        stringBuffer.append(entity.variantId + ",");
                                        // Rebuilt after each append without the trailing comma.
                                        // After ids 7 and 9 the buffer is 7,9, with a final comma,
                                        // and the field is 7,9. If no overseas product is in
                                        // stock, the field keeps its value from an earlier call,
                                        // because edit mode does not reset it.
                                        variantIdOther = stringBuffer.substring(0, stringBuffer.length() - 1);
                                        BagEditVariant editVariant = new BagEditVariant();
                                        editVariant.bagVariantEntity = entity;
                                        editVariant.editQuantity = entity.quantity;
                                        list.add(editVariant);
                                        listEditAll.add(editVariant);
                                    }
                                    if (entity.limitedTimePurchasePromotionPrice != null) {//设置限时购最小时间
                                        if (BaseApplication.mSession.minLimitedPurchaseTime == 0 ||
                                                BaseApplication.mSession.minLimitedPurchaseTime > entity.endLimitedTimePurchaseTime) {
                                            BaseApplication.mSession.minLimitedPurchaseTime = entity.endLimitedTimePurchaseTime;
                                        }
                                    }
                                    bagItemCount += entity.quantity;
                                }
                            }
                        } else if(itemsInfo.combinatorialPromotion != null){//有满减活动的走这边
                            if (itemsInfo.shoppingCartProducts != null) {
                                ShoppingFreeProgramModle shoppingFreeProgram = new ShoppingFreeProgramModle();
                                shoppingFreeProgram.combinatorialPromotion = itemsInfo.combinatorialPromotion;
                                list.add(shoppingFreeProgram);
                                for (BagVariantEntity variant : itemsInfo.shoppingCartProducts) {
                                    if (variant.status == 1) {//有货状态
                                        // reeProgramNumberAll counts in-stock products, and
                                        // reeProgramNumber counts the selected ones among them,
                                        // one each whatever the quantity.
                                        shoppingFreeProgram.reeProgramNumberAll++;
                                        if(variant.selected){
                                            shoppingFreeProgram.reeProgramNumber++;
                                            selectProductCount += variant.quantity;
                                        }

                                        stringBuffer.append(variant.variantId + ",");
                                        variantIdOther = stringBuffer.substring(0, stringBuffer.length() - 1);
                                        BagEditVariant editVariant = new BagEditVariant();
                                        editVariant.bagVariantEntity = variant;
                                        editVariant.editQuantity = variant.quantity;
                                        list.add(editVariant);
                                        listEditAll.add(editVariant);
                                    }
                                    if (variant.limitedTimePurchasePromotionPrice != null) {//设置限时购最小时间
                                        if (BaseApplication.mSession.minLimitedPurchaseTime == 0 ||
                                                BaseApplication.mSession.minLimitedPurchaseTime > variant.endLimitedTimePurchaseTime) {
                                            BaseApplication.mSession.minLimitedPurchaseTime = variant.endLimitedTimePurchaseTime;
                                        }
                                    }

                                    // Every product in the group, out-of-stock ones included, is
                                    // tagged with the promotion's title.
                                    variant.isUsedCombinatorTitle = shoppingFreeProgram.combinatorialPromotion.title;
                                    bagItemCount += variant.quantity;
                                }
                                // A promotion header with no in-stock product is taken back out,
                                // unlike the plain header.
                                if (shoppingFreeProgram.reeProgramNumberAll == 0) {
                                    list.remove(shoppingFreeProgram);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Non-edit mode restarts all counters, variantIdOther and variantIdALL from zero.
            listDelect = new ArrayList<>();
            selectProductCount = 0;
            bagItemCount = 0;
            selectUsaProduct = 0;
            selectUsaAllProduct = 0;
            variantIdOther = "";
            variantIdALL = "";
            selectProduct = 0;
            selectAllProduct = 0;
            // The address row, when present, comes first in the list.
            if (key.shippingDetail != null) {
                list.add(key.shippingDetail);
            }
            // The message row appears only for non-empty shipping text. A null messages object, or
            // null or empty text, skips it.
            if (key.messages != null && !TextUtils.isEmpty(key.messages.shippingMsg)) {
                list.add(key.messages);
            }
            if (key.domesticDeliveryCases != null) {
                for (DomesticDeliveryCasesEntity domesticDeliveryCasesEntity : key.domesticDeliveryCases) {
                    // The counters were just reset, so for the first group the snapshot is 0, and
                    // its header stays only if the group adds at least one in-stock product.
                    int usaAllBeforeGroup = selectUsaAllProduct;
                    ShoppingCartWrapper.CountryDomestic countryDomestic = new ShoppingCartWrapper.CountryDomestic();
                    countryDomestic.icon = domesticDeliveryCasesEntity.icon;
                    countryDomestic.title = domesticDeliveryCasesEntity.title;
                    countryDomestic.price = domesticDeliveryCasesEntity.domesticDeliveryShippingPrice;
                    list.add(countryDomestic);
                    if (domesticDeliveryCasesEntity.shoppingCartProducts != null) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (BagVariantEntity variant : domesticDeliveryCasesEntity.shoppingCartProducts) {
                            // The out-of-stock pass below copies this code from the product, so
                            // the stamp must happen here for every product, not only in-stock
                            // ones.
                            variant.countryCode = domesticDeliveryCasesEntity.countryCode;
                            if (variant.status == 1) {
                                if(variant.selected){
                                    selectProductCount += variant.quantity;

                                    // selectProduct follows the same address-country test that
                                    // edit mode applies to selectUsaProduct.
                                    if (variant.isDomesticDelivery) {
                                        if (variant.isDomesticDeliveryEnabled) {
                                            if (key.shippingDetail == null || !key.shippingDetail.isAddressValid() || key.shippingDetail.country.value.equals(variant.countryCode)) {
                                                selectProduct++;
                                            }
                                        }
                                    } else {
                                        selectProduct++;
                                    }
                                }
                                // Every in-stock domestic item counts, selected or not, as in the
                                // overseas loops.
                                selectAllProduct++;
                                selectUsaAllProduct++;
                                // In this mode the raw entity is the row, not an edit wrapper.
                                // Domestic rows get no isColor value.
                                list.add(variant);
                            }
                            // Appended for every product, in or out of stock, so variantIdALL also
                            // names out-of-stock domestic ids.
                            stringBuffer.append(variant.variantId + ",");
                            if (variant.limitedTimePurchasePromotionPrice != null) {//设置限时购最小时间
                                if (BaseApplication.mSession.minLimitedPurchaseTime == 0 ||
                                        BaseApplication.mSession.minLimitedPurchaseTime > variant.endLimitedTimePurchaseTime) {
                                    BaseApplication.mSession.minLimitedPurchaseTime = variant.endLimitedTimePurchaseTime;
                                }
                            }

                            bagItemCount = bagItemCount + variant.quantity;
                        }
                        // Each domestic group appends its ids to variantIdALL, each followed by a
                        // comma, for example
                        // "11,12,".
                        variantIdALL = variantIdALL + stringBuffer.toString();

                    }
                    if (selectUsaAllProduct == usaAllBeforeGroup) {
                        list.remove(countryDomestic);
                    }
                }
            }
            if (key.overseasDelivery != null) {
                if (key.overseasDelivery.deliveryItems != null && key.overseasDelivery.deliveryItems.size() > 0) {
                    // Shared by all overseas groups. Unlike the domestic buffer, it collects only
                    // in-stock ids.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < key.overseasDelivery.deliveryItems.size(); i++) {
                        DeliveryItemsInfo itemsInfo = key.overseasDelivery.deliveryItems.get(i);
                        if (itemsInfo.combinatorialPromotion == null) {
                            if (itemsInfo.shoppingCartProducts != null) {
                                list.add(new ItemsModule());
                                for (BagVariantEntity entity : itemsInfo.shoppingCartProducts) {
                                    if (entity.status == 1) {
                                        selectAllProduct++;
                                        if(entity.selected){
                                            selectProduct++;
                                            selectProductCount += entity.quantity;
                                        }
                                        stringBuffer.append(entity.variantId + ",");
                                        // isColor false marks rows from a plain group; rows from a
                                        // promotion group get true below.
                                        entity.isColor = false;
                                        list.add(entity);
                                    }
                                    if (entity.limitedTimePurchasePromotionPrice != null) {//设置限时购最小时间
                                        if (BaseApplication.mSession.minLimitedPurchaseTime == 0 ||
                                                BaseApplication.mSession.minLimitedPurchaseTime > entity.endLimitedTimePurchaseTime) {
                                            BaseApplication.mSession.minLimitedPurchaseTime = entity.endLimitedTimePurchaseTime;
                                        }
                                    }
                                    bagItemCount += entity.quantity;
                                }
                            }
                        }
                        // This test is the opposite of the one above, so each group takes exactly
                        // one of the two branches.
                        if(itemsInfo.combinatorialPromotion != null) {//有满减活动的走这边
                            if (itemsInfo.shoppingCartProducts != null) {
                                ShoppingFreeProgramModle shoppingFreeProgram = new ShoppingFreeProgramModle();
                                shoppingFreeProgram.combinatorialPromotion = itemsInfo.combinatorialPromotion;
                                list.add(shoppingFreeProgram);
                                for (BagVariantEntity variant : itemsInfo.shoppingCartProducts) {

                                    if (variant.status == 1) {//有货状态
                                        selectAllProduct++;
                                        shoppingFreeProgram.reeProgramNumberAll++;
                                        if(variant.selected){
                                            shoppingFreeProgram.reeProgramNumber++;
                                            selectProduct++;
                                            selectProductCount += variant.quantity;
                                        }
                                        stringBuffer.append(variant.variantId + ",");
                                        // Set only on in-stock products, the only ones that become
                                        // rows at this point.
                                        variant.isColor = true;
                                        list.add(variant);
                                    }
                                    if (variant.limitedTimePurchasePromotionPrice != null) {//设置限时购最小时间
                                        if (BaseApplication.mSession.minLimitedPurchaseTime == 0 ||
                                                BaseApplication.mSession.minLimitedPurchaseTime > variant.endLimitedTimePurchaseTime) {
                                            BaseApplication.mSession.minLimitedPurchaseTime = variant.endLimitedTimePurchaseTime;
                                        }
                                    }

                                    // Tags every product, in or out of stock, with the title, so
                                    // the out-of-stock copies made later could read it from the
                                    // product.
                                    variant.isUsedCombinatorTitle = shoppingFreeProgram.combinatorialPromotion.title;
                                    bagItemCount += variant.quantity;
                                }
                                // A promotion header with no in-stock product is removed. The
                                // plain header above stays even when empty.
                                if (shoppingFreeProgram.reeProgramNumberAll == 0) {
                                    list.remove(shoppingFreeProgram);
                                }
                            }
                        }
                    }
                    // Appends the overseas ids after the domestic ones and keeps the trailing
                    // comma. Example: domestic ids 11 and 12 give 11,12, with a final comma, and
                    // an in-stock overseas id 20 extends it to 11,12,20, with a final comma. With
                    // no overseas groups this is skipped, and the domestic part is left as it is.
                    variantIdALL = variantIdALL + stringBuffer;
                }
            }
            // A second pass lists the out-of-stock products after every in-stock row and header,
            // domestic first and then overseas, with no group headers of their own.
            if (key.domesticDeliveryCases != null) {
                for (DomesticDeliveryCasesEntity domesticDeliveryCasesEntity : key.domesticDeliveryCases) {
                    if (domesticDeliveryCasesEntity.shoppingCartProducts != null) {
                        for (BagVariantEntity products : domesticDeliveryCasesEntity.shoppingCartProducts) {
                            if (products.status != 1) {
                                // A field-by-field copy into a separate entity type. Any product
                                // field not assigned here keeps the new object's default in the
                                // copy.
                                BagVariantNoneEntity noneEntity = new BagVariantNoneEntity();
                                noneEntity.countryCode = domesticDeliveryCasesEntity.countryCode;
                                noneEntity.variantId = products.variantId;
                                noneEntity.productName = products.productName;
                                noneEntity.price = products.price;
                                noneEntity.promotionPrice = products.promotionPrice;
                                noneEntity.shareDiscount = products.shareDiscount;
                                noneEntity.originalShippingPrice = products.originalShippingPrice;
                                noneEntity.shippingTime = products.shippingTime;
                                noneEntity.inventory = products.inventory;
                                noneEntity.color = products.color;
                                noneEntity.size = products.size;
                                noneEntity.sku = products.sku;
                                noneEntity.msrp = products.msrp;
                                noneEntity.quantity = products.quantity;
                                noneEntity.productId = products.productId;
                                noneEntity.realPrice = products.realPrice;
                                noneEntity.promotionType = products.promotionType;
                                noneEntity.status = products.status;
                                noneEntity.imageUrl = products.imageUrl;
                                noneEntity.storeId = products.storeId;
                                noneEntity.discount = products.discount;
                                noneEntity.itemPrice = products.itemPrice;
                                noneEntity.productDiscountRate = products.productDiscountRate;
                                noneEntity.couponDiscountRate = products.couponDiscountRate;
                                noneEntity.paymentPrice = products.paymentPrice;
                                noneEntity.discountDescription = products.discountDescription;
                                noneEntity.isProductDiscount = products.isProductDiscount;
                                noneEntity.estimatedShipping = products.estimatedShipping;
                                noneEntity.selected = products.selected;
                                noneEntity.isDomesticDeliveryEnabled = products.isDomesticDeliveryEnabled;
                                noneEntity.isDomesticDelivery = products.isDomesticDelivery;
                                // The product's own code, which the first domestic loop already
                                // set to the group's code, so it matches the value assigned a few
                                // lines above.
                                noneEntity.countryCode = products.countryCode;
                                noneEntity.limitedTimePurchasePromotionIcon = products.limitedTimePurchasePromotionIcon;
                                noneEntity.endLimitedTimePurchaseTime = products.endLimitedTimePurchaseTime;
                                noneEntity.promotionEndTime = products.promotionEndTime;
                                noneEntity.limitedTimePurchasePromotionPrice = products.limitedTimePurchasePromotionPrice;
                                noneEntity.promotionIcon = products.promotionIcon;
                                list.add(noneEntity);
                                // The same object enters both the returned list and listDelect.
                                listDelect.add(noneEntity);
                            }
                        }
                    }

                }
            }
            if (key.overseasDelivery != null) {
                if (key.overseasDelivery.deliveryItems != null && key.overseasDelivery.deliveryItems.size() > 0) {
                    // Plain and promotion groups are both scanned. Each copy takes the product's
                    // own country code, which the overseas processing never sets.
                    for (DeliveryItemsInfo itemsInfo : key.overseasDelivery.deliveryItems) {
                        if (itemsInfo.combinatorialPromotion == null) {
                            if (itemsInfo.shoppingCartProducts != null) {
                                for (BagVariantEntity products : itemsInfo.shoppingCartProducts) {
                                    if (products.status != 1) {
                                        BagVariantNoneEntity noneEntity = new BagVariantNoneEntity();
                                        noneEntity.countryCode = products.countryCode;
                                        noneEntity.variantId = products.variantId;
                                        noneEntity.productName = products.productName;
                                        noneEntity.price = products.price;
                                        noneEntity.promotionPrice = products.promotionPrice;
                                        noneEntity.shareDiscount = products.shareDiscount;
                                        noneEntity.originalShippingPrice = products.originalShippingPrice;
                                        noneEntity.shippingTime = products.shippingTime;
                                        noneEntity.inventory = products.inventory;
                                        noneEntity.color = products.color;
                                        noneEntity.size = products.size;
                                        noneEntity.sku = products.sku;
                                        noneEntity.msrp = products.msrp;
                                        noneEntity.quantity = products.quantity;
                                        noneEntity.productId = products.productId;
                                        noneEntity.realPrice = products.realPrice;
                                        noneEntity.promotionType = products.promotionType;
                                        noneEntity.status = products.status;
                                        noneEntity.imageUrl = products.imageUrl;
                                        noneEntity.storeId = products.storeId;
                                        noneEntity.discount = products.discount;
                                        noneEntity.itemPrice = products.itemPrice;
                                        noneEntity.productDiscountRate = products.productDiscountRate;
                                        noneEntity.couponDiscountRate = products.couponDiscountRate;
                                        noneEntity.paymentPrice = products.paymentPrice;
                                        noneEntity.discountDescription = products.discountDescription;
                                        noneEntity.isProductDiscount = products.isProductDiscount;
                                        noneEntity.estimatedShipping = products.estimatedShipping;
                                        noneEntity.selected = products.selected;
                                        noneEntity.isDomesticDeliveryEnabled = products.isDomesticDeliveryEnabled;
                                        noneEntity.isDomesticDelivery = products.isDomesticDelivery;
                                        noneEntity.countryCode = products.countryCode;
                                        noneEntity.limitedTimePurchasePromotionIcon = products.limitedTimePurchasePromotionIcon;
                                        noneEntity.endLimitedTimePurchaseTime = products.endLimitedTimePurchaseTime;
                                        noneEntity.promotionEndTime = products.promotionEndTime;
                                        noneEntity.limitedTimePurchasePromotionPrice = products.limitedTimePurchasePromotionPrice;
                                        noneEntity.promotionIcon = products.promotionIcon;
                                        listDelect.add(noneEntity);
                                        list.add(noneEntity);
                                    }

                                }
                            }
                        } else if (itemsInfo.combinatorialPromotion != null) {//有满减活动的走这边
                            if (itemsInfo.shoppingCartProducts != null) {
                                for (BagVariantEntity products : itemsInfo.shoppingCartProducts) {
                                    if (products.status != 1) {
                                        BagVariantNoneEntity noneEntity = new BagVariantNoneEntity();
                                        noneEntity.countryCode = products.countryCode;
                                        noneEntity.variantId = products.variantId;
                                        noneEntity.productName = products.productName;
                                        noneEntity.price = products.price;
                                        noneEntity.promotionPrice = products.promotionPrice;
                                        noneEntity.shareDiscount = products.shareDiscount;
                                        noneEntity.originalShippingPrice = products.originalShippingPrice;
                                        noneEntity.shippingTime = products.shippingTime;
                                        noneEntity.inventory = products.inventory;
                                        noneEntity.color = products.color;
                                        noneEntity.size = products.size;
                                        noneEntity.sku = products.sku;
                                        noneEntity.msrp = products.msrp;
                                        noneEntity.quantity = products.quantity;
                                        noneEntity.productId = products.productId;
                                        noneEntity.realPrice = products.realPrice;
                                        noneEntity.promotionType = products.promotionType;
                                        noneEntity.status = products.status;
                                        noneEntity.imageUrl = products.imageUrl;
                                        noneEntity.storeId = products.storeId;
                                        noneEntity.discount = products.discount;
                                        noneEntity.itemPrice = products.itemPrice;
                                        noneEntity.productDiscountRate = products.productDiscountRate;
                                        noneEntity.couponDiscountRate = products.couponDiscountRate;
                                        noneEntity.paymentPrice = products.paymentPrice;
                                        noneEntity.discountDescription = products.discountDescription;
                                        noneEntity.isProductDiscount = products.isProductDiscount;
                                        noneEntity.estimatedShipping = products.estimatedShipping;
                                        noneEntity.selected = products.selected;
                                        noneEntity.isDomesticDeliveryEnabled = products.isDomesticDeliveryEnabled;
                                        noneEntity.isDomesticDelivery = products.isDomesticDelivery;
                                        noneEntity.countryCode = products.countryCode;
                                        noneEntity.limitedTimePurchasePromotionIcon = products.limitedTimePurchasePromotionIcon;
                                        noneEntity.endLimitedTimePurchaseTime = products.endLimitedTimePurchaseTime;
                                        noneEntity.promotionEndTime = products.promotionEndTime;
                                        noneEntity.limitedTimePurchasePromotionPrice = products.limitedTimePurchasePromotionPrice;
                                        noneEntity.promotionIcon = products.promotionIcon;
                                        listDelect.add(noneEntity);
                                        list.add(noneEntity);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (key.gifts != null) {
                // Only the first gift is built with the flag true. A null or empty gift list adds
                // no gift rows.
                for (int i = 0; i < key.gifts.size(); i++) {
                    if (i == 0) {
                        list.add(new BagGift(key.gifts.get(i), true));
                    } else {
                        list.add(new BagGift(key.gifts.get(i), false));
                    }
                }
            }
            // When isLogin is true, the payment row is added even for a null or empty method list.
            if (isLogin) {//登陆了直接展示数据
                list.add(new PaymentWrapper(key.payMethodList));
            } else {//没登陆
                // Otherwise a non-empty method list is needed, plus either a logged-in session or
                // a valid shipping address. If neither holds, no payment row is added.
                if (key.payMethodList != null && !key.payMethodList.isEmpty() && BaseApplication.mSession.hasLogin()) {//有数据判断登陆没登陆
                    //登陆了
                    list.add(new PaymentWrapper(key.payMethodList));
                } else if (key.payMethodList != null && !key.payMethodList.isEmpty() && key.shippingDetail != null && key.shippingDetail.isAddressValid()) {
                    //没登陆地址信息不为null
                    list.add(new PaymentWrapper(key.payMethodList));
                }
            }
            // The shipping method row needs a non-null method and a non-empty overseas product
            // list.
            if (key.shippingMethod != null
                    && key.shoppingCartProductsByOverseas != null
                    && key.shoppingCartProductsByOverseas.size() > 0) {
                // Start index for the scan below. It stays 0, so every overseas product is
                // checked.
                int count = 0;
                // without an address, a first overseas group under a promotion suppresses the shipping method
                if (!(key.shippingDetail == null
                        && key.overseasDelivery != null
                        && key.overseasDelivery.deliveryItems != null
                        && key.overseasDelivery.deliveryItems.size() > 0
                        && key.overseasDelivery.deliveryItems.get(0).combinatorialPromotion != null)) {
                    // The address test does not depend on the index, so the row is added when the
                    // address is valid and at least one overseas product has status 1. The break
                    // stops a second copy.
                    for (int i = count; i < key.shoppingCartProductsByOverseas.size(); i++) {
                        if (key.shoppingCartProductsByOverseas.get(i).status == 1) {
                            if (key != null && key.shippingDetail != null && key.shippingDetail.isAddressValid()) {
                                list.add(key.shippingMethod);
                                break;
                            }
                        }
                    }
                }
            }
            // The insurance row appears whenever its second price is present. The other insurance
            // fields are copied as they are, null or not.
            if (key.shippingInsurancePrice2 != null) {
                ShoppingCartWrapper.ShippingInsurance shippingInsurance = new ShoppingCartWrapper.ShippingInsurance();
                shippingInsurance.insurance = key.insurance;
                shippingInsurance.shippingInsurancePrice = key.shippingInsurancePrice2;
                shippingInsurance.shippingInsuranceMsg = key.shippingInsuranceMsg;
                shippingInsurance.shippingInsuranceMsg2 = key.shippingInsuranceMsg2;
                shippingInsurance.isShippingInsuranceMust = key.isShippingInsuranceMust;
                list.add(shippingInsurance);
            }


            // The coupon row is always added, even when the bag carries no coupon.
            BagCoupon bagCoupon = new BagCoupon();
            if (key.messages != null && !TextUtils.isEmpty(key.messages.couponMsg)) {
                bagCoupon.couponMsg = key.messages.couponMsg;
            } else {
                // A null or empty coupon message is stored as null.
                bagCoupon.couponMsg = null;
            }
            // Both coupon fields and the usable count are copied straight from the bag, null or
            // not.
            bagCoupon.coupon = key.coupon;
            bagCoupon.coupon2 = key.coupon2;
            bagCoupon.canUseCouponCount = key.canUseCouponCount;
            list.add(bagCoupon);

            // The credits row appears only for a positive expected point total. Zero or a negative
            // value hides it.
            if (key.expectedPoints > 0) {
                BagCredits bagCredits = new BagCredits();
                bagCredits.canUsePoints = key.canUsePoints;
                bagCredits.expectedPointDiscount = key.expectedPointDiscount;
                bagCredits.expectedPoints = key.expectedPoints;
                bagCredits.openPointUse = key.openPointUse;
                list.add(bagCredits);
            }
            // Added last and unconditionally, so the list ends with a null entry when the bag has
            // no summary.
            list.add(key.orderSummary);
        }

        // Runs in both modes.
        BaseApplication.mSession.shoppingCartItemCount = bagItemCount;
        //更新角标
        EventBus.getDefault().postSticky(new MessageEvent("bag_count"));
        // The returned list is new on each call. Only the static fields, the session and the
        // entity objects inside the list are shared with other code. The sticky post keeps the
        // latest MessageEvent for subscribers that register later.
        return list;
    }
}
