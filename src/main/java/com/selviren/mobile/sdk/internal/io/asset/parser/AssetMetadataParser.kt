/*
 * Parses and writes an asset's metadata JSON through the shared JSON serializer, accepting a parse
 * only when a version is present.
 */
package com.selviren.mobile.sdk.internal.io.asset.parser

import com.selviren.mobile.sdk.asset.refresh.AssetMetadata
import com.selviren.mobile.sdk.core.util.JsonParser

/**
 * Reads the JSON of an asset's precondition, e.g. {"version": "Wed, 01 May 2024 10:00:00 GMT"}.
 */
internal class AssetMetadataParser : AssetParser<AssetMetadata>() {

    override fun parse(content: String?): AssetMetadata? = try {
        // Metadata that parses without a version is rejected as null, just as unreadable text is.
        content?.let { JsonParser.serializer.fromJson(it, AssetMetadata::class.java) }?.takeIf {
            @Suppress("SENSELESS_COMPARISON")
            it.version != null
        }
    } catch (error: Throwable) {
        // Any failure, malformed JSON included, yields null rather than an exception.
        null
    }

    override fun serialize(data: AssetMetadata): String? = JsonParser.toJson(data)
}
