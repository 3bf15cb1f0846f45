/*
 * Describes a fullscreen placement request as an analytics payload named
 * "fullscreenConfiguration"; create copies the values from a PlacementConfig.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

import com.selviren.mobile.sdk.display.PlacementConfig
import com.selviren.mobile.sdk.payload.Payload

/**
 * The placement a separate fullscreen was asked for.
 */
internal data class PlacementConfigPayload(
    internal val placement: String?,
    internal val size: Float?,
    internal val tag: String?,
    internal val dismissible: Boolean?,
    internal val animated: Boolean?
) : Payload {

    override val payloadName: String
        get() = "fullscreenConfiguration"

    /**
     * Two keys differ from the field names: tag goes out as "background" and dismissible as
     * "canDismiss". Null fields stay in the map as null values, and size 0.5f is sent as "0.5".
     */
    override fun toPayloadMap(): Map<String, String?> = mapOf(
        "placement" to placement,
        "size" to size?.toString(),
        "background" to tag,
        "canDismiss" to dismissible?.toString(),
        "animated" to animated?.toString()
    )

    companion object {
        fun create(config: PlacementConfig) =
            PlacementConfigPayload(config.placement, config.size, config.tag, config.dismissible, config.animated)
    }
}
