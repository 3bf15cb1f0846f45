/*
 * Lets the user change the order's phone number in a dialog and saves it. The address arrives
 * through a Ref.ObjectRef shared with the code that built this listener, so each read casts its
 * element to ShippingAddressEntity and sees whatever address it holds at tap time. On confirm, a
 * non-empty number is shown in the holder's phone label and sent together with every other field
 * of that address to updateOrderAddress, whose response goes to the adapter's saveAddressCallBack.
 */
package com.dalvitro.dalvitro.view.adapter

import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.OrderConfirmAdapter.HeadViewHolder
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.ShippingAddressEntity
import kotlin.jvm.internal.Ref

internal class EditPhoneNumberClickListener(private val holder: HeadViewHolder, private val address: Ref.ObjectRef<*>) : View.OnClickListener {

    override fun onClick(v: View) {
        val et = EditText(holder.adapter.context!!)
        // Prefills the current number and puts the cursor at its end so the user can edit it
        // rather than retype it.
        et.setText((address.element as ShippingAddressEntity).phoneNumber)
        et.setSelection(et.getText().length)
        et.setInputType(InputType.TYPE_CLASS_PHONE)
        // The x30 dimension comes back in pixels, is truncated to Int and becomes the field's left
        // and right inset in the dialog.
        val padding = holder.adapter.context!!.resources.getDimension(R.dimen.x30).toInt()
        AlertDialog.Builder(holder.adapter.context!!)
                .setTitle(R.string.new_phone_number)
                .setView(et, padding, 0, padding, 0)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm) { dialog, which ->
                    val phone = et.getText().toString()
                    // Only an exactly empty string is refused; input made of spaces passes and is
                    // sent.
                    if ("" != phone) {
                        dialog.dismiss()
                        // The label shows the new number before the request is sent, whatever the
                        // request's outcome.
                        holder.binding?.tvPhonemexico!!.text = phone
                        ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi::class.java).updateOrderAddress(
                                holder.adapter.transactionId,
                                (address.element as ShippingAddressEntity).name,
                                (address.element as ShippingAddressEntity).streetAddress1,
                                (address.element as ShippingAddressEntity).country.value,
                                (address.element as ShippingAddressEntity).state.value,
                                (address.element as ShippingAddressEntity).zipCode,
                                phone,
                                (address.element as ShippingAddressEntity).city,
                                (address.element as ShippingAddressEntity).unit,
                                (address.element as ShippingAddressEntity).id,
                                (address.element as ShippingAddressEntity).isDefaultAddress,
                                (address.element as ShippingAddressEntity).cpf,
                                (address.element as ShippingAddressEntity).phoneArea).enqueue(holder.adapter.saveAddressCallBack())
                    } else {
                        UIUitls.showToast("Please input a available phone!")
                    }
                }.create().show()
    }
}
