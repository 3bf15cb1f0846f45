/*
 * Handles a tap on the unsatisfied option of a ticket reply item. It records a rate of 1 in the
 * TicketReplyModule and restyles both options so that unsatisfied looks selected and satisfied
 * looks unselected.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.modules.TicketReplyModule

internal class TicketUnsatisfiedClickListener internal constructor(
    private val holder: TicketAdapter.ItemViewHolder,
    private val adapter: TicketAdapter,
    private val ticketReplyModule: TicketReplyModule
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // TicketSubmitClickListener sends this value later when it is given the same module.
        ticketReplyModule.rate = 1
        holder.binding.linearUnsatisfied.setBackgroundResource(R.drawable.bg_button_red)
        holder.binding.ivUnsatisfied.setImageResource(R.drawable.iv_unsatisfied_false)
        holder.binding.tvUnsatisfied.setTextColor(
            adapter.context!!.resources
                .getColor(R.color.white)
        )

        // Resets the satisfied option to its unselected look, so only one choice appears active.
        holder.binding.linearSatisfied.setBackgroundResource(R.drawable.bg_corner_mexi)
        holder.binding.ivSatisfied.setImageResource(R.drawable.iv_satisfied)
        holder.binding.tvSatisfied.setTextColor(
            adapter.context!!.resources
                .getColor(R.color.color_222222)
        )
    }
}
