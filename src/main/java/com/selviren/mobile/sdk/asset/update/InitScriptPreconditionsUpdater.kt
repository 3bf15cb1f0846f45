/*
 * Writes metadata payloads to the file of its given asset kind, tagging any write failure in
 * analytics with failedToUpdateInitScriptPreconditions; the writing itself happens in the base
 * updater.
 */
package com.selviren.mobile.sdk.asset.update

import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser
import com.selviren.mobile.sdk.asset.refresh.AssetKind
import com.selviren.mobile.sdk.asset.refresh.AssetMetadata

internal class InitScriptPreconditionsUpdater(
    assetParser: AssetParser<AssetMetadata>,
    assetName: AssetKind
) : AssetUpdater<AssetMetadata>(assetParser, assetName) {

    override fun errorKey(): String {
        return "failedToUpdateInitScriptPreconditions"
    }
}
