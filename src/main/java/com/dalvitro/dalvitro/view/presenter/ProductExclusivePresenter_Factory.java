/*
 * Builds ProductExclusivePresenter objects for Dagger in two steps. The constructor takes the
 * filter and exclusive-detail use cases. The like use case is a field the presenter inherits from
 * ProductFilterPresenter, and it is then set through ProductExclusivePresenter_MembersInjector.
 * get runs both steps on every call, while the static newProductExclusivePresenter does only the
 * first.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.interactor.ExclusiveDetailUseCase;
import com.garrivan.domain.interactor.FilterUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: builds the presenter through its constructor, then sets the like use case.
 */
public final class ProductExclusivePresenter_Factory implements Factory<ProductExclusivePresenter> {
  private final Provider<FilterUseCase> filterUseCaseProvider;

  private final Provider<ExclusiveDetailUseCase> exclusiveDetailUseCaseProvider;

  /**
   * Feeds the field set after construction, not a constructor argument.
   */
  private final Provider<LikeProductUseCase> likeProductUseCaseProvider;

  public ProductExclusivePresenter_Factory(Provider<FilterUseCase> filterUseCaseProvider, Provider<ExclusiveDetailUseCase> exclusiveDetailUseCaseProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.exclusiveDetailUseCaseProvider = exclusiveDetailUseCaseProvider;
    this.likeProductUseCaseProvider = likeProductUseCaseProvider;
  }

  /**
   * Each call builds a new presenter and asks every provider once.
   */
  @Override
  public ProductExclusivePresenter get() {
    ProductExclusivePresenter instance = newProductExclusivePresenter(filterUseCaseProvider.get(), exclusiveDetailUseCaseProvider.get());
    // Must follow construction. Until this line the inherited likeProductUseCase is null, and both
    // likeProduct and detachView on the presenter call methods on it.
    ProductExclusivePresenter_MembersInjector.injectLikeProductUseCase(instance, likeProductUseCaseProvider.get());
    return instance;
  }

  public static Factory<ProductExclusivePresenter> create(Provider<FilterUseCase> filterUseCaseProvider, Provider<ExclusiveDetailUseCase> exclusiveDetailUseCaseProvider, Provider<LikeProductUseCase> likeProductUseCaseProvider) {
    // Only wraps the three providers; none is asked until get.
    return new ProductExclusivePresenter_Factory(filterUseCaseProvider, exclusiveDetailUseCaseProvider, likeProductUseCaseProvider);
  }

  /**
   * Calls only the constructor; the field-injected use cases are still unset.
   */
  public static ProductExclusivePresenter newProductExclusivePresenter(FilterUseCase filterUseCase, ExclusiveDetailUseCase exclusiveDetailUseCase) {
    return new ProductExclusivePresenter(filterUseCase, exclusiveDetailUseCase);
  }
}
