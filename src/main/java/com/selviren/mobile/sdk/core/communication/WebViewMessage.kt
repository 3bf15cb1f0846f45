package com.selviren.mobile.sdk.core.communication

import com.selviren.mobile.sdk.core.webview.WebViewWrapper
import org.json.JSONObject

/**
 * One message over the SDK's bridge, between native components and the receivers in pages
 * (e.g. the payments wrapper). On the wire it is a JSON object with the same field names, params
 * holding string values.
 *
 * @property action what the message asks or answers, e.g. "handshake" or "actionToNative".
 * @property sender the name of the component that sent it.
 * @property receiver the name it is for; "*" (or empty) for every receiver.
 * @property messageId ties a response to its request.
 */
internal data class WebViewMessage(
    val action: String,
    val sender: String,
    val receiver: String,
    val messageId: String,
    val params: Map<String, String>
) {

    /**
     * The web view the message came from; null for messages sent by native components.
     */
    @Transient
    var wrapper: WebViewWrapper? = null

    fun toJson(): JSONObject = JSONObject().apply {
        put(ACTION, action)
        put(SENDER, sender)
        put(RECEIVER, receiver)
        put(MESSAGE_ID, messageId)
        put(PARAMS, JSONObject(params))
    }

    companion object {
        private const val ACTION = "action"
        private const val SENDER = "sender"
        private const val RECEIVER = "receiver"
        private const val MESSAGE_ID = "messageId"
        private const val PARAMS = "params"

        /**
         * Reads a message from its JSON form. Param values that are not strings (numbers, objects)
         * are kept in their JSON text.
         *
         * @throws org.json.JSONException when the action or sender is missing.
         */
        fun fromJson(json: JSONObject): WebViewMessage {
            val params = LinkedHashMap<String, String>()
            json.optJSONObject(PARAMS)?.let { values ->
                for (key in values.keys()) {
                    if (!values.isNull(key)) {
                        params[key] = values.get(key).toString()
                    }
                }
            }
            return WebViewMessage(
                json.getString(ACTION),
                json.getString(SENDER),
                json.optString(RECEIVER, ""),
                json.optString(MESSAGE_ID, ""),
                params
            )
        }
    }
}
