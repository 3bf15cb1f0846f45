/*
 * Fills the twelve field-injected use cases of an existing ShoppingCartPresenter. The injector
 * keeps one provider per field, and injectMembers asks each provider once and routes the value
 * through a matching static setter. ShoppingCartPresenter_Factory.get() calls those same static
 * setters directly, right after it constructs a presenter. The three constructor use cases are not
 * handled here, so this class only completes a presenter that already exists. Each setter writes a
 * presenter field directly, which compiles because both classes share a package and those fields
 * are not private.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.BagAdjustInventoryUseCase;
import com.garrivan.domain.interactor.BagDeleteVariantUseCase;
import com.garrivan.domain.interactor.BagEditnventoryUseCase;
import com.garrivan.domain.interactor.BagMoveToWishListUseCase;
import com.garrivan.domain.interactor.BagSwitchShipUseCase;
import com.garrivan.domain.interactor.OceanPayPreUseCase;
import com.garrivan.domain.interactor.OceanPayUseCase;
import com.garrivan.domain.interactor.PayPalNormalPayUseCase;
import com.garrivan.domain.interactor.PayPalPlaceOrderUseCase;
import com.garrivan.domain.interactor.PayPalQuickUseCase;
import com.garrivan.domain.interactor.PayPalResultUseCase;
import com.garrivan.domain.interactor.ShopCartRecommendedUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartPresenter_MembersInjector
        implements MembersInjector<ShoppingCartPresenter> {
    /**
     * Providers are held in the same order as the setters below and as the factory's last twelve
     * providers. None of them is read until injectMembers runs.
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
     * Stores the providers as given, with no null check. A null provider only fails, with a
     * NullPointerException, when injectMembers calls it.
     */
    public ShoppingCartPresenter_MembersInjector(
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
     * Static counterpart of the constructor that returns the MembersInjector interface type. Each
     * parameter has a distinct Provider type, so swapping two arguments is a compile error rather
     * than a miswired field.
     */
    public static MembersInjector<ShoppingCartPresenter> create(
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
        return new ShoppingCartPresenter_MembersInjector(payPalNormalPayUseCaseProvider, payPalResultUseCaseProvider, payPalQuickUseCaseProvider, payPalPlaceOrderUseCaseProvider, oceanPayUseCaseProvider, oceanPayPreUseCaseProvider, deleteVariantUseCaseProvider, moveToWishListUseCaseProvider, switchShipUseCaseProvider, adjustInventoryUseCaseProvider, bagEditnventoryUseCaseProvider, shopCartRecommendedUseCaseProvider);
    }

    /**
     * Overwrites all twelve fields every time it runs, and nothing stops a second call. For
     * example, calling it on a presenter already built by ShoppingCartPresenter_Factory.get()
     * replaces each of the twelve references with whatever its provider returns now, which may or
     * may not be the same objects.
     */
    @Override
    public void injectMembers(ShoppingCartPresenter instance) {
        // Values are fetched one at a time, each just before its assignment. If a later provider
        // throws, the fields set by earlier lines keep their new values and the rest keep their
        // old ones.
        injectPayPalNormalPayUseCase(instance, payPalNormalPayUseCaseProvider.get());
        injectPayPalResultUseCase(instance, payPalResultUseCaseProvider.get());
        injectPayPalQuickUseCase(instance, payPalQuickUseCaseProvider.get());
        injectPayPalPlaceOrderUseCase(instance, payPalPlaceOrderUseCaseProvider.get());
        injectOceanPayUseCase(instance, oceanPayUseCaseProvider.get());
        injectOceanPayPreUseCase(instance, oceanPayPreUseCaseProvider.get());
        injectDeleteVariantUseCase(instance, deleteVariantUseCaseProvider.get());
        injectMoveToWishListUseCase(instance, moveToWishListUseCaseProvider.get());
        injectSwitchShipUseCase(instance, switchShipUseCaseProvider.get());
        injectAdjustInventoryUseCase(instance, adjustInventoryUseCaseProvider.get());
        injectBagEditnventoryUseCase(instance, bagEditnventoryUseCaseProvider.get());
        // This is the last assignment; after it returns, every use case held by this injector has
        // been written to the presenter.
        injectShopCartRecommendedUseCase(instance, shopCartRecommendedUseCaseProvider.get());
    }

    /**
     * Each static setter below does a single plain field write with no null check, so passing null
     * stores null. A field renamed in ShoppingCartPresenter must be renamed in its setter here
     * too, or this class no longer compiles.
     */
    public static void injectPayPalNormalPayUseCase(ShoppingCartPresenter instance,
            PayPalNormalPayUseCase payPalNormalPayUseCase) {
        instance.payPalNormalPayUseCase = payPalNormalPayUseCase;
    }

    public static void injectPayPalResultUseCase(ShoppingCartPresenter instance,
            PayPalResultUseCase payPalResultUseCase) {
        instance.payPalResultUseCase = payPalResultUseCase;
    }

    public static void injectPayPalQuickUseCase(ShoppingCartPresenter instance,
            PayPalQuickUseCase payPalQuickUseCase) {
        instance.payPalQuickUseCase = payPalQuickUseCase;
    }

    public static void injectPayPalPlaceOrderUseCase(ShoppingCartPresenter instance,
            PayPalPlaceOrderUseCase payPalPlaceOrderUseCase) {
        instance.payPalPlaceOrderUseCase = payPalPlaceOrderUseCase;
    }

    public static void injectOceanPayUseCase(ShoppingCartPresenter instance,
            OceanPayUseCase oceanPayUseCase) {
        instance.oceanPayUseCase = oceanPayUseCase;
    }

    public static void injectOceanPayPreUseCase(ShoppingCartPresenter instance,
            OceanPayPreUseCase oceanPayPreUseCase) {
        instance.oceanPayPreUseCase = oceanPayPreUseCase;
    }

    /**
     * Setter names follow the presenter field names rather than the use case types. The setter for
     * BagDeleteVariantUseCase is therefore injectDeleteVariantUseCase, and the next three drop the
     * Bag prefix the same way.
     */
    public static void injectDeleteVariantUseCase(ShoppingCartPresenter instance,
            BagDeleteVariantUseCase deleteVariantUseCase) {
        instance.deleteVariantUseCase = deleteVariantUseCase;
    }

    public static void injectMoveToWishListUseCase(ShoppingCartPresenter instance,
            BagMoveToWishListUseCase moveToWishListUseCase) {
        instance.moveToWishListUseCase = moveToWishListUseCase;
    }

    public static void injectSwitchShipUseCase(ShoppingCartPresenter instance,
            BagSwitchShipUseCase switchShipUseCase) {
        instance.switchShipUseCase = switchShipUseCase;
    }

    public static void injectAdjustInventoryUseCase(ShoppingCartPresenter instance,
            BagAdjustInventoryUseCase adjustInventoryUseCase) {
        instance.adjustInventoryUseCase = adjustInventoryUseCase;
    }

    /**
     * Unlike the four setters above, this one keeps the Bag prefix of its type in both the method
     * name and the field name, bagEditnventoryUseCase.
     */
    public static void injectBagEditnventoryUseCase(ShoppingCartPresenter instance,
            BagEditnventoryUseCase bagEditnventoryUseCase) {
        instance.bagEditnventoryUseCase = bagEditnventoryUseCase;
    }

    /**
     * Because this setter and the others are public and static, they can be called without an
     * injector instance. That is how ShoppingCartPresenter_Factory fills the fields without
     * creating one.
     */
    public static void injectShopCartRecommendedUseCase(ShoppingCartPresenter instance,
            ShopCartRecommendedUseCase shopCartRecommendedUseCase) {
        instance.shopCartRecommendedUseCase = shopCartRecommendedUseCase;
    }
}
