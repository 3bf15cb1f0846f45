/*
 * Declares the view contract for a filtered product listing. It receives pages of products or
 * gallery entries, each flagged as load-more or not, plus filter options, like results, and
 * refreshes of one item or of the sort list.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.PruductsGalsModule;
import com.garrivan.domain.entity.SortMoudle;

import java.util.List;

public interface ProductFilterView extends MvpView {
    void products(List<ProductEntity> productEntities, boolean isLoadMore);

    void filter(FilterEntity productResultEntity);

    /**
     * @param isLike true 喜欢 false 不喜欢
     */
    void likeProduct(boolean isLike);

    void refreshItem(int pos);

    void refreshItem(List<SortMoudle> sortMoudles);

    void productsGals(List<PruductsGalsModule> pruductsGalsModules, boolean isLoadMore);
}
