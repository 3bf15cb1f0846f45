/*
 * Sends a rating on submit: the comment text, the module's current rate and the constructor's
 * viewType go to the adapter's rateService.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.modules.TicketReplyModule

internal class TicketSubmitClickListener internal constructor(
    private val holder: TicketAdapter.ItemViewHolder,
    private val adapter: TicketAdapter,
    private val ticketReplyModule: TicketReplyModule,
    private val viewType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The rate is whatever a satisfied or unsatisfied tap last set. The listener must already
        // be set, or the !! throws.
        adapter.onButtonClickListener!!.rateService(
            holder.binding.etComment.text.toString(),
            ticketReplyModule.rate, viewType
        )
    }
}
