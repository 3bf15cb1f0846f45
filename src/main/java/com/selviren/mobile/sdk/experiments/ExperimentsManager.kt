/*
 * Keeps one process-wide list of experiments and handlers in a companion object and sends each
 * experiment to every handler whose matches accepts it. init builds default experiments from the
 * current ApiFeatureRegistry state, copies both lists, runs the handlers on each default, then
 * stores the list. applyExperiments only works after init has stored that list: it overwrites
 * stored entries whose reference equals a received one and runs the handlers again for each.
 * Failures are logged and reported as analytic events instead of being thrown.
 */
package com.selviren.mobile.sdk.experiments

import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.logAnalyticEvent
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.webview.registry.apifeatures.ApiFeatureRegistry
import com.selviren.mobile.sdk.experiments.handlers.CardScanningHandler
import com.selviren.mobile.sdk.experiments.handlers.ExperimentHandler
import com.selviren.mobile.sdk.experiments.handlers.InternalBrowserHandler

class ExperimentsManager {

    //region Public Companion
    companion object {

        //region Constants and Private Fields
        private var experiments: ArrayList<Experiment>? = null

        /**
         * Assigned before experiments are handled in initialize, so handleExperiment already sees
         * the handlers during init.
         */
        private var handlers: ArrayList<ExperimentHandler>? = null

        const val CARD_SCANNING_EXPERIMENT_NAME = "in-app-sdk-card-scanning"

        const val INTERNAL_BROWSER_EXPERIMENT_NAME = "in-app-sdk-new-internal-browser"
        //endregion

        //region Public Functions

        /**
         * Initializes the [ExperimentsManager]. Sets the [experiments] and [handlers] values.
         */
        fun init(
            experiments: ArrayList<Experiment> = arrayListOf(
                Experiment(
                    reference = CARD_SCANNING_EXPERIMENT_NAME,
                    variate = if (ApiFeatureRegistry.isFeatureEnabled("card-scanning", 1)) {
                        // The default variate mirrors what the registry already reports, so
                        // handling the defaults writes back the same enabled state.
                        CardScanningHandler.VARIANT_ENABLE
                    } else {
                        CardScanningHandler.VARIANT_CONTROL
                    }
                ),
                Experiment(
                    reference = INTERNAL_BROWSER_EXPERIMENT_NAME,
                    variate = if (ApiFeatureRegistry.isFeatureEnabled("internal-browser", 2)) {
                        InternalBrowserHandler.VARIANT_ENABLE
                    } else {
                        InternalBrowserHandler.VARIANT_CONTROL
                    }
                )
            ),
            handlers: ArrayList<ExperimentHandler> = arrayListOf(
                CardScanningHandler(),
                InternalBrowserHandler()
            )
        ) {
            initialize(experiments, handlers)
        }

        /**
         * Sets the [experiments] in the [ExperimentsManager].
         */
        fun applyExperiments(
            setExperiments: List<Experiment>
        ) {
            try {
                experiments?.also {
                    // Indexing lets entries be replaced in place; set does not change the list's
                    // size, so the loop stays valid.
                    for (i in 0 until it.size) {
                        // Received experiments with a reference that matches no stored slot are
                        // ignored; if two share a reference, e.g. enable then control, each is
                        // handled in order and the last one stays stored.
                        val filteredExperiments = mutableListOf<Experiment>()
                        for (receivedExperiment in setExperiments) {
                            if (receivedExperiment.getReferenceValue() == it[i].getReferenceValue()) {
                                filteredExperiments.add(receivedExperiment)
                            }
                        }
                        filteredExperiments.forEach { currentExperiment ->
                            it[i] = currentExperiment
                            handleExperiment(currentExperiment)
                        }
                    }
                }
            } catch (exception: Throwable) {
                val errorMessage = "Failed to set the experiments, exception: ${exception.message}"
                Logger.e(this, errorMessage)
                logAnalyticEvent(createEntry("failedToHandleExperiment", errorMessage))
            }
        }

        /**
         * Returns the [Experiment] that is saved to [experiments] by its reference.
         *
         * @param experimentName the reference of the desired [Experiment].
         *
         * @return [Experiment] if it exists, else [null].
         */
        fun getExperiment(experimentName: String): Experiment? {
            // Returns the first stored entry with that reference, or null when none matches or
            // init has not run.
            return experiments?.firstOrNull {
                it.getReferenceValue() == experimentName
            }
        }
        //endregion

        //region Private Functions

        private fun initialize(
            experiments: ArrayList<Experiment>,
            handlers: ArrayList<ExperimentHandler>
        ) {
            // Copying keeps later changes to the caller's list from reaching the manager.
            this.handlers = ArrayList(handlers)
            try {
                ArrayList(experiments).also {
                    for (experiment in it) {
                        handleExperiment(experiment)
                    }
                    // Stored only after every default has been handled.
                    this.experiments = it
                }
            } catch (exception: Throwable) {
                val errorMessage = "Failed to init the experiments, exception: ${exception.message}"
                Logger.e(this, errorMessage)
                logAnalyticEvent(createEntry("failedToInitExperiments", errorMessage))
            }
        }

        /**
         * Every matching handler applies, not just the first; an exception from one skips the
         * remaining handlers for this experiment only.
         */
        private fun handleExperiment(experiment: Experiment) {
            try {
                handlers?.forEach {
                    if (it.matches(experiment)) {
                        it.apply(experiment)
                    }
                }
            } catch (exception: Throwable) {
                val errorMessage =
                    "Failed to handle \"$experiment\" experiment, exception: ${exception.message}"
                Logger.e(this, errorMessage)
                logAnalyticEvent(createEntry("failedToHandleExperiment", errorMessage))
            }
        }
        //endregion
    }
    //endregion
}
