package com.selviren.mobile.sdk.common.utils

import java.util.Locale

/**
 * The string in lower case with everything but letters and digits left out, so that
 * "Load_Payment-Review" and "loadPaymentReview" compare equal.
 */
fun String.normalize(): String = lowercase(Locale.ROOT).filter { it.isLetterOrDigit() }
