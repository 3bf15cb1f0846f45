/*
 * Stateless RxJava mapping function that turns each emitted CharSequence into a String through
 * toString.
 */
package com.dalvitro.dalvitro.view.activity

import io.reactivex.functions.Function

internal object HeadCharSequenceToString : Function<CharSequence?, String> {
    override fun apply(t: CharSequence): String {
        return t.toString()
    }

}
