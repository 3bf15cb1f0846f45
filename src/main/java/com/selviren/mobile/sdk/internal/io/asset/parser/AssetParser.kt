package com.selviren.mobile.sdk.internal.io.asset.parser

import com.selviren.mobile.sdk.asset.refresh.AssetPayload

/**
 * Reads an asset's data from its text and writes it back.
 */
abstract class AssetParser<T> {

    /**
     * Null when [content] is null or can't be read.
     */
    abstract fun parse(content: String?): T?

    abstract fun serialize(data: T): String?

    /**
     * A payload of [data] with its text; null when it can't be written.
     */
    fun createPayload(data: T): AssetPayload<T>? = serialize(data)?.let { AssetPayload(data, it) }
}
