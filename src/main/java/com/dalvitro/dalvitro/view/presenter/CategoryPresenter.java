package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.view.mvpview.CategoryView;
import com.dalvitro.data.net.HeadInterceptor;
import com.garrivan.domain.entity.CategoryEntity;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.CategoryUseCase;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Loads the category list once on initialize and hands it, or a bare error signal, to the attached
 * CategoryView. A list that arrives after the user has switched to another site is not handed on.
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
        // The site that the request asks for; the view keeps the list under the current site.
        private final String website = HeadInterceptor.getWebsite();

        @Override
        protected void onHandleSuccess(List<CategoryEntity> categoryEntities) {
            if (Objects.equals(website, HeadInterceptor.getWebsite())) {
                getView().categories(categoryEntities);
            }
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
