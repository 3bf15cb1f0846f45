/*
 * Dagger module for filtered product screens. It maps two domain repository interfaces,
 * FilterRepository and ProductRepository, to the data-layer instances Dagger passes in.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.FilterDataRepository;
import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.repository.FilterRepository;
import com.garrivan.domain.repository.ProductRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the filter and product repositories of the filtered product screens.
 */
@Module
public class ProductFilterModule {

    public ProductFilterModule() {
    }

    /**
     * Unscoped, so each request returns the FilterDataRepository Dagger supplies for it.
     */
    @Provides
    public FilterRepository provideFilterRepository(FilterDataRepository filterDataRepository) {
        return filterDataRepository;
    }

    /**
     * Uses the injected ProductDataRepository, whatever constructor Dagger uses to build it.
     */
    @Provides
    public ProductRepository provideProductRepository(ProductDataRepository productDataRepository) {
        return productDataRepository;
    }
}
