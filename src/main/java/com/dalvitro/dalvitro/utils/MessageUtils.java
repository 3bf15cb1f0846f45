/*
 * Fetches two message sets from the app API and caches them in the session. message() starts both
 * requests. Each request injects this object through the application's component, maps the
 * response through ResponseFilter, runs on the component's thread executor and delivers on its
 * post-execution scheduler. The subscribers write each entity into a session map keyed by its id.
 * The requests are asynchronous and the code sets no order between them, so the maps fill later
 * and in either order.
 */
package com.dalvitro.dalvitro.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvitro.dalvitro.internal.dl.components.ApplicationComponent;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.ShareMessageEntity;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.interactor.ResponseFilter;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MessageUtils {

    /**
     * A comma-separated list of message codes, sent as one argument to the allMessage endpoint.
     */
    private final static String messageCode = "M1018,M1032,M1033,M1034,M1035,M1036,M1037,M1038,M1039,M1040,M1041,M1042,M1043,M1044,M1045,M1046,M1047,M1050,M1051,M1052,M1053,M1068,M1069,M1071,M1072,M1073,M1074,M1075,M1076,M1077,M1080,M1081,M1082,M1083,M1084,M1088,M1092,M1105,M1113,M1114,M1115,M1116,M1117,M1129,M1131,M1132,M1133,M1134,M1136,M1138,M1140,M1147,M1149,M1165,M1166,M1171,M1173,M1174,M1175,M1177,M1178,M1179,M1180,M1184,M1186,M1187,M1204,M1205,M1206,M1209,M1212,M1214,M1213,M1220,M1250,M1244,M1314,M1328,M1333";

    private void shareMessage(AppCompatActivity appCompatActivity) {
        // The activity's Application must be a BaseApplication, or this cast throws.
        ApplicationComponent applicationComponent = ((BaseApplication) appCompatActivity.getApplication()).getApplicationComponent();
        applicationComponent.inject(this);

        ApiConnection.getInstance(appCompatActivity).createApi(AppApi.class)
                .shareMessage()
                .map(new ResponseFilter<>())
                .observeOn(applicationComponent.postExecutionThread().getScheduler())
                .subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
                .subscribeWith(new ShareMessageSubscriber());
    }

    /**
     * Returns at once; the results arrive later through the subscribers.
     */
    public void message(BaseActivity activity) {
        allMessage(activity);
        shareMessage(activity);
    }

    private void allMessage(AppCompatActivity appCompatActivity) {
        ApplicationComponent applicationComponent = ((BaseApplication) appCompatActivity.getApplication()).getApplicationComponent();
        applicationComponent.inject(this);
        ApiConnection.getInstance(appCompatActivity).createApi(AppApi.class).allMessage(messageCode)
                .map(new ResponseFilter<>())
                .observeOn(applicationComponent.postExecutionThread().getScheduler())
                .subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
                .subscribeWith(new MessageSubscriber());
    }

    private static class MessageSubscriber extends DefaultObserver<ArrayList<MessageEntity>> {

        @Override
        public void onNext(ArrayList<MessageEntity> value) {
            for (MessageEntity entity : value) {
                // A repeated id overwrites the earlier entry, so the map keeps the last one
                // received.
                BaseApplication.mSession.allMessages.put(entity.id, entity);
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {

        }

    }


    /**
     * Extends DisposableObserver directly instead of DefaultObserver.
     */
    private static class ShareMessageSubscriber extends DisposableObserver<ArrayList<ShareMessageEntity>> {

        @Override
        public void onNext(ArrayList<ShareMessageEntity> value) {
            for (ShareMessageEntity entity : value) {
                // Writes to a separate session map from the one MessageSubscriber fills, with the
                // same rule that the last entry per id wins.
                BaseApplication.mSession.shareMessage.put(entity.id, entity);
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {

        }

    }
}
