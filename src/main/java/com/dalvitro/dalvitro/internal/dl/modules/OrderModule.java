package com.dalvitro.dalvitro.internal.dl.modules;

import android.content.Context;

import com.dalvitro.data.repository.OrderDataRepository;
import com.dalvitro.data.repository.ProductDataRepository;
import com.garrivan.domain.repository.OrderRepository;
import com.garrivan.domain.repository.ProductRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the repositories of the order screens (the order itself and its related products), built
 * on the context the module was given.
 */
@Module
public class OrderModule {
    private final Context context;

    public OrderModule(Context context) {
        this.context = context;
    }

    @Provides
    public OrderRepository provideOrderRepository() {
        return new OrderDataRepository(this.context);
    }

    @Provides
    public ProductRepository provideProductRepository() {
        return new ProductDataRepository(this.context);
    }
}
