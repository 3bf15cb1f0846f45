/*
 * Creates ProductCategoryDetailPresenter objects. The filter and category detail use cases go to
 * the constructor, then the like-product use case is set through
 * ProductCategoryDetailPresenter_MembersInjector's static setter. get() does both steps, so the
 * presenter it returns has all three use cases, while newProductCategoryDetailPresenter alone
 * returns one without the like use case. Each get() reads each provider once, in the order filter,
 * category detail, like.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.CategoryDetailUseCase;
import com.garrivan.domain.interactor.FilterCategoryUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: builds the presenter through its constructor, then sets the like use case.
 */
public final class ProductCategoryDetailPresenter_Factory implements Factory<ProductCategoryDetailPresenter> {
  /**
   * Supplies the use case that loads a category's filter options.
   */
  private final Provider<FilterCategoryUseCase> filterUseCaseProvider;

  /**
   * Supplies the use case that loads products for a filter.
   */
  private final Provider<CategoryDetailUseCase> categoryDetailUseCaseProvider;

  /**
   * Used only after construction, since the presenter constructor does not take it.
   */
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public ProductCategoryDetailPresenter_Factory(Provider<FilterCategoryUseCase> filterUseCaseProvider, Provider<CategoryDetailUseCase> categoryDetailUseCaseProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.categoryDetailUseCaseProvider = categoryDetailUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  /**
   * Each call builds a new presenter and asks every provider once.
   */
  @Override
  public ProductCategoryDetailPresenter get() {
    ProductCategoryDetailPresenter instance = newProductCategoryDetailPresenter(filterUseCaseProvider.get(), categoryDetailUseCaseProvider.get());
    // Must run after construction because the setter writes a field of the built instance.
    ProductCategoryDetailPresenter_MembersInjector.injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    return instance;
  }

  public static Factory<ProductCategoryDetailPresenter> create(Provider<FilterCategoryUseCase> filterUseCaseProvider, Provider<CategoryDetailUseCase> categoryDetailUseCaseProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    return new ProductCategoryDetailPresenter_Factory(filterUseCaseProvider, categoryDetailUseCaseProvider, likeProductUseCaseProvider);
  }

  /**
   * Calls only the constructor; the field-injected use cases are still unset.
   */
  public static ProductCategoryDetailPresenter newProductCategoryDetailPresenter(FilterCategoryUseCase filterUseCase, CategoryDetailUseCase categoryDetailUseCase) {
    return new ProductCategoryDetailPresenter(filterUseCase, categoryDetailUseCase);
  }
}
