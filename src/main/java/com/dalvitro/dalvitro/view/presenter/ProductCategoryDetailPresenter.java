/*
 * Adds category-specific loading on top of ProductFilterPresenter. One use case fetches the filter
 * options for a category id, and the other fetches products for a chosen filter, offset and parent
 * skus. FilterSubscriber and ProductSubscriber receive the results, and detachView disposes both
 * use cases after the base detach.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.interactor.CategoryDetailUseCase;
import com.garrivan.domain.interactor.FilterCategoryUseCase;

import javax.inject.Inject;

/**
 * Presenter of a category listing: the category's filter options, paged products for a filter and
 * parent skus, and wishlist toggles.
 */
public class ProductCategoryDetailPresenter extends ProductFilterPresenter {

    private final FilterCategoryUseCase filterUseCase;
    private final CategoryDetailUseCase categoryDetailUseCase;

    @Inject
    public ProductCategoryDetailPresenter(FilterCategoryUseCase filterUseCase, CategoryDetailUseCase categoryDetailUseCase) {
        this.filterUseCase = filterUseCase;
        this.categoryDetailUseCase = categoryDetailUseCase;
    }

    public void productFilter(String id) {
        filterUseCase.executeCanEmitNull(new FilterSubscriber(), FilterCategoryUseCase.Params.forIdFilter(id));
    }

    /**
     * The caller tracks the offset: this presenter keeps no paging state, passes skip through
     * unchanged and hands isLoadMore to the subscriber.
     */
    public void productWithFilter(FilterEntity filter, int skip, String parentSkus, boolean isLoadMore) {
        categoryDetailUseCase.executeCanEmitNull(new ProductSubscriber(isLoadMore), CategoryDetailUseCase.Params.forFilter(filter, skip, parentSkus));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        filterUseCase.dispose();
        categoryDetailUseCase.dispose();
    }
}
