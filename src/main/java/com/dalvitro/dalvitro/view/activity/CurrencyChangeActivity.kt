/*
 * On creation one dictionary request fills the list through CurrenciesSubscriber. A tap passes the
 * chosen entry to changeCurrency, and ChangeCurrencySubscriber completes its request.
 * currentCurrency serves both steps: it marks the checked row, and it lets a tap on the active
 * currency just close the screen. The currencies field ties list positions to entries and stays
 * empty until the first reply.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.widget.ArrayAdapter

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.NormalDictionary
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver

import kotlinx.android.synthetic.main.activity_currency_change.*

import org.greenrobot.eventbus.EventBus

/**
 * Lists the currencies of the server's "currency" dictionary with the current one checked.
 * Choosing one stores it on the server (on the customer when signed in, else on the visitor's
 * context), keeps its code in the session and the cache, posts "change_currency" so the lists
 * reload their prices, and closes.
 */
class CurrencyChangeActivity : RxActivity<Any>() {

    /**
     * The click listener indexes this list by position, so it must keep the same order as the
     * adapter's labels, which are mapped from it.
     */
    private var currencies: List<NormalDictionary> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_currency_change)
        ib_back.setOnClickListener { finish() }
        lv_currency.setOnItemClickListener { _, _, position, _ -> changeCurrency(currencies[position]) }
        showIndicator()
        execute(CurrenciesSubscriber(), applicationComponent.api().normalDictionary("currency"))
    }

    private fun currentCurrency(): String? {
        // The session value wins. The cache, written by ChangeCurrencySubscriber, is used when the
        // session holds none, and the result is null when neither has a code.
        return BaseApplication.mSession.currencyCode ?: ACache.get(this).getAsString("currency")
    }

    private fun changeCurrency(currency: NormalDictionary) {
        // Example: if the session holds USD and the USD row is tapped, the screen closes with no
        // request and no event.
        if (currency.value == currentCurrency()) {
            finish()
            return
        }
        val api = applicationComponent.api()
        // Signed-in customers and visitors use different endpoints, and both receive only the
        // currency code.
        val observable = if (BaseApplication.mSession.hasLogin()) api.changeCurrency(currency.value) else api.changeLoginCurrency(currency.value)
        showIndicator()
        execute(ChangeCurrencySubscriber(currency.value), observable)
    }

    inner class CurrenciesSubscriber : BaseObserver<List<NormalDictionary>>() {
        override fun onHandleSuccess(result: List<NormalDictionary>?) {
            hideIndicator()
            currencies = result ?: ArrayList()
            lv_currency.adapter = ArrayAdapter(this@CurrencyChangeActivity,
                    android.R.layout.simple_list_item_single_choice, currencies.map { it.label })
            val current = currentCurrency()
            // indexOfFirst gives -1 when the current code is null or absent from the dictionary,
            // and then no row is checked.
            val index = currencies.indexOfFirst { it.value == current }
            if (index >= 0) {
                lv_currency.setItemChecked(index, true)
            }
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }
    }

    inner class ChangeCurrencySubscriber(private val currency: String) : BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {
            hideIndicator()
            // Session and cache change only after the server accepts, so a failed request leaves
            // the old currency in force.
            BaseApplication.mSession.currencyCode = currency
            ACache.get(this@CurrencyChangeActivity).put("currency", currency)
            // The event is sticky, so a subscriber that registers after this screen closes still
            // receives it.
            EventBus.getDefault().postSticky(MessageEvent(MessageEvent.CHANGE_CURRENCY))
            finish()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }
    }
}
