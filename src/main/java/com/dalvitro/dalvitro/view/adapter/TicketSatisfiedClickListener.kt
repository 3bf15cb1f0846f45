/*
 * Handles a tap on the satisfied option of a ticket reply item. It records a rate of 5 in the
 * TicketReplyModule and restyles both options so that satisfied looks selected and unsatisfied
 * looks unselected.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.modules.TicketReplyModule

internal class TicketSatisfiedClickListener internal constructor(
    private val holder: TicketAdapter.ItemViewHolder,
    private val adapter: TicketAdapter,
    private val ticketReplyModule: TicketReplyModule
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        holder.binding.linearSatisfied.setBackgroundResource(R.drawable.bg_button_57b936)
        holder.binding.ivSatisfied.setImageResource(R.drawable.iv_satisfied_false)
        holder.binding.tvSatisfied.setTextColor(
            adapter.context!!.resources
                .getColor(R.color.white)
        )
        // TicketSubmitClickListener sends this rate later when it is given the same module.
        ticketReplyModule.rate = 5

        // Resets the other option to its unselected look, so after switching only one choice
        // appears active.
        holder.binding.linearUnsatisfied.setBackgroundResource(R.drawable.bg_corner_mexi)
        holder.binding.ivUnsatisfied.setImageResource(R.drawable.iv_unsatisfied)
        holder.binding.tvUnsatisfied.setTextColor(
            adapter.context!!.resources
                .getColor(R.color.color_222222)
        )
    }
}
