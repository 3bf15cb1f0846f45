/*
 * Builds ShoppingCartPresenter objects from fifteen stored providers of domain use cases. get()
 * passes three of them to the presenter's constructor through newShoppingCartPresenter. It then
 * hands the other twelve to the static setters of ShoppingCartPresenter_MembersInjector, which
 * assign them straight to the presenter's fields. The providers are stored once at construction
 * and asked again on every get() call, so whether two presenters share a use case object depends
 * only on what each provider returns. create is a static shortcut for the constructor.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.BagAdjustInventoryUseCase;
import com.garrivan.domain.interactor.BagDeleteVariantUseCase;
import com.garrivan.domain.interactor.BagEditnventoryUseCase;
import com.garrivan.domain.interactor.BagMoveToWishListUseCase;
import com.garrivan.domain.interactor.BagSwitchShipUseCase;
import com.garrivan.domain.interactor.EditBagUseCase;
import com.garrivan.domain.interactor.OceanPayPreUseCase;
import com.garrivan.domain.interactor.OceanPayUseCase;
import com.garrivan.domain.interactor.PayPalNormalPayUseCase;
import com.garrivan.domain.interactor.PayPalPlaceOrderUseCase;
import com.garrivan.domain.interactor.PayPalQuickUseCase;
import com.garrivan.domain.interactor.PayPalResultUseCase;
import com.garrivan.domain.interactor.SelectProductUseCase;
import com.garrivan.domain.interactor.ShopCartRecommendedUseCase;
import com.garrivan.domain.interactor.ShoppingCartUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartPresenter_Factory
        implements Factory<ShoppingCartPresenter> {
    /**
     * The first three providers feed the presenter's constructor. Every provider field is final
     * and set once, so a given factory always builds from the same providers.
     */
    private final Provider<ShoppingCartUseCase> shoppingCartUseCaseProvider;

    private final Provider<EditBagUseCase> editbagUseCaseProvider;

    private final Provider<SelectProductUseCase> selectProductUseCaseProvider;

    /**
     * From here on, the twelve providers are not constructor inputs. Their values are assigned to
     * presenter fields after the object exists.
     */
    private final Provider<PayPalNormalPayUseCase> payPalNormalPayUseCaseProvider;

    private final Provider<PayPalResultUseCase> payPalResultUseCaseProvider;

    private final Provider<PayPalQuickUseCase> payPalQuickUseCaseProvider;

    private final Provider<PayPalPlaceOrderUseCase> payPalPlaceOrderUseCaseProvider;

    private final Provider<OceanPayUseCase> oceanPayUseCaseProvider;

    private final Provider<OceanPayPreUseCase> oceanPayPreUseCaseProvider;

    private final Provider<BagDeleteVariantUseCase> deleteVariantUseCaseProvider;

    private final Provider<BagMoveToWishListUseCase> moveToWishListUseCaseProvider;

    private final Provider<BagSwitchShipUseCase> switchShipUseCaseProvider;

    private final Provider<BagAdjustInventoryUseCase> adjustInventoryUseCaseProvider;

    private final Provider<BagEditnventoryUseCase> bagEditnventoryUseCaseProvider;

    private final Provider<ShopCartRecommendedUseCase> shopCartRecommendedUseCaseProvider;

    /**
     * Stores each provider without checking it. A null provider is accepted here and only fails,
     * with a NullPointerException, when get() calls it.
     */
    public ShoppingCartPresenter_Factory(
            Provider<ShoppingCartUseCase> shoppingCartUseCaseProvider,
            Provider<EditBagUseCase> editbagUseCaseProvider,
            Provider<SelectProductUseCase> selectProductUseCaseProvider,
            Provider<PayPalNormalPayUseCase> payPalNormalPayUseCaseProvider,
            Provider<PayPalResultUseCase> payPalResultUseCaseProvider,
            Provider<PayPalQuickUseCase> payPalQuickUseCaseProvider,
            Provider<PayPalPlaceOrderUseCase> payPalPlaceOrderUseCaseProvider,
            Provider<OceanPayUseCase> oceanPayUseCaseProvider,
            Provider<OceanPayPreUseCase> oceanPayPreUseCaseProvider,
            Provider<BagDeleteVariantUseCase> deleteVariantUseCaseProvider,
            Provider<BagMoveToWishListUseCase> moveToWishListUseCaseProvider,
            Provider<BagSwitchShipUseCase> switchShipUseCaseProvider,
            Provider<BagAdjustInventoryUseCase> adjustInventoryUseCaseProvider,
            Provider<BagEditnventoryUseCase> bagEditnventoryUseCaseProvider,
            Provider<ShopCartRecommendedUseCase> shopCartRecommendedUseCaseProvider) {
        this.shoppingCartUseCaseProvider = shoppingCartUseCaseProvider;
        this.editbagUseCaseProvider = editbagUseCaseProvider;
        this.selectProductUseCaseProvider = selectProductUseCaseProvider;
        this.payPalNormalPayUseCaseProvider = payPalNormalPayUseCaseProvider;
        this.payPalResultUseCaseProvider = payPalResultUseCaseProvider;
        this.payPalQuickUseCaseProvider = payPalQuickUseCaseProvider;
        this.payPalPlaceOrderUseCaseProvider = payPalPlaceOrderUseCaseProvider;
        this.oceanPayUseCaseProvider = oceanPayUseCaseProvider;
        this.oceanPayPreUseCaseProvider = oceanPayPreUseCaseProvider;
        this.deleteVariantUseCaseProvider = deleteVariantUseCaseProvider;
        this.moveToWishListUseCaseProvider = moveToWishListUseCaseProvider;
        this.switchShipUseCaseProvider = switchShipUseCaseProvider;
        this.adjustInventoryUseCaseProvider = adjustInventoryUseCaseProvider;
        this.bagEditnventoryUseCaseProvider = bagEditnventoryUseCaseProvider;
        this.shopCartRecommendedUseCaseProvider = shopCartRecommendedUseCaseProvider;
    }

    /**
     * Each call creates a new presenter and calls get() once on every one of the fifteen
     * providers. A presenter is returned only after all twelve field assignments have run.
     */
    @Override
    public ShoppingCartPresenter get() {
        // Java evaluates arguments left to right, so the shopping cart, edit bag and select
        // product providers are asked in that order before the constructor runs.
        ShoppingCartPresenter instance = newShoppingCartPresenter(
                shoppingCartUseCaseProvider.get(), editbagUseCaseProvider.get(),
                selectProductUseCaseProvider.get());
        // Field assignment has to follow construction because it needs the instance, so the
        // constructor runs before any of these twelve assignments and cannot rely on them. If any
        // provider throws during these steps, the partly filled presenter is dropped, since it is
        // only returned at the end.
        ShoppingCartPresenter_MembersInjector.injectPayPalNormalPayUseCase(instance, payPalNormalPayUseCaseProvider.get());
        ShoppingCartPresenter_MembersInjector.injectPayPalResultUseCase(instance, payPalResultUseCaseProvider.get());
        ShoppingCartPresenter_MembersInjector.injectPayPalQuickUseCase(instance, payPalQuickUseCaseProvider.get());
        ShoppingCartPresenter_MembersInjector.injectPayPalPlaceOrderUseCase(instance, payPalPlaceOrderUseCaseProvider.get());
        ShoppingCartPresenter_MembersInjector.injectOceanPayUseCase(instance, oceanPayUseCaseProvider.get());
        ShoppingCartPresenter_MembersInjector.injectOceanPayPreUseCase(instance, oceanPayPreUseCaseProvider.get());
        ShoppingCartPresenter_MembersInjector.injectDeleteVariantUseCase(instance, deleteVariantUseCaseProvider.get());
        ShoppingCartPresenter_MembersInjector.injectMoveToWishListUseCase(instance, moveToWishListUseCaseProvider.get());
        ShoppingCartPresenter_MembersInjector.injectSwitchShipUseCase(instance, switchShipUseCaseProvider.get());
        ShoppingCartPresenter_MembersInjector.injectAdjustInventoryUseCase(instance, adjustInventoryUseCaseProvider.get());
        ShoppingCartPresenter_MembersInjector.injectBagEditnventoryUseCase(instance, bagEditnventoryUseCaseProvider.get());
        // This is the last of the twelve setters. The sequence matches injectMembers in
        // ShoppingCartPresenter_MembersInjector, so both paths fill the same fields in the same
        // order.
        ShoppingCartPresenter_MembersInjector.injectShopCartRecommendedUseCase(instance, shopCartRecommendedUseCaseProvider.get());
        return instance;
    }

    /**
     * Returns the factory typed as the Factory interface. Every parameter is a Provider of a
     * different use case type, so passing two of them in swapped positions fails to compile rather
     * than wiring the wrong use case.
     */
    public static Factory<ShoppingCartPresenter> create(
            Provider<ShoppingCartUseCase> shoppingCartUseCaseProvider,
            Provider<EditBagUseCase> editbagUseCaseProvider,
            Provider<SelectProductUseCase> selectProductUseCaseProvider,
            Provider<PayPalNormalPayUseCase> payPalNormalPayUseCaseProvider,
            Provider<PayPalResultUseCase> payPalResultUseCaseProvider,
            Provider<PayPalQuickUseCase> payPalQuickUseCaseProvider,
            Provider<PayPalPlaceOrderUseCase> payPalPlaceOrderUseCaseProvider,
            Provider<OceanPayUseCase> oceanPayUseCaseProvider,
            Provider<OceanPayPreUseCase> oceanPayPreUseCaseProvider,
            Provider<BagDeleteVariantUseCase> deleteVariantUseCaseProvider,
            Provider<BagMoveToWishListUseCase> moveToWishListUseCaseProvider,
            Provider<BagSwitchShipUseCase> switchShipUseCaseProvider,
            Provider<BagAdjustInventoryUseCase> adjustInventoryUseCaseProvider,
            Provider<BagEditnventoryUseCase> bagEditnventoryUseCaseProvider,
            Provider<ShopCartRecommendedUseCase> shopCartRecommendedUseCaseProvider) {
        return new ShoppingCartPresenter_Factory(shoppingCartUseCaseProvider, editbagUseCaseProvider, selectProductUseCaseProvider, payPalNormalPayUseCaseProvider, payPalResultUseCaseProvider, payPalQuickUseCaseProvider, payPalPlaceOrderUseCaseProvider, oceanPayUseCaseProvider, oceanPayPreUseCaseProvider, deleteVariantUseCaseProvider, moveToWishListUseCaseProvider, switchShipUseCaseProvider, adjustInventoryUseCaseProvider, bagEditnventoryUseCaseProvider, shopCartRecommendedUseCaseProvider);
    }

    /**
     * This method simply
     * calls {@link ShoppingCartPresenter#ShoppingCartPresenter(ShoppingCartUseCase,EditBagUseCase,SelectProductUseCase)}.
     */
    public static ShoppingCartPresenter newShoppingCartPresenter(
            ShoppingCartUseCase shoppingCartUseCase, EditBagUseCase editBagUseCase,
            SelectProductUseCase selectProductUseCase) {
        // None of the twelve field-injected use cases is assigned here. A caller using this method
        // on its own must set them afterwards, as get() does through the MembersInjector setters.
        return new ShoppingCartPresenter(shoppingCartUseCase, editBagUseCase, selectProductUseCase);
    }
}
