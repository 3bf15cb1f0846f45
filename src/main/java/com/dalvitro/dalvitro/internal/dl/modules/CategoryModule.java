/*
 * Dagger module that hands out the CategoryDataRepository it is given wherever a
 * CategoryRepository is requested.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.CategoryDataRepository;
import com.garrivan.domain.repository.CategoryRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the category menu repository.
 */
@Module
public class CategoryModule {

    public CategoryModule() {
    }

    /**
     * Unscoped, so every request gets whatever Dagger builds for the data repository.
     */
    @Provides
    public CategoryRepository provideCategoryRepository(CategoryDataRepository categoryDataRepository) {
        return categoryDataRepository;
    }
}
