/*
 * Lets through text whose length is above zero, so text made only of whitespace still passes.
 */
package com.dalvitro.dalvitro.view.customview

import android.text.TextUtils
import io.reactivex.functions.Predicate

internal object EditVariantOutFitsNonEmptyPredicate : Predicate<CharSequence> {

    override fun test(charSequence: CharSequence): Boolean {
        return !TextUtils.isEmpty(charSequence)
    }
}
