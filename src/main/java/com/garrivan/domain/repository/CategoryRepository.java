package com.garrivan.domain.repository;

import com.garrivan.domain.entity.CategoryEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * The category menu, returned whole in one BaseResponse.
 */
public interface CategoryRepository {
    Observable<BaseResponse<List<CategoryEntity>>> allCategory();
}
