/*
 * Shows a system notification for each incoming FCM data message and reports new registration
 * tokens to the server. onMessageReceived queues the payload fields onto a main-thread Handler.
 * loadIcon then fetches the big picture and the large icon with Glide, blocking as it does so, and
 * posts one result for each to that same Handler. The Handler counts the results and, on the
 * second, calls sendNotification, which builds the tap intent and the notification from the stored
 * fields and pictures and then clears them. onNewToken caches each new token and uploads it.
 */
package com.dalvitro.dalvitro.view.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.modules.GcmNotification
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.FcmUtils
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.view.activity.MainActivity
import com.dalvitro.dalvitro.view.activity.SplashActivity
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.SucessEntity
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val TAG = "FCM"

    /**
     * Payload fields of the message being processed. The block posted in onMessageReceived writes
     * them, and sendNotification reads them.
     */
    private var message: String? = null
    private var relatedType: String? = null
    private var relatedID: String? = null
    private var relatedLink: String? = null
    private var taskId: String? = null


    /**
     * Message codes for the Handler. The two *_COMPLETE codes carry a Bitmap in obj. The NO_*
     * codes carry nothing and only count toward the two expected results.
     */
    private val ICON_LOAD_COMPLETE = 1
    private val IMAGE_LOAD_COMPLETE = 3
    private val NO_ICON = 5
    private val NO_IMAGE = 6
    /**
     * Pictures for the pending notification. A null value means that part is left out of the
     * notification.
     */
    var bigIcon: Bitmap? = null
    var image: Bitmap? = null

    /**
     * Number of load results received for the current message, from 0 to 2.
     */
    private var messageCount = 0

    // Collects the icon and image load results; the notification is sent once both have arrived
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                ICON_LOAD_COMPLETE -> {
                    // The cast holds because loadIcon sends these two codes only through
                    // obtainMessage with a decoded Bitmap.
                    bigIcon = msg.obj as Bitmap
                }
                IMAGE_LOAD_COMPLETE -> {
                    image = msg.obj as Bitmap
                }
                // No picture arrived, so the field stays null, but this result still counts toward
                // the two below.
                NO_ICON -> {
                }
                NO_IMAGE -> {
                }
            }

            // loadIcon always posts exactly two messages per call, one image result and one icon
            // result, whether the load worked or not. The second arrival triggers
            // sendNotification, after which the counter and pictures are reset for the next message.
            messageCount++
            if (messageCount >= 2) {
                sendNotification()
                messageCount = 0; bigIcon = null; image = null
            }
        }
    }

    /**
     * FCM calls this off the main thread, so the blocking Glide loads in loadIcon can run here
     * directly.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Check if message contains a data payload.
        if (remoteMessage.data.size > 0) {

            val data = remoteMessage.data
            // The fields are set on the main thread, queued ahead of this message's load results.
            handler.post {
                message = data["message"]
                relatedType = data["relatedType"]
                relatedID = data["relatedID"]
                taskId = data["taskId"]
                relatedLink = data["relatedLink"]
            }
            // Returns only after both loads have finished or failed, so the notification is built
            // with whatever pictures could be fetched.
            loadIcon(remoteMessage.data["image"], remoteMessage.data["bigIcon"])

            // Any exception from the event report is swallowed so that it cannot stop processing.
            try {
                AmazonEventNameUtils.EVENTS_ENENTNotification(data["relatedID"], data["taskId"], data["relatedType"], "notification")
            } catch (e: Exception) {
            }

        }

        //Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            // The notification payload is only logged; a notification is shown from this method
            // only for a data payload.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification?.body)
        }
    }

    /**
     * Without message text or relatedType, nothing is shown, but the Handler still resets its
     * counter and pictures afterwards.
     */
    private fun sendNotification() {
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(relatedType)) {
            return
        }
        val params = GcmNotification(message, relatedType, relatedID, relatedLink)
        // While MainActivity runs, FcmUtils chooses the target intent from the payload; a null
        // result means no notification is posted.
        var intent: Intent?
        //如果app active
        if (MainActivity.isRunning) {
            intent = FcmUtils.handleMessage(this, params)
        } else {
            // Otherwise the app is started at the splash screen, with the payload attached under
            // the extra "FcmMessage".
            intent = Intent(this, SplashActivity::class.java)
            intent.putExtra("FcmMessage", params)
        }

        // The click event is reported when the notification is built, and any exception from it is
        // swallowed.
        try {
            AmazonEventNameUtils.EVENTS_ENENTNOTIFICATION_CLICK(relatedID, taskId, relatedType, "notification")
        } catch (e: Exception) {
        }

        if (intent == null) return
        // its own request code: an equal intent with another message's extras would reuse this one
        val pendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, "channel_ID")
                .setSmallIcon(R.drawable.ic_stat_name)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentText(message)
                .setColor(resources.getColor(R.color.colorAccent))
                .setContentIntent(pendingIntent)
        // The large icon and big picture are added only when their loads succeeded. Without a
        // picture, the message is shown as expandable big text.
        if (bigIcon != null) {
            notificationBuilder.setLargeIcon(bigIcon)
        }
        if (image != null) {
            notificationBuilder.setStyle(NotificationCompat.BigPictureStyle()
                    .bigPicture(image)
                    .setSummaryText(message))
        } else {
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        }


        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        /*Oreo (API Level >= 26)
* 版本兼容 需要给通知指定通道*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not reset it, so doing this for
            // every notification leaves the user's channel settings intact. The ID matches the one
            // given to the builder.
            val channel = NotificationChannel("channel_ID",
                    "promotion_notification", NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(false)
            channel.setShowBadge(false)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_SECRET
            notificationManager.createNotificationChannel(channel)
        }

        // A time-based ID gives each notification its own slot, so a new notification does not
        // replace the previous one.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
    }


    /**
     * Loads the big picture as a square at screen width (for example, 1080x1080 on a
     * 1080-pixel-wide screen) and then the large icon at 300x300. Both get() calls block the
     * calling thread in turn.
     */
    private fun loadIcon(image: String?, bigIcon: String?) {
        val size = ScreenUtils.getScreenWidth()
        if (!TextUtils.isEmpty(image)) {
            try {
                val bitmap = Glide.with(this)
                        .asBitmap()
                        .load(image)
                        .into(size, size).get()
                handler.obtainMessage(IMAGE_LOAD_COMPLETE, bitmap).sendToTarget()
            } catch (e: Exception) {
                // A failed or empty load is reported the same way as a missing URL.
                handler.sendEmptyMessage(NO_IMAGE)
            }

        } else {
            handler.sendEmptyMessage(NO_IMAGE)
        }

        if (!TextUtils.isEmpty(bigIcon)) {
            try {
                val bitmap = Glide.with(this)
                        .asBitmap()
                        .load(bigIcon)
                        .into(300, 300).get()
                handler.obtainMessage(ICON_LOAD_COMPLETE, bitmap).sendToTarget()
            } catch (e: Exception) {
                handler.sendEmptyMessage(NO_ICON)
            }

        } else {
            handler.sendEmptyMessage(NO_ICON)
        }

    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    /**
     * Called when a new FCM token is generated.
     */
    override fun onNewToken(p0: String) {
        super.onNewToken(p0)
        sendRegistrationToServer(p0)
    }

    /**
     * Stores the token in the local cache and sends it to the shop server.
     *
     * @param refreshedToken The new token.
     */
    private fun sendRegistrationToServer(refreshedToken: String?) {
        // A null token is ignored. The token is cached under "fcmToken" before the upload, and
        // nothing is done with the upload's outcome.
        refreshedToken?.let {
            ACache.get(this).put("fcmToken", it)
            ApiConnection.getNoRxjavaInstance(this).createApi(AppApi::class.java).UpdateDeviceToken(it)
                    .enqueue(object : Callback<BaseResponse<SucessEntity>> {
                        override fun onFailure(call: Call<BaseResponse<SucessEntity>>, t: Throwable) {
                        }

                        override fun onResponse(call: Call<BaseResponse<SucessEntity>>, response: Response<BaseResponse<SucessEntity>>) {
                        }
                    })
        }
    }
}
