package com.selviren.mobile.sdk.display

/**
 * Encapsulates the information necessary to present a specific placement.
 */
class PlacementConfig(
    var placement: String,

    var size: Float?,

    var tag: String?,

    var dismissible: Boolean?,

    var animated: Boolean?
)
