/*
 * Shows the customer's credit balance and a paged credit history that can be filtered to all,
 * received or used records. onViewCreated creates the API client and wires the list and the three
 * tabs. onActivityCreated then starts both loads once. The balance is fetched with a Retrofit
 * callback, and the history through RxFragment.execute with a CreditsSubscriber. Paging state
 * (type, skip, hasMore) is shared by loadCredits, which sends requests, and CreditsSubscriber,
 * which advances it. A response for a tab that is no longer selected is dropped.
 */
package com.dalvitro.dalvitro.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemCreditViewBinding
import com.dalvitro.dalvitro.view.activity.BaseActivity
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.Api.AppApi
import com.garrivan.domain.entity.CreditEntity
import com.garrivan.domain.entity.CreditsModule
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The credits tab of CreditAndCouponActivity: the customer's credit balance and the credit
 * history, all of it or only what was received or used, loaded page by page.
 */
class CreditsFragment : RxFragment<ArrayList<CreditEntity>>() {

    /**
     * Set in onViewCreated, which runs before onActivityCreated starts the first requests.
     */
    private lateinit var api: AppApi
    /**
     * Created with the fragment, not the view, so rows already loaded stay in the same list when a
     * new view takes this adapter.
     */
    private val adapter = CreditAdapter()
    /**
     * The selected tab, one of the TYPE_ constants; it picks both the endpoint and which tab is
     * drawn as selected.
     */
    private var type = TYPE_ALL
    /**
     * Offset of the next page: the number of rows received for the current type since the last
     * refresh.
     */
    private var skip = 0
    /**
     * False once a page came back shorter than PAGE_SIZE; load-more then only stops the spinner.
     */
    private var hasMore = true
    /**
     * Kept on the instance, so the first load is not repeated if onActivityCreated runs again for
     * this fragment.
     */
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_credits, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        api = ApiConnection.getInstance(requireContext()).createApi(AppApi::class.java)
        val recyclerView = view.findViewById<LoadMoreRecyclerView>(R.id.rcv_credit)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // With no pages left, the load-more spinner is stopped at once instead of sending a
        // request.
        recyclerView.setOnLoadMoreListener { if (hasMore) loadCredits(false) else recyclerView.stopLoadMore() }
        view.findViewById<View>(R.id.tv_all).setOnClickListener { selectType(TYPE_ALL) }
        view.findViewById<View>(R.id.tv_received).setOnClickListener { selectType(TYPE_RECEIVED) }
        view.findViewById<View>(R.id.tv_used).setOnClickListener { selectType(TYPE_USED) }
        // Draws the initial tab, TYPE_ALL, as selected.
        showTabs()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment is added visible by the activity, so the data is loaded here once.
        if (!loaded) {
            loaded = true
            loadBalance()
            loadCredits(true)
        }
    }

    private fun selectType(newType: Int) {
        // Tapping the tab already selected does nothing, so the list is not reloaded from the
        // first page.
        if (newType == type) return
        type = newType
        showTabs()
        loadCredits(true)
    }

    private fun showTabs() {
        val root = view ?: return
        // Pairs each tab view with its type; the one equal to type is drawn dark and bold, the
        // others grey and regular.
        val tabs = listOf(R.id.tv_all to TYPE_ALL, R.id.tv_received to TYPE_RECEIVED, R.id.tv_used to TYPE_USED)
        for ((id, tabType) in tabs) {
            val tab = root.findViewById<TextView>(id)
            tab.setTextColor(if (tabType == type) 0xFF222222.toInt() else 0xFF999999.toInt())
            tab.paint.isFakeBoldText = tabType == type
        }
    }

    private fun loadBalance() {
        api.getCredisNumber().enqueue(object : Callback<BaseResponse<CreditsModule>> {
            override fun onResponse(call: Call<BaseResponse<CreditsModule>>, response: Response<BaseResponse<CreditsModule>>) {
                // The answer can arrive after the view is gone; nothing is drawn then.
                val root = view ?: return
                val credits = response.body()?.result
                if (response.isSuccessful && response.body()?.success == true && credits != null) {
                    root.findViewById<TextView>(R.id.tv_credits).text = credits.points.toString()
                    val expiring = root.findViewById<TextView>(R.id.tv_overdue_credits)
                    // The expiring line is hidden when overduePoints is 0 or less, but its text is
                    // still filled in.
                    expiring.visibility = if (credits.overduePoints > 0) View.VISIBLE else View.GONE
                    expiring.text = getString(R.string.credits_expiring, credits.overduePoints)
                } else if (response.body()?.success == false) {
                    (activity as BaseActivity?)?.showSnackBar(response.body()?.message)
                }
            }

            override fun onFailure(call: Call<BaseResponse<CreditsModule>>, t: Throwable) {
                (activity as BaseActivity?)?.showSnackBar(getString(R.string.net_unavailable))
            }
        })
    }

    /**
     * refresh starts the current type again from the first page; otherwise the next page is
     * appended.
     */
    private fun loadCredits(refresh: Boolean) {
        if (refresh) {
            // Only the offset is reset here; the old rows stay on screen until the first page
            // arrives and clears them.
            skip = 0
            hasMore = true
        }
        val observable: Observable<BaseResponse<ArrayList<CreditEntity>>> = when (type) {
            TYPE_RECEIVED -> api.getReceviedCredit(skip, PAGE_SIZE)
            TYPE_USED -> api.getUsedCredit(skip, PAGE_SIZE)
            else -> api.getAllCredit(skip, PAGE_SIZE)
        }
        // The type is captured now, so CreditsSubscriber can tell whether the tab changed while
        // the request ran.
        execute(CreditsSubscriber(refresh, type), observable)
    }

    private inner class CreditsSubscriber(private val refresh: Boolean, private val requestType: Int) : BaseObserver<ArrayList<CreditEntity>>() {

        override fun onHandleSuccess(result: ArrayList<CreditEntity>?) {
            val root = view ?: return
            // A page that arrives after the tab changed belongs to the old tab.
            if (requestType != type) return
            // A null result counts as an empty page: no rows are added and hasMore becomes false.
            val page = result ?: ArrayList()
            // On a refresh, the rows are replaced only when the new page has arrived.
            if (refresh) adapter.credits.clear()
            adapter.credits.addAll(page)
            adapter.notifyDataSetChanged()
            // Pages of 20, 20 and 7 rows give skip 20, 40, then 47.
            skip += page.size
            // A last page of exactly 20 leaves hasMore true, so one more request follows and its
            // empty page ends paging.
            hasMore = page.size >= PAGE_SIZE
            root.findViewById<LoadMoreRecyclerView>(R.id.rcv_credit).stopLoadMore()
            // The empty view depends on the whole list, not on this page.
            root.findViewById<View>(R.id.tv_empty).visibility = if (adapter.credits.isEmpty()) View.VISIBLE else View.GONE
        }

        override fun handleServerError(e: ApiException) {
            // On errors the spinner stops but the rows and paging state stay, so the next
            // load-more asks for the same offset again.
            view?.findViewById<LoadMoreRecyclerView>(R.id.rcv_credit)?.stopLoadMore()
            (activity as BaseActivity?)?.showSnackBar(e.result)
        }

        override fun onNetWorkError(e: Throwable) {
            view?.findViewById<LoadMoreRecyclerView>(R.id.rcv_credit)?.stopLoadMore()
            (activity as BaseActivity?)?.showSnackBar(getString(R.string.net_unavailable))
        }
    }

    /**
     * One row per credit record: what it was for, when, and the points gained (+) or spent (-).
     */
    inner class CreditAdapter : RecyclerView.Adapter<CreditAdapter.CreditViewHolder>() {
        val credits = ArrayList<CreditEntity>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditViewHolder {
            return CreditViewHolder(ItemCreditViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = credits.size

        override fun onBindViewHolder(holder: CreditViewHolder, position: Int) {
            val credit = credits[position]
            holder.binding.tvCreditDescription.text = credit.description
            holder.binding.tvCreditDate.text = credit.date
            // Positive values get a plus sign and red text: 50 shows "+50". Zero and negative
            // values are shown as they are, in dark text: -30 shows "-30".
            holder.binding.tvCreditPoints.text = if (credit.points > 0) "+" + credit.points else credit.points.toString()
            holder.binding.tvCreditPoints.setTextColor(if (credit.points > 0) 0xFFE64545.toInt() else 0xFF222222.toInt())
            // Applies the binding now, so the row is correct before it is drawn.
            holder.binding.executePendingBindings()
        }

        inner class CreditViewHolder(val binding: ItemCreditViewBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Empty, so RxFragment's visibility callbacks load nothing here; the loading is done in
     * onActivityCreated.
     */
    override fun lazyLoad() {
    }

    companion object {
        private const val TYPE_ALL = 0
        private const val TYPE_RECEIVED = 1
        private const val TYPE_USED = 2
        /**
         * Both the number of rows requested per page and the size a page must reach for another to
         * be requested.
         */
        private const val PAGE_SIZE = 20
    }
}
