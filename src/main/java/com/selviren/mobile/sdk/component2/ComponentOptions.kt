/*
 * Pairs the given integration options with a new default product configuration.
 */
package com.selviren.mobile.sdk.component2

import com.selviren.mobile.sdk.initdata.ProductOptions
import com.selviren.mobile.sdk.core.OptionsData

class ComponentOptions(val integration: OptionsData) {
    val configuration = ProductOptions()
}
