package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

/**
 * View callbacks for the "Me" screen: feeds, suggested products, wishlist results and the unpaid
 * order count.
 */
public interface MeView extends MvpView {
    void mayLikeProduct(List<ProductEntity> productEntities, boolean isLoadMore);

    void refreshItem(int pos);

    void likeSuccess(boolean isLike);

    void getUnpaid(int unpaid);

    void feeds(FeedsEntity feedsEntity);
}
