/*
 * Takes a ShowCaseProductModule in through the fragment arguments and builds the sheet in code: a
 * product list that fills the space above a confirm bar. Before the list is shown, each product's
 * isSelected flag is set from the module's current selection. The row adapter then writes check
 * changes straight into those same product objects. Confirm filters the products by that flag,
 * hands them to the listener and closes the sheet, so no separate selection state has to be kept
 * in step.
 */
package com.dalvitro.dalvitro.view.customview

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.garrivan.domain.entity.ProductShowCaseModule
import com.garrivan.domain.entity.ShowCaseProductModule
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet for picking the products of a show case: it lists the user's products, ticking the
 * ones already chosen, and hands the ticked products to the OnClickProductListener on confirm.
 */
class EditShowCaseBottimDialog : BottomSheetDialogFragment() {

    interface OnClickProductListener {
        fun onEdit(productShowCaseModules: List<ProductShowCaseModule>)
    }

    /**
     * Read when confirm is tapped; if it is still null, the choice is dropped and the sheet just
     * closes.
     */
    private var onClickProductListener: OnClickProductListener? = null

    fun setOnClickProductListener(listener: OnClickProductListener?) {
        onClickProductListener = listener
    }

    companion object {
        /**
         * Stores the module under "module" in the fragment's arguments, so it is available again
         * when the fragment is recreated.
         */
        fun editProduct(module: ShowCaseProductModule): EditShowCaseBottimDialog {
            val dialog = EditShowCaseBottimDialog()
            val bundle = Bundle()
            bundle.putSerializable("module", module)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Without arguments, or with a value of another type, a default-constructed module is used
        // instead.
        val module = arguments?.getSerializable("module") as? ShowCaseProductModule ?: ShowCaseProductModule()
        // A product counts as chosen when the current selection holds the same product id.
        val selectedIds = module.productsSelect.mapNotNull { it.productId }.toSet()
        // Products whose id is null never match, since mapNotNull keeps nulls out of the set; a
        // duplicate id in the selection counts once.
        module.products.forEach { it.isSelected = selectedIds.contains(it.productId) }

        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)

        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = ProductAdapter(module.products)
        // Height 0 with weight 1 lets the list take all the height left after the confirm bar.
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        val confirm = TextView(context)
        confirm.text = context.getString(android.R.string.ok)
        confirm.gravity = Gravity.CENTER
        confirm.setTextColor(Color.WHITE)
        confirm.setBackgroundColor(Color.parseColor("#222222"))
        confirm.setPadding(padding, padding, padding, padding)
        confirm.setOnClickListener {
            onClickProductListener?.onEdit(module.products.filter { it.isSelected })
            // Dismisses after the callback; dismissAllowingStateLoss also works when the state has
            // already been saved.
            dismissAllowingStateLoss()
        }
        root.addView(confirm, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    /**
     * Keeps no selection of its own; each row reads and writes the isSelected flag of its item.
     */
    private class ProductAdapter(val products: List<ProductShowCaseModule>) : RecyclerView.Adapter<ProductAdapter.Holder>() {

        class Holder(val row: LinearLayout, val image: ImageView, val name: TextView, val check: CheckBox) : RecyclerView.ViewHolder(row)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val context = parent.context
            val density = context.resources.displayMetrics.density
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            /**
             * Row padding is 16 dp at the sides and 8 dp at the top and bottom, converted by
             * density.
             */
            row.setPadding((16 * density).toInt(), (8 * density).toInt(), (16 * density).toInt(), (8 * density).toInt())
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            row.addView(image, LinearLayout.LayoutParams((56 * density).toInt(), (56 * density).toInt()))
            val name = TextView(context)
            name.setTextColor(Color.parseColor("#222222"))
            name.setPadding((8 * density).toInt(), 0, (8 * density).toInt(), 0)
            row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            val check = CheckBox(context)
            row.addView(check)
            return Holder(row, image, name, check)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = products[position]
            val product = item.product
            holder.name.text = product?.name
            // With no product, the name is cleared and no image is requested.
            if (product != null) {
                Glide.with(holder.image.context).load(UrlMapper.getMediumBitmapUrl(product.pcMainImage)).into(holder.image)
            }
            // Removing the listener before setting isChecked stops a recycled holder's old
            // listener from writing this item's state into the item it showed before.
            holder.check.setOnCheckedChangeListener(null)
            holder.check.isChecked = item.isSelected
            holder.check.setOnCheckedChangeListener { _, isChecked -> item.isSelected = isChecked }
            // Tapping anywhere on the row toggles the box, which fires the listener above and so
            // updates the item.
            holder.row.setOnClickListener { holder.check.isChecked = !holder.check.isChecked }
        }

        override fun getItemCount(): Int = products.size
    }
}
