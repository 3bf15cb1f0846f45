package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.view.mvpview.CategoryView;
import com.garrivan.domain.entity.CategoryEntity;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.CategoryUseCase;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the category list once on initialize and hands it, or a bare error signal, to the attached
 * CategoryView.
 */
public class CategoryPresenter extends MvpBasePresenter<CategoryView> {

    private final CategoryUseCase categoryUseCase;

    @Inject
    public CategoryPresenter(CategoryUseCase categoryUseCase){
        this.categoryUseCase = categoryUseCase;
    }

    @Override
    public void initialize() {
        // This use case takes no parameters, so null is passed as the params argument.
        categoryUseCase.executeCanEmitNull(new CategorySubscriber(),null);
    }




    private class CategorySubscriber extends BaseObserver<List<CategoryEntity>> {
        @Override
        protected void onHandleSuccess(List<CategoryEntity> categoryEntities) {
            getView().categories(categoryEntities);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // super.onError runs first so BaseObserver's own handling happens before the view is
            // told.
            getView().onError();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Disposes the use case's running request once the base class has detached the view.
        categoryUseCase.dispose();
    }

}
