/*
 * Hands a uri to whichever installed app handles ACTION_VIEW for it, starting from the application
 * context. It reports true on launch and false when there is no application or no handling app.
 */
package com.selviren.mobile.sdk.core.natives.browser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.selviren.mobile.sdk.analytics.ErrorMessages
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.logging.helpers.createEntry

/**
 * Opens uris in the apps that handle them (a browser, a bank app, ...).
 */
internal class UriController : SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    /**
     * @return false when no app handles the uri.
     */
    fun open(uri: Uri): Boolean {
        // Without an application, the call returns false with nothing logged.
        val context = KlarnaMobileSDKCommon.application ?: return false
        return try {
            // NEW_TASK is needed because an application context is not an activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (error: ActivityNotFoundException) {
            Logger.logError(this, "No app opens $uri")
            logAnalytics(createEntry(ErrorMessages.EXTERNAL_ACTIVITY_NOT_FOUND, "No app opens $uri"))
            false
        }
    }
}
