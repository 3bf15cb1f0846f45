/*
 * Keeps an ordered list of permission requesters, with the most recently registered last. Each
 * permission request goes to the newest requester that reports itself available. Every read and
 * change of the list is synchronized on the list, so registrations and lookups don't interleave.
 */
package com.selviren.mobile.sdk.base.controller.permission

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.core.natives.permissions.PermissionRequester
import com.selviren.mobile.sdk.core.natives.permissions.PermissionResultCallback
import com.selviren.mobile.sdk.core.util.ComponentDelegate

/**
 * Asks the user for permissions through the requesters on screen, the latest one first.
 */
internal class PermissionsController : SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    private val requesters = ArrayList<PermissionRequester>()

    fun registerRequester(requester: PermissionRequester) {
        synchronized(requesters) {
            // Removing first moves a requester that is already registered to the end, instead of
            // adding a duplicate, which makes it the newest.
            requesters.remove(requester)
            requesters.add(requester)
        }
    }

    fun unregisterRequester(requester: PermissionRequester) {
        synchronized(requesters) {
            requesters.remove(requester)
        }
    }

    /**
     * Without an available requester the permissions count as not granted.
     */
    fun requestPermissions(permissions: Array<out String>, callback: PermissionResultCallback) {
        // Only the lookup holds the lock. The request itself is made after the lock is released,
        // and with no available requester the callback gets false at once.
        val requester = synchronized(requesters) { requesters.lastOrNull { it.isAvailable } }
        if (requester == null) {
            callback.onPermissionResult(false)
        } else {
            requester.requestPermissionsWithCallback(permissions, callback)
        }
    }
}
