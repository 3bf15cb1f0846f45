/*
 * Declares the calls a category screen receives: a list of categories, or an error signal.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.CategoryEntity;

import java.util.List;

public interface CategoryView extends MvpView {
    void onError();

    void categories(List<CategoryEntity> categories);
}
