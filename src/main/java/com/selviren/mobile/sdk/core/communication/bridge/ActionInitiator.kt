/*
 * Five initiator constants, each with a string in value; THREEDS carries "3ds".
 */
package com.selviren.mobile.sdk.core.communication.bridge

internal enum class ActionInitiator(val value: String) {
    COMPONENT("component"),
    USER("user"),
    HIDE_ON_URL("hideOnUrl"),
    THREEDS("3ds"),
    EXTERNAL_APP("externalApp")
}
