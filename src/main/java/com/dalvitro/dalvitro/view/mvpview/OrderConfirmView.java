package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.OrderConfirmEntity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

/**
 * View callbacks for the order confirmation screen: the confirmed order, related products and
 * wishlist results.
 */
public interface OrderConfirmView extends MvpView {
    void orderConfirm(OrderConfirmEntity orderConfirmEntity);

    void relativeProduct(List<ProductEntity> productEntities, boolean isLoadMore);

    void likeSuccess(boolean isLike);

    void refreshItem(int pos);
}
