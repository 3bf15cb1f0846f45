package com.selviren.mobile.sdk.initdata

import com.selviren.mobile.sdk.core.util.JsonParser

/**
 * Provides the initData value as string.
 */
interface InitDataProvider {

    /**
     * By default the provider itself goes to JsonParser; ProductOptions overrides this with its
     * own wrapping.
     */
    fun getInitData(): String? = JsonParser.getInitDataValue(this)
}
