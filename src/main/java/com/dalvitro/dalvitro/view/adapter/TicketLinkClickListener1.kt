/*
 * Opens WebActivity on the matcher's whole current match when a ticket link is tapped.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.view.activity.WebActivity
import java.util.regex.Matcher

internal class TicketLinkClickListener1 internal constructor(
    private val adapter: TicketAdapter, private val matcher: Matcher
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // group(0) is read at tap time, not construction; without a prior successful match it
        // throws IllegalStateException.
        adapter.context!!.startActivity(
            WebActivity.navigator(
                adapter.context!!,
                matcher.group(0),
                ""
            )
        )
    }
}
