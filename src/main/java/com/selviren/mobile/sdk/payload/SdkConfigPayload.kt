/*
 * Builds a payload named sdkConfig whose map carries only a version, read from the ConfigManager
 * singleton each time fromConfig runs.
 */
package com.selviren.mobile.sdk.payload

import com.selviren.mobile.sdk.init.config.ConfigManager

/**
 * Represents additional information about the SDK Configuration.
 */
data class SdkConfigPayload(internal val version: String?) : Payload {
    override val payloadName: String
        get() = "sdkConfig"

    override fun toPayloadMap(): Map<String, String?> {
        return mutableMapOf("version" to version)
    }

    companion object {
        fun fromConfig(): SdkConfigPayload {
            val configFile = ConfigManager.getInstance().loadConfig()
            // This is null if loadConfig returns nothing, or if the config lacks meta or a
            // version. The payload then carries a null version instead of failing.
            val version = configFile?.meta?.version
            return SdkConfigPayload(version)
        }
    }
}
