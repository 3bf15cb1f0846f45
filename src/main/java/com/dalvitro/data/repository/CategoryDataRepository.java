/*
 * Implements CategoryRepository by creating an AppApi from the shared Rx ApiConnection once, in
 * the constructor, and returning its Observable unchanged.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.CategoryEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.CategoryRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Category repository that delegates straight to AppApi.
 */
public class CategoryDataRepository implements CategoryRepository {

    private final AppApi appApi;

    @Inject
    public CategoryDataRepository(Context context) {
        // getInstance builds the Retrofit client on first use and reuses it after that, so every
        // repository shares one OkHttp client and one cookie store.
        this.appApi = ApiConnection.getInstance(context)
                .createApi(AppApi.class);
    }

    @Override
    public Observable<BaseResponse<List<CategoryEntity>>> allCategory() {
        // No request is made here; it starts when the returned Observable is subscribed.
        return this.appApi.allCategory();
    }
}
