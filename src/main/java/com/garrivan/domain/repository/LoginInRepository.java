/*
 * Declares sign-in with an account name and password, and account creation from names, email, a
 * password entered twice and an action string; both stream a BaseResponse of LoginInEntity.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

public interface LoginInRepository {

    Observable<BaseResponse<LoginInEntity>> loginIn(String accountName, String password);

    Observable<BaseResponse<LoginInEntity>> createAccount(String firstName, String lastName, String email, String password, String passwordRepeat,String action);
}
