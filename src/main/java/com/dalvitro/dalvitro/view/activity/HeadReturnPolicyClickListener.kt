/*
 * Header click handler that opens the return policy page in WebActivity, titled with the
 * return_policy string. The code branches on whether the app's package name matches one of two
 * names. Both branches start the same page with the same title. The adapter and its context must
 * be non-null when it is clicked.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.R

internal class HeadReturnPolicyClickListener(val holder: ProductActivity.ProductAdapter.HeadViewHolder) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        if (holder.adapter!!.context!!.packageName == "com.geeko.ladifit" || holder.adapter!!.context!!.packageName == "com.geeko.joyshoetique") {
            holder.adapter!!.context?.startActivity(WebActivity.navigator(holder.adapter!!.context!!, "https://www.storefront.example/fs/return-policy", holder.adapter!!.context?.getString(R.string.return_policy)))
        } else {
            holder.adapter!!.context?.startActivity(WebActivity.navigator(holder.adapter!!.context!!, "https://www.storefront.example/fs/return-policy", holder.adapter!!.context?.getString(R.string.return_policy)))
        }
    }

}
