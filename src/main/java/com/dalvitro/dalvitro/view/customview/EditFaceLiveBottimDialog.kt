/*
 * Shows the products of a LiveProductModule in a bottom sheet. editProduct stores the module in
 * the arguments under "products". onCreateView inflates the binding, reads the module back and
 * calls initData. initData sets the title with the product count, fills listGals through a
 * GalsListAdapter, opens ProductActivity when a row is clicked, and forwards the adapter's detail
 * callback to onClickProductListener.onEdit.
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
import com.garrivan.domain.entity.LiveProductModule
import com.garrivan.domain.entity.ProductEntity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class EditFaceLiveBottimDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; initData dereferences it with !!, so it must run after inflation.
     */
    var mViewBinding: ViewEditproductBinding? = null
    var product: LiveProductModule? = null

    var mdapter: GalsListAdapter? = null

    var onClickProductListener:OnClickProductListener? = null



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = ViewEditproductBinding.inflate(inflater, container, false)
        // The cast is to a non-null type, so creating the fragment without the "products" argument
        // throws here; editProduct supplies it.
        product = arguments?.get("products") as LiveProductModule
        initData()
        return mViewBinding?.root
    }


    /**
     * Needs an attached activity and an inflated binding. When productEntities is null it does
     * nothing, leaving the title, adapter and listeners unset.
     */
    fun initData(){
        product?.run {
            if (productEntities!=null){
                // Example: three products give the product string followed by "(3)".
                mViewBinding!!.tvTitle.text = activity!!.resources.getString(R.string.product) + "(" + product!!.productEntities.size + ")"
                mdapter = GalsListAdapter(product!!.productEntities, activity)
                mViewBinding!!.listGals.adapter = mdapter
                mViewBinding!!.listGals.onItemClickListener = object : AdapterView.OnItemClickListener {
                    @SensorsDataInstrumented
                    override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, itemId: Long) {
                        // position indexes productEntities directly, because the adapter was built
                        // from that same list; the extras record which page the product was opened
                        // from.
                        var intent = ProductActivity.navigator(context!!, product!!.productEntities[position].id)
                                .putExtra("frompage", "indexHome")
                                .putExtra("relatedId3", "ChicmeGals")
                        context?.startActivity(intent)
                        // Reports the row click to Sensors Data analytics after the activity
                        // starts.
                        SensorsDataAutoTrackHelper.trackListView(parent, itemView, position)
                    }
                }

                mdapter!!.setClickListener(object : GalsListAdapter.OnClickProductDetailListener{
                    override fun ClickProductPosition(position:Int) {
                        // onClickProductListener must be set before a detail click, or the !!
                        // throws.
                        onClickProductListener!!.onEdit(product!!.productEntities[position], position)
                    }
                })
            }
        }
    }


    companion object {
        /**
         * Lets Java callers use it as a static method on the class.
         */
        @JvmStatic
        fun editProduct(product: LiveProductModule):EditFaceLiveBottimDialog{
            var modifyProdutDialog = EditFaceLiveBottimDialog()
            var bundle = Bundle()
            // The key must match the one read in onCreateView.
            bundle.putSerializable("products", product)
            modifyProdutDialog.arguments = bundle
            return modifyProdutDialog
        }
    }


    /**
     * Receives the product at the clicked adapter position together with that position.
     */
    interface OnClickProductListener{
        fun onEdit(product: ProductEntity, position: Int)
    }

}
