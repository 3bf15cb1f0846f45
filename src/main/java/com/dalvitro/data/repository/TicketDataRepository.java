package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Support ticket repository; delegates straight to AppApi.
 */
public class TicketDataRepository {

    private final AppApi appApi;

    @Inject
    public TicketDataRepository(Context context) {
        this.appApi = ApiConnection.getInstance(context)
                .createApi(AppApi.class);
    }

    /**
     * Sends a suggestion as one multipart request: the attached image parts, the subject part and
     * the message part.
     */
    public Observable<BaseResponse> sendSuggestion(List<MultipartBody.Part> parts, RequestBody subject, RequestBody message) {
        return this.appApi.sendSuggestion(parts, subject, message);
    }
}
