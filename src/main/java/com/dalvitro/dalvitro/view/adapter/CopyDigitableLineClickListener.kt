/*
 * Copies the order's digitableLine to the system clipboard on tap and then shows a "Success"
 * toast.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.text.ClipboardManager
import android.view.View
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.adapter.OrderConfirmAdapter.HeadViewHolder

internal class CopyDigitableLineClickListener(private val holder: HeadViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        (holder.adapter.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text = holder.adapter.orderConfirmEntity!!.digitableLine
        UIUitls.showToast("Success")
    }
}
