/*
 * Builds each order row in code: the holder creates its text views and a strip of action buttons
 * once, and bind, on every reuse, sets the texts, shows or hides each button from the order's
 * status, payment links and tracking, and attaches new click listeners that hold this holder and
 * the current order. Those listeners can reach the adapter through the holder's adapter property.
 * The adapter then forwards opening an order to onButtonClickListener, or starts the support
 * screen itself. The row data and context are read from BaseLinerLoadMoreAdapter.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity
import com.garrivan.domain.entity.OrderHistoryEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A customer's orders: each row shows the order number, date and status with the actions the
 * order allows (pay, boleto or Mercado Pago link, tracking, confirming receipt, contacting
 * support); tapping the row opens the order. A load-more footer row follows.
 */
class OrderListAdapter : BaseLinerLoadMoreAdapter<OrderHistoryEntity>() {

    /**
     * Callbacks supplied by the host; onConfirm receives the position given to bind, which is the
     * row's index in data at bind time.
     */
    interface OnButtonClickListener {
        fun enterDetailPage(order: OrderHistoryEntity)
        fun onDetail(orderId: String, transactionId: String)
        fun onConfirm(orderId: String, position: Int)
    }

    /**
     * Null until the host sets it; while null, enterDetailPage does nothing.
     */
    var onButtonClickListener: OnButtonClickListener? = null

    fun enterDetailPage(order: OrderHistoryEntity) {
        onButtonClickListener?.enterDetailPage(order)
    }

    fun enterContactSupportPage(order: OrderHistoryEntity) {
        // If the base adapter has no context, the tap is ignored instead of starting an activity.
        val context = this.context ?: return
        context.startActivity(ContactSupportActivity.navigator(context, order))
    }

    override fun onCreateItemViewHolder(context: Context?, inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Every item row is a new LinearLayout built with the parent's context; the inflater and
        // viewType are not used here.
        return OrderListViewHolder(LinearLayout(parent!!.context))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderListViewHolder).bind(data[position], position)
    }

    /**
     * Views are made once in init and only refilled in bind, so a reused holder takes every
     * visibility and listener from the order now shown.
     */
    inner class OrderListViewHolder(private val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        /**
         * Exposed so the listener classes, which are given this holder, can reach the adapter's
         * methods and its onButtonClickListener.
         */
        val adapter: OrderListAdapter
            get() = this@OrderListAdapter

        private val orderNo = text(15f, "#222222")
        private val date = text(12f, "#999999")
        private val status = text(13f, "#E64545")
        private val buttons = LinearLayout(root.context)
        private val payNow = button(R.string.pay_now)
        private val boleto = button(R.string.print_boleto)
        /**
         * Same label as payNow; bind shows at most one of the three pay buttons.
         */
        private val mercadopago = button(R.string.pay_now)
        private val track = button(R.string.track_order)
        private val confirm = button(R.string.confirm)
        private val contact = button(R.string.contact_support)

        init {
            // 12 dp in pixels, e.g. 36 px at density 3.0; the button strip gets half of that, 18
            // px, above it.
            val padding = dp(12)
            root.orientation = LinearLayout.VERTICAL
            root.setPadding(padding, padding, padding, padding)
            root.setBackgroundColor(Color.WHITE)
            // The item root needs RecyclerView's own LayoutParams: full width, and height from its
            // content.
            root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            root.addView(orderNo)
            root.addView(date)
            root.addView(status)
            buttons.orientation = LinearLayout.HORIZONTAL
            buttons.gravity = Gravity.END
            buttons.setPadding(0, padding / 2, 0, 0)
            // Adding order fixes the buttons' left-to-right order, and the END gravity pushes them
            // all right; hidden buttons take no space because bind uses GONE.
            listOf(payNow, boleto, mercadopago, track, confirm, contact).forEach { buttons.addView(it) }
            root.addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        fun bind(order: OrderHistoryEntity, position: Int) {
            orderNo.text = order.id
            // orderTime is read as epoch milliseconds; zero or negative leaves the date blank. A
            // new formatter is made on each bind and uses the default time zone.
            date.text = if (order.orderTime > 0) SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(order.orderTime)) else ""
            status.text = order.statusView
            // Unpaid orders can be paid, by the boleto or Mercado Pago link when the order has one.
            val unpaid = order.status == 0
            // The boleto link wins over the mercadopago link, and payNow shows only when both are
            // empty; e.g. status 0 with both links set shows boleto alone.
            payNow.visibility = if (unpaid && TextUtils.isEmpty(order.boletoPayCodeURL) && TextUtils.isEmpty(order.mercadopagoPayURL)) View.VISIBLE else View.GONE
            boleto.visibility = if (unpaid && !TextUtils.isEmpty(order.boletoPayCodeURL)) View.VISIBLE else View.GONE
            mercadopago.visibility = if (unpaid && TextUtils.isEmpty(order.boletoPayCodeURL) && !TextUtils.isEmpty(order.mercadopagoPayURL)) View.VISIBLE else View.GONE
            // A shipped package can be tracked; an order on its way (processing or shipped) can
            // have its receipt confirmed.
            val tracked = order.logistics?.packages?.any { it.trackingId != null } == true
            // True only if logistics and packages are present and at least one package has a
            // non-null trackingId; a null anywhere in the chain gives false.
            track.visibility = if (tracked) View.VISIBLE else View.GONE
            confirm.visibility = if (order.status == 2 || order.status == 3) View.VISIBLE else View.GONE

            // Listeners are rebuilt on each bind so every one holds the order now shown, not the
            // order this holder showed before.
            payNow.setOnClickListener(OrderListDetailClickListener(this, order))
            boleto.setOnClickListener(OrderListBoletoClickListener(this, order))
            mercadopago.setOnClickListener(OrderListMercadopagoClickListener(this, order))
            track.setOnClickListener(OrderListLogisticsClickListener(this, order))
            // Only confirm also gets the bind-time position.
            confirm.setOnClickListener(OrderListConfirmClickListener(this, order, position))
            contact.setOnClickListener(OrderListContactSupportClickListener(this, order))
            // The whole row and the order number each get their own listener for the same order.
            root.setOnClickListener(OrderListEnterDetailClickListener(this, order))
            orderNo.setOnClickListener(OrderListEnterDetailPageClickListener(this, order))
        }

        private fun text(size: Float, color: String): TextView {
            val view = TextView(root.context)
            view.textSize = size
            view.setTextColor(Color.parseColor(color))
            return view
        }

        private fun button(text: Int): TextView {
            val view = TextView(root.context)
            view.setText(text)
            view.setTextColor(Color.parseColor("#222222"))
            view.setBackgroundResource(R.drawable.bg_rectangle_333)
            view.setPadding(dp(8), dp(4), dp(8), dp(4))
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.leftMargin = dp(6)
            view.layoutParams = params
            return view
        }

        /**
         * Truncates to whole pixels, e.g. 6 dp at density 1.75 is 10.5 and becomes 10.
         */
        private fun dp(value: Int): Int = (value * root.resources.displayMetrics.density).toInt()
    }
}
