/*
 * The manager calls apply only when matches returns true.
 */
package com.selviren.mobile.sdk.experiments.handlers

import com.selviren.mobile.sdk.experiments.Experiment

interface ExperimentHandler {

    fun matches(experiment: Experiment): Boolean

    fun apply(experiment: Experiment)
}
