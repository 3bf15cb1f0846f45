/*
 * Builds the request that swaps one bag variant for another, passing the old variant id, the new
 * variant id and an inventory count to the shopping cart repository's changeBagProduct. Callers
 * build a Params through forVariant. This class supplies buildUseCaseObservableCanEmitNull to the
 * UseCase base class, whose observable yields a BagEntity wrapped in BaseResponse.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class BagEditnventoryUseCase extends UseCase<BagEntity,BagEditnventoryUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    BagEditnventoryUseCase(ShoppingCartRepository shoppingCartRepository,
                           ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
        super(threadExecutor,postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    /**
     * Forwards the three Params values unchanged and in order (old id, new id, inventory), so ids
     * swapped at the call site reach the repository swapped.
     */
    @Override Observable<BaseResponse<BagEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        return this.shoppingCartRepository.changeBagProduct(params.variantsIdOld, params.variantsIdNew, params.inventory);
    }

    @Override Observable<BagEntity> buildUseCaseObservable (Params params) {
        return null;
    }


    /**
     * Holds its values in final fields set once; the constructor is private, so forVariant is the
     * only way to build one from outside.
     */
    public static class Params {

        private final String  variantsIdOld;
        private final String  variantsIdNew;
        private final int inventory;

        private Params(final String variantsIdOld,final String variantsIdNew,int inventory) {
            this.variantsIdOld = variantsIdOld;
            this.variantsIdNew = variantsIdNew;
            this.inventory = inventory;
        }

        public static Params forVariant(String variantsIdOld,String variantsIdNew,int inventory) {
            return new Params(variantsIdOld,variantsIdNew,inventory);
        }
    }

}
