/*
 * Declares one call that streams a BaseResponse holding the hot-search entries as a list of
 * SearchHotEntity.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.SearchHotEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface HotSearchRepository {
    Observable<BaseResponse<List<SearchHotEntity>>> hotSearch();
}
