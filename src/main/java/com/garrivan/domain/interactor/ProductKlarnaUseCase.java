/*
 * Asks the product repository for Klarna payment parameters for an amount and a currency. Unlike
 * the other use cases here, it overrides buildUseCaseObservable rather than
 * buildUseCaseObservableCanEmitNull, and its result type is itself
 * BaseResponse<KlarnaOrAfterpayModule>.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.KlarnaOrAfterpayModule;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ProductKlarnaUseCase extends UseCase<BaseResponse<KlarnaOrAfterpayModule>,ProductKlarnaUseCase.Params>{

    private final ProductRepository productRepository;


    @Inject ProductKlarnaUseCase(ProductRepository productRepository,
                                 ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    Observable buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params, "The params can not be null!");
        return  productRepository.getKlarnaPayParameter(params.amount,params.currency);
    }

    public static class Params {
        private String amount;
        private String currency;
        private Params(String amount,String currency) {
            this.amount = amount;
            this.currency = currency;
        }
        /**
         * Both values stay Strings; getFirstOrder("10.00", "USD") passes exactly those texts on,
         * with no parsing or validation.
         */
        public static Params getFirstOrder(String amount,String currency) {
            return new Params(amount,currency);
        }
    }
}
