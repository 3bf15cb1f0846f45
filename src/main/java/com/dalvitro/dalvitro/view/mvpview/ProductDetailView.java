/*
 * Declares the MvpView contract for a product detail screen. The screen supplies the product id
 * and receives the detail, comments, related products, Klarna or Afterpay data, buy and like
 * outcomes, and item refreshes.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.KlarnaOrAfterpayModule;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

public interface ProductDetailView extends MvpView {
    String getProductId();

    void productDetail(ProductDetailEntity productDetailEntity);

    void productFirst(boolean status);

    void productComments(ProductCommentEntity comments);

    /**
     * This overload also says whether the related products are a further page.
     */
    void relativeProduct(List<ProductEntity> products, boolean isLoadMore);

    void relativeProduct(List<ProductEntity> products);

    void productKlarna(KlarnaOrAfterpayModule klarna);

    void productBuy(boolean buy);

    void likeSuccess(boolean isLike, int pos, String productId);

    void refreshItem(int pos);
}
