/*
 * Stores ConfigFile payloads as text in the file of its given asset kind; failed writes are logged
 * and reported under failedToUpdateConfig.
 */
package com.selviren.mobile.sdk.asset.update

import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile
import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser
import com.selviren.mobile.sdk.asset.refresh.AssetKind

internal class ConfigUpdater(
    parser: AssetParser<ConfigFile>,
    assetName: AssetKind,
) : AssetUpdater<ConfigFile>(parser, assetName) {

    override fun errorKey() = "failedToUpdateConfig"
}
