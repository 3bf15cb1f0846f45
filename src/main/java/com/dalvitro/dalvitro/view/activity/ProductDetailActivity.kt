package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.VariantEntity

import kotlinx.android.synthetic.main.activity_product_detail.*

/**
 * The full description of a product, opened from the description row of the product page: the
 * name, the chosen variant's colour, size and SKU, and the description text. Extras:
 * "currentProduct" (ProductEntity), "currentVariant" (VariantEntity, may be absent).
 */
class ProductDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        ib_back.setOnClickListener { finish() }

        val product = intent.getSerializableExtra("currentProduct") as ProductEntity? ?: return
        val variant = intent.getSerializableExtra("currentVariant") as VariantEntity?
        tv_name.text = product.name
        showAttribute(tv_color, R.string.product_color, variant?.color)
        showAttribute(tv_size, R.string.product_size, variant?.size)
        showAttribute(tv_sku, R.string.product_sku, variant?.unifiedId)
        // The variant's own description, when it has one, is the more precise text.
        val description = if (!variant?.description.isNullOrEmpty()) variant!!.description else product.description
        if (description != null) {
            tv_description.text = Html.fromHtml(description)
        }
    }

    private fun showAttribute(view: TextView, label: Int, value: String?) {
        if (value.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = getString(label) + ": " + value
        }
    }
}
