package com.selviren.mobile.sdk.analytics.model.payload

import com.selviren.mobile.sdk.asset.refresh.AssetKind
import com.selviren.mobile.sdk.asset.refresh.AssetMetadata
import com.selviren.mobile.sdk.payload.Payload

/**
 * What a fetched asset was compared with: the versions of both and whether the contents match.
 */
internal data class AssetValidationPayload(
    internal val kind: AssetKind,
    internal val newMetadata: AssetMetadata?,
    internal val oldMetadata: AssetMetadata?,
    internal val sameContents: Boolean
) : Payload {

    override val payloadName: String
        get() = "assetValidation"

    override fun toPayloadMap(): Map<String, String?> = mapOf(
        "assetName" to kind.name,
        "newPrecondition" to newMetadata?.version,
        "cachedPrecondition" to oldMetadata?.version,
        "sameContents" to sameContents.toString()
    )
}
