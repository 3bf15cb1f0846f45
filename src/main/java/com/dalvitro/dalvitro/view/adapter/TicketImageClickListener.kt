package com.dalvitro.dalvitro.view.adapter

import android.view.View

/**
 * Registering this makes the view clickable, so taps stop here rather than reaching a parent.
 */
internal class TicketImageClickListener internal constructor() : View.OnClickListener {
    override fun onClick(v: View) {
        // Consumes the click without any action.
    }
}
