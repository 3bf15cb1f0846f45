/*
 * Exposes the hot-search list by handing the call to an AppApi created from ApiConnection at
 * construction and returning its Observable without mapping or caching the result.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.SearchHotEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.HotSearchRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class HotSearchDataRepository implements HotSearchRepository {

    private final AppApi appApi;

    @Inject
    public HotSearchDataRepository(Context context) {
        this.appApi = ApiConnection.getInstance(context)
                .createApi(AppApi.class);
    }

    @Override
    public Observable<BaseResponse<List<SearchHotEntity>>> hotSearch() {
        // No mapping or error handling happens here, so empty or failed replies reach the
        // subscriber in whatever form AppApi gives them.
        return this.appApi.hotSearch();
    }
}
