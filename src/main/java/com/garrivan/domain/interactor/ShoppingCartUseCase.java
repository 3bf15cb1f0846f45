/*
 * Builds the shopping-bag request for the shared UseCase base. It overrides only
 * buildUseCaseObservableCanEmitNull, so it must be run through executeCanEmitNull; calling
 * execute() reaches the base method, which throws UnsupportedOperationException.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Loads the customer's shopping bag.
 */
public class ShoppingCartUseCase extends UseCase<BagEntity, ShoppingCartUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    ShoppingCartUseCase(ShoppingCartRepository shoppingCartRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    /**
     * Params is never read, so a null Params works. The observer gets the whole BaseResponse, so a
     * bag result of null still reaches it inside the envelope.
     */
    @Override Observable<BaseResponse<BagEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        return shoppingCartRepository.bagDetail();
    }

    /**
     * The bag takes no input; callers may pass null.
     */
    public static class Params {
    }
}
