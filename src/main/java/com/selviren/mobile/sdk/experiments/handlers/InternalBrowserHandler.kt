package com.selviren.mobile.sdk.experiments.handlers

import com.selviren.mobile.sdk.webview.registry.apifeatures.ApiFeatureRegistry
import com.selviren.mobile.sdk.experiments.Experiment
import com.selviren.mobile.sdk.experiments.ExperimentsManager

/**
 * Handler to apply the internal browser experiment.
 */
internal class InternalBrowserHandler : ExperimentHandler {

    //region Public Functions
    override fun matches(experiment: Experiment): Boolean {
        return (
                experiment.getReferenceValue() == ExperimentsManager.INTERNAL_BROWSER_EXPERIMENT_NAME
                        && VARIANTS.contains(experiment.getVariateValue())
                )
    }
    //endregion

    /**
     * Applies the experiment by updating the internal browser API feature.
     *
     * @param experiment The [Experiment] to apply, its properties indicate which feature to be enabled or disabled.
     */
    override fun apply(experiment: Experiment) {
        // The reference is checked again, so calling apply directly with another experiment
        // changes nothing.
        when (experiment.getReferenceValue()) {
            ExperimentsManager.INTERNAL_BROWSER_EXPERIMENT_NAME -> {
                when (experiment.getVariateValue()) {
                    VARIANT_ENABLE -> {
                        // Version 2 must match the one read by the manager's default init. If the
                        // feature is missing, nothing is saved.
                        ApiFeatureRegistry.findFeature("internal-browser", 2)?.also {
                            it.enabled = true
                            ApiFeatureRegistry.updateFeature(it)
                        }
                    }
                    // The control variate explicitly disables and saves the feature rather than
                    // leaving it as it was.
                    VARIANT_CONTROL -> {
                        ApiFeatureRegistry.findFeature("internal-browser", 2)?.also {
                            it.enabled = false
                            ApiFeatureRegistry.updateFeature(it)
                        }
                    }
                }
            }
        }
    }

    //region Public Companion
    companion object {

        //region Constants and Fields
        const val VARIANT_ENABLE = "new-internal-browser-enable"
        /**
         * This value is the same as the card scanning control. Only the reference tells the two
         * apart.
         */
        const val VARIANT_CONTROL = "control"
        val VARIANTS = listOf(VARIANT_ENABLE, VARIANT_CONTROL)
        //endregion
    }
    //endregion
}
