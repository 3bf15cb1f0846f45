/*
 * Stores metadata payloads in the file of whatever asset kind it is given, reporting write
 * failures under the failedToUpdateConfigPreconditions key.
 */
package com.selviren.mobile.sdk.asset.update

import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser
import com.selviren.mobile.sdk.asset.refresh.AssetKind
import com.selviren.mobile.sdk.asset.refresh.AssetMetadata

internal class ConfigPreconditionsUpdater(
    assetParser: AssetParser<AssetMetadata>,
    assetName: AssetKind,
) : AssetUpdater<AssetMetadata>(assetParser, assetName) {

    override fun errorKey() = "failedToUpdateConfigPreconditions"
}
