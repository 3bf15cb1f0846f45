/*
 * A data-binding view model that turns one ProductEntity into what a product-list cell shows:
 * image URLs, price and discount text, visibility flags, item sizes, presell progress and a
 * promotion countdown. Nearly every getter re-reads the entity on each call, so results follow any
 * change to its fields without caching. Price logic runs through getMaxPrice and getMinPrice,
 * which feed the discount strings and several flags. Sizes combine screen width, a dimension
 * resource and whether the device is a pad. Besides the entity, the only mutable state is
 * typeView, set from outside, and redPosition, which getRedColorTextPosition keeps between calls.
 */
package com.dalvitro.dalvitro.databinding.viewmodule;

import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.PresellPhaseEntity;
import com.garrivan.domain.entity.PriceEntity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductListViewModule extends BaseObservable {

    /**
     * The product all getters read; it is dereferenced without null checks, so it must be
     * non-null.
     */
    private ProductEntity productEntity;
    /**
     * Set directly by callers; a value of 1 makes discountboutique return false.
     */
    public int typeView = 0 ;

    public ProductListViewModule(ProductEntity productEntity) {
        this.productEntity = productEntity;
    }

    @Bindable
    public ProductEntity getProductEntity() {
        return productEntity;
    }

    public String getMediumImageUrl() {
        // A plain product (no deep link, not a collection) uses the PC main image; deep links and
        // collections use mainImage through the collection URL mapper.
        if (productEntity.deepLink == null && productEntity.isCollection == false) {
            return UrlMapper.getMediumBitmapUrl(productEntity.pcMainImage);
        } else {
            return UrlMapper.getMediumBitmapUrlColletion(productEntity.mainImage);
        }
    }

    public String getMediumImageUrlCollectionsV1() {
        // V1 to V4 read recommendCollections entries 0 to 3, so the list needs at least that many
        // entries.
        return UrlMapper.getMediumBitmapUrlColletion(productEntity.recommendCollections.get(0).image);
    }

    public String getMediumImageUrlCollectionsV2() {
        return UrlMapper.getMediumBitmapUrlColletion(productEntity.recommendCollections.get(1).image);
    }

    public String getMediumImageUrlCollectionsV3() {
        return UrlMapper.getMediumBitmapUrlColletion(productEntity.recommendCollections.get(2).image);
    }

    public String getMediumImageUrlCollectionsV4() {
        return UrlMapper.getMediumBitmapUrlColletion(productEntity.recommendCollections.get(3).image);
    }

    public String getFreeImageUrl() {
        return productEntity.paillette;
    }


    public String getDiscount() {
        // Worked example: max amount "100" and min amount "75" give (100 - 75) / 100 * 100 = 25,
        // so "-25%". Any parse or other failure returns "", e.g. when getMinPrice returns the
        // sold-out label as its amount.
        try {
            float msrp = Float.parseFloat(getMaxPrice().amount);
            float price = Float.parseFloat(getMinPrice().amount);
            return "-" + (Math.round((msrp - price) / msrp * 100)) + "%";
        } catch (Exception e) {
            return "";
        }
    }

    public String getDiscountV1() {
        try {
            float msrp = Float.parseFloat(getMaxPrice().amount);
            float price = Float.parseFloat(getMinPrice().amount);
            // Same arithmetic as getDiscount, but the bare number without sign or percent, e.g.
            // "25".
            return Math.round((msrp - price) / msrp * 100) + "";
        } catch (Exception e) {
            return "";
        }
    }

    public String getPromotion() {
        if (productEntity.combinatorialPromotion != null && productEntity.combinatorialPromotion.enabled) {
            return productEntity.combinatorialPromotion.title;
        } else {
            return "";
        }
    }

    public String getReviews() {
        // Any count of zero or more gets the label, so zero still shows; isReviews instead needs a
        // count above zero.
        if (productEntity.reviews < 0) {
            return "";
        } else {
            // Builds "(" + count + " " + the lowercased review string resource + "s)".
            return "("
                    + productEntity.reviews + " "
                    + BaseApplication.getContext().getResources().getString(R.string.review).toLowerCase()
                    + "s" + ")";
        }
    }


    public String getDiscount1() {
        // Only status 1 computes a value. Unlike getDiscount, a parse failure is not caught here
        // and propagates to the caller.
        if (productEntity.status != 1) {
            return "";
        }
        float msrp = Float.parseFloat(getMaxPrice().amount);
        float price = Float.parseFloat(getMinPrice().amount);
        return Math.round((msrp - price) / msrp * 100) + "";
    }

    public String getDiscount2() {
        if (productEntity.status != 1) {
            return "";
        }
        float msrp = Float.parseFloat(getMaxPrice().amount);
        float price = Float.parseFloat(getMinPrice().amount);
        // Same number as getDiscount1 with "%OFF" appended, e.g. "25%OFF".
        return Math.round((msrp - price) / msrp * 100) + "%OFF";
    }

    public boolean maxPriceVisible() {
        if (productEntity.status != 1) {
            return false;
        }
        try {
            // Shows the struck-through maximum only when it parses higher than the minimum; equal
            // prices or unparsable amounts return false.
            float msrp = Float.parseFloat(getMaxPrice().amount);
            float price = Float.parseFloat(getMinPrice().amount);
            return msrp > price;
        } catch (Exception e) {
            return false;
        }
    }

    public float getReviewAverageScore() {
        // Rounds down to half-star steps and caps at 5, e.g. 4.7 gives 4.5, 1.2 gives 1 and 0.3
        // gives 0; zero or negative scores give 0.
        if (productEntity.reviewAverageScore > 0) {
            if (productEntity.reviewAverageScore >= 5) {
                return 5f;
            } else if (4.5 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 5) {
                return 4.5f;
            } else if (4 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 4.5) {
                return 4f;
            } else if (3.5 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 4) {
                return 3.5f;
            } else if (3 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 3.5) {
                return 3f;
            } else if (2.5 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 3) {
                return 2.5f;
            } else if (2 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 2.5) {
                return 2f;
            } else if (1.5 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 2) {
                return 1.5f;
            } else if (1 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 2) {
                return 1f;
            } else if (0.5 <= productEntity.reviewAverageScore && productEntity.reviewAverageScore < 1) {
                return 0.5f;
            } else {
                return 0;
            }
        } else {
            return 0;
        }

    }

    public PriceEntity getMaxPrice() {
        // Fallback order is msrp, then price, then the promotion price, then a "0" "$"
        // placeholder, so the result is never null.
        if (productEntity.msrp != null) {
            return productEntity.msrp;
        } else if(productEntity.price != null) {
            return productEntity.price;
        } else if(productEntity.promotion != null) {
            return productEntity.promotion.getPromotionPrice();
        }
        return new PriceEntity("0", "$");
    }

    public PriceEntity getMinPrice() {
        // A product whose status is not 1 gets the sold-out label as its amount, which makes every
        // Float.parseFloat of it fail.
        if (productEntity.status != 1) {
            return new PriceEntity(BaseApplication.getContext().getResources().getString(R.string.sold_out), "");
        }
        // An enabled promotion with a price wins over the regular price, which in turn wins over
        // msrp.
        if (productEntity.promotion != null && isPromotionStart() && productEntity.promotion.getPromotionPrice() != null) {
            return productEntity.promotion.getPromotionPrice();
        }
        if (productEntity.price != null) {
            return productEntity.price;
        }
        if (productEntity.msrp != null) {
            return productEntity.msrp;
        }
        return new PriceEntity("0", "$");
    }

    /**
     * True only when a promotion exists and is enabled; no start or end time is checked.
     */
    private boolean isPromotionStart() {
        if (
            productEntity.promotion == null || !productEntity.promotion.isEnabled()) {
            return false;
        }
        return true;
    }

    public int getItemWidth() {
        // Pads lay out three columns with four gaps, phones two columns with three. If the
        // dimension resolves to 30 px on a 1080 px phone: (1080 - 90) / 2 = 495.
        int width = (int) BaseApplication.getContext().getResources().getDimension(R.dimen.x30);

        int itemWidth;
        if (DeviceUtils.isPad(BaseApplication.getContext())) {
            itemWidth = (ScreenUtils.getScreenWidth() - width * 4) / 3;
        } else {
            itemWidth = (ScreenUtils.getScreenWidth() - width * 3) / 2;
        }
        return itemWidth;
    }


    public int getItemScreenWidth() {
        // Pads lay out four columns and phones three, both subtracting four gaps of the x20
        // dimension.
        int i = (int) BaseApplication.getContext().getResources().getDimension(R.dimen.x20);

        int itemWidth;
        if (DeviceUtils.isPad(BaseApplication.getContext())) {
            itemWidth = (ScreenUtils.getScreenWidth() - i * 4) / 4;
        } else {
            itemWidth = (ScreenUtils.getScreenWidth() - i * 4) / 3;
        }
        return itemWidth;
    }

    public int getItemHeight() {
        int height;
        float originWidth = (float) getItemWidth();
        float originHeight;
        // Keeps the image aspect ratio, preferring PC image dimensions, then mainImage dimensions,
        // and falls back to a square. Example: width 495 with an 800x1000 image gives 495 / 800 *
        // 1000 = 618.75, truncated to 618.
        if ((productEntity.pcMainImageWidth) != 0) {
            originHeight = originWidth / productEntity.pcMainImageWidth * productEntity.pcMainImageHeight;
        } else if (productEntity.mainImageWidth != 0) {
            originHeight = originWidth / productEntity.mainImageWidth * productEntity.mainImageHeight;
        } else {
            originHeight = originWidth;
        }
        height = (int) originHeight;
        return height;
    }


    public int getItemScreenHeight() {
        int height;

        float originWidth = (float) getItemScreenWidth();
        float originHeight;
        // Same aspect-ratio scaling as getItemHeight, applied to getItemScreenWidth.
        if ((productEntity.pcMainImageWidth) != 0) {
            originHeight = originWidth / productEntity.pcMainImageWidth * productEntity.pcMainImageHeight;
        } else if (productEntity.mainImageWidth != 0) {
            originHeight = originWidth / productEntity.mainImageWidth * productEntity.mainImageHeight;
        } else {
            originHeight = originWidth;
        }
        height = (int) originHeight;
        return height;
    }


    /**
     * Starts at 0 and is only written by getRedColorTextPosition, which leaves it unchanged in
     * branches that do not assign it, so a call can return the value from an earlier call.
     */
    private int redPosition;

    public String getPreOff(int index) {
        // Only indexes 0 to 2 are tried; a missing promotion, missing phases or a missing index is
        // swallowed into "".
        if (index > 2) {
            return "";
        }
        try {
            return getDiscount(productEntity.promotion.presellPhases.get(index).price);
        } catch (Exception e) {
            return "";
        }
    }

    public float getPreProgress() {

        // Promotion is read without a null check, so callers must only ask for progress when a
        // promotion exists; null phases give full progress, 1.
        List<PresellPhaseEntity> phases = productEntity.promotion.presellPhases;

        float pre3Progress2 = 0.8f;


        if (phases == null) {
            return 1;
        }
        // With three phases the bar is split into thirds, the second and third thirds starting at
        // 0.33 and 0.66. At eight orders or fewer before the first phase ends, the fixed
        // 0.26666668 is returned.
        if (phases.size() == 3) {
            if (productEntity.promotion.orderNum >= phases.get(0).endOrderNum) {
                if (productEntity.promotion.orderNum < phases.get(1).endOrderNum) {
                    // For example, orderNum 30 with phase ends of 10 and 50: (30 - 10) / 50 / 3 +
                    // 0.33 = 0.4633.
                    return (productEntity.promotion.orderNum - phases.get(0).endOrderNum) * 1.0f / phases.get(1).endOrderNum * 1.0f / 3.0f + 0.33f;
                } else {
                    // Example: orderNum 120 with second and third phase ends of 50 and 200 gives
                    // (120 - 50) / 200 / 3 + 0.66 ≈ 0.7767.
                    return (productEntity.promotion.orderNum - phases.get(1).endOrderNum) * 1.0f / phases.get(2).endOrderNum * 1.0f / 3.0f + 0.66f;
                }
            } else if (productEntity.promotion.orderNum > 8) {
                // Example: orderNum 9 with a first phase end of 10 gives 9 / 10 / 3 = 0.3.
                return productEntity.promotion.orderNum * 1.0f / phases.get(0).endOrderNum * 1.0f / 3.0f;
            } else {
                return 0.26666668f;
            }

        }

        // With two phases, past the first end but below the second end gives a fixed 0.8. Eight
        // orders or fewer, or at or beyond the second end, fall through to the fixed value below.
        if (phases.size() == 2) {
            if (productEntity.promotion.orderNum < phases.get(0).endOrderNum) {
                if (productEntity.promotion.orderNum > 8) {
                    return productEntity.promotion.orderNum * 1.0f / phases.get(0).endOrderNum * 1.0f / 3.0f;
                }
            } else if (productEntity.promotion.orderNum < phases.get(1).endOrderNum) {
                return pre3Progress2;
            }
        }
        return 0.26666668f;
    }

    public int getRedColorTextPosition() {

        // Like getPreProgress, this reads promotion without a null check. Null phases return 1
        // without touching redPosition.
        List<PresellPhaseEntity> phases = productEntity.promotion.presellPhases;

//        如果是没有预售
        if (phases == null) {
            return 1;
        }
//        如果是三阶段预售
        if (phases.size() == 3) {
            // In three phases, 0, 1 or 2 marks the current phase, but eight orders or fewer before
            // the first end keep the previous redPosition.
            if (productEntity.promotion.orderNum < phases.get(0).endOrderNum) {
                if (productEntity.promotion.orderNum > 8) {
                    redPosition = 0;
                }
            } else if (productEntity.promotion.orderNum < phases.get(1).endOrderNum) {
                redPosition = 1;
            } else {
//                三阶段的最后一阶段的折扣开始变色
                redPosition = 2;
            }
        }

//       如果是两阶段预售

        if (phases.size() == 2) {
            // In two phases, reaching or passing the second end assigns nothing, so the earlier
            // value is returned.
            if (productEntity.promotion.orderNum < phases.get(0).endOrderNum) {
                if (productEntity.promotion.orderNum > 8) {
                    redPosition = 0;
                }
            } else if (productEntity.promotion.orderNum < phases.get(1).endOrderNum) {
                redPosition = 1;
            }
        }


        return redPosition;
    }

    private String getDiscount(PriceEntity price) {
        try {
            // Same formula as getDiscount, measured against a given presell phase price rather
            // than getMinPrice; failures return "".
            float msrp = Float.parseFloat(getMaxPrice().amount);
            float price1 = Float.parseFloat(price.amount);
            return "-" + (Math.round((msrp - price1) / msrp * 100)) + "%";
        } catch (Exception e) {
            return "";
        }
    }

    public ArrayList<String> getProductMainImages() {
        // Order is main image, second main image, then each extra image, all as large URLs. Empty
        // main images are skipped, while pcExtraImageUrls is iterated directly and must be
        // non-null.
        ArrayList<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(productEntity.pcMainImage)) {
            images.add(UrlMapper.getLargeBitmapUrl(productEntity.pcMainImage));
        }
        if (!TextUtils.isEmpty(productEntity.pcMainImage2)) {
            images.add(UrlMapper.getLargeBitmapUrl(productEntity.pcMainImage2));
        }
        for (String pcExtraImageUrl : productEntity.pcExtraImageUrls) {
            images.add(UrlMapper.getLargeBitmapUrl(pcExtraImageUrl));
        }
        return images;
    }

    @Bindable
    public boolean isWishlist() {
        // Membership in the session's id collection, read on each call; the binding refreshes only
        // when a change for this property is notified.
        return BaseApplication.mSession.allWannalistIds.contains(productEntity.id);
    }

    @Bindable
    public boolean isPromotion() {
        return productEntity.isFlashDeals;
    }

    @Bindable
    public boolean isPromotionDelivery() {
        // True for flash deals, otherwise only for a promotion whose type equals 4.
        return productEntity.isFlashDeals ? true : productEntity.promotion != null && productEntity.promotion.type == 4 ? true : false;
    }


    public boolean booleanIsOff() {

        // An enabled combinatorial promotion suppresses this flag. Otherwise it needs a promotion
        // style whose type is the string "1".
        if (productEntity.combinatorialPromotion != null && productEntity.combinatorialPromotion.enabled) {
            return false;
        } else
            return productEntity.promotion != null && productEntity.promotion.style != null && productEntity.promotion.style.getType().equals("1");
    }


    public boolean booleanFree() {
        return false;
    }

    public boolean boolaenFreePromotion() {
        return productEntity.combinatorialPromotion != null && productEntity.combinatorialPromotion.enabled;
    }


    public boolean iconV1() {

        // Uses the entity's own price getters rather than this class's getMaxPrice and
        // getMinPrice, comparing the amounts as strings.
        if (getProductEntity().getMaxPrice().amount.equals(getProductEntity().getMinPrice().amount)) {
            return false;
        }

        return havePromotion() && !TextUtils.isEmpty(productEntity.icon1);
    }


    public String getIconV1() {
        if (!TextUtils.isEmpty(productEntity.icon1)) {
            return productEntity.icon1;
        }
        return "";
    }

    public boolean iconV2() {
        // Hidden whenever discountVisible would show, so the two are never both true.
        if (discountVisible()) {
            return false;
        }
        return productEntity.icon1 != null && !productEntity.icon1.equals("");
    }

    public boolean isVisibilitymax() {
        return productEntity.status != 1;
    }


    public boolean iconVisibility() {

        // An enabled combinatorial promotion shows the icon even without a promotion. Next, an
        // "off" style hides it; otherwise an enabled promotion with a non-empty icon shows it.
        if (productEntity.combinatorialPromotion != null && productEntity.combinatorialPromotion.enabled) {
            return true;
        }

        if (booleanIsOff()) {
            return false;
        }

        return productEntity.promotion != null && productEntity.promotion.enabled && !TextUtils.isEmpty(productEntity.promotion.icon);
    }


    public boolean iconProOrderVisibility() {


        // Unlike iconVisibility, an enabled combinatorial promotion does not force this icon on.
        if (productEntity.promotion != null && productEntity.promotion.style != null && productEntity.promotion.style.getType().equals("1")) {
            return false;
        }
        return productEntity.promotion != null && productEntity.promotion.enabled && !TextUtils.isEmpty(productEntity.promotion.icon);
    }

    public boolean havePromotion() {
        // An enabled promotion counts unless status is exactly 2.
        return productEntity.promotion != null && productEntity.promotion.enabled && productEntity.status != 2;
    }

    public boolean discountVisible() {

        // Requires icon1, no "off" style, an active promotion, a non-empty getDiscount1 (so status
        // 1) and no promotion icon already shown.
        if (productEntity.icon1 == null || productEntity.icon1.equals("")) {
            return false;
        }

        if (booleanIsOff()) {
            return false;
        }


        return havePromotion() && !getDiscount1().equals("") && !iconVisibility();
    }

    public boolean isCollectionFlag() {
        return productEntity.deepLink != null || productEntity.isCollection;
    }

    public boolean isPriceV1() {

        if (productEntity.deepLink == null && productEntity.isCollection == false) {
            // Compares the PriceEntity objects with equals, and then the length of the max price's
            // string form; longer than six characters returns false and logs the length.
            if (getProductEntity().getMaxPrice().equals(getProductEntity().getMinPrice())) {
                return true;
            }
            String test = getProductEntity().getMaxPrice().toString();
            if (test.length() > 6) {
                Log.e("length=", String.valueOf(test.length()));
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }

    }


    public boolean isPrice() {
        if (productEntity.deepLink == null && productEntity.isCollection == false) {
            // Amounts are compared as strings, so "10" and "10.0" count as different.
            if (getProductEntity().getMaxPrice().amount.equals(getProductEntity().getMinPrice().amount)) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }


    public boolean isPromotionViSiBLE() {
        if (TextUtils.isEmpty(productEntity.icon1)) {
            return false;
        } else {
            return true;
        }
    }


    public boolean discountVisiblev1() {
        // Collections never show it. With an active promotion it shows only when icon1 is empty;
        // otherwise it shows when the amounts differ.
        if (productEntity.deepLink != null || productEntity.isCollection) {
            return false;
        }

        if (havePromotion()) {
            if (TextUtils.isEmpty(productEntity.icon1)) {
                return true;
            } else {
                return false;
            }
        }
        return !getProductEntity().getMaxPrice().amount.equals(getProductEntity().getMinPrice().amount);
    }


    public boolean discountboutique() {
        // typeView 1 hides it before any price check, and deep links or collections hide it too.
        if (typeView == 1) {
            return false;
        }
        if (productEntity.deepLink != null || productEntity.isCollection) {
            return false;
        }
        return !getProductEntity().getMaxPrice().equals(getProductEntity().getMinPrice());
    }


    public boolean discountVisibleenabled() {
        return havePromotion();
    }

    public boolean isVisibility() {
        return productEntity.isVisibility;
    }

    public boolean isCollectionVisibility() {
        return false;
    }

    public boolean iscombinatorialPromotion() {
        return productEntity.deepLink == null && productEntity.isCollection == false && productEntity.combinatorialPromotion != null && productEntity.combinatorialPromotion.enabled;
    }

    public boolean isReviewsVisibility() {
        return productEntity.isReviewsVisibility;
    }

    public boolean isColorVisibility() {
        return productEntity.isColor;
    }

    public boolean isDomesticDelivery() {
        return false;
    }

    public boolean isBoutiqueV1() {
        return false;
    }


    public boolean isViewMore() {
        // True only when more than six colour or style variants exist; null counts as none.
        return productEntity.getDifferentColorStyleVariants() == null ? false : productEntity.getDifferentColorStyleVariants().size() > 6;
    }

    public boolean isReviews() {
        // Deep links, collections and enabled combinatorial promotions hide reviews even when the
        // count is positive.
        if (productEntity.deepLink != null || productEntity.isCollection) {
            return false;
        }
        if (productEntity.combinatorialPromotion != null && productEntity.combinatorialPromotion.enabled) {
            return false;
        }

        return productEntity.reviews > 0;
    }


    public String promotionIcon() {
        return productEntity.promotion != null ? productEntity.promotion.icon : "";
    }

    public String iconImg() {
        return productEntity.icon1 != null ? productEntity.icon1 : "";
    }

    public String promotionProrderIcon() {
        return productEntity.promotion != null ? productEntity.promotion.icon : "";
    }

    public String promotionStyleIcon() {
        return productEntity.promotion != null && productEntity.promotion.style != null ? productEntity.promotion.style.getImageURL() : "";
    }

    public boolean isMultiColor() {
        return false;
    }

    public long leftTime() {
        if (productEntity.promotion == null) {
            return 0;
        } else {
            // Milliseconds left until the promotion end, measured against server time and clamped
            // at 0, so an expired or missing promotion reads as 0.
            long leftTime = productEntity.promotion.getEndTime() - BaseApplication.getServerTime(productEntity.promotion.serverTime);
            if (leftTime > 0) {
                return leftTime;
            }
            return 0;
        }
    }

    public int getMinutes() {
        // Example: 5,025,000 ms is 5025 s, giving 1 hour, (5025 % 3600) / 60 = 23 minutes and 5025
        // % 60 = 45 seconds.
        return (int) ((leftTime() / 1000) % 3600 / 60);
    }

    public int getSeconds() {
        return (int) ((leftTime() / 1000) % 60);
    }

    public int getLeftHours() {
        // Hours are not wrapped at 24, so long promotions show totals such as 50.
        return (int) ((leftTime() / 1000) / 3600);
    }
}
