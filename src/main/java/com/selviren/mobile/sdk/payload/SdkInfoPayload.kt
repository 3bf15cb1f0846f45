/*
 * Gathers SDK package details into a payload named sdk. fromOptions fills the fields from
 * DeviceInfo, from the optional OptionsData and from WebViewComponent's supported features.
 * toPayloadMap then flattens them so that every value is either a string or null.
 */
package com.selviren.mobile.sdk.payload

import com.selviren.mobile.sdk.core.OptionsData
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.common.utils.DeviceInfo
import com.selviren.mobile.sdk.common.utils.JsonArrays
import com.selviren.mobile.sdk.common.utils.normalize

data class SdkInfoPayload(

    internal val packageName: String?,

    /**
     * Version of the SDK package
     */
    internal val version: String?,

    internal val variant: String?,

    /**
     * Build Number of the SDK package
     */
    internal val buildNumber: String?,

    /**
     * Integration identifier
     */
    internal val integration: String?,

    /**
     * If the used version is a deprecated one.
     */
    internal val deprecated: Boolean?,

    /**
     * Featureset supported by the WebViewComponent of the SDK package
     */
    internal val featureSet: List<String>?
) : Payload {

    override val payloadName: String
        get() = "sdk"

    override fun toPayloadMap(): Map<String, String?> {
        // A null list stays null. Otherwise the list becomes the text of a JSON array, and if
        // toJsonArray yields null the value is null as well.
        val featureSetValue: String? = featureSet
            ?.let { JsonArrays.toJsonArray(it)?.toString() }
        // deprecated is turned into the text true or false only when it is present. A null flag
        // stays null rather than becoming the string null.
        return mutableMapOf(
            "packageName" to packageName,
            "version" to version,
            "variant" to variant,
            "buildNumber" to buildNumber,
            "integration" to integration,
            "deprecated" to deprecated?.toString(),
            "featureset" to featureSetValue
        )
    }

    companion object {
        fun fromOptions(options: OptionsData?): SdkInfoPayload {
            // With null options, integration and deprecated are both null, while the
            // device-derived fields and the feature set are still filled. The variant is a fixed
            // literal passed through normalize, not read from the device or the options.
            return SdkInfoPayload(
                packageName = DeviceInfo.getPackageName(),
                version = DeviceInfo.sdkVersion(),
                buildNumber = DeviceInfo.getBuildNumber(),
                variant = "basic".normalize(),
                integration = options?.getIntegration(),
                deprecated = options?.isDeprecated(),
                featureSet = WebViewComponent.getSupportedFeatures()
            )
        }
    }
}
