/*
 * Turns the card scanning experiment into the enabled state of the registry's card-scanning
 * feature. matches accepts only that reference with a known variate; apply sets enabled to true or
 * false and writes the feature back. Nothing changes when the card-scanning feature flag is off or
 * the registry has no such feature.
 */
package com.selviren.mobile.sdk.experiments.handlers

import com.selviren.mobile.sdk.webview.registry.apifeatures.ApiFeatureRegistry
import com.selviren.mobile.sdk.experiments.Experiment
import com.selviren.mobile.sdk.experiments.ExperimentsManager
import com.selviren.mobile.sdk.common.utils.FeatureFlags

internal class CardScanningHandler : ExperimentHandler {

    //region Public Functions
    override fun matches(experiment: Experiment): Boolean {
        return (
                experiment.getReferenceValue() == ExperimentsManager.CARD_SCANNING_EXPERIMENT_NAME
                        && VARIANTS.contains(experiment.getVariateValue())
                )
    }
    //endregion

    override fun apply(experiment: Experiment) {
        // With the flag off, even an accepted experiment leaves the registry untouched.
        if (FeatureFlags.isCardScanningEnabled()) {
            when (experiment.getVariateValue()) {
                VARIANT_ENABLE -> {
                    ApiFeatureRegistry.findFeature("card-scanning", 1)
                        ?.also {
                            it.enabled = true
                            ApiFeatureRegistry.updateFeature(it)
                        }

                }
                VARIANT_CONTROL -> {
                    ApiFeatureRegistry.findFeature("card-scanning", 1)
                        ?.also {
                            it.enabled = false
                            ApiFeatureRegistry.updateFeature(it)
                        }
                }
            }
        }
    }

    //region Public Companion
    companion object {

        //region Constants and Fields
        const val VARIANT_ENABLE = "card-scanning-enable"
        /**
         * InternalBrowserHandler uses the same control string; matches also checks the reference,
         * so the two handlers do not pick up each other's experiments.
         */
        const val VARIANT_CONTROL = "control"
        /**
         * A null or unlisted variate fails matches, so through the manager apply only sees these
         * two values.
         */
        val VARIANTS = listOf(VARIANT_ENABLE, VARIANT_CONTROL)
        //endregion
    }
    //endregion
}
