/*
 * Three region constants, each carrying a lowercase string code in value.
 */
package com.selviren.mobile.sdk.api.osm

enum class KlarnaOSMRegion(val value: String) {
    EU("eu"),
    NA("na"),
    OC("oc")
}
