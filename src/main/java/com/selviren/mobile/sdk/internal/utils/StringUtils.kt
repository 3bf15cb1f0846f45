package com.selviren.mobile.sdk.internal.utils

import java.util.Locale

/**
 * String helpers.
 */
internal object StringUtils {

    /**
     * "LoadPaymentReview" gives "loadPaymentReview".
     */
    fun toCamelCase(value: String): String =
        if (value.isEmpty()) value else value.substring(0, 1).lowercase(Locale.ROOT) + value.substring(1)
}
