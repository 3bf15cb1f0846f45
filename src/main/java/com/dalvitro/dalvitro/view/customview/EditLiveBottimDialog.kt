/*
 * Shows a bottom sheet listing the products of a ShowingDetailInfo, titled with a count, using the
 * same list adapter as the gals sheet. editProduct stores the info in the fragment arguments under
 * "products", and onCreateView reads it back before initData binds the list. A row tap opens
 * ProductActivity for that product. The adapter's click callback reports both the product and its
 * position to onClickProductListener, so the host can tell which entry was chosen.
 */
package com.dalvitro.dalvitro.view.customview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ViewEditproductBinding
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.dalvitro.dalvitro.view.adapter.GalsListAdapter
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShowingDetailInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditLiveBottimDialog : BottomSheetDialogFragment() {
    var mViewBinding: ViewEditproductBinding? = null
    var product: ShowingDetailInfo? = null
    var mdapter: GalsListAdapter? = null

    var onClickProductListener: OnClickProductListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        mViewBinding = ViewEditproductBinding.inflate(inflater, container, false)
        // This only works for a fragment built through editProduct, because the cast fails if
        // "products" is missing or holds another type.
        product = arguments?.get("products") as ShowingDetailInfo
        initData()
        return mViewBinding?.root
    }

    fun initData() {
        // If the info or its product list is null, the title and list are left unbound.
        if (product != null && product!!.products != null) {
            // The title joins the product string with the list size, so five products end in
            // "(5)".
            mViewBinding!!.tvTitle.text =
                (activity!!.resources.getString(R.string.product) + "(" + product!!.products.size + ")")
            mdapter = GalsListAdapter(product!!.products, activity)
            mViewBinding!!.listGals.adapter = mdapter
            // The same position indexes products here and in the adapter callback below, because
            // both use the list passed to the adapter.
            mViewBinding!!.listGals.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val intent =
                        ProductActivity.navigator(context!!, product!!.products[position].id)
                            .putExtra("frompage", "indexHome")
                            .putExtra("relatedId3", "ChicmeGals")
                    context?.startActivity(intent)
                }
            mdapter!!.setClickListener(object : GalsListAdapter.OnClickProductDetailListener {
                override fun ClickProductPosition(position: Int) {
                    // The host must set onClickProductListener first, since the !! throws if it is
                    // null; the position is passed along to the host unchanged.
                    onClickProductListener!!.onEdit(product!!.products[position],position)
                }
            })
        }
    }

    interface OnClickProductListener {
        fun onEdit(selProduct: ProductEntity,selectpostion: Int )
    }

    companion object {
        @JvmStatic
        fun editProduct(product: ShowingDetailInfo): EditLiveBottimDialog {

            val editGalsProductBottomSheet = EditLiveBottimDialog()
            val bundle = Bundle()
            // The key has to stay "products" to match the read in onCreateView.
            bundle.putSerializable("products", product)
            editGalsProductBottomSheet.arguments = bundle
            return editGalsProductBottomSheet
        }

    }
}
