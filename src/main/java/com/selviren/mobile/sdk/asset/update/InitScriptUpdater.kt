/*
 * Writes string payloads to its asset kind's file; failures are logged and sent as analytics under
 * failedToUpdateInitScript.
 */
package com.selviren.mobile.sdk.asset.update

import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser
import com.selviren.mobile.sdk.asset.refresh.AssetKind

internal class InitScriptUpdater(
    parser: AssetParser<String>,
    assetName: AssetKind
) : AssetUpdater<String>(parser, assetName) {

    override fun errorKey(): String {
        return "failedToUpdateInitScript"
    }
}
