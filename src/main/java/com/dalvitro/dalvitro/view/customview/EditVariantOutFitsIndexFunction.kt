/*
 * Parses emitted text to an Int; non-numeric text throws NumberFormatException.
 */
package com.dalvitro.dalvitro.view.customview

import io.reactivex.functions.Function

internal object EditVariantOutFitsIndexFunction : Function<CharSequence, Int> {

    override fun apply(charSequence: CharSequence): Int {
        return Integer.parseInt(charSequence.toString())
    }
}
