package com.selviren.mobile.sdk.asset.refresh

/**
 * An asset's parsed [data] with the text [content] it was read from.
 */
data class AssetPayload<out T>(val data: T, val content: String)
