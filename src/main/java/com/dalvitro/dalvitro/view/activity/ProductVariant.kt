package com.dalvitro.dalvitro.view.activity

import java.io.Serializable

/**
 * One line of an add-to-bag request: a variant and its quantity.
 */
data class ProductVariant(val variantId: String?, val quantity: Int) : Serializable
