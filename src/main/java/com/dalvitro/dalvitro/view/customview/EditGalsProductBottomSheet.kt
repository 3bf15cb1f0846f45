/*
 * Shows a bottom sheet listing the products of a PruductsGalsModule under a title that includes
 * their count. The factory editProduct stores the module in the fragment arguments under
 * "product", and onCreateView reads it back before calling initData to bind the list. Tapping a
 * row opens ProductActivity for that product. The adapter's own click callback instead passes the
 * product at that position to onClickProductListener.
 */
package com.dalvitro.dalvitro.view.customview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ViewEditgalsBinding
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.dalvitro.dalvitro.view.adapter.GalsListAdapter
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.PruductsGalsModule
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditGalsProductBottomSheet : BottomSheetDialogFragment() {
    var mViewBinding: ViewEditgalsBinding? = null
    var product: PruductsGalsModule? = null
    var mdapter: GalsListAdapter? = null

    var onClickProductListener: OnClickProductListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        mViewBinding = ViewEditgalsBinding.inflate(inflater, container, false)
        // The cast has no null check, so the fragment must be built through editProduct or
        // otherwise carry a PruductsGalsModule under "product"; initData relies on product already
        // being set here.
        product = arguments?.get("product") as PruductsGalsModule
        initData()
        return mViewBinding?.root
    }

    fun initData() {
        // With no module or no product list, nothing is bound and the sheet shows an empty title
        // and list.
        if (product != null && product!!.products != null) {
            // The count is appended in parentheses, so three products make the title end in "(3)".
            mViewBinding!!.tvTitle.text =
                (activity!!.resources.getString(R.string.shop_multiple_sets) + "(" + product!!.products.size + ")")
            mdapter = GalsListAdapter(product!!.products, activity)
            mViewBinding!!.listGals.adapter = mdapter
            // position indexes straight into products, the same list the adapter was built from,
            // so rows and entries stay aligned.
            mViewBinding!!.listGals.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val intent =
                        ProductActivity.navigator(context!!, product!!.products!![position].id)
                            .putExtra("frompage", "indexHome")
                            .putExtra("relatedId3", "ChicmeGals")
                    context?.startActivity(intent)
                }
            mdapter!!.setClickListener(object : GalsListAdapter.OnClickProductDetailListener {
                override fun ClickProductPosition(position: Int) {
                    // The host must assign onClickProductListener before this callback can fire,
                    // since it is dereferenced with !!.
                    onClickProductListener!!.onEdit(product!!.products[position])
                }
            })
        }
    }

    interface OnClickProductListener {
        fun onEdit(selProduct: ProductEntity)
    }

    companion object {
        @JvmStatic
        fun editProduct(product: PruductsGalsModule): EditGalsProductBottomSheet {

            val editGalsProductBottomSheet = EditGalsProductBottomSheet()
            val bundle = Bundle()
            // The key must match the one read in onCreateView; kept as arguments, the module is
            // still there when the fragment is recreated.
            bundle.putSerializable("product", product)
            editGalsProductBottomSheet.arguments = bundle
            return editGalsProductBottomSheet
        }

    }
}
