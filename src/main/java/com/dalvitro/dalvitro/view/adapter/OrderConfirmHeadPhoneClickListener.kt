/*
 * Lets the user replace the phone number shown in the order confirmation header through a dialog.
 * A click builds an EditText prefilled with the current address's number and shows it in an
 * AlertDialog. On confirm, it updates the header's phone text and sends the full address, carrying
 * the new phone, to updateOrderAddress for the adapter's transactionId. The address is read from
 * the shared Ref.ObjectRef both at click time and again on confirm, so the request uses whatever
 * element it holds at that moment.
 */
package com.dalvitro.dalvitro.view.adapter

import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.ShippingAddressEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.jvm.internal.Ref

class OrderConfirmHeadPhoneClickListener(
        private val holder: OrderConfirmAdapter.HeadViewHolder,
        private val address: Ref.ObjectRef<ShippingAddressEntity?>
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val phoneView = EditText(holder.adapter.context!!)
        phoneView.setText(address.element!!.phoneNumber)
        // Puts the cursor after the prefilled number, so typing continues from its end.
        phoneView.setSelection(phoneView.text.length)
        phoneView.inputType = InputType.TYPE_CLASS_PHONE

        // The x30 dimension, converted to whole pixels, pads the input on the left and right
        // inside the dialog; top and bottom padding stay 0.
        val padding = holder.adapter.context!!.resources.getDimension(R.dimen.x30).toInt()
        val dialog = AlertDialog.Builder(holder.adapter.context!!)
                .setTitle(R.string.new_phone_number)
                .setView(phoneView, padding, 0, padding, 0)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm) { di, which ->
                    val phone = phoneView.text.toString()
                    // An empty entry only shows a toast and skips both the label update and the
                    // request.
                    if (!phone.equals("")) {
                        di.dismiss()
                        // The header shows the new number right away, before the update request
                        // returns.
                        holder.binding?.tvPhone!!.text = phone
                        // Every field except the phone is taken unchanged from the current
                        // address. The response goes to the adapter's saveAddressCallBack through
                        // enqueue, so the call runs asynchronously.
                        ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi::class.java).updateOrderAddress(holder.adapter.transactionId, address.element!!.name, address.element!!.streetAddress1, address.element!!.country.value, address.element!!.state.value, address.element!!.zipCode, phone, address.element!!.city, address.element!!.unit, address.element!!.id, address.element!!.isDefaultAddress, address.element!!.cpf, address.element!!.phoneArea)
                                .enqueue(holder.adapter.saveAddressCallBack())
                    } else {
                        UIUitls.showToast("Please input a available phone!")
                    }
                    // The dialog button press is tracked in both branches, after the save or the
                    // toast.
                    SensorsDataAutoTrackHelper.trackDialog(di, which)
                }.create()
        dialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
