/*
 * Implements the filter repository by forwarding each request to an AppApi built once from
 * ApiConnection, returning its Observable of BaseResponse<FilterEntity> untouched. Nothing here
 * subscribes, so when the request runs and on which thread is up to the caller.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.FilterRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FilterDataRepository implements FilterRepository {

    /**
     * Final and set only in the constructor, so all four filter methods share the same AppApi.
     */
    private final AppApi appApi;

    @Inject
    public FilterDataRepository(Context context) {
        this.appApi = ApiConnection.getInstance(context)
                .createApi(AppApi.class);
    }

    @Override
    public Observable<BaseResponse<FilterEntity>> filter(String categoryId) {
        return this.appApi.productFilter("APP0010");
    }

    @Override
    public Observable<BaseResponse<FilterEntity>> filterCollection(String collectionId) {
        return this.appApi.productCollectionFilter(collectionId);
    }

    @Override
    public Observable<BaseResponse<FilterEntity>> filterExclusive() {
        return this.appApi.productExclusiveFilter();
    }

    @Override
    public Observable<BaseResponse<FilterEntity>> filterByCategoryId(String categoryId) {
        return this.appApi.filterByCategoryId(categoryId);
    }
}
