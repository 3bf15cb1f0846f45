/*
 * Drives the bag screen: initialize() starts the bag request through shoppingCartUseCase with a
 * BagDetailSubscriber, whose callbacks turn the request's start, success, errors and completion
 * into loading, data and error calls on the attached view. Three use cases arrive through the
 * constructor and twelve by field injection, and detachView() disposes all fifteen. Every callback
 * checks getView() first, since the request can finish after the view has gone.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.BagDataMapper;
import com.dalvitro.dalvitro.view.mvpview.ShoppingCartView;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BagAdjustInventoryUseCase;
import com.garrivan.domain.interactor.BagDeleteVariantUseCase;
import com.garrivan.domain.interactor.BagEditnventoryUseCase;
import com.garrivan.domain.interactor.BagMoveToWishListUseCase;
import com.garrivan.domain.interactor.BagSwitchShipUseCase;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.EditBagUseCase;
import com.garrivan.domain.interactor.OceanPayPreUseCase;
import com.garrivan.domain.interactor.OceanPayUseCase;
import com.garrivan.domain.interactor.PayPalNormalPayUseCase;
import com.garrivan.domain.interactor.PayPalPlaceOrderUseCase;
import com.garrivan.domain.interactor.PayPalQuickUseCase;
import com.garrivan.domain.interactor.PayPalResultUseCase;
import com.garrivan.domain.interactor.SelectProductUseCase;
import com.garrivan.domain.interactor.ShopCartRecommendedUseCase;
import com.garrivan.domain.interactor.ShoppingCartUseCase;

import javax.inject.Inject;

/**
 * Bag presenter. It loads the bag and hands the view the flattened rows BagDataMapper builds
 * together with the bag itself. The cart, payment and edit use cases are held for the bag screen;
 * all of them are disposed when the view detaches.
 */
public class ShoppingCartPresenter extends MvpBasePresenter<ShoppingCartView> {

    /**
     * Constructor-injected, so these are set before initialize() can run; shoppingCartUseCase is
     * the only use case this class executes.
     */
    final ShoppingCartUseCase shoppingCartUseCase;
    final EditBagUseCase editBagUseCase;
    final SelectProductUseCase selectProductUseCase;

    // Field-injected by ShoppingCartPresenter_MembersInjector, so they are still null inside the
    // constructor.
    @Inject
    PayPalNormalPayUseCase payPalNormalPayUseCase;
    @Inject
    PayPalResultUseCase payPalResultUseCase;
    @Inject
    PayPalQuickUseCase payPalQuickUseCase;
    @Inject
    PayPalPlaceOrderUseCase payPalPlaceOrderUseCase;
    @Inject
    OceanPayUseCase oceanPayUseCase;
    @Inject
    OceanPayPreUseCase oceanPayPreUseCase;
    @Inject
    BagDeleteVariantUseCase deleteVariantUseCase;
    @Inject
    BagMoveToWishListUseCase moveToWishListUseCase;
    @Inject
    BagSwitchShipUseCase switchShipUseCase;
    @Inject
    BagAdjustInventoryUseCase adjustInventoryUseCase;
    @Inject
    BagEditnventoryUseCase bagEditnventoryUseCase;
    @Inject
    ShopCartRecommendedUseCase shopCartRecommendedUseCase;

    @Inject
    public ShoppingCartPresenter(ShoppingCartUseCase shoppingCartUseCase, EditBagUseCase editBagUseCase,
                                 SelectProductUseCase selectProductUseCase) {
        this.shoppingCartUseCase = shoppingCartUseCase;
        this.editBagUseCase = editBagUseCase;
        this.selectProductUseCase = selectProductUseCase;
    }

    /**
     * Loads the bag. The bag request takes no parameters.
     */
    @Override
    public void initialize() {
        // Results come back only through the subscriber's callbacks, and each call creates a new
        // subscriber.
        shoppingCartUseCase.executeCanEmitNull(new BagDetailSubscriber(), null);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The retainInstance flag only goes to super; the use cases are disposed whichever value
        // it has.
        super.detachView(retainInstance);
        shoppingCartUseCase.dispose();
        editBagUseCase.dispose();
        selectProductUseCase.dispose();
        // These fields are read with no null check, so detaching relies on field injection having
        // already run.
        payPalNormalPayUseCase.dispose();
        payPalResultUseCase.dispose();
        payPalQuickUseCase.dispose();
        payPalPlaceOrderUseCase.dispose();
        oceanPayUseCase.dispose();
        oceanPayPreUseCase.dispose();
        deleteVariantUseCase.dispose();
        moveToWishListUseCase.dispose();
        switchShipUseCase.dispose();
        adjustInventoryUseCase.dispose();
        bagEditnventoryUseCase.dispose();
        shopCartRecommendedUseCase.dispose();
    }

    /**
     * An inner class so it can reach the presenter's getView(). It checks the view on every
     * callback because the view may have detached before the response arrives.
     */
    private class BagDetailSubscriber extends BaseObserver<BagEntity> {
        @Override
        protected void onStart() {
            super.onStart();
            // The loading indicator shown here is hidden by onComplete or by either error path;
            // success alone leaves the hiding to onComplete.
            if (getView() != null) getView().showLoading();
        }

        @Override
        protected void onHandleSuccess(BagEntity bagEntity) {
            // BagDataMapper.mapper(bagEntity, false) builds the flattened rows, and the raw entity
            // goes along so the view also has the whole bag.
            if (getView() != null) getView().bagDetail(BagDataMapper.mapper(bagEntity, false), bagEntity);
        }

        @Override
        protected void handleServerError(ApiException e) {
            // super runs first for the shared error handling, then the server's text in e.result
            // is shown as it is.
            super.handleServerError(e);
            if (getView() == null) return;
            getView().showError(e.result);
            getView().hideLoading();
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            if (getView() == null) return;
            // Network failures show a fixed string resource instead of the exception's text; the
            // context comes from the view, which is why the null check comes first.
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().hideLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // The error paths hide the indicator themselves, so each way the request can end hides
            // it.
            if (getView() != null) getView().hideLoading();
        }
    }
}
