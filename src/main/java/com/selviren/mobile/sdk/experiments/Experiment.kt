/*
 * Holds one experiment as a reference name and a chosen variate, both nullable, filled from JSON
 * by Gson's serialized names.
 */
package com.selviren.mobile.sdk.experiments

import com.google.gson.annotations.SerializedName

data class Experiment(
    @SerializedName("reference") private val reference: String?,
    @SerializedName("variate") private val variate: String?
) {

    //region Public Functions
    fun getReferenceValue(): String? {
        return reference
    }

    fun getVariateValue(): String? {
        return variate
    }

    //endregion
}
