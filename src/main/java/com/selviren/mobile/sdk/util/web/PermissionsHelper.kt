/*
 * Requests runtime permissions from a fragment and reports the outcome to a callback. When every
 * permission is already granted, the callback runs at once and no request is made. Otherwise the
 * request gets a fresh request code, its callback is stored under that code, and the fragment's
 * result is expected to be passed to handleRequestPermissionsResult, which removes that callback
 * and calls it.
 */
package com.selviren.mobile.sdk.util.web

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions from a fragment and hands the answer to a callback.
 */
internal object PermissionsHelper {

    /**
     * Told (granted, requestCode, permissions, grantResults); granted is true when every
     * permission was granted.
     */
    private val callbacks = HashMap<Int, (Boolean, Int, Array<out String>, IntArray) -> Unit>()
    /**
     * Codes count up from 4100, one per request, and each code maps to exactly one pending
     * callback.
     */
    private var nextRequestCode = 4100

    fun requestPermissions(
        fragment: Fragment,
        permissions: Array<out String>,
        callback: (Boolean, Int, Array<out String>, IntArray) -> Unit
    ) {
        val context = fragment.requireContext()
        val results = IntArray(permissions.size) { ContextCompat.checkSelfPermission(context, permissions[it]) }
        if (results.all { it == PackageManager.PERMISSION_GRANTED }) {
            // Answered without a request: the callback gets true and request code 0, and nothing
            // is stored.
            callback(true, 0, permissions, results)
            return
        }
        val requestCode = synchronized(callbacks) {
            val code = nextRequestCode++
            callbacks[code] = callback
            code
        }
        @Suppress("DEPRECATION")
        fragment.requestPermissions(Array(permissions.size) { permissions[it] }, requestCode)
    }

    fun handleRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A code with no stored callback, unknown or already answered, is ignored; removing it
        // makes each callback run at most once.
        val callback = synchronized(callbacks) { callbacks.remove(requestCode) } ?: return
        // An empty result array counts as denied.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        callback(granted, requestCode, permissions, grantResults)
    }
}
