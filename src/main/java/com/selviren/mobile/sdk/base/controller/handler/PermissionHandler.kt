/*
 * Handles requestPermissions. It parses the permission names from a JSON array param, then either
 * asks the WebViewComponent's permissions controller or answers at once. Either way the page gets
 * one requestPermissionsResponse with "granted" set to "true" or "false", sent from the callback.
 * So when the controller asks the user, the answer arrives only once the requester calls back.
 */
package com.selviren.mobile.sdk.base.controller.handler

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.natives.permissions.PermissionResultCallback
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.internal.controllers.handlers.sendResponse
import org.json.JSONArray

/**
 * Asks the user for the Android permissions a page needs ("requestPermissions" with the JSON
 * array "permissions") and answers whether they were granted. Without a permissions controller
 * they are not.
 */
internal class PermissionHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    override fun canHandle(message: WebViewMessage): Boolean = message.action == REQUEST_PERMISSIONS

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        // A missing param reads as "[]" and JSON that fails to parse gives an empty array, so both
        // end in granted false. For example, a one-element array such as
        // ["android.permission.CAMERA"] gives one name.
        val permissions = try {
            val array = JSONArray(message.params[PERMISSIONS] ?: "[]")
            Array(array.length()) { array.getString(it) }
        } catch (error: Throwable) {
            emptyArray()
        }
        val callback = object : PermissionResultCallback {
            override fun onPermissionResult(granted: Boolean) {
                // The response action is the request action plus "Response", i.e.
                // "requestPermissionsResponse".
                webViewComponent.sendResponse(message, REQUEST_PERMISSIONS + "Response", mapOf("granted" to granted.toString()))
            }
        }
        val controller = webViewComponent.permissionsController
        // An empty request is answered false without asking the user, and so is any request when
        // no controller is set.
        if (permissions.isEmpty() || controller == null) {
            callback.onPermissionResult(false)
        } else {
            controller.requestPermissions(permissions, callback)
        }
    }

    private companion object {
        const val REQUEST_PERMISSIONS = "requestPermissions"
        const val PERMISSIONS = "permissions"
    }
}
