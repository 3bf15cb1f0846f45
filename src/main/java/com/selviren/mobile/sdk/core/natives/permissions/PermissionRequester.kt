package com.selviren.mobile.sdk.core.natives.permissions

/**
 * Something shown on screen that can ask the user for permissions, such as a dialog fragment.
 */
interface PermissionRequester {

    /**
     * Whether it can ask now.
     */
    val isAvailable: Boolean

    fun requestPermissionsWithCallback(permissions: Array<out String>, resultCallback: PermissionResultCallback)
}
