/*
 * Hosts three notification tabs in one activity, each a NotificationFragment held in the fragments
 * array at its type index and kept in the fragment manager under the tag "notification" plus that
 * index. onCreate first recovers any fragments the manager restored under those tags, then showTab
 * creates the chosen tab's fragment on demand and hides the others in one transaction. Each
 * fragment pages its own list with skip and noMore. A refresh resets both, a load-more appends,
 * and the subscriber advances skip by the rows received, stopping once a page comes back shorter
 * than LIMIT.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.FragmentNotificationBinding
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.AlertMessageAdapter
import com.dalvitro.dalvitro.view.fragment.RxFragment
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.BaseAlertEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver

import kotlinx.android.synthetic.main.activity_notification.*

/**
 * The customer's messages, opened from the tabs' bell: order, promotion and other notifications,
 * one tab each, every tab a paged list that opens a message's link when tapped.
 */
class NotificationActivity : BaseActivity() {

    // Indexed by the TYPE_ constants, so the size 3 must match their count; a null slot means that
    // tab has not been created.
    private val fragments = arrayOfNulls<NotificationFragment>(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        // After a configuration change the fragment manager restores the fragments itself; finding
        // them by tag keeps showTab from adding a second copy of a tab.
        for (i in fragments.indices) {
            fragments[i] = supportFragmentManager.findFragmentByTag("notification$i") as? NotificationFragment
        }
        ib_back.setOnClickListener { finish() }
        tv_order.setOnClickListener { showTab(TYPE_ORDER) }
        tv_promotion.setOnClickListener { showTab(TYPE_PROMOTION) }
        tv_other.setOnClickListener { showTab(TYPE_OTHER) }
        // The order tab is selected on every create, including a restored one.
        showTab(TYPE_ORDER)
        // The bell counts unread messages; opening this screen reads them.
        BaseApplication.mSession.noReadNotificationCount = 0
    }

    /**
     * Each tab's fragment is made on first selection and then only shown or hidden, so its list
     * and page survive tab changes.
     */
    private fun showTab(type: Int) {
        // The views are ordered to match TYPE_ORDER, TYPE_PROMOTION and TYPE_OTHER, so comparing
        // the index with type picks the highlighted tab.
        val tabs = arrayOf(tv_order, tv_promotion, tv_other)
        for (i in tabs.indices) {
            tabs[i].setTextColor(resources.getColor(if (i == type) R.color.color_222222 else R.color.color_999999))
        }
        val ft = supportFragmentManager.beginTransaction()
        if (fragments[type] == null) {
            fragments[type] = NotificationFragment.newInstance(type)
            // This tag must match the lookup in onCreate, or a restored tab would be added again.
            ft.add(R.id.fl_notification, fragments[type]!!, "notification$type")
        }
        for (i in fragments.indices) {
            val fragment = fragments[i] ?: continue
            if (i == type) ft.show(fragment) else ft.hide(fragment)
        }
        ft.commit()
    }

    /**
     * One tab: the notifications of its type, 20 a page, refreshed by pulling down.
     */
    class NotificationFragment : RxFragment<List<BaseAlertEntity>>() {

        private var binding: FragmentNotificationBinding? = null
        private val adapter = AlertMessageAdapter()
        /**
         * Rows this tab has already received; sent as the offset of the next request.
         */
        private var skip = 0
        private var noMore = false

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            binding = FragmentNotificationBinding.inflate(inflater, container, false)
            return binding!!.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val binding = binding!!
            binding.rcvNotification.layoutManager = LinearLayoutManager(context)
            binding.rcvNotification.adapter = adapter
            // Once a short page has set noMore, scrolling to the end sends nothing until a refresh
            // clears it.
            binding.rcvNotification.setOnLoadMoreListener {
                if (!noMore) loadPage(true)
            }
            binding.srl.setOnRefreshListener { loadPage(false) }
            loadPage(false)
        }

        private fun loadPage(more: Boolean) {
            if (!more) {
                skip = 0
                noMore = false
            }
            val api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
            // The type comes from newInstance; any value other than order or promotion goes to the
            // other list.
            val observable = when (requireArguments().getInt("type")) {
                TYPE_ORDER -> api.orderNotification(skip, LIMIT)
                TYPE_PROMOTION -> api.promotionNotification(skip, LIMIT)
                else -> api.otherNotification(skip, LIMIT)
            }
            execute(NotificationSubscriber(more), observable)
        }

        private inner class NotificationSubscriber(private val more: Boolean) : BaseObserver<List<BaseAlertEntity>>() {
            override fun onHandleSuccess(result: List<BaseAlertEntity>?) {
                val list = result ?: ArrayList()
                if (more) {
                    adapter.data.addAll(list)
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.data = ArrayList(list)
                }
                // E.g. two full pages and then 7 rows: skip goes 20, 40, 47, and noMore becomes
                // true because 7 < 20.
                skip += list.size
                if (list.size < LIMIT) {
                    noMore = true
                }
                finishLoading()
            }

            override fun handleServerError(e: ApiException?) {
                super.handleServerError(e)
                finishLoading()
                (activity as? BaseActivity)?.showSnackBar(e?.result)
            }

            override fun onNetWorkError(e: Throwable?) {
                super.onNetWorkError(e)
                finishLoading()
                (activity as? BaseActivity)?.showSnackBar(getString(R.string.net_unavailable))
            }
        }

        private fun finishLoading() {
            // Safe calls make this do nothing while binding is still null.
            binding?.srl?.isRefreshing = false
            binding?.rcvNotification?.stopLoadMore()
        }

        companion object {
            fun newInstance(type: Int): NotificationFragment {
                val fragment = NotificationFragment()
                val args = Bundle()
                args.putInt("type", type)
                fragment.arguments = args
                return fragment
            }
        }
    }

    companion object {
        const val TYPE_ORDER = 0
        const val TYPE_PROMOTION = 1
        const val TYPE_OTHER = 2
        /**
         * Page size of every tab's request; a page shorter than this marks the end of the list.
         */
        const val LIMIT = 20
    }
}
