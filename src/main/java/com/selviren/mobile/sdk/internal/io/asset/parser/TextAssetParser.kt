package com.selviren.mobile.sdk.internal.io.asset.parser

/**
 * An asset that is plain text, such as a page or a script.
 */
internal class TextAssetParser : AssetParser<String>() {

    override fun parse(content: String?): String? = content?.takeIf { it.isNotBlank() }

    override fun serialize(data: String): String = data
}
