package com.selviren.mobile.sdk.common.io.asset.config

import com.selviren.mobile.sdk.analytics.ErrorMessages
import com.selviren.mobile.sdk.asset.refresh.AssetKind
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile
import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser

/**
 * Reads the stored configuration.
 */
internal class DefaultConfigUpdater(parser: AssetParser<ConfigFile>, kind: AssetKind) :
    DefaultAssetUpdater<ConfigFile>(parser, kind, ErrorMessages.FAILED_TO_READ_CONFIG_FILE)
