package com.dalvitro.dalvitro.view.mvpview;

import android.content.Context;

/**
 * Base of every MVP view: the loading, retry and error states a presenter drives, and the context
 * it reads resources from.
 */
public interface MvpView {
    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError(String message);

    Context context();
}
