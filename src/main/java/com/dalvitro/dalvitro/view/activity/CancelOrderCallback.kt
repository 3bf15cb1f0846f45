/*
 * Handles the reply to a request for order-cancellation reasons. It hides the activity's indicator
 * and shows a network error on failure; on a successful reply it fills a bottom-anchored dialog
 * with the returned reasons. Tapping a row records that reason in the OrderCancelAdapter. Submit
 * then calls the activity's cancelOrder with the order id and that reason's value, while cancel
 * only dismisses the dialog. The dialog is kept in the activity's mDialog, and both buttons act
 * through that field.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.adapter.OrderCancelAdapter
import com.garrivan.domain.entity.NormalDictionary
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelOrderCallback(private val activity: OrderDetailActivity, private val id: String) : Callback<Any> {

    override fun onFailure(call: Call<Any>?, t: Throwable?) {
        activity.hideIndicator()
        activity.showError(activity.getString(R.string.net_unavailable))
    }

    override fun onResponse(call: Call<Any>?, response: Response<Any>?) {
        activity.hideIndicator()
        if (response != null) {
            if (response.isSuccessful()) {
                // The call is typed Any, so the body is cast here to a response holding the list
                // of reasons.
                val body = response.body()!! as BaseResponse<List<NormalDictionary>>
                val types = body.result
                val builder = AlertDialog.Builder(activity)
                val view = View.inflate(activity, R.layout.order_cancel_dialog, null)
                val tvCancel = view.findViewById<TextView>(com.geeko.bellewholesale.R.id.tv_cancel)
                val tvSubmit = view.findViewById<TextView>(R.id.tv_submit)
                val listView = view.findViewById<ListView>(R.id.list_canncle)
                val adapter = OrderCancelAdapter(activity, types)
                listView.adapter = adapter
                // The adapter holds the selection: setNotichange stores the tapped reason, and
                // once normalNotichange is set the submit button gets the dark background.
                listView.onItemClickListener = AdapterView.OnItemClickListener { parent, itemView, position, id ->
                    val normaldic = types.get(position)
                    adapter.setNotichange(normaldic)
                    if (adapter.normalNotichange != null) {
                        tvSubmit.setBackgroundResource(R.color.color_222222)
                    }
                }
                // A zero divider height leaves no gap between reason rows.
                listView.dividerHeight = 0
                try {
                    activity.mDialog = builder.setView(view).create()
                    // Anchors the dialog to the bottom of the screen.
                    activity.mDialog!!.window!!.setGravity(Gravity.BOTTOM)
                    activity.mDialog!!.show()
                    // The window attributes are read and rewritten after show(), with the display
                    // width copied in so the dialog spans the full screen width.
                    val width = activity.getWindowManager().getDefaultDisplay().getWidth()
                    val layoutParams = activity.mDialog!!.window!!.attributes
                    layoutParams.width = width
                    activity.mDialog!!.window!!.attributes = layoutParams
                    tvCancel.setOnClickListener(View.OnClickListener { activity.mDialog!!.dismiss() })
                    tvSubmit.setOnClickListener(View.OnClickListener {
                        // Submitting without a selected reason only shows a toast and leaves the
                        // dialog open.
                        if (adapter.normalNotichange == null) {
                            UIUitls.showToast(R.string.pelase_select_reason)
                        } else {
                            // Passes the order id this callback was built with and the chosen
                            // reason's value, then closes the dialog.
                            activity.cancelOrder(id, adapter.normalNotichange.value)
                            activity.mDialog!!.dismiss()
                        }
                    })
                } catch (e: Exception) {

                }
            }
        }
    }
}
