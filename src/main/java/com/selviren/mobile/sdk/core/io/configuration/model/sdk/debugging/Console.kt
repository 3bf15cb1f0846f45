package com.selviren.mobile.sdk.core.io.configuration.model.sdk.debugging

/**
 * Debugging settings for the console; the SDK reads none of them.
 */
class Console
