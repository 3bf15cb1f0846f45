/*
 * Declares a per-activity Dagger component that draws shared objects from ApplicationComponent and
 * bindings from six modules, and fills the @Inject members of nine fragment types. A host builds
 * one instance and passes each fragment to the matching inject overload.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.internal.dl.modules.MeFragmentModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShopFragmentModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShoppingCartActivityModule;
import com.dalvitro.dalvitro.view.fragment.CategoryFragment;
import com.dalvitro.dalvitro.view.fragment.ClogDetaiFragment;
import com.dalvitro.dalvitro.view.fragment.ClogFragment;
import com.dalvitro.dalvitro.view.fragment.HomeFragment;
import com.dalvitro.dalvitro.view.fragment.HomeTabFragment;
import com.dalvitro.dalvitro.view.fragment.MeFragment;
import com.dalvitro.dalvitro.view.fragment.NewFragment;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment;
import com.dalvitro.dalvitro.view.fragment.ShopFragment;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * HomeFragment, ProductListFragment and ClogFragment also have inject methods in
 * ProductDetailComponent, so whichever component the host built can fill them. Only bindings from
 * these modules or ApplicationComponent's exposed methods are available to them.
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {
                ProductDataModule.class,
                ShoppingCartActivityModule.class,
                ActivityModule.class,
                CategoryModule.class,
                ShopFragmentModule.class,
                MeFragmentModule.class
        })
public interface MainActivityComponent {
    void inject(HomeFragment homeFragment);

    void inject(ProductListFragment productListFragment);

    void inject(ClogFragment clogFragment);

    void inject(HomeTabFragment homeTabFragment);

    void inject(ClogDetaiFragment clogDetaiFragment);

    void inject(NewFragment newFragment);

    void inject(CategoryFragment categoryFragment);

    void inject(ShopFragment shopFragment);

    void inject(@NotNull MeFragment meFragment);
}
