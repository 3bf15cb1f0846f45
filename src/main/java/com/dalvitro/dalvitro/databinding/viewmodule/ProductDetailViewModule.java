package com.dalvitro.dalvitro.databinding.viewmodule;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding wrapper around a ProductDetailEntity for the product head and the variant sheets:
 * prices, discount, wishlist state, images and reviews of its product.
 */
public class ProductDetailViewModule extends BaseObservable {

    private final ProductDetailEntity productDetailEntity;
    private ProductCommentEntity commentEntity;

    public ProductDetailViewModule(ProductDetailEntity productDetailEntity) {
        this.productDetailEntity = productDetailEntity;
    }

    @Bindable
    public ProductDetailEntity getProductDetailEntity() {
        return productDetailEntity;
    }

    public void setCommentEntity(ProductCommentEntity commentEntity) {
        this.commentEntity = commentEntity;
    }

    @Bindable
    public ProductCommentEntity getCommentEntity() {
        return commentEntity;
    }

    private ProductEntity product() {
        return productDetailEntity.product;
    }

    public String getMinPrice() {
        return product().minPrice().toString();
    }

    public String getMaxPrice() {
        return product().maxPrice().toString();
    }

    /**
     * Percentage off from the max to the min price, e.g. 40 and 30 give "-25%"; "" when the prices
     * can't be read.
     */
    public String getDiscount() {
        try {
            float maxPrice = Float.parseFloat(product().maxPrice().amount);
            float minPrice = Float.parseFloat(product().minPrice().amount);
            return "-" + Math.round((maxPrice - minPrice) / maxPrice * 100) + "%";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True when the product is sold below its max price, so the discount label is shown.
     */
    public boolean isOffvisibility() {
        try {
            float maxPrice = Float.parseFloat(product().maxPrice().amount);
            float minPrice = Float.parseFloat(product().minPrice().amount);
            return maxPrice > minPrice;
        } catch (Exception e) {
            return false;
        }
    }

    public String getImageUrl() {
        return UrlMapper.getMediumBitmapUrl(product().pcMainImage);
    }

    public boolean isWishList() {
        return BaseApplication.mSession.allWannalistIds.contains(product().id);
    }

    /**
     * Average review score; 5 while no reviews are known.
     */
    public float getRating() {
        return commentEntity != null && commentEntity.commentSummary != null ? commentEntity.commentSummary.averageScore() : 5;
    }

    /**
     * The session's M1018 message shown as an HTML label on the head; null hides the label.
     */
    public String getLabelHtml() {
        MessageEntity messageEntity = BaseApplication.mSession.allMessages.get("M1018");
        return messageEntity == null ? null : messageEntity.message;
    }

    /**
     * Large image URLs of the product: the main image first, then each extra image not already
     * listed.
     */
    public List<String> getProductMainImages() {
        List<String> images = new ArrayList<>();
        ProductEntity product = product();
        if (!TextUtils.isEmpty(product.pcMainImage)) {
            images.add(UrlMapper.getLargeBitmapUrl(product.pcMainImage));
        }
        if (product.pcExtraImageUrls != null) {
            for (String url : product.pcExtraImageUrls) {
                String large = UrlMapper.getLargeBitmapUrl(url);
                if (!images.contains(large)) {
                    images.add(large);
                }
            }
        }
        return images;
    }
}
