package com.dalvitro.dalvitro.internal.dl.modules;

import android.content.Context;

import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.repository.ProductRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the product repository, built on the context the module was given.
 */
@Module
public class ProductDataModule {
    private final Context context;

    public ProductDataModule(Context context) {
        this.context = context;
    }

    @Provides
    public ProductRepository provideProductRepository() {
        return new ProductDataRepository(this.context);
    }
}
