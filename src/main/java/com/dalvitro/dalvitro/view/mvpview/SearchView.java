/*
 * Declares the search view contract: it receives hot searches, and search results paired with the
 * query that produced them; either one may be null.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.SearchHotEntity;
import com.garrivan.domain.entity.SearchResultResponseEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchView extends MvpView {
    void hotSearchResult(@Nullable ArrayList<SearchHotEntity> hots);
    void searchResult(@Nullable SearchResultResponseEntity searchResultEntity, @NotNull String query) ;
}
