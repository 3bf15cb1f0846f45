package com.selviren.mobile.sdk.core

/**
 * How the merchant integrates the SDK. [isWrapper] is true when the SDK is used through an
 * integration that wraps it (another view or hybrid SDK than the SDK's own).
 */
class OptionsData(val isWrapper: Boolean) {

    /**
     * The integration's name as sent in analytics and to pages: "wrapper" or "native".
     */
    fun getIntegration(): String = if (isWrapper) "wrapper" else "native"

    /**
     * No integration of this SDK version is deprecated.
     */
    fun isDeprecated(): Boolean = false
}
