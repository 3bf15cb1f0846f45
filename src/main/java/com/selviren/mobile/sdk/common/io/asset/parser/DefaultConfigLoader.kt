/*
 * Turns configuration JSON into a ConfigFile with the shared Gson serializer, and serializes it
 * back.
 */
package com.selviren.mobile.sdk.common.io.asset.parser

import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile
import com.selviren.mobile.sdk.core.util.JsonParser
import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser

/**
 * Reads the SDK's configuration from its JSON.
 */
internal class DefaultConfigLoader : AssetParser<ConfigFile>() {

    /**
     * Null content gives null, and so does anything parsing throws, such as malformed JSON.
     */
    override fun parse(content: String?): ConfigFile? = try {
        content?.let { JsonParser.serializer.fromJson(it, ConfigFile::class.java) }
    } catch (error: Throwable) {
        null
    }

    override fun serialize(data: ConfigFile): String? = JsonParser.toJson(data)
}
