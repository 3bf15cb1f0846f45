/*
 * Lists ticket replies followed by one extra rating row, and tells the two apart by position
 * alone: the index equal to replies.size is the rating row. Both row kinds inflate the same
 * layout, and each bind hides the part that belongs to the other kind. The three rating listeners
 * all receive this holder, this adapter and the adapter's single TicketReplyModule, so they work
 * on the same module instance.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.databinding.ItemTicketViewBinding
import com.dalvitro.dalvitro.modules.TicketReplyModule
import com.garrivan.domain.entity.OrderTicket

/**
 * The replies of a support ticket, oldest first, followed by a row where the customer rates the
 * service (satisfied or not, with a comment) and submits the rating to the OnButtonClickListener.
 * A link in a reply opens in the web page when the reply is tapped.
 */
class TicketAdapter(private val replies: List<OrderTicket.TicketReply>) : RecyclerView.Adapter<TicketAdapter.ItemViewHolder>() {

    interface OnButtonClickListener {
        fun rateService(message: String, rate: Int, viewType: Int)
    }

    /**
     * Taken from the parent when a holder is created; null before the first row exists.
     */
    var context: Context? = null
    var onButtonClickListener: OnButtonClickListener? = null
    private val ticketReplyModule = TicketReplyModule()

    /**
     * Always one more than the replies, e.g. 3 replies give 4 rows with the rating row at index 3;
     * an empty list still shows the rating row alone.
     */
    override fun getItemCount(): Int = replies.size + 1

    override fun getItemViewType(position: Int): Int = if (position == replies.size) TYPE_RATE else TYPE_REPLY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        return ItemViewHolder(ItemTicketViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_RATE) {
            holder.bindRate()
        } else {
            holder.bindReply(replies[position])
        }
    }

    inner class ItemViewHolder(val binding: ItemTicketViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindReply(reply: OrderTicket.TicketReply) {
            binding.llRate.visibility = View.GONE
            binding.tvMessage.visibility = View.VISIBLE
            binding.tvMessage.text = reply.message
            // A null message is matched as empty text, so it never gets a link listener.
            val matcher = Patterns.WEB_URL.matcher(reply.message ?: "")
            if (matcher.find()) {
                // The matcher is passed after find() succeeded, so it already points at the first
                // URL in the message.
                binding.tvMessage.setOnClickListener(TicketLinkClickListener1(this@TicketAdapter, matcher))
            } else {
                // Clearing the listener keeps a recycled row from opening the link of the reply it
                // showed before.
                binding.tvMessage.setOnClickListener(null)
            }
        }

        fun bindRate() {
            binding.tvMessage.visibility = View.GONE
            binding.llRate.visibility = View.VISIBLE
            binding.linearSatisfied.setOnClickListener(TicketSatisfiedClickListener(this, this@TicketAdapter, ticketReplyModule))
            binding.linearUnsatisfied.setOnClickListener(TicketUnsatisfiedClickListener(this, this@TicketAdapter, ticketReplyModule))
            // itemViewType is always TYPE_RATE here, because bindRate runs only for the last
            // position.
            binding.btSubmit.setOnClickListener(TicketSubmitClickListener(this, this@TicketAdapter, ticketReplyModule, itemViewType))
        }
    }

    companion object {
        private const val TYPE_REPLY = 0
        private const val TYPE_RATE = 1
    }
}
