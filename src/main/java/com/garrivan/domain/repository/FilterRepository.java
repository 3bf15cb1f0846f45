/*
 * Declares four filter lookups, each returning an RxJava Observable of a BaseResponse that wraps
 * one FilterEntity: by sort type, by category id, with no argument, and by a single string.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

public interface FilterRepository {
    Observable<BaseResponse<FilterEntity>> filter(String sortType);

    Observable<BaseResponse<FilterEntity>> filterByCategoryId(String categoryId);

    Observable<BaseResponse<FilterEntity>> filterExclusive();

    Observable<BaseResponse<FilterEntity>> filterCollection(String s);
}
