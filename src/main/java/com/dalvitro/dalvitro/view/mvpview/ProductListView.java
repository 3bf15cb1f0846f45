package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

/**
 * View callbacks for a paged product list with wishlist toggling.
 */
public interface ProductListView extends MvpView {
    void productList(List<ProductEntity> productEntities, boolean isLoadMore);

    void refreshItem(int pos);

    void likeSuccess(boolean isLike);
}
