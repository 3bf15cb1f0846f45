/*
 * Sets per-row display flags on a product list in place, then records a list-refresh analytics
 * event. On a tablet the list is walked in rows of three, and otherwise in rows of two. Within
 * each row, every item gets the same isColor value so that cells in one row line up. The same list
 * object is returned.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.ChicMePage;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

public class ProductListViewItem {
    public static List<ProductEntity> getLstInfoList(Context context, List<ProductEntity> lstInfoEntities) {
        if (DeviceUtils.isPad(context)) {
            // Each step handles one row of three. The last row may be short, which leaves center
            // or right as null.
            for (int i = 0; i < lstInfoEntities.size(); i += 3) {
                ProductEntity leftEntity=lstInfoEntities.get(i);
                ProductEntity centerEntity = null;
                if (i + 1 < lstInfoEntities.size()) {
                    centerEntity = lstInfoEntities.get(i + 1);
                }
                ProductEntity rightEntity = null;
                if (i + 2 < lstInfoEntities.size()) {
                    rightEntity = lstInfoEntities.get(i + 2);
                }
                boolean isReviewsVisibility = false;
                boolean centerIsColor = false;
                boolean rightIsColor = false;

                if(centerEntity!=null){
                    if (centerEntity.differentColorStyleVariants != null && centerEntity.differentColorStyleVariants.size() > 0) {
                        centerIsColor = true;
                    }
                }
                if(rightEntity!=null){
                    if (rightEntity.differentColorStyleVariants != null && rightEntity.differentColorStyleVariants.size() > 0) {
                        rightIsColor = true;
                    }
                }

                // Only the left item's promotion decides reviews visibility for the whole row.
                if(leftEntity.combinatorialPromotion != null && leftEntity.combinatorialPromotion.enabled){
                    isReviewsVisibility = true;
                }else{
                    isReviewsVisibility = false;
                }
                leftEntity.isReviewsVisibility = isReviewsVisibility;
                // On a tablet, a single colour variant is enough. One coloured item in the row
                // marks all three, for example false, true, false gives true for each.
                if (leftEntity.differentColorStyleVariants != null && leftEntity.differentColorStyleVariants.size() > 0 || centerIsColor || rightIsColor) {
                    leftEntity.isColor = true;
                } else {
                    leftEntity.isColor = false;
                }

                // The center and right items copy the left item's values, so the row shares one
                // setting.
                if(centerEntity != null){
                    centerEntity.isReviewsVisibility = isReviewsVisibility;
                    centerEntity.isColor = leftEntity.isColor;
                }

                if(rightEntity != null){
                    rightEntity.isReviewsVisibility = isReviewsVisibility;
                    rightEntity.isColor = leftEntity.isColor;
                }

            }
        } else {
            // Each step pairs index i with i + 1, and an odd-length list leaves the last item
            // unpaired.
            for (int i = 0; i < lstInfoEntities.size(); i += 2) {
                ProductEntity lstInfoEntity = lstInfoEntities.get(i);
                ProductEntity lstInfoEntity1 = null;
                if (i < lstInfoEntities.size() - 1) {
                    lstInfoEntity1 = lstInfoEntities.get(i + 1);
                }
                // On a phone an item counts as coloured only with more than one variant, which is
                // stricter than the tablet rule.
                lstInfoEntity.isColor = lstInfoEntity.differentColorStyleVariants != null && lstInfoEntity.differentColorStyleVariants.size() > 1;
                if (lstInfoEntity1 != null) {
                    lstInfoEntity1.isColor = lstInfoEntity1.differentColorStyleVariants != null && lstInfoEntity1.differentColorStyleVariants.size() > 1;
                    // Taken together, these branches set both items to the OR of their flags. For
                    // example, true and false become true, true and true stay true, and false and
                    // false are left false by every branch.
                    if (lstInfoEntity.isColor && !lstInfoEntity1.isColor) {
                        lstInfoEntity1.isColor = lstInfoEntity.isColor;
                    } else if (lstInfoEntity.isColor && !lstInfoEntity1.isColor) {
                        lstInfoEntity1.isColor = lstInfoEntity.isColor;
                    } else if (!lstInfoEntity.isColor && lstInfoEntity1.isColor) {
                        lstInfoEntity.isColor = lstInfoEntity1.isColor;
                    } else if (!lstInfoEntity.isColor && lstInfoEntity1.isColor) {
                        lstInfoEntity.isColor = lstInfoEntity1.isColor;
                    } else if (lstInfoEntity.isColor && lstInfoEntity1.isColor) {
                        lstInfoEntity.isColor = lstInfoEntity1.isColor;
                    } else if (!lstInfoEntity.isColor && lstInfoEntity1.isColor) {
                        lstInfoEntity.isColor = lstInfoEntity1.isColor;
                    } else if (lstInfoEntity.isColor || lstInfoEntity1.isColor) {

                        if (lstInfoEntity.isColor && lstInfoEntity1.isColor) {
                            lstInfoEntity1.isColor = lstInfoEntity.isColor;
                        } else
                        if (lstInfoEntity.isColor && !lstInfoEntity1.isColor) {
                            lstInfoEntity1.isColor = lstInfoEntity.isColor;
                        }

                    }
                    // The second item copies the first item's isVisibility whatever its own value
                    // was.
                    lstInfoEntity1.isVisibility = lstInfoEntity.isVisibility;
                }
            }
        }
        try {
            // The customerId attribute is added only when a customer is logged in. Any exception
            // here, such as missing session config, is printed and ignored, so the list is still
            // returned.
            BaseApplication.recordAmazonEvent(BaseApplication.mSession.customer == null ? BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_LIST_REFRESH).withAttribute("ip", BaseApplication.mSession.configInfo.ip).withAttribute("currentPage", ChicMePage.PRODUCT_DETAIL) : BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_LIST_REFRESH).withAttribute("customerId", BaseApplication.mSession.customer.id).withAttribute("ip", BaseApplication.mSession.configInfo.ip).withAttribute("currentPage", ChicMePage.PRODUCT_DETAIL));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lstInfoEntities;
    }
}
