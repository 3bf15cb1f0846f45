/*
 * Dagger component interface for four list screens. Its implementation requires a
 * ProductDataModule and the ApplicationComponent, and each inject call creates that screen's
 * repository and like use case anew.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity;
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity;
import com.dalvitro.dalvitro.view.activity.SearchResultActivity;
import com.dalvitro.dalvitro.view.activity.WishListActivity;

import dagger.Component;

/**
 * Graph of the plain product list screens, which page through the product repository and like
 * products.
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {ProductDataModule.class})
public interface ProductListComponent {
    void inject(SearchResultActivity searchResultActivity);

    void inject(NewArrivalActivity newArrivalActivity);

    void inject(WishListActivity wishListActivity);

    // This screen receives the module's ProductRepository, while the other three receive a
    // context-built ProductDataRepository.
    void inject(EarlyBirdActivity earlyBirdActivity);
}
