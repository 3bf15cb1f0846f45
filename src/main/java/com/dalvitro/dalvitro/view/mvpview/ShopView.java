package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopCrazyZone;

import java.util.List;

/**
 * View callbacks for the shop home page, one per section the presenter loads.
 */
public interface ShopView extends MvpView {
    void banner(List<BannerEntity> bannerEntityList);

    void collections(List<CollectionEntity> collectionList);

    void preOrder(List<ProductEntity> products);

    void crazyZone(ShopCrazyZone shopCrazyZone);

    void newArrival(List<ProductEntity> products);

    void trendingNow(List<ProductEntity> products);
}
