/*
 * Declares a per-activity Dagger component that depends on ApplicationComponent and uses
 * ProductDataModule and ActivityModule to inject three activities and three fragments.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.view.activity.MoreLikeActivty;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.RankingActivty;
import com.dalvitro.dalvitro.view.fragment.ClogFragment;
import com.dalvitro.dalvitro.view.fragment.HomeFragment;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {ProductDataModule.class, ActivityModule.class})
public interface ProductDetailComponent {
    void inject(ProductActivity productActivity);

    void inject(HomeFragment homeFragment);

    void inject(ProductListFragment productListFragment);

    void inject(RankingActivty rankingActivty);

    void inject(ClogFragment clogFragment);

    void inject(MoreLikeActivty moreLikeActivty);
}
