/*
 * Dagger factory that builds a ProductDetailPresenter from seven providers. get() passes five use
 * cases to the constructor and then sets the two field-injected use cases through the members
 * injector, so every instance it returns has all seven set. create only wraps the providers, and
 * newProductDetailPresenter runs the constructor alone.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductBuyUseCase;
import com.garrivan.domain.interactor.ProductDetailsUseCase;
import com.garrivan.domain.interactor.ProductFirstOderUseCase;
import com.garrivan.domain.interactor.ProductKlarnaUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.ProductShareToUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
    /**
     * Each provider is asked for a value again on every get() call, so whether presenters share
     * use case instances depends on the providers' scopes.
     */
    private final Provider<ProductDetailsUseCase> productDetailsUseCaseProvider;

    private final Provider<ProductListUseCase> productListUseCaseProvider;

    private final Provider<ProductBuyUseCase> productBuyUseCaseProvider;

    private final Provider<ProductFirstOderUseCase> productFirstOderUseCaseProvider;

    private final Provider<ProductKlarnaUseCase> productKlarnaUseCaseProvider;

    private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

    private final Provider<ProductShareToUseCase> productShareToUseCaseProvider;

    public ProductDetailPresenter_Factory(Provider<ProductDetailsUseCase> productDetailsUseCaseProvider, Provider<ProductListUseCase> productListUseCaseProvider
            , Provider<ProductBuyUseCase> productBuyUseCaseProvider, Provider<ProductFirstOderUseCase> productFirstOderUseCaseProvider
            , Provider<ProductKlarnaUseCase> productKlarnaUseCaseProvider,Provider<LikeProductUseCase> likeProductUseCaseProvider,
                                          Provider<ProductShareToUseCase> productShareToUseCaseProvider) {
        this.productDetailsUseCaseProvider = productDetailsUseCaseProvider;
        this.productListUseCaseProvider = productListUseCaseProvider;
        this.productBuyUseCaseProvider = productBuyUseCaseProvider;
        this.productFirstOderUseCaseProvider = productFirstOderUseCaseProvider;
        this.productKlarnaUseCaseProvider = productKlarnaUseCaseProvider;
        this.likeProductUseCaseProvider = likeProductUseCaseProvider;
        this.productShareToUseCaseProvider = productShareToUseCaseProvider;
    }

    @Override
    public ProductDetailPresenter get() {
        // Builds the presenter from the five constructor-bound providers first; member injection
        // can only follow once an instance exists.
        ProductDetailPresenter instance = newProductDetailPresenter(
                productDetailsUseCaseProvider.get(), productListUseCaseProvider.get()
                , productBuyUseCaseProvider.get(), productFirstOderUseCaseProvider.get()
                , productKlarnaUseCaseProvider.get());
        // Without these two calls the like and share use-case fields stay null, and detachView
        // dereferences both.
        ProductDetailPresenter_MembersInjector.injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
        ProductDetailPresenter_MembersInjector.injectProductShareToUseCase(instance, productShareToUseCaseProvider.get());
        return instance;
    }

    /**
     * Static entry point that stores the seven providers and requests none of them until get() is
     * called.
     */
    public static Factory<ProductDetailPresenter> create(Provider<ProductDetailsUseCase> productDetailsUseCaseProvider
            , Provider<ProductListUseCase> productListUseCaseProvider, Provider<ProductBuyUseCase> productBuyUseCaseProvider
            , Provider<ProductFirstOderUseCase> productFirstOderUseCaseProvider, Provider<ProductKlarnaUseCase> productKlarnaUseCaseProvider
            , Provider<LikeProductUseCase> likeProductUseCaseProvider, Provider<ProductShareToUseCase> productShareToUseCaseProvider) {
        return new ProductDetailPresenter_Factory(productDetailsUseCaseProvider, productListUseCaseProvider
                , productBuyUseCaseProvider, productFirstOderUseCaseProvider,productKlarnaUseCaseProvider,
                likeProductUseCaseProvider, productShareToUseCaseProvider);
    }

    /**
     * Runs only the constructor, so the instance it returns still needs the like and share use
     * cases injected before it is used.
     */
    public static ProductDetailPresenter newProductDetailPresenter(
            ProductDetailsUseCase productDetailsUseCase,
            ProductListUseCase productListUseCase
            , ProductBuyUseCase productBuyUseCase, ProductFirstOderUseCase productFirstOderUseCase, ProductKlarnaUseCase productKlarnaUseCase) {
        return new ProductDetailPresenter(productDetailsUseCase, productListUseCase
                , productBuyUseCase, productFirstOderUseCase, productKlarnaUseCase);
    }
}
