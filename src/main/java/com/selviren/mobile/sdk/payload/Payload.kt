package com.selviren.mobile.sdk.payload

/**
 * Data attached to an analytics event under [payloadName].
 */
interface Payload {

    val payloadName: String

    fun toPayloadMap(): Map<String, String?>
}
