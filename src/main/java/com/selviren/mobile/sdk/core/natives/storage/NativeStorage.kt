package com.selviren.mobile.sdk.core.natives.storage

import android.content.Context
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon

/**
 * Values that pages keep on the device (putData / getData), in the app's shared preferences.
 * Every instance sees the same values.
 */
internal class NativeStorage {

    private val preferences
        get() = KlarnaMobileSDKCommon.application?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun get(key: String): String? = preferences?.getString(key, null)

    fun get(key: String, defaultValue: String?): String? = preferences?.getString(key, defaultValue) ?: defaultValue

    /**
     * A null value removes the key.
     *
     * @return false when there is no application to store in.
     */
    fun put(key: String, value: String?): Boolean {
        val editor = preferences?.edit() ?: return false
        if (value == null) editor.remove(key) else editor.putString(key, value)
        editor.apply()
        return true
    }

    private companion object {
        const val FILE_NAME = "klarna_in_app_sdk_storage"
    }
}
