package com.selviren.mobile.sdk.display

/**
 * An enum defining what kind of background that can be applied behind a view.
 */
internal enum class BackgroundStyle(val value: String) {
    /**
     * A transparent background.
     */
    Transparent("transparent"),

    /**
     * A darkened background.
     */
    Darken("darken")
}
