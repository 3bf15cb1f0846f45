package com.selviren.mobile.sdk.util.web

import android.view.View
import android.view.ViewGroup

/**
 * Removes this view from its parent if the parent is a [ViewGroup].
 * @sample Example:
 * ```
 * View.removeFromParent()
 * ```
 */
internal fun View.removeFromParent() {
    // Nothing happens when there is no parent or the parent is not a ViewGroup.
    parent.let {
        (it as? ViewGroup)?.removeView(this)
    }
}
