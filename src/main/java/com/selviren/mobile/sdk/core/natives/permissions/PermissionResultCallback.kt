package com.selviren.mobile.sdk.core.natives.permissions

/**
 * Told whether the permissions asked for were granted.
 */
interface PermissionResultCallback {
    fun onPermissionResult(granted: Boolean)
}
