/*
 * Creates accounts and logs in through AppApi; login also sends the token cached in ACache under
 * "fcmToken".
 */
package com.dalvitro.data.repository;

import android.content.Context;
import android.text.TextUtils;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.utils.ACache;
import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.LoginInRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LoginInDataRepository implements LoginInRepository {

    private final AppApi appApi;
    /**
     * Kept so getFcmToken can open the ACache on each login call.
     */
    private final Context context;

    @Inject
    public LoginInDataRepository(Context context) {
        this.appApi = ApiConnection.getInstance(context)
                .createApi(AppApi.class);
        this.context = context;
    }


    @Override
    public Observable<BaseResponse<LoginInEntity>> createAccount(String firstName, String lastName, String email, String password, String confirmPassword, String inviterCode) {
        return this.appApi.createAccount(firstName, lastName, email, password, confirmPassword, inviterCode);
    }

    @Override
    public Observable<BaseResponse<LoginInEntity>> loginIn(String email, String password) {
        // The token is looked up at call time, so a token cached after this repository was built
        // is still sent; the last two arguments are always empty strings.
        return this.appApi.login(getFcmToken(), email, password, "", "");
    }

    private String getFcmToken() {
        String fcmToken = ACache.get(context).getAsString("fcmToken");
        // TextUtils.isEmpty covers both null and "", so a missing cache entry yields "" and login
        // never receives a null token.
        if (TextUtils.isEmpty(fcmToken)) {
            return "";
        }
        return fcmToken;
    }
}
