package com.selviren.mobile.sdk.display

/**
 * An enum defining what kind of position that can be applied to Overlay views
 */
enum class OverlayPosition(val value: String) {
    /**
     * Top section of the screen
     */
    Top("top"),

    /**
     * Bottom part of the screen
     */
    Bottom("bottom"),

    /**
     * The full screen
     */
    Full("full")
}
