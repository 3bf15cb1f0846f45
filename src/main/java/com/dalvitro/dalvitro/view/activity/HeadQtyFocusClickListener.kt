/*
 * Header click handler that makes the quantity field in the variant-select area focusable again,
 * for key input and for touch, so it can then be edited.
 */
package com.dalvitro.dalvitro.view.activity

internal class HeadQtyFocusClickListener(val holder: ProductActivity.ProductAdapter.HeadViewHolder) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        holder.binding.includeVariantSelect.etProductQty.isFocusable = true
        holder.binding.includeVariantSelect.etProductQty.isFocusableInTouchMode = true
    }

}
