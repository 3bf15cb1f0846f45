package com.selviren.mobile.sdk.bridge

/**
 * These are const vals, so each use site gets a copy of the value at compile time. Code compiled
 * against an earlier value keeps that value until it is rebuilt.
 */
object ExternalConstants {
    const val playgroundPackageName: String = "com.selviren.playground"

    /**
     * Name of the SDK ("Native" in our case)
     */
    const val nativeSdkName: String = "Native"

    /**
     * Platform
     */
    const val platform: String = "android"

    /**
     * Name of the JS wrapper object for payments.
     */
    const val paymentsWrapperName: String = "KlarnaPaymentsWrapper"

    /**
     * URI scheme for BankId
     */
    const val bankIdScheme: String = "bankid://"
    /**
     * (android) package name for Bank ID application
     */
    const val bankIdPackage: String = "com.bankid.bus"
}
