package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.adapter.TicketAdapter
import com.garrivan.domain.entity.OrderHistoryEntity
import com.garrivan.domain.entity.OrderTicket
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.Serializable

/**
 * A support ticket and its replies. Which ticket is shown depends on how the screen is opened:
 * a ticket id ("ticketId", from a notification or a link), an order ("order", from the order or
 * the self-help screens), or neither, which shows the customer's general ticket. The customer
 * answers at the bottom; the first message on an order or without a ticket opens a new ticket,
 * later ones reply to it. A reply from support can be rated.
 */
class ContactSupportActivity : RxActivity<OrderTicket>() {

    private var order: OrderHistoryEntity? = null
    private var ticketId: String? = null
    private var ticket: OrderTicket.Ticket? = null
    private val rateListener = object : TicketAdapter.OnButtonClickListener {
        override fun rateService(message: String, rate: Int, viewType: Int) {
            rate(message, rate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_support)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.contact_support)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        order = intent.getSerializableExtra("order") as OrderHistoryEntity?
        ticketId = intent.getStringExtra("ticketId")
        val tvOrder = findViewById<TextView>(R.id.tv_order_no)
        if (order != null) {
            tvOrder.visibility = View.VISIBLE
            tvOrder.text = getString(R.string.order_no, order!!.id)
        } else {
            tvOrder.visibility = View.GONE
        }
        val recyclerView = findViewById<RecyclerView>(R.id.rcv_ticket)
        recyclerView.layoutManager = LinearLayoutManager(this)
        findViewById<Button>(R.id.bt_send).setOnClickListener { send() }
        loadTicket()
    }

    private fun loadTicket() {
        showIndicator()
        val api = applicationComponent.api()
        val observable: Observable<*> = when {
            !TextUtils.isEmpty(ticketId) -> api.getTicket(ticketId)
            order != null -> api.orderTicket(order!!.id)
            else -> api.platformTicket()
        }
        execute(TicketSubscriber(), observable)
    }

    /**
     * An empty message is refused; otherwise it is posted as a reply, or as a new ticket when
     * there is none yet.
     */
    private fun send() {
        val etMessage = findViewById<EditText>(R.id.et_message)
        val message = etMessage.text.toString().trim()
        if (TextUtils.isEmpty(message)) {
            showSnackBar(getString(R.string.note_empty))
            return
        }
        val api = applicationComponent.api()
        val subject = textPart(if (order != null) getString(R.string.order_no, order!!.id) else getString(R.string.contact_support))
        val currentTicket = ticket
        val observable: Observable<*> = when {
            currentTicket != null && currentTicket.id != null -> api.replyPlatformTicket(textPart(currentTicket.id), textPart(message), subject, null)
            order != null -> api.sendOrderTicket(textPart(order!!.id), textPart(message), subject, null)
            else -> api.createPlatformTicket(textPart(message), subject, textPart(TICKET_TYPE_PLATFORM), null)
        }
        showIndicator()
        execute(object : BaseObserver<Any>() {
            override fun onHandleSuccess(result: Any?) {
                hideIndicator()
                etMessage.setText("")
                loadTicket()
            }

            override fun handleServerError(e: ApiException) {
                hideIndicator()
                showSnackBar(e.result)
            }

            override fun onNetWorkError(e: Throwable) {
                hideIndicator()
                showSnackBar(getString(R.string.net_unavailable))
            }
        }, observable)
    }

    /**
     * Rates the ticket's service: 5 satisfied, 1 unsatisfied, with the customer's comment.
     */
    private fun rate(comment: String, rate: Int) {
        val id = ticket?.id ?: return
        if (rate == 0) {
            showSnackBar(getString(R.string.please_rate_service))
            return
        }
        showIndicator()
        execute(object : BaseObserver<Any>() {
            override fun onHandleSuccess(result: Any?) {
                hideIndicator()
                loadTicket()
            }

            override fun handleServerError(e: ApiException) {
                hideIndicator()
                showSnackBar(e.result)
            }

            override fun onNetWorkError(e: Throwable) {
                hideIndicator()
                showSnackBar(getString(R.string.net_unavailable))
            }
        }, applicationComponent.api().rateService(id, rate.toString(), comment, null))
    }

    private fun textPart(text: String?): RequestBody = RequestBody.create(MediaType.parse("text/plain"), text ?: "")

    private inner class TicketSubscriber : BaseObserver<OrderTicket>() {
        override fun onHandleSuccess(result: OrderTicket?) {
            hideIndicator()
            ticket = result?.ticket
            val replies = ticket?.ticketReplies ?: ArrayList()
            findViewById<View>(R.id.tv_empty).visibility = if (replies.isEmpty()) View.VISIBLE else View.GONE
            val recyclerView = findViewById<RecyclerView>(R.id.rcv_ticket)
            if (replies.isEmpty()) {
                recyclerView.adapter = null
            } else {
                // The adapter ends with the rating row, so the replies stay above it.
                val adapter = TicketAdapter(replies)
                adapter.onButtonClickListener = rateListener
                recyclerView.adapter = adapter
                recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        }

        override fun handleServerError(e: ApiException) {
            hideIndicator()
            showSnackBar(e.result)
        }

        override fun onNetWorkError(e: Throwable) {
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }
    }

    companion object {
        private const val TICKET_TYPE_PLATFORM = "1"

        /**
         * id is the order the ticket is about; gift is a ticket id to open directly.
         */
        @JvmStatic
        @JvmOverloads
        fun navigator(context: Context, id: OrderHistoryEntity?, gift: String? = null): Intent {
            val intent = Intent(context, ContactSupportActivity::class.java)
            intent.putExtra("order", id as Serializable?)
            intent.putExtra("ticketId", gift)
            return intent
        }
    }
}
