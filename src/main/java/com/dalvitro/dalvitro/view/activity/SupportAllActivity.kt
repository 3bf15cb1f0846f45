/*
 * Builds the support hub screen. onCreate wires the title, the back button and the three entry
 * rows, and prepares the package list. onResume then decides, each time the screen comes back,
 * whether the package section is shown. For a signed-in session it calls loadPackages, which asks
 * the API for one page and attaches a new TrackOrderListAdapter with the result. For a guest the
 * section is hidden and no request is sent. Because the check runs in onResume, returning to this
 * screen after signing in loads the packages with no extra step.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.TrackOrderListAdapter
import com.garrivan.domain.entity.TrackOrderEntity
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Support hub: the FAQ, the self-help questions, contacting support, and for a signed-in customer
 * the packages on their way, each opening its tracking information.
 */
class SupportAllActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support_all)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.supports)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        findViewById<View>(R.id.rl_faq).setOnClickListener {
            // The FAQ opens in the in-app web screen, titled with the faq string.
            startActivity(WebActivity.navigator(this, "https://www.shop.example/fs/faq", getString(R.string.faq)))
        }
        findViewById<View>(R.id.rl_self_service).setOnClickListener {
            startActivity(SelfSupportActivity.navigator(this, null))
        }
        // Tickets belong to an account, so a guest signs in first.
        findViewById<View>(R.id.rl_contact_support).setOnClickListener {
            if (BaseApplication.mSession.hasLogin()) {
                startActivity(ContactSupportActivity.navigator(this, null))
            } else {
                loginIn()
            }
        }
        // Only the layout manager is set here; the adapter is attached later by each response,
        // successful or not, in loadPackages.
        val recyclerView = findViewById<RecyclerView>(R.id.rcv_packages)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isNestedScrollingEnabled = false
    }

    override fun onResume() {
        super.onResume()
        if (BaseApplication.mSession.hasLogin()) {
            loadPackages()
        } else {
            findViewById<View>(R.id.ll_packages).visibility = View.GONE
        }
    }

    /**
     * The latest packages, first page only.
     */
    private fun loadPackages() {
        // Skip 0 with PAGE_SIZE asks for the first 20 packages only; this screen has no load-more.
        applicationComponent.api().getPackages(0, PAGE_SIZE)
                .enqueue(object : Callback<BaseResponse<ArrayList<TrackOrderEntity.ResultBean>>> {
                    override fun onResponse(call: Call<BaseResponse<ArrayList<TrackOrderEntity.ResultBean>>>,
                                            response: Response<BaseResponse<ArrayList<TrackOrderEntity.ResultBean>>>) {
                        val body = response.body()
                        // A non-2xx status, a missing body or success false all collapse to null,
                        // so the list is emptied and the section hidden instead of keeping rows
                        // from an earlier load.
                        val packages = if (response.isSuccessful && body != null && body.success) body.result else null
                        findViewById<RecyclerView>(R.id.rcv_packages).adapter = TrackOrderListAdapter(packages ?: ArrayList())
                        findViewById<View>(R.id.ll_packages).visibility =
                                if (packages.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }

                    // A network failure leaves the adapter and the section as they were and only
                    // shows the network-unavailable message.
                    override fun onFailure(call: Call<BaseResponse<ArrayList<TrackOrderEntity.ResultBean>>>, t: Throwable) {
                        showSnackBar(getString(R.string.net_unavailable))
                    }
                })
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
