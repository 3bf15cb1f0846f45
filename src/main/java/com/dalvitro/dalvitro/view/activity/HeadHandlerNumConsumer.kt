/*
 * RxJava consumer that hands each emitted string, which may be null, to the header adapter's
 * handlerNum.
 */
package com.dalvitro.dalvitro.view.activity

import io.reactivex.functions.Consumer

internal class HeadHandlerNumConsumer(val holder: ProductActivity.ProductAdapter.HeadViewHolder) : Consumer<String?> {
    override fun accept(t: String?) {
        holder.adapter.handlerNum(t)
    }

}
