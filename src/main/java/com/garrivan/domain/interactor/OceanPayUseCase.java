package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.OceanPayResult;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pays the bag by card, sending the number of installments and the tax id. A null value is left
 * out of the request, so with both null it is the plain payment request.
 */
public class OceanPayUseCase extends UseCase<OceanPayResult, OceanPayUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    OceanPayUseCase(ShoppingCartRepository shoppingCartRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override Observable<BaseResponse<OceanPayResult>> buildUseCaseObservableCanEmitNull(Params params) {
        return shoppingCartRepository.oceanPay(params.payInstallments, params.payCpf);
    }

    public static class Params {
        private final String payInstallments;
        private final String payCpf;

        private Params(String payInstallments, String payCpf) {
            this.payInstallments = payInstallments;
            this.payCpf = payCpf;
        }

        public static Params forPay(String payInstallments, String payCpf) {
            return new Params(payInstallments, payCpf);
        }
    }
}
