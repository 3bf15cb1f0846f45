/*
 * Handles a "homekey" broadcast by asking the server for a message with a Retrofit Call and, when
 * the answer carries a non-empty message, posting a notification that opens ShoppingCartActivity.
 * onReceive only filters the action and enqueues the request, and the callback hands the message
 * to notifyCart, which sets up the channel, the tap intent and the notification id. Failed
 * requests and empty answers post nothing.
 */
package com.dalvitro.dalvitro.view.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.CartNotification;
import com.garrivan.domain.module.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the "homekey" broadcast the bag sends when a limited-time price ran out while the app
 * was in the background. It asks the server for the leave-app message and posts it as a
 * notification that opens the bag; cartNotificationNum counts the notifications posted.
 */
public class HomeKeyBroadCastReceiver extends BroadcastReceiver {

    /**
     * Shared by the channel created on Android O and later and by every notification built here;
     * the two must match.
     */
    private static final String CHANNEL_ID = "cart_notification";

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Any other action returns at once, without a request.
        if (!"homekey".equals(intent.getAction())) {
            return;
        }
        // The callback runs after onReceive has returned, so it uses the application context.
        // getNoRxjavaInstance gives the Call-based client, and ApiConnection posts its callbacks
        // to the main thread.
        final Context appContext = context.getApplicationContext();
        ApiConnection.getNoRxjavaInstance(appContext).createApi(AppApi.class).homeExitMsg()
                .enqueue(new Callback<BaseResponse<CartNotification>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CartNotification>> call, Response<BaseResponse<CartNotification>> response) {
                        // A refusal also lands here as a successful response:
                        // ApiResponseConverterFactory drops its result because CartNotification
                        // cannot hold the message text, so result is null and nothing is posted.
                        if (response.isSuccessful() && response.body() != null && response.body().result != null
                                && !TextUtils.isEmpty(response.body().result.message)) {
                            notifyCart(appContext, response.body().result.message);
                        }
                    }

                    // Network failures and answers that are not JSON end here and post nothing.
                    @Override
                    public void onFailure(Call<BaseResponse<CartNotification>> call, Throwable t) {
                    }
                });
    }

    private void notifyCart(Context context, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager nothing is posted and the counter stays unchanged.
        if (manager == null) {
            return;
        }
        // Channels exist only from Android O. Creating a channel whose id already exists adds no
        // second channel, so this can run on every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "cart_notification",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, ShoppingCartActivity.class);
        // NEW_TASK is needed because the activity is started from a context that is not an
        // activity.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, updated in place; all of them open the same bag screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The counter goes up before notify, so each message gets an id one above the previous one
        // and earlier notifications are not replaced.
        BaseApplication.cartNotificationNum++;
        manager.notify(BaseApplication.cartNotificationNum, builder.build());
    }
}
