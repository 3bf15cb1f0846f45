/*
 * Dagger module of the search page that answers HotSearchRepository requests with the
 * HotSearchDataRepository Dagger passes in.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.HotSearchDataRepository;
import com.garrivan.domain.repository.HotSearchRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the hot search repository of the search page.
 */
@Module
public class SearchModule {

    public SearchModule() {
    }

    /**
     * Unscoped, so each injection gets the instance Dagger supplies at that moment.
     */
    @Provides
    public HotSearchRepository provideHotSearchRepository(HotSearchDataRepository hotSearchDataRepository) {
        return hotSearchDataRepository;
    }
}
