package com.selviren.mobile.sdk.common.io.asset.config

import com.selviren.mobile.sdk.analytics.ErrorMessages
import com.selviren.mobile.sdk.asset.refresh.AssetKind
import com.selviren.mobile.sdk.asset.refresh.AssetMetadata
import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser

/**
 * Reads the stored version of the configuration.
 */
internal class DefaultConfigPreconditionsUpdater(parser: AssetParser<AssetMetadata>, kind: AssetKind) :
    DefaultAssetUpdater<AssetMetadata>(parser, kind, ErrorMessages.FAILED_TO_READ_CONFIG_PRECONDITIONS_FILE)
