package com.dalvitro.dalvitro.internal.dl.modules;

import android.app.Activity;

import com.dalvitro.data.repository.datasource.ShoppingCartDataRepository;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the shopping cart repository. The cart activity builds this module with itself, but the
 * repository is built on the application context, so the activity is not kept.
 */
@Module
public class ShoppingCartActivityModule {

    public ShoppingCartActivityModule(Activity activity) {
    }

    @Provides
    public ShoppingCartRepository provideShoppingCartRepository(ShoppingCartDataRepository shoppingCartDataRepository) {
        return shoppingCartDataRepository;
    }
}
