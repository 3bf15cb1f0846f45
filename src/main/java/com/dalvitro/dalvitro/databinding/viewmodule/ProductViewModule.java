/*
 * Wraps one ProductEntity, and optionally its comment data, as a data-binding observable that
 * turns raw entity fields into display values: image URL lists, price strings, discount text,
 * promotion and shipping flags, and grid cell sizes. Most getters read productEntity at call time,
 * so the entity must be set through the constructor or setProductEntity before any binding
 * evaluates. Several getters also read shared session state on BaseApplication.mSession or the
 * server clock. The comment entity is separate and may be null.
 */
package com.dalvitro.dalvitro.databinding.viewmodule;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.PostProductImage;
import com.garrivan.domain.entity.PriceEntity;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductViewModule extends BaseObservable{

    /**
     * Neither setter calls notifyPropertyChanged, so bound views pick up a replaced entity only
     * when the binding is re-evaluated for some other reason.
     */
    public ProductEntity productEntity;
    private ProductCommentEntity productCommentEntity;



    public void setProductEntity(ProductEntity productEntity) {
        this.productEntity = productEntity;
    }


    public void setCommentEntity(ProductCommentEntity productCommentEntity) {
        this.productCommentEntity = productCommentEntity;
    }

    @Bindable
    public ProductCommentEntity getCommentEntity(){
        return productCommentEntity;
    }

    public ProductViewModule(ProductEntity productEntity) {
        this.productEntity = productEntity;
    }

    public boolean isBoutiqueV1() {
        return false;
    }

    /**
     * Builds the gallery list in order. The main image comes first if it is non-empty, then each
     * extra image as its large URL, skipping any URL already added, so a main image repeated among
     * the extras appears once. Any exception is swallowed, and the images gathered so far are
     * returned; a failure while sizing the list returns an empty list.
     */
    public List<PostProductImage> getProductMainImages() {
        List<PostProductImage> images = new ArrayList<>();
        try {
            images = new ArrayList<>(productEntity.pcExtraImageUrls.size() + 2);
            if (!TextUtils.isEmpty(productEntity.pcMainImage)) {
                PostProductImage image = new PostProductImage();
                image.productImage =
                        UrlMapper.getLargeBitmapUrl(productEntity.pcMainImage);
                images.add(image);
            }
            for (String pcExtraImageUrl : productEntity.pcExtraImageUrls) {
                // The duplicate check compares mapped large URLs, so two raw paths that map to the
                // same URL count as one.
                if (!containsImage(images, UrlMapper.getLargeBitmapUrl(pcExtraImageUrl))) {
                    PostProductImage image = new PostProductImage();
                    image.productImage =
                            UrlMapper.getLargeBitmapUrl(pcExtraImageUrl);
                    images.add(image);
                }
            }

            if (productEntity.listingVideos != null && productEntity.listingVideos.size() > 0) {
                if (images.size() > 0) {
                    // The poster is the first video path joined to IMAGE_BASE_URL with a slash,
                    // and it is attached only to the first image; with no images, the video is not
                    // recorded here.
                    images.get(0).posterImage = UrlMapper.IMAGE_BASE_URL + "/" + productEntity.listingVideos.get(0);
                }
            }
        } catch (Exception e) {
        }

        return images;
    }

    // true if an image with the given url is already in the list
    private static boolean containsImage(List<PostProductImage> images, String url) {
        for (PostProductImage image : images) {
            if (TextUtils.equals(image.productImage, url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same order and de-duplication as the large-image list but with original-size URLs.
     * It has no try/catch, so a null extra-image list throws NullPointerException.
     */
    public List<String> getProductOrginalMainImages() {
        List<String> images = new ArrayList<>(productEntity.pcExtraImageUrls.size() + 2);
        if (!TextUtils.isEmpty(productEntity.pcMainImage)) {
            images.add(UrlMapper.getOrginalBitmapUrl(productEntity.pcMainImage));
        }
        for (String pcExtraImageUrl : productEntity.pcExtraImageUrls) {
            if (!images.contains(UrlMapper.getOrginalBitmapUrl(pcExtraImageUrl)))
                images.add(UrlMapper.getOrginalBitmapUrl(pcExtraImageUrl));
        }
        return images;
    }

    public String getM1018() {
        // Looks up the fixed message key in the session's message map and returns null when the
        // key is absent.
        MessageEntity messageEntity = BaseApplication.mSession.allMessages.get("M1018");
        return messageEntity == null ? null : messageEntity.message;
    }

    public boolean isWishList(){
        // Checks the product id against the session's set of wish-list ids.
        return BaseApplication.mSession.allWannalistIds.contains(productEntity.id);
    }
    /**
     * The minimum price of the product.
     */
    public String getMinPrice() {
        return productEntity.minPrice().toString();
    }

    public PriceEntity getMinPriceEntity(){
        return productEntity.minPrice();
    }
    /**
     * The maximum price of the product.
     */
    public String getMaxPrice() {
        return productEntity.maxPrice().toString();
    }

    public boolean maxPriceVisible() {
        return productEntity.maxPriceVisible();
    }


    /**
     * percentage off
     */
    public String getDiscount() {
        // Price amounts are strings parsed as floats, so a non-numeric amount throws
        // NumberFormatException. Example: max "50" and min "40" give round(10/50*100) = 20, which
        // returns "-20%".
        float maxPrice = Float.parseFloat(productEntity.maxPrice().amount);
        float minPrice = Float.parseFloat(productEntity.minPrice().amount);
        int discount = Math.round((maxPrice - minPrice) / maxPrice * 100);
        return "-" + discount + "%";
    }

    public boolean hasPromotion() {
        return productEntity.promotion != null &&
                productEntity.promotion.enabled;
    }

    public float getRating() {
        // Falls back to a full score of 5 when no comment data or summary has been set.
        return productCommentEntity != null && productCommentEntity.commentSummary != null ? productCommentEntity.commentSummary.averageScore() : 5;
    }

    public boolean promotionStart() {
        if (productEntity.promotion == null)
            return false;
        return productEntity.promotion.isEnabled();
    }

    /**
     * 买一送一
     */
    public boolean buyFreeBoolean(){
        if (productEntity.combinatorialPromotion!=null){
            return true;
        }
        return false;
    }

    /**
     * ProductCategoyProductRank
     */
    public boolean isProductProductRank(){
        if (productEntity.productCategoyProductRank!=null){
            return true;
        }
        else {
            return false;
        }
    }


    public boolean sizeChart(){
        if (productEntity.sizeChart!=null){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * buyTitle
     */

    public String getBuyFree(){
        if (productEntity.combinatorialPromotion!=null){
            return productEntity.combinatorialPromotion.title;
        }
        else {
            return "";
        }
    }
    /**
     * set ProductCategoyProductRank
     */
    public String getProductCategoyName(){
        if (productEntity.productCategoyProductRank!=null){
            // Prefixes the rank's category name with "in". Without a rank it returns the empty
            // string, so bound text is blank rather than null.
            return "in "+" "+productEntity.productCategoyProductRank.productCategoyName;
        }else {
            return "";
        }
    }

    public String getMediumImageUrl(){
        if (productEntity.productCategoyProductRank!=null){
            return UrlMapper.getMediumSelectBitmapUrl(productEntity.productCategoyProductRank.icon);
        }else {
            return "";
        }
    }

    //是否包邮并且活动开启
    public boolean isFreeShipping() {
        // Only a missing shipping price or an amount of exactly "0" counts as free here; "0.00"
        // goes on to the promotion check.
        if (productEntity.shippingPrice == null || "0".equals(productEntity.shippingPrice.amount)) {
            return true;
        } else {
            if (productEntity.freeShippingPromotion == null) {
                return false;
            } else {
                // The current server time must fall inside the free-shipping window, inclusive at
                // both ends.
                boolean inPromotion = BaseApplication.getServerTime(productEntity.serverTime) >= productEntity.freeShippingPromotion.startTime
                        && BaseApplication.getServerTime(productEntity.serverTime) <= productEntity.freeShippingPromotion.endTime;
                return inPromotion;
            }
        }
    }


    public long leftTime() {
        if (productEntity.promotion == null)
            return 0;
        // Remaining time is end time minus current server time, clamped to 0, so an expired
        // promotion yields 0.
        long leftTime = productEntity.promotion.getEndTime() - BaseApplication.getServerTime(productEntity.promotion.serverTime);
        return leftTime > 0 ? leftTime : 0;
    }

    public String videoUrl() {
        // Concatenates the first video path directly onto IMAGE_BASE_URL with no separator, or
        // returns null when there are no videos.
        return productEntity.listingVideos != null && productEntity.listingVideos.size() > 0 ? UrlMapper.IMAGE_BASE_URL + productEntity.listingVideos.get(0) : null;

    }

    /* * * * * * * * * * * * 瀑布流主打图针对 Pad 的特增属性 * * * * * * * * * * * */
    public int getItemWidth() {
        // A pad uses three columns with four margins, and a phone two columns with three. Example:
        // a 1080px phone screen with a 30px margin gives (1080 - 90) / 2 = 495.
        int margin = (int) BaseApplication.getContext().getResources().getDimension(R.dimen.x30);
        int screenWidth = ScreenUtils.getScreenWidth();
        if (DeviceUtils.isPad(BaseApplication.getContext())) {
            return (screenWidth - margin * 4) / 3;
        }
        return (screenWidth - margin * 3) / 2;
    }

    public int getItemHeight() {
        // Height keeps the image's aspect ratio at the cell width. The pc image size is preferred
        // when its width is non-zero. Example: width 495 with a pc image of 990x1320 gives a rate
        // of 0.5 and a height of 660.
        float zoomRate = (getItemWidth() * 1.0f / productEntity.mainImageWidth * 1.0f);
        if (productEntity.pcMainImageWidth != 0) {
            float pcZoomRate = (getItemWidth() * 1.0f / productEntity.pcMainImageWidth * 1.0f);
            return (int) (productEntity.pcMainImageHeight * pcZoomRate);
        }
        return (int) (productEntity.mainImageHeight * zoomRate);
    }

}
