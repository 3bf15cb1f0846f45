package com.dalvitro.dalvitro.view.presenter;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.interactor.ExclusiveDetailUseCase;
import com.garrivan.domain.interactor.FilterUseCase;

import javax.inject.Inject;

/**
 * Presenter of the exclusive, new-arrival and promotion listings: filter options by list id,
 * paged products for a filter and a list id, and wishlist toggles.
 */
public class ProductExclusivePresenter extends ProductFilterPresenter {

    private final FilterUseCase filterUseCase;
    private final ExclusiveDetailUseCase exclusiveDetailUseCase;

    @Inject
    public ProductExclusivePresenter(FilterUseCase filterUseCase, ExclusiveDetailUseCase exclusiveDetailUseCase) {
        this.filterUseCase = filterUseCase;
        this.exclusiveDetailUseCase = exclusiveDetailUseCase;
    }

    public void productFilter(String id) {
        filterUseCase.executeCanEmitNull(new FilterSubscriber(), FilterUseCase.Params.forIdFilter(id));
    }

    /**
     * categoryId picks the list: "arrival", "promotion-products" or an exclusive category.
     */
    public void productWithFilter(FilterEntity filter, int skip, boolean isLoadMore, String categoryId) {
        exclusiveDetailUseCase.executeCanEmitNull(new ProductSubscriber(isLoadMore), ExclusiveDetailUseCase.Params.forFilter(filter, skip, categoryId));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        filterUseCase.dispose();
        exclusiveDetailUseCase.dispose();
    }
}
