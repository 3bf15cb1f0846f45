/*
 * Wraps one nullable URL as a payload named returnUrl, whose map holds the single key url, even
 * when its value is null.
 */
package com.selviren.mobile.sdk.payload

data class ReturnUrlPayload(internal val url: String?) : Payload {
    override val payloadName: String
        get() = "returnUrl"

    override fun toPayloadMap(): Map<String, String?> {
        return mutableMapOf("url" to url)
    }

    companion object {
        fun create(url: String?): ReturnUrlPayload {
            return ReturnUrlPayload(url)
        }
    }
}
